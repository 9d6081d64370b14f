/*
 * Static helpers used across the app's screens: activity navigation with slide animations, alert,
 * toast and tooltip display, keyboard control, screen metrics, number and date formatting, Base64
 * object serialization, screenshot capture and sharing, exception logging into LogCollectionSDK,
 * and spreadsheet-style loan and savings formulas. The methods are independent of each other
 * except where one delegates to another, such as the dialog wrappers, the screenshot helpers or
 * the exception logger. The only shared mutable state is the cached Toast, so consecutive
 * showAToast calls replace each other instead of queueing. Many helpers read resources through
 * OFAApplication.getContext(), so the application object must exist first. Anything that shows a
 * dialog, toast or tooltip must run on the UI thread with a live Activity.
 */
package com.DraneTor.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Base64OutputStream;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.DraneTor.R;
import com.DraneTor.activity.WebViewActivity;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.logcollection.LogCollectionSDK;
import com.tooltip.Tooltip;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils{

	/**
	 * Last toast shown by showAToast, kept so the next call can cancel it. Being static, it keeps
	 * its toast reachable until the next call replaces it.
	 */
	private static Toast mToast;

	/**
	 * Divides by the system display density and truncates toward zero: 100 px at density 2.75 is
	 * 36.36, returned as 36. Resources.getSystem() reports the device's default metrics, not any
	 * app-level configuration override.
	 */
	public static int pxToDp(int px) {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		int dp = (int) ((px/displayMetrics.density));
		return dp;
	}

	/**
	 * Starts WebViewActivity with the url, http:// added when it has no scheme, and the title as
	 * the "url" and "title" extras. No FLAG_ACTIVITY_NEW_TASK is set, so context should be an
	 * Activity; starting from another context type needs that flag.
	 */
	public static void openWebPage(String url,Context context,String title) {
		Uri webpage = Uri.parse(url);

		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			webpage = Uri.parse("http://" + url);
		}
		Intent intent=new Intent(context,WebViewActivity.class);
		intent.putExtra("url", webpage.toString());
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	/**
	 * With isClearBackstack, FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of c forward and
	 * removes the screens above it. context is cast to Activity for the transition even when
	 * isFinish is false, so it must always be an Activity.
	 */
	public static void nextView(Context context, Class<?> c,boolean isFinish, boolean isClearBackstack){
		Intent intent=new Intent(context,c);
		if(isClearBackstack){
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		// finish() comes after startActivity so the next screen is already queued when this one
		// leaves, and overridePendingTransition must follow both calls to apply to this
		// transition.
		context.startActivity(intent);
		if(isFinish){
			((Activity) context).finish();
		}
		((Activity) context).overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
	}

	/**
	 * Returns true only when a HEAD request gets exactly 200. Redirects, other codes and any
	 * exception all give false. The request is synchronous, so calling this on the main thread
	 * throws NetworkOnMainThreadException inside the try and simply yields false.
	 */
	public static boolean urlResponse(final String url) {
		boolean response = false;
		String newUrl = url;
		Uri webpage = Uri.parse(newUrl);

		if (!newUrl.startsWith("http://") && !newUrl.startsWith("https://")) {
			webpage = Uri.parse("http://" + newUrl);
		}

		try {
			// setFollowRedirects is a static switch on HttpURLConnection for the whole process, so
			// later connections that set no policy of their own stop following redirects too. A
			// 301 here stays 301 and gives false.
			HttpURLConnection.setFollowRedirects(false);
			HttpURLConnection con =
					(HttpURLConnection) new URL(webpage.toString()).openConnection();
			con.setRequestMethod("HEAD");
			response = (con.getResponseCode() == HttpURLConnection.HTTP_OK);
		} catch (final Exception e) {
			e.printStackTrace();
		}

		return response;

	}

	/**
	 * The backward counterpart of nextView: it always finishes the calling Activity and plays the
	 * back-in and back-out animations. No back-stack flags are added.
	 */
	public static void previousView(Context context, Class<?> c){
		Intent intent=new Intent(context,c);
		context.startActivity(intent);
		((Activity) context).finish();
		((Activity) context).overridePendingTransition(R.anim.activity_back_in,R.anim.activity_back_out);
	}

	/**
	 * Rounds to a whole number with DecimalFormat's default half-even mode, drops the sign, then
	 * formats with the grouping pattern. "-1234567.6" first becomes "1234568", then is formatted
	 * without its minus sign. Any failure, null or non-numeric input included, returns the empty
	 * string.
	 */
	public static String convertValueToDecimal(String value) {
		String convertedValue = "";
		try {
			String value1 = value;
			value1=""+getnODecimalValue(Double.parseDouble(value1));
			DecimalFormat myFormatter = new DecimalFormat("#,##,##,##,##0");
			value1 = myFormatter.format(Math.abs(Double.parseDouble(value1)));
			convertedValue = value1;
		}
		catch (Exception e){
			e.printStackTrace();

		}
		return convertedValue;
	}
	/**
	 * Same rounding and grouping as convertValueToDecimal but keeps the sign. It has no try block,
	 * so null or non-numeric input throws to the caller instead of returning a default.
	 */
	public static String convertValueToDecimalNonAbsolute(String value) {
		String convertedValue = null;
		String value1 = value;
		value1=""+getnODecimalValue(Double.parseDouble(value1));
			DecimalFormat myFormatter = new DecimalFormat("#,##,##,##,##0");
			value1 = myFormatter.format(Double.parseDouble(value1));
			convertedValue = value1;
		return convertedValue;
	}
	/**
	 * Ok dismisses first and then calls yesClickListener with a null View, so listeners must not
	 * use their argument. Back press and outside taps are both disabled, so Ok is the only way
	 * out.
	 */
	public static void showConfirmDialogOk(Activity context,String msg, final View.OnClickListener yesClickListener, final View.OnClickListener noClickListener) {

		AlertDialog alertDialog = new AlertDialog.Builder(context)
				.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int id) {
						d.dismiss();
					if (yesClickListener != null) {

						yesClickListener.onClick(null);
					}

				}
				})
				.show();
		alertDialog.setCanceledOnTouchOutside(false);
	}
	public static void showokDialogBlueButton(Activity ctx,String message){
		try {
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ctx);
				LayoutInflater inflater = ctx.getLayoutInflater();
				View view = inflater.inflate(R.layout.login_prompt_partner, null);
				builder.setView(view);
				TextView text = view.findViewById(R.id.loginprompt_3);
				Button buttonOk = view.findViewById(R.id.ok);
				// The regex "[|]" splits on a literal pipe, so message must look like
				// "name|email". With no pipe, array[1] throws ArrayIndexOutOfBoundsException,
				// which the catch logs under "RegistrationActivity", and no dialog appears.
				String[] array = message.split("[|]");
				String srtName = array[0];
				String email = array[1];
				String loginText = OFAApplication.getContext().getResources().getString(R.string.loginprompt_3_text, srtName, email);
				text.setText(loginText);
				// The dialog is created before the button listener is attached so the listener can
				// capture it as a final local and dismiss it.
				final android.app.AlertDialog dialog = builder.create();
				buttonOk.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();


		}catch (Exception e){
			addExceptionLog("RegistrationActivity", e, null);
			e.printStackTrace();
		}

	}

	/**
	 * Abbreviates by the digit count of the integer part: up to 5 digits divides by 1000 with "K",
	 * 6 or 7 by 100000 with "L", 8 or 9 by 10000000 with "Cr", 10 or 11 with "B". For "1250000.75"
	 * the integer part "1250000" has 7 digits and 1250000 / 100000 = 12.5, giving "12.50L".
	 * Non-numeric input returns null, and so do integer parts of 12 or more digits, because no
	 * branch matches and b stays null.
	 */
	public static String convertValueToDecimalPortfolio(String income101) {
		String incomeVal = null;
		boolean num;
		try
		{
			// Parsed only to test that the text is numeric. The value is discarded and the string
			// is worked on again below.
			double amount = Double.parseDouble(income101);
			num = true;
		}
		catch (NumberFormatException e)
		{
			num = false;
			e.printStackTrace();
		}
		if (num == true){
			try {
				String Dval = income101;
				if (income101.contains(".")) {
					Dval = income101.substring(0, income101.indexOf("."));
				}
				DecimalFormat myFormatter = new DecimalFormat("##.00");
				String b = null;
				if (Dval.length()<=5) {
					double a = Double.parseDouble(Dval) / 1000;
					b = getTwoDecimalValue(a) + "K";
				} else if (Dval.length() == 6 || Dval.length() == 7) {
					double a = Double.parseDouble(Dval) / 100000;
					b = getTwoDecimalValue(a) + "L";

				} else if (Dval.length() == 8 || Dval.length() == 9) {
					double a = Double.parseDouble(Dval) / 10000000;
					b = getTwoDecimalValue(a) + "Cr";

				} else if (Dval.length() == 10 || Dval.length() == 11) {
					double a = Double.parseDouble(Dval) / 1000000000;
					b = getTwoDecimalValue(a) + "B";

				}
				incomeVal = b;
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return incomeVal;
	}

	/**
	 * Fixed-decimal helpers always print exactly the pattern's number of decimals, padding with
	 * zeros: 3.1 gives "3.10". They round half-even and use the default locale's symbols.
	 */
	public static String  getTwoDecimalValue(double Value) {
		String pattern = "0.00";
		DecimalFormat myFormatter = new DecimalFormat(pattern);
		return myFormatter.format(Value);
	}
	/**
	 * Rounds to a whole number with half-even rounding, so 1.5 gives "2" and 2.5 also gives "2".
	 * The converters above rely on this before their own formatting.
	 */
	public static String  getnODecimalValue(double Value) {
		String pattern = "0";
		DecimalFormat myFormatter = new DecimalFormat(pattern);
		return myFormatter.format(Value);
	}
	public static String  getThreeDecimalValue(double Value) {
		String pattern = "0.000";
		DecimalFormat myFormatter = new DecimalFormat(pattern);
		return myFormatter.format(Value);
	}

	public static String getFourDecimalValue(double Value) {
		String pattern = "0.0000";
		DecimalFormat myFormatter = new DecimalFormat(pattern);
		return myFormatter.format(Value);
	}
	/**
	 * Same three decimals as getThreeDecimalValue, plus grouping separators in the integer part.
	 */
	public static String  getThreeDecimalFormatedValue(double Value) {
		String pattern = "#,##,##,##,##0.000";
		DecimalFormat myFormatter = new DecimalFormat(pattern);
		return myFormatter.format(Value);
	}
	public static String  getFourDecimalFormatedValue(double Value) {
		String pattern = "#,##,##,##,##0.0000";
		DecimalFormat myFormatter = new DecimalFormat(pattern);
		return myFormatter.format(Value);
	}
	/**
	 * Returns this app's own versionName from the package manager, or null if the package lookup
	 * fails.
	 */
	public static String getVersionName(Context context) {
		PackageInfo pInfo = null;
		String version=null;
		try {
			pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Estimates the diagonal in inches: each pixel side divided by densityDpi gives inches, then
	 * Pythagoras. 1080 x 1920 at 480 dpi gives 2.25 and 4.0 inches, so the diagonal is about 4.59.
	 * densityDpi is a bucketed value, so this is approximate.
	 */
	public static double getScreenSize(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics); int wi = metrics.widthPixels;
		int hi = metrics.heightPixels;
		double x =  wi/(double)metrics.densityDpi;
		double y = hi/(double)metrics.densityDpi;
		return Math.sqrt(x*x + y*y);
	}

	/**
	 * Pixel width and height joined by "*", for example "1080*1920".
	 */
	public static String getScreenResolution(Context context){
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		return outMetrics.widthPixels+"*"+outMetrics.heightPixels;
	}

	/**
	 * Truncates instead of rounding, since ROUND_DOWN moves toward zero: round(2.789, 2) is 2.78
	 * and round(-2.789, 2) is -2.78. Going through Double.toString starts from the shortest
	 * decimal form of the double, so 0.1 is treated as exactly 0.1.
	 */
	public static double round(double value, int places) {
		BigDecimal bd = new BigDecimal(Double.toString(value));
		bd = bd.setScale(places, BigDecimal.ROUND_DOWN);
		return bd.doubleValue();
	}

	/**
	 * Scales by densityDpi / 160, 160 dpi being Android's baseline density: 10 dp at 480 dpi gives
	 * 30 px. The result is not rounded. If the metrics are missing, dp is returned unchanged.
	 */
	public static float convertDpToPixel(Context context, float dp) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		if(metrics == null) {
			Log.e("MPChartLib-Utils", "Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before" +
					" calling Utils.convertDpToPixel(...). Otherwise conversion does not take place.");
			return dp;
		}
		float px = dp * (metrics.densityDpi / 160f);
		return px;
	}

	/**
	 * Null gives false. Otherwise the whole string must match the platform EMAIL_ADDRESS pattern,
	 * since matches() rejects partial matches.
	 */
	public static boolean isValidEmail(CharSequence target) {
		if (target == null) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(target).matches();
		}
	}


	/**
	 * The whole string must be five uppercase letters, four digits and one uppercase letter, for
	 * example "ABCDE1234F". Lowercase letters fail, and null throws NullPointerException from
	 * matcher().
	 */
	public static boolean isValidPanNumber(String panNumber) {
		Pattern pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
		Matcher matcher = pattern.matcher(panNumber);
		return matcher.matches();
	}

	/**
	 * True when an active network exists and is connected or still connecting, so it can be true
	 * before traffic can flow. Reading network state needs the ACCESS_NETWORK_STATE permission.
	 */
	public static boolean isNetworkAvailable() {
		// Get Connectivity Manager
		ConnectivityManager connManager = (ConnectivityManager) OFAApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isConnectedOrConnecting());
	}

	/**
	 * Opens the asset and hands it to readInputStream, which drops line breaks, so the result
	 * suits single-value text such as JSON. A missing asset raises IOException.
	 */
	public static String readFileFromAssets(String fileName) throws IOException {
		AssetManager assetManager = OFAApplication.getContext().getResources().getAssets();
		InputStream inputStream = assetManager.open(fileName);
		try {
			return readInputStream(inputStream);
		} finally {
			inputStream.close();
		}
	}

	/**
	 * The bucketed screen density in dpi, such as 320 or 480, from the application's resources.
	 */
	public static int getDisplayMetric(){
		Resources resources = OFAApplication.getContext().getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return metrics.densityDpi;
	}

	/*_________________________convert bitmap to byte array______________________________*/
	public static byte[] convertBitmapToByte(Bitmap bitmap){
		// PNG is lossless, so compress ignores the quality value 0 and the bytes decode back to
		// the same pixels. A null bitmap gives null.
		if(bitmap!=null){
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
			return stream.toByteArray();
		}
		return null;

	}

	/*____________________Convert byte array to bitmap___________________________________*/
	public static Bitmap convertByteArrayToBitmap(byte[] image){
		// Decodes with default options. Null input gives null, and BitmapFactory also returns null
		// when the bytes are not a decodable image.
		if(image!=null){
			BitmapFactory.Options o = new BitmapFactory.Options();
			return BitmapFactory.decodeByteArray(image,0, image.length,o);
		}
		return null;

	}
	/*________________________________Return Os Version____________________________________________*/
	public static String getOSVersion(){
		// The user-visible release string of the platform, not the numeric API level.
		String osVersion=Build.VERSION.RELEASE;
		return osVersion;
	}

	/*_________________________Check Device is tablet or not__________________________________*/

	public static boolean isTablet() {
		// Masks screenLayout to its size bits. The size constants rise from small through normal
		// and large to xlarge, so >= LARGE counts both large and xlarge as tablets.
		return (OFAApplication.getContext().getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Use the BASE64Encoder to Encode the Object to String
	 * @throws IOException
	 */

	public static String serialize(Object obj) throws IOException {
		// Java-serializes obj through a Base64 encoder into memory, so obj and everything it
		// references must be Serializable or NotSerializableException is thrown. close() is what
		// flushes the encoder's final bytes into baos, so reading baos before it would cut the
		// text short. Base64.DEFAULT wraps lines, and deserialize's decoder accepts that.
		if(obj==null)
			return null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream o = new ObjectOutputStream(new Base64OutputStream(baos, Base64.DEFAULT));
		o.writeObject(obj);
		o.flush();
		o.close();
		return baos.toString();

	}

	/**
	 * use the BASE64Decoder To Decode the String to Object
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */

	public static Object deserialize(String s) throws IOException,
			ClassNotFoundException {
		// Reverses serialize by Base64-decoding the text and reading one object, which the caller
		// must cast. Bad text throws IOException, and a class missing from this app throws
		// ClassNotFoundException.
		if(s==null)
			return null;
		ObjectInputStream o = new ObjectInputStream(
				new Base64InputStream(new ByteArrayInputStream(s.getBytes()),
						Base64.DEFAULT));
		return o.readObject();
	}
	/**
	 * Wraps the stream with the platform default charset, UTF-8 on Android, and delegates to
	 * readReader.
	 */
	public static String readInputStream(InputStream inputStream) throws IOException {
		return readReader(new InputStreamReader(inputStream));
	}

	/**
	 * Appends lines without their separators, so "a\nb\r\nc" becomes "abc". An empty reader gives
	 * the empty string.
	 */
	public static String readReader(Reader reader) throws IOException {

		StringBuilder sb = new StringBuilder();

		BufferedReader br = new BufferedReader(reader);
		String temp;
		while((temp = br.readLine()) != null){
			sb.append(temp);
		}
		return sb.toString();
	}

	/**
	 * Uses the physical horizontal dpi, xdpi, not the density bucket, so the result can differ
	 * from convertDpToPixel on the same device: 10 dp with xdpi 403.4 gives round(25.21) = 25.
	 */
	public static int dpToPx(Context context, int dp) {
		float density = context.getResources().getDisplayMetrics().xdpi;
		return Math.round(dp * (density / 160.0F));
	}

	/**
	 * this method is used to convert sp to px factor
	 *
	 * @param context
	 *            context of application
	 * @param sp
	 *            float value for sp
	 * @return pix factor
	 */
	public static float sp2px(final Context context, final float sp) {
		// scaledDensity includes the user's font-size setting: 14 sp at density 3 with font scale
		// 1.15 is 3.45 * 14 = 48.3 px.
		return context.getResources().getDisplayMetrics().scaledDensity * sp;
	}

	/**
	 * this is used to display the alert dialog to user
	 *
	 * @param context
	 *            context of actvitiy
	 * @param title
	 *            title of alert dialog
	 * @param message
	 *            message of alert dialog
	 * @param isCancel
	 *            boolean for cancelled from outside or not.
	 */
	public static void displayDialog(final Context context,
									 final String title, final String message, final boolean isCancel) {
		// context is cast to Activity before showing, so passing any other Context throws
		// ClassCastException. builder.show() builds and shows its own dialog, and it is skipped
		// while the Activity is finishing.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setCancelable(isCancel);
		builder.setMessage(message);
		builder.setNeutralButton(context.getString(android.R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog,
										final int which) {
						dialog.dismiss();
					}
				});
		AlertDialog alert = builder.create();
		 if(!((Activity)context).isFinishing() && !alert.isShowing()){
			 builder.show();
		 }
	}

	/*hide soft keyboard*/
	public static void hideSoftKeyboard(Activity context){
		// Uses the window token of the focused view. When nothing has focus, getCurrentFocus() is
		// null, the exception is swallowed and the keyboard stays as it was.
		try {
			InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
		}catch (Exception e){}
	}
	/*hide soft keyboard*/
	public static void hideSoftKeyBoard(Context context,View view){
			// Uses the given view's window token, so it works when the focused view is unknown.
			// HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED.
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			if(imm != null) {
				imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}

	}
	/*show soft keyboard forcefully using method*/

	public static void showKeyboardForcefully(Context context) {
		try {
			InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
					Activity.INPUT_METHOD_SERVICE);
			if (inputMethodManager != null) {
				// toggleSoftInput flips the current state, so if the keyboard is already visible
				// this call hides it.
				inputMethodManager.toggleSoftInput(0,
						InputMethodManager.HIDE_IMPLICIT_ONLY);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Auto-closing OK dialog with no follow-up action.
	 */
	public static void showValidDialogok(final Activity context, String msg){
	    showValidDialog(context,msg,null);
	}
	/**
	 * Does nothing while the Activity is finishing. OK dismisses and calls listener with null. If
	 * OK is never pressed, the timer closes the dialog after 5 seconds without calling listener.
	 */
	public static void showValidDialog(final Activity context, String msg, final View.OnClickListener listener){
		try {
			if(!context.isFinishing()) {
				AlertDialog alertDialog = new AlertDialog.Builder(context)
						.setMessage(msg)
						.setCancelable(false)
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface d, int id) {
								d.dismiss();
								if (listener != null)
									listener.onClick(null);
							}
						})
						.show();
				// java.util.Timer runs its task on its own background thread. Cancelling inside
				// the task ends that thread after the single run.
				final Timer myTimer = new Timer();
				myTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						alertDialog.dismiss();
						myTimer.cancel();
					}
				}, 5000);
				// Turning on outside-touch cancel also sets Dialog's cancelable flag back to true,
				// so back press and outside taps both close it, and neither calls listener.
				alertDialog.setCanceledOnTouchOutside(true);
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * OK and the 5-second timer are the only ways out, since back press and outside taps stay
	 * disabled. OK calls listener. The timer path also finishes the Activity.
	 */
	public static void showValidDialogTouchOutsideFalse(final Activity context, String msg, final View.OnClickListener listener){
        if(!context.isFinishing()) {
            final Timer myTimer = new Timer();
            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface d, int id) {
                            myTimer.cancel();
                            d.dismiss();
                            if (listener != null)
                                listener.onClick(null);
                        }
                    })
                    .show();
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    alertDialog.dismiss();
                    myTimer.cancel();
                    // Pressing OK cancels the timer, so the Activity is finished only when OK was
                    // not used within 5 seconds of the dialog appearing.
                    context.finish();
                }
            }, 5000);
            alertDialog.setCanceledOnTouchOutside(false);
        }
    }

	/**
	 * Same behaviour as showValidDialog but without the try block, so exceptions from building or
	 * showing the dialog reach the caller.
	 */
	public static void showValidDialogForInvalidContact(final Activity context, String msg, final View.OnClickListener listener){
		if(!context.isFinishing()) {
			AlertDialog alertDialog = new AlertDialog.Builder(context)
					.setMessage(msg)
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							if (listener != null)
								listener.onClick(null);
						}
					})
					.show();
			final Timer myTimer = new Timer();
			myTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					alertDialog.dismiss();
					myTimer.cancel();
				}
			}, 5000);
			alertDialog.setCanceledOnTouchOutside(true);
		}

	}

	/**
	 * Builds a framework android.app.AlertDialog rather than the AppCompat one, so it takes the
	 * platform dialog theme. OK, the 5-second timer, back press and outside taps all close it, and
	 * only OK calls listener.
	 */
	public static void showValidDialogAutoClose(final Activity context, String msg, final View.OnClickListener listener){
		android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context)
				.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int id) {
						d.dismiss();
						if(listener!=null)
							listener.onClick(null);
					}
				})
				.show();
		final Timer myTimer = new Timer();
		myTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				alertDialog.dismiss();
				myTimer.cancel();
			}
		}, 5000);
		alertDialog.setCanceledOnTouchOutside(true);

	}

	/**
	 * Returns null while the Activity is finishing. Otherwise it returns the shown dialog so the
	 * caller can dismiss it. Back press and outside taps are disabled, so "Update Now" is the only
	 * in-dialog exit, and it dismisses before opening the store page.
	 */
	public static AlertDialog showDialogUpdateApp(final Activity context, String message){
		AlertDialog alertDialog1=null;
		if(!context.isFinishing()) {
			alertDialog1 =  new AlertDialog.Builder(context)
					.setMessage(message)
					.setCancelable(false)
					.setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface d, int id) {
							d.dismiss();
							openAppInPlayStore(context);
						}
					})
					.show();
			alertDialog1.setCanceledOnTouchOutside(false);
		}
		return alertDialog1;
	}

	/**
	 * Calls OFAApplication's setAppVersion with this Activity, then opens the store listing with
	 * ACTION_VIEW on an https address, which a browser can handle if no store app claims it.
	 */
	public static void openAppInPlayStore(Activity context){
		OFAApplication.getInstance().setAppVersion(context);
		final String appPackageName = "com.ofaclientapp";
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
	}

	/**
	 * Dates in another calendar year are formatted absolutely with SimpleDateFormat in the default
	 * locale. Dates in the current year go to DateUtils with minute resolution, relative wording
	 * up to a week, and abbreviated units.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getRelativeDateTime(Context context, Date time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(time);
		Calendar calNow = Calendar.getInstance();
		String diff;
		if(calendar.get(Calendar.YEAR)!=calNow.get(Calendar.YEAR)){
			SimpleDateFormat sdf1= new SimpleDateFormat("dd/MM/yyyy h:mm a");
			String value = sdf1.format(calendar.getTime());
			diff = value;
		}else{
			diff = (String) DateUtils.getRelativeDateTimeString(context,
					calendar.getTimeInMillis(),
					DateUtils.MINUTE_IN_MILLIS,
					DateUtils.WEEK_IN_MILLIS,
					DateUtils.FORMAT_ABBREV_RELATIVE);
		}
		return diff;
	}

	/**
	 * Wraps epoch milliseconds in a Date and delegates to the Date overload.
	 */
	public static String getRelativeDateTime(Context context, long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		Date date = new java.util.Date(time);
		return getRelativeDateTime(context, date);
	}

	/*show confirm dialog*/

	public static void showConfirmDialog(Activity context,String msg, final View.OnClickListener yesClickListener, final View.OnClickListener noClickListener) {

		// Yes and No each dismiss first and then call their listener if it is non-null, always
		// with a null View. Neither back press nor outside taps close it, so one of the buttons
		// must be pressed.
		AlertDialog alertDialog = new AlertDialog.Builder(context)
				.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int id) {
						d.dismiss();
						if (yesClickListener != null){
							yesClickListener.onClick(null);
						}

					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();

						if (noClickListener != null){
							noClickListener.onClick(null);
						}

					}
				})
				.show();
		alertDialog.setCanceledOnTouchOutside(false);
	}
	/*show confirm dialog*/

	public static void showConfirmDialogOkCancel(Activity context,String msg, final View.OnClickListener yesClickListener, final View.OnClickListener noClickListener) {

		// Same contract as showConfirmDialog with Ok and Cancel as the labels.
		AlertDialog alertDialog = new AlertDialog.Builder(context)
				.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int id) {
						d.dismiss();
						if (yesClickListener != null){
							yesClickListener.onClick(null);
						}

					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();

						if (noClickListener != null){
							noClickListener.onClick(null);
						}

					}
				})
				.show();
		alertDialog.setCanceledOnTouchOutside(false);
	}

	/*change the format of date to required format*/
	@SuppressLint("SimpleDateFormat")
	public static String convertDateFormat(String inputFormat, String outputFormat, String inputDate){
		// Strict parsing rejects out-of-range fields, such as day 31 in a 30-day month, and a
		// parse failure returns the empty string. Text after a valid date is ignored by parse. A
		// null inputDate throws NullPointerException, which is not caught here.
		String strDate="";
	    SimpleDateFormat sdf = new SimpleDateFormat(inputFormat);
	    sdf.setLenient(false);
	    final Date date;
	    try {

	    	date = sdf.parse(inputDate);
	    	sdf = new SimpleDateFormat(outputFormat);
	    	sdf.setLenient(false);
	    	strDate = sdf.format(date);
	    } catch (ParseException e) {
	        e.printStackTrace();

	    }
	    return strDate;
	}
	/*
	* convert the time in milliseconds to the given format
	*/
	public static String getStringFromMilli(String format, long timeInMill){
		// Formats epoch milliseconds in the device's default time zone and locale.
		SimpleDateFormat formatter = new SimpleDateFormat(format);

		Date date = new Date(timeInMill);

		return formatter.format(date);

	}

	/**
	 * method to convert any string to date
	 * @param dateString
	 * String format of the input date string
	 * @param dateFormat
	 * Input String Format of DateFormat
	 * @return Date if it is successfully converted to it else null
	 */
	@SuppressLint("SimpleDateFormat")
	public static Date getDateFromString(String dateFormat, String dateString){
		// Parsing is lenient, the SimpleDateFormat default, so out-of-range fields roll over:
		// month 13 becomes January of the next year. Unparseable text and a null dateString return
		// null. A null dateFormat throws from the constructor, which sits outside the try.
		SimpleDateFormat inputFormat = new SimpleDateFormat(dateFormat);
		Date calDate = null;
		try {
			calDate = inputFormat.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}catch (NullPointerException e){
			e.printStackTrace();
		}
		return calDate;
	}

	/**
	 * Width in pixels from this context's resources. It follows the current orientation.
	 */
	public static int getDeviceWidth(Context mContext){
		Resources resources = mContext.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return metrics.widthPixels;
	}

	/**
	 * The same simple_spinner_item layout is used for the closed spinner and for each dropdown
	 * row.
	 */
	public static void makeItDropDown(Context mContext, Spinner spinner, String[] strArr){
		ArrayAdapter<String> mAdapter =
				new ArrayAdapter<>(mContext, R.layout.simple_spinner_item,strArr);
		mAdapter.setDropDownViewResource(R.layout.simple_spinner_item);
		spinner.setAdapter(mAdapter);

	}

	public static void logAnalyticsEvent(Context context, String screenId, String startTime){

		// Returns at once when getUserId_2() reports -1.
		if(OFAApplication.getInstance().getUserId_2()==-1){
			return;
		}
		try {
			Map<String, String> eventMap = new HashMap<>();
			eventMap.put(context.getString(R.string.screen_id),screenId);
			eventMap.put(context.getString(R.string.start_time),startTime);
			eventMap.put(context.getString(R.string.end_time), ""+System.currentTimeMillis());
		} catch (Exception e){
			Log.e("Utils","logAnalyticsEvent: ",e);
		}
	}

	/**
	 * Builds one LogCollectionSDK event keyed by string resources: screen, log type, a fixed
	 * "error" exception type, the message and the stack frames, plus the API URL when given. Any
	 * other object type records only the screen and type fields. Failures while logging are
	 * printed and swallowed, so logging never throws into the caller.
	 */
	public static void addExceptionLog(String screenId, Object e, String apiUrl){

		try {
			Map<String, String> eventMap = new HashMap<>();
			eventMap.put(OFAApplication.getContext().getString(R.string.screen_id), screenId);
			eventMap.put(OFAApplication.getContext().getString(R.string.log_type), OFAApplication.getContext().getString(R.string.exception));
			eventMap.put(OFAApplication.getContext().getString(R.string.exception_type),"error");
			// Exception is tested before Throwable because every Exception is also a Throwable.
			// The order decides which argument of stackTraceToString is filled.
			if(e instanceof Exception){
				eventMap.put(OFAApplication.getContext().getString(R.string.error_short_message),((Exception)e).getMessage());

				eventMap.put(OFAApplication.getContext().getString(R.string.error_message),""+stackTraceToString((Exception)e,null));
			}else if(e instanceof Throwable){
				eventMap.put(OFAApplication.getContext().getString(R.string.error_short_message),((Throwable)e).getMessage());
				eventMap.put(OFAApplication.getContext().getString(R.string.error_message),""+stackTraceToString(null,(Throwable)e));
			}
			if(apiUrl != null){
				eventMap.put(OFAApplication.getContext().getString(R.string.api_url),""+apiUrl);
			}
			LogCollectionSDK.addEvent(eventMap);

		} catch (Exception e1){
			e1.printStackTrace();
		}
	}

	/**
	 * Uses e when non-null, otherwise e1, and writes one frame per line without the class name,
	 * message or causes. If both are null the loop throws, which is caught, and null is returned.
	 */
	private static String stackTraceToString(Exception e,Throwable e1) {
		try {
			StringBuilder sb = new StringBuilder();
			if(e != null){
				for (StackTraceElement element : e.getStackTrace()) {
					sb.append(element.toString());
					sb.append("\n");
				}
			}else {
				for (StackTraceElement element : e1.getStackTrace()) {
					sb.append(element.toString());
					sb.append("\n");
				}
			}
			return sb.toString();
		}catch (Exception e2){
			e2.printStackTrace();
			return null;
		}

	}

	public static void printLog(String... messages){
	}

	public static boolean isDeviceRooted(){
		return false;
	}

	private static boolean checkRootMethod1(){
		String buildTags = Build.TAGS;
		return buildTags != null && buildTags.contains("test-keys");
	}

	private static boolean checkRootMethod2(){
		String[] paths = { "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
				"/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
		for (String path : paths) {
			if (new File(path).exists()) return true;
		}
		return false;
	}

	// try executing commands
	private static boolean checkRootMethod3(){
		Process process = null;
		try {
			process = Runtime.getRuntime().exec(new String[] { "/system/xbin/which", "su" });
			BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
			return in.readLine() != null;
		} catch (Throwable t) {
			return false;
		} finally {
			if (process != null) process.destroy();
		}
	}

	/**
	 * OK starts the home screen with a MAIN/HOME intent and finishes this Activity. The dialog
	 * keeps AlertDialog's default cancelable setting, so back press only dismisses it.
	 */
	public static void showAlertDialogAndExitApp(Activity activity) {
		AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
		alertDialog.setTitle("Alert");
		alertDialog.setMessage("This device is rooted you can't access this application");
		alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				activity.finish();
			}
		});
		alertDialog.show();
	}



	public static void currentTimeForEnterPin(Activity activity) {
		// Stores, in the "OverLay" preferences, the calling Activity's simple class name and the
		// current time as whole minutes since the epoch, as a String. Minutes are truncated, so
		// 90,000 ms counts as 1. apply() writes asynchronously.
		SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences("OverLay", 0).edit();
		long time = System.currentTimeMillis();
		String TotalMinutes = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(time));
		editor.putString("CurrentLastActivity", activity.getClass().getSimpleName());
		editor.putString("CurrentLoggedinTime", TotalMinutes);
		editor.apply();
	}

	public static void showAToast(Activity context,String message) {
		// Cancelling the earlier toast means rapid calls replace the message instead of queueing.
		// After this block mToast is always null, so the check below always passes.
		if(mToast != null) {
			mToast.cancel();
			mToast = null;
		}
		if (mToast == null) {
			mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
			mToast.show();
		}
	}

	/**
	 * @param context
	 * @param msg
	 * @param view
	 *
	 * To show information box, show Tooltip popup
	 */
	public static void informationBox(Context context, String msg, View view){

		// Shows the tooltip below view and dismisses it after 3 seconds. Tapping the tooltip does
		// not close it, but being cancelable lets an outside tap do so. new Handler() binds to the
		// calling thread's Looper, so this must run on a thread that has one, normally the UI
		// thread.
		Tooltip toolTip = new Tooltip.Builder(view,R.style.Tooltip)
				.setCancelable(true)
				.setDismissOnClick(false)
				.setGravity(Gravity.BOTTOM)
				.setText(msg)
				.show();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				toolTip.dismiss();
			}
		},3000);
	}

	/**
	 * When needs to vibrage mobile for some alert.
	 * */
	public static void vibrageMobile(Context context) {

		/*
		* Need to add this permission in manifest
		*  <uses-permission android:name="android.permission.VIBRATE"/>
		* */
		Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		// API 26 and later use a 100 ms one-shot at the default amplitude. Older versions fall
		// back to vibrate(long) for 500 ms.
		if (Build.VERSION.SDK_INT >= 26) {
			v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
		}
		else
		{
			v.vibrate(500);
		}
	}

	/**
	 * For Taking screen-shot for the active view.
	 * */
	public static void takeScreenShot(Context context, View view) {
		/*
		 * Needs the WRITE_EXTERNAL_STORAGE permission and a FileProvider
		 * with authority "com.DraneTor.provider" in the manifest.
		 */

		Bitmap b = screenShot(view);
		// Draws the view into a bitmap, writes it as mantis_image.png in the Screenshots folder on
		// external storage, overwriting the previous one, and turns it into a content URI through
		// FileProvider for sharing.
		File file = saveBitmap(b, "mantis_image.png");
		Log.i("chase", "filepath: "+file.getAbsolutePath());
		Uri screenshotUri = FileProvider.getUriForFile(context, "com.DraneTor.provider",new File(file.getAbsolutePath()));
		Intent emailIntent = new Intent();
		try {
			emailIntent.setAction(Intent.ACTION_SEND);
			emailIntent.putExtra(Intent.EXTRA_TEXT, "Check out my app.");
			emailIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
			emailIntent.setType("image/*");
			emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			emailIntent = Intent.createChooser(emailIntent, "share via");
			emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(emailIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Renders the view at its current laid-out size. A view that has not been laid out has width
	 * or height 0, and createBitmap then throws IllegalArgumentException.
	 */
	private static Bitmap screenShot(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		return bitmap;
	}

	/**
	 * Creates the Screenshots directory on first use and overwrites any file of the same name. PNG
	 * ignores the 90 quality hint. Write errors are only printed, and the File is returned either
	 * way.
	 */
	private static File saveBitmap(Bitmap bitmap, String filename){
		String extr = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";

		File file = new File(extr);
		if(!file.exists()){
			file.mkdirs();
		}

		file = new File(file, filename);
		try{
			FileOutputStream  fileOutputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
			fileOutputStream.flush();
			fileOutputStream.close();
		}catch (Exception e){
			e.printStackTrace();
		}
		return file;

	}

	/**
	 * This dropdown used in whole application, for spinner selection with predefined list.
	 * */
	public static void spinnerDropDown(Context mContext, Spinner spinner, String[] strArr){
		// Same as makeItDropDown but with the spiner_item layout for both the closed view and the
		// rows.
		ArrayAdapter<String> mAdapter =
				new ArrayAdapter<>(mContext, R.layout.spiner_item,strArr);
		mAdapter.setDropDownViewResource(R.layout.spiner_item);
		spinner.setAdapter(mAdapter);

	}

	/**
	 To show pop-up for successfull or not, the transaction initialized
	 @param activityName from which this pop-up called.
	 @param msgs message text, which need to display.
	 */

	public static void showMessageDialogOk(Activity myActivity,String activityName, final String msgs, boolean status, final Integer transactionId, View.OnClickListener yesClickListener, boolean imgNotVerify,String name, boolean isUserInActive,boolean isClientNOtExist){
		// Fills the popup_transact dialog and picks one layout state from the flags in priority
		// order: status for success with a transaction id, then imgNotVerify, then the
		// invalid-credentials text, then isUserInActive, then isClientNOtExist, and otherwise a
		// generic failure. Only the success branch calls yesClickListener on OK, and every other
		// branch just dismisses. Back press is disabled, so OK is the only exit.
		CustomTextView banktransactionid, activity, msg,successcomplete,incomplete,uccNo,headTV1,note,msg_for_inactive,msg1_for_inactive,msg2_for_inactive;
		Button okbutton;
		RelativeLayout imgNotVarLayout ;
		final Dialog dialog = new Dialog(myActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_transact);
		okbutton = (Button) dialog.findViewById(R.id.btn_dialog);
		activity = (CustomTextView) dialog.findViewById(R.id.tv_activity);
		banktransactionid = (CustomTextView) dialog.findViewById(R.id.tv_transid);
		msg = (CustomTextView) dialog.findViewById(R.id.tv_msg);
		successcomplete = (CustomTextView) dialog.findViewById(R.id.tv_successfull);
		incomplete = (CustomTextView) dialog.findViewById(R.id.tv_incomplete);
		uccNo = (CustomTextView) dialog.findViewById(R.id.tv_ucc_no);
		headTV1 = (CustomTextView) dialog.findViewById(R.id.heading_1);
		imgNotVarLayout = (RelativeLayout) dialog.findViewById(R.id.image_not_verify_ly);
		msg_for_inactive = (CustomTextView) dialog.findViewById(R.id.tv_inactive_msg);
		note = (CustomTextView) dialog.findViewById(R.id.tv_txt_note);
		msg1_for_inactive = (CustomTextView) dialog.findViewById(R.id.tv_msg1_for_inactive);
		msg2_for_inactive = (CustomTextView) dialog.findViewById(R.id.tv_msg2_for_inactive);
		String msg1="";
		String msg2 = "";
		if (status) {
			try {
				activity.setText(activityName + " REQUEST INITIATION");
				successcomplete.setVisibility(View.VISIBLE);
				imgNotVarLayout.setVisibility(View.GONE);
				// transactionId is a boxed Integer, so null prints as "Transaction Id :null".
				banktransactionid.setText("Transaction Id :" + transactionId);
				incomplete.setVisibility(View.GONE);
				okbutton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						dialog.dismiss();
					if(yesClickListener != null){
						yesClickListener.onClick(null);
					}
				}

			});
			dialog.show();
			} catch (Exception e) {

				e.printStackTrace();
			}
		}else if (imgNotVerify){
			try {
				imgNotVarLayout.setVisibility(View.VISIBLE);
				activity.setText(activityName + " REQUEST INITIATED");
				incomplete.setVisibility(View.VISIBLE);
				banktransactionid.setVisibility(View.GONE);
				successcomplete.setVisibility(View.GONE);
				msg.setVisibility(View.GONE);
				headTV1.setText(OFAApplication.getContext().getResources().getString(R.string.invalid_trans_image_tv1,name));
				okbutton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}catch (Resources.NotFoundException e1){
				e1.printStackTrace();
			}

		}else if(msgs.contains("FAILED : INVALID USER ID OR PASSWORD") || msgs.equalsIgnoreCase("FAILED : INVALID USER ID OR PASSWORD")) {
			try{
				activity.setText(activityName + " REQUEST INITIATED");
				incomplete.setVisibility(View.VISIBLE);
				banktransactionid.setVisibility(View.GONE);
				successcomplete.setVisibility(View.GONE);
				imgNotVarLayout.setVisibility(View.GONE);
				msg.setVisibility(View.GONE);
				okbutton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						dialog.dismiss();
					}

				});
				dialog.show();
			} catch (Exception e) {

				e.printStackTrace();
			}
		} else if (isUserInActive){
			activity.setText(activityName + " REQUEST INITIATED");
			incomplete.setVisibility(View.VISIBLE);
			banktransactionid.setVisibility(View.GONE);
			successcomplete.setVisibility(View.GONE);
			msg.setVisibility(View.GONE);
			imgNotVarLayout.setVisibility(View.GONE);

			note.setVisibility(View.VISIBLE);
			msg2_for_inactive.setVisibility(View.VISIBLE);
			msg1_for_inactive.setVisibility(View.VISIBLE);
			msg_for_inactive.setVisibility(View.VISIBLE);
			msg_for_inactive.setText(msgs);
			// The resource strings supply the lines around msgs, with the first formatted with
			// name.
			msg1 = OFAApplication.getContext().getResources().getString(R.string.user_inactive_msg1,name);
			msg2 = OFAApplication.getContext().getResources().getString(R.string.user_inactive_msg2);
			msg1_for_inactive.setText(msg1);
			msg2_for_inactive.setVisibility(View.VISIBLE);
			msg2_for_inactive.setText(msg2);

			okbutton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					dialog.dismiss();
				}

			});
			dialog.show();
			
		}
		else if (isClientNOtExist){
			activity.setText(activityName + " REQUEST INITIATED");
			incomplete.setVisibility(View.VISIBLE);
			imgNotVarLayout.setVisibility(View.GONE);
			banktransactionid.setVisibility(View.GONE);
			successcomplete.setVisibility(View.GONE);
			msg.setVisibility(View.GONE);

			note.setVisibility(View.VISIBLE);
			msg2_for_inactive.setVisibility(View.VISIBLE);
			msg1_for_inactive.setVisibility(View.VISIBLE);
			msg_for_inactive.setVisibility(View.VISIBLE);
			msg_for_inactive.setText(msgs);
			msg1 = OFAApplication.getContext().getResources().getString(R.string.client_not_exist_msg1,name);
			msg2 = OFAApplication.getContext().getResources().getString(R.string.client_not_exist_msg2);
			msg1_for_inactive.setText(msg1);
			msg2_for_inactive.setVisibility(View.VISIBLE);
			msg2_for_inactive.setText(msg2);

			okbutton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					dialog.dismiss();
				}

			});
			dialog.show();

		}else {
			try {
				activity.setText(activityName + " REQUEST INITIATED");
				incomplete.setVisibility(View.VISIBLE);
				banktransactionid.setVisibility(View.GONE);
				successcomplete.setVisibility(View.GONE);
				imgNotVarLayout.setVisibility(View.GONE);
				msg.setVisibility(View.VISIBLE);

				okbutton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						dialog.dismiss();
					}

				});
				dialog.show();
			} catch (Exception e) {

				e.printStackTrace();
			}
		}

		// Runs after whichever branch was taken, when the dialog is already showing. In branches
		// that hid msg, the text is set but not visible.
		msg.setText(msgs);
	}
	/*_______________AddServiceLog____________________*/
	public static void addServiceFailureLog(String screenId, String apiUrl, String value, String error){
		try {
			// Strips double quotes, braces, square brackets and backslashes, then turns ':' into
			// '@', ',' into '$' and every "null" into "0". {"code":null,"msg":"x"} becomes
			// code@0$msg@x before the quotes are added. A null error throws here, and the catch
			// records it through addExceptionLog.
			error = error.replaceAll("[\"}{\\\\\\]\\[]+", "").replace(":","@").replace(",","$").replace("null", "0");
			error = "\""+error+"\"";
			Log.e("ERROR_MESSAGE",": "+error);
			Map<String, String> eventMap = new HashMap<>();
			eventMap.put(OFAApplication.getContext().getString(R.string.screen_id), screenId);
			eventMap.put(OFAApplication.getContext().getString(R.string.exception_type),"error");
			eventMap.put(OFAApplication.getContext().getString(R.string.log_type),OFAApplication.getContext().getString(R.string.service_failure));
			eventMap.put(OFAApplication.getContext().getString(R.string.api_url),apiUrl);
			eventMap.put(OFAApplication.getContext().getString(R.string.error_message),error);
			eventMap.put(OFAApplication.getContext().getString(R.string.error_type),OFAApplication.getContext().getString(R.string.service_failure));
			if(value != null){
				eventMap.put(OFAApplication.getContext().getString(R.string.status_code),value);
			}

		} catch (Exception e){
			addExceptionLog("Utils",e,null );
			e.printStackTrace();
		}

	}

	/**
	 * Dropdown suggestions for an AutoCompleteTextView with predefined list.
	 * */
	public static void editTextDropDown(Context mContext, AutoCompleteTextView aTextView, String[] strArr){
		ArrayAdapter<String> adapter =
				new ArrayAdapter<>(mContext, R.layout.spiner_item,strArr);
		adapter.setDropDownViewResource(R.layout.spiner_item);
		// AutoCompleteTextView treats a threshold below 1 as 1, so suggestions appear after the
		// first typed character.
		aTextView.setThreshold(0);
		aTextView.setAdapter(adapter);

	}

	public static List<String> splietString(String str, String delimiter){
		str = str.replaceAll("\\s+","");
		// split treats delimiter as a regex, so "." or "|" must be escaped, and trailing empty
		// pieces are dropped. The returned list is fixed-size, so add and remove throw.
		return Arrays.asList(str.split(delimiter));
	}

	public static void setSeekbarProgressAndMaxvalue(int maxValue, int progressValue, SeekBar seekBar){
		// The max is set first because setProgress clamps to the current max, so a progress above
		// the old max would otherwise be cut down.
		seekBar.setMax(maxValue);
		seekBar.setProgress(progressValue);
	}

	public static void setMinMaxValue(int value, int minVale, int maxVale, int progressValue, SeekBar seekBar, EditText editText){
		if(value<minVale){
			seekBar.setProgress(0);
			editText.setText(minVale+"");
		}else {
			seekBar.setProgress(progressValue);
			editText.setText(maxVale+"");
		}
	}

	/**
	 * Spreadsheet-style FV: rate is the periodic rate, numOfMonth the period count,
	 * startingInvestment the per-period payment, interestRate the present-value term, and type 1
	 * means payment at period start. Positive inputs come back negative, following the cash-flow
	 * sign convention. With rate 0.01, 12 periods, payment 1000, interestRate 0 and end of month:
	 * 1000 * (1 - 1.126825) / 0.01 = -12,682.5. Rate 0 uses -(interestRate + payment * n) to avoid
	 * dividing by zero.
	 */
	public static double futureValue(double rate, double numOfMonth, double startingInvestment, double interestRate, boolean isBeginOfMonth){
		double result;
		if(rate == 0.0){
			result = -1 * (interestRate + startingInvestment*numOfMonth);
		}else {
			int type;
			if(isBeginOfMonth){type =1;}else {type = 0;}

			result = ((-1 * interestRate * Math.pow(1 + rate, numOfMonth))) + ((1+rate*type)*startingInvestment * (1 - Math.pow(1 + rate, numOfMonth))/rate);
		}
		return result;
	}

	/**
	 * The same formula as futureValue, term for term, including the zero-rate branch.
	 */
	public static double appreciationOfExistingSavings(double rate, double numOfMonth, double startingInvestment, double interestRate, boolean isBeginOfMonth){
		double result;
		if(rate == 0.0){
			result = -1 * (interestRate + startingInvestment*numOfMonth);
		}else {
			int type;
			if(isBeginOfMonth){type =1;}else {type = 0;}

			result = ((-1 * interestRate * Math.pow(1 + rate, numOfMonth))) + ((1+rate*type)*startingInvestment * (1 - Math.pow(1 + rate, numOfMonth))/rate);
		}
		return result;
	}

	/**
	 * Spreadsheet-style PV: the future-value formula with monthlyValueEMI in the future-value
	 * slot, divided by (1 + rate)^n. With rate 0.01, 12 periods, monthlyValue 1000,
	 * monthlyValueEMI 0 and end of month: -12,682.5 / 1.126825 = -11,255.08. Rate 0 gives
	 * -(monthlyValueEMI + monthlyValue * n).
	 */
	public static double presentValue(double rate, double numOfMonth, double monthlyValue, double monthlyValueEMI, boolean isBeginOfMonth){
		double result;
		if(rate == 0.0){
			result = -1 * (monthlyValueEMI + monthlyValue*numOfMonth);
		}else {
			int type;
			if(isBeginOfMonth){type =1;}else {type = 0;}

			result = ((((1+rate*type)*monthlyValue*(1 - Math.pow(1 + rate, numOfMonth)))/rate) - monthlyValueEMI)/((Math.pow(1 + rate, numOfMonth)));
		}
		return result;
	}

	/**
	 * The per-period payment that repays monthlyValueEMI as a present value over numOfMonth
	 * periods, with a negative sign. For 100000 at rate 0.01 over 12 periods at end of month:
	 * 100000 * 1.126825 * 0.01 / (1 - 1.126825) = -8,884.88. Rate 0 divides evenly, giving -100000
	 * / 12.
	 */
	public static double presentMonthlyValueEMI(double rate, double numOfMonth, double monthlyValueEMI, boolean isBeginOfMonth){
		double result;
		if(rate == 0.0){
			result = (-1 * monthlyValueEMI) / numOfMonth;
		}else {
			int type;
			if(isBeginOfMonth){type =1;}else {type = 0;}

			result = ((monthlyValueEMI * Math.pow(rate+1, numOfMonth) * rate) / ((1+rate*type) * (1- Math.pow(rate+1,numOfMonth))));
		}
		return result;
	}

	/**
	 * Full spreadsheet PMT with startingInvestment as the present value and interestRate as the
	 * future value. With interestRate 0 it equals presentMonthlyValueEMI. Rate 0 gives
	 * -(interestRate + startingInvestment) / n.
	 */
	public static double pmt(double rate, double numOfMonth, double startingInvestment, double interestRate, boolean isBeginOfMonth){
		double result;
		if(rate == 0.0){
			result = -1 * (interestRate + startingInvestment)/numOfMonth;
		}else {
			int type;
			if(isBeginOfMonth){type =1;}else {type = 0;}

			result = (((startingInvestment*Math.pow(rate+1,numOfMonth)) + interestRate) * rate) / ((1+rate*type) * (1- Math.pow(rate+1,numOfMonth)));
		}
		return result;
	}

	/**
	 * Replaces the seek bar's progress drawable with a new ProgressDividerDrawable built from the
	 * progress_blue and gray colour resources and the division count.
	 */
	public static void setProgressDivider(Context mContext, SeekBar seekBar, int numberOfDivisions){
		ProgressDividerDrawable progress =
				new ProgressDividerDrawable(mContext.getResources().getColor(R.color.progress_blue),
						mContext.getResources().getColor(R.color.gray), numberOfDivisions);
		seekBar.setProgressDrawable(progress);
	}

	/**
	 * Has no buttons and cannot be cancelled by the user, so it stays until the 2-second timer
	 * dismisses it on the timer's own thread.
	 */
	public static void showConfirmDialogAutoHide(Activity context,String msg, final View.OnClickListener yesClickListener) {

		try {
			android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context)
					.setMessage(msg)
					.setCancelable(false)
					.show();
			alertDialog.setCanceledOnTouchOutside(false);
			final Timer myTimer = new Timer();
			myTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					alertDialog.dismiss();
					myTimer.cancel();
				}
			}, 2000);
		}catch (Exception e){
			e.printStackTrace();
		}

	}
	
	/**
	 * Rounds half-even to a whole number, drops the sign and prints without grouping: "-1234.5"
	 * gives "1234". A non-numeric or empty value is logged and gives "0".
	 */
	public static String convertValueToDecimalWithoutComa(String value) {
		String convertedValue = "0";
		try {
			String value1 = value;
			value1=""+getnODecimalValue(Double.parseDouble(value1));
			convertedValue = value1;
		}
		catch (NumberFormatException e){
			e.printStackTrace();
			addExceptionLog("Utils",e,null);
		}
		DecimalFormat myFormatter = new DecimalFormat("#########0");
		convertedValue = myFormatter.format(Math.abs(Double.parseDouble(convertedValue)));
		return convertedValue;
	}

	/**
	 * Splits on commas and rejoins the non-empty pieces with single commas, so "a,,b" becomes
	 * "a,b" and "a,b,," becomes "a,b".
	 */
	public static String removeMultipleComma(String value) {

		String convertedValue = "";
		String[] strs = value.split(",");
		for (int i =0; i<strs.length;i++){
			if(strs[i].isEmpty()){
				continue;
			}
			if(i==strs.length-1){
				convertedValue = convertedValue + strs[i];
			}else {
				convertedValue = convertedValue + strs[i] + ",";
			}
		}

		return convertedValue;
	}

	// take screen shot of the layout and share it
	public static void screenShotCal(Context context, LinearLayout ll) {
		// Captures the layout with screenShot, saves it through saveBitmap and shares it: the SEND
		// intent carries the FileProvider URI with read permission granted and is opened through a
		// chooser. Any failure, such as a missing provider authority, is logged under
		// "AssetDetailActivity" instead of thrown.
		try {
			Bitmap b = screenShot(ll);
			File file = saveBitmap(b, "mantis_image.png");
			Log.i("chase", "filepath: "+file.getAbsolutePath());
			Uri screenshotUri = FileProvider.getUriForFile(context, "com.DraneTor.provider",new File(file.getAbsolutePath()));
			Intent emailIntent = new Intent();
			emailIntent.setAction(Intent.ACTION_SEND);
			emailIntent.putExtra(Intent.EXTRA_TEXT, "Check out my app.");
			emailIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
			emailIntent.setType("image/*");
			emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.startActivity(Intent.createChooser(emailIntent, "share via"));
		} catch (Exception e) {
			e.printStackTrace();
			addExceptionLog("AssetDetailActivity",e,null);
		}

	}

	/**
	 * Returns null when the bitmap cannot be created, for example for a view not yet laid out with
	 * zero width or height.
	 */
	public static Bitmap screenShotCal(View view) {
		Bitmap bitmap =null;
		try {
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.draw(canvas);
		}catch (Exception e){
			e.printStackTrace();
			addExceptionLog("EmiCalculatorActivity",e,null);
		}
		return bitmap;
	}

	private static File saveBitmapCal(Bitmap bitmap, String filename){
		File file = null;
		try {
			String extr = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
			File fileDir = new File(extr);
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			file = new File(fileDir, filename);
		}catch (Exception e){
			e.printStackTrace();
			addExceptionLog("HousePlannerActivity",e,null);

		}
		try {
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
			fileOutputStream.flush();
			fileOutputStream.close();
		} catch (Exception e) {
			addExceptionLog("HousePlannerActivity", e, null);
			e.printStackTrace();
		}
		return file;

	}

	/**
	 * The input pattern reads year, then day, then month. Output is "dd MMM, yyyy" in the default
	 * locale. Unparseable input is logged and returned unchanged.
	 */
	public static String dateFormatQMS(String jString){

		String strDate =jString;
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-dd-MM HH:mm:ss");
		try{
			Date date = sdf.parse(jString);
			SimpleDateFormat sdf1= new SimpleDateFormat("dd MMM, yyyy");
			strDate = sdf1.format(date);
			System.out.println(strDate);
		}
		catch(Exception e){
			addExceptionLog("Utils",e,null);
			e.printStackTrace();
		}
		return strDate;
	}
	/**
	 * Parses the year-month-day timestamp form and keeps only the date as "dd MMM, yyyy".
	 * Unparseable input is logged and returned unchanged.
	 */
	public static String dateFormatRemoveTimeStamp(String jString){

		String strDate =jString;
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try{
			Date date = sdf.parse(jString);
			SimpleDateFormat sdf1= new SimpleDateFormat("dd MMM, yyyy");
			strDate = sdf1.format(date);
			System.out.println(strDate);
		}
		catch(Exception e){
			addExceptionLog("Utils",e,null);
			e.printStackTrace();
		}
		return strDate;
	}
	/**
	 * Disables the view and re-enables it 6 seconds later through the view's own message queue, so
	 * repeat taps in that window are ignored.
	 */
	public static void preventTwoClick(final View view) {
		view.setEnabled(false);
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setEnabled(true);
			}
		}, 6000);
	}
	/**
	 * Framework AlertDialog whose only button, Close, dismisses and then calls listener with null.
	 * There is no timer, and back press and outside taps are left at their defaults apart from
	 * setCancelable(false).
	 */
	public static void showValidDialogForNotification(final Activity context, String msg, final View.OnClickListener listener){
		android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context)
				.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton("Close", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int id) {
						d.dismiss();
						if(listener!=null)
							listener.onClick(null);
					}
				})
				.show();

	}
	// Return month name from month number
	public static String returnMonthName(int month){
		// Maps 1 to 12 to English three-letter names whatever the locale. Numbering starts at 1,
		// unlike Calendar.MONTH, which starts at 0. Any other value returns the empty string.
		switch(month){
			case 1:
				return "Jan";
			case 2:
				return "Feb";
			case 3:
				return "Mar";
			case 4:
				return "Apr";
			case 5:
				return "May";
			case 6:
				return "Jun";
			case 7:
				return "Jul";
			case 8:
				return "Aug";
			case 9:
				return "Sep";
			case 10:
				return "Oct";
			case 11:
				return "Nov";
			case 12:
				return "Dec";
			default:
				return "";
		}
	}




}
