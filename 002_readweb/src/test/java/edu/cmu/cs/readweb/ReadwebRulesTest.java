/*
 * Pins down by example the readweb rules for turning URLs into cache file names and domains, for
 * finding strings, words and spans by character position in a text, and for web search counts. The
 * text tests work on an inline string first and then on a page written to a temporary file and
 * named by its file: URL. The search test writes thirteen small pages and points the
 * google.search.pages system property at them, so GWS searches that folder. The property is
 * cleared afterwards.
 */
package edu.cmu.cs.readweb;

import static jgd.JobRunner.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.cmu.cs.readweb.text.DocumentItem;
import edu.cmu.cs.readweb.text.PatternItem;
import edu.cmu.cs.readweb.text.SpanItem;
import edu.cmu.cs.readweb.util.CacheDir;
import edu.cmu.cs.readweb.util.GWS;
import edu.cmu.cs.readweb.util.Html;

import java.io.File;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReadwebRulesTest {

	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards, so pages from one test never
	 * reach another.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void cacheFileNamesAndDomains() {
		assertEquals("http://www.cmu.edu/", CacheDir.getDomain("http://www.cmu.edu/a/b.html"));
		assertEquals("http://www.cmu.edu", CacheDir.getDomain("http://www.cmu.edu"));
		// The expected names show ':' becoming '_', '/' becoming '^', '?' becoming '&', '*' and
		// spaces dropped, and '<', '>' and '|' becoming '_'.
		assertEquals("http_^^www.cmu.edu^a^b.html&q=1&&x_y_z", Html.convertLegalUrlName("http://www.cmu.edu/a/b.html?q=1*&x<y>z"));
		assertEquals("ab_c", Html.convertLegalUrlName("a b|c"));
		// The cache path is the folder, then the converted domain, then the converted full URL.
		assertEquals("cache/http_^^www.cmu.edu^/http_^^www.cmu.edu^a^b.html", CacheDir.getCacheFileName("http://www.cmu.edu/a/b.html", "cache"));
	}

	@Test
	public void stringAndSpanSearchInADocument() {
		DocumentItem doc = new DocumentItem("id", "Mozart was born in Salzburg in 1756.", "");
		assertEquals(7, doc.searchString("was born in", 0));
		// In this text "in" sits at 16 and 28. From 19 with direction 1 only the later one, at 28,
		// is expected.
		assertEquals(28, doc.searchStringInRange("in", 19, 20, 1));
		assertEquals(-1, doc.searchStringInRange("Mozart", 19, 20, 1));
		assertEquals(-1, doc.searchStringInRange("born", 19, 20, 2));
		// With direction 0 the search is expected to look back from 11, so it finds "Mozart" at 0.
		assertEquals(0, doc.searchStringInRange("Mozart", 11, 20, 0));
		assertEquals(19, doc.searchStringInRange("Salzburg", 18, 20, 1));
		assertEquals("Mozart", doc.getWord(7, 0));
		assertEquals("Salzburg", doc.getWord(19, 1));
		SpanItem right = doc.getSpan(19, 1);
		assertEquals("Salzburg", right.getSpanString());
		assertEquals(19, right.getSpanItemLocation());
		// The end position is inclusive: 19 + 8 - 1 = 26.
		assertEquals(26, right.getEndPos());
		assertEquals("Mozart", doc.getSpan(7, 0).getSpanString());
	}

	@Test
	public void spanAndPatternPositionsInAPage() throws Exception {
		File page = new File(tmp.getRoot(), "mozart.txt");
		write(page, "Mozart was born in Salzburg.");
		String id = page.toURI().toURL().toString();
		SpanItem span = new SpanItem("born", id);
		assertEquals(11, span.getSpanItemLocation());
		assertEquals(14, span.getEndPos());
		assertEquals("was", span.getFrontWordOfSpan());
		assertEquals("in", span.getBackWordOfSpan());
		// "Mozart" spans 0 to 5 and "Salzburg" spans 19 to 26, so the text between them is
		// characters 6 to 18.
		PatternItem pattern = new PatternItem(id, "Mozart", 0, "Salzburg", 19);
		assertEquals(5, pattern.getEndPosL());
		assertEquals(26, pattern.getEndPosR());
		assertEquals(" was born in ", pattern.getStringBettwenSpans());

		DocumentItem doc = new DocumentItem(id);
		span = new SpanItem("born in", id, 11);
		SpanItem left = doc.getSpan(11, 0);
		// "born in" ends at 17, so the right-hand span is asked for from 18, the space. The word
		// found there keeps the trailing period from the page text.
		SpanItem right = doc.getSpan(span.getEndPos() + 1, 1);
		assertEquals("was", left.getSpanString());
		assertEquals(7, left.getSpanItemLocation());
		assertEquals("Salzburg.", right.getSpanString());
		assertEquals(19, right.getSpanItemLocation());
		pattern = new PatternItem(id, left.getSpanString(), left.getSpanItemLocation(), right.getSpanString(), right.getSpanItemLocation());
		// "was" ends at 9, so the text between runs from 10 to 18.
		assertEquals(" born in ", pattern.getStringBettwenSpans());
	}

	/** Twelve pages of www.cmu.edu saying "was born in", one of other.org with the words apart. */
	private void pages() throws Exception {
		for (int i = 1; i <= 12; i++)
			write(new File(tmp.getRoot(), "www.cmu.edu/p" + i + ".html"), "<title>P" + i + "</title>He was born in China.");
		write(new File(tmp.getRoot(), "other.org/apart.txt"), "In China she was, they say, born.");
		// GoogleSearch reads this property to find the folder of pages it searches.
		System.setProperty("google.search.pages", tmp.getRoot().getPath());
	}

	@Test
	public void webSearchPagesExactMatchAndSite() throws Exception {
		pages();
		try {
			// Both words occur in all thirteen pages, case-insensitively and in any order.
			assertEquals(13, GWS.getPageURLs("born China", 30, 0, false, false, "key").size());
			// Starting at result 10 leaves 3 of the 13 hits.
			assertEquals(3, GWS.getPageURLs("born China", 30, 10, false, false, "key").size());
			Vector exact = GWS.getPageURLs("was born in", 30, 0, false, true, "key");
			// With the fifth argument true, only the twelve pages holding "was born in" as written
			// are expected.
			assertEquals(12, exact.size());
			assertTrue(((String) exact.get(0)).startsWith("file:/"));
			assertEquals(1, GWS.getPageURLs("born site:other.org", 10, 0, false, false, "key").size());
			// The page on other.org has the words but not the exact phrase, so nothing is found.
			assertEquals(0, GWS.getPageURLs("was born site:other.org", 10, 0, false, true, "key").size());
			assertEquals(13, GWS.getHitCounts("China born", "key"));
		} finally {
			// Cleared in finally so a failing assertion does not leave the folder set for later
			// tests.
			System.clearProperty("google.search.pages");
		}
	}
}
