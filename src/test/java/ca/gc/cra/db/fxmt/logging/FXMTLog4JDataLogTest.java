/*
 * Checks that DAO statements reach the log file and the console as the system-property settings
 * under one prefix allow. set writes the four properties and clears the values FXMTLog4JDataLog
 * holds in static fields, so the settings just written are the ones in force. The test runs an
 * insert with logging on at level "2", then a find and a refused duplicate insert at level "1",
 * then a delete with logging off. The file must then hold the INFO and ERROR inserts but no SELECT
 * or DELETE, and the captured console the INFO insert.
 */
package ca.gc.cra.db.fxmt.logging;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ca.gc.cra.db.framework.exceptions.DataDuplicateKeyException;
import ca.gc.cra.db.framework.usermanagement.valueobject.UserData;
import ca.gc.cra.db.fxmt.ifaie.IFAIEDataBroker;
import ca.gc.cra.db.fxmt.ifaie.IFAIEDataBrokerFacade;
import ca.gc.cra.db.fxmt.example.FXMTExample;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageData;
import ca.gc.cra.db.fxmt.ifaie.valueobject.IFAIEPackageKey;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

/**
 * The DAOs' statements go to the log file, and the console, as the log settings allow.
 */
public class FXMTLog4JDataLogTest {

  private static final String SETTINGS = "ca/gc/cra/db/fxmt/";
  private final File file = new File("target/fxmt-log-test.log");

  private void set(String shouldLog, String level) {
    System.setProperty(SETTINGS + "should-log", shouldLog);
    System.setProperty(SETTINGS + "log-level", level);
    System.setProperty(SETTINGS + "log-file-name", file.getPath());
    System.setProperty(SETTINGS + "log-to-screen", "true");
    // Without this, values held from an earlier run would outlast the properties just written.
    forgetSettings();
  }

  private static void forgetSettings() {
    FXMTLog4JDataLog.fxmtShouldLog = null;
    FXMTLog4JDataLog.fxmtLogLevel = -1;
    FXMTLog4JDataLog.fxmtLogFileName = null;
    FXMTLog4JDataLog.fxmtLogToScreen = null;
  }

  @After
  public void restoreSettings() {
    for (String name : new String[] {"should-log", "log-level", "log-file-name", "log-to-screen"}) {
      System.clearProperty(SETTINGS + name);
    }
    forgetSettings();
  }

  @Test
  public void statementsAreWrittenAsFarAsTheSettingsAllow() throws Exception {
    // Deleting the file first means every line read below comes from this run.
    file.delete();
    PrintStream console = System.out;
    ByteArrayOutputStream screen = new ByteArrayOutputStream();
    IFAIEDataBroker broker = new IFAIEDataBrokerFacade();
    UserData user = new UserData("LOGGER");
    IFAIEPackageData data = FXMTExample.newPackage("LOG-1");
    // Console output is captured from here on; the finally block restores it even if a call
    // throws.
    System.setOut(new PrintStream(screen, true));
    try {
      set("true", "2");
      broker.createIFAIEPackage(data, user);
      set("true", "1");
      broker.findIFAIEPackage(new IFAIEPackageKey("LOG-1"), user);
      // At level "1" the SELECT above is not written, but this refused insert is logged with
      // ERROR.
      assertThrows(DataDuplicateKeyException.class, () -> broker.createIFAIEPackage(data, user));
      set("false", "2");
      // With should-log "false" the DELETE is not written at all.
      broker.removeIFAIEPackage(data.getDataKey(), user);
    } finally {
      System.setOut(console);
    }
    String log = new String(Files.readAllBytes(file.toPath()));
    assertTrue(log.contains("INFO  INSERT INTO FXMTDOA.TIEP"));
    assertTrue(log.contains("ERROR INSERT INTO FXMTDOA.TIEP"));
    assertFalse(log.contains("SELECT"));
    assertFalse(log.contains("DELETE"));
    assertTrue(screen.toString().contains("INFO  INSERT INTO FXMTDOA.TIEP"));
  }
}
