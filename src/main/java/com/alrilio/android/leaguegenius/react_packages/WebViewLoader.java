/*
 * Captures the RNShare module and a URL at construction, so that run, executed later on the thread
 * it is posted to, hands both to RNShare.loadFromReact2.
 */
package com.alrilio.android.leaguegenius.react_packages;

/**
 * Posted by RNShare.openWebView: loads the URL into the club web view on the UI thread.
 */
public final class WebViewLoader implements Runnable {
    public final RNShare rnShare;
    public final int kind;
    public final String url;

    public WebViewLoader(RNShare rnShare, int kind, String url) {
        this.rnShare = rnShare;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public void run() {
        RNShare.loadFromReact2(rnShare, url);
    }
}
