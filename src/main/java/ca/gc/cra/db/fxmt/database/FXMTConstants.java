/*
 * Holds the FXMT name and a table qualifier computed once when this interface initializes.
 */
package ca.gc.cra.db.fxmt.database;

public interface FXMTConstants {

  public static final String FXMT = "FXMT";

  public static final FXMTDataBrokerConstantsUtils icu = new FXMTDataBrokerConstantsUtils();

  public static final String FXMT_TABLE_QUALIFIER = icu.getTableQualifier();
}
