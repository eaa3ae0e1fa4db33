/*
 * Turns every entry of a directory into an integer vector over one shared vocabulary. Each entry
 * is loaded into its own DorriVo bag, and all bags are merged into vocBag. The sorted keys of
 * vocBag fix one column order, which is written out as the vocabulary files and reused for every
 * vector, so column n means the same term in each vector file. The vocabulary files go to the
 * working directory and the vectors go to a sibling directory named after the input path.
 */
package telravia;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import dorrivo.DorriVo;

public class CreateUrlVectors {

	public static void main(String[] args) {
		DorriVo vocBag = new DorriVo();
		String dirName = "";
		String dir = "";
		
	   // read directory argument
	   if (args.length == 0 ) {
		   System.out.println("Usage: java java telravia.CreateUrlVectors <directory>");
		   System.out.println("Example: java java telravia.CreateUrlVectors \"files\"");
		   return;
	   } 
	   
	   dir = args[0];
	   dirName = dir;
	   // dirName keeps only the last path segment, e.g. "data/files/" becomes "data/files" and
	   // then "files", so the vocabulary files are named "filesvocabulary.txt" and
	   // "filesvocabularyBag.txt".
	   if (dirName.endsWith("/")){dirName = dirName.substring(0, dirName.length()-1);}
	   if (dirName.lastIndexOf("/")>=0) dirName = dirName.substring(dirName.lastIndexOf("/")+1);
	   
	   // dir gets a trailing slash because entry names from fd.list() are appended to it directly.
	   if (!dir.endsWith("/")) dir = dir + "/";
	   String vocFile = dirName.replace('/', '-') + "vocabulary.txt";
       String vocBagFile = dirName.replace('/', '-') + "vocabularyBag.txt";
       
       // get the URL List
	   // get the directory listing
		File fd = new File(dir);
		// check whether it exists
	   if(!(fd.exists())){ 
		   System.out.println(dir+" does not exist, You should type a correct directory name. ");
		   // Exits with status 0 even on this error path.
		   System.exit(0);
	   }
	   
	   // File.list returns bare names, not paths, in no guaranteed order; each vector file is tied
	   // to its entry only by name.
	   String [] urlList = fd.list();
	   
	   // vectorBags list
	   DorriVo [] vectorBags = new DorriVo[urlList.length];
	   
	   for (int i=0; i<urlList.length; i++) {
		   vectorBags[i]=new DorriVo();
	   }
	   
	   // read the file list, and merge them into vocabulary
	   for (int i=0; i<urlList.length; i++) {
		   // Each bag is filled before it is merged, so vocBag holds the terms of all entries read
		   // so far.
		   vectorBags[i].readFromFileList(dir+urlList[i]);
		   vocBag.merge(vectorBags[i]);
	   }
       
       // sort vocBag and write the vocabulary files
       Vector vocVector = new Vector(vocBag.keySet());
       Collections.sort(vocVector);
       Iterator it=vocVector.iterator();
       try {
           // Both files are created or overwritten in the working directory; the second adds,
           // after a space, the value vocBag holds for each term.
           BufferedWriter out1 = new BufferedWriter(new FileWriter(new File(vocFile)));
           BufferedWriter out2 = new BufferedWriter(new FileWriter(new File(vocBagFile)));
           while(it.hasNext()) {
               String element=(String)it.next();
               out1.write(element+"\n");
               out2.write(element+" "+((Integer)vocBag.get(element)).intValue()+"\n");
               }
           out1.close();
           out2.close();
       }
       catch (Exception e) {
   	    // A write failure is only printed; the vector files below are still produced.
   	    e.printStackTrace();
       }
	   
       // construct url vectors
	   
       // get vectorDir
		if (dir.endsWith("/")) dirName = dir.substring(0, dir.length() - 1);
		// Here dirName becomes the full input path without its trailing slash, e.g. "data/files/"
		// gives "data/files-Vector/", a sibling of the input directory.
		String vectorDir = dirName + "-Vector/";
		File ld = new File(vectorDir);
		// mkdir creates only the last level, which is enough because the parent is the input
		// directory's parent.
		if (!ld.exists()) {ld.mkdir();}
	   for (int i=0; i<urlList.length; i++) {
		   writeFeatureToVector(vectorBags[i],vectorDir + urlList[i] + "-vector.txt",vocVector);
	   }
       
	}

	/**
	 * Returns the lines of file in order without line terminators; on a read error it prints the
	 * trace and returns whatever was read, possibly nothing.
	 */
	public static Vector getSubClusteringResult(String file) {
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
	
   /**
    * Writes each element, cast to String, on its own line and replaces any existing file; errors
    * are printed, not thrown.
    */
   public static void writeUrlToFile(Vector v, String filename) {       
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
    * Writes one line of space-separated integers, one per vocVector term in order: the value
    * eFeature maps the term to, or 0 if the term is absent. E.g. vocabulary [a, b, c] with bag
    * {a=2, c=1} gives "2 0 1".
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
	           // counter only keeps a space from leading the line; no newline is written at the
	           // end.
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
