/*
 * Callback interface that receives each namespace URI together with its prefix.
 */
package jgd.jaxb.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Receives namespace prefix mappings.
 */
public interface PrefixCallback
{
    void onPrefixMapping( String namespaceUri, String prefix ) throws SAXException;
}
