/*
 * Keys a sequence-control record by taxation year, held as a String, and by a tracking timestamp.
 * DataKey supplies the concurrency data that IFAIEPackageSequenceControlData reads through this
 * key. Both fields are public and may be null: the no-argument constructor sets neither, and the
 * one-argument constructor leaves the timestamp unset.
 */
package ca.gc.cra.db.fxmt.ifaie.valueobject;

import ca.gc.cra.db.framework.valueobject.DataKey;

import java.sql.Timestamp;

public class IFAIEPackageSequenceControlKey extends DataKey {
	static final long serialVersionUID = 20150211L;
	
	public String iFAIEPackageTaxationYear;
	public Timestamp trackingTimestamp;

	public IFAIEPackageSequenceControlKey()
	{
	}
	public IFAIEPackageSequenceControlKey(String aIFAIEPackageTaxationYear)
	{
		this.iFAIEPackageTaxationYear = aIFAIEPackageTaxationYear;
	}
	public IFAIEPackageSequenceControlKey(String aIFAIEPackageTaxationYear, Timestamp aTrackingTimestamp)
	{
		this.iFAIEPackageTaxationYear = aIFAIEPackageTaxationYear;
		this.trackingTimestamp = aTrackingTimestamp;
	}
	public String getIFAIEPackageTaxationYear()
	{
		return iFAIEPackageTaxationYear;
	}
	public void setIFAIEPackageTaxationYear(String aIFAIEPackageTaxationYear)
	{
		iFAIEPackageTaxationYear = aIFAIEPackageTaxationYear;
	}
	public Timestamp getTrackingTimestamp()
	{
		return trackingTimestamp;
	}
	public void setTrackingTimestamp(Timestamp aTrackingTimestamp)
	{
		trackingTimestamp = aTrackingTimestamp;
	}
	/**
	 * Output begins with IFAIEPackageSequenceControlKey, and
	 * IFAIEPackageSequenceControlData.toString embeds it after its own label.
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("IFAIEPackageSequenceControlKey");
		buffer.append(" iFAIEPackageTaxationYear = " + iFAIEPackageTaxationYear);
		buffer.append(" trackingTimestamp = " + trackingTimestamp);
		return buffer.toString();
	}
}
