/*
 * Runs one search from the command-line words, prints each result, and saves what it found to
 * files in the working directory. The snippets of all results go into one DorriVo bag, and result
 * URLs are split into file, email and web lists by exact category string. After the query,
 * vocabulary.txt is read as the column order and the bag is written as one integer vector to
 * <query>-snippet.txt. Each non-empty URL list goes to its own <query>-...URL.txt file.
 */
package telravia;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jgd.JGDQuery;
import jgd.jaxb.Results;
import jgd.jaxb.ResultsType;

import dorrivo.DorriVo;

public class Main2 {

	public static void main(String[] args) {
		DorriVo snippetBag = new DorriVo();
		String queryString = "";
		int count=0;
		Vector fileVector=new Vector();
		Vector emailVector=new Vector();
		Vector webVector=new Vector();
		
       // read query string
       if (args.length == 0 ) {
           System.out.println("Usage: java telravia.Main2 <query string>");
           System.out.println("Example: java telravia.Main2 \"google\"");
           return;
       } 
       for (int i=0;i<args.length;i++) queryString=queryString+args[i]+" ";
       queryString=queryString.trim();
       
       try {
            
           // construct the query and set parameters
           Results r;
           JGDQuery q = new JGDQuery(queryString);
           // Up to 25 results, starting at the first.
           q.setNum(new Integer(25));
           q.setStart(new Integer(0));
           System.out.println("xml:" + q.getURL());
            
           // execute query and get results
           r = q.execute();
         //show result 
           System.out.println("\n** show result**"); 
           // count is the total reported by Results, not the size of the returned list; it stays 0
           // if the query fails, which suppresses the snippet file below.
           count=r.getCount();
           System.out.println("Results:" + count); 
           System.out.println();
           List l = r.getResult();
         // file type, email type, or web type
           String [] cate = {"file","email","web"};
           Iterator i = l.iterator();
           while (i.hasNext()) {
        	   ResultsType.ResultType element = (ResultsType.ResultType) i.next();
             // print URL
               System.out.println("-------------------");
               System.out.println("category: "+element.getCategory());
               System.out.println(element.getTitle()+": ");
               String qurl=element.getUrl();
               System.out.println(qurl);
             // print context
               System.out.println(element.getSnippet());
             // get the context
               String context=element.getSnippet();
               // A result with no snippet adds nothing to the bag, but its URL is still listed.
               if (context!=null) {snippetBag.append(context);}
             //  category 
               if (cate[0].equals(element.getCategory())) {fileVector.add(qurl);}
               if (cate[1].equals(element.getCategory())){emailVector.add(qurl);}
               if (cate[2].equals(element.getCategory())) {webVector.add(qurl);}	   
           }
       } catch (Exception e) {
           // On failure the lists hold only what was added before the error, and execution
           // continues to the writing steps.
           System.out.println(e);
       }
       
       Vector vocabularyVector=new Vector();
       // Read from the working directory; if the file is missing, the trace is printed and the
       // empty Vector makes the snippet file empty.
       vocabularyVector=getSubClusteringResult("vocabulary.txt");
       /*
       get rid of space in queryString, which will represent
       the queryString in the query file name
       */
       queryString = queryString.replace(' ', '_');
       // Spaces, colons and slashes are replaced, e.g. "foo bar:baz" becomes "foo_bar_baz".
       queryString = queryString.replace(':', '_');
       queryString = queryString.replace('/', '_');
       
       /*
       store snippetBag into vector file
       if no information, won't write 
       */
       if (count != 0) {
           // File names come from the cleaned query, e.g. "foo bar" gives foo_bar-snippet.txt.
           writeFeatureToVector(snippetBag,(queryString + "-snippet.txt"),vocabularyVector);
           }
       /*
       file's URLs
       */
       if (fileVector.size()!=0) {	   
           // An empty list writes no file, so a file left by an earlier run of the same query
           // stays unchanged.
           writeUrlToFile(fileVector,(queryString + "-fileURL.txt"));
       }
       /*
        emails's URLs
        */
       if (emailVector.size()!=0) { 
    	   writeUrlToFile(emailVector,(queryString + "-emailURL.txt"));
       }
       /*
       web's URLs
       */
       if (webVector.size()!=0) {    	   
    	   writeUrlToFile(webVector,(queryString + "-webURL.txt"));
       }
       
	}
	
//  read each string from file
	
	public static Vector getSubClusteringResult(String file) {
		// Lines are returned in file order without terminators; on error the trace is printed and
		// the lines read so far are returned.
		Vector voc = new Vector();
		try {
			BufferedReader in = new BufferedReader(new FileReader(file));
			String oneLine;
			while ((oneLine = in.readLine()) != null) {
				voc.add(oneLine);
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return voc;
	}
	
	
//	write each string to file
   public static void writeUrlToFile(Vector v, String filename) {       
       // Replaces filename with one element per line; a write error is printed, not thrown.
       try {
           BufferedWriter out = new BufferedWriter(new FileWriter(new File(filename)));
           for (int i = 0; i < v.size(); i++) {
               out.write((String)v.get(i) + "\n");
               }
           out.close();
       }
       catch (Exception e) {
   	    e.printStackTrace();
       }
   } 
   
   /**
    * Writes one line of space-separated integers: the bag's value for each vocVector term in
    * order, or 0 when absent, with no trailing newline. E.g. vocabulary [a, b] with bag {b=3}
    * gives "0 3".
    */
   public static void writeFeatureToVector(DorriVo eFeature, String fileName, Vector vocVector) {
       int tf=0;
       BufferedWriter out=null;
       try {
           out = new BufferedWriter(new FileWriter(new File(fileName)));
           Iterator it=vocVector.iterator();
           int counter=0;
           while (it.hasNext()) {
	           String element=(String)it.next();
	           if (eFeature.containsKey(element)) {
	               tf = (Integer)eFeature.get(element);
	               }
	           else { tf = 0;
	           }
	           // counter only keeps the first value from getting a leading space.
	           if (counter==0) {out.write(String.valueOf(tf));}
	           else {out.write(" "+tf);}
	           counter++;
           }
       out.close();  
       }
       
       catch (Exception e) {
    	    e.printStackTrace();
       }
}
}
