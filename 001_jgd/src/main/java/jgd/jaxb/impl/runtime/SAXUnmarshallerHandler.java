package jgd.jaxb.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * An UnmarshallerHandler that can also be handed validation events directly.
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler
{
    /**
     * Reports a validation event to this handler.
     */
    void handleEvent( ValidationEvent event, boolean canRecover )
        throws SAXException;
}
