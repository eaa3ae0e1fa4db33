/*
 * Builds a collection of DocumentItem objects from one of two sources: every entry of a local
 * directory, each turned into a file URL, or a list of URL strings. It can also save the collected
 * texts into a directory, one file per document.
 */
package edu.cmu.cs.readweb.text;

import edu.cmu.cs.readweb.util.Html;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

public class DocumentSet
{
	private String documentSetId;
	private Vector documents=new Vector();
	
	public DocumentSet() 
	{
		documentSetId="";
	}
	
	public DocumentSet(String _documentSetPath) 
	{
		documentSetId=_documentSetPath;
		documents=getDocList(_documentSetPath);
	}
	
	public DocumentSet(Vector _urlList) 
	{
		documents=getDocList(_urlList);
	}

	public Vector getDocuments() 
	{
		return documents;
	}
	
	public String getDocumentSetId() 
	{
		return documentSetId;
	}
	
	/**
	 * If the directory cannot be listed, list() returns null and the resulting exception is
	 * printed, leaving an empty list. An exception midway keeps the documents loaded so far.
	 */
	public Vector getDocList(String _path)
	{
		Vector docList=new Vector();
		
		File ld=new File(_path);
		String[] docs = ld.list();
		try
		{
			for (int i=0; i<docs.length; i++)
			{
		        File lf=new File(ld, docs[i]);
		        String strURL = lf.toURL().toString();
		        DocumentItem doc=new DocumentItem(strURL);
		        docList.add(doc);    
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return docList;
	}
	
	public Vector getDocList(Vector _urlList)
	{
		Vector docList=new Vector();
		try
		{
			for (int i=0; i<_urlList.size(); i++)
			{
				String strURL = (String)_urlList.get(i);	
				// Empty URL strings are skipped.
				if (strURL.length()>0)
				{
					DocumentItem doc=new DocumentItem(strURL);
					docList.add(doc);    
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return docList;
	}
	
	/**
	 * Creates only the last directory level if it is missing and skips documents with empty text.
	 * Each document has its own try, so one failed write does not stop the rest.
	 */
	public void writeDocsIntoDir(String dir)
	{
		File lf=new File(dir);
		if (lf.exists()==false)
			lf.mkdir();
		if(!dir.endsWith("/"))
			dir=dir+"/";
		for (int i=0; i<documents.size(); i++)
		{
			try
			{
				DocumentItem doc=(DocumentItem)documents.get(i);
				if (doc.getDocStream().length()>0)
				{
					BufferedWriter ou=new BufferedWriter(new FileWriter(dir+Html.convertLegalUrlName(doc.getDocId()+".txt")));
					doc.writeToFile(ou);
					ou.close();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
}
