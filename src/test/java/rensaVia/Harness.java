package rensaVia;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.jnlp.BasicService;
import javax.jnlp.ServiceManager;
import javax.jnlp.ServiceManagerStub;
import javax.jnlp.UnavailableServiceException;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;

import stubs.NetstormServerStub;

/*
 * Plays the user and the Web Start host: starts the server's stand-in over a fresh copy of the
 * sample data, hands out the codebase through javax.jnlp, answers message and confirm dialogs
 * (recording their text), and turns System.exit into an exception that records the status.
 * Test classes of the program's jobs extend it.
 */
abstract class Harness
{
	static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
	static final Map<String, Integer> messageTypes = new ConcurrentHashMap<String, Integer>();
	static final ConcurrentLinkedDeque<Integer> answers = new ConcurrentLinkedDeque<Integer>();
	static final List<URL> shownDocuments = Collections.synchronizedList(new ArrayList<URL>());
	static volatile Integer exitStatus = null;
	/** Set: the program runs outside a Web Start host, which has no BasicService to hand out. */
	static volatile boolean hostless = false;
	static Path data;
	private static NetstormServerStub server;
	private static URL codeBase;

	static class ExitException extends SecurityException
	{
		ExitException(int status)
		{
			super("System.exit(" + status + ")");
		}
	}

	static
	{
		// MouseEvent's class is set up before any window: set up on the event thread while the
		// toolkit's thread makes one, the two wait for each other.
		MouseEvent.getMouseModifiersText(0);
		ServiceManager.setServiceManagerStub(new ServiceManagerStub()
		{
			public Object lookup(String name) throws UnavailableServiceException
			{
				if (hostless)
					throw new UnavailableServiceException("no Web Start host");
				return new BasicService()
				{
					public URL getCodeBase()
					{
						return codeBase;
					}

					public boolean isOffline()
					{
						return false;
					}

					public boolean showDocument(URL url)
					{
						shownDocuments.add(url);
						return true;
					}

					public boolean isWebBrowserSupported()
					{
						return true;
					}
				};
			}

			public String[] getServiceNames()
			{
				return new String[] { "javax.jnlp.BasicService" };
			}
		});
		System.setSecurityManager(new SecurityManager()
		{
			public void checkPermission(Permission perm)
			{
			}

			public void checkExit(int status)
			{
				// Only the program's own exits are stopped, not the test runner's.
				if (Arrays.stream(Thread.currentThread().getStackTrace()).noneMatch(f -> f.getClassName().startsWith("rensaVia.CheckProfileMain")))
					return;
				exitStatus = status;
				throw new ExitException(status);
			}
		});
		Thread dialogAnswerer = new Thread(() -> {
			while (true)
			{
				try
				{
					Thread.sleep(50);
					SwingUtilities.invokeAndWait(Harness::answerDialogs);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		dialogAnswerer.setDaemon(true);
		dialogAnswerer.start();
	}

	private static void answerDialogs()
	{
		for (Window window : Window.getWindows())
		{
			if (!(window instanceof JDialog) || !window.isShowing())
				continue;
			JOptionPane pane = find((JDialog) window, JOptionPane.class, p -> true, false);
			// The program's own screens are option panes without a message.
			if (pane == null || "JOptionPane message".equals(pane.getMessage()) || pane.getValue() != JOptionPane.UNINITIALIZED_VALUE)
				continue;
			messages.add(String.valueOf(pane.getMessage()));
			messageTypes.put(String.valueOf(pane.getMessage()), pane.getMessageType());
			Integer answer = answers.poll();
			pane.setValue(answer == null ? JOptionPane.OK_OPTION : answer);
		}
	}

	@AfterAll
	static void closeWindows()
	{
		closeAll();
	}

	/**
	 * New server over a fresh copy of the sample data before each test.
	 */
	@BeforeEach
	void startServer() throws IOException, ReflectiveOperationException
	{
		// javax.jnlp keeps each service it has handed out: each test's start asks the host anew.
		Field lookupTable = ServiceManager.class.getDeclaredField("lookupTable");
		lookupTable.setAccessible(true);
		((Map<?, ?>) lookupTable.get(null)).clear();
		closeAll();
		if (server != null)
			server.stop();
		data = Files.createTempDirectory("checkprofile-data");
		Path sample = Paths.get("stubs/data");
		try (Stream<Path> files = Files.walk(sample))
		{
			for (Path file : (Iterable<Path>) files::iterator)
				Files.copy(file, data.resolve(sample.relativize(file).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		}
		server = new NetstormServerStub(0, data.toFile(), null);
		server.start();
		codeBase = new URL("http://127.0.0.1:" + server.getPort() + "/netstorm/checkprofile/");
		messages.clear();
		messageTypes.clear();
		hostless = false;
		answers.clear();
		shownDocuments.clear();
		exitStatus = null;
	}

	static File profileFile(String projectSubProject, String name)
	{
		return data.resolve("projects/" + projectSubProject + "/" + name + ".cprof").toFile();
	}

	/**
	 * Starts the program as the JNLP does, with the sample's arguments changed at the given
	 * positions (pairs of index and value).
	 */
	static CheckProfileMain launch(Object... changes) throws IOException
	{
		String[] args = Files.readAllLines(data.resolve("jnlp.args")).toArray(new String[0]);
		for (int i = 0; i < changes.length; i += 2)
			args[(Integer) changes[i]] = (String) changes[i + 1];
		return new CheckProfileMain("Check Profile Management", null, null, args);
	}

	static void closeAll()
	{
		onEdt(() -> {
			for (Window window : Window.getWindows())
				window.dispose();
			return null;
		});
	}

	static <T> T onEdt(Callable<T> task)
	{
		AtomicReference<T> result = new AtomicReference<T>();
		try
		{
			if (SwingUtilities.isEventDispatchThread())
				return task.call();
			SwingUtilities.invokeAndWait(() -> {
				try
				{
					result.set(task.call());
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
			});
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		return result.get();
	}

	/**
	 * Runs on the event thread without waiting, for actions that open a modal dialog; then waits
	 * until the event thread has taken it.
	 */
	static void later(Runnable action)
	{
		SwingUtilities.invokeLater(action);
		pause(300);
	}

	static void click(AbstractButton button)
	{
		later(button::doClick);
	}

	static void waitFor(String what, BooleanSupplier condition)
	{
		long end = System.currentTimeMillis() + 10000;
		while (!onEdt(() -> condition.getAsBoolean()))
		{
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what + "; messages: " + messages);
			pause(50);
		}
	}

	static void waitForMessage(String text)
	{
		waitFor("message '" + text + "'", () -> messages.stream().anyMatch(m -> m.contains(text)));
	}

	static void pause(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			throw new RuntimeException(e);
		}
	}

	static JDialog dialog(String title)
	{
		waitFor("dialog " + title, () -> findDialog(title) != null);
		return findDialog(title);
	}

	static JDialog findDialog(String title)
	{
		for (Window window : Window.getWindows())
			if (window instanceof JDialog && window.isShowing() && ((JDialog) window).getTitle().equals(title))
				return (JDialog) window;
		return null;
	}

	static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test)
	{
		return find(root, type, test, true);
	}

	private static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test, boolean required)
	{
		List<T> found = findAll(root, type, test);
		if (found.isEmpty() && required)
			fail("no " + type.getSimpleName() + " found");
		return found.isEmpty() ? null : found.get(0);
	}

	static <T extends Component> List<T> findAll(Container root, Class<T> type, Predicate<T> test)
	{
		List<T> found = new ArrayList<T>();
		for (Component component : root.getComponents())
		{
			if (type.isInstance(component) && test.test(type.cast(component)))
				found.add(type.cast(component));
			if (component instanceof Container)
				found.addAll(findAll((Container) component, type, test));
		}
		return found;
	}

	static <T extends AbstractButton> T button(Container root, Class<T> type, String text)
	{
		return find(root, type, b -> text.equals(b.getText()));
	}

	static Object[] column(JTable table, int column)
	{
		return onEdt(() -> {
			Object[] values = new Object[table.getRowCount()];
			for (int i = 0; i < values.length; i++)
				values[i] = table.getValueAt(i, column);
			return values;
		});
	}

	/**
	 * A mouse click as the user makes it, in the middle of a table cell or header column.
	 */
	static void clickAt(JComponent target, Rectangle cell, int count)
	{
		Point p = new Point(cell.x + cell.width / 2, cell.y + cell.height / 2);
		later(() -> {
			for (int i = 1; i <= count; i++)
				target.dispatchEvent(new MouseEvent(target, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, p.x, p.y, i, false, MouseEvent.BUTTON1));
		});
	}
}
