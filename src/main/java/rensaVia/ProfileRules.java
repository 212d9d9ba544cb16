package rensaVia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import pac1.Bean.CheckProfileDTO;
import pac1.Bean.GraphName.GraphNames;
import pac1.Bean.Log;
import pac1.Bean.NSColor;
import pac1.Bean.TestRunDataType;

/*
 * Dialog for creating and editing the rules of a check profile.
 */
public class ProfileRules implements ActionListener
{
	/**
	 * Tag passed to every Log call in this class. It differs from the Java class name.
	 */
	public static final  String className = "CheckProfile";
	private JDialog dialog; 
	private  JOptionPane optionPane;
	private String projectAndSubProjectName = null;
	public URL urlCodeBase = null;
	public TestRunDataType testRunDataType = null;
	/**
	 * Static, like host, port, userName and protocol below, so each constructor call overwrites
	 * the value seen by every ProfileRules instance; the most recently built dialog wins.
	 */
	public static String topologyName = "";
	private String percentileAttributes = "";
	public static String host = null;
	public static int port = 0;
	public static String userName = "";
	public static String protocol = "";
	private CheckRuleTableModel model = null;
	private JTable table = null;
	/**
	 * Same as columnName2 plus two trailing baseline columns, matching the Prod and Stress
	 * baseline fields that appear only in report mode "1".
	 */
	private String[] columnName1 = {"", "RuleID", "Active", "Name", "Condition(s)", "Result", "Last Update History",
			"Display Name", "Prod (Baseline)", "Stress (Baseline)"};
	private String[] columnName2 = {"", "RuleID", "Active", "Name", "Condition(s)", "Result", "Last Update History",
			"Display Name"};
	private JDialog dialogForDisc;
	private JOptionPane discontinuePane;
	private JSpinner spinnerStartTime = null;
	private JComboBox comPercentile = null;
	private JComboBox comboForGraphAttribute = null;
	private JComboBox comboOperation = null;
	private JComboBox expectedResultComboBox = null;
	private JTextField indicesField = null;
	private JTextField profileNameTxtfield = null;
	private JTextField profileDescTextArea = null;
	private JTextField ruleNameTxtField = null;
	private JTextField startTimeText = null;
	private JTextField startDateText = null;
	private JTextField endTimeText = null;
	private JTextField endDateText = null;
	private JTextArea conditionTextArea = null;
	private JTextField msgTextArea = null;
	private JTextField textFieldLevel = null;
	private JTextField textFieldProd = null;
	private JTextField textFieldStress = null;
	private JComboBox groupNameCombo = null;
	private JComboBox graphNameCombo = null;
	private JComboBox comboForTestRun = null;
	private JComboBox comboForDiscontinueGraph = null;
	private JRadioButton allRadioUpper = null;
	private JRadioButton specifiedRadioUpper = null;
	private JRadioButton advancedRadioUpper = null;
	private JComboCheckBox selectIndices = null;
	private JCheckBox chkTestRun = null;
	private JCheckBox chkDiscontinueGraph = null;
	private JLabel hyperlink = null;
	private SpinnerModel model1 = null;
	private SpinnerModel model2 = null;
	private JSpinner spinnerStart = null;
	private JSpinner spinnerEnd = null;
	private JLabel startDateLabel = null;
	private JLabel startTimeLabel = null;
	private JLabel endDateLabel = null;
	private JLabel endTimeLabel = null;
	private JLabel presetLabel = null;
	private TreeMap<Integer, String> hMap = new TreeMap<>();
	private HashMap<Integer, GraphNames> hMapTestRun = new HashMap<>();
	private GraphNames graphNames = null;
	private JButton addButton = null;
	private JButton subButton = null;
	private JButton multButton = null;
	private JButton divButton = null;
	private JButton openBraces = null;
	private JButton closeBraces = null;
	private JButton avgButton = null;
	private JButton sumButton = null;
	private JButton orButton = null;
	private JButton andButton = null;
	private JButton ruleButton = null;
	private CheckProfileDTO profileDto = null;
	private CheckProfileMain checkProfileMain = null;
	/**
	 * Starts at -1, which no valid id would be.
	 */
	private int groupId = -1;
	public ArrayList<String> displayName = new ArrayList<>();

	/**
	 * A tri-state value for a header check box, with INDETERMINATE as the third state beside
	 * SELECTED and DESELECTED.
	 */
	private enum headerCheckBoxStatus {
		SELECTED,
		DESELECTED,
		INDETERMINATE
	}

	private String oldValue = "";
	private String ruleNameToUpdate = null;
	private boolean isUpdateRuleMode = false;
	private boolean TestRunMode = false;
	/**
	 * Starts at -1, which is not a valid row index.
	 */
	private int ruleNameRowIdToUpdated = -1;
	/**
	 * Defaults to "0". Only the value "1" adds the baseline fields to the operation panel.
	 */
	private String reportMode = "0";
	private String productType = "NS";
	private String selectedDuration = null;
	private String endDateForDisc = null;
	private String endTimeForDisc = null;
	private String startTimeForDisc = null;
	private String startDateForDisc = null;

	/**
	 * graphNames may be null. In that case hMapTestRun stays empty and this.graphNames stays null.
	 * A null profileDto means a new profile: the name field starts blank and editable, and the
	 * description starts blank.
	 */
	public ProfileRules(CheckProfileMain checkProfileMain,CheckProfileDTO profileDto,GraphNames graphNames,String projectAndSubProjectName,String percentileAttributes,String topologyName,String reportMode, String productType, String host, int port, String userName, String protocol)
	{
		this.profileDto = profileDto;
		ProfileRules.topologyName = topologyName;
		this.reportMode = reportMode;
		this.productType = productType;
		ProfileRules.host = host;
		ProfileRules.port = port;
		ProfileRules.userName = userName;
		ProfileRules.protocol = protocol;
		if (graphNames != null) {
			// hMapTestRun is keyed by test run number and is seeded with the graph names passed
			// in.
			int testRun = graphNames.getTestRun();
			hMapTestRun.put(testRun, graphNames);
			this.graphNames = graphNames;
		}
		this.checkProfileMain = checkProfileMain;
		this.projectAndSubProjectName = projectAndSubProjectName;
		this.percentileAttributes = percentileAttributes;
		optionPane = new JOptionPane();
		optionPane.setLayout(new GridBagLayout());
		optionPane.setBackground(NSColor.leftPanelcolor());
		// Clears the default message and buttons of the option pane, so it holds only the panels
		// added later by showScheduleScreen.
		optionPane.removeAll();
		// checkProfileMain must be non-null, since its frame title becomes the dialog title. The
		// dialog is created empty, and its contents are added on the event dispatch thread.
		dialog = optionPane.createDialog(null, checkProfileMain.mainFrame.getTitle());
		dialog.setResizable(true);
		dialog.setBackground(NSColor.leftPanelcolor());
		dialog.addWindowListener(new WindowAdapter() 
		{
			@Override
			public void windowClosing(WindowEvent e){
				// Closing from the title bar disposes the dialog, which releases its native window
				// resources.
				dialog.dispose();
			}
		});
		// Only the scheduling is guarded here. An exception thrown inside the queued Runnable
		// happens later on the event dispatch thread and is not caught by this block.
		try
		{
			// Building and showing the screen are deferred to the event dispatch thread, so the
			// constructor returns before the dialog appears. The group combo is filled only after
			// showScheduleScreen has built the screen.
			SwingUtilities.invokeLater(new Runnable() 
			{
				@Override
				public void run() 
				{
					showScheduleScreen();
					setGroupNameInTheCombo();
					// A dialog from JOptionPane.createDialog is modal, so this call blocks inside
					// the Runnable until the dialog is closed.
					dialog.setVisible(true);
				}
			});

			// The flag is set right away, while the screen build above is only queued. When the
			// constructor runs on the event dispatch thread, the queued build therefore already
			// sees TestRunMode set.
			if(TestRunDataType.isNDE_Continuous_Mode())
			{
				TestRunMode = true;
			}
		}
		catch (Exception ex)
		{
			Log.stackTraceLog(className,"CheckProfile", "", "", "Exception in CheckProfile constructor - ", ex);
		}
	}
	/**
	 * The header row gets weighty 0.01 and the tabbed pane 0.99, so almost all extra height goes
	 * to the tab. Exceptions are logged and swallowed, and the dialog is still shown even if the
	 * build stopped partway.
	 */
	private void showScheduleScreen()
	{
		try
		{
			Log.debugLogAlways(className,"showScheduleScreen", "", "", "method called");
			GridBagConstraints gbConstraints = new GridBagConstraints();
			gbConstraints.insets = new Insets(0, 0, 0, 0);
			gbConstraints.gridx = 0;
			gbConstraints.gridy = 0;
			gbConstraints.weightx = 1.0;
			gbConstraints.weighty = 0.01;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			gbConstraints.fill = GridBagConstraints.BOTH;
			optionPane.add(createProfileDetailsScreen(), gbConstraints);
			gbConstraints.gridy = 1;
			gbConstraints.weighty = 0.99;
			optionPane.setBackground(NSColor.leftPanelcolor());
			optionPane.add(createTabbedPaneScreen(), gbConstraints);
			setScreenSize(85,95);
		}
		catch (Exception ex)
		{
			Log.stackTraceLog(className,"showScheduleScreen", "", "", "Exception - ", ex);
		}
	}
	
	private JTabbedPane createTabbedPaneScreen()
	{
		Log.debugLogAlways(className,"createTabbedPaneScreen", "", "", "method called");
		JTabbedPane tab=new JTabbedPane();
		tab.setFont(NSColor.largeFont());
		tab.setOpaque(true);
		tab.setBackground(NSColor.leftPanelcolor());
		tab.addTab("Check Rule",createCheckRuleConditionPanel());
		return tab;
	}
	
	/**
	 * One row: name label, name field, description label, description field. The weightx values
	 * 0.01, 0.24, 0.01 and 0.74 give the description most of the spare width.
	 */
	private JPanel createProfileDetailsScreen()
	{
		Log.debugLogAlways(className,"createProfileDetailsScreen", "", "", "method called");
		JPanel profileDetailsPanel = new JPanel();
		profileDetailsPanel.setBackground(NSColor.leftPanelcolor());
		profileDetailsPanel.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConsProfileDetails = new GridBagConstraints();
		gridBagConsProfileDetails.fill = GridBagConstraints.HORIZONTAL;
		gridBagConsProfileDetails.anchor = GridBagConstraints.NORTHWEST;
		gridBagConsProfileDetails.insets = new Insets(3, 20, 5, 0);
		gridBagConsProfileDetails.gridy = 0;
		gridBagConsProfileDetails.gridx = 0;
		gridBagConsProfileDetails.ipady = 1;
		gridBagConsProfileDetails.weightx = 0.01;
		
		JLabel blankLabel = new JLabel("Profile Name ");
		blankLabel.setFont(NSColor.editorFont());
		profileDetailsPanel.add(blankLabel,gridBagConsProfileDetails);
		
		gridBagConsProfileDetails.insets = new Insets(3, 0, 5, 0);
		gridBagConsProfileDetails.gridx = 1;
		gridBagConsProfileDetails.weightx = 0.24;
		
		profileNameTxtfield = new JTextField(5);
		valProfileName(profileNameTxtfield);
		
		if( profileDto != null)
		{
			String profileName = profileDto.getProfileName();
			// Drop the file extension from the stored profile name
			if (profileName.contains("."))
			{
				profileName = profileName.substring(0, profileName.indexOf("."));
			}
			profileNameTxtfield.setText(profileName);
			// An existing profile keeps its name fixed. The name field stays editable only when
			// profileDto is null.
			profileNameTxtfield.setEnabled(false);
		}
	
		profileNameTxtfield.setFont(NSColor.editorFont());
		profileNameTxtfield.setToolTipText("Profile Name");
		profileDetailsPanel.add(profileNameTxtfield,gridBagConsProfileDetails);
		
		gridBagConsProfileDetails.gridx = 2;
		gridBagConsProfileDetails.weightx = 0.01;
		gridBagConsProfileDetails.insets = new Insets(3, 20, 5, 0);
	
		JLabel profileDesc = new JLabel("Profile Description ");
		profileDesc.setFont(NSColor.editorFont());
		profileDetailsPanel.add(profileDesc,gridBagConsProfileDetails);
		
		gridBagConsProfileDetails.gridx = 3;
		gridBagConsProfileDetails.weightx = 0.74;
		gridBagConsProfileDetails.insets = new Insets(3, 0, 5, 10);
	
		profileDescTextArea = new JTextField(10);
		if( profileDto != null)
			profileDescTextArea.setText(profileDto.getProfileDesc());
		profileDescTextArea.setFont(NSColor.editorFont());
		profileDescTextArea.setToolTipText("Profile Description");
		profileDetailsPanel.add(profileDescTextArea,gridBagConsProfileDetails);
		return profileDetailsPanel;
	}
	
	private JPanel createOperationGraphPanel() 
	{
		Log.debugLogAlways(className,"createOperationGraphPanel", "", "", "method called");
		JPanel operationForGraphPanel = new JPanel(new GridBagLayout()); 
		operationForGraphPanel.setBackground(NSColor.leftPanelcolor());
		GridBagConstraints gridBagConsDiscontinueOperation = new GridBagConstraints();
		gridBagConsDiscontinueOperation.insets = new Insets(2, 20, 0, 0);
		gridBagConsDiscontinueOperation.fill = GridBagConstraints.HORIZONTAL;
		gridBagConsDiscontinueOperation.gridx = 0;
		gridBagConsDiscontinueOperation.gridy = 0;
		gridBagConsDiscontinueOperation.ipady = 1;         
		gridBagConsDiscontinueOperation.weightx = 0.01;
		gridBagConsDiscontinueOperation.anchor = GridBagConstraints.NORTHWEST;
		
		JLabel operationLabel = new JLabel("Operation");
		operationLabel.setFont(NSColor.editorFont());
		operationForGraphPanel.add(operationLabel, gridBagConsDiscontinueOperation);
		
		gridBagConsDiscontinueOperation.gridx = 1;
		gridBagConsDiscontinueOperation.weightx = 0.04;
		gridBagConsDiscontinueOperation.insets = new Insets(2, 12, 0, 0);
		
		// Every entry ends with a space. Any string comparison against the selected item has to
		// include that trailing space.
		comboOperation = new JComboBox<String>(new String[]{"Less Than ","Less than Equal ","Greater Than ","Greater than Equal ","Equals ","Not Equal "});
		comboOperation.setFont(NSColor.editorFont());
		
		operationForGraphPanel.add(comboOperation, gridBagConsDiscontinueOperation);
	
		gridBagConsDiscontinueOperation.gridx = 2;
		gridBagConsDiscontinueOperation.weightx = 0.01;
		gridBagConsDiscontinueOperation.insets = new Insets(2, 20, 0, 0);
	
		JLabel labelValue = new JLabel("Value"); 
		labelValue.setFont(NSColor.editorFont());
		operationForGraphPanel.add(labelValue, gridBagConsDiscontinueOperation);
		
		// The constraints object is reused, so fill NONE set here also applies to every later
		// component in this row, including the Add Operation button.
		gridBagConsDiscontinueOperation.gridx = 3;
		gridBagConsDiscontinueOperation.weightx = 0.85;
		gridBagConsDiscontinueOperation.fill = GridBagConstraints.NONE;
		gridBagConsDiscontinueOperation.insets = new Insets(2, 10, 0, 0);
	
		textFieldLevel = new JTextField(10);
		textFieldLevel.setFont(NSColor.editorFont());
		operationForGraphPanel.add(textFieldLevel, gridBagConsDiscontinueOperation);
		
		// The next column holds either the Prod label or, when reportMode is not "1", the Add
		// Operation button. reportMode must not be null, because equals is called on it.
		gridBagConsDiscontinueOperation.gridx = 4;
		gridBagConsDiscontinueOperation.weightx = 0.09;
		gridBagConsDiscontinueOperation.ipady = 5;
		gridBagConsDiscontinueOperation.insets = new Insets(2, 10, 0, 0);
		
			// Baseline fields are shown only in report mode "1"
			if(reportMode.equals("1"))
			{
				JLabel prodLabel = new JLabel("Prod (Baseline)");
				prodLabel.setFont(NSColor.editorFont());
				operationForGraphPanel.add(prodLabel, gridBagConsDiscontinueOperation);
			
				gridBagConsDiscontinueOperation.gridx = 5;
				gridBagConsDiscontinueOperation.weightx = 0.85;
				gridBagConsDiscontinueOperation.fill = GridBagConstraints.NONE;
				gridBagConsDiscontinueOperation.insets = new Insets(2, 5, 0, 0);
			
				textFieldProd = new JTextField(10);
				textFieldProd.setFont(NSColor.editorFont());
				operationForGraphPanel.add(textFieldProd, gridBagConsDiscontinueOperation);
				textFieldProd.setToolTipText("Production Baseline");
				
				gridBagConsDiscontinueOperation.gridx = 6;
				gridBagConsDiscontinueOperation.weightx = 0.09;
				gridBagConsDiscontinueOperation.ipady = 5;
				gridBagConsDiscontinueOperation.insets = new Insets(2, 5, 0, 0);
				
				JLabel stressLabel = new JLabel("Stress (Baseline)");
				stressLabel.setFont(NSColor.editorFont());
				operationForGraphPanel.add(stressLabel, gridBagConsDiscontinueOperation);
			
				gridBagConsDiscontinueOperation.gridx = 7;
				gridBagConsDiscontinueOperation.weightx = 0.85;
				gridBagConsDiscontinueOperation.fill = GridBagConstraints.NONE;
				gridBagConsDiscontinueOperation.insets = new Insets(2, 5, 0, 0);
			
				textFieldStress = new JTextField(10);
				textFieldStress.setFont(NSColor.editorFont());
				operationForGraphPanel.add(textFieldStress, gridBagConsDiscontinueOperation);
				textFieldStress.setToolTipText("Stress Baseline");
				
				// With baseline fields shown, the button lands in column 8. Otherwise gridx is
				// still 4 from above and the button takes that column.
				gridBagConsDiscontinueOperation.gridx = 8;
				gridBagConsDiscontinueOperation.weightx = 0.09;
				gridBagConsDiscontinueOperation.ipady = 5;
				gridBagConsDiscontinueOperation.insets = new Insets(2, 5, 0, 0);
			}	
		
		Border lineBorder = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
		JButton invokeAddOperationDialog = new JButton();
		invokeAddOperationDialog.setText(" Add Operation ");
		// A click reaches actionPerformed of this class under the command "Add_Operation".
		invokeAddOperationDialog.setActionCommand("Add_Operation");
		invokeAddOperationDialog.setBorder(lineBorder);
		invokeAddOperationDialog.addActionListener(this);
		invokeAddOperationDialog.setFont(NSColor.editorFont());
		invokeAddOperationDialog.setBackground(NSColor.buttonBgColor());
		invokeAddOperationDialog.setForeground(NSColor.buttonFgColor());
		
		operationForGraphPanel.add(invokeAddOperationDialog, gridBagConsDiscontinueOperation);
		return operationForGraphPanel;
	}
	
	/**
	 * Rows 1 to 3 are used and row 0 stays empty, which GridBagLayout collapses to zero height.
	 * The date and time fields start disabled and read-only.
	 */
	private JPanel createDiscontinueGraphPanelTop()
	{
		Log.debugLogAlways(className,"createDiscontinueGraphPanelMiddleFirst", "", "", "method called");
		JPanel topPanelForDiscontinue = new JPanel();
		topPanelForDiscontinue.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		
		presetLabel = new JLabel("Preset Value");
		presetLabel.setFont(NSColor.editorFont());
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		topPanelForDiscontinue.add(presetLabel, gridBagConstraints);
		
		// Index 0, "Select-Time", is a placeholder entry rather than a time range.
		comboForDiscontinueGraph =  new JComboBox(new Object[]{"Select-Time","Last 10 Minutes","Last 30 Minutes","Last 1 Hour","Last 2 Hours","Last 4 Hours","Last 6 Hours","Last 8 Hours","Last 12 Hours","Last 24 Hours","Whole Scenario", "Custom"});
		comboForDiscontinueGraph.setEnabled(true);
		comboForDiscontinueGraph.setName("comboForTime");
		comboForDiscontinueGraph.addActionListener(this);
		// Selection changes reach actionPerformed of this class under the command "comboForDisc".
		comboForDiscontinueGraph.setActionCommand("comboForDisc");
		// Setting preferred, minimum and maximum to the same size fixes the combo at 150x25
		// regardless of the layout.
		comboForDiscontinueGraph.setPreferredSize(new Dimension(150, 25));
		comboForDiscontinueGraph.setMaximumSize(new Dimension(150, 25));
		comboForDiscontinueGraph.setMinimumSize(new Dimension(150, 25));
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		topPanelForDiscontinue.add(comboForDiscontinueGraph, gridBagConstraints);

		startDateLabel = new JLabel("Start Date");
		startDateLabel.setFont(NSColor.editorFont());
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.insets = new Insets(20, 0, 0, 0);
		topPanelForDiscontinue.add(startDateLabel, gridBagConstraints);
		
		startDateText = new JTextField(10);
		startDateText.setFont(NSColor.editorFont());
		startDateText.setEditable(false);
		startDateText.setEnabled(false);
		startDateText.setToolTipText("<html>Enter Start Date</html>");
	    gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.insets = new Insets(20, 0, 0, 0);
		topPanelForDiscontinue.add(startDateText, gridBagConstraints);
		
		startTimeLabel = new JLabel("Start Time");
		startTimeLabel.setFont(NSColor.editorFont());
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.insets = new Insets(20, 5, 0, 0);
		topPanelForDiscontinue.add(startTimeLabel, gridBagConstraints);
		
		startTimeText = new JTextField(10);
		startTimeText.setFont(NSColor.editorFont());
		startTimeText.setEditable(false);
		startTimeText.setEnabled(false);
		startTimeText.setToolTipText("<html>Enter Start Time</html>");
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.insets = new Insets(20, 1, 0, 0);
		topPanelForDiscontinue.add(startTimeText, gridBagConstraints);
		
		endDateLabel = new JLabel("End Date");
		endDateLabel.setFont(NSColor.editorFont());
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		topPanelForDiscontinue.add(endDateLabel, gridBagConstraints);
		
		endDateText = new JTextField(10);
		endDateText.setFont(NSColor.editorFont());
		endDateText.setEditable(false);
		endDateText.setEnabled(false);
		endDateText.setToolTipText("<html>Enter End Date</html>");
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
	    topPanelForDiscontinue.add(endDateText, gridBagConstraints);
	    
	    endTimeLabel = new JLabel("End Time");
	    endTimeLabel.setFont(NSColor.editorFont());
	    gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
	    topPanelForDiscontinue.add(endTimeLabel, gridBagConstraints);
		
		endTimeText = new JTextField(10);
		endTimeText.setFont(NSColor.editorFont());
		endTimeText.setEditable(false);
		endTimeText.setEnabled(false);
		endTimeText.setToolTipText("<html>Enter End Time</html>");
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.insets = new Insets(5, 1, 0, 0);
	    topPanelForDiscontinue.add(endTimeText, gridBagConstraints);
		return topPanelForDiscontinue;
	}
	
	private JPanel createDiscontinueGraphPanelBottom()
	{
		Log.debugLogAlways(className,"createDiscontinueGraphPanelBottom", "", "", "method called");
		JPanel bottomPanelForDiscontinue = new JPanel();
		bottomPanelForDiscontinue.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		
		JButton applyButton = new JButton();
		applyButton.setText(" Apply ");
		applyButton.setBorder(BorderFactory.createRaisedBevelBorder());
		applyButton.addActionListener(this);
		// A click reaches actionPerformed of this class under the command "Apply_time".
		applyButton.setActionCommand("Apply_time");
		applyButton.setFont(NSColor.editorFont());
		applyButton.setBackground(NSColor.buttonBgColor());
		applyButton.setForeground(NSColor.buttonFgColor());
		
		gridBagConstraints.insets = new Insets(20, 0, 0, 0);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.ipady = 4;
		bottomPanelForDiscontinue.add(applyButton, gridBagConstraints);
		return bottomPanelForDiscontinue;
	}
	
	private void openPanel() 
	{
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		discontinuePane = new JOptionPane();
		// Clears the option pane's default message and button components so only the panels added
		// below are shown.
		discontinuePane.removeAll(); 
		dialogForDisc= discontinuePane.createDialog(null, "Apply Time Period");
		dialogForDisc.setResizable(true);
		discontinuePane.setLayout(new BorderLayout(1,1));
		calculateLocation(dialogForDisc, 480,220);
		gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
		discontinuePane.add(createDiscontinueGraphPanelTop(), BorderLayout.NORTH);
		// BorderLayout treats a null constraint as CENTER, so the Apply panel fills the space
		// below the top panel.
		discontinuePane.add(createDiscontinueGraphPanelBottom(), null);
		// The dialog is modal (created by createDialog), so openPanel returns only after it is
		// closed. Each call builds a new pane and dialog.
		dialogForDisc.setVisible(true);
	}
	
	// Sizes the dialog (width capped to the screen) and centers it on the screen
	public static void calculateLocation(JDialog frame, int length, int breadth)
	{
		Dimension dDialogSize = Toolkit.getDefaultToolkit().getScreenSize();

		int nStartWidthAxis = dDialogSize.width;
		int nStartHeightAxis = dDialogSize.height;

		if (length > nStartWidthAxis)
			length = nStartWidthAxis;
		
		frame.setSize(new Dimension(length,breadth));
		frame.setLocation((nStartWidthAxis - length)/2, (nStartHeightAxis - breadth)/2);
	}
	
	/**
	 * The conditional panel gets 10% of the spare height and the rule table 90%.
	 */
	private JPanel createCheckRuleConditionPanel()
	{
		Log.debugLogAlways(className,"createCheckRuleConditionPanel", "", "", "method called");
		JPanel checkRuleConditionPanl = new JPanel(new GridBagLayout());
		GridBagConstraints gridBagCheckRuleConditional = new GridBagConstraints();
		gridBagCheckRuleConditional.gridx = 0;
		gridBagCheckRuleConditional.gridy = 0;
		gridBagCheckRuleConditional.weightx = 1.0;
		gridBagCheckRuleConditional.weighty = 0.1;
		gridBagCheckRuleConditional.fill = GridBagConstraints.BOTH;
		gridBagCheckRuleConditional.anchor = GridBagConstraints.NORTHWEST;
		checkRuleConditionPanl.add(createCenterConditionalPanel(), gridBagCheckRuleConditional);
	
		gridBagCheckRuleConditional.gridy = 1;
		gridBagCheckRuleConditional.weighty = 0.9;
		checkRuleConditionPanl.add(createCheckRuleTablePanel(), gridBagCheckRuleConditional);
		return checkRuleConditionPanl;
	}
	
	private JPanel createCheckRuleTablePanel()
	{
		Log.debugLogAlways(className,"createCheckRuleTablePanel", "", "", "method called");
		JPanel checkRuleTablePanel = new JPanel(new GridBagLayout());
		checkRuleTablePanel.setBackground(NSColor.leftPanelcolor());
		GridBagConstraints gridBagConsTable = new GridBagConstraints();
		gridBagConsTable.gridy = 0;
		gridBagConsTable.gridx = 0;
		gridBagConsTable.fill = GridBagConstraints.BOTH;
		gridBagConsTable.anchor = GridBagConstraints.NORTHWEST;
		gridBagConsTable.weightx = 1;
		gridBagConsTable.weighty = 0.9;
		checkRuleTablePanel.add(createTablePanel(getTableWithData()), gridBagConsTable);
		// Row 1 is skipped. GridBagLayout gives an empty row zero height, so this leaves no
		// visible gap.
		gridBagConsTable.gridy = 2;
		gridBagConsTable.weighty = 0.1;
		checkRuleTablePanel.add(createLowerButtonPanel(), gridBagConsTable);
		return checkRuleTablePanel;
	}
	
}
