package configure;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ResourceTest {

  @Test
  public void fileInWorkingDirectoryWinsOverPackagedOne() throws Exception {
    assertEquals("Configure", new Resource("Res_Bundle.str").getString("Configure"));
    File custom = new File("Res_Bundle.str");
    Files.write(custom.toPath(), "{ \"Configure\", \"Agent Setup\" },\n".getBytes("ISO-8859-1"));
    try {
      assertEquals("Agent Setup", new Resource("Res_Bundle.str").getString("Configure"));
    } finally {
      custom.delete();
    }
  }
}
