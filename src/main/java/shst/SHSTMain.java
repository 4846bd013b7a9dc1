/*
 * startServices prepares the shared state: the settings go into Singleton, TODAY is set, the base
 * provider is created and the people provider is handed to the courses module. main runs
 * startServices and then, on the event thread, shows a login window tied both ways to an
 * SHSTConnector.
 */
package shst;

import com.evolute.module.cursos.CursosDataProvider;
import com.evolute.utils.Singleton;
import com.evolute.utils.ui.window.LoginWindow;

import java.util.Date;

import javax.swing.SwingUtilities;

import shst.companydataloaders.SHSTDataLoader;
import shst.cursos.provider.PessoasProvider;
import shst.data.provider.BaseProvider;

public class SHSTMain {

	/** Loads the settings, opens the database and hands the people provider to the courses module. */
	public static void startServices() throws Exception {
		SHSTDataLoader.getInstance().load();
		// Set once at start, so TODAY holds the start time for the whole run.
		Singleton.setInstance("TODAY", new Date());
		BaseProvider.getInstance();
		CursosDataProvider.getProvider().setPessoasProvider(PessoasProvider.getProvider());
	}

	public static void main(String[] args) throws Exception {
		startServices();
		SwingUtilities.invokeLater(() -> {
			SHSTConnector connector = new SHSTConnector();
			LoginWindow loginWindow = new LoginWindow(connector);
			// The connector gets the window only after the window is built from it, because each
			// refers to the other.
			connector.setLoginWindow(loginWindow);
			loginWindow.setVisible(true);
		});
	}
}
