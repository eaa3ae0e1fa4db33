/*
 * Reads license keys from lib/key.txt relative to the working directory, returning either the
 * first line or every line as a Vector. Both readers are private, so only this class can call
 * them.
 */
package edu.cmu.cs.readweb.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

public class Key {

	private static Vector licenseKeys = new Vector();
	private static String kFile ="lib/key.txt";
	/**
	 * Returns null for an empty file and the empty string when the file cannot be opened.
	 */
	private static String getKey() {
		String oneLine = "";
		try {
			BufferedReader in = new BufferedReader(new FileReader(kFile));
			// get first line
			oneLine = in.readLine();

			in.close();
		} catch (Exception e) {
			System.out.println(e);
		}
		return oneLine;
	}

	/**
	 * A missing file ends the process with status 0; otherwise every line is kept in order.
	 */
	private static Vector getKeys() {
		String oneLine = "";
		Vector vec = new Vector();
		File ld = new File(kFile);
		if (!ld.exists()) {
			System.out.println("You should have " + kFile
					+ " in your current directory");
			System.exit(0);
		}
		try {
			BufferedReader in = new BufferedReader(new FileReader(kFile));

			while ((oneLine = in.readLine()) != null) {
				vec.add(oneLine);
			}

			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vec;
	}
}
