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

/*
Description: A web page crawler which fetches web page by Domain name
 */

public class Crawler2 {

  /**
   * Shared by every call as a first-in, first-out queue: the head is taken from index 0 and new
   * links are appended, so pages are visited breadth-first. CrawlDomain clears it at the start, so
   * two crawls at once would share and reset it.
   */
  public static java.util.Vector vectorToSearch = new Vector();

  /**
   * These counters are never reset, so they add up over all calls in the process.
   */
  public static int pageStreamCalled = 0;
  public static int pageAddesToSearch = 0;

  public static final String DISALLOW = "Disallow:";

 /*
    Description: Return HTML page string, from the cache directory
                 if present, otherwise from the web.
    Calls: getPageStream()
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
    //check if the page exists in the system first
    File lf = new File(pageFileName);
    if (lf.exists()) {
      pageStream = cd.getPageFromFile(pageFileName);
    }
    //try to fetch the page from the web
    try {
      // A cached page of zero or one character counts as missing and is fetched again. The same
      // "longer than one" rule decides what gets written to the cache.
      if (pageStream.length() <= 1)
        pageStream = getPageStream(inputURL);
      // getPageStream catches its own failures and returns an empty string, so a failed fetch
      // usually arrives here as "".
      return pageStream;
    }
    catch (MalformedURLException murle) {
      murle.printStackTrace();
    }
    catch (Exception e) {
     e.printStackTrace();
    }
    return pageStream;
  }

  /*
    Description: Crawl pages for a given domain and store it in a cahce directory.
    Calls: writePageStreamToFile(), addPageLinks()
   */
  public static void CrawlDomain(String startURL, String startDomain,
                                 String cacheDir, int SEARCH_LIMIT) {
    String strURL = startURL;
    String pageDir = "";
    String pageFileName = "";
    String pageStream = "";
    int numberFound = 0;
    int numberSearched = 0;
    int errorCounter = 0;

    CacheDir cd = new CacheDir();
    pageFileName = cd.getCacheFileName(startURL, cacheDir);
    // All pages of one crawl go into a subdirectory named after the start URL's domain, converted
    // to a legal file name.
    pageDir = convertLegalUrlName(cd.getDomain(startURL)) + "/";
    vectorToSearch.removeAllElements();
    vectorToSearch.addElement(startURL);

    // The slash is added before the domain directory is appended, so the subdirectory lands inside
    // cacheDir. mkdir creates only one level, so the parent of cacheDir must already exist.
    if (!cacheDir.endsWith("/"))
      cacheDir += "/";
    File fd = new File(cacheDir);
    if (!fd.exists())
      fd.mkdir();
    cacheDir += pageDir;
    fd = new File(cacheDir);
    if (!fd.exists())
      fd.mkdir();

    // SEARCH_LIMIT counts pages that were fetched and written, not URLs tried. Fetches that return
    // an empty page do not use up the limit.
    while (vectorToSearch.size() > 0 && numberSearched < SEARCH_LIMIT) {
      strURL = (String) vectorToSearch.elementAt(0);
      // The URL is dequeued before fetching, whatever its protocol, so a failed page is not retried.
      vectorToSearch.removeElementAt(0);
      try {
        URL url = new URL(strURL);
        String protocol = url.getProtocol();
        if (protocol.compareTo("http") == 0) {
          pageStream = getPageStream(strURL);
          if (pageStream.length() > 1) {
            writePageStreamToFile(strURL, pageStream, cacheDir);
            numberSearched++;
            numberFound += addPageLinks(startDomain, strURL, pageStream, cacheDir);
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /*
    Description: Convert URL names to a legal file name.
    Called by: Crawler2.java
   */
  public static String convertLegalUrlName(String uName) {
    String lName = uName;
    int indexN = 0;

    if (lName.length() > 0) {
      do {
        if (((indexN = lName.indexOf(":", 0)) != -1) ) {
          lName = lName.replace(':', '_');
        }
        if (((indexN = lName.indexOf("/", 0)) != -1)) {
          lName = lName.replace('/', '^');
        }
        if (((indexN = lName.indexOf("?", 0)) != -1)) {
          // '?' and '*' both map to '&', so "a?b" and "a*b" give the same file name.
          lName = lName.replace('?', '&');
        }
        if (((indexN = lName.indexOf("*", 0)) != -1)) {
          lName = lName.replace('*', '&');
        }
        if (((indexN = lName.indexOf("<", 0)) != -1)) {
          lName = lName.replace('<', '_');
        }
        if (((indexN = lName.indexOf(">", 0)) != -1)) {
          lName = lName.replace('>', '_');
        }
        if (((indexN = lName.indexOf("|", 0)) != -1)) {
          lName = lName.replace('|', '_');
        }
        // spaces are removed one per pass until none is left
        if (((indexN = lName.indexOf(" ", 0)) != -1)) {
          lName = lName.substring(0, indexN) + lName.substring(indexN + 1);
        }
      }
      while (indexN >= 0);
    }
    return lName;
  }

  /*
    Description: Given a URL string, retrieve the page HTML of the URL.
    Called by: Crawler2.java
    Calls: none
   */
  public static String getPageStream(String inputUrl) throws
      MalformedURLException {

    String oneLine = "";

    int length = 0;
    int responseCode = -1;
    String responseMessage = null;

    StringBuffer sb = new StringBuffer();
    java.io.InputStream urlStream = null;

    pageStreamCalled++;

    try {
      URL personInfo = new URL(inputUrl);
      URLConnection connection = personInfo.openConnection();

      if (connection instanceof java.net.HttpURLConnection) {
        HttpURLConnection httpconn = (HttpURLConnection) connection;
        responseCode = httpconn.getResponseCode();
        responseMessage = httpconn.getResponseMessage();
        if (responseMessage == null) {
          responseMessage = "unknown error";
        }
        // Any status of 300 or more is thrown and caught below, so the caller gets "" rather than
        // an error body.
        if (responseCode >= 300) {
          throw new IOException("error: " + responseCode + " " + responseMessage);
        }
      }

      /* This call will implicitly send the request to the server */
      if ((urlStream = connection.getInputStream()) != null) {
        DataInputStream ds = new DataInputStream(urlStream);

        // Get HTTP body size if available.
        length = connection.getContentLength();

        // With a known length, exactly that many bytes are read. An early end throws EOFException,
        // and the whole page becomes "".
        if (length != -1) { // -1 meaning the length was not received
          ByteArrayOutputStream bout = new ByteArrayOutputStream();
          byte[] b = new byte[4096];
          int remainingBytes = length;
          while (remainingBytes > 0) { // read the body
            int numRead = ds.read(b, 0, Math.min(b.length, remainingBytes));
            if (numRead == -1)
              throw new EOFException();
            bout.write(b, 0, numRead);
            remainingBytes -= numRead;
          }
          oneLine = new String(bout.toByteArray());
        }
        else {
          // Without a length, each byte becomes one char, so multi-byte text is not decoded the
          // way the sized branch decodes it.
          int i = urlStream.read();
          while (i != -1) {
            sb.append( (char) i);
            i = urlStream.read();
          }
          oneLine = sb.toString();
        }
        urlStream.close();
      }
    }
    catch (Exception e) {
      System.out.println("error page: " + inputUrl);
    }
    return oneLine;
  }

  /*
    Description: Write the HTML page string of a given URL to a file
                 under the cache directory.
    Called by: Crawler2.java
    Calls: none
   */
  private static void writePageStreamToFile(String inputUrl, String stream, String cDir) {
    String filename = cDir + convertLegalUrlName(inputUrl);
    if (stream.length() > 1) {
      try {
        BufferedWriter out = new BufferedWriter(new FileWriter(new File(filename)));
        // The first line of every cache file is the URL itself, followed by the page body.
        out.write(inputUrl + "\n");
        out.write(stream);
        out.close();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /*
    Description: Extract all the links from HTML web page text and
    add to vectorToSearch only if the page (whose file name is
    associated with the link) does not exist under the cache directory.
    Called by: Crawler2.java
    Calls: findHyperlinks(), robotSafe()
   */
  private static int addPageLinks(String startDomain, String strUrl,
                                  String stream, String cDir) throws
      MalformedURLException {
    int counter = 0;
    int index = 0;
    String remaining = "";
    String lowerCaseContent = stream.toLowerCase();

    try {
      remaining = stream;
      // findHyperlinks returns 0 when no link is left. Offsets found in the lower-case copy are
      // applied to the original text, and both are re-cut together on each pass.
      while ( (index = findHyperlinks(lowerCaseContent)) > 0) {
        remaining = remaining.substring(index);
        lowerCaseContent = remaining.toLowerCase();
        //Now we have everything after an href
        StringTokenizer st = new StringTokenizer(remaining, "\t\n\r\">#");
        String strLink = st.nextToken();
        strLink = strLink.trim();
        // remaining has already moved past this link, so continue still makes progress.
        if (strLink.length() <= 1)
          continue;
        URL urlLink;
        try {
          if (strLink.startsWith("http:"))
            urlLink = new URL(strLink);
          else {
            URL url;
            if (strUrl.endsWith("/") || isPageType(strUrl) ) //a page link
              url = new URL(strUrl);
            else
              url = new URL(strUrl + '/');
            urlLink = new URL(url, cleanBoundary(strLink));
          }
          if (urlLink.getProtocol().compareTo("http") != 0) {
            continue;
          }
          strLink = urlLink.toString();
          if (isStartDomain(startDomain, strLink) && isPageRange(strLink) &&
              strLink.length() <= 100 && strLink.startsWith("http")) {
            File lf = new File(cDir + convertLegalUrlName(strLink));
            // The cache file doubles as the visited set: pages already written, even in earlier
            // runs, are not queued again.
            if (!vectorToSearch.contains(strLink) && !lf.exists()) {
              // robotSafe downloads robots.txt for each candidate link.
              if (robotSafe(urlLink)) {
                vectorToSearch.addElement(strLink);
                counter++;
                pageAddesToSearch++;
              }
            }
          }
        }
        catch (MalformedURLException murle) {
          System.out.println("error link: " + strLink);
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return counter;
  }

  /*
    Description: Judge if the file is of HTML range.
    Called by: Crawler2.java
    Calls: isAllLegalCharacters()
   */
  private static boolean isPageRange(String strLink) {
    boolean islegalPage = false;
    int indexN = -1;
    String lastPart = "";
    if (strLink.endsWith("/")) //a directory
      return true;
    StringTokenizer st = new StringTokenizer(strLink, "/");
    int num = st.countTokens();
    if (num > 2) {
      while (st.hasMoreTokens()) {
        lastPart = st.nextToken();
      }
      if ( (indexN = lastPart.indexOf(".")) != -1) {
        if (lastPart.endsWith("html") || lastPart.endsWith("htm") ||
           lastPart.endsWith("txt") || lastPart.endsWith("php") ||
           lastPart.endsWith("doc") || lastPart.endsWith("pdf")) { //page file type
          return true;
        }
        else if ( (indexN = lastPart.indexOf("?")) != -1) { //dynamic URL
          return true;
        }
      }
      else if (isAllLegalCharacters(lastPart)) {
        return true;
      }
    }

    return islegalPage;
  }

  /*
    Description: Judge if the file is of HTML type.
    Called by: Crawler2.java
    Calls: none
   */
  private static boolean isPageType(String strLink) {

    if (strLink.endsWith("html") || strLink.endsWith("htm") ||
        strLink.endsWith("txt") || strLink.endsWith("php") ||
        strLink.endsWith("doc") || strLink.endsWith("pdf")) { //page file type
      return true;
    }
    else
      return false;
  }


  /*
    Description: Target tags and return the position just after the
    first link tag found in HTML text, or 0 if there is none.
    Called by: Crawler2.java
    Calls: none
   */
  private static int findHyperlinks(String pageText) {
    int indexN = -1;
    int topPos = 0;

    // Any "<a " wins over an earlier frame or location match, because the other patterns are tried
    // only when no anchor exists. For "<a href=x" the result is 8, the index of 'x'.
    if ( (indexN = pageText.indexOf("<a ", 0)) != -1) {
      indexN = pageText.indexOf("href=", indexN);
      topPos = indexN + 5;
    }
    else if ( (indexN = pageText.indexOf("<frame src=", 0)) != -1) {
      if (topPos == 0 || indexN < topPos) {
        topPos = indexN + 11;
      }
    }
    else if ( (indexN = pageText.indexOf("location=", 0)) != -1) {
      if (topPos == 0 || indexN < topPos) {
        topPos = indexN + 9;
      }
    }
    else if ( (indexN = pageText.indexOf("url=", 0)) != -1) {
      if (topPos == 0 || indexN < topPos) {
        topPos = indexN + 4;
      }
    }
    return topPos;
  }

  /*
    Description: Judge if a URL lies within the given domain.
    Called by: none
   */
  private static boolean isDomain(String domainURL, String strURL) {
    int indexN = 0;
    domainURL = domainURL.toLowerCase();
    strURL = strURL.toLowerCase();
    if ( (indexN = domainURL.indexOf("www")) != -1) { //domain name
      domainURL = domainURL.substring(indexN + 3);
    }
    else if (domainURL.startsWith("http:/")) {
      domainURL = domainURL.substring(6);
    }
    else if (domainURL.startsWith("https:/")) {
      domainURL = domainURL.substring(7);
    }
    if ( (indexN = strURL.indexOf("%7e")) != -1) {
      strURL.replaceAll("%7e", "~");
    }
    if ( (indexN = domainURL.indexOf("%7e")) != -1) {
      domainURL.replaceAll("%7e", "~");
    }
    if (domainURL.endsWith("/"))
      domainURL = domainURL.substring(0, domainURL.length() - 1);
    if ( (indexN = strURL.indexOf(domainURL)) >= 0) {
      return true;
    }
    return false;
  }


  /*
    Description: Judge if a URL lies within the start domain.
    Called by: addPageLinks()
   */
  private static boolean isStartDomain(String domainURL, String strURL) {
    int indexN = 0;
    domainURL = domainURL.toLowerCase();
    strURL = strURL.toLowerCase();
    if (domainURL.startsWith("http:/")) {
      domainURL = domainURL.substring(6);
    }
    else if (domainURL.startsWith("https:/")) {
      domainURL = domainURL.substring(7);
    }
    // Both sides turn %7e into '~', so "~user" and "%7Euser" paths compare equal.
    if ( (indexN = strURL.indexOf("%7e")) != -1) {
      strURL = strURL.replaceAll("%7e", "~");
    }
    if ( (indexN = domainURL.indexOf("%7e")) != -1) {
      domainURL = domainURL.replaceAll("%7e", "~");
    }
    if (domainURL.endsWith("/"))
      domainURL = domainURL.substring(0, domainURL.length() - 1);
    if ( (indexN = strURL.indexOf(domainURL)) >= 0) {
      return true;
    }
    return false;
  }


  /*
    Description: Remove ' at the beginning and end of a string,
    and remove ./ at the beginning of a string.
    Called by: addPageLinks()
   */
  private static String cleanBoundary(String strURL) {
    // Quotes are stripped first, so "'./a.html'" becomes "a.html".
    if (strURL.startsWith("'"))
      strURL = strURL.substring(1);
    if (strURL.endsWith("'"))
      strURL = strURL.substring(0, strURL.length() - 1);
    if (strURL.startsWith("./"))
      strURL = strURL.substring(2);
    return strURL;
  }

  /*
    Description: Check whether a page can be fetched by public by
                 data in the robots.txt file, which must be present
                 in the web server's root directory.
    Called by: addPageLinks()
   */
  private static boolean robotSafe(URL url) throws MalformedURLException {
    String strHost = url.getHost();
    // form URL of the robots.txt file
    String strRobot = "http://" + strHost + "/robots.txt";
    URL urlRobot;
    try {
      urlRobot = new URL(strRobot);
    }
    catch (MalformedURLException e) {
      // something weird is happening, so don't trust it
      return false;
    }
    String strCommands;
    try {
      InputStream urlRobotStream = urlRobot.openStream();
      // read in entire file
      byte b[] = new byte[1000];
      int numRead = urlRobotStream.read(b);

      strCommands = numRead == -1 ? "" : new String(b, 0, numRead);
      while (numRead != -1) {
        numRead = urlRobotStream.read(b);
        if (numRead != -1) {
          String newCommands = new String(b, 0, numRead);
          strCommands += newCommands;
        }
      }
      urlRobotStream.close();
    }
    catch (IOException e) {
      // if there is no robots.txt file, it is OK to search
      return true;
    }
    // assume that this robots.txt refers to us and search for "Disallow:"
    String strURL = url.getFile();
    int index = 0;
    // Every Disallow line applies, whatever User-agent section it sits in. The token after
    // "Disallow:" blocks any URL path that starts with it.
    while ( (index = strCommands.indexOf(DISALLOW, index)) != -1) {
      index += DISALLOW.length();
      String strPath = strCommands.substring(index);
      StringTokenizer st = new StringTokenizer(strPath);
      if (!st.hasMoreTokens())
        break;
      String strBadPath = st.nextToken();
      if (strURL.indexOf(strBadPath) == 0)
        return false;
    }
    return true;
  }

  /*
    Description: Judge if a string contains only legal chars.
    Called by: isPageRange()
   */
  private static boolean isAllLegalCharacters(String token) {
    int flag = 0;
    // Letters are matched after lower-casing. '-' and '.' are not listed, so "my-page" is
    // rejected. An empty token returns true.
    char[] legalSymbols = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h',
        'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't',
        'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5',
        '6', '7', '8', '9', '_', '=', '#', ' ', '&', '?', '~', '%'};
    token = token.toLowerCase();
    for (int i = 0; i < token.length(); i++) {
      flag = 0;
      char c = token.charAt(i);
      for (int j = 0; j < legalSymbols.length; j++) {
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
