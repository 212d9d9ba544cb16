package rensaVia;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import pac1.Bean.Config;
import pac1.Bean.GraphName.GraphNames;
import pac1.Bean.Log;
import pac1.Bean.RptInfo;
import pac1.Bean.TestRunDataType;
import pac1.Bean.rptUtilsBean;

import pacServletClient.ServletReport;

/**
 * Rules of a check profile: the rule table with its renderers and model
 * listener, and the routines that gather vector and error names for the rules.
 */
public class ProfileRules implements ActionListener {
    private static final String CLASS_NAME = "CheckProfile"; 

	private CheckRuleTableModel model = null;
	private JTable table = null;
	private JComboBox expectedResultComboBox = null;
	private JTextField ruleNameTxtField = null;
	private JTextArea conditionTextArea = null;
	private JTextField msgTextArea = null;
	private JComboBox graphNameCombo = null;
	private JComboBox comboForTestRun = null;
	private HashMap <Integer, GraphNames>hMapTestRun = new HashMap <Integer, GraphNames>();
	private GraphNames graphNames = null;
	private JButton  ruleButton = null;
	
	private CheckProfileMain checkProfileMain = null;
	public static String topologyName = "";
	public static String  userName = "";
	
	private enum headerCheckBoxStatus{
		SELECTED,DESELECTED,INDETERMINATE
	}

	private String oldValue = "";
	private String ruleNameToUpdate = null;
	private boolean isUpdateRuleMode = false;
	private boolean TestRunMode = false;

	/*Table Renderer start*/
	class ColumnRenderer extends DefaultTableCellRenderer {
		JCheckBox checkBox = new JCheckBox();
		
	    public ColumnRenderer() {
	    }

		@Override
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {

			Component cell = super.getTableCellRendererComponent(table, value,
					isSelected, hasFocus, row, column);
			JLabel renderer = (JLabel) cell;
			renderer.setToolTipText(renderer.getText());
			renderer.setHorizontalAlignment(SwingConstants.LEFT);
			// Column 3 is underlined with HTML, and the tooltip was set just above from the plain
			// text, so the tooltip never shows the tags.
			if (column == 3) {// to underline
				renderer.setText("<HTML><u>" + renderer.getText() + "</u></HTML>");
			}
			
			// A Boolean in column 0 is drawn as a centred checkbox. Painting also selects or
			// clears the row to match the box, so row selection follows the checkboxes whenever
			// the table repaints.
			if((((table.getValueAt(row, 0)) instanceof Boolean)) ){ //for checkbox
				Boolean bool = (Boolean) table.getValueAt(row,0);
				if((value instanceof Boolean)){	
					checkBox.setSelected(bool);
					checkBox.setHorizontalAlignment(SwingConstants.CENTER);
					if (bool) {
						table.setRowSelectionInterval(row, row);
					}else{
						table.removeRowSelectionInterval(row, row);
					}
					return checkBox;
				}
			}
			return cell;
		}
	}

	class CheckRuleTableModel extends DefaultTableModel implements TableModelListener{
		private static final long serialVersionUID = 1L;
		String[] columnNames  = null;
		Object[][] data = null;
		CheckRuleTableModel(String[] colName,Object[][] data ){
			super(data,colName);
			this.columnNames = colName;
			this.data = data;
		}
		/**
		 * The class is taken from row 0, so the model needs at least one row and no null in row 0
		 * of any column asked about.
		 */
		public Class getColumnClass(int column){
			return getValueAt(0, column).getClass();
		}

		public boolean isCellEditable(int row, int col) {
			//Note that the data/cell address is constant,
			//no matter where the cell appears onscreen.
			if (col == 1 || col == 6) {//column 1 and last modification column are read-only
				return false;
			} else {
				return true;
			}
		}

		@Override
		public void tableChanged(TableModelEvent e) {
			int columnIndex = e.getColumn();
			String newValueStr = null;
			// Only single-cell edits are checked. Inserts, deletes and structure changes report a
			// column of -1 or span several rows, so they are ignored.
			if (e.getFirstRow() == e.getLastRow() && (columnIndex != -1)) {
				int row = e.getFirstRow();
				int column = columnIndex;

				// On every path the update mode ends and the button goes back to "Add Rule". A
				// rejected value is put back from oldValue.
				if((column == 3) ) { //column for rule name
					newValueStr = table.getModel().getValueAt(row,	column).toString().trim();
					//rule name check.
					boolean isValid = isValidName(newValueStr);
					if (!isValid) {
						table.setValueAt(oldValue, row, column);
						JOptionPane.showMessageDialog(null, "Please enter a valid name." + 
								"Rule name cannot be blank and only AlphaNumeric and Underscore(_) are allowed.","Error Message", JOptionPane.ERROR_MESSAGE);
						isUpdateRuleMode = false;
						ruleNameToUpdate="";
						ruleButton.setText("Add Rule");
						ruleButton.setToolTipText("Add Rule");

						//reset fields.
						ruleNameTxtField.setText("");
						expectedResultComboBox.setSelectedIndex(0);
						msgTextArea.setText("");
						conditionTextArea.setText("");
						return;
					}

					//if rule name duplicate
					boolean ruleExists = false;
					// The duplicate check ignores case and surrounding blanks. The edited row is
					// skipped so it cannot match itself.
					for(int i=0 ;i<table.getRowCount();i++){
						if(i != row){
							if((table.getValueAt(i, 3).toString().trim().toUpperCase()).equals(newValueStr.toUpperCase())) {
								ruleExists = true;
							}
						}
					}

					if (ruleExists) {
						table.setValueAt(oldValue, row, column);
						JOptionPane.showMessageDialog(null, "A Rule With the same name already present. Please provide different Rule Name.",
								"Error Message", JOptionPane.ERROR_MESSAGE);
						isUpdateRuleMode = false;
						ruleNameToUpdate="";
						ruleButton.setText("Add Rule");
						ruleButton.setToolTipText("Add Rule");

						//reset fields.
						ruleNameTxtField.setText("");
						expectedResultComboBox.setSelectedIndex(0);
						msgTextArea.setText("");
						conditionTextArea.setText("");
						return;
					} else {
						//setting date and time of rule name edition in last modified column.
						table.setValueAt(Log.getDateTime() + " " + CheckProfileMain.userName, row, 6);
						//set text back to Add Rule Button and tool-tip
						isUpdateRuleMode = false;
						ruleNameToUpdate="";
						ruleButton.setText("Add Rule");
						ruleButton.setToolTipText("Add Rule");
					}
				}//end if column = 3
				if(column == 4){
					newValueStr = table.getModel().getValueAt(row, column).toString().trim();
					//check the value if blank
					if(newValueStr.equals("")){
						table.setValueAt(oldValue, row, column);
						JOptionPane.showMessageDialog(null, "Condition Value cannot be blank.", "Error Message",JOptionPane.ERROR_MESSAGE);
						isUpdateRuleMode = false;
						ruleNameToUpdate="";
						ruleButton.setText("Add Rule");
						ruleButton.setToolTipText("Add Rule");
						return;
					}else{
						//setting date and time of condition edition in last modified column.
						table.setValueAt(Log.getDateTime()+" "+CheckProfileMain.userName, row, 6);
						//set text back to Add Rule Button and tool-tip
						isUpdateRuleMode = false;
						ruleNameToUpdate="";
						ruleButton.setText("Add Rule");
						ruleButton.setToolTipText("Add Rule");
					}
				}
				if(column == 7){
					newValueStr = table.getModel().getValueAt(row, column).toString().trim();//check the value if blank
					if(newValueStr.equals("")){
						table.setValueAt(oldValue, row, column);
						JOptionPane.showMessageDialog(null, "Display name cannot be blank.","Error Message", JOptionPane.ERROR_MESSAGE);
						isUpdateRuleMode = false;
						ruleNameToUpdate="";
						ruleButton.setText("Add Rule");
						ruleButton.setToolTipText("Add Rule");
						return;
					}else{
						//setting date and time of display name edition in last modified column.
						table.setValueAt(Log.getDateTime()+" "+CheckProfileMain.userName, row, 6);
						//set text back to Add Rule Button and tool-tip
						isUpdateRuleMode = false;
						ruleNameToUpdate="";
						ruleButton.setText("Add Rule");
						ruleButton.setToolTipText("Add Rule");
					}
				}
			}
		}
	}

	/**
	 * The header cell of the target column is drawn as a checkbox. Its state is kept as a
	 * headerCheckBoxStatus in the column's header value.
	 */
	class HeaderRenderer extends JCheckBox implements TableCellRenderer{
		private static final long serialVersionUID = 1L;
		private int targetColumnIndex;
		public HeaderRenderer(JTableHeader header,	final int targetColumnIndex) {
			super((String)null);
			this.targetColumnIndex = targetColumnIndex;		
			setOpaque(false);
			setFont(header.getFont());
			header.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					JTableHeader header = (JTableHeader) e.getSource();
					JTable tableView = header.getTable();
					TableColumnModel columnModel = tableView.getColumnModel();
					
					// Outside any column this is -1, and converting -1 gives -1, which never
					// matches the target.
					int vci = columnModel.getColumnIndexAtX(e.getX());
					int mci = tableView.convertColumnIndexToModel(vci);
					if (mci == HeaderRenderer.this.targetColumnIndex) {
						TableColumn column = columnModel.getColumn(vci);
						Object val = column.getHeaderValue();
						// Only DESELECTED selects every row. SELECTED, INDETERMINATE or the plain
						// header text all clear every row.
						boolean b = headerCheckBoxStatus.DESELECTED.equals(val) ? true : false;
						TableModel model = tableView.getModel();
						for (int i = 0; i < model.getRowCount(); i++) {
							// Each write fires an UPDATE that HeaderCheckBoxHandler may turn into
							// INDETERMINATE. The header value is set after the loop, so the final
							// state wins.
							model.setValueAt(b, i, mci);
						}
						column.setHeaderValue(b ? headerCheckBoxStatus.SELECTED : headerCheckBoxStatus.DESELECTED);

					}
				}
			});
		}
		@Override
		public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int column) {
			JLabel l = (JLabel) table.getTableHeader().getDefaultRenderer()	.getTableCellRendererComponent(	table, value, isSelected, hasFocus, row, column);
			if (targetColumnIndex == table.convertColumnIndexToModel(column)) {
				if(value instanceof headerCheckBoxStatus ) {
					headerCheckBoxStatus status = (headerCheckBoxStatus)value;
					switch(status) {
					case SELECTED :
						setSelected(true);
						setEnabled(true);
						break;
					case DESELECTED :
						setSelected(false);
						setEnabled(true);
						break;
					// INDETERMINATE is drawn the same as DESELECTED: unchecked and enabled.
					case INDETERMINATE :
						setSelected(false);
						setEnabled(true);
						break;
					}
				}else {
					setSelected(false);
					setEnabled(true);
				}
				// The checkbox is painted as an icon on the default header label. The header keeps
				// its look, and only the icon shows in the target column.
				l.setIcon(new ComponentIcon(this));
				l.setText(null);
				l.setHorizontalAlignment(SwingConstants.CENTER);
			}
			return l;
		}
	}
	class ComponentIcon implements Icon {
		private final JComponent c;
		public ComponentIcon(JComponent c) {
			this.c = c;
		}
		@Override
		public int getIconWidth() {
			return c.getPreferredSize().width;
		}
		@Override
		public int getIconHeight() {
			return c.getPreferredSize().height;
		}
		@Override
		public void paintIcon(Component parent, Graphics g, int x, int y) {
			// The parent is cast to Container, so this icon must be painted inside a container
			// such as the header.
			SwingUtilities.paintComponent(g, c, (Container)parent, x, y, getIconWidth(), getIconHeight());
		}
	}
	class HeaderCheckBoxHandler implements TableModelListener {
		private final JTable table;
		private final int targetColumnIndex;
		public HeaderCheckBoxHandler(JTable table, int targetColumnIndex) {
			this.table = table;
			this.targetColumnIndex = targetColumnIndex;
		}
		public void tableChanged(TableModelEvent e) {
			// Only cell updates in the target column count. Row inserts and deletes leave the
			// header state as it is.
			if (e.getType() != TableModelEvent.UPDATE || e.getColumn() != targetColumnIndex) {
				return;
			}
			int vci = table.convertColumnIndexToView(targetColumnIndex);
			TableColumn column = table.getColumnModel().getColumn(vci);
			// The first change after a definite state moves the header to INDETERMINATE without
			// scanning the rows. Only a later change scans and may settle it again.
			if (!headerCheckBoxStatus.INDETERMINATE.equals(column.getHeaderValue())) {
				column.setHeaderValue(headerCheckBoxStatus.INDETERMINATE);
			} else {
				boolean allChecked = true;
				boolean noneChecked  = true;
				TableModel model = table.getModel();
				for (int i = 0; i < model.getRowCount(); i++) {
					// Unboxing needs a non-null Boolean in every row of this column.
					Boolean b = (Boolean) model.getValueAt(i, targetColumnIndex);
					allChecked &= b;
					noneChecked &= !b;
					// Both flags start true, and after any row exactly one of them is still true.
					// They are equal only when both are false, meaning mixed rows. Then the header
					// stays INDETERMINATE and is not repainted.
					if(allChecked == noneChecked) {
						return;
					}
				}
				// With no rows both flags stay true, so an empty table settles as SELECTED.
				if (allChecked) {
					column.setHeaderValue(headerCheckBoxStatus.SELECTED);
				} else if(noneChecked){
					column.setHeaderValue(headerCheckBoxStatus.DESELECTED);
				}else {
					return;
				}
			}
			JTableHeader th = table.getTableHeader();
			Rectangle rect = th.getHeaderRect(vci);
			th.repaint(rect);
		}
	}
	//combo box renderer and editor for table cells

	public class MyComboBoxRenderer extends JComboBox implements TableCellRenderer {

		/**
		 * One combo box draws every cell of the column. It is reset for each cell from the cell
		 * value and the selection colours.
		 */
		public MyComboBoxRenderer(String[] items) {
			super(items);
		}

		public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int column) {

			if (isSelected) {
				setForeground(table.getSelectionForeground());
				super.setBackground(table.getSelectionBackground());
			} else {
				setForeground(table.getForeground());
				setBackground(table.getBackground());
			}

			// Select the current value
			setSelectedItem(value);
			return this;
		}
	}
	public class MyComboBoxEditor extends DefaultCellEditor {

		public MyComboBoxEditor(String[] items) {
			super(new JComboBox(items));
		}
	}
	
	//returning vector name based on group id 
	public String[] getVectorNameFromTestRun(int groupId){
		try{
			Log.debugLogAlways(CLASS_NAME, "getVectorNameFromTestRun", "","",".Method" +" Called "+ "strGrpId = "+groupId);
			GraphNames graphNames = null;
			ServletReport servletReport = null;
			
			String strTr = "-1";
			if(TestRunDataType.isNDE_Continuous_Mode())//NDE continuous mode
				strTr = Config.getValue("nde.testRunNum");
			else{
				strTr = comboForTestRun.getSelectedItem().toString();
				// The run number is the text after a fixed prefix. The prefix is 13 characters
				// when the item contains "Previous", and 2 characters otherwise.
				if(strTr.contains("Previous"))
					strTr = strTr.trim().substring(13, strTr.length());
				else
					strTr = strTr.trim().substring(2, strTr.length());
			}
			int selectedTr;
			try{
				Log.debugLogAlways(CLASS_NAME, "getVectorNameFromTestRun", "","","strTr = "+ strTr );
				selectedTr = Integer.parseInt(strTr);
			} catch (Exception e) {
				Log.stackTraceLog(CLASS_NAME, "getVectorNameFromTestRun", "", "", "Exception -" , e);
				return null;
			}
			
			String[]vectorNames =null; 
			String queries = null;
			// GraphNames are fetched from the servlet once per test run and then reused from
			// hMapTestRun.
			if(hMapTestRun.containsKey((selectedTr))){
				graphNames = hMapTestRun.get(selectedTr);
			}else{
				Object[] objectForGraphInfo = new Object[2];
				Log.debugLogAlways(CLASS_NAME, "getVectorNameFromTestRun", "","","Selected Test run = "+ selectedTr + ", TestRunMode ="+TestRunMode);
				servletReport = new ServletReport();
				StringBuffer gdfpath = new StringBuffer();
				// The servlet path depth depends on the field graphNames, not on the selected run,
				// so that field must be set before this call.
				if(this.graphNames.getTestRun() != -1)
					objectForGraphInfo = servletReport.getGraphsGDFAndPDFData(checkProfileMain.urlCodeBase,selectedTr,"../../NetstormServlet", gdfpath);
				else
					objectForGraphInfo = servletReport.getGraphsGDFAndPDFData(checkProfileMain.urlCodeBase,selectedTr,"../NetstormServlet", gdfpath);
				String[][] graphsInfo = (String[][])objectForGraphInfo[0];	
				@SuppressWarnings("unchecked")
				Vector<String> graphsContextPath = (Vector<String> )objectForGraphInfo[1];
				graphNames = new GraphNames(selectedTr,graphsInfo,graphsContextPath,queries,false);
				hMapTestRun.put(selectedTr, graphNames);
			}
			int grpId = groupId; // selected group Id.
			int graphId  = getGraphId(graphNameCombo.getSelectedItem().toString().trim());

			Log.debugLogAlways(CLASS_NAME, "getVectorNameFromTestRun", "","","For Group Id = "+ grpId +", for Graph Id ="+ graphId);
			vectorNames = graphNames.getNameOfIndicesByGroupIdAndGraphId(grpId, graphId);
			return vectorNames;
		}catch(Exception ex){
			Log.stackTraceLog(CLASS_NAME, "getVectorNameFromTestRun", "" , "", ",Exception ex -",	ex);
			return null;
		}
	}

	//returning vector name from MProf
	public String[] getAllVectorNamesFromMPROF(int groupId){
		try{
			TestRunMode = false;
			
			Log.debugLogAlways(CLASS_NAME, "getAllVectorNamesFromMPROF", "","","Method" +" Called, "+"strGrpId = "+ groupId );
			ServletReport servletReport = null;
			String queries = null;
			Object[] objectForGraphInfo = new Object[2];
			GraphNames gNames = null;
			// The field graphNames is reused when it carries a test run. Otherwise graph data is
			// fetched for its run, which is -1 in that case.
			if(graphNames != null && graphNames.getTestRun() != -1){
				gNames = graphNames;
			}else{
				servletReport = new ServletReport();
				StringBuffer gdfpath = new StringBuffer();
				objectForGraphInfo = servletReport.getGraphsGDFAndPDFData(checkProfileMain.urlCodeBase,graphNames.getTestRun(),"../NetstormServlet", gdfpath);
				String[][] graphsInfo = (String[][])objectForGraphInfo[0];	
				@SuppressWarnings("unchecked")
				Vector<String> graphsContextPath = (Vector<String> )objectForGraphInfo[1];
				gNames = new GraphNames(graphNames.getTestRun(),graphsInfo,graphsContextPath, queries, false);
			}
			String[] vectorNames = null;
			String []graphNameArray= gNames.getGraphNameArrayByGroupId(groupId);

			int[]graphIdArray  = new int[graphNameArray.length];

			String [][]graphInfoArray = RptInfo.getRptNamesAnls(gNames);

			// The graph id is read from column 0 of the first row whose column 4 equals the group
			// id and whose column 1 equals the graph name. Names with no matching row keep id 0.
			for(int i=0;i<graphNameArray.length;i++){
				for(int j=0;j<graphInfoArray.length;j++){
					if(graphInfoArray[j][4].toString().equals(groupId+"")  && graphInfoArray[j][1].toString().equals(graphNameArray[i].toString())){
						graphIdArray[i] = Integer.parseInt(graphInfoArray[j][0].toString());
						break;
					}
				}
			} 

			Log.debugLogAlways(CLASS_NAME, "getAllVectorNamesFromMPROF", "","","Graph Id Array = "+ rptUtilsBean.intArrayToList(graphIdArray));
			boolean  failGraph = false;
			boolean transGraph = false;
			for(int i=0;i<graphIdArray.length;i++){
				if(graphIdArray[i] ==2){
					failGraph = true;
				}
			}

			for(int i=0;i<graphIdArray.length;i++){
				if(graphIdArray[i] ==1){
					transGraph = true;
				}
			}
			Log.debugLogAlways(CLASS_NAME, "getAllVectorNamesFromMPROF", "","","Graph Id = "+ groupId +", failGraph = "+failGraph+", transGraph = "+transGraph);
			// For these groups, names come from error codes, and only when graph id 2 is in the
			// group. The second argument picks the error-code list: 0 for these groups, then 1, 3
			// and 2 for groups 8, 9 and 10.
			if(groupId == 7 || groupId == 15 || groupId==21 || groupId==18 || groupId == 24 ){
				if(failGraph)
					vectorNames = getErrorsCodes(groupId, 0);
			}else if(groupId == 8){
				if(failGraph)
					vectorNames = getErrorsCodes(groupId, 1);
			}else if(groupId == 9){
				if(failGraph)
					vectorNames = getErrorsCodes(groupId, 3);
			}else if(groupId == 10){
				if(failGraph)
					vectorNames = getErrorsCodes(groupId, 2);
			}else if(groupId == 102  || groupId ==103 || groupId == 104){	// For groupId 102 & 103 & 104
				// Transactions are listed only when graph id 1 is in the group.
				if(transGraph){
					servletReport = new ServletReport();
					StringBuffer gdfpath = new StringBuffer();
					ArrayList<String> data = null;
					if(graphNames.getTestRun() != -1)
						data = servletReport.getTransactionList(checkProfileMain.urlCodeBase,"../../NetstormServlet", gdfpath);
					else
						data = servletReport.getTransactionList(checkProfileMain.urlCodeBase,"../NetstormServlet", gdfpath);
					vectorNames = new String[data.size()];
					for(int i=0;i<data.size();i++)
						vectorNames[i] = data.get(i).toString();
				}
			}else if(groupId > 10000){ // for group id above 10000
				servletReport = new ServletReport();
				StringBuffer gdfpath = new StringBuffer();
				TreeSet <String>data = null;
				if(graphNames.getTestRun() != -1)
					data = servletReport.getVectorNamesFromMprof(checkProfileMain.urlCodeBase,"../../NetstormServlet", gdfpath, topologyName);
				else
					data = servletReport.getVectorNamesFromMprof(checkProfileMain.urlCodeBase,"../NetstormServlet", gdfpath, topologyName);
				// A TreeSet iterates in sorted order, so the names come back sorted and without
				// duplicates.
				Iterator<String> it = data.iterator();
				vectorNames = new String[data.size()];
				int index = 0;
				while(it.hasNext()){
					vectorNames[index] = it.next()+"";
					index++;
				}
			}
			Log.debugLogAlways(CLASS_NAME, "getAllVectorNamesFromMPROF", "","","Vector Names Array = "+ rptUtilsBean.strArrayToStr(vectorNames, ","));
			return vectorNames;
		}catch(Exception ex){
			Log.stackTraceLog(CLASS_NAME, "getAllVectorNamesFromMPROF", "" , "", "Exceptipn =",	ex);
			return null;
		}
	}

	//return error codes list as an array 
	private String[] getErrorsCodes(int grpId,int graphId){
		try{
			Log.debugLogAlways(CLASS_NAME, "getErrorsCodes", "","","Method" +" Called. "+"groupId = "+grpId+", graphId = "+graphId );
			StringBuffer gdfpath = new StringBuffer();
			ServletReport servletReport = new ServletReport();
			ArrayList <String> errorCode = null;
			String [] result= null;
			// The servlet path depth follows the same test-run check used elsewhere in this class.
			if(graphNames.getTestRun() != -1)
				errorCode = servletReport.getErrorsCode(checkProfileMain.urlCodeBase,"../../NetstormServlet",graphId,gdfpath);
			else
				errorCode = servletReport.getErrorsCode(checkProfileMain.urlCodeBase,"../NetstormServlet",graphId,gdfpath);
			result = new String[errorCode.size()];
			for(int i=0;i<result.length;i++)
				result[i] = errorCode.get(i).toString();
			return result;
		}catch(Exception ex){
			Log.stackTraceLog(CLASS_NAME, "getErrorsCodes", "" , "", "Exception - ",	ex);
			return null;
		}
	}

	
}
