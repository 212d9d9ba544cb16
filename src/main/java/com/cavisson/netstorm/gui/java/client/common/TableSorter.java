package com.cavisson.netstorm.gui.java.client.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/*
 * Table model that shows another model's rows sorted on one column. Each column has a data type:
 * "DoNotSort" (never sorted), "String" (text, ignoring case) or "Numeric". Clicking a header
 * cycles its column through ascending, descending and unsorted. Reads and edits go to the row of
 * the model behind it, and that model's changes reach the table.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener
{
	public static final int DESCENDING = -1;
	public static final int NOT_SORTED = 0;
	public static final int ASCENDING = 1;

	private final TableModel tableModel;
	private final String[] dataTypes;
	private int sortingColumn = -1;
	private int sortingStatus = NOT_SORTED;
	private Integer[] viewToModel = null;

	public TableSorter(TableModel tableModel, String[] dataTypes)
	{
		this.tableModel = tableModel;
		this.dataTypes = dataTypes;
		tableModel.addTableModelListener(this);
	}

	public void setTableHeader(JTableHeader tableHeader)
	{
		tableHeader.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				JTableHeader header = (JTableHeader) e.getSource();
				JTable table = header.getTable();
				int viewColumn = header.columnAtPoint(e.getPoint());
				if (viewColumn == -1)
					return;
				int column = table.convertColumnIndexToModel(viewColumn);
				int status = (column == sortingColumn) ? sortingStatus : NOT_SORTED;
				// ascending -> descending -> unsorted -> ascending
				status = (status == ASCENDING) ? DESCENDING : (status == DESCENDING) ? NOT_SORTED : ASCENDING;
				setSortingStatus(column, status);
			}
		});
	}

	/**
	 * NOT_SORTED shows the rows in the model's order; a "DoNotSort" column leaves the sort as it is.
	 */
	public void setSortingStatus(int column, int status)
	{
		if (column < 0 || column >= dataTypes.length || dataTypes[column].equals("DoNotSort"))
			return;
		sortingColumn = column;
		sortingStatus = status;
		viewToModel = null;
		fireTableDataChanged();
	}

	public int modelIndex(int viewIndex)
	{
		return getViewToModel()[viewIndex];
	}

	private Integer[] getViewToModel()
	{
		if (viewToModel == null)
		{
			Integer[] rows = new Integer[tableModel.getRowCount()];
			for (int i = 0; i < rows.length; i++)
				rows[i] = i;
			if (sortingStatus != NOT_SORTED)
			{
				final boolean numeric = dataTypes[sortingColumn].equals("Numeric");
				Comparator<Integer> comparator = new Comparator<Integer>()
				{
					public int compare(Integer row1, Integer row2)
					{
						String value1 = String.valueOf(tableModel.getValueAt(row1, sortingColumn)).trim();
						String value2 = String.valueOf(tableModel.getValueAt(row2, sortingColumn)).trim();
						if (numeric)
							return Double.compare(toNumber(value1), toNumber(value2));
						return value1.compareToIgnoreCase(value2);
					}
				};
				Arrays.sort(rows, sortingStatus == ASCENDING ? comparator : comparator.reversed());
			}
			viewToModel = rows;
		}
		return viewToModel;
	}

	private static double toNumber(String value)
	{
		try
		{
			return Double.parseDouble(value);
		}
		catch (NumberFormatException e)
		{
			return Double.NEGATIVE_INFINITY;
		}
	}

	public void tableChanged(TableModelEvent e)
	{
		viewToModel = null;
		// Unsorted rows stand where the model has them, so the event holds as it is.
		if (sortingStatus == NOT_SORTED)
			fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
		else
			fireTableDataChanged();
	}

	public int getRowCount()
	{
		return tableModel.getRowCount();
	}

	public int getColumnCount()
	{
		return tableModel.getColumnCount();
	}

	public String getColumnName(int column)
	{
		return tableModel.getColumnName(column);
	}

	public Class<?> getColumnClass(int column)
	{
		return tableModel.getColumnClass(column);
	}

	public boolean isCellEditable(int row, int column)
	{
		return tableModel.isCellEditable(modelIndex(row), column);
	}

	public Object getValueAt(int row, int column)
	{
		return tableModel.getValueAt(modelIndex(row), column);
	}

	public void setValueAt(Object value, int row, int column)
	{
		tableModel.setValueAt(value, modelIndex(row), column);
	}
}
