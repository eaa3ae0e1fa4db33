/*
 * Stand-in for Google Desktop, the local desktop search server, which is not on these machines.
 * It serves searches over the files of one folder on loopback, and registers its search URL where
 * jgd.Configuration looks for it: HKEY_CURRENT_USER\Software\Google\Google Desktop\API, value
 * search_url, in the preferences the registry stand-in (com.ice.jni.registry) reads.
 *
 * Start: java -cp "target/classes:target/lib/*" com.google.desktop.GoogleDesktop <folder> [port]
 *
 * Answers /search?q=...&num=N&start=S[&sort=relevance][&type=file]&format=xml with the results
 * document that jgd.jaxb reads. A .eml file is an "email" result, a .htm/.html file a "web"
 * result, any other a "file" result. Newest file first, or most occurrences first with
 * sort=relevance.
 */
package com.google.desktop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.prefs.Preferences;

/**
 * Answers each search by reading anew every file under the one folder given at start, keeping no
 * index between requests, whereas Google Desktop itself answers from an index it builds ahead of
 * time over the user's own files, mail and browsing history.
 */
public class GoogleDesktop implements HttpHandler {

	private final File folder;

	public GoogleDesktop(File folder) {
		this.folder = folder;
	}

	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.err.println("Usage: java " + GoogleDesktop.class.getName() + " <folder> [port]");
			System.exit(1);
		}
		File folder = new File(args[0]).getAbsoluteFile();
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 4664;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/search", new GoogleDesktop(folder));
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/search?q=";
		Preferences api = Preferences.userRoot().node("Software/Google/Google Desktop/API");
		api.put("search_url", url);
		api.flush();
		System.out.println("Google Desktop stand-in: searching " + folder + " at " + url);
	}

	public void handle(HttpExchange exchange) throws IOException {
		Map params = new HashMap();
		String query = exchange.getRequestURI().getRawQuery();
		String[] pairs = query == null ? new String[0] : query.split("&");
		for (int i = 0; i < pairs.length; i++) {
			int eq = pairs[i].indexOf('=');
			if (eq > 0)
				params.put(pairs[i].substring(0, eq), URLDecoder.decode(pairs[i].substring(eq + 1), "UTF-8"));
		}
		byte[] body;
		int status = 200;
		try {
			body = answer(params).getBytes(StandardCharsets.UTF_8);
		} catch (RuntimeException e) {
			status = 400;
			body = e.toString().getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream os = exchange.getResponseBody();
		os.write(body);
		os.close();
	}

	String answer(Map params) throws IOException {
		String q = params.containsKey("q") ? (String) params.get("q") : "";
		int num = params.containsKey("num") ? Integer.parseInt((String) params.get("num")) : 10;
		int start = params.containsKey("start") ? Integer.parseInt((String) params.get("start")) : 0;
		final boolean relevance = "relevance".equals(params.get("sort"));
		boolean filesOnly = "file".equals(params.get("type"));

		List hits = new ArrayList();
		List all = FolderSearch.search(folder, q, null);
		for (int i = 0; i < all.size(); i++) {
			FolderSearch.Hit hit = (FolderSearch.Hit) all.get(i);
			if (!filesOnly || "file".equals(category(hit.file)))
				hits.add(hit);
		}
		Collections.sort(hits, new Comparator() {
			public int compare(Object a, Object b) {
				FolderSearch.Hit x = (FolderSearch.Hit) a;
				FolderSearch.Hit y = (FolderSearch.Hit) b;
				if (relevance && x.occurrences != y.occurrences)
					return y.occurrences - x.occurrences;
				return Long.compare(y.file.lastModified(), x.file.lastModified());
			}
		});
		StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		xml.append("<results count=\"" + hits.size() + "\">\n");
		for (int i = start; i < hits.size() && i < start + num; i++) {
			FolderSearch.Hit hit = (FolderSearch.Hit) hits.get(i);
			xml.append("<result>");
			xml.append("<category>" + category(hit.file) + "</category>");
			xml.append("<url>" + escape(hit.file.getPath()) + "</url>");
			xml.append("<title>" + escape(hit.file.getName()) + "</title>");
			xml.append("<snippet>" + escape(hit.snippet()) + "</snippet>");
			xml.append("</result>\n");
		}
		return xml.append("</results>\n").toString();
	}

	static String category(File f) {
		if (f.getName().toLowerCase().endsWith(".eml")) return "email";
		return FolderSearch.isPage(f) ? "web" : "file";
	}

	static String escape(String s) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '&') sb.append("&amp;");
			else if (c == '<') sb.append("&lt;");
			else if (c == '>') sb.append("&gt;");
			else if (c < 0x20 && c != '\t' && c != '\n' && c != '\r') sb.append(' ');
			else sb.append(c);
		}
		return sb.toString();
	}
}
