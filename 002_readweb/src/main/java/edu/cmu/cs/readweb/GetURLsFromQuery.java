/*
 * Parses a web query and its options from the command line, calls GWS.getPageURLs for the hits,
 * and, when any come back, writes them through Html.writeUrlToFile to LINKs/webs/ in a file named
 * after the query.
 */
package edu.cmu.cs.readweb;

import edu.cmu.cs.readweb.util.GWS;
import edu.cmu.cs.readweb.util.Html;

import java.io.File;
import java.util.Vector;

public class GetURLsFromQuery {

	public static void main(String[] args) {

		String queryString = "";
		String fileName = "";
		String linkDir = "LINKs/";
		String webDir = "webs/";
		String[] options = { "-query", "-num", "-startPoint", "-out",
				"-exactMatch" };
		Vector webVector = new Vector();

		int option = options.length + 1;
		int count = 0;
		int numOfResult = 500;
		int startPoint = 0;
		boolean printOut = false;
		boolean exactMatch = false;

		// The parent folder is made first, because File.mkdir creates one level only.
		File ld = new File(linkDir);
		if (!ld.exists())
			ld.mkdir();
		ld = new File(linkDir + webDir);
		if (!ld.exists())
			ld.mkdir();

		if (args.length >= 3) {
			// The option word sets the mode for the words after it; indexes below 3 (-query, -num,
			// -startPoint) step onto their value, while -out and -exactMatch are flags handled on
			// their own word, e.g. "-query China -out" gives query "China" with printing on.
			for (int i = 0; i < args.length; i++) {
				for (int j = 0; j < options.length; j++) {
					if (args[i].startsWith("-")) {
						if (args[i].equals(options[j])) {
							option = j;
							if (option < 3)
								i++;
							break;
						}
					} else {
						break;
					}
				}
				switch (option) {
				case 0:
					queryString = queryString + args[i] + " ";
					break;
				case 1:
					numOfResult = Integer.parseInt(args[i]);
					break;
				case 2:
					startPoint = Integer.parseInt(args[i]);
					break;
				case 3:
					printOut = true;
					break;
				case 4:
					exactMatch = true;
					break;
				}
				// -exactMatch stops parsing; later arguments are dropped.
				if (option == 4)
					break;
			}
		} else {
			printUsageAndExit();
		}

		queryString = queryString.trim();
		if (queryString.length() == 0) {
			printUsageAndExit();
		} else {
			webVector = GWS.getPageURLs(queryString, numOfResult, startPoint,
					printOut, exactMatch);

		}
		fileName = queryString;
		fileName = fileName.replace(' ', '_');
		fileName = fileName.replace(':', '_');
		fileName = fileName.replace('/', '_');
		fileName = fileName.replace('*', '-');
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
						+ GetURLsFromQuery.class.getName()
						+ " -query <search_query> -num <hits_number_returen> -startPoint <hits_start_number> -out -exactMatch");
		System.exit(1);
	}
}
