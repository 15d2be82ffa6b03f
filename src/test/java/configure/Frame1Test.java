/*
 * Drives Frame1 through its package-visible fields and handlers, using an agent.ini written to a
 * fresh temporary install directory, a user Preferences node, or an HTTP and FTP host. The save
 * tests read the written file back with IniFile. A daemon thread started once per class disposes
 * the modal message boxes that saving and the SSL box raise, so handlers called directly do not
 * block.
 */
package configure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.net.InetAddress;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.prefs.Preferences;

import agent.AgentHost;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Frame1Test {

  /**
   * Values differ from the empty-directory defaults (port 58632, ttyS0, public), so a field left
   * at its default is caught. HOST2 lacks a port, and each RECEIVERn is a number or address, a
   * comma and a level, split into two table columns.
   */
  static final String FULL_INI =
      "[PRIMARY]\nPORT=58700\nPEER_PRIMARY=peerhost,58701\nNEGOTIATION_TIME=45\n"
    + "PREFERRED_MODE=STANDBY\nHOST1=alpha,58640\nHOST2=gamma\nENABLE_SSL=1\n"
    + "[SECONDARY]\nPORT=58634\nIPADDR=10.0.0.5\nEVENT_POLL_TIME=20\n"
    + "[NPC]\nAGENT_PORT=58650\nAGENT_ADDR=npchost\n"
    + "[EVENT_LOG]\nENABLED=1\nSEVERITY=2\n"
    + "[FAX]\nENABLED=1\nDEVICE=ttyS1\nLOCAL_STATION_ID=0299\nRECEIVER1=\"0212\", 2\n"
    + "[PAGER]\nENABLED=1\nDEVICE=ttyS2\nRECEIVER1=\"0933\", 3\n"
    + "[EMAIL]\nENABLED=1\nSMTP_SERVER=mail.example\nSENDER_MAIL_BOX=agent@example\nSUBJECT=Alert\n"
    + "RECEIVER1=ops@example, 2\n"
    + "[SNMP_TRAP]\nENABLED=1\nCOMMUNITY=private\nRECEIVER1=traphost, 1\n"
    + "[BROADCAST]\nENABLED=1\nRECEIVER1=bchost, 3\n";

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * savedata and the SSL box open modal message boxes; this thread closes them. Over a window on
   * screen it waits, as a user would, until the message box has the focus or a second has passed.
   */
  @BeforeClass
  public static void closeDialogs() {
    // Per-dialog poll counts, weakly keyed so collected dialogs drop out. At 50 ms a poll, a count
    // passes 20 on the 21st poll, about 1.05 s.
    Map<Window, Integer> polls = new WeakHashMap<>();
    Thread closer = new Thread(() -> {
      while (true) {
        // A box whose owner is not showing, as in tests that never call setVisible, goes at once.
        // The counter is only reached, and incremented, when both earlier tests fail.
        for (Window w : Window.getWindows())
          if (w instanceof JDialog && w.isShowing()
              && (w.isFocused() || !w.getOwner().isShowing() || polls.merge(w, 1, Integer::sum) > 20))
            w.dispose();
        try { Thread.sleep(50); } catch (InterruptedException e) { return; }
      }
    });
    closer.setDaemon(true);
    closer.start();
  }

  /**
   * With null only the empty folder is made, so Frame1 finds no cfg/agent.ini and shows its
   * defaults.
   */
  File installDir(String ini) throws Exception {
    File dir = tmp.newFolder();
    if (ini != null) {
      new File(dir, "cfg").mkdirs();
      Files.write(new File(dir, "cfg/agent.ini").toPath(), ini.getBytes("ISO-8859-1"));
    }
    return dir;
  }

  /**
   * One "first|second;" per row, such as "gamma|58640;"; an empty table gives the empty string.
   */
  static String rows(JTable table) {
    StringBuilder sb = new StringBuilder();
    for (int r = 0; r < table.getRowCount(); r++)
      sb.append(table.getValueAt(r, 0)).append('|').append(table.getValueAt(r, 1)).append(';');
    return sb.toString();
  }

  /** Every field, box and table of the form, one line each. */
  static String form(Frame1 f) throws Exception {
    StringBuilder sb = new StringBuilder();
    // Without setAccessible, get throws IllegalAccessException on a private field, so every
    // declared field of Frame1 must be reachable from this package.
    for (Field field : Frame1.class.getDeclaredFields()) {
      Object o = field.get(f);
      // A combo box gives "selected/count", such as "STANDBY/2", so both the choice and the option
      // list are compared; other types give null.
      String v = o instanceof JTextField ? ((JTextField) o).getText()
          : o instanceof JCheckBox ? String.valueOf(((JCheckBox) o).isSelected())
          : o instanceof JComboBox ? ((JComboBox) o).getSelectedItem() + "/" + ((JComboBox) o).getItemCount()
          : o instanceof JTable ? rows((JTable) o) : null;
      if (v != null)
        sb.append(field.getName()).append('=').append(v).append('\n');
    }
    return sb.toString();
  }

  /** Hands a key event to the listeners registered on the component, as typing there does. */
  static void type(Component c, int id) {
    // KeyEvent refuses a KEY_TYPED event unless the key code is VK_UNDEFINED, so that code serves
    // both ids. Listeners are called directly, so no focus or visible window is needed.
    KeyEvent e = new KeyEvent(c, id, 0, 0, KeyEvent.VK_UNDEFINED, 'a');
    for (KeyListener l : c.getKeyListeners())
      if (id == KeyEvent.KEY_TYPED) l.keyTyped(e); else l.keyReleased(e);
  }

  @Test
  public void startOnDirectoryShowsTheFile() throws Exception {
    Frame1 f = new Frame1(new String[] {installDir(FULL_INI).getPath()});
    assertEquals("58700", f.jTextField1.getText());
    assertTrue(f.jCheckBox1.isSelected());
    // ENABLE_SSL=1 leaves this box clear when the file is read locally; the remote test sees it
    // set.
    assertFalse(f.jCheckBox8.isSelected());
    assertEquals("peerhost", f.jTextField2.getText());
    assertEquals("58701", f.jTextField3.getText());
    assertEquals("45", f.jTextField4.getText());
    assertEquals("STANDBY", f.jComboBox1.getSelectedItem());
    assertEquals(2, f.jComboBox1.getItemCount());
    // HOST2 had no port and gets 58633, the default secondary port.
    assertEquals("alpha|58640;gamma|58633;", rows(f.jTable1));
    assertEquals("58634", f.jTextField7.getText());
    assertEquals("10.0.0.5", f.jTextField8.getText());
    assertEquals("20", f.jTextField9.getText());
    assertEquals("58650", f.jTextField10.getText());
    assertEquals("npchost", f.jTextField11.getText());
    assertTrue(f.jCheckBox2.isSelected());
    assertEquals("2", f.jComboBox2.getSelectedItem());
    assertEquals("ttyS1", f.jTextField13.getText());
    assertEquals("0299", f.jTextField113.getText());
    assertEquals("0212|2;", rows(f.jTable2));
    assertEquals("ttyS2", f.jTextField14.getText());
    assertEquals("0933|3;", rows(f.jTable3));
    assertEquals("mail.example", f.jTextField17.getText());
    assertEquals("agent@example", f.jTextField18.getText());
    assertEquals("Alert", f.jTextField19.getText());
    assertEquals("ops@example|2;", rows(f.jTable4));
    assertEquals("private", f.jTextField111.getText());
    assertEquals("traphost|1;", rows(f.jTable5));
    assertEquals("bchost|3;", rows(f.jTable6));
    for (JCheckBox box : new JCheckBox[] {f.jCheckBox3, f.jCheckBox4, f.jCheckBox5, f.jCheckBox6, f.jCheckBox7})
      assertTrue(box.isSelected());
    // Filling the form from the file is not a change.
    assertFalse(f.ischanged);

    f = new Frame1(new String[] {installDir(null).getPath()});
    assertEquals("58632", f.jTextField1.getText());
    assertFalse(f.jCheckBox1.isSelected());
    assertFalse(f.jPanel20.isVisible());
    assertEquals("90", f.jTextField4.getText());
    assertEquals("58633", f.jTextField7.getText());
    assertEquals("10", f.jTextField9.getText());
    assertEquals("58632", f.jTextField10.getText());
    assertEquals("1", f.jComboBox2.getSelectedItem());
    assertEquals("ttyS0", f.jTextField13.getText());
    assertEquals("0212345678", f.jTextField113.getText());
    assertEquals("RAID Event", f.jTextField19.getText());
    assertEquals("public", f.jTextField111.getText());
    assertEquals(0, f.jTable1.getRowCount() + f.jTable4.getRowCount() + f.jTable6.getRowCount());
    assertFalse(f.jCheckBox8.isSelected() || f.jCheckBox2.isSelected() || f.jCheckBox5.isSelected());
  }

  @Test
  public void applyWritesEverySectionBack() throws Exception {
    File dir = installDir(FULL_INI);
    Frame1 f = new Frame1(new String[] {dir.getPath()});
    f.jTextField7.setText("60000");
    f.jTextField5.setText("delta");
    f.jButton2_mouseClicked(null);
    // The entry field is not saved, so clearing it keeps form(f) equal to form(again).
    f.jTextField5.setText("");
    f.jButton14_mouseClicked(null);
    assertFalse(f.ischanged);

    IniFile saved = new IniFile(new File(dir, "cfg/agent.ini").getPath());
    // IPADDR, absent from the file, becomes this machine's address, and HOST3 takes 58633 from the
    // port entry field. The other rows show that untouched sections survive.
    String[][] written = {{"PRIMARY", "IPADDR", InetAddress.getLocalHost().getHostAddress()},
        {"PRIMARY", "PEER_PRIMARY", "peerhost,58701"}, {"PRIMARY", "HOST3", "delta,58633"},
        {"SECONDARY", "PORT", "60000"}, {"NPC", "AGENT_ADDR", "npchost"}, {"EVENT_LOG", "SEVERITY", "2"},
        {"FAX", "RECEIVER1", "\"0212\", 2"}, {"PAGER", "DEVICE", "ttyS2"}, {"EMAIL", "SUBJECT", "Alert"},
        {"SNMP_TRAP", "COMMUNITY", "private"}, {"BROADCAST", "RECEIVER1", "bchost, 3"}};
    for (String[] w : written)
      assertEquals(w[2], saved.GetPrivateProfileString(w[0], w[1]));

    Frame1 again = new Frame1(new String[] {dir.getPath()});
    assertEquals(form(f), form(again));
  }

  @Test
  public void addAndRemoveListEntries() throws Exception {
    Frame1 f = new Frame1(new String[] {installDir(null).getPath()});
    f.jTextField5.setText("alpha");
    // Adding the same host and port twice keeps one row.
    f.jButton2_mouseClicked(null);
    f.jButton2_mouseClicked(null);
    f.jTextField5.setText("beta");
    f.jTextField6.setText("");
    // A blank port stops beta being added.
    f.jButton2_mouseClicked(null);
    assertEquals("alpha|58633;", rows(f.jTable1));
    assertTrue(f.ischanged);
    f.jTextField6.setText("58640");
    f.jButton2_mouseClicked(null);
    f.jTextField5.setText("gamma");
    // The rows are now alpha|58633, alpha|58640 and gamma|58640, so entries count as duplicates
    // only when host and port both match.
    f.jButton2_mouseClicked(null);
    f.jTable1.setRowSelectionInterval(0, 1);
    // Removes every selected row, leaving only gamma|58640.
    f.jButton3_mouseClicked(null);
    assertEquals("gamma|58640;", rows(f.jTable1));

    f.jTextField16.setText("ops@example");
    f.jComboBox5.setSelectedItem("2");
    f.jButton8_mouseClicked(null);
    f.jComboBox5.setSelectedItem("3");
    // Unlike the host list, the same address with another level is not added.
    f.jButton8_mouseClicked(null);
    f.jTextField16.setText("");
    f.jButton8_mouseClicked(null);
    assertEquals("ops@example|2;", rows(f.jTable4));
    f.jTable4.setRowSelectionInterval(0, 0);
    // doClick sends no MouseEvent, so this removal runs through a listener other than a mouse
    // handler.
    f.jButton9.doClick();
    assertEquals("", rows(f.jTable4));
  }

  @Test
  public void inputFiltersStripWhatTheyDoNotAllow() throws Exception {
    Frame1 f = new Frame1(new String[] {installDir(null).getPath()});
    f.jTextField1.setText("5a8x6");
    // Ports keep digits only: 5a8x6 becomes 586.
    type(f.jTextField1, KeyEvent.KEY_RELEASED);
    assertEquals("586", f.jTextField1.getText());
    assertTrue(f.ischanged);
    f.jTextField1.setText("4 2-");
    // Losing focus runs the same filter: "4 2-" becomes "42".
    for (FocusListener l : f.jTextField1.getFocusListeners())
      l.focusLost(new FocusEvent(f.jTextField1, FocusEvent.FOCUS_LOST));
    assertEquals("42", f.jTextField1.getText());
    f.jTextField2.setText("my host:1.a-b_c");
    // Hosts drop the space and the colon but keep letters, digits, '.', '-' and '_'.
    type(f.jTextField2, KeyEvent.KEY_RELEASED);
    assertEquals("myhost1.a-b_c", f.jTextField2.getText());

    f.ischanged = false;
    type(f.jTextField13, KeyEvent.KEY_TYPED);
    assertTrue(f.ischanged);

    JTextField[] ports = {f.jTextField6, f.jTextField7, f.jTextField9, f.jTextField10};
    JTextField[] hosts = {f.jTextField5, f.jTextField8, f.jTextField11, f.jTextField17, f.jTextField110, f.jTextField112};
    JTextField[] phones = {f.jTextField12, f.jTextField15};
    for (JTextField[] group : new JTextField[][] {ports, hosts, phones})
      for (JTextField field : group) {
        // Cleared for each field so that every field proves it sets the flag itself.
        f.ischanged = false;
        field.setText("02-12 a,5:");
        type(field, KeyEvent.KEY_RELEASED);
        // One input, three rules: ports keep digits (02125), hosts add letters and '-' (02-12a5),
        // phones add commas (0212,5).
        assertEquals(group == ports ? "02125" : group == hosts ? "02-12a5" : "0212,5", field.getText());
        assertTrue(f.ischanged);
      }
  }

  @Test
  public void windowsStartReadsTheInstallPathFromTheRegistry() throws Exception {
    File dir = installDir(FULL_INI);
    // Frame1, started on Windows with no argument, takes its install path from this node.
    Preferences node = Preferences.userRoot().node("SOFTWARE/Infortrend");
    String osName = System.getProperty("os.name");
    node.put("InstallPath", dir.getPath());
    // Frame1 checks os.name, so this sends the empty argument list down the Windows path.
    System.setProperty("os.name", "Windows 10");
    try {
      Frame1 f = new Frame1(new String[0]);
      assertEquals("58700", f.jTextField1.getText());
      assertEquals("ops@example|2;", rows(f.jTable4));
      assertFalse(f.jTextField13.isEnabled());
      assertFalse(f.jCheckBox8.isSelected());
    } finally {
      System.setProperty("os.name", osName);
      node.removeNode();
    }
  }

  @Test(timeout = 60000)
  public void remoteAgentIsReadByHttpAndSavedByFtp() throws Exception {
    File dir = installDir(FULL_INI);
    // A local agent.ini of 8000 bytes; a shorter file afterwards shows the save rewrote it in
    // full.
    File local = new File("agent.ini");
    Files.write(local.toPath(), new byte[8000]);
    // AgentHost gives its FTP user the password in this property, so it is set before the host
    // starts.
    System.setProperty("configure.ftpPassword", "secret");
    // Serves dir over HTTP on port 80 and takes FTP uploads on port 21 into the same directory.
    AgentHost host = new AgentHost(dir);
    try {
      Frame1 f = new Frame1(new String[] {"http://127.0.0.1/"});
      assertEquals("58700", f.jTextField1.getText());
      // Read remotely, ENABLE_SSL=1 ticks the box.
      assertTrue(f.jCheckBox8.isSelected());
      assertEquals("ops@example|2;", rows(f.jTable4));
      f.setVisible(true);
      // Asks for focus every 100 ms until the shown window grants it, as a user's click would
      // have.
      while (!f.jCheckBox8.isFocusOwner()) {
        f.jCheckBox8.requestFocus();
        Thread.sleep(100);
      }
      // The click opens a modal message box; invokeAndWait returns after the closer thread
      // disposes it.
      SwingUtilities.invokeAndWait(f.jCheckBox8::doClick);
      Thread.sleep(500);
      assertFalse(f.jCheckBox8.isSelected());
      f.jTextField7.setText("60001");
      f.jButton14_mouseClicked(null);
    } finally {
      host.stop();
      System.clearProperty("configure.ftpPassword");
    }
    File uploaded = new File(dir, "cfg/agent.ini");
    IniFile saved = new IniFile(uploaded.getPath());
    assertEquals("60001", saved.GetPrivateProfileString("SECONDARY", "PORT"));
    assertEquals("0", saved.GetPrivateProfileString("PRIMARY", "ENABLE_SSL"));
    // The local copy was rewritten and matches the upload in length.
    assertEquals(local.length(), uploaded.length());
    assertTrue(local.length() < 8000);
    local.delete();
  }
}
