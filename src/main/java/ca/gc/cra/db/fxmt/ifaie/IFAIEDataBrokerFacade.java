/*
 * Adds no members, inheriting every operation from GeneratedIFAIEDataBrokerFacade.
 */
package ca.gc.cra.db.fxmt.ifaie;

public class IFAIEDataBrokerFacade extends GeneratedIFAIEDataBrokerFacade implements IFAIEDataBroker {

}
