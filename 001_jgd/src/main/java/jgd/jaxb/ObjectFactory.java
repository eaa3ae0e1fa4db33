package jgd.jaxb;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

import jgd.jaxb.impl.ResultsImpl;
import jgd.jaxb.impl.ResultsTypeImpl;
import jgd.jaxb.impl.runtime.DefaultJAXBContextImpl;
import jgd.jaxb.impl.runtime.GrammarInfo;
import jgd.jaxb.impl.runtime.GrammarInfoImpl;

/**
 * JAXB context and factory for the results content types, built on one shared static GrammarInfo.
 */
public class ObjectFactory
    extends DefaultJAXBContextImpl
{

    /**
     * Maps each content interface to the name of its implementation class.
     */
    private static HashMap defaultImplementations = new HashMap(16, 0.75F);
    private static HashMap rootTagMap = new HashMap();
    /**
     * Both maps are still empty when this runs; the static block below fills them afterwards,
     * because field initializers run before it in text order.
     */
    public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, (ObjectFactory.class$jgd$jaxb$ObjectFactory == null)?(ObjectFactory.class$jgd$jaxb$ObjectFactory = class$("jgd.jaxb.ObjectFactory")):ObjectFactory.class$jgd$jaxb$ObjectFactory);
    public final static java.lang.Class version = (ObjectFactory.class$jgd$jaxb$impl$JAXBVersion == null)?(ObjectFactory.class$jgd$jaxb$impl$JAXBVersion = class$("jgd.jaxb.impl.JAXBVersion")):ObjectFactory.class$jgd$jaxb$impl$JAXBVersion;
    /**
     * Class caches start null; each is filled on first use through class$ and reused after that.
     */
    static Class class$jgd$jaxb$ObjectFactory;
    static Class class$jgd$jaxb$impl$JAXBVersion;
    static Class class$jgd$jaxb$ResultsType;
    static Class class$jgd$jaxb$ResultsType$ResultType;
    static Class class$jgd$jaxb$Results;

    static {
        defaultImplementations.put((class$jgd$jaxb$ResultsType == null)?(class$jgd$jaxb$ResultsType = class$("jgd.jaxb.ResultsType")):class$jgd$jaxb$ResultsType, "jgd.jaxb.impl.ResultsTypeImpl");
        // The nested interface needs the binary name with '$' for Class.forName.
        defaultImplementations.put((class$jgd$jaxb$ResultsType$ResultType == null)?(class$jgd$jaxb$ResultsType$ResultType = class$("jgd.jaxb.ResultsType$ResultType")):class$jgd$jaxb$ResultsType$ResultType, "jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl");
        defaultImplementations.put((class$jgd$jaxb$Results == null)?(class$jgd$jaxb$Results = class$("jgd.jaxb.Results")):class$jgd$jaxb$Results, "jgd.jaxb.impl.ResultsImpl");
        // Only an unqualified results element maps to a root type, Results.
        rootTagMap.put(new QName("", "results"), (class$jgd$jaxb$Results == null)?(class$jgd$jaxb$Results = class$("jgd.jaxb.Results")):class$jgd$jaxb$Results);
    }

    public ObjectFactory() {
        super(grammarInfo);
    }

    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }

    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * The create methods return new implementation objects directly, without looking up
     * defaultImplementations.
     */
    public ResultsType createResultsType()
        throws JAXBException
    {
        return new ResultsTypeImpl();
    }

    public Results createResults()
        throws JAXBException
    {
        return new ResultsImpl();
    }

    public ResultsType.ResultType createResultsTypeResultType()
        throws JAXBException
    {
        return new ResultsTypeImpl.ResultTypeImpl();
    }

    /**
     * Turns a missing class into NoClassDefFoundError, keeping the ClassNotFoundException as the
     * cause, so a failure during class initialization is unchecked.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
