package ca.gc.cra.db.framework.exceptions;

/**
 * Thrown when the database cannot be reached or the connection to it is lost.
 */
public class DataConnectionException extends Exception {
  private static final long serialVersionUID = 1L;

  /**
   * @param message What went wrong.
   * @param cause The exception that caused it, or null.
   */
  public DataConnectionException(String message, Throwable cause) {
    // Wraps a driver, naming or SQLSTATE class 08 failure, keeping it as the cause.
    super(message, cause);
  }
}
