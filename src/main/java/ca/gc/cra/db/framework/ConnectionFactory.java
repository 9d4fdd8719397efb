package ca.gc.cra.db.framework;

import ca.gc.cra.db.framework.exceptions.DataConnectionException;

import java.sql.Connection;

/**
 * Hands out connections to a database. The caller closes each connection it is given.
 */
public interface ConnectionFactory {

  /**
   * @return An open connection.
   * @throws DataConnectionException When no connection can be had.
   */
  public Connection getConnection() throws DataConnectionException;
}
