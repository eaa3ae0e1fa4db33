package jgd;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.MessageFormat;

import javax.xml.bind.JAXBException;

import jgd.jaxb.ObjectFactory;
import jgd.jaxb.Results;

/**
 * A query to the desktop search server whose URL Configuration reads from the registry.
 * execute reads the server's XML answer into a Results; an optional JGDXMLFilter sees the
 * response stream before it is parsed.
 */
public class JGDQuery {

	private String query;
	private String desktopURL;
	private Integer num;
	private Integer start;
	private boolean sortedByRelevance = false;
	private boolean filterByFiles = false;
	private JGDXMLFilter filter = null;
	private Results lastResult = null;

	public JGDQuery(String query) throws JGDError {
		this.query = query;
		desktopURL = Configuration.getDesktopURL();
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public void setStart(Integer start) {
		this.start = start;
	}

	public void setSortedByRelevance() {
		sortedByRelevance = true;
	}

	public void setFilterByFiles() {
		filterByFiles = true;
	}

	/**
	 * The filter is applied to the response stream before it is parsed; null removes it.
	 */
	public void setFilter(JGDXMLFilter filter) {
		this.filter = filter;
	}

	/**
	 * The request URL: the {0} of the desktop URL filled with the encoded query, then the
	 * request parameters that were set.
	 */
	public String getURL() {
		String url;
		try {
			url = MessageFormat.format(desktopURL, new Object[] { URLEncoder.encode(query, "UTF-8") });
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e.toString());
		}
		if (num != null) url += "&num=" + num;
		if (start != null) url += "&start=" + start;
		if (sortedByRelevance) url += "&sort=relevance";
		if (filterByFiles) url += "&type=file";
		return url;
	}

	public Results execute() throws JGDError {
		String url = getURL();
		try {
			InputStream is = new URL(url).openStream();
			try {
				if (filter != null) is = filter.getFilteredStream(is);
				lastResult = (Results) new ObjectFactory().createUnmarshaller().unmarshal(is);
			} finally {
				is.close();
			}
			return lastResult;
		} catch (IOException e) {
			throw new JGDError("Error reading " + url + ": " + e.getMessage(), e);
		} catch (JAXBException e) {
			throw new JGDError("Error parsing the answer of " + url + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Writes the result of the last execute as XML.
	 */
	public void writeLastResultInXML(OutputStream os) throws JAXBException {
		new ObjectFactory().createMarshaller().marshal(lastResult, os);
	}
}
