/*
 * Runs one search query, counts the words of its results' titles and snippets against a fixed
 * vocabulary, and writes the counts to BOFs/snippets/<query>-snippet.txt. main parses flags,
 * checks that a vocabulary file exists and gathers each result's words into a DorriVo. It then
 * reads the vocabulary lines through getSubClusteringResult and passes both to
 * writeFeatureToVector. When BOFs/snippets/vocabulary.txt is absent at start, the file given by
 * -vocfile is used and also copied there. Later runs therefore read that copy and ignore -vocfile.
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
 *  Creates BOFs/snippets/<query>-snippet.txt from the titles and snippets
 *  of the results of a query.
 *
 *  example run: java -classpath jdg.jar;dorrivo.jar telravia.CreateSnippetBOFsFromQuery -query SVD -vocfile vocabulary.txt
 */
public class CreateSnippetBOFsFromQuery
{
	public static void main(String args[]) {

		DorriVo vocBag = new DorriVo();
		Vector vocabularyVector = new Vector();

		Vector fileVector = new Vector();
		Vector emailVector = new Vector();
		Vector webVector  = new Vector();

		DorriVo snippetBag = new DorriVo();
		DorriVo fileVectorBag = new DorriVo();
		DorriVo emailVectorBag = new DorriVo();
		DorriVo webVectorBag = new DorriVo();

		Vector snippetVector = new Vector();
		Vector emailFeatureVector = new Vector();

		Vector webVectors = new Vector();
		Vector emailVectors = new Vector();

		String bofDir = "BOFs/";
		String fileDir     = "files/";
		String webDir      = "webs/";
		String emailDir    = "emails/";

		String snippetVectorDir = "snippets/";

		String fileVectorDir = "fileVectors/";
		String webVectorDir = "webVectors/";
		String emailVectorDir = "emailVectors/";


		String queryString = "";

		int numOfResult = 1000; // default the maximum number of result is 1000;

		int count = 0, option;

		boolean printOut = false;

		String [] options = {"-query","-num","-vocfile","-out"};

		// options.length + 1 matches no switch case, so arguments before the first flag are
		// ignored.
		option = options.length + 1;

		String vocDir = bofDir + snippetVectorDir;
		String vocFile = vocDir + "vocabulary.txt";

		// vocFlag is 1 only when the default vocabulary is missing. In that case it enables
		// -vocfile and makes writeFeatureToVector copy the vocabulary into vocDir.
		int vocFlag = 0;
		//Check whether vocabulary is exist or not
		File ld = new File(vocFile);
		if(!ld.exists()) vocFlag = 1;

	    if(args.length == 0 ) {
		   	System.out.println("Usage: java telravia.CreateSnippetBOFsFromQuery -query <search_query>  -num (optional) -out (optional)");
	 	  	System.out.println("Example: java telravia.CreateSnippetBOFsFromQuery -query research  -num 25 -out");
		    return ;
		}

		for(int i=0; i < args.length; i++) {

		   	for(int j=0; j <  options.length; j++) {
			      if(args[i].startsWith("-")) {

		          	  if(args[i].equals(options[j])) {
					   	  option = j;
					      // -out takes no value, so i stays on the flag itself and case 3 runs for
					      // it.
					      if (option != 3) i++;
					   	  break;
		          	  }
		      	  }
			}

		    switch (option) {
		   		// option stays 0 after -query, so each following bare argument is appended.
		   		// Arguments "-query site:edu svd -num 5" yield "site:edu svd" after the trim
		   		// below.
		   		case 0: queryString = queryString + args[i] + " "; break;
		   		case 1: numOfResult = Integer.parseInt(args[i]); break;
		   		// A -vocfile value is dropped when BOFs/snippets/vocabulary.txt already exists.
		   		case 2: if (vocFlag == 1) vocFile = args[i];break;
		   	  	case 3: printOut = true; break;
		    }
		}

		queryString = queryString.trim();
		if(queryString.length() == 0) {
			 System.out.println("Usage: java telravia.CreateSnippetBOFsFromQuery -query **  -vocfile (optional) -num (optional) -out (optional)");
			 System.out.println("Example: java telravia.CreateSnippetBOFsFromQuery -query google ");
			 return;
	    }
		try {
			//create directories
		  	ld = new File(bofDir);
		    // BOFs/ is created before BOFs/snippets/ because mkdir makes one level.
		    if(!ld.exists()) ld.mkdir();

		    ld = new File(vocDir);
		    if(!ld.exists()) ld.mkdir();

			//Check the existence of vocFile
			ld = new File(vocFile);
			// If the default is missing and no -vocfile was given, vocFile still names the absent
			// default, so the run stops here.
			if (!ld.exists()) {
				 System.out.println("You need to indicate the vocabulary file: ");
				 System.out.println("Example: java telravia.CreateSnippetBowVectors -query google -vocfile vocabulary.txt");
				 return;
			}

			 // create a query object
			 JGDQuery q = new JGDQuery(queryString);

			 // set the num of result you want to retrieve
			 q.setNum(new Integer(numOfResult));
			 // indicate the start index no matter how many results you really need
			 q.setStart(new Integer(0));

			 if(printOut) System.out.println("xml:"+q.getURL());

			 // execute the query and get the result wrapper
			 Results r = q.execute();

			 if(printOut) System.out.println("\n** show result**");

			 count = r.getCount();
			 if(printOut) {
				 System.out.println("Results:"+count);
				 System.out.println();
			}

			 List  l = r.getResult();
			 String [] cate  = {"file","email","web"};
			 Iterator i = l.iterator();

			 while (i.hasNext()) {
				ResultsType.ResultType element = (ResultsType.ResultType)i.next();

				//title of each item
			 	String title = element.getTitle();
				//removing "_" and  "/" from the title
				title = title.replace('_',' ');
				// The title, cleaned of underscores and slashes, and the snippet feed the same
				// bag, so their word counts add up.
				title = title.replace('/',' ');
			 	snippetBag.append(title);

				if(printOut) {
					System.out.println("-------------------");

					System.out.println("category: " + element.getCategory());

					System.out.println(title + ": ");

					//url of each item
					String qurl = element.getUrl();
					System.out.println(qurl);
					System.out.println(element.getSnippet());
				}
				//get the snippet words
  				String context = element.getSnippet();
				// A result without a snippet still contributes its title.
				if(context != null) snippetBag.append(context);

			 }
		  } catch (Exception e)
		  {
			// After any error the program continues. If the error came before count was set, count
			// stays 0 and no feature file is written.
			e.printStackTrace();
		  }

		  //get the selected vocabulary from file
	      vocabularyVector = getSubClusteringResult(vocFile);

		  // Spaces, colons and slashes become "_" so the query can name a file: "site:edu svd"
		  // gives "site_edu_svd-snippet.txt".
		  queryString =  queryString.replace(' ','_');
		  queryString =  queryString.replace(':','_');
		  queryString =  queryString.replace('/','_');

    	  // Zero reported results means neither the feature file nor the vocabulary copy is
    	  // written.
    	  if(count != 0)
		  	 writeFeatureToVector(snippetBag,vocDir,queryString + "-snippet.txt", vocabularyVector,vocFlag);
	}

 	/**
 	 * Returns the file's lines in order, one element each. A missing file ends the program through
 	 * System.exit(0).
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
			BufferedWriter out = new BufferedWriter( new FileWriter (new File(filename)));
	    	for(int i = 0; i < v.size(); i++ ) {
	    		out.write((String)v.get(i) + "\n");
	    	}
 	    	out.close();
		} catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * Writes eFeature's count for each vocabulary word, in vocVector's order, as one
	 * space-separated line to targetDir+fileName. With flag 1 it also writes each vocabulary word,
	 * one per line, to targetDir+"vocabulary.txt".
	 */
	public static void writeFeatureToVector(DorriVo eFeature, String targetDir,String fileName, Vector vocVector,int flag) {

		int tf = 0;
		BufferedWriter out = null;
		BufferedWriter out1 = null;
		try {
			out = new BufferedWriter( new FileWriter
				               (new File(targetDir+fileName)));

			if(flag == 1) out1=new BufferedWriter( new FileWriter
			                          (new File(targetDir +"vocabulary.txt")));

			Iterator it = vocVector.iterator();
			int counter = 0;

	  		while (it.hasNext()) {
	  	       String element = (String)it.next();
		       // A word missing from eFeature counts as 0, so the line holds one number per
		       // vocabulary entry. Vocabulary [svd, matrix] with only svd seen twice gives "2 0".
		       if (eFeature.containsKey(element)) {
		           tf = (Integer)eFeature.get(element);
			   }
			   else
				  tf = 0;

	  		   if (counter == 0)
				     out.write (String.valueOf(tf));
				else out.write (" " + tf);

				// The copy is written word by word in the same loop, so its order matches the
				// count positions.
				if(flag == 1) out1.write(element + "\n");

		  		  counter ++;
	  		}
		    out.close();
			if(flag == 1) out1.close();

	    } catch (Exception e) { e.printStackTrace(); }
	}
}
