package ca.gc.cra.db.framework.exceptions;

/**
 * Thrown when a row cannot be created.
 */
public class DataCreateException extends Exception {
  private static final long serialVersionUID = 1L;

  /**
   * @param message What went wrong.
   * @param cause The exception that caused it, or null.
   */
  public DataCreateException(String message, Throwable cause) {
    // Carries every insert failure other than connection, deadlock and duplicate key states.
    super(message, cause);
  }
}
