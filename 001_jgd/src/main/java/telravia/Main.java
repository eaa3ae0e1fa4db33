/*
 * Runs one search built from the command-line words and prints the request URL and the reported
 * total count. For each returned result it also prints the category, title and snippet. At most
 * ten results are asked for, starting from the first.
 */
package telravia;

import java.util.Iterator;
import java.util.List;

import jgd.JGDQuery;
import jgd.jaxb.Results;
import jgd.jaxb.ResultsType;

public class Main {

    public static void main(String[] args) {

        try {
            String queryString = "";

            // read query string
            if (args.length == 0 ) {
                System.out.println("Usage: java jgd.test.JGDTest <query string>");
                System.out.println("Example: java jgd.test.JGDTest \"google\"");
                return;
            } 
            // Words are joined with single spaces, e.g. [foo, bar] gives "foo bar ", and trim
            // removes the trailing space.
            for (int i=0;i<args.length;i++) queryString=queryString+args[i]+" ";
            queryString=queryString.trim();

            // construct the query and set parameters
            Results r;
            JGDQuery q = new JGDQuery(queryString);
            q.setNum(new Integer(10));
            q.setStart(new Integer(0));
            System.out.println("xml:" + q.getURL());

            // execute query and get results
            r = q.execute();

            // show result
            System.out.println("\n** show result**");
            System.out.println("Results:" + r.getCount());
            System.out.println();
            List l = r.getResult();
            String cate = "file";
            Iterator i = l.iterator();
            while (i.hasNext()) {
            	ResultsType.ResultType element =(ResultsType.ResultType)i.next();
//              print the file type, email type, or web type
                System.out.println("-------------------");
                System.out.println("category: "+element.getCategory());
                System.out.print(element.getTitle());
                System.out.println(": ");
//              print the context
                System.out.println(element.getSnippet());
            }
        } catch (Exception e) {
            // Any failure, whether in building or running the query, is printed as its toString
            // with no stack trace.
            System.out.println(e);
        }
    }
}
