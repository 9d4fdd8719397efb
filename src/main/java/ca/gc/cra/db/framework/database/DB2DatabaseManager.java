package ca.gc.cra.db.framework.database;

/**
 * Base of the managers of DB2 databases.
 */
public abstract class DB2DatabaseManager extends DatabaseManager {
}
