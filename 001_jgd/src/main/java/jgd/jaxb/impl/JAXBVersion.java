package jgd.jaxb.impl;

/**
 * Version of the JAXB runtime this binding was generated for; ObjectFactory and the
 * implementation classes load it by name.
 */
public class JAXBVersion {

    public final static String version = "1.0.6";

}
