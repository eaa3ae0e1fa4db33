package jgd.jaxb.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

/**
 * The <code>GrammarInfo</code> gives the runtime the grammar-specific
 * information needed to unmarshal, marshal and validate objects.
 */
 
public interface GrammarInfo {

    /**
     * Creates an unmarshaller for the root element with the given name.
     */
    public UnmarshallingEventHandler createUnmarshaller( String uri, String localName, UnmarshallingContext utc_ );

    /**
     * Looks up the class bound to the root element with this namespace URI and local name.
     */
    public Class getRootElement( String uri, final String local );
    
    public String[] getProbePoints();
    
    /**
     * Tells whether this namespace URI and local name name a known root element.
     */
    public boolean recognize( String uri, String local );
    
    public Class getDefaultImplementation( Class interface_ );
    
    /**
     * Gets an instance of a grammar.
     */
    public Grammar getGrammar() throws JAXBException;

	/**
	 * Casts o to XMLSerializable.
	 */
	public XMLSerializable castToXMLSerializable(Object o);
	/**
	 * Casts o to ValidatableObject.
	 */
	public ValidatableObject castToValidatableObject(Object o);
}
