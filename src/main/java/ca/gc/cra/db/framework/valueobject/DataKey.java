package ca.gc.cra.db.framework.valueobject;

import ca.gc.cra.db.framework.concurrency.ConcurrencyData;

import java.io.Serializable;

/**
 * The primary key of a row; subclasses hold the key columns as public fields. A key read from the
 * database also carries the row's concurrency data, which a change or removal through the key
 * checks.
 */
public abstract class DataKey implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Null until set. While it is null, a change or removal through the key matches on the key
   * columns alone, and setting null turns the check off.
   */
  private ConcurrencyData concurrencyData;

  /**
   * @return The row's concurrency data when the key was read or written, or null.
   */
  public ConcurrencyData getConcurrencyData() {
    return concurrencyData;
  }

  public void setConcurrencyData(ConcurrencyData concurrencyData) {
    this.concurrencyData = concurrencyData;
  }
}
