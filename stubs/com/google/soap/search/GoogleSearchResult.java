/*
 * Stand-in for the Google Web APIs search service client (com.google.soap.search): one page of
 * results. getEndIndex() - getStartIndex() is the number of elements on the page.
 */
package com.google.soap.search;

public class GoogleSearchResult {

	private final int startIndex;
	private final GoogleSearchResultElement[] elements;
	private final int total;

	GoogleSearchResult(int startIndex, GoogleSearchResultElement[] elements, int total) {
		this.startIndex = startIndex;
		this.elements = elements;
		this.total = total;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getEndIndex() {
		return startIndex + elements.length;
	}

	public GoogleSearchResultElement[] getResultElements() {
		return elements;
	}

	public int getEstimatedTotalResultsCount() {
		return total;
	}
}
