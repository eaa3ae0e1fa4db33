/*
 * Stand-in for the Windows registry library (com.ice.jni.registry): a registry key is a
 * java.util.prefs preferences node.
 */
package com.ice.jni.registry;

import java.util.prefs.Preferences;

public class RegistryKey {

	final Preferences node;

	RegistryKey(Preferences node) {
		this.node = node;
	}

	public String getStringValue(String valueName) throws NoSuchValueException, RegistryException {
		String value;
		try {
			value = node.get(valueName, null);
		} catch (IllegalStateException e) {
			throw new RegistryException(e.getMessage());
		}
		if (value == null)
			throw new NoSuchValueException(valueName);
		return value;
	}
}
