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
	* this class offers the funtion of creating binary of feature (BOF) vector files for a context snippet, a file item, a web item
	* and an email item
	*/


public class CreateFourBOFsFromQuery {

	/**
	 * Builds four separate vectors for a query. Snippet text is scored against
	 * BOFs/snippets/vocabulary.txt, and each category's result URLs against the files, emails or
	 * webs vocabulary. A URL list per category is also written under LINKs/.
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
		String options[] = {"-query", "-num", "-out"};
		int option = 4;
		String dir = "";

		// Print the usage when no arguments are given
		 if (args.length == 0) {
				System.out.println("Usage: java telravia.CreateFourBOFsFromQuery -query <search_query>  -num (optional) -out (optional)");
				System.out.println("Example: java telravia.CreateFourBOFsFromQuery -query research  -num 25 -out");
				return;
		}
		else {
			for (int i = 0; i < args.length; i++) {
				int j=0;
				// Only an argument starting with "-" is tried as an option name. An unrecognised
				// one, or a bare word, is handled under the last option matched. So bare words
				// after -query join the query, and those before any option are ignored.
				while(j<options.length && args[i].startsWith("-")) {
					if (args[i].equals(options[j])) {
						option = j; // get the option index
						// -out takes no value, so i stays on it; -query and -num move i on to
						// their value.
						if (option != 2) // move on to the option's value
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
						// the output option
						printOut = true;
						break;
					default:
						break;
				}
			}

			queryString = queryString.trim();
			if (queryString.length() == 0) {
				System.out.println("Usage: java telravia.CreateFourBOFsFromQuery -query **  -num (optional) -out (optional)");
				System.out.println("Example: java telravia.CreateFourBOFsFromQuery -query google -num 25");
				return;
			}
			else {
				try {

					// check the existence of vocabulary file
					File vocabFile = new File(bofDir+snippetDir+"vocabulary.txt");
					// All four vocabularies must exist before the query runs; a missing one stops
					// the run here with nothing written.
					if (!vocabFile.exists()) {
						System.out.println("the vocabulary file " +bofDir+snippetDir+ "vocabulary.txt does not exist!");
						return;
					}
					vocabFile = new File(bofDir+fileDir+"vocabulary.txt");
					if (!vocabFile.exists()) {
						System.out.println("the vocabulary file " +bofDir+fileDir+ "vocabulary.txt does not exist!");
						return;
					}
					vocabFile = new File(bofDir+webDir+"vocabulary.txt");
					if (!vocabFile.exists()) {
						System.out.println("the vocabulary file " +bofDir+webDir+ "vocabulary.txt does not exist!");
						return;
					}
					vocabFile = new File(bofDir+emailDir+"vocabulary.txt");
					if (!vocabFile.exists()) {
						System.out.println("the vocabulary file " +bofDir+emailDir+ "vocabulary.txt does not exist!");
						return;
					}
					// mkdir creates only the last level, so LINKs/ must already exist for these
					// folders to be made. The URL lists below are written into them.
					vocabFile = new File(linkDir+fileDir);
					if (!vocabFile.exists()) {
						vocabFile.mkdir();
					}
					vocabFile = new File(linkDir+webDir);
					if (!vocabFile.exists()) {
						vocabFile.mkdir();
					}
					vocabFile = new File(linkDir+emailDir);
					if (!vocabFile.exists()) {
						vocabFile.mkdir();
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
						// Snippets of all categories go into one bag; the category bags hold URLs,
						// not text.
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
					// A failed query is only printed. The run continues with count 0 and empty
					// bags, so no feature files are written.
					e.printStackTrace();
				}

				// generate binaryOfFeature

				vocabularyVector = getSubClusteringResult(bofDir+snippetDir+"vocabulary.txt");
				// Spaces, colons and slashes become underscores in file names, e.g. "research paper"
				// gives BOFs/snippets/research_paper-snippet.txt.
				queryString = queryString.replace(' ', '_');
				queryString = queryString.replace(':', '_');
				queryString = queryString.replace('/', '_');

				// each catrgory will have one file in feature Vector format
				if (count != 0)
					writeFeatureToVector(snippetBag, bofDir+snippetDir+queryString+"-snippet.txt", vocabularyVector);

				// A category's vocabulary is read and its files written only when at least one
				// result had that category. A category with no results leaves no file for this
				// query.
				if (fileBag.size() != 0) {
					fileVocVector = getSubClusteringResult(bofDir+fileDir+"vocabulary.txt");
					writeUrlToFile(fileVector, linkDir+fileDir+queryString+"-fileURL.txt");
					writeFeatureToVector(fileBag, bofDir+fileDir+queryString+"-file.txt", fileVocVector);
				}

				if (emailBag.size() != 0) {
					emailVocVector = getSubClusteringResult(bofDir+emailDir+"vocabulary.txt");
					writeUrlToFile(emailVector, linkDir+emailDir+queryString+"-emailURL.txt");
					writeFeatureToVector(emailBag, bofDir+emailDir+queryString+"-email.txt", emailVocVector);
				}

				if (webBag.size() != 0) {
					webVocVector = getSubClusteringResult(bofDir+webDir+"vocabulary.txt");
					writeUrlToFile(webVector, linkDir+webDir+queryString+"-webURL.txt");
					writeFeatureToVector(webBag, bofDir+webDir+queryString+"-web.txt", webVocVector);
				}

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
			// One URL per line in result order; an existing file with this name is overwritten.
			for ( int i = 0; i < urls.size(); i++)
					out.write((String)urls.get(i)+"\n");
			out.close();
		} catch (Exception e) {e.printStackTrace();}
	}

	public static void writeFeatureToVector(DorriVo eFeature, String fileName, Vector vocVector){
		Iterator it;
		int tf = 0;
		BufferedWriter out = null;

		try {
				out = new BufferedWriter(new FileWriter(new File(fileName)));
				// Writes one line of space-separated counts in vocabulary order, with 0 for a term
				// not in the bag and no trailing newline. E.g. vocabulary [x, y, z] and bag {y:3}
				// gives "0 3 0".
				it = vocVector.iterator();
				int counter=0;

 				while (it.hasNext()) {
					String element = (String)it.next();
					if (eFeature.containsKey(element))
						tf = ((Integer)eFeature.get(element)).intValue();
					else
						tf = 0;

				 	if (counter == 0) {
						out.write(String.valueOf(tf));
					} else {
						out.write(" "+tf);
					}
					counter++;
				}
				out.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
