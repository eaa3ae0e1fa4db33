/*
 * Records a piece of text found in a document with its start offset and length. It can look up the
 * words just before and after that text by loading the document again.
 */
package edu.cmu.cs.readweb.text;

import java.io.BufferedWriter;

public class SpanItem 
{
	private String documentId;
	private int spanLocation;
	private int spanLength;
	private String spanString;
	
	public SpanItem() 
	{
		documentId="";
		spanString="";
		spanLocation=0;
		spanLength=0;
	}
	
	/**
	 * Loads the document and takes the first occurrence of the string as the location, which is -1
	 * when the string is absent.
	 */
	public SpanItem(String _spanString, String _documentId)
	{
		documentId=_documentId;
		spanString=_spanString;
		spanLength=_spanString.length();
		DocumentItem doc=new DocumentItem(_documentId);
		spanLocation=doc.searchString(_spanString, 0);
	}
	
	public SpanItem(String _spanString, String _documentId, int _spanLocation)
	{
		documentId=_documentId;
		spanString=_spanString;
		spanLocation=_spanLocation;
		spanLength=_spanString.length();
	}
	
	public String getSpanString() 
	{
		return spanString;
	}

	public String getDocumentId() 
	{
		return documentId;
	}
	
	public int getSpanItemLocation() 
	{
		return spanLocation;
	}	

	public int getSpanItemLength() 
	{
		return spanLength;
	}	
	
	public int getEndPos()
	{
		return(spanLocation+spanLength-1);
	}
	
	/**
	 * Returns the last word in the 20 characters before the span, or an empty string when the span
	 * was not found.
	 */
	public String getFrontWordOfSpan()
	{
		String frontWord="";
		DocumentItem doc=new DocumentItem(documentId);
		if(spanLocation>=0)
			frontWord=doc.getWord(spanLocation, 0);
		return frontWord;
	}
	
	public String getBackWordOfSpan()
	{
		String backWord="";
		DocumentItem doc=new DocumentItem(documentId);
		// The right-side window starts just after the span's last character.
		if(spanLocation>=0)
			backWord=doc.getWord(getEndPos()+1, 1);
		return backWord;
	}
	

	public void writeToFile(BufferedWriter out)
	{
		try
		{
			// Empty spans produce no output line.
			if (spanString.length()>0)
				out.write(spanString+" "+spanLocation+" "+getEndPos()+" "+getDocumentId()+"\n");
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}		
	}
	
}
