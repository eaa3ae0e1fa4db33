package jgd.jaxb.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Gives the necessary information to perform validation.
 */
public interface ValidatableObject extends XMLSerializable
{
    /**
     * Creates a raw validator.
     */
    DocumentDeclaration createRawValidator();

    /**
     * Returns the primary interface of this object.
     */
    Class getPrimaryInterface();
}
