/*
 * Checks the word bag DorriVo, which is also a Map: how text is split into counted tokens,
 * merging, filtering and smoothing of counts, and round trips through files.
 */
package dorrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DorriVoTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void appendTokenisesLowercasesAndDropsStopWordsShortAndNonAsciiTokens() {
		DorriVo bag = new DorriVo();
		// The counted tokens are svd 2, matrix 2, and 1000, r2, d2 and free once each, which adds
		// up to 8. The comma in "1,000" is dropped, "R2-D2" and "café-free" are split at the
		// hyphens, and the one-letter "x" and the non-ASCII "café" are not kept.
		bag.append("&amp; The SVD (of a Matrix) isn't caf\u00e9-free: SVD, matrix; x 1,000 R2-D2.");
		assertEquals(2, bag.GetWordFreq("svd"));
		assertEquals(2, bag.GetWordFreq("matrix"));
		assertEquals(1, bag.GetWordFreq("1000"));
		assertEquals(1, bag.GetWordFreq("r2"));
		assertEquals(1, bag.GetWordFreq("free"));
		assertFalse(bag.containsKey("the"));
		assertFalse(bag.containsKey("of"));
		assertFalse(bag.containsKey("x"));
		assertFalse(bag.containsKey("caf\u00e9"));
		assertEquals(1, bag.GetWordFreq("d2"));
		assertEquals(8, bag.ComSumOfFrequency());
	}

	@Test
	public void mergeAddsCountsAndSums() {
		DorriVo a = new DorriVo("alpha alpha beta");
		DorriVo b = new DorriVo("alpha gamma");
		a.merge(b);
		assertEquals(3, a.GetWordFreq("alpha"));
		assertEquals(1, a.GetWordFreq("gamma"));
		// The totals add up: 2 alpha plus 1 beta from a, and 1 alpha plus 1 gamma from b, gives 5.
		assertEquals(5, a.sumOfFrequency());
		DorriVo appended = new DorriVo();
		appended.append("alpha beta");
		appended.merge(b);
		// A bag filled by append has its total added too, 2 plus b's 2, so merge sums the totals
		// whatever way each bag was filled.
		assertEquals(4, appended.sumOfFrequency());
	}

	@Test
	public void writeToFileThenReadFromFileGivesTheSameBag() throws Exception {
		DorriVo bag = new DorriVo("alpha alpha beta");
		String name = new File(tmp.getRoot(), "bag").getPath();
		bag.writeToFile(name);
		DorriVo back = new DorriVo();
		// writeToFile appends ".txt" to the name it is given, so the file is read back under that
		// longer name.
		back.readFromFile(name + ".txt");
		assertEquals(bag, back);
		assertEquals(3, back.sumOfFrequency());
	}

	@Test
	public void readFromFileListCountsOnePerLine() throws Exception {
		File list = tmp.newFile("list.txt");
		Files.write(list.toPath(), "http://a/\nhttp://b/\nhttp://a/\n".getBytes("UTF-8"));
		DorriVo bag = new DorriVo();
		bag.readFromFileList(list.getPath());
		assertEquals(2, bag.GetWordFreq("http://a/"));
		assertEquals(1, bag.GetWordFreq("http://b/"));
		assertEquals(3, bag.sumOfFrequency());
	}

	@Test
	public void featureSelectionRemovesRareWordsFromBagAndTotal() {
		DorriVo bag = new DorriVo("alpha alpha beta gamma");
		// With a threshold of 2, only alpha (count 2) survives, so both the size and the total
		// fall; beta and gamma, seen once each, no longer count in the total.
		bag.FeatureSelection(2);
		assertEquals(1, bag.size());
		assertEquals(2, bag.sumOfFrequency());
		DorriVo appended = new DorriVo();
		appended.append("alpha alpha beta gamma");
		appended.FeatureSelection(2);
		assertEquals(2, appended.sumOfFrequency());
	}

	@Test
	public void stringConstructorDropsStopWordsBeforeAnyNoArgBag() throws Exception {
		URL classes = DorriVo.class.getProtectionDomain().getCodeSource().getLocation();
		// A class loader with no parent loads DorriVo again from the compiled classes, so its
		// static state starts fresh. That makes this bag the first DorriVo built in that class,
		// created through the String constructor.
		Class fresh = new URLClassLoader(new URL[] { classes }, null).loadClass("dorrivo.DorriVo");
		Map bag = (Map) fresh.getConstructor(new Class[] { String.class }).newInstance(new Object[] { "the alpha" });
		assertFalse(bag.containsKey("the"));
		assertTrue(bag.containsKey("alpha"));
	}

	@Test
	public void getProbSmoothsByAddingOne() {
		DorriVo bag = new DorriVo("alpha alpha beta gamma delta");
		// With 5 words counted and a second argument of 5, alpha's count of 2 gives (2+1)/(5+5) =
		// 0.3. An unseen word gives (0+1)/10.
		assertEquals(3.0 / 10, bag.getProb("alpha", 5), 1e-9);
		assertEquals(1.0 / 10, bag.getProb("unseen", 5), 1e-9);
	}
}
