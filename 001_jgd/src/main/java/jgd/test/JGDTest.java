/*
 * Runs one search from the command line. The first argument becomes a JGDQuery asking for 25
 * results from index 0. Its URL is printed, execute() fetches the results, and
 * writeLastResultInXML then echoes the response as XML. Last come the result count and each
 * result's title, URL and snippet.
 */
package jgd.test;

import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBException;

import jgd.JGDError;
import jgd.JGDQuery;
import jgd.jaxb.Results;
import jgd.jaxb.ResultsType;

/**
 * Command line test that runs a JGDQuery and prints its results.
 */
public class JGDTest {

 

public static void main(String[] args) throws JGDError,FileNotFoundException,JAXBException {


      String queryString = null;
      // With no argument, usage is printed and main returns before any query is built.
      if (args.length == 0) {
        System.out.println("Usage: java jgd.test.JGDTest <query string>");
        System.out.println("Example: java jgd.test.JGDTest \"google\"");
        return;
      } else  queryString=args[0];
      
      JGDQuery q=new JGDQuery(queryString);
      
      q.setNum(new Integer(25));
      q.setStart(new Integer(0));
      System.out.println("url:"+q.getURL());
     
      Results r=q.execute();
      System.out.println();
      System.out.println("XML:");
      q.writeLastResultInXML(System.out);
      
      System.out.println();
      System.out.println("Results:"+r.getCount());
      System.out.println();
      System.out.println("Files:\n");
      List l=r.getResult();
      
      Iterator i=l.iterator();
      while(i.hasNext()) {
        // Each list element is cast to ResultsType.ResultType, so any other element type throws
        // ClassCastException.
        ResultsType.ResultType element=(ResultsType.ResultType)i.next();
       
         System.out.println("-------------------"); 
         System.out.print(element.getTitle());
         System.out.println(": ");
         System.out.println(element.getUrl());
         System.out.println(element.getSnippet());
      }
      
    
  }

 

}
