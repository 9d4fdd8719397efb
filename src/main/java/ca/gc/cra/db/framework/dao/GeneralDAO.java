package ca.gc.cra.db.framework.dao;

import ca.gc.cra.db.framework.ConnectionFactory;
import ca.gc.cra.db.framework.concurrency.ConcurrencyData;
import ca.gc.cra.db.framework.concurrency.tableconcurrency.TableConcurrencyManager;
import ca.gc.cra.db.framework.database.DatabaseManager;
import ca.gc.cra.db.framework.exceptions.DataChangeException;
import ca.gc.cra.db.framework.exceptions.DataConcurrencyException;
import ca.gc.cra.db.framework.exceptions.DataConnectionException;
import ca.gc.cra.db.framework.exceptions.DataCreateException;
import ca.gc.cra.db.framework.exceptions.DataDeadlockException;
import ca.gc.cra.db.framework.exceptions.DataDuplicateKeyException;
import ca.gc.cra.db.framework.exceptions.DataFinderException;
import ca.gc.cra.db.framework.exceptions.DataRemoveException;
import ca.gc.cra.db.framework.logging.Log4JDataLog;
import ca.gc.cra.db.framework.usermanagement.valueobject.UserData;
import ca.gc.cra.db.framework.valueobject.Data;
import ca.gc.cra.db.framework.valueobject.DataKey;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Creates, finds, changes and removes the rows of one table, named by the subclass along with its
 * columns. Each column's value is the public field that getFieldToAttributeMapping() names for
 * it, on the record or else on the record's key; a set null indicator writes NULL instead.
 *
 * <p>Every write stamps the row with a new tracking timestamp and the acting user. A change or
 * removal through a key that carries concurrency data matches the row only while its tracking
 * timestamp is still the one the key was read with.
 */
public abstract class GeneralDAO {

  /**
   * SQLSTATE 23505 means a unique constraint was violated. It is reported as a duplicate key.
   */
  private static final String DUPLICATE_KEY = "23505";
  /**
   * SQLSTATE 40001 means the statement was rolled back by the database, as when it breaks a
   * deadlock.
   */
  private static final String DEADLOCK = "40001";
  /**
   * Class 08 covers every connection exception, so any state starting with it counts.
   */
  private static final String CONNECTION_CLASS = "08";

  /** Database field name to attribute name, filled by the subclass on first use. */
  protected Map<String, String> fieldToAttributeMapping;

  protected DatabaseManager databaseManager;
  protected ConnectionFactory connectionFactory;
  protected Log4JDataLog dataLog;
  protected TableConcurrencyManager concurrencyManager = new TableConcurrencyManager();
  protected UserData userData;

  /**
   * Takes each connection from the database manager.
   */
  public GeneralDAO() {}

  /**
   * @param factory The connection factory to take each connection from.
   */
  public GeneralDAO(ConnectionFactory factory) {
    this.connectionFactory = factory;
  }

  public abstract String getTableName();

  public abstract String[] getDatabaseFieldNames();

  public abstract String[] getPrimaryKeyFieldNames();

  public abstract String getTrackingTimestampFieldName();

  public abstract String getTrackingUseridFieldName();

  public abstract Map<String, String> getFieldToAttributeMapping();

  /**
   * @param res A result set on a row of the table.
   * @return The row's record.
   * @throws SQLException When the row cannot be read.
   */
  public abstract Data createValueObject(ResultSet res) throws SQLException;

  public void setDatabaseManager(DatabaseManager databaseManager) {
    this.databaseManager = databaseManager;
  }

  /**
   * @param dataLog The log the statements are written to; with none, nothing is logged.
   */
  public void setDataLog(Log4JDataLog dataLog) {
    this.dataLog = dataLog;
  }

  public TableConcurrencyManager getConcurrencyManager() {
    return concurrencyManager;
  }

  public void setConcurrencyManager(TableConcurrencyManager concurrencyManager) {
    this.concurrencyManager = concurrencyManager;
  }

  /**
   * @param userData The acting user, whose id each write stores; with none, the record's own
   *        tracking user is stored.
   */
  public void setUserData(UserData userData) {
    this.userData = userData;
  }

  /**
   * @param connectionFactory The factory to take connections from; when null, they come from the
   *        database manager.
   */
  public void setConnectionFactory(ConnectionFactory connectionFactory) {
    this.connectionFactory = connectionFactory;
  }

  /**
   * Inserts the record as a new row.
   *
   * @return The record, with its new tracking timestamp and concurrency data.
   */
  public Data create(Data data) throws DataConnectionException, DataDeadlockException,
      DataCreateException, DataDuplicateKeyException {
    String[] fields = getDatabaseFieldNames();
    // There is one ? for each field, in getDatabaseFieldNames() order, which values() follows. For
    // example, three fields give VALUES (?,?,?).
    String sql = "INSERT INTO " + getQualifiedTableName() + " (" + String.join(",", fields)
        + ") VALUES (" + String.join(",", Collections.nCopies(fields.length, "?")) + ")";
    // Stamped before values() reads the record, so the insert writes the new timestamp and user.
    // The record keeps them even if the insert fails.
    Timestamp stamp = stamp(data);
    try {
      update(sql, values(data));
    } catch (SQLException e) {
      // Connection and deadlock states are thrown first. Every other state except 23505 becomes a
      // DataCreateException.
      throwConnectionOrDeadlock(e);
      if (DUPLICATE_KEY.equals(e.getSQLState())) {
        throw new DataDuplicateKeyException(getTableName() + " already has the key "
            + data.getDataKey(), e);
      }
      throw new DataCreateException(e.getMessage(), e);
    }
    // Set only once the insert has succeeded.
    data.setConcurrencyData(new ConcurrencyData(stamp));
    return data;
  }

  /**
   * Updates the row that the old key picks with all values of the record, its key included.
   *
   * @return The record, with its new tracking timestamp and concurrency data.
   */
  public Data change(DataKey oldKey, Data data) throws DataConnectionException,
      DataDeadlockException, DataConcurrencyException, DataChangeException {
    // Must come before values(), or the SET clause would write the old timestamp and user.
    Timestamp stamp = stamp(data);
    List<Object> params = values(data);
    // The join puts " = ?," between names, and the final " = ?" closes the list: fields A, B give
    // "A = ?,B = ?". where() appends its values after the SET values, matching the placeholder
    // order.
    String sql = "UPDATE " + getQualifiedTableName() + " SET "
        + String.join(" = ?,", getDatabaseFieldNames()) + " = ?" + where(oldKey, true, params);
    try {
      // Zero rows can mean no row has the key, or that the row's timestamp has moved on. These
      // cannot be told apart here, so a key with concurrency data is always reported as stale.
      if (update(sql, params) == 0) {
        throwIfStale(oldKey);
        throw new DataChangeException(getTableName() + " has no row with the key " + oldKey, null);
      }
    } catch (SQLException e) {
      throwConnectionOrDeadlock(e);
      throw new DataChangeException(e.getMessage(), e);
    }
    data.setConcurrencyData(new ConcurrencyData(stamp));
    return data;
  }

  /**
   * The tables have no expiry column, so this is the plain change.
   */
  public Data change(DataKey oldKey, Date expiryDate, Data data) throws DataConnectionException,
      DataDeadlockException, DataConcurrencyException, DataChangeException {
    // expiryDate is ignored.
    return change(oldKey, data);
  }

  /**
   * Deletes the row that the key picks.
   *
   * @return The key.
   */
  public DataKey remove(DataKey oldKey) throws DataConnectionException, DataDeadlockException,
      DataConcurrencyException, DataRemoveException {
    List<Object> params = new ArrayList<Object>();
    // Checked, so a key read with concurrency data deletes only a row whose timestamp is
    // unchanged.
    String sql = "DELETE FROM " + getQualifiedTableName() + where(oldKey, true, params);
    try {
      if (update(sql, params) == 0) {
        throwIfStale(oldKey);
        throw new DataRemoveException(getTableName() + " has no row with the key " + oldKey, null);
      }
    } catch (SQLException e) {
      throwConnectionOrDeadlock(e);
      throw new DataRemoveException(e.getMessage(), e);
    }
    return oldKey;
  }

  /**
   * Reads the row that the key picks, whatever its tracking timestamp.
   *
   * @return The row's record.
   */
  public Data findByPrimaryKey(DataKey key) throws DataConnectionException,
      DataDeadlockException, DataFinderException {
    List<Object> params = new ArrayList<Object>();
    // Unchecked, so the tracking timestamp is not matched and the key columns alone pick the row.
    String sql = "SELECT " + String.join(",", getDatabaseFieldNames()) + " FROM "
        + getQualifiedTableName() + where(key, false, params);
    log(Log4JDataLog.STATEMENT, sql + " " + params);
    try (Connection con = getConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
      bind(ps, params);
      try (ResultSet res = ps.executeQuery()) {
        // Only the first row is read. With the full primary key matched, there is at most one.
        if (res.next()) {
          return createValueObject(res);
        }
      }
    } catch (SQLException e) {
      log(Log4JDataLog.ERROR, sql + " failed: " + e.getMessage());
      throwConnectionOrDeadlock(e);
      throw new DataFinderException(e.getMessage(), e);
    }
    // Reached only when the query returned no row.
    throw new DataFinderException(getTableName() + " has no row with the key " + key, null);
  }

  private String getQualifiedTableName() {
    // The qualifier always comes from the database manager, even when a connection factory is set,
    // so databaseManager must be set before any operation.
    return databaseManager.getTableQualifier() + "." + getTableName();
  }

  private Connection getConnection() throws DataConnectionException {
    // A factory set on the DAO wins. Otherwise the manager is asked on each statement, so a change
    // to the pool setting applies to the next one.
    if (connectionFactory != null) {
      return connectionFactory.getConnection();
    }
    return databaseManager.getConnectionFactory().getConnection();
  }

  /**
   * Gives the record a new tracking timestamp and, when a user acts, that user's id.
   */
  private Timestamp stamp(Data data) {
    // Truncated to microseconds, so the value kept on the record still compares equal to a
    // microsecond-precision column in a later WHERE.
    Timestamp stamp = Timestamp.from(Instant.now().truncatedTo(ChronoUnit.MICROS));
    access(data, getTrackingTimestampFieldName(), true, stamp);
    // With no acting user, the record's own tracking user field is written unchanged.
    if (userData != null) {
      access(data, getTrackingUseridFieldName(), true, userData.getUserId());
    }
    return stamp;
  }

  /**
   * @return The record's values in the order of the database fields, null where flagged.
   */
  private List<Object> values(Data data) {
    String[] fields = getDatabaseFieldNames();
    List<Object> values = new ArrayList<Object>();
    for (int i = 0; i < fields.length; i++) {
      // Index i pairs each null flag with the field at the same position. A set flag writes NULL
      // without reading the field.
      values.add(data.getNullIndicators()[i] ? null : access(data, fields[i], false, null));
    }
    return values;
  }

  /**
   * @return " WHERE " matching the key's columns and, when checked and the key carries
   *         concurrency data, its tracking timestamp; their values are added to params.
   */
  private String where(DataKey key, boolean checked, List<Object> params) {
    List<String> conditions = new ArrayList<String>();
    // Every key column is matched, in getPrimaryKeyFieldNames() order, with values taken from the
    // key's own fields.
    for (String column : getPrimaryKeyFieldNames()) {
      conditions.add(column + " = ?");
      params.add(access(key, column, false, null));
    }
    // A key without concurrency data matches on the key alone, so the write goes through whatever
    // the row's timestamp is.
    if (checked && key.getConcurrencyData() != null) {
      conditions.add(getTrackingTimestampFieldName() + " = ?");
      params.add(key.getConcurrencyData().getTrackingTimestamp());
    }
    // Key columns A, B with concurrency data give " WHERE A = ? AND B = ? AND " followed by the
    // tracking column and "= ?".
    return " WHERE " + String.join(" AND ", conditions);
  }

  /**
   * Called when no row matched the key: with concurrency data, the row was changed or removed
   * since the key was read.
   */
  private void throwIfStale(DataKey key) throws DataConcurrencyException {
    if (key.getConcurrencyData() != null) {
      throw new DataConcurrencyException(getTableName() + " row " + key
          + " was changed or removed since it was read", null);
    }
  }

  /**
   * Reads, or writes then reads, the public field that holds a column's value: on the target,
   * or, when the target is a record without that field, on its key.
   */
  private Object access(Object target, String column, boolean write, Object value) {
    String attribute = getFieldToAttributeMapping().get(column);
    try {
      Field field;
      try {
        // getField finds only public fields, inherited ones included.
        field = target.getClass().getField(attribute);
      } catch (NoSuchFieldException e) {
        // Falls back to the record's key for key columns. A target that is already a key fails the
        // cast and ends as an IllegalStateException.
        target = ((Data) target).getDataKey();
        field = target.getClass().getField(attribute);
      }
      if (write) {
        field.set(target, value);
      }
      // When writing, this returns the value just set.
      return field.get(target);
    } catch (ReflectiveOperationException | ClassCastException e) {
      throw new IllegalStateException("No public field " + attribute + " for " + column, e);
    }
  }

  private int update(String sql, List<Object> params) throws SQLException,
      DataConnectionException {
    log(Log4JDataLog.STATEMENT, sql + " " + params);
    // Each statement runs on its own connection, closed afterwards, so no transaction spans two
    // statements here.
    try (Connection con = getConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
      bind(ps, params);
      return ps.executeUpdate();
    } catch (SQLException e) {
      log(Log4JDataLog.ERROR, sql + " failed: " + e.getMessage());
      // Rethrown unwrapped so the caller can sort it by SQLSTATE.
      throw e;
    }
  }

  private static void bind(PreparedStatement ps, List<Object> params) throws SQLException {
    for (int i = 0; i < params.size(); i++) {
      // JDBC parameters count from 1.
      ps.setObject(i + 1, params.get(i));
    }
  }

  /**
   * Returns normally for every other state, null included, and the caller then throws its own
   * exception.
   */
  private static void throwConnectionOrDeadlock(SQLException e) throws DataConnectionException,
      DataDeadlockException {
    String state = e.getSQLState();
    if (DEADLOCK.equals(state)) {
      throw new DataDeadlockException(e.getMessage(), e);
    }
    if (state != null && state.startsWith(CONNECTION_CLASS)) {
      throw new DataConnectionException(e.getMessage(), e);
    }
  }

  private void log(int level, String message) {
    // With no data log, nothing is logged.
    if (dataLog != null) {
      dataLog.log(level, message);
    }
  }
}
