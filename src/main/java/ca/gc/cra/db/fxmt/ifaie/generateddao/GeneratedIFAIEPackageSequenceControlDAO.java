package ca.gc.cra.db.fxmt.ifaie.generateddao;

import ca.gc.cra.db.framework.ConnectionFactory;
import ca.gc.cra.db.framework.dao.GeneralDAO;
import ca.gc.cra.db.fxmt.database.FXMTDatabaseManager;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageSequenceControlData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Map;

/**
 * This class is responsible for performing all database interactions for
 * the TIEPCTL table.
 */

public class GeneratedIFAIEPackageSequenceControlDAO extends GeneralDAO {

	/** IFAIE_TX_YR column */
	public static final String IFAIE_TX_YR = "IFAIE_TX_YR";

	/** IFAIE_PKG_SEQ_NBR column */
	public static final String IFAIE_PKG_SEQ_NBR = "IFAIE_PKG_SEQ_NBR";

	/** TRK_TSTMP column */
	public static final String TRK_TSTMP = "TRK_TSTMP";

	/** TRK_UID column */
	public static final String TRK_UID = "TRK_UID";

	/** TIEPCTL */
	public static final String TIEPCTL = "TIEPCTL";

	/** Primary key field names */
	public static final String[] PRIMARY_KEY_FIELD_NAMES = new String[] {
		IFAIE_TX_YR
	};

	/** Array of all 4 database fields */
	public static final String[] DATABASE_FIELD_NAMES = new String[] {
		IFAIE_TX_YR,
		IFAIE_PKG_SEQ_NBR,
		TRK_TSTMP,
		TRK_UID
	};

	/**
	 * String containing comma separated list of all 4
	 * fields that can be used for a SELECT query
	 */
	public static final String FIELDS_FOR_SELECT =
		"IFAIE_TX_YR,IFAIE_PKG_SEQ_NBR,TRK_TSTMP,TRK_UID";

	/** Single instance of the DAO */
	protected static GeneratedIFAIEPackageSequenceControlDAO instance = null;

	/**
	 * Constructor - use this to indicate that this DAO will not need to attach
	 * to an existing connection during method processing.
	 */
	public GeneratedIFAIEPackageSequenceControlDAO() {
		super();
		setDbmsFunctionMapping();
	}

	/**
	 * Constructor - use this to indicate that this DAO will need to attach
	 * to the ConnectionFactory used by the original object on which this
	 * DAO is being created.
	 * 
	 * @param factory
	 */
	public GeneratedIFAIEPackageSequenceControlDAO(ConnectionFactory factory) {
		super(factory);
		setDbmsFunctionMapping();
	}

	/**
	 * This method is called by the constructors to perform any initialization
	 * that is required by the DAO.
	 */
	private void setDbmsFunctionMapping() {

		// use the default routine class
	}

	/**
	 * The field name which identifies the TRACKING TIMESTAMP field.
	 * Each table which supports OPTIMISTIC concurrency control is likely to have
	 * this field as part of its structure.
	 * 
	 * @return The tracking timestamp field name
	 */
	public String getTrackingTimestampFieldName() {
		return TRK_TSTMP;
	}

	/**
	 * The field name which identifies the TRACKING USER ID field.
	 * Each table which supports OPTIMISTIC concurrency control is likely to have
	 * this field as part of its structure.
	 * 
	 * @return The tracking user ID field name
	 */
	public String getTrackingUseridFieldName() {
		return TRK_UID;
	}

	/**
	 * The table name in the database.
	 * @return The database table name
	 */
	public String getTableName() {
		return TIEPCTL;
	}

	/**
	 * Returns the primary key fields.
	 * @return The primary key fields
	 */
	public String[] getPrimaryKeyFieldNames() {
		return PRIMARY_KEY_FIELD_NAMES;
	}

	/**
	 * Returns all 4 database field / column
	 * names for this table.
	 * 
	 * @return String[] Database fields
	 */
	public String[] getDatabaseFieldNames() {
		return DATABASE_FIELD_NAMES;
	}

	/**
	 * For each database column name, this mapping will have an entry from the
	 * name of the database column (field) name to the corresponding attribute name.
	 * 
	 * @return Map Mapping of database columns (fields) names to attribute names.
	 */
	public Map<String, String> getFieldToAttributeMapping() {
		if (fieldToAttributeMapping == null) {
			fieldToAttributeMapping = new Hashtable<String, String>();
			fieldToAttributeMapping.put(IFAIE_TX_YR, "iFAIEPackageTaxationYear");
			fieldToAttributeMapping.put(IFAIE_PKG_SEQ_NBR, "iFAIEPackageSequenceNumber");
			fieldToAttributeMapping.put(TRK_TSTMP, "trackingTimestamp");
			fieldToAttributeMapping.put(TRK_UID, "trackingUserIdentifier");
		}
		return fieldToAttributeMapping;
	}

	/**
	 * Create an IFAIEPackageSequenceControlData ValueObject
	 * from the current row in the ResultSet.
	 * @param res The result set
	 * @return IFAIEPackageSequenceControlData The ValueObject
	 * @throws SQLException
	 */
	@Override
	public IFAIEPackageSequenceControlData createValueObject(ResultSet res) throws SQLException {
		// The key column and TRK_UID are trimmed without a null check, so a null in either throws
		// NullPointerException.
		IFAIEPackageSequenceControlData vo = new IFAIEPackageSequenceControlData(
			res.getString(IFAIE_TX_YR).trim()
			,res.getTimestamp(TRK_TSTMP)
			);
		// getInt returns 0 for a null sequence number, and no null flag is recorded, so a null and
		// a stored 0 read the same.
		vo.setIFAIEPackageSequenceNumber(res.getInt(IFAIE_PKG_SEQ_NBR));
		vo.setTrackingUserIdentifier(res.getString(TRK_UID).trim());
		vo.setConcurrencyData(getConcurrencyManager().createConcurrencyValueObject(res));
		return vo;
	}

	/**
	 * Create an IFAIEPackageSequenceControlData ValueObject from the current
	 * row in the ResultSet using the specified prepender.
	 * @param res The result set
	 * @param prepender The prepender
	 * @return IFAIEPackageSequenceControlData The ValueObject
	 * @throws SQLException
	 */
	public IFAIEPackageSequenceControlData createValueObject(ResultSet res, String prepender) throws SQLException {
		// A null prepender means unaliased column names; otherwise columns are looked up as
		// prepender_COLUMN, matching getExpandedFieldForSelect with the same prefix.
		String columnPrefix = "";
		if( prepender != null ) {
			columnPrefix = prepender + "_";
		}
		IFAIEPackageSequenceControlData vo = null;
		// A NullPointerException from a trim is treated as an outer-join row with no TIEPCTL data
		// only when the key column is null.
		try {
			vo = new IFAIEPackageSequenceControlData(
				res.getString( columnPrefix + IFAIE_TX_YR ).trim()
				,res.getTimestamp( columnPrefix + TRK_TSTMP )
				);
			vo.setIFAIEPackageSequenceNumber(res.getInt( columnPrefix + IFAIE_PKG_SEQ_NBR ));
			vo.setTrackingUserIdentifier(res.getString( columnPrefix + TRK_UID ).trim());
			vo.setConcurrencyData(getConcurrencyManager().createConcurrencyValueObject(res));
		}
		catch(NullPointerException npe) {
			// if the contents of the primary key fields are null then we know that the outer join
			// does not contain any data for this row - and as such shall return a null value object
			res.getObject( columnPrefix + getPrimaryKeyFieldNames()[0]);
			// The key is IFAIE_TX_YR, the only primary key field; a non-null key means the null
			// came from another column, so the exception is rethrown.
			if( res.wasNull() ) {
				vo = null;
			}
			else {
				throw npe;
			}
		}
		return vo;
	}

	/**
	 * Return a String containing all of the fields (for the TIEPCTL)
	 * in a comma separated list, using table qualification (table.field)
	 * and using the same fields as aliases (table.field alias).
	 * 
	 * @param pre
	 * @return Comma-separated list of all fields with qualifier and alias
	 */
	public static String getExpandedFieldForSelect(String pre) {

		if( pre == null) {
			return getFieldsForSelect();
		}

		// With pre "C" each entry reads "C.IFAIE_TX_YR C_IFAIE_TX_YR", giving the aliases
		// createValueObject(res, "C") expects.
		String qualifier = pre + ".";
		String aliasPrefix = " " + pre + "_";

		// Column order follows DATABASE_FIELD_NAMES; a new column must be added here and in every
		// other field list and reader of this class.
		return qualifier + IFAIE_TX_YR + aliasPrefix + IFAIE_TX_YR + "," + qualifier + IFAIE_PKG_SEQ_NBR + aliasPrefix + IFAIE_PKG_SEQ_NBR + "," + qualifier + TRK_TSTMP + aliasPrefix + TRK_TSTMP + "," + qualifier + TRK_UID + aliasPrefix + TRK_UID;

	}

	/**
	 * Return a String containing all of the fields (for the TIEPCTL)
	 * in a comma separated list, using no table qualifiers or aliases.
	 * 
	 * @return Comma-separated list of all fields without qualifier or alias
	 */
	public static String getFieldsForSelect() {

		return FIELDS_FOR_SELECT;

	}

	/**
	 * Get a single instance of this class.
	 * 
	 * @return The DAO instance
	 */
	public static synchronized GeneratedIFAIEPackageSequenceControlDAO getInstance() {
		// Lazy creation is synchronized, so concurrent first calls share one instance, and none
		// sees it before its database manager is set.
		if( instance == null ) {
			instance = new GeneratedIFAIEPackageSequenceControlDAO();

			// ensure that this DAO is assigned to the FXMT Database Manager
			instance.setDatabaseManager(FXMTDatabaseManager.getDatabaseManager());
		}
		return instance;
	}

}
