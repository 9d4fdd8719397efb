package ca.gc.cra.db.framework;

import ca.gc.cra.db.framework.exceptions.DataConnectionException;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Takes connections from an application server's connection pool, looked up by its JNDI name as a
 * <code>javax.sql.DataSource</code> in the server's initial context.
 */
public class WeblogicConnectionFactory implements ConnectionFactory {

  private final String poolName;

  /**
   * @param poolName The JNDI name the pool's data source is bound under.
   */
  public WeblogicConnectionFactory(String poolName) {
    this.poolName = poolName;
  }

  public Connection getConnection() throws DataConnectionException {
    try {
      // A new initial context is made and the name is looked up on every call, so a rebind takes
      // effect at the next connection. A bound object that is not a DataSource fails the cast
      // unwrapped.
      DataSource dataSource = (DataSource) new InitialContext().lookup(poolName);
      return dataSource.getConnection();
    } catch (NamingException | SQLException e) {
      throw new DataConnectionException("No connection from pool " + poolName + ": "
          + e.getMessage(), e);
    }
  }
}
