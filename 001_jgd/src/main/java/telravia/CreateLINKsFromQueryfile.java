/*
 * Runs each line of a query file as a JGDQuery search and saves the result URLs, split by
 * category, under LINKs/files/, LINKs/emails/ and LINKs/webs/. main reads the query list through
 * getSubClusteringResult and creates the directories. For each query it then sorts the result URLs
 * into three vectors and hands each non-empty one to writeUrlToFile. The vectors and the DorriVo
 * bag are reused from one query to the next, so they are cleared at the start of every pass.
 * writeFeatureToVector turns a DorriVo bag into one line of counts ordered by a vocabulary vector.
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

/**
 *  The program will save the URLs for different categories of items
 *	to different directory
 *  example run: java -classpath jgd.jar;dorrivo.jar CreateLINKsFromQueryfile -queryfile queryList.txt -num 20
 */
public class CreateLINKsFromQueryfile
{
	public static void main(String args[]) {

		DorriVo snippetBag = new DorriVo();

		String queryString = "";

		String linkDir     = "LINKs/";
		String fileDir     = "files/";
		String webDir      = "webs/";
		String emailDir    = "emails/";
		String snippetVectorDir = "snippets/";

		// option starts at 3, which no switch case handles, so bare arguments before the first
		// recognised flag are skipped.
		int count = 0, option = 3;
		int numOfResult = 1000; // default the maximum number of result is 1000;

		Vector fileVector = new Vector();
		Vector emailVector = new Vector();
		Vector webVector  = new Vector();
		Vector queryList  = new Vector();
		String fileName = "";

		String [] cate  = {"file","email","web"};
		Vector colors = new Vector();

		String [] options = {"-queryfile","-num"};

		if(args.length == 0 ) {
			System.out.println("Usage: java telravia.CreateLINKsFromQueryfile -queryfile <multi_query_file> -num (optional)");
			System.out.println("Example: java telravia.CreateLINKsFromQueryfile -queryfile \"queryfile.txt\" -num 25 ");
			return ;
		}

		// A recognised flag sets option and moves i onto its value. option then stays set, so in
		// "-num 20 30" the later bare value 30 replaces 20.
		for(int i = 0; i < args.length; i++) {
			for(int j = 0; j < options.length; j++) {

				if(args[i].startsWith("-")) {
					if(args[i].equals(options[j])) {
						option = j;
						++i;
						 break;
					 }
				}
			}
			switch(option) {
				case 0: fileName = args[i]; break;
				case 1: numOfResult = Integer.parseInt(args[i]); break;
			}
		}
		//File concerns
		File ld = new File(fileName);
		if(!ld.exists()) {
			System.out.println("<multi_query_file> doesn't exist!");
			return;
		}
		queryList = getSubClusteringResult(fileName);

		// mkdir creates only one level, so LINKs/ has to exist before its three subdirectories are
		// made.
		ld = new File(linkDir);
		if(!ld.exists()) ld.mkdir();

		ld = new File(linkDir+fileDir);
		if(!ld.exists()) ld.mkdir();

		ld = new File(linkDir+webDir);
		if(!ld.exists()) ld.mkdir();

		ld = new File(linkDir+emailDir);
		if(!ld.exists()) ld.mkdir();

		for(int k = 0; k < queryList.size(); k++) {

	  	  queryString = ((String)queryList.get(k)).trim();
	 	  // Clearing here keeps the URLs of one query out of the next query's files.
	 	  snippetBag.clears();
		  fileVector.clear(); emailVector.clear(); webVector.clear();

		  // An exception from the search is printed and the loop goes on. Whatever URLs were
		  // gathered before it are still written below.
		  try {
	  		 // create a query object
	  		 JGDQuery q = new JGDQuery(queryString);

	  		 // set the num of result you want to retrieve
	  		 q.setNum(new Integer(numOfResult));
	  		 // indicate the start index no matter how many results you really need
	  		 q.setStart(new Integer(0));

	  		 // execute the query and get the result wrapper
	  		 Results r = q.execute();

	  		 count = r.getCount();
	  		 List  l = r.getResult();
	  		 Iterator i = l.iterator();

	  		 while (i.hasNext()) {
	  			ResultsType.ResultType element = (ResultsType.ResultType)i.next();
	  			String qurl = element.getUrl();

		  		 //get the snippet words
		  		String context = element.getSnippet();
		  		if(context != null) snippetBag.append(context);
		  		// equals is called on the constant, so a result with a null category matches none
		  		// of the three checks and its URL is dropped.
		  		if (cate[0].equals(element.getCategory()) ) {
		  			fileVector.add(qurl);
		  		}
		  		if (cate[1].equals(element.getCategory())) {
		  			emailVector.add(qurl);
		  		}
		  		if (cate[2].equals(element.getCategory())) {
		  			webVector.add(qurl);
		  		}
	  		}

		  } catch (Exception e)
	  	  {
    		e.printStackTrace();
		  }

		  // With these replacements the query "a/b c" gives web results in
		  // LINKs/webs/a_b_c-webURL.txt.
		  queryString =  queryString.replace(' ','_');
		  queryString =  queryString.replace(':','_');
		  queryString =  queryString.replace('/','_');
		  //write the URLs of each category out for each query
	  	  if(fileVector.size() != 0) writeUrlToFile(fileVector,linkDir+fileDir+queryString+"-fileURL.txt");
		  if(emailVector.size() != 0) writeUrlToFile(emailVector,linkDir+emailDir+queryString+"-emailURL.txt");
		  if(webVector.size() != 0) writeUrlToFile(webVector,linkDir+webDir+queryString+"-webURL.txt");
		 }
	}

	 /**
	  * Returns the lines of file in order, untrimmed, one Vector element per line. A missing file
	  * ends the program through System.exit(0), while a read error is printed and the lines read
	  * so far are returned.
	  */
	 public static Vector getSubClusteringResult(String file) {

		File ld = new File(file);
		if(!ld.exists()) {
			System.out.println("You should have "+file+" in your current directory");
			System.exit(0);
		}
		Vector voc = new Vector();

		try {
			BufferedReader in = new BufferedReader(new FileReader(file));
		    String oneLine;

		    while((oneLine = in.readLine()) != null) {
		   		voc.add(oneLine);
		    }
	 	    in.close();
		} catch (Exception e) { e.printStackTrace(); }
 		return voc;
	}

	/**
	 * write each item of the vector to the file, one per line
	 * @param v
	 * @param filename
	 */
	public static void writeUrlToFile(Vector v, String filename) {

		try {
			// FileWriter is opened without append, so rerunning a query replaces its earlier URL
			// list.
			BufferedWriter out = new BufferedWriter( new FileWriter (new File(filename)));
		    for(int i = 0; i < v.size(); i++ ) {
		    	out.write((String)v.get(i) + "\n");
		    }
	 	    out.close();
		} catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * Writes one count per entry of vocVector, in its order, space-separated on a single line,
	 * with 0 for words eFeature lacks. For vocabulary [a, b, c] and a bag holding a=2, c=1, the
	 * file reads "2 0 1" with no trailing newline.
	 */
	public static void writeFeatureToVector(DorriVo eFeature, String fileName, Vector vocVector) {

		int tf = 0; BufferedWriter out = null;
		try {
			out = new BufferedWriter( new FileWriter
				                            (new File(fileName)));
			java.util.Iterator it = vocVector.iterator();
			int counter = 0;

	  		while (it.hasNext()) {
	  	       	String element = (String)it.next();
		      	if (eFeature.containsKey(element))
		      	    	tf = (Integer)eFeature.get(element);
				else
					  tf = 0;
	  		    if (counter == 0)
				     out.write (String.valueOf(tf));
				else out.write (" " + tf);
		  		  counter ++;
	  		}
		    out.close();
	    } catch (Exception e) { e.printStackTrace(); }
	}
}
