/*
 * Builds one line of term counts per line of a query file, where a line holds several
 * comma-separated queries that are each sent on their own. main parses -queryfile, -num, -vocfile
 * and -snippet, loads the lines and the vocabulary with getSubClusteringResult and makes
 * BOFs/snippets/. For each line, titles from every sub-query go straight into one shared bag,
 * while snippets (only with -snippet 1) go into a per-query bag that is merged into the shared one
 * after that query. writeFeatureToVector then writes the line's vector to
 * BOFs/snippets/<line>-snippet.txt.
 */
package telravia;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import jgd.JGDQuery;
import jgd.jaxb.Results;
import jgd.jaxb.ResultsType;

import dorrivo.DorriVo;

/**
 * -use name of query, not the index
 * 
 * -there are multiple query contained in each line, with "," separating between queries
 * -one query vector for one line
 *
 */
public class CreateSnippetBOFsFromQueryfile2 {
	
	
	
    public static void main(String[] args) {

		// Holds the counts for a whole line; cleared at the start of each line, fed titles
		// directly and snippets through merge.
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
		
		String[] opt = {"-queryfile", "-num", "-vocfile","-snippet"};
		int option = opt.length + 1;  //default, empty option
		String resultDir = bofDir+snippetVectorDir;
		String vocFile = resultDir+"vocabulary.txt";
		// 1 when BOFs/snippets/vocabulary.txt is missing at start, which lets -vocfile take effect
		// and makes writeFeatureToVector write the vocabulary there.
		int vocFlag = 0;
		// Stays 0 unless -snippet is given, so by default only titles feed the vector; any value
		// other than 1 also leaves snippets out.
		int featureOption = 0;
		
		File ld = new File(vocFile);
		if(!ld.exists())
		  vocFlag = 1;
			
		  
		if (args.length == 0) {				
				
				System.out.println("Usage: java telravia.CreateSnippetBOFsFromQueryfile2 -queryfile <multi_query_file> -num (optional) -vocfile (optional) -snippet 0");
				System.out.println("Example: java telravia.CreateSnippetBOFsFromQueryfile2 -queryfile \"queryfile.txt\" -num 25 -vocfile vocabulary.txt -snippet 0");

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
			    	if(vocFlag==1)
			    	vocFile = args[i]; break;
			    case 3:
			    	// The value must parse as an int; Integer.parseInt throws
			    	// NumberFormatException otherwise, and nothing here catches it, so main ends.
			    	featureOption = Integer.parseInt(args[i]); break;
			    default:
			}	    
	    }
		
	    
	    ld = new File(fileName);
    	if(!ld.exists()) {
    		System.out.println("<multi_query_file> doesn't exist!");
    	    return;
    	}
    	
    	queryVector = getSubClusteringResult(fileName);
    	
  
    	ld = new File(vocFile);
		if(!ld.exists()) {
			System.out.println("You need to indicate the vocabulary file: ");
		    System.out.println("Example: java telravia.CreateSnippetBOFsFromQueryfile -queryfile \"queryfile.txt\" -num 25 -vocfile vocabulary.txt");
			return;
		}
		    
		// Read once so every line's vector has the same length and term order.
		vocabularyVector = getSubClusteringResult(vocFile);
		
		//create bof directory, if it does not exist
		ld = new File(bofDir);
		if(!ld.exists())
		  ld.mkdir();
		
		  ld = new File(resultDir);
		if(!ld.exists())
		  ld.mkdir();		  
		
		int k;
				
		for(k=0; k<queryVector.size(); k++) {

			query_str = ((String)queryVector.get(k)).trim();
			// Commas split the line into queries: "apple, pear" runs apple and then pear, and
			// consecutive commas produce no empty query; an empty line has no tokens, so no query
			// runs for it.
			StringTokenizer st = new StringTokenizer(query_str,",");
			int wordsNum = st.countTokens();
			// One bag per sub-query, so each query's snippets are gathered apart before merge adds
			// them to the line's bag.
			DorriVo[] snippetBags = new DorriVo[wordsNum];

			//initialize
			for(int m=0; m<wordsNum; m++)
				snippetBags[m] = new DorriVo();
			snippetBag.clear();
			
			String fname = "";
			
			for(int m=0; m<wordsNum; m++) {
			
			// Tokens are taken in order, so snippetBags[m] belongs to the m-th query on the line.
			String word = st.nextToken();
			word = word.trim();
			count = 0;
			
	try{
		
			JGDQuery q = new JGDQuery(word);
			q.setNum(new Integer(num));
			q.setStart(new Integer(0)); 
						
			Results r = q.execute();
			// count holds only the latest sub-query's result (0 if it throws), so the write below
			// depends on the last query of the line.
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
							
					// Titles go to the line's bag directly, whatever featureOption is.
					snippetBag.append(title);
					
					context = element.getSnippet();
					// snippets are only counted with "-snippet 1"
					if (context != null && featureOption==1) {
						snippetBags[m].append(context);
					}
					
			} //end while							
			
	} catch(Exception e) { e.printStackTrace(); }
			
			// Runs after the try, so a sub-query that throws still merges whatever snippets it had
			// gathered before the failure.
			snippetBag.merge(snippetBags[m]);
	
	} //end of for
	
	//snippet "-snippet.txt"	
	
	query_str = query_str.replace(' ', '_');
	// query_str is still the whole trimmed line here: "apple, pear" becomes
	// apple__pear-snippet.txt once spaces, commas and slashes are turned into underscores.
	query_str = query_str.replace(',', '_');
	query_str = query_str.replace('/', '_');
	
	if(count!=0){
	  writeFeatureToVector(snippetBag,resultDir,query_str+"-snippet.txt",vocabularyVector,vocFlag);
	}
		
	}//end for	
}
    
    /**
     * Returns one entry per line in file order, blank lines included; a missing file ends the
     * program with System.exit(0), and a read error returns the lines read so far.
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
     * Writes space-separated counts in vocabulary order, 0 where the bag lacks a term, without a
     * trailing newline: vocabulary a, b, c and bag a=2, c=1 give "2 0 1". With flag 1 it also
     * writes the terms one per line to targetDir/vocabulary.txt.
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
