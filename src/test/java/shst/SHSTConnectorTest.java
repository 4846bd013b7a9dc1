/*
 * Tests the login and module tree of SHSTConnector with the users module on. It checks a wrong
 * password and then the right one, the Singleton entries set at login, the order of the tree's
 * top-level modules, and that disconnect disposes an open window and clears the tracker.
 */
package shst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evolute.utils.Singleton;
import com.evolute.utils.tracker.EvoModuleNode;
import com.evolute.utils.ui.window.LoginWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SHSTConnectorTest {

	@BeforeAll
	static void start() throws Exception {
		TestSupport.start();
	}

	@Test
	void theUsersModuleRefusesAWrongPasswordAndLetsTheRightOneInToOpenAndCloseWindows() throws Exception {
		// Switches the users module on through a system property before the connector is built.
		System.setProperty(SHSTPropertiesConstants.MODULE_UTILIZADORES, "true");
		SHSTConnector connector = new SHSTConnector();
		connector.setLoginWindow(TestSupport.onEDT(() -> new LoginWindow(connector)));

		String[] message = new String[1];
		// answerLater gets the one-slot array, and after its thread is joined the test expects the
		// login error text in that slot.
		Thread answer = TestSupport.answerLater(0, message);
		assertFalse(connector.connect("admin", "errada"));
		answer.join();
		assertEquals("Verifique o nome de utilizador e palavra-passe.", message[0]);

		// A successful login stores the user name, user id 1 and the tracker in Singleton.
		assertTrue(connector.connect("admin", "admin"));
		assertEquals("admin", Singleton.getInstance("USERNAME"));
		assertEquals(1, Singleton.getInstance("USER_ID"));
		assertSame(connector.getSHSTTracker(), Singleton.getInstance("SHST_TRACKER"));

		List<String> names = new ArrayList<>();
		DefaultMutableTreeNode clientes = null;
		// Collects the names of the top-level modules in order and keeps the Clientes node for the
		// next step.
		for (Object node : Collections.list(((DefaultMutableTreeNode) connector.getTree()).children())) {
			DefaultMutableTreeNode child = (DefaultMutableTreeNode) node;
			names.add(((EvoModuleNode) child.getUserObject()).getName());
			clientes = names.get(names.size() - 1).equals(SHSTTracker.CLIENTES) ? child : clientes;
		}
		assertEquals(List.of(SHSTTracker.LEMBRETES, SHSTTracker.CLIENTES, SHSTTracker.HS_TRABALHO, SHSTTracker.HS_ALIMENTAR,
				SHSTTracker.MULTI_MARCACOES), names);

		DefaultMutableTreeNode node = clientes;
		// Runs the Clientes action on the event thread and returns the window it opened.
		JFrame window = TestSupport.onEDT(() -> {
			connector.executeAction(node);
			return connector.getSHSTTracker().getClientesWindow();
		});
		assertTrue(window.isShowing());
		assertTrue(TestSupport.onEDT(connector::disconnect));
		// Waits for an empty task on the event thread, so events queued by disconnect are handled
		// before the checks.
		TestSupport.onEDT(() -> null);
		assertFalse(window.isDisplayable());
		// Disconnect clears the tracker entry in Singleton.
		assertNull(Singleton.getInstance("SHST_TRACKER"));
	}
}
