/*
 * Tests how the FXMT database manager picks a connection factory, how a data broker reaches the
 * database through it, and how settings come from the settings file or from JVM system properties.
 * Tests change settings through system properties, which win over the settings file, and the After
 * method clears them again.
 */
package ca.gc.cra.db.fxmt.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ca.gc.cra.db.framework.JDBCConnectionFactory;
import ca.gc.cra.db.framework.WeblogicConnectionFactory;
import ca.gc.cra.db.framework.exceptions.DataConnectionException;
import ca.gc.cra.db.framework.exceptions.DataFinderException;
import ca.gc.cra.db.fxmt.ifaie.IFAIEDataBrokerFacade;
import ca.gc.cra.db.fxmt.example.FXMTExample;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageKey;

import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.After;
import org.junit.Test;

/**
 * The FXMT database manager, its connection factories and its settings.
 */
public class FXMTDatabaseManagerTest {

  private static final String POOL = "ca/gc/cra/db/fxmt/pool";
  private static final String URL = "ca/gc/cra/db/fxmt/jdbc-fxmt-url";
  private static final String ENVIRONMENT = "ca/gc/cra/db/fxmt/environment";

  /**
   * System properties are JVM-wide and outlive a test, so clearing them keeps one test's pool, URL
   * or environment from changing the next test's factory or qualifier.
   */
  @After
  public void clearSettings() {
    System.clearProperty(POOL);
    System.clearProperty(URL);
    System.clearProperty(ENVIRONMENT);
  }

  @Test
  public void namedPoolIsLookedUpAndJdbcServesOtherwise() throws Exception {
    IFAIEDataBrokerFacade broker = new IFAIEDataBrokerFacade();
    FXMTDatabaseManager manager = FXMTDatabaseManager.getDatabaseManager();
    assertTrue(manager.getConnectionFactory() instanceof JDBCConnectionFactory);

    // An in-memory H2 database in DB2 mode loads the schema on first connection; DB_CLOSE_DELAY=-1
    // keeps it alive after each connection closes, so the created row is still there to be found.
    JdbcDataSource pool = new JdbcDataSource();
    pool.setURL("jdbc:h2:mem:fxmtpool;MODE=DB2;DB_CLOSE_DELAY=-1;"
        + "INIT=RUNSCRIPT FROM 'classpath:fxmt-schema.sql'");
    pool.setUser("sa");
    // Bound under the JNDI name that WeblogicConnectionFactory looks up once the pool setting
    // names it.
    new InitialContext().rebind("FXMTPool", pool);
    System.setProperty(POOL, "FXMTPool");
    assertTrue(manager.getConnectionFactory() instanceof WeblogicConnectionFactory);
    broker.createIFAIEPackage(FXMTExample.newPackage("POOL-1"), null);
    broker.findIFAIEPackage(new IFAIEPackageKey("POOL-1"), null);

    // With no pool named, getConnectionFactory returns the JDBC factory again, which reaches a
    // database the test expects to have no POOL-1 row.
    System.clearProperty(POOL);
    assertThrows(DataFinderException.class,
        () -> broker.findIFAIEPackage(new IFAIEPackageKey("POOL-1"), null));
  }

  @Test
  public void unreachableDatabaseIsAConnectionError() {
    // IFEXISTS=TRUE stops H2 from creating the database, so opening the connection fails and
    // JDBCConnectionFactory turns that into DataConnectionException.
    System.setProperty(URL, "jdbc:h2:mem:nowhere;IFEXISTS=TRUE");
    assertThrows(DataConnectionException.class, () -> new IFAIEDataBrokerFacade()
        .findIFAIEPackage(new IFAIEPackageKey("ANY"), null));
  }

  @Test
  public void qualifierAndDbacsComeFromSettingsAndSystemProperties() {
    assertEquals("FXMTDOA", FXMTConstants.FXMT_TABLE_QUALIFIER);
    assertEquals("FXMTDOA", FXMTDatabaseManager.getDatabaseManager().getTableQualifier());
    assertEquals("DA", FXMTConstants.icu.getFXMTDBACS());
    // The values are read again on each call, so this property, set after the earlier asserts,
    // changes the later results.
    System.setProperty(ENVIRONMENT, "P");
    assertEquals("FXMTPOA", FXMTConstants.icu.getTableQualifier());
    assertEquals("PA", FXMTConstants.icu.getFXMTDBACS());
  }

  @Test
  public void fxmtInstanceIsManagedByTheSingleton() {
    assertSame(FXMTDatabaseManager.getDatabaseManager(), FXMTInstance.getFXMT().getManager());
  }
}
