/*
 * Stand-in for the remote agent host, which can't be had here. Given a directory, it serves
 * that directory's files over HTTP on port 80 (the JDK's com.sun.net.httpserver) and takes
 * FTP uploads on port 21 into the same directory (Apache FtpServer, one user "root" with write
 * permission and the password that the system property configure.ftpPassword gives, else an empty
 * one), as Frame1 and IniFile.save expect of an agent host.
 */
package agent;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import com.sun.net.httpserver.HttpServer;

public class AgentHost {
  HttpServer http;
  FtpServer ftp;

  public AgentHost(File dir) throws Exception {
    http = HttpServer.create(new InetSocketAddress(80), 0);
    http.createContext("/", exchange -> {
      File file = new File(dir, exchange.getRequestURI().getPath());
      if (file.isFile()) {
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(body);
        }
      } else {
        exchange.sendResponseHeaders(404, -1);
      }
      exchange.close();
    });
    http.start();

    FtpServerFactory factory = new FtpServerFactory();
    ListenerFactory listener = new ListenerFactory();
    listener.setPort(21);
    factory.addListener("default", listener.createListener());
    BaseUser root = new BaseUser();
    root.setName("root");
    root.setPassword(System.getProperty("configure.ftpPassword", ""));
    root.setHomeDirectory(dir.getAbsolutePath());
    root.setAuthorities(Collections.singletonList(new WritePermission()));
    factory.getUserManager().save(root);
    ftp = factory.createServer();
    ftp.start();
  }

  public void stop() {
    ftp.stop();
    http.stop(0);
  }

  public static void main(String[] args) throws Exception {
    new AgentHost(new File(args[0]));
    System.out.println("Agent host serving " + args[0] + " by HTTP on port 80 and FTP on port 21");
  }
}
