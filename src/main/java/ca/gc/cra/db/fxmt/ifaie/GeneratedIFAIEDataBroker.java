/*
 * Declares create, change, remove and find operations for two record kinds, IFAIEPackage and
 * IFAIEPackageSequenceControl. Each kind is addressed by its own key class, and every operation
 * takes the caller's UserData. Change and find each come as a pair of overloads, one of which adds
 * a java.sql.Date. Every method may throw RemoteException, the framework's connection and deadlock
 * exceptions, and an operation-specific exception. Only create declares a duplicate-key failure,
 * while change, remove and find declare a concurrency failure.
 */
package ca.gc.cra.db.fxmt.ifaie;

import ca.gc.cra.db.framework.databroker.DataBrokerI;
import ca.gc.cra.db.framework.exceptions.DataChangeException;
import ca.gc.cra.db.framework.exceptions.DataConcurrencyException;
import ca.gc.cra.db.framework.exceptions.DataConnectionException;
import ca.gc.cra.db.framework.exceptions.DataCreateException;
import ca.gc.cra.db.framework.exceptions.DataDeadlockException;
import ca.gc.cra.db.framework.exceptions.DataDuplicateKeyException;
import ca.gc.cra.db.framework.exceptions.DataFinderException;
import ca.gc.cra.db.framework.exceptions.DataRemoveException;
import ca.gc.cra.db.framework.usermanagement.valueobject.UserData;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageData;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageKey;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageSequenceControlData;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageSequenceControlKey;

import java.rmi.RemoteException;
import java.sql.Date;

public interface GeneratedIFAIEDataBroker extends DataBrokerI {

  /**
   * The returned IFAIEPackageData comes back from the implementation, so callers should use it
   * rather than assume the argument is unchanged.
   */
  public IFAIEPackageData createIFAIEPackage(IFAIEPackageData aIFAIEPackage, UserData user)
      throws DataConnectionException, DataDeadlockException, DataCreateException,
      DataDuplicateKeyException, RemoteException;

  public IFAIEPackageSequenceControlData createIFAIEPackageSequenceControl(
      IFAIEPackageSequenceControlData aIFAIEPackageSequenceControl, UserData user)
      throws DataConnectionException, DataDeadlockException, DataCreateException,
      DataDuplicateKeyException, RemoteException;

  public IFAIEPackageData changeIFAIEPackage(IFAIEPackageKey oldKey,
      IFAIEPackageData aIFAIEPackage, UserData user) throws DataConnectionException,
      DataDeadlockException, DataConcurrencyException, DataChangeException, RemoteException;

  /**
   * Same as the change above, but also passes an expiry date to the implementation.
   */
  public IFAIEPackageData changeIFAIEPackage(IFAIEPackageKey oldKey, Date expiryDate,
      IFAIEPackageData aIFAIEPackage, UserData user) throws DataConnectionException,
      DataDeadlockException, DataConcurrencyException, DataChangeException, RemoteException;

  public IFAIEPackageSequenceControlData changeIFAIEPackageSequenceControl(
      IFAIEPackageSequenceControlKey oldKey,
      IFAIEPackageSequenceControlData aIFAIEPackageSequenceControl, UserData user)
      throws DataConnectionException, DataDeadlockException, DataConcurrencyException,
      DataChangeException, RemoteException;

  public IFAIEPackageSequenceControlData changeIFAIEPackageSequenceControl(
      IFAIEPackageSequenceControlKey oldKey, Date expiryDate,
      IFAIEPackageSequenceControlData aIFAIEPackageSequenceControl, UserData user)
      throws DataConnectionException, DataDeadlockException, DataConcurrencyException,
      DataChangeException, RemoteException;

  /**
   * Unlike the other operations, remove returns a key type rather than a data object.
   */
  public IFAIEPackageKey removeIFAIEPackage(IFAIEPackageKey oldKey, UserData user)
      throws DataConnectionException, DataDeadlockException, DataConcurrencyException,
      DataRemoveException, RemoteException;

  public IFAIEPackageSequenceControlKey removeIFAIEPackageSequenceControl(
      IFAIEPackageSequenceControlKey oldKey, UserData user) throws DataConnectionException,
      DataDeadlockException, DataConcurrencyException, DataRemoveException, RemoteException;

  public IFAIEPackageData findIFAIEPackage(IFAIEPackageKey oldKey, UserData user)
      throws DataConnectionException, DataDeadlockException, DataConcurrencyException,
      DataFinderException, RemoteException;

  /**
   * Adds a target date to the lookup; the key is still required.
   */
  public IFAIEPackageData findIFAIEPackage(IFAIEPackageKey oldKey, Date targetDate,
      UserData user) throws DataConnectionException, DataDeadlockException,
      DataConcurrencyException, DataFinderException, RemoteException;

  public IFAIEPackageSequenceControlData findIFAIEPackageSequenceControl(
      IFAIEPackageSequenceControlKey oldKey, UserData user) throws DataConnectionException,
      DataDeadlockException, DataConcurrencyException, DataFinderException, RemoteException;

  public IFAIEPackageSequenceControlData findIFAIEPackageSequenceControl(
      IFAIEPackageSequenceControlKey oldKey, Date targetDate, UserData user)
      throws DataConnectionException, DataDeadlockException, DataConcurrencyException,
      DataFinderException, RemoteException;

}
