/*
 * Stand-in for the Windows registry library (com.ice.jni.registry), which is not on these
 * machines: keys and values are kept in java.util.prefs preferences. Only what jgd.Configuration
 * calls is here.
 */
package com.ice.jni.registry;

public class RegistryException extends Exception {

	public RegistryException(String msg) {
		super(msg);
	}
}
