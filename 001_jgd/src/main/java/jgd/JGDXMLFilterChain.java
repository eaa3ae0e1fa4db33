package jgd;

import java.io.IOException;
import java.io.InputStream;

/**
 * JGDXMLFilterChain Class
 *
 * This object represents a stage in the filter chain. When the stream is
 * parsed, it is passed from the first elements to the last elements where each
 * stage has a chance to do its thing.
 *
 * @see JGDXMLFilter
 */
public abstract class JGDXMLFilterChain implements JGDXMLFilter {

	/**
	 * Next stage in the chain; null marks this stage as the last one.
	 */
	protected JGDXMLFilterChain sucesor;

	/** Get the filter sucesor.
	 * @return The filter sucesor variable
	 */
	public JGDXMLFilterChain getSucesor() {
		return sucesor;
	}

	/** Set the filter sucesor.
	 * @param filterChain The new filter sucesor
	 */
	public void setSucesor(JGDXMLFilterChain filterChain) {
		// Replaces any existing successor, dropping the rest of the old chain; null ends the chain
		// here.
		sucesor = filterChain;
	}

	/** JGDXMLFilterChain Constructor.
	   * Creates a filter with no sucessor.
	   */
	public JGDXMLFilterChain() {
		// Starts as the last stage until a successor is set.
		sucesor = null;
	}

	/** JGDXMLFilterChain Constructor.
	   * Creates a filter with a sucessor.
	   * @param filterChain The filter sucessor.
	   */
	public JGDXMLFilterChain(JGDXMLFilterChain filterChain) {
		// Links this stage in front of an existing chain, so chains are built from the last stage
		// backwards.
		sucesor = filterChain;
	}

	/** Apply all the stages in the chain to transform an input stream.
	 * Each stage should call getSucesor().getFilteredStream(result of the
	 * transformation) and return the result.
	 * @param is The input stream to be transformed
	 * @return The resulting input stream after applying the transformations
	 * @throws IOException
	 */
	public abstract InputStream getFilteredStream(InputStream is)
			throws IOException;

};
