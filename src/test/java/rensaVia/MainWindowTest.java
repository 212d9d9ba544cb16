/*
 * Drives the main window through whole user jobs. Each test launches the program with the sample
 * arguments, changed at chosen positions, against the fresh stub server that Harness starts. It
 * then works the combos, the profile table and the buttons, and checks the table, the recorded
 * dialog messages, the files under the data copy and the exit status. open fills the fields and
 * the helpers share them. Every helper that reads or changes Swing state goes through onEdt, and
 * buttons are pressed through click so that a modal message cannot block the test thread.
 */
package rensaVia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;

import org.junit.jupiter.api.Test;

import stubs.NetstormServerStub;

/*
 * Jobs of the main window, from the program's start against the server's stand-in.
 */
class MainWindowTest extends Harness
{
	/**
	 * Set anew by open; each test calls open before any helper that reads these.
	 */
	private CheckProfileMain main;
	private JComboBox project, subProject;
	private JTable table;

	/**
	 * Finds the project combo by its placeholder first item, then takes the first other combo as
	 * the sub-project one and the first table as the profile list; changes are index/value pairs
	 * handed to launch, e.g. open(1, "x") replaces argument 1.
	 */
	private void open(Object... changes) throws Exception
	{
		main = launch(changes);
		JFrame frame = main.mainFrame;
		project = find(frame, JComboBox.class, c -> c.getItemCount() > 0 && "--Select Project--".equals(c.getItemAt(0)));
		subProject = find(frame, JComboBox.class, c -> c != project);
		table = find(frame, JTable.class, t -> true);
	}

	private void select(String projectName, String subProjectName)
	{
		// Project is set before sub-project because choosing a project refills the sub-project
		// items (see projectFillsItsSubprojects), and the sub-project has to be chosen from those
		// new items.
		onEdt(() -> {
			project.setSelectedItem(projectName);
			subProject.setSelectedItem(subProjectName);
			return null;
		});
	}

	private void getProfiles(String projectName, String subProjectName)
	{
		select(projectName, subProjectName);
		// click returns before the button's action has run, so callers wait on the table or on a
		// message afterwards.
		click(button(main.mainFrame, JButton.class, "Get Profiles"));
	}

	private Object[] names()
	{
		// A sorted copy of the name column, so the result does not depend on any sort the view
		// has.
		Object[] names = column(table, 1);
		Arrays.sort(names);
		return names;
	}

	private void check(String... profiles)
	{
		// Sets every row's check column: true for the named profiles, false for all others, so
		// each call replaces the previous selection rather than adding to it.
		onEdt(() -> {
			for (int i = 0; i < table.getRowCount(); i++)
				table.setValueAt(Arrays.asList(profiles).contains(table.getValueAt(i, 1)), i, 0);
			return null;
		});
	}

	private static Object[] items(JComboBox combo)
	{
		return onEdt(() -> {
			Object[] items = new Object[combo.getItemCount()];
			for (int i = 0; i < items.length; i++)
				items[i] = combo.getItemAt(i);
			return items;
		});
	}

	@Test
	void permittedProjectsFillTheProjectCombo() throws Exception
	{
		open();
		assertEquals("--Select Project--", project.getItemAt(0));
		// Items 1 and 2 are sorted before comparing, since only which projects are permitted is
		// asserted, not their order.
		assertEquals(Arrays.asList("Banking", "Retail"), Arrays.asList(items(project)).subList(1, 3).stream().sorted().toList());
		assertArrayEquals(new Object[] { "Daily", "Nightly" }, names());

		// A user name with a space is asked for whole, not cut at the space.
		closeAll();
		// The appended line grants one project to a user whose name has a space; argument 1
		// carries the user name.
		Files.writeString(data.resolve("acl.txt"), "alice smith=Retail/Web\n", StandardOpenOption.APPEND);
		open(1, "alice smith");
		assertArrayEquals(new Object[] { "--Select Project--", "Retail" }, items(project));
	}

	@Test
	void outsideAWebStartHostTheLocalCodebaseServes() throws Exception
	{
		hostless = true;
		// A second stub on the fixed port 8080 over the same data is running while hostless makes
		// the stub service manager throw UnavailableServiceException instead of handing out a
		// BasicService.
		NetstormServerStub local = new NetstormServerStub(8080, data.toFile(), null);
		local.start();
		try
		{
			open();
			assertArrayEquals(new Object[] { "Daily", "Nightly" }, names());
		}
		finally
		{
			// Stopped in finally so the fixed port is free again even when an assertion fails.
			local.stop();
		}
	}

	@Test
	void userWithAllGetsEveryProjectFromTheCommand() throws Exception
	{
		open(1, "admin");
		onEdt(() -> {
			project.setSelectedItem("Retail");
			return null;
		});
		assertArrayEquals(new Object[] { "Mobile", "Web" }, items(subProject));
		// Three items: the placeholder plus both projects.
		assertEquals(3, project.getItemCount());
	}

	@Test
	void userWithoutProjectsIsToldAndTheProgramEnds()
	{
		// Harness's security manager turns the program's System.exit into ExitException and
		// records status 0; the dialog thread has already answered the message with OK and
		// recorded its text.
		assertThrows(ExitException.class, () -> launch(1, "bob"));
		assertEquals(0, exitStatus);
		assertTrue(messages.get(0).contains("No project/sub-project found"));
	}

	@Test
	void launchNamingAProfileOpensItsRules() throws Exception
	{
		// Argument 6 names a profile to open at launch; the lower-case "nightly" still opens the
		// profile named "Nightly", as the name field shows.
		open(6, "nightly");
		// The editor dialog carries the main frame's title, which is how it is found here and in
		// later tests.
		JDialog editor = dialog(main.mainFrame.getTitle());
		JTable rules = find(editor, JTable.class, t -> true);
		waitFor("rules", () -> rules.getRowCount() == 1);
		assertEquals("Avg ( {Transactions(102)}{Transaction Response Time}[Login] ) < 2.0", rules.getValueAt(0, 4));
		// For an existing profile the name field is disabled.
		assertEquals("Nightly", find(editor, JTextField.class, f -> !f.isEnabled() && "Profile Name".equals(f.getToolTipText())).getText());
	}

	@Test
	void launchNamingAnUnknownProfileOpensNoEditor() throws Exception
	{
		open(6, "Weekly");
		// Nothing can be waited for when no dialog should appear, so a fixed pause gives the
		// program time to open one before its absence is checked.
		pause(500);
		assertNull(findDialog(main.mainFrame.getTitle()));
	}

	@Test
	void projectFillsItsSubprojects() throws Exception
	{
		open();
		onEdt(() -> {
			project.setSelectedItem("Retail");
			return null;
		});
		assertEquals(Arrays.asList("Mobile", "Web"), Arrays.stream(items(subProject)).sorted().toList());
		onEdt(() -> {
			project.setSelectedIndex(0);
			return null;
		});
		// With the project placeholder chosen again, the sub-project combo holds only its own
		// placeholder.
		assertArrayEquals(new Object[] { "--Select SubProject--" }, items(subProject));
	}

	@Test
	void getProfilesListsThePairsProfiles() throws Exception
	{
		open();
		getProfiles("Banking", "Core");
		waitFor("Smoke", () -> table.getRowCount() == 1);
		assertEquals("Smoke", table.getValueAt(0, 1));
		assertEquals("Smoke test checks", table.getValueAt(0, 2));
		getProfiles("Retail", "Mobile");
		// Retail/Mobile has no profiles: the table is emptied and a message is shown.
		waitForMessage("No Profile present in the selected project subproject.");
		assertEquals(0, table.getRowCount());
		onEdt(() -> {
			project.setSelectedIndex(0);
			return null;
		});
		// With the project placeholder chosen, Get Profiles refuses with a message.
		click(button(main.mainFrame, JButton.class, "Get Profiles"));
		waitForMessage("No project subproject is selected so cannot get profile(s).");
	}

	@Test
	void headerCheckboxSelectsAllAndHeadersSort() throws Exception
	{
		open();
		JTableHeader header = table.getTableHeader();
		// Header column 1 is the name: the first click sorts ascending, the next one descending.
		clickAt(header, header.getHeaderRect(1), 1);
		waitFor("ascending", () -> Arrays.equals(column(table, 1), new Object[] { "Daily", "Nightly" }));
		// A click on header column 0 ticks or unticks every row without changing the row order,
		// which the assert after each click checks.
		clickAt(header, header.getHeaderRect(0), 1);
		waitFor("all checked", () -> Arrays.equals(column(table, 0), new Object[] { true, true }));
		assertArrayEquals(new Object[] { "Daily", "Nightly" }, column(table, 1));
		clickAt(header, header.getHeaderRect(1), 1);
		waitFor("descending", () -> Arrays.equals(column(table, 1), new Object[] { "Nightly", "Daily" }));
		clickAt(header, header.getHeaderRect(0), 1);
		waitFor("none checked", () -> Arrays.equals(column(table, 0), new Object[] { false, false }));
		assertArrayEquals(new Object[] { "Nightly", "Daily" }, column(table, 1));
		// Column 3 sorts by rule count: Nightly has one rule and Daily two (see the update and
		// double-click tests), so ascending puts Nightly first.
		clickAt(header, header.getHeaderRect(3), 1);
		waitFor("by rule count", () -> Arrays.equals(column(table, 1), new Object[] { "Nightly", "Daily" }));
	}

	@Test
	void deleteRemovesCheckedProfiles() throws Exception
	{
		open();
		click(button(main.mainFrame, JButton.class, "Delete"));
		waitForMessage("No profile is selected so cannot perform this operation.");
		JTableHeader header = table.getTableHeader();
		// A count of 2 dispatches two click events, with click counts 1 and 2, so the name sort
		// toggles twice: ascending, then descending.
		clickAt(header, header.getHeaderRect(1), 2);
		waitFor("descending", () -> Arrays.equals(column(table, 1), new Object[] { "Nightly", "Daily" }));
		check("Nightly");
		// answers is empty, so the confirm is answered with OK_OPTION; both the checked Nightly
		// row and its file must go.
		click(button(main.mainFrame, JButton.class, "Delete"));
		waitFor("row gone", () -> Arrays.equals(column(table, 1), new Object[] { "Daily" }));
		assertFalse(profileFile("Retail/Web", "Nightly").exists());
		assertTrue(messages.contains("Are you sure you want to delete selected profiles(s)?"));
	}

	@Test
	void failedDeleteKeepsTheRow() throws Exception
	{
		open();
		// Removing the file first makes the server's delete of Daily fail.
		assertTrue(profileFile("Retail/Web", "Daily").delete());
		check("Daily");
		click(button(main.mainFrame, JButton.class, "Delete"));
		waitForMessage("Some profile(s) could not be deleted successfully.");
		assertArrayEquals(new Object[] { "Daily", "Nightly" }, names());
		// After the failure no row stays checked.
		assertArrayEquals(new Object[] { false, false }, column(table, 0));
	}

	@Test
	void copyUnderANewName() throws Exception
	{
		open();
		check("Daily");
		click(button(main.mainFrame, JButton.class, "Copy"));
		JDialog copy = dialog("Copy Check Profile");
		JTextField newName = find(copy, JTextField.class, JTextField::isEditable);
		assertEquals("CopyOf_Daily", newName.getText());
		// A blank name, a name with a space, and a case-only variant of an existing name are each
		// refused with their own message, in this order.
		for (String wrong : new String[] { " ", "Daily copy", "NIGHTLY" })
		{
			onEdt(() -> {
				newName.setText(wrong);
				return null;
			});
			click(button(copy, JButton.class, "OK"));
		}
		waitFor("three messages", () -> messages.size() == 3);
		assertTrue(messages.get(0).startsWith("Profile name cannot be blank."));
		assertTrue(messages.get(1).startsWith("Special characters are not allowed."));
		assertTrue(messages.get(2).startsWith("A profile with same name already exist."));
		onEdt(() -> {
			newName.setText("Daily_Copy");
			return null;
		});
		click(button(copy, JButton.class, "OK"));
		waitForMessage("Profile 'Daily_Copy' copied successfully.");
		assertArrayEquals(new Object[] { "Daily", "Daily_Copy", "Nightly" }, names());
		String daily = Files.readString(profileFile("Retail/Web", "Daily").toPath());

		// Reopens with the copy named at launch; editing and saving the copy must leave Daily's
		// file text unchanged.
		closeAll();
		open(6, "Daily_Copy");
		JDialog editor = dialog(main.mainFrame.getTitle());
		assertEquals("Daily_Copy", find(editor, JTextField.class, f -> "Profile Name".equals(f.getToolTipText())).getText());
		JTextField description = find(editor, JTextField.class, f -> "Profile Description".equals(f.getToolTipText()));
		onEdt(() -> {
			description.setText("Copied checks");
			return null;
		});
		click(find(editor, JButton.class, b -> b.getText().trim().equals("Save")));
		waitForMessage("Profile saved successfully.");
		assertTrue(Files.readString(profileFile("Retail/Web", "Daily_Copy").toPath()).contains("Copied checks"));
		assertEquals(daily, Files.readString(profileFile("Retail/Web", "Daily").toPath()));
	}

	@Test
	void updateOpensTheCheckedProfile() throws Exception
	{
		open();
		click(button(main.mainFrame, JButton.class, "Update"));
		waitForMessage("No profile is selected so cannot perform this operation.");
		// Two checked rows are refused; check("Daily") then leaves exactly one.
		check("Daily", "Nightly");
		click(button(main.mainFrame, JButton.class, "Update"));
		waitForMessage("Please select only one profile to update.");
		check("Daily");
		click(button(main.mainFrame, JButton.class, "Update"));
		JTable rules = find(dialog(main.mainFrame.getTitle()), JTable.class, t -> true);
		waitFor("Daily's rules", () -> rules.getRowCount() == 2);
		assertEquals("Cpu_Rule", rules.getValueAt(0, 3));
	}

	@Test
	void doubleClickOpensTheProfile() throws Exception
	{
		open();
		// Painting sizes the rows whose description wraps, so the cell is found after it.
		onEdt(() -> {
			table.paintImmediately(table.getVisibleRect());
			return null;
		});
		// row is a view index, read after painting so that the cell rectangle below matches the
		// sized rows.
		int row = onEdt(() -> Arrays.asList(column(table, 1)).indexOf("Nightly"));
		// Two dispatched clicks, the second with count 2, act as a double click in the middle of
		// the name cell.
		clickAt(table, table.getCellRect(row, 1, true), 2);
		JTable rules = find(dialog(main.mainFrame.getTitle()), JTable.class, t -> true);
		waitFor("Nightly's rule", () -> rules.getRowCount() == 1);
		assertEquals("Login_Rule", rules.getValueAt(0, 3));
	}

	@Test
	void addOpensTheEditorForANewProfile() throws Exception
	{
		open();
		select("Retail", "Web");
		click(button(main.mainFrame, JButton.class, "Add"));
		JDialog editor = dialog(main.mainFrame.getTitle());
		JTextField name = find(editor, JTextField.class, f -> "Profile Name".equals(f.getToolTipText()));
		assertTrue(name.isEnabled());
		assertEquals("", name.getText());
		assertEquals(0, find(editor, JTable.class, t -> true).getRowCount());
	}

	@Test
	void helpAsksTheHostToShowTheHelpPage() throws Exception
	{
		open();
		// The help button is the first button with an icon.
		click(find(main.mainFrame, JButton.class, b -> b.getIcon() != null));
		waitFor("help shown", () -> shownDocuments.size() == 1);
		// The URL the program handed to the host's showDocument is fetched from the stub server to
		// check that the page is served.
		HttpURLConnection help = (HttpURLConnection) new URL(shownDocuments.get(0).toString()).openConnection();
		assertEquals(200, help.getResponseCode());
		assertTrue(new String(help.getInputStream().readAllBytes()).contains("Check Profile Management"));
	}

	@Test
	void closeEndsTheProgram() throws Exception
	{
		open();
		click(button(main.mainFrame, JButton.class, "Close"));
		// The exit happens on the event thread during the click that later ran there, so
		// exitStatus is polled instead of an exception being caught here.
		waitFor("exit", () -> exitStatus != null);
		assertEquals(0, exitStatus);
	}
}
