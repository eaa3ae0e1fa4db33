/*
 * Runs each query listed in a file, one per line, and writes one line of term counts per query
 * over a fixed vocabulary. main parses -queryfile, -num and -vocfile, loads the query lines and
 * the vocabulary with getSubClusteringResult, and makes BOFs/snippets/. For each line it clears
 * the shared bag and URL lists, sends the query, adds each result's title and snippet to the bag
 * and files its URL under its category. It then calls writeFeatureToVector to write
 * <query>-snippet.txt when the search reported results; a query that throws is printed and the
 * loop moves on.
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

public class CreateSnippetBOFsFromQueryfile {

    public static void main(String[] args) {

		// Reused for every query and cleared at the start of each, so each vector counts only that
		// query's results.
		DorriVo snippetBag = new DorriVo();
		
		String query_str = "";
		
		String bofDir = "BOFs/";
		String fileDir = "files/";
		String webDir = "webs/";
		String emailDir = "emails/";
		String snippetVectorDir = "snippets/";
		
		int count = 0;
		int num = 1000;
		Vector fileVector = new Vector();
		Vector emailVector = new Vector();
		Vector webVector = new Vector();
		
		Vector queryVector = new Vector();
		String fileName = "";
		String cate[] = {"file", "email", "web"};
				
		Vector vocabularyVector = new Vector();
		
		String[] opt = {"-queryfile", "-num", "-vocfile"};
		int option = opt.length + 1;  //default, empty option
		String resultDir = bofDir+snippetVectorDir;
		String vocFile = resultDir+"vocabulary.txt";
		// 1 when BOFs/snippets/vocabulary.txt is absent at start: -vocfile is then honoured, and
		// the vocabulary file is written there again for every query that gets a vector.
		int vocFlag = 0;
		
		File ld = new File(vocFile);
		if(!ld.exists())
		  vocFlag = 1;
			
		  
		if (args.length == 0) {				
				
				System.out.println("Usage: java telravia.CreateSnippetBowVectorsFromList -queryfile <multi_query_file> -num (optional) -vocfile (optional)");
				System.out.println("Example: java telravia.CreateSnippetBowVectorsFromList -queryfile \"queryfile.txt\" -num 25 -vocfile vocabulary.txt");

				return;				
		}

		//parsing the arguments
		for (int i = 0; i < args.length; i++) {
		    for (int j = 0; j < opt.length; j++) {
		       if (args[i].startsWith("-")) {
		    	  if (args[i].equals(opt[j])) {
		    		 option = j;
		    		 i++;
		    		 break;
		    	  }
		       }
		    }
		    
		    switch(option) {
			    case 0:
			    	fileName = args[i];	break;
		
			    case 1:
			    	num = Integer.parseInt(args[i]); break; 
			    case 2:
			    	// The default path is kept unless the default file was missing at start.
			    	if(vocFlag==1)
			    	vocFile = args[i]; break;
			    default:
			}	    
	    }
		
	    
	    ld = new File(fileName);
    	if(!ld.exists()) {
    		System.out.println("<multi_query_file> doesn't exist!");
    	    return;
    	}
    	
    	// Lines are kept as read, so the loop below sees blank lines and surrounding spaces.
    	queryVector = getSubClusteringResult(fileName);
    	
  
    	ld = new File(vocFile);
		if(!ld.exists()) {
			System.out.println("You need to indicate the vocabulary file: ");
		    System.out.println("Example: java telravia.CreateSnippetBOFsFromQueryfile -queryfile \"queryfile.txt\" -num 25 -vocfile vocabulary.txt");
			return;
		}
		    
		// Read once and shared by all queries, so every vector has the same length and term order.
		vocabularyVector = getSubClusteringResult(vocFile);
		
		//create bof directory, if it does not exist
		ld = new File(bofDir);
		if(!ld.exists())
		  ld.mkdir();
		
		  // mkdir makes one level only, so BOFs/ has to exist before BOFs/snippets/ is made.
		  ld = new File(resultDir);
		if(!ld.exists())
		  ld.mkdir();		  
		
		int k;
				
		// Only an exactly empty line is skipped; a line of spaces passes that test and is sent as
		// a query trimmed to empty.
		for(k=0; k<queryVector.size(); k++) {

			// A blank line is no query and is skipped.
			if(!( ((String)queryVector.get(k)).equals("") ) ) 
				query_str = ((String)queryVector.get(k)).trim();
			else continue;
					
			// Cleared here so no counts, URLs or result count carry over from the previous line.
			snippetBag.clears();
			fileVector.clear();
			emailVector.clear();
			webVector.clear();
			count = 0;
			
	try{
		
			JGDQuery q = new JGDQuery(query_str);
			// num caps how many results are asked for, starting from the first.
			q.setNum(new Integer(num));
			q.setStart(new Integer(0)); 
						
			Results r = q.execute();
			// count was reset above, so a query that throws writes no vector below.
			count = r.getCount();
		
			List l = r.getResult();
			String context = null;
			
			Iterator i = l.iterator();
			while (i.hasNext()) {
				ResultsType.ResultType element = (ResultsType.ResultType) i.next();
								
					String qurl = element.getUrl();
						
					String title = element.getTitle();
					
					title = title.replace('_',' '); // remove the "_" character at first.
					title = title.replace('/',' '); // remove the "/" character at first.
							
					snippetBag.append(title);
					
					context = element.getSnippet();
					if (context != null) {
						snippetBag.append(context);
					}
					
					// Each URL lands in at most one list, by exact match of its category with
					// file, email or web; results with any other category keep only their text.
					if(cate[0].equals(element.getCategory())) fileVector.add(qurl);
					if(cate[1].equals(element.getCategory())) emailVector.add(qurl);
					if(cate[2].equals(element.getCategory())) webVector.add(qurl);
					
			} //end while							
			
	} catch(Exception e) { System.out.println("error string: "+query_str);  e.printStackTrace(); }
	
	//snippet "-snippet.txt"	
	query_str = query_str.replace(' ', '_');
	// Spaces, colons and slashes become underscores for the file name: "research: web/mail" gives
	// research__web_mail-snippet.txt.
	query_str = query_str.replace(':', '_');
	query_str = query_str.replace('/', '_');
	
	// A query with zero reported results produces no file, so the output directory can hold fewer
	// files than the query list has lines.
	if(count!=0){
	  writeFeatureToVector(snippetBag,resultDir,query_str+"-snippet.txt",vocabularyVector,vocFlag);
	}
		
	}//end for	
}
    
    /**
     * Returns one entry per line in file order, blank lines included; a missing file ends the
     * program with System.exit(0), and a read error is printed and returns the lines read so far.
     */
    public static Vector getSubClusteringResult(String file) {

		File ld = new File(file);
		if(!ld.exists()){
		  System.out.println("You should have "+file+" in your current directory");
		  System.exit(0);
		}
		Vector voc = new Vector();
  	  	try{
  	  		BufferedReader in = new BufferedReader(new FileReader(file));
  	  		String oneLine ;
  	  		
  	  		while((oneLine = in.readLine()) != null) {
  	  			voc.add(oneLine);
  	  		}
  	  		
  	  		in.close();
  	  		
  	  	}catch(Exception e) {e.printStackTrace();}
  	  		    
		return voc;
	}
    
    
    // not used in this version
    public static void writeUrlToFile(Vector v, String filename) {
    	
    	// Each element becomes one line, and an existing file is overwritten.
    	try{
    		BufferedWriter out = new BufferedWriter(new FileWriter(new File(filename)));
    		
    		for (int i=0; i<v.size(); i++)
    			out.write((String)v.get(i)+"\n");
    		
    		out.close();
    		
    	} catch(Exception e){e.printStackTrace();}
    	
    }
    
    /**
     * Writes one line of space-separated counts in vocabulary order, 0 where the bag lacks a term,
     * no trailing newline: vocabulary a, b, c with bag a=2, c=1 gives "2 0 1". With flag 1 the
     * terms are also written one per line to targetDir/vocabulary.txt.
     */
    public static void writeFeatureToVector(DorriVo eFeature, String targetDir, String fileName, Vector vocVector, int flag) {
  		
    	int tf = 0;	
  		BufferedWriter out = null;
  		BufferedWriter out1 = null;
  		
  		try{
  			out = new BufferedWriter(new FileWriter(new File(targetDir+fileName)));
  			
  			//print out the vocabulary, if not exists
		    if(flag==1)
		    out1 = new BufferedWriter(new FileWriter(new File(targetDir+"vocabulary.txt")));
		    
  	  	  	Iterator it = vocVector.iterator();
  	  	  	String element;
  	  	  	int counter = 0;  
  	  	  	  	  	  	  
  	  	  	while(it.hasNext()){
  	  	  		element = (String)it.next();
  	  	  		if(eFeature.containsKey(element))
  	  	  			tf = ((Integer)eFeature.get(element)).intValue();
  	  	  		else
  	  	  			tf = 0;
  	  
  	  	  		// counter keeps the first count free of a leading space.
  	  	  		if(counter==0)
  	  	  			out.write(String.valueOf(tf));
  	  	  		else
  	  	  			out.write(" "+tf);
  	  	  		
  	  	        if(flag==1)
  	  	        {
  	  	        	out1.write(element+"\n");
  	  			}
  	  	  		counter++;
  	  	  	}
  	  	  	
  	  	  	out.close();
  	  	  	if(flag==1)
  	  	    out1.close();
  	  	  	
  		}catch(Exception e){e.printStackTrace();}
  	}

}
