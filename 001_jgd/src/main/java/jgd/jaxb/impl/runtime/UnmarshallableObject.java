package jgd.jaxb.impl.runtime;

/**
 * An object that can create an unmarshaller for its own content.
 */
public interface UnmarshallableObject
{
    /**
     * Creates a new unmarshaller to unmarshall the content of this object.
     */
    UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context );
}
