// Stand-in for the document service (a .NET SOAP 1.2 web service), JDK only: answers
// GetEDocGuestDocList from documents.txt over TLS on port 443 with the certificate in server.p12.
// The app reaches it through the hosts file beside it (-Djdk.net.hosts.file) and trusts server.p12.
package docservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class DocService {
	static final String[] FIELDS = { "docid", "docfilename", "doctypedesc", "Url", "doccreated" };

	// java -cp target/classes docservice.DocService [folder of documents.txt and server.p12]
	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? args[0] : "stubs/docservice");
		System.out.println("document service at https://master.docservice.example/service.asmx");
	}

	public static HttpsServer start(String dir) throws Exception {
		final List<String[]> rows = new ArrayList<String[]>();
		for (String line : Files.readAllLines(Paths.get(dir, "documents.txt")))
			if (!line.isEmpty() && !line.startsWith("#"))
				rows.add(line.split("\t"));
		char[] password = "docservice".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(Paths.get(dir, "server.p12").toFile())) {
			keys.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/service.asmx", exchange -> {
			try {
				reply(exchange, 200, answer(rows, exchange.getRequestBody()));
			} catch (Exception e) {
				reply(exchange, 500, "<error>" + escape(String.valueOf(e)) + "</error>");
			}
		});
		server.start();
		return server;
	}

	static String answer(List<String[]> rows, InputStream body) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
		factory.setNamespaceAware(true);
		Document request = factory.newDocumentBuilder().parse(body);
		if (request.getElementsByTagNameNS("*", "GetEDocGuestDocList").getLength() == 0)
			throw new IllegalArgumentException("unknown method");
		String ref = value(request, "CompanyRef") + "/" + value(request, "UserRef");
		String error = "Unknown reference", user = null;
		StringBuilder docs = new StringBuilder();
		for (String[] row : rows) {
			if (row[0].equals("master")) {
				if (!row[1].equals(value(request, "MasterPassword")))
					return response("Invalid master password", "");
			} else if (row[0].equals("user")) {
				user = row[1];
				if (user.equals(ref))
					error = row[2].equals(value(request, "UserKey")) ? "" : "Invalid PIN";
			} else if (user.equals(ref) && error.isEmpty()) {
				docs.append("<Docs>");
				for (int i = 0; i < FIELDS.length; i++)
					docs.append('<').append(FIELDS[i]).append('>').append(escape(row[i])).append("</").append(FIELDS[i]).append('>');
				docs.append("</Docs>");
			}
		}
		return response(error, docs.toString());
	}

	static String response(String error, String docs) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body>"
				+ "<GetEDocGuestDocListResponse xmlns=\"http://docservice.example/\"><GetEDocGuestDocListResult>"
				+ "<xs:schema id=\"Results\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"/>"
				+ "<diffgr:diffgram xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\"><Results xmlns=\"\">"
				+ "<Status><errmsg>" + escape(error) + "</errmsg></Status>" + docs
				+ "</Results></diffgr:diffgram></GetEDocGuestDocListResult></GetEDocGuestDocListResponse>"
				+ "</soap:Body></soap:Envelope>";
	}

	static String value(Document request, String name) {
		Node node = request.getElementsByTagNameNS("*", name).item(0);
		return node == null ? "" : node.getTextContent();
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static void reply(HttpExchange exchange, int status, String xml) throws java.io.IOException {
		byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/soap+xml; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
