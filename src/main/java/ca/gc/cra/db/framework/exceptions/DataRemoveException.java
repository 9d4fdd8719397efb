package ca.gc.cra.db.framework.exceptions;

/**
 * Thrown when a row cannot be removed, as when no row has the key to remove.
 */
public class DataRemoveException extends Exception {
  private static final long serialVersionUID = 1L;

  /**
   * @param message What went wrong.
   * @param cause The exception that caused it, or null.
   */
  public DataRemoveException(String message, Throwable cause) {
    // Thrown with a null cause when no row matched a key without concurrency data.
    super(message, cause);
  }
}
