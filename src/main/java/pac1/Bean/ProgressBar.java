package pac1.Bean;

import java.awt.BorderLayout;

import javax.swing.JProgressBar;
import javax.swing.JWindow;

/*
 * Small window with a running bar, shown while the client loads and hidden with setVisible(false).
 */
public class ProgressBar extends JWindow
{
	public ProgressBar()
	{
		JProgressBar bar = new JProgressBar();
		bar.setIndeterminate(true);
		getContentPane().add(bar, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(null);
	}
}
