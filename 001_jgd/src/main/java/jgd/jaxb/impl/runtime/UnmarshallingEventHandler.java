package jgd.jaxb.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A simple SAX-like interface to intercept unmarshalling events.
 */
public interface UnmarshallingEventHandler
{
    /**
     * Gets the object that is associated with this handler.
     */
    Object owner();

    /**
     * Begin a new child element.
     */
    void enterElement(String ns, String local, String qn, Attributes atts )
        throws SAXException;

    /**
     * End the child element started by the matching enterElement.
     */
    void leaveElement(String ns,String local,String qn)
        throws SAXException;

    /**
     * Character data of the current element or attribute.
     */
    void text( String s )
        throws SAXException;

    /**
     * Begin an attribute; closed by leaveAttribute with the same names.
     */
    void enterAttribute(String ns,String local,String qn)
        throws SAXException;

    void leaveAttribute(String ns,String local,String qn)
        throws SAXException;

    /**
     * Notifies the handler that a nested child is finished.
     */
    void leaveChild( int nextState )
        throws SAXException;
}
