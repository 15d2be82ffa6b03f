/*
 * Checks that Resource looks keys up in Res_Bundle.str and prefers a copy in the working directory
 * to the packaged one.
 */
package configure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ResourceTest {

  @Test
  public void fileInWorkingDirectoryWinsOverPackagedOne() throws Exception {
    assertEquals("Configure", new Resource("Res_Bundle.str").getString("Configure"));
    assertTrue(new Resource("Res_Bundle.str").containsKey("Configure"));
    File custom = new File("Res_Bundle.str");
    // The value's last character spans bytes 511 and 512 where the default charset is UTF-8.
    String title = "Agent Setup".repeat(45) + "\u00e9";
    // Written in the default charset, so the byte count in the comment above holds.
    Files.write(custom.toPath(), ("{ \"Configure\", \"" + title + "\" },\n").getBytes());
    try {
      assertEquals(title, new Resource("Res_Bundle.str").getString("Configure"));
    } finally {
      // Removed so later lookups see the packaged file again.
      custom.delete();
    }
  }
}
