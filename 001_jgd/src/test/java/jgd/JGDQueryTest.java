/*
 * Runs JGDQuery against the local search server that JobRunner.desktop starts over four files
 * containing "research". The first test runs the jgd.test.JGDTest program in a JVM of its own; the
 * rest run in process and check the request URL, result parsing, the stream filter and the two
 * error paths.
 */
package jgd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.prefs.Preferences;

import jgd.jaxb.Results;
import jgd.jaxb.ResultsType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JGDQueryTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void jgdTestPrintsUrlXmlCountAndResults() throws Exception {
		File docs = JobRunner.desktop();
		String out = JobRunner.run(tmp.getRoot(), "jgd.test.JGDTest", "research");
		// The program prints the request URL, and that URL points at the loopback server.
		assertTrue(out, out.contains("url:http://127.0.0.1:"));
		assertTrue(out, out.contains("q=research&format=xml&num=25&start=0"));
		// All four files contain "research", so the raw XML reports a count of 4.
		assertTrue(out, out.contains("<results count=\"4\">"));
		assertTrue(out, out.contains("Results:4"));
		assertTrue(out, out.contains("mail.eml: \n" + new File(docs, "mail.eml").getPath()));
		assertTrue(out, out.contains("We meet about research results."));
	}

	@Test
	public void queryWithRelevanceSortAndFilesOnly() throws Exception {
		File docs = JobRunner.desktop();
		JGDQuery q = new JGDQuery("research");
		q.setNum(new Integer(1));
		q.setStart(new Integer(0));
		q.setSortedByRelevance();
		q.setFilterByFiles();
		// The parameters appear in the order getURL appends them: num, start, sort, then type.
		assertTrue(q.getURL(), q.getURL().endsWith("?q=research&format=xml&num=1&start=0&sort=relevance&type=file"));
		Results r = q.execute();
		// Only the two file-category documents, notes.txt and sub/deep.txt, match. count reports
		// both, while num=1 limits the list to one entry.
		assertEquals(2, r.getCount());
		assertEquals(1, r.getResult().size());
		ResultsType.ResultType first = (ResultsType.ResultType) r.getResult().get(0);
		assertEquals("file", first.getCategory());
		assertEquals(new File(docs, "notes.txt").getPath(), first.getUrl());

		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		q.writeLastResultInXML(xml);
		assertTrue(xml.toString("UTF-8"), xml.toString("UTF-8").contains("<title>notes.txt</title>"));
	}

	@Test
	public void filterSeesAndChangesTheStreamBeforeParsing() throws Exception {
		JobRunner.desktop();
		JGDQuery q = new JGDQuery("svd");
		q.setFilter(new JGDXMLFilter() {
			public InputStream getFilteredStream(InputStream is) throws IOException {
				// The filter reads the whole response and rewrites one title before the
				// unmarshaller sees any bytes.
				String xml = new String(is.readAllBytes(), "UTF-8");
				return new ByteArrayInputStream(xml.replace("notes.txt</title>", "changed</title>").getBytes("UTF-8"));
			}
		});
		Results r = q.execute();
		// Only notes.txt contains "svd", so the single result carries the rewritten title.
		assertEquals("changed", ((ResultsType.ResultType) r.getResult().get(0)).getTitle());
	}

	@Test
	public void noServerListeningGivesJGDError() throws Exception {
		// freePort closes its probe socket before returning, so nothing listens on this port. The
		// connection fails, and the IOException comes back wrapped in a JGDError.
		Configuration.setDesktopURL("http://127.0.0.1:" + JobRunner.freePort() + "/search?q={0}&format=xml");
		try {
			new JGDQuery("research").execute();
			fail("no error");
		} catch (JGDError e) {
			assertTrue(e.getCause() instanceof IOException);
		} finally {
			// Undoes the override so that later tests do not query the port that has no server.
			Configuration.setDesktopURL(null);
		}
	}

	@Test
	public void absentRegistryKeyGivesJGDError() throws Exception {
		JobRunner.desktop();
		Preferences api = Preferences.userRoot().node("Software/Google/Google Desktop/API");
		String url = api.get("search_url", null);
		// The preferences node that holds search_url is removed, so the JGDQuery constructor fails
		// while reading the configuration, before any request is made.
		api.removeNode();
		try {
			new JGDQuery("research");
			fail("no error");
		} catch (JGDError e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Registry key not found"));
		} finally {
			// Restores the saved URL so that the other tests find the server again.
			Preferences.userRoot().node("Software/Google/Google Desktop/API").put("search_url", url);
			Preferences.userRoot().flush();
			Configuration.setDesktopURL(null);
		}
	}
}
