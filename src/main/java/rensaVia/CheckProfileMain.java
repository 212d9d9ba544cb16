/*
 * Swing window that lists the check profiles of a chosen project and subproject in a checkbox
 * table and lets the user add, update, copy and delete them. The constructor reads its settings
 * from a positional serverParam array and works out the codebase and servlet path. It then loads
 * the project-to-subproject map and builds the frame, or shows a message and closes when no
 * project is found. Profile data comes from ServletReport as a map keyed by file name with a
 * ".cprof" suffix. That map is held in checkProfileData for the current selection and stored per
 * "project/subproject" key in profileHashMap, and each add, update, copy or delete edits it
 * together with the table model. Column 0 holds row checkboxes, and a header checkbox drawn by
 * HeaderRenderer and kept in step by HeaderCheckBoxHandler checks or clears every row at once.
 */
package rensaVia;

import com.cavisson.netstorm.gui.java.client.common.ClientUtils;
import com.cavisson.netstorm.gui.java.client.common.TableSorter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.jnlp.BasicService;
import javax.jnlp.ServiceManager;
import javax.jnlp.UnavailableServiceException;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pac1.Bean.CheckProfileDTO;
import pac1.Bean.Config;
import pac1.Bean.GraphName.GraphNames;
import pac1.Bean.HttpsRequestResolver;
import pac1.Bean.Log;
import pac1.Bean.NSColor;
import pac1.Bean.ProgressBar;
import pac1.Bean.rptUtilsBean;

import pacServletClient.ServletReport;

/**
 * Serves as the ActionListener for the Update, Delete, Copy, Close and Get Profiles buttons, the
 * project combo and the copy dialog's buttons, telling them apart by action command in
 * actionPerformed; the MouseListener methods at the end are empty.
 */
public class CheckProfileMain implements ActionListener,MouseListener
{
	/**
	 * Passed as the class name to every Log call made here.
	 */
	private String className = "CheckProfileMain";
	private JButton btnAdd = null;
	private JButton btnUpdate = null;
	private JButton btnDelete = null;
	private JButton btnCopy = null;
	private JButton btnClose = null;
	private JButton btnGetProfile = null;
	/**
	 * Their selected items, joined as "project/subproject", form the key for every server call and
	 * cache lookup after startup; index 0 of each holds a placeholder entry.
	 */
	private JComboBox projectCombo = null, subProjectCombo = null;
	private JTable checkProfileTable;
	private JTable dataTable = null;
	private JDialog copyDialog;
	public URL urlCodeBase = null;
	/**
	 * Servlet path handed to ServletReport together with urlCodeBase; the constructor replaces
	 * this default when the codebase ends in "checkprofile/".
	 */
	public String relativePath = "../../NetstormServlet";
	private URL helpURL = null;
	private URL imageURL = null;
	private ProgressBar progressBar = null;
	private ImageIcon imageLogo = null;
	private ImageIcon imageHelp = null;
	private JTextField txtOldProfName;
	private JTextField txtNewProfName;
	/**
	 * Profiles of the project/subproject now shown, keyed by file name such as "abc.cprof", while
	 * table rows show only the part before the first dot. Every add, update, copy and delete
	 * stores this map back into profileHashMap under the current combo key.
	 */
	private HashMap<String, CheckProfileDTO> checkProfileData = new HashMap<String, CheckProfileDTO>();
	/**
	 * Project name to its list of subprojects, filled by setProjectSubProjectList; if it is still
	 * null or empty when that returns, the constructor refuses to open the window.
	 */
	private HashMap<String, ArrayList<String>> projAndSubProject = null;
	/**
	 * Profile maps per "project/subproject" key, so eventGetProfile asks the server only once per
	 * key; nothing in this class removes an entry, so later reads come from this map.
	 */
	private HashMap<String, HashMap<String, CheckProfileDTO>> profileHashMap = new HashMap<String, HashMap<String, CheckProfileDTO>>();
	public JFrame mainFrame = null;
	public MyTableModel checkProfTableModel;
	BasicService basicService = null;

	private GraphNames GraphNamesObj = null;

	/**
	 * These fields are static, yet the constructor writes them through this, so every instance
	 * sees the values of the most recently built one.
	 */
	public static String debugFlag = "";
	public static String userName = "";

	public static String groupName = "";
	public static String userType = "";
	public static String topologyName = "";
	private String projectName = "";
	private String subprojectName = "";
	private String profileName = "";
	/**
	 * Taken from serverParam[4] and passed on unchanged to each ProfileRules built here.
	 */
	private String percentileAttributes = "";
	public static String reportMode = "";
	/**
	 * Stays "NS" unless serverParam[9] is non-empty, in which case it takes that code even when
	 * the code has no name mapping below.
	 */
	public static String productType  =  "NS";

	/**
	 * Wraps checkProfTableModel and is the model dataTable is built on, so dataTable row indexes
	 * follow the displayed order; eventRemoveRow maps them through sorter.modelIndex before
	 * removing from checkProfTableModel.
	 */
	TableSorter sorter = null;

	/**
	 * Header value of the checkbox column: HeaderRenderer paints SELECTED as a checked box and the
	 * other two values as an unchecked one, and the header click listener and
	 * HeaderCheckBoxHandler switch between them.
	 */
	enum Status {
		SELECTED, DESELECTED, INDETERMINATE
	};

	// constructor of this class.
	public CheckProfileMain(String title, ProgressBar pbar, GraphNames GraphNamesObj, String serverParam[])
	{
		// serverParam is positional: 0 debugFlag, 1 userName, 2 groupName, 3 userType, 4
		// percentile attributes, 5 "project/subproject", 6 profile to open, 7 title text, 8
		// topology, 9 product code, 10 reportMode. Indexes 8, 9 and 10 are read without a length
		// check, so at least eleven entries are needed.
		progressBar = pbar;
		this.GraphNamesObj = GraphNamesObj;
		this.debugFlag = serverParam[0];
		this.userName = serverParam[1];
		this.groupName = serverParam[2];
		this.userType = serverParam[3];
		this.percentileAttributes = serverParam[4];
		this.reportMode = serverParam[10];
		
		
		// When present, serverParam[5] must contain a "/"; for example "P1/S1" gives projectName
		// "P1" and subprojectName "S1", which preselect the combos and decide which profiles the
		// first table load requests.
		String projectTokens[] = null;
		if(serverParam.length>=7){
			projectTokens = serverParam[5].split("/");
			projectName = projectTokens[0].trim();
			subprojectName = projectTokens[1].trim();
			profileName = serverParam[6];
		}
		
		topologyName = serverParam[8];
		
 		// Fallback host for the title when the codebase cannot be built or has no host part.
 		String host = "127.0.0.1";
		try
		{
			// The codebase comes from the JNLP service. When there is none, a localhost
			// codebase ending in "checkprofile/" is used instead.
			try
			{
				basicService = (BasicService) ServiceManager.lookup("javax.jnlp.BasicService");
			}
			catch (UnavailableServiceException e)
			{
				basicService = null;
			}
			if (basicService != null)
				urlCodeBase = basicService.getCodeBase();
			else
				urlCodeBase = new URL("http://localhost:8080/netstorm/checkprofile/");
			host = urlCodeBase.getHost();
			// An empty host, as a file: codebase has, falls back to the loopback address so the
			// title still shows a host.
			if (host.length() == 0)
				host = "127.0.0.1";
			// A codebase ending in "checkprofile/" sits one directory below the images, help and
			// servlet paths, so these start with "./../"; any other codebase uses "../../",
			// climbing two levels instead. getURL appends the path to the codebase text.
			if (urlCodeBase.toString().trim().endsWith("checkprofile/"))
			{
				relativePath = "./../NetstormServlet";
				imageLogo = new ImageIcon(this.getURL("./../images/logo.png"));
				imageHelp = new ImageIcon(this.getURL("./../images/completeHelp.gif"));
				helpURL = new URL(urlCodeBase + "./../../help/NetstormOnLineHelp.htm");
				imageURL = ClientUtils.getURL("./../images/logo_TitleIcon.png",urlCodeBase); 
			}
			else
			{				
				imageLogo = new ImageIcon(this.getURL("../../images/logo.png"));
				imageHelp = new ImageIcon(this.getURL("../../images/completeHelp.gif"));
				helpURL = new URL(urlCodeBase + "../../../help/NetstormOnLineHelp.htm");
				imageURL = ClientUtils.getURL("../../images/logo_TitleIcon.png",urlCodeBase); 
			}
			// The product code picks the product name shown in the title; a null or empty code
			// keeps both the default name and productType "NS".
			String productCode = serverParam[9];
			String productName = "Netstorm";
			if(serverParam[9]!=null && !serverParam[9].equals("")){
				productType = serverParam[9];
				if(serverParam[9].equals("ND") || serverParam[9].equals("NDE")) 		
		          productName = "NetDiagnostics Enterprise";
				else if(serverParam[9].equals("NV")) 				
					productName = "NetVision";
				else if(serverParam[9].equals("NC")) 			
					productName = "NetCloud";
				else if(serverParam[9].equals("NF")) 					
					productName = "NetFunction";
				else if(serverParam[9].equals("NO")) 			
					productName = "NetOcean";
			}
			if(serverParam.length>=7){
				// "NOT_SPECIFIED" is blanked so the title shows empty parentheses; this writes
				// into the caller's array. With host "srv1", serverParam[7] "T1" and user "u1" the
				// title ends "Check Profile Management - srv1 ( T1 )  - u1".
				if(serverParam[7].trim().equals("NOT_SPECIFIED")) serverParam[7] = ""; 
				title = productName+" Check Profile Management - " + host + " ( " + serverParam[7] + " ) " + " - " + userName;
			}
			mainFrame = new JFrame(title);  		
			StringBuffer connStr = new StringBuffer();
			ServletReport servletReport = new ServletReport();
			// With no GraphNames passed in, graph data is fetched from the servlet and wrapped in
			// a new GraphNames, which later goes to every ProfileRules built here.
			if (GraphNamesObj == null)
			{
				Object[] objGraphs = servletReport.getGraphsGDFAndPDFData(urlCodeBase, -1, "../NetstormServlet", connStr);
				String[][] graphRows = (String[][]) objGraphs[0];
				Vector testRunVector = (Vector) objGraphs[1];
				this.GraphNamesObj = new GraphNames(-1, graphRows, testRunVector, null, false);
			}
			connStr.setLength(0);
			// getting project and sub project...
			this.setProjectSubProjectList();
			Config.logFilePrefix = "";			
		}
		catch (Exception e)
		{
			// Any failure above is only logged and construction goes on; if it struck before
			// projAndSubProject was filled, the empty-project check below reports it and closes
			// the window.
			if (progressBar != null)
				progressBar.setVisible(false);
			Log.stackTraceLog(className, "CheckProfileMain", "", "", "Exception in CheckProfileMain constructor - ", e);
		}
		// A codebase ending in "checkprofile/" means the window runs as its own program, so
		// closing it ends the JVM; otherwise only this frame is disposed.
		WindowAdapter wadapter = new WindowAdapter()
		{
			public void windowClosing(WindowEvent we) {
				if (urlCodeBase.toString().trim().endsWith("checkprofile/"))
					System.exit(0);
				else
					closeOperation();
			}
		};
		// Reached when the project lookup failed, the reply had no data, or no project was listed;
		// the user is told and the window closes before showCheckProfiles builds any UI.
		if (projAndSubProject == null || projAndSubProject.size() == 0)
		{
			JOptionPane.showMessageDialog(null, "No project/sub-project found. so cannot open Check profile Management.", "No project/sub-project", JOptionPane.INFORMATION_MESSAGE);
			if (progressBar != null)
				progressBar.setVisible(false);
			if (urlCodeBase.toString().trim().endsWith("checkprofile/"))
				System.exit(0);
			else
				closeOperation();
			return;
		}

		mainFrame.addWindowListener(wadapter);
		// Builds the whole UI, which also makes the first table load from projectName and
		// subprojectName.
		showCheckProfiles();
		if (progressBar != null)
		{
			progressBar.setVisible(false);
		}
		// Setting the project combo fires its action listener, which refills the subproject combo
		// before the subproject is chosen; the named row is then checked and eventUpdate opens it,
		// just as a double click would.
		if(!profileName.equals("")){
			projectCombo.setSelectedItem(projectName);
			subProjectCombo.setSelectedItem(subprojectName);			
			boolean isFound = this.setProfileSelectedInTable(profileName);
			if(isFound==true){
				this.eventUpdate();	
			}
		}
	}// End of Constructor

	public void setProjectSubProjectList()
	{
		// Fills projAndSubProject from a permission endpoint on the codebase's host and port,
		// asking about the TestSuite feature for userName. The reply's "data" object maps each
		// project to an object whose keys are its subprojects.
		HttpURLConnection connection = null;
		try
		{
			String hostName = "";
			String portNo = urlCodeBase.getPort() + "";
			String serverPath = "";
			HttpsRequestResolver httpsRequest = new HttpsRequestResolver();
			String permUrl = "";
			permUrl = urlCodeBase.getProtocol() + "://" + urlCodeBase.getHost() + ":" + portNo + "/DashboardServer/acl/capability/perm?userName=" + URLEncoder.encode(userName, "UTF-8") + "&component=ProductUI&feature=TestSuite&checkForProject=true";
			URL url = new URL(permUrl);
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			connection.setRequestProperty("Accept", "application" + "/json");			
			// A non-200 status throws into the catch below, leaving projAndSubProject as it was
			// (null on the first call), so the constructor treats it as no projects.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				throw new RuntimeException("Failed : HTTP error code : " + connection.getResponseCode());
			}
			BufferedReader br = new BufferedReader(new InputStreamReader((connection.getInputStream())));
			// Only the first line of the reply is read, so the JSON must arrive on a single line.
			String output = br.readLine();
			JsonParser parser = new JsonParser();
			JsonObject jsonObj = (JsonObject) parser.parse(output);
			Vector subProjectVector = new Vector();
			if (jsonObj.get("data") != null)
			{
				JsonObject dataObj = jsonObj.get("data").getAsJsonObject();
				Iterator it = dataObj.entrySet().iterator();
				while (it.hasNext())
				{
					Map.Entry<String, JsonElement> entry = (Map.Entry<String, JsonElement>) it.next();
					String key = entry.getKey();
					// An "All" key switches to the full project list from the nsu_show_projects
					// command and ends the scan; lines gathered for earlier keys are then dropped
					// because projAndSubProject is no longer null.
					if (key.equals("All"))
					{
						projAndSubProject = this.getProjectAndSubProject();
						break;
					}
					JsonObject dataObj1 = dataObj.get(key).getAsJsonObject();
					Iterator it1 = dataObj1.entrySet().iterator();
					while (it1.hasNext())
					{
						Map.Entry<String, JsonElement> entry1 = (Map.Entry<String, JsonElement>) it1.next();
						String key1 = entry1.getKey();
						// Builds lines in the same "user|project|subproject" shape that command
						// output has, with "NA" for the user, so one parser serves both; project
						// "P1" with subprojects "S1" and "S2" gives "NA|P1|S1" and "NA|P1|S2".
						String string = "NA" + "|" + key + "|" + key1;
						subProjectVector.add(string);
					}
				}
				if (projAndSubProject == null)
				{
					// A data object with no subprojects at all leaves projAndSubProject null.
					if (subProjectVector.size() != 0)
						projAndSubProject = this.getHashMapOfProjectAndSubProjcet(subProjectVector);
				}
			}
			else
			{
				// No "data" key gives an empty map, which the constructor handles the same way as
				// null.
				projAndSubProject = new HashMap<String, ArrayList<String>>();
			}
		}
		catch (Exception e)
		{
			Log.stackTraceLog(className, "setProjectSubProjectList", "", "", "Exception in setting project sub-project - ", e);
		}
		finally
		{
			// Closes the connection and its stream on every path.
			if (connection != null)
				connection.disconnect();
		}
	}

	/**
	 * => This function use for getting project and sub project....
	 * 
	 * 
	 * @return -> HashMap of project and sub projcet.
	 * 
	 */
	private HashMap<String, ArrayList<String>> getProjectAndSubProject()
	{
		// Runs nsu_show_projects with "-A" and parses its lines. A null result shows the
		// connection message collected in connStr and returns null, so the caller ends up with no
		// project map.
		Log.debugLog(className, "getProjectAndSubProject", "", "", "UserName = " + userName);

		String productTypeLocal = "-A";
		StringBuffer connStr = new StringBuffer();
		Vector retVec = getResultByCmd("nsu_show_projects", productTypeLocal, connStr);

		// check for connecting with server
		if (retVec == null || retVec.size() < 0)
		{
			JOptionPane.showMessageDialog(null, connStr.toString(), "Error", JOptionPane.ERROR_MESSAGE);
			return null;
		}
		return getHashMapOfProjectAndSubProjcet(retVec);
	}// End of getProjectAndSubProject.

	/**
	 * => This function is use for getting result from servlet as vector of
	 * string.
	 * 
	 * @param cmdName
	 *            -> command name.
	 * @param cmdArg
	 *            -> command argument (switch) .
	 * @param connStr
	 *            -> mesage of connection if retVec will null or size =0.
	 * @return -> vector.
	 * 
	 */
	private Vector getResultByCmd(String cmdName, String cmdArg, StringBuffer connStr)
	{
		// Delegates to ServletReport.runCmd with this window's codebase, servlet path and
		// userName; connStr receives any connection message for the caller to show.
		Log.debugLog(className, "getResultByCmd", "", "", "Method Started, Cmd = " + cmdName + ", cmd args = " + cmdArg);
		ServletReport sr = new ServletReport();
		return sr.runCmd(this.urlCodeBase, this.relativePath, cmdName, cmdArg, "", 0, this.userName, null, connStr);
	}// End of getResultByCmd.

	/**
	 * => This function use for getting the hashMap from getting vector.
	 * @param retVec -> vector which is retrieved from server.
	 * @return -> return filled hashmap.
	 */
	private HashMap<String, ArrayList<String>> getHashMapOfProjectAndSubProjcet(Vector retVec)
	{
		Log.debugLog(className, "getHashMapOfProjectAndSubProjcet", "", "", "Method Started");
		// Rebuilds the field from scratch and returns that same map, so the caller's assignment
		// and this field refer to one object.
		projAndSubProject = new HashMap<String, ArrayList<String>>();
		String[] csvAllLines = null;
		for (String aSingleLinefromretVec : (Vector<String>) retVec)
		{
			// Blank lines, lines starting with "#" or "//", and the column header line are
			// skipped.
			if (aSingleLinefromretVec.length() == 0)
				continue;
			if (aSingleLinefromretVec.startsWith("#") || aSingleLinefromretVec.startsWith("//"))
				continue;
			if (aSingleLinefromretVec.trim().equals("User Name|Project|Subproject"))
				continue;
			// Each remaining line needs at least three "|" fields; field 0 is ignored, field 1 is
			// the project and field 2 the subproject. "u1|P1|S1" then "u1|P1|S2" gives {P1=[S1,
			// S2]}, and a repeated pair is added to the list again.
			csvAllLines = rptUtilsBean.split(aSingleLinefromretVec, "|");
			if (projAndSubProject.containsKey(csvAllLines[1]))
			{
				projAndSubProject.get(csvAllLines[1]).add(csvAllLines[2]);
			}
			else
			{
				ArrayList<String> subProjArray = new ArrayList<String>();
				subProjArray.add(csvAllLines[2]);
				projAndSubProject.put(csvAllLines[1], subProjArray);
			}
		}// End of for.
		return projAndSubProject;
	}// End of getHashMapOfProjectAndSubProjcet.

	// function to
	// get the proper path of icon image.
	/**
	 * This function is used to get the proper path of the icon image.
	 * @param path From where we have to get.
	 * @return
	 */
	private URL getURL(String path)
	{
		URL retURL = null;
		try
		{
			String IconPath = urlCodeBase.toString();
			IconPath = IconPath + path;
			retURL = new URL(IconPath);
		}
		catch (MalformedURLException err)
		{
			Log.errorLogClient(className, "getURL", "", "", "Couldn't create URL:  badly specified URL" + retURL);
			return null;
		}
		return retURL;
	} // End of getURL.

	/**
	 * This function disposed the main frame of Check Profile Management.
	 */
	private void closeOperation() {
		// Only disposes the frame and never exits the JVM; a second call does nothing because
		// mainFrame is set to null.
		Log.debugLog(className, "closeOperation", "", "", "Method Called.");
		if (mainFrame != null) {
			mainFrame.dispose();
			mainFrame = null;
		}
	}// End of closeOperation.

	/**
	 * This method is used to show Check Profile frame. 
	 */
	public void showCheckProfiles(){
		Log.debugLog(className, "showCheckProfiles", "", "", "Method called.");		
		// The content comes from showMergePanel; setScreenSize runs after setLocationRelativeTo
		// and replaces that position with its own centred one.
		mainFrame.setIconImage(Toolkit.getDefaultToolkit().getImage(imageURL));
		mainFrame.setLayout(new BorderLayout(5,5));
		mainFrame.setLocationRelativeTo(null);
		mainFrame.add(showMergePanel(),BorderLayout.CENTER);
		mainFrame.setState(JFrame.NORMAL);
		setScreenSize(90, 50);
		setVisible(true);
	}

	public void setScreenSize(int width_percent, int height_percent) 
	{
		//We will center the application on the screen.
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();   
		// Size and position are percentages of the screen; on a 1920x1080 screen with 90 and 50
		// the frame is 1728x540 at (96, 270).
		int width = d.width * width_percent / 100;
		int height = d.height * height_percent / 100;
		int top_left_x = (d.width - width) / 2;
		int top_left_y = (d.height - height) / 2;
		mainFrame.setSize(width, height);
		mainFrame.setLocation(top_left_x, top_left_y);
	}

	public void setVisible(boolean hasVisible) 
	{
		mainFrame.setVisible(hasVisible);
	}

	/**
	 * This function is used to create upper panel for showing help options.
	 * @return
	 */
	private JPanel createUpperPanelToShowHelp()
	{
		// Lays out the logo on the left, the help button on the right, the title in the centre and
		// a divider line along the bottom.
		Log.debugLog(className, "createUpperPanelToShowHelp", "", "", "Start method");
		JPanel upperPanel = new JPanel(new BorderLayout(5, 0));
		upperPanel.setBackground(NSColor.upperPanelcolor());
		JPanel panelOfLogo = createCavissonLogoPanel();
		upperPanel.add(panelOfLogo, BorderLayout.WEST);

		// The help button is left out when the codebase path contains the substring tested here.
		if(!urlCodeBase.getPath().contains("netcloud")) {
			JButton btnHelp = createHelpLogoPanel();
			upperPanel.add(btnHelp, BorderLayout.EAST);
		}		
		
		JPanel checkProfileMgmtPanel = createCheckProfMgmtPanel();
		upperPanel.add(checkProfileMgmtPanel,BorderLayout.CENTER);

		JPanel linePanel = setDividerLinePanel();
		upperPanel.add(linePanel, BorderLayout.SOUTH);

		return upperPanel;
	}
	
	/**
	 * This function is used to create Check Profile Management information panel.
	 * @return 
	 */
	private JPanel createCheckProfMgmtPanel(){
		Log.debugLog(className, "createCheckProfMgmtPanel", "", "", "Method called.");
		JPanel tempPanel = new JPanel(new FlowLayout());
		tempPanel.setBackground(NSColor.leftPanelcolor());		
		JLabel label = new JLabel("<Html><center>" + "Check Profile Management" + "</center></Html>");
		label.setFont(new Font("Verdana", Font.BOLD, 14));
		label.setForeground(NSColor.tableHeaderFgColor());				
		tempPanel.add(label);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Caps the title strip at 23 pixels high while allowing it the full screen width.
		tempPanel.setMaximumSize(new Dimension(screenSize.width,23));
		return tempPanel;		
	}

	/**
	 * This function shows divider bar in between upper panel and below panel
	 * 
	 * @return
	 */
	private JPanel setDividerLinePanel()
	{
		Log.debugLog(className, "setDividerLinePanel", "", "", "Method Start");
		JPanel tempPanel = new JPanel(new BorderLayout());
		tempPanel.setBackground(Color.lightGray);
		JLabel tempLbl = new JLabel("");
		tempPanel.add(tempLbl, BorderLayout.WEST);
		Dimension screinSize = Toolkit.getDefaultToolkit().getScreenSize();
		// A 1-pixel-high light gray strip that serves as the divider line.
		tempPanel.setPreferredSize(new Dimension(screinSize.width, 1));
		return tempPanel;
	}// End of setDividerLinePanel.

	/**
	 * This function is used to create Cavisson logo panel.
	 * 
	 * @return Panel which will contain Cavisson logo
	 */
	private JPanel createCavissonLogoPanel()
	{
		Log.debugLog(className, "createCavissonLogoPanel", "", "", "Method Start");
		JPanel tempPanel = new JPanel();
		tempPanel.setBackground(NSColor.upperPanelcolor());

		JLabel logoLbl = new JLabel();
		logoLbl.setIcon(imageLogo);
		tempPanel.add(logoLbl);
		return tempPanel;
	} // End of createCavissonLogoPanel.

	/**
	 * This function is used to create help panel.
	 * 
	 * @return
	 */
	private JButton createHelpLogoPanel()
	{
		Log.debugLog(className, "createHelpLogoPanel", "", "", "Method Start");
		final JButton btnHelp = new JButton(imageHelp);
		btnHelp.setFocusable(false);
		btnHelp.setSize(42, 17);
		btnHelp.setBorder(new LineBorder(NSColor.upperPanelcolor()));
		btnHelp.setBackground(NSColor.upperPanelcolor());
		btnHelp.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					// Without a JNLP service basicService is null, so this throws; the exception
					// goes to the catch below and is only logged.
					basicService.showDocument(helpURL);
				}
				catch (Exception exc)
				{
					Log.stackTraceLog(className, "createHelpLogoPanel", "", "", "URL or showDocument() failed", exc);
				}
			}
		});
		return btnHelp;
	} // End of help panel.
	
	/**
	 * This function is used to create dropdowns for project and sub-project so that user can fetch profiles by selecting project and sub-project.
	 * @return
	 */
	private JPanel createProjectAndSubProjectPanel(){
		// Reads projAndSubProject, so it must run after setProjectSubProjectList; projects appear
		// in HashMap iteration order, not sorted, with the placeholder inserted at index 0.
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBackground(NSColor.leftPanelcolor());
		JLabel label = new JLabel("Project Name");
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(8,5,5,0);
		gbc.gridy = 0; 
		gbc.gridx = 0;		
		panel.add(label,gbc);		
		Vector projectCombovector = new Vector();
		Iterator it = projAndSubProject.entrySet().iterator();
		try{
			while (it.hasNext()) {
				Map.Entry pairs = (Map.Entry) it.next();
				projectCombovector.add(pairs.getKey());
		 	}			
		 } catch(ArrayIndexOutOfBoundsException aioobe){
			 Log.stackTraceLog(className, "createProjectAndSubProjectPanel", "", "", "Exception in getting project", aioobe);
		}
		projectCombovector.add(0, "--Select Project--");
		// With no preset project the placeholder text becomes projectName, so createProfileTable's
		// first load asks for "--Select Project--/--Select SubProject--".
		projectName = (projectName.equals("") ? (String)projectCombovector.get(0) : projectName);
		projectCombo = new JComboBox(projectCombovector);
		projectCombo.setPreferredSize(new Dimension(150,22));		
		// A preset project starts selected, since every action reads the pair from the combos.
		projectCombo.setSelectedItem(projectName);
		projectCombo.addActionListener(this);
		projectCombo.setActionCommand("proj_combo");
		
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(5,5,5,0);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridy = 0;
		gbc.gridx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		panel.add(projectCombo,gbc);		
		
		label = new JLabel("Subproject Name");
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.gridy = 0; 
		gbc.gridx = 2;
		gbc.insets = new Insets(8,10,5,0);
		panel.add(label,gbc);		
		// Subprojects of the preset project; a name missing from the map returns null and leaves
		// only the placeholder in the list.
		ArrayList<String> subProCombovector = projAndSubProject.get(projectName);
		Vector subProCombovector1 = new Vector();
		
		if(subProCombovector!=null && subProCombovector.size()!=0) subProCombovector1.addAll(subProCombovector);
		subProCombovector1.add(0, "--Select SubProject--");
		subprojectName = (subprojectName.equals("") ? (String)subProCombovector1.get(0) : subprojectName);
		subProjectCombo = new JComboBox(subProCombovector1);
		// A name not in the list leaves the combo on its first entry, the placeholder.
		subProjectCombo.setSelectedItem(subprojectName);
		subProjectCombo.setPreferredSize(new Dimension(150,22));
		
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(5,5,5,0);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridy = 0; gbc.gridx = 3;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		panel.add(subProjectCombo,gbc);

		btnGetProfile = new JButton("Get Profiles");		
		btnGetProfile.setFont(NSColor.editorFont());
		btnGetProfile.addActionListener(this);
		btnGetProfile.setActionCommand("GET_PROFILE");
		Dimension size = new Dimension(115, 25);
		btnGetProfile.setFont(NSColor.mediumPlainFont());
		btnGetProfile.setPreferredSize(size);
		btnGetProfile.setBackground(NSColor.buttonBgColor());
		btnGetProfile.setForeground(NSColor.buttonFgColor());
		btnGetProfile.setToolTipText("Fetch Profile");

		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.gridy = 0;
		gbc.gridx = 4;
		gbc.insets = new Insets(5,15,5,0);
		panel.add(btnGetProfile,gbc);
		
		JPanel panelMain = new JPanel(new GridBagLayout());
		panelMain.setBackground(NSColor.leftPanelcolor());

		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST; 
		gbc.insets = new Insets(5,5,5,0);
		gbc.gridy = 0;
		gbc.gridx = 0; 
		gbc.weightx = 1.0;
		panelMain.add(panel,gbc);
		
		return panelMain;
	}// End of createProjectAndSubProjectPanel
	
	/**
	 * Builds the main panel with header, project selection, profile table and buttons.
	 */
	private JPanel showMergePanel(){
		// Stacks four rows: header, project selectors, profile table and buttons. The selector
		// panel must be built before the table panel because it fixes projectName and
		// subprojectName, which the table's first load uses.
		Log.debugLog(className, "showMergePanel", "", "", "Method called.");
		JPanel mainPnl = new JPanel();
		mainPnl.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0,0,0,0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.weightx = 1.0;
		mainPnl.add(createUpperPanelToShowHelp(),gridBagConstraints);
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		mainPnl.add(createProjectAndSubProjectPanel(),gridBagConstraints);
		gridBagConstraints.gridy = 2;
		// Only the table row gets vertical weight, so it alone grows when the frame is resized.
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		mainPnl.add(createTablePanel(),gridBagConstraints);
		// Fresh constraints keep the table row's weighty and BOTH fill from carrying over to the
		// button row.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0,0,0,0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.weightx = 1.0;
		mainPnl.add(createLowerBtnPanel(),gridBagConstraints);
		mainPnl.setBackground(NSColor.leftPanelcolor());
		return mainPnl;
	}
	
	/**
	 * Creates the panel with the Add, Update, Delete, Copy and Close buttons.
	 */
	private JPanel createLowerBtnPanel(){
		Log.debugLog(className, "createLowerBtnPanel", "", "", "Method called.");
		JPanel southPanel = new JPanel(new BorderLayout(1, 1));
		southPanel.setBackground(NSColor.leftPanelcolor());
		final JPanel panelOfButton = new JPanel();
		panelOfButton.setBackground(NSColor.leftPanelcolor());
		southPanel.add(panelOfButton);
		panelOfButton.setLayout(new GridBagLayout());
		// Add calls eventAdd through its own listener, while the other buttons go through
		// actionPerformed by their action commands.
		btnAdd = new JButton("Add");
		btnAdd.setFont(NSColor.mediumPlainFont());
		btnAdd.setBackground(NSColor.buttonBgColor());
		btnAdd.setForeground(NSColor.buttonFgColor());
		btnAdd.setToolTipText("Add Rule");
		btnAdd.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				eventAdd();
			}
		});
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridy = 0; gbc.gridx = 0;
		gbc.insets = new Insets(5, 0, 10, 10);
		panelOfButton.add(btnAdd, gbc);

		btnUpdate = new JButton("Update");
		btnUpdate.addActionListener(this);
		btnUpdate.setActionCommand("UPDATE");
		btnUpdate.setFont(NSColor.mediumPlainFont());
		btnUpdate.setBackground(NSColor.buttonBgColor());
		btnUpdate.setForeground(NSColor.buttonFgColor());
		btnUpdate.setToolTipText("Update Rule");
		gbc = new GridBagConstraints();
		gbc.gridy = 0;
		gbc.gridx = 1;
		gbc.insets = new Insets(5, 0, 10, 10);
		panelOfButton.add(btnUpdate, gbc);

		btnDelete = new JButton("Delete");
		btnDelete.addActionListener(this);
		btnDelete.setActionCommand("DELETE");
		btnDelete.setFont(NSColor.mediumPlainFont());
		btnDelete.setBackground(NSColor.buttonBgColor());
		btnDelete.setForeground(NSColor.buttonFgColor());
		btnDelete.setToolTipText("Delete Rule");
		gbc = new GridBagConstraints();
		gbc.gridy = 0;
		gbc.gridx = 2;
		gbc.insets = new Insets(5, 0, 10, 10);
		panelOfButton.add(btnDelete, gbc);

		btnCopy = new JButton("Copy");
		btnCopy.addActionListener(this);
		btnCopy.setActionCommand("COPY");
		btnCopy.setFont(NSColor.mediumPlainFont());
		btnCopy.setBackground(NSColor.buttonBgColor());
		btnCopy.setForeground(NSColor.buttonFgColor());
		btnCopy.setToolTipText("Copy Rule");
		gbc = new GridBagConstraints();
		gbc.gridy = 0;
		gbc.gridx = 3;
		gbc.insets = new Insets(5, 0, 10, 10);
		panelOfButton.add(btnCopy, gbc);

		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.setActionCommand("CLOSE");
		btnClose.setFont(NSColor.mediumPlainFont());
		btnClose.setBackground(NSColor.buttonBgColor());
		btnClose.setForeground(NSColor.buttonFgColor());
		btnClose.setToolTipText("Close Window");
		gbc = new GridBagConstraints();
		gbc.gridy = 0;
		gbc.gridx = 4;
		gbc.insets = new Insets(5, 0, 10, 10);
		panelOfButton.add(btnClose, gbc);
		
		return panelOfButton;
	}
	
	private void eventAdd(){
		Log.debugLog(className,"eventAdd","","","Method called.");
		// Passes a null profile where eventUpdate passes the selected one, together with the
		// current "project/subproject" and the codebase's host, port and protocol.
		new ProfileRules(this, null, GraphNamesObj,projectCombo.getSelectedItem().toString()+"/"+subProjectCombo.getSelectedItem().toString(),percentileAttributes,topologyName,reportMode, productType, urlCodeBase.getHost(), urlCodeBase.getPort(), userName,urlCodeBase.getProtocol());
	}// End of eventAdd.
	
	private JPanel createLowerBtnPanelForCopyDialog(){
		Log.debugLog(className, "createLowerBtnPanelForCopyDialog", "", "", "Method called.");
		JPanel southPanel = new JPanel(new BorderLayout(1, 1));
		southPanel.setBackground(NSColor.leftPanelcolor());
		final JPanel panelOfButton = new JPanel();
		panelOfButton.setBackground(NSColor.leftPanelcolor());
		southPanel.add(panelOfButton);
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[]{0,7};
		panelOfButton.setLayout(gridBagLayout);
		JButton btnOK = new JButton("OK");
		btnOK.setFont(NSColor.mediumPlainFont());
		btnOK.setBackground(NSColor.buttonBgColor());
		btnOK.setForeground(NSColor.buttonFgColor());
		btnOK.setToolTipText("OK");
		// Also registered with this; a JButton's default action command is its text, and "OK"
		// matches none of actionPerformed's branches.
		btnOK.addActionListener(this);
		btnOK.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Both names get the ".cprof" suffix used for server calls and keys in
				// checkProfileData.
				String oldProfName = txtOldProfName.getText().trim()+".cprof";
				String newProfName = txtNewProfName.getText().trim()+".cprof";
				// An invalid name leaves the dialog open so the user can correct it; the copy runs
				// only once the name passes.
				if(isValidProfileName()){
					StringBuffer connStr = new StringBuffer();
					boolean isCopySuccess = new ServletReport().copyCheckProfile(urlCodeBase, relativePath, oldProfName, newProfName,projectCombo.getSelectedItem().toString()+"/"+subProjectCombo.getSelectedItem().toString(), connStr);
					if (isCopySuccess) {
						JOptionPane.showMessageDialog(null, "Profile '"+txtNewProfName.getText().trim() +"' copied successfully.", "Information Message", JOptionPane.INFORMATION_MESSAGE);
						eventCopyRow(newProfName);
					}else{
						JOptionPane.showMessageDialog(null, "An error occurred while copying profile. Please see error log.", "Error", JOptionPane.ERROR_MESSAGE);
					}
					// The dialog closes after the copy attempt whether it worked or not; only a
					// success adds the new row.
					copyDialog.dispose();
				}
			}
		});		
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.ipady = -5;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		panelOfButton.add(btnOK,gridBagConstraints);

		JButton btnCancel = new JButton("Cancel");
		btnCancel.setFont(NSColor.mediumPlainFont());
		btnCancel.setBackground(NSColor.buttonBgColor());
		btnCancel.setForeground(NSColor.buttonFgColor());
		btnCancel.setToolTipText("Cancel");
		gridBagConstraints = new GridBagConstraints();
		btnCancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				copyDialog.dispose();
			}
		});
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// Registered with this as well; its command "Cancel" matches no branch in actionPerformed.
		btnCancel.addActionListener(this);
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		gridBagConstraints.ipady = -10;
		gridBagConstraints.gridy = 0; gridBagConstraints.gridx = 1;
		panelOfButton.add(btnCancel, gridBagConstraints);

		JLabel jl = new JLabel(" ");
		southPanel.add(jl, BorderLayout.SOUTH);
		jl = new JLabel(" ");
		southPanel.add(jl, BorderLayout.WEST);
		jl = new JLabel(" ");
		southPanel.add(jl, BorderLayout.EAST);
		return southPanel;
	}
	
	/**
	 * Function to validate the new profile name and check that it is not already used.
	 * @return -> true, if the name is valid and not already present else false.
	 */
	protected boolean isValidProfileName(){
		Log.debugLog(className,"isValidProfileName","","","Method called.");
		// Checks are blank name, then characters, then duplicates, each showing its own message
		// and returning false on the first failure.
		String newProfName = txtNewProfName.getText().trim();
		if(newProfName.equals("")){
			JOptionPane.showMessageDialog(null, "Profile name cannot be blank. Please specify a profile name.", "Error", JOptionPane.ERROR_MESSAGE);
			txtNewProfName.requestFocus(true);
			return false;
		}
		for(int i=0; i<newProfName.length(); i++){
			char ch = newProfName.charAt(i);
			// Allows digits, ASCII letters and underscore, plus the backspace and delete codes
			// accepted by the key filter in valProfileName.
			if(!((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || ch == '_'|| ch == '\b' || ch == 127)){
				JOptionPane.showMessageDialog(null, "Special characters are not allowed. Only AlphaNumeric and Underscore(_) are allowed.", "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		// The duplicate check ignores case, so "copyof_abc" is rejected when "CopyOf_abc" is
		// already listed.
		for(int i=0; i<dataTable.getRowCount(); i++){
			if(dataTable.getValueAt(i, 1).toString().trim().toUpperCase().equals(newProfName.toUpperCase())){
				JOptionPane.showMessageDialog(null, "A profile with same name already exist. Please specify a different profile name.", "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		return true;
	}
	
	protected void valProfileName(JTextField txtFld){
		// Consumed keys never reach the field. Keys with Ctrl held pass unchecked, so pasted text
		// can hold other characters; isValidProfileName checks again when OK is pressed.
		txtFld.addKeyListener(new KeyAdapter(){
			public void keyTyped(KeyEvent e) {				
				if (!((e.getKeyChar() >= '0' && e.getKeyChar() <= '9') ||(e.getKeyChar() >= 'A' && e.getKeyChar() <= 'Z') || (e.getKeyChar() >= 'a' && e.getKeyChar() <= 'z')|| (e.getKeyChar() == '_')||(e.getKeyChar() == '\b'||(e.getKeyChar() == 127)) || (e.isControlDown())))
				{
					e.consume();
					JOptionPane.showMessageDialog(null,"Special characters are not allowed. Only AlphaNumeric and Underscore(_) are allowed.", "Error", JOptionPane.ERROR_MESSAGE);
				}
			}});
	}
	
	/**
	 * This Function creates table panel to show listing of already saved profiles along with its information. 
	 * @return
	 */
	private JPanel createTablePanel() {
		Log.debugLog(className, "createTablePanel", "", "", "Method called.");
		JPanel tableMainPanel = new JPanel();
		tableMainPanel.setLayout(new BorderLayout(5, 7));
		tableMainPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED)," Check Profile Detail(s) "));
		final JPanel tempPan = new JPanel(new BorderLayout());

		checkProfileTable = createProfileTable();
		// createProfileTable returns the same JTable that dataTable refers to, so the listener
		// below and the other methods work on one table.
		if (checkProfileTable == null) {
			JOptionPane.showMessageDialog(null,"cannot create check profile table.", "Error", JOptionPane.ERROR_MESSAGE);
			return null;
		}
		checkProfileTable.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent evt)
			{
				// A double click outside the checkbox column opens that profile; clicks on column
				// 0 only toggle its checkbox. The row is read through table.getModel(), the
				// sorter, so it matches the displayed order.
				if(evt.getClickCount() == 2) 
				{
					JTable table = dataTable;                                    
					if (table.columnAtPoint(new Point(evt.getX(),evt.getY())) != 0)
					{						
						int row = table.rowAtPoint(new Point(evt.getX(),evt.getY()));				
						String profileName = table.getModel().getValueAt(row,1) + "";
						// Resetting the header and clearing every checkbox leaves exactly one row
						// checked, which eventUpdate requires.
						table.getColumnModel().getColumn(0).setHeaderValue(Status.DESELECTED);							
						for(int i=0;i<table.getRowCount(); i++){
							table.setValueAt(false, i, 0);
						}
						boolean isFound = setProfileSelectedInTable(profileName);
						if(isFound==true)
							eventUpdate();						
					}
				}
			}
			public void mouseMoved(MouseEvent e) {
				JTable table = (JTable) e.getSource();
				if (table.columnAtPoint(new Point(e.getX(), e.getY())) != 0)
					table.setCursor(new Cursor(Cursor.HAND_CURSOR));
				else
					table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			};
		});
		final JScrollPane scrollPane = new JScrollPane(checkProfileTable);
		tempPan.add(scrollPane, BorderLayout.CENTER);
		tempPan.setBackground(NSColor.leftPanelcolor());
		tableMainPanel.add(tempPan, BorderLayout.CENTER);
		tableMainPanel.setBackground(NSColor.leftPanelcolor());
		return tableMainPanel;
	}	
	
	private JTable createProfileTable(){
		Log.debugLog(className, "createProfileTable", "", "", "Method called.");
		Object[] columnNames = this.getTableColumnNames(); // Object containing columns name
		// Sort type for each column, in the order of getTableColumnNames; the checkbox column is
		// marked "DoNotSort".
		String[] dataTypes = new String[] { "DoNotSort", "String", "String", "Numeric","Numeric", "String", "String" };
		// Declaring object of "ServletReport" and "StringBuffer" Class to use "getCheckProfileData()"
		StringBuffer connStr = new StringBuffer();
		try
		{
			// Uses the preset or placeholder names, not the combos; this first result is not put
			// into profileHashMap, so the first Get Profiles for the same key fetches it again.
			checkProfileData = new ServletReport().getCheckProfileData(urlCodeBase, relativePath, projectName+"/"+subprojectName, connStr);
		}catch (Exception e){
			Log.stackTraceLog(className, "createProfileTable", "", "", "Exception caught", e);
		}
		Object[][] rowData = this.getCheckProfiles(); // Object containing rows/table data.

		checkProfTableModel = new MyTableModel(rowData, columnNames); // Setting Object of DefaultTableModel as model of Table.
		sorter = new TableSorter(checkProfTableModel, dataTypes);  // TableSorter Object to sort table data.
		dataTable = new JTable(sorter); // Creating JTable on TableModel

		HeaderRenderer hR = new HeaderRenderer(dataTable.getTableHeader(), 0); // Adding HeaderRenderer Class Implementation as HeaderRenderer to table.
		dataTable.getColumnModel().getColumn(0).setHeaderRenderer(hR);
		dataTable.getColumnModel().getColumn(0).setHeaderValue(Status.DESELECTED); // as after Get Profiles, so the first click checks all
		// Listens on checkProfTableModel itself, below the sorter, and reacts only to UPDATE
		// events in column 0.
		checkProfTableModel.addTableModelListener(new HeaderCheckBoxHandler(dataTable, 0)); // Adding HeaderCheckBoxHandler Class Implementation as checkbox synchronizer on HeaderCheckbox of table.

		return setTableProperties(dataTable);
	}
	
	/**
	 * This function is used to set profile for which users has requested the rules.
	 * @param profileName
	 * @return
	 */
	private boolean setProfileSelectedInTable(String profileName){
		// Checks only the first row whose name matches after trimming and ignoring case, so "Login
		// " finds "login"; returns false when none matches.
		for(int i=0;i<dataTable.getRowCount(); i++){
			if(dataTable.getValueAt(i, 1).toString().trim().toUpperCase().equals(profileName.toUpperCase().trim())){
				dataTable.setValueAt(true, i, 0);		
				return true;
			}
		}
		return false;
	}
	
	private boolean isProfileSelected(){
		// True when at least one row is checked; unlike getNumProfileSelected it always scans
		// every row.
		Log.debugLog(className,"isProfileSelected","","","Method Called.");
		boolean selected = false;
		for(int j=0;j<dataTable.getRowCount(); j++){
			if((Boolean)dataTable.getValueAt(j, 0)){
				selected = true;
			}
		}
		return selected;
	}
	
	private int getNumProfileSelected(JTable table){
		// eventUpdate and eventCopy use this count to demand exactly one checked row.
		Log.debugLog(className,"getNumProfileSelected","","","Method Called.");
		int i = 0;
		for(int j=0;j<table.getRowCount(); j++){
			if((Boolean)table.getValueAt(j, 0)){
				i++;
			}
		}
		return i;
	}
	
	private void eventRemoveRow(JTable table,ArrayList failedProfileNameList) {
		// Handles one checked row per pass, then calls itself to rescan from the top, so each
		// removal never shifts a row the loop is still using. With A and C checked and C in the
		// failed list: pass one removes A, pass two unchecks C, pass three finds nothing checked
		// and stops.
		Log.debugLog(className, "eventRemoveRow", "", "", "Method Called.");
		boolean itrnFlag = false; // set when a selected row was handled, so the remaining ones are processed again.
		for (int i = 0; i < table.getRowCount(); i++) {
			if ((Boolean) table.getValueAt(i, 0)) {
				String profName = dataTable.getValueAt(i, 1).toString()
						.trim()
						+ ".cprof";
				// Names in the failed list must carry the ".cprof" suffix, as
				// getSelectedProfilesToDelete sends them.
				if (!failedProfileNameList.contains(profName)) {
					if (checkProfileData != null) {
						if (checkProfileData.containsKey(profName))
							checkProfileData.remove(profName);
						String selProjSproject = projectCombo
								.getSelectedItem().toString()
								+ "/"
								+ subProjectCombo.getSelectedItem()
										.toString();
						profileHashMap.put(selProjSproject,
								checkProfileData);
					}
					checkProfTableModel.removeRow(sorter.modelIndex(i)); // i counts rows as shown, sorted or not
					itrnFlag = true;
				} else {
					dataTable.setValueAt(false, i, 0);
					itrnFlag = true;
				}
				break;
			}
		}
		if (itrnFlag == true)
			eventRemoveRow(dataTable,failedProfileNameList);
	}

	/**
	 * This function is used to copy rows and copy profiles and also to get newly copied row inserted into Table.
	 * @param newProfName
	 */
	private void eventCopyRow(String newProfName){
		Object[] insObj=new Object[7];
		// Cuts at the first dot, so "CopyOf_abc.cprof" becomes "CopyOf_abc"; validation bars dots
		// in names, so that dot is where the suffix begins.
		String profName = newProfName.substring(0, newProfName.indexOf("."));
		insObj[0] = new Boolean(false);
		insObj[1] = profName;
		// The first checked row is the copy's source, since eventCopy allowed exactly one; its
		// description, counts, date and updater fill the new row.
		for(int i=0; i<dataTable.getRowCount(); i++){
			if((Boolean)dataTable.getValueAt(i, 0)){
				insObj[2] = dataTable.getValueAt(i, 2);
				insObj[3] = dataTable.getValueAt(i, 3);
				insObj[4] = dataTable.getValueAt(i, 4);
				insObj[5] = dataTable.getValueAt(i, 5);
				insObj[6] = dataTable.getValueAt(i, 6);
				dataTable.setValueAt(false, i, 0);
				break;
			}
		}
		checkProfTableModel.addRow(insObj);
		// Every checkbox is cleared after the copy; each setValueAt also reaches
		// HeaderCheckBoxHandler.
		for(int j=0;j<dataTable.getRowCount(); j++){
			dataTable.setValueAt(false, j, 0);
		}
		dataTable.repaint();
		dataTable.revalidate();
		checkProfTableModel.fireTableDataChanged();

		// The source DTO is found through the read-only old-name field, so the new DTO carries the
		// source's counts, date and updater rather than values for the moment of copying.
		String oldProfileName = this.txtOldProfName.getText().trim();
		CheckProfileDTO oldObjProfileDTO = checkProfileData.get(oldProfileName+".cprof");
		CheckProfileDTO objProfileDTO = new CheckProfileDTO();
		objProfileDTO.setProfileName(profName+".cprof");
		objProfileDTO.setChkRuleDTO(oldObjProfileDTO.getChkRuleDTO());
		objProfileDTO.setProfileDesc(oldObjProfileDTO.getProfileDesc());
		objProfileDTO.setCheckRuleCount(oldObjProfileDTO.getCheckRuleCount());
		objProfileDTO.setCompareRuleCount(oldObjProfileDTO.getCompareRuleCount());
		objProfileDTO.setLastUpdatedDate(oldObjProfileDTO.getLastUpdatedDate());
		objProfileDTO.setUpdatedBy(oldObjProfileDTO.getUpdatedBy());

		checkProfileData.put(profName+".cprof", objProfileDTO);
		String selProjSproject = projectCombo.getSelectedItem().toString()+"/"+subProjectCombo.getSelectedItem().toString();
		profileHashMap.put(selProjSproject, checkProfileData);
	}// End of eventCopyRow.

	public void eventAddUpdateRow(CheckProfileDTO profileDTO) {
		// Matches the saved profile by name: an existing row is rewritten in place, otherwise a
		// new row is appended; then all checkboxes are cleared and the DTO is stored in
		// checkProfileData and profileHashMap.
		Log.debugLog(className, "eventUpdateRow", "", "", "Method Called.");
		String profName = profileDTO.getProfileName()+"";
		// Drops everything from the first dot, so "abc.cprof" shows as "abc"; a name with no dot
		// makes indexOf return -1 and substring throw.
		profName = profName.substring(0, profName.indexOf("."));
		boolean updationFlag = false;

		if (updationFlag == false)
		{
			for (int i = 0; i < dataTable.getRowCount(); i++)
			{
				// Exact, case-sensitive match, unlike the case-insensitive search in
				// setProfileSelectedInTable.
				if (((String) dataTable.getValueAt(i, 1)).equals(profName))   // This means we are editing a profile
				{
					updationFlag = true;
					dataTable.setValueAt(false, i, 0);
					dataTable.setValueAt(profName, i, 1);
					dataTable.setValueAt(profileDTO.getProfileDesc()+"", i, 2);
					dataTable.setValueAt(profileDTO.getCheckRuleCount()+"", i, 3);
					dataTable.setValueAt(profileDTO.getCompareRuleCount()+"", i, 4);
					dataTable.setValueAt(profileDTO.getLastUpdatedDate(), i, 5);
					dataTable.setValueAt(profileDTO.getUpdatedBy()+"", i, 6);
					break;
				}
			}
		}

		if (updationFlag == false)
		{
			Object[] insObj = new Object[7];
			insObj[0] = new Boolean(false);
			insObj[1] = profName;
			insObj[2] = profileDTO.getProfileDesc()+"";
			insObj[3] = profileDTO.getCheckRuleCount()+"";
			insObj[4] = profileDTO.getCompareRuleCount()+"";
			insObj[5] = profileDTO.getLastUpdatedDate()+"";
			insObj[6] = profileDTO.getUpdatedBy()+"";
			checkProfTableModel.addRow(insObj);
		}
		for (int j = 0; j < dataTable.getRowCount(); j++)
		{
			dataTable.setValueAt(false, j, 0);
		}
		dataTable.repaint();
		dataTable.revalidate();
		checkProfTableModel.fireTableDataChanged();

		// Keyed by the shortened name plus ".cprof", whatever suffix the DTO's own name had.
		checkProfileData.put(profName+".cprof", profileDTO);
		String selProjSproject = projectCombo.getSelectedItem().toString()+"/"+subProjectCombo.getSelectedItem().toString();
		profileHashMap.put(selProjSproject, checkProfileData);
	}// End of eventAddUpdateRow.
	
	private String getSelectedProfileName(){
		Log.debugLog(className, "getSelectedProfileName", "", "",	"Method Called.");
		// Name of the first checked row, trimmed; an empty string when nothing is checked.
		String profileName = "";
		for (int j = 0; j < dataTable.getRowCount(); j++) {
			if ((Boolean) dataTable.getValueAt(j, 0)) {
				profileName = (String) dataTable.getValueAt(j, 1);
				break;
			}
		}
		return profileName.trim();
	}
	
	/**
	 * This function is use for getting selected row name from the main panel. 
	 * @return
	 */
	private String[] getSelectedProfilesToDelete()
	{
		Log.debugLog(className,"getSelectedProfilesToDelete","","","Method Called.");
		// Collects every checked row's name with ".cprof" added, in displayed order, for the
		// delete request.
		ArrayList profileNames = new ArrayList();
		for (int j = 0; j < dataTable.getRowCount(); j++)
		{
			if ((Boolean) dataTable.getValueAt(j, 0))
			{
				String profName = (String) dataTable.getValueAt(j, 1) + ".cprof";
				profileNames.add(profName);
			}
		}
		String[] stringArray = new String[profileNames.size()];
		for (int i = 0; i < profileNames.size(); i++)
			stringArray[i] = profileNames.get(i).toString();
		return stringArray;
	}
	
	/**
	 * This function is use for Column Name from the Table.
	 * @return
	 */
	private Object[] getTableColumnNames(){
		Log.debugLog(className, "getTableColumnNames", "", "", "Method Called.");
		String message = "";
		try{
			// The first header value is a Status rather than text, so HeaderRenderer draws a
			// checkbox there.
			Object[] objColumns = {Status.DESELECTED,"Profile Name", "Profile Description", "Check Rules", "Compare Rules", "Last updated", "Updated By"};
			return objColumns;
		}catch (Exception e){
			message = "Error in getting table column names - " + e;
			Log.errorLog(className, "getTableColumnNames", "", "", message);
		}
		return null;
	}
	
	private boolean setCheckProfiles(){
		// Appends one row per profile to checkProfTableModel, so callers clear the model first;
		// rows follow HashMap order and entries with a null DTO are skipped. Returns false when
		// there is no map or adding fails.
		try{
			if(checkProfileData==null){
				return false;
			}
			for(Object objProName: checkProfileData.keySet()){
				CheckProfileDTO objProfileDTO = checkProfileData.get(objProName);
				String objProfName = objProName.toString();
				String profileName = objProfName.substring(0, objProfName.indexOf("."));
				if(objProfileDTO==null){
					continue;
				}//check profileData is null or not 
				Object[] insObj = new Object[7];
				insObj[0] = new Boolean(false);
				insObj[1] = profileName;
				insObj[2] = objProfileDTO.getProfileDesc()+"";
				insObj[3] = objProfileDTO.getCheckRuleCount()+"";
				insObj[4] = objProfileDTO.getCompareRuleCount()+"";
				insObj[5] = objProfileDTO.getLastUpdatedDate()+"";
				insObj[6] = objProfileDTO.getUpdatedBy()+"";
				checkProfTableModel.addRow(insObj);				
			}
			return true;
		}catch(Exception e){
			Log.errorLog(className, "setCheckProfiles", "", "", "Error in setting table data - " + e);
			return false;
		}
	}
	
	/**
	 * This function is used by createProfileTable to build the rows of the main table.
	 * @return Table data as object arrays
	 */
	private Object[][] getCheckProfiles(){
		try{
			// Sized to the map's entry count; "login_chk.cprof" becomes row [false, "login_chk",
			// description, check count, compare count, date, updater], each value turned to text.
			// A null map returns null.
			Object[][] rowObject = null;
			if(checkProfileData!=null){
				rowObject = new Object[checkProfileData.size()][7];				
				Iterator iter = checkProfileData.keySet().iterator();
				int j = 0;
				while(iter.hasNext()){
					String objProfName = iter.next().toString();
					CheckProfileDTO objProfileDTO = checkProfileData.get(objProfName);
					String profileName = objProfName.substring(0, objProfName.indexOf("."));
					if(objProfileDTO==null){
						continue;
					}
					rowObject[j][0] = new Boolean(false);
					rowObject[j][1] = profileName;
					rowObject[j][2] = objProfileDTO.getProfileDesc()+"";
					rowObject[j][3] = objProfileDTO.getCheckRuleCount()+"";
					rowObject[j][4] = objProfileDTO.getCompareRuleCount()+"";
					rowObject[j][5] = objProfileDTO.getLastUpdatedDate()+"";
					rowObject[j][6] = objProfileDTO.getUpdatedBy()+"";
					j++;					
				}				
			}
			return rowObject;			
		}catch(Exception e){
			Log.errorLog(className, "getCheckProfiles", "", "", "Error in getting table data - " + e);
			e.printStackTrace();
			return null;
		}
	}
	
	private JPanel createCopyPanel(String oldProfileName){
		// Both text fields are stored in fields, replaced for each dialog, because the OK listener
		// and eventCopyRow read them after this returns.
		Log.debugLog(className, "createCopyPanel", "", "", "Method Called.");
		JPanel mainPanel = new JPanel();
		mainPanel.setBackground(NSColor.leftPanelcolor());
		mainPanel.setLayout(new GridBagLayout());
		JLabel label = new JLabel("Old Profile Name");
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(10,0,10,0);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridy = 0; gbc.gridx = 0;
		mainPanel.add(label,gbc);
		txtOldProfName = new JTextField();	
		txtOldProfName.setText(oldProfileName);
		txtOldProfName.setEditable(false);
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(10,5,10,0);
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridy = 0; gbc.gridx = 1;		
		mainPanel.add(txtOldProfName,gbc);
					
		label = new JLabel("New Profile Name");		
		gbc = new GridBagConstraints(); 
		gbc.insets = new Insets(10,0,10,0);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridy = 1; gbc.gridx = 0;	
		mainPanel.add(label,gbc);
		txtNewProfName = new JTextField();	
		valProfileName(txtNewProfName);
		txtNewProfName.setToolTipText("Only alphanumeric and underscore(_) are allowed.");
		// Defaults to "CopyOf_" plus the old name, which passes the character rules and fails only
		// if such a profile already exists.
		txtNewProfName.setText("CopyOf_"+oldProfileName);
		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.insets = new Insets(10,5,10,0);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridy = 1; gbc.gridx = 1;
		
		mainPanel.add(txtNewProfName,gbc);			
		
		return mainPanel;
	}
	
	private void showCopyDialog(String profileNodeName){
		Log.debugLog(className, "showCopyDialog", "", "", "Method Called.");
		try{
			// The option pane is emptied and reused as the dialog's content holder; createDialog
			// returns a modal dialog, so setVisible(true) below blocks until the dialog is
			// disposed.
			JOptionPane copyOptionPane = new JOptionPane();
			copyOptionPane.removeAll();
			copyOptionPane.setLayout(new BorderLayout(5, 5));
			copyDialog = copyOptionPane.createDialog(null, "");           

			copyOptionPane.add(createCopyPanel(profileNodeName),BorderLayout.CENTER);
			copyOptionPane.add(createLowerBtnPanelForCopyDialog(),BorderLayout.SOUTH);
			copyOptionPane.setBackground(NSColor.leftPanelcolor());

			copyDialog.setResizable(true);            
			copyDialog.setBackground(NSColor.leftPanelcolor());
			copyDialog.setLocationRelativeTo(null);
			copyDialog.setSize(new Dimension(500, 300));
			Dimension screinSize = Toolkit.getDefaultToolkit().getScreenSize();  
			// The position is worked out for a 500x300 box before the final 450x230 size is set;
			// on a 1920x1080 screen the corner lands at (710, 390).
			int top_left_x = (screinSize.width-500) / 2; 
			int top_left_y = (screinSize.height-300) / 2; 			
			copyDialog.setLocation(top_left_x, top_left_y); 
			copyDialog.setSize(450,230); 
			copyDialog.setTitle("Copy Check Profile");			
			copyDialog.addWindowListener(new WindowListener()
			{
				// Closing the window disposes the dialog; the other window callbacks do nothing.
				public void windowClosing(WindowEvent e){			               
					copyDialog.dispose();
				}
				public void windowActivated(WindowEvent e) {}
				public void windowClosed(WindowEvent e) {}
				public void windowDeactivated(WindowEvent e) {}
				public void windowDeiconified(WindowEvent e) {}
				public void windowIconified(WindowEvent e) {}
				public void windowOpened(WindowEvent e) {}
			});
			copyDialog.setVisible(true);
		}catch(Exception e){
			Log.errorLog(className,"showCopyDialog","","","Error in opening copyDialog - " + e);
			e.printStackTrace();
		}
	}
	
	/**
	 * This function is used to set table properties.
	 * @param checkProfileTableLoad
	 * @return
	 */
	private JTable setTableProperties(JTable checkProfileTableLoad){
		Log.debugLog(className, "setTableProperties", "", "", "Start method");
		checkProfileTableLoad.setBackground(NSColor.tabelBackGroundColor());
		checkProfileTableLoad.setSelectionForeground(NSColor.tableRowSelectionForeGroundColor());
		checkProfileTableLoad.setSelectionBackground(NSColor.tableRowSelectionBackGroundColor());
		checkProfileTableLoad.setBorder(BorderFactory.createLineBorder(Color.black));
		checkProfileTableLoad.setFont(NSColor.mediumPlainFont());
		checkProfileTableLoad.setGridColor(NSColor.rightPanelcolor());
		// Adds 20 pixels to the default row height; rows whose description wraps then get their
		// own height from ColumnRendererForSecondCell.
		checkProfileTableLoad.setRowHeight(checkProfileTableLoad.getRowHeight() + 20);
		JTableHeader header = checkProfileTableLoad.getTableHeader();
		header.setBackground(NSColor.tableHeaderColor());
		header.setForeground(NSColor.tableHeaderFgColor());
		((DefaultTableCellRenderer) checkProfileTableLoad.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(JLabel.CENTER);
		((DefaultTableCellRenderer) checkProfileTableLoad.getTableHeader().getDefaultRenderer()).setFont(NSColor.mediumPlainFont());
		header.setReorderingAllowed(false);
		header.setPreferredSize(new Dimension(100, 22));
		checkProfileTableLoad.setTableHeader(header);
		// Hands the header to the sorter and marks the checkbox column as not sorted.
		sorter.setTableHeader(header);
		sorter.setSortingStatus(0, TableSorter.NOT_SORTED);
		TableColumn tc = null;
		for (int i = 0; i < checkProfileTableLoad.getColumnCount(); i++)
		{
			tc = checkProfileTableLoad.getColumnModel().getColumn(i);
			// Column 2 (description) gets the wrapping renderer, columns 1 and 3 to 6 get
			// ColumnRenderer, and column 0 keeps the checkbox renderer that its Boolean class
			// selects.
			if (i != 0 && i != 2)
				tc.setCellRenderer(new ColumnRenderer());
			if (i == 2)
				tc.setCellRenderer(new ColumnRendererForSecondCell());
			if (i == 0)
			{
				tc.setMaxWidth(25);
				tc.setMinWidth(25);
			}
			else if (i == 1)
			{
				tc.setPreferredWidth(40);
			}
			else if (i == 2)
			{
				tc.setPreferredWidth(150);
			}
			else if (i == 3)
			{
				tc.setMaxWidth(100);
				tc.setPreferredWidth(100);
			}
			else if (i == 4)
			{
				tc.setMaxWidth(100);
				tc.setPreferredWidth(100);
			}
			else if (i == 5)
			{
				tc.setMaxWidth(170);
				tc.setPreferredWidth(170);
			}
			else if (i == 6)
			{
				tc.setMaxWidth(80);
				tc.setPreferredWidth(80);
			}
		}
		return checkProfileTableLoad;
	}
	
	private void openProfileRuleGUI(String profName){
		// Expects the file name with ".cprof"; a name not in checkProfileData does nothing.
		CheckProfileDTO objProfileDTO = checkProfileData.get(profName);
		if(objProfileDTO!=null){
			new ProfileRules(this, objProfileDTO, GraphNamesObj,projectCombo.getSelectedItem().toString()+"/"+subProjectCombo.getSelectedItem().toString(),percentileAttributes,topologyName, reportMode, productType, urlCodeBase.getHost(), urlCodeBase.getPort(), userName,urlCodeBase.getProtocol());
		}
	}
	
	/**
	 * Header renderer that shows a checkbox for one model column and installs the click listener
	 * that checks or clears every row from the header.
	 */
	class HeaderRenderer extends JCheckBox implements TableCellRenderer {
		final private JLabel label = new JLabel("");
		private int targetColumnIndex;

		public HeaderRenderer(JTableHeader header, int targetColumnIndex){
			// The cast picks JCheckBox's String constructor, giving a checkbox with no text.
			super((String) null);
			this.targetColumnIndex = targetColumnIndex;
			setOpaque(false);
			setFont(header.getFont());
			header.addMouseListener(new MouseAdapter(){
				public void mouseClicked(MouseEvent e) {
					JTableHeader h = (JTableHeader) e.getSource();
					JTable table = h.getTable();
					TableColumnModel columnModel = table.getColumnModel();
					// The view column under the click is turned into a model index before it is
					// compared with the target column.
					int vci = columnModel.getColumnIndexAtX(e.getX());
					int mci = table.convertColumnIndexToModel(vci);
					if (mci == targetColumnIndex) {
						TableColumn column = columnModel.getColumn(vci);
						Object v = column.getHeaderValue();
						// A DESELECTED header checks every row; SELECTED or INDETERMINATE clears
						// them all.
						boolean selected = Status.DESELECTED.equals(v);
						TableModel m = table.getModel();
						// Each setValueAt fires HeaderCheckBoxHandler, which rewrites the header
						// value during the loop, so the final value is set only after the loop.
						for (int i = 0; i < m.getRowCount(); i++) {
							m.setValueAt(selected, i, mci);
						}
						column.setHeaderValue(selected ? Status.SELECTED: Status.DESELECTED);
					}
				}
			});
		}

		public Component getTableCellRendererComponent(JTable t, Object value,
			boolean s, boolean f, int r, int c) {
			// Starts from the header's default label so the target column keeps the same look as
			// the other headers.
			JLabel c2 = (JLabel) t
					.getTableHeader()
					.getDefaultRenderer()
					.getTableCellRendererComponent(t, value, s, f, r, c);
			if (targetColumnIndex == t.convertColumnIndexToModel(c)) {
				if (value instanceof Status) {
					switch ((Status) value) {
					case SELECTED:
						setSelected(true);
						setEnabled(true);
						break;
					case DESELECTED:
						setSelected(false);
						setEnabled(true);
						break;
					case INDETERMINATE:
						setSelected(false);
						setEnabled(true);
						break;
					}
				} else {
					setSelected(false);
					setEnabled(true);
				}
				// The checkbox is painted as an icon on an inner label, which in turn becomes the
				// header label's icon; the text is removed so only the box shows.
				label.setIcon(new ComponentIcon(this));
				c2.setIcon(new ComponentIcon(label));
				c2.setText(null);
				return c2;
			}
			return c2;
		}
	}

	/**
	 * Keeps the header value of the checkbox column in step with the row checkboxes as they
	 * change.
	 */
	class HeaderCheckBoxHandler implements TableModelListener {
		private final JTable targetTable;
		private final int targetColumnIndex;

		public HeaderCheckBoxHandler(JTable table, int targetColumnIndex) {
			targetTable = table;
			this.targetColumnIndex = targetColumnIndex;
		}

		public void tableChanged(TableModelEvent e) {
			if (e.getType() == TableModelEvent.UPDATE) {
				// Only single-column UPDATE events count; fireTableDataChanged and row inserts or
				// deletes are ignored, which is why eventGetProfile resets the header itself.
				int c = e.getColumn();
				if (c != targetColumnIndex) {
					return;
				}
				int vci = targetTable.convertColumnIndexToView(c);
				TableColumn column = targetTable.getColumnModel().getColumn(vci);
				// A change while the header shows SELECTED or DESELECTED switches it to
				// INDETERMINATE; the rows are scanned only on a later change. With two rows and a
				// DESELECTED header, ticking row 1 gives INDETERMINATE and then ticking row 2
				// gives SELECTED.
				if (!Status.INDETERMINATE.equals(column.getHeaderValue()))
				{
					column.setHeaderValue(Status.INDETERMINATE);
				} else
				{
					boolean allSelected = true;
					boolean allDeselected = true;
					TableModel m = targetTable.getModel();
					for (int i = 0; i < m.getRowCount(); i++)
					{
						Boolean b = (Boolean) m.getValueAt(i, targetColumnIndex);
						allSelected = allSelected && b.booleanValue();
						allDeselected = allDeselected && !b.booleanValue();
						// A mix of checked and unchecked rows returns at once, leaving the header
						// INDETERMINATE.
						if (!allSelected && !allDeselected)
						{
							return;
						}
					}
					if (allSelected)
					{
						column.setHeaderValue(Status.SELECTED);
					} else if (allDeselected)
					{
						column.setHeaderValue(Status.DESELECTED);
					} else
					{
						return;
					}
				}
				JTableHeader h = targetTable.getTableHeader();
				// Repaints only the header cell of this column.
				h.repaint(h.getHeaderRect(vci));
			}
		}
	}
	
	/**
	 * Icon that paints a Swing component at its preferred size, letting the checkbox be drawn
	 * inside a header label.
	 */
	class ComponentIcon implements Icon {
		private final JComponent component;

		public ComponentIcon(JComponent component) {
			this.component = component;
		}

		public int getIconWidth() {
			return component.getPreferredSize().width;
		}

		public int getIconHeight() {
			return component.getPreferredSize().height;
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
			// The cast needs the painting component to be a Container; the header label it is used
			// on is one.
			SwingUtilities.paintComponent(g, component, (Container) c, x, y,
					getIconWidth(), getIconHeight());
		}
	}
	
	/**
	 * Renderer for the plain text columns: a hand cursor, the full text as tooltip, left
	 * alignment, and right alignment for view columns 3 and 4, the rule counts.
	 */
	class ColumnRenderer extends javax.swing.table.DefaultTableCellRenderer {
		JTextField textField = new JTextField();

		public ColumnRenderer() {
			super();
		}

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			Component c = super.getTableCellRendererComponent(table, value,
					isSelected, hasFocus, row, column);
			JLabel tableCellLabel = (JLabel) c;
			tableCellLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
			// The tooltip shows the whole value even when the column is too narrow for it.
			tableCellLabel.setToolTipText(tableCellLabel.getText());
			tableCellLabel.setHorizontalAlignment(JLabel.LEFT);
			if (column == 0)
			{
				tableCellLabel.setOpaque(true);
				tableCellLabel.setBackground(Color.WHITE);
				tableCellLabel.setForeground(Color.white);
			}
			if (column == 3 || column == 4)
			{
				tableCellLabel.setHorizontalAlignment(JLabel.RIGHT);
			}
			// For a Boolean cell, the row's table selection follows its checkbox and an empty text
			// field is returned instead of the label.
			if (table.getValueAt(row, 0) instanceof Boolean)
			{
				boolean isChecked = (Boolean) table.getValueAt(row, 0); // to check checkbox status
				if (value instanceof Boolean)
				{
					textField.setHorizontalAlignment(JTextField.CENTER);
					if (isChecked)
					{
						table.setRowSelectionInterval(row, row);
					} else
					{
						table.removeRowSelectionInterval(row, row);
					}
					return textField;
				}
			}
			return c;
		}
	}
	
	/**
	 * Word-wrapping renderer that grows each row to fit the description text.
	 */
	public class ColumnRendererForSecondCell extends JTextArea implements TableCellRenderer
	{
		private final DefaultTableCellRenderer CellRender = new DefaultTableCellRenderer();
		private final Map cellSizes = new HashMap();

		public ColumnRendererForSecondCell()
		{
			setLineWrap(true);
			setWrapStyleWord(true);
		}

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			// Takes colours, border, font and text from a default renderer so the cell matches the
			// selected and unselected look of the others.
			CellRender.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			setForeground(CellRender.getForeground());
			setBackground(CellRender.getBackground());
			setBorder(CellRender.getBorder());
			setFont(CellRender.getFont());
			setText(CellRender.getText());
			// Fixing the width to the column and leaving the height huge lets the preferred height
			// reflect every wrapped line.
			setSize(table.getColumnModel().getColumn(column).getWidth(), 100000);
			addRowSize(table, row, column, (int) this.getPreferredSize()
					.getHeight());
			int totalRowHeight = getTotalRowHeight(table, row);
			// setRowHeight starts a new layout and repaint, so it is called only when the height
			// changes; otherwise each paint would schedule another.
			if (totalRowHeight != table.getRowHeight(row))
				table.setRowHeight(row, totalRowHeight);
			return this;
		}

		private void addRowSize(JTable table, int row, int column, int height) {
			// Heights are kept per table, then per row, then per column, so one renderer can serve
			// several tables.
			Map rows = (Map) cellSizes.get(table);
			if (rows == null) {
				cellSizes.put(table, rows = new HashMap());
			}
			Map rowHeights = (Map) rows.get(new Integer(row));
			if (rowHeights == null) {
				rows.put(new Integer(row), rowHeights = new HashMap());
			}
			rowHeights.put(new Integer(column), new Integer(height));
		}

		private int getTotalRowHeight(JTable table, int row) {
			// The row height becomes the tallest recorded cell among columns using this renderer;
			// three wrapped lines of 16 pixels give 48, even when that is below the default set in
			// setTableProperties.
			int totalHeight = 0;
			Enumeration columns = table.getColumnModel().getColumns();
			while (columns.hasMoreElements()) {
				TableColumn tc = (TableColumn) columns.nextElement();
				TableCellRenderer cellRenderer = tc.getCellRenderer();
				if (cellRenderer instanceof ColumnRendererForSecondCell) {
					ColumnRendererForSecondCell tta = (ColumnRendererForSecondCell) cellRenderer;
					totalHeight = Math.max(totalHeight, tta.getMaxRowHeight(table, row));
				}
			}
			return totalHeight;
		}

		private int getMaxRowHeight(JTable table, int row) {
			// Returns 0 when nothing has been recorded for that table or row.
			Map rows = (Map) cellSizes.get(table);
			if (rows == null)
				return 0;
			Map rowHeights = (Map) rows.get(new Integer(row));
			if (rowHeights == null)
				return 0;
			int maxHeight = 0;
			for (Iterator it = rowHeights.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				int cellHeight = ((Integer) entry.getValue()).intValue();
				maxHeight = Math.max(maxHeight, cellHeight);
			}
			return maxHeight;
		}
	}
	
	// Model class extending to get checkbox functionality in table.
	class MyTableModel extends DefaultTableModel {
		private Object[] columnName = null;
		private Object rowData[][] = null;

		public MyTableModel(Object rowData[][], Object columnName[]) {
			super(rowData, columnName);
			this.rowData = rowData;
			this.columnName = columnName;
		}

		public void setData(Object rowData1[][]) {
			rowData = rowData1;
		}

		// Defines table cell editablity
		public boolean isCellEditable(int row, int column) {
			// Only the checkbox column is editable; the other cells react to clicks only through
			// the mouse listener.
			if (column == 0)
				return true;
			else
				return false;
		}

		// Defines type of data in every column.
		public Class getColumnClass(int columnIdx) {
			// Column 0 reports Boolean, so a JTable over this model draws and edits it as a
			// checkbox.
			switch (columnIdx) {
			case 0:
				return Boolean.class;
			default:
				return java.lang.String.class;
			}
		}
	}// End of MyTableModel class
	public static void main(String args[]) {
		// The arguments serve as serverParam and need at least eleven entries; without a JNLP
		// service the codebase ends in "checkprofile/", so closing the window ends the program.
		new CheckProfileMain("Check Profile Management", null, null, args);
	}

	private void eventUpdate(){
		Log.debugLog(className,"eventUpdate","","","Start method");
		// Works only when exactly one row is checked; the checked profile's DTO, looked up by name
		// plus ".cprof", is passed to a new ProfileRules.
		int numSelProf = this.getNumProfileSelected(dataTable);
		if(numSelProf==0){
			JOptionPane.showMessageDialog(null, "No profile is selected so cannot perform this operation.","Error Message",JOptionPane.ERROR_MESSAGE);
			return;
		}
		if(numSelProf>1){
			JOptionPane.showMessageDialog(null, "Please select only one profile to update.","Information Message",JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		String profName = this.getSelectedProfileName()+".cprof";
		CheckProfileDTO objProfileDTO = checkProfileData.get(profName);
		if(objProfileDTO!=null){
			new ProfileRules(this, objProfileDTO, GraphNamesObj, projectCombo.getSelectedItem().toString()+"/"+subProjectCombo.getSelectedItem().toString(),percentileAttributes, topologyName, reportMode,productType, urlCodeBase.getHost(), urlCodeBase.getPort(), userName,urlCodeBase.getProtocol());
		}				
	}
	private void eventCopy(){
		Log.debugLog(className,"eventCopy","","","Start method");
		// Requires exactly one checked row, whose name is then offered in the copy dialog.
		int numSelProf = this.getNumProfileSelected(dataTable);
		if(numSelProf==0){
			JOptionPane.showMessageDialog(null, "No profile is selected so cannot perform this operation.","Error Message",JOptionPane.ERROR_MESSAGE);
			return;
		}
		if(numSelProf>1){
			JOptionPane.showMessageDialog(null, "Please select only one profile to copy.","Information Message",JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		String selectedProfName = this.getSelectedProfileName();					
		this.showCopyDialog(selectedProfName);			
	}
	
	/**
	 * This function is used to get profiles based on selected items from the comboboxes.
	 */
	public void eventGetProfile(){
		Log.debugLog(className,"eventGetProfile","","","Method called.");
		// The key comes from the two combos and matches the keys used by every add, update, copy
		// and delete.
		String key = projectCombo.getSelectedItem().toString()+"/"+subProjectCombo.getSelectedItem().toString();
		try
		{			
			// Cleared first so a failed or null fetch falls into the empty branch below.
			checkProfileData = null;			
			StringBuffer connStr = new StringBuffer();
			if (profileHashMap.containsKey(key))
			{
				checkProfileData = profileHashMap.get(key);
			} 
			else
			{
				checkProfileData = new ServletReport().getCheckProfileData(urlCodeBase,relativePath, key, connStr);
				if (checkProfileData != null)
					profileHashMap.put(key, checkProfileData);
			}
			// A reload starts with every row unchecked, so the header is reset to match.
			dataTable.getColumnModel().getColumn(0).setHeaderValue(Status.DESELECTED);
			if (checkProfileData == null || checkProfileData.size() == 0)
			{
				if (checkProfTableModel.getRowCount() > 0)
				{
					// Removing from the last row down keeps the indexes of rows still to be
					// removed unchanged.
					for (int i = checkProfTableModel.getRowCount() - 1; i >= 0; i--)
					{
						checkProfTableModel.removeRow(i);
					}
				}
				checkProfTableModel.fireTableDataChanged();
				dataTable.repaint();
				dataTable.revalidate();
				// Index 0 is the placeholder, so that case means no project was chosen rather than
				// an empty project.
				if (projectCombo.getSelectedIndex() != 0)
					JOptionPane.showMessageDialog(null, "No Profile present in the selected project subproject.", "Error Message", JOptionPane.ERROR_MESSAGE);
				else
					JOptionPane.showMessageDialog(null, "No project subproject is selected so cannot get profile(s).", "Error Message", JOptionPane.ERROR_MESSAGE);
				return;
			}					
			if(checkProfTableModel.getRowCount()>0){
				for(int i=(checkProfTableModel.getRowCount()-1);i>=0;i--)
				{
					checkProfTableModel.removeRow(i);
				}
			}
			setCheckProfiles();				
			checkProfTableModel.fireTableDataChanged();
			dataTable.repaint();
			dataTable.revalidate();	
		}catch (Exception e) {
			Log.stackTraceLog(className, "eventGetProfile", "", "", "Exception in get Profile Data", e);
		}		
	}

	public void actionPerformed(ActionEvent e) {
		// The checks are separate ifs, so after the command branches a combo source is still
		// examined.
		Log.debugLog(className, "actionPerformed", "", "", "Constructor called.");
		String actionCommand = e.getActionCommand();
		if (actionCommand.equals("UPDATE")) {
			eventUpdate();
		}
		if (actionCommand.equals("DELETE")) {
			if (isProfileSelected() == false) {
				JOptionPane.showMessageDialog(null,"No profile is selected so cannot perform this operation.", "Error Message",JOptionPane.ERROR_MESSAGE);
				return;
			} else {
				// Selected names go to the server with ".cprof" added; rows of profiles that
				// failed stay in the table with their checkbox cleared.
				int res = JOptionPane.showConfirmDialog(null,
						"Are you sure you want to delete selected profiles(s)?","Confirm Delete", JOptionPane.OK_CANCEL_OPTION,JOptionPane.INFORMATION_MESSAGE);
				// Only rows missing from the server's failed list are removed; failed rows are
				// unchecked.
				if (res == JOptionPane.OK_OPTION && dataTable != null)	{					
						String[] profNames = getSelectedProfilesToDelete();		
						StringBuffer connStr = new StringBuffer();
						ArrayList failedProfileNameList = new ServletReport().deleteCheckProfile(urlCodeBase,relativePath, profNames,projectCombo.getSelectedItem().toString()+"/"+subProjectCombo.getSelectedItem().toString(), connStr);
						if(failedProfileNameList.size()!=0){
							JOptionPane.showMessageDialog(null, "Some profile(s) could not be deleted successfully. Please see error logs.", "Error Message", JOptionPane.ERROR_MESSAGE);
						}
						this.eventRemoveRow(dataTable,failedProfileNameList);
				}
			}
		}
		if (actionCommand.equals("COPY")) {
			this.eventCopy();
		}
		if (actionCommand.equals("CLOSE")) {
			// Same rule as the window's close button: the JVM exits only for a codebase ending in
			// "checkprofile/".
			if (urlCodeBase.toString().trim().endsWith("checkprofile/"))
				System.exit(0);
			else
				closeOperation();
		}
		if (actionCommand.equals("GET_PROFILE")) {
			this.eventGetProfile();
		}
		Object src = e.getSource();
		if (src instanceof JComboBox) {
			// Choosing a project refills the subproject combo: the placeholder for the placeholder
			// project, otherwise that project's list. An empty list shows a message and leaves the
			// combo empty.
			JComboBox combo = (JComboBox) src;
			if (combo.getActionCommand().equals("proj_combo")) {
				String selectedProject = combo.getSelectedItem().toString();
				subProjectCombo.removeAllItems();
				if(selectedProject.equalsIgnoreCase("--Select Project--")){
					subProjectCombo.addItem("--Select SubProject--");					
				}else {
					ArrayList subprojAr = projAndSubProject.get(selectedProject);
					if (subprojAr.size() > 0) {
						for (int j = 0; j < subprojAr.size(); j++) {
							subProjectCombo.addItem(subprojAr.get(j));
						}
					} else {
						JOptionPane.showMessageDialog(null, "Subprojects is not available in the project - "+ selectedProject,"ERROR", JOptionPane.ERROR_MESSAGE);
						return;
					}
				}
			}
		}
	}
	/**
	 * The MouseListener methods do nothing.
	 */
	public void mouseClicked(MouseEvent e) {
	}
	public void mouseEntered(MouseEvent e) {
	}
	public void mouseExited(MouseEvent e) {
	}
	public void mousePressed(MouseEvent e) {
	}
	public void mouseReleased(MouseEvent e) {
	}
	
}// End of class CheckProfileMain.
