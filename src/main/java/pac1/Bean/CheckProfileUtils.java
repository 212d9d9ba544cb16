/*
 * Rewrites each graph reference in a rule condition between group and graph names and numeric ids.
 * Lookups go through the GraphNames of a test run and the rows RptInfo builds from it. Every
 * reference that cannot be resolved is left as written and listed in the caller's invalidGraph
 * buffer, so a partly bad expression still converts.
 */
package pac1.Bean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pac1.Bean.GraphName.GraphNames;

/*
 * Converts rule conditions between the form the editor shows, where a graph is
 * "{Group Name(groupId)}{Graph Name}", and the form the server stores, "{groupId}{graphId}".
 * The index part "[...]" and everything around the graphs stay as they are.
 */
public class CheckProfileUtils
{
	/**
	 * Group 1 is the group part and group 2 the graph part, neither containing braces; group 3 is
	 * an optional "[...]" right after them.
	 */
	private static final Pattern GRAPH = Pattern.compile("\\{([^{}]*)\\}\\{([^{}]*)\\}(\\[[^\\]]*\\])?");
	/**
	 * Matches a "(digits)" at the end of the group text, allowing trailing spaces, as in "Http
	 * Requests(1)".
	 */
	private static final Pattern GROUP_ID = Pattern.compile("\\((\\d+)\\)\\s*$");

	/**
	 * Starts false, so the vector check runs unless setDontCheckVector(true) is called.
	 */
	private boolean dontCheckVector = false;

	/**
	 * Unless set, a graph given with indices other than "All" must belong to a vector group.
	 */
	public void setDontCheckVector(boolean dontCheckVector)
	{
		this.dontCheckVector = dontCheckVector;
	}

	/**
	 * Each graph the GraphNames do not know is added to invalidGraph.
	 */
	public String getEncodeExpression(String expression, StringBuffer invalidGraph, GraphNames graphNames)
	{
		Matcher matcher = GRAPH.matcher(expression);
		StringBuffer encoded = new StringBuffer();
		while (matcher.find())
		{
			int groupId = getGroupId(matcher.group(1).trim(), graphNames);
			int graphId = getGraphId(groupId, matcher.group(2).trim(), graphNames);
			String indices = matcher.group(3) == null ? "" : matcher.group(3);
			// graphId -1 means the graph name was not found in the group; the short-circuit means
			// isIndicesAllowed only sees found graphs.
			if (graphId == -1 || !isIndicesAllowed(groupId, graphId, indices, graphNames))
			{
				addInvalid(invalidGraph, matcher.group());
				// quoteReplacement keeps any "$" or "\" in the text literal for appendReplacement.
				matcher.appendReplacement(encoded, Matcher.quoteReplacement(matcher.group()));
				continue;
			}
			// For example "{Http Requests(1)}{Hits}[All]" with group 1 known and "Hits" at graph
			// id 5 becomes "{1}{5}[All]".
			matcher.appendReplacement(encoded, Matcher.quoteReplacement("{" + groupId + "}{" + graphId + "}" + indices));
		}
		// Copies the text after the last match, so operators and values around the graphs survive.
		matcher.appendTail(encoded);
		return encoded.toString();
	}

	/**
	 * Each "{groupId}{graphId}" the GraphNames do not know is added to invalidGraph.
	 */
	public String getDecodeExpression(String expression, StringBuffer invalidGraph, GraphNames graphNames, String vectorNames)
	{
		Matcher matcher = GRAPH.matcher(expression);
		StringBuffer decoded = new StringBuffer();
		while (matcher.find())
		{
			String graphName = null;
			String groupName = null;
			try
			{
				// A non-numeric id throws here, leaving graphName null, so the reference is kept
				// and reported.
				int groupId = Integer.parseInt(matcher.group(1).trim());
				int graphId = Integer.parseInt(matcher.group(2).trim());
				groupName = graphNames.getGroupNameByGroupId(groupId);
				// Both the group and the graph must be known; a known group with an unknown graph
				// still ends as invalid.
				if (groupName != null && graphNames.getGroupTypeGraphTypeAndNumOfIndicesForProfile(groupId, graphId) != null)
				{
					graphName = getGraphName(groupId, graphId, graphNames);
					// Appending "(groupId)" lets encoding take the id straight from the text
					// instead of matching the group name.
					groupName = groupName.trim() + "(" + groupId + ")";
				}
			}
			catch (NumberFormatException e)
			{
				graphName = null;
			}
			String indices = matcher.group(3) == null ? "" : matcher.group(3);
			if (graphName == null)
			{
				addInvalid(invalidGraph, matcher.group());
				matcher.appendReplacement(decoded, Matcher.quoteReplacement(matcher.group()));
				continue;
			}
			matcher.appendReplacement(decoded, Matcher.quoteReplacement("{" + groupName + "}{" + graphName + "}" + indices));
		}
		matcher.appendTail(decoded);
		return decoded.toString();
	}

	private static void addInvalid(StringBuffer invalidGraph, String graph)
	{
		// No separator before the first entry, so adding "A" then "B" gives "A, B".
		invalidGraph.append(invalidGraph.length() == 0 ? "" : ", ").append(graph);
	}

	private boolean isIndicesAllowed(int groupId, int graphId, String indices, GraphNames graphNames)
	{
		if (dontCheckVector || indices.equals("") || indices.equals("[All]"))
			return true;
		// The value has the form "groupType|graphType|n", so types[0] is the group type. It is
		// non-null here because the graph was already found.
		String[] types = rptUtilsBean.split(graphNames.getGroupTypeGraphTypeAndNumOfIndicesForProfile(groupId, graphId), "|");
		return types[0].equals("vector");
	}

	private static int getGroupId(String group, GraphNames graphNames)
	{
		Matcher matcher = GROUP_ID.matcher(group);
		if (matcher.find())
		{
			int groupId = Integer.parseInt(matcher.group(1));
			// An explicit id wins: if that id is unknown the result is -1 even when the name
			// before it matches a group.
			return graphNames.getGroupNameByGroupId(groupId) == null ? -1 : groupId;
		}
		// Without an id, the first group in GraphNames order whose trimmed name equals the text
		// exactly, case included, is taken.
		for (int groupId : graphNames.getGroupIdArray())
			if (graphNames.getGroupNameByGroupId(groupId).trim().equals(group))
				return groupId;
		return -1;
	}

	private static int getGraphId(int groupId, String graphName, GraphNames graphNames)
	{
		// In RptInfo rows, index 4 is the group id, 1 the graph name and 0 the graph id; the first
		// matching row wins.
		for (String[] row : RptInfo.getRptNamesAnls(graphNames))
			if (row[4].equals(groupId + "") && row[1].trim().equals(graphName))
				return Integer.parseInt(row[0]);
		return -1;
	}

	private static String getGraphName(int groupId, int graphId, GraphNames graphNames)
	{
		// Reverse lookup of getGraphId; the name is returned trimmed so it compares equal when
		// encoded again.
		for (String[] row : RptInfo.getRptNamesAnls(graphNames))
			if (row[4].equals(groupId + "") && row[0].equals(graphId + ""))
				return row[1].trim();
		return null;
	}
}
