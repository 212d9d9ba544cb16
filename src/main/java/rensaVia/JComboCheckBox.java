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
	private boolean removing = false;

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

	/**
	 * Removing the picked item moves the selection to another box. That is no pick, so no box
	 * toggles and no listener hears of it.
	 */
	public void removeItem(Object anObject)
	{
		removing = true;
		super.removeItem(anObject);
		removing = false;
	}

	protected void fireActionEvent()
	{
		if (!removing)
			super.fireActionEvent();
	}
}
