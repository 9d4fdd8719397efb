package ca.gc.cra.db.fxmt.database;

import ca.gc.cra.db.framework.ConnectionFactory;
import ca.gc.cra.db.framework.DataBrokerConstantsUtils;
import ca.gc.cra.db.framework.JDBCConnectionFactory;
import ca.gc.cra.db.framework.WeblogicConnectionFactory;
import ca.gc.cra.db.framework.database.DB2DatabaseManager;

public class FXMTDatabaseManager extends DB2DatabaseManager implements FXMTConstants {

  public WeblogicConnectionFactory wlConnectionFactory;

  /** The single (static) instance of this DatabaseManager */
  private static FXMTDatabaseManager instance;

  /**
   * Constructor which can only be called locally (this is a singleton class).
   */
  protected FXMTDatabaseManager() {}

  /**
   * Lazy creation under synchronization, so two threads arriving at once share one instance.
   */
  public static synchronized FXMTDatabaseManager getDatabaseManager() {
    if (instance == null) {
      instance = new FXMTDatabaseManager();
    }
    return (instance);
  }

  @Override
  public String getConnectionPoolName() {
    return DataBrokerConstantsUtils.getInitParameterString("ca/gc/cra/db/fxmt/pool");
  }

  @Override
  public String getTableQualifier() {
    return FXMT_TABLE_QUALIFIER;
  }

  @Override
  public String getTargetDatabase() {
    return FXMT;
  }

  /**
   * @return The connection factory to the database.
   */
  @Override
  public ConnectionFactory getJDBCConnectionFactory() {
    String jdbcUrl = DataBrokerConstantsUtils.getInitParameterString("ca/gc/cra/db/fxmt/jdbc-fxmt-url");
    String jdbcUserid = DataBrokerConstantsUtils
        .getInitParameterString("ca/gc/cra/db/fxmt/jdbc-fxmt-userid");
    String jdbcPassword = DataBrokerConstantsUtils
        .getInitParameterString("ca/gc/cra/db/fxmt/jdbc-fxmt-password");
    String jdbcDriver = DataBrokerConstantsUtils.getInitParameterString("ca/gc/cra/db/framework/jdbc-db2-driver");

    return new JDBCConnectionFactory(jdbcDriver, jdbcUrl, jdbcUserid, jdbcPassword);
  }

  @Override
  public synchronized ConnectionFactory getWeblogicConnectionFactory() {
    // Cached after first use, so a later change to the pool name has no effect. Synchronized,
    // like the singleton.
    if (wlConnectionFactory == null) {
      wlConnectionFactory = new WeblogicConnectionFactory(getConnectionPoolName());
    }

    return wlConnectionFactory;
  }
}
