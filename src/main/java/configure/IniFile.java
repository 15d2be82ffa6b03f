package configure;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JOptionPane;

/**
 *  Management class for manipulating .ini file.
 */

public class IniFile {
    public static String agentPath = null;

    String fileName = null;
    /**
     * Maps upper-cased section name to a Hashtable of upper-cased keyword to raw value, as filled
     * by parseIniFile.
     */
    Hashtable sectionTables = new Hashtable();
    static String EOL = System.getProperty("line.separator");

    /**
     * File name constructor
     * @param fileName ini file name or URL
     */
    public IniFile(String fileName) {
        setFileName(fileName);
        String protocol;
        URL url = null;
        try {
            //check if the file name is http
            url = new URL(fileName);
            // The scheme is upper-cased so "http:" and "HTTP:" match alike; any other valid scheme
            // leaves the table empty without reading anything.
            protocol = url.getProtocol().toUpperCase();
            if (protocol.equals("HTTP") || protocol.equals("FILE")) {
                DataInputStream dis = new DataInputStream(url.openStream());
                try { parseIniFile(dis); } finally { dis.close(); }
            }

        }
        catch (MalformedURLException e) {
            // A string that does not parse as a URL is taken to be a local path and read from
            // disk.
            initialize(); //regular file
        }
        catch (IOException e) {
            System.err.println("IniFile(constructor)-URL " + url.toString());
            e.printStackTrace();
        }
    }

    /**
     * Sub-routine to get section table. The method is used by parseIniFile method
     * @param trimmedLine section header line like [name]
     * @return Hashtable section hash table指向被添加到sectionTables散列表
     */
    private Hashtable getSectionTable(String trimmedLine) {
        Hashtable sectionTable = null;
        // Strips the outer brackets and surrounding blanks, so "[ Main ]" gives section "MAIN".
        String sectionName = trimmedLine.substring(1, trimmedLine.length() - 1).
                trim();
        if ((sectionName != null) && (sectionName.length() != 0)) {
            sectionTable = new Hashtable();
            // A repeated section name replaces the earlier table, so keys read under the first
            // header are lost.
            sectionTables.put(sectionName.toUpperCase(), sectionTable);
        }
        else {
            System.err.println("Empty section Name");
        }
        return sectionTable;
    }

    /**
     * sub-routine to get keyword value pair and puts to hash table associated
     * with the section name. The method is used in parseIniFile method
     * @param trimmedLine pair  keyword=value
     * @param sectionTable section hash table
     * @return keyword, or null if the pair is malformed
     */
    private String getKeywordValuePair(String trimmedLine,
                                       Hashtable sectionTable) {
        String keyword = null;
        int index = trimmedLine.indexOf('=');

        if (index == -1) {
            System.err.println("Bad keyword value pair. \"=\" is required");
        }
        else if (index == 0) {
            System.err.println("Keyword is required");
        }
        else {
            // The keyword and value are trimmed, so "a = b" stores keyword "A" and value "b".
            keyword = trimmedLine.substring(0, index).trim();
            String value = trimmedLine.substring(index + 1, trimmedLine.length()).trim();
            // Only the first '=' splits, so "k=a=b" stores "a=b" as the value.
            sectionTable.put(keyword.toUpperCase(), value);
        }
        return keyword;
    }

    /**
     * parse ini file and save to hash table
     * @param file ini file
     * @throws IOException
     */
    private void parseIniFile(DataInput file) throws IOException {
        Hashtable sectionTable = null;
        String line = null;
        String trimmedLine = null;
        String keyword = null;
        line = file.readLine();
        // Until the first valid section header every keyword line is rejected, because the current
        // section table stays null.
        for (sectionTable = null; line != null; line = file.readLine()) {
            trimmedLine = line.trim();
            if (trimmedLine != null && trimmedLine.length() != 0) {
                char target = trimmedLine.charAt(0);
                switch (target) {
                    case '#': // comment line
                        // Inside a switch within a loop, continue skips to the next line rather
                        // than leaving the switch.
                        continue;
                    case '[': //section name
                        if (trimmedLine.endsWith("]")) {
                            // An empty header "[]" returns null here, so the following pairs are
                            // rejected until another header is read.
                            sectionTable = getSectionTable(trimmedLine);
                            break;
                        }
                        // no closing bracket: handled as a keyword value pair
                    default:
                        if (sectionTable != null) {
                            keyword = getKeywordValuePair(trimmedLine,
                                                          sectionTable);
                        }
                        else {
                            System.err.println(
                                    "Bad Keyword Value pair. Section is required");
                        } //else
                        break;
                } //switch
            } //if
        } //while
    }

    /**
     * read ini file and insert ini file line to hash table
     */
    public void initialize() {
        RandomAccessFile infile = null;
        try {
            // A missing or unreadable file leaves the table empty and is not reported.
            infile = new RandomAccessFile(fileName, "r");
            // parse information
            try { parseIniFile(infile); } finally { infile.close(); }
            infile = null;
        }
        catch (IOException e) {
            return;
        }
    }

    /**
     * get ini file value string
     */
    public String GetPrivateProfileString(String section, String keyword, String DefaultValues) {
        String source = DefaultValues;
        // Lookups upper-case both names, matching how parsed entries are stored.
        Hashtable sectionTable = (Hashtable)sectionTables.get(section.toUpperCase());
        if (sectionTable != null) {
            String value = (String)sectionTable.get(keyword.toUpperCase());
            if (value != null) {
                source = value;
            }
        }
        return source;
    }

    /**
     * get ini file value  default null
     */
    public String GetPrivateProfileString(String section, String keyword) {
        return GetPrivateProfileString(section, keyword, null);
    } //end GetPrivateProfileString

    private int removeAllKeyword(Hashtable hash) {
        Object obj;
        Enumeration e = hash.keys();
        while (e.hasMoreElements()) {
            obj = e.nextElement();
            hash.remove(obj);
        }
        return 1;
    }

    /**
     *  set ini file parameter value in hash table; a null keyword removes
     *  the whole section
     */

    public int WritePrivateProfileString(String section, String keyword, String Values) {
        int rc = 0;
        String value;
        // Upper-cased like the getters, so writing "main" updates parsed section "MAIN".
        section = section.toUpperCase();
        if (keyword != null) keyword = keyword.toUpperCase();
        Hashtable sectionTable = (Hashtable) sectionTables.
                                         get(section);

        if (sectionTable == null) {
            // Nothing is created for a removal or a null value in a section that does not exist;
            // the result is 0.
            if (keyword == null || Values == null) {
                return rc;
            }
            sectionTable = new Hashtable();
            sectionTables.put(section, sectionTable);
        }
        if (keyword == null) {
            // A null keyword drops the whole section and returns 1.
            rc = removeAllKeyword(sectionTable);
            sectionTables.remove(section);
        }
        else {
            value = (String) sectionTable.get(keyword);
            // An existing key with a null value is removed and still returns 1.
            if (value != null) {
                sectionTable.remove(keyword);
                rc = 1;
                if (Values != null) {
                    sectionTable.put(keyword, Values);
                    rc = 1;
                }
            }
            else if (Values != null) {
                sectionTable.put(keyword, Values);
                rc = 1;
            }
        }
        return rc;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public String toString() {
        return fileName;
    }

    private void saveCache(RandomAccessFile outfile) {
        Enumeration enm1, enm2;
        String sectionName, keyword, value;
        Hashtable sectionTable;

        enm1 = sectionTables.keys();
        try {
            while (enm1.hasMoreElements()) {
                sectionName = (String) enm1.nextElement();
                sectionTable = (Hashtable) sectionTables.get(sectionName);
                enm2 = sectionTable.keys();
                // Section and key order come from Hashtable enumeration, so the saved file does
                // not keep the read order.
                outfile.writeBytes("[" + sectionName + "]" + EOL);
                while (enm2.hasMoreElements()) {
                    keyword = (String) enm2.nextElement();
                    value = (String) sectionTable.get(keyword);
                    outfile.writeBytes(keyword + "=" + value + EOL);
                }
            }
        }
        catch (IOException e) {

        }
    }

    public void dump() {
        Enumeration enm1, enm2;
        String sectionName, keyword, value;
        Hashtable sectionTable;

        enm1 = sectionTables.keys();
        while (enm1.hasMoreElements()) {
            sectionName = (String) enm1.nextElement();
            sectionTable = (Hashtable) sectionTables.get(sectionName);
            enm2 = sectionTable.keys();
            while (enm2.hasMoreElements()) {
                keyword = (String) enm2.nextElement();
                value = (String) sectionTable.get(keyword);
            }
        }
    }

    /**
     * store ini file to disk
     */
    public void save() {
        if (fileName.startsWith("http://")) {
            String localfile = "agent.ini";
            //save ini file to local file agent.ini
            try {
                new File(localfile).delete();
                RandomAccessFile outfile = new RandomAccessFile(localfile, "rw");
                saveCache(outfile);
                outfile.close();
            }
            catch (IOException e) {

            }

            //read the current agent.ini and upload to remote
            //get the server
            String urlpath;
            urlpath = fileName.substring(7); //cut out http://
            urlpath = urlpath.substring(0, urlpath.indexOf("/")); //get ip section

            if ( (new File(localfile)).exists() && ( (new File(localfile)).length() != 0)) {
                // The agent host's FTP account comes from the system properties configure.ftpUser
                // and configure.ftpPassword, by default root with a one-blank password.
                TinyFtp tinyftp = new TinyFtp(urlpath, System.getProperty("configure.ftpUser", "root"),
                                              System.getProperty("configure.ftpPassword", " "));
                // Loops until connected; answer Yes ends the process, any other answer
                // retries.
                while (!tinyftp.connect()) {
                    final int result_cfg = JOptionPane.showConfirmDialog(null,
                            "Ftp server connected  failed!, would you terminate this installation or retry ageint?",
                            "Warning Message Dialog", JOptionPane.YES_NO_OPTION);
                    if (result_cfg == JOptionPane.YES_OPTION)
                        System.exit(0);
                    //re-connect
                    tinyftp.close();
                }
                if (!tinyftp.uploadfile("cfg/agent.ini")) {
                    final int result_cfg = JOptionPane.showConfirmDialog(null,
                            "Ftp file agent.ini upload  failed!, would you terminate this installation or retry ageint?",
                            "Warning Message Dialog", JOptionPane.YES_NO_OPTION);
                    if (result_cfg == JOptionPane.YES_OPTION)
                        System.exit(0);
                }
                //build data connection and transfer the data out
                try {
                    // Blocks in accept until the server opens the data connection announced by the
                    // PORT command.
                    OutputStream fos = tinyftp.getdatasocksrv().getOutputStream();
                    FileInputStream ios = new FileInputStream("agent.ini");
                    int read;
                    byte[] buffer = new byte[2048];
                    while ( (read = ios.read(buffer)) != -1) {
                        fos.write(buffer, 0, read);
                    }
                    fos.close();
                    ios.close();
                }
                catch (IOException e) {
                }
                //close data connection
                tinyftp.closedata();
                // Reads the final transfer reply that follows closing the data connection.
                if (!tinyftp.checkfinished()) {
                    final int result_cfg = JOptionPane.showConfirmDialog(null,
                            "Ftp file agent.ini failed!, would you terminate this installation or retry ageint?",
                            "Warning Message Dialog", JOptionPane.YES_NO_OPTION);
                    if (result_cfg == JOptionPane.YES_OPTION)
                        System.exit(0);
                }

                tinyftp.close();
            } //end of length(agent.ini)==0

        }
        else { //regular file save
            boolean setPermissionOk = true;
            try {
                File  outfile1 = new File(fileName);
                // Deleting first makes the file start empty, since "rw" mode would otherwise leave
                // old bytes past the new end.
                if(outfile1.exists() == true){ //delete this file
                  outfile1.delete();
                }else{
                  String parentName = outfile1.getParent();
                  if(parentName != null){
                    File parent1 = new File(parentName);

                    if(parent1.mkdirs() == false){
                       System.err.println("IniFile::save-makedirs " + parent1.getAbsolutePath() + " fails");
                    }
                  }
                }

                RandomAccessFile outfile = new RandomAccessFile(fileName, "rw");
                saveCache(outfile);
                outfile.close();

            }
            catch (IOException e) {
              System.err.println("IniFile:save-exception err");
            }
        }

    }

    public static void main(String[] args) {
        // Path is the one the developer uses; this runs a write-and-save round trip.
        IniFile file = new IniFile("c:\\usr\\hybrid\\cfg\\agent.ini");

        file.dump();
        file.WritePrivateProfileString("SECONDARY","item1","12");
        file.WritePrivateProfileString("PRIMARY",null,null);
        file.save();

    }
}
