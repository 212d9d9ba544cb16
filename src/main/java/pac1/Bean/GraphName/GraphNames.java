package pac1.Bean.GraphName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Vector;

/*
 * The graphs of one test run (-1: the graphs every run can have), built from the rows the
 * servlet sends. A row is { group id, group name, group type, graph id, graph name, graph type,
 * indices } where indices is the comma-separated list of the graph's vector names in that run.
 */
public class GraphNames
{
	public static final int GROUP_ID = 0;
	public static final int GROUP_NAME = 1;
	public static final int GROUP_TYPE = 2;
	public static final int GRAPH_ID = 3;
	public static final int GRAPH_NAME = 4;
	public static final int GRAPH_TYPE = 5;
	public static final int INDICES = 6;

	private int testRun;
	private String[][] graphRows;
	private LinkedHashMap<Integer, ArrayList<String[]>> rowsByGroup = new LinkedHashMap<Integer, ArrayList<String[]>>();

	public GraphNames(int testRun, String[][] graphRows, Vector graphsContextPath, String queries, boolean isOnline)
	{
		this.testRun = testRun;
		this.graphRows = graphRows;
		for (String[] row : graphRows)
		{
			int groupId = Integer.parseInt(row[GROUP_ID].trim());
			if (!rowsByGroup.containsKey(groupId))
				rowsByGroup.put(groupId, new ArrayList<String[]>());
			rowsByGroup.get(groupId).add(row);
		}
	}

	public int getTestRun()
	{
		return testRun;
	}

	public String[][] getGraphRows()
	{
		return graphRows;
	}

	public int[] getGroupIdArray()
	{
		int[] groupIds = new int[rowsByGroup.size()];
		int i = 0;
		for (int groupId : rowsByGroup.keySet())
			groupIds[i++] = groupId;
		return groupIds;
	}

	public String getGroupNameByGroupId(int groupId)
	{
		ArrayList<String[]> rows = rowsByGroup.get(groupId);
		return rows == null ? null : rows.get(0)[GROUP_NAME];
	}

	public String[] getGraphNameArrayByGroupId(int groupId)
	{
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<String[]> rows = rowsByGroup.get(groupId);
		if (rows != null)
			for (String[] row : rows)
				names.add(row[GRAPH_NAME]);
		return names.toArray(new String[names.size()]);
	}

	public String[] getAllGraphNamesByGroupId(int groupId)
	{
		return getGraphNameArrayByGroupId(groupId);
	}

	private String[] getRow(int groupId, int graphId)
	{
		ArrayList<String[]> rows = rowsByGroup.get(groupId);
		if (rows != null)
			for (String[] row : rows)
				if (Integer.parseInt(row[GRAPH_ID].trim()) == graphId)
					return row;
		return null;
	}

	/**
	 * "groupType|graphType|numOfIndices", for example "vector|sample|3"; null for an unknown graph.
	 */
	public String getGroupTypeGraphTypeAndNumOfIndicesForProfile(int groupId, int graphId)
	{
		String[] row = getRow(groupId, graphId);
		if (row == null)
			return null;
		return row[GROUP_TYPE] + "|" + row[GRAPH_TYPE] + "|" + getNameOfIndicesByGroupIdAndGraphId(groupId, graphId).length;
	}

	public String[] getNameOfIndicesByGroupIdAndGraphId(int groupId, int graphId)
	{
		String[] row = getRow(groupId, graphId);
		if (row == null || row[INDICES].trim().equals(""))
			return new String[0];
		return row[INDICES].trim().split(",");
	}
}
