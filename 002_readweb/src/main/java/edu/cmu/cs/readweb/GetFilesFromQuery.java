/*
 * Parses a file-search query and its options from the command line, asks GDS.getFileURLsFromQuery
 * for matching URLs, and, when any come back, writes them to a list file under LINKs/files/ named
 * after the query.
 */
package edu.cmu.cs.readweb;

import edu.cmu.cs.readweb.util.GDS;
import edu.cmu.cs.readweb.util.Html;

import java.io.File;
import java.util.Vector;

public class GetFilesFromQuery {

	public static void main(String[] args) {

		String queryString = "";
		String fileName = "";
		String linkDir = "LINKs/";
		String webDir = "files/";
		String[] options = { "-query", "-num", "-startPoint", "-searchDir",
				"-out", "-exactMatch" };
		Vector webVector = new Vector();

		int option = options.length + 1;
		int count = 0;
		int numOfResult = 500;
		int startPoint = 0;
		String searchDir = "";
		boolean printOut = false;
		boolean exactMatch = false;

		// LINKs/ is created before LINKs/files/ because File.mkdir makes only the last directory
		// of the path.
		File ld = new File(linkDir);
		if (!ld.exists())
			ld.mkdir();
		ld = new File(linkDir + webDir);
		if (!ld.exists())
			ld.mkdir();

		if (args.length >= 4) {
			// Each option word sets the mode for the words after it; -query, -num, -startPoint and
			// -searchDir (indexes below 4) step onto their value, and a word without a dash keeps
			// the current mode, so "-query was born -num 50" gives query "was born" and 50 hits.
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
					queryString = queryString + args[i] + " ";
					break;
				case 1:
					numOfResult = Integer.parseInt(args[i]);
					break;
				case 2:
					startPoint = Integer.parseInt(args[i]);
					break;
				case 3:
					searchDir = args[i];
					break;
				case 4:
					printOut = true;
					break;
				case 5:
					exactMatch = true;
					break;
				}
				// -exactMatch ends parsing, so any argument after it is ignored.
				if (option == 5)
					break;
			}
		} else {
			printUsageAndExit();
		}

		queryString = queryString.trim();
		if (queryString.length() == 0) {
			printUsageAndExit();
		} else {
			webVector = GDS.getFileURLsFromQuery(queryString, numOfResult,
					startPoint, searchDir, printOut, exactMatch);

		}
		fileName = queryString;
		// The query becomes a file name with spaces, colons and slashes turned into underscores
		// and asterisks into hyphens, e.g. "was born in" gives was_born_in-fileURL.txt.
		fileName = fileName.replace(' ', '_');
		fileName = fileName.replace(':', '_');
		fileName = fileName.replace('/', '_');
		fileName = fileName.replace('*', '-');
		try {
			if (webVector.size() > 0) {
				Html.writeUrlToFile(webVector, linkDir + webDir + fileName
						+ "-fileURL.txt");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void printUsageAndExit() {

		System.err
				.println("Usage: java "
						+ GetFilesFromQuery.class.getName()
						+ " -query <search_query> -num <hits_number_returen> -startPoint <hits_start_number> -searchDir <search_directory> -out -exactMatch");
		System.exit(1);
	}
}
