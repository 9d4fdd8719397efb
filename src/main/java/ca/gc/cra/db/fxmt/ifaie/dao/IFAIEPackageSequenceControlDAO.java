package ca.gc.cra.db.fxmt.ifaie.dao;

import ca.gc.cra.db.fxmt.ifaie.generateddao.GeneratedIFAIEPackageSequenceControlDAO;

/**
 * Specific data access class for the TIEPCTL table.
 */
public class IFAIEPackageSequenceControlDAO extends GeneratedIFAIEPackageSequenceControlDAO {
	
}
