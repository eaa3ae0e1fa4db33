/*
 * Stand-in for the Windows registry library (com.ice.jni.registry), which is not on these
 * machines. HKEY_CURRENT_USER is the user's java.util.prefs preferences (Preferences.userRoot());
 * a key path "A\B\C" is the preferences node "A/B/C" below it.
 */
package com.ice.jni.registry;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class WindowsRegistry {

	public static RegistryKey getTopLevelKey(String name) {
		if ("HKEY_CURRENT_USER".equals(name))
			return new RegistryKey(Preferences.userRoot());
		return null;
	}

	/**
	 * Returns null when the key does not exist.
	 */
	public static RegistryKey openSubkey(RegistryKey topKey, String keyName, int access) {
		String path = keyName.replace('\\', '/');
		try {
			if (!topKey.node.nodeExists(path))
				return null;
		} catch (BackingStoreException e) {
			return null;
		}
		return new RegistryKey(topKey.node.node(path));
	}
}
