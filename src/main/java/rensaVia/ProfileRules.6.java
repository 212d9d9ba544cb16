package rensaVia;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import pac1.Bean.GraphName.GraphNames;
import pac1.Bean.Log;
import pac1.Bean.RptInfo;
import pac1.Bean.rptUtilsBean;

import pacServletClient.ServletReport;

public class ProfileRules implements ActionListener {

	private CheckRuleTableModel model = null;
	private JTable table = null;
	private JComboBox expectedResultComboBox = null;
	private JTextField ruleNameTxtField=null;
	private JTextField startTimeText=null;
	private JTextField startDateText=null;
	
	private JTextField endTimeText=null;
	private JTextField endDateText=null;
	private JTextArea conditionTextArea = null;
	private JTextField msgTextArea = null;
	private JTextField textFieldProd = null;
	private JTextField textFieldStress = null;
	
	private JComboBox groupNameCombo = null;
	private JComboBox graphNameCombo = null;
	private JComboBox comboForTestRun=null;
	private JComboBox comboForDiscontinueGraph=null;
	private TreeMap<Integer, String> hMap = new TreeMap<Integer, String>();
	private GraphNames graphNames = null;
	private JButton ruleButton = null;
	private CheckProfileMain checkProfileMain = null;
	public static String host=null;
	public static int port=0;
	public static String userName="";
	public static String protocol="";
	private int groupId = -1;
	public ArrayList<String> displayName=new ArrayList<String>();
	private String ruleNameToUpdate = null;
	private boolean isUpdateRuleMode = false;
	private int ruleNameRowIdToUpdated = -1;
	private String reportMode = "0";

	private String getMessageSuggestion(String grpName, String graphName, String productName){

		try{
			Log.debugLogAlways("CheckProfile", "getMessageSuggestion", "", "", "Method Called.");
			String nxtTxt="";
			// Cuts at one character before "(Pct)", which drops the separating space, then appends
			// " % ". For example, "CPU Usage (Pct)" becomes "CPU Usage % ".
			if (graphName.lastIndexOf("(Pct)") != -1) {
				graphName = graphName.substring(0, (graphName
						.lastIndexOf("(Pct)") - 1));
				graphName += " % ";
			}
			nxtTxt = grpName + " " + graphName;
			// An empty or "NA" product leaves the product out. Otherwise displayName records it
			// after " @ ", while the returned text uses " - ". Each call appends one entry to
			// displayName.
			if (productName.trim().equals("") || productName.trim().equals("NA")) {
				displayName.add(grpName + " "+ graphName);
				return nxtTxt;
			} else {
				displayName.add(nxtTxt + " @ " + productName);
				nxtTxt += " - " + productName;
				return nxtTxt;
			}
		}catch(Exception e){
			Log.errorLog("CheckProfile", "getMessageSuggestion", "", "", "Exception - " + e);
			return "";
		}
	}

	private int getSecondsFromHHmmss(String hhmmss) {
		try {
			Log.debugLogAlways("CheckProfile", "getSecondsFromHHmmss", "", "", "method called. HH:mm:ss = " + hhmmss);
			String arrHHmmss[] = hhmmss.split(":");
			int intHH=Integer.parseInt(arrHHmmss[0]);
			int intmm=Integer.parseInt(arrHHmmss[1]);
			int intss=Integer.parseInt(arrHHmmss[2]);
			// For example, "01:02:03" gives 3600 + 120 + 3 = 3723. Fewer than three fields, or a
			// non-numeric field, lands in the catch and yields 0.
			int totalSeconds = (3600 * intHH) + (60 * intmm) + intss;
			return totalSeconds;
		} catch (Exception e) {
			Log.stackTraceLog("CheckProfile", "getSecondsFromHHmmss", "", "", "Exception - ", e);
			return 0;
		}
	}

	/**
	 * Count of How Many Rules are Selected
	 */
	private int getNumRuleSelected(JTable table){
		Log.debugLogAlways("CheckProfile", "getNumRuleSelected", "", "", "Method Called.");
		int numOfRuleSelected=0;
		for(int j=0;j<table.getRowCount();j++){
			// Column 0 holds the Boolean checkbox value.
			if ((Boolean) table.getValueAt(j, 0) == true){
				numOfRuleSelected++;
			}
		}
		return numOfRuleSelected;
	}


	protected void valProfileName(JTextField ruleNameTxtField2) {
		ruleNameTxtField2.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent e) {
				if ((e.getKeyChar() < '0' || e.getKeyChar() > '9')
						&& (e.getKeyChar() < 'A' || e.getKeyChar() > 'Z')
						&& (e.getKeyChar() < 'a' || e.getKeyChar() > 'z')
						&& e.getKeyChar() != '_') {
					// Backspace (8), delete (127) and Ctrl combinations pass through so that
					// editing and shortcuts still work. Any other rejected key is consumed before
					// the dialog appears.
					if( e.getKeyChar() != 8 &&  e.getKeyChar() != 127 && e.isControlDown() == false){
						e.consume();
						JOptionPane.showMessageDialog(null,"Special characters are not allowed. Only AlphaNumeric and Underscore(_) are allowed.", "Error", JOptionPane.ERROR_MESSAGE);
					}
				}
			}
		});
	}
	
	private boolean isValidName(String str){
		Log.debugLog("CheckProfile", "isValidProfileName", "", "","Method Called. Name = " + str);
		if(str.trim().equals("")){
			return false;
		}
		
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			// Accepts letters, underscore, '(' and ')', and the range '.' through '9', which
			// covers '.', '/' and the digits. Any space or other character rejects the name.
			if ((c < '.' || c > '9' ) && (c < 'A' || c > 'Z') && (c < 'a' || c > 'z') && (c != '_') && c != 8 &&  c != 127 && c != '(' && c != ')')
				return false;
		}
		return true;
	}


	private void updateRuleID(JTable table) {
		Log.debugLog("CheckProfile", "updateRuleID", "","","" + "method called");
		if(table != null){
			TableModel model = table.getModel();
			for (int i = 0; i < table.getRowCount(); i++) {
				model.setValueAt(i+1, i, 1);
			}
		}
	}


	/**
	 * Removes the rows whose check box is selected, one per call, then calls itself again.
	 */
	private void eventRemoveRow(JTable table) {

		try{
			Log.debugLogAlways("CheckProfile", "eventRemoveRow", "", "", "method called");
			boolean isRowDeleted = false;
			DefaultTableModel model = (DefaultTableModel) table.getModel();

			// Scans from the last row up and removes only the first checked row it meets, then
			// recurses, so the recursion depth equals the number of checked rows. Going bottom-up
			// keeps the indices of the rows still to check unchanged.
			for (int i = table.getRowCount()-1; i>=0; i--) {
				if ((Boolean) table.getValueAt(i, 0) == true){
					
					// Deleting the row being edited ends update mode, so the next save does not
					// target a removed rule.
					if (i == ruleNameRowIdToUpdated) {
						isUpdateRuleMode = false;
					}
					
					// displayName is kept index-aligned with the table rows, so the entry at the
					// same index is removed along with the row.
					if((displayName.size() > 0) && (displayName.get(i) != null)){
						displayName.remove(i);
					}

					model.removeRow(i);
					isRowDeleted = true;
					break;
				}
			}

			if(isRowDeleted){
				ruleNameTxtField.setText(null);
				conditionTextArea.setText(null);
				msgTextArea.setText(null);
				// Renumbers after every single removal, so column 1 stays a 1-based sequence with
				// no gaps.
				updateRuleID(this.table);
				eventRemoveRow(this.table);
			}
		}catch(Exception e){
			Log.stackTraceLog("CheckProfile", "eventRemoveRow", "", "", "Exception - ", e);
		}
	}

	public boolean isVector(int groupId, int pointer) {
		try {
			Log.debugLogAlways("CheckProfile", "isVector", "", "", "Method called. GroupId = " + groupId+ ", Graph Id = " + pointer);
			// Splits the "|"-separated descriptor. The graph counts as a vector when field 0 or
			// field 2 is "vector". A reply with too few fields falls into the catch and yields
			// false.
			String[] str = rptUtilsBean.strToArrayData(graphNames.getGroupTypeGraphTypeAndNumOfIndicesForProfile(groupId, pointer), "|");
			if( str[0].equals("vector") || str[2].equals("vector"))
				return true;
			else
				return false;
		} catch (Exception e) {
			Log.errorLog("CheckProfile", "isVector", "", "", "An Error occured while checking graph type");
			return false;
		}
	}

	public void eventUpdateCheckRule(String checkRuleName, boolean calledFrom) {
		try {
			Log.debugLogAlways("CheckProfile", "eventUpdateCheckRule", "", "", "method called. checkRuleName = " + checkRuleName + ", calledFrom = " + calledFrom);

			// Update mode and the "Save Rule" label are set before the lookup, so they stay set
			// even when no row matches.
			isUpdateRuleMode = true;

			ruleNameToUpdate = checkRuleName;
			
			ruleButton.setText("Save Rule");
			ruleButton.setToolTipText("Save Rule");

			String ckRuleName = checkRuleName; 
			// A null name means the first checked row is edited.
			if(ckRuleName == null){
				for (int j = 0; j < table.getRowCount(); j++) {
					if ((Boolean) model.getValueAt(j, 0) == true) {
						ckRuleName = (String) model.getValueAt(j, 3);
						break;
					}
				}
			}

			for (int j = 0; j < table.getRowCount(); j++) {
				if(((String) model.getValueAt(j, 3)).equals(ckRuleName)){
					
					// reportMode must parse as a number. Otherwise the catch is reached and no
					// field is filled.
					System.out.println("value of reportMode keyword coming"+Double.parseDouble(reportMode));
					// Only mode "1" carries values in columns 8 and 9.
					if(reportMode.equals("1")){
						textFieldProd.setText(model.getValueAt(j, 8).toString());
						textFieldStress.setText(model.getValueAt(j, 9).toString());
					}
					
					// The columns are: 3 is the name, 4 the condition, 5 the expected result and 7
					// the message.
					ruleNameTxtField.setText((String) model.getValueAt(j, 3));
					expectedResultComboBox.setSelectedItem((String) model.getValueAt(j, 5));
					msgTextArea.setText((String) model.getValueAt(j, 7));
					conditionTextArea.setText((String) model.getValueAt(j, 4));
					return;
				}
			}
		} catch (Exception e) {
			Log.stackTraceLog("CheckProfile", "eventUpdateCheckRule", "", "", "Exception - ", e);
		}
	}

	public void setGroupNameInTheCombo(){
		try{
			Log.debugLogAlways("CheckProfile", "setGroupNameInTheCombo", "", "", "method called");
			ArrayList<String> groupNameList = new ArrayList<String>();
			int grpIdArr[] = graphNames.getGroupIdArray();
			for(int i = 0; i < grpIdArr.length; i++){
				int groupId = grpIdArr[i];
				String groupName = graphNames.getGroupNameByGroupId(groupId).trim();
				// The "Name(id)" form is what later parsing relies on to recover the id from the
				// trailing parentheses.
				String grpIdWithGrpName = groupName + "(" + groupId + ")";
				// Checks items already in the combo, so calling this again does not add groups a
				// second time.
				if(!chkDuplicateGroupName(grpIdWithGrpName)) {
					groupNameList.add( grpIdWithGrpName);
					hMap.put(groupId, grpIdWithGrpName);
				}
			}
			Collections.sort(groupNameList, String.CASE_INSENSITIVE_ORDER);

			for (int i = 0; i < groupNameList.size(); i++) {
				String str = (String) groupNameList.get(i);
				groupNameCombo.addItem(str);
			}
		}catch(Exception e){
			Log.errorLog("CheckProfile", "setGroupNameInTheCombo", "", "", "An Exception occured while setting group name in combo");
		}

	}

	private boolean isCheckRuleSelected(){
		Log.debugLogAlways("CheckProfile", "isCheckRuleSelected", "", "", "Method Called.");
		boolean chkRuleSlctd = false;
		int numberOfCheckRuleSelected = 0;
		for (int j = 0; j < model.getRowCount(); j++) {
			if ((Boolean) model.getValueAt(j, 0) == true) {
				chkRuleSlctd = true;
				numberOfCheckRuleSelected++;
			}
		}
		return chkRuleSlctd;
	}

	/**
	 * Linear reverse lookup by display text. Returns -1 when no entry matches.
	 */
	private int getGroupIdFromMap(String selGrpName) {
		try {
			Iterator<Map.Entry<Integer, String>> it = hMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Integer, String> p = (Map.Entry<Integer, String>) it.next();
				int grpId = p.getKey();
				String grpName = p.getValue();
				if (grpName.equals(selGrpName)) {
					return grpId;
				}
			}
			return -1;
		} catch (Exception e) {
			Log.stackTraceLog("CheckProfile", "getGroupIdFromMap", "", "",	" Exception -", e);
			return -1;
		}
	}

	private int getGraphId(String tempGraphName) {
		Log.debugLog("CheckProfile", "getGraphId", "", "","Method Called. tempGraphName = " + tempGraphName);
		String currentGrpName = groupNameCombo.getSelectedItem().toString();
		if (currentGrpName.lastIndexOf("(") != -1 && currentGrpName.lastIndexOf(")") != -1) {
			// Takes the text from after the last "(" up to the final character, so the id must be
			// in a trailing "(id)". For example, "Tier Stats(10)" gives 10. This also overwrites
			// the groupId field.
			groupId = Integer.parseInt(currentGrpName.substring((currentGrpName.lastIndexOf("(") + 1), (currentGrpName.length() - 1)).trim());
		}else{
			groupId = getGroupIdFromMap(currentGrpName);
		}
		int grpNamePointer = -1;
		String[][] stockData = RptInfo.getRptNamesAnls(graphNames);
		for(int i=0; i<stockData.length; i++){
			// In each row, column 0 is the graph id, column 4 is the group id, and column 1 is
			// compared only up to its first "-". The method returns -1 when nothing matches.
			String[] splitStr = stockData[i][1].toString().split("-");
			if(stockData[i][4].toString().equals(groupId + "") && ((splitStr[0].trim()).toString().trim()).equals(tempGraphName.toString().trim())){
				grpNamePointer = Integer.parseInt(stockData[i][0].toString());
				break;
			}
		}
		return grpNamePointer;
	}


	public boolean chkDuplicateGroupName(String grpName){
		Log.debugLog("CheckProfile", "chkDuplicateGroupName", "", "","Method Called. groupName = " + grpName);
		boolean flag = false;;
		try{
			for (int i = 0; i < groupNameCombo.getItemCount(); i++) {
				// Item text is trimmed before an exact, case-sensitive comparison. An exception
				// counts as "not a duplicate".
				if(groupNameCombo.getItemAt(i).toString().trim().equals(grpName)){
					flag = true;
					break;
				}
			}
		}catch(Exception e){
			Log.stackTraceLog("CheckProfile", "chkDuplicateGroupName", "", "","An Exception occured while checking duplicate group name", e);
			flag = false;
		}
		return flag;
	}

	private void groupNameSelected(String selectedGroup){
		try{
			Log.debugLogAlways("CheckProfile", "groupNameSelected", "", "", "Method Called. selectedGroupName = " + selectedGroup);
			// The placeholder resets the graph list to only its own placeholder.
			if(!selectedGroup.equals("--Select Group Name--")){
				graphNameCombo.removeAllItems();
				graphNameCombo.addItem("--Select Graph Name--");

				int grpId = -1;
				if( selectedGroup.lastIndexOf("(") != -1 && selectedGroup.lastIndexOf(")") != -1){
					grpId = Integer.parseInt(selectedGroup.substring((selectedGroup.lastIndexOf("(") + 1), (selectedGroup.length() - 1)).trim());
				}else {
					grpId = getGroupIdFromMap(selectedGroup);
				}

				if(grpId == -1){
					Log.errorLog("CheckProfile", "groupNameSelected", "", "", "grpID is -1 for group = " + selectedGroup);
					return;
				}
				String[] graphNamePrintList = graphNames.getAllGraphNamesByGroupId(grpId);
				ArrayList<String> graphNameList = new ArrayList<String>();
				for (int j = 0; j < graphNamePrintList.length; j++) {
					String graphName = graphNamePrintList[j];
					graphName = graphName.trim();

					// Removes duplicates after trimming and keeps the first occurrence's order.
					if (!graphNameList.contains(graphName)) {
						graphNameList.add(graphName);
						graphNameCombo.addItem(graphName);
					}
				}
			}else {
				graphNameCombo.removeAllItems();
				graphNameCombo.addItem("--Select Graph Name--");
			}
		}catch(Exception e){
			Log.stackTraceLog("CheckProfile", "groupNameSelected", "", "", "An Exception occured while group name is selected", e);
			graphNameCombo.removeAllItems();
			graphNameCombo.addItem("--Select Graph Name--");
		}
	}

	private void setTestRunInCombo(){
		Log.debugLogAlways("CheckProfile", "setTestRunInCombo", "", "", "Method called");
		ArrayList<Integer> testRunList = new ArrayList<Integer>();
		ServletReport servletObj = new ServletReport();
		HashMap<String, String> hMapForFilteredTR = null;
		StringBuffer httpResponseBuffer = new StringBuffer();

		// The relative servlet path depends on whether a test run is set (-1 means none).
		if(graphNames.getTestRun() != -1)
			hMapForFilteredTR = (HashMap<String, String>) servletObj.getAllFilterTestRuns(checkProfileMain.urlCodeBase, "../../NetstormServlet", httpResponseBuffer);
		else
			hMapForFilteredTR = (HashMap<String, String>) servletObj.getAllFilterTestRuns(checkProfileMain.urlCodeBase, "../NetstormServlet", httpResponseBuffer);
		Iterator<Map.Entry<String, String>> iter = hMapForFilteredTR.entrySet().iterator();
		while (iter.hasNext()) {
			java.util.Map.Entry<String, String> mEntry = (java.util.Map.Entry<String, String>) iter.next();
			String testRunId = (String)mEntry.getKey();
			testRunList.add(Integer.parseInt(testRunId));
		}


		// Highest id first, so only the newest run gets the "(Previous)" label. An empty result
		// leaves the combo unchanged.
		Collections.sort(testRunList, Collections.reverseOrder());

		for(int i= 0 ; i < testRunList.size(); i++){
			if(i == 0)
				comboForTestRun.addItem("(Previous)"+" TR" + testRunList.get(i));
			else
				comboForTestRun.addItem("TR" + testRunList.get(i));
		}
	}

	private void checkforDisc(){
		System.out.println("in checkforDisc............");
		try{
			//this condition for enabling date text fields
			System.out.println("abc--------"+comboForDiscontinueGraph);
			// Only "Custom" makes the date and time fields editable. Every other choice locks
			// them.
			if(((comboForDiscontinueGraph.getSelectedItem().toString()).equals("Custom"))){
				
				Log.debugLogAlways("CheckProfile", "actionPerformed", "", "", "Value in comboForDiscontinueGraph.... " + comboForDiscontinueGraph.getSelectedItem().toString());
				Log.debugLogAlways("CheckProfile", "actionPerformed", "", "", "comboForDiscontinueGraph enabled?...." + comboForDiscontinueGraph.isEnabled());
				
				//if this condition will be satisfied then user can edit the date and time text fields.
				startTimeText.setEditable(true);
				startTimeText.setEnabled(true);
				
				startDateText.setEditable(true);
				startDateText.setEnabled(true);
				
				endTimeText.setEditable(true);
				endTimeText.setEnabled(true);
				
				endDateText.setEditable(true);
				endDateText.setEnabled(true);
				
			}else{	
				startTimeText.setEditable(false);
				startTimeText.setEnabled(false);
				
				startDateText.setEditable(false);
				startDateText.setEnabled(false);
				
				endTimeText.setEditable(false);
				endTimeText.setEnabled(false);
				
				
				endDateText.setEditable(false);
				endDateText.setEnabled(false);
			}
			
		}catch(Exception e){		
			Log.stackTraceLog("CheckProfile", "checkforDisc", "", "", "Exception -" , e);
		}

	}

	public String getStartEndDateTime(int testRunId, String selectedPreset, String product){
		Log.debugLogAlways("CheckProfile", "getTimeAndVectorList", "", "", "Method called");
		String strResp = null;
		try {
			StringBuilder sb = new StringBuilder();
			
			// Values are concatenated into the query as given, so they must already be valid in a
			// URL.
			String urlFinal = protocol+"://"+host+":"+port+"/DashboardServer/web/graphTimeService/presetWinData?"
					+ "testRun="+testRunId+"&client_connection_key=null&userName="+userName+"&selectedPreset="+selectedPreset
					+ "&eventDay=null&eventYear=null&isOnline=false&isRunning=false&isIncludeCurrentData=false&product=" 
					+product+ "&selTimeFormat=null";
			
			Log.debugLogAlways("CheckProfile", "getTimeAndVectorList", "", "", "urlFinal = " + urlFinal);
            HttpURLConnection conn = (HttpURLConnection) new URL(urlFinal).openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept","application/json");

            // The body is read as gzip. A plain body, like any other failure, makes the method
            // return null.
            GZIPInputStream gzipInputStream = new GZIPInputStream(conn.getInputStream());
			InputStreamReader  reader = new InputStreamReader(gzipInputStream);
			BufferedReader in =new BufferedReader(reader);
        
			String line;
			while ( ( line = in.readLine() ) != null)
			{
				sb.append(line);
			}
			
			Log.debugLogAlways("CheckProfile", "getTimeAndVectorList", "", "", "body......"+sb.toString());
						
			try {
				Log.debugLogAlways("CheckProfile", "getTimeAndVectorList", "", "", "closing connection......");
                in.close();
			} catch (Exception e) {
				Log.stackTraceLog("CheckProfile", "error in closing connection....", "", "", "Exception -" , e);
			}
			strResp = sb.toString();
		}catch (Exception e) {
			Log.stackTraceLog("CheckProfile", "error in getTimeAndVectorList....", "", "", "Exception -" , e);
			return null;
		}
		return strResp;	
	}

	public String getVectorList(int testRunId, String selectedPreset, String product, String endDate, String endTime, String startDate, String startTime, int gpwId,int gId)
	{
		Log.debugLogAlways("CheckProfile", "getVectorList", "", "", "Method called");
		String strResp = null;
		try {
			StringBuilder sb = new StringBuilder();
			String urlForObj = protocol+"://"+host+":"+port+"/DashboardServer/web/graphTimeService/graphNamesObjForDiscGraphs?"				
					+ "testRun="+testRunId+"&client_connection_key=null&userName="+userName+"&selectedPreset="+selectedPreset
					+ "&isOnline=false&isRunning=false&isIncludeCurrentData=false&product=" 
					+product+ "&selTimeFormat=null&endDate="+endDate+"&endTime="+endTime+"&startTime="+startTime
					+ "&startDate="+startDate+"&viewByValue=-1&viewBy=Auto&graphId="+gpwId+"&groupId="+gId;

			Log.debugLogAlways("CheckProfile", "getVectorList", "", "", "urlForObj = " + urlForObj);
			HttpURLConnection conn = (HttpURLConnection) new URL(urlForObj).openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Accept","application/json"); 
			String line;

			// The status is only printed. For status 400 and above, getInputStream throws, and the
			// method returns null.
			if (conn.getResponseCode() != 200) {
            System.out.println("NOT FOUND.....");
            }
            else{
            	System.out.println("FOUND......");
            }

			// Unlike getStartEndDateTime, this response is read without gzip decoding.
			BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));

			while ( ( line = br.readLine() ) != null)
			{
				System.out.println(line);
				sb.append(line);
			}


			try {
				Log.debugLogAlways("CheckProfile", "getVectorList", "", "", "closing connection......");
				br.close();
			} catch (Exception e) {
				Log.stackTraceLog("CheckProfile", "error in closing connection....", "", "", "Exception -" , e);
			}
			strResp = sb.toString();


		}catch (Exception e) {
			Log.stackTraceLog("CheckProfile", "error in getTimeAndVectorList....", "", "", "Exception -" , e);
			return null;
		}
		return strResp;	
	}


}
