package ca.gc.cra.db.framework.databroker;

/**
 * The common type of the data broker interfaces; it declares no operation of its own.
 */
public interface DataBrokerI {
}
