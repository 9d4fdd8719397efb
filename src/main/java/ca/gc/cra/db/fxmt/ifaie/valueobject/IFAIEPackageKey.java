/*
 * Identifies one package record by its reference identifier and a tracking timestamp. Through the
 * DataKey superclass it also carries the concurrency data that IFAIEPackageData delegates to.
 * Fields are public and mutable, and toString prints both values.
 */
package ca.gc.cra.db.fxmt.ifaie.valueobject;

import ca.gc.cra.db.framework.valueobject.DataKey;

import java.sql.Timestamp;

public class IFAIEPackageKey extends DataKey {
	/**
	 * Serialization version tag; it differs from the one in IFAIEPackageData, so each class is
	 * versioned on its own.
	 */
	static final long serialVersionUID = 20150211L;
	
	public String iFAIEPackageReferenceIdentifier;
	public Timestamp trackingTimestamp;

	public IFAIEPackageKey()
	{
	}
	/**
	 * Leaves trackingTimestamp null, which toString then prints as null.
	 */
	public IFAIEPackageKey(String aIFAIEPackageReferenceIdentifier)
	{
		this.iFAIEPackageReferenceIdentifier = aIFAIEPackageReferenceIdentifier;
	}
	public IFAIEPackageKey(String aIFAIEPackageReferenceIdentifier, Timestamp aTrackingTimestamp)
	{
		this.iFAIEPackageReferenceIdentifier = aIFAIEPackageReferenceIdentifier;
		this.trackingTimestamp = aTrackingTimestamp;
	}
	public String getIFAIEPackageReferenceIdentifier()
	{
		return iFAIEPackageReferenceIdentifier;
	}
	public void setIFAIEPackageReferenceIdentifier(String aIFAIEPackageReferenceIdentifier)
	{
		iFAIEPackageReferenceIdentifier = aIFAIEPackageReferenceIdentifier;
	}
	public Timestamp getTrackingTimestamp()
	{
		return trackingTimestamp;
	}
	public void setTrackingTimestamp(Timestamp aTrackingTimestamp)
	{
		trackingTimestamp = aTrackingTimestamp;
	}
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("IFAIEPackageKey");
		buffer.append(" iFAIEPackageReferenceIdentifier = " + iFAIEPackageReferenceIdentifier);
		buffer.append(" trackingTimestamp = " + trackingTimestamp);
		return buffer.toString();
	}
}
