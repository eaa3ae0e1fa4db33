package jgd;

import java.io.IOException;
import java.io.InputStream;

/**
 * JGDXMLFilter interface.
 *
 * This interface applies xml transformations to an InputStream.
 * @see JGDXMLFilterChain
 */
public interface JGDXMLFilter {
	/**
	 * Returns a stream carrying this filter's transformation of the given input.
	 */
	public InputStream getFilteredStream(InputStream is) throws IOException;
}
