/*
 * Stand-in for the Google Web APIs search service client (com.google.soap.search), which is gone
 * and out of reach: the fault a search reports.
 */
package com.google.soap.search;

public class GoogleSearchFault extends Exception {

	public GoogleSearchFault(String msg) {
		super(msg);
	}
}
