package edu.cmu.cs.readweb.util;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Use this package to crawl within a website.
 *
 * Note: Site crawling only follows links to pages of type
 * .htm, .html, .txt or .php, dynamic pages and directory-like paths.
 *
 */
public class Crawler {
	public static Vector vectorToSearch = new Vector();
	public static int pageStreamCalled = 0;
	public static int pageAddesToSearch = 0;
	public static final String DISALLOW = "Disallow:";


	/**
	 * Crawl a single page. If the page is in the cache it will not be downloaded.
	 * If it is not in the cache, it is downloaded.
	 * @param inputURL - URL of the page to download
	 * @param cacheDir - directory of cached files
	 * @return the contents of the page
	 */
	public static String CrawlPage(String inputURL, String cacheDir){
		String pageDir = "";
		String pageFileName = "";
		String pageStream = "";
		int numberFound = 0;
		int numberSearched = 0;
		int errorCounter = 0;
		CacheDir cd = new CacheDir();

		pageFileName = cd.getCacheFileName(inputURL, cacheDir);
		File lf = new File(pageFileName);

		if (lf.exists()) {
			pageStream = CacheDir.getPageFromFile(pageFileName);			
		}

		try {
			// A cached file of zero or one character counts as missing. A page downloaded here is
			// not written back to the cache.
			if (pageStream.length() <= 1) {
				pageStream = getPageStream(inputURL);			
			}
		}catch(MalformedURLException murle) {			
			murle.printStackTrace();			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pageStream;
	}
	/**
	 * Find all pages in a given domain. Examine all links from the home page
	 * and keep a list of downloaded URL's. All downloaded files are cached in
	 * the given cache directory
	 * Constraints:
	 *    1. seach only one specified domain
	 *    2. search no more than a specified number of pages
	 *
	 * @param startURL string for main page of domain
	 * @param startDomain string for domain to search
	 * @param cacheDir directory to contain downloaded files
	 * @param SEARCH_LIMIT maximum number of pages to crawl
	 */
	public static void CrawlDomain(String startURL, String startDomain, String cacheDir, int SEARCH_LIMIT){
		String strURL = startURL;
		String pageDir = "";
		String pageFileName = "";
		String pageStream = "";
		int numberFound=0;
		int numberSearched = 0;
		int errorCounter = 0;

		CacheDir cd = new CacheDir();

		// get cache file name
		pageFileName = cd.getCacheFileName(startURL, cacheDir);

		// create directory from domain name
		pageDir = convertLegalUrlName(cd.getDomain(startURL)) + "/";

		// start the search list with the start page
		vectorToSearch.removeAllElements();
		vectorToSearch.addElement(startURL);

		// create the cache directory if it does not exist
		if (!cacheDir.endsWith("/")) {
			cacheDir = cacheDir + "/";
		}
		File fd = new File(cacheDir);
		if (!fd.exists()) {
			// mkdir creates a single level, so the parent of cacheDir must already exist.
			fd.mkdir();
		}

		// create the domain directory if it does not exist
		cacheDir = cacheDir + pageDir;
		fd = new File(cacheDir);
		if (!fd.exists()) {
			fd.mkdir();
		}


		// vectorToSearch should initially contain the url to be searched
		// loop through contents of vectorToSearch and remove it
		while ((vectorToSearch.size() > 0) && (numberSearched < SEARCH_LIMIT)) {
			// retrieve first member of vector to search
			strURL = (String) vectorToSearch.elementAt(0);
			// The URL is dequeued before fetching, whatever its protocol, so a page that
			// returns no content, or a URL that is not http, is not retried.
			vectorToSearch.removeElementAt(0);

			try {
				// ensure that link is valid
				URL url = new URL(strURL);

				// ensure that link has correct protocol
				if (url.getProtocol().compareTo("http") == 0) {
					pageStream = getPageStream(strURL);

					// write page contents to disk
					if (pageStream.length() > 1) {
						writePageStreamToFile(strURL, pageStream, cacheDir);
						// Only pages with content count toward SEARCH_LIMIT. Failed fetches do not
						// use up the limit.
						numberSearched++;

						// find all links in page contents
						// add all valid links to vectorToSearch
						numberFound += addPageLinks(startDomain, strURL, pageStream, cacheDir);
					}
				}
			}catch(Exception e) {
				e.printStackTrace();			 
			}
		}
	}

	/**
	 * Converts a given string to a legal file name in both windows and unix
	 * file names. Replaces illegal characters and removes spaces.
	 * 
	 * @param uName the URL to convert
	 * @return the file name
	 */
	public static String convertLegalUrlName(String uName) {
		String lName = uName;
		int indexN = 0;

		if (lName.length() > 0) {

			while(true) {
				// rule for any operating system
				if ((indexN = lName.indexOf(":", 0)) != -1) {
					lName = lName.replace(':', '_');
				}

				// rules for Unix/Linux operating system
				if ((indexN = lName.indexOf("/", 0)) != -1) {
					lName = lName.replace('/', '^');
				}

				// rules for Windows operating system
				if ((indexN = lName.indexOf("?", 0)) != -1) {
					lName = lName.replace('?', '&');
				}	  
				if ((indexN = lName.indexOf("*", 0)) != -1) {
					lName = lName.replace('*', '&');
				}
				if ((indexN = lName.indexOf("<", 0)) != -1) {
					lName = lName.replace('<', '_');
				}
				if ((indexN = lName.indexOf(">", 0)) != -1) {
					lName = lName.replace('>', '_');
				}
				if ((indexN = lName.indexOf("|", 0)) != -1) {
					lName = lName.replace('|', '_');
				}	  
				if ((indexN = lName.indexOf(" ", 0)) != -1) {
					lName = lName.substring(0, indexN) + lName.substring(indexN + 1);
				}	  
				if (indexN < 0) {
					break;
				}	  
			}
		}

		return lName;
	}

	/**
	 * Returns the contents of a file from a URL.
	 */
	public static String getPageStream(String inputUrl) throws MalformedURLException {
		URL personInfo;
		String oneLine = "";
		int length = 0;
		int responseCode = -1;
		String responseMessage = null;
		int i;
		StringBuffer sb = new StringBuffer();
		InputStream urlStream=null;
		URLConnection connection;
		HttpURLConnection httpconn;
		// Counts every call, including failed ones. It is never reset.
		pageStreamCalled++;

		try {
			personInfo = new URL(inputUrl);		
			connection = personInfo.openConnection();

			if (connection instanceof HttpURLConnection) {
				httpconn = (HttpURLConnection) connection;
				responseCode = httpconn.getResponseCode();
				responseMessage = httpconn.getResponseMessage();
				if (responseMessage == null) {
					responseMessage = "unknown error";
				}
				// Status codes of 300 and above are thrown and caught below. The caller then gets
				// "", which it treats as no page.
				if (responseCode >= 300) {
					throw new IOException("error: " + responseCode + " " + responseMessage);
				}
			}

			urlStream=connection.getInputStream();

			if (urlStream != null) {
				DataInputStream ds = new DataInputStream(urlStream);

				length = connection.getContentLength();

				if (length != -1) {
					// typical case
					ByteArrayOutputStream bytes = new ByteArrayOutputStream(Math.max(0, Math.min(length, 8192)));
					byte[] b = new byte[8192];
					int remaining = length;
					while (remaining > 0) {
						int n = ds.read(b, 0, Math.min(b.length, remaining));
						if (n == -1) {
							throw new EOFException();
						}
						bytes.write(b, 0, n);
						remaining -= n;
					}
					oneLine = new String(bytes.toByteArray());
				} else {
					// user must read to EOF, slow path for java
					i = urlStream.read();
					while (i != -1) {
						// Each byte becomes one char, so multi-byte characters are not decoded on
						// this path.
						sb.append((char) i);
						i = urlStream.read();
					}
					oneLine = sb.toString();
				}

				urlStream.close();
			}
		} catch (Exception e) {
			System.out.println("error page: " + inputUrl);
		}

		return oneLine;
	}

	private static void writePageStreamToFile(String inputUrl, String stream, String cDir) {
		String filename = cDir + convertLegalUrlName(inputUrl);
		BufferedWriter out;

		if (stream.length() > 1) {
			try {
				out = new BufferedWriter(new FileWriter(new File(filename)));	      
				// write URL to file
				out.write(inputUrl + "\n");
				out.write(stream); 
				out.close();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Add all links from the HTML text of a page to the Vector that contains
	 * URL which have not been searched yet.
	 * Only add links within the specified domain name.
	 *
	 */
	private static int addPageLinks(String startDomain, String strUrl, String stream, String cDir)
	throws MalformedURLException{
		int counter = 0;
		int index = 0;
		String remaining = "";
		String lowerCaseContent = stream.toLowerCase();

		try {

			remaining = stream;
			// Stops when findHyperlinks returns 0. Each pass trims the text past the matched tag,
			// so it cannot be found again.
			while ((index = findHyperlinks(lowerCaseContent)) > 0) {

				remaining = remaining.substring(index); // trim front of page
				// Keep the lower-case copy in step with remaining, so that the index
				// findHyperlinks returns also applies to the original-case text.
				lowerCaseContent = remaining.toLowerCase(); // lower case text
				// The quote and '>' delimiters split href="a.html" into the token a.html. The '#'
				// delimiter drops any fragment. Single quotes are not delimiters, so cleanBoundary
				// strips them.
				StringTokenizer st = new StringTokenizer(remaining, "\t\n\r\">#");
				String strLink = st.nextToken();
				strLink = strLink.trim();

				// do not add page to search vector if zero length
				if (strLink.length() <= 1) {
					continue;
				}
				try {
					URL urlLink=null;
					URL url;

					// allow absolute urls
					if (strLink.startsWith("http:")) {
						urlLink = new URL(strLink);

						// test for relative path url "../../somefile/foo.html"
					} else { 
						//fixes url if not ending with "/" and not naming a file
						if (!strUrl.endsWith("/") && strUrl.lastIndexOf(".") < strUrl.lastIndexOf("/")) {
							url = new URL(strUrl + "/");
						} else {
							url = new URL(strUrl);
						}	    
						urlLink = new URL(url, cleanBoundary(strLink));
					}

					// check for legal hyperlinks
					if (urlLink.getProtocol().compareTo("http") != 0) { 
						// https links resolve in the else branch, since they do not start with
						// "http:", and are dropped here.
						continue;
					}
					strLink = urlLink.toString();
					// The 100-character limit applies to the resolved absolute URL.
					if (isStartDomain(startDomain, strLink) && isPageRange(strLink) 
							&& strLink.length() <= 100 && strLink.startsWith("http")) {
						File lf = new File(cDir +  convertLegalUrlName(strLink));

						// A link is skipped if it is already queued, or if a cache file with its
						// converted name exists. A robots.txt request is made for every link that
						// reaches this check.
						if (!vectorToSearch.contains(strLink) && !lf.exists() && robotSafe(urlLink)) {						
							vectorToSearch.addElement(strLink);
							counter++;
							pageAddesToSearch++;
						}
					}

				} catch (MalformedURLException murle) {
					System.out.println("error link: " + strLink);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return counter;
	}


	private static boolean isPageRange(String strLink) {
		boolean islegalPage = false;
		int indexN = -1;
		String lastPart = "";

		if (strLink.endsWith("/")) {
			//either search seed or the home page
			return true;
		}

		// higher priority for links to .html pages... disregard tokens without paths
		StringTokenizer st = new StringTokenizer(strLink,"/");

		int num = st.countTokens();
		if (num > 2) {

			// parse out last part of URL path
			while (st.hasMoreTokens()) {
				lastPart = st.nextToken();
			}

			// valid page
			if ((indexN = lastPart.indexOf(".")) != -1) {
				if (lastPart.endsWith("html") || lastPart.endsWith("htm") || lastPart.endsWith("txt") || lastPart.endsWith("php")) {
					return true; // valid string
				} else if ((indexN = lastPart.indexOf("?")) != -1) {
					// it is a dynamic page.. could be valid content
					return true;
				}
				// no "." character assume directory url
			} else if (isAllLegalCharacters(lastPart)) {
				return true;
			}
		}

		return islegalPage;
	}




	/**
	 * Return the index just after the first of these text tags that
	 * mark links to other pages, checked in this order:
	 *    <a href=
	 *    <frame src=
	 *    location=
	 *    url=
	 */
	private static int findHyperlinks(String pageText) {
		int indexN = -1;
		int topPos = 0;

		// Returns by tag priority, not by earliest position: any "<a " wins over a frame or
		// location tag earlier in the text. In the else branches topPos is still 0. For "<a
		// href=x", href= is at 3 and the result is 8. A result of 0 means no link was found.
		if ((indexN = pageText.indexOf("<a ", 0)) != -1) {
			indexN = pageText.indexOf("href=", indexN);
			topPos = indexN + 5;

		} else if ((indexN = pageText.indexOf("<frame src=", 0)) != -1) {
			if ((topPos == 0) || (indexN < topPos)) {
				topPos = indexN + 11;
			}

		} else if ((indexN = pageText.indexOf("location=", 0)) != -1) {
			if ((topPos == 0) || (indexN < topPos)) {
				topPos = indexN + 9;
			}	  

		} else if ((indexN = pageText.indexOf("url=", 0)) != -1) {
			if ((topPos == 0) || (indexN < topPos)) {
				topPos = indexN + 4;
			}

		}
		return topPos;
	}	


	/**
	 * Check that the given URL string matches the specified domain.
	 */
	private static boolean isDomain(String domainURL, String strURL) {
		int indexN = 0;

		domainURL = domainURL.toLowerCase();
		strURL = strURL.toLowerCase();

		// parse out www if it exists
		if ((indexN = domainURL.indexOf("www")) != -1) {
			domainURL = domainURL.substring(indexN + 3);		
			// remove any http reference
		} else if (domainURL.startsWith("http:/")) {
			domainURL = domainURL.substring(6);
		} else if (domainURL.startsWith("https:/")) {
			domainURL = domainURL.substring(7);
		}

		if ((indexN = strURL.indexOf("%7e")) != -1) {
			strURL.replaceAll("%7e", "~");		
		}
		if ((indexN = domainURL.indexOf("%7e")) != -1) {
			domainURL.replaceAll("%7e", "~");		
		}


		if (domainURL.endsWith("/")) {
			domainURL = domainURL.substring(0, domainURL.length() - 1);
		}

		if ((indexN = strURL.indexOf(domainURL)) >= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Check that the given URL string matches the specified domain.
	 */
	private static boolean isStartDomain(String domainURL, String strURL) {
		int indexN = 0;

		domainURL = domainURL.toLowerCase();
		strURL = strURL.toLowerCase();

		// remove any http reference
		if (domainURL.startsWith("http:/")) {
			domainURL = domainURL.substring(6);
		} else if (domainURL.startsWith("https:/")) {
			domainURL = domainURL.substring(7);
		}

		// Normalizing %7e to ~ on both sides lets encoded and literal user paths match.
		if ((indexN = strURL.indexOf("%7e")) != -1) {
			strURL = strURL.replaceAll("%7e", "~");
		}
		if ((indexN = domainURL.indexOf("%7e")) != -1) {
			domainURL = domainURL.replaceAll("%7e", "~");
		}


		if (domainURL.endsWith("/")) {
			domainURL = domainURL.substring(0, domainURL.length() - 1);
		}

		// This is a substring match anywhere in the link, including its query string, not a host
		// comparison.
		if ((indexN = strURL.indexOf(domainURL)) >= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Clean up dangling boundary characters from URL link text.
	 */
	private static String cleanBoundary(String strURL) {
		// clean dangling quotes
		if (strURL.startsWith("'")) {
			strURL = strURL.substring(1);
		}

		if (strURL.endsWith("'")) {
			strURL = strURL.substring(0, strURL.length() - 1);
		}

		// clean dangling path hints
		if (strURL.startsWith("./")) {
			strURL = strURL.substring(2);
		}	  
		return strURL;
	}

	/**
	 * Check for permission to crawl a URL using Robot Exclusion.
	 * A file with the following format will exclude robots from
	 * matching pages. (This example avoids the cgi-bin directory.)
	 * <pre>
	 * User-agent: *
	 * Disallow: /cgi-bin/
	 * </pre>
	 * A URL is excluded if its path starts with a disallowed path.
	 * @param url - the URL to check for permission to crawl
	 * @return true if OK to crawl
	 */	 
	private static boolean robotSafe(URL url)
	throws MalformedURLException  {
		String strHost = url.getHost();
		// form URL of the robots.txt file
		String strRobot = "http://" + strHost + "/robots.txt";
		URL urlRobot;
		try {
			urlRobot = new URL(strRobot);
		} catch (MalformedURLException e) {
			// something weird is happening, so don't trust it
			return false;
		}

		String strCommands;
		try {
			InputStream urlRobotStream = urlRobot.openStream();

			// read in entire file
			byte b[] = new byte[1000];
			int numRead = urlRobotStream.read(b);
			// an empty file yields no commands
			strCommands = new String(b, 0, Math.max(numRead, 0));
			while (numRead != -1) {
				numRead = urlRobotStream.read(b);
				if (numRead != -1) {
					String newCommands = new String(b, 0, numRead);
					strCommands = strCommands + newCommands;
				}
			}
			urlRobotStream.close();

		} catch (IOException e) {
			// if there is no robots.txt file, it is OK to search
			return true;
		}

		// assume that this robots.txt refers to the given user-agent...

		String strURL = url.getFile();

		// search each Disallow: filter
		int index = 0;
		// User-agent lines are ignored, so every Disallow entry applies. A path is refused when it
		// begins with a disallowed prefix: "Disallow: /cgi-bin/" blocks a file of "/cgi-bin/x?y".
		while ((index = strCommands.indexOf(DISALLOW, index)) != -1) {
			index += DISALLOW.length();
			String strPath = strCommands.substring(index);
			StringTokenizer st = new StringTokenizer(strPath);

			if (!st.hasMoreTokens())
				break;

			String strBadPath = st.nextToken();

			// if the URL starts with a disallowed path, it is not safe
			if (strURL.indexOf(strBadPath) == 0)
				return false;
		}
		return true;
	}


	/**
	 * Tests illegal characters in strings
	 */
	private static boolean isAllLegalCharacters(String token) {
		int flag = 0;
		char[] legalSymbols = {'a','b','c','d','e','f','g','h','i','j','k','l',
				'm','n','o','p','q','r','s','t','u','v','w','x','y','z',
				'0','1','2','3','4','5','6','7','8','9','_','=','#',' ',
				'&','?','~','%'};

		token = token.toLowerCase();

		// Uppercase is accepted because the token was lowered. An empty token passes. '.' and '-'
		// are not legal.
		for (int i=0;i<token.length();i++) {
			flag = 0;
			char c = token.charAt(i);

			// test every char in legalSymbols
			for (int j=0;j<legalSymbols.length;j++) {
				if (c == legalSymbols[j]) {
					flag = 1;
					break;
				}
			}

			if (flag == 0) {
				return false;                   
			}
		}
		return true;
	}

}
