package rensaVia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

import pac1.Bean.CheckProfileDTO;
import pac1.Bean.CheckRuleDTO;
import pac1.Bean.CorrelationService;
import pac1.Bean.Log;
import pac1.Bean.NSColor;

public class  ProfileRules  implements ActionListener
{



    private CheckRuleTableModel model = null;

    private JTable table =  null ;
    private String columnName1[] =  {"","RuleID","Active","Name","Condition(s)","Result","Last Update History","Display Name","Prod (Baseline)","Stress (Baseline)"};
    private String columnName2[] =  {"","RuleID","Active","Name","Condition(s)","Result","Last Update History","Display Name"};
    private JDialog dialog = null;
    private JButton addButton =  null ;
    private JButton subButton =  null ;
    private JButton multButton =  null ;
    private JButton divButton =  null ;
    private JButton openBraces =  null ;
    private JButton closeBraces =  null ;
    private JButton avgButton =  null ;
    private JButton sumButton =  null ;
    private JButton orButton =  null ;
    private JButton andButton =  null ;
    private CheckProfileDTO profileDto = null;
    public ArrayList<String> displayName = new ArrayList<String>();

    private String oldValue = "";
    private int ruleNameRowIdToUpdated = -1;
    private String reportMode = "0";
    /**
     * One combo box instance paints every cell of its column, so each call resets colours and
     * selection for that row. A value that is not one of the items does not select anything.
     */
    public class MyComboBoxRenderer extends JComboBox implements TableCellRenderer
    {
        public MyComboBoxRenderer(String[] items)
        {
            super(items);
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected, boolean hasFocus, int row, int column)
        {
            if (isSelected)
            {
                setForeground(table.getSelectionForeground());
                super.setBackground(table.getSelectionBackground());
            }
            else
            {
                setForeground(table.getForeground());
                setBackground(table.getBackground());
            }

            setSelectedItem(value);

            return this;
        }
    }


    /**
     * The editor commits the cell as soon as an item is picked from the combo box.
     */
    public class MyComboBoxEditor extends DefaultCellEditor {

        public MyComboBoxEditor(String[] items)
        {
            super(new JComboBox(items));
        }
    }

    private JPanel createArithmeticPanel(){
        Log.debugLogAlways("CheckProfile", "createArithmeticPanel", "", "", "method called");
        JPanel arithmeticPanel = new JPanel(new GridBagLayout());
        arithmeticPanel.setBackground(NSColor.leftPanelcolor());

        // One constraints object is reused for every button; GridBagLayout copies it on add, so
        // later changes affect only later components.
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

        // Row 1 restarts at column 0: "(", ")", Avg, Sum.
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
        c.gridwidth = 4;
        c.weightx = 1;
        c.weighty = 1;
        c.fill = GridBagConstraints.HORIZONTAL;

        JSeparator horizontalLine = new JSeparator();
        arithmeticPanel.add(horizontalLine,c);

        //AND Button
        this.orButton = new JButton("AND");
        this.orButton = setViewOfAritmeticButton(this.orButton);
        this.orButton.addActionListener(this);
        this.orButton.setActionCommand("AND");

        c.ipadx = 10;
        c.gridy = 3;
        c.gridx = 1;
        c.weightx = 0;
        c.weighty = 0;
        c.gridwidth = 1;
        arithmeticPanel.add(this.orButton,c);

        //OR Button
        this.andButton = new JButton("OR");
        this.andButton = setViewOfAritmeticButton(this.andButton);
        this.andButton.addActionListener(this);
        this.andButton.setActionCommand("OR");

        c.gridx = 2;
        c.ipadx = 12;
        arithmeticPanel.add(this.andButton,c);

        return arithmeticPanel;
    }

    private JButton setViewOfAritmeticButton(JButton button){
        Log.debugLogAlways("CheckProfile", "setViewOfAritmeticButton", "", "", "method called");
        button.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        button.setFont(NSColor.mediumPlainFont());
        button.setBackground(NSColor.buttonBgColor());
        button.setForeground(NSColor.buttonFgColor());

        return button;
    }

    /**
     * Percentages are of the screen size, and the dialog is centred. Example: a 1920x1080 screen
     * with 80 and 70 gives 1536x756 at (192, 162). Each call registers another resize listener.
     */
    public void setScreenSize(int widhtPercent,int heightPercent){
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int width = (screenSize.width * widhtPercent) / 100;
        int height = (screenSize.height * heightPercent) / 100;
        int x = (screenSize.width - width) / 2;
        int y = (screenSize.height - height) / 2;
        this.dialog.setSize(width, height);
        this.dialog.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent ce) {
                // keep the dialog at least 100x100
                dialog.setSize(Math.max(100, dialog.getWidth()), Math.max(100, dialog.getHeight()));
            }
        });
        this.dialog.setLocation(x, y);
    }

    public JScrollPane createTablePanel(JTable table){
        Log.debugLogAlways("CheckProfile", "createTablePanel", "", "", "Method called");
        // The viewport asks for the table's full preferred size, so the scroll pane tries to show
        // every row and column at once.
        table.setPreferredScrollableViewportSize (table.getPreferredSize ( ) );
        JScrollPane scrollPane = new JScrollPane(table);
        return scrollPane;
    }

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

        // Report mode "1" adds the two baseline headers. The row data is always built with 10
        // values.
        if(this.reportMode.equals("1")){
            this.model = new CheckRuleTableModel(columnName1, tableValues);
        }
        else{
            this.model = new CheckRuleTableModel(columnName2, tableValues);
        }

        this.table = new JTable (model){

            // Default renderers are not in the component tree, so the Boolean renderer is
            // refreshed here or it keeps the old look and feel.
            public void updateUI()
            {
                super.updateUI();

                TableCellRenderer renderer = getDefaultRenderer(Boolean.class);

                if (renderer instanceof JComponent)
                {
                    ((JComponent)renderer).updateUI();
                }
            }

            public Component prepareEditor(TableCellEditor editor, int rowIndex, int columnIndex)
            {
                Component c = super.prepareEditor(editor, rowIndex, columnIndex);

                if (c instanceof JCheckBox)
                {
                    ((JCheckBox)c).setBorderPainted(true);
                }

                return c;
            }

            //Some Tool Tip Text

            public String getToolTipText( final MouseEvent event ) {
                String text = null;
                final Point p = event.getPoint( );
                final int row = rowAtPoint( p );
                final int col = columnAtPoint( p );
                final int realColumn = convertColumnIndexToModel( col );

                // The checkbox column has no tooltip. Column 1 goes through String.valueOf so a
                // null rule ID still yields text.
                if (realColumn == 0)
                {
                    text = null;
                }
                else
                {
                    if(col ==1)
                    {
                        text = String.valueOf(getValueAt( row, col )).toString();
                    }
                    else
                        text = getValueAt( row, col ).toString( );
                }

                return text;

            }

            protected JTableHeader createDefaultTableHeader() {
                return new JTableHeader(columnModel) {
                    public String getToolTipText(MouseEvent e) {

                        Point p = e.getPoint();
                        int index = columnModel.getColumnIndexAtX(p.x);

                        int realIndex = columnModel.getColumn(index).getModelIndex();

                        // Header tooltips use the model index to pick a name from the same header
                        // array the model was built with.
                        String[] headerNames = reportMode.equals("1") ? columnName1 : columnName2;
                        return headerNames[realIndex].toString();
                    }
                };
            }



        };

        // Table properties must be applied first. setTableProp puts ColumnRenderer on every
        // column, and the combo renderers for columns 2 and 5 below replace it.
        setTableProp(this.table);

        setColumnRenderer();

        String [] itemsB = {"Yes", "No"};


        this.table.getColumnModel().getColumn(2).setCellEditor(new MyComboBoxEditor(itemsB));
        this.table.getColumnModel().getColumn(2).setCellRenderer(new MyComboBoxRenderer(itemsB));

        String [] itemsBR = {"Pass","Fail"};

        this.table.getColumnModel().getColumn(5).setCellEditor(new MyComboBoxEditor(itemsBR));
        this.table.getColumnModel().getColumn(5).setCellRenderer(new MyComboBoxRenderer(itemsBR));


        // Clicking Name, Condition(s) or Display Name keeps the cell's current text in oldValue.
        // Clicking Name also records the row and opens the rule for update.
        this.table.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int row = table.rowAtPoint(new Point(e.getX(), e.getY()));
                int col = table.columnAtPoint(new Point(e.getX(), e.getY()));
                if(col == 3||col == 4||col == 7) {
                    String valueOld = table.getModel().getValueAt(row, col).toString();
                    oldValue = valueOld;
                }

                if(col == 3) {
                    ruleNameRowIdToUpdated = row;
                    String valueNew = (String)table.getModel().getValueAt(row, col);
                    eventUpdateCheckRule(valueNew,true);
                }

            }
        });

        this.table.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent e) {
                int col = table.columnAtPoint(new Point(e.getX(), e.getY()));
                // The hand cursor marks the Name column as the clickable one.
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

        // The model is registered as a listener of its own change events.
        this.model.addTableModelListener(this.model);
        return this.table;
    }

    private Object[][] getTableValueForProfileUpdate()
    {
        Log.debugLogAlways("CheckProfile", "getTableValueForProfileUpdate", "", "", "method called");
        // Each map entry becomes one row keyed by rule name. Rows start in map iteration order and
        // are sorted by RuleID further down.
        HashMap resultMap = this.profileDto.getChkRuleDTO();

        Iterator it = resultMap.entrySet().iterator();

        Object tblData[][] = new Object[resultMap.size()][10];
        int i=0;

        while (it.hasNext())
        {
            Map.Entry pair = (Map.Entry)it.next();
            String ruleName = (String)pair.getKey();
            CheckRuleDTO rule = (CheckRuleDTO) pair.getValue();

            // Column 0 is the row's selection checkbox and always starts unchecked.
            tblData[i][0] = new Boolean(false);
            tblData[i][1] = rule.getRuleId();
            tblData[i][2] = rule.getState();
            tblData[i][3] = ruleName;

            String graphDefn = getDecodedString(rule.getGraphDefinition().toString().trim());
            tblData[i][4] = graphDefn;
            tblData[i][5] = rule.getExpectedResult();
            tblData[i][6] = rule.getLastUpdatedOn()+" "+rule.getLastUpdatedBy();
            // "@" in the description is shown as " - ". displayName below keeps the raw text, in
            // map iteration order.
            tblData[i][7] =  rule.getRuleDescription().replace("@"," - ");

            double a =  rule.getProductionValue();
            double b = rule.getStressValue();
            Log.debugLogAlways("CheckProfile", "getTableValueForProfileUpdate", "", "",
                    "a=" + a + "b=" + b);
            // When both baselines are 0.0 the rule is treated as having no baseline and shows "-"
            // in both columns.
            if (a == 0.0 && b == 0.0)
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

        // Every cell is turned into trimmed text for the sort, so no cell may be null here.
        String tabStr[][] =  new String [tblData.length][10];
        for(i=0;i<tblData.length;i++)
        {
            for(int j =0; j< tblData[i].length;j++)
            {

                tabStr[i][j] = tblData[i][j].toString().trim();
            }
        }

        String emptyRow[][]= null;
        int columnIndex =1;
        String sortingType ="NEUMERIC";

        // Rows are sorted numerically on column 1, RuleID.
        emptyRow = objCo.sortArray( tabStr, columnIndex, 0 ,sortingType);

        for(i =0;i < emptyRow.length;i++)
        {
            for(int j=0;j< emptyRow[i].length;j++)
            {
                if(j==0)
                {
                    // Column 0 comes back as text. "true" in any case gives a checked box,
                    // anything else unchecked. All other columns stay as strings from here on.
                    tblData[i][j] = new Boolean(emptyRow[i][j].toString().trim());
                }
                else
                {
                    tblData[i][j] = emptyRow[i][j].toString().trim();
                }


            }
        }


        return tblData;
    }

    private void setColumnRenderer() {

        Log.debugLogAlways("CheckProfile", "setColumnRenderer", "", "", "method called");
        // Column 0 gets a checkbox header, and its handler watches the model for changes to that
        // column.
        TableColumn col1 = this.table.getColumnModel().getColumn(0);
        col1.setHeaderRenderer(new HeaderRenderer(this.table.getTableHeader(), 0));
        this.model.addTableModelListener(new HeaderCheckBoxHandler(this.table, 0));
    }

    private JTable setTableProp(JTable table){

        Log.debugLogAlways("CheckProfile", "setTableProp", "", "", "method called");
        table.setBackground(NSColor.tabelBackGroundColor());
        table.setSelectionForeground(NSColor.tableRowSelectionForeGroundColor());
        table.setSelectionBackground(NSColor.tableRowSelectionBackGroundColor());
        table.setBorder(BorderFactory.createLineBorder(Color.black));
        table.setFont(NSColor.mediumPlainFont());
        table.setGridColor(NSColor.rightPanelcolor());
        int rowHeight = table.getRowHeight();
        // Rows are 10 px taller than the default row height.
        table.setRowHeight(rowHeight + 10);

        JTableHeader tableHeader = table.getTableHeader();
        tableHeader.setBackground(NSColor.tableHeaderColor());
        tableHeader.setForeground(NSColor.tableHeaderFgColor());
        ((DefaultTableCellRenderer)table.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.CENTER);
        ((DefaultTableCellRenderer)table.getTableHeader().getDefaultRenderer()).setFont(NSColor.mediumPlainFont());
        // Column reordering is off, so view and model column indexes always match. The hard-coded
        // indexes 2, 3, 4, 5 and 7 used for editors, listeners and tooltips rely on this.
        tableHeader.setReorderingAllowed(false);

        tableHeader.setPreferredSize(new Dimension(100, 22));

        TableRowSorter sorter = new TableRowSorter(table.getModel());
        // The checkbox column cannot be sorted. Every other column sorts by clicking its header.
        sorter.setSortable(0,false);
        table.setRowSorter(sorter);
        table.setTableHeader(tableHeader);


        for (int i = 0; i < table.getColumnCount(); i++) {
            TableColumn col = table.getColumnModel().getColumn(i);
            col.setCellRenderer(new ColumnRenderer());

            if(i==0)
            {
                // The checkbox column is fixed at 30 px.
                col.setMaxWidth(30);
                col.setMinWidth(30);
            }
            else if(i==1 || i == 2||i==5)
            {
                // The maximum wins over the preferred width, so these columns end up at most 80 px
                // wide, not 100. Name is likewise capped at 140 and Last Update History at 240.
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
                // The remaining columns have no maximum and absorb extra width.
                col.setPreferredWidth(180);
            }
        }
        return table;
    }


}
