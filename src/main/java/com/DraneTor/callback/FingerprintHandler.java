/*
 * Handles fingerprint results on API 23 and up. startAuthantication begins a scan; a match opens
 * RMActivity and closes the current screen; a non-matching finger tells the FingerPrintImageChange
 * listener to show the red image. The cancellation signal is static, so stopFingerAuth cancels the
 * most recent scan started by any instance.
 */
package com.DraneTor.callback;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.core.app.ActivityCompat;

import com.DraneTor.R;
import com.DraneTor.activity.RMActivity;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.model.response.ARNListResponse;
import com.DraneTor.util.Utils;

@TargetApi(23)
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private Context context;
    Bundle bundle;
   static CancellationSignal cancellationSignal;
    private ARNListResponse.ResponseListObject obj;
    FingerPrintImageChange fingerPrintImageChange;

    // Constructor
    public FingerprintHandler(Context context, Bundle bundle, FingerPrintImageChange fingerPrintImageChange) {
        this.context = context;
        this.bundle = bundle;
        this.fingerPrintImageChange = fingerPrintImageChange;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        navigateView();
    }

    public void startAuthantication(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
        // Created before the permission check, so stopFingerAuth has a signal to cancel even when
        // no scan was started.
        cancellationSignal = new CancellationSignal();
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission, the method returns quietly and no callback ever fires.
            return;
        }
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    @Override
    public void onAuthenticationFailed() {
        // Only a rejected finger is handled here; error and help callbacks keep the default
        // behaviour.
        super.onAuthenticationFailed();
        fingerPrintImageChange.showRedFingerPrintImage(true);
    }


    private void navigateView() {

        // The context must be an Activity because it is cast in order to finish it. With a bundle,
        // the switch is immediate, passes Background set to 1 and clears the app-background flag;
        // without a bundle it waits 500 ms.
        if (bundle != null) {
            OFAApplication.getInstance().setIsAppBackground(false);
            Intent intent = new Intent(context, RMActivity.class);
            intent.putExtra("Background", 1);
            Utils.vibrageMobile(context);
            context.startActivity(intent);
            ((Activity) context).finish();
            ((Activity) context).overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } else
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.vibrageMobile(context);
                    context.startActivity(new Intent(context, RMActivity.class));
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
            }, 500);
    }

    public static void  stopFingerAuth() {
        if(cancellationSignal != null) {
            // Cancelling and then clearing the field makes a second call a no-op.
            cancellationSignal.cancel();
            cancellationSignal = null;
        }

    }

}
