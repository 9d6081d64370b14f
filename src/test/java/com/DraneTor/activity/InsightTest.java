/*
 * Runs the knowledge box, recommendation detail, blog viewer, video player and favourite flows
 * under Robolectric against a backend server that each test starts in setUp and stops in tearDown.
 * setUp marks the client as logged in, both on the application object and in shared preferences,
 * and empties the cached tables. Each test then launches MainActivity or a detail screen through
 * Host, and attaches fragments by hand where needed. It waits with Host.waitFor until the
 * asynchronous loads fill the views, and picks up newly started screens with Host.follow.
 * Assertions check both the screen contents and the requests the backend recorded.
 */
package com.DraneTor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.DraneTor.Host;
import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.fragment.FragmentInsight;
import com.DraneTor.fragment.FragmentOfaRecommendation;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.IINRequest;
import com.DraneTor.model.response.OFARecommendationList;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class InsightTest {

    /**
     * The server for the current test: its base URL builds the expected blog link, and its
     * recorded requests show what the app sent.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.startBackend();
        // A phone's screen is in touch mode: spinners take no focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Client A logged in, stored as SetUpPinActivity stores it.
        OFAApplication app = OFAApplication.getInstance();
        // The same ids go to the in-memory application and to preferences so code reading either
        // sees one logged-in client; contactId 2001 is what the mail test later expects in the
        // report request.
        app.setUserId(501);
        app.setPartyId(1001);
        app.setContactId(2001);
        app.setStrUserName("Ravi Kumar");
        OfaSharedPreferences.putObject("userId", 501);
        OfaSharedPreferences.putObject("partyId", 1001);
        OfaSharedPreferences.putObject("contactId", 2001);
        OfaSharedPreferences.putObject("is_login", Boolean.TRUE);
        // The database outlives a test: emptied as logout does, so no test sees another's cached items.
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).ClearTable();
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).ClearOfaReccemondationTable();
    }

    @After
    public void tearDown() {
        // Each test starts its own server in setUp, so this one is stopped here.
        backend.stop();
    }

    @Test
    public void knowledgeBoxListsItemsAndSearchNarrowsThem() {
        MainActivity main = startMain();
        RecyclerView list = knowledgeBox(main);
        // knowledgeBox has already waited for exactly two rows, so this checks their order as the
        // backend returns them.
        assertEquals(Arrays.asList("How a SIP averages your cost", "Debt funds and interest rates"), titles(list));

        // The search view comes from MainActivity's options menu; setQuery with submit false only
        // changes the text, so the list must narrow through the query-change callback.
        SearchView search = (SearchView) shadowOf(main).getOptionsMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("debt", false);
        // The lower-case query must match the capitalised title, and filtering may land on a later
        // UI pass, hence the polling.
        assertTrue(Host.waitFor(() -> titles(list).size() == 1, 5000));
        assertEquals("Debt funds and interest rates", titles(list).get(0));
    }

    @Test
    public void recommendationDetailOpensFromTheListAndMailsTheReport() {
        FragmentOfaRecommendation recommendations = FragmentOfaRecommendation.newInstance();
        startMain().getSupportFragmentManager().beginTransaction().add(android.R.id.content, recommendations).commitNow();
        // Nothing hands it to MainActivity: added as a host would, made the visible page as a pager does.
        recommendations.setUserVisibleHint(true);
        // The equity container is filled once the recommendation list arrives; one child means the
        // backend's single Equity item.
        LinearLayout equity = recommendations.getView().findViewById(R.id.lnrlyoutequity_videos);
        assertTrue(Host.waitFor(() -> equity.getChildCount() == 1, 10000));
        // Clearing recorded starts makes the activity Host.follow returns the one this click
        // starts, not the earlier MainActivity launch.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        equity.getChildAt(0).findViewById(R.id.textviewName).performClick();

        Activity detail = Host.follow(5000);
        assertEquals(OfaRecommendationDetailActivity.class, detail.getClass());
        TextView scheme = detail.findViewById(R.id.mfcorner_scheme);
        // The detail fields fill only after a second load; the scheme name turning non-empty marks
        // that load as done before the full text is compared.
        assertTrue(Host.waitFor(() -> scheme.getText().length() > 0, 10000));
        assertTrue(Host.screenText(detail).contains("Harbor Flexi Cap Fund - Regular Growth\nFund details as on 14/03/2025\n"
                + "Scheme code\nHBRFCRG\n"));

        // The mail menu item sends a report request; the app's confirmation dialog and the
        // recorded request body are both checked, contactId being the 2001 from setUp.
        shadowOf(detail).clickMenuItem(R.id.action_mail);
        assertTrue(Host.waitFor(() -> dialogSays("Your Portfolio Detail Report has been successfully generated. "
                + "You will receive the same through email."), 10000));
        JsonObject sent = backend.lastRequest("v1/report/clientReport").getAsJsonObject();
        assertEquals("2001", sent.get("contactId").getAsString());
        assertEquals("PortfolioDetail", sent.get("reportType").getAsString());
    }

    @Test
    public void knowledgeBoxBlogOpensInTheWebViewer() {
        MainActivity main = startMain();
        RecyclerView list = knowledgeBox(main);
        // As above, so that Host.follow sees only the viewer started by the tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Row index 1 is the second title, the debt funds article, whose page is then expected in
        // the viewer.
        list.getChildAt(1).findViewById(R.id.blog_list_image).performClick();

        Activity viewer = Host.follow(5000);
        assertEquals(WebViewActivity.class, viewer.getClass());
        // The link is expected relative to the backend's base URL, with the article title in the
        // toolbar.
        assertEquals(backend.baseUrl() + "files/kb/debt-funds.html",
                shadowOf((WebView) viewer.findViewById(R.id.webViewPage)).getLastLoadedUrl());
        assertEquals("Debt funds and interest rates", ((Toolbar) viewer.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void recommendedVideoPlaysInTheVideoViewer() throws Exception {
        // The list is fetched synchronously through the same API call the fragment uses; if
        // several items are Equity, the last one wins, and with none, equity stays null.
        IINRequest request = new IINRequest();
        request.setContactId("2001");
        OFARecommendationList.ResponseListObjectBean equity = null;
        for (OFARecommendationList.ResponseListObjectBean r : ApiManager.getApiInstance().getMFCornerList("application/json", "t",
                "31010", "00:0a:95:9d:68:16", "27827", request).execute().body().getResponseListObject()) {
            if ("Equity".equals(r.getAssetType())) equity = r;
        }
        // As FragmentOfaRecommendation opens a recommendation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfaRecommendationDetailActivity.class);
        // The extra names are spelled exactly as the fragment passes them, including the productId
        // as a string.
        intent.putExtra("reccomondationResponse", equity);
        intent.putExtra("productId", "" + equity.getProductId());
        Activity detail = Host.launch(OfaRecommendationDetailActivity.class, intent);
        // Tapping the video view starts the player, whose WebView is expected to load the video's
        // watch page.
        detail.findViewById(R.id.recommendation_detail_video).performClick();

        Activity player = Host.follow(5000);
        assertEquals(YoutubePlayerActivity.class, player.getClass());
        assertEquals("https://www.youtube.com/watch?v=bbbbbbbbbbb",
                shadowOf((WebView) player.findViewById(R.id.webViewVideo)).getLastLoadedUrl());
    }

    @Test
    public void knowledgeBoxFavouriteIsKeptForTheNextVisit() {
        MainActivity main = startMain();
        // Marks the first item as favourite while online; setUp emptied the tables, so any stored
        // favourite comes from this tap.
        knowledgeBox(main).getChildAt(0).findViewById(R.id.row_knowledge_imgFav).performClick();
        // offline, the knowledge box opened again shows the stored items
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A second FragmentInsight is added while offline; knowledgeBox still waits for two rows,
        // so they must come from the database.
        ImageView star = knowledgeBox(main).getChildAt(0).findViewById(R.id.row_knowledge_imgFav);
        assertEquals(R.drawable.star_filled, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    private static MainActivity startMain() {
        return Host.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Nothing hands FragmentInsight to MainActivity: added to it as a host would, with the stand-in's two items listed. */
    private static RecyclerView knowledgeBox(MainActivity main) {
        FragmentInsight insight = FragmentInsight.newInstance();
        // commitNow rather than commit makes the fragment's view exist on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, insight).commitNow();
        RecyclerView list = insight.getView().findViewById(R.id.frag_knowledge_recyclerView);
        // Ten seconds covers the network load; fewer or more than two rows fails here rather than
        // later in the caller.
        assertTrue(Host.waitFor(() -> titles(list).size() == 2, 10000));
        return list;
    }

    private static boolean dialogSays(String text) {
        // Only the most recent dialog is checked; null or hidden returns false so waitFor keeps
        // polling.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return false;
        TextView message = d.findViewById(android.R.id.message);
        // contentEquals compares the message as a CharSequence, so a styled text matches too.
        return message != null && text.contentEquals(message.getText());
    }

    /** The titles the knowledge box shows, top to bottom. */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // getChildCount counts only rows laid out on screen, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.row_knowledge_txtTitle);
            out.add(title.getText().toString());
        }
        return out;
    }
}
