/*
 * Static helpers for a page cache laid out as one subdirectory per domain under a cache root, plus
 * directory listing and whole-file reading.
 */
package edu.cmu.cs.readweb.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

public class CacheDir
{
	public static Vector getDirVector(String dir)
	{
		Vector dVector=new Vector();
		File lf=new File(dir);
		// list() returns null for a path that cannot be listed, and the loop then throws.
		String[] dList = lf.list();
		for (int i=0; i<dList.length; i++)
			dVector.add(dList[i]);
		return dVector;
	}
	
	public static String[] getDirList(String dir)
	{
		File lf=new File(dir);
		String[] dList = lf.list();
		return dList;
	}
	
	/**
	 * Each line gets a newline appended; on a read error the text read so far is returned.
	 */
	public static String getPageFromFile(String file)
	{
		String stream="";
		try
		{
			BufferedReader in=new BufferedReader(new FileReader(file));
			while (in.ready())
			{
				stream=stream+in.readLine()+"\n";
			}
			in.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return stream;
	}
	
	public static String getDomain(String strUrl)
	{
		int indexN=0;
		int pos=0;
		String domainString="";
		for (int count=0; count<3; count++)
		{
			indexN=strUrl.indexOf("/", pos+1);
			pos=indexN;
		}
		if (pos>=0)
			domainString=strUrl.substring(0, pos+1);
		else
			domainString=strUrl;
		return domainString;
	}
	
	public static boolean exists(String file)
	{			
		File lf=new File(file);
	
		if (lf.exists())
			return true;
		else
			return false;
	}

	/**
	 * Builds root/domain/url, passing the domain and the URL each through Html.convertLegalUrlName
	 * and adding the missing slash after the root.
	 */
	public static String getCacheFileName(String strURL, String dir)
	{	
		if(!dir.endsWith("/"))
			dir=dir+"/";
		String domainDir=Html.convertLegalUrlName(getDomain(strURL))+"/";
		String filename=dir+domainDir+Html.convertLegalUrlName(strURL);

		return filename;
	}

}
