/*
 * Shows the round leaderboard in a WebView, logged in with the app's most recent session cookie.
 * onViewCreated resets the shared ready flag, builds the mobile leaderboard URL from the pager's
 * static round id, installs the cookie, configures the view and then loads the page.
 * onPageFinished sets the flag and closes the pager's static progress dialog. File picks from the
 * page go through the pager: the chooser callback is parked in a static of
 * EnterScoresPagerActivity, and the picker is started on the hosting activity.
 */
package com.alrilio.android.leaguegenius.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.databinding.FragmentWebviewBinding;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;

/**
 * The results page of EnterScoresPagerActivity: the round leaderboard of EnterScoresPagerActivity.mRoundId
 * in a web view. isWebViewReady turns true once the first page has finished loading; the pager shows
 * its loading dialog only until then.
 */
public class WebViewFragment extends Fragment {

    /**
     * Static, so the pager can read it without a fragment reference. Once a load finishes it stays
     * true until the next onViewCreated resets it.
     */
    public static boolean isWebViewReady = false;

    private FragmentWebviewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isWebViewReady = false;
        WebView webView = binding.webWebview;

        String url = String.format(GeniusApi.URL_ROUND_LEADERBOARD, EnterScoresPagerActivity.mRoundId) + "&is_mobile=true";
        // The cookie is set for the URL's host before loadUrl, so the very first request already
        // carries the session.
        CookieManager.getInstance().setCookie(Uri.parse(url).getHost(), GeniusApi.getRecentSessionCookie(getActivity()));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webView.setWebChromeClient(new WebChromeClient() {
            // hidden WebChromeClient file chooser callback; the pager answers request 1 in onActivityResult
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // Kept in a static so that the pager, not this fragment, delivers the chosen file
                // back to the page.
                EnterScoresPagerActivity.mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                String title = TranslationsStringsProvider.INSTANCE.getString("file_chooser", requireActivity());
                requireActivity().startActivityForResult(Intent.createChooser(i, title), 1);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                isWebViewReady = true;
                // The dialog may already be gone or may never have been shown, so it is dismissed
                // only when it is both present and showing.
                if (EnterScoresPagerActivity.mProgressDialog != null && EnterScoresPagerActivity.mProgressDialog.isShowing()) {
                    EnterScoresPagerActivity.mProgressDialog.dismiss();
                }
            }
        });
        webView.loadUrl(url);
    }
}
