/*
 * Part of the stand-ins for Google Desktop and the Google Web APIs search service, which are not
 * on these machines: both search the files of a folder with this matching. A file matches when
 * each query word is in its text (case-insensitive), each quoted phrase is in it as written, and
 * its URL contains the value of each site: term.
 */
package com.google.desktop;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FolderSearch {

	private static final Pattern TERM = Pattern.compile("\"([^\"]*)\"|(\\S+)");

	/** One matching file: its text, the first match in it and how often the terms occur. */
	public static class Hit {
		public final File file;
		public final String text;
		public final int first;
		public final int occurrences;

		Hit(File file, String text, int first, int occurrences) {
			this.file = file;
			this.text = text;
			this.first = first;
			this.occurrences = occurrences;
		}

		/** A short excerpt of the text around the first match. */
		public String snippet() {
			int from = Math.max(0, first - 40);
			while (from > 0 && from < first && !Character.isWhitespace(text.charAt(from - 1))) from++;
			int to = Math.min(text.length(), first + 120);
			while (to < text.length() && to > first && !Character.isWhitespace(text.charAt(to))) to--;
			return text.substring(from, to).replaceAll("\\s+", " ").trim();
		}
	}

	/**
	 * Searches the files under folder whose names end with one of the endings (all files when
	 * endings is null), read anew at each call, in path order.
	 */
	public static List search(File folder, String query, String[] endings) throws IOException {
		List words = new ArrayList();
		List phrases = new ArrayList();
		List sites = new ArrayList();
		Matcher m = TERM.matcher(query);
		while (m.find()) {
			if (m.group(1) != null) {
				if (m.group(1).trim().length() > 0) phrases.add(m.group(1));
			} else if (m.group(2).toLowerCase().startsWith("site:")) {
				sites.add(m.group(2).substring(5).toLowerCase());
			} else {
				words.add(m.group(2).toLowerCase());
			}
		}
		List files = new ArrayList();
		listFiles(folder, endings, files);
		List hits = new ArrayList();
		for (int i = 0; i < files.size(); i++) {
			File f = (File) files.get(i);
			String url = f.toURI().toString().toLowerCase();
			boolean match = true;
			for (int j = 0; j < sites.size() && match; j++)
				match = url.contains((String) sites.get(j));
			if (!match) continue;
			String text = textOf(f);
			String lower = text.toLowerCase();
			int first = text.length();
			int occurrences = 0;
			for (int j = 0; j < words.size() + phrases.size() && match; j++) {
				boolean isWord = j < words.size();
				String term = isWord ? (String) words.get(j) : (String) phrases.get(j - words.size());
				String in = isWord ? lower : text;
				int at = in.indexOf(term);
				match = at >= 0;
				if (match) first = Math.min(first, at);
				for (; at >= 0; at = in.indexOf(term, at + term.length())) occurrences++;
			}
			if (match) hits.add(new Hit(f, text, first == text.length() ? 0 : first, occurrences));
		}
		return hits;
	}

	/** The text of a file; an HTML page without its tags. */
	public static String textOf(File f) throws IOException {
		String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		if (isPage(f)) text = text.replaceAll("(?s)<[^>]*>", " ");
		return text;
	}

	public static boolean isPage(File f) {
		String name = f.getName().toLowerCase();
		return name.endsWith(".htm") || name.endsWith(".html");
	}

	private static void listFiles(File dir, String[] endings, List out) {
		File[] list = dir.listFiles();
		if (list == null) return;
		Arrays.sort(list);
		for (int i = 0; i < list.length; i++) {
			if (list[i].isDirectory()) {
				listFiles(list[i], endings, out);
				continue;
			}
			boolean keep = endings == null;
			for (int j = 0; !keep && j < endings.length; j++)
				keep = list[i].getName().toLowerCase().endsWith(endings[j]);
			if (keep) out.add(list[i]);
		}
	}
}
