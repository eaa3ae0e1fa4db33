package dorrivo;

import org.tartarus.snowball.ext.PorterStemmer;

/**
 * Stemmer: Porter stemming of one word, done by the Snowball PorterStemmer
 *			add the word, stem() it, read it back with toString()
 */
public class Stemmer {

	private PorterStemmer stemmer = new PorterStemmer();

	/**
	 * add the first wLen characters of w as the word to stem
	 */
	public void add(char[] w, int wLen) {
		stemmer.setCurrent(w, wLen);
	}

	public void stem() {
		stemmer.stem();
	}

	public String toString() {
		return stemmer.getCurrent();
	}
}
