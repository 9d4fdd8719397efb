package ca.gc.cra.db.framework.exceptions;

/**
 * Thrown when the database ends a statement to break a deadlock (SQLSTATE 40001).
 */
public class DataDeadlockException extends Exception {
  private static final long serialVersionUID = 1L;

  /**
   * @param message What went wrong.
   * @param cause The exception that caused it, or null.
   */
  public DataDeadlockException(String message, Throwable cause) {
    // Its cause is the SQLException whose state was 40001, when thrown by the DAO.
    super(message, cause);
  }
}
