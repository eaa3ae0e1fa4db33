/*
 * Runs a search through the JGDQuery client and keeps only results in the "file" category whose
 * URL begins with the absolute path of a given directory. The query method builds and runs the
 * search, filters each hit, optionally prints it, and stops once enough matches are collected; a
 * missing directory ends the process through the usage helper.
 */
package edu.cmu.cs.readweb.util;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jgd.JGDQuery;
import jgd.jaxb.Results;
import jgd.jaxb.ResultsType;

public class GDS {
  /** Runs a search query and returns the URLs of matching files
    * that lie under the given search directory.
    *****/
  public static Vector getFileURLsFromQuery(String queryString, int numOfResult,
                                        int startPoint, String searchDir,
                                        boolean printOut, boolean exactMatch) {
    int indexN = -1;
    int fileCounter = 0;
    Vector fileVector = new Vector();

    queryString = queryString.trim();
    File lf = new File(searchDir);
    if (lf.exists())
      searchDir = lf.getAbsolutePath();
    else
      printUsageAndExit();

    if (exactMatch)
      queryString = "\"" + queryString + "\"";

    try {
      JGDQuery q = new JGDQuery(queryString);
      // The raw hit count is fixed at 1000 regardless of numOfResult, because hits outside the
      // directory are dropped afterwards.
      q.setNum(new Integer(1000));
      q.setStart(new Integer(startPoint));
      q.setSortedByRelevance();
      q.setFilterByFiles();
      Results r = q.execute();
      List l = r.getResult();
      for (Iterator i = l.iterator(); i.hasNext(); ) {
        ResultsType.ResultType element = (ResultsType.ResultType) i.next();
        String qurl = element.getUrl();
        // The prefix match ignores case, so a result under "/Home/x" matches a search directory of
        // "/home/x".
        if ("file".equals(element.getCategory()) &&
            qurl.toLowerCase().startsWith(searchDir.toLowerCase())) {
          fileVector.add(qurl);
          if (printOut) {
            System.out.println("-------------------");
            System.out.print(element.getTitle());
            System.out.println(": ");
            System.out.println(element.getUrl());
            System.out.println(element.getSnippet());
          }
          fileCounter++;
          // With numOfResult of 0 or less, the first match is still added before this check, so
          // one URL is returned.
          if (fileCounter >= numOfResult)
            return fileVector;
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    return fileVector;
  }

   /*
    Description: Print out usage and exit.
    Called by: getFileURLsFromQuery()
   */
  private static void printUsageAndExit() {
    System.err.println("Please give a legal search directory name!");
    System.exit(1);
  }
}
