package ca.gc.cra.db.framework.valueobject;

import ca.gc.cra.db.framework.concurrency.ConcurrencyData;

import java.io.Serializable;

/**
 * A row of a table: subclasses hold the non-key columns as public fields and the key columns in
 * their data key.
 */
public abstract class Data implements Serializable {
  private static final long serialVersionUID = 1L;

  /** One flag for each of the DAO's database fields, in their order: a set flag means NULL. */
  protected boolean[] nullIndicators;

  /**
   * @return The row's key.
   */
  public abstract DataKey getDataKey();

  /**
   * @return The null flags, one for each database field.
   */
  public abstract boolean[] getNullIndicators();

  /**
   * The DAO calls this after each successful create or change, with the new tracking timestamp.
   */
  public abstract void setConcurrencyData(ConcurrencyData cData);
}
