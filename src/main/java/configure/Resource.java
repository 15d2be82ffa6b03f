/*
 * Loads a whole text resource into one string and answers key lookups by scanning that string for
 * entries written as { "key", "value" },. The constructor runs jbInit, which fills strPool; every
 * later lookup, whether through grmGetString, through ResourceBundle's getString via
 * handleGetObject, or through getKeys, reads that shared string. The static usecustom flag records
 * that a file on disk, rather than a class-path resource, was loaded.
 */
package configure;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 *  Resource is used to get display names of  interface components  like JPanel,
 *  JLable, JButton, JCheckBox etc.
 */

public class Resource extends ResourceBundle {
	/**
	 * Holds the result of the last lookup, so if getSimpleString throws, grmGetString returns the
	 * previous lookup's value.
	 */
	String value;
	/**
	 * Stays null if loading failed; lookups then throw inside getSimpleString, and grmGetString
	 * catches that exception.
	 */
	String strPool;
	StringBuffer valueBuf;
        String file = null;
	/**
	 * Static, so it is shared by every instance; it is set once any instance reads a file from
	 * disk and is never reset here.
	 */
	public static boolean  usecustom = false;

	/**
	   * constructor
	   */
	public Resource(String resFile) {
		try {
                        file = resFile;
			jbInit();
		}
		catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	private void jbInit() {
		// Read the resource file (local file first, else class path) into strPool
                InputStream in = null;
                byte[] buf = new byte[512];
                int read;
                ByteArrayOutputStream sbuf = new ByteArrayOutputStream();

		try {

                  BufferedInputStream read1;
                  FileInputStream fin = null;

                  // A path naming an existing file wins; otherwise the name is resolved as a
                  // class-path resource relative to Frame1, and a missing resource makes
                  // getResource return null, whose NullPointerException reaches the constructor's
                  // catch.
                  if( (new File(file)).isFile() ){
                      fin = new FileInputStream(file);
                      read1 = new BufferedInputStream(fin);
                      usecustom = true;
                  }else{

		    URL inputURL = Frame1.class.getResource(file);
		    in = inputURL.openStream();
                    read1 = new BufferedInputStream(in);
                  }

                  // Copies 512-byte chunks until read returns -1 at end of stream.
                  while((read = read1.read(buf,0,buf.length)) != -1){
                    sbuf.write(buf, 0, read);
                  }
                  // Decoded once with the default charset, so a multi-byte character split across
                  // 512-byte chunks stays whole.
                  strPool = sbuf.toString();
                  read1.close();

		}
		catch (MalformedURLException e1) {
			e1.printStackTrace();

		}
		catch (IOException e2) {
			e2.printStackTrace();
		}
		catch (IndexOutOfBoundsException e3) {
			e3.printStackTrace();
		}

	} //end of jbInit

// ==================================================================================

	public String grmGetString(String key) {

        try {
              value = getSimpleString(key);

 	}
 	catch (Exception e) {
 	   e.printStackTrace();
 	}
 	return value;
    }


    private String getSimpleString(String key) {
 	int strIndex = -1;
        // The pattern needs exactly one space after each comma and brace. Example: for the pool
        // text { "ok", "OK" }, and key ok, the search finds the separator after the key, then the
        // closing marker, and substring(separator + 4) yields OK. "error!" is returned when any
        // marker is missing.
        strIndex = strPool.indexOf("{ \"" + key + "\", \"");
        if (strIndex == -1) return "error!";
           strIndex = strPool.indexOf("\", \"", strIndex);
           if (strIndex == -1) return "error!";
           int endIndex = strPool.indexOf("\" },", strIndex);
           if (endIndex == -1) return "error!";
              return strPool.substring(strIndex + 4, endIndex);
        }


    protected Object handleGetObject(String key) throws MissingResourceException {
	return grmGetString(key);
    }

    // Lists each key written as { "key", " in the pool, in the form getSimpleString reads.
    public Enumeration getKeys() {
        Vector keys = new Vector();
        // start + 3 skips the opening brace, space and quote.
        int start = strPool.indexOf("{ \""), end;
        while (start != -1 && (end = strPool.indexOf("\", \"", start)) != -1) {
            keys.addElement(strPool.substring(start + 3, end));
            start = strPool.indexOf("{ \"", end);
        }
        return keys.elements();
    }

}
