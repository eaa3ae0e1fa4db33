/*
 * Binds the root element results, which has no namespace, to a Java object whose content is
 * handled by ResultsTypeImpl. For serialization, this class writes only the element's start and
 * end tags and passes everything between them to the superclass. For unmarshalling, the inner
 * Unmarshaller is a small state machine: state 0 waits for the start tag, state 1 hands the
 * content to the superclass's handler, state 2 waits for the end tag, and state 3 returns every
 * later event to the parent handler.
 */
package jgd.jaxb.impl;

import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import jgd.jaxb.Results;
import jgd.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jgd.jaxb.impl.runtime.UnmarshallableObject;
import jgd.jaxb.impl.runtime.UnmarshallingContext;
import jgd.jaxb.impl.runtime.UnmarshallingEventHandler;
import jgd.jaxb.impl.runtime.ValidatableObject;
import jgd.jaxb.impl.runtime.XMLSerializable;
import jgd.jaxb.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The root element &lt;results&gt; (no namespace), whose content is a ResultsType.
 */
public class ResultsImpl
    extends ResultsTypeImpl
    implements Results, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * An empty string means the element has no namespace, which matches the "" compared against in
     * enterElement and leaveElement.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "results";
    }

    /**
     * The handler is bound to this instance, so the values it reads are stored into this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new jgd.jaxb.impl.ResultsImpl.Unmarshaller(context);
    }

    /**
     * The calls follow the serializer's order: start tag, namespace declarations, end of
     * declarations, attributes, end of attributes, body, end tag. Between these, the superclass
     * supplies the content type's declarations, attributes and children.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "results");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because serializeBody already writes the type's attributes inside this element's own
     * start tag, so nothing belongs to any enclosing element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Same as the public constructor, but it starts in the given state instead of the
         * superclass's initial one.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing ResultsImpl is the object that receives the values read by this handler
         * and by any handler it spawns.
         */
        public Object owner() {
            return jgd.jaxb.impl.ResultsImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case 0:
                    // The names are compared by reference, not with equals, so they match only
                    // when the context passes strings identical to these literals.
                    if (("results" == ___local)&&("" == ___uri)) {
                        // The attributes are pushed here so the content handler spawned in state 1
                        // can read them; the popAttributes in state 2 balances this push.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case 1:
                    // Every event that arrives in state 1 starts ResultsTypeImpl's handler on this
                    // same object and replays the event to it. When that handler finishes, this
                    // handler resumes in state 2.
                    spawnHandlerFromEnterElement((((jgd.jaxb.impl.ResultsTypeImpl)jgd.jaxb.impl.ResultsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                case 3:
                    // Once the results element has closed, the next event belongs to the parent,
                    // so it is handed back together with control.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // This is reached only when no state above accepts the event; the superclass decides
            // how to report it.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case 1:
                    // An end tag in state 1 means the element is empty, as in <results/>. The
                    // content handler still runs, so the type can complete with no children before
                    // the end tag is matched in state 2.
                    spawnHandlerFromLeaveElement((((jgd.jaxb.impl.ResultsTypeImpl)jgd.jaxb.impl.ResultsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case 2:
                    // Only the closing results tag moves the handler to state 3; any other end tag
                    // in state 2 falls through to the superclass.
                    if (("results" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case 3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case 1:
                    // Attributes such as count arrive while the handler is in state 1, so they
                    // also go to the content handler.
                    spawnHandlerFromEnterAttribute((((jgd.jaxb.impl.ResultsTypeImpl)jgd.jaxb.impl.ResultsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case 3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case 1:
                    spawnHandlerFromLeaveAttribute((((jgd.jaxb.impl.ResultsTypeImpl)jgd.jaxb.impl.ResultsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case 3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // A RuntimeException raised while spawning or reverting on text is passed to
            // handleUnexpectedTextException together with the text, rather than propagating out as
            // is.
            try {
                switch (state) {
                    case 1:
                        spawnHandlerFromText((((jgd.jaxb.impl.ResultsTypeImpl)jgd.jaxb.impl.ResultsImpl.this).new Unmarshaller(context)), 2, value);
                        return ;
                    case 3:
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
            // This is reached when the state has no text case, for example text before the start
            // tag.
            super.handleText(value);
        }

    }

}
