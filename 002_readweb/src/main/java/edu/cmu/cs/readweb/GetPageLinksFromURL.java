/*
 * Extracts the links of one page into a file: the URL's cached copy is used when it exists,
 * otherwise the URL itself, and DocumentItem.writeLinksToFile produces the output.
 */
package edu.cmu.cs.readweb;

import edu.cmu.cs.readweb.text.DocumentItem;
import edu.cmu.cs.readweb.util.CacheDir;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.net.MalformedURLException;

public class GetPageLinksFromURL {

	public static void main(String[] args) {

		String[] options = { "-url", "-saveAs", "-dir" };

		int option = options.length + 1;
		int count = 0;
		String urlString = "";
		String saveFile = "";
		String cacheDir = "";
		String fileName = "";

		// Every option takes a value, hence the six-argument minimum; a word not starting with a
		// dash is stored under the last option seen.
		if (args.length >= 6) {
			for (int i = 0; i < args.length; i++) {
				for (int j = 0; j < options.length; j++) {
					if (args[i].startsWith("-")) {
						if (args[i].equals(options[j])) {
							option = j;
							i++;
							break;
						}
					} else {
						break;
					}
				}
				switch (option) {
				case 0:
					urlString = args[i];
					break;
				case 1:
					saveFile = args[i];
					break;
				case 2:
					cacheDir = args[i];
					break;
				}
				if (option == 3)
					break;
			}
		} else {
			printUsageAndExit();
		}

		File lf = new File(saveFile);
		CacheDir cd = new CacheDir();
		// Gives the local file name that is checked for a cached copy of this URL.
		fileName = CacheDir.getCacheFileName(urlString, cacheDir);
		lf = new File(fileName);

		try {
			// If that file exists, its file: URL replaces the web address, so DocumentItem is
			// built from the local copy.
			if (lf.exists())
				urlString = lf.toURL().toString();
			DocumentItem doc = new DocumentItem(urlString);
			BufferedWriter ou = new BufferedWriter(new FileWriter(saveFile));
			// The writer is opened here and closed here once the links are written.
			doc.writeLinksToFile(ou);
			ou.close();
		} catch (MalformedURLException murle) {
			murle.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private static void printUsageAndExit() {

		System.err
				.println("Usage: java "
						+ GetPageLinksFromURL.class.getName()
						+ " -url <url_string> -saveAs <save_file_name> -dir <cache_dir>");
		System.err.println("Please give a legal file name!");

		System.exit(1);
	}

}
