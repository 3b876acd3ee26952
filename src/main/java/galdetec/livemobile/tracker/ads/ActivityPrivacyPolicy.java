/*
 * Shows the privacy policy page from AppStreet_Const.PRIVACY_POLICY in a full-screen WebView with
 * JavaScript enabled. A progress dialog opened in onCreate stays up until the WebViewClient
 * reports a finished page, and load errors appear in an alert. Back closes the screen instead of
 * stepping through page history.
 */
package galdetec.livemobile.tracker.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import galdetec.livemobile.tracker.R;

public class ActivityPrivacyPolicy extends Activity {

    private static final String TAG = "Main";
    private ProgressDialog progressBar;

    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ads_privacy_policy);

        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);

        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        // The dialog is shown before the client is attached and the URL is loaded, so it covers
        // the whole first load; onPageFinished is the only place that closes it.
        progressBar = ProgressDialog.show(ActivityPrivacyPolicy.this, "Please Wait...", "Loading...");

        // Create a new WebViewClient instance
        @SuppressWarnings("deprecation")
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "Processing webview url click...");
                // Every link is loaded back into this same WebView, and returning true tells it
                // the navigation is handled, so no external browser opens.
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                // onPageFinished can run more than once, for example once per followed link, so
                // the dialog is dismissed only while it is still showing.
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG, "Error: " + description);

                // One AlertDialog is reused for every error; each call overwrites its title,
                // message and button and then shows it again.
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                alertDialog.show();
            }

        };

        // Set the webview client
        webview.setWebViewClient(webViewClient);

        // Load URL

        webview.loadUrl(AppStreet_Const.PRIVACY_POLICY);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
