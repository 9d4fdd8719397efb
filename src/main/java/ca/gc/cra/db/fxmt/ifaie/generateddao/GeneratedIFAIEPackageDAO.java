package ca.gc.cra.db.fxmt.ifaie.generateddao;

import ca.gc.cra.db.framework.ConnectionFactory;
import ca.gc.cra.db.framework.dao.GeneralDAO;
import ca.gc.cra.db.fxmt.database.FXMTDatabaseManager;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Map;

/**
 * This class is responsible for performing all database interactions for
 * the TIEP table.
 */

public class GeneratedIFAIEPackageDAO extends GeneralDAO {

	/** IFAIE_PKG_REF_ID column */
	public static final String IFAIE_PKG_REF_ID = "IFAIE_PKG_REF_ID";

	/** IFAIE_CORR_PKG_REF_ID column */
	public static final String IFAIE_CORR_PKG_REF_ID = "IFAIE_CORR_PKG_REF_ID";

	/** IFAIE_PKG_RTN_TCD column */
	public static final String IFAIE_PKG_RTN_TCD = "IFAIE_PKG_RTN_TCD";

	/** IFAIE_PKG_DIRTN_CD column */
	public static final String IFAIE_PKG_DIRTN_CD = "IFAIE_PKG_DIRTN_CD";

	/** IFAIE_PKG_TCNTRY_CD column */
	public static final String IFAIE_PKG_TCNTRY_CD = "IFAIE_PKG_TCNTRY_CD";

	/** IFAIE_PKG_TRNMT_GIIN column */
	public static final String IFAIE_PKG_TRNMT_GIIN = "IFAIE_PKG_TRNMT_GIIN";

	/** IFAIE_PKG_RCNTRY_CD column */
	public static final String IFAIE_PKG_RCNTRY_CD = "IFAIE_PKG_RCNTRY_CD";

	/** IFAIE_PKG_TCD column */
	public static final String IFAIE_PKG_TCD = "IFAIE_PKG_TCD";

	/** IFAIE_PKG_WRN_TXT column */
	public static final String IFAIE_PKG_WRN_TXT = "IFAIE_PKG_WRN_TXT";

	/** IFAIE_PKG_CNTC_EMA_TXT column */
	public static final String IFAIE_PKG_CNTC_EMA_TXT = "IFAIE_PKG_CNTC_EMA_TXT";

	/** IFAIE_PKG_TYE_DT column */
	public static final String IFAIE_PKG_TYE_DT = "IFAIE_PKG_TYE_DT";

	/** IFAIE_PKG_FIL_NM column */
	public static final String IFAIE_PKG_FIL_NM = "IFAIE_PKG_FIL_NM";

	/** IFAIE_PKG_SRC_FIL_NM column */
	public static final String IFAIE_PKG_SRC_FIL_NM = "IFAIE_PKG_SRC_FIL_NM";

	/** IFAIE_PKG_CDT column */
	public static final String IFAIE_PKG_CDT = "IFAIE_PKG_CDT";

	/** IFAIE_PKG_CTM column */
	public static final String IFAIE_PKG_CTM = "IFAIE_PKG_CTM";

	/** TRK_TSTMP column */
	public static final String TRK_TSTMP = "TRK_TSTMP";

	/** TRK_UID column */
	public static final String TRK_UID = "TRK_UID";

	/** TIEP */
	public static final String TIEP = "TIEP";

	/** Primary key field names */
	public static final String[] PRIMARY_KEY_FIELD_NAMES = new String[] {
		IFAIE_PKG_REF_ID
	};

	/** Array of all 17 database fields */
	public static final String[] DATABASE_FIELD_NAMES = new String[] {
		IFAIE_PKG_REF_ID,
		IFAIE_CORR_PKG_REF_ID,
		IFAIE_PKG_RTN_TCD,
		IFAIE_PKG_DIRTN_CD,
		IFAIE_PKG_TCNTRY_CD,
		IFAIE_PKG_TRNMT_GIIN,
		IFAIE_PKG_RCNTRY_CD,
		IFAIE_PKG_TCD,
		IFAIE_PKG_WRN_TXT,
		IFAIE_PKG_CNTC_EMA_TXT,
		IFAIE_PKG_TYE_DT,
		IFAIE_PKG_FIL_NM,
		IFAIE_PKG_SRC_FIL_NM,
		IFAIE_PKG_CDT,
		IFAIE_PKG_CTM,
		TRK_TSTMP,
		TRK_UID
	};

	/**
	 * String containing comma separated list of all 17
	 * fields that can be used for a SELECT query
	 */
	public static final String FIELDS_FOR_SELECT =
		"IFAIE_PKG_REF_ID,IFAIE_CORR_PKG_REF_ID,IFAIE_PKG_RTN_TCD,IFAIE_PKG_DIRTN_CD,IFAIE_PKG_TCNTRY_CD,IFAIE_PKG_TRNMT_GIIN,IFAIE_PKG_RCNTRY_CD,IFAIE_PKG_TCD,IFAIE_PKG_WRN_TXT,IFAIE_PKG_CNTC_EMA_TXT,IFAIE_PKG_TYE_DT,IFAIE_PKG_FIL_NM,IFAIE_PKG_SRC_FIL_NM,IFAIE_PKG_CDT,IFAIE_PKG_CTM,TRK_TSTMP,TRK_UID";

	/** Single instance of the DAO */
	protected static GeneratedIFAIEPackageDAO instance = null;

	/**
	 * Constructor - use this to indicate that this DAO will not need to attach
	 * to an existing connection during method processing.
	 */
	public GeneratedIFAIEPackageDAO() {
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
	public GeneratedIFAIEPackageDAO(ConnectionFactory factory) {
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
		return TIEP;
	}

	/**
	 * Returns the primary key fields.
	 * @return The primary key fields
	 */
	public String[] getPrimaryKeyFieldNames() {
		return PRIMARY_KEY_FIELD_NAMES;
	}

	/**
	 * Returns all 17 database field / column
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
		// The mapping is built once on first call and then reused; it holds all 17 columns, one
		// entry for each name in DATABASE_FIELD_NAMES.
		if (fieldToAttributeMapping == null) {
			fieldToAttributeMapping = new Hashtable<String, String>();
			fieldToAttributeMapping.put(IFAIE_PKG_REF_ID, "iFAIEPackageReferenceIdentifier");
			fieldToAttributeMapping.put(IFAIE_CORR_PKG_REF_ID, "iFAIECorrectionPackageReferenceIdentifier");
			fieldToAttributeMapping.put(IFAIE_PKG_RTN_TCD, "iFAIEPackageReturnTypeCode");
			fieldToAttributeMapping.put(IFAIE_PKG_DIRTN_CD, "iFAIEDirectionCode");
			fieldToAttributeMapping.put(IFAIE_PKG_TCNTRY_CD, "iFAIEPackageTransmitterTaxAuthorityCountryCode");
			fieldToAttributeMapping.put(IFAIE_PKG_TRNMT_GIIN, "iFAIEPackageTransmitterTaxAuthorityGlobalIntermediaryIdentificationNumber");
			fieldToAttributeMapping.put(IFAIE_PKG_RCNTRY_CD, "iFAIEPackageRecipientTaxAuthorityCountryCode");
			fieldToAttributeMapping.put(IFAIE_PKG_TCD, "iFAIEPackageTypeCode");
			fieldToAttributeMapping.put(IFAIE_PKG_WRN_TXT, "iFAIEPackageWarningText");
			fieldToAttributeMapping.put(IFAIE_PKG_CNTC_EMA_TXT, "iFAIEPackageContactEmailAddressText");
			fieldToAttributeMapping.put(IFAIE_PKG_TYE_DT, "iFAIEPackageTaxationYearEndDate");
			fieldToAttributeMapping.put(IFAIE_PKG_FIL_NM, "iFAIEPackageFileName");
			fieldToAttributeMapping.put(IFAIE_PKG_SRC_FIL_NM, "iFAIEPackageSourceFileName");
			fieldToAttributeMapping.put(IFAIE_PKG_CDT, "iFAIEPackageCreateDate");
			fieldToAttributeMapping.put(IFAIE_PKG_CTM, "iFAIEPackageCreateTime");
			fieldToAttributeMapping.put(TRK_TSTMP, "trackingTimestamp");
			fieldToAttributeMapping.put(TRK_UID, "trackingUserIdentifier");
		}
		return fieldToAttributeMapping;
	}

	/**
	 * Create an IFAIEPackageData ValueObject
	 * from the current row in the ResultSet.
	 * @param res The result set
	 * @return IFAIEPackageData The ValueObject
	 * @throws SQLException
	 */
	@Override
	public IFAIEPackageData createValueObject(ResultSet res) throws SQLException {
		// Every column read here except the correction reference, and the dates and times, is
		// trimmed without a null check, so a null in any of them throws NullPointerException out
		// of this method.
		IFAIEPackageData vo = new IFAIEPackageData(
			res.getString(IFAIE_PKG_REF_ID).trim()
			,res.getTimestamp(TRK_TSTMP)
			);
		vo.setIFAIECorrectionPackageReferenceIdentifier(res.getString(IFAIE_CORR_PKG_REF_ID));
		vo.setIFAIECorrectionPackageReferenceIdentifierNull(res.wasNull());
		// The column is read a second time because wasNull reflects only the last getString;
		// trimming happens only after the null flag is recorded, so a null value stays null and
		// the flag is true.
		if(!res.wasNull()){	vo.setIFAIECorrectionPackageReferenceIdentifier(res.getString(IFAIE_CORR_PKG_REF_ID).trim());
		}
		vo.setIFAIEPackageReturnTypeCode(res.getString(IFAIE_PKG_RTN_TCD).trim());
		vo.setIFAIEDirectionCode(res.getString(IFAIE_PKG_DIRTN_CD).trim());
		vo.setIFAIEPackageTransmitterTaxAuthorityCountryCode(res.getString(IFAIE_PKG_TCNTRY_CD).trim());
		vo.setIFAIEPackageTransmitterTaxAuthorityGlobalIntermediaryIdentificationNumber(res.getString(IFAIE_PKG_TRNMT_GIIN).trim());
		vo.setIFAIEPackageRecipientTaxAuthorityCountryCode(res.getString(IFAIE_PKG_RCNTRY_CD).trim());
		vo.setIFAIEPackageTypeCode(res.getString(IFAIE_PKG_TCD).trim());
		vo.setIFAIEPackageWarningText(res.getString(IFAIE_PKG_WRN_TXT).trim());
		vo.setIFAIEPackageContactEmailAddressText(res.getString(IFAIE_PKG_CNTC_EMA_TXT).trim());
		vo.setIFAIEPackageTaxationYearEndDate(res.getDate(IFAIE_PKG_TYE_DT));
		vo.setIFAIEPackageFileName(res.getString(IFAIE_PKG_FIL_NM).trim());
		vo.setIFAIEPackageSourceFileName(res.getString(IFAIE_PKG_SRC_FIL_NM).trim());
		vo.setIFAIEPackageCreateDate(res.getDate(IFAIE_PKG_CDT));
		vo.setIFAIEPackageCreateTime(res.getTime(IFAIE_PKG_CTM));
		vo.setTrackingUserIdentifier(res.getString(TRK_UID).trim());
		// The concurrency data is built from the whole row, after every column of interest has
		// been read.
		vo.setConcurrencyData(getConcurrencyManager().createConcurrencyValueObject(res));
		return vo;
	}

	/**
	 * Create an IFAIEPackageData ValueObject from the current
	 * row in the ResultSet using the specified prepender.
	 * @param res The result set
	 * @param prepender The prepender
	 * @return IFAIEPackageData The ValueObject
	 * @throws SQLException
	 */
	public IFAIEPackageData createValueObject(ResultSet res, String prepender) throws SQLException {
		// A null prepender means unaliased column names; otherwise each column is looked up as
		// prepender_COLUMN, matching the aliases that getExpandedFieldForSelect produces for the
		// same prefix.
		String columnPrefix = "";
		if( prepender != null ) {
			columnPrefix = prepender + "_";
		}
		IFAIEPackageData vo = null;
		// Any NullPointerException from a trim below is caught, so a row from an outer join with
		// no matching TIEP data yields null instead of an error.
		try {
			vo = new IFAIEPackageData(
				res.getString( columnPrefix + IFAIE_PKG_REF_ID ).trim()
				,res.getTimestamp( columnPrefix + TRK_TSTMP )
				);
			vo.setIFAIECorrectionPackageReferenceIdentifier(res.getString( columnPrefix + IFAIE_CORR_PKG_REF_ID ));
			vo.setIFAIECorrectionPackageReferenceIdentifierNull(res.wasNull());
			if(!res.wasNull()){	vo.setIFAIECorrectionPackageReferenceIdentifier(res.getString( columnPrefix + IFAIE_CORR_PKG_REF_ID ).trim());
			}
			vo.setIFAIEPackageReturnTypeCode(res.getString( columnPrefix + IFAIE_PKG_RTN_TCD ).trim());
			vo.setIFAIEDirectionCode(res.getString( columnPrefix + IFAIE_PKG_DIRTN_CD ).trim());
			vo.setIFAIEPackageTransmitterTaxAuthorityCountryCode(res.getString( columnPrefix + IFAIE_PKG_TCNTRY_CD ).trim());
			vo.setIFAIEPackageTransmitterTaxAuthorityGlobalIntermediaryIdentificationNumber(res.getString( columnPrefix + IFAIE_PKG_TRNMT_GIIN ).trim());
			vo.setIFAIEPackageRecipientTaxAuthorityCountryCode(res.getString( columnPrefix + IFAIE_PKG_RCNTRY_CD ).trim());
			vo.setIFAIEPackageTypeCode(res.getString( columnPrefix + IFAIE_PKG_TCD ).trim());
			vo.setIFAIEPackageWarningText(res.getString( columnPrefix + IFAIE_PKG_WRN_TXT ).trim());
			vo.setIFAIEPackageContactEmailAddressText(res.getString( columnPrefix + IFAIE_PKG_CNTC_EMA_TXT ).trim());
			vo.setIFAIEPackageTaxationYearEndDate(res.getDate( columnPrefix + IFAIE_PKG_TYE_DT ));
			vo.setIFAIEPackageFileName(res.getString( columnPrefix + IFAIE_PKG_FIL_NM ).trim());
			vo.setIFAIEPackageSourceFileName(res.getString( columnPrefix + IFAIE_PKG_SRC_FIL_NM ).trim());
			vo.setIFAIEPackageCreateDate(res.getDate( columnPrefix + IFAIE_PKG_CDT ));
			vo.setIFAIEPackageCreateTime(res.getTime( columnPrefix + IFAIE_PKG_CTM ));
			vo.setTrackingUserIdentifier(res.getString( columnPrefix + TRK_UID ).trim());
			// The concurrency manager is passed the result set without the prefix, so it reads
			// whatever columns it expects by their own names.
			vo.setConcurrencyData(getConcurrencyManager().createConcurrencyValueObject(res));
		}
		catch(NullPointerException npe) {
			// if the contents of the primary key fields are null then we know that the outer join
			// does not contain any data for this row - and as such shall return a null value object
			res.getObject( columnPrefix + getPrimaryKeyFieldNames()[0]);
			// Only a null primary key counts as a missing joined row; if the key is present the
			// null came from some other column and the exception is rethrown unchanged.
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
	 * Return a String containing all of the fields (for the TIEP)
	 * in a comma separated list, using table qualification (table.field)
	 * and using the same fields as aliases (table.field alias).
	 * 
	 * @param pre
	 * @return Comma-separated list of all fields with qualifier and alias
	 */
	public static String getExpandedFieldForSelect(String pre) {

		// A null prefix falls back to the plain column list with no qualifier or alias.
		if( pre == null) {
			return getFieldsForSelect();
		}

		// With pre "P" each entry reads "P.IFAIE_PKG_REF_ID P_IFAIE_PKG_REF_ID", so the alias
		// matches the name createValueObject(res, "P") looks up.
		String qualifier = pre + ".";
		String aliasPrefix = " " + pre + "_";

		// Column order here follows DATABASE_FIELD_NAMES; a column added to the table must be
		// added here, to the field arrays, to FIELDS_FOR_SELECT, the attribute mapping
		// and both createValueObject methods.
		return qualifier + IFAIE_PKG_REF_ID + aliasPrefix + IFAIE_PKG_REF_ID + "," + qualifier + IFAIE_CORR_PKG_REF_ID + aliasPrefix + IFAIE_CORR_PKG_REF_ID + "," + qualifier + IFAIE_PKG_RTN_TCD + aliasPrefix + IFAIE_PKG_RTN_TCD + "," + qualifier + IFAIE_PKG_DIRTN_CD + aliasPrefix + IFAIE_PKG_DIRTN_CD + "," + qualifier + IFAIE_PKG_TCNTRY_CD + aliasPrefix + IFAIE_PKG_TCNTRY_CD + "," + qualifier + IFAIE_PKG_TRNMT_GIIN + aliasPrefix + IFAIE_PKG_TRNMT_GIIN + "," + qualifier + IFAIE_PKG_RCNTRY_CD + aliasPrefix + IFAIE_PKG_RCNTRY_CD + "," + qualifier + IFAIE_PKG_TCD + aliasPrefix + IFAIE_PKG_TCD + "," + qualifier + IFAIE_PKG_WRN_TXT + aliasPrefix + IFAIE_PKG_WRN_TXT + "," + qualifier + IFAIE_PKG_CNTC_EMA_TXT + aliasPrefix + IFAIE_PKG_CNTC_EMA_TXT + "," + qualifier + IFAIE_PKG_TYE_DT + aliasPrefix + IFAIE_PKG_TYE_DT + "," + qualifier + IFAIE_PKG_FIL_NM + aliasPrefix + IFAIE_PKG_FIL_NM + "," + qualifier + IFAIE_PKG_SRC_FIL_NM + aliasPrefix + IFAIE_PKG_SRC_FIL_NM + "," + qualifier + IFAIE_PKG_CDT + aliasPrefix + IFAIE_PKG_CDT + "," + qualifier + IFAIE_PKG_CTM + aliasPrefix + IFAIE_PKG_CTM + "," + qualifier + TRK_TSTMP + aliasPrefix + TRK_TSTMP + "," + qualifier + TRK_UID + aliasPrefix + TRK_UID;

	}

	/**
	 * Return a String containing all of the fields (for the TIEP)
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
	public static synchronized GeneratedIFAIEPackageDAO getInstance() {
		// The instance is created lazily under synchronization, so two threads calling this at
		// the same moment share one.
		if( instance == null ) {
			// The instance is bound to the FXMT database manager before it is returned, so callers
			// never see it unassigned.
			instance = new GeneratedIFAIEPackageDAO();

			// ensure that this DAO is assigned to the FXMT Database Manager
			instance.setDatabaseManager(FXMTDatabaseManager.getDatabaseManager());
		}
		return instance;
	}

}
