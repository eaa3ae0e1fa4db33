/*
 * Sends one search query given on the command line and turns its results into a line of term
 * counts over a fixed vocabulary. main parses the flags, makes the output directories, runs the
 * query and appends each result's title and snippet to one bag. It then loads the vocabulary with
 * getSubClusteringResult and passes bag and vocabulary to writeFeatureToVector, which writes
 * BOFs/snippets/<query>-snippet.txt. Nothing is written when the search reports zero results or
 * throws.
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

public class CreateSnippetBOFsFromQuery2 {

    public static void main(String[] args) {

		// Gathers everything appended from titles and snippets; writeFeatureToVector later reads
		// an Integer count from it for each vocabulary term.
		DorriVo bags = new DorriVo();
		Vector tagVector = new Vector(); //vocabulary vecotr
		Vector textVector = new Vector();
		Vector csVector = new Vector();
		Vector patVector = new Vector();
		DorriVo csBag = new DorriVo();
		DorriVo patBag = new DorriVo();
		DorriVo tagBag = new DorriVo();
		DorriVo textBag = new DorriVo();
		Vector mergeVector = new Vector();
		Vector classVector = new Vector();
		Vector UrlClassVector = new Vector();
		Vector TitleClassVector = new Vector();
		
		
		String bofDir = "BOFs/";
		String fileDir = "files/";
		String webDir = "webs/";
		String emailDir = "emails/";
		String snippetVectorDir = "snippets/";
		String fileVectorDir = "fileVectors/";
		String webVectorDir = "webVectors/";
		String emailVectorDir = "emailVectors/"; 
		
		String query_str = "";
		int num = 1000;
		int count = 0;
		boolean count_printout = false;

		String[] opt = {"-query", "-num", "-vocfile", "-out"};
		// This value matches no case of the switch, so arguments before the first known flag fall
		// to default and are ignored.
		int option = opt.length + 1;  //default, empty option
		String souceDataDir="";
		String resultDir = bofDir+snippetVectorDir;
		String vocFile = resultDir+"vocabulary.txt";
		// Set to 1 when the default vocabulary file is absent at start; only then is -vocfile
		// honoured, and writeFeatureToVector also writes a copy of the vocabulary to that default
		// path.
		int vocFlag = 0;
		
		File ld = new File(vocFile);
		if(!ld.exists())
		  vocFlag = 1;
		
		  
		if (args.length == 0) {
				System.out.println("Usage: java telravia.CreateSnippetBOFsFromQuery -query <search_query>  -num (optional) -out (optional)");
				System.out.println("Example: java telravia.CreateSnippetBOFsFromQuery -query research  -num 25 -out");

				return;
		}

		//parsing the arguments
		for (int i = 0; i < args.length; i++) {
		    for (int j = 0; j < opt.length; j++){
		       if (args[i].startsWith("-")) {
		    	  if (args[i].equals(opt[j])) {
		    		  
		    		 // For every flag but -out, the i++ below moves to the value token, which the
		    		 // switch then reads as args[i].
		    		 option = j;
		    		 if (option!=3) i++;  // since "-out" has no options.
		    		 break;
		    	  }
		       }
		    }
		    
		    
		    switch(option) {
			    
			    case 0:
			    	query_str += args[i]+" ";
			    	break;
			    case 1:
			    	num = Integer.parseInt(args[i]); break; 
			    case 2:
			    	// The break runs whether or not the path is taken, so a -vocfile given while
			    	// the default file exists is silently dropped.
			    	if(vocFlag==1)
			    	vocFile = args[i]; break;
			    case 3:
			    	count_printout = true; break;
			    default:
			 }
	    }
		
		//check query string
		query_str = query_str.trim();
		
		if(query_str.length()==0) {
			
			System.out.println("Usage: java telravia.CreateSnippetBowVectors -query **  -vocfile (optional) -num (optional) -out (optional)");
		    System.out.println("Example: java telravia.CreateSnippetBowVectors -query google ");
			return;
		}
		
		try{
			 
			//create bof directory, if it does not exist
			ld = new File(bofDir);
			if(!ld.exists())
			  ld.mkdir();
			
			  // mkdir makes one level only, so BOFs/ has to be made before BOFs/snippets/.
			  ld = new File(resultDir);
			if(!ld.exists())
			  ld.mkdir();
			
			
			  // This check comes after parsing so it sees a -vocfile path; returning here ends
			  // main before any search is sent.
			  ld = new File(vocFile);
			if(!ld.exists()) {
				System.out.println("You need to indicate the vocabulary file: ");
			    System.out.println("Example: java telravia.CreateSnippetBowVectors -query google -vocfile vocabulary.txt");
				return;
			}
		
			JGDQuery q = new JGDQuery(query_str);
			q.setNum(new Integer(num));
			q.setStart(new Integer(0)); 
						
			if (count_printout)
				System.out.println("xml:"+q.getURL());
	
			Results r = q.execute();
	
			if (count_printout)
				System.out.println("\n** show result**");
	
			// count stays 0 if anything above throws, and that later stops the vector file from
			// being written.
			count = r.getCount();
		
			if (count_printout) {
				System.out.println("Results:"+count);
				System.out.println();
			} 
	
			List l = r.getResult();
			String context = null;
			String cate[] = {"file", "email", "web"};

			
			Iterator i = l.iterator();
			while (i.hasNext()) {
				// Titles, with '_' and '/' turned into spaces, and non-null snippets both feed the
				// same bag.
				ResultsType.ResultType element = (ResultsType.ResultType) i.next();
				{
					String title = element.getTitle();
					title = title.replace('_',' '); // remove the "_" character at first.
					title = title.replace('/',' '); // remove the "/" character at first.
							
					bags.append(title);
					
					if (count_printout) {
						System.out.println("-------------------");					
						System.out.println("category: "+element.getCategory());						
						System.out.println(title+": ");
					} 
	
					String qurl = element.getUrl();
					if (count_printout) {
						System.out.println(qurl);
						System.out.println(element.getSnippet());
					} 	
					context = element.getSnippet();
					if (context != null) {
						bags.append(context);
					}
					
				
				}
			} //end while							
			
	} catch(Exception e) { e.printStackTrace(); }

	// Loaded even when the query failed; whether anything is written still depends on count.
	tagVector = getSubClusteringResult(vocFile);
		
	//snippet "-snippet.txt"	
	query_str = query_str.replace(' ', '_');
	// Spaces, colons and slashes become underscores so the query can be a file name: "web search"
	// gives web_search-snippet.txt.
	query_str = query_str.replace(':', '_');
	query_str = query_str.replace('/', '_');
	
	if(count!=0){
	writeFeatureToVector(bags,resultDir,query_str+"-snippet.txt",tagVector,vocFlag);
	}
		
	}
    
    /**
     * Returns one entry per line in file order, blank lines included; a missing file ends the
     * whole program with System.exit(0), and a read error is printed and yields the lines read so
     * far.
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
    	
    	// Each element becomes one line, and any earlier contents of filename are replaced.
    	try{
    		BufferedWriter out = new BufferedWriter(new FileWriter(new File(filename)));
    		
    		for (int i=0; i<v.size(); i++)
    			out.write((String)v.get(i)+"\n");
    		
    		out.close();
    		
    	} catch(Exception e){e.printStackTrace();}
    	
    }
    
    /**
     * Writes one line of space-separated counts in vocabulary order, 0 for terms absent from the
     * bag, with no trailing newline: vocabulary a, b, c and bag a=2, c=1 give "2 0 1". With flag 1
     * each term is also written on its own line to targetDir/vocabulary.txt.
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
