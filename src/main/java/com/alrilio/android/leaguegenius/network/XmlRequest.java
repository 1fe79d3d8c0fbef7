/*
 * Downloads XML through the retrying NetworkRequest and streams it, optionally from the first
 * entry of a ZIP archive, into a SAX ContentHandler. The responder returns nothing, so any parsed
 * results live in the handler's own state.
 */
package com.alrilio.android.leaguegenius.network;

import android.util.Log;
import android.util.Xml;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class XmlRequest extends NetworkRequest {

	public XmlRequest(String url, ContentHandler parser) {
		this(url, null, parser, false);
	}
	
	public XmlRequest(String url, ContentHandler parser, boolean compressed) {
		this(url, null, parser, compressed);
	}
	
	public XmlRequest(String url, String postEntity, ContentHandler parser) {
		this(url, postEntity, parser, false);
	}
	
	public XmlRequest(String url, String postEntity, ContentHandler parser, boolean compressed) {
		super(url, postEntity, new XmlResponder(parser, compressed));
	}

	public static class XmlResponder implements ResponseHandler<Void> {
		private ContentHandler mParser;
		private boolean mIsCompressed;

		public XmlResponder(ContentHandler parser, boolean compressed) {
			mParser = parser;
			mIsCompressed = compressed;
		}
		
		@Override
		public Void handleResponse(HttpResponse response) throws IOException {
			InputStream in = null;
			ZipInputStream zIn = null;
			try {
				in = new BufferedInputStream(response.getEntity().getContent(), 8192);
				if(mIsCompressed) {
					zIn = new ZipInputStream(in);
					// Position the stream at the first entry of the archive
					zIn.getNextEntry();
					in = zIn;
				}
				// The body is always read as UTF-8, whatever the response headers say.
				Xml.parse(in, Xml.Encoding.UTF_8, mParser);
			} catch(SAXException err) {
				// Malformed XML is only logged: handleResponse returns normally, so there is no
				// retry and the handler may hold partial results.
				Log.w(TAG, "SAX Error parsing XML", err);
			} catch(Exception err) {
				Log.e(TAG, "Unable to connect to network", err);
				// Other failures become an IOException, which makes NetworkRequest retry the
				// download from the start.
				throw new IOException("Unable to connect to network");
			} finally {
				if(in != null) in.close();
				if(zIn != null) zIn.close();
				response.getEntity().consumeContent();
			}
			
			return null;
		}
		
	}
}
