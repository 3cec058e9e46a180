/*
 * Supplies separator strings for JSON output in one of two modes chosen by the toPrettyString
 * flag. Pretty mode uses tabs, spaced colons and newlines, and compact mode uses none of these. In
 * each two-element array the pretty form sits at index 0 and the compact form at index 1, and
 * index() picks one of them.
 */
package kr.re.etri.ezid.json.format;

import kr.re.etri.ezid.json.config.JsonGlobalConfig;

public class JsonFormatter {
	
	private boolean toPrettyString = JsonGlobalConfig.toPrettyString();
	
	private final String[] c_tab = new String[] { "\t", "" };
	private final String[] c_colon = new String[] {" : ", ":"};
	private final String[] c_comma = new String[] {", ", ","};
	private final String[] c_newline = new String[] {"\n", ""};
	private final String[] c_commaNewline = new String[] {",\n", ","};
	
	public void toPrettyString(boolean toPrettyString) {
		this.toPrettyString = toPrettyString;
	}

	public boolean toPrettyString()
	{
		return toPrettyString;
	}
	
	private int index()
	{
		return this.toPrettyString == true ? 0 : 1;
	}
	
	public String tab()
	{
		return c_tab[index()];
	}
	
	public String colon()
	{
		return c_colon[index()];
	}
	
	public String comma()
	{
		return c_comma[index()];
	}
	
	public String newline()
	{
		return c_newline[index()];
	}
	
	public String commaNewline()
	{
		return c_commaNewline[index()];
	}
	
	/**
	 * In pretty mode this adds a tab at the start and after every newline, so "a\nb" becomes
	 * "\ta\n\tb". A null json gives just a tab in pretty mode and null in compact mode.
	 */
	public String indent(String json)
	{
		StringBuilder sb = new StringBuilder();
		
		if(toPrettyString())
		{
			sb.append('\t');
			if(json != null)
				sb.append(json.replaceAll("\n", "\n\t"));
			return sb.toString();
		}
		
		return json;
	}
	
	/**
	 * Returns former, the separator, then latter.
	 */
	public String appendJson(String former, String latter)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(former);
		sb.append(comma());
		sb.append(latter);
				
		return sb.toString();
	}
}
