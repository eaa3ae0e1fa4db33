package jgd.jaxb.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * Extension to {@link javax.xml.namespace.NamespaceContext} that allows
 * declaring new namespace prefixes.
 */
public interface NamespaceContext2 extends NamespaceContext
{
    /**
     * Declares a new prefix mapping seen in the document.
     * 
     * @param requirePrefix
     *      If set to true, a prefix must be assigned for this URI.
     *      If false, "" (no prefix) can be a valid prefix for this URI.
     *      
     * @return
     *      The prefix that the ns uri is mapped to.
     */
    public String declareNamespace( String ns, String prefix, boolean requirePrefix );
}
