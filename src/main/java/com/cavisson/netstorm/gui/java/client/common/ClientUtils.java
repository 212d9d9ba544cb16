package com.cavisson.netstorm.gui.java.client.common;

import java.net.MalformedURLException;
import java.net.URL;

import pac1.Bean.Log;

/*
 * Helpers shared by the Web Start clients.
 */
public class ClientUtils
{
	/**
	 * Resolves path against the code base, so "./../images/a.png" under ".../netstorm/checkprofile/"
	 * gives ".../netstorm/images/a.png". Returns null for a path that does not form a URL.
	 */
	public static URL getURL(String path, URL codeBase)
	{
		try
		{
			return new URL(codeBase, path);
		}
		catch (MalformedURLException e)
		{
			Log.errorLogClient("ClientUtils", "getURL", "", "", "Couldn't create URL for " + path + " - " + e);
			return null;
		}
	}
}
