/*
 * Reads a Log4J data log's should-log flag, file name, level and screen-output settings lazily
 * from fxmt init parameters, caching each in a static field shared by all instances.
 */
package ca.gc.cra.db.fxmt.logging;

import ca.gc.cra.db.framework.DataBrokerConstantsUtils;
import ca.gc.cra.db.framework.logging.Log4JDataLog;

public class FXMTLog4JDataLog extends Log4JDataLog {

  /**
   * -1 means not yet loaded, so a configured level of -1 is re-read on every call.
   */
  protected static int fxmtLogLevel = -1;
  protected static String fxmtLogFileName;
  protected static String fxmtShouldLog;
  protected static String fxmtLogToScreen;

  /**
   * Gets the <code>Log4JDataLog</code> instance, creating it on first use.
   * @return The DataLog instance
   */
  public static synchronized Log4JDataLog getLog() {
    if (instance == null) {
      // Synchronized, so concurrent first calls share one instance.
      instance = new FXMTLog4JDataLog();
    }
    return instance;
  }

  protected boolean getShouldLog() {
    // A null lookup result isn't cached, so the lookup repeats on the next call.
    if (fxmtShouldLog == null) {
      fxmtShouldLog = DataBrokerConstantsUtils.getInitParameterString("ca/gc/cra/db/fxmt/should-log");
    }

    // Only "true", in any case, enables logging; null or any other text gives false.
    return Boolean.parseBoolean(fxmtShouldLog);
  }

  protected String getLogFileName() {
    if (fxmtLogFileName == null) {
      fxmtLogFileName = DataBrokerConstantsUtils.getInitParameterString("ca/gc/cra/db/fxmt/log-file-name");
    }

    return fxmtLogFileName;
  }

  protected int getLogLevel() {
    if (fxmtLogLevel == -1) {
      fxmtLogLevel = DataBrokerConstantsUtils.getInitParameterInt("ca/gc/cra/db/fxmt/log-level");
    }

    return fxmtLogLevel;
  }

  protected boolean getLogToScreen() {
    if (fxmtLogToScreen == null) {
      fxmtLogToScreen = DataBrokerConstantsUtils.getInitParameterString("ca/gc/cra/db/fxmt/log-to-screen");
    }

    // Parsed like should-log: only "true" enables screen output.
    return Boolean.parseBoolean(fxmtLogToScreen);
  }

}
