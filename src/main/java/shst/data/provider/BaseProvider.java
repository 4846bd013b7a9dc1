/*
 * Builds one shared database connection from string settings held in Singleton, and hands out its
 * object provider and executers. The first getInstance call creates it and registers both in
 * Singleton; every later call returns that same object, so its manager and provider are created at
 * most once.
 */
package shst.data.provider;

import com.evolute.entity.evo.EvoDataProvider;
import com.evolute.utils.Singleton;
import com.evolute.utils.db.DBManager;
import com.evolute.utils.db.Executer;

import shst.SHSTPropertiesConstants;

/**
 * Opens the local database from the settings and registers it as DEFAULT_DBMANAGER, with its
 * object provider as DEFAULT_OBJECT_PROVIDER.
 */
public class BaseProvider {

	private static BaseProvider instance;

	private final DBManager manager;
	private final EvoDataProvider evoProvider;

	private BaseProvider() throws Exception {
		// The URL is prefix + host + "/" + database name; a setting that is missing enters the
		// string as the text null.
		String url = setting(SHSTPropertiesConstants.LOCAL_URL_PREFIX) + setting(SHSTPropertiesConstants.LOCAL_URL) + "/"
				+ setting(SHSTPropertiesConstants.LOCAL_DB_NAME);
		manager = new DBManager(setting(SHSTPropertiesConstants.LOCAL_DRIVER_NAME), url, setting(SHSTPropertiesConstants.LOCAL_USER),
				setting(SHSTPropertiesConstants.LOCAL_PASSWORD));
		evoProvider = new EvoDataProvider(manager);
		Singleton.setInstance("DEFAULT_DBMANAGER", manager);
		Singleton.setInstance("DEFAULT_OBJECT_PROVIDER", evoProvider);
	}

	private static String setting(String key) {
		return (String) Singleton.getInstance(key);
	}

	/**
	 * Synchronized so that two first calls at once build only one manager; if the constructor
	 * throws, instance stays null and the next call tries again.
	 */
	public static synchronized BaseProvider getInstance() throws Exception {
		if (instance == null) {
			instance = new BaseProvider();
		}
		return instance;
	}

	public EvoDataProvider getEvoProvider() {
		return evoProvider;
	}

	/**
	 * Each data provider passes itself as the owner.
	 */
	public Executer getExecuter(Object owner) {
		return manager.getSharedExecuter(owner);
	}
}
