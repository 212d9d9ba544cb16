/*
 * Drives the profile editor dialog from the main window. open launches the program, opens the
 * editor through Add or through Update on one profile, and stores its combos, text fields and rule
 * table in fields that the helpers and tests share. Tests fill the form, press buttons by their
 * trimmed labels, and pick graphs, indices, test runs and time periods. Each press runs later on
 * the event thread, so the tests then wait for the condition text, the rule rows, the index list
 * or a recorded message. Saves are checked in the data copy's profile files and in the main
 * window's table.
 */
package rensaVia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/*
 * Jobs of the rule editor, reached from the main window against the server's stand-in.
 */
class RuleEditorTest extends Harness
{
	private CheckProfileMain main;
	private JDialog editor;
	private JComboBox group, graph;
	private JTextArea condition;
	private JTextField ruleName, display;
	private JTable rules;

	/**
	 * Launches the program and opens the editor: Add, or Update of the named profile.
	 */
	private void open(String profile, Object... changes) throws Exception
	{
		// changes go to launch as index/value pairs, e.g. (10, "1") replaces argument 10.
		main = launch(changes);
		JTable profiles = find(main.mainFrame, JTable.class, t -> true);
		// Checks only the row named profile; with profile null no row matches, because
		// equals(null) is false, and Add opens an empty editor.
		onEdt(() -> {
			for (int i = 0; i < profiles.getRowCount(); i++)
				profiles.setValueAt(profiles.getValueAt(i, 1).equals(profile), i, 0);
			return null;
		});
		click(button(main.mainFrame, JButton.class, profile == null ? "Add" : "Update"));
		editor = dialog(main.mainFrame.getTitle());
		group = find(editor, JComboBox.class, c -> "groupNameCombo".equals(c.getName()));
		graph = find(editor, JComboBox.class, c -> "graphNameCombo".equals(c.getName()));
		// The group combo may still hold only its placeholder when the dialog shows, so the
		// lookups below wait until a group has arrived.
		waitFor("groups", () -> group.getItemCount() > 1);
		condition = find(editor, JTextArea.class, a -> true);
		// Unnamed fields are found by their tool tips; the condition area is the dialog's first
		// text area.
		ruleName = find(editor, JTextField.class, f -> "Check Rule Name".equals(f.getToolTipText()));
		display = find(editor, JTextField.class, f -> "message".equals(f.getToolTipText()));
		rules = find(editor, JTable.class, t -> true);
	}

	private <T extends java.awt.Component> T named(Class<T> type, String name)
	{
		return find(editor, type, c -> name.equals(c.getName()));
	}

	private void pickGraph(String groupName, String graphName)
	{
		// Group first: choosing a group refills the graph combo (see groupsAndTheirGraphs), so the
		// graph is chosen from the new items.
		onEdt(() -> {
			group.setSelectedItem(groupName);
			graph.setSelectedItem(graphName);
			return null;
		});
	}

	private void set(JTextField field, String text)
	{
		onEdt(() -> {
			field.setText(text);
			return null;
		});
	}

	private void press(String text)
	{
		// Labels are compared trimmed, so padded labels such as the editor's Save button still
		// match.
		click(find(editor, JButton.class, b -> b.getText().trim().equals(text)));
	}

	private void radio(String text)
	{
		click(button(editor, JRadioButton.class, text));
	}

	private JTextField indices()
	{
		return find(editor, JTextField.class, f -> f.getToolTipText() != null && f.getToolTipText().startsWith("<html>Enter vector name"));
	}

	private Object[] indexItems()
	{
		// The index list is the dialog's first JComboCheckBox; each item is a JCheckBox read by
		// its text, the first being the Select-Indices header.
		JComboCheckBox box = find(editor, JComboCheckBox.class, b -> true);
		return onEdt(() -> {
			Object[] items = new Object[box.getItemCount()];
			for (int i = 0; i < items.length; i++)
				items[i] = ((JCheckBox) box.getItemAt(i)).getText();
			return items;
		});
	}

	private void pickIndex(String text)
	{
		JComboCheckBox box = find(editor, JComboCheckBox.class, b -> true);
		// Selecting an item toggles it in the indices field: picking an index twice removes it,
		// and picking Select-Indices sets the field to All (see specifiedIndicesByGroup).
		onEdt(() -> {
			for (int i = 0; i < box.getItemCount(); i++)
				if (((JCheckBox) box.getItemAt(i)).getText().equals(text))
					box.setSelectedIndex(i);
			return null;
		});
	}

	private void addRule(String name, String text, String displayName)
	{
		set(ruleName, name);
		onEdt(() -> {
			condition.setText(text);
			return null;
		});
		set(display, displayName);
		// The form keeps its values after a refused add, so a later press("Add Rule") retries with
		// them, as reportModeOneAddsBaselines relies on.
		press("Add Rule");
	}

	@Test
	void groupsAndTheirGraphs() throws Exception
	{
		open(null);
		assertEquals(Arrays.asList("--Select Group Name--", "CPU Stats(10001)", "Transactions(102)", "URL Hits(7)", "Vusers Info(1)"), Arrays.asList(onEdt(() -> {
			Object[] items = new Object[group.getItemCount()];
			for (int i = 0; i < items.length; i++)
				items[i] = group.getItemAt(i);
			return items;
		})));
		JRadioButton all = button(editor, JRadioButton.class, "All");
		onEdt(() -> {
			group.setSelectedItem("URL Hits(7)");
			return null;
		});
		// URL Hits(7) has three graphs here, with Url Failures/Sec third.
		assertEquals(3, graph.getItemCount());
		assertEquals("Url Failures/Sec", graph.getItemAt(2));
		// The All radio stays disabled until a graph is chosen; after that All is enabled and
		// selected, and Pattern is enabled.
		assertFalse(all.isEnabled());
		pickGraph("URL Hits(7)", "Url Hits/Sec");
		assertTrue(all.isEnabled() && all.isSelected() && button(editor, JRadioButton.class, "Pattern").isEnabled());
	}

	@Test
	void addGraphForEachAttributeAndIndexChoice() throws Exception
	{
		open(null);
		// A rule on another graph of the same group is added first.
		addRule("Dns_Rule_A", "Avg ( {URL Hits(7)}{Url Failures/Sec}[All] ) > 1.0", "Dns");
		// Add Graph with no graph chosen is refused.
		press("Add Graph");
		waitForMessage("First select the graph to add");
		JComboBox attribute = named(JComboBox.class, "GraphAtribute");
		// Each pair is an attribute and the start that its condition text must have; the
		// Percentile case uses the 90th choice, and Moving Avg takes its window from the start
		// time.
		String[][] cases = { { "Max", "Max ( {URL Hits(7)}{Url Hits/Sec}[All] )" }, { "Min", "Min (" }, { "Average", "Avg (" },
				{ "Standard Deviation", "StdDev (" }, { "Median", "Median (" }, { "Percentile", "Percentile ( {URL Hits(7)}{Url Hits/Sec}[All], 90 ) " },
				{ "Moving Avg", "MovAvg({URL Hits(7)}{Url Hits/Sec}[All], 300 )" } };
		for (String[] attributeCase : cases)
		{
			onEdt(() -> {
				// The condition is cleared first so that startsWith sees only the text this Add
				// Graph writes.
				condition.setText("");
				attribute.setSelectedItem(attributeCase[0]);
				named(JComboBox.class, "Percentile").setSelectedItem("90th");
				Calendar time = Calendar.getInstance();
				time.setTime((java.util.Date) named(JSpinner.class, "StartTime").getValue());
				// A start time of 00:05 gives a five-minute window, 5 × 60 = 300 seconds, which is
				// the 300 in the Moving Avg case.
				time.set(Calendar.HOUR_OF_DAY, 0);
				time.set(Calendar.MINUTE, 5);
				named(JSpinner.class, "StartTime").setValue(time.getTime());
				return null;
			});
			pickGraph("URL Hits(7)", "Url Hits/Sec");
			press("Add Graph");
			waitFor(attributeCase[0], () -> condition.getText().startsWith(attributeCase[1]));
		}
		// After the seven adds the name field holds the name built from the group, and the display
		// field still has the text from the first case, Max.
		assertEquals("URL_Hits(7)_Rule", ruleName.getText());
		assertEquals("Max Url Hits/Sec - All", display.getText());
		onEdt(() -> {
			condition.setText("");
			return null;
		});
		pickGraph("URL Hits(7)", "Url Hits/Sec");
		radio("Pattern");
		set(indices(), "Web*");
		press("Add Graph");
		// With Pattern, the typed Web* goes inside the brackets after the PATTERN word.
		waitFor("pattern", () -> condition.getText().equals("Avg ( {URL Hits(7)}{Url Hits/Sec}[PATTERNWeb*] )"));
		pickGraph("URL Hits(7)", "Url Hits/Sec");
		radio("Specified");
		press("Add Graph");
		// Specified with no index picked is refused.
		waitForMessage("Please select at least one indices.");

		// A numbered rule listed before the plain one still counts for the next number.
		addRule("URL_Hits(7)_Rule_1", "Avg ( {URL Hits(7)}{Url Hits/Sec}[All] ) > 1.0", "One");
		addRule("URL_Hits(7)_Rule", "Avg ( {URL Hits(7)}{Url Hits/Sec}[All] ) > 2.0", "Two");
		// Three rows: Dns_Rule_A, _Rule_1 and the plain _Rule; the next suggested name skips the
		// used 1 and takes 2.
		waitFor("rows", () -> rules.getRowCount() == 3);
		pickGraph("URL Hits(7)", "Url Hits/Sec");
		radio("All");
		press("Add Graph");
		waitFor("next number", () -> ruleName.getText().equals("URL_Hits(7)_Rule_2"));
	}

	@Test
	void operatorButtonsAppendTheirTokens() throws Exception
	{
		open(null);
		for (String token : new String[] { "+", "-", "*", "/", "(", ")", "Avg", "Sum", "AND", "OR" })
			press(token);
		// Tokens are separated by two spaces, with one trailing space; Avg and Sum become upper
		// case, AND becomes && and OR becomes ||.
		waitFor("tokens", () -> condition.getText().equals("+  -  *  /  (  )  AVG  SUM  &&  || "));
	}

	@Test
	void addOperationAppendsComparison() throws Exception
	{
		open(null);
		// The operation combo is the one whose first item is "Less Than " with its trailing space;
		// the value field sits in the same container.
		JComboBox operation = find(editor, JComboBox.class, c -> c.getItemCount() > 0 && "Less Than ".equals(c.getItemAt(0)));
		JTextField value = find(operation.getParent(), JTextField.class, f -> true);
		press("Add Operation");
		waitForMessage("Please enter an operation value.");
		set(value, "five");
		press("Add Operation");
		waitForMessage("Please enter valid value. Value should be numeric only.");
		onEdt(() -> {
			condition.setText("Avg ( {URL Hits(7)}{Url Hits/Sec}[All] )");
			operation.setSelectedItem("Greater Than ");
			value.setText("5");
			return null;
		});
		press("Add Operation");
		// Greater Than adds >, and the value 5 is written with one decimal as 5.0.
		waitFor("operation", () -> condition.getText().endsWith("[All] ) > 5.0"));
	}

	@Test
	void addRuleChecksAndAdds() throws Exception
	{
		open(null);
		// A name with a space is refused.
		addRule("bad name", "Avg ( {URL Hits(7)}{Url Hits/Sec}[All] ) > 5.0", "Hits");
		waitForMessage("Please enter a valid name.Rule name cannot be blank");
		addRule("Hits_Rule", "Avg ( {URL Hits(7)}{Url Hits/Sec}[All] ) > 5.0", "");
		waitForMessage("No Display name is given.");
		addRule("Hits_Rule", "", "Hits");
		waitForMessage("No Condition is given.");
		addRule("Hits_Rule", "Avg ( {URL Hits(7)}{Url Hits/Sec}[All] ) > 5.0", "Hits");
		waitFor("row", () -> rules.getRowCount() == 1);
		assertEquals("", ruleName.getText());
		addRule("Other_Rule", "Avg ( {URL Hits(7)}{Url Hits/Sec}[All] ) > 5.0", "Hits");
		waitForMessage("Same rule cannot be added");
		// Queues 0 for the next confirm; 0 is JOptionPane's YES_OPTION, so the update prompt is
		// accepted.
		answers.add(0);
		// The same name in other case with a different condition updates the existing row in place
		// instead of adding one.
		addRule("HITS_RULE", "Max ( {URL Hits(7)}{Url Hits/Sec}[All] ) > 9.0", "Hits");
		waitForMessage("A Rule with the same name already exist. Do you want to update it?");
		waitFor("updated, form cleared", () -> rules.getValueAt(0, 4).equals("Max ( {URL Hits(7)}{Url Hits/Sec}[All] ) > 9.0") && ruleName.getText().equals(""));
		assertEquals(1, rules.getRowCount());
		// The duplicate-condition message appeared only once, for Other_Rule.
		assertEquals(1, messages.stream().filter(m -> m.startsWith("Same rule cannot be added")).count());
	}

	@Test
	void reportModeOneAddsBaselines() throws Exception
	{
		// Argument 10 set to "1" brings the Production and Stress baseline fields into the form.
		open(null, 10, "1");
		JTextField prod = find(editor, JTextField.class, f -> "Production Baseline".equals(f.getToolTipText()));
		JTextField stress = find(editor, JTextField.class, f -> "Stress Baseline".equals(f.getToolTipText()));
		set(prod, "1.5");
		addRule("Hits_Rule", "Avg ( {URL Hits(7)}{Url Hits/Sec}[All] ) > 5.0", "Hits");
		waitForMessage("Production and Stress values both are mandatory");
		set(stress, "fast");
		press("Add Rule");
		waitForMessage("Please enter valid values for Production and Stress. Values should be numeric only.");
		set(stress, "2");
		press("Add Rule");
		waitFor("row", () -> rules.getRowCount() == 1);
		// Baselines are shown with three decimals: 1.5 as 1.500 and 2 as 2.000.
		assertEquals("1.500", rules.getValueAt(0, 8));
		assertEquals("2.000", rules.getValueAt(0, 9));
		addRule("Cpu_Rule", "Avg ( {CPU Stats(10001)}{CPU Utilization (Pct)}[All] ) > 80.0", "Cpu");
		// A rule added without baseline values shows - in column 8.
		waitFor("row without values", () -> rules.getRowCount() == 2 && "-".equals(rules.getValueAt(1, 8)));
		// A single click on the name cell loads that rule into the form, the - included.
		clickAt(rules, rules.getCellRect(1, 3, true), 1);
		waitFor("form", () -> ruleName.getText().equals("Cpu_Rule") && prod.getText().equals("-"));
		onEdt(() -> {
			condition.setText("Avg ( {CPU Stats(10001)}{CPU Utilization (Pct)}[All] ) > 90.0");
			return null;
		});
		// Save Rule keeps - for both baselines and clears the form.
		press("Save Rule");
		waitFor("saved", () -> ruleName.getText().equals("") && rules.getValueAt(1, 4).toString().endsWith("> 90.0"));
		assertEquals("-", rules.getValueAt(1, 9));

		// Save Rule with values it rejects leaves the row as it was.
		clickAt(rules, rules.getCellRect(1, 3, true), 1);
		waitFor("form again", () -> ruleName.getText().equals("Cpu_Rule"));
		set(display, "Cpu busy");
		set(prod, "fast");
		// Cleared so that the same text as the earlier refusal is awaited anew.
		messages.clear();
		press("Save Rule");
		waitForMessage("Please enter valid values for Production and Stress. Values should be numeric only.");
		set(prod, "0");
		set(stress, "1");
		press("Save Rule");
		// Zero is refused even though 1 for Stress is a valid value.
		waitForMessage("Production and Stress value should be greater than 0.");
		// Both refusals leave the row as it was, including the display name Cpu, even though the
		// form's display field had changed.
		assertEquals("Cpu", rules.getValueAt(1, 7));
		assertEquals("-", rules.getValueAt(1, 8));
	}

	@Test
	void updateFillsTheFormAndSaveRuleRewritesTheRow() throws Exception
	{
		open("Daily");
		press("Update");
		waitForMessage("No profile is selected so cannot perform this operation.");
		onEdt(() -> {
			// Checks the second rule; Update loads the checked row into the form.
			rules.setValueAt(true, 1, 0);
			return null;
		});
		press("Update");
		waitFor("form", () -> ruleName.getText().equals("Hits_Rule"));
		assertEquals("Max ( {URL Hits(7)}{Url Hits/Sec}[All] ) >= 100.0", condition.getText());
		// Kept as an object because the same button is relabelled: it reads Save Rule while a rule
		// is loaded and Add Rule again after saving.
		JButton save = find(editor, JButton.class, b -> b.getText().equals("Save Rule"));
		onEdt(() -> {
			condition.setText("Max ( {URL Hits(7)}{Url Hits/Sec}[All] ) >= 200.0");
			return null;
		});
		click(save);
		waitFor("row rewritten", () -> rules.getValueAt(1, 4).toString().endsWith(">= 200.0"));
		assertEquals("Add Rule", save.getText());
		clickAt(rules, rules.getCellRect(0, 3, true), 1);
		waitFor("name click", () -> ruleName.getText().equals("Cpu_Rule"));

		// Two clicks on the name header sort descending; the steps after that check that view rows
		// reach the right rules.
		clickAt(rules.getTableHeader(), rules.getTableHeader().getHeaderRect(3), 1);
		clickAt(rules.getTableHeader(), rules.getTableHeader().getHeaderRect(3), 1);
		waitFor("sorted by name, descending", () -> rules.getValueAt(0, 3).equals("Hits_Rule"));
		// View row 0 is now Hits_Rule, which was the model's second row.
		clickAt(rules, rules.getCellRect(0, 3, true), 1);
		waitFor("name click, sorted", () -> ruleName.getText().equals("Hits_Rule"));
		onEdt(() -> {
			// After the sort, view row 1 is Cpu_Rule; Update and Save Rule must act on it, and no
			// "Rule cannot be updated" message may appear.
			rules.setValueAt(true, 1, 0);
			return null;
		});
		press("Update");
		waitFor("form, sorted", () -> ruleName.getText().equals("Cpu_Rule"));
		set(display, "Cpu busy");
		click(save);
		waitFor("row rewritten, sorted", () -> rules.getValueAt(1, 7).equals("Cpu busy"));
		assertFalse(messages.stream().anyMatch(m -> m.startsWith("Rule cannot be updated")));
	}

	@Test
	void deleteRenumbersTheRules() throws Exception
	{
		open("Daily");
		press("Delete");
		waitForMessage("No rule is selected so cannot perform this operation.");
		addRule("Queue_Rule", "Avg ( {CPU Stats(10001)}{Run Queue}[All] ) > 2.0", "Queue");
		waitFor("typed rule", () -> rules.getRowCount() == 3);
		onEdt(() -> {
			rules.setValueAt(true, 2, 0);
			return null;
		});
		press("Delete");
		waitFor("typed rule deleted", () -> rules.getRowCount() == 2);
		clickAt(rules.getTableHeader(), rules.getTableHeader().getHeaderRect(3), 1);
		clickAt(rules.getTableHeader(), rules.getTableHeader().getHeaderRect(3), 1);
		// Sorted descending, view row 1 is Cpu_Rule; deleting it leaves Hits_Rule, whose number in
		// column 1 becomes 1.
		waitFor("sorted by name, descending", () -> rules.getValueAt(1, 3).equals("Cpu_Rule"));
		onEdt(() -> {
			rules.setValueAt(true, 1, 0);
			return null;
		});
		press("Delete");
		waitFor("deleted", () -> rules.getRowCount() == 1);
		assertEquals("Hits_Rule", rules.getValueAt(0, 3));
		assertEquals(1, rules.getValueAt(0, 1));
	}

	@Test
	void cellEditsAreChecked() throws Exception
	{
		open("Daily");
		// An edit started from the keyboard, with no click on the cell before it.
		later(() -> {
			// editCellAt starts the edit directly, with no click selecting the cell first;
			// stopping the edit commits "bad name", which is refused and the old name comes back.
			rules.editCellAt(0, 3);
			((JTextField) rules.getEditorComponent()).setText("bad name");
			rules.getCellEditor().stopCellEditing();
		});
		waitForMessage("Please enter a valid name.");
		waitFor("value back", () -> rules.getValueAt(0, 3).equals("Cpu_Rule"));
		messages.clear();
		// Each edit is a column, a value and the refusal it must bring: a name with a space,
		// another rule's name in other case, a blank condition and an empty display name.
		String[][] edits = { { "3", "bad name", "Please enter a valid name." }, { "3", "HITS_RULE", "A Rule With the same name already present." },
				{ "4", " ", "Condition Value cannot be blank." }, { "7", "", "Display name cannot be blank." } };
		for (String[] edit : edits)
		{
			int column = Integer.parseInt(edit[0]);
			// Read before the edit, so the check can wait for this exact old value to return.
			Object before = rules.getValueAt(0, column);
			// Each edit follows a click on the cell, as a user's edit would.
			clickAt(rules, rules.getCellRect(0, column, true), 1);
			later(() -> rules.setValueAt(edit[1], 0, column));
			waitForMessage(edit[2]);
			waitFor("value back", () -> rules.getValueAt(0, column).equals(before));
		}
		later(() -> rules.setValueAt("Cpu_Check", 0, 3));
		// A valid rename is applied and also rewrites column 6, which is awaited through its new
		// ending.
		waitFor("renamed", () -> rules.getValueAt(0, 6).toString().endsWith(" alice"));
		assertEquals("Cpu_Check", rules.getValueAt(0, 3));

		clickAt(rules.getTableHeader(), rules.getTableHeader().getHeaderRect(3), 1);
		clickAt(rules.getTableHeader(), rules.getTableHeader().getHeaderRect(3), 1);
		waitFor("sorted by name, descending", () -> rules.getValueAt(0, 3).equals("Hits_Rule"));
		// Cleared so that the duplicate message below is awaited afresh.
		messages.clear();
		clickAt(rules, rules.getCellRect(0, 3, true), 1);
		// CPU_CHECK differs from Cpu_Check in view row 1 only by case, so renaming Hits_Rule in
		// view row 0 to it is refused.
		later(() -> rules.setValueAt("CPU_CHECK", 0, 3));
		waitForMessage("A Rule With the same name already present.");
		waitFor("value back, sorted", () -> rules.getValueAt(0, 3).equals("Hits_Rule"));
		assertEquals("Cpu_Check", rules.getValueAt(1, 3));
		later(() -> rules.setValueAt("Hits_Check", 0, 3));
		// Column 6 changing shows that the rename went to Hits_Rule, the rule shown at view row 0.
		waitFor("renamed, sorted", () -> !rules.getValueAt(0, 6).toString().startsWith("12/01/2026 09:00:00"));
		// After both renames the descending sort still holds: Hits_Check comes before Cpu_Check.
		assertArrayEquals(new Object[] { "Hits_Check", "Cpu_Check" }, column(rules, 3));
	}

	@Test
	void saveSendsTheProfileAndUpdatesTheMainTable() throws Exception
	{
		open(null);
		JTextField name = find(editor, JTextField.class, f -> "Profile Name".equals(f.getToolTipText()));
		JTextField description = find(editor, JTextField.class, f -> "Profile Description".equals(f.getToolTipText()));
		set(name, "Weekly");
		// Save checks for rules before the description: with none added it refuses for the missing
		// rule.
		press("Save");
		waitForMessage("No Rule is Added in the Profile.");
		addRule("Hits_Rule", "Avg ( {URL Hits(7)}{Url Hits/Sec}[All] ) > 5.0", "Hits");
		press("Save");
		waitForMessage("No Profile description is given.");
		set(description, "Weekly checks");
		press("Save");
		waitForMessage("Profile saved successfully.");
		// The success message is recorded as an information message.
		assertEquals(JOptionPane.INFORMATION_MESSAGE, messageTypes.get("Profile saved successfully."));
		String saved = Files.readString(profileFile("Retail/Web", "Weekly").toPath());
		assertTrue(saved.contains("Avg ( {7}{1}[All] ) \\u003e 5.0"), saved);
		JTable profiles = find(main.mainFrame, JTable.class, t -> true);
		waitFor("main row", () -> Arrays.asList(column(profiles, 1)).contains("Weekly"));
		closeAll();
		// Reopening through Update on Weekly shows the stored form turned back into names.
		open("Weekly");
		waitFor("decoded", () -> rules.getRowCount() == 1 && rules.getValueAt(0, 4).equals("Avg ( {URL Hits(7)}{Url Hits/Sec}[All] ) > 5.0"));
		addRule("Queue_Rule", "Avg ( {CPU Stats(10001)}{Run Queue}[All] ) > 2.0", "Queue");
		// Cleared so that the second success message is awaited, not the first.
		messages.clear();
		press("Save");
		waitForMessage("Profile saved successfully.");
		assertTrue(Files.readString(profileFile("Retail/Web", "Weekly").toPath()).contains("Queue_Rule"));
	}

	@Test
	void specifiedIndicesByGroup() throws Exception
	{
		open(null);
		// Each case is a group, a graph and the expected indices after the Select-Indices header,
		// joined by commas.
		String[][] cases = { { "URL Hits(7)", "Url Failures/Sec", "404 Not Found,500 Internal Server Error,Connection Timeout" },
				{ "Transactions(102)", "Transactions Completed/Sec", "Checkout,Login,Logout,Search" },
				{ "CPU Stats(10001)", "Run Queue", "AppServer1,AppServer2,DBServer1" } };
		for (String[] indexCase : cases)
		{
			pickGraph(indexCase[0], indexCase[1]);
			// All before Specified, so Specified is entered from another choice for each group.
			radio("All");
			radio("Specified");
			// Only items from position 1 on are compared, which skips the header.
			waitFor(indexCase[0], () -> String.join(",", Arrays.copyOfRange(Arrays.stream(indexItems()).toArray(String[]::new), 1, indexItems().length)).equals(indexCase[2]));
		}
		pickIndex("DBServer1");
		pickIndex("AppServer1");
		// Picked indices are listed in the order they were picked.
		assertEquals("DBServer1,AppServer1", indices().getText());
		pickIndex("DBServer1");
		assertEquals("AppServer1", indices().getText());
		pickIndex("Select-Indices");
		assertEquals("All", indices().getText());
	}

	private void pickTestRun()
	{
		pickGraph("CPU Stats(10001)", "CPU Utilization (Pct)");
		radio("Specified");
		click(button(editor, JCheckBox.class, "From TestRun"));
		JComboBox runs = named(JComboBox.class, "comboForTestRun");
		// The run combo holds three items, and item 1 marks TR1002 as the previous run.
		waitFor("runs", () -> runs.getItemCount() == 3);
		assertEquals("(Previous) TR1002", runs.getItemAt(1));
		onEdt(() -> {
			runs.setSelectedItem("TR1001");
			return null;
		});
	}

	@Test
	void indicesFromATestRun() throws Exception
	{
		open(null);
		pickTestRun();
		waitFor("run's indices", () -> Arrays.equals(indexItems(), new Object[] { "Select-Indices", "AppServer1", "AppServer2" }));
		JCheckBox fromTestRun = button(editor, JCheckBox.class, "From TestRun");
		// After unticking and ticking From TestRun again, the run combo still holds three items.
		click(fromTestRun);
		click(fromTestRun);
		assertEquals(3, named(JComboBox.class, "comboForTestRun").getItemCount());

		pickIndex("AppServer2");
		onEdt(() -> {
			named(JComboBox.class, "comboForTestRun").setSelectedItem("(Previous) TR1002");
			// Switching runs reloads the indices with the header unticked, while the picked
			// AppServer2 stays in the indices field even though the new run's list lacks it.
			return null;
		});
		waitFor("other run's indices", () -> Arrays.equals(indexItems(), new Object[] { "Select-Indices", "AppServer1", "DBServer1" }));
		JComboCheckBox box = find(editor, JComboCheckBox.class, b -> true);
		assertFalse(((JCheckBox) box.getItemAt(0)).isSelected());
		assertEquals("AppServer2", indices().getText());
	}

	@Test
	void discontinuedMetricesAndTimePeriod() throws Exception
	{
		// A user name with a space reaches the time services whole.
		Files.writeString(data.resolve("acl.txt"), "alice smith=Retail/Web\n", StandardOpenOption.APPEND);
		// Argument 1 is the user name.
		open(null, 1, "alice smith");
		pickTestRun();
		// The check box is the one with empty text; the label with the discontinued caption beside
		// it opens the time-period dialog when clicked.
		JCheckBox discontinued = find(editor, JCheckBox.class, c -> c.getText().equals(""));
		click(discontinued);
		// With discontinued metrics included, the run also lists AppServer3.
		waitFor("with discontinued", () -> Arrays.equals(indexItems(), new Object[] { "Select-Indices", "AppServer1", "AppServer2", "AppServer3" }));
		JLabel link = find(editor, JLabel.class, l -> "Include Discontinued Metrices".equals(l.getText()));
		// clickAt clicks the middle of the rectangle, which is point (2, 2) of the label.
		clickAt(link, new java.awt.Rectangle(0, 0, 4, 4), 1);
		JDialog period = dialog("Apply Time Period");
		JComboBox preset = find(period, JComboBox.class, c -> "comboForTime".equals(c.getName()));
		// Apply with no preset chosen is refused.
		press(period, "Apply");
		waitForMessage("Please select preset value.");
		onEdt(() -> {
			preset.setSelectedItem("Last 30 Minutes");
			return null;
		});
		JTextField[] fields = findAll(period, JTextField.class, f -> true).toArray(new JTextField[0]);
		// Last 30 Minutes fills the four fields (start date, start time, end date, end time)
		// thirty minutes apart.
		assertEquals("12/01/2026 11:30:00 12/01/2026 12:00:00", fields[0].getText() + " " + fields[1].getText() + " " + fields[2].getText() + " " + fields[3].getText());
		press(period, "Apply");
		// Within the last 30 minutes AppServer3 drops out again.
		waitFor("last 30 minutes", () -> Arrays.equals(indexItems(), new Object[] { "Select-Indices", "AppServer1", "AppServer2" }));
		clickAt(link, new java.awt.Rectangle(0, 0, 4, 4), 1);
		JDialog rejected = dialog("Apply Time Period");
		messages.clear();
		press(rejected, "Apply");
		waitForMessage("Please select preset value.");
		onEdt(() -> {
			// The refused dialog is hidden instead of applied.
			rejected.setVisible(false);
			return null;
		});
		click(discontinued);
		click(discontinued);
		// Ticking Include Discontinued again keeps the last applied window, not the refused
		// attempt.
		waitFor("last 30 minutes kept", () -> Arrays.equals(indexItems(), new Object[] { "Select-Indices", "AppServer1", "AppServer2" }));

		clickAt(link, new java.awt.Rectangle(0, 0, 4, 4), 1);
		JDialog custom = dialog("Apply Time Period");
		JComboBox customPreset = find(custom, JComboBox.class, c -> "comboForTime".equals(c.getName()));
		onEdt(() -> {
			customPreset.setSelectedItem("Custom");
			return null;
		});
		JTextField[] customFields = findAll(custom, JTextField.class, f -> true).toArray(new JTextField[0]);
		// Custom makes the fields editable.
		assertTrue(customFields[0].isEditable());
		press(custom, "Apply");
		waitForMessage("Please fill all the fields.");
		// A start at 10:20 after an end at 10:00 on the same day is refused; a start at 09:00 is
		// then accepted.
		String[] values = { "12/01/2026", "10:20:00", "12/01/2026", "10:00:00" };
		for (int i = 0; i < 4; i++)
			set(customFields[i], values[i]);
		press(custom, "Apply");
		waitForMessage("Start date and time must be before end date and time.");
		set(customFields[1], "09:00:00");
		press(custom, "Apply");
		// The custom window includes AppServer3.
		waitFor("custom period", () -> Arrays.equals(indexItems(), new Object[] { "Select-Indices", "AppServer1", "AppServer2", "AppServer3" }));

		// The graph had no vector in the run: a window, or ticking Include Discontinued again,
		// leaves just the header.
		graphOnly("Run Queue");
		clickAt(link, new java.awt.Rectangle(0, 0, 4, 4), 1);
		JDialog empty = dialog("Apply Time Period");
		onEdt(() -> {
			find(empty, JComboBox.class, c -> "comboForTime".equals(c.getName())).setSelectedItem("Last 30 Minutes");
			return null;
		});
		press(empty, "Apply");
		// Run Queue has no vectors in the last 30 minutes, so only the header is left.
		waitFor("no vectors in the window", () -> Arrays.equals(indexItems(), new Object[] { "Select-Indices" }));
		graphOnly("CPU Utilization (Pct)");
		click(discontinued);
		click(discontinued);
		// Back on CPU Utilization, toggling Include Discontinued reloads the run's list.
		waitFor("vectors again", () -> indexItems().length == 3);
		graphOnly("Run Queue");
		click(discontinued);
		click(discontinued);
		waitFor("no vectors with discontinued", () -> Arrays.equals(indexItems(), new Object[] { "Select-Indices" }));
	}

	/**
	 * Picks a graph of the chosen group, keeping the test run and its check boxes.
	 */
	private void graphOnly(String graphName)
	{
		onEdt(() -> {
			graph.setSelectedItem(graphName);
			return null;
		});
	}

	private void press(JDialog dialog, String text)
	{
		// Scoped to the given dialog, so buttons with the same label in the editor are not
		// matched.
		click(find(dialog, JButton.class, b -> b.getText().trim().equals(text)));
	}

	@Test
	void closeEndsTheEditor() throws Exception
	{
		open("Daily");
		press("Close");
		// Close hides the editor and leaves the main frame showing.
		waitFor("closed", () -> !editor.isShowing());
		assertTrue(main.mainFrame.isShowing());
	}
}
