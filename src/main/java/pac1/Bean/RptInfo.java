package pac1.Bean;

import pac1.Bean.GraphName.GraphNames;

/*
 * Report view of the graphs of a test run.
 */
public class RptInfo
{
	/**
	 * One row a graph: { graph id, graph name, group name, graph type, group id }.
	 */
	public static String[][] getRptNamesAnls(GraphNames graphNames)
	{
		String[][] graphRows = graphNames.getGraphRows();
		String[][] rptNames = new String[graphRows.length][];
		for (int i = 0; i < graphRows.length; i++)
		{
			String[] row = graphRows[i];
			rptNames[i] = new String[] { row[GraphNames.GRAPH_ID].trim(), row[GraphNames.GRAPH_NAME], row[GraphNames.GROUP_NAME], row[GraphNames.GRAPH_TYPE], row[GraphNames.GROUP_ID].trim() };
		}
		return rptNames;
	}
}
