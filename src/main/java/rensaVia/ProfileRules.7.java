package rensaVia;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.GZIPInputStream;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import pac1.Bean.Config;
import pac1.Bean.Log;
import pac1.Bean.TestRunDataType;

/**
 * Swing action listener that loads test-run time ranges and vector names into the profile dialog.
 * The static host, port, userName and protocol are shared by all instances and form the base of
 * the service URL.
 */
public class ProfileRules implements ActionListener
{
	public static String host = null;
	public static int port =  0;
	public static String userName =  "";
	public static String protocol =  "";
	private JTextField indicesField = null;
	private JTextField startTimeText = null;
	private JTextField startDateText = null;
	private JTextField endTimeText = null;
	private JTextField endDateText = null;
	private JDialog dialogForDisc;
	private JComboCheckBox selectIndices = null;
	private JComboBox groupNameCombo = null;
	private JComboBox graphNameCombo = null;
	private JComboBox comboForDiscontinueGraph  = null;
	private JComboBox comboForTestRun = null;

	private int groupId = -1;
	private String productType = "NS";
	private String selectedDuration = null;
	
	private String endDateForDisc  = null;
	private String endTimeForDisc = null;
	private String startTimeForDisc = null;
	private String startDateForDisc = null;


	private boolean TestRunMode = false;

	/**
	 * To set the Time setting according to the selection provided
	 */
	public void setTimeOnCheck()
	{
		Log.debugLogAlways("CheckProfile", "setTimeOnCheck", "", "", "Method called");
		try
		{
			int testRun = -1;	
			String productName="";
			String strTr = "-1";
			String endDate = null;
			String endTime = null;
			String startTime = null;
			String startDate = null;

			if(TestRunDataType.isNDE_Continuous_Mode())
			{
				strTr = Config.getValue("nde.testRunNum");
			}
			else
			{
				String s1 = comboForTestRun.getSelectedItem().toString();			
				if(s1.contains("Previous")){
					 // Items containing "Previous" have a 13-character prefix before the run
					 // number, and other items have a 2-character prefix. The rest must parse as
					 // an int, or the method logs the error and returns.
					 strTr = s1.trim().substring(13,s1.length());
				}
				else{
					 strTr = s1.trim().substring(2 , s1.length());
				}
			}
							
			
			try
			{
				Log.debugLogAlways("CheckProfile", "getVectorNameFromTestRun", "", "", "strTr = "+strTr);
				testRun = Integer.parseInt(strTr);
			}
			catch(Exception e)
			{
				Log.stackTraceLog("CheckProfile", "getVectorNameFromTestRun", "", "", "Exception -", e);
				return;
			}

			Log.debugLogAlways("CheckProfile", "setTimeOnCheck", "", "", "testRun = "+testRun);
			Log.debugLogAlways("CheckProfile", "setTimeOnCheck", "", "", "productType = "+productType);

			// Any other product type leaves productName as "", and that empty value is passed on
			// to the service calls.
			if(productType.equals("NS")){
				productName = "netstorm";
			}
			else if(productType.equals("NC")){
				productName ="netcloud";
			}
			else if(productType.equals("NDE")){
				productName ="netdiagnostics";
			}
			
			System.out.println("selected duration on check = "+selectedDuration);
			
			// The duration goes into a URL query, so spaces become %20. For example, a configured
			// "Last 4 Hours" becomes "Last%204%20Hours". A duration chosen earlier is reused and
			// is not recomputed.
			if(selectedDuration == null)
			{
				System.out.println("selected duration is not null............");
							if(TestRunDataType.isNDE_Continuous_Mode())
							{
								System.out.println(".......continuous mode......");
								String defaultDuration = Config.getValue("netstorm.execution.defaultDataView");
								System.out.println("defaultDuration = "+defaultDuration);
								if(defaultDuration == null)
								{
									selectedDuration = "Last%204%20Hours";
								}
								else{
								selectedDuration = defaultDuration.toString().replace(" ", "%20");
								}
							}
							else
							{
								selectedDuration = "Whole%20Scenario";
							}
				
			}
			System.out.println("selected duration after setting.........."+selectedDuration);
			
			String res = getStartEndDateTime(testRun, selectedDuration, productName);
			
			// If a field is missing or the reply is not an object, the error is only logged. The
			// dates and times then stay null and are still passed to getVectorList.
			try
			{
				Log.debugLogAlways("CheckProfile", "setTimeOnCheck", "", "", "converting res to JsonObject......"+res);
				JsonParser parser = new JsonParser();
				JsonObject o = (JsonObject)parser.parse(res);
				System.out.println("new :"+o);

				endDate = o.get("endDate").getAsString();
				endTime = o.get("endTime").getAsString();
				startTime = o.get("startTime").getAsString();
				startDate = o.get("startDate").getAsString();

				Log.debugLogAlways("CheckProfile", "setTimeOnCheck", "", "", "Dates and Times....endDate="+endDate+" ,endTime="+endTime+" ,startTime="+startTime+" ,startDate="+startDate);
			}				
			catch(Exception e)
			{
				Log.stackTraceLog("CheckProfile", "setTimeOnCheck", "", "", "Exception -", e);
			}

			//Vector list of tag	
			String groupNameSelected = groupNameCombo.getSelectedItem().toString().trim();
			Log.debugLogAlways("CheckProfile", "setTimeOnCheck", "", "", "groupNameSelected = " + groupNameSelected);
			// This local shadows the groupId field, so the field keeps its old value.
			int groupId = getGroupIdFromMap(groupNameSelected);
			
			String selectedGraphName = graphNameCombo.getSelectedItem().toString().trim();
			int graphId = getGraphId(selectedGraphName);
									
			Log.debugLogAlways("CheckProfile", "setTimeOnCheck", "", "", "For Group Id = " + groupId + ", for Graph Id ="+graphId);
			try
			{
				String inputLine = getVectorList(testRun, selectedDuration, productName, endDate, endTime, startDate, startTime, graphId, groupId);	
				System.out.println("inputLine = "+inputLine);
				// Takes the text between the first '[' and the next ']', splits it on commas and
				// drops each item's first and last character. For example, ["b","a"] gives b and
				// a, which are sorted to a, b. An empty list "[]" gives one empty item, and
				// substring(1,-1) then throws before removeAllItems, so the combo keeps its old
				// entries.
				int i= inputLine.indexOf("[");
				System.out.println("i :"+i);
				String tempString= inputLine.substring(i+1, inputLine.length());
				System.out.println("tempString ="+tempString);
				int j= tempString.indexOf("]");
				System.out.println("j :"+j);
				String secTempString= tempString.substring(0, j);
				System.out.println("secTempString ="+secTempString);
				String[] vecNames = secTempString.split(",");


				for(int k=0;k<vecNames.length;k++){
					System.out.println("vecNames :"+vecNames[k]);
				}
				ArrayList<String> arrIndices = new ArrayList<String>();

				// One extra slot is kept for the "Select-Indices" header that is inserted at index
				// 0.
				JCheckBox[] checkBox = new JCheckBox[vecNames.length+1];


				indicesField.setText(indicesField.getText());
				System.out.println("arrIndices...."+Arrays.toString(arrIndices.toArray()));
				for(i=0 ; i < vecNames.length ; i++)
				{
					// Strip the surrounding quotes of each vector name
					arrIndices.add(vecNames[i].substring(1,vecNames[i].length()-1));	
				}
				System.out.println("arrIndices new...."+Arrays.toString(arrIndices.toArray()));
				// Sorting happens before the header is inserted, so the header always stays at
				// index 0.
				Collections.sort(arrIndices);
				selectIndices.removeAllItems();
				System.out.println("selectIndices length...."+selectIndices.getSize());

				arrIndices.add(0,"Select-Indices");
				for(i = 0 ; i < arrIndices.size() ; i++)
				{
					System.out.println("arrIndices in loop...."+arrIndices.get(i));
					checkBox[i] = new JCheckBox(arrIndices.get(i));
					checkBox[i].setToolTipText(arrIndices.get(i));
					selectIndices.addItem(checkBox[i]);						
				}

				indicesField.setText("");
				//Header check box not checked at first time
				((JCheckBox) selectIndices.getModel().getElementAt(0)).setSelected(false);
				
			}
			catch(Exception e)
			{
				Log.stackTraceLog("CheckProfile", "setTimeInCombo", "", "", "Exception -", e);
			}
		}
		catch(Exception e)
		{
			Log.stackTraceLog("CheckProfile", "setTimeOnCheck", "", "", "Exception -", e);
			return;
		}		
	}
	
	/**
	 * This method has no try block, so parse or missing-field errors reach the caller. It is the
	 * only writer of the *ForDisc fields that setTimeInCombo shows for non-custom presets. If it
	 * has not run, those values are null.
	 */
	private void getDateTimeForPreset()
	{
		Log.debugLogAlways("CheckProfile", "getDateTimeForPreset", "", "", "Method called");
			int testRun = -1;

			String strTr = "-1";
			String productName="";

			if(TestRunDataType.isNDE_Continuous_Mode())
			{
				strTr = Config.getValue("nde.testRunNum");
			}
			else
			{
				String s1 = comboForTestRun.getSelectedItem().toString();			
				if(s1.contains("Previous")){
					 strTr = s1.trim().substring(13,s1.length());
				}
				else{
					 strTr = s1.trim().substring(2 , s1.length());
				}
			}

			try
			{
				Log.debugLogAlways("CheckProfile", "getDateTimeForPreset", "", "", "strTr = "+strTr);
				testRun = Integer.parseInt(strTr);
			}
			catch(Exception e)
			{
				Log.stackTraceLog("CheckProfile", "getDateTimeForPreset", "", "", "Exception -", e);
				return;
			}

			Log.debugLogAlways("CheckProfile", "getDateTimeForPreset", "", "", "testRun = "+testRun);
			Log.debugLogAlways("CheckProfile", "getDateTimeForPreset", "", "", "productType = "+productType);

			if(productType.equals("NS")){
				productName = "netstorm";
			}
			else if(productType.equals("NC")){
				productName ="netcloud";
			}
			else if(productType.equals("NDE")){
				productName ="netdiagnostics";
			}
			
			Log.debugLogAlways("CheckProfile", "getDateTimeForPreset", "", "", "productName = "+productName);
			
			 // The preset text is encoded the same way as in setTimeOnCheck, with spaces replaced
			 // by %20.
			 selectedDuration = comboForDiscontinueGraph.getSelectedItem().toString().replace(" ", "%20");
			 Log.debugLogAlways("CheckProfile", "getDateTimeForPreset", "", "" , "selectedDuration in setTimeInCombo = " + selectedDuration);
			
			Log.debugLogAlways("CheckProfile", "getDateTimeForPreset", "", "", "Selected Test run = "+testRun+", TestRunMode ="+TestRunMode);
			String res = "";
			res = getStartEndDateTime(testRun, selectedDuration, productName);
			Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "converting res to JsonObject......"+res);
			JsonParser parser = new JsonParser();
			JsonObject o = (JsonObject)parser.parse(res);
			System.out.println("new :"+o);

			endDateForDisc = o.get("endDate").getAsString();
			endTimeForDisc = o.get("endTime").getAsString();
			startTimeForDisc = o.get("startTime").getAsString();
			startDateForDisc = o.get("startDate").getAsString();
			
			startDateText.setText(startDateForDisc);
					
			startTimeText.setText(startTimeForDisc);
			
			endDateText.setText(endDateForDisc);
			
			endTimeText.setText(endTimeForDisc);					
	}

	/**
	 * To set the Time in combo according to duration(specially like last 4 hour) given
	 */
	private void setTimeInCombo()
	{
		Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "Method called");
		Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "HOST...."+host);
		Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "PORT...."+port);
		try
		{
			int testRun = -1;
			String strTr = "-1";
			String productName="";
			String endDate = null;
			String endTime = null;
			String startTime = null;
			String startDate = null;

			if(TestRunDataType.isNDE_Continuous_Mode()){
				strTr = Config.getValue("nde.testRunNum");
			}
			else{
					String s = comboForTestRun.getSelectedItem().toString();
					
					if(s.contains("Previous"))
					{
						strTr = s.trim().substring(13,s.length());
					}
					else
					{
						strTr = s.trim().substring(2 , s.length());
					}
			}
			try
			{
				Log.debugLogAlways("CheckProfile", "getVectorNameFromTestRun", "", "", "strTr = "+strTr);
				testRun = Integer.parseInt(strTr);
			}
			catch(Exception e)
			{
				Log.stackTraceLog("CheckProfile", "getVectorNameFromTestRun", "", "", "Exception -", e);
				return;
			}

			Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "testRun = "+testRun);
			Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "productType = "+productType);

			if(productType.equals("NS")){
				productName = "netstorm";
			}
			else if(productType.equals("NC")){
				productName ="netcloud";
			}
			else if(productType.equals("NDE")){
				productName ="netdiagnostics";
			}
			
			Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "productName = "+productName);
			
			 // selectedDuration is overwritten before the "Select-Time" check below, so a rejected
			 // choice still replaces the earlier duration.
			 selectedDuration = comboForDiscontinueGraph.getSelectedItem().toString().replace(" ", "%20");
			 Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "" , "selectedDuration in setTimeInCombo = " + selectedDuration);
			
			Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "Selected Test run = "+testRun+", TestRunMode ="+TestRunMode);
			
			if (comboForDiscontinueGraph.getSelectedItem().toString().equals("Select-Time"))
			{
				JOptionPane.showMessageDialog(null, "Please select preset value.");
				return;
			}
			
			String sDate = startDateText.getText();
			String eDate = endDateText.getText();							
			String sTime = startTimeText.getText();								
			String eTime = endTimeText.getText();
		
			
			if (comboForDiscontinueGraph.getSelectedItem().toString().equals("Custom"))
			{
				Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "making validations....");
				try
				{
					// All four fields must be non-blank before the server is asked to validate
					// them.
					if (sDate == null || sDate.trim().isEmpty() || eDate == null || eDate.trim().isEmpty()
							|| sTime == null || sTime.trim().isEmpty() || eTime == null || eTime.trim().isEmpty())
					{

						JOptionPane.showMessageDialog(null, "Please fill all the fields.");
						return;
					}
					String result;
					StringBuilder sb = new StringBuilder();
					
					// Let the server validate the custom time range
					String urlFinal = protocol+"://"+host+":"+port+ "/DashboardServer/web/graphTimeService/customValidation?testRun="+testRun+"&userName="+userName+"&product="+
							productName+"&selectedPreset="+selectedDuration+"&selTimeFormat=null&startDate="+URLEncoder.encode(sDate, "UTF-8")+
							"&startTime="+URLEncoder.encode(sTime, "UTF-8")+"&endDate="+URLEncoder.encode(eDate, "UTF-8")+"&endTime="+URLEncoder.encode(eTime, "UTF-8");
					Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "urlFinal = "+urlFinal);
					
					
					URL url = new URL(urlFinal);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					conn.setRequestProperty("Accept",
							"application/json");
						// The reply is always read as gzip. A plain reply makes GZIPInputStream
						// throw, and the catch below lets the flow continue as if validation
						// passed.
						GZIPInputStream gzipStream = new GZIPInputStream(
						conn.getInputStream());
						InputStreamReader reader = new InputStreamReader(gzipStream);
						BufferedReader in = new BufferedReader(reader);

						while ((result = in.readLine()) != null)
								sb.append(result);

						JsonParser parser = new JsonParser();
						JsonObject o = (JsonObject) parser.parse(sb.toString());
						System.out.println("jsonObj :" + o);
						// JsonElement.toString() returns JSON text, so only a numeric 300 matches
						// here. A string "300" would keep its quotes. Any other code is treated as
						// valid.
						String errCode = o.get("errCode").toString();
						String erroMsg = o.get("errMsg").toString();
						System.out.println("erroMsg = "+erroMsg);
						System.out.println("errorCode = "+errCode);
						if(errCode.equals("300"))
						{
							JOptionPane.showMessageDialog(null,erroMsg);
							return;
						}
				}
				catch(Exception e)
				{
					Log.stackTraceLog("CheckProfile", "Invalid format exception", "", "", "Exception -", e);
				}
			}


			try
			{
				endDate = endDateForDisc ;
				endTime = endTimeForDisc;
				startTime = startTimeForDisc;
				startDate = startDateForDisc;
					
				// For presets, the values fetched by getDateTimeForPreset are shown in the fields.
				// For Custom, the user's typed values are used instead.
				if (!(comboForDiscontinueGraph.getSelectedItem().toString().equals("Custom")))
				{
					System.out.println("NOT CUSTOM :" + comboForDiscontinueGraph.getSelectedItem().toString());

					startDateText.setText(startDate);
					
						startTimeText.setText(startTime);
					
					endDateText.setText(endDate);
					
						endTimeText.setText(endTime);
					
				}
				else
				{
					System.out.println("CUSTOM :" + comboForDiscontinueGraph.getSelectedItem().toString());

					endDate = endDateText.getText();
					endTime = endTimeText.getText();
					startTime = startTimeText.getText();
					startDate = startDateText.getText();
				}

				Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "Dates and Times....endDate="+endDate+" ,endTime="+endTime+" ,startTime="+startTime+" ,startDate="+startDate);
				// The dialog is hidden before the vector list is loaded, so a later failure is
				// only logged.
				dialogForDisc.setVisible(false);
			}				
			catch(Exception e)
			{
				Log.stackTraceLog("CheckProfile", "setTimeInCombo", "", "", "Exception -", e);
			}

			//Vector list of tag	
			String groupNameSelected = groupNameCombo.getSelectedItem().toString().trim();
			Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "groupNameSelected = " + groupNameSelected);
			int groupId = getGroupIdFromMap(groupNameSelected);
			
			String selectedGraphName = graphNameCombo.getSelectedItem().toString().trim();
			int graphId = getGraphId(selectedGraphName);
									
			Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "For Group Id = " + groupId + ", for Graph Id ="+graphId);
			try
			{
				String inputLine = getVectorList(testRun, selectedDuration, productName, endDate, endTime, startDate, startTime, graphId, groupId);	
				// This parsing is the same as in setTimeOnCheck and has the same empty-list and
				// no-bracket behaviour.
				System.out.println("inputLine = "+inputLine);
				int i= inputLine.indexOf("[");
				System.out.println("i :"+i);
				String tempString= inputLine.substring(i+1, inputLine.length());
				System.out.println("tempString ="+tempString);
				int j= tempString.indexOf("]");
				System.out.println("j :"+j);
				String secTempString= tempString.substring(0, j);
				System.out.println("secTempString ="+secTempString);
				String[] vecNames = secTempString.split(",");


				for(int k=0;k<vecNames.length;k++){
					System.out.println("vecNames :"+vecNames[k]);
				}
				ArrayList<String> arrIndices = new ArrayList<String>();

				JCheckBox[] checkBox = new JCheckBox[vecNames.length+1];


				indicesField.setText(indicesField.getText());
				System.out.println("arrIndices...."+Arrays.toString(arrIndices.toArray()));
				for(i=0 ; i < vecNames.length ; i++)
				{
					// Strip the surrounding quotes of each vector name
					arrIndices.add(vecNames[i].substring(1,vecNames[i].length()-1));	
				}
				System.out.println("arrIndices new...."+Arrays.toString(arrIndices.toArray()));
				Collections.sort(arrIndices);
				selectIndices.removeAllItems();
				System.out.println("selectIndices length...."+selectIndices.getSize());

				arrIndices.add(0,"Select-Indices");
				for(i = 0 ; i < arrIndices.size() ; i++)
				{
					System.out.println("arrIndices in loop...."+arrIndices.get(i));
					checkBox[i] = new JCheckBox(arrIndices.get(i));
					checkBox[i].setToolTipText(arrIndices.get(i));
					selectIndices.addItem(checkBox[i]);						
				}

				indicesField.setText("");
				//Header check box not checked at first time
				((JCheckBox) selectIndices.getModel().getElementAt(0)).setSelected(false);
				
			}
			catch(Exception e)
			{
				Log.stackTraceLog("CheckProfile", "setTimeInCombo", "", "", "Exception -", e);
			}
		}
		catch(Exception e)
		{
			Log.stackTraceLog("CheckProfile", "setTimeInCombo", "", "", "Exception -", e);
			return;
		}		
	}


	/**
	 * Index 0 of the graph and group combos is a placeholder, so a real choice is required. The
	 * header check box at index 0 of selectIndices is kept, and the names are appended after it.
	 */
	private void setIndicesInCombo(boolean getVectorNamesFromNDE) 
	{
		try 
		{
			Log.debugLogAlways("CheckProfile", "groupNameSelected", "", "", "Method Called.");
			if (graphNameCombo.getSelectedIndex() == 0 || groupNameCombo.getSelectedIndex() == 0) {
				JOptionPane.showMessageDialog(null, "First select the graph to select indices.", "ERROR", JOptionPane.ERROR_MESSAGE);
				return;
			}

			removeItemFromComboCheckBox();

			String allVectorNames[] = null;

			if(getVectorNamesFromNDE)
				allVectorNames = getVectorNameFromTestRun(groupId);
			else
				allVectorNames = getAllVectorNamesFromMPROF(groupId);
			
			// With no names, only the header remains, because the old items were already removed.
			if(allVectorNames == null || allVectorNames.length == 0){
				Log.debugLogAlways("CheckProfile", "setIndicesInCombo", "", "", "allVectorNames = "+allVectorNames);
				return;
			}
			
			ArrayList<String> arrIndices = new ArrayList<String>();

			// No extra slot is needed here because the existing header is reused rather than
			// added.
			JCheckBox[] checkBox = new JCheckBox[allVectorNames.length];

			indicesField.setText(indicesField.getText());

			for(int i=0 ; i < allVectorNames.length ; i++){
				arrIndices.add(allVectorNames[i]);
			}

			Collections.sort(arrIndices);

			for(int i = 0 ; i < arrIndices.size() ; i++){
				checkBox[i] = new JCheckBox(arrIndices.get(i));
				checkBox[i].setToolTipText(arrIndices.get(i));
				selectIndices.addItem(checkBox[i]);
			}
			
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
			Log.stackTraceLog("CheckProfile", "setIndicesInCombo", "", "", "An Exception occured in setIndicesInCombo method", ex);

		}
	}

	// Removes every item after the header check box
	private void removeItemFromComboCheckBox() 
	{
		try{
			if (selectIndices.getItemCount() <= 1)
			{
				return;
			}
			selectIndices.removeItem(selectIndices.getItemAt(1));
			removeItemFromComboCheckBox();
		}
		catch(Exception ex){
			Log.stackTraceLog("CheckProfile", "removeItemFromComboCheckBox", "", "", "Exception -", ex);
			ex.printStackTrace();
		}
	}

	/**
	 * Starts at 1 so the header's own state is not changed.
	 */
	private void comboBoxHeaderCheckBoxHandler(boolean isChecked){
		for(int i = 1 ; i < selectIndices.getItemCount() ; i++){
			((JCheckBox) selectIndices.getModel().getElementAt(i)).setSelected(isChecked);
		}
	} 

	/**
	 * The comparison is trimmed and case-insensitive, and the item equal to reject is skipped.
	 * With only the header present, the result is true. A null reject throws.
	 */
	private boolean isAllIndiceSelected(String reject){

		boolean isAllSelected = true;

		for(int i = 1 ; i < selectIndices.getItemCount() ; i++)
		{

			JCheckBox checkBox = ((JCheckBox) selectIndices.getModel().getElementAt(i));

			if(checkBox.getText().trim().toUpperCase().equals(reject.trim().toUpperCase()))
				continue;

			if(checkBox.isSelected() == false)
			{
				isAllSelected = false;
				break;
			}
		}

		return isAllSelected;
	}

	/**
	 * Collects trimmed, de-duplicated labels of checked items. In reject mode, reject is removed
	 * (exact, case-sensitive match); otherwise it is added. For example, checked a and b with
	 * reject "c" and isRejectMode false give "a,b,c".
	 */
	private String getSelectedIndices(String reject, boolean isRejectMode) 
	{

		String selectedIndices= "";
		// To store all selected in arraylist
		ArrayList<String> selectedArray = new ArrayList<String>();
		for(int i = 1 ; i < selectIndices.getItemCount() ; i++)
		{
			JCheckBox checkBox = ((JCheckBox) selectIndices.getModel().getElementAt(i));
			if(checkBox.isSelected() && !selectedArray.contains(checkBox.getText().trim()))
			{
				selectedArray.add(checkBox.getText().trim());
			}
		}

		if(isRejectMode)
		{
			if(selectedArray.contains(reject))
				selectedArray.remove(reject);
		}
		else
		{
			if(!selectedArray.contains(reject))
				selectedArray.add(reject);
		}

		for(int i = 0 ; i < selectedArray.size() ; i++)
			selectedIndices = selectedIndices +  selectedArray.get(i) + ",";

		// Cuts the trailing comma. If nothing was collected, "" is returned.
		if(selectedIndices.contains(","))
			selectedIndices = selectedIndices.substring(0, selectedIndices.lastIndexOf(","));
		return selectedIndices;
	}

	public static void main(String[] args)
	{
		new ProfileRules(null, null, null, "", "", "", "0", "NS", "", 0, "", "");
	}

}
