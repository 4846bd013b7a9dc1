package shst.companydataloaders;

import com.evolute.utils.Singleton;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Loads the settings of shst.properties into Singleton, each under its own key. A system property
 * of the same name overrides a key.
 */
public class SHSTDataLoader {

	private static final SHSTDataLoader INSTANCE = new SHSTDataLoader();

	private SHSTDataLoader() {
	}

	public static SHSTDataLoader getInstance() {
		return INSTANCE;
	}

	public void load() throws IOException {
		Properties properties = new Properties();
		try (InputStream in = SHSTDataLoader.class.getClassLoader().getResourceAsStream("shst.properties")) {
			properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		for (String key : properties.stringPropertyNames()) {
			Singleton.setInstance(key, System.getProperty(key, properties.getProperty(key)).trim());
		}
	}

	/** The setting as a boolean, or the default when it is not set. */
	public boolean findProperty(String key, boolean defaultValue) {
		Object value = Singleton.getInstance(key);
		return value == null ? defaultValue : Boolean.parseBoolean(value.toString());
	}
}
