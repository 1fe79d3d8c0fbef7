/*
 * Supplies the PATCH verb to the Apache client: the base class carries the request body, and
 * getMethod names the verb.
 */
package com.alrilio.android.leaguegenius.service;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

import java.net.URI;

/**
 * An HTTP PATCH request for the Apache client, in the form of its HttpPost.
 */
public class HttpPatch extends HttpEntityEnclosingRequestBase {

    public static final String METHOD_NAME = "PATCH";

    public HttpPatch(final String uri) {
        super();
        // URI.create throws an unchecked IllegalArgumentException on a malformed string.
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return METHOD_NAME;
    }
}
