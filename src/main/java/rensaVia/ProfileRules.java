/*
 * Runs a modal Swing dialog for editing a check profile: name and description, a condition editor
 * built from group, graph, attribute, index and operator controls, and a check-box table of rules.
 * Saving sends a CheckProfileDTO through ServletReport, then updates CheckProfileMain. The
 * instance listens to most controls, and actionPerformed branches first on the source's exact
 * class, then on the action command. CheckProfileUtils decodes conditions on load and encodes them
 * on save. Index names come from graph data, server lists or graphTimeService requests. Handlers
 * share groupId, which getGraphId rewrites, displayName, kept parallel to rows, the update-mode
 * fields, and static connection settings.
 */
package rensaVia;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;
import java.util.zip.GZIPInputStream;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import pac1.Bean.CheckProfileDTO;
import pac1.Bean.CheckProfileUtils;
import pac1.Bean.CheckRuleDTO;
import pac1.Bean.Config;
import pac1.Bean.CorrelationService;
import pac1.Bean.GraphName.GraphNames;
import pac1.Bean.Log;
import pac1.Bean.NSColor;
import pac1.Bean.RptInfo;
import pac1.Bean.TestRunDataType;
import pac1.Bean.rptUtilsBean;
import pacServletClient.ServletReport;

/*
 * Dialog for creating and editing the rules of a check profile.
 */
public class ProfileRules implements ActionListener
{
	public static final  String className = "CheckProfile";
	private JDialog dialog; 
	private  JOptionPane optionPane;
	/**
	 * Project and sub-project label passed in by the caller; saving refuses to go on while it
	 * still starts with the "--Select Project--" placeholder, and the save call forwards it
	 * unchanged.
	 */
	private String projectAndSubProjectName = null;
	public URL urlCodeBase = null;
	public TestRunDataType testRunDataType = null;
	public static String topologyName = "";
	private String percentileAttributes = "";
	public static String host = null;
	public static int port = 0;
	public static String userName = "";
	public static String protocol = "";
	/**
	 * Created in getTableWithData with eight or ten columns depending on reportMode; it is also
	 * registered as its own TableModelListener, so single-cell edits are validated inside it.
	 */
	private CheckRuleTableModel model = null;
	/**
	 * A TableRowSorter is attached to this table, so view row indexes can differ from model row
	 * indexes once the user sorts by a header.
	 */
	private JTable table = null;
	/**
	 * Same as columnNamesWithoutBaseline plus two trailing baseline columns, matching the Prod and
	 * Stress baseline fields that appear only in report mode "1".
	 */
	private String[] columnNamesWithBaseline = {"", "RuleID", "Active", "Name", "Condition(s)", "Result", "Last Update History",
			"Display Name", "Prod (Baseline)", "Stress (Baseline)"};
	/**
	 * Column indexes used throughout: 0 selection check box, 1 rule id, 2 Active Yes/No, 3 rule
	 * name, 4 readable condition, 5 Pass/Fail, 6 "<date> <time> <user>", 7 display name.
	 */
	private String[] columnNamesWithoutBaseline = {"", "RuleID", "Active", "Name", "Condition(s)", "Result", "Last Update History",
			"Display Name"};
	private JDialog dialogForDisc;
	private JOptionPane discontinuePane;
	/**
	 * Time-of-day picker shown only for the Moving Avg attribute; its HH:mm:ss value is turned
	 * into a number of seconds for the MovAvg term.
	 */
	private JSpinner spinnerStartTime = null;
	/**
	 * Percentile choices such as "95th", shown only for the Percentile attribute; the part before
	 * "th" becomes the second argument of the Percentile term.
	 */
	private JComboBox comPercentile = null;
	private JComboBox comboForGraphAttribute = null;
	/**
	 * Comparison operators for Add Operation; addOperation trims each label before matching it to
	 * an operator symbol.
	 */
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
	/**
	 * Despite its name, this one-line field holds the rule's Display Name, which becomes table
	 * column 7 and, after the "-" to "@" conversion, the saved rule description.
	 */
	private JTextField msgTextArea = null;
	private JTextField textFieldLevel = null;
	/**
	 * The Prod and Stress baseline fields exist only when reportMode is "1"; every read of them
	 * below is guarded by the same test, because in other modes they stay null.
	 */
	private JTextField textFieldProd = null;
	private JTextField textFieldStress = null;
	private JComboBox groupNameCombo = null;
	private JComboBox graphNameCombo = null;
	private JComboBox comboForTestRun = null;
	private JComboBox comboForDiscontinueGraph = null;
	/**
	 * All, Specified and Pattern sit in one ButtonGroup and decide the bracketed index part of a
	 * graph term: "[All]", the typed or picked list, or "[PATTERN" plus the typed text.
	 */
	private JRadioButton allRadioUpper = null;
	private JRadioButton specifiedRadioUpper = null;
	private JRadioButton advancedRadioUpper = null;
	/**
	 * Drop-down of check boxes whose item 0 is the "Select-Indices" header; the items after it are
	 * vector names loaded from a run's graph data, a server list or graphTimeService, and ticking
	 * them rewrites indicesField.
	 */
	private JComboCheckBox selectIndices = null;
	/**
	 * From TestRun enables the run list; a run picked there plus the discontinued check box unlock
	 * the time-period dialog behind the hyperlink label.
	 */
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
	/**
	 * Group id to the "name(id)" label shown in groupNameCombo, used to turn a label back into an
	 * id when it has no parenthesised ending; the TreeMap keeps ids ascending, though lookups scan
	 * it linearly.
	 */
	private TreeMap<Integer, String> groupNamesById = new TreeMap<>();
	/**
	 * Cache of graph data per test-run number, seeded with the constructor's GraphNames and filled
	 * by getVectorNameFromTestRun, so each run's graph data is fetched from the server once per
	 * dialog.
	 */
	private HashMap<Integer, GraphNames> hMapTestRun = new HashMap<>();
	/**
	 * Graph data for the profile's own run; it drives the group and graph combos, graph id lookup,
	 * and the condition encoding and decoding.
	 */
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
	 * Group id of the currently selected group, rewritten as a side effect of every getGraphId
	 * call; isVector and the index lookups read it after such a call, so the order of those calls
	 * matters.
	 */
	private int groupId = -1;
	/**
	 * Display names kept at the index of their table row: loading adds one per rule,
	 * getMessageSuggestion adds one per suggestion, and row deletion removes the entry at the
	 * deleted index; saving only reads entries that exist.
	 */
	public ArrayList<String> displayName = new ArrayList<>();

	/**
	 * States of the column-0 header check box; INDETERMINATE marks a header that no longer matches
	 * all rows, and it is drawn unticked like DESELECTED.
	 */
	private enum headerCheckBoxStatus {
		SELECTED,
		DESELECTED,
		INDETERMINATE
	}

	/**
	 * Value of the cell about to be edited, captured by prepareEditor and by clicks on columns 3,
	 * 4 and 7; CheckRuleTableModel writes it back when an edit is rejected.
	 */
	private String oldValue = "";
	/**
	 * Update-mode state: eventUpdateCheckRule sets the flag and the name, and eventAddRule then
	 * rewrites the row whose name matches ruleNameToUpdate. ruleNameRowIdToUpdated is a view row
	 * index, used to skip that row in the duplicate checks and to leave update mode when that row
	 * is deleted.
	 */
	private String ruleNameToUpdate = null;
	private boolean isUpdateRuleMode = false;
	/**
	 * Set in the constructor when continuous mode is on and cleared by getAllVectorNamesFromMPROF;
	 * it is only written to log lines.
	 */
	private boolean TestRunMode = false;
	private int ruleNameRowIdToUpdated = -1;
	/**
	 * "1" adds the Prod and Stress baseline fields and the two baseline table columns; any other
	 * value leaves both out.
	 */
	private String reportMode = "0";
	/**
	 * NS, NC or NDE, mapped to a product name for the graphTimeService requests.
	 */
	private String productType = "NS";
	/**
	 * Preset period with spaces already encoded as %20, for example "Last%201%20Hour"; null means
	 * setTimeOnCheck picks a default. Saving the profile resets it to null.
	 */
	private String selectedDuration = null;
	/**
	 * Start and end dates and times from the last preset fetch in getDateTimeForPreset;
	 * setTimeInCombo uses them when the applied preset is not Custom.
	 */
	private String endDateForDisc = null;
	private String endTimeForDisc = null;
	private String startTimeForDisc = null;
	private String startDateForDisc = null;

	/**
	 * Stores the inputs, builds an empty JOptionPane with a dialog titled after the main frame,
	 * and schedules the screen building and display on the event thread, so nothing is visible yet
	 * when the constructor returns.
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
		// Seeds the per-run cache with the profile's own run, so a later lookup of that run number
		// reuses this data instead of fetching it.
		if (graphNames != null) {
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
		// Drops the message and button areas a JOptionPane holds by default, so only the panels
		// added in showScheduleScreen are shown in the GridBagLayout set above.
		optionPane.removeAll();
		// createDialog returns a modal dialog wrapping optionPane; the pane's content must be in
		// place before setVisible is called in the scheduled task.
		dialog = optionPane.createDialog(null, checkProfileMain.mainFrame.getTitle());
		dialog.setResizable(true);
		dialog.setBackground(NSColor.leftPanelcolor());
		// Closing the window only disposes the dialog; no prompt about unsaved rules is shown.
		dialog.addWindowListener(new WindowAdapter() 
		{
			@Override
			public void windowClosing(WindowEvent e){
				dialog.dispose();
			}
		});
		try
		{
			// Screen building, group filling and display run in this order on the event thread:
			// setGroupNameInTheCombo needs groupNameCombo, which showScheduleScreen creates.
			SwingUtilities.invokeLater(new Runnable() 
			{
				@Override
				public void run() 
				{
					showScheduleScreen();
					setGroupNameInTheCombo();
					dialog.setVisible(true);
				}
			});

			// TestRunMode is only reported in log lines; the panel builders test continuous mode
			// themselves.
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
	 * Stacks the profile details row over the tabbed rule editor; the 0.01 and 0.99 vertical
	 * weights give nearly all extra height to the tab, then the dialog is sized to 85% by 95% of
	 * the screen.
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
	
	/**
	 * Wraps the rule editor in a single "Check Rule" tab.
	 */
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
	 * Lays out Profile Name and Profile Description on one row; the weights 0.01, 0.24, 0.01 and
	 * 0.74 give the description field most of the extra width.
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
		// Adds the key filter that blocks characters other than letters, digits and underscore
		// while typing.
		valProfileName(profileNameTxtfield);
		
		// When editing an existing profile the name is locked, because saving stores the rules
		// under the text of this field plus ".cprof".
		if( profileDto != null)
		{
			String profileName = profileDto.getProfileName();
			// Drop the file extension from the stored profile name
			if (profileName.contains("."))
			{
				// indexOf finds the first dot, so "web.rules.cprof" would show as "web".
				profileName = profileName.substring(0, profileName.indexOf("."));
			}
			profileNameTxtfield.setText(profileName);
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
	
		// Pre-filled when editing; saving refuses an empty description.
		profileDescTextArea = new JTextField(10);
		if( profileDto != null)
			profileDescTextArea.setText(profileDto.getProfileDesc());
		profileDescTextArea.setFont(NSColor.editorFont());
		profileDescTextArea.setToolTipText("Profile Description");
		profileDetailsPanel.add(profileDescTextArea,gridBagConsProfileDetails);
		return profileDetailsPanel;
	}
	
	/**
	 * Builds the Operation row: comparison combo, numeric Value field, the Prod and Stress
	 * baseline fields in report mode "1", and the Add Operation button, which lands in grid column
	 * 8 with the baseline fields or column 4 without them.
	 */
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
		
		// The trailing spaces in these labels are removed by addOperation before comparing, so its
		// texts must equal these labels once trimmed.
		comboOperation = new JComboBox<String>(new String[]{"Less Than ","Less than Equal ","Greater Than ","Greater than Equal ","Equals ","Not Equal "});
		comboOperation.setFont(NSColor.editorFont());
		
		operationForGraphPanel.add(comboOperation, gridBagConsDiscontinueOperation);
	
		gridBagConsDiscontinueOperation.gridx = 2;
		gridBagConsDiscontinueOperation.weightx = 0.01;
		gridBagConsDiscontinueOperation.insets = new Insets(2, 20, 0, 0);
	
		JLabel labelValue = new JLabel("Value"); 
		labelValue.setFont(NSColor.editorFont());
		operationForGraphPanel.add(labelValue, gridBagConsDiscontinueOperation);
		
		gridBagConsDiscontinueOperation.gridx = 3;
		gridBagConsDiscontinueOperation.weightx = 0.85;
		gridBagConsDiscontinueOperation.fill = GridBagConstraints.NONE;
		gridBagConsDiscontinueOperation.insets = new Insets(2, 10, 0, 0);
	
		textFieldLevel = new JTextField(10);
		textFieldLevel.setFont(NSColor.editorFont());
		operationForGraphPanel.add(textFieldLevel, gridBagConsDiscontinueOperation);
		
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
				
				gridBagConsDiscontinueOperation.gridx = 8;
				gridBagConsDiscontinueOperation.weightx = 0.09;
				gridBagConsDiscontinueOperation.ipady = 5;
				gridBagConsDiscontinueOperation.insets = new Insets(2, 5, 0, 0);
			}	
		
		Border lineBorder = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
		JButton invokeAddOperationDialog = new JButton();
		invokeAddOperationDialog.setText(" Add Operation ");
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
	 * Builds the upper part of the time-period dialog: the preset combo and four date and time
	 * fields that start disabled; checkforDisc unlocks them only for Custom, and
	 * getDateTimeForPreset fills them for other presets.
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
		
		// The labels, with spaces replaced by %20, are sent as the selectedPreset query value;
		// "Select-Time" is a placeholder that Apply refuses, and "Custom" takes the typed period.
		comboForDiscontinueGraph =  new JComboBox(new Object[]{"Select-Time","Last 10 Minutes","Last 30 Minutes","Last 1 Hour","Last 2 Hours","Last 4 Hours","Last 6 Hours","Last 8 Hours","Last 12 Hours","Last 24 Hours","Whole Scenario", "Custom"});
		comboForDiscontinueGraph.setEnabled(true);
		// actionPerformed recognises this combo by the name "comboForTime" and also receives its
		// "comboForDisc" command, so one selection triggers both the preset fetch and the field
		// locking.
		comboForDiscontinueGraph.setName("comboForTime");
		comboForDiscontinueGraph.addActionListener(this);
		comboForDiscontinueGraph.setActionCommand("comboForDisc");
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
	
	/**
	 * Holds only the Apply button, whose "Apply_time" command runs setTimeInCombo.
	 */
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
	
	/**
	 * Opens a new modal "Apply Time Period" dialog each time, recreating the preset combo and time
	 * fields empty; setVisible blocks until setTimeInCombo hides the dialog or the user closes it.
	 */
	private void openPanel() 
	{
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		discontinuePane = new JOptionPane();
		discontinuePane.removeAll(); 
		dialogForDisc= discontinuePane.createDialog(null, "Apply Time Period");
		dialogForDisc.setResizable(true);
		discontinuePane.setLayout(new BorderLayout(1,1));
		// Sized to 480x220 and centered before its content is added.
		calculateLocation(dialogForDisc, 480,220);
		gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
		discontinuePane.add(createDiscontinueGraphPanelTop(), BorderLayout.NORTH);
		// BorderLayout treats a null constraint as CENTER, so the Apply panel fills the space
		// below the preset rows.
		discontinuePane.add(createDiscontinueGraphPanelBottom(), null);
		dialogForDisc.setVisible(true);
	}
	
	// Sizes the dialog (width capped to the screen) and centers it on the screen
	public static void calculateLocation(JDialog frame, int length, int breadth)
	{
		// For a 1920x1080 screen and a 480x220 request this sets 480x220 at (720, 430); only the
		// width is capped to the screen.
		Dimension dDialogSize = Toolkit.getDefaultToolkit().getScreenSize();

		int nStartWidthAxis = dDialogSize.width;
		int nStartHeightAxis = dDialogSize.height;

		if (length > nStartWidthAxis)
			length = nStartWidthAxis;
		
		frame.setSize(new Dimension(length,breadth));
		frame.setLocation((nStartWidthAxis - length)/2, (nStartHeightAxis - breadth)/2);
	}
	
	/**
	 * Splits the tab into the condition editor on top and the rule table with its buttons below,
	 * with vertical weights of 0.1 and 0.9.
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
	
	/**
	 * Puts the rule table in a scroll pane above the Update, Delete, Save and Close buttons.
	 */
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
		gridBagConsTable.gridy = 2;
		gridBagConsTable.weighty = 0.1;
		checkRuleTablePanel.add(createLowerButtonPanel(), gridBagConsTable);
		return checkRuleTablePanel;
	}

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
		// Update loads the single ticked rule into the editor and relabels Add Rule as Save Rule;
		// with none or several ticked it only shows a message.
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
		gridBagConstraints.gridx = 3;
		// Save checks the profile fields, converts every row to a CheckRuleDTO and sends the
		// profile after a confirmation.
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
		// Rule name field, filtered while typing like the profile name; Add Rule also runs
		// isValidName on it, and addGraphInTextArea proposes a name while it is empty.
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
		gridBagConstraints.ipadx = 2;
		gridBagConstraints.insets = new Insets(3, 5, 5, 0);
		// Pass or Fail, written to column 5 of a new or updated row and reset to Pass after each
		// add.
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
		gridBagConstraints.weightx = 0.79;
		gridBagConstraints.insets = new Insets(3, 5, 5, 20);

		// Display Name field; addGraphInTextArea fills it with a suggestion only while it is
		// empty, and Add Rule refuses an empty value.
		msgTextArea = new JTextField(5);
		msgTextArea.setFont(NSColor.editorFont());
		msgTextArea.setToolTipText("message");
		jpanel.add(msgTextArea, gridBagConstraints);
		gridBagConstraints.gridx = 6;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.ipady = 1;
		gridBagConstraints.insets = new Insets(3, 20, 5, 10);
		gridBagConstraints.fill = GridBagConstraints.NONE;
		// The label switches to Save Rule in update mode and back to Add Rule when a table edit
		// ends update mode; the command stays "ADDRULE", and eventAddRule reads isUpdateRuleMode
		// to choose between adding and rewriting.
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
		// Five stacked rows: group and graph, attribute and indices, operation, condition with the
		// operator keypad, and rule name with display name; the condition row takes the largest
		// vertical weight, 0.4.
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
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		gridBagConstraints.weightx = 0.01;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		JLabel textLbel = new JLabel("Condition");
		textLbel.setFont(NSColor.editorFont());
		jpanel.add(textLbel, gridBagConstraints);
		// The condition is plain text built by the graph, operation and operator buttons, and it
		// can also be typed; eventAddRule copies it to column 4 and saving encodes it.
		conditionTextArea = new JTextArea();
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
		// actionPerformed identifies combos by these names, so renaming one stops its handler
		// branch from running.
		groupNameCombo.setFont(NSColor.editorFont());
		groupNameCombo.setName("groupNameCombo");
		// Index 0 is the placeholder; the handlers treat index 0 in either the group or graph
		// combo as no selection.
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

		JLabel attributeLabel = new JLabel("Attribute");
		attributeLabel.setFont(NSColor.editorFont());
		rightBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		rightBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		rightBagConstraints.gridy = 1;
		rightBagConstraints.gridx = 0;
		rightBagConstraints.weightx = 0.0;
		rightBagConstraints.insets = new Insets(5, 20, 0, 0);
		jPanel.add(attributeLabel, rightBagConstraints);
		// Index 2, Average, is the default; addGraphInTextArea resets to it after each graph is
		// added.
		comboForGraphAttribute = new JComboBox(new String[]{"Max", "Min", "Average", "Moving Avg", "Percentile", "Standard Deviation", "Median"});
		comboForGraphAttribute.setName("GraphAtribute");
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

		// An empty or "NA" attribute list falls back to five default percentiles; otherwise a list
		// such as "50,75" becomes the choices "50th" and "75th".
		if (percentileAttributes.equals("") || percentileAttributes.equals("NA")) {
			str = new String[]{"50th", "80th", "90th", "95th", "99th"};
		} else {
			String strarr[] = percentileAttributes.split(",");
			str = new String[strarr.length];
			for (int i = 0; i < strarr.length; i++) {
				str[i] = strarr[i] + "th";
			}
		}
		comPercentile = new JComboBox(str);
		comPercentile.setFont(NSColor.editorFont());
		comPercentile.setVisible(false);
		comPercentile.setName("Percentile");
		comPercentile.setPreferredSize(new Dimension(80, 25));
		rightBagConstraints.gridx = 2;
		rightBagConstraints.weightx = 0.05;
		rightBagConstraints.insets = new Insets(5, 5, 0, 5);
		jPanel.add(comPercentile, rightBagConstraints);

		// Spinner for Time 
		Date initDate = new Date(2009, 0, 0, 0, 0);//just some dummy date, only time is necessary
		// Only the time of day is read from this model: addGraphInTextArea takes the HH:mm:ss
		// token from the Date text and turns it into seconds.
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

		// Grouping makes the three choices exclusive; all three start disabled until both a group
		// and a graph are chosen.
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
		// In continuous mode the run check box and run list are created but not placed on the
		// panel, so handlers that read them still find components; the run number then comes from
		// the nde.testRunNum setting.
		if(!TestRunDataType.isNDE_Continuous_Mode())jPanel.add(chkTestRun, rightBagConstraints);

		comboForTestRun = new JComboBox();
		comboForTestRun.setEnabled(false);
		comboForTestRun.setName("comboForTestRun");
		comboForTestRun.addItem("Select-TestRun");
		comboForTestRun.addActionListener(this);
		comboForTestRun.setPreferredSize(new Dimension(150, 25));
		comboForTestRun.setMaximumSize(new Dimension(150, 25));
		comboForTestRun.setMinimumSize(new Dimension(150, 25));
		rightBagConstraints.gridx = 7;
		rightBagConstraints.insets = new Insets(5, 0, 0, 0);
		if(!TestRunDataType.isNDE_Continuous_Mode())jPanel.add(comboForTestRun, rightBagConstraints);

		// Free text for the index part of the graph term; Specified and Pattern enable it, and the
		// index check boxes rewrite it as a comma-separated list or "All".
		indicesField = new JTextField();
		indicesField.setToolTipText("<html>Enter vector name or select from the list by click on 'Select Indices'.<br>It must startwith Alpha or Numeric.<br>Make sure th1re2is no spaces between vector names. <br>Allowed characters are alpha, numeric and  special characters (. _ - , : @ )</html>");
		indicesField.setEnabled(false);
		rightBagConstraints.gridx = 8;
		rightBagConstraints.weightx = 0.4;
		rightBagConstraints.insets = new Insets(8, 2, 0, 0);
		jPanel.add(indicesField, rightBagConstraints);

		// Starts with only the header item and stays hidden until Specified is chosen.
		selectIndices = new JComboCheckBox(new JCheckBox[]{new JCheckBox("Select-Indices")});
		selectIndices.setVisible(false);
		selectIndices.addActionListener(this);
		selectIndices.setActionCommand("SELECT_INDICES");
		selectIndices.setToolTipText("Select Indices (Vector Name) from the list.");

		selectIndices.setPreferredSize(new Dimension(150, 25));
		selectIndices.setMaximumSize(new Dimension(150, 25));
		selectIndices.setMinimumSize(new Dimension(150, 25));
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
		rightBagConstraints.ipady = 4;
		jPanel.add(addCRButton, rightBagConstraints);

		// Ticking this box has an effect only while it is enabled, which actionPerformed allows
		// once a run is picked with From TestRun ticked; the label beside it then opens the
		// time-period dialog.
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
		// The label acts as a link: a click opens the time-period dialog only with the
		// discontinued box ticked and enabled, a run picked, and From TestRun ticked and enabled;
		// with the box ticked but no run it asks for one. Hovering turns it blue under the same
		// conditions.
		hyperlink.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (chkDiscontinueGraph.isSelected() && chkDiscontinueGraph.isEnabled()) {
					String testRun = comboForTestRun.getSelectedItem().toString();
					if (!testRun.equals("Select-TestRun") && chkTestRun.isSelected() && chkTestRun.isEnabled()) {
						System.out.println("selectedDuration = " + selectedDuration);
						openPanel();
					} else {
						JOptionPane.showMessageDialog(null, "Please select testrun number.");
					}
				}
			}

			@Override
			public void mouseEntered(MouseEvent e) {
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
					hyperlink.setForeground(Color.BLACK);
				}
			});

			rightBagConstraints.insets = new Insets(7, 7, 0, 0);
			rightBagConstraints.gridx = 12;

			jPanel.add(hyperlink, rightBagConstraints);

			return jPanel;
		}

    /**
     * Builds the operator keypad: + - * / on the first row, ( ) Avg Sum on the second, a separator
     * across four columns, then AND and OR; each button's command makes actionPerformed append its
     * token to the condition.
     */
    private JPanel createArithmeticPanel(){
        Log.debugLogAlways("CheckProfile", "createArithmeticPanel", "", "", "method called");
        JPanel arithmeticPanel = new JPanel(new GridBagLayout());
        arithmeticPanel.setBackground(NSColor.leftPanelcolor());

        GridBagConstraints c = new GridBagConstraints();

        this.addButton = new JButton("+");
        this.addButton = setViewOfAritmeticButton(this.addButton);
        this.addButton.addActionListener(this);
        this.addButton.setActionCommand("ADD");

        //Add Button
        c.ipadx = 23;
        c.ipady = 1;
        c.insets = new Insets(0,5,5,0);
        c.gridy = 0;
        c.gridx = 0;
        arithmeticPanel.add(this.addButton,c);

        //Sub Button
        this.subButton = new JButton("-");
        this.subButton = setViewOfAritmeticButton(this.subButton);
        this.subButton.addActionListener(this);
        this.subButton.setActionCommand("SUBTRACT");

        c.gridx = 1;
        arithmeticPanel.add(this.subButton,c);

        //Mult Button
        this.multButton = new JButton("*");
        this.multButton = setViewOfAritmeticButton(this.multButton);
        this.multButton.addActionListener(this);
        this.multButton.setActionCommand("MULTIPLY");

        c.gridx = 2;
        arithmeticPanel.add(this.multButton,c);

        //Div Button
        this.divButton = new JButton("/");
        this.divButton = setViewOfAritmeticButton(this.divButton);
        this.divButton.addActionListener(this);
        this.divButton.setActionCommand("DIVIDE");

        c.gridx = 3;
        arithmeticPanel.add(this.divButton,c);

        //Open Brace Button
        this.openBraces = new JButton("(");
        this.openBraces = setViewOfAritmeticButton(this.openBraces);
        this.openBraces.addActionListener(this);
        this.openBraces.setActionCommand("OPENBRACE");

        c.gridy = 1;
        c.gridx = 0;
        arithmeticPanel.add(this.openBraces,c);

        //Close Brace Button
        this.closeBraces = new JButton(")");
        this.closeBraces = setViewOfAritmeticButton(this.closeBraces);
        this.closeBraces.addActionListener(this);
        this.closeBraces.setActionCommand("CLOSEBRACE");

        c.gridx = 1;
        arithmeticPanel.add(this.closeBraces,c);

        //Avg Button
        this.avgButton = new JButton("Avg");
        this.avgButton = setViewOfAritmeticButton(this.avgButton);
        this.avgButton.addActionListener(this);
        this.avgButton.setActionCommand("AVERAGE");

        c.ipadx = 5;
        c.gridx = 2;
        arithmeticPanel.add(this.avgButton,c);

        //Sum Button
        this.sumButton = new JButton("Sum");
        this.sumButton = setViewOfAritmeticButton(this.sumButton);
        this.sumButton.addActionListener(this);
        this.sumButton.setActionCommand("SUM");

        c.gridx = 3;
        arithmeticPanel.add(this.sumButton,c);

        //Horizontal Line
        c.gridy = 2;
        c.gridx = 0;
        // gridwidth, weights and fill are reset after the separator because the same constraints
        // object is reused for the AND and OR buttons.
        c.gridwidth = 4;
        c.weightx = 1;
        c.weighty = 1;
        c.fill = GridBagConstraints.HORIZONTAL;

        JSeparator horizontalLine = new JSeparator();
        arithmeticPanel.add(horizontalLine,c);

        //AND Button
        this.andButton = new JButton("AND");
        this.andButton = setViewOfAritmeticButton(this.andButton);
        this.andButton.addActionListener(this);
        this.andButton.setActionCommand("AND");

        c.ipadx = 10;
        c.gridy = 3;
        c.gridx = 1;
        c.weightx = 0;
        c.weighty = 0;
        c.gridwidth = 1;
        arithmeticPanel.add(this.andButton,c);

        //OR Button
        this.orButton = new JButton("OR");
        this.orButton = setViewOfAritmeticButton(this.orButton);
        this.orButton.addActionListener(this);
        this.orButton.setActionCommand("OR");

        c.gridx = 2;
        c.ipadx = 12;
        arithmeticPanel.add(this.orButton,c);

        return arithmeticPanel;
    }

    /**
     * Styles and returns the same button object, so the assignments around each call keep the
     * original reference.
     */
    private JButton setViewOfAritmeticButton(JButton button){
        Log.debugLogAlways("CheckProfile", "setViewOfAritmeticButton", "", "", "method called");
        button.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        button.setFont(NSColor.mediumPlainFont());
        button.setBackground(NSColor.buttonBgColor());
        button.setForeground(NSColor.buttonFgColor());

        return button;
    }

    /**
     * Sizes the dialog to a share of the screen and centers it; with 85 and 95 on a 1920x1080
     * screen this gives 1632x1026 at (144, 27), with integer division dropping fractions.
     */
    public void setScreenSize(int widhtPercent,int heightPercent){
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int width = (screenSize.width * widhtPercent) / 100;
        int height = (screenSize.height * heightPercent) / 100;
        int x = (screenSize.width - width) / 2;
        int y = (screenSize.height - height) / 2;
        this.dialog.setSize(width, height);
        // Each call registers one more resize listener; it is called once, from
        // showScheduleScreen.
        this.dialog.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent ce) {
                // keep the dialog at least 100x100
                dialog.setSize(Math.max(100, dialog.getWidth()), Math.max(100, dialog.getHeight()));
            }
        });
        this.dialog.setLocation(x, y);
    }

    /**
     * The viewport's preferred size is taken from the table at this moment, so it reflects the
     * rows present when the screen is built.
     */
    public JScrollPane createTablePanel(JTable table){
        Log.debugLogAlways("CheckProfile", "createTablePanel", "", "", "Method called");
        table.setPreferredScrollableViewportSize (table.getPreferredSize ( ) );
        JScrollPane scrollPane = new JScrollPane(table);
        return scrollPane;
    }

    /**
     * Builds the rule table: rows come from the edited profile or start empty, and the column set
     * follows reportMode. The JTable subclass refreshes the Boolean renderer, records old values
     * and supplies tooltips; afterwards the columns are styled, the header check box and the
     * Yes/No and Pass/Fail combos are wired, and name clicks open a rule for update.
     */
    private JTable getTableWithData()
    {
        Log.debugLogAlways("CheckProfile", "getTableWithData", "", "", "method called");
        Object[][] tableValues =  null ;
        if(this.profileDto != null){
            tableValues = getTableValueForProfileUpdate();
        }
        else{
            tableValues = new Object [][] {};
        }

        // In report mode "1" the table gets ten columns, otherwise eight, so column indexes 8 and
        // 9 exist only in that mode.
        if(this.reportMode.equals("1")){
            this.model = new CheckRuleTableModel(columnNamesWithBaseline, tableValues);
        }
        else{
            this.model = new CheckRuleTableModel(columnNamesWithoutBaseline, tableValues);
        }

        this.table = new JTable (model){

            public void updateUI()
            {
                super.updateUI();

                // The default Boolean renderer is a component outside the table's hierarchy, so a
                // look-and-feel change reaches it only through this call.
                TableCellRenderer renderer = getDefaultRenderer(Boolean.class);

                if (renderer instanceof JComponent)
                {
                    ((JComponent)renderer).updateUI();
                }
            }

            public Component prepareEditor(TableCellEditor editor, int rowIndex, int columnIndex)
            {
                Component c = super.prepareEditor(editor, rowIndex, columnIndex);
                // However the edit starts, a rejected value is put back from this.
                oldValue = String.valueOf(getValueAt(rowIndex, columnIndex));

                // A check-box editor gets its border painted so the cell being edited stands out.
                if (c instanceof JCheckBox)
                {
                    ((JCheckBox)c).setBorderPainted(true);
                }

                return c;
            }

            //Some Tool Tip Text

            public String getToolTipText( final MouseEvent event ) {
                // No tooltip for the check-box column; other cells show their own text.
                String text = null;
                final Point p = event.getPoint( );
                final int row = rowAtPoint( p );
                final int col = columnAtPoint( p );
                final int realColumn = convertColumnIndexToModel( col );

                if (realColumn == 0)
                {
                    text = null;
                }
                else
                {
                    if(col ==1)
                    {
                        text = String.valueOf(getValueAt( row, col ));
                    }
                    else
                        text = getValueAt( row, col ).toString( );
                }

                return text;

            }

            // Header tooltips show the column name from whichever name array matches reportMode,
            // indexed by model column.
            protected JTableHeader createDefaultTableHeader() {
                return new JTableHeader(columnModel) {
                    public String getToolTipText(MouseEvent e) {

                        Point p = e.getPoint();
                        int index = columnModel.getColumnIndexAtX(p.x);

                        int realIndex = columnModel.getColumn(index).getModelIndex();

                        String[] headerNames = reportMode.equals("1") ? columnNamesWithBaseline : columnNamesWithoutBaseline;
                        return headerNames[realIndex];
                    }
                };
            }



        };

        // Styling runs first because setTableProp installs a ColumnRenderer on every column; the
        // Active and Result columns then get their own combo renderers in place of it.
        setTableProp(this.table);

        setColumnRenderer();

        String [] itemsB = {"Yes", "No"};


        // Columns 2 and 5 edit and draw as combo boxes limited to Yes/No and Pass/Fail.
        this.table.getColumnModel().getColumn(2).setCellEditor(new MyComboBoxEditor(itemsB));
        this.table.getColumnModel().getColumn(2).setCellRenderer(new MyComboBoxRenderer(itemsB));

        String [] itemsBR = {"Pass","Fail"};

        this.table.getColumnModel().getColumn(5).setCellEditor(new MyComboBoxEditor(itemsBR));
        this.table.getColumnModel().getColumn(5).setCellRenderer(new MyComboBoxRenderer(itemsBR));


        // A click on columns 3, 4 or 7 records the old value for a possible rejection; a click on
        // the name column also opens that row in update mode, storing the view row that the update
        // duplicate checks skip.
        this.table.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int row = table.rowAtPoint(new Point(e.getX(), e.getY()));
                int col = table.columnAtPoint(new Point(e.getX(), e.getY()));
                if(col == 3||col == 4||col == 7) {
                    String valueOld = table.getValueAt(row, col).toString();
                    oldValue = valueOld;
                }

                if(col == 3) {
                    ruleNameRowIdToUpdated = row;
                    String valueNew = (String)table.getValueAt(row, col);
                    eventUpdateCheckRule(valueNew,true);
                }

            }
        });

        // The hand cursor marks the underlined name column as clickable.
        this.table.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent e) {
                int col = table.columnAtPoint(new Point(e.getX(), e.getY()));
                if(col == 3)
                {
                    table.setCursor(new Cursor(Cursor.HAND_CURSOR));
                }
                else
                {
                    table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });

        // Registered last, the model validates its own single-cell edits of name, condition and
        // display name; see CheckRuleTableModel.tableChanged.
        this.model.addTableModelListener(this.model);
        return this.table;
    }

    /**
     * Converts the profile's rule map into rows: select box, id, state, name, decoded condition,
     * expected result, "<date> <time> <user>", display name and two baseline cells. The rows are
     * then passed to CorrelationService.sortArray keyed on column 1 with the NEUMERIC type and the
     * returned rows copied back, which turns every cell except column 0 into a trimmed String.
     */
    private Object[][] getTableValueForProfileUpdate()
    {
        Log.debugLogAlways("CheckProfile", "getTableValueForProfileUpdate", "", "", "method called");
        HashMap resultMap = this.profileDto.getChkRuleDTO();

        Iterator it = resultMap.entrySet().iterator();

        // Each row has ten cells even when the table has eight columns; the model drops the two
        // extra cells outside report mode "1".
        Object tblData[][] = new Object[resultMap.size()][10];
        int i=0;

        while (it.hasNext())
        {
            Map.Entry pair = (Map.Entry)it.next();
            String ruleName = (String)pair.getKey();
            CheckRuleDTO rule = (CheckRuleDTO) pair.getValue();

            // Every row starts unticked, which matches the header check box's initial DESELECTED
            // state.
            tblData[i][0] = new Boolean(false);
            tblData[i][1] = rule.getRuleId();
            tblData[i][2] = rule.getState();
            tblData[i][3] = ruleName;

            // A condition that fails to decode against graphNames shows as an empty string.
            String graphDefn = getDecodedString(rule.getGraphDefinition().toString().trim());
            tblData[i][4] = graphDefn;
            tblData[i][5] = rule.getExpectedResult();
            tblData[i][6] = rule.getLastUpdatedOn()+" "+rule.getLastUpdatedBy();
            // Stored descriptions separate their parts with "@", shown here as " - "; saving turns
            // every "-" back into "@". For example "Avg Hits@All" shows as "Avg Hits - All".
            tblData[i][7] =  rule.getRuleDescription().replace("@"," - ");

            double productionValue =  rule.getProductionValue();
            double stressValue = rule.getStressValue();
            Log.debugLogAlways("CheckProfile", "getTableValueForProfileUpdate", "", "",
                    "productionValue=" + productionValue + "stressValue=" + stressValue);
            // Both baselines at 0.0 is how a rule without baselines is stored, so both cells show
            // "-"; eventAddRule and saving treat "-" the same way.
            if (productionValue == 0.0 && stressValue == 0.0)
            {
                tblData[i][8] ="-";
                tblData[i][9] ="-";
            }

            else
            {
                tblData[i][8] = rule.getProductionValue();
                tblData[i][9] = rule.getStressValue();

            }


            this.displayName.add(rule.getRuleDescription());
            i++;
        }



        //INfo sorting

        CorrelationService objCo = new CorrelationService();

        String tabStr[][] =  new String [tblData.length][10];
        for(i=0;i<tblData.length;i++)
        {
            for(int j =0; j< tblData[i].length;j++)
            {

                tabStr[i][j] = tblData[i][j].toString().trim();
            }
        }

        String sortedRows[][]= null;
        int columnIndex =1;
        String sortingType ="NEUMERIC";

        // Column 1 is the rule id, passed as the sort column with the NEUMERIC sort type; the 0
        // argument is passed as given.
        sortedRows = objCo.sortArray( tabStr, columnIndex, 0 ,sortingType);

        for(i =0;i < sortedRows.length;i++)
        {
            for(int j=0;j< sortedRows[i].length;j++)
            {
                if(j==0)
                {
                    // Column 0 went through toString, so it is parsed back to a Boolean here; the
                    // other cells stay Strings, including the id and the baseline values.
                    tblData[i][j] = new Boolean(sortedRows[i][j].trim());
                }
                else
                {
                    tblData[i][j] = sortedRows[i][j].trim();
                }


            }
        }


        return tblData;
    }

    /**
     * Installs the check-box header on column 0, starting DESELECTED, and registers
     * HeaderCheckBoxHandler so the header follows the row boxes.
     */
    private void setColumnRenderer() {

        Log.debugLogAlways("CheckProfile", "setColumnRenderer", "", "", "method called");
        TableColumn col1 = this.table.getColumnModel().getColumn(0);
        col1.setHeaderRenderer(new HeaderRenderer(this.table.getTableHeader(), 0));
        col1.setHeaderValue(headerCheckBoxStatus.DESELECTED);
        this.model.addTableModelListener(new HeaderCheckBoxHandler(this.table, 0));
    }

    /**
     * Applies colors, fonts and a taller row height, centers header text, forbids column
     * reordering so view and model column indexes stay equal, and attaches a row sorter that
     * cannot sort the select column.
     */
    private JTable setTableProp(JTable table){

        Log.debugLogAlways("CheckProfile", "setTableProp", "", "", "method called");
        table.setBackground(NSColor.tabelBackGroundColor());
        table.setSelectionForeground(NSColor.tableRowSelectionForeGroundColor());
        table.setSelectionBackground(NSColor.tableRowSelectionBackGroundColor());
        table.setBorder(BorderFactory.createLineBorder(Color.black));
        table.setFont(NSColor.mediumPlainFont());
        table.setGridColor(NSColor.rightPanelcolor());
        int rowHeight = table.getRowHeight();
        table.setRowHeight(rowHeight + 10);

        JTableHeader tableHeader = table.getTableHeader();
        tableHeader.setBackground(NSColor.tableHeaderColor());
        tableHeader.setForeground(NSColor.tableHeaderFgColor());
        ((DefaultTableCellRenderer)table.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.CENTER);
        ((DefaultTableCellRenderer)table.getTableHeader().getDefaultRenderer()).setFont(NSColor.mediumPlainFont());
        tableHeader.setReorderingAllowed(false);

        tableHeader.setPreferredSize(new Dimension(100, 22));

        TableRowSorter sorter = new TableRowSorter(table.getModel());
        sorter.setSortable(0,false);
        table.setRowSorter(sorter);
        table.setTableHeader(tableHeader);


        // Widths by column index: a fixed 30 for the select box, capped narrow widths for id,
        // Active and Result, wider caps for name and history, and a preferred 180 with no cap for
        // condition, display name and baselines.
        for (int i = 0; i < table.getColumnCount(); i++) {
            TableColumn col = table.getColumnModel().getColumn(i);
            col.setCellRenderer(new ColumnRenderer());

            if(i==0)
            {
                col.setMaxWidth(30);
                col.setMinWidth(30);
            }
            else if(i==1 || i == 2||i==5)
            {
                col.setMaxWidth(80);
                col.setPreferredWidth(100);
            }
            else if(i==3)
            {
                col.setMaxWidth(140);
                col.setPreferredWidth(160);
            }
            else if(i==6)
            {
                col.setMaxWidth(240);
                col.setPreferredWidth(260);
            }
            else
            {
                col.setPreferredWidth(180);
            }
        }
        return table;
    }

	/**
	 * Adds the editor's rule as a new row or rewrites an existing one. In add mode a row with the
	 * same name can be overwritten after confirmation; in update mode the row named
	 * ruleNameToUpdate is rewritten. Identical conditions in another row are refused in both
	 * modes, and the editor is cleared after a successful add or update.
	 */
	private void eventAddRule() {
		Log.debugLogAlways("CheckProfile", "eventAddRule", "", "",
				"method called");
		Object[] rowVector = new Object[10];
		boolean isRuleNameExist = false;
		try {
			String newRuleName = ruleNameTxtField.getText().trim();
			if(!isUpdateRuleMode)
			{
			 Log.debugLogAlways("CheckProfile", "eventAddRule", "", "",
			 				"if not update rule mode");
			 // Each row is checked for the name before its condition, so a row with the same name
			 // ends the loop before its own condition is compared; rows above it were already
			 // compared.
			 for(int i=0;i<table.getRowCount();i++)
			 {
				 Object rulename = table.getValueAt(i, 3);
				 String existingName=rulename.toString().trim();
				 existingName=existingName.toUpperCase();
				 System.out.println("rule name coming \n" + "rulename="+existingName+"\nnewrulename="+newRuleName.toUpperCase());
				 // Name matching ignores case, so "web_rule" and "WEB_Rule" count as the same
				 // rule.
				 if(existingName.equals(newRuleName.toUpperCase()))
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

					// YES_OPTION and OK_OPTION have the same value, so OK overwrites the matching
					// row in place; Cancel or closing the dialog returns with the editor
					// untouched.
					if (option == JOptionPane.YES_OPTION && table != null) {
						table.setValueAt(false, i, 0);
						// Writing columns 4 and 7 through the table fires the model's listener for
						// each cell, which stamps column 6 and leaves update mode.
						table.setValueAt(conditionTextArea.getText().trim() + "", i, 4);
						table.setValueAt(
								expectedResultComboBox.getSelectedItem().toString() + "",
								i, 5);
						table.setValueAt(Log.getDateTime() + " "
								+ CheckProfileMain.userName, i, 6);
						table.setValueAt(msgTextArea.getText().trim() + "", i, 7);
						// The rule is updated, so its new condition is not compared again.
						break;
					} else {
						return;
					}

				}
					// Conditions are compared as trimmed text, so the same expression with extra
					// outer spaces counts as the same rule.
					String newCondition=conditionTextArea.getText().trim();
				String rowCondition=table.getValueAt(i, 4).toString().trim();
				System.out.println("a and b coming\n"+newCondition+"\n"+rowCondition);
				if(newCondition.equals(rowCondition))
				{
				 JOptionPane.showMessageDialog(null, "Same rule cannot be added ", "Error Message", JOptionPane.ERROR_MESSAGE);
				 return;
				}
			 }
			if (!isRuleNameExist) {
				Log.debugLogAlways("CheckProfile", "eventAddRule", "", "",
				"if not existing rule");
				// Add a new Row to JTable
				rowVector[0] = new Boolean(false);
				// The new id is the row count plus one, matching the 1-to-n numbering updateRuleID
				// restores after deletions; for example the fourth row gets "4".
				rowVector[1] = (table.getRowCount() + 1) + "";
				rowVector[2] = "Yes";
				rowVector[3] = newRuleName + "";
				rowVector[4] = conditionTextArea.getText().trim() + "";
				rowVector[5] = expectedResultComboBox.getSelectedItem()
						.toString()
						+ "";
				rowVector[6] = Log.getDateTime() + " "
						+ CheckProfileMain.userName;
				rowVector[7] = msgTextArea.getText().trim() + "";
				// Baselines in report mode "1": both empty stores "-" in each cell, exactly one
				// empty is refused, and both must parse as numbers above 0.
				if (reportMode.equals("1")) {
					if (textFieldProd.getText().trim().equals("")
							&& textFieldStress.getText().trim()
									.equals("")) {
						rowVector[8] = "-";
						rowVector[9] = "-";
					} else if (textFieldProd.getText().trim()
							.equals("")
							|| textFieldStress.getText().trim()
									.equals("")) {
						JOptionPane.showMessageDialog(null,
								"Production and Stress values both are mandatory ",
								"Error Message", JOptionPane.ERROR_MESSAGE);
						return;
					} else

					{  
						try
						{
						double prodval = Double.parseDouble(textFieldProd
								.getText().trim());
						double stressval = Double.parseDouble(textFieldStress
								.getText().trim());
						// Zero is refused because a stored pair of zeros is how a rule without
						// baselines is saved.
						if (prodval <= 0d || stressval <= 0d) {
							JOptionPane
									.showMessageDialog(
											null,
											"Production and Stress value should be greater than 0.",
											"Error Message", JOptionPane.ERROR_MESSAGE);
							return;
						}
						 // "#.000" keeps three decimals and no leading zero: 12.5 becomes "12.500"
						 // and 0.25 becomes ".250".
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

				// The array has ten cells; outside report mode "1" the model trims it to its eight
				// columns, so the null baseline cells are dropped.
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
				 // Update mode: every row other than the one being edited is checked; a repeated
				 // condition stops at once, while a repeated name is reported after the loop.
				 boolean presentNewName=false;
				 int i=0;
				 for(i=0;i<table.getRowCount();i++)
				 {
					 // Both i and ruleNameRowIdToUpdated are view indexes here, since
					 // table.getValueAt is indexed by view rows.
					 if(i!=ruleNameRowIdToUpdated){
					 Object rulename = table.getValueAt(i, 3).toString().trim().toUpperCase();
					 if(rulename.equals(newRuleName.toUpperCase()))
						 presentNewName=true;
					 String newCondition=conditionTextArea.getText().trim();
					 String rowCondition=table.getValueAt(i, 4).toString().trim();
					 System.out.println("a and b coming in update mode\n"+newCondition+"\n"+rowCondition);
					if(newCondition.equals(rowCondition))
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
					 // The target row is found by the name that was loaded into the editor, so the
					 // name typed in the editor may differ from it.
					 for(int j=0;j<table.getRowCount();j++)
					 {
						 Object rulename = table.getValueAt(j, 3).toString().trim().toUpperCase();
						 if(rulename.equals(ruleNameToUpdate.toUpperCase()))
						 {
				// Columns 0 and 3 to 7 are written only after the values below pass, so a rejected
				// update leaves the row as it was and only clears the form.
				if(reportMode.equals("1"))
				{
				// "-" in both is a rule without values, as Add Rule stores it.
				if (textFieldProd.getText().trim().equals("-") && textFieldStress.getText().trim().equals("-")) {
					// A rule loaded with "-" baselines shows "-" in both fields, so it passes
					// through this branch unchanged.
					table.setValueAt("-", j, 8);
					table.setValueAt("-", j, 9);
				}
				else if (textFieldProd.getText().trim().equals("")
						|| textFieldStress.getText().trim()
								.equals("")) {
					JOptionPane.showMessageDialog(null,
							"Production and Stress values both are mandatory ",
							"Error Message", JOptionPane.ERROR_MESSAGE);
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
				// Written as Double text, so "12.50" is stored as "12.5"; non-numeric text throws
				// NumberFormatException in the check above, which the outer catch reports, leaving
				// the row unchanged.
				table.setValueAt(
						Double.parseDouble(textFieldProd.getText().trim())
								+ "", j, 8);
				table.setValueAt(
						Double.parseDouble(textFieldStress.getText().trim())
								+ "", j, 9);

				}

				}
				 // Writing the name, condition and display name fires the model's listener, which
				 // validates the name, stamps column 6 again and turns the button back into Add
				 // Rule, ending update mode, which this method does not do itself.
				 table.setValueAt(false, j, 0);
				 table.setValueAt(newRuleName, j, 3);
				table.setValueAt(conditionTextArea.getText().trim() + "", j, 4);
				table.setValueAt(
						expectedResultComboBox.getSelectedItem().toString() + "",
						j, 5);
				table.setValueAt(Log.getDateTime() + " "
						+ CheckProfileMain.userName, j, 6);
				table.setValueAt(msgTextArea.getText().trim() + "", j, 7);
				model.fireTableDataChanged();
				table.repaint();
				table.revalidate();
				 break;
						 }
					 }
				}
				 
			}
			// Clears the editor after an add or update; the early returns above skip this, so a
			// refused rule stays in the fields for correction, except the update-mode baseline
			// errors, which clear the form themselves.
			if(reportMode.equals("1"))
			{
			textFieldProd.setText("");
			textFieldStress.setText("");
			}
			ruleNameTxtField.setText("");
			expectedResultComboBox.setSelectedIndex(0);
			msgTextArea.setText("");
			conditionTextArea.setText("");

		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(null, "Please enter valid values for Production and Stress. Values should be numeric only.",
					"ERROR",JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
			Log.stackTraceLog("CheckProfile", "eventAddRule", "", "",
					"Exception in Adding New Rule", e);
		}
	}
	
	/**
	 * Checks the project, profile name, that at least one rule exists and that a description is
	 * given, then converts each row into a CheckRuleDTO keyed by rule name and sends the profile
	 * through ServletReport after a Yes confirmation; on success CheckProfileMain adds or updates
	 * its row for the profile.
	 */
	private void eventSaveCheckProfile() {
		Log.debugLogAlways("CheckProfile", "eventSaveCheckProfile", "", "",
				"method called projectAndSubProjectName = "
						+ projectAndSubProjectName);

		String profileName = profileNameTxtfield.getText().trim();

		if (projectAndSubProjectName.startsWith("--Select Project--")) {
			JOptionPane.showMessageDialog(null,
					"Please enter a valid project and sub project name.",
					"Error Message", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// isValidName accepts more than this message lists: dots, slashes, digits, letters,
		// underscores and parentheses.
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
		CheckProfileDTO checkProfile = new CheckProfileDTO();
		HashMap<String, CheckRuleDTO> checkrulehashmap = new HashMap<String, CheckRuleDTO>();
		CheckRuleDTO checkRule = null;

		/*
		 * Save the CheckRule bean objects in a hashmap with key= rulename and
		 * value = CheckRuleBean
		 */
		if (table != null && table.getRowCount() != 0) {
			// Rows are read from the model in model order, not the sorted view order.
			for (int j = 0; j < table.getRowCount(); j++) {
				checkRule = new CheckRuleDTO();
				ruleId = model.getValueAt(j, 1).toString();
				String state = model.getValueAt(j, 2).toString();
				String ruleName = model.getValueAt(j, 3).toString();
				// Conditions are stored in encoded form; an empty result means the text did not
				// encode against graphNames, and the whole save stops at the first such rule.
				String graphDefinition = getEncodedString(model.getValueAt(j, 4)
						.toString());

				if (graphDefinition.equals("")) {
					JOptionPane
							.showMessageDialog(
									null,
									"Condition for rule '"
											+ ruleName
											+ "' is not valid. please enter a Valid condition to save the profile.",
									"Error Message", JOptionPane.ERROR_MESSAGE);
					return;
				}

				String expectedResult = model.getValueAt(j, 5)
						.toString();
				String dateTime = model.getValueAt(j, 6).toString();
				// With "d t u", dt[0] and dt[1] rejoin as the update time and dt[2] is the user;
				// text with fewer than three parts throws ArrayIndexOutOfBoundsException here.
				String[] dt = dateTime.split(" ");
				// column 6 holds "<date> <time> <user>"
				String lastUpdatedOn = dt[0] + " " + dt[1];
				String lastUpdatedBy = dt[2];
				// Every "-" becomes "@", reversing the load-time display, and the last "@" is
				// taken as the separator: "Avg Hits - All" becomes "Avg Hits @ All", and "Avg
				// Hit-Rate - All" becomes "Avg Hit@Rate @ All".
				String ruleDescription = model.getValueAt(j, 7).toString()
						.replace('-', '@');
				int lastIndexOf = ruleDescription.lastIndexOf("@");

				String strAttachDesc = ruleDescription.substring(
						lastIndexOf + 1,ruleDescription.length());

				// Without any "@" the description is kept unchanged.
				if (lastIndexOf >= 0) {
					String ruleNameStr = ruleDescription.substring(0,
							lastIndexOf);
					ruleDescription = ruleNameStr.trim() + " @ "
							+ strAttachDesc.trim();
				}
				if(displayName.size()>j)
				{
				// displayName is indexed by table row, and only the entries that exist are read.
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

				// In report mode "1" the baseline cells are checked as numbers; "-" or other text
				// fails the parse and both are saved as 0.0, which the load turns back into "-".
				// Outside that mode both are saved as 0.0.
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
				// The id cell holds a String after a load or add, or an Integer after
				// updateRuleID; toString then parseInt handles both.
				checkRule.setRuleId(Integer.parseInt(ruleId));
				checkRule.setRuleName(ruleName);
				checkRule.setRuleType("Check Rules");
				checkRule.setGraphDefinition(graphDefinition);
				// The percent change is a fixed 50 for every check rule.
				checkRule.setPerecentChange(50);
				checkRule.setExpectedResult(expectedResult);
				checkRule.setState(state);
				checkRule.setLastUpdatedBy(lastUpdatedBy);
				checkRule.setLastUpdatedOn(lastUpdatedOn);
				checkRule.setRuleDescription(ruleDescription);
				if(isRealNumber)
				{
					System.out.println(" is a number");
					checkRule.setProductionValue(Double.parseDouble(prod));
					checkRule.setStressValue(Double.parseDouble(stress));
				}
				else
				{
					System.out.println(" is not a number");
					checkRule.setProductionValue(0.0);
					checkRule.setStressValue(0.0);
				}
			

				
				// Keyed by rule name; a later row with the same name replaces the earlier entry.
				checkrulehashmap.put(ruleName, checkRule);
			}
		}

		checkProfile.setChkRuleDTO(checkrulehashmap);
		// The stored name is the field text plus ".cprof", matching the extension stripped when an
		// existing profile is opened.
		checkProfile.setProfileName(profileName + ".cprof");
		checkProfile.setProfileDesc(profDescription);
		checkProfile.setCheckRuleCount(table.getRowCount());
		checkProfile.setCompareRuleCount(0);
		String strLastupdatedOn = "";
		String strLastupdatedBy = "";
		// The profile's last-update time and user come from the last model row's column 6, not
		// from the newest stamp.
		if (table != null && table.getRowCount() != 0) {
			String strDateTime = model
					.getValueAt(table.getRowCount() - 1, 6).toString();
			String[] dt = strDateTime.split(" ");
			strLastupdatedOn = dt[0] + " " + dt[1];
			strLastupdatedBy = dt[2];
		}
		checkProfile.setLastUpdatedDate(strLastupdatedOn);
		checkProfile.setUpdatedBy(strLastupdatedBy);

		StringBuffer response = new StringBuffer();

		ServletReport servletReport = new ServletReport();

		// The servlet is reached relative to the code base URL: two directories up by default, or
		// "./../" when the code base ends with "checkprofile/".
		String servletPath = "../../NetstormServlet";
		if (checkProfileMain.urlCodeBase.toString().trim()
				.endsWith("checkprofile/")) {
			servletPath = "./../NetstormServlet";
		}

		// Send it to Netstorm
		int option = JOptionPane.showConfirmDialog(null,
				"Are you sure want to save ?", "Confirm",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		// Only Yes sends the profile; No or closing the dialog sends nothing and leaves the editor
		// open.
		if (option == JOptionPane.NO_OPTION) {
			System.out.println("No button clicked");
		} else if (option == JOptionPane.YES_OPTION) {
			System.out.println("chek profile yes option going.........checkrulehashmap"+checkrulehashmap+"checkruleobj"+checkProfile);
			// response is passed for the servlet's reply; only the boolean result decides which
			// message is shown.
			boolean result = servletReport
					.saveCheckProfile(checkProfileMain.urlCodeBase, servletPath,
							profileName + ".cprof", checkProfile, projectAndSubProjectName,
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
						JOptionPane.INFORMATION_MESSAGE);
				checkProfileMain.eventAddUpdateRow(checkProfile);
				System.out.println("Yes button clicked");
			}

		}
		// Reached after any confirmation answer, so the next discontinued-metric lookup starts
		// from the default period again.
		selectedDuration = null;
	}

	/**
	 * Single handler for most controls. It first branches on the exact runtime class of the
	 * source: combo boxes by name, radio buttons, the index check-box combo and plain check boxes.
	 * Then, for every event, it dispatches on the action command, so one combo event can act in
	 * both parts, as the time-period combo does.
	 */
	@Override
	public void actionPerformed(ActionEvent objActionEvent) {
		Log.debugLogAlways("CheckProfile", "actionPerformed", "", "",
				"method called");
		// This log line reads comboForTestRun on every event, so that combo must exist before any
		// listener fires; createSubGraphPanel creates it even when it is not shown.
		Log.debugLogAlways(
				"CheckProfile",
				"actionPerformed",
				"",
				"",
				"comboForTestRun value---->"
						+ comboForTestRun.getSelectedItem().toString());

		Object source = objActionEvent.getSource();
		// Class names are compared as strings, so only exact JComboBox, JRadioButton,
		// rensaVia.JComboCheckBox and JCheckBox sources enter these branches; other sources reach
		// only the command checks.
		if (objActionEvent.getSource().getClass().toString()
				.equals("class javax.swing.JComboBox")) {
			JComboBox objComboBox = (JComboBox) objActionEvent.getSource();
			String strName = objComboBox.getName().trim();

			System.out.println("comboName = " + strName);

			// A group change refills the graph list first; the index modes are enabled only while
			// both combos are past their placeholders, otherwise the index and run controls are
			// reset and disabled.
			if ("groupNameCombo".equals(strName)) {
				groupNameSelected(objComboBox.getSelectedItem().toString());
				try {
					if ((graphNameCombo.getSelectedIndex() > 0)
							&& (groupNameCombo.getSelectedIndex() > 0)) {
						String tempGraphName = graphNameCombo.getSelectedItem()
								.toString().trim();
						// getGraphId also stores the group id in the groupId field, which isVector
						// then reads; the vector result is only logged.
						int grphID = getGraphId(tempGraphName);
						boolean checkVector = isVector(groupId,
								grphID);

						Log.debugLogAlways("CheckProfile", "actionPerformed",
								"", "",
								"GroupNameCombo clicked. checkVector = "
										+ checkVector + ", tempGraphName = "
										+ tempGraphName + ", groupId = "
										+ groupId + ", grphID = " + grphID);
						// All is pre-selected each time, so a new graph starts with "[All]" unless
						// another mode is picked.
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
				// A graph change follows the same rule: index modes enabled with All pre-selected,
				// or index and run controls reset while either combo shows its placeholder.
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

			// Picking a run reloads the index check boxes from that run's graph data.
			if ("comboForTestRun".equalsIgnoreCase(strName)) {
				setIndicesInCombo(true);
			}

			// Runs for every combo event: the discontinued check box is usable only with a real
			// run chosen and From TestRun ticked and enabled.
			if (!(comboForTestRun.getSelectedItem().toString()
					.equals("Select-TestRun"))
					&& (chkTestRun.isSelected()) && (chkTestRun.isEnabled())) {
				chkDiscontinueGraph.setEnabled(true);
			} else {
				chkDiscontinueGraph.setEnabled(false);
			}

			// Preset choices fetch the period at once through getDateTimeForPreset; Select-Time
			// and Custom clear the four fields instead.
			if ("comboForTime".equals(strName)) {
				System.out.println("comboForDiscontinueGraph = "
						+ comboForDiscontinueGraph.getSelectedItem().toString());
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
			// Specified shows the index check boxes, filled through getAllVectorNamesFromMPROF for
			// the current group, and clears the run and discontinued ticks so earlier choices do
			// not carry over.
			if (source == specifiedRadioUpper) {
				selectIndices.setEnabled(true);
				indicesField.setEnabled(true);
				chkTestRun.setEnabled(true);
				chkTestRun.setSelected(false);
				chkDiscontinueGraph.setSelected(false);
				setIndicesInCombo(false);
				JCheckBox objCheckBox = (JCheckBox) selectIndices.getModel()
						.getElementAt(0);
				objCheckBox.setSelected(false);
				selectIndices.setVisible(true);
			} else if (allRadioUpper.isSelected()) {
				// All empties and locks the index field and drops every index check box but the
				// header.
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
				// Pattern keeps a free-text field and the run controls but clears and locks the
				// check-box list, since pattern text is typed rather than picked.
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
				// The index combo's selected item is the check box the user clicked.
				JComboCheckBox objJComboCheckBox = (JComboCheckBox) objActionEvent
						.getSource();
				JCheckBox chk = (JCheckBox) objJComboCheckBox.getSelectedItem();
				// When the clicked box reads unticked, the click is treated as ticking it and its
				// name is added; when it reads ticked, the name is removed.
				boolean unselected = !chk.isSelected();
				String selectedItemValue = chk.getText();
				if (!selectedItemValue.equals("Select-Indices")) {
					// The field is first rebuilt from its comma list plus or minus the clicked
					// name, then overwritten below from the check-box states.
					String indiceText = indicesField.getText().trim();
					ArrayList<String> indiceTextArrList = new ArrayList<String>();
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
						if (indiceTextArrList.contains(selectedItemValue)) {
							indiceTextArrList.remove(selectedItemValue);
						}
					}

					String indices = "";
					for (int i = 0; i < indiceTextArrList.size(); i++) {
						indices += indiceTextArrList.get(i) + ",";
					}
					if (indices.contains(",")) {
						indices = indices.substring(0, indices.lastIndexOf(","));
					}

					indicesField.setText(indices);

					// On removal the listener is detached while the header is unticked, so that
					// change does not re-enter this handler, and the field becomes the remaining
					// ticked names: with a, b and c ticked, unticking b gives "a,c".
					if (!unselected) {
						selectIndices.removeActionListener(this);
						indicesField.setText(getSelectedIndices(
								selectedItemValue, true));
						JCheckBox objCheckBox = (JCheckBox) selectIndices
								.getModel().getElementAt(0);
						objCheckBox.setSelected(false);
						selectIndices.addActionListener(this);
						selectIndices.setActionCommand("SELECT_INDICES");
					} else {
						// On addition, if every other box is already ticked the field becomes
						// "All" and the header is ticked; otherwise it lists the ticked names plus
						// the clicked one, so with only b ticked among a, b and c, ticking c gives
						// "b,c".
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
					// The header box sets the field to "All" or empty and ticks or unticks every
					// item after it.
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
			// From TestRun fills the run list only while it holds just the placeholder, so the
			// server is asked once per dialog.
			if (chkTestRun.isSelected()) {
				// The server's runs are listed once, while the combo holds only its placeholder.
				if (comboForTestRun.getItemCount() == 1)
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

			// Ticking the discontinued box with a run chosen loads the default period and its
			// vector names at once through setTimeOnCheck.
			if (chkDiscontinueGraph.isSelected()
					&& chkDiscontinueGraph.isEnabled()) {
				System.out.println("chkDiscontinueGraph is enabled and selected....");
				setTimeOnCheck();

			}
		}
		// Command dispatch runs for every source, including the combos and check boxes handled
		// above.
		String strActionComnd = objActionEvent.getActionCommand();
		Log.debugLogAlways("CheckProfile", "actionPerformed", "", "",
				"command......" + strActionComnd);

		// Update needs exactly one ticked row; its name is read in model order, and the row is
		// stored as a view index for the update checks.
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

			// Several ticked rows only produce a message; nothing is loaded.
			if (count > 1) {
				JOptionPane
						.showMessageDialog(null,
								"Please select only one profile to update.");

			} else {

				for (int i = 0; i < table.getRowCount(); i++) {
					boolean isSelected = (Boolean) model.getValueAt(i, 0);
					if (isSelected) {
						ruleName = (String) model.getValueAt(i, 3);
						ruleNameRowIdToUpdated = table.convertRowIndexToView(i);
						break;
					}
				}
				eventUpdateCheckRule(ruleName, false);
			}
		} else if (strActionComnd.equals("SAVE")) {

			eventSaveCheckProfile();

		} else if (strActionComnd.equals("ADDRULE")) {

			// Add Rule checks the name, then that a display name and a condition exist, before
			// eventAddRule runs the duplicate checks.
			if (isValidName(ruleNameTxtField.getText().trim())) {

				if (msgTextArea.getText().trim().equals("")) {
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
		// Delete asks once for all ticked rows, then eventRemoveRow removes them one at a time.
		if (strActionComnd.equals("DELETE")) {
			if (isCheckRuleSelected()) {
				int i = JOptionPane.showConfirmDialog(null,
						"Are you sure you want to delete selected rule(s)?",
						"Confirm Delete", JOptionPane.OK_CANCEL_OPTION,
						JOptionPane.INFORMATION_MESSAGE);
				// Cancel or closing the dialog deletes nothing.
				if (i == JOptionPane.OK_OPTION) {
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

			// Each operator button appends its token with a leading space unless the condition is
			// empty: on an empty field + gives "+ ", after text it adds " + ".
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
			// The attribute choice shows the matching extra control: the time spinner for Moving
			// Avg, the percentile list for Percentile, neither otherwise.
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

			// Apply validates and applies the chosen period and reloads the index list; the preset
			// combo's own command only locks or unlocks the time fields.
			setTimeInCombo();
		} else if (strActionComnd.equals("comboForDisc")) {
			checkforDisc();
		}
	
	}

	/**
	 * Appends a comparison built from the operator combo and the numeric Value, then resets both.
	 * The value goes through Double, so Greater Than with 90 appends " > 90.0", or "> 90.0" when
	 * the condition is empty.
	 */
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

					textFieldValue = Double.parseDouble(textFieldLevel
							.getText().trim());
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
				// An item that matches none of the six labels leaves operation empty, so nothing
				// visible is appended.
				String operation = "";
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

				if (!conditionTextArea.getText().equals("")) {
					conditionTextArea.append(operation);
				} else {
					conditionTextArea.append(operation.trim());
				}

				comboOperation.setSelectedIndex(0);
				textFieldLevel.setText("");
			}

		} catch (Exception ex) {
			Log.stackTraceLog("CheckProfile", "addOperation", "", "",
					"An Exception occured in addOperation Method", ex);
		}
	}

	/**
	 * Turns a stored condition into readable text with CheckProfileUtils, vector checking off; it
	 * returns "" if decoding yields null, writes anything to invalidGraph, or throws, so callers
	 * treat "" as not decodable.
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
	 * Reverse of getDecodedString for saving; "" means the result was null or CheckProfileUtils
	 * wrote something to invalidGraph.
	 */
	public String getEncodedString(String decodedString) {
		Log.debugLogAlways("CheckProfile", "getEncodedString", "", "",
				"method called");
		StringBuffer invalidGraph = new StringBuffer();
		CheckProfileUtils chekProfileUtility = new CheckProfileUtils();
		chekProfileUtility.setDontCheckVector(true);
		String encodedString = chekProfileUtility.getEncodeExpression(decodedString,
				invalidGraph, graphNames);
		if (encodedString != null && invalidGraph.toString().equals("")) {
			return encodedString;
		} else {
			return "";
		}
	}



	/**
	 * Builds one graph term from the selected group, graph, index mode and attribute and appends
	 * it to the condition. It proposes a rule name and a display name when those fields are empty,
	 * then resets the group, graph, attribute and index controls for the next term.
	 */
	private void addGraphInTextArea() {
		String tempGraphName = null;
		String strOperator = null;
		String groupName = null;
		String msgSuggestion = null;
		String strAttribute = null;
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
			// Called for its side effect: it stores the selected group's id in groupId.
			getGraphId(tempGraphName);

			groupName = groupNameCombo.getSelectedItem().toString().trim();
			strOperator = "";
			String graphSpec = "";
			tempIndices = "";
			// Index part by mode: All gives "All", Pattern gives "PATTERN" plus the text, and
			// Specified or no mode gives the typed or picked list; Specified with nothing chosen
			// is refused below.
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

			// For example group "Web(3)", graph "Hits" and All give "{Web(3)}{Hits}[All]"; the
			// brackets are left out only when the index text is empty without Specified.
			if (tempIndices.equals("")) {
				graphSpec = "{" + groupName + "}{" + tempGraphName
						+ "}";
			} else {
				graphSpec = "{" + groupName + "}{" + tempGraphName
						+ "}[" + tempIndices + "]";
			}

			// This check comes after graphSpec is built, so a missing attribute combo aborts
			// without touching the condition.
			if (comboForGraphAttribute == null) {
				JOptionPane.showMessageDialog(null,
						"Please select atleast one attribute.", "ERROR",
						JOptionPane.ERROR_MESSAGE);
				return;
			}

			String selectedAttribute = comboForGraphAttribute
					.getSelectedItem().toString().trim();
			// Terms by attribute: Percentile gives "Percentile ( spec, 95 ) " from "95th", Moving
			// Avg gives "MovAvg(spec, seconds )", and the others give a short name such as "Avg (
			// spec )" or "StdDev ( spec )".
			if (selectedAttribute.equals("Percentile")) {
				strAttribute = "Percentile";
				String selectedPercentile = comPercentile.getSelectedItem()
						.toString();
				strPercentile = selectedPercentile.substring(0,
						selectedPercentile.indexOf("th"));
				strOperator = strAttribute + " ( " + graphSpec + ", "
						+ strPercentile + " ) ";
			} else if (selectedAttribute.equals("Moving Avg")) {
				strAttribute = "MovAvg";
				// Date.toString has the form "EEE MMM dd HH:mm:ss zzz yyyy", so token 3 is the
				// HH:mm:ss time; 00:05:00 becomes 300 seconds.
				startTime = spinnerStartTime.getValue().toString().trim();
				startTime = startTime.split(" ")[3];
				strOperator = strAttribute + "(" + graphSpec + ", "
						+ getSecondsFromHHmmss(startTime) + " )";
			} else {
				strAttribute = selectedAttribute;

				if (selectedAttribute.equals("Max")) {
					strAttribute = "Max";
				}
				if (selectedAttribute.equals("Min")) {
					strAttribute = "Min";
				}
				if (selectedAttribute.equals("Average")) {
					strAttribute = "Avg";
				}
				if (selectedAttribute.equals("Standard Deviation")) {
					strAttribute = "StdDev";
				}
				if (selectedAttribute.equals("Median")) {
					strAttribute = "Median";
				}
				strOperator = strAttribute + " ( " + graphSpec + " )";
			}
			// A proposed name is the group label with spaces as underscores plus "_Rule", numbered
			// past the highest id already used with that prefix: with rows "WEB(3)_RULE" and
			// "Web(3)_Rule_2", group "Web(3)" gives "Web(3)_Rule_3".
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
					// and records 0 unless a higher id is already kept. Text after "_RULE" that is
					// not "_" plus a number does not count.
					String name = table.getValueAt(i, 3).toString().trim().toUpperCase();
					String ruleIdArr[] = name.split("_RULE");
					if(ruleIdArr.length > 1)
					{
						if(!ruleIdArr[1].matches("_\\d+"))
							continue;
						int ruleId = Integer.parseInt((ruleIdArr[1].substring(1)));
						if(!mapRule.containsKey(ruleIdArr[0])){
							mapRule.put(ruleIdArr[0], ruleId);
						}else{
							if(ruleId > mapRule.get(ruleIdArr[0])){
								mapRule.put(ruleIdArr[0],ruleId);
							}
						}
					}else if(!mapRule.containsKey(ruleIdArr[0])){
						mapRule.put(ruleIdArr[0], 0);
					}
				}
				// Only a prefix already in the map gets a number; the first rule for a group gets
				// the bare "_Rule" name.
				if(mapRule.containsKey(strRuleNM.toUpperCase())){
					count = mapRule.get(strRuleNM.toUpperCase())+1;
					strRuleNM = strRuleNM + "_Rule" + "_" + count;
				}else{
					strRuleNM = strRuleNM + "_Rule";
				}
				ruleNameTxtField.setText(strRuleNM);
			}
			conditionTextArea.append(strOperator);
			// Setting these indexes fires the combos' action events, so the handler clears and
			// disables the index and run controls as well.
			graphNameCombo.setSelectedIndex(0);
			groupNameCombo.setSelectedIndex(0);
			comboForGraphAttribute.setSelectedIndex(2);

			comboForTestRun.setEnabled(false);
			// The suggestion is written only into an empty field, and getMessageSuggestion records
			// one displayName entry on each call.
			if (msgTextArea != null) {
				if (msgTextArea.getText().trim().equals("")) {
					msgSuggestion = getMessageSuggestion(strAttribute,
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

	/**
	 * Builds "<attribute> <graph>", plus " - <indices>" when indices are given, for example "Avg
	 * Hits - All". A graph name with "(Pct)" loses that suffix and the character before it and
	 * gets " % ", so "Hit Ratio (Pct)" becomes "Hit Ratio % ".
	 */
	private String getMessageSuggestion(String attribute, String graphName, String indices){

		try{
			Log.debugLogAlways("CheckProfile", "getMessageSuggestion", "", "", "Method Called.");
			String nxtTxt="";
			if (graphName.lastIndexOf("(Pct)") != -1) {
				graphName = graphName.substring(0, (graphName
						.lastIndexOf("(Pct)") - 1));
				graphName += " % ";
			}
			nxtTxt = attribute + " " + graphName;
			// Empty or "NA" indices are left out. Otherwise displayName records them after " @ ",
			// while the returned text uses " - ". Each call appends one entry to displayName.
			if (indices.trim().equals("") || indices.trim().equals("NA")) {
				displayName.add(attribute + " "+ graphName);
				return nxtTxt;
			} else {
				displayName.add(nxtTxt + " @ " + indices);
				nxtTxt += " - " + indices;
				return nxtTxt;
			}
		}catch(Exception e){
			Log.errorLog("CheckProfile", "getMessageSuggestion", "", "", "Exception - " + e);
			return "";
		}
	}

	/**
	 * Converts "HH:mm:ss" to seconds, for example "01:30:15" to 5415; any parse or shape error is
	 * logged and gives 0.
	 */
	private int getSecondsFromHHmmss(String hhmmss) {
		try {
			Log.debugLogAlways("CheckProfile", "getSecondsFromHHmmss", "", "", "method called. HH:mm:ss = " + hhmmss);
			String arrHHmmss[] = hhmmss.split(":");
			int intHH=Integer.parseInt(arrHHmmss[0]);
			int intmm=Integer.parseInt(arrHHmmss[1]);
			int intss=Integer.parseInt(arrHHmmss[2]);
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
			// Counts ticked boxes in column 0 over view rows.
			if ((Boolean) table.getValueAt(j, 0) == true){
				numOfRuleSelected++;
			}
		}
		return numOfRuleSelected;
	}


	/**
	 * Consumes each typed character other than a digit, letter or underscore and shows an error;
	 * backspace (8), delete (127) and keys typed with Ctrl held pass through so editing and
	 * shortcuts still work. Pasted text does not go through this key filter, which is one reason
	 * isValidName checks again.
	 */
	protected void valProfileName(JTextField txtFld) {
		txtFld.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent e) {
				if ((e.getKeyChar() < '0' || e.getKeyChar() > '9')
						&& (e.getKeyChar() < 'A' || e.getKeyChar() > 'Z')
						&& (e.getKeyChar() < 'a' || e.getKeyChar() > 'z')
						&& e.getKeyChar() != '_') {
					if( e.getKeyChar() != 8 &&  e.getKeyChar() != 127 && e.isControlDown() == false){
						e.consume();
						JOptionPane.showMessageDialog(null,"Special characters are not allowed. Only AlphaNumeric and Underscore(_) are allowed.", "Error", JOptionPane.ERROR_MESSAGE);
					}
				}
			}
		});
	}
	
	/**
	 * Accepts a non-blank name made of characters from '.' to '9' (dot, slash and digits),
	 * letters, underscore, parentheses, and the codes 8 and 127: "Web(3)_Rule" passes, while "a b"
	 * fails on the space and "x-y" on the hyphen.
	 */
	private boolean isValidName(String str){
		Log.debugLog("CheckProfile", "isValidProfileName", "", "","Method Called. Name = " + str);
		if(str.trim().equals("")){
			return false;
		}
		
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if ((c < '.' || c > '9' ) && (c < 'A' || c > 'Z') && (c < 'a' || c > 'z') && (c != '_') && c != 8 &&  c != 127 && c != '(' && c != ')')
				return false;
		}
		return true;
	}


	/**
	 * Renumbers column 1 as 1 to n in model row order, writing Integers through the model; called
	 * after each deletion so ids stay contiguous.
	 */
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

			// Scans from the last view row upward and removes only the first ticked row found, so
			// smaller indexes, including displayName positions, stay valid; the method then
			// renumbers and calls itself until no ticked row remains. With five rows and rows 2
			// and 4 ticked, row 4 goes first, then row 2, leaving ids 1 to 3.
			for (int i = table.getRowCount()-1; i>=0; i--) {
				if ((Boolean) table.getValueAt(i, 0) == true){
					
					// Deleting the row open for update ends update mode.
					if (i == ruleNameRowIdToUpdated) {
						isUpdateRuleMode = false;
					}
					
					// displayName is indexed by table row, so an entry at the same index is removed
					// along with the row.
					if((displayName.size() > i) && (displayName.get(i) != null)){
						displayName.remove(i);
					}

					// removeRow needs the model index, while i is a view index under the row
					// sorter.
					model.removeRow(table.convertRowIndexToModel(i));
					isRowDeleted = true;
					break;
				}
			}

			if(isRowDeleted){
				ruleNameTxtField.setText(null);
				conditionTextArea.setText(null);
				msgTextArea.setText(null);
				updateRuleID(this.table);
				eventRemoveRow(this.table);
			}
		}catch(Exception e){
			Log.stackTraceLog("CheckProfile", "eventRemoveRow", "", "", "Exception - ", e);
		}
	}

	/**
	 * Splits the string returned for the group and graph on "|" and counts the graph as vector
	 * when its first or third part is "vector"; fewer parts throw and are reported as not vector.
	 */
	public boolean isVector(int groupId, int graphId) {
		try {
			Log.debugLogAlways("CheckProfile", "isVector", "", "", "Method called. GroupId = " + groupId+ ", Graph Id = " + graphId);
			String[] str = rptUtilsBean.strToArrayData(graphNames.getGroupTypeGraphTypeAndNumOfIndicesForProfile(groupId, graphId), "|");
			if( str[0].equals("vector") || str[2].equals("vector"))
				return true;
			else
				return false;
		} catch (Exception e) {
			Log.errorLog("CheckProfile", "isVector", "", "", "An Error occured while checking graph type");
			return false;
		}
	}

	/**
	 * Opens a rule in the editor: enters update mode, relabels the button Save Rule, and copies
	 * name, result, display name, condition and, in report mode "1", the baselines from the model
	 * row with that name. A null name means the first ticked row; the boolean argument is only
	 * logged.
	 */
	public void eventUpdateCheckRule(String checkRuleName, boolean calledFrom) {
		try {
			Log.debugLogAlways("CheckProfile", "eventUpdateCheckRule", "", "", "method called. checkRuleName = " + checkRuleName + ", calledFrom = " + calledFrom);

			isUpdateRuleMode = true;

			ruleNameToUpdate = checkRuleName;
			
			ruleButton.setText("Save Rule");
			ruleButton.setToolTipText("Save Rule");

			String ckRuleName = checkRuleName; 
			if(ckRuleName == null){
				for (int j = 0; j < table.getRowCount(); j++) {
					if ((Boolean) model.getValueAt(j, 0) == true) {
						ckRuleName = (String) model.getValueAt(j, 3);
						break;
					}
				}
			}

			// Matching here is exact and case-sensitive, unlike the add checks, and stops at the
			// first row with that name.
			for (int j = 0; j < table.getRowCount(); j++) {
				if(((String) model.getValueAt(j, 3)).equals(ckRuleName)){
					
					System.out.println("value of reportMode keyword coming"+Double.parseDouble(reportMode));
					if(reportMode.equals("1")){
						textFieldProd.setText(model.getValueAt(j, 8).toString());
						textFieldStress.setText(model.getValueAt(j, 9).toString());
					}
					
					ruleNameTxtField.setText((String) model.getValueAt(j, 3));
					expectedResultComboBox.setSelectedItem(model.getValueAt(j, 5));
					msgTextArea.setText((String) model.getValueAt(j, 7));
					conditionTextArea.setText((String) model.getValueAt(j, 4));
					return;
				}
			}
		} catch (Exception e) {
			Log.stackTraceLog("CheckProfile", "eventUpdateCheckRule", "", "", "Exception - ", e);
		}
	}

	/**
	 * Fills groupNameCombo after its placeholder with "name(id)" labels sorted case-insensitively;
	 * labels already in the combo are skipped, and every kept label is recorded in groupNamesById
	 * for reverse lookup.
	 */
	public void setGroupNameInTheCombo(){
		try{
			Log.debugLogAlways("CheckProfile", "setGroupNameInTheCombo", "", "", "method called");
			ArrayList<String> groupNameList = new ArrayList<String>();
			int grpIdArr[] = graphNames.getGroupIdArray();
			for(int i = 0; i < grpIdArr.length; i++){
				int groupId = grpIdArr[i];
				String groupName = graphNames.getGroupNameByGroupId(groupId).trim();
				String grpIdWithGrpName = groupName + "(" + groupId + ")";
				if(!chkDuplicateGroupName(grpIdWithGrpName)) {
					groupNameList.add( grpIdWithGrpName);
					groupNamesById.put(groupId, grpIdWithGrpName);
				}
			}
			// Sorting happens after the ids are recorded, so groupNamesById keeps id order while
			// the combo shows alphabetical order.
			Collections.sort(groupNameList, String.CASE_INSENSITIVE_ORDER);

			for (int i = 0; i < groupNameList.size(); i++) {
				String str = groupNameList.get(i);
				groupNameCombo.addItem(str);
			}
		}catch(Exception e){
			Log.errorLog("CheckProfile", "setGroupNameInTheCombo", "", "", "An Exception occured while setting group name in combo");
		}

	}

	/**
	 * True when any model row is ticked; the loop does not stop at the first hit.
	 */
	private boolean isCheckRuleSelected(){
		Log.debugLogAlways("CheckProfile", "isCheckRuleSelected", "", "", "Method Called.");
		boolean chkRuleSlctd = false;
		for (int j = 0; j < model.getRowCount(); j++) {
			if ((Boolean) model.getValueAt(j, 0) == true) {
				chkRuleSlctd = true;
			}
		}
		return chkRuleSlctd;
	}

	/**
	 * Reverse lookup from a combo label to its group id; -1 when no label matches.
	 */
	private int getGroupIdFromMap(String selGrpName) {
		try {
			Iterator<Map.Entry<Integer, String>> it = groupNamesById.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Integer, String> p = it.next();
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

	/**
	 * Resolves the selected graph name to an id and, as a side effect, stores the selected group's
	 * id in groupId. That id comes from the "(n)" ending of the label, so "Web(12)" gives 12, or
	 * else from groupNamesById. The graph id is the first report row whose column 4 holds the
	 * group id and whose column 1, cut at its first "-", equals the name; -1 when none matches.
	 */
	private int getGraphId(String tempGraphName) {
		Log.debugLog("CheckProfile", "getGraphId", "", "","Method Called. tempGraphName = " + tempGraphName);
		String currentGrpName = groupNameCombo.getSelectedItem().toString();
		if (currentGrpName.lastIndexOf("(") != -1 && currentGrpName.lastIndexOf(")") != -1) {
			groupId = Integer.parseInt(currentGrpName.substring((currentGrpName.lastIndexOf("(") + 1), (currentGrpName.length() - 1)).trim());
		}else{
			groupId = getGroupIdFromMap(currentGrpName);
		}
		int graphId = -1;
		String[][] graphRows = RptInfo.getRptNamesAnls(graphNames);
		for(int i=0; i<graphRows.length; i++){
			String[] splitStr = graphRows[i][1].split("-");
			if(graphRows[i][4].equals(groupId + "") && splitStr[0].trim().equals(tempGraphName.trim())){
				graphId = Integer.parseInt(graphRows[i][0].toString());
				break;
			}
		}
		return graphId;
	}


	/**
	 * True when groupNameCombo already holds an item equal to the label; errors are logged and
	 * treated as no duplicate.
	 */
	public boolean chkDuplicateGroupName(String grpName){
		Log.debugLog("CheckProfile", "chkDuplicateGroupName", "", "","Method Called. groupName = " + grpName);
		boolean flag = false;
		try{
			for (int i = 0; i < groupNameCombo.getItemCount(); i++) {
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

	/**
	 * Refills graphNameCombo with the placeholder and the distinct trimmed graph names of the
	 * selected group, taking the id from the "(n)" ending or the map; the placeholder, an id of
	 * -1, or an error leave only the placeholder.
	 */
	private void groupNameSelected(String selectedGroup){
		try{
			Log.debugLogAlways("CheckProfile", "groupNameSelected", "", "", "Method Called. selectedGroupName = " + selectedGroup);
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

	/**
	 * Asks the server for the filtered runs, sorts their numbers descending and lists them after
	 * the placeholder as "TR<n>", labelling the newest "(Previous) TR<n>"; keys 101, 205 and 150
	 * give "(Previous) TR205", "TR150", "TR101".
	 */
	private void setTestRunInCombo(){
		Log.debugLogAlways("CheckProfile", "setTestRunInCombo", "", "", "Method called");
		ArrayList<Integer> testRunList = new ArrayList<Integer>();
		ServletReport servletObj = new ServletReport();
		HashMap<String, String> hMapForFilteredTR = null;
		StringBuffer httpResponseBuffer = new StringBuffer();

		// The servlet path is two directories up when the profile's own run is set, and one
		// directory up when it is -1.
		if(graphNames.getTestRun() != -1)
			hMapForFilteredTR = servletObj.getAllFilterTestRuns(checkProfileMain.urlCodeBase, "../../NetstormServlet", httpResponseBuffer);
		else
			hMapForFilteredTR = servletObj.getAllFilterTestRuns(checkProfileMain.urlCodeBase, "../NetstormServlet", httpResponseBuffer);
		Iterator<Map.Entry<String, String>> iter = hMapForFilteredTR.entrySet().iterator();
		while (iter.hasNext()) {
			java.util.Map.Entry<String, String> mEntry = iter.next();
			String testRunId = mEntry.getKey();
			testRunList.add(Integer.parseInt(testRunId));
		}


		Collections.sort(testRunList, Collections.reverseOrder());

		for(int i= 0 ; i < testRunList.size(); i++){
			if(i == 0)
				comboForTestRun.addItem("(Previous)"+" TR" + testRunList.get(i));
			else
				comboForTestRun.addItem("TR" + testRunList.get(i));
		}
	}

	/**
	 * Unlocks the four date and time fields only for Custom; any other preset, including
	 * Select-Time, locks them so they show the fetched period.
	 */
	private void checkforDisc(){
		System.out.println("in checkforDisc............");
		try{
			//this condition for enabling date text fields
			System.out.println("abc--------"+comboForDiscontinueGraph);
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

	/**
	 * Sends a GET to presetWinData for the run, preset and product, reads the gzip-compressed body
	 * as text and returns it; any failure, including a body that is not gzip, is logged and gives
	 * null. selectedPreset must already be URL-encoded, as selectedDuration is.
	 */
	public String getStartEndDateTime(int testRunId, String selectedPreset, String product){
		Log.debugLogAlways("CheckProfile", "getTimeAndVectorList", "", "", "Method called");
		String strResp = null;
		HttpURLConnection conn = null;
		try {
			StringBuilder sb = new StringBuilder();
			
			// The user name is encoded. The other values are concatenated into the query as
			// given, so they must already be valid in a URL.
			String urlFinal = protocol+"://"+host+":"+port+"/DashboardServer/web/graphTimeService/presetWinData?"
					+ "testRun="+testRunId+"&client_connection_key=null&userName="+URLEncoder.encode(userName, "UTF-8")+"&selectedPreset="+selectedPreset
					+ "&eventDay=null&eventYear=null&isOnline=false&isRunning=false&isIncludeCurrentData=false&product=" 
					+product+ "&selTimeFormat=null";
			
			Log.debugLogAlways("CheckProfile", "getTimeAndVectorList", "", "", "urlFinal = " + urlFinal);
            conn = (HttpURLConnection) new URL(urlFinal).openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept","application/json");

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
		} finally {
			// Closes the connection and its stream on every path.
			if (conn != null)
				conn.disconnect();
		}
		return strResp;	
	}

	/**
	 * Sends a GET to graphNamesObjForDiscGraphs with the run, preset, period, graph and group, and
	 * returns the body read as plain text. A non-200 status is only printed; for an error status
	 * getInputStream throws, which is logged and gives null.
	 */
	public String getVectorList(int testRunId, String selectedPreset, String product, String endDate, String endTime, String startDate, String startTime, int graphId,int grpId)
	{
		Log.debugLogAlways("CheckProfile", "getVectorList", "", "", "Method called");
		String strResp = null;
		HttpURLConnection conn = null;
		try {
			StringBuilder sb = new StringBuilder();
			String urlForObj = protocol+"://"+host+":"+port+"/DashboardServer/web/graphTimeService/graphNamesObjForDiscGraphs?"				
					+ "testRun="+testRunId+"&client_connection_key=null&userName="+URLEncoder.encode(userName, "UTF-8")+"&selectedPreset="+selectedPreset
					+ "&isOnline=false&isRunning=false&isIncludeCurrentData=false&product=" 
					+product+ "&selTimeFormat=null&endDate="+endDate+"&endTime="+endTime+"&startTime="+startTime
					+ "&startDate="+startDate+"&viewByValue=-1&viewBy=Auto&graphId="+graphId+"&groupId="+grpId;

			Log.debugLogAlways("CheckProfile", "getVectorList", "", "", "urlForObj = " + urlForObj);
			conn = (HttpURLConnection) new URL(urlForObj).openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Accept","application/json"); 
			String line;

			if (conn.getResponseCode() != 200) {
            System.out.println("NOT FOUND.....");
            }
            else{
            	System.out.println("FOUND......");
            }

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
		} finally {
			// Closes the connection and its stream on every path.
			if (conn != null)
				conn.disconnect();
		}
		return strResp;	
	}

	/**
	 * To set the Time setting according to the selection provided
	 */
	public void setTimeOnCheck()
	{
		// Loads index check boxes for discontinued metrics once the discontinued box is ticked: it
		// works out the run and product, picks a period if none is chosen, asks for that period's
		// start and end, then asks for the graph's vector names in that window.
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
					 // "(Previous) TR" is 13 characters and "TR" is 2, so "(Previous) TR205" and
					 // "TR205" both give "205"; a parse failure ends the method.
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

			// NS, NC and NDE map to the product names the service takes; any other type sends an
			// empty product.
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
			
			// With no period chosen, continuous mode uses the configured default view with spaces
			// as %20, or Last 4 Hours when unset, and other modes use the whole scenario; the
			// choice stays in selectedDuration for later calls.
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
								selectedDuration = defaultDuration.replace(" ", "%20");
								}
							}
							else
							{
								selectedDuration = "Whole%20Scenario";
							}
				
			}
			System.out.println("selected duration after setting.........."+selectedDuration);
			
			String res = getStartEndDateTime(testRun, selectedDuration, productName);
			
			try
			{
				Log.debugLogAlways("CheckProfile", "setTimeOnCheck", "", "", "converting res to JsonObject......"+res);
				JsonParser parser = new JsonParser();
				// The response is read as a JSON object whose endDate, endTime, startTime and
				// startDate fields feed the vector request.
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
			// getGraphId below sets the groupId field to the same id.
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
				// a, which are sorted to a, b. An empty list "[]" leaves just the header.
				int i= inputLine.indexOf("[");
				System.out.println("i :"+i);
				String tempString= inputLine.substring(i+1, inputLine.length());
				System.out.println("tempString ="+tempString);
				int j= tempString.indexOf("]");
				System.out.println("j :"+j);
				String secTempString= tempString.substring(0, j);
				System.out.println("secTempString ="+secTempString);
				String[] vecNames = secTempString.isEmpty() ? new String[0] : secTempString.split(",");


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

				// The header goes in after sorting so it stays item 0, which the index handlers
				// rely on.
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
	 * Fetches the start and end of the preset just chosen in the time-period dialog, stores them
	 * in the *ForDisc fields for Apply, shows them in the four locked fields, and keeps the
	 * encoded preset in selectedDuration.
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
			
			 // Spaces become %20 because the value goes into the query string as is; "Last 2
			 // Hours" becomes "Last%202%20Hours".
			 selectedDuration = comboForDiscontinueGraph.getSelectedItem().toString().replace(" ", "%20");
			 Log.debugLogAlways("CheckProfile", "getDateTimeForPreset", "", "" , "selectedDuration in setTimeInCombo = " + selectedDuration);
			
			Log.debugLogAlways("CheckProfile", "getDateTimeForPreset", "", "", "Selected Test run = "+testRun+", TestRunMode ="+TestRunMode);
			String res = getStartEndDateTime(testRun, selectedDuration, productName);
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
		// Apply: refuses Select-Time, checks a Custom period with the server, writes the last
		// preset fetch into the fields for other presets, hides the dialog, and reloads the index
		// check boxes for the chosen window.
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
			
			Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "Selected Test run = "+testRun+", TestRunMode ="+TestRunMode);
			
			if (comboForDiscontinueGraph.getSelectedItem().toString().equals("Select-Time"))
			{
				JOptionPane.showMessageDialog(null, "Please select preset value.");
				return;
			}
			 // selectedDuration is set only after the "Select-Time" check above, so a rejected
			 // choice keeps the earlier duration.
			 selectedDuration = comboForDiscontinueGraph.getSelectedItem().toString().replace(" ", "%20");
			 Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "" , "selectedDuration in setTimeInCombo = " + selectedDuration);
			
			// Read before validation: typed values for Custom, or the values filled by the preset
			// fetch otherwise.
			String sDate = startDateText.getText();
			String eDate = endDateText.getText();							
			String sTime = startTimeText.getText();								
			String eTime = endTimeText.getText();
		
			
			if (comboForDiscontinueGraph.getSelectedItem().toString().equals("Custom"))
			{
				Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "making validations....");
				HttpURLConnection conn = null;
				try
				{
					// All four fields must hold non-blank text before the server is asked.
					if (sDate == null || sDate.trim().isEmpty() || eDate == null || eDate.trim().isEmpty()
							|| sTime == null || sTime.trim().isEmpty() || eTime == null || eTime.trim().isEmpty())
					{

						JOptionPane.showMessageDialog(null, "Please fill all the fields.");
						return;
					}
					String result;
					StringBuilder sb = new StringBuilder();
					
					// Let the server validate the custom time range
					String urlFinal = protocol+"://"+host+":"+port+ "/DashboardServer/web/graphTimeService/customValidation?testRun="+testRun+"&userName="+URLEncoder.encode(userName, "UTF-8")+"&product="+
							productName+"&selectedPreset="+selectedDuration+"&selTimeFormat=null&startDate="+URLEncoder.encode(sDate, "UTF-8")+
							"&startTime="+URLEncoder.encode(sTime, "UTF-8")+"&endDate="+URLEncoder.encode(eDate, "UTF-8")+"&endTime="+URLEncoder.encode(eTime, "UTF-8");
					Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "urlFinal = "+urlFinal);
					
					
					URL url = new URL(urlFinal);
					conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					conn.setRequestProperty("Accept",
							"application/json");
						GZIPInputStream gzipStream = new GZIPInputStream(
						conn.getInputStream());
						InputStreamReader reader = new InputStreamReader(gzipStream);
						BufferedReader in = new BufferedReader(reader);

						while ((result = in.readLine()) != null)
								sb.append(result);

						JsonParser parser = new JsonParser();
						JsonObject o = (JsonObject) parser.parse(sb.toString());
						System.out.println("jsonObj :" + o);
						// JsonElement.toString gives JSON text, so a numeric errCode of 300 reads
						// as "300", and a string message keeps its quotes when shown.
						String errCode = o.get("errCode").toString();
						String erroMsg = o.get("errMsg").toString();
						System.out.println("erroMsg = "+erroMsg);
						System.out.println("errorCode = "+errCode);
						// Code 300 shows the server's message and keeps the dialog open; any other
						// code lets the apply continue.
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
				finally
				{
					// Closes the connection and its stream on every path.
					if (conn != null)
						conn.disconnect();
				}
			}


			try
			{
				// Non-Custom presets reuse the values stored by the last getDateTimeForPreset call
				// and write them back into the fields.
				endDate = endDateForDisc ;
				endTime = endTimeForDisc;
				startTime = startTimeForDisc;
				startDate = startDateForDisc;
					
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

					// Custom sends the typed values instead.
					endDate = endDateText.getText();
					endTime = endTimeText.getText();
					startTime = startTimeText.getText();
					startDate = startDateText.getText();
				}

				Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "Dates and Times....endDate="+endDate+" ,endTime="+endTime+" ,startTime="+startTime+" ,startDate="+startDate);
				// Hiding the dialog ends the modal setVisible call in openPanel.
				dialogForDisc.setVisible(false);
			}				
			catch(Exception e)
			{
				Log.stackTraceLog("CheckProfile", "setTimeInCombo", "", "", "Exception -", e);
			}

			//Vector list of tag	
			String groupNameSelected = groupNameCombo.getSelectedItem().toString().trim();
			Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "groupNameSelected = " + groupNameSelected);
			// Both ids go into the vector request; getGraphId also refreshes the groupId field.
			int groupId = getGroupIdFromMap(groupNameSelected);
			
			String selectedGraphName = graphNameCombo.getSelectedItem().toString().trim();
			int graphId = getGraphId(selectedGraphName);
									
			Log.debugLogAlways("CheckProfile", "setTimeInCombo", "", "", "For Group Id = " + groupId + ", for Graph Id ="+graphId);
			try
			{
				String inputLine = getVectorList(testRun, selectedDuration, productName, endDate, endTime, startDate, startTime, graphId, groupId);	
				System.out.println("inputLine = "+inputLine);
				int i= inputLine.indexOf("[");
				System.out.println("i :"+i);
				String tempString= inputLine.substring(i+1, inputLine.length());
				System.out.println("tempString ="+tempString);
				int j= tempString.indexOf("]");
				System.out.println("j :"+j);
				String secTempString= tempString.substring(0, j);
				System.out.println("secTempString ="+secTempString);
				String[] vecNames = secTempString.isEmpty() ? new String[0] : secTempString.split(",");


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
	 * Reloads the index check boxes after the header for the selected graph: from the picked run's
	 * graph data when the argument is true, or from getAllVectorNamesFromMPROF when false. Nothing
	 * is loaded without a group and graph, or when no names come back.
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

			// Old items are removed first, so a lookup that returns nothing leaves only the
			// header.
			removeItemFromComboCheckBox();

			String allVectorNames[] = null;

			// Both lookups take the groupId field, set by the last getGraphId call when a group or
			// graph was chosen.
			if(getVectorNamesFromNDE)
				allVectorNames = getVectorNameFromTestRun(groupId);
			else
				allVectorNames = getAllVectorNamesFromMPROF(groupId);
			
			if(allVectorNames == null || allVectorNames.length == 0){
				Log.debugLogAlways("CheckProfile", "setIndicesInCombo", "", "", "allVectorNames = "+allVectorNames);
				return;
			}
			
			ArrayList<String> arrIndices = new ArrayList<String>();

			JCheckBox[] checkBox = new JCheckBox[allVectorNames.length];

			indicesField.setText(indicesField.getText());

			for(int i=0 ; i < allVectorNames.length ; i++){
				arrIndices.add(allVectorNames[i]);
			}

			// Names are sorted in natural String order, so "10" comes before "9".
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
			// Removes item 1 until only the header is left; each call removes one item, so the
			// recursion depth equals the number of names.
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
	 * Sets every item after the header to the header's new state.
	 */
	private void comboBoxHeaderCheckBoxHandler(boolean isChecked){
		for(int i = 1 ; i < selectIndices.getItemCount() ; i++){
			((JCheckBox) selectIndices.getModel().getElementAt(i)).setSelected(isChecked);
		}
	} 

	/**
	 * True when every item other than the header and the named one, compared case-insensitively,
	 * is ticked; also true when there are no other items.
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
	 * Collects the distinct names of ticked items after the header, removes the given name in
	 * reject mode or adds it otherwise, and joins them with commas: with a and c ticked, ("b",
	 * false) gives "a,c,b" and ("c", true) gives "a".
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

		if(selectedIndices.contains(","))
			selectedIndices = selectedIndices.substring(0, selectedIndices.lastIndexOf(","));
		return selectedIndices;
	}

	public static void main(String[] args)
	{
		new ProfileRules(null, null, null, "", "", "", "0", "NS", "", 0, "", "");
	}

	/*Table Renderer start*/
	class ColumnRenderer extends DefaultTableCellRenderer {
		/**
		 * One shared check box draws every Boolean cell.
		 */
		JCheckBox checkBox = new JCheckBox();
		
	    public ColumnRenderer() {
	    }

		@Override
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {

			// Every cell gets its own text as tooltip and left alignment; the name column's text
			// is wrapped in an HTML underline, matching the hand cursor there.
			Component cell = super.getTableCellRendererComponent(table, value,
					isSelected, hasFocus, row, column);
			JLabel renderer = (JLabel) cell;
			renderer.setToolTipText(renderer.getText());
			renderer.setHorizontalAlignment(SwingConstants.LEFT);
			if (column == 3) {// to underline
				renderer.setText("<HTML><u>" + renderer.getText() + "</u></HTML>");
			}
			
			// For a Boolean cell the check box is returned instead, and as a side effect the row's
			// selection is set to match its box, so row selection follows the boxes whenever
			// column 0 is painted.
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

	/**
	 * Table model that marks the id and history columns read-only and, as its own listener,
	 * validates single-cell edits of name, condition and display name; a rejected edit writes
	 * oldValue back, which fires this listener again for the same cell.
	 */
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
		 * Reports the class of the value in row 0, so column 0 is treated as Boolean and gets the
		 * JTable's check-box editor.
		 */
		public Class getColumnClass(int column){
			return getValueAt(0, column).getClass();
		}

		/**
		 * Column 0 is editable so the boxes can be clicked; 2 and 5 use combo editors, and 3, 4, 7
		 * and the baselines accept typed values.
		 */
		public boolean isCellEditable(int row, int col) {
			//Note that the data/cell address is constant,
			//no matter where the cell appears onscreen.
			if (col == 1 || col == 6) {//column 1 and last modification column are read-only
				return false;
			} else {
				return true;
			}
		}

		/**
		 * Only single-cell updates are checked: fireTableDataChanged and row inserts or removals
		 * span all columns and are skipped. Each accepted edit stamps column 6 and ends update
		 * mode; a rejected name edit also clears the editor fields.
		 */
		@Override
		public void tableChanged(TableModelEvent e) {
			int columnIndex = e.getColumn();
			String newValueStr = null;
			if (e.getFirstRow() == e.getLastRow() && (columnIndex != -1)) {
				int row = e.getFirstRow();
				int column = columnIndex;

				// Name edits must pass isValidName and must not match another row's name ignoring
				// case.
				if((column == 3) ) { //column for rule name
					newValueStr = table.getModel().getValueAt(row,	column).toString().trim();
					//rule name check.
					boolean isValid = isValidName(newValueStr);
					if (!isValid) {
						setValueAt(oldValue, row, column);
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
					// The loop walks model rows, the same indexing as the row in the event.
					for(int i=0 ;i<table.getRowCount();i++){
						if(i != row){
							if((getValueAt(i, 3).toString().trim().toUpperCase()).equals(newValueStr.toUpperCase())) {
								ruleExists = true;
							}
						}
					}

					if (ruleExists) {
						setValueAt(oldValue, row, column);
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
						setValueAt(Log.getDateTime() + " " + CheckProfileMain.userName, row, 6);
						//set text back to Add Rule Button and tool-tip
						isUpdateRuleMode = false;
						ruleNameToUpdate="";
						ruleButton.setText("Add Rule");
						ruleButton.setToolTipText("Add Rule");
					}
				}//end if column = 3
				// Condition and display-name edits only reject blank text; the condition is not
				// re-encoded until save.
				if(column == 4){
					newValueStr = table.getModel().getValueAt(row, column).toString().trim();
					//check the value if blank
					if(newValueStr.equals("")){
						setValueAt(oldValue, row, column);
						JOptionPane.showMessageDialog(null, "Condition Value cannot be blank.", "Error Message",JOptionPane.ERROR_MESSAGE);
						isUpdateRuleMode = false;
						ruleNameToUpdate="";
						ruleButton.setText("Add Rule");
						ruleButton.setToolTipText("Add Rule");
						return;
					}else{
						//setting date and time of condition edition in last modified column.
						setValueAt(Log.getDateTime()+" "+CheckProfileMain.userName, row, 6);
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
						setValueAt(oldValue, row, column);
						JOptionPane.showMessageDialog(null, "Display name cannot be blank.","Error Message", JOptionPane.ERROR_MESSAGE);
						isUpdateRuleMode = false;
						ruleNameToUpdate="";
						ruleButton.setText("Add Rule");
						ruleButton.setToolTipText("Add Rule");
						return;
					}else{
						//setting date and time of display name edition in last modified column.
						setValueAt(Log.getDateTime()+" "+CheckProfileMain.userName, row, 6);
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
	 * Header renderer that paints a check box for the target column and toggles every row when
	 * that header is clicked; the click ticks all boxes when the header was DESELECTED and unticks
	 * them otherwise, so an INDETERMINATE header unticks all.
	 */
	class HeaderRenderer extends JCheckBox implements TableCellRenderer{
		private static final long serialVersionUID = 1L;
		private int targetColumnIndex;
		public HeaderRenderer(JTableHeader header,	final int targetColumnIndex) {
			super((String)null);
			this.targetColumnIndex = targetColumnIndex;		
			setOpaque(false);
			setFont(header.getFont());
			// The click listener is added to the header once per renderer, here in the
			// constructor.
			header.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					JTableHeader header = (JTableHeader) e.getSource();
					JTable tableView = header.getTable();
					TableColumnModel columnModel = tableView.getColumnModel();
					
					int vci = columnModel.getColumnIndexAtX(e.getX());
					int mci = tableView.convertColumnIndexToModel(vci);
					if (mci == HeaderRenderer.this.targetColumnIndex) {
						TableColumn column = columnModel.getColumn(vci);
						Object val = column.getHeaderValue();
						boolean b = headerCheckBoxStatus.DESELECTED.equals(val);
						TableModel model = tableView.getModel();
						for (int i = 0; i < model.getRowCount(); i++) {
							model.setValueAt(b, i, mci);
						}
						// Set after the loop, so this state replaces whatever
						// HeaderCheckBoxHandler wrote during the per-row updates.
						column.setHeaderValue(b ? headerCheckBoxStatus.SELECTED : headerCheckBoxStatus.DESELECTED);

					}
				}
			});
		}
		/**
		 * Takes the default header label for styling and, for the target column, replaces its text
		 * with an icon that paints this check box in the state stored as the header value; any
		 * non-status value is drawn unticked.
		 */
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
					case INDETERMINATE :
						setSelected(false);
						setEnabled(true);
						break;
					}
				}else {
					setSelected(false);
					setEnabled(true);
				}
				l.setIcon(new ComponentIcon(this));
				l.setText(null);
				l.setHorizontalAlignment(SwingConstants.CENTER);
			}
			return l;
		}
	}
	/**
	 * Adapts a component into an Icon so the header label can paint the check box at the
	 * component's preferred size.
	 */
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
			SwingUtilities.paintComponent(g, c, (Container)parent, x, y, getIconWidth(), getIconHeight());
		}
	}
	/**
	 * Keeps the column-0 header state in step with the row boxes after each single-column update.
	 */
	class HeaderCheckBoxHandler implements TableModelListener {
		private final JTable table;
		private final int targetColumnIndex;
		public HeaderCheckBoxHandler(JTable table, int targetColumnIndex) {
			this.table = table;
			this.targetColumnIndex = targetColumnIndex;
		}
		public void tableChanged(TableModelEvent e) {
			// Only updates to the target column count; inserts, deletes and whole-table changes
			// leave the header as it is.
			if (e.getType() != TableModelEvent.UPDATE || e.getColumn() != targetColumnIndex) {
				return;
			}
			int vci = table.convertColumnIndexToView(targetColumnIndex);
			TableColumn column = table.getColumnModel().getColumn(vci);
			// The first change after a settled state only marks the header INDETERMINATE; a later
			// change then rescans the rows.
			if (!headerCheckBoxStatus.INDETERMINATE.equals(column.getHeaderValue())) {
				column.setHeaderValue(headerCheckBoxStatus.INDETERMINATE);
			} else {
				boolean allChecked = true;
				boolean noneChecked  = true;
				TableModel model = table.getModel();
				// The scan stops once one ticked and one unticked row have been seen, leaving the
				// header INDETERMINATE; an empty model keeps both flags true and ends as SELECTED.
				for (int i = 0; i < model.getRowCount(); i++) {
					Boolean b = (Boolean) model.getValueAt(i, targetColumnIndex);
					allChecked &= b;
					noneChecked &= !b;
					if(allChecked == noneChecked) {
						return;
					}
				}
				if (allChecked) {
					column.setHeaderValue(headerCheckBoxStatus.SELECTED);
				} else if(noneChecked){
					column.setHeaderValue(headerCheckBoxStatus.DESELECTED);
				}else {
					return;
				}
			}
			// Only the header cell of the target column is repainted.
			JTableHeader th = table.getTableHeader();
			Rectangle rect = th.getHeaderRect(vci);
			th.repaint(rect);
		}
	}
	//combo box renderer and editor for table cells

	public class MyComboBoxRenderer extends JComboBox implements TableCellRenderer {

		/**
		 * Draws Active and Result cells as a combo showing the cell value, using the table's
		 * selection colors for selected rows.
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
	/**
	 * Edits a cell through a combo with the given fixed items; DefaultCellEditor commits the
	 * chosen item.
	 */
	public class MyComboBoxEditor extends DefaultCellEditor {

		public MyComboBoxEditor(String[] items) {
			super(new JComboBox(items));
		}
	}
	
	//returning vector name based on group id 
	public String[] getVectorNameFromTestRun(int groupId){
		// Returns the vector names of the selected graph in the chosen run: the run number comes
		// from the setting in continuous mode or from the run combo label, and that run's graph
		// data is fetched once and cached in hMapTestRun. A bad run label or any error gives null.
		try{
			Log.debugLogAlways(className, "getVectorNameFromTestRun", "","",".Method" +" Called "+ "strGrpId = "+groupId);
			GraphNames graphNames = null;
			ServletReport servletReport = null;
			
			String strTr = "-1";
			if(TestRunDataType.isNDE_Continuous_Mode())//NDE continuous mode
				strTr = Config.getValue("nde.testRunNum");
			else{
				strTr = comboForTestRun.getSelectedItem().toString();
				if(strTr.contains("Previous"))
					strTr = strTr.trim().substring(13, strTr.length());
				else
					strTr = strTr.trim().substring(2, strTr.length());
			}
			int selectedTr;
			try{
				Log.debugLogAlways(className, "getVectorNameFromTestRun", "","","strTr = "+ strTr );
				selectedTr = Integer.parseInt(strTr);
			} catch (Exception e) {
				Log.stackTraceLog(className, "getVectorNameFromTestRun", "", "", "Exception -" , e);
				return null;
			}
			
			String[]vectorNames =null; 
			String queries = null;
			if(hMapTestRun.containsKey((selectedTr))){
				graphNames = hMapTestRun.get(selectedTr);
			}else{
				Object[] objectForGraphInfo;
				Log.debugLogAlways(className, "getVectorNameFromTestRun", "","","Selected Test run = "+ selectedTr + ", TestRunMode ="+TestRunMode);
				servletReport = new ServletReport();
				StringBuffer gdfpath = new StringBuffer();
				// The servlet path follows the same rule as elsewhere: two directories up when the
				// profile's own run is set.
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
			// The graph id is looked up in the profile's own graph data and refreshes groupId; the
			// names are then read from the run's data using the groupId argument.
			int graphId  = getGraphId(graphNameCombo.getSelectedItem().toString().trim());

			Log.debugLogAlways(className, "getVectorNameFromTestRun", "","","For Group Id = "+ groupId +", for Graph Id ="+ graphId);
			vectorNames = graphNames.getNameOfIndicesByGroupIdAndGraphId(groupId, graphId);
			return vectorNames;
		}catch(Exception ex){
			Log.stackTraceLog(className, "getVectorNameFromTestRun", "" , "", ",Exception ex -",	ex);
			return null;
		}
	}

	//returning vector name from MProf
	public String[] getAllVectorNamesFromMPROF(int groupId){
		// Returns vector names for a group from server lists chosen by group id: error codes,
		// transaction names or profile vector names, or null for other groups and on errors.
		try{
			TestRunMode = false;
			
			Log.debugLogAlways(className, "getAllVectorNamesFromMPROF", "","","Method" +" Called, "+"strGrpId = "+ groupId );
			ServletReport servletReport = null;
			String queries = null;
			Object[] objectForGraphInfo;
			GraphNames gNames = null;
			// The profile's own graph data is used when its run number is not -1; otherwise the
			// graph data is fetched through the servlet one directory up.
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

			// Maps each graph name of the group to its id through the report rows, matching the
			// group id in column 4 and the full name in column 1; names with no row keep id 0.
			for(int i=0;i<graphNameArray.length;i++){
				for(int j=0;j<graphInfoArray.length;j++){
					if(graphInfoArray[j][4].equals(groupId+"")  && graphInfoArray[j][1].equals(graphNameArray[i])){
						graphIdArray[i] = Integer.parseInt(graphInfoArray[j][0].toString());
						break;
					}
				}
			} 

			Log.debugLogAlways(className, "getAllVectorNamesFromMPROF", "","","Graph Id Array = "+ rptUtilsBean.intArrayToList(graphIdArray));
			boolean  failGraph = false;
			boolean transGraph = false;
			// Records whether graph id 2 or graph id 1 is among the group's graphs; the branches
			// below need one of them before asking for a list.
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
			Log.debugLogAlways(className, "getAllVectorNamesFromMPROF", "","","Graph Id = "+ groupId +", failGraph = "+failGraph+", transGraph = "+transGraph);
			// Group ids 7, 15, 21, 18 and 24 ask for error-code list 0, 8 for list 1, 9 for list 3
			// and 10 for list 2, each only when graph id 2 is present; 102 to 104 ask for the
			// transaction list when graph id 1 is present.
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
						vectorNames[i] = data.get(i);
				}
			}else if(groupId > 10000){ // for group id above 10000
				// Groups above 10000 take all vector names for topologyName, copied out of the
				// returned set in its iteration order.
				servletReport = new ServletReport();
				StringBuffer gdfpath = new StringBuffer();
				TreeSet <String>data = null;
				if(graphNames.getTestRun() != -1)
					data = servletReport.getVectorNamesFromMprof(checkProfileMain.urlCodeBase,"../../NetstormServlet", gdfpath, topologyName);
				else
					data = servletReport.getVectorNamesFromMprof(checkProfileMain.urlCodeBase,"../NetstormServlet", gdfpath, topologyName);
				Iterator<String> it = data.iterator();
				vectorNames = new String[data.size()];
				int index = 0;
				while(it.hasNext()){
					vectorNames[index] = it.next();
					index++;
				}
			}
			Log.debugLogAlways(className, "getAllVectorNamesFromMPROF", "","","Vector Names Array = "+ rptUtilsBean.strArrayToStr(vectorNames, ","));
			return vectorNames;
		}catch(Exception ex){
			Log.stackTraceLog(className, "getAllVectorNamesFromMPROF", "" , "", "Exceptipn =",	ex);
			return null;
		}
	}

	//return error codes list as an array 
	private String[] getErrorsCodes(int grpId,int errorCodeList){
		// Copies the requested error-code list into an array, choosing the servlet path by whether
		// the profile's run is set; any error gives null.
		try{
			Log.debugLogAlways(className, "getErrorsCodes", "","","Method" +" Called. "+"groupId = "+grpId+", errorCodeList = "+errorCodeList );
			StringBuffer gdfpath = new StringBuffer();
			ServletReport servletReport = new ServletReport();
			ArrayList <String> errorCode = null;
			String [] result= null;
			if(graphNames.getTestRun() != -1)
				errorCode = servletReport.getErrorsCode(checkProfileMain.urlCodeBase,"../../NetstormServlet",errorCodeList,gdfpath);
			else
				errorCode = servletReport.getErrorsCode(checkProfileMain.urlCodeBase,"../NetstormServlet",errorCodeList,gdfpath);
			result = new String[errorCode.size()];
			for(int i=0;i<result.length;i++)
				result[i] = errorCode.get(i);
			return result;
		}catch(Exception ex){
			Log.stackTraceLog(className, "getErrorsCodes", "" , "", "Exception - ",	ex);
			return null;
		}
	}
}
