// Stand-in for ksoap2's SoapEnvelope (no registry here serves ksoap2): only what the app uses.
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER12 = 120;
	public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";
}
