/*
 * Stand-in for the Google Web APIs search service client (com.google.soap.search): the service is
 * gone and out of reach, so doSearch searches the pages (.htm, .html, .txt) under the folder named
 * by the system property google.search.pages (default: "pages" in the working folder), with the
 * desktop search stand-in's matching. The key is the user's own; it is not checked here.
 */
package com.google.soap.search;

import com.google.desktop.FolderSearch;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoogleSearch {

	private static final String[] PAGES = { ".htm", ".html", ".txt" };
	private static final Pattern TITLE = Pattern.compile("(?is)<title[^>]*>(.*?)</title>");

	private String query = "";
	private int start = 0;

	public void setKey(String key) {
	}

	public void setQueryString(String query) {
		this.query = query;
	}

	public void setStartResult(int start) {
		this.start = start;
	}

	/**
	 * At most 10 pages from the start result on.
	 */
	public GoogleSearchResult doSearch() throws GoogleSearchFault {
		File folder = new File(System.getProperty("google.search.pages", "pages"));
		if (!folder.isDirectory())
			throw new GoogleSearchFault("no pages folder " + folder.getAbsolutePath());
		try {
			List hits = FolderSearch.search(folder, query, PAGES);
			int from = Math.min(start, hits.size());
			GoogleSearchResultElement[] elements = new GoogleSearchResultElement[Math.min(10, hits.size() - from)];
			for (int i = 0; i < elements.length; i++) {
				FolderSearch.Hit hit = (FolderSearch.Hit) hits.get(from + i);
				String page = new String(Files.readAllBytes(hit.file.toPath()), "UTF-8");
				Matcher m = TITLE.matcher(page);
				String title = m.find() ? m.group(1).trim() : hit.file.getName();
				elements[i] = new GoogleSearchResultElement(hit.file.toURI().toURL().toString(), title, hit.snippet());
			}
			return new GoogleSearchResult(from, elements, hits.size());
		} catch (IOException e) {
			throw new GoogleSearchFault(e.toString());
		}
	}
}
