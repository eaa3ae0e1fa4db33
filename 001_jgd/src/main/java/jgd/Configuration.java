/*
 * Resolves and caches the search URL template. The first call to getDesktopURL reads search_url
 * from the current user's registry under KEY, appends a placeholder and an XML format parameter,
 * and stores the result in DESKTOP_URL. Calling setDesktopURL beforehand skips the registry
 * lookup.
 */
package jgd;

import com.ice.jni.registry.NoSuchValueException;
import com.ice.jni.registry.RegistryException;
import com.ice.jni.registry.RegistryKey;
import com.ice.jni.registry.WindowsRegistry;

public class Configuration {

	private static final String TOPKEY = "HKEY_CURRENT_USER";
	private static final String KEY = "Software\\Google\\Google Desktop\\API";
	private static String DESKTOP_URL = null;

	public static String getDesktopURL() throws JGDError {

		// A non-null value, whether read earlier or set through setDesktopURL, short-circuits the
		// registry access.
		if ( DESKTOP_URL != null ) {
			return DESKTOP_URL;
		}
		RegistryKey key = WindowsRegistry.getTopLevelKey(TOPKEY);
		RegistryKey API = WindowsRegistry.openSubkey(key, KEY, 0);
		if ( API != null ) {
			try {
				// For example, a stored value ending in q= becomes q={0}&format=xml, leaving {0}
				// for the caller to fill.
				DESKTOP_URL = API.getStringValue("search_url") + "{0}&format=xml";
				return DESKTOP_URL;
			} catch (NoSuchValueException e) {
				throw new JGDError("No such value 'search_url' at "+TOPKEY+"\\"+KEY+": "+e.getMessage(), e);
			} catch (RegistryException e) {
				throw new JGDError("Error reading windows registry: "+e.getMessage(), e);
			}
		} else {
			throw new JGDError("Registry key not found: "+TOPKEY+"\\"+KEY);
		}
	}

	public static synchronized void setDesktopURL(String newURL) {
		DESKTOP_URL = newURL;
	}
}
