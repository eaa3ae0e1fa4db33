package edu.cmu.cs.readweb.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

import org.htmlparser.NodeFilter;
import org.htmlparser.Parser;
import org.htmlparser.beans.StringBean;
import org.htmlparser.filters.NodeClassFilter;
import org.htmlparser.tags.LinkTag;
import org.htmlparser.tags.TitleTag;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;

/*
 * This class has methods of handling HTML text
 *  
 */
public class Html {

	/**
	 * Extract plain text from a given url.
	 * 
	 * @param strURL the page URL
	 * @return plain text of the page in String format
	 */
	public static String getPageFromURL(String strURL) {
		// Returned unchanged when fetching or parsing fails.
		String s = "";
		try {
			StringBean sb = new StringBean();

			// set flags to what we want
			sb.setLinks(false);
			// Turns non-breaking spaces into ordinary spaces, and collapses runs of whitespace.
			sb.setReplaceNonBreakingSpaces(true);
			sb.setCollapse(true);

			// the url to parse
			sb.setURL(strURL);

			// get the plain text
			s = sb.getStrings();

		} catch (Exception e) {
			e.printStackTrace();

		}
		return s;
	}
	
	/**
	 *  Extract links from website with a give URL
	 * @param strURL the page URL
	 * @return HTML of all link tags, concatenated
	 */	
	public static String getLinkFromURL(String strURL) {
		String links="";
		NodeFilter filter = new NodeClassFilter(LinkTag.class);
		try {
			Parser parser = new Parser (strURL);
			NodeList list = parser.extractAllNodesThatMatch(filter);
			for (int i=0;i<  list.size();i++){
				// Tags are appended with no separator between them.
				links+=list.elementAt(i).toHtml();
			}
		} catch (ParserException e) {
			// A parse failure leaves the result as "".
			e.printStackTrace();
		}
		return links;
	}

	
	/**
	 * Extract title from a given url
	 * 
	 * @param strURL the page URL
	 * @return title of a HTML page in String format
	 */
	public static String getTitleFromURL(String strURL) {
		String title = "";
		try {
			NodeList list = new Parser(strURL).extractAllNodesThatMatch(new NodeClassFilter(TitleTag.class));
			if (list.size() > 0)
				title = ((TitleTag) list.elementAt(0)).getTitle();

    	} catch (Exception e) {
    		e.printStackTrace();
    	}
		return title;
	}

	public static String convertLegalUrlName(String uName) {
		String lName = uName;
		int indexN = 0;
		if (lName.length() > 0) {
			do {
				if ((indexN = lName.indexOf(":", 0)) != -1) {
					lName = lName.replace(':', '_');
				}

				if ((indexN = lName.indexOf("/", 0)) != -1) {
					lName = lName.replace('/', '^');
				}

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
					lName = lName.substring(0, indexN) + lName.substring(indexN+1);
				}
			} while (indexN >= 0);
		}
		return lName;
	}
	
	/**
	 * Overwrites filename with one element per line. Every element must be a String, or the cast
	 * throws.
	 */
	public static void writeUrlToFile(Vector v, String filename) {
		try {
			 BufferedWriter out = new BufferedWriter(new FileWriter(new File(filename)));
			 for(int i=0; i<v.size();i++)
				 out.write((String) v.get(i) +"\n");
			 out.close();			 
             } catch (Exception e) {
            e.printStackTrace();
             }
	}
}
