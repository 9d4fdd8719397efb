package ca.gc.cra.db.framework.concurrency;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * What a row's tracking timestamp was when the row was read or written, so that a later change or
 * removal can tell whether someone else has changed the row since.
 */
public class ConcurrencyData implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Null when the column held NULL. A change or removal checked against it then matches no row,
   * because SQL's = never matches NULL.
   */
  private final Timestamp trackingTimestamp;

  /**
   * @param trackingTimestamp The row's tracking timestamp.
   */
  public ConcurrencyData(Timestamp trackingTimestamp) {
    this.trackingTimestamp = trackingTimestamp;
  }

  /**
   * @return The row's tracking timestamp.
   */
  public Timestamp getTrackingTimestamp() {
    return trackingTimestamp;
  }
}
