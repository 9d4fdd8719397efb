/*
 * Builds FXMT naming strings from two init parameters, the environment and the database, fetched
 * on every call. For example, with environment X and database Y, getTableQualifier yields FXMTXOY
 * and getFXMTDBACS yields XY.
 */
package ca.gc.cra.db.fxmt.database;

import ca.gc.cra.db.framework.DataBrokerConstantsUtils;

public class FXMTDataBrokerConstantsUtils extends DataBrokerConstantsUtils {

	@Override
	public String getTableQualifier() {

		String dbEnvironment = getInitParameterString("ca/gc/cra/db/fxmt/environment");
		String database = getInitParameterString("ca/gc/cra/db/fxmt/database");
		return "FXMT" + dbEnvironment + "O" + database;
	}

	public String getFXMTDBACS() {
		String dbEnvironment = getInitParameterString("ca/gc/cra/db/fxmt/environment");
		String database = getInitParameterString("ca/gc/cra/db/fxmt/database");
		return dbEnvironment + database;
	}

}
