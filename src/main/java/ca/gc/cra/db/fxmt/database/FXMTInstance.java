package ca.gc.cra.db.fxmt.database;

import ca.gc.cra.db.framework.database.DatabaseManager;

import java.util.Collection;
import java.util.Vector;

/**
 * Only one instance, FXMT, ever exists; its manager is always the FXMTDatabaseManager singleton.
 */
public class FXMTInstance {

  /** The object that represents the database and its instance, FXMT */
  private static final FXMTInstance FXMT = new FXMTInstance();

  /**
   * This method retrieves the appropriate instance of DatabaseManager associated with the current
   * instance of the database in question.
   *
   * @return the DatabaseManager associated with the current instance.
   */
  public DatabaseManager getManager() {

    return (FXMTDatabaseManager.getDatabaseManager());
  }

  /**
   * Returns a Collection of FXMTInstance objects.
   *
   * @return A Collection of FXMTInstance objects.
   */
  public Collection<FXMTInstance> getInstances() {

    return (getStaticInstances());
  }

  /**
   * Returns the collection of static database instance objects.
   *
   * @return The collection of static database instance objects.
   */
  public static Collection<FXMTInstance> getStaticInstances() {
    Vector<FXMTInstance> col = new Vector<FXMTInstance>();

    col.add(FXMT);

    return (col);
  }

  /**
   * @return The FXMT database instance.
   */
  public static FXMTInstance getFXMT() {
    return FXMT;
  }
}
