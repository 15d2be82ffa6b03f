/*
 * Shows the configuration window built from the arguments, centred on screen.
 */
package configure;

import java.awt.Dimension;
import java.awt.Toolkit;

public class Application1 {

  //Main method
  public static void main(String[] args) {
    Frame1 frame = new Frame1(args);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = frame.getSize();
    // Half the spare width: a 1920 screen and an 800 frame give x = 560.
    frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    frame.setVisible(true);
  }
}
