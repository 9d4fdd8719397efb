package ca.gc.cra.db.framework.databroker;

import ca.gc.cra.db.framework.ConnectionFactory;

/**
 * Base of the data broker facades, which pass each operation on to a DAO.
 */
public abstract class DataBrokerFacade {

  /**
   * The connection factory handed to each DAO; when null, each DAO takes its connections from its
   * database manager.
   */
  protected ConnectionFactory connectionFactory;
}
