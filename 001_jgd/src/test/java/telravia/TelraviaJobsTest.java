/*
 * Runs each telravia program in its own JVM through JobRunner.run, inside a fresh temporary
 * folder. Vocabulary and query files are written into that folder first, and the files each
 * program writes there are then compared with expected text. setUp starts the shared search server
 * and records the absolute paths that should appear in the URL lists.
 */
package telravia;

import static jgd.JobRunner.read;
import static jgd.JobRunner.run;
import static jgd.JobRunner.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import jgd.JobRunner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each program against the desktop search stand-in, whose four files all hold "research":
 * notes.txt and sub/deep.txt ("file"), mail.eml ("email") and page.html ("web"). Their snippets
 * hold "research" six times and "svd" once.
 */
public class TelraviaJobsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File dir;
	private String notes, deep, mail, page;

	@Before
	public void setUp() throws Exception {
		File docs = JobRunner.desktop();
		dir = tmp.getRoot();
		notes = new File(docs, "notes.txt").getPath();
		deep = new File(docs, "sub/deep.txt").getPath();
		mail = new File(docs, "mail.eml").getPath();
		page = new File(docs, "page.html").getPath();
	}

	private String file(String name) throws Exception {
		return read(new File(dir, name));
	}

	private boolean exists(String name) {
		return new File(dir, name).exists();
	}

	@Test
	public void mainPrintsCategoryTitleSnippet() throws Exception {
		// Of the four files, only mail.eml contains "meeting". The program prints the category,
		// then the title, then the snippet on its own line.
		String out = run(dir, "telravia.Main", "research", "meeting");
		assertTrue(out, out.contains("Results:1"));
		assertTrue(out, out.contains("category: email\nmail.eml: \nSubject: research meeting We meet about research results."));
	}

	@Test
	public void main2WritesSnippetVectorAndUrlLists() throws Exception {
		write(new File(dir, "vocabulary.txt"), "research\nsvd\nzebra\n");
		run(dir, "telravia.Main2", "research");
		// The vector follows the vocabulary order: research appears six times in the snippets, svd
		// once and zebra never.
		assertEquals("6 1 0", file("research-snippet.txt"));
		// Both file-category documents, notes.txt and sub/deep.txt, are listed.
		assertEquals(2, file("research-fileURL.txt").split("\n").length);
		assertTrue(file("research-fileURL.txt").contains(deep + "\n"));
		assertEquals(mail + "\n", file("research-emailURL.txt"));
		assertEquals(page + "\n", file("research-webURL.txt"));
	}

	@Test
	public void main3WritesIntoFolders() throws Exception {
		write(new File(dir, "vocabulary.txt"), "svd\nresearch\n");
		run(dir, "telravia.Main3", "research");
		// The vocabulary is reversed here, so the counts are reversed too, giving 1 6.
		assertEquals("1 6", file("snippetVectors/research-snippet.txt"));
		assertTrue(file("files/research-fileURL.txt").contains(notes + "\n"));
		assertEquals(mail + "\n", file("emails/research-emailURL.txt"));
		assertEquals(page + "\n", file("webs/research-webURL.txt"));
	}

	@Test
	public void combinedFeatureVectorFromTwoVocabularies() throws Exception {
		write(new File(dir, "BOFs/files/vocabulary.txt"), notes + "\n/nowhere\n");
		write(new File(dir, "BOFs/snippets/vocabulary.txt"), "research\nsvd\n");
		run(dir, "telravia.CreateCombinedFeatureBOFsFromQuery", "-query", "research", "-mix", "files+snippets");
		// The files part comes first: notes.txt is found (1) and /nowhere is not (0). Then the
		// snippet counts 6 and 1 follow, in the order given by -mix.
		assertEquals("1 0 6 1", file("BOFs/files+snippets/research-files+snippets.txt"));
		// The combined vocabulary is the two vocabularies joined in that same order.
		assertEquals(notes + "\n/nowhere\nresearch\nsvd\n", file("BOFs/files+snippets/vocabulary.txt"));
	}

	@Test
	public void fourVectorsAndUrlLists() throws Exception {
		write(new File(dir, "BOFs/snippets/vocabulary.txt"), "research\nsvd\n");
		write(new File(dir, "BOFs/files/vocabulary.txt"), deep + "\n" + notes + "\n/nowhere\n");
		write(new File(dir, "BOFs/emails/vocabulary.txt"), mail + "\n");
		write(new File(dir, "BOFs/webs/vocabulary.txt"), "/nowhere\n" + page + "\n");
		// The LINKs folder is made before the run; the URL lists are written into its category
		// subfolders.
		new File(dir, "LINKs").mkdir();
		run(dir, "telravia.CreateFourBOFsFromQuery", "-query", "research", "-num", "25");
		assertEquals("6 1", file("BOFs/snippets/research-snippet.txt"));
		// Each entry of the files vocabulary scores 1 if that path is among the results and 0 if
		// not: deep 1, notes 1, /nowhere 0.
		assertEquals("1 1 0", file("BOFs/files/research-file.txt"));
		assertEquals("1", file("BOFs/emails/research-email.txt"));
		assertEquals("0 1", file("BOFs/webs/research-web.txt"));
		assertEquals(2, file("LINKs/files/research-fileURL.txt").split("\n").length);
		assertEquals(mail + "\n", file("LINKs/emails/research-emailURL.txt"));
		assertEquals(page + "\n", file("LINKs/webs/research-webURL.txt"));
	}

	@Test
	public void linksPerCategoryForEachQueryLine() throws Exception {
		write(new File(dir, "queries.txt"), "research\nsvd\n");
		run(dir, "telravia.CreateLINKsFromQueryfile", "-queryfile", "queries.txt", "-num", "10");
		assertEquals(notes + "\n", file("LINKs/files/svd-fileURL.txt"));
		assertEquals(2, file("LINKs/files/research-fileURL.txt").split("\n").length);
		assertEquals(mail + "\n", file("LINKs/emails/research-emailURL.txt"));
		assertEquals(page + "\n", file("LINKs/webs/research-webURL.txt"));
		// svd occurs only in notes.txt, so no email list is written for that query.
		assertFalse(exists("LINKs/emails/svd-emailURL.txt"));
	}

	@Test
	public void linksVocabularyOfAFolder() throws Exception {
		write(new File(dir, "LINKs/files/a-fileURL.txt"), "/u2\n/u1\n");
		write(new File(dir, "LINKs/files/b-fileURL.txt"), "/u1\n/u3\n");
		run(dir, "telravia.CreateLINKsVocabularyFromLINKsDirectory", "LINKs/files/");
		// The vocabulary is the sorted union of the lines in every list, with /u1 kept once
		// although it appears in both.
		assertEquals("/u1\n/u2\n/u3\n", file("BOFs/files/vocabulary.txt"));
	}

	@Test
	public void urlVectorsOfAFolder() throws Exception {
		write(new File(dir, "LINKs/webs/a-webURL.txt"), "/u2\n/u1\n/u2\n");
		write(new File(dir, "LINKs/webs/b-webURL.txt"), "/u1\n/u3\n");
		run(dir, "telravia.CreateUrlVectors", "LINKs/webs");
		assertEquals("/u1\n/u2\n/u3\n", file("websvocabulary.txt"));
		// Each URL is counted over all files in the folder: /u1 once in each file, /u2 twice in a,
		// /u3 once in b.
		assertEquals("/u1 2\n/u2 2\n/u3 1\n", file("websvocabularyBag.txt"));
		// Each file's vector follows the sorted vocabulary /u1 /u2 /u3, so a gives 1 2 0.
		assertEquals("1 2 0", file("LINKs/webs-Vector/a-webURL.txt-vector.txt"));
		assertEquals("1 0 1", file("LINKs/webs-Vector/b-webURL.txt-vector.txt"));
	}

	@Test
	public void snippetVectorWithTitlesKeepsTheGivenVocabulary() throws Exception {
		write(new File(dir, "voc.txt"), "research\nsvd\ntxt\n");
		run(dir, "telravia.CreateSnippetBOFsFromQuery", "-query", "research", "-vocfile", "voc.txt");
		// The words in the titles are counted as well. "txt" comes only from the titles notes.txt
		// and deep.txt, so its count is 2.
		assertEquals("6 1 2", file("BOFs/snippets/research-snippet.txt"));
		assertEquals("research\nsvd\ntxt\n", file("BOFs/snippets/vocabulary.txt"));
	}

	@Test
	public void snippetVectorSecondVersion() throws Exception {
		write(new File(dir, "BOFs/snippets/vocabulary.txt"), "research\nsvd\ntxt\n");
		// The file named by -vocfile does not exist; the vocabulary is taken from
		// BOFs/snippets/vocabulary.txt. With -out, the results are printed.
		String out = run(dir, "telravia.CreateSnippetBOFsFromQuery2", "-query", "svd", "-out", "-vocfile", "ignored.txt");
		assertTrue(out, out.contains("Results:1"));
		// The single result is notes.txt: research twice in its snippet, svd once, and txt once
		// from its title.
		assertEquals("2 1 1", file("BOFs/snippets/svd-snippet.txt"));
	}

	@Test
	public void snippetVectorForEachQueryLine() throws Exception {
		write(new File(dir, "voc.txt"), "research\nsvd\ntxt\n");
		write(new File(dir, "queries.txt"), "research\nsvd\n");
		run(dir, "telravia.CreateSnippetBOFsFromQueryfile", "-queryfile", "queries.txt", "-vocfile", "voc.txt");
		assertEquals("6 1 2", file("BOFs/snippets/research-snippet.txt"));
		assertEquals("2 1 1", file("BOFs/snippets/svd-snippet.txt"));
	}

	@Test
	public void oneVectorForEachLineOfCommaSeparatedQueries() throws Exception {
		write(new File(dir, "voc.txt"), "research\nsvd\ntxt\neml\n");
		write(new File(dir, "queries.txt"), "svd,meeting\n");
		run(dir, "telravia.CreateSnippetBOFsFromQueryfile2", "-queryfile", "queries.txt", "-vocfile", "voc.txt", "-snippet", "1");
		// Both queries of the line feed one vector, named with the queries joined by "_". research
		// counts 2 from notes.txt plus 2 from mail.eml, and txt and eml come from the titles.
		assertEquals("4 1 1 1", file("BOFs/snippets/svd_meeting-snippet.txt"));
	}

	@Test
	public void sortedVocabularyOfAllResults() throws Exception {
		write(new File(dir, "queries.txt"), "svd\nmeeting\n");
		run(dir, "telravia.CreateVocabularyFromQueryfile", "-queryfile", "queries.txt", "-num", "10");
		// The vocabulary covers the titles and snippets of both queries' results, sorted and
		// without stemming, so meet and meeting both stay. Stop words such as the, of, a, about,
		// we and more are absent.
		assertEquals("eml\nmail\nmatrix\nmeet\nmeeting\nnotes\nresearch\nresults\nsubject\nsvd\ntxt\n", file("BOFs/myvocabulary.txt"));
	}
}
