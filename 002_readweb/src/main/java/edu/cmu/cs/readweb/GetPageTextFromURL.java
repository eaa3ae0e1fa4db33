/*
 * Writes the text of one page to a file after printing the page title; a cached copy in the cache
 * directory is preferred over the web address when present, and DocumentItem supplies both the
 * title and the written content.
 */
package edu.cmu.cs.readweb;

import edu.cmu.cs.readweb.text.DocumentItem;
import edu.cmu.cs.readweb.util.CacheDir;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.net.MalformedURLException;

public class GetPageTextFromURL {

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

		CacheDir cd = new CacheDir();
		// Gives the local file name that is checked for a cached copy of this URL.
		fileName = CacheDir.getCacheFileName(urlString, cacheDir);
		File lf = new File(fileName);
		
		try {
			// If that file exists, its file: URL replaces the web address, so DocumentItem is
			// built from the local copy.
			if (lf.exists())
				urlString = lf.toURL().toString();
			DocumentItem doc = new DocumentItem(urlString);
			System.out.println(doc.getDocTitle());
			// The writer is opened here and closed here once writeToFile returns.
			BufferedWriter ou = new BufferedWriter(new FileWriter(saveFile));
			doc.writeToFile(ou);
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
						+ GetPageTextFromURL.class.getName()
						+ " -url <url_string> -saveAs <save_file_name> -dir <cache_dir>");
		System.err.println("Please give a legal file name!");

		System.exit(1);
	}

}
