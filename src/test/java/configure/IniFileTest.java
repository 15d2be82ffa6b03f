/*
 * Checks IniFile parsing and editing: lookups ignore case, comment and stray lines are skipped, a
 * null key removes a section, and save writes a file that reads back the same.
 */
package configure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IniFileTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void parseRules() throws Exception {
    File file = tmp.newFile("agent.ini");
    // Keys before any section, and keys after the nameless [] header, belong to no findable
    // section. Section names and values are trimmed, and only the first '=' splits a line.
    Files.write(file.toPath(), "early=1\n# note\n[ Main ]\nkey=value\nspaced = v \n#hidden=1\nPair=a=b\n[]\nlost=1\n".getBytes("ISO-8859-1"));
    IniFile ini = new IniFile(file.getPath());
    assertEquals("value", ini.GetPrivateProfileString("main", "KEY"));
    assertEquals("a=b", ini.GetPrivateProfileString("MAIN", "pair"));
    assertEquals("v", ini.GetPrivateProfileString("MAIN", "SPACED"));
    assertNull(ini.GetPrivateProfileString("MAIN", "#hidden"));
    assertNull(ini.GetPrivateProfileString("MAIN", "early"));
    assertNull(ini.GetPrivateProfileString("MAIN", "lost"));
    assertEquals("dflt", ini.GetPrivateProfileString("OTHER", "key", "dflt"));
  }

  @Test
  public void writeRemoveAndSaveReadBack() throws Exception {
    // The cfg folder does not exist yet: the constructor starts empty, and save creates the path.
    File file = new File(tmp.getRoot(), "cfg/agent.ini");
    IniFile ini = new IniFile(file.getPath());
    // A null key drops the section, returning 1 if it existed and 0 if not.
    assertEquals(0, ini.WritePrivateProfileString("GONE", null, null));
    ini.WritePrivateProfileString("KEEP", "PORT", "58632");
    ini.WritePrivateProfileString("keep", "port", "58700");
    assertEquals("58700", ini.GetPrivateProfileString("KEEP", "PORT"));
    ini.WritePrivateProfileString("DROP", "A", "1");
    assertEquals(1, ini.WritePrivateProfileString("DROP", null, null));
    assertNull(ini.GetPrivateProfileString("DROP", "A"));
    ini.save();

    IniFile back = new IniFile(file.getPath());
    assertEquals("58700", back.GetPrivateProfileString("KEEP", "PORT"));
    assertNull(back.GetPrivateProfileString("DROP", "A"));
  }
}
