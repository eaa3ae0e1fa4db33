/*
 * Starts two loopback HTTP servers: one serves three linked pages from PAGES, and the other
 * answers 404 to everything while counting its hits. These check that crawls stay on the home
 * domain and within their page limit. The other tests run readweb programs in their own JVMs
 * against pages and a key file written under the temporary folder, or against the shared local
 * search server.
 */
package edu.cmu.cs.readweb;

import static jgd.JobRunner.read;
import static jgd.JobRunner.run;
import static jgd.JobRunner.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import edu.cmu.cs.readweb.util.CacheDir;
import edu.cmu.cs.readweb.util.Crawler;
import edu.cmu.cs.readweb.util.Crawler2;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import jgd.JobRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each readweb program as its users run it: http pages from a loopback server, web search over a
 * folder of pages with a key of the test's own in lib/key.txt.
 */
public class ReadwebJobsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static HttpServer site, elsewhere;
	private static String home;
	private static final Map PAGES = new HashMap();
	/**
	 * Any crawl that follows the home page's absolute link to the other server raises this count;
	 * the crawl test needs it to stay at 0.
	 */
	private static int elsewhereHits = 0;

	@BeforeClass
	public static void startSites() throws Exception {
		elsewhere = serve(new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				elsewhereHits++;
				reply(ex, 404, "");
			}
		});
		site = serve(new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				// Only paths listed in PAGES get a 200; every other path gets a 404 with an empty
				// body.
				String page = (String) PAGES.get(ex.getRequestURI().getPath());
				reply(ex, page == null ? 404 : 200, page == null ? "" : page);
			}
		});
		home = "http://127.0.0.1:" + site.getAddress().getPort() + "/";
		// The home page links to one page in a subfolder, one page beside it, and one page on the
		// other server.
		PAGES.put("/", "<html><head><title>Home</title></head><body>Welcome home. <a href=\"a/one.html\">one</a> "
				+ "<a href=\"two.html\">two</a> <a href=\"http://127.0.0.1:" + elsewhere.getAddress().getPort() + "/x.html\">out</a></body></html>");
		// "../two.html" resolves to the same /two.html that home links to, so the site has three
		// distinct pages.
		PAGES.put("/a/one.html", "<html><head><title>Page one</title></head><body>One text. <a href=\"../two.html\">two</a></body></html>");
		PAGES.put("/two.html", "<html><head><title>Page two</title></head><body>Two text.</body></html>");
	}

	@AfterClass
	public static void stopSites() {
		site.stop(0);
		elsewhere.stop(0);
	}

	private static HttpServer serve(HttpHandler handler) throws IOException {
		// Port 0 lets the system pick a free port, and binding to loopback keeps the server local.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", handler);
		server.start();
		return server;
	}

	private static void reply(HttpExchange ex, int status, String body) throws IOException {
		byte[] b = body.getBytes("UTF-8");
		// A length of -1 tells HttpServer that no body follows; 0 would mean a chunked body
		// instead.
		ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
		OutputStream os = ex.getResponseBody();
		os.write(b);
		os.close();
	}

	private String file(String name) throws Exception {
		return read(new File(tmp.getRoot(), name));
	}

	@Test
	public void crawlDomainKeepsToItsDomainAndPageLimit() throws Exception {
		run(tmp.getRoot(), "edu.cmu.cs.readweb.CrawlDomain", home, home, "cache", "10");
		// The cached file begins with the URL line, and the page follows it, so the substring
		// strips that line before comparing.
		assertEquals(PAGES.get("/two.html"), file("cache/" + CacheDir.getCacheFileName(home + "two.html", "").substring(1)).substring((home + "two.html\n").length()));
		// The home domain's folder holds the three pages and nothing fetched from the other
		// server.
		assertEquals(3, new File(tmp.getRoot(), "cache/" + Crawler2.convertLegalUrlName(home)).list().length);
		assertEquals(0, elsewhereHits);

		File limited = tmp.newFolder("limited");
		Crawler2.CrawlDomain(home, home, limited.getPath(), 2);
		// With a limit of 2, only two of the three pages are saved.
		assertEquals(2, new File(limited, Crawler2.convertLegalUrlName(home)).list().length);

		File fromFile = tmp.newFolder("fromFile");
		Crawler.CrawlDomain(home + "a/one.html", home, fromFile.getPath(), 10);
		// Starting from one.html, only two.html is linked, so two pages are saved and home is not
		// reached.
		assertEquals(2, new File(fromFile, Crawler.convertLegalUrlName(home)).list().length);

		String out = run(tmp.getRoot(), "edu.cmu.cs.readweb.CrawlDomain", home.substring("http://".length()), home, "nohttp", "5");
		// Equal first and last positions mean the exception is printed at most once, and the next
		// line checks that it is printed at all.
		assertEquals(out.indexOf("MalformedURLException"), out.lastIndexOf("MalformedURLException"));
		assertTrue(out.contains("MalformedURLException"));
	}

	@Test
	public void getPageFromUrlReadsTheWebOrTheCache() throws Exception {
		run(tmp.getRoot(), "edu.cmu.cs.readweb.GetPageFromURL", "-url", home + "two.html", "-saveAs", "two.html", "-dir", "cache");
		assertEquals(PAGES.get("/two.html"), file("two.html"));
		// Writing straight into the cache file under the name CacheDir gives this URL makes the
		// second run return that text instead of fetching the page.
		write(new File(CacheDir.getCacheFileName(home + "two.html", new File(tmp.getRoot(), "cache").getPath())), "cached copy");
		run(tmp.getRoot(), "edu.cmu.cs.readweb.GetPageFromURL", "-url", home + "two.html", "-saveAs", "two.html", "-dir", "cache");
		assertEquals("cached copy\n", file("two.html"));
	}

	@Test
	public void getPageTextPrintsTitleAndSavesText() throws Exception {
		String out = run(tmp.getRoot(), "edu.cmu.cs.readweb.GetPageTextFromURL", "-url", home + "a/one.html", "-saveAs", "one.txt", "-dir", "cache");
		// Only the title is printed; the saved text is the title line followed by the body text
		// with its tags removed, link text included.
		assertEquals("Page one\n", out);
		assertEquals("Page one\nOne text. two", file("one.txt"));
	}

	@Test
	public void getPageLinksSavesLinkTags() throws Exception {
		run(tmp.getRoot(), "edu.cmu.cs.readweb.GetPageLinksFromURL", "-url", home, "-saveAs", "links.txt", "-dir", "cache");
		// The anchors are saved in page order; the third, absolute link may follow after these
		// two.
		assertTrue(file("links.txt"), file("links.txt").startsWith("<a href=\"a/one.html\">one</a><a href=\"two.html\">two</a>"));
	}

	/** Twelve pages of www.cmu.edu with "born", one of other.org, and the user's key. */
	private void writePagesAndKey() throws Exception {
		for (int i = 1; i <= 12; i++)
			write(new File(tmp.getRoot(), "pages/www.cmu.edu/p" + i + ".html"), "<html><head><title>Person " + i
					+ "</title></head><body>Person " + i + " was born in China. <a href=\"http://example.com/" + i + "\">more</a></body></html>");
		write(new File(tmp.getRoot(), "pages/other.org/mao.txt"), "Mao was born in Shaoshan.");
		// Without this file, the search programs stop before writing anything, as the no-key test
		// shows.
		write(new File(tmp.getRoot(), "lib/key.txt"), "my own key\n");
	}

	@Test
	public void getUrlsFromQueryPagesThroughTheResults() throws Exception {
		writePagesAndKey();
		run(tmp.getRoot(), "edu.cmu.cs.readweb.GetURLsFromQuery", "-query", "born", "-num", "30");
		String urls = file("LINKs/webs/born-webURL.txt");
		// Since -num 30 is more than the 13 matching pages, every page is listed, one URL per
		// line.
		assertEquals(13, urls.split("\n").length);
		assertTrue(urls, urls.contains(new File(tmp.getRoot(), "pages/other.org/mao.txt").toURI().toURL() + "\n"));
	}

	@Test
	public void getUrlsFromTwoQueries() throws Exception {
		writePagesAndKey();
		// Only mao.txt holds the second query's word. The output name joins a query's words with
		// "_" and the two queries with "-".
		run(tmp.getRoot(), "edu.cmu.cs.readweb.GetURLsFromTwoQueries", "-query1", "was born", "-query2", "Shaoshan", "-num", "10", "-exactMatch");
		assertEquals(new File(tmp.getRoot(), "pages/other.org/mao.txt").toURI().toURL() + "\n", file("LINKs/webs/was_born-Shaoshan-webURL.txt"));
	}

	@Test
	public void webSearchWithoutKeyStops() throws Exception {
		writePagesAndKey();
		new File(tmp.getRoot(), "lib/key.txt").delete();
		String out = run(tmp.getRoot(), "edu.cmu.cs.readweb.GetURLsFromQuery", "-query", "born", "-num", "30");
		assertTrue(out, out.contains("please give a key in lib/key.txt"));
		assertFalse(new File(tmp.getRoot(), "LINKs/webs/born-webURL.txt").exists());
	}

	@Test
	public void witExamplesSaveAndPrintThePages() throws Exception {
		writePagesAndKey();
		String out = run(tmp.getRoot(), "WITExample1");
		assertTrue(out, out.contains("Person 7 was born in China. more"));
		assertTrue(out, out.contains("<a href=\"http://example.com/7\">more</a>"));
		// One file is saved for each of the 13 pages.
		assertEquals(13, new File(tmp.getRoot(), "docs").list().length);
		out = run(tmp.getRoot(), "WITExample2");
		assertTrue(out, out.contains("Person 12 was born in China."));
		assertFalse(out, out.contains("Shaoshan"));
	}

	@Test
	public void getFilesFromQueryKeepsFilesUnderTheSearchFolder() throws Exception {
		File docs = JobRunner.desktop();
		// notes.txt also contains "research", but only files under the sub folder given as
		// -searchDir are kept.
		run(tmp.getRoot(), "edu.cmu.cs.readweb.GetFilesFromQuery", "-query", "research", "-num", "10", "-searchDir", new File(docs, "sub").getPath());
		assertEquals(new File(docs, "sub/deep.txt").getPath() + "\n", file("LINKs/files/research-fileURL.txt"));
	}
}
