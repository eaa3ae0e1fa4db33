/*
 * Checks the JAXB binding of the search results on a fixed document: each value is read, the
 * object is written back out as XML, and that output is read and checked again. A malformed
 * document must raise JAXBException.
 */
package jgd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.bind.JAXBException;

import jgd.jaxb.ObjectFactory;
import jgd.jaxb.Results;
import jgd.jaxb.ResultsType;

import org.junit.Test;

public class ResultsBindingTest {

	/**
	 * The second result lists its children in a different order from the first, so the binding has
	 * to accept either order.
	 */
	private static final String DOC = "<?xml version=\"1.0\"?>\n<results count=\"7\">\n"
			+ " <result><category>file</category><id>11</id><doc_id>21</doc_id><title>a.txt</title>"
			+ "<url>/d/a.txt</url><snippet>alpha &amp; beta</snippet></result>\n"
			+ " <result><title>Mail</title><category>email</category><doc_id>22</doc_id><id>12</id>"
			+ "<url>/d/m.eml</url><snippet>hello</snippet></result>\n"
			+ "</results>";

	private static Results read(byte[] xml) throws JAXBException {
		return (Results) new ObjectFactory().createUnmarshaller().unmarshal(new ByteArrayInputStream(xml));
	}

	private static void check(Results r) {
		assertEquals(7, r.getCount());
		assertEquals(2, r.getResult().size());
		ResultsType.ResultType a = (ResultsType.ResultType) r.getResult().get(0);
		ResultsType.ResultType m = (ResultsType.ResultType) r.getResult().get(1);
		assertEquals("file", a.getCategory());
		assertEquals(11, a.getId());
		assertEquals(21, a.getDocId());
		assertEquals("a.txt", a.getTitle());
		assertEquals("/d/a.txt", a.getUrl());
		// The &amp; entity in the snippet comes back as a plain ampersand.
		assertEquals("alpha & beta", a.getSnippet());
		assertEquals("email", m.getCategory());
		assertEquals("Mail", m.getTitle());
		assertEquals(12, m.getId());
		assertEquals(22, m.getDocId());
		assertEquals("/d/m.eml", m.getUrl());
		assertEquals("hello", m.getSnippet());
	}

	@Test
	public void readsEveryValueAndMarshalsBackToTheSame() throws Exception {
		Results r = read(DOC.getBytes("UTF-8"));
		check(r);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new ObjectFactory().createMarshaller().marshal(r, out);
		// The same checks run on the marshalled output, so a value lost or changed on the way out
		// would fail here.
		check(read(out.toByteArray()));
	}

	@Test
	public void malformedDocumentIsRefused() throws Exception {
		try {
			// The title element is closed by </result>, so the document is not well-formed and
			// unmarshal must throw.
			read("<results count=\"1\"><result><title>x</result></results>".getBytes("UTF-8"));
			fail("accepted");
		} catch (JAXBException e) {
		}
	}
}
