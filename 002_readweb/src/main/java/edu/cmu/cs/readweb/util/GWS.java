/*
 * Turns a search phrase (or two phrases) into one query string and sends it to the Google SOAP
 * search client in pages of ten, collecting each result's URL in a Vector in the order received.
 * The license key is either the first line of lib/key.txt or a value passed by the caller. A
 * missing or empty key ends the whole process before any request is sent. A search fault is
 * printed, and the URLs gathered up to that point are returned. getHitCounts sends a single
 * request and returns only the estimated number of matches.
 */
package edu.cmu.cs.readweb.util;

import com.google.soap.search.GoogleSearch;
import com.google.soap.search.GoogleSearchFault;
import com.google.soap.search.GoogleSearchResult;
import com.google.soap.search.GoogleSearchResultElement;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

public class GWS {

	private static Vector licenseKeys = new Vector();
	/**
	 * Relative path, so it is resolved against the process's working directory; it is read only
	 * when the file exists.
	 */
	private static String keyFile ="lib/key.txt";
	/**
	 * Using Google Web APIs to retrieve the URLs and related information with a query.
	 * Parameters:
	 *   1. queryString: query string
	 *   2. numOfResult: number of results the query will return, fetched in pages of 10
	 *   3. printOut: print out information of the returning URLs
	 *   4. exactMatch: whether do exact matching or not       
	 */

	public static Vector getPageURLs(String queryString, int numOfResult, int startPoint, boolean printOut, boolean exactMatch) {
		// Stays empty when the key file is missing, which leads to the exit below.
		String clientKey="";
		String directive = "search";	// The operation type we're
										// requesting
		Vector webVector = new Vector();
		int indexN = -1;
		String site="";
		int count = 0;
		File ld = new File(keyFile);		
		if (ld.exists())
			clientKey = getKey(keyFile);

		// A "site:" operator is split off only when it appears after the first character.
		// Everything from it to the end becomes the site part, and the one character before it is
		// dropped. Example: "java threads site:edu" gives indexN 13, site "site:edu" and query
		// "java threads".
		indexN = queryString.indexOf("site:");
		if(indexN>0)
		{
			site = queryString.substring(indexN);
			queryString=queryString.substring(0, indexN-1);
		}
		queryString=queryString.trim();

		// Exact matching quotes only the search words and keeps the site part outside the quotes,
		// giving "\"java threads\" site:edu". Otherwise the result is "java threads site:edu",
		// trimmed so that an empty site leaves no trailing space.
		if(exactMatch)
			queryString = "\""+queryString+"\" "+site;
		else
			queryString = (queryString+" "+site).trim();
		// readLine yields null for an empty key file, so both null and the empty string end the
		// process with status 1.
		if (clientKey == null || clientKey.equals("")) {
			System.out
					.println("The call to the Google Web APIs failed: please give a key in lib/key.txt");
			System.exit(1);
		}
		GoogleSearch s = new GoogleSearch();
		s.setKey(clientKey);
		try {

			s.setQueryString(queryString);
			s.setStartResult(startPoint);
			// Integer division: 25 asks for 2 pages, while any value below 10 sends no request and
			// returns an empty Vector.
			int repeatNum = numOfResult / 10;
			for (int n = 0; n < repeatNum; n++) {
				// Page n starts at 10*n+startPoint, so with startPoint 0 the pages begin at 0, 10,
				// 20.
				s.setStartResult(10 * n + startPoint);
				GoogleSearchResult r = s.doSearch();

				// Inclusive indices of this page, kept for the short-page test after the element
				// loop.
				int startIndex = r.getStartIndex();
				int endIndex = r.getEndIndex();
				GoogleSearchResultElement[] elements = r.getResultElements();
				count = elements.length;
				if (count > 0) {
					for (int i = 0; i < elements.length; i++) {
						String url = elements[i].getURL();
						// Only URLs go into the returned Vector; title, snippet and summary are
						// read just for printing.
						webVector.add(url);
						String title = elements[i].getTitle();
						String wSnippet = elements[i].getSnippet();
						String summary = elements[i].getSummary();

						if (printOut) {
							System.out.println("======================");
							// Prefix is the page number, then the position within that page.
							System.out.println(n + " " + i + " URL = " + url);
							System.out.println("Title = " + title);
							System.out.println("Snippet = " + wSnippet);
							System.out.println("Summary = " + summary);
						}
					}
				}
				// Stops paging once the page reported by the service (inclusive indices) holds fewer
				// than 10 results, without requesting the remaining pages.
				if((endIndex-startIndex+1)<10)
					return webVector;
			}

		} catch (GoogleSearchFault f) {
			// A fault ends paging, and the URLs from earlier pages are still returned.
			System.out.println("The call to the Google Web APIs failed:");
			System.out.println(f.toString());
		}
		return webVector;
	}
	
	/**
	 * Works like the overload above, but the key comes from the caller rather than the file. Every
	 * one of the numOfResult/10 pages is requested, even after a short page.
	 */
	public static Vector getPageURLs(String queryString, int numOfResult, int startPoint, boolean printOut, boolean exactMatch, String clientKey) {
		Vector webVector = new Vector();
		int indexN = -1;
		String site="";
		int count = 0;

		indexN = queryString.indexOf("site:");
		if(indexN>0)
		{
			site = queryString.substring(indexN);
			queryString=queryString.substring(0, indexN-1);
		}
		queryString=queryString.trim();

		if(exactMatch)
			queryString = "\""+queryString+"\" "+site;
		else
			queryString = (queryString+" "+site).trim();
		// An empty key exits with status 1; the message names the key file even though the file is
		// not read here.
		if (clientKey.equals("")) {
			System.out
					.println("The call to the Google Web APIs failed: please give a key in lib/key.txt");
			System.exit(1);
		}
		GoogleSearch s = new GoogleSearch();
		s.setKey(clientKey);
		try {

			s.setQueryString(queryString);
			int repeatNum = numOfResult / 10;
			for (int n = 0; n < repeatNum; n++) {
				s.setStartResult(10 * n + startPoint);
				GoogleSearchResult r = s.doSearch();
				GoogleSearchResultElement[] elements = r.getResultElements();
				count = elements.length;
				if (count > 0) {
					for (int i = 0; i < elements.length; i++) {
						String url = elements[i].getURL();
						webVector.add(url);
						String title = elements[i].getTitle();
						String wSnippet = elements[i].getSnippet();
						String summary = elements[i].getSummary();

						if (printOut) {
							System.out.println("======================");
							System.out.println(n + " " + i + " URL = " + url);
							System.out.println("Title = " + title);
							System.out.println("Snippet = " + wSnippet);
							System.out.println("Summary = " + summary);
						}
					}
				}
			}

		} catch (GoogleSearchFault f) {
			System.out.println("The call to the Google Web APIs failed:");
			System.out.println(f.toString());
		}
		return webVector;
	}

	/**
	 * Joins two phrases into one query. There is no "site:" handling, so an operator stays inside
	 * the text and, with exact matching, inside the quotes.
	 */
	public static Vector getPageURLsFromTwoQueries(String queryString1, String queryString2, int numOfResult, int startPoint, boolean printOut, boolean exactMatch) {
		String clientKey="";
		String directive = "search";	// The operation type we're
										// requesting
		Vector webVector = new Vector();
		String queryString = "";
		int indexN = -1;
		String site="";
		int count = 0;

		File ld = new File(keyFile);
		if (ld.exists())
			clientKey = getKey(keyFile);

		queryString1=queryString1.trim();
		queryString2=queryString2.trim();
		// Example: "a b" and "c" give "\"a b\" \"c\"" with exact matching, or "a b c" otherwise.
		if(exactMatch)
			queryString = "\""+queryString1+"\"" + " \""+queryString2+"\"";
		else
			queryString = queryString1+" "+queryString2;

	if (clientKey == null || clientKey.equals("")) {
			System.out
					.println("The call to the Google Web APIs failed: please give a key in lib/key.txt");
			System.exit(1);
		}
		GoogleSearch s = new GoogleSearch();
		s.setKey(clientKey);
		try {
			s.setQueryString(queryString);
			int repeatNum = numOfResult / 10;
			// Unlike the first method, paging never stops early when a page comes back short.
			for (int n = 0; n < repeatNum; n++) {
				s.setStartResult(10 * n + startPoint);
				GoogleSearchResult r = s.doSearch();
				GoogleSearchResultElement[] elements = r.getResultElements();
				count = elements.length;
				if (count > 0) {
					for (int i = 0; i < elements.length; i++) {
						String url = elements[i].getURL();
						webVector.add(url);
						String title = elements[i].getTitle();
						String wSnippet = elements[i].getSnippet();
						String summary = elements[i].getSummary();

						if (printOut) {
							System.out.println("======================");
							System.out.println(n + " " + i + " URL = " + url);
							System.out.println("Title = " + title);
							System.out.println("Snippet = " + wSnippet);
							System.out.println("Summary = " + summary);
						}
					}
				}
	
			}

		} catch (GoogleSearchFault f) {
			System.out.println("The call to the Google Web APIs failed:");
			System.out.println(f.toString());
		}
		return webVector;
	}
	
	/**
	 * Same as the method above, except that the caller supplies the key, so the file is not
	 * consulted.
	 */
	public static Vector getPageURLsFromTwoQueries(String queryString1, String queryString2, int numOfResult, int startPoint, boolean printOut, boolean exactMatch, String clientKey) {
		Vector webVector = new Vector();
		String queryString = "";
		int indexN = -1;
		String site="";
		int count = 0;

		queryString1=queryString1.trim();
		queryString2=queryString2.trim();
		if(exactMatch)
			queryString = "\""+queryString1+"\"" + " \""+queryString2+"\"";
		else
			queryString = queryString1+" "+queryString2;

	if (clientKey.equals("")) {
			System.out
					.println("The call to the Google Web APIs failed: please give a key in lib/key.txt");
			System.exit(1);
		}
		GoogleSearch s = new GoogleSearch();
		s.setKey(clientKey);
		try {
			s.setQueryString(queryString);
			int repeatNum = numOfResult / 10;
			for (int n = 0; n < repeatNum; n++) {
				s.setStartResult(10 * n + startPoint);
				GoogleSearchResult r = s.doSearch();
				GoogleSearchResultElement[] elements = r.getResultElements();
				count = elements.length;
				if (count > 0) {
					for (int i = 0; i < elements.length; i++) {
						String url = elements[i].getURL();
						webVector.add(url);
						String title = elements[i].getTitle();
						String wSnippet = elements[i].getSnippet();
						String summary = elements[i].getSummary();

						if (printOut) {
							System.out.println("======================");
							System.out.println(n + " " + i + " URL = " + url);
							System.out.println("Title = " + title);
							System.out.println("Snippet = " + wSnippet);
							System.out.println("Summary = " + summary);
						}
					}
				}
	
			}

		} catch (GoogleSearchFault f) {
			System.out.println("The call to the Google Web APIs failed:");
			System.out.println(f.toString());
		}
		return webVector;
	}	
	
	/**
	 * Returns the first line of the file, null if the file is empty, or the empty string when the
	 * file cannot be opened; the exception is printed.
	 */
	private static String getKey(String kFile) {
		String oneLine = "";
		try {
			BufferedReader in = new BufferedReader(new FileReader(kFile));
			// get first line
			oneLine = in.readLine();

			in.close();
		} catch (Exception e) {
			System.out.println(e);
		}
		return oneLine;
	}

	/**
	 * Collects every line in file order, blank ones included. A missing file ends the process with
	 * status 0 before any reading.
	 */
	private static Vector getKeys(String kFile) {
		String oneLine = "";
		Vector vec = new Vector();
		File ld = new File(kFile);
		if (!ld.exists()) {
			System.out.println("You should have " + kFile
					+ " in your current directory");
			System.exit(0);
		}
		try {
			BufferedReader in = new BufferedReader(new FileReader(kFile));

			while ((oneLine = in.readLine()) != null) {
				vec.add(oneLine);
			}

			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vec;
	}
	/**
	 * A single request; the service's estimated total match count is returned as an int, and a
	 * fault is printed and yields 0.
	 */
	public static int getHitCounts(String queryString, String clientKey) {
		int pmiValue=0;
		try {
			GoogleSearch s = new GoogleSearch();
			s.setKey(clientKey);
			s.setQueryString(queryString);
			GoogleSearchResult r = s.doSearch();
			pmiValue = r.getEstimatedTotalResultsCount();
		} catch (GoogleSearchFault f) {
			System.out.println("The call to the Google Web APIs failed:");
			System.out.println(f.toString());
		}	
		return pmiValue;
	}
}
