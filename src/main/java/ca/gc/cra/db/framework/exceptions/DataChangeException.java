package ca.gc.cra.db.framework.exceptions;

/**
 * Thrown when a row cannot be changed, as when no row has the key to change.
 */
public class DataChangeException extends Exception {
  private static final long serialVersionUID = 1L;

  /**
   * @param message What went wrong.
   * @param cause The exception that caused it, or null.
   */
  public DataChangeException(String message, Throwable cause) {
    // Thrown with a null cause when no row matched a key without concurrency data.
    super(message, cause);
  }
}
