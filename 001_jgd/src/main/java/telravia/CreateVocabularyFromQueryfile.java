/*
 * Builds one sorted vocabulary from the search results of many queries. main parses flags and
 * reads one query per line from the query file. For each non-blank line it runs a JGDQuery, adds
 * every result's title and snippet text to snippetBag, and merges that bag into vocBag. After all
 * queries, the keys of vocBag are sorted and written one per line to BOFs/myvocabulary.txt. The
 * static helpers read and write line-based files.
 */
package telravia;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jgd.JGDQuery;
import jgd.jaxb.Results;
import jgd.jaxb.ResultsType;

import dorrivo.DorriVo;

public class CreateVocabularyFromQueryfile {

	public static void main(String[] args) {
		DorriVo snippetBag = new DorriVo();
		DorriVo vocBag=new DorriVo();
		String queryString = "";
		String bofDir="BOFs/";
		String fileDir="files/";
		String webDir = "webs/";
		String emailDir="emails/";
		String snippetVectorDir = "snippets/";
		int count=0;
		// Number of results asked for per query unless -num overrides it.
		int numOfResult=1000;
		Vector fileVector=new Vector();
		Vector emailVector=new Vector();
		Vector webVector=new Vector();
		Vector queryList=new Vector();
		String fileName="";
		String [] cate = {"file","email","web"};
		Vector cateVector = new Vector();
		//set options of command line
		String [] options={"-queryfile","-num","-vocfile"};
		// option starts past the last case, so arguments given before any flag fall to default and
		// are skipped.
		int option=options.length+1;
		String resultDir=bofDir+snippetVectorDir;
        String vocFile=resultDir+"vocabulary.txt";
        int vocFlag=0;
        // check if vocFile exists, if yes ,set vocFlag = 0, if no, set vocFlag = 1;
	    File ld = new File(vocFile);
	    // vocFlag is 1 only when BOFs/snippets/vocabulary.txt is absent at start-up; only then can
	    // -vocfile replace vocFile.
	    if(!(ld.exists())) {vocFlag=1;}

       // read command line options
       if (args.length == 0 ) {
           System.out.println("Usage: java telravia.CreateVocabularyFromQueryfile -queryfile <multi_query_file> -num (optional) -vocfile (optional)");
           System.out.println("Example: java telravia.CreateVocabularyFromQueryfile -queryfile \"queryfile.txt\" -num 25 -vocfile vocabulary.txt");
           return;
       } 
       else {
   	    for (int i=0;i<args.length;i++) {
   	        for (int j=0; j<options.length&&args[i].startsWith("-");j++) {
   	            // A matching flag selects its case and advances i to its value. option keeps its
   	            // last value, so a later non-flag argument goes to the same case, e.g. "-num 25
   	            // 30" ends with numOfResult 30.
   	            if (args[i].equals(options[j])) {option=j; i=i+1; break;}
   	        }
   	    
   	        switch(option) {
   	        case 0:
   	            fileName=args[i];
           		break;
   	        // parseInt throws NumberFormatException for a non-numeric value; it is not caught here
   	        // and ends the program.
   	        case 1: numOfResult=Integer.parseInt(args[i]);
   		        break;
			case 2:
				if (vocFlag==1) {
					vocFile=args[i];
				}
				     break;
   	        default: break;
   	        }
   		}
       }
       
      //end command line
       
   	    ld = new File(fileName);
   	    if(!(ld.exists())) {
   	        System.out.println("<multi_query_file> doesn't exist!");
   		    return ;
   	    }
   	    // Every line, blank ones included, becomes one entry; blank ones are skipped below.
   	    queryList=getSubClusteringResult(fileName);
   	    
   	    ld = new File(bofDir);
   	    if(!(ld.exists())) {
   	        ld.mkdir();
   	    }
   	    // BOFs/ is made first because mkdir creates only one level and resultDir lies inside it.
   	    ld = new File(resultDir);
   	    if(!(ld.exists())) {
   	        ld.mkdir();
   	    }
   	    
   	    
   	   // retrieve each query 
   	    for (int k=0;k<queryList.size();k++) {
            // 	query string pre process
   	        if (!((String)queryList.get(k)).equals("")) {
   	            // Only an exactly empty line is skipped; a whitespace-only line trims to an empty
   	            // query string and is still executed.
   	            queryString=((String)queryList.get(k)).trim();
   	        } else continue;	// a blank line is no query
            System.out.println(queryString);
   	        
   	        // The bag is emptied per query so text from earlier queries is not carried into this
   	        // one.
   	        snippetBag.clears();
            // construct the query and set parameters
            try {
                JGDQuery q = new JGDQuery(queryString);
                q.setNum(new Integer(numOfResult));
                q.setStart(new Integer(0));
                
                // execute query and get results
                Results r = q.execute();
                count=r.getCount();
                
                List l = r.getResult();
                
                Iterator i = l.iterator();
                while (i.hasNext()) {
                	ResultsType.ResultType element=(ResultsType.ResultType)i.next();
                   // target url
                	element.getUrl();
                      // get the title
                        String title=element.getTitle();
                        // Underscores and slashes in titles become spaces, e.g. "my_file/notes"
                        // becomes "my file notes".
                        title=title.replace('_',' ');
                        title=title.replace('/',' '); 
                        snippetBag.append(title);
                      // get the context
                        String context=element.getSnippet();
                        // A result without a snippet contributes only its title.
                        if (context!=null) { snippetBag.append(context); } 
                        // get vocabulary
                        vocBag.merge(snippetBag);
                    }

                } catch (Exception e) {
                    // A failing query is printed and the loop moves on to the next one; vocabulary
                    // already merged is kept.
                    e.printStackTrace();
                };
            queryString = queryString.replace(' ', '_');
            queryString = queryString.replace(':', '_');
		} 


        // sort vocBag
        Vector v = new Vector(vocBag.keySet());
        // Keys are sorted in natural String order, so uppercase letters come before lowercase.
        Collections.sort(v);
        Iterator it=v.iterator();
        
        // write it to intermediate files
        try {
            // Written into BOFs/, which the steps above created; the file is replaced on each run.
            BufferedWriter ou = new BufferedWriter(new FileWriter(new File(bofDir+"myvocabulary.txt")));
            while(it.hasNext()) {
                String element=(String)it.next();
                ou.write(element+"\n");
            }
            ou.close();
        }
        catch (Exception e) {
    	    e.printStackTrace();
        }     	
		
	}
//  read each string from file
	
	public static Vector getSubClusteringResult(String file) {
		// A missing file ends the program with status 0 instead of returning an empty Vector.
		File ld = new File(file);
		if(!(ld.exists())){ 
		   System.out.println("You should have "+file+" in your current directory");
		   System.exit(0);
		}
		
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
       // Overwrites filename; a non-String element raises ClassCastException, which is printed and
       // ends the write.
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
    * Writes eFeature as space-separated integers in vocVector order, with 0 for absent terms, to
    * targetDir+fileName. With flag 1 it also writes the terms themselves, one per line, to
    * targetDir+vocabulary.txt, so line n of that file names column n of the vector. Both files are
    * overwritten; any other flag writes only the vector.
    */
   public static void writeFeatureToVector(DorriVo eFeature, String targetDir,String fileName, Vector vocVector,int flag) {
       int tf=0;
       BufferedWriter out=null;
       BufferedWriter out1=null;
       try {
           out = new BufferedWriter(new FileWriter(new File(targetDir+fileName)));
           if (flag==1) {out1 = new BufferedWriter(new FileWriter(new File(targetDir+"vocabulary.txt")));}
           Iterator it=vocVector.iterator();
           int counter=0;
           while (it.hasNext()) {
	           String element=(String)it.next();
	           if (eFeature.containsKey(element)) {
	               tf = (Integer)eFeature.get(element);
	               }
	           else { tf = 0;
	           }
	           // The first value has no leading space, and no newline ends the vector.
	           if (counter==0) {out.write(String.valueOf(tf));}
	           else {out.write(" "+tf);}
	           if (flag==1) {out1.write(element+"\n");}
	           counter++;
           }
       out.close();  
       if (flag==1){out1.close();}
       }
       
       catch (Exception e) {
    	    e.printStackTrace();
       }
}
}
