package rensaVia;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import pac1.Bean.Log;
import pac1.Bean.NSColor;
import pac1.Bean.TestRunDataType;

/**
 * Builds the check-rule editing panels and serves as the single ActionListener for their buttons,
 * combos, radios and checkboxes. Buttons are told apart by their action command strings ("UPDATE",
 * "DELETE", "SAVE", "CLOSE", "ADDRULE", "Add_Graph", "GRAPH_ATTRIBUTE", "SELECT_INDICES"). Combos
 * without an explicit command report "comboBoxChanged". Radios and checkboxes without one report
 * their label text.
 */
public class ProfileRules implements ActionListener {
	private JSpinner spinnerStartTime = null;
	private JComboBox comPercentile = null;
	private JComboBox comboForGraphAttribute = null;
	private JComboBox expectedResultComboBox = null;
	private JTextField indicesField = null;
	private JTextField ruleNameTxtField = null;
	private JTextArea conditionTextArea = null;
	private JTextField msgTextArea = null;
	private JComboBox groupNameCombo = null;
	private JComboBox graphNameCombo = null;
	private JComboBox comboForTestRun = null;
	private JRadioButton allRadioUpper = null;
	private JRadioButton specifiedRadioUpper = null;
	private JRadioButton advancedRadioUpper = null;
	private JComboCheckBox selectIndices = null;
	private JCheckBox chkTestRun = null;
	private JCheckBox chkDiscontinueGraph = null;
	private JLabel hyperlink = null;
	private JButton ruleButton = null;
	private String percentileAttributes = "";
	private String selectedDuration = null;
	/**
	 * create lower button panel with update, delete, save and close buttons
	 */
	private JPanel createLowerButtonPanel() {
		Log.debugLogAlways("CheckProfile","createLowerButtonPanel","","", "method called");
		JPanel jpanel = new JPanel();
		jpanel.setBackground(NSColor.leftPanelcolor());
		jpanel.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(2, 10, 2, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.ipady = 3;
		gridBagConstraints.ipadx = 5;
		JButton updButton = new JButton("Update");
		updButton.addActionListener(this);
		updButton.setActionCommand("UPDATE");
		updButton.setFont(NSColor.editorFont());
		updButton.setBackground(NSColor.buttonBgColor());
		updButton.setForeground(NSColor.buttonFgColor());
		updButton.setToolTipText("View or Update Check Rule");
		jpanel.add(updButton, gridBagConstraints);
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridx = 1;
		JButton deleteBtn = new JButton("Delete");
		deleteBtn.setFont(NSColor.labelText());
		deleteBtn.addActionListener(this);
		deleteBtn.setActionCommand("DELETE");
		deleteBtn.setFont(NSColor.editorFont());
		deleteBtn.setBackground(NSColor.buttonBgColor());
		deleteBtn.setForeground(NSColor.buttonFgColor());
		deleteBtn.setToolTipText("Delete check rule");
		jpanel.add(deleteBtn, gridBagConstraints);
		gridBagConstraints.gridy = 0;
		// Column 2 is left unused. An empty GridBagLayout column has zero width, so Save sits
		// directly after Delete.
		gridBagConstraints.gridx = 3;
		JButton saveButton = new JButton("Save");
		saveButton.addActionListener(this);
		saveButton.setActionCommand("SAVE");
		saveButton.setFont(NSColor.editorFont());
		saveButton.setBackground(NSColor.buttonBgColor());
		saveButton.setForeground(NSColor.buttonFgColor());
		saveButton.setToolTipText("save check Rule");
		jpanel.add(saveButton, gridBagConstraints);
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridx = 4;
		JButton closeButton = new JButton("Close");
		closeButton.addActionListener(this);
		closeButton.setActionCommand("CLOSE");
		closeButton.setFont(NSColor.editorFont());
		closeButton.setBackground(NSColor.buttonBgColor());
		closeButton.setForeground(NSColor.buttonFgColor());
		closeButton.setToolTipText("Close Window");
		jpanel.add(closeButton, gridBagConstraints);

		return jpanel;
	}

	/**
	 * this method create rule name, its result and message area panel
	 */
	private JPanel createCheckRuleNameAndMsgPanel() {
		Log.debugLogAlways("CheckProfile","createCheckRuleNameAndMsgPanel","","", "method called");
		JPanel jpanel = new JPanel();
		jpanel.setBackground(NSColor.leftPanelcolor());
		jpanel.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(3, 20, 5, 0);
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.ipady = 1;
		gridBagConstraints.weightx = 0.01;
		JLabel labelName = new JLabel("Rule Name");
		labelName.setFont(NSColor.editorFont());
		jpanel.add(labelName, gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.weightx = 0.07;
		gridBagConstraints.insets = new Insets(3, 5, 5, 0);
		ruleNameTxtField = new JTextField(10);
		valProfileName(ruleNameTxtField);
		ruleNameTxtField.setFont(NSColor.editorFont());
		ruleNameTxtField.setToolTipText("Check Rule Name");
		jpanel.add(ruleNameTxtField, gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.weightx = 0.01;
		gridBagConstraints.insets = new Insets(3, 20, 5, 0);
		JLabel multilabelName = new JLabel("Rule Success Criteria");
		multilabelName.setFont(NSColor.editorFont());
		jpanel.add(multilabelName, gridBagConstraints);
		gridBagConstraints.gridx = 3;
		gridBagConstraints.weightx = 0.01;
		// The constraints object is reused for every add. GridBagLayout copies it on each add, so
		// later changes do not affect earlier components. Any field not reset here, like ipadx,
		// carries over to the next component, which is why it is set back to 0 below.
		gridBagConstraints.ipadx = 2;
		gridBagConstraints.insets = new Insets(3, 5, 5, 0);
		expectedResultComboBox = new JComboBox(new String[]{"Pass", "Fail"});
		expectedResultComboBox.setFont(NSColor.editorFont());
		expectedResultComboBox.setToolTipText("Check Rule Success criteria");
		jpanel.add(expectedResultComboBox, gridBagConstraints);
		gridBagConstraints.gridx = 4;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.weightx = 0.01;
		gridBagConstraints.insets = new Insets(3, 20, 5, 0);
		JLabel labelDisplayName = new JLabel("Display Name");
		labelDisplayName.setFont(NSColor.editorFont());
		jpanel.add(labelDisplayName, gridBagConstraints);
		gridBagConstraints.gridx = 5;
		// The weights in this row sum to 1.0 (0.01+0.07+0.01+0.01+0.01+0.79+0.1). The display-name
		// field takes 79% of any extra width.
		gridBagConstraints.weightx = 0.79;
		gridBagConstraints.insets = new Insets(3, 5, 5, 20);

		msgTextArea = new JTextField(5);
		msgTextArea.setFont(NSColor.editorFont());
		msgTextArea.setToolTipText("message");
		jpanel.add(msgTextArea, gridBagConstraints);
		gridBagConstraints.gridx = 6;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.ipady = 1;
		gridBagConstraints.insets = new Insets(3, 20, 5, 10);
		// NONE keeps the Add Rule button at its natural size instead of stretching it to the cell.
		gridBagConstraints.fill = GridBagConstraints.NONE;
		ruleButton = new JButton("Add Rule");
		ruleButton.addActionListener(this);
		ruleButton.setActionCommand("ADDRULE");
		ruleButton.setFont(NSColor.editorFont());
		ruleButton.setBackground(NSColor.buttonBgColor());
		ruleButton.setForeground(NSColor.buttonFgColor());
		ruleButton.setToolTipText("Add Rule");
		jpanel.add(ruleButton, gridBagConstraints);
		return jpanel;
	}
	/**
	 * create conditional panel with Group and Graph Name, attribute, operation,
	 * condition, check rule name and message
	 */
	private JPanel createCenterConditionalPanel() {
		Log.debugLogAlways("CheckProfile","createCenterConditionalPanel","","", "method called");
		JPanel jpanel = new JPanel();
		jpanel.setBackground(NSColor.leftPanelcolor());
		jpanel.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1;
		// Row weights sum to 1.0 (0.3+0.1+0.1+0.4+0.1), so the condition row gets 40% of any extra
		// height. Column 0 is empty and takes no width.
		gridBagConstraints.weighty = 0.3;
		/** includes group name and graph name*/
		jpanel.add(createGraphPanelInConditionalPanel(), gridBagConstraints);
		gridBagConstraints.gridy = 1;
		gridBagConstraints.weighty = 0.1;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		/**include attribute and check box*/
		jpanel.add(createSubGraphPanel(), gridBagConstraints);
		gridBagConstraints.gridy = 2;
		gridBagConstraints.weighty = 0.1;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		/**include operation*/
		jpanel.add(createOperationGraphPanel(), gridBagConstraints);
		gridBagConstraints.gridy = 3;
		gridBagConstraints.weighty = 0.4;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		/**include condition*/
		jpanel.add(createMiddleConditionPanel(), gridBagConstraints);
		gridBagConstraints.gridy = 4;
		gridBagConstraints.weighty = 0.1;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		/** rule name*/
		jpanel.add(createCheckRuleNameAndMsgPanel(), gridBagConstraints);
		return jpanel;
	}
	/**
	 * create common panel for condition and arithmetic operators
	 */
	private JPanel createMiddleConditionPanel() {
		Log.debugLogAlways("CheckProfile","createMiddleConditionPanel","","", "method called");
		JPanel jpanel = new JPanel();
		jpanel.setBackground(NSColor.leftPanelcolor());
		jpanel.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Label, text area and operator panel share the full height. The text area takes 89% of
		// any extra width.
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		gridBagConstraints.weightx = 0.01;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		JLabel textLbel = new JLabel("Condition");
		textLbel.setFont(NSColor.editorFont());
		jpanel.add(textLbel, gridBagConstraints);
		conditionTextArea = new JTextArea();
		// Line wrapping means the scroll pane only ever scrolls vertically.
		conditionTextArea.setLineWrap(true);
		JScrollPane conditionJspane = new JScrollPane(conditionTextArea);
		gridBagConstraints.insets = new Insets(0, 20, 0, 15);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.weightx = 0.89;
		jpanel.add(conditionJspane, gridBagConstraints);
		JPanel arithmeticsPanel = createArithmeticPanel();
		gridBagConstraints.insets = new Insets(0, 5, 0, 20);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.weightx = 0.1;
		jpanel.add(arithmeticsPanel, gridBagConstraints);
		return jpanel;
	}
	/**
	 * This method create the fix panel with group name and graph name of condition
	 */
	private JPanel createGraphPanelInConditionalPanel() {
		Log.debugLogAlways("CheckProfile","createGraphPanelInConditionalPanel","","", "method called");
		JPanel jPanel = new JPanel();
		jPanel.setLayout(new GridBagLayout());
		jPanel.setBackground(NSColor.leftPanelcolor());
		JLabel lblSelectGroupName = new JLabel("Group Name");
		lblSelectGroupName.setFont(NSColor.editorFont());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 15, 0, 0);
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.ipady = 1;
		gridBagConstraints.weightx = 0.0;
		jPanel.add(lblSelectGroupName, gridBagConstraints);

		/** combo box for group name*/
		groupNameCombo = new JComboBox();
		groupNameCombo.setFont(NSColor.editorFont());
		groupNameCombo.setName("groupNameCombo");
		// The placeholder sits at index 0. Real group names are added after it.
		groupNameCombo.addItem("--Select Group Name--");
		groupNameCombo.addActionListener(this);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.weightx = 0.35;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		jPanel.add(groupNameCombo, gridBagConstraints);

		JLabel lblSelectGraphName = new JLabel("Graph Name");
		lblSelectGraphName.setFont(NSColor.editorFont());
		gridBagConstraints.gridx = 2;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.insets = new Insets(5, 15, 0, 5);

		jPanel.add(lblSelectGraphName, gridBagConstraints);
		/** combo box for graph name*/
		graphNameCombo = new JComboBox();
		graphNameCombo.setFont(NSColor.editorFont());
		graphNameCombo.setName("graphNameCombo");
		graphNameCombo.addItem("--Select Graph Name --");
		graphNameCombo.addActionListener(this);
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		gridBagConstraints.gridx = 3;
		gridBagConstraints.weightx = 0.4;
		jPanel.add(graphNameCombo, gridBagConstraints);
		gridBagConstraints.insets = new Insets(5, 45, 0, 0);
		gridBagConstraints.gridx = 4;
		gridBagConstraints.weightx = 0.25;
		// This blank label's 0.25 weight completes the row total of 1.0 (0.35+0.4+0.25). It takes
		// the leftover width so the combos do not stretch to the right edge.
		JLabel l = new JLabel(" ");
		jPanel.add(l, gridBagConstraints);

		return jPanel;
	}

	/**
	 * This method create the fix panel to create sub part of condition
	 */
	private JPanel createSubGraphPanel() {
		Log.debugLogAlways("CheckProfile","createSubGraphPanel","","", "method called");
		JPanel jPanel = new JPanel();
		jPanel.setLayout(new GridBagLayout());
		jPanel.setBackground(NSColor.leftPanelcolor());
		GridBagConstraints rightBagConstraints = new GridBagConstraints();

		JLabel graphratteribute = new JLabel("Attribute");
		graphratteribute.setFont(NSColor.editorFont());
		rightBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		rightBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		rightBagConstraints.gridy = 1;
		rightBagConstraints.gridx = 0;
		rightBagConstraints.weightx = 0.0;
		rightBagConstraints.insets = new Insets(5, 20, 0, 0);
		jPanel.add(graphratteribute, rightBagConstraints);
		comboForGraphAttribute = new JComboBox(new String[]{"Max", "Min", "Average", "Moving Avg", "Percentile", "Standard Deviation", "Median"});
		comboForGraphAttribute.setName("GraphAtribute");
		// Index 2 is "Average", the attribute shown by default.
		comboForGraphAttribute.setSelectedIndex(2);
		comboForGraphAttribute.addActionListener(this);
		comboForGraphAttribute.setActionCommand("GRAPH_ATTRIBUTE");
		comboForGraphAttribute.setFont(NSColor.editorFont());
		comboForGraphAttribute.setPreferredSize(new Dimension(120, 25));
		rightBagConstraints.gridx = 1;
		rightBagConstraints.weightx = 0.2;
		rightBagConstraints.insets = new Insets(5, 5, 0, 0);
		jPanel.add(comboForGraphAttribute, rightBagConstraints);

		String[] str = null;

		// The default list is used when percentileAttributes is empty or "NA". Otherwise each
		// comma-separated value gets "th" appended, so "50,75" gives "50th" and "75th". Values are
		// not trimmed, so " 75" gives " 75th". An empty entry between commas gives a bare "th".
		// The field must be set before this method runs, because the combo is built only once.
		if (percentileAttributes.equals("") || percentileAttributes.equals("NA")) {
			str = new String[]{"50th", "80th", "90th", "95th", "99th"};
		} else {
			String strarr[] = percentileAttributes.split(",");
			str = new String[strarr.length];
			for (int i = 0; i < strarr.length; i++) {
				str[i] = strarr[i] + "th";
			}
		}
		// The percentile combo starts hidden.
		comPercentile = new JComboBox(str);
		comPercentile.setFont(NSColor.editorFont());
		comPercentile.setVisible(false);
		comPercentile.setName("Percentile");
		comPercentile.setPreferredSize(new Dimension(80, 25));
		// comPercentile and spinnerStartTime share grid cell 2. Both start hidden, and whichever
		// one is made visible takes that cell.
		rightBagConstraints.gridx = 2;
		rightBagConstraints.weightx = 0.05;
		rightBagConstraints.insets = new Insets(5, 5, 0, 5);
		jPanel.add(comPercentile, rightBagConstraints);

		// Spinner for Time 
		Date initDate = new Date(2009, 0, 0, 0, 0);//just some dummy date, only time is necessary
		// Null start and end give an unbounded model. HOUR_OF_DAY is the default step for the
		// arrows: 00:00:00 goes to 01:00:00 and past 23:00:00 rolls into the next day.
		SpinnerDateModel dateModel = new SpinnerDateModel(initDate, null, null, Calendar.HOUR_OF_DAY);
		spinnerStartTime = new JSpinner(dateModel);
		JSpinner.DateEditor de = new JSpinner.DateEditor(spinnerStartTime, "HH:mm:ss");
		spinnerStartTime.setEditor(de);
		spinnerStartTime.setName("StartTime");
		spinnerStartTime.setVisible(false);
		spinnerStartTime.setPreferredSize(new Dimension(100, 25));
		rightBagConstraints.gridx = 2;
		rightBagConstraints.weightx = 0.1;
		rightBagConstraints.insets = new Insets(5, 0, 0, 0);
		jPanel.add(spinnerStartTime, rightBagConstraints);

		allRadioUpper = new JRadioButton("All");
		allRadioUpper.setFont(NSColor.editorFont());
		allRadioUpper.setBackground(NSColor.leftPanelcolor());
		allRadioUpper.setSelected(false);
		allRadioUpper.setEnabled(false);
		allRadioUpper.addActionListener(this);
		rightBagConstraints.gridx = 3;
		rightBagConstraints.weightx = 0.0;
		rightBagConstraints.insets = new Insets(5, 5, 0, 0);
		jPanel.add(allRadioUpper, rightBagConstraints);

		specifiedRadioUpper = new JRadioButton("Specified");
		specifiedRadioUpper.setFont(NSColor.editorFont());
		specifiedRadioUpper.setBackground(NSColor.leftPanelcolor());
		specifiedRadioUpper.setSelected(false);
		specifiedRadioUpper.setEnabled(false);
		specifiedRadioUpper.addActionListener(this);
		rightBagConstraints.gridx = 4;
		rightBagConstraints.weightx = 0.0;
		rightBagConstraints.insets = new Insets(5, 5, 0, 0);
		jPanel.add(specifiedRadioUpper, rightBagConstraints);

		advancedRadioUpper = new JRadioButton("Pattern");
		advancedRadioUpper.setFont(NSColor.editorFont());
		advancedRadioUpper.setBackground(NSColor.leftPanelcolor());
		advancedRadioUpper.setSelected(false);
		advancedRadioUpper.setEnabled(false);
		advancedRadioUpper.addActionListener(this);
		rightBagConstraints.gridx = 5;
		rightBagConstraints.weightx = 0.0;
		rightBagConstraints.insets = new Insets(5, 5, 0, 0);
		jPanel.add(advancedRadioUpper, rightBagConstraints);

		// The group makes All, Specified and Pattern mutually exclusive. None starts selected, and
		// all three start disabled.
		ButtonGroup group = new ButtonGroup();
		group.add(allRadioUpper);
		group.add(specifiedRadioUpper);
		group.add(advancedRadioUpper);

		chkTestRun = new JCheckBox("From TestRun");
		chkTestRun.setFont(NSColor.editorFont());
		chkTestRun.setBackground(NSColor.leftPanelcolor());
		chkTestRun.setSelected(false);
		chkTestRun.setEnabled(false);
		chkTestRun.addActionListener(this);
		rightBagConstraints.gridx = 6;
		rightBagConstraints.weightx = 0.0;
		rightBagConstraints.insets = new Insets(5, 0, 0, 0);
		// The checkbox and the test-run combo are always created, even when they are not added to
		// the panel. The hover and click handlers below read them unconditionally, so they must
		// stay non-null. In continuous mode, columns 6 and 7 stay empty and take no width.
		if(!TestRunDataType.isNDE_Continuous_Mode())jPanel.add(chkTestRun, rightBagConstraints);

		comboForTestRun = new JComboBox();
		comboForTestRun.setEnabled(false);
		comboForTestRun.setName("comboForTestRun");
		comboForTestRun.addItem("Select-TestRun");
		comboForTestRun.addActionListener(this);
		// Preferred, maximum and minimum are all 150x25, so the combo's width does not follow the
		// length of test-run names.
		comboForTestRun.setPreferredSize(new Dimension(150, 25));
		comboForTestRun.setMaximumSize(new Dimension(150, 25));
		comboForTestRun.setMinimumSize(new Dimension(150, 25));
		rightBagConstraints.gridx = 7;
		rightBagConstraints.insets = new Insets(5, 0, 0, 0);
		if(!TestRunDataType.isNDE_Continuous_Mode())jPanel.add(comboForTestRun, rightBagConstraints);

		indicesField = new JTextField();
		indicesField.setToolTipText("<html>Enter vector name or select from the list by click on 'Select Indices'.<br>It must startwith Alpha or Numeric.<br>Make sure th1re2is no spaces between vector names. <br>Allowed characters are alpha, numeric and  special characters (. _ - , : @ )</html>");
		indicesField.setEnabled(false);
		rightBagConstraints.gridx = 8;
		rightBagConstraints.weightx = 0.4;
		rightBagConstraints.insets = new Insets(8, 2, 0, 0);
		jPanel.add(indicesField, rightBagConstraints);

		// The list starts with a single placeholder checkbox and is hidden at first.
		selectIndices = new JComboCheckBox(new JCheckBox[]{new JCheckBox("Select-Indices")});
		selectIndices.setVisible(false);
		selectIndices.addActionListener(this);
		selectIndices.setActionCommand("SELECT_INDICES");
		selectIndices.setToolTipText("Select Indices (Vector Name) from the list.");

		selectIndices.setPreferredSize(new Dimension(150, 25));
		selectIndices.setMaximumSize(new Dimension(150, 25));
		selectIndices.setMinimumSize(new Dimension(150, 25));
		// Under Swing's combo box UI, this property keeps arrow-key moves in the popup from
		// selecting each item as they pass over it.
		selectIndices.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
		rightBagConstraints.gridx = 9;
		rightBagConstraints.insets = new Insets(5, 2, 0, 0);
		jPanel.add(selectIndices, rightBagConstraints);

		JButton addCRButton = new JButton();
		addCRButton.setText(" Add Graph ");

		addCRButton.setBorder(BorderFactory.createRaisedBevelBorder());
		addCRButton.addActionListener(this);
		addCRButton.setActionCommand("Add_Graph");
		addCRButton.setFont(NSColor.editorFont());
		addCRButton.setBackground(NSColor.buttonBgColor());
		addCRButton.setForeground(NSColor.buttonFgColor());
		rightBagConstraints.insets = new Insets(7, 5, 0, 0);
		rightBagConstraints.gridx = 10;
		rightBagConstraints.weightx = 0.0;
		// ipady is never reset, so the discontinue checkbox and the hyperlink label added after
		// this also get 4 pixels of extra height.
		rightBagConstraints.ipady = 4;
		jPanel.add(addCRButton, rightBagConstraints);

		chkDiscontinueGraph = new JCheckBox("");
		chkDiscontinueGraph.setBackground(NSColor.leftPanelcolor());
		chkDiscontinueGraph.setSelected(false);
		chkDiscontinueGraph.setEnabled(false);
		chkDiscontinueGraph.addActionListener(this);
		rightBagConstraints.gridx = 11;
		rightBagConstraints.weightx = 0.0;
		rightBagConstraints.insets = new Insets(5, 0, 0, 0);
		jPanel.add(chkDiscontinueGraph, rightBagConstraints);

		hyperlink = new JLabel("Include Discontinued Metrices");
		hyperlink.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		hyperlink.setForeground(Color.BLACK);
		hyperlink.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// The link does nothing unless the discontinue checkbox is both checked and
				// enabled.
				if (chkDiscontinueGraph.isSelected() && chkDiscontinueGraph.isEnabled()) {
					String testRun = comboForTestRun.getSelectedItem().toString();
					// "Select-TestRun" must match the placeholder added to comboForTestRun;
					// otherwise the placeholder is treated as a real run.
					if (!testRun.equals("Select-TestRun") && chkTestRun.isSelected() && chkTestRun.isEnabled()) {
						System.out.println("selectedDuration = " + selectedDuration);
						openPanel();
					} else {
						// A null parent centres the dialog on the screen rather than over this
						// window.
						JOptionPane.showMessageDialog(null, "Please select testrun number.");
					}
				}
			}

			@Override
			public void mouseEntered(MouseEvent e) {
				// These conditions mirror mouseClicked. The label turns blue only when a click
				// would actually open the panel, so keep both checks in sync.
				if (chkDiscontinueGraph.isSelected() && chkDiscontinueGraph.isEnabled() ) {
					String testRun = comboForTestRun.getSelectedItem().toString();
					if (!testRun.equals("Select-TestRun") && chkTestRun.isSelected() && chkTestRun.isEnabled() ) {
						hyperlink.setForeground(Color.BLUE.darker());}
						else {
							hyperlink.setForeground(Color.BLACK);

						}
					}
				}
				@Override
				public void mouseExited(MouseEvent e) {
					// Leaving the label always restores black, whatever colour mouseEntered chose.
					hyperlink.setForeground(Color.BLACK);
				}
			});

			rightBagConstraints.insets = new Insets(7, 7, 0, 0);
			rightBagConstraints.gridx = 12;

			jPanel.add(hyperlink, rightBagConstraints);

			return jPanel;
		}

	}
