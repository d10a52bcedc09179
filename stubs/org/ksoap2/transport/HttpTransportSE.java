// Stand-in for ksoap2's HttpTransportSE: POSTs the envelope to the URL and parses the reply.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {
	final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
		// No connect or read timeout is set, unlike ksoap2, whose transport defaults to 20
		// seconds.
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setDoOutput(true);
		c.setRequestMethod("POST");
		c.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8;action=\"" + soapAction + "\"");
		try {
			OutputStream out = c.getOutputStream();
			envelope.write(out);
			out.close();
			if (c.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + c.getResponseCode() + " from " + url);
			InputStream in = c.getInputStream();
			envelope.parse(in);
			in.close();
		} finally {
			c.disconnect();
		}
	}
}
