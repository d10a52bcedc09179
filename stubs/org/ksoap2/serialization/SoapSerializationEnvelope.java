// Stand-in for ksoap2's SoapSerializationEnvelope: writes the request as a SOAP 1.2 envelope
// and reads the reply into SoapObjects; an empty element reads back as anyType{}.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {
	public final int version;
	public boolean dotNet;
	public Object bodyOut, bodyIn;

	public SoapSerializationEnvelope(int version) {
		this.version = version;
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/**
	 * No SOAP fault is ever reported: a fault body reads back as ordinary SoapObjects, unlike
	 * ksoap2, where getResponse throws the SoapFault the body was parsed into.
	 */
	public Object getResponse() {
		return ((SoapObject) bodyIn).getProperty(0);
	}

	public void write(OutputStream out) throws IOException, XmlPullParserException {
		SoapObject request = (SoapObject) bodyOut;
		String ns = dotNet ? request.namespace : "";
		XmlSerializer s = XmlPullParserFactory.newInstance().newSerializer();
		s.setOutput(out, "UTF-8");
		s.startDocument("UTF-8", null);
		s.setPrefix("soap12", ENV2003);
		s.startTag(ENV2003, "Envelope").startTag(ENV2003, "Body");
		if (dotNet)
			s.setPrefix("", request.namespace);
		s.startTag(request.namespace, request.name);
		for (int i = 0; i < request.values.size(); i++)
			s.startTag(ns, request.names.get(i)).text(String.valueOf(request.values.get(i))).endTag(ns, request.names.get(i));
		s.endTag(request.namespace, request.name).endTag(ENV2003, "Body").endTag(ENV2003, "Envelope");
		s.endDocument();
	}

	public void parse(InputStream in) throws IOException, XmlPullParserException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser p = factory.newPullParser();
		p.setInput(in, null);
		for (int e = p.next(); !(e == XmlPullParser.START_TAG && "Body".equals(p.getName())); e = p.next())
			if (e == XmlPullParser.END_DOCUMENT)
				throw new XmlPullParserException("no SOAP Body");
		p.nextTag();
		bodyIn = read(p);
	}

	// the element at the parser's start tag, up to its end tag
	private static Object read(XmlPullParser p) throws IOException, XmlPullParserException {
		SoapObject o = new SoapObject(p.getNamespace(), p.getName());
		StringBuilder text = new StringBuilder();
		for (int e = p.next(); e != XmlPullParser.END_TAG; e = p.next()) {
			if (e == XmlPullParser.START_TAG)
				o.addProperty(p.getName(), read(p));
			else if (e == XmlPullParser.TEXT)
				text.append(p.getText());
		}
		if (o.getPropertyCount() > 0)
			return o;
		return text.length() > 0 ? text.toString() : new SoapObject("", "anyType");
	}
}
