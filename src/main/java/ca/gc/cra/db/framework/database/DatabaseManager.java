package ca.gc.cra.db.framework.database;

import ca.gc.cra.db.framework.ConnectionFactory;

/**
 * Knows how to reach one database: the qualifier its tables are named under and where its
 * connections come from.
 */
public abstract class DatabaseManager {

  /**
   * @return The JNDI name of the connection pool to use, or null or empty for none.
   */
  public abstract String getConnectionPoolName();

  /**
   * @return The qualifier (schema) that the database's tables are named under.
   */
  public abstract String getTableQualifier();

  /**
   * @return The name of the database.
   */
  public abstract String getTargetDatabase();

  /**
   * @return A factory that opens connections through a JDBC driver.
   */
  public abstract ConnectionFactory getJDBCConnectionFactory();

  /**
   * @return A factory that takes connections from the pool named by getConnectionPoolName().
   */
  public abstract ConnectionFactory getWeblogicConnectionFactory();

  /**
   * @return The pool's factory when a connection pool is named, else the JDBC factory.
   */
  public ConnectionFactory getConnectionFactory() {
    // Asked on every call, so setting or clearing the pool name switches the factory at once. Null
    // and empty both select JDBC.
    String poolName = getConnectionPoolName();
    if (poolName != null && !poolName.isEmpty()) {
      return getWeblogicConnectionFactory();
    }
    return getJDBCConnectionFactory();
  }
}
