package ca.gc.cra.db.framework;

import ca.gc.cra.db.framework.exceptions.DataConnectionException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Opens a new connection through the JDBC driver manager each time one is asked for.
 */
public class JDBCConnectionFactory implements ConnectionFactory {

  private final String driver;
  private final String url;
  private final String userid;
  private final String password;

  /**
   * @param driver The class name of the JDBC driver, loaded before each connection is opened.
   * @param url The JDBC URL of the database.
   * @param userid The user to connect as.
   * @param password That user's password.
   */
  public JDBCConnectionFactory(String driver, String url, String userid, String password) {
    this.driver = driver;
    this.url = url;
    this.userid = userid;
    this.password = password;
  }

  public Connection getConnection() throws DataConnectionException {
    try {
      // Loads the driver class by name before the driver manager is asked. A missing class also
      // ends as a DataConnectionException.
      Class.forName(driver);
      return DriverManager.getConnection(url, userid, password);
    } catch (ClassNotFoundException | SQLException e) {
      // The message carries the URL and the cause's message, but not the userid or password.
      throw new DataConnectionException("No connection to " + url + ": " + e.getMessage(), e);
    }
  }
}
