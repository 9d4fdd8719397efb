/*
 * Holds the sequence-control record for one taxation year: a key with the year and a tracking
 * timestamp, plus a sequence number and a tracking user. Its layout mirrors IFAIEPackageData. The
 * constructors allocate the inherited null-flag array and the key, and concurrency data is read
 * from and written to the key. Key values have getters but no setters here. toString joins the
 * key's text with the two data fields.
 */
package ca.gc.cra.db.fxmt.ifaie.valueobject;

import ca.gc.cra.db.framework.Constants;
import ca.gc.cra.db.framework.concurrency.ConcurrencyData;
import ca.gc.cra.db.framework.valueobject.Data;

import java.sql.Timestamp;

public class IFAIEPackageSequenceControlData extends Data implements Constants {
	static final long serialVersionUID = 20150211L;

	//------------------------------------------------------------------
	//Data Key
	//------------------------------------------------------------------
	public IFAIEPackageSequenceControlKey dataKey;

	//------------------------------------------------------------------
	//Data Elements
	//------------------------------------------------------------------
	public int     iFAIEPackageSequenceNumber;
	public String  trackingUserIdentifier;
	
	//------------------------------------------------------------------
	// Constructors
	//------------------------------------------------------------------
	public IFAIEPackageSequenceControlData()
	{
		// Four slots match the two key fields plus the two data fields. No code in this class
		// reads or writes any slot, so they are reachable only through getNullIndicators.
		nullIndicators = new boolean[4];
		dataKey = new IFAIEPackageSequenceControlKey();
	}
	public IFAIEPackageSequenceControlData(String aIFAIEPackageTaxationYear)
	{
		nullIndicators = new boolean[4];
		// The taxation year is kept as a String rather than a number, and it is passed to the key
		// unchanged.
		dataKey = new IFAIEPackageSequenceControlKey(aIFAIEPackageTaxationYear);
	}
	public IFAIEPackageSequenceControlData(String aIFAIEPackageTaxationYear, Timestamp aTrackingTimestamp)
	{
		nullIndicators = new boolean[4];
		dataKey = new IFAIEPackageSequenceControlKey(aIFAIEPackageTaxationYear, aTrackingTimestamp);
	}

	//------------------------------------------------------------------
	//Public methods
	//------------------------------------------------------------------
	public boolean hasDataKey()
	{
		return true;
	}
	public IFAIEPackageSequenceControlKey getDataKey()
	{
		return dataKey;
	}
	public ConcurrencyData getConcurrencyData()
	{
		// Delegates to the key, as in IFAIEPackageData, so replacing dataKey also replaces the
		// concurrency state.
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
		return nullIndicators;
	}
	//Getters and setters for dataKey elements
	public String getIFAIEPackageTaxationYear()
	{
		return dataKey.getIFAIEPackageTaxationYear();
	}
	public Timestamp getTrackingTimestamp()
	{
		return dataKey.getTrackingTimestamp();
	}
	//Getters and Setters for non-key data elements
	public int getIFAIEPackageSequenceNumber(){
		// A primitive int starts at 0 when never set and has no null-flag accessor, so 0 is what
		// toString shows for an unset number.
		return iFAIEPackageSequenceNumber;
	}
	public void setIFAIEPackageSequenceNumber(int aIFAIEPackageSequenceNumber){
		iFAIEPackageSequenceNumber = aIFAIEPackageSequenceNumber;
	}
	public String getTrackingUserIdentifier()
	{
		return trackingUserIdentifier;
	}
	public void setTrackingUserIdentifier(String aTrackingUserIdentifier)
	{
		trackingUserIdentifier = aTrackingUserIdentifier;
	}
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("IFAIEPackageSequenceControlData ");
		buffer.append(dataKey);
		buffer.append(" Data Elements");
		buffer.append(" iFAIEPackageSequenceNumber = " + iFAIEPackageSequenceNumber);
		buffer.append(" trackingUserIdentifier = " + trackingUserIdentifier);
		return buffer.toString();
	}
}
