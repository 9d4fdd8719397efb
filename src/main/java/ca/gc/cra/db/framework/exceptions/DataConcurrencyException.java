package ca.gc.cra.db.framework.exceptions;

/**
 * Thrown when a row was changed or removed by someone else after its key was read.
 */
public class DataConcurrencyException extends Exception {
  private static final long serialVersionUID = 1L;

  /**
   * @param message What went wrong.
   * @param cause The exception that caused it, or null.
   */
  public DataConcurrencyException(String message, Throwable cause) {
    // Thrown with a null cause when a checked change or removal matched no row.
    super(message, cause);
  }
}
