/*
 * Base for request bodies; both accessors return null unless overridden.
 */
package com.jaldebex.gasgateway.okhttp;

public class BaseBody {
	public String getText()
	{
		return null;
	}
	public String getImage()
	{
		return null;
	}
}
