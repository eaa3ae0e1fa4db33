/*
 * Holds one document's text under its identifier, a URL, and offers position-based searches and
 * word extraction over that text. The text comes from a given string, from Html.getPageFromURL, or
 * from a cache file named by CacheDir when that file exists. Searches return absolute offsets into
 * documentStream. SpanItem and PatternItem store those offsets and later pass them to getWord and
 * cropString on a newly constructed DocumentItem for the same identifier, so the offsets only stay
 * meaningful if loading that identifier again yields the same text.
 */
package edu.cmu.cs.readweb.text;

import edu.cmu.cs.readweb.util.CacheDir;
import edu.cmu.cs.readweb.util.Html;

import java.io.BufferedWriter;

public class DocumentItem
{
	private String documentId;
	/**
	 * Full text that every search, crop and word lookup works on.
	 */
	private String documentStream;
	private String documentLinks;
	private String documentTitle;
	
	public DocumentItem() 
	{
		documentId="";
		documentStream="";
		documentTitle="";
	}
	
	public DocumentItem(String _documentId, String _documentStream, String _documentLinks)
	{
		documentId=_documentId;
		documentStream=_documentStream;
		documentLinks=_documentLinks;
	}
	
	public DocumentItem(String _documentId)
	{
		documentId=_documentId;
		documentStream=Html.getPageFromURL(_documentId);		
	}
	
	/**
	 * Reads the text from the cache file when it exists and otherwise loads it through
	 * Html.getPageFromURL; this constructor does not write a cache file itself.
	 */
	public DocumentItem(String _documentId, String cacheDir)
	{
		documentId=_documentId;
		String filename=CacheDir.getCacheFileName(_documentId, cacheDir);
		boolean cache=CacheDir.exists(filename);
		if (cache==true)
		{
			documentStream=CacheDir.getPageFromFile(filename);
		}
		else
			documentStream=Html.getPageFromURL(_documentId);		
	}    

	
	public String getDocId() 
	{
		return documentId;
	}
	
	public String getDocStream() 
	{
		return documentStream;
	}
	
	/**
	 * Links and title are looked up from documentId on each call, not read from the stored fields.
	 */
	public String getDocLinks() 
	{
		return Html.getLinkFromURL(documentId);
	}

	public String getDocTitle() 
	{
		return Html.getTitleFromURL(documentId);
	}
	
	public int searchString(String target, int offset)
	{
		int indexN=-1;
		indexN=documentStream.indexOf(target, offset);
		return indexN;
	}
	
	/**
	 * Looks for target within rangeSize characters before offset (direction 0, last match) or from
	 * offset onward (direction 1, first match). The window is clipped to the text, and a match
	 * must lie wholly inside it. The result is an absolute index, or -1 when nothing is found or
	 * direction is anything else. Example: offset 30 and rangeSize 20 give the left window 10..29,
	 * so a match at 5 inside it returns 15.
	 */
	public int searchStringInRange(String target, int offset, int rangeSize, int direction)
	{
		int range=0;
		int indexN=-1;
		String left="";
		String right="";
		int ind=-1;
		
		String remaining=documentStream;
		if(direction==0) //for the left side search
		{
			range=offset-rangeSize;
			if(range<0)
				range=0;
			left=remaining.substring(range, offset);
			ind=left.lastIndexOf(target);
			if(ind>=0)
				indexN=range+ind;
		}
	
		else if(direction==1) //for the right side search
		{
			range=rangeSize;
			if(offset+range>remaining.length())
				range=remaining.length()-offset;
			right=remaining.substring(offset, offset+range);

			ind=right.indexOf(target);
			if(ind>=0)
				indexN=offset+ind;
		}
		
		return indexN;
	}
	
	public String cropString(int startPos, int endPos)
	{
		String str=documentStream.substring(startPos, endPos);
		return str;
	}
	
	
	/**
	 * Returns the whitespace-delimited token nearest pos within a fixed 20-character window,
	 * together with its absolute start. Direction 0 takes the last token before pos and direction
	 * 1 the first token from pos. A word longer than the window comes back cut, and any other
	 * direction gives an empty SpanItem.
	 */
	public SpanItem getSpan(int pos, int direction)
	{
		SpanItem si=new SpanItem();		
		
		String left="";
		String right="";
		String leftSpan="";
		String rightSpan="";
		int indexL=0;
		int indexR=0;
		int rangeSize=20;
		int spanL=0;
		int spanR=0;
		int range=0;
		
		String remaining=documentStream;
		if(direction==0) //for the left side span search
		{
			range=pos-rangeSize;
			if(range<0)
				range=0;
			left=remaining.substring(range, pos).trim();
			
			String[] result1=left.split("\\s");
			//the expression may catch up an empty string
			leftSpan=result1[result1.length-1].trim();
			// The token is searched for in the untrimmed window, so trimming does not shift the
			// absolute offset.
			indexL=remaining.substring(range, pos).lastIndexOf(leftSpan);
			spanL=range+indexL;
			si=new SpanItem(leftSpan, documentId, spanL);
						    	    
		}
	
		else if(direction==1) //for the right side span search
		{
			range=rangeSize;
			if(pos+range>remaining.length())
				range=remaining.length()-pos;
			right=remaining.substring(pos, pos+range).trim();
			
		    String[] result2=right.split("\\s");
			rightSpan=result2[0].trim();
			indexR=remaining.substring(pos, pos+range).indexOf(rightSpan);
			spanR=pos+indexR;
			si=new SpanItem(rightSpan, documentId, spanR);
		}
		
		return si;
	}
	
	/**
	 * Picks the same token as getSpan but returns only its string, or an empty string for other
	 * directions.
	 */
	public String getWord(int pos, int direction)
	{
		String left="";
		String right="";
		String spanWord="";		
		int rangeSize=20;
		int range=0;

		String remaining=documentStream;
		if(direction==0) //for the left side span search, in the main stream
		{			
			range=pos-rangeSize;
			if(range<0)
				range=0;
		
			left=remaining.substring(range, pos).trim();
			String[] result1=left.split("\\s");
			spanWord=result1[result1.length-1].trim();	
		}
	
		else if(direction==1) //for the right side span search
		{
			range=rangeSize;
			if(pos+range>remaining.length())
				range=remaining.length()-pos;
			
			right=remaining.substring(pos, pos+range).trim();
			String[] result2=right.split("\\s");
			spanWord=result2[0].trim();
		}
		
		return spanWord;
	}

	/**
	 * Writes the text with no trailing newline. Failures are printed and swallowed, and the caller
	 * keeps the writer and must close it.
	 */
	public void writeToFile(BufferedWriter out)
	{
		try
		{
			out.write(documentStream);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	public void writeLinksToFile(BufferedWriter out)
	{
		try
		{
			out.write(getDocLinks());
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

}
