/*
 * Exercises condition encoding, rule sorting, table sorting and the index combo box through small
 * in-memory inputs, with no server or files involved. The two-row graphNames table feeds both
 * condition tests, and every other test builds its own arrays, model or check boxes. The expected
 * strings follow from the ids in that table, so the table and the assertions must change together.
 */
package rensaVia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

import com.cavisson.netstorm.gui.java.client.common.TableSorter;

import pac1.Bean.CheckProfileUtils;
import pac1.Bean.CorrelationService;
import pac1.Bean.GraphName.GraphNames;

/*
 * The rules the jobs rest on: condition encoding, rule sorting, table sorting and the index
 * check boxes.
 */
class RulesTest
{
	/**
	 * Group 7 and group 10001 each hold one graph with id 1, which is why both names encode to {1}
	 * and decode back from it.
	 */
	private final GraphNames graphNames = new GraphNames(-1, new String[][] { { "7", "URL Hits", "scalar", "1", "Url Hits/Sec", "rate", "" },
			{ "10001", "CPU Stats", "vector", "1", "CPU Utilization (Pct)", "sample", "" } }, new Vector(), null, false);

	@Test
	void conditionRoundTripAndUnknownGraphs()
	{
		CheckProfileUtils utils = new CheckProfileUtils();
		String condition = "Avg ( {URL Hits(7)}{Url Hits/Sec}[All] ) > 5.0 && Max ( {CPU Stats(10001)}{CPU Utilization (Pct)}[host1,host2] ) < 90.0";
		// The buffer gathers unknown references and is never cleared by the calls, so it must be
		// reset before a later check reads it.
		StringBuffer invalid = new StringBuffer();
		String encoded = utils.getEncodeExpression(condition, invalid, graphNames);
		assertEquals("Avg ( {7}{1}[All] ) > 5.0 && Max ( {10001}{1}[host1,host2] ) < 90.0", encoded);
		assertEquals(condition, utils.getDecodeExpression(encoded, invalid, graphNames, ""));
		assertEquals("", invalid.toString());

		// "Page Hits" is not a graph of group 7, so only its braced reference is reported and the
		// buffer then holds exactly that text.
		utils.getEncodeExpression("Avg ( {URL Hits(7)}{Page Hits} )", invalid, graphNames);
		assertEquals("{URL Hits(7)}{Page Hits}", invalid.toString());
		invalid.setLength(0);
		utils.getDecodeExpression("Avg ( {7}{9} )", invalid, graphNames, "");
		assertEquals("{7}{9}", invalid.toString());
	}

	@Test
	void vectorCheckUnlessTurnedOff()
	{
		CheckProfileUtils utils = new CheckProfileUtils();
		StringBuffer invalid = new StringBuffer();
		// Indices [a,b] are given for a scalar graph, which is reported unless the vector check is
		// turned off.
		utils.getEncodeExpression("Avg ( {URL Hits(7)}{Url Hits/Sec}[a,b] )", invalid, graphNames);
		assertFalse(invalid.toString().equals(""));
		invalid.setLength(0);
		utils.setDontCheckVector(true);
		utils.getEncodeExpression("Avg ( {URL Hits(7)}{Url Hits/Sec}[a,b] )", invalid, graphNames);
		assertEquals("", invalid.toString());
	}

	@Test
	void rulesSortNumericallyOnTheirId()
	{
		String[][] rows = { { "a", "10" }, { "b", "9" }, { "c", "100" } };
		// Column 1 is the key and is compared as numbers, giving 9, 10, 100; a string compare
		// would give "10", "100", "9" and fail.
		String[][] sorted = new CorrelationService().sortArray(rows, 1, 0, "NEUMERIC");
		assertArrayEquals(new String[] { "b", "a", "c" }, new String[] { sorted[0][0], sorted[1][0], sorted[2][0] });
	}

	@Test
	void tableSorterOrdersByDataTypeAndPassesEditsThrough()
	{
		DefaultTableModel model = new DefaultTableModel(new Object[][] { { false, "beta", "10" }, { false, "Alpha", "9" }, { false, "gamma", "100" } }, new Object[] { "", "Name", "Rules" });
		TableSorter sorter = new TableSorter(model, new String[] { "DoNotSort", "String", "Numeric" });
		// The Rules column sorts as numbers (9, 10, 100 gives Alpha, beta, gamma); as strings it
		// would give beta, gamma, Alpha.
		sorter.setSortingStatus(2, TableSorter.ASCENDING);
		assertArrayEquals(new Object[] { "Alpha", "beta", "gamma" }, new Object[] { sorter.getValueAt(0, 1), sorter.getValueAt(1, 1), sorter.getValueAt(2, 1) });
		sorter.setSortingStatus(1, TableSorter.DESCENDING);
		assertEquals("gamma", sorter.getValueAt(0, 1));
		// View row 0 is gamma, which is model row 2, so the edit must land on model row 2.
		sorter.setValueAt(true, 0, 0);
		assertEquals(true, model.getValueAt(2, 0));
		// The sorter re-sorts on model changes, so the new row shows first in the still-descending
		// Name order.
		model.addRow(new Object[] { false, "zeta", "1" });
		assertEquals("zeta", sorter.getValueAt(0, 1));
		// Column 0 is DoNotSort, so asking to sort it leaves the previous order in place.
		sorter.setSortingStatus(0, TableSorter.ASCENDING);
		assertEquals("zeta", sorter.getValueAt(0, 1));
	}

	@Test
	void comboCheckBoxTogglesAfterOtherListenersRead()
	{
		JCheckBox header = new JCheckBox("Select-Indices"), item = new JCheckBox("host1");
		JComboCheckBox box = new JComboCheckBox(new JCheckBox[] { header, item });
		List<Boolean> read = new ArrayList<Boolean>();
		box.addActionListener(e -> read.add(((JCheckBox) box.getSelectedItem()).isSelected()));
		// The listener runs before the item toggles, so it reads false and the item is selected
		// only afterwards; selecting the same index again fires once more and toggles it back.
		box.setSelectedIndex(1);
		assertEquals(List.of(false), read);
		assertTrue(item.isSelected());
		box.setSelectedIndex(1);
		assertEquals(List.of(false, true), read);
		assertFalse(item.isSelected());
	}
}
