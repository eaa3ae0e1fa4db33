package jgd.jaxb.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * An object that can serialize itself into XML
 * through an {@link XMLSerializer}.
 */
 public interface XMLSerializable extends JAXBObject {
    /**
     * Serializes the body (including child elements)
     * of this object into XML.
     */
    void serializeBody( XMLSerializer target ) throws SAXException;

    /**
     * Serializes attributes of this object into XML.
     */
    void serializeAttributes( XMLSerializer target ) throws SAXException;


    /**
     * Serializes the namespace URIs used by this object.
     */
    void serializeURIs( XMLSerializer target ) throws SAXException;
}
