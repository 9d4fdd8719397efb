/*
 * Adds no members and exposes GeneratedIFAIEDataBroker's operations under this name.
 */
package ca.gc.cra.db.fxmt.ifaie;

public interface IFAIEDataBroker extends GeneratedIFAIEDataBroker {

}
