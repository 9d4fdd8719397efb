package ca.gc.cra.db.framework.logging;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

/**
 * Writes the data framework's log through log4j: to the file that getLogFileName() names, and to
 * the console as well when getLogToScreen() is true. Nothing is written unless getShouldLog() is
 * true, and a message is written only when its level is at most getLogLevel(). Subclasses supply
 * those four settings; the file and console are set up when the first message is written.
 */
public abstract class Log4JDataLog {

  /** The level of a statement that failed. */
  public static final int ERROR = 1;

  /** The level of each statement run. */
  public static final int STATEMENT = 2;

  /** The single instance, created by the subclass. */
  protected static Log4JDataLog instance;

  private Logger logger;

  /**
   * @return Whether anything is written at all.
   */
  protected abstract boolean getShouldLog();

  /**
   * @return The path of the log file, appended to.
   */
  protected abstract String getLogFileName();

  /**
   * @return The highest level written: 0 writes nothing, ERROR failures only, STATEMENT all.
   */
  protected abstract int getLogLevel();

  /**
   * @return Whether the log is written to the console too.
   */
  protected abstract boolean getLogToScreen();

  /**
   * Writes a message, as far as the settings allow.
   *
   * @param level ERROR or STATEMENT.
   * @param message The message.
   */
  public synchronized void log(int level, String message) {
    // The settings are read on every call and may change at run time. Only the file and the
    // console choice are fixed, at the first message written.
    if (!getShouldLog() || level > getLogLevel()) {
      return;
    }
    // Set up once per instance, under the method's lock. A message filtered out above never
    // creates the file.
    if (logger == null) {
      logger = Logger.getLogger(getClass().getName());
      // Appenders are cleared and additivity is turned off, so messages go only to this file and
      // console, never to the root logger's appenders.
      logger.removeAllAppenders();
      logger.setAdditivity(false);
      PatternLayout layout = new PatternLayout("%d %-5p %m%n");
      FileAppender file = new FileAppender();
      file.setLayout(layout);
      file.setFile(getLogFileName());
      // activateOptions opens the file, and FileAppender appends to it by default.
      file.activateOptions();
      logger.addAppender(file);
      if (getLogToScreen()) {
        logger.addAppender(new ConsoleAppender(layout));
      }
    }
    // STATEMENT messages are written at INFO.
    logger.log(level == ERROR ? Level.ERROR : Level.INFO, message);
  }
}
