/*
 * Command-line entry that reads a start page, a domain, a cache directory and a page limit, then
 * hands all four to Crawler2.CrawlDomain, which does the crawling.
 */
package edu.cmu.cs.readweb;

import edu.cmu.cs.readweb.util.Crawler2;

import java.util.Vector;

public class CrawlDomain {
	private static Vector vectorToSearch = new Vector();
	private static int SEARCH_LIMIT;

	private static int pageStreamCalled = 0;
	private static int pageAddesToSearch = 0;
	private static final String DISALLOW = "Disallow:";
	private static String cacheDir = "";

	public static void main(String args[]) {
		String inputURL = "http://www.biology.duke.edu/";
		String startDomain = "http://www.biology.duke.edu/";
		String pageDir = "";
		SEARCH_LIMIT = 1000000;
		String startURL = "";
		String strURL = "";
		String pageStream = "";

		int numberFound = 0;
		int numberSearched = 0;
		int errorCounter = 0;

		// With fewer than four arguments the usage text is printed and the process exits with
		// status 1, so the hard-coded defaults above never reach the crawler.
		if (args.length < 4)
			printUsageAndExit();
		else {
			inputURL = args[0];
			startDomain = args[1];
			cacheDir = args[2];
			// A non-numeric limit makes Integer.parseInt throw NumberFormatException, which is not
			// caught here.
			SEARCH_LIMIT = Integer.parseInt(args[3]);
		}

		Crawler2.CrawlDomain(inputURL, startDomain, cacheDir, SEARCH_LIMIT);

	}

	private static void printUsageAndExit() {

		System.err
				.println("Usage: java "
						+ CrawlDomain.class.getName()
						+ " <start_page> <domain_name> <cache_dir> <max_num_page_to_collect> ");
		System.exit(1);
	}

}
