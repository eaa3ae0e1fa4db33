/*
 * Stand-in for the Google Web APIs search service client (com.google.soap.search): one page
 * found by GoogleSearch.
 */
package com.google.soap.search;

public class GoogleSearchResultElement {

	private final String url;
	private final String title;
	private final String snippet;

	GoogleSearchResultElement(String url, String title, String snippet) {
		this.url = url;
		this.title = title;
		this.snippet = snippet;
	}

	public String getURL() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public String getSummary() {
		return "";
	}
}
