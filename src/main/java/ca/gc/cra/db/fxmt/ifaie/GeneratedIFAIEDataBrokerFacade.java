/*
 * Implements the broker operations by handing each one to one of two data-access objects, one per
 * record kind. Each public method first fetches its DAO through a getter. The getter builds the
 * DAO on first use, binding it to the FXMTDatabaseManager singleton and the FXMT log. On every
 * call it gives the DAO a new TableConcurrencyManager, the caller's UserData and the facade's
 * current connectionFactory. The method then calls the DAO's generic create, change, remove or
 * findByPrimaryKey and casts the result to the type the interface declares.
 */
package ca.gc.cra.db.fxmt.ifaie;

import ca.gc.cra.db.framework.concurrency.tableconcurrency.TableConcurrencyManager;
import ca.gc.cra.db.framework.databroker.DataBrokerFacade;
import ca.gc.cra.db.framework.exceptions.DataChangeException;
import ca.gc.cra.db.framework.exceptions.DataConcurrencyException;
import ca.gc.cra.db.framework.exceptions.DataConnectionException;
import ca.gc.cra.db.framework.exceptions.DataCreateException;
import ca.gc.cra.db.framework.exceptions.DataDeadlockException;
import ca.gc.cra.db.framework.exceptions.DataDuplicateKeyException;
import ca.gc.cra.db.framework.exceptions.DataFinderException;
import ca.gc.cra.db.framework.exceptions.DataRemoveException;
import ca.gc.cra.db.framework.usermanagement.valueobject.UserData;
import ca.gc.cra.db.fxmt.database.FXMTDatabaseManager;
import ca.gc.cra.db.fxmt.ifaie.dao.IFAIEPackageDAO;
import ca.gc.cra.db.fxmt.ifaie.dao.IFAIEPackageSequenceControlDAO;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageData;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageKey;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageSequenceControlData;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageSequenceControlKey;
import ca.gc.cra.db.fxmt.logging.FXMTLog4JDataLog;

import java.rmi.RemoteException;
import java.sql.Date;

public class GeneratedIFAIEDataBrokerFacade extends DataBrokerFacade implements
    GeneratedIFAIEDataBroker {

  /**
   * Built by getIFAIEPackageDAO on first request and kept for the life of this facade; each later
   * request overwrites its per-call settings.
   */
  protected IFAIEPackageDAO iFAIEPackageDAO;

  /**
   * Same lifecycle as iFAIEPackageDAO, for sequence-control records.
   */
  protected IFAIEPackageSequenceControlDAO iFAIEPackageSequenceControlDAO;

  /**
   * The null check passes only once per facade, so the database manager and log are set only at
   * creation. The three setters below run on every call, so the DAO carries the user from the
   * latest call, not the one that created it.
   */
  protected IFAIEPackageDAO getIFAIEPackageDAO(UserData userData) {
    if (this.iFAIEPackageDAO == null) {
      iFAIEPackageDAO = new IFAIEPackageDAO();
      iFAIEPackageDAO.setDatabaseManager(FXMTDatabaseManager.getDatabaseManager());
      iFAIEPackageDAO.setDataLog(FXMTLog4JDataLog.getLog());
    }

    // A fresh concurrency manager per call, instead of reusing the one given for the previous
    // operation.
    iFAIEPackageDAO.setConcurrencyManager(new TableConcurrencyManager());
    iFAIEPackageDAO.setUserData(userData);
    // Read at each call rather than at creation, so if the facade's connectionFactory is replaced,
    // the next operation uses the new one.
    iFAIEPackageDAO.setConnectionFactory(connectionFactory);
    return iFAIEPackageDAO;
  }

  /**
   * Follows the same steps as getIFAIEPackageDAO: one-time binding to the manager and log, then a
   * per-call concurrency manager, user and connection factory.
   */
  protected IFAIEPackageSequenceControlDAO getIFAIEPackageSequenceControlDAO(UserData userData) {
    if (this.iFAIEPackageSequenceControlDAO == null) {
      iFAIEPackageSequenceControlDAO = new IFAIEPackageSequenceControlDAO();
      iFAIEPackageSequenceControlDAO.setDatabaseManager(FXMTDatabaseManager.getDatabaseManager());
      iFAIEPackageSequenceControlDAO.setDataLog(FXMTLog4JDataLog.getLog());
    }
    iFAIEPackageSequenceControlDAO.setConcurrencyManager(new TableConcurrencyManager());
    iFAIEPackageSequenceControlDAO.setUserData(userData);
    iFAIEPackageSequenceControlDAO.setConnectionFactory(connectionFactory);
    return iFAIEPackageSequenceControlDAO;
  }

  public IFAIEPackageData createIFAIEPackage(IFAIEPackageData aIFAIEPackage, UserData user)
      throws DataConnectionException, DataDeadlockException, DataCreateException,
      DataDuplicateKeyException, RemoteException {
    // The DAO's create returns a general type. The cast gives callers IFAIEPackageData and would
    // throw ClassCastException if the DAO returned another class.
    return (IFAIEPackageData) getIFAIEPackageDAO(user).create(aIFAIEPackage);
  }

  public IFAIEPackageSequenceControlData createIFAIEPackageSequenceControl(
      IFAIEPackageSequenceControlData aIFAIEPackageSequenceControl, UserData user)
      throws DataConnectionException, DataDeadlockException, DataCreateException,
      DataDuplicateKeyException, RemoteException {
    return (IFAIEPackageSequenceControlData) getIFAIEPackageSequenceControlDAO(user).create(
        aIFAIEPackageSequenceControl);
  }

  public IFAIEPackageData changeIFAIEPackage(IFAIEPackageKey oldKey,
      IFAIEPackageData aIFAIEPackage, UserData user) throws DataConnectionException,
      DataDeadlockException, DataConcurrencyException, DataChangeException, RemoteException {
    // oldKey and the new data go to the DAO as given; the user reaches the DAO only through the
    // getter, not through change itself.
    return (IFAIEPackageData) getIFAIEPackageDAO(user).change(oldKey, aIFAIEPackage);
  }

  public IFAIEPackageData changeIFAIEPackage(IFAIEPackageKey oldKey, Date expiryDate,
      IFAIEPackageData aIFAIEPackage, UserData user) throws DataConnectionException,
      DataDeadlockException, DataConcurrencyException, DataChangeException, RemoteException {
    // Uses the DAO's three-argument change, which also receives expiryDate; the overload above
    // passes none.
    return (IFAIEPackageData) getIFAIEPackageDAO(user).change(oldKey, expiryDate, aIFAIEPackage);
  }

  public IFAIEPackageSequenceControlData changeIFAIEPackageSequenceControl(
      IFAIEPackageSequenceControlKey oldKey,
      IFAIEPackageSequenceControlData aIFAIEPackageSequenceControl, UserData user)
      throws DataConnectionException, DataDeadlockException, DataConcurrencyException,
      DataChangeException, RemoteException {
    return (IFAIEPackageSequenceControlData) getIFAIEPackageSequenceControlDAO(user).change(oldKey,
        aIFAIEPackageSequenceControl);
  }

  public IFAIEPackageSequenceControlData changeIFAIEPackageSequenceControl(
      IFAIEPackageSequenceControlKey oldKey, Date expiryDate,
      IFAIEPackageSequenceControlData aIFAIEPackageSequenceControl, UserData user)
      throws DataConnectionException, DataDeadlockException, DataConcurrencyException,
      DataChangeException, RemoteException {
    return (IFAIEPackageSequenceControlData) getIFAIEPackageSequenceControlDAO(user).change(oldKey,
        expiryDate, aIFAIEPackageSequenceControl);
  }

  public IFAIEPackageKey removeIFAIEPackage(IFAIEPackageKey oldKey, UserData user)
      throws DataConnectionException, DataDeadlockException, DataConcurrencyException,
      DataRemoveException, RemoteException {
    // The DAO's remove hands back a key, cast here to IFAIEPackageKey.
    return (IFAIEPackageKey) getIFAIEPackageDAO(user).remove(oldKey);
  }

  public IFAIEPackageSequenceControlKey removeIFAIEPackageSequenceControl(
      IFAIEPackageSequenceControlKey oldKey, UserData user) throws DataConnectionException,
      DataDeadlockException, DataConcurrencyException, DataRemoveException, RemoteException {
    return (IFAIEPackageSequenceControlKey) getIFAIEPackageSequenceControlDAO(user).remove(oldKey);
  }

  public IFAIEPackageData findIFAIEPackage(IFAIEPackageKey oldKey, UserData user)
      throws DataConnectionException, DataDeadlockException, DataConcurrencyException,
      DataFinderException, RemoteException {
    // Lookup by primary key alone; the user affects it only through the DAO settings made in the
    // getter.
    return (IFAIEPackageData) getIFAIEPackageDAO(user).findByPrimaryKey(oldKey);
  }

  public IFAIEPackageData findIFAIEPackage(IFAIEPackageKey oldKey, Date targetDate, UserData user)
      throws DataConnectionException, DataDeadlockException, DataConcurrencyException,
      DataFinderException, RemoteException {
    return (IFAIEPackageData) getIFAIEPackageDAO(user).findByPrimaryKey(oldKey);
  }

  public IFAIEPackageSequenceControlData findIFAIEPackageSequenceControl(
      IFAIEPackageSequenceControlKey oldKey, UserData user) throws DataConnectionException,
      DataDeadlockException, DataConcurrencyException, DataFinderException, RemoteException {
    return (IFAIEPackageSequenceControlData) getIFAIEPackageSequenceControlDAO(user)
        .findByPrimaryKey(oldKey);
  }

  public IFAIEPackageSequenceControlData findIFAIEPackageSequenceControl(
      IFAIEPackageSequenceControlKey oldKey, Date targetDate, UserData user)
      throws DataConnectionException, DataDeadlockException, DataConcurrencyException,
      DataFinderException, RemoteException {
    return (IFAIEPackageSequenceControlData) getIFAIEPackageSequenceControlDAO(user)
        .findByPrimaryKey(oldKey);
  }

}
