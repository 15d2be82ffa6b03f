/*
 * Minimal FTP client over raw sockets that uploads one file in active mode. Callers go through
 * connect (login and binary type), uploadfile (open a listening socket, send PORT and STOR),
 * getdatasocksrv (accept the server's data connection, to which the caller writes the bytes),
 * closedata, checkfinished (read the transfer result) and close (QUIT). The control reader and
 * writer, the listening socket and the accepted data socket are fields shared across these calls,
 * so each step depends on the ones before it.
 */
package configure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;

/**
 *
 * TinyFtp class is used to upload ini file to server
 *
 */

public class TinyFtp {

  String ip, port, username,passwd;
  Socket  ftpsock = null;
  BufferedReader reader= null;
  OutputStreamWriter writer = null;
  String filename;
  ServerSocket socket = null;
  Socket  acceptsock = null;

  /**
   * constructor
   */
  public TinyFtp(String ip, String username,String passwd){
     this.ip = ip;
     this.username = username;
     this.passwd = passwd;
  }

  /**
   * FTP connection
   * @return true if login and binary mode succeeded
   */
  public boolean connect(){
    try{
      // Control connection on port 21; reads time out after 120000 ms, which makes readReply throw
      // and connect return false.
      ftpsock = new Socket(ip,21);
      ftpsock.setSoTimeout(120000);

      //first get the hello message
      reader = new BufferedReader(new InputStreamReader(ftpsock.getInputStream()));
      writer = new OutputStreamWriter(ftpsock.getOutputStream());
      // Each step requires its expected reply code followed by a space: 220 greeting, 331 after
      // user, 230 after pass, 200 after binary type i.
      if( !readReply().startsWith("220 ")){
         return false;
      }

      //write the login name
      writer.write("user " + username + "\r\n");
      writer.flush();
      if(!readReply().startsWith("331 ")){
         return false;
      }

      //write the password
      writer.write("pass " + passwd + "\r\n");
      writer.flush();
      if(!readReply().startsWith("230 ")){
          return false;
      }

       writer.write("type i\r\n");
       writer.flush();
       if( !readReply().startsWith("200 ")){
           return false;
       }


      return true;

    }catch(Exception e){return false;}
  }


  /**
   * upload a file
   * @param filename remote file name
   * @return true if the server accepted the store command
   */

  public boolean uploadfile(String filename){
      try{

         // Port 0 lets the system pick a free local port; accept on it times out after 120
         // seconds.
         socket = new ServerSocket(0);
         socket.setSoTimeout(120000);

         //build PORT command
         byte[] hostBytes = ftpsock.getLocalAddress().getAddress();
         byte[] portBytes = toByteArray((short)socket.getLocalPort());
         String cmd = new StringBuffer("port ")
                             .append(toUnsignedShort(hostBytes[0]))
                             .append(",")
                             .append(toUnsignedShort(hostBytes[1]))
                             .append(",")
                             .append(toUnsignedShort(hostBytes[2]))
                             .append(",")
                             .append(toUnsignedShort(hostBytes[3]))
                             .append(",")
                             .append(toUnsignedShort(portBytes[0]))
                             .append(",")
                             .append(toUnsignedShort(portBytes[1]))
                             .toString();

         writer.write(cmd + "\r\n");
         writer.flush();

         if(!readReply().startsWith("200 ")){
            return false;
         }

         //send file
         writer.write("stor " + filename +"\r\n");
         writer.flush();
         // Reply 150 means the server will now open the data connection; the file bytes are sent
         // later, once getdatasocksrv returns.
         if(!readReply().startsWith("150 ")){
             return false;
         }


      return true;

      }catch(IOException e){return false;}

  }

  public Socket getdatasocksrv(){
    try{
      // Blocks until the server connects back to the announced port; returns null on timeout or
      // error.
      acceptsock = socket.accept();
      return acceptsock;
    }catch(IOException e){return null;}
 }

  public void  closedata(){
    try{
      // Closing the data socket marks end of file for the server, after which checkfinished can
      // read the completion reply; errors are ignored.
      socket.close();
      acceptsock.close();
    }catch(Exception e){}
  }

  public void close(){
      try{
        // Sends QUIT and reads its reply before closing the control socket; any failure is
        // ignored.
        writer.write("quit" + "\r\n");
        writer.flush();
        readReply();
        ftpsock.close();
      }catch(Exception e){}
  }

  public boolean checkfinished(){
    try{
       String result = readReply();
       // Either 226 or 250 counts as a completed transfer.
       if(result.startsWith("226 ") || result.startsWith("250 ")){
           return true;
       }else
           return false;
    }catch(IOException e){return false;}
  }

  /**
   * Return an unsigned byte as a short value.  Used for the PORT command.
   */
  private short toUnsignedShort(byte value) {
    // Adds 256 to negative bytes, so -61 becomes 195.
    return (value < 0) ? (short)(value + 0x100) : (short)value;
  }

  protected byte[] toByteArray(short value) {
      byte[] bytes = new byte[2];
      // High byte first, as PORT expects: 50000 gives 0xC3 and 0x50.
      bytes[0] = (byte)(value >> 8);
      bytes[1] = (byte)(value & 0xFF);
      return bytes;
   }

  /**
   * A reply whose fourth character is '-' spans lines until one starts with the same code and a
   * space; the lines are joined with spaces into one string.
   */
  private String readReply() throws IOException {
    String  line = reader.readLine();
    if (line == null || line.length() == 0) {
                throw new IOException("Unexpected null reply received");
    }

                //  Check if this is a multi-line response  (i.e. starts with 'xxx-')
    StringBuffer  buf = new StringBuffer(line);
    String replyCode = buf.toString().substring(0, 3);

    if (buf.charAt(3) == '-') {
      boolean  finished = false;
      while (!finished) {
        line = reader.readLine();
        if (line == null) {
           throw new IOException("Unexpected null reply received");
        }
        if (line.length() > 3 &&
              line.substring(0,3).equals(replyCode) &&
                    line.charAt(3) == ' ') {
           // The final line loses only its code, so it adds " text" after the earlier lines.
           buf.append(line.substring(3));
           finished = true;
         } else {
                                        // Supplemental message line of multi-line response
          buf.append(" ");
          buf.append(line);
        }
      }
    }

     return buf.toString();

  }
}
