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
	* this class offers the funtion of creating binary of feature (BOF) vector files for a context snippet, a file item, a web item
	* and an email item depending on the user input.
	* if the user wants to combine two or more BOFs. The user just needs to input "-mix BOF1+BOF2..."
	*
	*/


public class CreateCombinedFeatureBOFsFromQuery {

	/**
	 * Builds one combined feature vector for a query from the result snippets and the file, email
	 * and web result URLs. It is written under BOFs/<mix>/, where <mix> is the -mix value as
	 * typed, e.g. BOFs/files+snippets/.
	 */
	public static void main(String[] args)
	{
		DorriVo eFeature = new DorriVo();
		Vector vocabularyVector = new Vector();
		Vector fileVocVector = new Vector();
		Vector emailVocVector = new Vector();
		Vector webVocVector = new Vector();

		DorriVo snippetBag = new DorriVo();
		DorriVo fileBag = new DorriVo();
		DorriVo emailBag = new DorriVo();
		DorriVo webBag = new DorriVo();


		Vector fileVector = new Vector();
		Vector emailVector = new Vector();
		Vector webVector = new Vector();

		String bofDir = "BOFs/";
		String linkDir = "LINKs/";
		String fileDir = "files/";
		String webDir = "webs/";
		String emailDir = "emails/";
		String snippetDir = "snippets/";

		String queryString = "";
		int numOfResult = 1000; //default: 1000
		int count = 0;
		boolean printOut = false;
		String options[] = {"-query", "-num","-mix", "-out"};
		int vocFlag = 0;
		int option = 5;
		String dir = "";
		String mixString = "";
		String[] bofList;

		 // At least four arguments are needed, enough for "-query X -mix Y".
		 if (args.length < 4) {
				System.out.println("Usage: java telravia.CreateGdsCombinedBofVectors -query <search_query>  -mix <BOF1+BOF2>");
				System.out.println("Example: java telravia.CreateGdsCombinedBofVectors -query research  -mix files+snippets ");
				return;
		}
		else {
			for (int i = 0; i < args.length; i++) {
				int j=0;
				// Only an argument starting with "-" is tried as an option name. An unrecognised
				// one, or a bare word, is handled under the last option matched. So several bare
				// words after -query all join the query, and bare words before any option are
				// ignored.
				while(j<options.length && args[i].startsWith("-")) {
					if (args[i].equals(options[j])) {
						option = j; // get the option index
						// -out takes no value, so i stays on it; the other options move i on to
						// their value.
						if (option != 3) // move on to the option's value
							i++;
						break;
					}
					j++;
				}
				switch (option) {
					case 0:
						// The definition of a query term is the same as the one in Google.
						queryString += args[i] + " ";
						break;
					case 1:
						// the number of result
						numOfResult = Integer.parseInt(args[i]);
						break;
					case 2:
						// the BOFs to combine
						mixString = args[i];
						break;
					case 3:
						// the output option
						printOut = true;
						break;
					default:
						break;
				}
			}

			queryString = queryString.trim();
			mixString = mixString.trim();
			// Each "+" separated name is a BOF folder under BOFs/; "files+snippets" gives
			// {"files", "snippets"}. An empty or all-"+" value gives no names, and the usage is
			// printed.
			StringTokenizer st = new StringTokenizer(mixString, "+");
			int bofLen = st.countTokens();
			bofList = new String[bofLen];
			for (int i=0; i<bofLen; i++) {
				bofList[i] = st.nextToken();
			}

			if (queryString.length() == 0 || bofList.length ==0) { // The query string can not be empty.
				System.out.println("Usage: java telravia.CreateCombinedFeatureBOFsFromQuery -query <search_query>  -mix <BOF1+BOF2> -num (optional) -out (optional)");
				System.out.println("Example: java telravia.CreateCombinedFeatureBOFsFromQuery -query research  -mix files+snippets -num 25 -out");
				return;
			}
			else {
				try {

					// check the existence of vocabulary file
					File bofFolder = new File(bofDir+mixString);
					File vocabFile = new File(bofDir+mixString+"/vocabulary.txt");
					// A new combined folder gets its vocabulary built from the component
					// vocabularies (vocFlag 1). mkdir creates only the last level, so BOFs/ must
					// already exist. Component folders are not checked on this path; a missing
					// component vocabulary later ends the program in getSubClusteringResult.
					if (!bofFolder.exists()) {
						bofFolder.mkdir();
						vocFlag = 1;
					}
					else if (!vocabFile.exists()) { // check existence other than the combined word bag

						// The combined folder exists without a vocabulary, so it is rebuilt, but
						// only after every component folder and vocabulary is found.
						vocFlag = 1;

						for (int i=0; i<bofList.length; i++) {

							bofFolder = new File(bofDir+bofList[i]);
							vocabFile = new File(bofDir+bofList[i]+"/vocabulary.txt");

							if (!bofFolder.exists() || !vocabFile.exists()) {
								System.out.println("check your "+bofDir+bofList[i]+" and "+bofDir+bofList[i]+"/vocabulary.txt!");
								return;
							}
						}
					}

					// Construct a gds query object
					JGDQuery query = new JGDQuery(queryString);

					// Set the maximum number of entries that search result contains.
					query.setNum(new Integer(numOfResult));

					// Set where the result set begins within all results.
					query.setStart(new Integer(0));

					// Output the feeding XML URL of a query to the screen.
					if (printOut)
						System.out.println("xml:" + query.getURL());

					// Execute the query and save the result set.
					Results results = query.execute();

					if (printOut)
						System.out.println("\n" + "** show result" + "**");
					count = results.getCount();

					if (printOut) {
						System.out.println("Results:" + count);
						System.out.println();
					}

					List resultList = results.getResult();

					ResultsType.ResultType element;

					// Database categories defined in the Google Desktop system.
					String[] categories = {"file", "email", "web"};

					// Collect the snippets and URLs of the results returned by the query.
					for (Iterator i = resultList.iterator(); i.hasNext();) {
						element = (ResultsType.ResultType) i.next();

						if (printOut) {
							System.out.println("-------------------");
							System.out.println("category: " + element.getCategory());
							System.out.println(element.getTitle() + ": ");
						}

						String qurl = element.getUrl();

						if(printOut) {
							System.out.println(qurl);
							System.out.println(element.getSnippet());
						}

						String context = element.getSnippet();

						// Every result's snippet goes into one bag regardless of category; the
						// file, email and web bags hold result URLs, not text.
						if (context != null) {
							snippetBag.append(context);
						}

						// file location
						if (categories[0].equals(element.getCategory())) {
							fileBag.add(qurl);
							fileVector.add(qurl);
						}

						// email location
						if (categories[1].equals(element.getCategory())) {
							emailBag.add(qurl);
							emailVector.add(qurl);
						}

						// web location
						if (categories[2].equals(element.getCategory())) {
							webBag.add(qurl);
							webVector.add(qurl);
						}
					}

				} catch (Exception e) {
					// A failed query is only printed. The run goes on with count 0 and empty bags,
					// so the write step below is skipped.
					e.printStackTrace();
				}

				// generate binaryOfFeature

				if (vocFlag == 1) {
					// The combined vocabulary is the component vocabularies concatenated in -mix
					// order, duplicates kept. This order fixes the column order of the vector and
					// is saved with it.
					for (int i=0; i<bofList.length; i++) {
						vocabularyVector.addAll(getSubClusteringResult(bofDir+bofList[i]+"/vocabulary.txt"));
					}
				}
				else {
					// An existing combined vocabulary is reused, so columns match earlier output
					// in the same folder.
					vocabularyVector = getSubClusteringResult(bofDir+mixString+"/vocabulary.txt");
				}
				// Spaces, colons and slashes become underscores for the file name, e.g. query
				// "research paper" with -mix files+snippets writes research_paper-files+snippets.txt.
				queryString = queryString.replace(' ', '_');
				queryString = queryString.replace(':', '_');
				queryString = queryString.replace('/', '_');

				// all non-empty categories are written to one file in feature Vector format
				if (count != 0 || fileBag.size() != 0 || emailBag.size() != 0 || webBag.size() !=0)
					writeCombinedFeatureToVector(snippetBag, fileBag, emailBag, webBag, bofDir+mixString+"/", queryString+"-"+mixString+".txt", vocabularyVector, vocFlag);
			}
		}

	}

	// return the vocabulary vector corresponding to a sub-category ie. email
	public static Vector getSubClusteringResult(String file) {

		File inputFile = new File(file);

		// A missing vocabulary ends the whole JVM with status 0, not only this call.
		if (!inputFile.exists()) {
			System.out.println("You should have " +file+ " in your current directory");
			System.exit(0);
		}

		BufferedReader in; // read from a file

		Vector voc = new Vector();


		try {
			in = new BufferedReader(new FileReader(file));
			String oneLine;
			// One entry per line in file order, blank lines included. A read error is printed and
			// the lines read so far are returned.
			while ((oneLine = in.readLine()) != null) {
				voc.add(oneLine);
			}
			in.close();
		}catch (Exception e) {
					e.printStackTrace();
		}

		return voc;
	}

	public static void writeUrlToFile(Vector urls, String filename) {

		BufferedWriter out;

		try {
			out = new BufferedWriter(new FileWriter(new File(filename)));
			for ( int i = 0; i < urls.size(); i++)
					out.write((String)urls.get(i)+"\n");
			out.close();
		} catch (Exception e) {e.printStackTrace();}
	}

	// for combined features write the features to one line for one row
	public static void writeCombinedFeatureToVector(DorriVo wordF, DorriVo fileF, DorriVo emailF, DorriVo webF, String targetDir, String fileName, Vector vocVector, int flag){
		Iterator it;
		int tf = 0;
		BufferedWriter out = null;
		BufferedWriter vocOut = null;

		try {
				out = new BufferedWriter(new FileWriter(new File(targetDir+fileName)));
				// With flag 1 the vocabulary used is saved beside the vector, so the next run for
				// the same -mix takes the flag 0 path and reuses it.
				if (flag == 1) {
					vocOut = new BufferedWriter(new FileWriter(new File(targetDir+"vocabulary.txt")));
				}

				// Writes one line of space-separated counts, one per vocabulary term in order,
				// with no trailing newline. A term takes its count from the first bag holding it,
				// checked snippet, file, email, web; counts are not summed. E.g. vocabulary [a, b,
				// c] with a:2 in the snippet bag and a:5, b:1 in the file bag gives "2 1 0".
				it = vocVector.iterator();
				int counter=0;

 				while (it.hasNext()) {
					String element = (String)it.next();
					if (wordF.containsKey(element)) {
						tf = ((Integer)wordF.get(element)).intValue();
					}
					else if (fileF.containsKey(element)) {
						tf = ((Integer)fileF.get(element)).intValue();
					}
					else if (emailF.containsKey(element)) {
						tf = ((Integer)emailF.get(element)).intValue();
					}
					else if (webF.containsKey(element)) {
						tf = ((Integer)webF.get(element)).intValue();
					}
					else
						tf = 0;

				 	if (counter == 0) {
						out.write(String.valueOf(tf));
					} else {
						out.write(" "+tf);
					}
					if (flag == 1) {
						vocOut.write(element+"\n");
					}
					counter++;
				}

				out.close();
				if (flag == 1) {
					vocOut.close();
				}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
