/*
 * Builds a sorted vocabulary from every file in one directory and writes it, one word per line, to
 * BOFs/<last directory name>/vocabulary.txt. main loads each file into its own DorriVo through
 * readFromFileList and merges each into vocBag. It then sorts vocBag's keys and writes them out.
 * The line reader and the two writers below are helpers that main does not call.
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

/**
 * Read the URLs from files to make a combined vocabulary
 * example run: java CreateLINKsVocabularyFromLINKsDirectory LINKs/files/google
 */
public class CreateLINKsVocabularyFromLINKsDirectory
{
	  public static void main(String args[]) {

		  DorriVo vocBag = new DorriVo();

		  String dirName = "";
	      String dir = "";
	      String bofDir = "BOFs/";
	      String vocDir = "";

		  String vocFile = "";

		  if(args.length == 0 ) {
			  System.out.println("Usage: java telravia.CreateLINKsVocabularyFromLINKsDirectory <directory>");
			  System.out.println("Example: java telravia.CreateLINKsVocabularyFromLINKsDirectory \"files\"");
		      return ;
		  }

		  dir = args[0];
		  dirName = dir;
		  //get directory name
		  if(dirName.endsWith("/")) dirName = dirName.substring(0,dirName.length()-1);
		  if(dirName.lastIndexOf("/") >= 0) dirName = dirName.substring(dirName.lastIndexOf("/")+1);

		  //make sure format is ok
		  if (!dir.endsWith("/")) dir = dir + "/";
		  File ld = new File(dir);
		  if(!ld.exists()) {
			  System.out.println("the directory "+dir+" you input does not exist!");
			  return;
		  }
		  //Make BOFs and vocDir
		  ld = new File(bofDir);
		  // BOFs/ is made before BOFs/<dirName> because mkdir creates only one level.
		  if(!ld.exists()) ld.mkdir();

		  vocDir = bofDir + dirName;

		  ld = new File(vocDir);
		  if(!ld.exists()) ld.mkdir();

		  if (!vocDir.endsWith("/")) vocDir = vocDir + "/";

		  vocFile = vocDir + "vocabulary.txt";

		  //read files from the directory
		  File fd = new File(dir);

		  // list() returns bare entry names, so each is prefixed with dir before reading.
		  // Subdirectory names are passed to readFromFileList as well.
		  String [] urlList = fd.list();
		  //create DorriVo collection
		  DorriVo [] vectorBags = new DorriVo[urlList.length];
		  //initialize the bag collection
		  for(int i = 0; i < urlList.length; i++)
			      vectorBags[i] = new DorriVo();

		  for(int i = 0; i < urlList.length; i++) {

		     vectorBags[i].readFromFileList(dir+urlList[i]);
		     // Only the keys of vocBag are used below, so the merged values affect nothing written
		     // here.
		     vocBag.merge(vectorBags[i]);
		  }
		  //get the vocabulary vector by sorting
		  Vector vocVector = new Vector(vocBag.keySet());
		  // Sorting fixes the word order whatever order list() returned the files in. Count
		  // vectors written against this vocabulary follow the same order.
		  Collections.sort(vocVector);

		  Iterator it = vocVector.iterator();
		  //output the vocabulary
		  try {
		      BufferedWriter out1 = new BufferedWriter( new FileWriter
		                                          (new File(vocFile)));
		      while (it.hasNext()) {
		        String element = (String)it.next();
		        out1.write(element + "\n");
		      }
		      out1.close();
		  }
		  catch (Exception e) {
		        e.printStackTrace();
		  }
	  }

	 /**
	  * This reader does not check for the file first. A missing file raises an exception that is
	  * printed, and an empty Vector is returned.
	  */
	 public static Vector getSubClusteringResult(String file) {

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
	 * For each word of vocVector in order, writes eFeature's count or 0, space-separated on one
	 * line.
	 */
	public static void writeFeatureToVector(DorriVo eFeature, String fileName, Vector vocVector) {

		int tf = 0;
		BufferedWriter out = null;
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
