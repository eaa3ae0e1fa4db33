/*
 * Collects URLs for a pair of queries: both query strings and the paging and flag options are read
 * from the command line, GWS.getPageURLsFromTwoQueries is called with them, and a non-empty result
 * is written to LINKs/webs/ under a name joining both queries.
 */
package edu.cmu.cs.readweb;

import edu.cmu.cs.readweb.util.GWS;
import edu.cmu.cs.readweb.util.Html;

import java.io.File;
import java.util.Vector;

public class GetURLsFromTwoQueries {

	public static void main(String[] args) {

		String queryString1 = "";
		String queryString2 = "";
		String queryString = "";
		String fileName = "";
		String linkDir = "LINKs/";
		String webDir = "webs/";
		String[] options = { "-query1", "-query2", "-num", "-startPoint",
				"-out", "-exactMatch" };
		Vector webVector = new Vector();

		int option = options.length + 1;
		int count = 0;
		int numOfResult = 500;
		int startPoint = 0;
		boolean printOut = false;
		boolean exactMatch = false;
		boolean writeVector = false;

		File ld = new File(linkDir);
		if (!ld.exists())
			ld.mkdir();
		ld = new File(linkDir + webDir);
		if (!ld.exists())
			ld.mkdir();

		// Options indexed below 4 (-query1, -query2, -num, -startPoint) consume the next word, and
		// words without a dash join the current query, so "-query1 was born -query2 China" gives
		// "was born" and "China".
		if (args.length >= 5) {
			for (int i = 0; i < args.length; i++) {
				for (int j = 0; j < options.length; j++) {
					if (args[i].startsWith("-")) {
						if (args[i].equals(options[j])) {
							option = j;
							if (option < 4)
								i++;
							break;
						}
					} else {
						break;
					}
				}
				switch (option) {
				case 0:
					queryString1 = queryString1 + args[i] + " ";
					break;
				case 1:
					queryString2 = queryString2 + args[i] + " ";
					break;
				case 2:
					numOfResult = Integer.parseInt(args[i]);
					break;
				case 3:
					startPoint = Integer.parseInt(args[i]);
					break;
				case 4:
					printOut = true;
					break;
				case 5:
					exactMatch = true;
					break;
				}
				// -exactMatch ends parsing; later arguments are ignored.
				if (option == 5)
					break;
			}
		} else {
			printUsageAndExit();
		}

		queryString1 = queryString1.trim();
		queryString2 = queryString2.trim();
		// The name is built from the trimmed queries, e.g. "was born" and "China" give
		// was_born-China-webURL.txt; unlike the single-query tools, asterisks are kept.
		fileName = queryString1 + "-" + queryString2;
		// Both queries are required; an empty one prints usage and exits before any search.
		if (queryString1.length() == 0 || queryString2.length() == 0) {
			printUsageAndExit();
		}
		fileName = fileName.replace(' ', '_');
		fileName = fileName.replace(':', '_');
		fileName = fileName.replace('/', '_');
		webVector = GWS.getPageURLsFromTwoQueries(queryString1, queryString2,
				numOfResult, startPoint, printOut, exactMatch);
		try {
			if (webVector.size() > 0) {
				Html.writeUrlToFile(webVector, linkDir + webDir + fileName
						+ "-webURL.txt");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void printUsageAndExit() {

		System.err
				.println("Usage: java "
						+ GetURLsFromTwoQueries.class.getName()
						+ " -query1 <search_query1> -query2 <search_query2> -num <hits_number_returen> -startPoint <hits_start_number> -out -exactMatch");
		System.exit(1);
	}
}
