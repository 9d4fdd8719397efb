package ca.gc.cra.db.framework.exceptions;

/**
 * Thrown when a row cannot be found, as when no row has the key asked for.
 */
public class DataFinderException extends Exception {
  private static final long serialVersionUID = 1L;

  /**
   * @param message What went wrong.
   * @param cause The exception that caused it, or null.
   */
  public DataFinderException(String message, Throwable cause) {
    // Thrown with a null cause when the key matched no row. Otherwise it wraps the SQLException.
    super(message, cause);
  }
}
