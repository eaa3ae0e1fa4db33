/*
 * Runs one search of up to 1000 results from the command-line words and sorts what it finds into
 * output directories. It first makes files/, webs/, emails/ and snippetVectors/ in the working
 * directory. It then prints every result, appends its snippet to one DorriVo bag, and files its
 * URL under the file, email or web list by exact category string. Finally the bag is written as an
 * integer vector over the term order in vocabulary.txt, and each non-empty URL list is written one
 * URL per line into its directory, under a name built from the query.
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

public class Main3 {

	public static void main(String[] args) {
		DorriVo snippetBag = new DorriVo();
		String queryString = "";
		String fileDir="files/";
		String webDir = "webs/";
		String emailDir="emails/";
		String snippetVectorDir = "snippetVectors/";
		int count=0;
		Vector fileVector=new Vector();
		Vector emailVector=new Vector();
		Vector webVector=new Vector();
		
       // read query string
       if (args.length == 0 ) {
           System.out.println("Usage: java telravia.Main3 <query string>");
           System.out.println("Example: java java telravia.Main3 \"google\"");
           return;
       } 
       // Each word is followed by a space; the trailing one is removed by trim only after the
       // directories are made.
       for (int i=0;i<args.length;i++) queryString=queryString+args[i]+" ";
       
       // make directories
		File ld = new File(fileDir);
		// mkdir creates a single level, which is enough because each directory sits directly in
		// the working directory; if mkdir fails, the later write into that directory fails and is
		// printed.
		if (!ld.exists()) {
			ld.mkdir();
		}
		ld = new File(webDir);
		if (!ld.exists()) {
			ld.mkdir();
		}
		ld = new File(emailDir);
		if (!ld.exists()) {
			ld.mkdir();
		}
		ld = new File(snippetVectorDir);
		if (!ld.exists()) {
			ld.mkdir();
		}
	  
       queryString=queryString.trim();
       
       try {
            
           // construct the query and set parameters
           Results r;
           JGDQuery q = new JGDQuery(queryString);
           // Asks for up to 1000 results from the first one.
           q.setNum(new Integer(1000));
           q.setStart(new Integer(0));
           System.out.println("xml:" + q.getURL());
            
           // execute query and get results
           r = q.execute();
         //show result 
           System.out.println("\n** show result**"); 
           // count is the total reported by Results; it stays 0 if the query throws, and then no
           // snippet vector is written.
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
               // A result without a snippet adds nothing to the bag, though its URL is still
               // stored.
               if (context!=null) {snippetBag.append(context);}
             //  category 
               if (cate[0].equals(element.getCategory())) {fileVector.add(qurl);}
               if (cate[1].equals(element.getCategory())){emailVector.add(qurl);}
               if (cate[2].equals(element.getCategory())) {webVector.add(qurl);}	   
           }
       } catch (Exception e) {
           // After a failure, whatever was collected before it is still written below.
           e.printStackTrace();
       }
       
       Vector vocabularyVector=new Vector();
       // Looked up in the working directory, not in snippetVectors/; if the file is absent, the
       // trace is printed and the empty Vector yields an empty vector file.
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
           // E.g. query "foo bar" writes snippetVectors/foo_bar-snippet.txt.
           writeFeatureToVector(snippetBag,snippetVectorDir+(queryString + "-snippet.txt"),vocabularyVector);
           }
       /*
       file's URLs
       */
       if (fileVector.size()!=0) {	   
           // An empty list writes nothing, so older files for the same query stay as they were.
           writeUrlToFile(fileVector,fileDir+(queryString + "-fileURL.txt"));
       }
       /*
        emails's URLs
        */
       if (emailVector.size()!=0) { 
    	   writeUrlToFile(emailVector,emailDir+(queryString + "-emailURL.txt"));
       }
       /*
       web's URLs
       */
       if (webVector.size()!=0) {    	   
    	   writeUrlToFile(webVector,webDir+(queryString + "-webURL.txt"));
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
    * Writes space-separated integers, one per vocVector term in order: eFeature's value for that
    * term, or 0 when it is missing. E.g. terms [a, b, c] with bag {c=4} give "0 0 4", with no
    * trailing newline.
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
	           // counter keeps the first value from getting a leading space.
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
