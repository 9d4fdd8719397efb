package ca.gc.cra.db.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Reads the data broker's settings (init parameters). A JVM system property of a setting's name
 * wins; otherwise the value comes from the settings file init-parameters.properties on the class path.
 */
public abstract class DataBrokerConstantsUtils {

  /** The settings file, read from the class path once, on first use. */
  private static final String SETTINGS_FILE = "init-parameters.properties";

  /**
   * Loaded once and kept for the life of the JVM. Only getSettings() sets it, and it does so under
   * the class lock.
   */
  private static Properties settings;

  /**
   * @return The qualifier (schema) that the database's tables are named under.
   */
  public abstract String getTableQualifier();

  /**
   * @param name The setting's name, such as "ca/gc/cra/db/fxmt/pool".
   * @return The setting's value, or null when it is set nowhere.
   */
  public static String getInitParameterString(String name) {
    // The system property is checked on every call, so setting or clearing one later takes effect
    // at once.
    String value = System.getProperty(name);
    return value != null ? value : getSettings().getProperty(name);
  }

  /**
   * @param name The setting's name.
   * @return The setting's value as a whole number.
   * @throws NumberFormatException When the setting is missing or not a whole number.
   */
  public static int getInitParameterInt(String name) {
    return Integer.parseInt(getInitParameterString(name));
  }

  /**
   * Synchronized so that two first callers cannot both read the file. If the file is missing or
   * unreadable, this call and every later call throw, because settings stays null.
   */
  private static synchronized Properties getSettings() {
    if (settings == null) {
      Properties loaded = new Properties();
      try (InputStream in = DataBrokerConstantsUtils.class.getClassLoader()
          .getResourceAsStream(SETTINGS_FILE)) {
        if (in == null) {
          throw new IllegalStateException(SETTINGS_FILE + " is not on the class path");
        }
        loaded.load(in);
      } catch (IOException e) {
        throw new UncheckedIOException("Cannot read " + SETTINGS_FILE, e);
      }
      // Assigned only after a full load, so a failed read never leaves half-filled settings
      // behind.
      settings = loaded;
    }
    return settings;
  }
}
