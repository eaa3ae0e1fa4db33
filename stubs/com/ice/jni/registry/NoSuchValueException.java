/*
 * Stand-in for the Windows registry library (com.ice.jni.registry): thrown when a key has no
 * value of the given name.
 */
package com.ice.jni.registry;

public class NoSuchValueException extends RegistryException {

	public NoSuchValueException(String msg) {
		super(msg);
	}
}
