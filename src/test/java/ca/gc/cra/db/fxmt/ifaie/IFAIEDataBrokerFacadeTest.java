/*
 * Drives the facade's create, find, change and remove for packages and sequence control records on
 * its default settings. The tests check the tracking user and timestamp that create stores, and
 * that find returns every column as written. Keys carry a tracking timestamp: each change issues a
 * new one, so an older key is refused with DataConcurrencyException, while find still accepts it.
 * Each test uses reference ids or years no other test uses, so a duplicate-key failure comes only
 * where a test asks for it.
 */
package ca.gc.cra.db.fxmt.ifaie;

import static ca.gc.cra.db.fxmt.example.FXMTExample.newControl;
import static ca.gc.cra.db.fxmt.example.FXMTExample.newPackage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ca.gc.cra.db.framework.exceptions.DataChangeException;
import ca.gc.cra.db.framework.exceptions.DataConcurrencyException;
import ca.gc.cra.db.framework.exceptions.DataDuplicateKeyException;
import ca.gc.cra.db.framework.exceptions.DataFinderException;
import ca.gc.cra.db.framework.exceptions.DataRemoveException;
import ca.gc.cra.db.framework.usermanagement.valueobject.UserData;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageData;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageKey;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageSequenceControlData;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageSequenceControlKey;

import java.sql.Date;

import org.junit.Test;

/**
 * Packages and sequence control records through the facade, on the shipped settings.
 */
public class IFAIEDataBrokerFacadeTest {

  private final IFAIEDataBroker broker = new IFAIEDataBrokerFacade();
  private final UserData user = new UserData("TESTER");

  @Test
  public void createStoresPackageAndRefusesItsKeyAgain() throws Exception {
    IFAIEPackageData created = broker.createIFAIEPackage(newPackage("CREATE-1"), user);
    // Create stamps a tracking timestamp and copies the same value into the concurrency data.
    assertNotNull(created.getTrackingTimestamp());
    assertEquals(created.getTrackingTimestamp(),
        created.getConcurrencyData().getTrackingTimestamp());
    // The user passed to create replaces the "OWNER" that newPackage put on the record.
    assertEquals("TESTER", created.getTrackingUserIdentifier());
    // toString covers every column, so this compares the whole stored row with the record create
    // returned.
    assertEquals(created.toString(),
        broker.findIFAIEPackage(new IFAIEPackageKey("CREATE-1"), user).toString());
    assertThrows(DataDuplicateKeyException.class,
        () -> broker.createIFAIEPackage(newPackage("CREATE-1"), user));
  }

  @Test
  public void createWithNoUserStoresRecordsOwnTrackingUser() throws Exception {
    // With a null user, nothing replaces the record's own tracking user, so "OWNER" is what gets
    // stored.
    broker.createIFAIEPackage(newPackage("NOUSER-1"), null);
    assertEquals("OWNER",
        broker.findIFAIEPackage(new IFAIEPackageKey("NOUSER-1"), null).getTrackingUserIdentifier());
  }

  @Test
  public void findReturnsEveryColumnTrimmedWithCorrectionNullFlag() throws Exception {
    IFAIEPackageData stored = newPackage("FIND-1");
    broker.createIFAIEPackage(stored, user);
    IFAIEPackageData found = broker.findIFAIEPackage(new IFAIEPackageKey("FIND-1"), user);
    // Comparing with the object handed to create shows that find returns each column exactly as it
    // was written.
    assertEquals(stored.toString(), found.toString());
    assertTrue(found.getIFAIECorrectionPackageReferenceIdentifierNull());
    assertNull(found.getIFAIECorrectionPackageReferenceIdentifier());
    assertNotNull(found.getConcurrencyData());

    IFAIEPackageData corrected = newPackage("FIND-2");
    corrected.setIFAIECorrectionPackageReferenceIdentifierNull(false);
    corrected.setIFAIECorrectionPackageReferenceIdentifier("FIND-1");
    broker.createIFAIEPackage(corrected, user);
    // The overload taking a date reads the same record; it is used here so both find signatures
    // are covered.
    found = broker.findIFAIEPackage(new IFAIEPackageKey("FIND-2"), Date.valueOf("2026-01-01"), user);
    assertFalse(found.getIFAIECorrectionPackageReferenceIdentifierNull());
    assertEquals("FIND-1", found.getIFAIECorrectionPackageReferenceIdentifier());

    // An unknown key throws DataFinderException rather than returning null.
    assertThrows(DataFinderException.class,
        () -> broker.findIFAIEPackage(new IFAIEPackageKey("NO-SUCH"), user));
  }

  @Test
  public void changeUpdatesPackageAndItsKey() throws Exception {
    broker.createIFAIEPackage(newPackage("CHANGE-1"), user);
    IFAIEPackageData read = broker.findIFAIEPackage(new IFAIEPackageKey("CHANGE-1"), user);
    // readKey keeps the timestamp of this read, and the change below locates the row by it.
    IFAIEPackageKey readKey = read.getDataKey();

    // Assigning dataKey moves the row to a new reference id: change finds the row by readKey and
    // writes the key held in the data. The assertion further down shows CHANGE-1 is gone
    // afterwards.
    read.dataKey = new IFAIEPackageKey("CHANGE-2");
    read.setIFAIEPackageWarningText("changed");
    IFAIEPackageData changed = broker.changeIFAIEPackage(readKey, read, new UserData("CHANGER"));
    // Change issues a new tracking timestamp, so readKey is stale from here on.
    assertNotEquals(readKey.getTrackingTimestamp(), changed.getTrackingTimestamp());
    assertEquals(changed.toString(),
        broker.findIFAIEPackage(new IFAIEPackageKey("CHANGE-2"), user).toString());
    assertThrows(DataFinderException.class,
        () -> broker.findIFAIEPackage(new IFAIEPackageKey("CHANGE-1"), user));

    changed.setIFAIEPackageTypeCode("CO");
    // changed.getDataKey() holds the timestamp from the previous change, so this second change
    // passes the concurrency check.
    broker.changeIFAIEPackage(changed.getDataKey(), Date.valueOf("2027-01-01"), changed, user);
    assertEquals("CO",
        broker.findIFAIEPackage(new IFAIEPackageKey("CHANGE-2"), user).getIFAIEPackageTypeCode());
  }

  @Test
  public void changeRefusesStaleKeyAndMissingRow() throws Exception {
    broker.createIFAIEPackage(newPackage("STALE-1"), user);
    IFAIEPackageData first = broker.findIFAIEPackage(new IFAIEPackageKey("STALE-1"), user);
    IFAIEPackageData second = broker.findIFAIEPackage(new IFAIEPackageKey("STALE-1"), user);
    // Both reads share one timestamp; once first is changed, second's key is stale.
    broker.changeIFAIEPackage(first.getDataKey(), first, user);
    assertThrows(DataConcurrencyException.class,
        () -> broker.changeIFAIEPackage(second.getDataKey(), second, user));
    // A key with no stored row gives DataChangeException instead of a concurrency failure.
    assertThrows(DataChangeException.class, () -> broker
        .changeIFAIEPackage(new IFAIEPackageKey("NO-SUCH"), newPackage("NO-SUCH"), user));
  }

  @Test
  public void removeDeletesPackageAndRefusesStaleKeyAndMissingRow() throws Exception {
    IFAIEPackageKey key = broker.createIFAIEPackage(newPackage("REMOVE-1"), user).getDataKey();
    IFAIEPackageData stale = broker.findIFAIEPackage(new IFAIEPackageKey("REMOVE-1"), user);
    // Changing through the key from create makes that key stale, while the record passed in comes
    // back holding the new timestamp.
    broker.changeIFAIEPackage(key, stale, user);
    assertThrows(DataConcurrencyException.class, () -> broker.removeIFAIEPackage(key, user));

    // Find still accepts the stale key and returns the current one, which remove accepts.
    IFAIEPackageKey current = broker.findIFAIEPackage(key, user).getDataKey();
    // Remove returns the very key instance it was given.
    assertSame(current, broker.removeIFAIEPackage(current, user));
    assertThrows(DataFinderException.class, () -> broker.findIFAIEPackage(key, user));
    // A fresh key for a row that no longer exists gives DataRemoveException.
    assertThrows(DataRemoveException.class,
        () -> broker.removeIFAIEPackage(new IFAIEPackageKey("REMOVE-1"), user));
  }

  @Test
  public void createStoresSequenceControlAndRefusesItsKeyAgain() throws Exception {
    IFAIEPackageSequenceControlData created =
        broker.createIFAIEPackageSequenceControl(newControl("2001", 7), user);
    assertNotNull(created.getTrackingTimestamp());
    assertEquals(created.toString(), broker
        .findIFAIEPackageSequenceControl(new IFAIEPackageSequenceControlKey("2001"), user)
        .toString());
    // A second control for year "2001" is a duplicate even with a different sequence number.
    assertThrows(DataDuplicateKeyException.class,
        () -> broker.createIFAIEPackageSequenceControl(newControl("2001", 8), user));
  }

  @Test
  public void findReturnsSequenceControlOrRefusesUnknownYear() throws Exception {
    broker.createIFAIEPackageSequenceControl(newControl("2002", 12), user);
    IFAIEPackageSequenceControlData found = broker.findIFAIEPackageSequenceControl(
        new IFAIEPackageSequenceControlKey("2002"), Date.valueOf("2026-01-01"), user);
    assertEquals(12, found.getIFAIEPackageSequenceNumber());
    // As with packages, the tracking user comes from the caller, not from the record.
    assertEquals("TESTER", found.getTrackingUserIdentifier());
    assertEquals(found.getTrackingTimestamp(), found.getConcurrencyData().getTrackingTimestamp());
    assertThrows(DataFinderException.class, () -> broker
        .findIFAIEPackageSequenceControl(new IFAIEPackageSequenceControlKey("1900"), user));
  }

  @Test
  public void changeUpdatesSequenceControlAndRefusesStaleKey() throws Exception {
    IFAIEPackageSequenceControlKey key =
        broker.createIFAIEPackageSequenceControl(newControl("2003", 1), user).getDataKey();
    IFAIEPackageSequenceControlData read =
        broker.findIFAIEPackageSequenceControl(new IFAIEPackageSequenceControlKey("2003"), user);
    read.setIFAIEPackageSequenceNumber(2);
    broker.changeIFAIEPackageSequenceControl(read.getDataKey(), read, user);
    read.setIFAIEPackageSequenceNumber(3);
    // This reuses read.getDataKey() after the first change and succeeds. That shows the change
    // left read holding the new timestamp.
    broker.changeIFAIEPackageSequenceControl(read.getDataKey(), Date.valueOf("2027-01-01"), read,
        user);
    assertEquals(3, broker.findIFAIEPackageSequenceControl(key, user)
        .getIFAIEPackageSequenceNumber());
    // key still holds the timestamp from create, so the concurrency check refuses it.
    assertThrows(DataConcurrencyException.class,
        () -> broker.changeIFAIEPackageSequenceControl(key, newControl("2003", 9), user));
    // Year "1901" has no row, so change fails with DataChangeException.
    assertThrows(DataChangeException.class, () -> broker.changeIFAIEPackageSequenceControl(
        new IFAIEPackageSequenceControlKey("1901"), newControl("1901", 1), user));
  }

  @Test
  public void removeDeletesSequenceControlAndRefusesStaleKey() throws Exception {
    IFAIEPackageSequenceControlKey key =
        broker.createIFAIEPackageSequenceControl(newControl("2004", 1), user).getDataKey();
    IFAIEPackageSequenceControlData read = broker.findIFAIEPackageSequenceControl(key, user);
    broker.changeIFAIEPackageSequenceControl(read.getDataKey(), read, user);
    assertThrows(DataConcurrencyException.class,
        () -> broker.removeIFAIEPackageSequenceControl(key, user));
    // read's key was refreshed by the change, so remove accepts it where key was refused.
    assertSame(read.getDataKey(), broker.removeIFAIEPackageSequenceControl(read.getDataKey(), user));
    assertThrows(DataFinderException.class, () -> broker.findIFAIEPackageSequenceControl(key, user));
    // The row is already gone, so removing year "2004" again gives DataRemoveException.
    assertThrows(DataRemoveException.class, () -> broker.removeIFAIEPackageSequenceControl(
        new IFAIEPackageSequenceControlKey("2004"), user));
  }
}
