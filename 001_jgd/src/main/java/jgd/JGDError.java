/*
 * Checked exception with a message and optional cause, thrown by Configuration.
 */
package jgd;

public class JGDError extends Exception {

	public JGDError(String msg) {
		super(msg);
	}

	public JGDError(String msg, Throwable cause) {
		super(msg, cause);
	}

}
