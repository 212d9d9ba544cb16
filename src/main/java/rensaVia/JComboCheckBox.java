package rensaVia;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/*
 * Combo box whose items are check boxes. Picking an item toggles its box. The toggle listener is
 * added first, and Swing notifies listeners last-added first, so the other listeners still read
 * the state from before the pick.
 */
public class JComboCheckBox extends JComboBox
{
	public JComboCheckBox(JCheckBox[] items)
	{
		super(items);
		setRenderer(new ListCellRenderer()
		{
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
			{
				JCheckBox checkBox = (JCheckBox) value;
				if (checkBox == null)
					return new JCheckBox();
				checkBox.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
				checkBox.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
				return checkBox;
			}
		});
		addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JCheckBox checkBox = (JCheckBox) getSelectedItem();
				if (checkBox != null)
					checkBox.setSelected(!checkBox.isSelected());
			}
		});
	}
}
