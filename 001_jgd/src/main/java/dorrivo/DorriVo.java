package dorrivo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * DorriVo: class for store words and its frequency
 *			inherit from Hashtable class
 *			key: word value:frequncy
 *
 */
public class DorriVo extends Hashtable {
	
	// judge
	/** judge stemmed */
	private static boolean isStemmed;
	/** judge remove stop word */
	private static boolean removeStopWord = true;

	private static final String suffix=".txt";
	/**
	 * Cached total of all counts; 0 means not computed, so an empty bag is rescanned on every
	 * sumOfFrequency() call.
	 */
	private int sumOfFrequency=0;		// frequency
	
	private static final String stopWordFile = "default.stp.txt";			// stop word
	
	/**
	 * Filled once at class load from StopWords.XML and shared by all bags.
	 */
	private static HashSet stopWordSet = new HashSet();
	
	static {readStopXMLWordList();}
	
	/**
	 * constructor to initialize DorriVo Class
	 * assigns  true/false to private class variable isStemmed & removeStopWord
	 */
	public DorriVo() {
		// These flags are static: every no-arg construction resets them for all bags, and the
		// String constructor leaves them as they were (stop words removed by default).
		isStemmed = false;			//change here stemmed or not 
		removeStopWord = true;		// remove stop word or not
	}
	
	/**
	 * clear all of value
	 */
	public void clears() {
		
		// Reset the cached total too, or sumOfFrequency() would keep returning the old sum.
		sumOfFrequency = 0;
		clear();
	}

	/**
	 * constructor of DorriVo given String parameter
	 * splits and stores the parameter String 
	 * 
	 *	@param subject
	 * 
	 */
	public DorriVo(String subject) {
        
		
		append(subject);
		// append leaves the cached total untouched, so it is recomputed here.
		ComSumOfFrequency();
        
    }
	
	
	/**
	 * merge add value of two DorriVo
	 * used to store multiple documents into a single DorriVo
	 */
	public void merge(DorriVo bag){
		
		sumOfFrequency();	// this bag's own total, before bag's counts are added
		Enumeration e = bag.keys();
		while(e.hasMoreElements()) {
			String word = (String) e.nextElement();
			// Counts add per word: this {a:2} merged with {a:3, b:1} gives {a:5, b:1}.
			put(word, new Integer(bag.GetWordFreq(word)+GetWordFreq(word)));
        } 
		sumOfFrequency+=bag.sumOfFrequency();
		
	}
	/**
	 * copy copies the value of bag into this
	 */
	public void copy(DorriVo bag){
		 this.clear();
		
		Enumeration e = bag.keys();
		while(e.hasMoreElements()) {
			String word = (String) e.nextElement();
			// After clear, GetWordFreq(word) is 0, so each count equals bag's.
			put(word, new Integer(bag.GetWordFreq(word)+GetWordFreq(word)));
        } 
		sumOfFrequency=bag.sumOfFrequency();
	}
	/**
	 * add one word into DorriVo
	 */
	public void add(String oneToken) {
		// Does not update the cached total; call ComSumOfFrequency afterwards if it was already
		// computed.
		if (get(oneToken) == null) {
				put(oneToken, new Integer(1));
		}
		else {
			Integer count = (Integer) get(oneToken);
			int incCount = count.intValue() + 1;
			put(oneToken, new Integer(incCount));
		}
		
	}
	
	/**
	 * append: split and stores words into class DorriVo
	 *
	 * @param input	string to be process
	 */
	public void append(String input) {
		// Like add, this leaves the cached total as it was; a null input throws.
		if (input.length() == 0) return;
		// call Tokenizer to process
		String inTokens = Tokenizer.process(input);

		// split each word to store into DorriVo
		StringTokenizer st = new StringTokenizer(inTokens);
		while (st.hasMoreTokens()) {
			String oneToken = st.nextToken();
			
			// Only tokens of two or more ASCII letters or digits count, so punctuation, single
			// letters and "'s" from Tokenizer are dropped.
			if (isAllLetterOrDigit(oneToken) && oneToken.length()>1) {
				oneToken = oneToken.toLowerCase();			//Case Change here
				
				if (removeStopWord && stopWordSet.contains(oneToken)) continue;
				if (isStemmed)  {//according to isStemmed to decide whether will stemming
				Stemmer s = new Stemmer();
				s.add(oneToken.toCharArray(), oneToken.length());
				s.stem();   
				oneToken = s.toString();
				}
				if (get(oneToken) == null) {
					put(oneToken, new Integer(1));
				}
				else {
					Integer count = (Integer) get(oneToken);
					int incCount = count.intValue() + 1;
					put(oneToken, new Integer(incCount));
				}
			}
		} // fill up hash table
		
		
	} // end append

    


	/**
	 * Reads one stop word per line from default.stp.txt in the working directory; errors are only
	 * printed.
	 */
	private static final void readStopWordList() {
		try {
			BufferedReader in = new BufferedReader(new FileReader(stopWordFile));
				
			while (in.ready()) {						
				String line = in.readLine();
				stopWordSet.add(line);
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			
		}
	}
	
	private static final void readStopXMLWordList() {
		for (int i = 0; i < StopWords.XML.length; i++) {
				stopWordSet.add(StopWords.XML[i]);
			}
	}
	
	/**
	 * writeToFile dump the DorriVo parameters to a file whose name is specified
	 * by user
	 * 
	 * @param filename  given a file name 
	 */
	public void writeToFile(String filename) {
		// read from DorriVo
		// write to each fileName.txt
		
		try {
			
			//name output  format：filename.txt 
			BufferedWriter out = new BufferedWriter(new FileWriter(new File(filename+suffix)));
			Enumeration e = keys();
			while (e.hasMoreElements()) {
				String word = (String) e.nextElement();
				Integer f = (Integer)get(word);
				// One "word count" line per entry, in Hashtable order, the format readFromFile
				// parses.
				out.write(word + " " + f.intValue() +"\n");
			}
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		return;
	} // end writeToFile
	   
  /**
   * readFromFile reads the contents of the file the value of the string hashtable
   * and stores them into DorriVo
   *
   * @param filename file to be read
   */
	
	public void readFromFile(String filename) {
		// read from a hash table file
		// store in variable DorriVo
		try {
			// read format word+espace+frequency
			BufferedReader in = new BufferedReader(new FileReader(filename));
			// Existing entries are kept and repeated words overwritten, but the total counts only
			// this file's lines.
			sumOfFrequency = 0;
			String oneLine;			
			while ( (oneLine = in.readLine()) != null) {
				int space = oneLine.lastIndexOf(" ");	// space index
				// Split at the last space, so the word may itself contain spaces; a line with no
				// space throws and ends reading.
				String word = oneLine.substring(0, space);	// get word
				// Parsed as a double and truncated: "foo 3.7" stores 3.
				int tempFreq = ((new Double(oneLine.substring(space+1))).intValue());
				Integer f = new Integer(tempFreq);		// get frquency
				put(word, f);
				
                sumOfFrequency += tempFreq;
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		 // end readFromFile
	}
  
    /**
   * readFromFileList reads a file with one word per line
   * and counts each line as one occurrence of that word
   *
   * @param filename   a file name 
   */
	
	public void readFromFileList(String filename) {
		try {
			// read format: one word per line
			BufferedReader in = new BufferedReader(new FileReader(filename));
			// Existing entries are kept, but the total restarts and counts only lines read here.
			sumOfFrequency = 0;
			String oneLine;			
			while ( (oneLine = in.readLine()) != null) {
					
				String word = oneLine;
				if (get(oneLine) == null) {
					put(oneLine, new Integer(1));
				}
				else {
					Integer count = (Integer) get(oneLine);
					int incCount = count.intValue() + 1;
					put(oneLine, new Integer(incCount));
				}
				sumOfFrequency += 1;
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		 // end readFromFileList
	}
	/**
	 * sum of frequency 
	 */
	
	public int sumOfFrequency() {
		
		if (sumOfFrequency == 0) ComSumOfFrequency();

		return sumOfFrequency;
	}
  
	/** 
	 * ComSumOfFrequency computes sumoffrequency
	 */
  
	public int ComSumOfFrequency() {
		sumOfFrequency = 0;
		Enumeration e = this.elements();
		while (e.hasMoreElements() ) {
			Integer f = (Integer)e.nextElement();
			sumOfFrequency += f.intValue();
		}
		return sumOfFrequency;
	}

	/**
	 * GetWordFreq: similiar to getTf, returns frequency of this word in DorriVo
	 *
	 * @param word string to be look for
	 * @return frequency of word; return 0 if not appear
	 */
	public int GetWordFreq(String word) {
		if ( containsKey(word) ) {
			return ((Integer)get(word)).intValue();
		} else {
			return 0;
		}
	}
   
    /**
	 * getTf	returns frequency of this word
	 *
	 * @param word to be look for
	 * @return frequency of word; return 0 if not appear
	 */
    
	public int getTf( String word ) {
		if ( containsKey(word) )
			return ( (Integer)get(word) ).intValue();
		else 
			return 0;

	} // end getTf

	/**
	 * getProb: get probability (add-one smoothed)
	 *
	 * @param VocaNum to get p(w|collection) needs the number of word in
	 *        collection. this parameter is needed to get probability of whole collection
	 * @param word to get probaility from
	 */
	public double getProb(String word, int VocaNum) {
		
		// Add-one smoothing: tf 2, total 10, VocaNum 5 gives 3/15 = 0.2; an unseen word gives
		// 1/15.
		double probWc = (double) (1+getTf(word))/(sumOfFrequency()+VocaNum);					
		
		return probWc;
	}

	/**
	 * getLogProb: get log of the probability from getProb
	 *
	 * @param VocaNum : to get p(w|collection) needs the number of word in
	 *        collection. this parameter is needed to get probability of whole collection
	 * @param word to get probability from
	 */

	public double getLogProb(String word, int VocaNum) {
		
		double probWc = getProb(word, VocaNum);
		return Math.log(probWc);
	}

	/**
	 * getLogSmoothProb : get smoothing probability
	 * @param m1 - m used in smoothng formula
	 */
	
	public double getLogSmoothProb(String word, int VocaNum, int m1) {
		double m = m1;
		double probWc;
		// With tf 2, VocaNum 5, m 10 and total 10: (2 + 2) / 20 = 0.2. An unseen word with m 0
		// gives log(0), negative infinity.
		probWc = (getTf(word) + m/VocaNum)/(sumOfFrequency()+m);
		return Math.log( probWc );
	}

	/**
	 * FeatureSelection removes words whose frequency is below thred
	 */
	
	public void FeatureSelection(int thred) {
		sumOfFrequency();	// the total must be computed before counts are taken off it
		Enumeration e = this.keys();
		while (e.hasMoreElements()) {
			String word = (String)e.nextElement();
			
			// With thred 2, words seen once are removed and their counts taken off the cached
			// total.
			if (this.GetWordFreq(word) < thred) {
				sumOfFrequency -= this.GetWordFreq(word);
				this.remove(word);
			}
		}
	} // end FeatureSelection

	
 /**
   * Checks that the token consists only of ASCII letters and digits
   */
	public boolean isAllLetterOrDigit(String token) {
		int flag = 0;
		// Only a to z and 0 to 9 pass after lowercasing, so accented letters fail; an empty token
		// returns true.
		char alphabetAndDigit[] = {'a','b','c','d','e',
			'f','g','h','i','j',
			'k','l','m','n','o',
			'p','q','r','s','t',
			'u','v','w','x','y',
			'z','0','1','2','3',
			'4','5','6','7','8',
			'9'};
		
		token = token.toLowerCase();
		for (int i = 0; i < token.length(); i++) {
			flag = 0;
			char c = token.charAt(i);
			for (int j = 0; j < alphabetAndDigit.length; j++) {
				if (c == alphabetAndDigit[j]) { flag = 1; break; }
			}
			if (flag == 0) return false;
		}
		return true;  
	}
} // end class DorriVo
