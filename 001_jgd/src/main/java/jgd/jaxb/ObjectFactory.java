/*
 * Builds the JAXB context for the search results schema and creates its content objects. The
 * static block registers each content interface with its implementation class name and maps the
 * unqualified results tag to Results. Both maps go into grammarInfo, which the constructor passes
 * to DefaultJAXBContextImpl.
 */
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

public class ObjectFactory
    extends DefaultJAXBContextImpl
{

    /**
     * Keyed by content interface Class, with the implementation class name stored as a string.
     */
    private static HashMap defaultImplementations = new HashMap(16, 0.75F);
    private static HashMap rootTagMap = new HashMap();
    public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, (jgd.jaxb.ObjectFactory.class));
    public final static java.lang.Class version = (jgd.jaxb.impl.JAXBVersion.class);

    static {
        defaultImplementations.put((jgd.jaxb.ResultsType.class), "jgd.jaxb.impl.ResultsTypeImpl");
        defaultImplementations.put((jgd.jaxb.ResultsType.ResultType.class), "jgd.jaxb.impl.ResultsTypeImpl.ResultTypeImpl");
        defaultImplementations.put((jgd.jaxb.Results.class), "jgd.jaxb.impl.ResultsImpl");
        // The empty namespace URI means only an unqualified results element is recognized as a
        // root.
        rootTagMap.put(new QName("", "results"), (jgd.jaxb.Results.class));
    }

    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * Delegates unchanged to DefaultJAXBContextImpl, as do getProperty and setProperty.
     */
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

    public ResultsType createResultsType()
        throws JAXBException
    {
        // Instantiates the implementation directly rather than through defaultImplementations, so
        // both must be changed together.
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

}
