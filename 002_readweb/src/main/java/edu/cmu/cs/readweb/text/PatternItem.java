/*
 * Pairs a left and a right span found in the same document, recording each span's text, start
 * offset and length. Values come either from the full constructor, which derives the lengths from
 * the strings, or from setPatternLeft and setPatternRight, which copy a SpanItem. End positions
 * are inclusive. getStringBettwenSpans reloads the document to cut out the text lying between the
 * two spans.
 */
package edu.cmu.cs.readweb.text;

import java.io.BufferedWriter;

public class PatternItem 
{
	private String documentId;
	private String spanStringL;
	private int spanLocationL;
	private int spanLengthL;
	
	private String spanStringR;
	private int spanLocationR;
	private int spanLengthR;
	
	public PatternItem() 
	{
		documentId="";
		spanStringL="";
		spanLocationL=0;
		spanLengthL=0;
		
		spanStringR="";
		spanLocationR=0;
		spanLengthR=0;
	}
	
	//the parameters are passed in the sequence from left to right
	public PatternItem(String _documentId, String _spanStringL, int _spanLocationL, String _spanStringR, int _spanLocationR)
	{
		documentId=_documentId;
		
		spanStringL=_spanStringL;
		spanLocationL=_spanLocationL;
		spanLengthL=_spanStringL.length();
		
		spanStringR=_spanStringR;
		spanLocationR=_spanLocationR;
		spanLengthR=_spanStringR.length();
	}
	
	public String getPatternStringL() //String(1) and (2)
	{
		return spanStringL;
	}
	
	public String getPatternStringR() // String(3) and (4)
	{
		return spanStringR;
	}
	
	public String getDocumentId() 
	{
		return documentId;
	}
	
	public int getPatternLocationL() //SpanLocation(1) and (2)
	{
		return spanLocationL;
	}	

	public int getPatternLengthL() //SpanLength(1) and (2)
	{
		return spanLengthL;
	}	
	
	public int getPatternLocationR() //SpanLocation(3) and (4)
	{
		return spanLocationR;
	}	

	public int getPatternLengthR() //SpanLength(3) and (4)
	{
		return spanLengthR;
	}	
	
	/**
	 * Inclusive end: a span at 10 of length 5 ends at 14.
	 */
	public int getEndPosL()
	{
		return(spanLocationL+spanLengthL-1);
	}
	
	public int getEndPosR()
	{
		return(spanLocationR+spanLengthR-1);
	}
		
	/**
	 * Loads the document again through DocumentItem and returns the characters from just after the
	 * left span up to, but not including, the right span's start. Example: a left span at 10 with
	 * length 5 and a right span at 20 give offsets 15 to 19. The right span must not start before
	 * the left one ends, otherwise cropString throws.
	 */
	public String getStringBettwenSpans()
	{
		DocumentItem doc=new DocumentItem(documentId);
		int startPos=spanLocationL+spanLengthL;
		int endPos=spanLocationR;
		String str="";
		str=doc.cropString(startPos, endPos);
		return str;
	}

	/**
	 * Writes one line per pattern in the form [left] start end [right] start end documentId, with
	 * inclusive ends.
	 */
	public void writeToFile(BufferedWriter out)
	{
		try
		{
			out.write("["+getPatternStringL()+"] "+getPatternLocationL()+" "+getEndPosL()+" "
					+"["+getPatternStringR()+"] "+getPatternLocationR()+" "+getEndPosR()+" "
					+getDocumentId()+"\n");
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}		
	}
	
	public void setPatternLeft(SpanItem lSpan)
	{
		spanStringL=lSpan.getSpanString();
		spanLocationL=lSpan.getSpanItemLocation();
		spanLengthL=lSpan.getSpanItemLength();
	}
	
	public void setPatternRight(SpanItem rSpan)
	{
		spanStringR=rSpan.getSpanString();
		spanLocationR=rSpan.getSpanItemLocation();
		spanLengthR=rSpan.getSpanItemLength();
	}

	public void setDocumentId(String docId)
	{
		documentId=docId;
	}

}
