/*
 * Stand-in for the Google Web APIs search service client (com.google.soap.search): one page of
 * results. Its indices are 1-based and inclusive: a full first page runs from 1 to 10.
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
		return startIndex + 1;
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
