package ca.gc.cra.db.framework.concurrency.tableconcurrency;

import ca.gc.cra.db.framework.concurrency.ConcurrencyData;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Optimistic concurrency kept in the table itself: each row carries a tracking timestamp column,
 * TRK_TSTMP, that every write renews.
 */
public class TableConcurrencyManager {

  /** The tracking timestamp column, read by this name. */
  private static final String TRACKING_TIMESTAMP = "TRK_TSTMP";

  /**
   * @param res A result set on the row just read.
   * @return The row's concurrency data, or null when the result set has no column named
   *         TRK_TSTMP, as in a joined select whose columns carry aliases.
   * @throws SQLException When the result set cannot be read.
   */
  public ConcurrencyData createConcurrencyValueObject(ResultSet res) throws SQLException {
    ResultSetMetaData meta = res.getMetaData();
    // Columns count from 1. The label is compared, not the name, so a column aliased to TRK_TSTMP
    // counts too. Case is ignored, and the first match wins.
    for (int column = 1; column <= meta.getColumnCount(); column++) {
      if (TRACKING_TIMESTAMP.equalsIgnoreCase(meta.getColumnLabel(column))) {
        return new ConcurrencyData(res.getTimestamp(column));
      }
    }
    return null;
  }
}
