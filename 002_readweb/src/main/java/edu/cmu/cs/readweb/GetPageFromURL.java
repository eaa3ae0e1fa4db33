/*
 * Fetches one page through Crawler.CrawlPage, using a URL and cache directory given on the command
 * line, and writes the returned text to the named save file.
 */
package edu.cmu.cs.readweb;

import edu.cmu.cs.readweb.util.Crawler;

import java.io.BufferedWriter;
import java.io.FileWriter;

public class GetPageFromURL {

	public static void main(String[] args) {

		String[] options = { "-url", "-saveAs", "-dir" };

		int option = options.length + 1;
		int count = 0;
		String urlString = "";
		String saveFile = "";
		String cacheDir = "";
		String fileName = "";
		String pageStream = "";

		// All three options take a value, so at least six arguments are required; each option word
		// moves the index onto its value, and a repeated option overrides the earlier one.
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

		
		pageStream = Crawler.CrawlPage(urlString, cacheDir);
		
		
		try {
			// A failure to open or write the save file only prints a stack trace.
			BufferedWriter ou = new BufferedWriter(new FileWriter(saveFile));
			ou.write(pageStream);
			ou.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private static void printUsageAndExit() {

		System.err
				.println("Usage: java "
						+ GetPageFromURL.class.getName()
						+ " -url <url_string> -saveAs <save_file_name> -dir <cache_dir>");
		System.err.println("Please give a legal file name!");

		System.exit(1);
	}

}
