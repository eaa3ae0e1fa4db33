/*
 * Fetches the URL list GWS.getPageURLs gives for "China", saves those documents under docs/, then
 * prints each one's stream and links.
 */
import edu.cmu.cs.readweb.text.DocumentItem;
import edu.cmu.cs.readweb.text.DocumentSet;
import edu.cmu.cs.readweb.util.GWS;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class WITExample2 {

	public static void main(String[] args) throws IOException {

		String str = "China";

		try {

			// Same argument order as GetURLsFromQuery uses: 300 hits from offset 0, printing off,
			// exact match on.
			Vector urlList = GWS.getPageURLs(str, 300, 0, false, true);
			DocumentSet docSet = new DocumentSet(urlList);
			docSet.writeDocsIntoDir("docs/");
			Vector docList = docSet.getDocuments();
			Enumeration en = docList.elements();
			while (en.hasMoreElements()) {
				DocumentItem doc = (DocumentItem) en.nextElement();
				System.out.println(doc.getDocStream());
				System.out.println(doc.getDocLinks());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
