/*
 * Binds an XML results document to Java objects and back. The outer object holds a count, read
 * from and written to a "count" attribute, and a live list of result entries, each written as a
 * "result" element. Each entry is a nested class with fifteen optional text or numeric fields, and
 * each field has its own child element. Reading is driven by SAX-style events fed to per-class
 * Unmarshaller state machines: the outer machine reads the count, then hands each result element
 * to a newly spawned entry machine and appends what it builds. Writing runs three passes per
 * object (namespace URIs, attributes, body), and validation uses a schema grammar cached in a
 * static field.
 */
package jgd.jaxb.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.serializer.Util;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import jgd.jaxb.ResultsType;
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
 * Root object. The has_Count flag separates an explicitly set or parsed count from the int default
 * of 0; all three serializer passes check it and report an error when it is false.
 */
public class ResultsTypeImpl
    implements ResultsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Backing list for result entries. It stays null until _getResult first runs, so the
     * serializers test for null and treat it as empty rather than creating it.
     */
    protected ListImpl _Result;
    /**
     * Becomes true when setCount runs or the unmarshaller parses a count; nothing in this class
     * resets it to false.
     */
    protected boolean has_Count;
    /**
     * Zero until set, so getCount cannot tell a missing count from an explicit 0; has_Count makes
     * that distinction.
     */
    protected int _Count;
    public final static Class version = (jgd.jaxb.impl.JAXBVersion.class);
    /**
     * Shared by every instance of this class. It is deserialized on the first createRawValidator
     * call and reused afterwards.
     */
    private static Grammar schemaFragment;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (jgd.jaxb.ResultsType.class);
    }

    /**
     * Creates the list lazily and returns the same instance on every later call, so callers and
     * the unmarshaller, which appends parsed entries here, all work on one list.
     */
    protected ListImpl _getResult() {
        if (_Result == null) {
            _Result = new ListImpl(new ArrayList());
        }
        return _Result;
    }

    /**
     * Get the value of the result property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the Result property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getResult().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list jgd.jaxb.ResultsType.ResultType
     * 
     */
    public List getResult() {
        // Hands out the live backing list. Calling this on a fresh object allocates it, so _Result
        // is non-null afterwards even if nothing is added.
        return _getResult();
    }

    /**
     * Get the value of the count property.
     * 
     */
    public int getCount() {
        // Returns 0 when no count was ever set or parsed.
        return _Count;
    }

    /**
     * Set the value of the count property.
     * 
     */
    public void setCount(int value) {
        // Setting the flag stops the serializers from reporting the count as missing. Zero and
        // negative values are accepted like any other int.
        _Count = value;
        has_Count = true;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        // Each call builds a new state machine bound to this object, so the parsed count and
        // entries land in this instance.
        return new jgd.jaxb.impl.ResultsTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes one "result" element per list entry, in list order. The count is not written here; it
     * belongs to the attribute pass.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx_0 = 0;
        // A null list counts as zero entries, so an object whose list was never touched writes no
        // result elements.
        int len_0 = ((_Result == null)?0 :_Result.size());
        // The missing count is reported to the serializer context, but the pass still continues.
        if (!has_Count) {
            context.reportError(Util.createMissingObjectError(this, "Count"));
        }
        // Example with two entries: the first iteration gives entry 0 to all three child passes
        // and leaves idx_0 at 1. The second iteration does the same for entry 1, and the loop
        // stops when idx_0 reaches 2.
        while (idx_0 != len_0) {
            // The element is opened before the child adds namespace declarations and attributes,
            // and closed only after the child's body, so all of the child's output nests inside
            // it.
            context.startElement("", "result");
            // idx_1 and idx_2 copy idx_0, so the URI and attribute passes read the same entry and
            // only the body pass advances idx_0. The result is exactly one entry per element.
            int idx_1 = idx_0;
            // List entries must be JAXBObject instances; anything else added through the live list
            // fails this cast with a ClassCastException.
            context.childAsURIs(((JAXBObject) _Result.get(idx_1 ++)), "Result");
            // Namespace declarations are closed before attributes start, and attributes are closed
            // before body content, which is the order these serializer calls expect.
            context.endNamespaceDecls();
            int idx_2 = idx_0;
            context.childAsAttributes(((JAXBObject) _Result.get(idx_2 ++)), "Result");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Result.get(idx_0 ++)), "Result");
            // Closes the result element once the entry's body is written, before moving on to the
            // next entry.
            context.endElement();
        }
    }

    /**
     * Writes the count attribute on the root element. Entry attributes are not written here;
     * serializeBody writes them inside each result element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx_0 = 0;
        int len_0 = ((_Result == null)?0 :_Result.size());
        if (!has_Count) {
            context.reportError(Util.createMissingObjectError(this, "Count"));
        }
        // The attribute is written even when has_Count is false; in that case its text is the int
        // default, "0".
        context.startAttribute("", "count");
        try {
            // printInt renders the lexical XML int, for example 42 as "42" and -7 as "-7". A
            // conversion failure goes to the runtime helper instead of propagating.
            context.text(DatatypeConverter.printInt(_Count), "Count");
        } catch (Exception e) {
            jgd.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        while (idx_0 != len_0) {
            idx_0 += 1;
        }
    }

    /**
     * Adds no namespace URIs of its own; the missing-count check is its only visible effect.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx_0 = 0;
        int len_0 = ((_Result == null)?0 :_Result.size());
        if (!has_Count) {
            context.reportError(Util.createMissingObjectError(this, "Count"));
        }
        while (idx_0 != len_0) {
            idx_0 += 1;
        }
    }

    public Class getPrimaryInterface() {
        // Same class as the private PRIMARY_INTERFACE_CLASS helper returns: the public interface
        // this object implements.
        return (jgd.jaxb.ResultsType.class);
    }

    /**
     * Returns a new validator on every call, but deserializes the grammar only the first time.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            // The result is stored in the static field, so later calls on any instance skip
            // deserialization.
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event-driven reader for the root element. State 0 waits for the count; 1 is inside a count
     * attribute event; 2 holds its text; 3 has the count; 4 is inside a result element before its
     * child reader exists; 5 waits for that result element to end; 6 sits between results and
     * either accepts another one or hands control back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller begin at a chosen state. The chained constructor does the base setup
         * first, and this line then overrides the starting state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            // Returns the enclosing ResultsTypeImpl, the object that receives the parsed count and
            // entries.
            return jgd.jaxb.impl.ResultsTypeImpl.this;
        }

        /**
         * Loops so a branch can change state and re-dispatch the same event with continue. Each
         * branch either returns or breaks out to the base handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case 6:
                        // Names are compared with ==, which matches only when the incoming uri and
                        // local name are the same interned String instances as these literals.
                        if (("result" == ___local)&&("" == ___uri)) {
                            // Saves the result element's attributes for the child reader. They are
                            // popped again when the element ends, in state 5.
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case 4:
                        // Every name test in this state, and the fallback after them, does the
                        // same thing. It spawns a ResultTypeImpl reader, passes it this
                        // start-element event, appends the entry it returns to the list, and gives
                        // 5 as the state to resume in. The child reader decides whether the name
                        // is acceptable.
                        if (("message_id" == ___local)&&("" == ___uri)) {
                            jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromEnterElement((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("flags" == ___local)&&("" == ___uri)) {
                            jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromEnterElement((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("cache_url" == ___local)&&("" == ___uri)) {
                            jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromEnterElement((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("icon" == ___local)&&("" == ___uri)) {
                            jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromEnterElement((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("thumbnail" == ___local)&&("" == ___uri)) {
                            jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromEnterElement((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("snippet" == ___local)&&("" == ___uri)) {
                            jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromEnterElement((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("time" == ___local)&&("" == ___uri)) {
                            jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromEnterElement((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("from" == ___local)&&("" == ___uri)) {
                            jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromEnterElement((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("url" == ___local)&&("" == ___uri)) {
                            jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromEnterElement((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("title" == ___local)&&("" == ___uri)) {
                            jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromEnterElement((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("event_id" == ___local)&&("" == ___uri)) {
                            jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromEnterElement((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("doc_id" == ___local)&&("" == ___uri)) {
                            jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromEnterElement((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("folder" == ___local)&&("" == ___uri)) {
                            jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromEnterElement((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("id" == ___local)&&("" == ___uri)) {
                            jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromEnterElement((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("category" == ___local)&&("" == ___uri)) {
                            jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromEnterElement((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // Unknown names also spawn a child; that child's state 0 handler sends any
                        // name it does not recognize back to the parent.
                        jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromEnterElement((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                        return ;
                    // The count is known here. A result element is taken directly; anything else
                    // moves to state 6 and is reprocessed there, where it is handed back to the
                    // parent.
                    case 3:
                        if (("result" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    // The count can arrive inside the pushed attribute set rather than as
                    // attribute events. Here it is looked up by name and its value taken from the
                    // context; state 3 then reprocesses the current element.
                    case 0:
                        attIdx = context.getAttribute("", "count");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatCount($value);
                            state = 3;
                            continue;
                        }
                        // With no count attribute available, the event goes to the base handler.
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Parses the count after collapsing whitespace, so " 12 " becomes "12" and then 12. Text
         * such as "1 2", "abc" or "3000000000" (beyond int range) throws inside parseInt and goes
         * to handleParseConversionException, leaving _Count and has_Count unchanged.
         */
        private void eatCount(String $value)
            throws SAXException
        {
            try {
                jgd.jaxb.impl.ResultsTypeImpl.this._Count = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse($value));
                jgd.jaxb.impl.ResultsTypeImpl.this.has_Count = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same dispatch pattern as enterElement, applied to end-of-element events.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case 6:
                        // An end tag after the results belongs to an enclosing element, so control
                        // returns to the parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case 4:
                        // A result element that closes with no content still spawns a child, so an
                        // empty result element becomes an entry with every field unset.
                        jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromLeaveElement((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname)));
                        return ;
                    case 5:
                        // The child reader has finished. The matching end of the result element
                        // restores the attribute stack pushed at its start, and the machine then
                        // waits for another result or for the parent's end tag.
                        if (("result" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case 3:
                        // Reached when the root closes right after its count, meaning zero
                        // results; moving to 6 passes the end tag to the parent.
                        state = 6;
                        continue;
                    case 0:
                        // Same count lookup as in enterElement, so a root with a count but no
                        // children still records the count before it closes.
                        attIdx = context.getAttribute("", "count");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatCount($value);
                            state = 3;
                            continue;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Handles attributes that arrive as separate events rather than in the pushed attribute
         * set.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case 6:
                        // Attribute events after the results are not this object's, so they go
                        // back to the parent.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case 4:
                        // An attribute event inside a result element also starts a child reader,
                        // which receives the event.
                        jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromEnterAttribute((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname)));
                        return ;
                    case 3:
                        state = 6;
                        continue;
                    case 0:
                        // Entering count moves to state 1, so the next text event is parsed as its
                        // value.
                        if (("count" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Completes the attribute-event path for count: state 0, then 1 on entry, 2 after the
         * text, then 3 here.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case 6:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case 4:
                        jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromLeaveAttribute((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, ___uri, ___local, ___qname)));
                        return ;
                    case 3:
                        state = 6;
                        continue;
                    case 2:
                        // The end of the count attribute completes it, and the machine moves on to
                        // expect result elements.
                        if (("count" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case 0:
                        // Falls back to the pushed attribute set when no attribute events
                        // delivered the count.
                        attIdx = context.getAttribute("", "count");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatCount($value);
                            state = 3;
                            continue;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Any RuntimeException during dispatch is reported through handleUnexpectedTextException
         * rather than escaping the method.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case 6:
                            // Text after the results belongs to the parent's content.
                            revertToParentFromText(value);
                            return ;
                        case 4:
                            // Text directly inside a result element starts a child reader, just as
                            // an element or attribute would.
                            jgd.jaxb.impl.ResultsTypeImpl.this._getResult().add(((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl)spawnChildFromText((jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.class), 5, value)));
                            return ;
                        case 3:
                            state = 6;
                            continue;
                        case 1:
                            // Text inside the count attribute is its value; state 2 then waits for
                            // the attribute to end.
                            eatCount(value);
                            state = 2;
                            return ;
                        case 0:
                            attIdx = context.getAttribute("", "count");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                eatCount($value);
                                state = 3;
                                continue;
                            }
                            // Unlike the other event methods, text that arrives when no count
                            // attribute is available is dropped rather than passed to the base
                            // handler.
                            return ;
                        // States 2 and 5 have no case, so text arriving in either is ignored.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }


    /**
     * One result entry. As a static nested class it has no link to a ResultsTypeImpl and can be
     * built on its own. String fields and _Time use null to mean absent, while the three long
     * fields rely on has_ flags because a primitive cannot be null.
     */
    public static class ResultTypeImpl
        implements ResultsType.ResultType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        protected String _From;
        /**
         * Parsed and printed as an unbounded XML integer, so values outside long range still fit;
         * null means absent.
         */
        protected BigInteger _Time;
        protected String _MessageId;
        /**
         * Set by setDocId or by parsing; when it is false, serializeBody leaves out doc_id.
         */
        protected boolean has_DocId;
        protected long _DocId;
        protected String _Url;
        protected String _Icon;
        /**
         * Controls whether serializeBody writes event_id; set by setEventId or by parsing.
         */
        protected boolean has_EventId;
        protected long _EventId;
        protected String _Snippet;
        protected String _Category;
        protected String _Folder;
        protected String _Title;
        protected String _Thumbnail;
        /**
         * Controls whether serializeBody writes id; set by setId or by parsing.
         */
        protected boolean has_Id;
        protected long _Id;
        protected String _CacheUrl;
        protected String _Flags;
        public final static Class version = (jgd.jaxb.impl.JAXBVersion.class);
        /**
         * Grammar for this entry type. It is kept separately from the root's static field and,
         * like it, deserialized only on first use.
         */
        private static Grammar schemaFragment;

        private static final Class PRIMARY_INTERFACE_CLASS() {
            return (jgd.jaxb.ResultsType.ResultType.class);
        }

        /**
         * Get the value of the from property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getFrom() {
            return _From;
        }

        /**
         * Set the value of the from property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setFrom(String value) {
            _From = value;
        }

        /**
         * Get the value of the time property.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getTime() {
            // Null means the time element was absent or the value was never set.
            return _Time;
        }

        /**
         * Set the value of the time property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setTime(BigInteger value) {
            _Time = value;
        }

        /**
         * Get the value of the messageId property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMessageId() {
            return _MessageId;
        }

        /**
         * Set the value of the messageId property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMessageId(String value) {
            _MessageId = value;
        }

        /**
         * Get the value of the docId property.
         * 
         */
        public long getDocId() {
            // Returns 0 when no doc_id was set or parsed.
            return _DocId;
        }

        /**
         * Set the value of the docId property.
         * 
         */
        public void setDocId(long value) {
            _DocId = value;
            // Marks the value as present so that serializeBody writes doc_id, even when the value
            // is 0.
            has_DocId = true;
        }

        /**
         * Get the value of the url property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getUrl() {
            return _Url;
        }

        /**
         * Set the value of the url property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setUrl(String value) {
            _Url = value;
        }

        /**
         * Get the value of the icon property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getIcon() {
            return _Icon;
        }

        /**
         * Set the value of the icon property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setIcon(String value) {
            _Icon = value;
        }

        /**
         * Get the value of the eventId property.
         * 
         */
        public long getEventId() {
            // Returns 0 when no event_id was set or parsed.
            return _EventId;
        }

        /**
         * Set the value of the eventId property.
         * 
         */
        public void setEventId(long value) {
            _EventId = value;
            // Marks event_id as present for serialization.
            has_EventId = true;
        }

        /**
         * Get the value of the snippet property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getSnippet() {
            return _Snippet;
        }

        /**
         * Set the value of the snippet property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setSnippet(String value) {
            _Snippet = value;
        }

        /**
         * Get the value of the category property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCategory() {
            return _Category;
        }

        /**
         * Set the value of the category property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCategory(String value) {
            _Category = value;
        }

        /**
         * Get the value of the folder property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getFolder() {
            return _Folder;
        }

        /**
         * Set the value of the folder property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setFolder(String value) {
            _Folder = value;
        }

        /**
         * Get the value of the title property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getTitle() {
            return _Title;
        }

        /**
         * Set the value of the title property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setTitle(String value) {
            _Title = value;
        }

        /**
         * Get the value of the thumbnail property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getThumbnail() {
            return _Thumbnail;
        }

        /**
         * Set the value of the thumbnail property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setThumbnail(String value) {
            _Thumbnail = value;
        }

        /**
         * Get the value of the id property.
         * 
         */
        public long getId() {
            // Returns 0 when no id was set or parsed.
            return _Id;
        }

        /**
         * Set the value of the id property.
         * 
         */
        public void setId(long value) {
            _Id = value;
            // Marks id as present for serialization, including an explicit 0.
            has_Id = true;
        }

        /**
         * Get the value of the cacheUrl property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCacheUrl() {
            return _CacheUrl;
        }

        /**
         * Set the value of the cacheUrl property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCacheUrl(String value) {
            _CacheUrl = value;
        }

        /**
         * Get the value of the flags property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getFlags() {
            return _Flags;
        }

        /**
         * Set the value of the flags property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setFlags(String value) {
            _Flags = value;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            // Each call returns a new reader that fills this entry.
            return new jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes each present field as a child element with no namespace, in this fixed order:
         * category, id, folder, doc_id, event_id, title, url, from, time, snippet, thumbnail,
         * icon, cache_url, flags, message_id. Absent fields are skipped, so an entry with nothing
         * set writes an empty body.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            // String fields count as present when non-null; an empty string still produces an
            // empty element.
            if (_Category!= null) {
                context.startElement("", "category");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Category, "Category");
                } catch (Exception e) {
                    jgd.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            // Numeric fields use their flag instead, so an id explicitly set to 0 is written while
            // an unset one is left out.
            if (has_Id) {
                context.startElement("", "id");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    // printLong gives the plain decimal form, for example 123456789012 becomes
                    // "123456789012".
                    context.text(DatatypeConverter.printLong(_Id), "Id");
                } catch (Exception e) {
                    jgd.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            if (_Folder!= null) {
                context.startElement("", "folder");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Folder, "Folder");
                } catch (Exception e) {
                    jgd.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            if (has_DocId) {
                context.startElement("", "doc_id");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(DatatypeConverter.printLong(_DocId), "DocId");
                } catch (Exception e) {
                    jgd.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            if (has_EventId) {
                context.startElement("", "event_id");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(DatatypeConverter.printLong(_EventId), "EventId");
                } catch (Exception e) {
                    jgd.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            if (_Title!= null) {
                context.startElement("", "title");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Title, "Title");
                } catch (Exception e) {
                    jgd.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            if (_Url!= null) {
                context.startElement("", "url");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Url, "Url");
                } catch (Exception e) {
                    jgd.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            if (_From!= null) {
                context.startElement("", "from");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_From, "From");
                } catch (Exception e) {
                    jgd.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            if (_Time!= null) {
                context.startElement("", "time");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    // printInteger writes a BigInteger of any size in full, for example a 25-digit
                    // value.
                    context.text(DatatypeConverter.printInteger(_Time), "Time");
                } catch (Exception e) {
                    jgd.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            if (_Snippet!= null) {
                context.startElement("", "snippet");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Snippet, "Snippet");
                } catch (Exception e) {
                    jgd.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            if (_Thumbnail!= null) {
                context.startElement("", "thumbnail");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Thumbnail, "Thumbnail");
                } catch (Exception e) {
                    jgd.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            if (_Icon!= null) {
                context.startElement("", "icon");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Icon, "Icon");
                } catch (Exception e) {
                    jgd.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            if (_CacheUrl!= null) {
                context.startElement("", "cache_url");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_CacheUrl, "CacheUrl");
                } catch (Exception e) {
                    jgd.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            if (_Flags!= null) {
                context.startElement("", "flags");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Flags, "Flags");
                } catch (Exception e) {
                    jgd.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            if (_MessageId!= null) {
                context.startElement("", "message_id");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_MessageId, "MessageId");
                } catch (Exception e) {
                    jgd.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
        }

        /**
         * Entries add no attributes of their own; the parent's result element wraps their body.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Entries add no namespace URIs of their own.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (jgd.jaxb.ResultsType.ResultType.class);
        }

        /**
         * Same lazy caching as the root class, but using this class's own static grammar.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * Reader for one entry. State 0 sits between child elements. Each of the fifteen elements
         * has an odd state, entered at its start tag, in which text is stored, and a following
         * even state that its matching end tag turns back into state 0. Children may come in any
         * order and may repeat; a repeat overwrites the earlier value.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "-------------------------------");
            }

            /**
             * Lets a caller begin this entry reader at a chosen state once the base setup is done.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                // Returns the entry being filled, which the parent appends to its list.
                return jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                // Only state 0 accepts a start tag. In any other state, such as a nested element
                // inside title, the event goes to the base handler.
                switch (state) {
                    case 0:
                        if (("message_id" == ___local)&&("" == ___uri)) {
                            // Attributes are pushed for each field element and popped at its end
                            // tag, which keeps the attribute stack balanced.
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if (("flags" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        if (("cache_url" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        if (("icon" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("thumbnail" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if (("snippet" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 27;
                            return ;
                        }
                        if (("time" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 3;
                            return ;
                        }
                        if (("from" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 29;
                            return ;
                        }
                        if (("url" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if (("title" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 5;
                            return ;
                        }
                        if (("event_id" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        if (("doc_id" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("folder" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("id" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if (("category" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        // An element name that is not one of this entry's fields is returned to
                        // the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                // Each even state closes only its own element; a different name breaks out to the
                // base handler. An element with no text, such as an empty title, stays in its odd
                // state, which has no case here, so its end tag also reaches the base handler and
                // the field stays unset.
                switch (state) {
                    case 2:
                        if (("flags" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case 12:
                        if (("message_id" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case 8:
                        if (("icon" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case 10:
                        if (("doc_id" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case 4:
                        if (("time" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case 20:
                        if (("thumbnail" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case 24:
                        if (("cache_url" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case 6:
                        if (("title" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case 22:
                        if (("event_id" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case 30:
                        if (("from" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case 16:
                        if (("url" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case 14:
                        if (("folder" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case 18:
                        if (("id" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case 26:
                        if (("category" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case 28:
                        if (("snippet" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case 0:
                        // An end tag in state 0 is not one of this entry's elements, so it is
                        // returned to the parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                // Field elements carry no attributes here, so an attribute event in state 0 is
                // returned to the parent.
                switch (state) {
                    case 0:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                // Likewise, the end of an attribute seen in state 0 belongs to the parent.
                switch (state) {
                    case 0:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            public void handleText(String value)
                throws SAXException
            {
                try {
                    // Text is consumed only in the odd states. In the even states, such as after a
                    // title's text, further text matches no case and is dropped.
                    switch (state) {
                        case 0:
                            // Text between fields is not part of this entry and is returned to the
                            // parent.
                            revertToParentFromText(value);
                            return ;
                        case 11:
                            eatMessageId(value);
                            state = 12;
                            return ;
                        case 1:
                            eatFlags(value);
                            state = 2;
                            return ;
                        case 23:
                            eatCacheUrl(value);
                            state = 24;
                            return ;
                        case 7:
                            eatIcon(value);
                            state = 8;
                            return ;
                        case 19:
                            eatThumbnail(value);
                            state = 20;
                            return ;
                        case 27:
                            eatSnippet(value);
                            state = 28;
                            return ;
                        case 3:
                            eatTime(value);
                            state = 4;
                            return ;
                        case 29:
                            eatFrom(value);
                            state = 30;
                            return ;
                        case 15:
                            eatUrl(value);
                            state = 16;
                            return ;
                        case 5:
                            eatTitle(value);
                            state = 6;
                            return ;
                        case 21:
                            eatEventId(value);
                            state = 22;
                            return ;
                        case 9:
                            eatDocId(value);
                            state = 10;
                            return ;
                        case 13:
                            eatFolder(value);
                            state = 14;
                            return ;
                        case 17:
                            eatId(value);
                            state = 18;
                            return ;
                        case 25:
                            eatCategory(value);
                            state = 26;
                            return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * String fields store the raw text with its whitespace kept, unlike the numeric
             * fields, so " a b " stays " a b ".
             */
            private void eatUrl(String value)
                throws SAXException
            {
                try {
                    _Url = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatCategory(String value)
                throws SAXException
            {
                try {
                    _Category = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Collapses whitespace before parsing, so a newline, "42" and spaces become 42 and
             * has_Id is set. A value outside long range, such as "9223372036854775808", throws and
             * is reported through handleParseConversionException, leaving _Id and has_Id
             * unchanged.
             */
            private void eatId(String value)
                throws SAXException
            {
                try {
                    _Id = DatatypeConverter.parseLong(WhiteSpaceProcessor.collapse(value));
                    has_Id = true;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatSnippet(String value)
                throws SAXException
            {
                try {
                    _Snippet = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatMessageId(String value)
                throws SAXException
            {
                try {
                    _MessageId = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatCacheUrl(String value)
                throws SAXException
            {
                try {
                    _CacheUrl = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatFolder(String value)
                throws SAXException
            {
                try {
                    _Folder = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatIcon(String value)
                throws SAXException
            {
                try {
                    _Icon = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Same parse and flag rule as eatId, applied to _EventId and has_EventId.
             */
            private void eatEventId(String value)
                throws SAXException
            {
                try {
                    _EventId = DatatypeConverter.parseLong(WhiteSpaceProcessor.collapse(value));
                    has_EventId = true;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Parses to BigInteger after collapsing whitespace, so "12345678901234567890" is
             * accepted even though it exceeds long. There is no flag: a non-null _Time marks the
             * field as present.
             */
            private void eatTime(String value)
                throws SAXException
            {
                try {
                    _Time = DatatypeConverter.parseInteger(WhiteSpaceProcessor.collapse(value));
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatTitle(String value)
                throws SAXException
            {
                try {
                    _Title = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatFrom(String value)
                throws SAXException
            {
                try {
                    _From = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatThumbnail(String value)
                throws SAXException
            {
                try {
                    _Thumbnail = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Same parse and flag rule as eatId, applied to _DocId and has_DocId; on a parse
             * failure both keep their earlier values.
             */
            private void eatDocId(String value)
                throws SAXException
            {
                try {
                    _DocId = DatatypeConverter.parseLong(WhiteSpaceProcessor.collapse(value));
                    has_DocId = true;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores the flags text exactly as received, with no whitespace processing or parsing.
             */
            private void eatFlags(String value)
                throws SAXException
            {
                try {
                    _Flags = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

}
