/*
 * Starts one CosNaming naming server per test JVM, on a port found by opening and closing a
 * ServerSocket on port 0. Each fixture gets its own temp folder holding bin and server/config.
 * control.xml and service.xml are copied into that folder with every 9081 replaced by the naming
 * port. start launches JminApp from that bin folder. A reader thread gathers each child's output
 * into a StringBuffer. waitFor waits on that buffer's monitor and is woken by the reader's
 * notifyAll after each line. context builds a client InitialContext through
 * JminClientNameContextFactory against the naming server.
 */
package org.pelviria;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * Runs the naming server and the server as the bin/ scripts do, each in its own JVM, on a free
 * port and in a server folder of their own. One naming server serves every test class.
 */
public class ServerFixture {
    public static final String ORB_PROPS = "-Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true";
    public static final String STATIC_TIE = "-Dcom.sun.corba.ee.ORBUseDynamicStub=false";

    /**
     * Shared by every fixture in this JVM and set when the naming server first starts. java()
     * reads it directly, so nameServerPort must have run first, which the constructor ensures
     * through copyConfig.
     */
    private static int port;
    private static Process nameServer;

    public final File base;
    private Process server;
    private StringBuffer output;

    public ServerFixture() throws Exception {
        // createTempFile reserves a unique name; deleting the file lets the same path become a
        // directory.
        base = File.createTempFile("server", "");
        base.delete();
        new File(base, "bin").mkdirs();
        new File(base, "server/config").mkdirs();
        copyConfig("control.xml");
        copyConfig("service.xml");
    }

    public static synchronized int nameServerPort() throws Exception {
        // The null check runs under the class lock, so concurrent callers start only one naming
        // server.
        if (nameServer == null) {
            ServerSocket socket = new ServerSocket(0);
            port = socket.getLocalPort();
            // The socket is closed so the naming server can bind the port just reported.
            socket.close();
            nameServer = java(new File("."), new String[] { "com.sun.corba.ee.impl.naming.cosnaming.TransientNameServer",
                    "-ORBInitialPort", "" + port });
            // Blocks until the naming server prints "Ready.", or throws after waitFor's 60-second
            // limit.
            waitFor(follow(nameServer), "Ready.");
        }
        return port;
    }

    private void copyConfig(String name) throws Exception {
        // The source path is relative to the test JVM's working directory. Every "9081" in the
        // text is replaced; for example, it becomes 40123 when that is the chosen port.
        String text = read(new File("server/config/" + name)).replaceAll("9081", "" + nameServerPort());
        write(file("server/config/" + name), text);
    }

    public File file(String path) {
        return new File(base, path);
    }

    /** Starts JminApp and waits until the last control service is launched. */
    public String start() throws Exception {
        // Run from the fixture's bin folder, next to the server folder holding the copied config.
        server = java(file("bin"), new String[] { "org.pelviria.JminApp" });
        output = follow(server);
        // The returned text is all output gathered up to at least this line, which the test then
        // searches.
        return waitForOutput("Launching service: JminDiscoverService");
    }

    public void stop() throws Exception {
        server.destroy();
        // Waiting for exit keeps a following start from overlapping the old process.
        server.waitFor();
    }

    /** Waits until the server's output holds the text, and returns the whole output. */
    public String waitForOutput(String text) throws Exception {
        return waitFor(output, text);
    }

    public static Context context() throws Exception {
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "org.pelviria.name.JminClientNameContextFactory");
        env.put(Context.PROVIDER_URL, "iiop://localhost:" + nameServerPort());
        return new InitialContext(env);
    }

    public static Process java(File dir, String[] args) throws Exception {
        List command = new ArrayList();
        command.add(System.getProperty("java.home") + "/bin/java");
        command.add(ORB_PROPS);
        command.add(STATIC_TIE);
        // For the naming server's own launch, port has just been set by the caller.
        command.add("-Djava.naming.provider.url=iiop://localhost:" + port);
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        for (int i = 0; i < args.length; i++) command.add(args[i]);
        // Merging stderr into stdout lets one reader thread gather everything. The shutdown hook
        // kills the child if the test JVM exits while it is still running.
        final Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                process.destroy();
            }
        });
        return process;
    }

    /** Gathers what the process prints. */
    public static StringBuffer follow(Process process) {
        final StringBuffer output = new StringBuffer();
        final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        new Thread() {
            public void run() {
                try {
                    // Each line is appended and notifyAll called while holding the buffer's lock,
                    // which is the monitor waitFor waits on.
                    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                        synchronized (output) {
                            output.append(line).append('\n');
                            output.notifyAll();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }.start();
        return output;
    }

    public static String waitFor(StringBuffer output, String text) throws Exception {
        synchronized (output) {
            // The deadline is 60 seconds from entry. wait(500) releases the lock so the reader can
            // append, and rechecks even if no notify arrives.
            long end = System.currentTimeMillis() + 60000;
            while (output.indexOf(text) < 0) {
                if (System.currentTimeMillis() > end) throw new IllegalStateException("no '" + text + "' in:\n" + output);
                output.wait(500);
            }
            return output.toString();
        }
    }

    public static String read(File file) throws Exception {
        FileInputStream in = new FileInputStream(file);
        byte[] bytes = new byte[(int) file.length()];
        in.read(bytes);
        in.close();
        // Decoded as UTF-8, matching write.
        return new String(bytes, "UTF-8");
    }

    public static void write(File file, String text) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("UTF-8"));
        out.close();
    }
}
