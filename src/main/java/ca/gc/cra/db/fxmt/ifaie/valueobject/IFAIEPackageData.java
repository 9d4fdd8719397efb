/*
 * Holds one package record as a plain value object: an IFAIEPackageKey for the identifying fields,
 * and fifteen public data fields with matching getters and setters. Every constructor allocates
 * the inherited nullIndicators array and a key, so getDataKey, getConcurrencyData and the key
 * getters can be called straight after construction. Concurrency data is not stored here; it is
 * read from and written to the key object. Key values are set only through the constructors or the
 * key itself, since this class has getters but no setters for them. toString prints the key
 * followed by every data field.
 */
package ca.gc.cra.db.fxmt.ifaie.valueobject;

import ca.gc.cra.db.framework.Constants;
import ca.gc.cra.db.framework.concurrency.ConcurrencyData;
import ca.gc.cra.db.framework.valueobject.Data;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public class IFAIEPackageData extends Data implements Constants {
	/**
	 * Version tag for Java serialization; changing it stops instances serialized under the old
	 * value from deserializing.
	 */
	static final long serialVersionUID = 20150407L;

	//------------------------------------------------------------------
	//Data Key
	//------------------------------------------------------------------
	public IFAIEPackageKey dataKey;

	//------------------------------------------------------------------
	//Data Elements
	//------------------------------------------------------------------
	public String iFAIECorrectionPackageReferenceIdentifier;
	/**
	 * Data elements are public fields as well as bean properties, so callers may set them
	 * directly; the setters below only assign and do no validation or trimming.
	 */
	public String iFAIEPackageReturnTypeCode;
	public String iFAIEDirectionCode;
	public String iFAIEPackageTransmitterTaxAuthorityCountryCode;
	public String iFAIEPackageTransmitterTaxAuthorityGlobalIntermediaryIdentificationNumber;
	public String iFAIEPackageRecipientTaxAuthorityCountryCode;
	public String iFAIEPackageTypeCode;
	public String iFAIEPackageWarningText;
	public String iFAIEPackageContactEmailAddressText;
	/**
	 * java.sql.Date carries only a calendar date, and the creation moment is split across the
	 * separate Date and Time fields below.
	 */
	public Date iFAIEPackageTaxationYearEndDate;
	public String iFAIEPackageFileName;
	public String iFAIEPackageSourceFileName;
	public Date iFAIEPackageCreateDate;
	public Time iFAIEPackageCreateTime;
	public String trackingUserIdentifier;
	
	//------------------------------------------------------------------
	// Constructors
	//------------------------------------------------------------------
	public IFAIEPackageData()
	{
		// Seventeen slots equal the two key fields plus the fifteen data elements declared above;
		// of these, only slot 1 is read or written by code in this class.
		nullIndicators = new boolean[17];
		// The no-argument form leaves both key values null, to be filled in on the key object
		// later.
		dataKey = new IFAIEPackageKey();
	}
	public IFAIEPackageData(String aIFAIEPackageReferenceIdentifier)
	{
		nullIndicators = new boolean[17];
		// Tracking timestamp stays null in this form; only the package reference identifier is
		// set.
		dataKey = new IFAIEPackageKey(aIFAIEPackageReferenceIdentifier);
	}
	public IFAIEPackageData(String aIFAIEPackageReferenceIdentifier, Timestamp aTrackingTimestamp)
	{
		nullIndicators = new boolean[17];
		dataKey = new IFAIEPackageKey(aIFAIEPackageReferenceIdentifier, aTrackingTimestamp);
	}

	//------------------------------------------------------------------
	//Public methods
	//------------------------------------------------------------------
	public boolean hasDataKey()
	{
		// Always true because every constructor creates a key; it says nothing about whether the
		// key's own values are filled in.
		return true;
	}
	public IFAIEPackageKey getDataKey()
	{
		return dataKey;
	}
	public ConcurrencyData getConcurrencyData()
	{
		// Delegates to the key, so concurrency state belongs to whichever IFAIEPackageKey is
		// currently in dataKey; assigning a new key to the public field swaps that state out too.
		return dataKey.getConcurrencyData();
	}
	public void setConcurrencyData(ConcurrencyData cData)
	{
		dataKey.setConcurrencyData(cData);
	}
	//------------------------------------------------------------------
	// Getters and Setters
	//------------------------------------------------------------------
	public boolean[] getNullIndicators()
	{
		// Returns the array itself rather than a copy, so flags changed through it show up in the
		// null-flag accessors, and changes made through those accessors show up here.
		return nullIndicators;
	}
	//Getters and setters for dataKey elements
	public String getIFAIEPackageReferenceIdentifier()
	{
		// Key values are read through the key object; with no setters at this level, changes to
		// them go through getDataKey().
		return dataKey.getIFAIEPackageReferenceIdentifier();
	}
	public Timestamp getTrackingTimestamp()
	{
		return dataKey.getTrackingTimestamp();
	}
	//Getters and Setters for non-key data elements
	public String getIFAIECorrectionPackageReferenceIdentifier()
	{
		return iFAIECorrectionPackageReferenceIdentifier;
	}
	public void setIFAIECorrectionPackageReferenceIdentifier(String aIFAIECorrectionPackageReferenceIdentifier)
	{
		iFAIECorrectionPackageReferenceIdentifier = aIFAIECorrectionPackageReferenceIdentifier;
	}
	/**
	 * Reads slot 1 of nullIndicators. This is the only data element in the class with a null-flag
	 * accessor. The flag is kept apart from the field value, so setting the field to null does not
	 * set the flag, and setting the flag does not clear the field.
	 */
	public boolean getIFAIECorrectionPackageReferenceIdentifierNull()
	{
		return nullIndicators[1];
	}
	public void setIFAIECorrectionPackageReferenceIdentifierNull(boolean nullIndicator)
	{
		nullIndicators[1] = nullIndicator;
	}	
	public String getIFAIEPackageReturnTypeCode()
	{
		return iFAIEPackageReturnTypeCode;
	}
	public void setIFAIEPackageReturnTypeCode(String aIFAIEPackageReturnTypeCode)
	{
		iFAIEPackageReturnTypeCode = aIFAIEPackageReturnTypeCode;
	}
	public String getIFAIEDirectionCode()
	{
		return iFAIEDirectionCode;
	}
	public void setIFAIEDirectionCode(String aIFAIEDirectionCode)
	{
		iFAIEDirectionCode = aIFAIEDirectionCode;
	}
	public String getIFAIEPackageTransmitterTaxAuthorityCountryCode()
	{
		return iFAIEPackageTransmitterTaxAuthorityCountryCode;
	}
	public void setIFAIEPackageTransmitterTaxAuthorityCountryCode(String aIFAIEPackageTransmitterTaxAuthorityCountryCode)
	{
		iFAIEPackageTransmitterTaxAuthorityCountryCode = aIFAIEPackageTransmitterTaxAuthorityCountryCode;
	}
	public String getIFAIEPackageTransmitterTaxAuthorityGlobalIntermediaryIdentificationNumber()
	{
		return iFAIEPackageTransmitterTaxAuthorityGlobalIntermediaryIdentificationNumber;
	}
	public void setIFAIEPackageTransmitterTaxAuthorityGlobalIntermediaryIdentificationNumber(String aIFAIEPackageTransmitterTaxAuthorityGlobalIntermediaryIdentificationNumber)
	{
		iFAIEPackageTransmitterTaxAuthorityGlobalIntermediaryIdentificationNumber = aIFAIEPackageTransmitterTaxAuthorityGlobalIntermediaryIdentificationNumber;
	}
	public String getIFAIEPackageRecipientTaxAuthorityCountryCode()
	{
		return iFAIEPackageRecipientTaxAuthorityCountryCode;
	}
	public void setIFAIEPackageRecipientTaxAuthorityCountryCode(String aIFAIEPackageRecipientTaxAuthorityCountryCode)
	{
		iFAIEPackageRecipientTaxAuthorityCountryCode = aIFAIEPackageRecipientTaxAuthorityCountryCode;
	}
	public String getIFAIEPackageTypeCode()
	{
		return iFAIEPackageTypeCode;
	}
	public void setIFAIEPackageTypeCode(String aIFAIEPackageTypeCode)
	{
		iFAIEPackageTypeCode = aIFAIEPackageTypeCode;
	}
	public String getIFAIEPackageWarningText()
	{
		return iFAIEPackageWarningText;
	}
	public void setIFAIEPackageWarningText(String aIFAIEPackageWarningText)
	{
		iFAIEPackageWarningText = aIFAIEPackageWarningText;
	}
	public String getIFAIEPackageContactEmailAddressText()
	{
		return iFAIEPackageContactEmailAddressText;
	}
	public void setIFAIEPackageContactEmailAddressText(String aIFAIEPackageContactEmailAddressText)
	{
		iFAIEPackageContactEmailAddressText = aIFAIEPackageContactEmailAddressText;
	}

	public Date getIFAIEPackageTaxationYearEndDate()
	{
		return iFAIEPackageTaxationYearEndDate;
	}
	public void setIFAIEPackageTaxationYearEndDate(Date aIFAIEPackageTaxationYearEndDate)
	{
		iFAIEPackageTaxationYearEndDate = aIFAIEPackageTaxationYearEndDate;
	}
	public String getIFAIEPackageFileName()
	{
		return iFAIEPackageFileName;
	}
	public void setIFAIEPackageFileName(String aIFAIEPackageFileName)
	{
		iFAIEPackageFileName = aIFAIEPackageFileName;
	}
	public String getIFAIEPackageSourceFileName()
	{
		return iFAIEPackageSourceFileName;
	}
	public void setIFAIEPackageSourceFileName(String aIFAIEPackageSourceFileName)
	{
		iFAIEPackageSourceFileName = aIFAIEPackageSourceFileName;
	}
	public Date getIFAIEPackageCreateDate()
	{
		return iFAIEPackageCreateDate;
	}
	public void setIFAIEPackageCreateDate(Date aIFAIEPackageCreateDate)
	{
		iFAIEPackageCreateDate = aIFAIEPackageCreateDate;
	}
	public Time getIFAIEPackageCreateTime()
	{
		return iFAIEPackageCreateTime;
	}
	public void setIFAIEPackageCreateTime(Time aIFAIEPackageCreateTime)
	{
		iFAIEPackageCreateTime = aIFAIEPackageCreateTime;
	}
	public String getTrackingUserIdentifier()
	{
		return trackingUserIdentifier;
	}
	public void setTrackingUserIdentifier(String aTrackingUserIdentifier)
	{
		trackingUserIdentifier = aTrackingUserIdentifier;
	}
	/**
	 * Builds a single-line description: the class label, the key's own toString, then each data
	 * field as name = value separated by spaces. Null fields print as the word null, because
	 * string concatenation renders them that way.
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("IFAIEPackageData ");
		// Appending the key object calls IFAIEPackageKey.toString; for a key built from only the
		// identifier ABC, that gives IFAIEPackageKey iFAIEPackageReferenceIdentifier = ABC
		// trackingTimestamp = null.
		buffer.append(dataKey);
		buffer.append(" Data Elements");
		buffer.append(" iFAIECorrectionPackageReferenceIdentifier = " + iFAIECorrectionPackageReferenceIdentifier);
		buffer.append(" iFAIEPackageReturnTypeCode = " + iFAIEPackageReturnTypeCode);
		buffer.append(" iFAIEDirectionCode = " + iFAIEDirectionCode);
		buffer.append(" iFAIEPackageTransmitterTaxAuthorityCountryCode = " + iFAIEPackageTransmitterTaxAuthorityCountryCode);
		buffer.append(" iFAIEPackageTransmitterTaxAuthorityGlobalIntermediaryIdentificationNumber = " + iFAIEPackageTransmitterTaxAuthorityGlobalIntermediaryIdentificationNumber);
		buffer.append(" iFAIEPackageRecipientTaxAuthorityCountryCode = " + iFAIEPackageRecipientTaxAuthorityCountryCode);
		buffer.append(" iFAIEPackageTypeCode = " + iFAIEPackageTypeCode);
		buffer.append(" iFAIEPackageWarningText = " + iFAIEPackageWarningText);
		buffer.append(" iFAIEPackageContactEmailAddressText = " + iFAIEPackageContactEmailAddressText);
		buffer.append(" iFAIEPackageTaxationYearEndDate = " + iFAIEPackageTaxationYearEndDate);
		buffer.append(" iFAIEPackageFileName = " + iFAIEPackageFileName);
		buffer.append(" iFAIEPackageSourceFileName = " + iFAIEPackageSourceFileName);
		buffer.append(" iFAIEPackageCreateDate = " + iFAIEPackageCreateDate);
		buffer.append(" iFAIEPackageCreateTime = " + iFAIEPackageCreateTime);
		buffer.append(" trackingUserIdentifier = " + trackingUserIdentifier);
		return buffer.toString();
	}
}
