/*
 * Builds a fixed-size Swing window whose nested tabs edit one INI-style configuration file. Its
 * sections cover the primary port and managed host list, the secondary, the notification center
 * address, the event log, and the fax, pager, email, SNMP trap and broadcast receiver lists. The
 * constructor lays out every component and chooses the file location, then loadcfg copies each
 * section into fields and table models through the init methods. The location comes from the
 * command line, or on Windows with no arguments from an install-path lookup. The small adapter
 * classes each forward one listener callback to a Frame1 handler; the handlers filter typed text,
 * add or remove table rows and record edits in the shared ischanged flag. savedata writes every
 * section back from the widgets and saves the file, from Apply directly or from OK and window
 * close after the user confirms.
 */
package configure;

import InforTrend.InforTrend_2;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The component fields are all created here and configured only in jbInit; their numbered names
 * carry no order, so the tab a component ends up on is decided solely by the add calls later in
 * jbInit.
 */
public class Frame1 extends JFrame {
  /**
   * Static, so every Frame1 shares it; in this class it supplies only the window title, read under
   * the key Configure.
   */
  public static Resource res = new Resource("Res_Bundle.str");
  JPanel contentPane;
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JTabbedPane jTabbedPane2 = new JTabbedPane();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  JPanel jPanel8 = new JPanel();
  JPanel jPanel9 = new JPanel();
  JPanel jPanel10 = new JPanel();

  JButton jButton1 = new JButton();
  JTabbedPane jTabbedPane3 = new JTabbedPane();
  JPanel jPanel11 = new JPanel();
  JPanel jPanel12 = new JPanel();

  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JCheckBox jCheckBox1 = new JCheckBox();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new JTable();
  JLabel jLabel6 = new JLabel();
  JTextField jTextField5 = new JTextField();
  JLabel jLabel7 = new JLabel();
  JTextField jTextField6 = new JTextField();
  JButton jButton2 = new JButton();
  JButton jButton3 = new JButton();
  JTextField jTextField7 = new JTextField();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JTextField jTextField8 = new JTextField();
  JTextField jTextField9 = new JTextField();
  JLabel jLabel10 = new JLabel();
  JTextField jTextField10 = new JTextField();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JTextField jTextField11 = new JTextField();
  JCheckBox jCheckBox2 = new JCheckBox();
  JComboBox jComboBox2 = new JComboBox();
  JLabel jLabel13 = new JLabel();
  JTabbedPane jTabbedPane4 = new JTabbedPane();
  JPanel jPanel13 = new JPanel();
  JPanel jPanel14 = new JPanel();
  JScrollPane jScrollPane2 = new JScrollPane();
  JTable jTable2 = new JTable();
  JLabel jLabel14 = new JLabel();
  JTextField jTextField12 = new JTextField();
  JComboBox jComboBox3 = new JComboBox();
  JLabel jLabel15 = new JLabel();
  JButton jButton4 = new JButton();
  JButton jButton5 = new JButton();
  JCheckBox jCheckBox3 = new JCheckBox();
  JLabel jLabel16 = new JLabel();
  JTextField jTextField13 = new JTextField();
  JTabbedPane jTabbedPane5 = new JTabbedPane();
  JLabel jLabel18 = new JLabel();
  JTextField jTextField14 = new JTextField();
  JPanel jPanel16 = new JPanel();
  JCheckBox jCheckBox4 = new JCheckBox();
  JPanel jPanel17 = new JPanel();
  JPanel jPanel18 = new JPanel();
  JCheckBox jCheckBox5 = new JCheckBox();
  JTabbedPane jTabbedPane6 = new JTabbedPane();
  JLabel jLabel111 = new JLabel();
  JTextField jTextField17 = new JTextField();
  JButton jButton8 = new JButton();
  JScrollPane jScrollPane4 = new JScrollPane();
  JPanel jPanel19 = new JPanel();
  JTable jTable4 = new JTable();
  JLabel jLabel110 = new JLabel();
  JLabel jLabel112 = new JLabel();
  JTextField jTextField16 = new JTextField();
  JComboBox jComboBox5 = new JComboBox();
  JButton jButton9 = new JButton();
  JLabel jLabel113 = new JLabel();
  JTextField jTextField18 = new JTextField();
  JTextField jTextField19 = new JTextField();
  JLabel jLabel114 = new JLabel();
  JPanel jPanel110 = new JPanel();
  JCheckBox jCheckBox6 = new JCheckBox();
  JLabel jLabel116 = new JLabel();
  JTabbedPane jTabbedPane7 = new JTabbedPane();
  JTextField jTextField111 = new JTextField();
  JTable jTable5 = new JTable();
  JButton jButton10 = new JButton();
  JTextField jTextField110 = new JTextField();
  JLabel jLabel115 = new JLabel();
  JScrollPane jScrollPane5 = new JScrollPane();
  JPanel jPanel111 = new JPanel();
  JComboBox jComboBox6 = new JComboBox();
  JButton jButton11 = new JButton();
  JLabel jLabel117 = new JLabel();
  JTable jTable6 = new JTable();
  JButton jButton12 = new JButton();
  JTextField jTextField112 = new JTextField();
  JLabel jLabel119 = new JLabel();
  JTabbedPane jTabbedPane8 = new JTabbedPane();
  JPanel jPanel112 = new JPanel();
  JScrollPane jScrollPane6 = new JScrollPane();
  JPanel jPanel113 = new JPanel();
  JComboBox jComboBox7 = new JComboBox();
  JButton jButton13 = new JButton();
  JCheckBox jCheckBox7 = new JCheckBox();
  JLabel jLabel1110 = new JLabel();

  String[] args = null;
  /**
   * Upper-cased once so each startsWith("WIN") test matches whatever case the platform reports; it
   * steers the install-path lookup, whether device fields are enabled, whether the station ID is
   * visible and whether fax and pager device keys are saved.
   */
  String localOsName = System.getProperty("os.name").toUpperCase();
  String localOsVersion = System.getProperty("os.version").toUpperCase();

  JPanel jPanel20 = new JPanel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JTextField jTextField3 = new JTextField();
  JTextField jTextField2 = new JTextField();
  JTextField jTextField4 = new JTextField();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JComboBox  jComboBox1 = new JComboBox();

  /**
   * Dirty flag: set by edits and list changes, cleared at the end of jbInit and after Apply, OK or
   * close; OK and window close offer to save only while it is true.
   */
  boolean ischanged = false;
  JButton jButton14 = new JButton();
  String[] header1 = {"Host Name","Port Number"};
  /**
   * Model for the managed host list; each row is a two-element String array of host and port, and
   * row order becomes the HOST1, HOST2 numbering when saved.
   */
  PanelTableModel jTableModel1 = new PanelTableModel(header1);
  /**
   * The fax and pager models both use this header because both lists hold a phone number and a
   * severity.
   */
  String[] header2 = {"Phone Number","Severity"};
  PanelTableModel jTableModel2 = new PanelTableModel(header2);
  PanelTableModel jTableModel3 = new PanelTableModel(header2);
  String[] header4 = {"Receiver","Severity"};
  PanelTableModel jTableModel4 = new PanelTableModel(header4);
  String[] header5 = {"Trap Receivers","Severity"};
  PanelTableModel jTableModel5 = new PanelTableModel(header5);
  String[] header6 = {"Host Name","Severity"};
  PanelTableModel jTableModel6 = new PanelTableModel(header6);

  JButton jButton6 = new JButton();
  JLabel jLabel19 = new JLabel();
  JComboBox jComboBox4 = new JComboBox();
  JButton jButton7 = new JButton();
  JLabel jLabel17 = new JLabel();
  JTable jTable3 = new JTable();
  JTextField jTextField15 = new JTextField();
  JPanel jPanel15 = new JPanel();
  JScrollPane jScrollPane3 = new JScrollPane();
  JTextField jTextField113 = new JTextField();
  JLabel jLabel118 = new JLabel();
  /**
   * Assigned once in jbInit before loadcfg runs and then reused by savedata, so load and save
   * address the same file.
   */
  IniFile cfgfile = null;
  String localname;
  JCheckBox jCheckBox8 = new JCheckBox();

  boolean isApplet;
  /**
   * Host part of the URL given in args[0]; set only in URL mode and left null otherwise.
   */
  String hostIp;

  /**
   * Window events are enabled so processWindowEvent receives the closing event without any
   * registered WindowListener; an exception from building or loading is printed and the frame is
   * still returned with whatever jbInit finished.
   */
  public Frame1(String[] args) {
    this.args = args;
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception  {
    // Every container in this window uses a null layout with absolute bounds, so the frame is made
    // non-resizable at 500 by 400 to keep the hand-placed rectangles aligned.
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(null);
    this.setResizable(false);
    this.setSize(new Dimension(500, 400));
    this.setTitle(res.getString("Configure"));
    jTabbedPane1.setTabPlacement(JTabbedPane.TOP);
    jTabbedPane1.setDebugGraphicsOptions(0);
    jTabbedPane1.setOpaque(false);
    // The outer tabs occupy the area from y 4 down to about y 330, and the raised bar jPanel10
    // placed at y 329 below them holds the OK and Apply buttons.
    jTabbedPane1.setBounds(new Rectangle(3, 4, 495, 326));
    jPanel1.setLayout(null);
    jPanel2.setLayout(null);
    jPanel3.setLayout(null);
    jTabbedPane2.setBounds(new Rectangle(1, 1, 489, 295));
    jPanel4.setLayout(null);
    jPanel5.setLayout(null);
    jPanel6.setLayout(null);
    jPanel7.setLayout(null);
    jPanel8.setLayout(null);
    jPanel10.setBorder(BorderFactory.createRaisedBevelBorder());
    jPanel10.setBounds(new Rectangle(4, 329, 494, 37));
    jPanel10.setLayout(null);
    // OK is bound through an ActionListener, so it reacts to keyboard activation as well as
    // clicks; Apply and most Add and Remove buttons use mouseClicked instead.
    jButton1.setText("OK");
    jButton1.setBounds(new Rectangle(262, 7, 77, 25));
    jButton1.addActionListener(new Frame1_jButton1_actionAdapter(this));
    jTabbedPane3.setBounds(new Rectangle(1, 0, 488, 297));
    jPanel11.setLayout(null);
    jPanel12.setLayout(null);
    jLabel1.setPreferredSize(new Dimension(120, 21));
    jLabel1.setText("Port Number:");
    jLabel1.setBounds(new Rectangle(46, 13, 93, 17));
    jTextField1.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    jTextField1.setFocusAccelerator('1');
    jTextField1.setText("");
    jTextField1.setBounds(new Rectangle(163, 10, 90, 24));
    // The primary port field is filtered on key release and again when it loses focus, so text
    // that arrives without a key event, such as a mouse paste, is also reduced to digits before it
    // can be saved.
    jTextField1.addFocusListener(new Frame1_jTextField1_focusAdapter(this));
    jTextField1.addKeyListener(new Frame1_jTextField1_keyAdapter(this));
    jCheckBox1.setPreferredSize(new Dimension(120, 21));
    jCheckBox1.setActionCommand("Enable Redundant: ");
    jCheckBox1.setHorizontalTextPosition(SwingConstants.LEADING);
    jCheckBox1.setText("Enable Redundant: ");
    jCheckBox1.setBounds(new Rectangle(42, 39, 195, 25));
    // jCheckBox1 uses an ItemListener, which fires only when the selection flips, so its handler
    // can show or hide the peer panel jPanel20 in step with the box.
    jCheckBox1.addItemListener(new Frame1_jCheckBox1_itemAdapter(this));
    jScrollPane1.setAutoscrolls(true);
    jScrollPane1.setBounds(new Rectangle(253, 4, 227, 263));
    jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    jTable1.setGridColor(Color.gray);
    jLabel6.setBounds(new Rectangle(8, 23, 94, 17));
    jLabel6.setText("Host Name:");
    jTextField5.setText("");
    jTextField5.setBounds(new Rectangle(100, 22, 114, 24));
    jTextField5.addKeyListener(new Frame1_jTextField5_keyAdapter(this));
    jLabel7.setBounds(new Rectangle(8, 66, 91, 17));
    jLabel7.setText("Port Number:");
    jTextField6.setBounds(new Rectangle(100, 64, 85, 24));
    // 58633 is also the port initprimary gives a host line with no port, so a new Add starts from
    // the same value the loader assumes.
    jTextField6.setText("58633");
    jTextField6.addKeyListener(new Frame1_jTextField6_keyAdapter(this));
    jButton2.setText("Add");
    jButton2.addMouseListener(new Frame1_jButton2_mouseAdapter(this));
    jButton2.setBounds(new Rectangle(9, 127, 103, 25));
    jButton3.setText("Remove");
    jButton3.addMouseListener(new Frame1_jButton3_mouseAdapter(this));
    jButton3.setBounds(new Rectangle(123, 127, 103, 25));
    jTextField7.setText("");
    jTextField7.setBounds(new Rectangle(177, 79, 85, 24));
    jTextField7.addKeyListener(new Frame1_jTextField7_keyAdapter(this));
    jLabel8.setText("Host Name:");
    jLabel8.setBounds(new Rectangle(32, 40, 125, 17));
    jLabel9.setText("Port Number:");
    jLabel9.setBounds(new Rectangle(29, 83, 130, 17));
    jTextField8.setBounds(new Rectangle(177, 40, 114, 24));
    jTextField8.setText("");
    jTextField8.addKeyListener(new Frame1_jTextField8_keyAdapter(this));
    jTextField9.setBounds(new Rectangle(178, 122, 47, 24));
    jTextField9.setText("");
    jTextField9.addKeyListener(new Frame1_jTextField9_keyAdapter(this));
    jLabel10.setBounds(new Rectangle(27, 124, 135, 17));
    jLabel10.setText("Event Polling Period:");
    jTextField10.setText("");
    jTextField10.setBounds(new Rectangle(122, 71, 85, 24));
    jTextField10.addKeyListener(new Frame1_jTextField10_keyAdapter(this));
    jLabel11.setText("Host Name:");
    jLabel11.setBounds(new Rectangle(31, 29, 83, 17));
    jLabel12.setText("Port Number:");
    jLabel12.setBounds(new Rectangle(31, 72, 83, 17));
    jTextField11.setBounds(new Rectangle(123, 28, 114, 24));
    jTextField11.setText("");
    jTextField11.addKeyListener(new Frame1_jTextField11_keyAdapter(this));
    jCheckBox2.setHorizontalTextPosition(SwingConstants.LEADING);
    jCheckBox2.setText("Enabled: ");
    jCheckBox2.setBounds(new Rectangle(35, 21, 108, 25));
    // The enable boxes jCheckBox2 to jCheckBox7 use ChangeListeners; a button model also sends
    // ChangeEvents on press, arm and rollover, so their handlers run more often than the box
    // toggles and must stay harmless to repeat.
    jCheckBox2.addChangeListener(new Frame1_jCheckBox2_changeAdapter(this));
    // Event log severity combo; it is filled with 1 to 3 at the end of jbInit and disabled while
    // logging is off.
    jComboBox2.setBounds(new Rectangle(113, 62, 42, 23));
    jComboBox2.addItemListener(new Frame1_jComboBox2_itemAdapter(this));
    jLabel13.setText("Severity:");
    jLabel13.setBounds(new Rectangle(40, 68, 68, 17));
    jTabbedPane4.setBounds(new Rectangle(0, 1, 484, 265));
    jPanel13.setLayout(null);
    jPanel14.setLayout(null);
    jScrollPane2.setBounds(new Rectangle(247, 3, 224, 223));
    jScrollPane2.setAutoscrolls(true);
    jTable2.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    jTable2.setGridColor(Color.gray);
    jLabel14.setText("Phone Number:");
    jLabel14.setBounds(new Rectangle(10, 28, 94, 17));
    jTextField12.setText("");
    jTextField12.setBounds(new Rectangle(103, 25, 136, 23));
    jTextField12.addKeyListener(new Frame1_jTextField12_keyAdapter(this));
    jComboBox3.setBounds(new Rectangle(103, 60, 51, 23));
    jLabel15.setOpaque(false);
    jLabel15.setText("Severity:");
    jLabel15.setBounds(new Rectangle(11, 66, 75, 17));
    jButton4.setText("Add");
    jButton4.addMouseListener(new Frame1_jButton4_mouseAdapter(this));
    jButton4.setBounds(new Rectangle(17, 146, 103, 25));
    jButton5.setText("Remove");
    jButton5.addMouseListener(new Frame1_jButton5_mouseAdapter(this));
    jButton5.setBounds(new Rectangle(129, 146, 103, 25));
    // Fax enable box; its state enables or disables the fax number list tab at index 1 of
    // jTabbedPane4.
    jCheckBox3.setBounds(new Rectangle(44, 21, 96, 25));
    jCheckBox3.addChangeListener(new Frame1_jCheckBox3_changeAdapter(this));
    jCheckBox3.setText("Enabled: ");
    jCheckBox3.setHorizontalTextPosition(SwingConstants.LEADING);
    jLabel16.setText("Device:");
    jLabel16.setBounds(new Rectangle(46, 61, 63, 17));
    jTextField13.setText("");
    jTextField13.setBounds(new Rectangle(156, 60, 80, 23));
    jTextField13.addKeyListener(new Frame1_jTextField13_keyAdapter(this));

    jTabbedPane5.setBounds(new Rectangle(0, 0, 484, 265));
    jLabel18.setText("Device:");
    jLabel18.setBounds(new Rectangle(38, 60, 52, 17));
    jTextField14.setText("");
    jTextField14.setBounds(new Rectangle(91, 59, 63, 23));
    jTextField14.addKeyListener(new Frame1_jTextField14_keyAdapter(this));

    jPanel16.setLayout(null);
    jCheckBox4.setBounds(new Rectangle(31, 21, 116, 25));
    jCheckBox4.addChangeListener(new Frame1_jCheckBox4_changeAdapter(this));
    jCheckBox4.setText("Enabled: ");
    jCheckBox4.setHorizontalTextPosition(SwingConstants.LEADING);

    jPanel18.setLayout(null);
    jCheckBox5.setBounds(new Rectangle(44, 99, 94, 25));
    jCheckBox5.addChangeListener(new Frame1_jCheckBox5_changeAdapter(this));
    jCheckBox5.setText("Enabled:  ");
    jCheckBox5.setRequestFocusEnabled(true);
    jCheckBox5.setHorizontalTextPosition(SwingConstants.LEADING);

    jTabbedPane6.setBounds(new Rectangle(0, 0, 484, 265));

    jLabel111.setText("SMTP Server:");
    jLabel111.setBounds(new Rectangle(13, 30, 95, 17));
    jTextField17.setText("");
    jTextField17.setBounds(new Rectangle(111, 25, 98, 23));
    jTextField17.addKeyListener(new Frame1_jTextField17_keyAdapter(this));
    jButton8.setBounds(new Rectangle(17, 146, 103, 25));
    jButton8.setText("Add");
    jButton8.addMouseListener(new Frame1_jButton8_mouseAdapter(this));
    jScrollPane4.setBounds(new Rectangle(247, 3, 224, 223));
    jScrollPane4.setAutoscrolls(true);
    jPanel19.setLayout(null);
    jTable4.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    jTable4.setGridColor(Color.gray);
    jLabel110.setBounds(new Rectangle(29, 82, 69, 17));
    jLabel110.setText("Severity:");
    jLabel110.setOpaque(false);
    jLabel112.setText("Receiver's Email:");
    jLabel112.setBounds(new Rectangle(51, 17, 108, 17));

    jTextField16.setText("");
    jTextField16.setBounds(new Rectangle(30, 40, 146, 23));
    jComboBox5.setBounds(new Rectangle(103, 77, 51, 23));
    jButton9.setText("Remove");
    // The mail list Remove is the only list button driven through actionPerformed; the other Add
    // and Remove buttons react only to mouse clicks.
    jButton9.addActionListener(new Frame1_jButton9_actionAdapter(this));
    jButton9.setBounds(new Rectangle(129, 146, 103, 25));
    jLabel113.setBounds(new Rectangle(8, 68, 96, 17));
    jLabel113.setText("Sender's Email:");
    jTextField18.setBounds(new Rectangle(111, 65, 98, 23));
    jTextField18.addKeyListener(new Frame1_jTextField18_keyAdapter(this));
    jTextField18.setText("");
    jTextField19.setText("");
    jTextField19.setBounds(new Rectangle(113, 135, 98, 23));
    jTextField19.addKeyListener(new Frame1_jTextField19_keyAdapter(this));
    jLabel114.setText("Subject:");
    jLabel114.setBounds(new Rectangle(50, 138, 60, 17));
    jPanel9.setLayout(null);
    jPanel110.setLayout(null);
    jCheckBox6.setBounds(new Rectangle(17, 21, 109, 25));
    jCheckBox6.addChangeListener(new Frame1_jCheckBox6_changeAdapter(this));
    jCheckBox6.setText("Enabled: ");
    jCheckBox6.setHorizontalTextPosition(SwingConstants.LEADING);
    jLabel116.setText("Community:");
    jLabel116.setBounds(new Rectangle(20, 62, 84, 17));
    jTabbedPane7.setBounds(new Rectangle(0, 0, 484, 265));
    jTextField111.setText("");
    jTextField111.setBounds(new Rectangle(104, 60, 63, 23));
    jTextField111.addKeyListener(new Frame1_jTextField111_keyAdapter(this));
    jTable5.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    jTable5.setGridColor(Color.gray);
    jButton10.setBounds(new Rectangle(17, 146, 103, 25));
    jButton10.setText("Add");
    jButton10.addMouseListener(new Frame1_jButton10_mouseAdapter(this));
    jTextField110.setText("");
    jTextField110.setBounds(new Rectangle(91, 25, 148, 23));
    jTextField110.addKeyListener(new Frame1_jTextField110_keyAdapter(this));
    jLabel115.setBounds(new Rectangle(20, 66, 66, 17));
    jLabel115.setText("Severity:");
    jLabel115.setOpaque(false);
    jScrollPane5.setBounds(new Rectangle(247, 3, 224, 223));
    jScrollPane5.setAutoscrolls(true);
    jPanel111.setLayout(null);
    jComboBox6.setBounds(new Rectangle(91, 60, 51, 23));
    jButton11.setText("Remove");
    jButton11.addMouseListener(new Frame1_jButton11_mouseAdapter(this));
    jButton11.setBounds(new Rectangle(129, 146, 103, 25));
    jLabel117.setPreferredSize(new Dimension(81, 17));
    jLabel117.setText("Host IP:");
    jLabel117.setBounds(new Rectangle(22, 28, 59, 17));
    jPanel17.setLayout(null);
    jTable6.setGridColor(Color.gray);
    jTable6.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    jButton12.setText("Add");
    jButton12.addMouseListener(new Frame1_jButton12_mouseAdapter(this));
    jButton12.setBounds(new Rectangle(17, 146, 103, 25));
    jTextField112.setBounds(new Rectangle(91, 25, 148, 23));
    jTextField112.setText("");
    jTextField112.addKeyListener(new Frame1_jTextField112_keyAdapter(this));
    jLabel119.setOpaque(false);
    jLabel119.setText("Severity:");
    jLabel119.setBounds(new Rectangle(24, 66, 62, 17));
    jTabbedPane8.setBounds(new Rectangle(0, 0, 484, 265));
    jPanel112.setLayout(null);
    jScrollPane6.setBounds(new Rectangle(247, 3, 224, 223));
    jScrollPane6.setAutoscrolls(true);
    jPanel113.setLayout(null);
    jComboBox7.setBounds(new Rectangle(91, 60, 51, 23));
    jButton13.setText("Remove");
    jButton13.addMouseListener(new Frame1_jButton13_mouseAdapter(this));
    jButton13.setBounds(new Rectangle(129, 146, 103, 25));
    jCheckBox7.setBounds(new Rectangle(31, 21, 83, 25));
    jCheckBox7.addChangeListener(new Frame1_jCheckBox7_changeAdapter(this));
    jCheckBox7.setText("Enabled: ");
    jCheckBox7.setHorizontalTextPosition(SwingConstants.LEADING);
    jLabel1110.setPreferredSize(new Dimension(81, 17));
    jLabel1110.setText("Host IP:");
    jLabel1110.setBounds(new Rectangle(23, 28, 67, 17));

    // jPanel20 groups the peer settings (mode, peer host, peer port, negotiation interval);
    // initprimary and the jCheckBox1 handler keep it visible only while redundancy is selected.
    jPanel20.setBorder(null);
    jPanel20.setBounds(new Rectangle(7, 100, 337, 144));
    jPanel20.setLayout(null);
    jLabel4.setBounds(new Rectangle(36, 80, 126, 17));
    jLabel4.setText("Peer's Port Number:");
    jLabel3.setBounds(new Rectangle(37, 47, 97, 17));
    jLabel3.setText("Peer Host:");
    jTextField3.setText("");
    jTextField3.setBounds(new Rectangle(161, 76, 85, 24));
    jTextField3.addKeyListener(new Frame1_jTextField3_keyAdapter(this));
    jTextField2.setText("");
    jTextField2.setBounds(new Rectangle(161, 42, 85, 24));
    jTextField2.addKeyListener(new Frame1_jTextField2_keyAdapter(this));
    jTextField4.setText("");
    jTextField4.setBounds(new Rectangle(160, 108, 32, 24));
    jTextField4.addKeyListener(new Frame1_jTextField4_keyAdapter(this));
    jLabel5.setBounds(new Rectangle(37, 114, 131, 17));
    jLabel5.setText("Negotiation Interval:");
    jLabel2.setText("Mode:");
    jLabel2.setBounds(new Rectangle(38, 11, 123, 17));
    jComboBox1.setBounds(new Rectangle(160, 8, 88, 23));
    jComboBox1.addItemListener(new Frame1_jComboBox1_itemAdapter(this));
    // Apply saves at once without a prompt and leaves the window open.
    jButton14.setBounds(new Rectangle(151, 5, 79, 27));
    jButton14.setText("Apply");
    jButton14.addMouseListener(new Frame1_jButton14_mouseAdapter(this));

    jButton6.setText("Add");
    jButton6.addMouseListener(new Frame1_jButton6_mouseAdapter(this));
    jButton6.setBounds(new Rectangle(17, 146, 103, 25));
    jLabel19.setOpaque(false);
    jLabel19.setText("Severity:");
    jLabel19.setBounds(new Rectangle(11, 66, 75, 17));
    jComboBox4.setBounds(new Rectangle(103, 58, 51, 23));
    jButton7.setText("Remove");
    jButton7.addMouseListener(new Frame1_jButton7_mouseAdapter(this));
    jButton7.setBounds(new Rectangle(129, 146, 103, 25));
    jLabel17.setText("Phone Numberl:");
    jLabel17.setBounds(new Rectangle(6, 28, 99, 17));
    jTable3.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    jTable3.setGridColor(Color.gray);
    jTextField15.setText("");
    jTextField15.setBounds(new Rectangle(104, 25, 135, 23));
    jTextField15.addKeyListener(new Frame1_jTextField15_keyAdapter(this));
    jPanel15.setLayout(null);
    jScrollPane3.setBounds(new Rectangle(247, 3, 224, 223));
    jScrollPane3.setAutoscrolls(true);
    jTextField113.setBounds(new Rectangle(157, 96, 79, 23));
    jTextField113.addKeyListener(new Frame1_jTextField113_keyAdapter(this));
    jTextField113.setText("");
    jLabel118.setBounds(new Rectangle(48, 100, 103, 17));
    jLabel118.setText("Local Station ID:");
    // jPanel7 is the Pager tab container; a key typed while it has focus marks the configuration
    // changed.
    jPanel7.addKeyListener(new Frame1_jPanel7_keyAdapter(this));
    jCheckBox8.setToolTipText("");
    jCheckBox8.setActionCommand("Enable SSL: ");
    jCheckBox8.setHorizontalTextPosition(SwingConstants.LEADING);
    jCheckBox8.setText("Enable SSL: ");
    // The SSL box gets its bounds, text and listener here but is placed on a panel only at the end
    // of jbInit, and only in URL mode.
    jCheckBox8.setBounds(new Rectangle(42, 67, 210, 33));

    jCheckBox8.addItemListener(new Frame1_jCheckBox8_itemAdapter(this));
    // The component tree is assembled from here. In every receiver tabbed pane the Base Setting
    // tab is added first and the list tab second, so index 1 is always the list tab that the init
    // methods and checkbox handlers toggle with setEnabledAt(1, ...); reordering these adds
    // changes which tab gets toggled.
    contentPane.add(jTabbedPane1, null);
    jTabbedPane1.add(jPanel1, "Primary Agent");
    jPanel1.add(jTabbedPane3, null);
    // The primary tab holds two sub-tabs: base settings with port, redundancy and SSL, and the
    // managed host list.
    jTabbedPane3.add(jPanel11, "Base Setting");
    jTabbedPane3.add(jPanel12, "Managed Secondary List");
    jPanel12.add(jScrollPane1, null);
    jPanel12.add(jLabel6, null);
    jPanel12.add(jLabel7, null);
    jPanel12.add(jButton2, null);
    jPanel12.add(jButton3, null);
    jPanel12.add(jTextField5, null);
    jPanel12.add(jTextField6, null);
    jScrollPane1.getViewport().add(jTable1, null);
    jTabbedPane1.add(jPanel2, "Secondary Agent");
    jPanel2.add(jLabel8, null);
    jPanel2.add(jLabel9, null);
    jPanel2.add(jLabel10, null);
    jPanel2.add(jTextField8, null);
    jPanel2.add(jTextField9, null);
    jPanel2.add(jTextField7, null);
    jTabbedPane1.add(jPanel3, "Notification Process Center Setting");
    jPanel3.add(jTabbedPane2, null);
    // The notification settings tab nests one sub-tab per channel: agent address, event log, fax,
    // pager, email, SNMP trap and broadcast.
    jTabbedPane2.add(jPanel4, "Agent");
    jPanel4.add(jLabel11, null);
    jPanel4.add(jLabel12, null);
    jPanel4.add(jTextField11, null);
    jPanel4.add(jTextField10, null);
    jTabbedPane2.add(jPanel5, "Event Log");
    jPanel5.add(jLabel13, null);
    jPanel5.add(jCheckBox2, null);
    jPanel5.add(jComboBox2, null);
    jTabbedPane2.add(jPanel6, "FAX");
    jPanel6.add(jTabbedPane4, null);
    jTabbedPane4.add(jPanel13, "Base Setting");
    jPanel13.add(jCheckBox3, null);
    jPanel13.add(jLabel118, null);
    jPanel13.add(jLabel16, null);
    jPanel13.add(jTextField113, null);
    jPanel13.add(jTextField13, null);
    jTabbedPane4.add(jPanel14, "Phone Number List");
    jPanel14.add(jScrollPane2, null);
    jPanel14.add(jLabel14, null);
    jScrollPane2.getViewport().add(jTable2, null);
    jTabbedPane2.add(jPanel7, "Pager");
    jPanel7.add(jTabbedPane5, null);
    jPanel16.add(jCheckBox4, null);
    jPanel16.add(jTextField14, null);
    jPanel16.add(jLabel18, null);
    jPanel15.add(jScrollPane3, null);
    jPanel15.add(jLabel17, null);
    jPanel15.add(jTextField15, null);
    jPanel15.add(jLabel19, null);
    jPanel15.add(jButton6, null);
    jPanel15.add(jButton7, null);
    jPanel15.add(jComboBox4, null);
    jScrollPane3.getViewport().add(jTable3, null);
    jTabbedPane5.add(jPanel16, "Base Setting");
    jTabbedPane5.add(jPanel15, "Phone Number List");
    jTabbedPane2.add(jPanel8, "EMAIL");
    jPanel8.add(jTabbedPane6, null);
    jTabbedPane6.add(jPanel18, "Base Setting");

    jPanel18.add(jLabel113, null);
    jPanel18.add(jTextField17, null);
    jPanel18.add(jTextField18, null);
    jPanel18.add(jCheckBox5, null);
    jPanel18.add(jLabel111, null);
    jPanel18.add(jTextField19, null);
    jPanel18.add(jLabel114, null);
    jTabbedPane6.add(jPanel19, "Mail Address List");
    jPanel19.add(jScrollPane4, null);
    jPanel19.add(jButton8, null);
    jPanel19.add(jButton9, null);
    jPanel19.add(jTextField16, null);
    jPanel19.add(jLabel112, null);
    jPanel19.add(jComboBox5, null);
    jPanel19.add(jLabel110, null);
    jScrollPane4.getViewport().add(jTable4, null);
    jTabbedPane2.add(jPanel9, "SNMP Trap");
    jPanel9.add(jTabbedPane7, null);
    jTabbedPane7.add(jPanel110, "Base Setting");
    jPanel110.add(jCheckBox6, null);
    jPanel110.add(jLabel116, null);
    jPanel110.add(jTextField111, null);
    jTabbedPane2.add(jPanel17, "Broadcast");
    jPanel17.add(jTabbedPane8, null);
    jPanel112.add(jCheckBox7, null);
    jTabbedPane8.add(jPanel112, "Base Setting");
    jTabbedPane8.add(jPanel113, "BroadCasting List");
    jPanel113.add(jScrollPane6, null);
    jPanel113.add(jLabel1110, null);
    jPanel113.add(jTextField112, null);
    jPanel113.add(jComboBox7, null);
    jPanel113.add(jLabel119, null);
    jPanel113.add(jButton12, null);
    jPanel113.add(jButton13, null);
    jScrollPane6.getViewport().add(jTable6, null);
    contentPane.add(jPanel10, null);
    jPanel10.add(jButton1, null);
    jPanel10.add(jButton14, null);
    jPanel20.add(jLabel2, null);
    jPanel20.add(jLabel5, null);
    jPanel20.add(jLabel4, null);
    jPanel20.add(jLabel3, null);
    jPanel20.add(jTextField4, null);
    jPanel20.add(jTextField3, null);
    jPanel20.add(jTextField2, null);
    jPanel20.add(jComboBox1, null);
    jPanel11.add(jTextField1, null);
    jPanel11.add(jLabel1, null);
    jPanel11.add(jCheckBox1, null);
    // The peer panel sits inside the primary Base Setting tab, below the port field and redundancy
    // box.
    jPanel11.add(jPanel20, null);
    jPanel14.add(jTextField12, null);
    jPanel14.add(jLabel15, null);

    jPanel14.add(jButton4, null);
    jPanel14.add(jButton5, null);
    jPanel14.add(jComboBox3, null);
    jPanel111.add(jScrollPane5, null);
    jPanel111.add(jLabel117, null);
    jPanel111.add(jTextField110, null);
    jPanel111.add(jComboBox6, null);
    jPanel111.add(jLabel115, null);
    jPanel111.add(jButton10, null);
    jPanel111.add(jButton11, null);
    jScrollPane5.getViewport().add(jTable5, null);
    // The SNMP trap list becomes index 1 of jTabbedPane7 only here, so this add must stay ahead of
    // loadcfg, whose initsnmptrap calls setEnabledAt(1, ...) on that pane.
    jTabbedPane7.add(jPanel111, "SNMP Trap List");

    if ((localOsName.startsWith("WIN")) && args.length == 0)
     {
        InforTrend_2 myinfortrend = new InforTrend_2();
        String destination = myinfortrend.GetValue("SOFTWARE\\Infortrend","InstallPath");

        // Without an install directory there is no file location, so the user is told and the
        // process exits before anything is loaded.
        if ( destination == null )
         {
            JOptionPane.showMessageDialog(this, "Configuration failed, because can't find the installation directory", "Configuration Message", JOptionPane.PLAIN_MESSAGE);
            System.exit(0);
         }
        else if (!(new File(destination).exists()))
              new File(destination).mkdirs();
        // The file is cfg/agent.ini below the directory, joined with the platform separator; on a
        // system using / the directory /opt/app gives /opt/app/cfg/agent.ini.
        cfgfile = new IniFile(destination + File.separator + "cfg" + File.separator +  "agent.ini");
        isApplet = false;
     }
    else
     {
        String destination = args[0];

        if ( destination == null )
         {
            JOptionPane.showMessageDialog(this, "Configuration failed, because can't find the installation directory", "Configuration Message", JOptionPane.PLAIN_MESSAGE);
            System.exit(0);
         }
        else if (!(new File(destination).exists()) && !(args[0].startsWith("http://")))
              new File(destination).mkdirs();

        if (args[0].startsWith("http://"))
         {
          cfgfile = new IniFile(args[0]+"cfg/agent.ini");
          isApplet = true;
          hostIp = args[0].replaceAll("http://","").replaceAll("/","");
         }
        else
          cfgfile = new IniFile(args[0] + File.separator + "cfg" + File.separator +  "agent.ini");
     }

    // The mode items must exist before loadcfg so initprimary can select the stored PREFERRED_MODE
    // among ACTIVE and STANDBY.
    jComboBox1.addItem("ACTIVE");
    jComboBox1.addItem("STANDBY");

    // Every severity combo holds the Strings 1, 2 and 3, matching the severity text kept in the
    // file and the String casts in the Add handlers.
    for ( int i = 1 ; i <= 3 ; i++ )
     {
       jComboBox2.addItem (Integer.toString(i));
       jComboBox3.addItem (Integer.toString(i));
       jComboBox4.addItem (Integer.toString(i));
       jComboBox5.addItem (Integer.toString(i));
       jComboBox6.addItem (Integer.toString(i));
       jComboBox7.addItem (Integer.toString(i));
     }

    // Loading calls setSelected and similar methods on components whose listeners are already
    // attached, and those listeners set ischanged, so the flag is cleared right after the load.
    this.loadcfg(cfgfile);
    ischanged = false;
    // In URL mode the SSL box is added to the primary Base Setting tab; otherwise it stays off the
    // window and is forced off, so savedata writes ENABLE_SSL as 0.
    if (isApplet)
      jPanel11.add(jCheckBox8, null);
    else
      jCheckBox8.setSelected(false);
  }

  /**
   * Fills the primary tab from the PRIMARY section: SSL state, port (default 58632), optional peer
   * settings and the HOSTn rows of the managed list.
   */
  void initprimary(IniFile cfgfile)
  {
    String ssl = cfgfile.GetPrivateProfileString("PRIMARY","ENABLE_SSL", "0");
    // SSL is shown on only when it is set (not "0") in the file and isApplet is true.
    if (!ssl.equals("0") && isApplet)
      jCheckBox8.setSelected(true);
    else
      jCheckBox8.setSelected(false);
    jTextField1.setText(cfgfile.GetPrivateProfileString("PRIMARY","PORT", "58632"));
    // PEER_PRIMARY holds host,port; an empty or absent value means no peer, so redundancy is
    // unchecked, its panel hidden and the mode combo left on its first item, ACTIVE.
    String hostName = cfgfile.GetPrivateProfileString("PRIMARY","PEER_PRIMARY", "");
    if (hostName.length() == 0)
     {
       jCheckBox1.setSelected(false);
       jPanel20.setVisible(false);
       // The peer port is filled with 58632 even without a peer so the field is ready if the user
       // turns redundancy on; the negotiation interval (default 90) is loaded either way.
       jTextField3.setText("58632");
       jTextField4.setText(cfgfile.GetPrivateProfileString("PRIMARY","NEGOTIATION_TIME", "90"));
     }//end if(hostname.length.....
    else
     {
       // The value is split at its first comma: peer1,58640 gives host peer1 and port 58640, while
       // a bare peer1 gives host peer1 and port 58632.
       int index = hostName.indexOf(',');
       if (index == -1)
        jTextField3.setText("58632");
       else
        jTextField3.setText(hostName.substring(index + 1));
       jTextField2.setText(index == -1 ? hostName : hostName.substring(0, index));
       jTextField4.setText(cfgfile.GetPrivateProfileString("PRIMARY","NEGOTIATION_TIME", "90"));
       // The stored mode is selected through the combo model, and only when a peer is configured.
       jComboBox1.getModel().setSelectedItem(cfgfile.GetPrivateProfileString("PRIMARY","PREFERRED_MODE", "ACTIVE"));
       jCheckBox1.setSelected(true);
       jPanel20.setVisible(true);
     }//end else
    String hostDescription = null;
    cfgfile.dump();
    // Reads HOST1, HOST2 and so on and stops at the first absent key, so the numbering must be
    // contiguous from 1; savedata writes it that way.
    for ( int hostIndex = 1 ; ( hostDescription = cfgfile.GetPrivateProfileString("PRIMARY", "HOST"+Integer.toString(hostIndex),null) ) != null; hostIndex++ )
     {
       String[] gridRow = {null, null};
       // Both = and , split the value, so hostA,58640 and hostA=58640 each give host hostA and
       // port 58640; any token after the second is read and dropped.
       StringTokenizer tokenizer = new StringTokenizer(hostDescription,"=,");
       for (int tokenIndex = 1; tokenizer.hasMoreTokens(); tokenIndex++)
        {
          switch (tokenIndex)
           {
             case 1:
               gridRow[0] = tokenizer.nextToken();
               break;
             case 2:
               gridRow[1] = tokenizer.nextToken();
               break;
             default:
               tokenizer.nextToken();
               break;
           }
        }
       // A host line with no port gets 58633.
       if (gridRow[1] == null)
        gridRow[1] = "58633";
       jTableModel1.addRow(gridRow);
     }//end for
    // The model is attached after all rows are added; with no HOST keys the table still receives
    // this model and shows no rows.
    jTable1.setModel(jTableModel1);
  }

  /**
   * Loads the SECONDARY section: port (default 58633), address and event poll period (default 10).
   */
  void initsecondary(IniFile cfgfile)
  {
    jTextField7.setText(cfgfile.GetPrivateProfileString("SECONDARY","PORT", "58633"));
    String hostName;
    try {
      // The secondary address defaults to the local host address, or, when started with a URL, to
      // the host taken from args[0].
      if (!isApplet)
        hostName = InetAddress.getLocalHost().getHostAddress();
      else
        hostName = hostIp;
    } catch (UnknownHostException e) {
        // When the local address cannot be resolved, null becomes the default passed for IPADDR.
        hostName = null;
    }
    jTextField8.setText((cfgfile.GetPrivateProfileString("SECONDARY","IPADDR", hostName)));
    jTextField9.setText(cfgfile.GetPrivateProfileString("SECONDARY","EVENT_POLL_TIME", "10"));
  }

  /**
   * Loads the NPC agent port (default 58632) and address, with the address defaulting the same way
   * as in initsecondary.
   */
  void initnpc(IniFile cfgfile)
  {
    jTextField10.setText(cfgfile.GetPrivateProfileString("NPC","AGENT_PORT", "58632"));
    String hostName;
    try {
      if (!isApplet)
        hostName = InetAddress.getLocalHost().getHostAddress();
      else
        hostName = hostIp;
    } catch (UnknownHostException e) {
        hostName = null;
    }
    jTextField11.setText(cfgfile.GetPrivateProfileString("NPC","AGENT_ADDR", hostName));
  }

  void initevtlog(IniFile cfgfile)
  {
    // Only the exact text 0, or an absent key, disables the event log; any other value, such as 1
    // or yes, enables it along with its severity combo.
    String result = "";
    result = cfgfile.GetPrivateProfileString("EVENT_LOG","ENABLED","0");
    if (result.equals("0"))
     {
       jCheckBox2.setSelected(false);
       jComboBox2.setEnabled(false);
     }
    else
     {
       jCheckBox2.setSelected(true);
       jComboBox2.setEnabled(true);
     }
    result = cfgfile.GetPrivateProfileString("EVENT_LOG","SEVERITY","1");
    // A non-editable combo ignores setSelectedItem for a value not in its list, so a stored
    // severity outside 1 to 3 leaves the current selection, normally the first item 1.
    jComboBox2.setSelectedItem(result);
  }

  /**
   * Serves both the FAX and PAGER sections, writing into the table, checkbox, tabbed pane, model
   * and device field the caller passes: device path (default ttyS0), enable state and the
   * RECEIVERn number list.
   */
  void initfaxandpager(IniFile cfgfile, String section, JTable jtable, JCheckBox jcheckbox, JTabbedPane jtabbedpane, JPanel jpanel, PanelTableModel jTableModel, JTextField jTextField)
  {
    String[] receivers = new String[2];
    jTextField.setText(cfgfile.GetPrivateProfileString(section,"DEVICE", "ttyS0"));

    String result = cfgfile.GetPrivateProfileString(section,"ENABLED","0");
    // On Windows the device field stays visible but disabled, matching savedata, which skips
    // DEVICE there.
    if (localOsName.startsWith("WIN"))
      jTextField.setEnabled(false);
    else
      jTextField.setEnabled(true);
    // Tab 1 of the passed pane is the number list, usable only while the section is enabled.
    if (result.equals("0"))
     {
       jcheckbox.setSelected(false);
       jtabbedpane.setEnabledAt(1,false);
     }
    else
     {
       jcheckbox.setSelected(true);
       jtabbedpane.setEnabledAt(1,true);
     }

    // The loop ends at the first absent RECEIVERn, which is also the point where the model is
    // attached to its table.
    for ( int i = 1 ; ; i++ )
     {
       String receiverKey = "RECEIVER"+Integer.toString(i);
       String host = (cfgfile.GetPrivateProfileString(section,receiverKey,null));
       if (host == null)
        {
          jtable.setModel(jTableModel);
          break;
        }
       else
        {
          host = host.trim();
          String hoststr = "";
          String severitystr = "";
          // strip the quotes around the number
          try {
          // The number is the part before the last comma, so commas inside it survive: "555,1234",
          // 2 gives number 555,1234 and severity 2.
          hoststr = host.substring(0, host.lastIndexOf(","));
          hoststr = hoststr.substring(1, hoststr.length()-1);
          } catch (Exception e) {}

          // With no comma at all the number part throws and stays empty, while lastIndexOf returns
          // -1, so the severity becomes the whole trimmed value.
          try {
          severitystr = host.substring(host.lastIndexOf(",")+1);
          } catch (Exception e) {}
          receivers[0] = hoststr;
          receivers[1] = severitystr.trim();
       }
       jTableModel.addRow(receivers);
    }
  }

  /**
   * Loads EMAIL: SMTP server, sender address, subject with a default, enable state and the
   * RECEIVERn mail list; unlike fax and pager entries, addresses are stored unquoted, so nothing
   * is stripped from them.
   */
  void initemail(IniFile cfgfile)
  {
     String[] receivers = new String[2];
     String result = "";
     jTextField17.setText(cfgfile.GetPrivateProfileString("EMAIL","SMTP_SERVER",""));
     jTextField18.setText(cfgfile.GetPrivateProfileString("EMAIL","SENDER_MAIL_BOX",""));
     jTextField19.setText(cfgfile.GetPrivateProfileString("EMAIL","SUBJECT","RAID Event"));
     result = cfgfile.GetPrivateProfileString("EMAIL","ENABLED","0");
     if (result.equals("0"))
      {
        // Tab 1 of jTabbedPane6 is the mail address list, usable only while email is enabled.
        jTabbedPane6.setEnabledAt(1,false);
        jCheckBox5.setSelected(false);
      }
     else
      {
        jTabbedPane6.setEnabledAt(1,true);
        jCheckBox5.setSelected(true);
      }

     for ( int i = 1 ; ; i++ )
      {
        String receiverKey = "RECEIVER"+Integer.toString(i);
        String host = (cfgfile.GetPrivateProfileString("EMAIL",receiverKey,null));
        if (host == null)
         {
           jTable4.setModel(jTableModel4);
           break;
         }
        else
         {
           host = host.trim();
           String hoststr = "";
           String severitystr = "";
           try {
           hoststr = host.substring(0, host.lastIndexOf(","));
           } catch (Exception e) {}
           try {
           severitystr = host.substring(host.lastIndexOf(",")+1);
           } catch (Exception e) {}
           receivers[0] = hoststr;
           receivers[1] = severitystr.trim();
        }
        jTableModel4.addRow(receivers);
     }//end for
  }

  /**
   * Loads SNMP_TRAP: community (default public), enable state and trap receivers in the same
   * unquoted host, severity form as email.
   */
  void initsnmptrap(IniFile cfgfile)
  {
    String[] receivers = new String[2];
    String result = "";
    result = cfgfile.GetPrivateProfileString("SNMP_TRAP","ENABLED", "0");
    jTextField111.setText(cfgfile.GetPrivateProfileString("SNMP_TRAP","COMMUNITY", "public"));
    if (result.equals("0"))
     {
       jTabbedPane7.setEnabledAt(1,false);
       jCheckBox6.setSelected(false);
     }
    else
     {
       jTabbedPane7.setEnabledAt(1,true);
       jCheckBox6.setSelected(true);
     }

    for ( int i = 1 ; ; i++ )
     {
       String receiverKey = "RECEIVER"+Integer.toString(i);
       String host = (cfgfile.GetPrivateProfileString("SNMP_TRAP",receiverKey, null));
       if (host == null)
       {
         jTable5.setModel(jTableModel5);
         break;
       }
       else
       {
         host = host.trim();
         String hoststr = "";
         String severitystr = "";
         try {
         // A receiver without a comma leaves the host empty and puts the whole value into the
         // severity column.
         hoststr = host.substring(0, host.lastIndexOf(","));
         } catch (Exception e) {}
         try {
         severitystr = host.substring(host.lastIndexOf(",")+1);
         } catch (Exception e) {}
         receivers[0] = hoststr;
         receivers[1] = severitystr.trim();
       }
       jTableModel5.addRow(receivers);
     }
  }

  /**
   * Loads BROADCAST: enable state and the host list on tab 1 of jTabbedPane8, parsed like the SNMP
   * trap list.
   */
  void initbroadcast(IniFile cfgfile)
  {
    String[] receivers = new String[2];
    String result = "";
    result = cfgfile.GetPrivateProfileString("BROADCAST","ENABLED", "0");
    if (result.equals("0"))
     {
        jCheckBox7.setSelected(false);
        jTabbedPane8.setEnabledAt(1,false);
     }
    else
     {
        jCheckBox7.setSelected(true);
        jTabbedPane8.setEnabledAt(1,true);
     }

    for ( int i = 1 ; ; i++ )
     {
       String receiverKey = "RECEIVER"+Integer.toString(i);
       String host = cfgfile.GetPrivateProfileString("BROADCAST",receiverKey, null);
       if (host == null)
       {
         jTable6.setModel(jTableModel6);
         break;
       }
      else
       {
        host = host.trim();
        String hoststr = "";
        String severitystr = "";
        try {
        hoststr = host.substring(0, host.lastIndexOf(","));
        } catch (Exception e) {}
        try {
        severitystr = host.substring(host.lastIndexOf(",")+1);
        } catch (Exception e) {}
        receivers[0] = hoststr;
        receivers[1] = severitystr.trim();
      }//end else
      jTableModel6.addRow(receivers);
     }//end for
  }

  /**
   * Runs the section loaders in a fixed order; an exception from any of them ends loading at that
   * step without a message, and later tabs keep what jbInit gave them.
   */
  void loadcfg(IniFile cfgfile)
  {
  try {
    this.initprimary(cfgfile);
    this.initsecondary(cfgfile);
    this.initnpc(cfgfile);
    this.initevtlog(cfgfile);

    // Clearing before refilling leaves exactly the items 1, 2 and 3 in the fax severity combo,
    // whatever jbInit or an earlier load put there.
    jComboBox3.removeAllItems();
    for ( int i = 1 ; i <= 3 ; i++ )
      jComboBox3.addItem(Integer.toString(i));

    this.initfaxandpager(cfgfile, "FAX", jTable2, jCheckBox3, jTabbedPane4, jPanel14, jTableModel2, jTextField13);
    // The station ID is loaded on every platform but shown only off Windows; savedata also writes
    // it only off Windows.
    if ( !(localOsName.startsWith("WIN")) )
     {
      jLabel118.setVisible(true);
      jTextField113.setVisible(true);
      jTextField113.setText(cfgfile.GetPrivateProfileString("FAX","LOCAL_STATION_ID", "0212345678"));
     }
    else
     {
      jLabel118.setVisible(false);
      jTextField113.setVisible(false);
      jTextField113.setText(cfgfile.GetPrivateProfileString("FAX","LOCAL_STATION_ID", "0212345678"));
     }
    this.initfaxandpager(cfgfile, "PAGER", jTable3, jCheckBox4, jTabbedPane5, jPanel15, jTableModel3, jTextField14);

    // The pager severity combo is reset to exactly 1, 2 and 3 the same way as the fax combo.
    jComboBox4.removeAllItems();
    for ( int i = 1 ; i <= 3 ; i++ )
      jComboBox4.addItem(Integer.toString(i));

    this.initemail(cfgfile);
    this.initsnmptrap(cfgfile);
    this.initbroadcast(cfgfile);
  } catch (Exception e) {}
  }//end of void loadcfg()

  //Overridden so we can exit when window is closed
  protected void processWindowEvent(WindowEvent e) {
    // Default frame handling runs first; on closing, a pending change is offered for saving and
    // the process then exits whatever the answer.
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING)   {
      if (ischanged )
      {
        if (JOptionPane.showConfirmDialog(this,
                   "Do you wanna save your modification?",
                   "Warning Message Dialog", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION )
           savedata(cfgfile);
        ischanged = false;
      }
      System.exit(0);
    }
  }

  /**
   * OK asks the same save question as closing the window and then exits; it saves only on a yes,
   * while Apply saves without asking.
   */
  void jButton1_actionPerformed(ActionEvent e) {
    if (ischanged )
    {
      if (JOptionPane.showConfirmDialog(this,
                                        "Do you wanna save your modification?",
                                        "Warning Message Dialog",
                                        JOptionPane.YES_NO_OPTION) ==
        JOptionPane.YES_OPTION)
      savedata(cfgfile);
      ischanged = false;
    }

    System.exit(0);
  }

  /**
   * Marks a change and keeps the peer panel visible exactly while redundancy is selected.
   */
  void jCheckBox1_itemStateChanged(ItemEvent e) {
    ischanged = true;
    if (jCheckBox1.isSelected())
      jPanel20.setVisible(true);
    else
      jPanel20.setVisible(false);
  }

  /**
   * Any change of the SSL box, including the one fired when loading sets it, shows the restart
   * notice. It is shown once the click is handled: a modal box shown while the box is still
   * pressed takes the focus, and the box's focus loss would toggle it back.
   */
  void jCheckBox8_itemStateChanged(ItemEvent e) {
  ischanged = true;
  SwingUtilities.invokeLater(new Runnable() {
    public void run() {
      JOptionPane.showMessageDialog(Frame1.this,"After saving the configure, please restart the controller making your SSL setting working!","System Message",JOptionPane.WARNING_MESSAGE);
    }
  });
  }

  /**
   * Any mode selection, including the one made during loading, marks a change.
   */
  void jComboBox1_itemStateChanged(ItemEvent e) {
    ischanged = true;
  }

  void jButton2_mouseClicked(MouseEvent e) {

    // A host row is added only when both host and port text are non-empty; a row counts as a
    // duplicate only when host and port both match, so h1 with 58633 and h1 with 58634 can both be
    // listed.
    if ((jTextField5.getText().length() > 0) && (jTextField6.getText().length() > 0))
        {
          //check same then do not add
          for ( int i = 0 ; i < jTable1.getModel().getRowCount(); i++)
             if (jTable1.getModel().getValueAt(i,0).equals(jTextField5.getText()) && jTable1.getModel().getValueAt(i,1).equals(jTextField6.getText()))
                return;
          String[] data = new String[2];
          data[0] = jTextField5.getText();
          data[1] = jTextField6.getText();
          jTableModel1.addRow(data);
          ischanged = true;
        }
  }

  // strips every non-digit character from the field
  void PortVerifier(JComponent input) {
    // Deleting at i and stepping i back re-checks the character that slid into slot i: 5a8 loses a
    // at index 1, then 8 is checked at index 1 again, leaving 58. ischanged is set for each kept
    // digit, so a field left empty marks no change.
    JTextField tf = (JTextField) input;
    String value = tf.getText();
    for (int i=0; i < value.length(); i++)
    {
      if (((value.charAt(i) >= '0') && (value.charAt(i) <= '9')))
         ischanged = true;
          else
       {
      value = value.substring(0,i) + value.substring(i+1);
      i--;
       }
    }
    tf.setText(value);
  }

  void IPVerifier(JComponent input) {
    // Serves the host, address and SMTP server fields; like PortVerifier it marks a change only
    // when at least one allowed character remains.
    JTextField tf = (JTextField) input;
    String value = tf.getText();
    // Keeps letters, digits, '.', '-' and '_'; anything else, including spaces and ':', is deleted
    // in place, so "my host:1" becomes "myhost1".
    for (int i=0; i < value.length(); i++)
    {
      if ((value.charAt(i) >= '0') && (value.charAt(i) <= '9') || (value.charAt(i) >= 'a') && (value.charAt(i) <= 'z') || (value.charAt(i) >= 'A') && (value.charAt(i) <= 'Z') || (value.charAt(i) == '.') || (value.charAt(i) == '-') || (value.charAt(i) == '_'))
         ischanged = true;
      else
       {
      value = value.substring(0,i) + value.substring(i+1);
      i--;
       }
    }
    tf.setText(value);
  }// void IPVerifier

  void PhoneVerifier(JComponent input) {
    // Keeps digits and commas only, so (02) 555-1234 becomes 025551234; kept commas survive saving
    // and reloading because initfaxandpager splits at the last comma.
    JTextField tf = (JTextField) input;
    String value = tf.getText();
    for (int i=0; i < value.length(); i++)
    {
      if (((value.charAt(i) >= '0') && (value.charAt(i) <= '9')) || (value.charAt(i) == ','))
         ischanged = true;
          else
       {
      value = value.substring(0,i) + value.substring(i+1);
      i--;
       }
    }
    tf.setText(value);
  }

  void jButton3_mouseClicked(MouseEvent e) {
    // The selection is checked only to decide whether to mark a change; the loop steps i back
    // after each removal because the next row then shifts into index i.
    int[] selectrows = jTable1.getSelectedRows();
    if (selectrows.length > 0)
     {
       ischanged = true;
       for (int i = 0; i < jTable1.getRowCount(); i++)
        {
          if (jTable1.isRowSelected(i))
           {
             jTableModel1.removeRow(i);
             i--;
           }
        }
     }
  }

  /**
   * Marks a change and enables the event log severity combo only while logging is selected.
   */
  void jCheckBox2_stateChanged(ChangeEvent e) {
    ischanged = true;
    if (jCheckBox2.isSelected())
      jComboBox2.setEnabled(true);
    else
      jComboBox2.setEnabled(false);
  }

  void jComboBox2_itemStateChanged(ItemEvent e) {
    ischanged = true;
  }

  /**
   * Enables the fax number list tab only while fax is selected.
   */
  void jCheckBox3_stateChanged(ChangeEvent e) {
    ischanged = true;
    if (jCheckBox3.isSelected())
      jTabbedPane4.setEnabledAt(1,true);
    else
      jTabbedPane4.setEnabledAt(1,false);
  }

  /**
   * Enables the pager number list tab only while the pager is selected.
   */
  void jCheckBox4_stateChanged(ChangeEvent e) {
    ischanged = true;
    if (jCheckBox4.isSelected())
      jTabbedPane5.setEnabledAt(1,true);
    else
      jTabbedPane5.setEnabledAt(1,false);
  }

  /**
   * Enables the mail address list tab only while email is selected.
   */
  void jCheckBox5_stateChanged(ChangeEvent e) {
    ischanged = true;
    if (jCheckBox5.isSelected())
      jTabbedPane6.setEnabledAt(1,true);
    else
      jTabbedPane6.setEnabledAt(1,false);
  }

  /**
   * Enables the SNMP trap list tab only while traps are selected.
   */
  void jCheckBox6_stateChanged(ChangeEvent e) {
    ischanged = true;
    if (jCheckBox6.isSelected())
      jTabbedPane7.setEnabledAt(1,true);
    else
      jTabbedPane7.setEnabledAt(1,false);
  }

  /**
   * Enables the broadcast list tab only while broadcast is selected.
   */
  void jCheckBox7_stateChanged(ChangeEvent e) {
    ischanged = true;
    if (jCheckBox7.isSelected())
      jTabbedPane8.setEnabledAt(1,true);
    else
      jTabbedPane8.setEnabledAt(1,false);
  }

  /**
   * Fields with no character filter mark a change on each typed key instead; this covers the fax
   * and pager device, station ID, sender, subject and community fields.
   */
  void jTextField13_keyTyped(KeyEvent e) {
    ischanged = true;
  }

  void jTextField113_keyTyped(KeyEvent e) {
    ischanged = true;
  }

  void jPanel7_keyTyped(KeyEvent e) {
    ischanged = true;
  }

  void jTextField18_keyTyped(KeyEvent e) {
    ischanged = true;
  }

  void jTextField111_keyTyped(KeyEvent e) {
    ischanged = true;
  }

  void jButton4_mouseClicked(MouseEvent e) {
    // Adds a fax number with the chosen severity; only column 0 is compared, so a number already
    // listed is refused even with another severity.
    String selectitem = (String) jComboBox3.getSelectedItem();
    if ((jTextField12.getText().length() > 0) && (selectitem.length() > 0))
        {
          for ( int i = 0 ; i < jTable2.getModel().getRowCount() ; i++)
             if (jTable2.getModel().getValueAt(i,0).equals(jTextField12.getText()))
                return;
          String[] data = new String[2];
          data[0] = jTextField12.getText();
          data[1] = selectitem;
          jTableModel2.addRow(data);
          ischanged = true;
        }
  }

  void jButton8_mouseClicked(MouseEvent e) {
    // Adds a mail receiver; an address already in the list is refused whatever severity is chosen.
    String selectitem = (String) jComboBox5.getSelectedItem();
    if ((jTextField16.getText().length() > 0) && (selectitem.length() > 0))
        {
          for ( int i = 0 ; i < jTable4.getModel().getRowCount() ; i++)
             if (jTable4.getModel().getValueAt(i,0).equals(jTextField16.getText()))
                return;
          String[] data = new String[2];
          data[0] = jTextField16.getText();
          data[1] = selectitem;
          jTableModel4.addRow(data);
          ischanged = true;
        }
  }

  void jButton5_mouseClicked(MouseEvent e) {
    // Removes every selected fax number, stepping i back after each removal so the shifted row is
    // checked too.
    int[] selectrows = jTable2.getSelectedRows();
    if (selectrows.length > 0)
     {
       ischanged = true;
       for (int i = 0; i < jTable2.getRowCount(); i++)
        if (jTable2.isRowSelected(i))
         {
           jTableModel2.removeRow(i);
           i--;
         }
     }
  }

  void jButton6_mouseClicked(MouseEvent e) {
    // Adds a pager number; an already listed number is refused whatever severity is chosen.
    String selectitem = (String) jComboBox4.getSelectedItem();
    if ((jTextField15.getText().length() > 0) && (selectitem.length() > 0))
        {
          for ( int i = 0 ; i < jTable3.getModel().getRowCount() ; i++)
             if (jTable3.getModel().getValueAt(i,0).equals(jTextField15.getText()))
                return;
          String[] data = new String[2];
          data[0] = jTextField15.getText();
          data[1] = selectitem;
          jTableModel3.addRow(data);
          ischanged = true;
        }
  }

  void jButton7_mouseClicked(MouseEvent e) {
    // Removes every selected pager number, with the same index step-back as the other Remove
    // handlers.
    int[] selectrows = jTable3.getSelectedRows();
    if (selectrows.length > 0)
     {
       ischanged = true;
       for (int i = 0; i < jTable3.getRowCount(); i++)
        {
          if (jTable3.isRowSelected(i))
           {
             jTableModel3.removeRow(i);
             i--;
           }
        }
     }
  }

  void jButton10_mouseClicked(MouseEvent e) {
    // Adds an SNMP trap receiver; a host already listed is refused regardless of severity.
    String selectitem = (String) jComboBox6.getSelectedItem();
    if ((jTextField110.getText().length() > 0) && (selectitem.length() > 0))
        {
          for ( int i = 0 ; i < jTable5.getModel().getRowCount() ; i++)
             if (jTable5.getModel().getValueAt(i,0).equals(jTextField110.getText()))
                return;
          String[] data = new String[2];
          data[0] = jTextField110.getText();
          data[1] = selectitem;
          jTableModel5.addRow(data);
          ischanged = true;
        }
  }

  void jButton11_mouseClicked(MouseEvent e) {
    // Removes every selected trap receiver.
    int[] selectrows = jTable5.getSelectedRows();
    if (selectrows.length > 0)
     {
       ischanged = true;
       for (int i = 0; i < jTable5.getRowCount(); i++)
        {
         if (jTable5.isRowSelected(i))
         {
            jTableModel5.removeRow(i);
            i--;
         }
        }
     }
  }

  void jButton12_mouseClicked(MouseEvent e) {
    // Adds a broadcast host; a host already listed is refused regardless of severity.
    String selectitem = (String) jComboBox7.getSelectedItem();
    if ((jTextField112.getText().length() > 0) && (selectitem.length() > 0))
        {
          for ( int i = 0 ; i < jTable6.getModel().getRowCount() ; i++)
             if (jTable6.getModel().getValueAt(i,0).equals(jTextField112.getText()))
             return;
          String[] data = new String[2];
          data[0] = jTextField112.getText();
          data[1] = selectitem;
          jTableModel6.addRow(data);
          ischanged = true;
        }
  }

  void jButton13_mouseClicked(MouseEvent e) {
    // Removes every selected broadcast host.
    int[] selectrows = jTable6.getSelectedRows();
    if (selectrows.length > 0)
     {
       ischanged = true;
       for (int i = 0; i < jTable6.getRowCount(); i++)
        {
         if (jTable6.isRowSelected(i))
         {
            jTableModel6.removeRow(i);
            i--;
         }
        }
     }
  }

  void jTextField14_keyTyped(KeyEvent e) {
    ischanged = true;
  }

  void jTextField19_keyTyped(KeyEvent e) {
    ischanged = true;
  }

  /**
   * Turns an empty string into null and returns anything else, null included, unchanged; savedata
   * passes most text values through it so an empty field is handed over as null rather than as
   * empty text.
   */
  String convertZeroLengthString(String data)
  {
    if (data != null)
     {
      if (data.length() == 0)
       return null;
     }
    return data;
  }

  /**
   * Writes every section from the current widgets in a fixed order, opening each section with a
   * call whose key and value are null, then saves the file once at the end and reports success.
   */
  void savedata(IniFile cfgfile)
  {
    String hostName = "";
    try {
          hostName = InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
          hostName = "127.0.0.1";
        }
    cfgfile.WritePrivateProfileString("PRIMARY", null,null);
    if (!isApplet)
      cfgfile.WritePrivateProfileString("PRIMARY","IPADDR", convertZeroLengthString(hostName));
    else
      cfgfile.WritePrivateProfileString("PRIMARY","IPADDR", convertZeroLengthString(hostIp));
    cfgfile.WritePrivateProfileString("PRIMARY","PORT", convertZeroLengthString(jTextField1.getText()));
    // Peer settings are written only while redundancy is selected; peer1 and 58640 give
    // PEER_PRIMARY peer1,58640, the form initprimary splits at its first comma.
    if (jCheckBox1.isSelected())
     {
      cfgfile.WritePrivateProfileString("PRIMARY","PEER_PRIMARY", convertZeroLengthString(jTextField2.getText()+","+jTextField3.getText()));
      cfgfile.WritePrivateProfileString("PRIMARY","NEGOTIATION_TIME", convertZeroLengthString(jTextField4.getText()));
      cfgfile.WritePrivateProfileString("PRIMARY","PREFERRED_MODE", convertZeroLengthString((String) jComboBox1.getSelectedItem()));
    }

    // Rows are written as HOST1 to HOSTn using i + 1, so the keys run contiguously from 1 as the
    // load loop requires.
    int count = jTable1.getRowCount();
    for ( int i = 0 ; i < count ; i++)
     {
       String col1 = "", col2 = "";

       col1 = (String) jTable1.getModel().getValueAt(i,0);
       col2 = (String) jTable1.getModel().getValueAt(i,1);
       String value = col1 + "," + col2;
       cfgfile.WritePrivateProfileString("PRIMARY", "HOST"+(i+1), value);
     }
    // SSL is saved as 1 or 0 from the box, which outside URL mode is always off.
    if (jCheckBox8.isSelected())
      cfgfile.WritePrivateProfileString("PRIMARY","ENABLE_SSL","1");
    else
      cfgfile.WritePrivateProfileString("PRIMARY","ENABLE_SSL","0");
    cfgfile.WritePrivateProfileString("SECONDARY", null,null);
    cfgfile.WritePrivateProfileString("SECONDARY","PORT", convertZeroLengthString(jTextField7.getText()));
    cfgfile.WritePrivateProfileString("SECONDARY","IPADDR", convertZeroLengthString(jTextField8.getText()));
    cfgfile.WritePrivateProfileString("SECONDARY","EVENT_POLL_TIME", convertZeroLengthString(jTextField9.getText()));
    cfgfile.WritePrivateProfileString("NPC", null,null);
    cfgfile.WritePrivateProfileString("NPC","AGENT_PORT", convertZeroLengthString(jTextField10.getText()));
    cfgfile.WritePrivateProfileString("NPC","AGENT_ADDR", convertZeroLengthString(jTextField11.getText()));
    cfgfile.WritePrivateProfileString("EVENT_LOG", null, null);
    if (jCheckBox2.isSelected())
      cfgfile.WritePrivateProfileString("EVENT_LOG","ENABLED", "1");
    else
      cfgfile.WritePrivateProfileString("EVENT_LOG","ENABLED", "0");
    cfgfile.WritePrivateProfileString("EVENT_LOG","SEVERITY", convertZeroLengthString((String) jComboBox2.getSelectedItem()));
    cfgfile.WritePrivateProfileString("FAX", null, null);
    // SEVERITY is written as 1 for fax, pager, email, SNMP trap and broadcast regardless of the
    // widgets; the event log is the only section whose chosen severity is saved.
    cfgfile.WritePrivateProfileString("FAX","SEVERITY", "1");
    if (jCheckBox3.isSelected())
      cfgfile.WritePrivateProfileString("FAX","ENABLED", "1");
    else
      cfgfile.WritePrivateProfileString("FAX","ENABLED", "0");
    // Device and station ID are saved only off Windows, where those fields are editable and
    // visible.
    if (!(localOsName.startsWith("WIN")))
     {
      cfgfile.WritePrivateProfileString("FAX","DEVICE", jTextField13.getText());
      cfgfile.WritePrivateProfileString("FAX","LOCAL_STATION_ID", jTextField113.getText());
     }

    count = jTable2.getRowCount();
    if (count != 0)
     {
      for ( int i = 0 ; i < count ; i++)
       {
         String col1 = "", col2 = "";
         col1 = (String) jTable2.getModel().getValueAt(i,0);
         col2 = (String) jTable2.getModel().getValueAt(i,1);
         // Fax numbers are written quoted: 5551234 with severity 2 becomes "5551234", 2, the form
         // initfaxandpager unquotes on load.
         cfgfile.WritePrivateProfileString("FAX", "RECEIVER"+(i+1), "\""+col1+"\""+", "+col2);
       }
     }

    cfgfile.WritePrivateProfileString("PAGER", null, null);
    cfgfile.WritePrivateProfileString("PAGER", "SEVERITY", "1");
    if (jCheckBox4.isSelected())
      cfgfile.WritePrivateProfileString("PAGER","ENABLED", "1");
    else
      cfgfile.WritePrivateProfileString("PAGER","ENABLED", "0");
    if (!(localOsName.startsWith("WIN")))
          cfgfile.WritePrivateProfileString("PAGER","DEVICE", jTextField14.getText());
    count = jTable3.getRowCount();
    if (count != 0)
     {
      for ( int i = 0 ; i < count ; i++)
       {
         String col1 = "", col2 = "";
         col1 = (String) jTable3.getModel().getValueAt(i,0);
         col2 = (String) jTable3.getModel().getValueAt(i,1);
         // Pager numbers use the same quoted form and contiguous RECEIVERn numbering as fax
         // numbers.
         cfgfile.WritePrivateProfileString("PAGER", "RECEIVER"+(i+1), "\""+col1+"\""+", "+col2);
       }
     }
    cfgfile.WritePrivateProfileString("EMAIL", null, null);
    // The mail server, sender and subject are passed through convertZeroLengthString, so an empty
    // field is handed over as null.
    cfgfile.WritePrivateProfileString("EMAIL", "SMTP_SERVER", convertZeroLengthString(jTextField17.getText()));
    cfgfile.WritePrivateProfileString("EMAIL", "SENDER_MAIL_BOX", convertZeroLengthString(jTextField18.getText()));
    cfgfile.WritePrivateProfileString("EMAIL", "SUBJECT", convertZeroLengthString(jTextField19.getText()));
    if (jCheckBox5.isSelected())
      cfgfile.WritePrivateProfileString("EMAIL", "ENABLED", "1");
    else
      cfgfile.WritePrivateProfileString("EMAIL", "ENABLED", "0");
    cfgfile.WritePrivateProfileString("EMAIL", "SEVERITY", "1");
    count = jTable4.getRowCount();
    if (count != 0)
     {
      for ( int i = 0 ; i < count ; i++)
       {
         String col1 = "", col2 = "";
         col1 = (String) jTable4.getModel().getValueAt(i,0);
         col2 = (String) jTable4.getModel().getValueAt(i,1);
         // Email, SNMP trap and broadcast receivers are written unquoted as value, severity,
         // matching their loaders, which strip nothing.
         cfgfile.WritePrivateProfileString("EMAIL", "RECEIVER"+(i+1), col1+", "+col2);
       }
     }
    cfgfile.WritePrivateProfileString("SNMP_TRAP", null, null);
    // The community is passed exactly as typed, without convertZeroLengthString, so an empty field
    // is handed over as empty text rather than null.
    cfgfile.WritePrivateProfileString("SNMP_TRAP", "COMMUNITY", jTextField111.getText());
    cfgfile.WritePrivateProfileString("SNMP_TRAP", "SEVERITY", "1");
    if (jCheckBox6.isSelected())
      cfgfile.WritePrivateProfileString("SNMP_TRAP", "ENABLED", "1");
    else
      cfgfile.WritePrivateProfileString("SNMP_TRAP", "ENABLED", "0");
    count = jTable5.getRowCount();
    if (count != 0)
     {
      for ( int i = 0 ; i < count ; i++)
       {
         String col1 = "", col2 = "";
         col1 = (String) jTable5.getModel().getValueAt(i,0);
         col2 = (String) jTable5.getModel().getValueAt(i,1);
         cfgfile.WritePrivateProfileString("SNMP_TRAP", "RECEIVER"+(i+1), col1+", "+col2);
       }
     }
    cfgfile.WritePrivateProfileString("BROADCAST", null, null);
    cfgfile.WritePrivateProfileString("BROADCAST", "SEVERITY", "1");
    if (jCheckBox7.isSelected())
      cfgfile.WritePrivateProfileString("BROADCAST", "ENABLED", "1");
    else
      cfgfile.WritePrivateProfileString("BROADCAST", "ENABLED", "0");
    count = jTable6.getRowCount();
    if (count != 0)
     {
      for ( int i = 0 ; i < count ; i++)
       {
         String col1 = "", col2 = "";
         col1 = (String) jTable6.getModel().getValueAt(i,0);
         col2 = (String) jTable6.getModel().getValueAt(i,1);
         cfgfile.WritePrivateProfileString("BROADCAST", "RECEIVER"+(i+1), col1+", "+col2);
       }
     }

    // The file is saved once, after every section is set; the confirmation box has no parent
    // window.
    cfgfile.save();
    JOptionPane.showMessageDialog(null, "You had saved the configuration data successfully ",
                                   "Message Dialog",JOptionPane.INFORMATION_MESSAGE);
  }

  void jButton14_mouseClicked(MouseEvent e) {
    // Apply saves without asking and without closing, then clears ischanged so a later OK or close
    // does not prompt again.
    savedata(cfgfile);
    ischanged = false;
  }

  /**
   * By key release the typed character is already in the field's text, so the filter sees it; the
   * port filter also runs for the peer port, negotiation interval, host list port, secondary port,
   * poll period and notification port fields below.
   */
  void jTextField1_keyReleased(KeyEvent e) {
    this.PortVerifier(jTextField1);
  }

  void jTextField3_keyReleased(KeyEvent e) {
     this.PortVerifier(jTextField3);
  }

  void jTextField4_keyReleased(KeyEvent e) {
     this.PortVerifier(jTextField4);
  }

  void jTextField6_keyReleased(KeyEvent e) {
     this.PortVerifier(jTextField6);
  }

  void jTextField7_keyReleased(KeyEvent e) {
     this.PortVerifier(jTextField7);
  }

  void jTextField9_keyReleased(KeyEvent e) {
     this.PortVerifier(jTextField9);
  }

  void jTextField10_keyReleased(KeyEvent e) {
     this.PortVerifier(jTextField10);
  }

  /**
   * The host-name filter serves the peer host, managed host, secondary address, notification
   * address, SMTP server, trap receiver and broadcast host fields.
   */
  void jTextField2_keyReleased(KeyEvent e) {
     this.IPVerifier(jTextField2);
  }

  void jTextField5_keyReleased(KeyEvent e) {
     this.IPVerifier(jTextField5);
  }

  void jTextField8_keyReleased(KeyEvent e) {
    this.IPVerifier(jTextField8);
  }

  void jTextField11_keyReleased(KeyEvent e) {
    this.IPVerifier(jTextField11);
  }

  void jTextField17_keyReleased(KeyEvent e) {
    this.IPVerifier(jTextField17);
  }

  void jTextField110_keyReleased(KeyEvent e) {
    this.IPVerifier(jTextField110);
  }

  void jTextField112_keyReleased(KeyEvent e) {
    this.IPVerifier(jTextField112);
  }

  /**
   * The phone filter serves the fax and pager number entry fields.
   */
  void jTextField12_keyReleased(KeyEvent e) {
    this.PhoneVerifier(jTextField12);
  }

  void jTextField15_keyReleased(KeyEvent e) {
    this.PhoneVerifier(jTextField15);
  }

  void jButton9_actionPerformed(ActionEvent e) {
    // Removes every selected mail receiver, stepping i back after each removal so the row that
    // moves up is checked too.
    int[] selectrows = jTable4.getSelectedRows();
    if (selectrows.length > 0)
    {
      ischanged = true;
      for (int i = 0; i < jTable4.getRowCount(); i++)
       {
         if (jTable4.isRowSelected(i))
         {
            jTableModel4.removeRow(i);
            i--;
         }
       }
    }
  }

}

/**
 * Each adapter class holds the frame it was built with and forwards one listener callback to the
 * matching Frame1 method; each instance is created once in jbInit.
 */
class Frame1_jButton1_actionAdapter implements ActionListener {
  Frame1 adaptee;

  Frame1_jButton1_actionAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}

/**
 * Forwards the mail list Remove button, so that button also reacts to keyboard activation.
 */
class Frame1_jButton9_actionAdapter implements ActionListener {
  Frame1 adaptee;

  Frame1_jButton9_actionAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton9_actionPerformed(e);
  }
}

/**
 * The mouse adapters override only mouseClicked, so the Add, Remove and Apply buttons using them
 * do nothing when pressed from the keyboard.
 */
class Frame1_jButton2_mouseAdapter extends MouseAdapter {
  Frame1 adaptee;

  Frame1_jButton2_mouseAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton2_mouseClicked(e);
  }
}

class Frame1_jButton3_mouseAdapter extends MouseAdapter {
  Frame1 adaptee;

  Frame1_jButton3_mouseAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton3_mouseClicked(e);
  }
}

class Frame1_jButton4_mouseAdapter extends MouseAdapter {
  Frame1 adaptee;

  Frame1_jButton4_mouseAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton4_mouseClicked(e);
  }
}

class Frame1_jButton5_mouseAdapter extends MouseAdapter {
  Frame1 adaptee;

  Frame1_jButton5_mouseAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton5_mouseClicked(e);
  }
}

class Frame1_jButton6_mouseAdapter extends MouseAdapter {
  Frame1 adaptee;

  Frame1_jButton6_mouseAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton6_mouseClicked(e);
  }
}

class Frame1_jButton7_mouseAdapter extends MouseAdapter {
  Frame1 adaptee;

  Frame1_jButton7_mouseAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton7_mouseClicked(e);
  }
}

class Frame1_jButton8_mouseAdapter extends MouseAdapter {
  Frame1 adaptee;

  Frame1_jButton8_mouseAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton8_mouseClicked(e);
  }
}

class Frame1_jButton10_mouseAdapter extends MouseAdapter {
  Frame1 adaptee;

  Frame1_jButton10_mouseAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton10_mouseClicked(e);
  }
}

class Frame1_jButton11_mouseAdapter extends MouseAdapter {
  Frame1 adaptee;

  Frame1_jButton11_mouseAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton11_mouseClicked(e);
  }
}

class Frame1_jButton12_mouseAdapter extends MouseAdapter {
  Frame1 adaptee;

  Frame1_jButton12_mouseAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton12_mouseClicked(e);
  }
}

class Frame1_jButton13_mouseAdapter extends MouseAdapter {
  Frame1 adaptee;

  Frame1_jButton13_mouseAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton13_mouseClicked(e);
  }
}

class Frame1_jButton14_mouseAdapter extends MouseAdapter {
  Frame1 adaptee;

  Frame1_jButton14_mouseAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton14_mouseClicked(e);
  }
}

/**
 * Item adapters are called on each selection flip, including ones made by setSelected while the
 * configuration loads.
 */
class Frame1_jCheckBox1_itemAdapter implements ItemListener {
  Frame1 adaptee;

  Frame1_jCheckBox1_itemAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jCheckBox1_itemStateChanged(e);
  }
}

/**
 * Forwards SSL box changes, which show the restart notice and mark a change.
 */
class Frame1_jCheckBox8_itemAdapter implements ItemListener {
  Frame1 adaptee;

  Frame1_jCheckBox8_itemAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jCheckBox8_itemStateChanged(e);
  }
}

class Frame1_jComboBox1_itemAdapter implements ItemListener {
  Frame1 adaptee;

  Frame1_jComboBox1_itemAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jComboBox1_itemStateChanged(e);
  }
}

class Frame1_jComboBox2_itemAdapter implements ItemListener {
  Frame1 adaptee;

  Frame1_jComboBox2_itemAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jComboBox2_itemStateChanged(e);
  }
}

/**
 * Change adapters are called for every button model change, not only selection, so their handlers
 * run repeatedly.
 */
class Frame1_jCheckBox2_changeAdapter implements ChangeListener {
  Frame1 adaptee;

  Frame1_jCheckBox2_changeAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.jCheckBox2_stateChanged(e);
  }
}

class Frame1_jCheckBox3_changeAdapter implements ChangeListener {
  Frame1 adaptee;

  Frame1_jCheckBox3_changeAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.jCheckBox3_stateChanged(e);
  }
}

class Frame1_jCheckBox4_changeAdapter implements ChangeListener {
  Frame1 adaptee;

  Frame1_jCheckBox4_changeAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.jCheckBox4_stateChanged(e);
  }
}

class Frame1_jCheckBox5_changeAdapter implements ChangeListener {
  Frame1 adaptee;

  Frame1_jCheckBox5_changeAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.jCheckBox5_stateChanged(e);
  }
}

class Frame1_jCheckBox6_changeAdapter implements ChangeListener {
  Frame1 adaptee;

  Frame1_jCheckBox6_changeAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.jCheckBox6_stateChanged(e);
  }
}

class Frame1_jCheckBox7_changeAdapter implements ChangeListener {
  Frame1 adaptee;

  Frame1_jCheckBox7_changeAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.jCheckBox7_stateChanged(e);
  }
}

/**
 * Key release adapters feed the character filters, which rewrite the field text after each
 * released key.
 */
class Frame1_jTextField1_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField1_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jTextField1_keyReleased(e);
  }
}

class Frame1_jTextField2_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField2_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jTextField2_keyReleased(e);
  }
}

class Frame1_jTextField3_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField3_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jTextField3_keyReleased(e);
  }
}

class Frame1_jTextField4_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField4_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jTextField4_keyReleased(e);
  }
}

class Frame1_jTextField5_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField5_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jTextField5_keyReleased(e);
  }
}

class Frame1_jTextField6_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField6_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jTextField6_keyReleased(e);
  }
}

class Frame1_jTextField7_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField7_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jTextField7_keyReleased(e);
  }
}

class Frame1_jTextField8_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField8_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jTextField8_keyReleased(e);
  }
}

class Frame1_jTextField9_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField9_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jTextField9_keyReleased(e);
  }
}

class Frame1_jTextField10_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField10_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jTextField10_keyReleased(e);
  }
}

class Frame1_jTextField11_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField11_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jTextField11_keyReleased(e);
  }
}

class Frame1_jTextField12_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField12_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jTextField12_keyReleased(e);
  }
}

class Frame1_jTextField15_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField15_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jTextField15_keyReleased(e);
  }
}

class Frame1_jTextField17_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField17_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jTextField17_keyReleased(e);
  }
}

class Frame1_jTextField110_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField110_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jTextField110_keyReleased(e);
  }
}

class Frame1_jTextField112_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField112_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jTextField112_keyReleased(e);
  }
}

/**
 * Key typed adapters only mark a change; the fields they serve are never filtered.
 */
class Frame1_jTextField13_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField13_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyTyped(KeyEvent e) {
    adaptee.jTextField13_keyTyped(e);
  }
}

class Frame1_jTextField14_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField14_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyTyped(KeyEvent e) {
    adaptee.jTextField14_keyTyped(e);
  }
}

class Frame1_jTextField18_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField18_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyTyped(KeyEvent e) {
    adaptee.jTextField18_keyTyped(e);
  }
}

class Frame1_jTextField19_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField19_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyTyped(KeyEvent e) {
    adaptee.jTextField19_keyTyped(e);
  }
}

class Frame1_jTextField111_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField111_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyTyped(KeyEvent e) {
    adaptee.jTextField111_keyTyped(e);
  }
}

class Frame1_jTextField113_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jTextField113_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyTyped(KeyEvent e) {
    adaptee.jTextField113_keyTyped(e);
  }
}

class Frame1_jPanel7_keyAdapter extends KeyAdapter {
  Frame1 adaptee;

  Frame1_jPanel7_keyAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyTyped(KeyEvent e) {
    adaptee.jPanel7_keyTyped(e);
  }
}

/**
 * Runs the port filter when the primary port field loses focus, calling PortVerifier directly
 * rather than a named handler.
 */
class Frame1_jTextField1_focusAdapter extends FocusAdapter {
  Frame1 adaptee;

  Frame1_jTextField1_focusAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent e) {
    adaptee.PortVerifier(adaptee.jTextField1);
  }
}
