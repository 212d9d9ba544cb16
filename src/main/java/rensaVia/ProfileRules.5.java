package rensaVia;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pac1.Bean.CheckProfileUtils;
import pac1.Bean.GraphName.GraphNames;
import pac1.Bean.Log;

/**
 * Action listener for the check-profile rule dialog. It first dispatches on the exact runtime
 * class of the event source, then, for every event, on the action command string.
 */
public class ProfileRules implements ActionListener {
	private CheckRuleTableModel model = null;
	private JTable table = null;
	private JDialog dialog;
	private JSpinner spinnerStartTime = null;
	private JComboBox comPercentile = null;
	private JComboBox comboForGraphAttribute = null;
	private JComboBox comboOperation = null;
	private JTextField indicesField = null;
	private JTextField ruleNameTxtField = null;
	private JTextField startTimeText = null, startDateText = null,endTimeText = null, endDateText = null;
	private JTextArea conditionTextArea = null;
	private JTextField msgTextArea = null,textFieldLevel = null;
	private JComboBox groupNameCombo = null, graphNameCombo = null,comboForTestRun = null,comboForDiscontinueGraph = null;
	private JRadioButton allRadioUpper = null,specifiedRadioUpper = null,advancedRadioUpper=null;
	private JComboCheckBox selectIndices = null;
	private JCheckBox chkTestRun = null, chkDiscontinueGraph = null;
	private GraphNames graphNames = null;
	private int groupId = -1;
	/**
	 * Stays -1 until an UPDATE picks a row. It then holds the index of the first row whose column
	 * 0 is ticked.
	 */
	private int ruleNameRowIdToUpdated = -1;

	@Override
	public void actionPerformed(ActionEvent objActionEvent) {
		Log.debugLogAlways("CheckProfile", "actionPerformed", "", "",
				"method called");
		// Runs before any dispatch, so comboForTestRun must have a selected item whenever any
		// event arrives.
		Log.debugLogAlways(
				"CheckProfile",
				"actionPerformed",
				"",
				"",
				"comboForTestRun value---->"
						+ comboForTestRun.getSelectedItem().toString());

		Object source = objActionEvent.getSource();
		// Compares exact class names, so subclasses never match a branch. JComboCheckBox events
		// reach only their own branch below, never this JComboBox one.
		if (objActionEvent.getSource().getClass().toString()
				.equals("class javax.swing.JComboBox")) {
			JComboBox objComboBox = (JComboBox) objActionEvent.getSource();
			// Every JComboBox that reports here must have a name set, because a null name fails on
			// trim().
			String strName = objComboBox.getName().trim();

			System.out.println("comboName = " + strName);

			if ("groupNameCombo".equals(strName)) {
				groupNameSelected(objComboBox.getSelectedItem().toString());
				try {
					// Index 0 of both combos is a placeholder. Radios are enabled only when a real
					// group and graph are both chosen.
					if ((graphNameCombo.getSelectedIndex() > 0)
							&& (groupNameCombo.getSelectedIndex() > 0)) {
						String tempGraphName = graphNameCombo.getSelectedItem()
								.toString().trim();
						int grphID = getGraphId(tempGraphName);
						// checkVector is only logged here and does not change which controls are
						// enabled.
						boolean checkVector = isVector(groupId,
								grphID);

						Log.debugLogAlways("CheckProfile", "actionPerformed",
								"", "",
								"GroupNameCombo clicked. checkVector = "
										+ checkVector + ", tempGraphName = "
										+ tempGraphName + ", groupId = "
										+ groupId + ", grphID = " + grphID);
						allRadioUpper.setSelected(true);
						allRadioUpper.setEnabled(true);
						specifiedRadioUpper.setEnabled(true);
						advancedRadioUpper.setEnabled(true);
					} else {
						indicesField.setText("");
						indicesField.setEnabled(false);
						selectIndices.setEnabled(false);
						allRadioUpper.setEnabled(false);
						specifiedRadioUpper.setEnabled(false);
						advancedRadioUpper.setEnabled(false);
						chkTestRun.setEnabled(false);
						comboForTestRun.setEnabled(false);
					}
				} catch (Exception exception) {
					Log.errorLog("CheckProfile", "actionPerformed", "", "",
							"Exception - " + exception);
				}
			} else if ("graphNameCombo".equals(strName)) {
				try {
					if ((graphNameCombo.getSelectedIndex() > 0)
							&& (groupNameCombo.getSelectedIndex() > 0)) {
						String tempGraphName = graphNameCombo.getSelectedItem()
								.toString().trim();
						int grphID = getGraphId(tempGraphName);
						boolean checkVector = isVector(groupId,
								grphID);

						Log.debugLogAlways("CheckProfile", "actionPerformed",
								"", "", "GraphNameCombo clicked. checkVector = "
										+ checkVector);
						allRadioUpper.setSelected(true);
						allRadioUpper.setEnabled(true);
						specifiedRadioUpper.setEnabled(true);
						advancedRadioUpper.setEnabled(true);
					} else {
						indicesField.setText("");
						indicesField.setEnabled(false);
						selectIndices.setEnabled(false);
						allRadioUpper.setEnabled(false);
						specifiedRadioUpper.setEnabled(false);
						advancedRadioUpper.setEnabled(false);
						chkTestRun.setEnabled(false);
						comboForTestRun.setEnabled(false);
					}
				} catch (Exception exception) {
					Log.errorLog("CheckProfile", "actionPerformed", "", "",
							"GraphNameCombo selected. Exception - "
									+ exception);
				}
			}

			if ("comboForTestRun".equalsIgnoreCase(strName)) {
				setIndicesInCombo(true);
			}

			// Re-evaluated on every combo event. Discontinue can be ticked only when a real test
			// run is chosen and chkTestRun is both ticked and enabled.
			if (!(comboForTestRun.getSelectedItem().toString()
					.equals("Select-TestRun"))
					&& (chkTestRun.isSelected()) && (chkTestRun.isEnabled())) {
				chkDiscontinueGraph.setEnabled(true);
			} else {
				chkDiscontinueGraph.setEnabled(false);
			}

			if ("comboForTime".equals(strName)) {
				System.out.println("comboForDiscontinueGraph = "
						+ comboForDiscontinueGraph.getSelectedItem().toString());
				// "Select-Time" and "Custom" clear all four date and time fields. Any other entry
				// is treated as a preset and filled in.
				if (comboForDiscontinueGraph.getSelectedItem().toString()
						.equals("Select-Time")
						|| comboForDiscontinueGraph.getSelectedItem()
								.toString().equals("Custom")) {
					startDateText.setText(null);
					startTimeText.setText(null);
					endDateText.setText(null);
					endTimeText.setText(null);

				} else {
					System.out.println("preset value.....");
					getDateTimeForPreset();
				}
			}

		} else if (objActionEvent.getSource().getClass().toString()
				.equals("class javax.swing.JRadioButton")) {
			// Specified is matched by identity with the source. The other two branches go by
			// current selection state.
			if (source == specifiedRadioUpper) {
				selectIndices.setEnabled(true);
				indicesField.setEnabled(true);
				chkTestRun.setEnabled(true);
				chkTestRun.setSelected(false);
				chkDiscontinueGraph.setSelected(false);
				setIndicesInCombo(false);
				// Element 0 of the selectIndices model is the "Select-Indices" header checkbox.
				// Every radio change unticks it.
				JCheckBox objCheckBox = (JCheckBox) selectIndices.getModel()
						.getElementAt(0);
				objCheckBox.setSelected(false);
				selectIndices.setVisible(true);
			} else if (allRadioUpper.isSelected()) {
				indicesField.setEnabled(false);
				selectIndices.setVisible(false);
				chkTestRun.setEnabled(false);
				chkDiscontinueGraph.setSelected(false);
				removeItemFromComboCheckBox();
				JCheckBox objCheckBox = (JCheckBox) selectIndices.getModel()
						.getElementAt(0);
				objCheckBox.setSelected(false);
				indicesField.setText("");
				comboForTestRun.setEnabled(false);
			} else if (advancedRadioUpper.isSelected()) {
				selectIndices.setEnabled(false);
				chkTestRun.setEnabled(true);
				chkTestRun.setSelected(false);
				chkDiscontinueGraph.setSelected(false);
				removeItemFromComboCheckBox();
				JCheckBox objCheckBox = (JCheckBox) selectIndices.getModel()
						.getElementAt(0);
				objCheckBox.setSelected(false);
				selectIndices.setVisible(false);
				indicesField.setText("");
				indicesField.setEnabled(true);
				comboForTestRun.setEnabled(true);
			}

		}

		else if (objActionEvent.getSource().getClass().toString()
				.equals("class rensaVia.JComboCheckBox")) {
			try {
				JComboCheckBox objJComboCheckBox = (JComboCheckBox) objActionEvent
						.getSource();
				JCheckBox chk = (JCheckBox) objJComboCheckBox.getSelectedItem();
				// The branches below treat true as the item being ticked now, so its value is
				// added. False means it is being unticked, so it is removed.
				boolean unselected = !chk.isSelected();
				String selectedItemValue = chk.getText();
				if (!selectedItemValue.equals("Select-Indices")) {
					String indiceText = indicesField.getText().trim();
					ArrayList<String> indiceTextArrList = new ArrayList<String>();
					// The field holds a comma-separated list. An empty field starts an empty list
					// rather than a single "" entry.
					if (!indiceText.equals("")) {
						if (indiceText.contains(",")) {
							String arr[] = indiceText.split(",");
							for (int i = 0; i < arr.length; i++) {
								indiceTextArrList.add(arr[i]);
							}
						} else {
							indiceTextArrList.add(indiceText);
						}
					}

					if (unselected) {
						indiceTextArrList.add(selectedItemValue);
					} else {
						// remove(Object) drops only the first matching entry.
						if (indiceTextArrList.contains(selectedItemValue)) {
							indiceTextArrList.remove(selectedItemValue);
						}
					}

					// Joins with a trailing comma, then cuts it off. For example ["1","3"] becomes
					// "1,3,", then "1,3". An empty list stays "".
					String indices = "";
					for (int i = 0; i < indiceTextArrList.size(); i++) {
						indices += indiceTextArrList.get(i) + ",";
					}
					if (indices.contains(",")) {
						indices = indices.substring(0, indices.lastIndexOf(","));
					}

					indicesField.setText(indices);

					if (!unselected) {
						// The listener is detached while the field and header box are rewritten,
						// then re-attached with the SELECT_INDICES command.
						selectIndices.removeActionListener(this);
						indicesField.setText(getSelectedIndices(
								selectedItemValue, true));
						JCheckBox objCheckBox = (JCheckBox) selectIndices
								.getModel().getElementAt(0);
						objCheckBox.setSelected(false);
						selectIndices.addActionListener(this);
						selectIndices.setActionCommand("SELECT_INDICES");
					} else {
						// When every index is ticked, the header box is ticked too and the field
						// collapses to "All".
						if (isAllIndiceSelected(selectedItemValue)) {
							JCheckBox objCheckBox = (JCheckBox) selectIndices
									.getModel().getElementAt(0);
							objCheckBox.setSelected(true);
							indicesField.setText("All");
						} else {
							indicesField.setText((getSelectedIndices(
									selectedItemValue, false)));
						}
					}
				} else {
					// Toggling the header item selects or clears all indices at once.
					if (unselected) {
						indicesField.setText("All");
					} else {
						indicesField.setText("");
					}
					comboBoxHeaderCheckBoxHandler(unselected);
				}

			}

			catch (Exception exception) {
				Log.errorLog("CheckProfile", "actionPerformed", "", "",
						"Select-Indices selected. Exception - " + exception);
			}
		} else if (objActionEvent.getSource().getClass().toString()
				.equals("class javax.swing.JCheckBox")) {
			if (chkTestRun.isSelected()) {
				setTestRunInCombo();
				comboForTestRun.setEnabled(true);
			} else {
				comboForTestRun.setEnabled(false);
			}

			if (!(comboForTestRun.getSelectedItem().toString()
					.equals("Select-TestRun"))
					&& (chkTestRun.isSelected()) && (chkTestRun.isEnabled())) {
				chkDiscontinueGraph.setEnabled(true);
			} else {
				chkDiscontinueGraph.setEnabled(false);
			}

			if (chkDiscontinueGraph.isSelected()
					&& chkDiscontinueGraph.isEnabled()) {
				System.out.println("chkDiscontinueGraph is enabled and selected....");
				setTimeOnCheck();

			}
		}
		// Runs for every event, including combo and checkbox events, so getActionCommand() must
		// never be null. Unknown commands fall through with no effect.
		String strActionComnd = objActionEvent.getActionCommand();
		Log.debugLogAlways("CheckProfile", "actionPerformed", "", "",
				"command......" + strActionComnd);

		if (strActionComnd.equals("UPDATE")) {

			int count = getNumRuleSelected(table);
			String ruleName = null;
			if (count == 0) {
				JOptionPane
						.showMessageDialog(
								null,
								"No profile is selected so cannot perform this operation.",
								"Error Message", JOptionPane.ERROR_MESSAGE);
				return;
			}

			// More than one ticked row only shows a message. Nothing is updated.
			if (count > 1) {
				JOptionPane
						.showMessageDialog(null,
								"Please select only one profile to update.");

			} else {

				for (int i = 0; i < table.getRowCount(); i++) {
					// Column 0 must hold a Boolean tick and column 3 the rule name.
					boolean isSelected = (Boolean) model.getValueAt(i, 0);
					if (isSelected) {
						ruleName = (String) model.getValueAt(i, 3);
						ruleNameRowIdToUpdated = i;
						break;
					}
				}
				eventUpdateCheckRule(ruleName, false);
			}
		} else if (strActionComnd.equals("SAVE")) {

			eventSaveCheckProfile();

		} else if (strActionComnd.equals("ADDRULE")) {

			if (isValidName(ruleNameTxtField.getText().trim().toString())) {

				if (msgTextArea.getText().toString().trim().equals("")) {
					JOptionPane
							.showMessageDialog(
									null,
									"No Display name is given.Please provide some Message for the Rule.",
									"Error Message", JOptionPane.ERROR_MESSAGE);
				} else if (conditionTextArea.getText().trim().equals("")) {
					JOptionPane
							.showMessageDialog(
									null,
									"No Condition is given.Please provide one or more condition for the Rule.",
									"Error Message", JOptionPane.ERROR_MESSAGE);
				} else {
					eventAddRule();
				}
			} else {
				JOptionPane
						.showMessageDialog(
								null,
								"Please enter a valid name.Rule name cannot be blank and only AlphaNumeric and Underscore(_) are allowed.",
								"Error Message", JOptionPane.ERROR_MESSAGE);
			}
		} else if (strActionComnd.equals("CLOSE")) {
			dialog.dispose();
		}
		// This starts a new if-chain, but the command strings are distinct, so at most one branch
		// of either chain runs.
		if (strActionComnd.equals("DELETE")) {
			if (isCheckRuleSelected()) {
				int i = JOptionPane.showConfirmDialog(null,
						"Are you sure you want to delete selected rule(s)?",
						"Confirm Delete", JOptionPane.OK_CANCEL_OPTION,
						JOptionPane.INFORMATION_MESSAGE);
				// 0 is OK_OPTION. Cancel or closing the dialog deletes nothing.
				if (i == 0) {
					if (table != null) {
						eventRemoveRow(table);
					}
				}
			} else {
				JOptionPane
						.showMessageDialog(null,
								"No rule is selected so cannot perform this operation.",
								"Error Message", JOptionPane.ERROR_MESSAGE);
			}
		} else if (strActionComnd.equals("ADD")) {

			// An empty condition gets the token without a leading space, so the expression never
			// starts with a blank.
			if (conditionTextArea.getText().equals("")) {
				conditionTextArea.append("+ ");
			} else {
				conditionTextArea.append(" + ");
			}
		} else if (strActionComnd.equals("SUBTRACT")) {
			if (conditionTextArea.getText().equals("")) {
				conditionTextArea.append("- ");
			} else {
				conditionTextArea.append(" - ");
			}
		} else if (strActionComnd.equals("MULTIPLY")) {
			if (conditionTextArea.getText().equals("")) {
				conditionTextArea.append("* ");
			} else {
				conditionTextArea.append(" * ");
			}
		} else if (strActionComnd.equals("DIVIDE")) {
			if (conditionTextArea.getText().equals("")) {
				conditionTextArea.append("/ ");
			} else {
				conditionTextArea.append(" / ");
			}
		} else if (strActionComnd.equals("OPENBRACE")) {
			if (conditionTextArea.getText().equals("")) {
				conditionTextArea.append("( ");
			} else {
				conditionTextArea.append(" ( ");
			}
		} else if (strActionComnd.equals("CLOSEBRACE")) {
			if (conditionTextArea.getText().equals("")) {
				conditionTextArea.append(") ");
			} else {
				conditionTextArea.append(" ) ");
			}
		} else if (strActionComnd.equals("AVERAGE")) {
			if (conditionTextArea.getText().equals("")) {
				conditionTextArea.append("AVG ");
			} else {
				conditionTextArea.append(" AVG ");
			}
		} else if (strActionComnd.equals("SUM")) {
			if (conditionTextArea.getText().equals("")) {
				conditionTextArea.append("SUM ");
			} else {
				conditionTextArea.append(" SUM ");
			}
		} else if (strActionComnd.equals("AND")) {
			if (conditionTextArea.getText().equals("")) {
				conditionTextArea.append("&& ");
			} else {
				conditionTextArea.append(" && ");
			}
		} else if (strActionComnd.equals("OR")) {
			if (conditionTextArea.getText().equals("")) {
				conditionTextArea.append("|| ");
			} else {
				conditionTextArea.append(" || ");
			}
		} else if (strActionComnd.equals("Add_Graph")) {
			addGraphInTextArea();
		} else if (strActionComnd.equals("Add_Operation")) {
			addOperation();
		} else if (strActionComnd.equals("GRAPH_ATTRIBUTE")) {
			String selectedAttribute = comboForGraphAttribute
					.getSelectedItem().toString();
			if (selectedAttribute.equals("Moving Avg")) {
				comPercentile.setVisible(false);
				spinnerStartTime.setVisible(true);
			} else if (selectedAttribute.equals("Percentile")) {
				comPercentile.setVisible(true);
				spinnerStartTime.setVisible(false);

			} else {
				comPercentile.setVisible(false);
				spinnerStartTime.setVisible(false);
			}

		} 	else if (strActionComnd.equals("Apply_time")) {

			setTimeInCombo();
		} else if (strActionComnd.equals("comboForDisc")) {
			checkforDisc();
		}
	
	}

	private void addOperation() {
		double textFieldValue;
		Log.debugLogAlways("CheckProfile", "addOperation", "", "",
				"method called");
		try {
			if (comboOperation == null) {
				JOptionPane.showMessageDialog(null,
						"First select the operation", "ERROR",
						JOptionPane.ERROR_MESSAGE);
				return;
			} else if (textFieldLevel.getText().trim().equals("")) {
				JOptionPane.showMessageDialog(null,
						"Please enter an operation value.", "ERROR",
						JOptionPane.ERROR_MESSAGE);
				return;
			} else {
				try {

					// The value is reformatted as a double, so "5" is appended as " > 5.0".
					textFieldValue = Double.parseDouble(textFieldLevel
							.getText().trim().toString());
				} catch (Exception e) {
					JOptionPane
							.showMessageDialog(
									null,
									"Please enter valid value. Value should be numeric only.",
									"ERROR", JOptionPane.ERROR_MESSAGE);
					return;
				}
				double tempValue = 0;
				String selectedOperation = comboOperation.getSelectedItem()
						.toString().trim();
				String operation = "";
				// A label not listed here leaves operation empty and appends nothing.
				if (selectedOperation.equals("Less Than")) {
					operation = " < " + textFieldValue;
				} else if (selectedOperation.equals("Less than Equal")) {
					operation = " <= " + textFieldValue;
				} else if (selectedOperation.equals("Greater Than")) {
					operation = " > " + textFieldValue;
				} else if (selectedOperation.equals("Greater than Equal")) {
					operation = " >= " + textFieldValue;
				} else if (selectedOperation.equals("Equals")) {
					operation = " == " + textFieldValue;
				} else if (selectedOperation.equals("Not Equal")) {
					operation = " != " + textFieldValue;
				}

				// The leading space is trimmed only when the condition is still empty. For example
				// "> 5.0" versus "X > 5.0".
				if (!conditionTextArea.getText().equals("")) {
					conditionTextArea.append(operation);
				} else {
					conditionTextArea.append(operation.trim());
				}

				// Resets the operation combo and the value field, ready for the next entry.
				comboOperation.setSelectedIndex(0);
				textFieldLevel.setText("");
			}

		} catch (Exception ex) {
			Log.stackTraceLog("CheckProfile", "addOperation", "", "",
					"An Exception occured in addOperation Method", ex);
		}
	}

	/**
	 * Returns "" when decoding yields null, reports any invalid graph, or throws, so callers must
	 * treat "" as failure.
	 */
	public String getDecodedString(String encodedString) {
		try {
			Log.debugLogAlways("CheckProfile", "getDecodedString", "", "",
					"method called");
			StringBuffer invalidGraph = new StringBuffer();
			String decodedString = null;
			CheckProfileUtils chekProfileUtility = new CheckProfileUtils();
			chekProfileUtility.setDontCheckVector(true);
			System.out.println("condition = " + encodedString);
			decodedString = chekProfileUtility.getDecodeExpression(
					encodedString, invalidGraph, graphNames, "");
			System.out.println("decodedString = " + decodedString);
			if (decodedString != null && invalidGraph.toString().equals("")) {
				return decodedString;
			} else {
				return "";
			}

		} catch (Exception ex) {
			Log.stackTraceLog("CheckProfile", "getDecodedString", "", "",
					"Exception - ", ex);
		}
		return "";
	}

	/**
	 * Returns "" when encoding yields null or reports an invalid graph. Unlike decoding,
	 * exceptions are not caught here.
	 */
	public String getEncodedString(String decodedString) {
		Log.debugLogAlways("CheckProfile", "getEncodedString", "", "",
				"method called");
		StringBuffer invalidGraph = new StringBuffer();
		String encodedString = null;
		CheckProfileUtils chekProfileUtility = new CheckProfileUtils();
		chekProfileUtility.setDontCheckVector(true);
		encodedString = chekProfileUtility.getEncodeExpression(decodedString,
				invalidGraph, graphNames);
		if (encodedString != null && invalidGraph.toString().equals("")) {
			return encodedString;
		} else {
			return "";
		}
	}



	private void addGraphInTextArea() {
		String tempGraphName = null;
		String strOperator = null;
		String groupName = null;
		String msgSuggestion = null;
		String strMoveAvg = null;
		String startTime = null, strPercentile = null;
		String tempIndices = null;
		try {
			Log.debugLogAlways("CheckProfile", "addGraphInTextArea", "", "",
					"method called");
			if ((graphNameCombo.getSelectedIndex() == 0)
					|| (groupNameCombo.getSelectedIndex() == 0)) {
				JOptionPane.showMessageDialog(null,
						"First select the graph to add", "ERROR",
						JOptionPane.ERROR_MESSAGE);
				return;
			}

			tempGraphName = graphNameCombo.getSelectedItem().toString().trim();
			// Only the call is made here. Its returned id is not used.
			getGraphId(tempGraphName);

			groupName = groupNameCombo.getSelectedItem().toString().trim();
			strOperator = "";
			String strSpace = "";
			tempIndices = "";
			// The index spec becomes "All", "PATTERN" plus the field text, or the raw comma list,
			// depending on the radio.
			if (allRadioUpper.isSelected()) {
				indicesField.setText("");
				indicesField.setEnabled(false);
				chkTestRun.setEnabled(false);
				tempIndices = "All";
			} else if (advancedRadioUpper.isSelected()) {
				tempIndices = "PATTERN" + indicesField.getText().trim();
			} else {
				tempIndices = indicesField.getText().trim();
			}
			if (((specifiedRadioUpper.isSelected()) && (tempIndices.equals("")))) {
				JOptionPane.showMessageDialog(null,
						"Please select at least one indices.", "ERROR",
						JOptionPane.ERROR_MESSAGE);
				return;
			}

			// An empty spec is reachable only when no radio is selected. The graph is then written
			// without brackets, for example "{Grp}{Graph}" rather than "{Grp}{Graph}[1,3]".
			if (tempIndices.equals("")) {
				strSpace = "{" + groupName + "}{" + tempGraphName.toString()
						+ "}";
			} else {
				strSpace = "{" + groupName + "}{" + tempGraphName.toString()
						+ "}[" + tempIndices + "]";
			}

			// This check comes after strSpace is built, so a missing attribute combo aborts
			// without touching the condition.
			if (comboForGraphAttribute == null) {
				JOptionPane.showMessageDialog(null,
						"Please select atleast one attribute.", "ERROR",
						JOptionPane.ERROR_MESSAGE);
				return;
			}

			String selectedAttribute = comboForGraphAttribute
					.getSelectedItem().toString().trim();
			if (selectedAttribute.equals("Percentile")) {
				strMoveAvg = "Percentile";
				String selectedPercentile = comPercentile.getSelectedItem()
						.toString();
				// Every percentile item must contain "th". For example "95th" gives "95", yielding
				// "Percentile ( {G}{H}[All], 95 ) ".
				strPercentile = selectedPercentile.substring(0,
						selectedPercentile.indexOf("th"));
				strOperator = strMoveAvg + " ( " + strSpace + ", "
						+ strPercentile + " ) ";
			} else if (selectedAttribute.equals("Moving Avg")) {
				strMoveAvg = "MovAvg";
				startTime = spinnerStartTime.getValue().toString().trim();
				// Expects the spinner value to print like Date.toString(), "EEE MMM dd HH:mm:ss
				// zzz yyyy". Token 3 is then the time of day, such as "00:05:00", which is
				// converted to seconds.
				startTime = startTime.split(" ")[3];
				strOperator = strMoveAvg + "(" + strSpace + ", "
						+ getSecondsFromHHmmss(startTime) + " )";
			} else {
				// Attributes not mapped below pass through unchanged. "Average" becomes "Avg" and
				// "Standard Deviation" becomes "StdDev", for example "Avg ( {G}{H}[All] )".
				strMoveAvg = selectedAttribute;

				if (selectedAttribute.equals("Max")) {
					strMoveAvg = "Max";
				}
				if (selectedAttribute.equals("Min")) {
					strMoveAvg = "Min";
				}
				if (selectedAttribute.equals("Average")) {
					strMoveAvg = "Avg";
				}
				if (selectedAttribute.equals("Standard Deviation")) {
					strMoveAvg = "StdDev";
				}
				if (selectedAttribute.equals("Median")) {
					strMoveAvg = "Median";
				}
				strOperator = strMoveAvg + " ( " + strSpace + " )";
			}
			// Auto-names the rule only when the user left the name blank. An existing name is
			// never overwritten.
			if (ruleNameTxtField.getText().trim().equals("")) {
				String strRuleNM = groupName.trim();
				if (strRuleNM.contains(" ")) {
					strRuleNM = strRuleNM.replaceAll(" ", "_");
				}
				int count = 0;
				HashMap<String, Integer> mapRule = new HashMap<String,Integer>();
				for (int i = 0; i < table.getRowCount(); i++) 
				{
					// Names are compared upper-cased and split on "_RULE". For example
					// "WEB_RULE_2" gives ["WEB","_2"], so the id is 2. "WEB_RULE" gives one part
					// and records 0.
					String name = table.getValueAt(i, 3).toString().trim().toUpperCase();
					String ruleIdArr[] = name.split("_RULE");
					if(ruleIdArr.length > 1)
					{
						// Text after "_RULE" that is not "_" plus a number throws here, which
						// aborts the whole add through the outer catch.
						int ruleId = Integer.parseInt((ruleIdArr[1].substring(1)));
						if(!mapRule.containsKey(ruleIdArr[0])){
							mapRule.put(ruleIdArr[0], ruleId);
						}else{
							if(ruleId > mapRule.get(ruleIdArr[0])){
								mapRule.put(ruleIdArr[0],ruleId);
							}
						}
					}else{
						mapRule.put(ruleIdArr[0], 0);
					}
				}
				// With rows "Web_Rule" then "Web_Rule_2", group "Web" gets "Web_Rule_3". A group
				// with no prior rule gets "Web_Rule".
				if(mapRule.containsKey(strRuleNM.toUpperCase())){
					count = mapRule.get(strRuleNM.toUpperCase())+1;
					strRuleNM = strRuleNM + "_Rule" + "_" + count;
				}else{
					strRuleNM = strRuleNM + "_Rule";
				}
				ruleNameTxtField.setText(strRuleNM);
			}
			// The condition is appended only after every check above has passed, so an aborted add
			// leaves it unchanged.
			conditionTextArea.append(strOperator);
			graphNameCombo.setSelectedIndex(0);
			groupNameCombo.setSelectedIndex(0);
			// The group and graph combos return to their placeholders, and the attribute combo
			// returns to index 2.
			comboForGraphAttribute.setSelectedIndex(2);

			comboForTestRun.setEnabled(false);
			if (msgTextArea != null) {
				// A message is suggested only when the field is empty, so text the user has typed
				// is kept.
				if (msgTextArea.getText().trim().equals("")) {
					msgSuggestion = getMessageSuggestion(strMoveAvg,
							tempGraphName, tempIndices);
					msgTextArea.setText(msgSuggestion);
				}
			}
			removeItemFromComboCheckBox();
			indicesField.setText("");
			JCheckBox objCheckBox = (JCheckBox) selectIndices.getModel()
					.getElementAt(0);
			objCheckBox.setSelected(false);
		} catch (Exception ex) {Log.errorLog("CheckProfile", "addGraphInTextArea", "", "", "Exception while adding graphs to text area - "+ex);
		}
	}

}
