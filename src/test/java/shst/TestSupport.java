package shst;

import com.evolute.utils.Singleton;
import com.evolute.utils.db.DBManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import shst.companydataloaders.SHSTDataLoader;

/**
 * Starts the program's parts as SHSTMain does, on the database shst_test, whose schema is loaded
 * anew once per run; and finds and answers what the windows show.
 */
public class TestSupport {

	private static boolean started = false;

	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		SHSTDataLoader.getInstance().load();
		String url = Singleton.getInstance("local_url_prefix") + "" + Singleton.getInstance("local_url") + "/" + Singleton.getInstance("local_db_name");
		try (Connection connection = DriverManager.getConnection(url, "" + Singleton.getInstance("local_user"), "" + Singleton.getInstance("local_password"));
				Statement statement = connection.createStatement()) {
			statement.execute("DROP SCHEMA public CASCADE; CREATE SCHEMA public");
			statement.execute(Files.readString(Path.of("db/schema.sql")));
			statement.execute(Files.readString(Path.of("stubs/schema.sql")));
		}
		SHSTMain.startServices();
		started = true;
	}

	/** Runs SQL with ? values; the first value of the first row, or null. */
	public static Object sql(String sql, Object... values) throws Exception {
		com.evolute.utils.arrays.Virtual2DArray rows = ((DBManager) Singleton.getInstance("DEFAULT_DBMANAGER")).getSharedExecuter(null)
				.execute(sql, new ArrayList<>(Arrays.asList(values)));
		return rows.columnLength() == 0 ? null : rows.get(0, 0);
	}

	public static Integer insert(String sql, Object... values) throws Exception {
		return (Integer) sql(sql + " RETURNING id", values);
	}

	public static <T> T onEDT(Callable<T> task) throws Exception {
		Object[] result = new Object[1];
		Exception[] error = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				result[0] = task.call();
			} catch (Exception e) {
				error[0] = e;
			}
		});
		if (error[0] != null) {
			throw error[0];
		}
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	/** Waits for a showing dialog of the class and gives it. */
	public static <T extends Window> T waitFor(Class<T> type) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows()) {
				if (type.isInstance(window) && window.isShowing()) {
					return type.cast(window);
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " showed");
	}

	/** Answers the option pane that shows with the value; gives its message. */
	public static String answer(Object value) throws Exception {
		JDialog dialog = waitFor(JDialog.class);
		JOptionPane pane = all(dialog, JOptionPane.class, p -> true).get(0);
		SwingUtilities.invokeAndWait(() -> pane.setValue(value));
		return String.valueOf(pane.getMessage());
	}

	/** Answers in another thread the option pane that the action will show. */
	public static Thread answerLater(Object value, String[] message) {
		Thread thread = new Thread(() -> {
			try {
				message[0] = answer(value);
			} catch (Exception e) {
				message[0] = e.toString();
			}
		});
		thread.start();
		return thread;
	}

	public static <T extends Component> List<T> all(Container container, Class<T> type, Predicate<T> test) {
		List<T> result = new ArrayList<>();
		for (Component child : container.getComponents()) {
			if (type.isInstance(child) && test.test(type.cast(child))) {
				result.add(type.cast(child));
			}
			if (child instanceof Container) {
				result.addAll(all((Container) child, type, test));
			}
		}
		return result;
	}

	/** The first button with that text or tool tip. */
	public static AbstractButton button(Container container, String text) {
		return all(container, AbstractButton.class, b -> text.equals(b.getText()) || text.equals(b.getToolTipText())).get(0);
	}
}
