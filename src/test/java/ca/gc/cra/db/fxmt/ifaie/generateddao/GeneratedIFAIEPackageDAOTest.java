/*
 * Stores two packages whose taxation year-ends fall in different years, plus a sequence control
 * for only one of those years. It then runs its own left outer join of the package and control
 * tables, naming each side's columns through that DAO's getExpandedFieldForSelect with its own
 * alias. Each row is read back through createValueObject with the matching alias. The matched row
 * yields both records, and the unmatched row yields a package and a null control.
 */
package ca.gc.cra.db.fxmt.ifaie.generateddao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import ca.gc.cra.db.framework.usermanagement.valueobject.UserData;
import ca.gc.cra.db.fxmt.database.FXMTDatabaseManager;
import ca.gc.cra.db.fxmt.ifaie.IFAIEDataBroker;
import ca.gc.cra.db.fxmt.ifaie.IFAIEDataBrokerFacade;
import ca.gc.cra.db.fxmt.example.FXMTExample;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageData;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageKey;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageSequenceControlData;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;

import org.junit.Test;

/**
 * A caller's own joined SELECT read back through the prefixed readers of the DAOs from
 * getInstance().
 */
public class GeneratedIFAIEPackageDAOTest {

  @Test
  public void joinedSelectReadsBackThroughPrefixedReaders() throws Exception {
    IFAIEDataBroker broker = new IFAIEDataBrokerFacade();
    UserData user = new UserData("JOINER");
    IFAIEPackageData matched = FXMTExample.newPackage("JOIN-1");
    matched.setIFAIEPackageTaxationYearEndDate(Date.valueOf("1998-12-31"));
    broker.createIFAIEPackage(matched, user);
    IFAIEPackageData unmatched = FXMTExample.newPackage("JOIN-2");
    unmatched.setIFAIEPackageTaxationYearEndDate(Date.valueOf("1997-12-31"));
    broker.createIFAIEPackage(unmatched, user);
    IFAIEPackageSequenceControlData control = new IFAIEPackageSequenceControlData("1998");
    control.setIFAIEPackageSequenceNumber(4);
    broker.createIFAIEPackageSequenceControl(control, user);

    // findByPrimaryKey on the DAO instance reads the same record the broker stored.
    GeneratedIFAIEPackageDAO packages = GeneratedIFAIEPackageDAO.getInstance();
    GeneratedIFAIEPackageSequenceControlDAO controls =
        GeneratedIFAIEPackageSequenceControlDAO.getInstance();
    assertEquals(matched.toString(),
        packages.findByPrimaryKey(new IFAIEPackageKey("JOIN-1")).toString());

    String sql = "SELECT " + GeneratedIFAIEPackageDAO.getExpandedFieldForSelect("P") + ","
        + GeneratedIFAIEPackageSequenceControlDAO.getExpandedFieldForSelect("C")
        + " FROM FXMTDOA.TIEP P LEFT OUTER JOIN FXMTDOA.TIEPCTL C"
        + " ON C.IFAIE_TX_YR = CAST(YEAR(P.IFAIE_PKG_TYE_DT) AS CHAR(4))"
        + " WHERE P.IFAIE_PKG_REF_ID LIKE 'JOIN-%' ORDER BY P.IFAIE_PKG_REF_ID";
    try (Connection con = FXMTDatabaseManager.getDatabaseManager().getConnectionFactory()
        .getConnection(); ResultSet res = con.createStatement().executeQuery(sql)) {
      res.next();
      assertEquals(matched.toString(), packages.createValueObject(res, "P").toString());
      assertEquals(control.toString(), controls.createValueObject(res, "C").toString());
      res.next();
      assertEquals(unmatched.toString(), packages.createValueObject(res, "P").toString());
      // In the unmatched row the outer join leaves every C column NULL, and createValueObject
      // returns null for it.
      assertNull(controls.createValueObject(res, "C"));
      assertFalse(res.next());
    }
  }
}
