/*
 * Root results element type: ResultsType marked as a JAXB Element, adding no members.
 */
package jgd.jaxb;

import javax.xml.bind.Element;

public interface Results
    extends Element, ResultsType
{


}
