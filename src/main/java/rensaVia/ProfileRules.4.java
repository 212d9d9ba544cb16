package rensaVia;

import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import pac1.Bean.CheckProfileDTO;
import pac1.Bean.CheckRuleDTO;
import pac1.Bean.Log;

import pacServletClient.ServletReport;

/*
 * Manages check profiles and their rules: adding or updating a rule in the
 * rule table and saving the whole profile to the server.
 */
public class ProfileRules implements ActionListener {
	/** Table Model of the CheckRule table. */
	private CheckRuleTableModel model;

	/**
	 * JTable Holding the Check Rules.
	 */
	private JTable table;

	private JComboBox expectedResultComboBox;

	private JTextField profileNameTxtfield;
	private JTextField profileDescTextArea;
	private JTextField ruleNameTxtField;
	private JTextArea conditionTextArea;
	private JTextField msgTextArea;
	private JTextField textFieldProd;
    private JTextField textFieldStress;

	private CheckProfileMain checkProfileMain;

	private String projectAndSubProjectName;

	/**
	 * Display names are indexed by table row and are read while saving.
	 */
	public ArrayList<String> displayName = new ArrayList<String>();

	private String ruleNameToUpdate;
	private boolean isUpdateRuleMode;
	/**
	 * This is -1 until a row is picked for editing.
	 */
	private int ruleNameRowIdToUpdated = -1;
	/**
	 * "1" enables the production and stress columns.
	 */
	private String reportMode="0";
	private String selectedDuration;

	/**
	 * Adds a rule from the form, or rewrites the row picked for editing when isUpdateRuleMode is
	 * set. Every rejection returns before the form is cleared, so the user's input stays in the
	 * fields.
	 */
	private void eventAddRule() {
		Log.debugLogAlways("CheckProfile", "eventAddRule", "", "",
				"method called");
		// Cells by column: 0 selection flag, 1 rule id, 2 state, 3 name, 4 condition, 5 expected
		// result, 6 "date time user", 7 message, 8 production, 9 stress.
		Object[] rowVector = new Object[10];
		boolean isRuleNameExist = false;
		try {
			String newRuleName = ruleNameTxtField.getText().trim();
			if(!isUpdateRuleMode)
			{
			 Log.debugLogAlways("CheckProfile", "eventAddRule", "", "",
			 				"if not update rule mode");
			 for(int i=0;i<table.getRowCount();i++)
			 {
				 Object rulename = table.getValueAt(i, 3);
				 String aa=rulename.toString().trim();
				 aa=aa.toUpperCase();
				 System.out.println("rule name coming \n" + "rulename="+aa+"\nnewrulename="+newRuleName.toUpperCase());
				 // Names are compared ignoring case, but conditions are compared exactly after
				 // trimming.
				 if(aa.equals(newRuleName.toUpperCase()))
				 {
					 Log.debugLogAlways("CheckProfile", "eventAddRule", "", "",
								"same rule name matches");

					isRuleNameExist = true;
					int option = JOptionPane
							.showConfirmDialog(
									null,
									"A Rule with the same name already exist. Do you want to update it?",
									"Confirm Update", JOptionPane.OK_CANCEL_OPTION,
									JOptionPane.INFORMATION_MESSAGE);

					// YES_OPTION and OK_OPTION are both 0, so pressing OK passes this test.
					if (option == JOptionPane.YES_OPTION && table != null) {
						table.setValueAt(false, i, 0);
						table.setValueAt(conditionTextArea.getText().trim() + "", i, 4);
						table.setValueAt(
								expectedResultComboBox.getSelectedItem().toString() + "",
								i, 5);
						table.setValueAt(Log.getDateTime() + " "
								+ CheckProfileMain.userName, i, 6);
						table.setValueAt(msgTextArea.getText().trim() + "", i, 7);
					} else {
						return;
					}

				}
					String a=conditionTextArea.getText().trim();
				String b=table.getValueAt(i, 4).toString().trim();
				System.out.println("a and b coming\n"+a+"\n"+b);
				if(a.equals(b))
				{
				 JOptionPane.showMessageDialog(null, "Same rule cannot be added ", "Error Message", 0);
				 return;
				}
			 }
			if (!isRuleNameExist) {
				Log.debugLogAlways("CheckProfile", "eventAddRule", "", "",
				"if not existing rule");
				// Add a new Row to JTable
				rowVector[0] = new Boolean(false);
				// The id is the 1-based row position; adding to a 3-row table gives "4".
				rowVector[1] = (table.getRowCount() + 1) + "";
				rowVector[2] = "Yes";
				rowVector[3] = newRuleName + "";
				rowVector[4] = conditionTextArea.getText().trim() + "";
				rowVector[5] = expectedResultComboBox.getSelectedItem()
						.toString()
						+ "";
				// eventSaveCheckProfile splits this on spaces and reads parts 0 to 2, so the value
				// must keep that shape.
				rowVector[6] = Log.getDateTime() + " "
						+ CheckProfileMain.userName;
				rowVector[7] = msgTextArea.getText().trim() + "";
				// Only report mode "1" fills columns 8 and 9; in other modes they stay null and
				// the save sends 0.0 instead.
				if (reportMode.equals("1")) {
					if (textFieldProd.getText().toString().trim().equals("")
							&& textFieldStress.getText().toString().trim()
									.equals("")) {
						// The save cannot parse "-", so a rule without values is stored as 0.0 /
						// 0.0.
						rowVector[8] = "-";
						rowVector[9] = "-";
					} else if (textFieldProd.getText().toString().trim()
							.equals("")
							|| textFieldStress.getText().toString().trim()
									.equals("")) {
						JOptionPane.showMessageDialog(null,
								"Production and Stress values both are mandatory ",
								"Error Message", 0);
						return;
					} else if (Double.parseDouble(textFieldProd.getText()) <= 0d
							|| Double.parseDouble(textFieldStress.getText()) <= 0d) {
						JOptionPane
								.showMessageDialog(
										null,
										"Production and Stress value should be greater than 0.",
										"Error Message", 0);
						return;
					} else

					{  
						try
						{
						double prodval = 0.0d;
						double stressval = 0.0d;
						 prodval = Double.parseDouble(textFieldProd
								.getText().trim().toString());
						stressval = Double.parseDouble(textFieldStress
								.getText().trim().toString());
						 // This gives three decimals with no forced integer digit: 1.23456 becomes
						 // "1.235" and 0.5 becomes ".500".
						 DecimalFormat df = new  DecimalFormat("#.000");
						rowVector[8] = df.format(prodval);
						rowVector[9] = df.format(stressval);

						Log.debugLogAlways("CheckProfile", "eventaddrule", "",
								"", " Prod=" + prodval + " Stress=" + stressval);
						Log.debugLogAlways("CheckProfile", "eventaddrule", "",
								"", " Prodvalue=" + df.format(prodval)
										+ " Stressvalue=" + df.format(stressval));
						}
						catch(Exception e)
						{
						  System.out.println("exception coming "+e);
						  JOptionPane.showMessageDialog(null, "Please enter valid values for Production and Stress. Values should be numeric only.",
								  "ERROR",JOptionPane.ERROR_MESSAGE);
						  return;
						}
						textFieldProd.setText("");
						textFieldStress.setText("");
					}
				}

				model.addRow(rowVector);
				model.fireTableDataChanged();
				table.repaint();
				table.revalidate();
			}
			}
			else
			{
				 Log.debugLogAlways("CheckProfile", "eventAddRule", "", "",
				 				"if update rule mode");
				 boolean presentNewName=false;
				 int i=0;
				 for(i=0;i<table.getRowCount();i++)
				 {
					 // The edited row is skipped, so a rule keeping its own name or condition does
					 // not collide with itself.
					 if(i!=ruleNameRowIdToUpdated){
					 Object rulename = table.getValueAt(i, 3).toString().trim().toUpperCase();
					 if(rulename.equals(newRuleName.toUpperCase()))
						 presentNewName=true;
					 String a=conditionTextArea.getText().trim();
					 String b=table.getValueAt(i, 4).toString().trim();
					 System.out.println("a and b coming in update mode\n"+a+"\n"+b);
					if(a.equals(b))
					{
					 Log.debugLogAlways("CheckProfile", "eventAddRule", "", "",
								"condition matches");
					 JOptionPane.showMessageDialog(null, "Rule cannot be updated as Same rule already exists. ",
							 "Error Message", JOptionPane.ERROR_MESSAGE);
					 return;
					}
					 }
				 }
				 if(presentNewName)
				 {
					 JOptionPane.showMessageDialog(null, "A Rule With the same name already present. Please provide different Rule Name.",
							 "Error Message", JOptionPane.ERROR_MESSAGE);
                  return ;
				 }
				 else {
					 Log.debugLogAlways("CheckProfile", "eventAddRule", "", "",
								"setting values for update rule");
					 for(int j=0;j<table.getRowCount();j++)
					 {
						 Object rulename = table.getValueAt(j, 3).toString().trim().toUpperCase();
						 // The row is found by its old name, ignoring case, and only the first
						 // match is changed.
						 if(rulename.equals(ruleNameToUpdate.toUpperCase()))
						 {
				 table.setValueAt(false, j, 0);
				 table.setValueAt(newRuleName, j, 3);
				table.setValueAt(conditionTextArea.getText().trim() + "", j, 4);
				table.setValueAt(
						expectedResultComboBox.getSelectedItem().toString() + "",
						j, 5);
				table.setValueAt(Log.getDateTime() + " "
						+ CheckProfileMain.userName, j, 6);
				table.setValueAt(msgTextArea.getText().trim() + "", j, 7);
				// Columns 0 and 3 to 7 are already written when this check runs, so a rejected
				// update keeps those edits and only clears the form.
				if(reportMode.equals("1"))
				{
				if (textFieldProd.getText().toString().trim().equals("")
						|| textFieldStress.getText().toString().trim()
								.equals("")) {
					JOptionPane.showMessageDialog(null,
							"Production and Stress values both are mandatory ",
							"Error Message", 0);
					textFieldProd.setText("");
					textFieldStress.setText("");
					ruleNameTxtField.setText("");
					msgTextArea.setText("");
					conditionTextArea.setText("");
					return;
				}
				else if (Double.parseDouble(textFieldProd.getText()) <= 0d
						|| Double.parseDouble(textFieldStress.getText()) <= 0d) {
					JOptionPane
							.showMessageDialog(
									null,
									"Production and Stress value should be greater than 0.",
									"Error Message", JOptionPane.ERROR_MESSAGE);
					textFieldProd.setText("");
					textFieldStress.setText("");
					ruleNameTxtField.setText("");
					msgTextArea.setText("");
					conditionTextArea.setText("");
					return;
				} else

				{
				// Unlike the add path, the value is stored as Double.toString output, so 2.5 is
				// written as "2.5" and not "2.500".
				table.setValueAt(
						Double.parseDouble(textFieldProd.getText().trim())
								+ "", j, 8);
				table.setValueAt(
						Double.parseDouble(textFieldStress.getText().trim())
								+ "", j, 9);

				}

				}
				model.fireTableDataChanged();
				table.repaint();
				table.revalidate();
				 break;
						 }
					 }
				}
				 
			}
			if(reportMode.equals("1"))
			{
			textFieldProd.setText("");
			textFieldStress.setText("");
			}
			ruleNameTxtField.setText("");
			expectedResultComboBox.setSelectedIndex(0);
			msgTextArea.setText("");
			conditionTextArea.setText("");

		} catch (Exception e) {
			Log.stackTraceLog("CheckProfile", "eventAddRule", "", "",
					"Exception in Adding New Rule", e);
		}
	}
	
	/**
	 * Checks run in order (project, name, rule count, description, each condition), and the first
	 * failure stops the save before anything is sent.
	 */
	private void eventSaveCheckProfile() {
		Log.debugLogAlways("CheckProfile", "eventSaveCheckProfile", "", "",
				"method called projectAndSubProjectName = "
						+ projectAndSubProjectName);

		String profileName = profileNameTxtfield.getText().trim().toString();

		// The placeholder entry of the project selector counts as no project.
		if (projectAndSubProjectName.startsWith("--Select Project--")) {
			JOptionPane.showMessageDialog(null,
					"Please enter a valid project and sub project name.",
					"Error Message", JOptionPane.ERROR_MESSAGE);
			return;
		}

		if (!isValidName(profileName)) {
			JOptionPane
					.showMessageDialog(
							null,
							"Please enter a valid name.Profile name cannot be blank and only AlphaNumeric and Underscore(_) are allowed.",
							"Error Message", JOptionPane.ERROR_MESSAGE);
			return;
		}

		if (table.getRowCount() == 0) {
			JOptionPane
					.showMessageDialog(
							null,
							"No Rule is Added in the Profile.Please add atleast a rule to save profile.",
							"Error Message", JOptionPane.ERROR_MESSAGE);
			return;
		}

		String profDescription = profileDescTextArea.getText().trim()
				.toString();
		if (profDescription.equals("")) {
			JOptionPane
					.showMessageDialog(
							null,
							"No Profile description is given.Please provide some profile description.",
							"Error Message", JOptionPane.ERROR_MESSAGE);
			return;
		}

		String ruleId = null;
		CheckProfileDTO checkrule = new CheckProfileDTO();
		HashMap<String, CheckRuleDTO> checkrulehashmap = new HashMap<String, CheckRuleDTO>();
		CheckRuleDTO checkrulea = null;

		/*
		 * Save the CheckRule bean objects in a hashmap with key= rulename and
		 * value = CheckRuleBean
		 */
		if (table != null && table.getRowCount() != 0) {
			for (int j = 0; j < table.getRowCount(); j++) {
				checkrulea = new CheckRuleDTO();
				ruleId = model.getValueAt(j, 1).toString();
				String state = model.getValueAt(j, 2).toString();
				String ruleName = model.getValueAt(j, 3).toString();
				String jsonObject = getEncodedString(model.getValueAt(j, 4)
						.toString());

				// An empty encoding rejects the whole profile, not just this rule.
				if (jsonObject.equals("")) {
					JOptionPane
							.showMessageDialog(
									null,
									"Condition for rule '"
											+ ruleName
											+ "' is not valid. please enter a Valid condition to save the profile.",
									"Error Message", JOptionPane.ERROR_MESSAGE);
					return;
				}

				String graphDefinition = jsonObject;

				String expectedResult = model.getValueAt(j, 5)
						.toString();
				String dateTime = model.getValueAt(j, 6).toString();
				String[] dt = dateTime.split(" ");
				// column 6 holds "<date> <time> <user>"
				String lastUpdatedOn = dt[0] + " " + dt[1];
				String lastUpdatedBy = dt[2];
				// Every '-' becomes '@' and the text is split at the last '@'. For example, "Avg -
				// Tier1" becomes "Avg @ Tier1". Text without '-' or '@' is left as it is.
				String ruleDescription = model.getValueAt(j, 7).toString()
						.replace('-', '@');
				int lastIndexOf = ruleDescription.lastIndexOf("@");

				String strAttachDesc = ruleDescription.substring(
						lastIndexOf + 1,ruleDescription.length());

				if (lastIndexOf >= 0) {
					String ruleNameStr = ruleDescription.substring(0,
							lastIndexOf);
					ruleDescription = ruleNameStr.trim() + " @ "
							+ strAttachDesc.trim();
				}
				if(displayName.size()>0)
				{
				// When displayName is non-empty, it is indexed by table row and needs at least as
				// many entries as there are rows.
				if(displayName.get(j)!=null)
				{
				if(displayName.get(j)==ruleDescription)
				{
					ruleDescription=displayName.get(j);
				}
				}
				}
				String prod="";
				String stress="";
				boolean isRealNumber=true;

				if (reportMode.equals("1")) {
					prod = model.getValueAt(j, 8)
							.toString();
					stress = model.getValueAt(j, 9)
							.toString();
					// only checks that both values are numeric
					try{
					    Double.valueOf(Double.parseDouble(prod));
				        Double.valueOf(Double.parseDouble(stress));
				      }
				      catch(NumberFormatException e) {
				    	  System.out.println("exception coming"+e);
				          isRealNumber=false;
				      }
				}
				else
				{
					prod="0.0";
					stress="0.0";
				}
				// Column 1 must hold an integer string.
				checkrulea.setRuleId(Integer.parseInt(ruleId));
				checkrulea.setRuleName(ruleName);
				checkrulea.setRuleType("Check Rules");
				checkrulea.setGraphDefinition(graphDefinition);
				checkrulea.setPerecentChange(50);
				checkrulea.setExpectedResult(expectedResult);
				checkrulea.setState(state);
				checkrulea.setLastUpdatedBy(lastUpdatedBy);
				checkrulea.setLastUpdatedOn(lastUpdatedOn);
				checkrulea.setRuleDescription(ruleDescription);
				if(isRealNumber)
				{
					System.out.println(" is a number");
					checkrulea.setProductionValue(Double.parseDouble(prod));
					checkrulea.setStressValue(Double.parseDouble(stress));
				}
				else
				{
					System.out.println(" is not a number");
					checkrulea.setProductionValue(0.0);
					checkrulea.setStressValue(0.0);
				}
			

				
				// Keys are case-sensitive rule names, and a repeated name replaces the earlier
				// entry. The count set below comes from the table rows, not from this map.
				checkrulehashmap.put(ruleName, checkrulea);
			}
		}

		checkrule.setChkRuleDTO(checkrulehashmap);
		// The extension is added after isValidName, so the name check never sees ".cprof".
		checkrule.setProfileName(profileName + ".cprof");
		checkrule.setProfileDesc(profDescription);
		checkrule.setCheckRuleCount(table.getRowCount());
		checkrule.setCompareRuleCount(0);
		String strLastupdatedOn = "";
		String strLastupdatedBy = "";
		// The profile's last-update stamp comes from the last row, not from the latest time across
		// rows.
		if (table != null && table.getRowCount() != 0) {
			String strDateTime = model
					.getValueAt(table.getRowCount() - 1, 6).toString();
			String[] dt = strDateTime.split(" ");
			strLastupdatedOn = dt[0] + " " + dt[1];
			strLastupdatedBy = dt[2];
		}
		checkrule.setLastUpdatedDate(strLastupdatedOn);
		checkrule.setUpdatedBy(strLastupdatedBy);

		StringBuffer response = new StringBuffer();

		ServletReport servletReport = new ServletReport();

		String servletPath = "../../NetstormServlet";
		// The servlet path is relative to the code base, which sits one level shallower when it
		// ends in "checkprofile/".
		if (checkProfileMain.urlCodeBase.toString().trim()
				.endsWith("checkprofile/")) {
			servletPath = "./../NetstormServlet";
		}

		// Send it to Netstorm
		int option = JOptionPane.showConfirmDialog(null,
				"Are you sure want to save ?", "Confirm",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		// Closing the dialog returns CLOSED_OPTION, which matches neither branch, so nothing is
		// saved.
		if (option == JOptionPane.NO_OPTION) {
			System.out.println("No button clicked");
		} else if (option == JOptionPane.YES_OPTION) {
			System.out.println("chek profile yes option going.........checkrulehashmap"+checkrulehashmap+"checkruleobj"+checkrule);
			boolean result = servletReport
					.saveCheckProfile(checkProfileMain.urlCodeBase, servletPath,
							profileName + ".cprof", checkrule, projectAndSubProjectName,
							CheckProfileMain.userName,
							CheckProfileMain.groupName, response);

			if (!result) {
				JOptionPane
						.showMessageDialog(
								null,
								"An Error occured while saving the profile.Please see error logs.",
								"Error Message", JOptionPane.ERROR_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(null,
						"Profile saved successfully.", "Information Message",
						JOptionPane.WARNING_MESSAGE);
				// The main list is refreshed only after the server reports success.
				checkProfileMain.eventAddUpdateRow(checkrule);
				System.out.println("Yes button clicked");
			}

		}
		// This is cleared whether or not the profile was saved.
		selectedDuration = null;
	}

	
	
}
