package ca.gc.cra.db.fxmt.ifaie.dao;

import ca.gc.cra.db.fxmt.ifaie.generateddao.GeneratedIFAIEPackageDAO;

/**
 * Specific data access class for the TIEP table.
 */
public class IFAIEPackageDAO extends GeneratedIFAIEPackageDAO {
	
}
