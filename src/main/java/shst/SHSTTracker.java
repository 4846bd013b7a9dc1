/*
 * Builds the module tree under an "SHST" root. It creates one window per module on first request,
 * caches it, and keys it by the same display string that names the tree node. getInstance stores
 * the instance in Singleton under SHST_TRACKER on every call. quit asks the cached windows to
 * close and, only if all agree, empties the cache and removes the registration. The food-hygiene
 * node appears only when MODULE_SEGURANCA_ALIMENTAR is true. getInstance, getWindow and quit are
 * synchronized.
 */
package shst;

import com.evolute.utils.Singleton;
import com.evolute.utils.tracker.EvoModuleNode;
import com.evolute.utils.tracker.TrackableWindow;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

import shst.clientes.ClientesWindow;
import shst.companydataloaders.SHSTDataLoader;
import shst.higiene.alimentar.marcacoes.MarcacoesHSAlimentarInterface;
import shst.higiene.alimentar.marcacoes.MarcacoesHSAlimentarWindow;
import shst.higiene.trabalho.marcacoes.MarcacoesHSTrabalhoInterface;
import shst.higiene.trabalho.marcacoes.MarcacoesHSTrabalhoWindow;
import shst.lembretes.LembretesMultiWindow;
import shst.medicina.multi.MultiMarcacoesWindow;

/**
 * The module tree and the one window of each kind that it opens. Registered as SHST_TRACKER
 * from getInstance until quit.
 */
public class SHSTTracker implements SHSTTrackerInterface {

	public static final String LEMBRETES = "Lembretes";
	public static final String CLIENTES = "Clientes";
	public static final String HS_TRABALHO = "Marcações de HS Trabalho";
	public static final String HS_ALIMENTAR = "Marcações de HS Alimentar";
	public static final String MULTI_MARCACOES = "Marcações de Medicina";

	private static SHSTTracker instance;

	/**
	 * A LinkedHashMap keeps the order of first request, so quit asks the windows to close in that
	 * order.
	 */
	private final Map<String, TrackableWindow> windows = new LinkedHashMap<>();

	private SHSTTracker() {
	}

	public static synchronized SHSTTracker getInstance() {
		if (instance == null) {
			instance = new SHSTTracker();
		}
		// Runs on every call, so calling getInstance after quit registers the same instance again.
		Singleton.setInstance(SHSTPropertiesConstants.SHST_TRACKER, instance);
		return instance;
	}

	public boolean hasAlimentar() {
		// Defaults to false, so a missing setting hides the module. The value goes through
		// Boolean.parseBoolean, so any text other than "true" (in any case) counts as false.
		return SHSTDataLoader.getInstance().findProperty(SHSTPropertiesConstants.MODULE_SEGURANCA_ALIMENTAR, false);
	}

	public MutableTreeNode getRoot() {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("SHST");
		for (String name : new String[] { LEMBRETES, CLIENTES, HS_TRABALHO, HS_ALIMENTAR, MULTI_MARCACOES }) {
			// Only HS_ALIMENTAR depends on the setting. With it off, the root gets four children:
			// Lembretes, Clientes, HS Trabalho and Medicina.
			if (!name.equals(HS_ALIMENTAR) || hasAlimentar()) {
				root.add(new DefaultMutableTreeNode(new EvoModuleNode(name)));
			}
		}
		return root;
	}

	/** The window of that name, made the first time it is asked for. */
	public synchronized TrackableWindow getWindow(String name) throws Exception {
		TrackableWindow window = windows.get(name);
		if (window == null) {
			// The name must equal one of the constants exactly; any other name throws before
			// anything is cached.
			switch (name) {
				case LEMBRETES:
					window = new LembretesMultiWindow();
					break;
				case CLIENTES:
					window = new ClientesWindow();
					break;
				case HS_TRABALHO:
					window = new MarcacoesHSTrabalhoWindow();
					break;
				case HS_ALIMENTAR:
					window = new MarcacoesHSAlimentarWindow();
					break;
				case MULTI_MARCACOES:
					window = new MultiMarcacoesWindow();
					break;
				default:
					throw new IllegalArgumentException("Janela desconhecida: " + name);
			}
			windows.put(name, window);
		}
		return window;
	}

	public void openWindow(String name) throws Exception {
		getWindow(name).open();
	}

	/** Closes every window opened; false, with the tracker kept, when one refuses. */
	public synchronized boolean quit() {
		for (TrackableWindow window : windows.values()) {
			// The first refusal stops the loop: windows after it are not asked, and windows
			// already closed stay in the map.
			if (!window.closeIfPossible()) {
				return false;
			}
		}
		windows.clear();
		Singleton.setInstance(SHSTPropertiesConstants.SHST_TRACKER, null);
		return true;
	}

	/**
	 * These casts hold because getWindow builds exactly that class for each name.
	 */
	@Override
	public ClientesWindow getClientesWindow() throws Exception {
		return (ClientesWindow) getWindow(CLIENTES);
	}

	@Override
	public MarcacoesHSTrabalhoInterface getHSTrabalhoWindow() throws Exception {
		return (MarcacoesHSTrabalhoInterface) getWindow(HS_TRABALHO);
	}

	@Override
	public MarcacoesHSAlimentarInterface getHSAlimentarWindow() throws Exception {
		return (MarcacoesHSAlimentarInterface) getWindow(HS_ALIMENTAR);
	}

	@Override
	public MultiMarcacoesWindow getMultiMarcacoesWindow() throws Exception {
		return (MultiMarcacoesWindow) getWindow(MULTI_MARCACOES);
	}
}
