package ca.gc.cra.db.framework.exceptions;

/**
 * Thrown when a row is created with a key that another row already has.
 */
public class DataDuplicateKeyException extends Exception {
  private static final long serialVersionUID = 1L;

  /**
   * @param message What went wrong.
   * @param cause The exception that caused it, or null.
   */
  public DataDuplicateKeyException(String message, Throwable cause) {
    // Its message names the table and key, and its cause has state 23505.
    super(message, cause);
  }
}
