package pac1.Bean;

import java.util.ArrayList;

/*
 * String helpers for the report and profile screens.
 */
public class rptUtilsBean
{
	/**
	 * Splits on every occurrence of the literal separator and keeps empty fields, so "a||b"
	 * gives "a", "" and "b".
	 */
	public static String[] split(String data, String separator)
	{
		ArrayList<String> fields = new ArrayList<String>();
		int start = 0;
		int pos;
		while ((pos = data.indexOf(separator, start)) != -1)
		{
			fields.add(data.substring(start, pos));
			start = pos + separator.length();
		}
		fields.add(data.substring(start));
		return fields.toArray(new String[fields.size()]);
	}

	public static String[] strToArrayData(String data, String separator)
	{
		return split(data, separator);
	}

	public static String intArrayToList(int[] data)
	{
		StringBuilder list = new StringBuilder();
		for (int i = 0; i < data.length; i++)
			list.append(i == 0 ? "" : ",").append(data[i]);
		return list.toString();
	}

	public static String strArrayToStr(String[] data, String separator)
	{
		if (data == null)
			return "";
		return String.join(separator, data);
	}
}
