/*
 * Builds sample package and sequence control records and runs one broker through create, find,
 * change and remove, printing each result. newPackage fills every column from a reference id, and
 * newControl pairs a taxation year with a sequence number; the facade and DAO tests reuse both.
 * main creates two packages and two controls, then reads PKG-0001 and changes it with the key that
 * read returned. It then removes PKG-0002 and finally creates PKG-0001 again, expecting the
 * duplicate key exception.
 */
package ca.gc.cra.db.fxmt.example;

import ca.gc.cra.db.framework.exceptions.DataDuplicateKeyException;
import ca.gc.cra.db.framework.usermanagement.valueobject.UserData;
import ca.gc.cra.db.fxmt.ifaie.IFAIEDataBroker;
import ca.gc.cra.db.fxmt.ifaie.IFAIEDataBrokerFacade;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageData;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageKey;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageSequenceControlData;

import java.sql.Date;
import java.sql.Time;

/**
 * The broker on the shipped settings: creates, finds, changes and removes records, printing what
 * each call returns.
 */
public class FXMTExample {

  /**
   * @return A package record with every column filled; the correction reference is NULL.
   */
  public static IFAIEPackageData newPackage(String referenceId) {
    IFAIEPackageData data = new IFAIEPackageData(referenceId);
    // With the NULL flag set, the correction identifier stays unset. To record a correction, a
    // caller clears the flag and sets the identifier, as the facade test does with FIND-2.
    data.setIFAIECorrectionPackageReferenceIdentifierNull(true);
    data.setIFAIEPackageReturnTypeCode("CR");
    data.setIFAIEDirectionCode("O");
    data.setIFAIEPackageTransmitterTaxAuthorityCountryCode("CA");
    data.setIFAIEPackageTransmitterTaxAuthorityGlobalIntermediaryIdentificationNumber(
        "000000.00000.TA.124");
    data.setIFAIEPackageRecipientTaxAuthorityCountryCode("US");
    data.setIFAIEPackageTypeCode("NT");
    data.setIFAIEPackageWarningText("none");
    data.setIFAIEPackageContactEmailAddressText("fxmt@example.ca");
    data.setIFAIEPackageTaxationYearEndDate(Date.valueOf("2025-12-31"));
    // Both file names come from the reference id, so "PKG-0001" gives "PKG-0001.xml" and
    // "PKG-0001.src".
    data.setIFAIEPackageFileName(referenceId + ".xml");
    data.setIFAIEPackageSourceFileName(referenceId + ".src");
    data.setIFAIEPackageCreateDate(Date.valueOf("2026-01-15"));
    data.setIFAIEPackageCreateTime(Time.valueOf("10:30:00"));
    // This value is stored only when create is given a null user; a supplied user such as "TESTER"
    // replaces it.
    data.setTrackingUserIdentifier("OWNER");
    return data;
  }

  /**
   * @return A sequence control record for the taxation year.
   */
  public static IFAIEPackageSequenceControlData newControl(String year, int sequence) {
    IFAIEPackageSequenceControlData data = new IFAIEPackageSequenceControlData(year);
    data.setIFAIEPackageSequenceNumber(sequence);
    return data;
  }

  public static void main(String[] args) throws Exception {
    IFAIEDataBroker broker = new IFAIEDataBrokerFacade();
    UserData user = new UserData("EXAMPLE");

    System.out.println("created " + broker.createIFAIEPackage(newPackage("PKG-0001"), user));
    System.out.println("created " + broker.createIFAIEPackage(newPackage("PKG-0002"), user));
    System.out.println("created "
        + broker.createIFAIEPackageSequenceControl(newControl("2025", 2), user));
    System.out.println("created "
        + broker.createIFAIEPackageSequenceControl(newControl("2026", 0), user));

    IFAIEPackageData found = broker.findIFAIEPackage(new IFAIEPackageKey("PKG-0001"), user);
    System.out.println("found   " + found);
    found.setIFAIEPackageWarningText("resent");
    // The key returned by find carries the tracking timestamp the broker checks on change. A key
    // read before some other change would raise DataConcurrencyException here.
    System.out.println("changed " + broker.changeIFAIEPackage(found.getDataKey(), found, user));
    System.out.println("removed " + broker.removeIFAIEPackage(new IFAIEPackageKey("PKG-0002"), user));

    try {
      // PKG-0001 was already created at the start of main, so this call throws
      // DataDuplicateKeyException, which is caught and printed.
      broker.createIFAIEPackage(newPackage("PKG-0001"), user);
    } catch (DataDuplicateKeyException e) {
      System.out.println("create again: " + e);
    }
  }
}
