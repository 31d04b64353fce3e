/*
 * Exercises AppServiceAdmin and the deploy-folder discoverer inside the test JVM. Each test gets a
 * temp folder with bin and server. user.dir is pointed at that bin folder before InitHelper.init
 * and the SystemFolder calls, and tearDown restores it after each test. admin() wires an admin
 * with its parser, discriminator, assistant and the shared container. discoverer() starts an admin
 * on an empty service.xml and adds a JminDeployListener that feeds the same container. Each step
 * is checked through the string form of the container's service list.
 */
package org.pelviria.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.pelviria.ServerFixture;
import org.pelviria.discover.JminDeployListener;
import org.pelviria.discover.JminDiscoverService;
import org.pelviria.discover.JminDiscoverer;
import org.pelviria.init.InitHelper;
import org.pelviria.storage.SystemClassLoaderStorer;
import org.pelviria.sysUtil.SystemFolder;

public class AppServiceAdminTest {
    private String userDir;
    private File base;
    /**
     * One container per test instance; the admin, its assistant and the deploy listener all
     * register into it.
     */
    private AppServiceContainer container = new AppServiceContainer();

    @Before
    public void setUp() throws Exception {
        userDir = System.getProperty("user.dir");
        base = File.createTempFile("admin", "");
        base.delete();
        new File(base, "bin").mkdirs();
        // Set before InitHelper.init runs in each test; the original value saved above is put back
        // in tearDown.
        System.setProperty("user.dir", new File(base, "bin").getPath());
        new File(base, "server").mkdirs();
    }

    @After
    public void tearDown() {
        System.setProperty("user.dir", userDir);
    }

    @Test
    public void deploysTheServicesOfServiceXmlThenRegistersItself() throws Exception {
        InitHelper.init();
        ServerFixture.write(new File(SystemFolder.getConfigFolder(), "service.xml"),
                services("recorder", "org.pelviria.admin.RecordingService"));
        // events is static, so it is cleared to drop entries recorded by earlier tests.
        RecordingService.events.clear();
        AppServiceAdmin admin = admin();
        admin.startup();
        // The service is initialised and then started, and the admin itself is listed after the
        // services read from service.xml.
        assertEquals(Arrays.asList(new String[] { "init recorder", "startup recorder" }), RecordingService.events);
        assertEquals("[recorder, admin]", container.getAllService().toString());
    }

    @Test
    public void aServicesSourceInTheDeployFolderIsDeployedRedeployedAndUndeployed() throws Exception {
        new File(base, "server/lib").mkdirs();
        // LibraryService exists only in this jar, not on the test class path, so deploying it
        // depends on the jar in server/lib.
        libraryJar(new File(base, "server/lib/library.jar"));
        JminDiscoverer discoverer = discoverer();

        File source = new File(SystemFolder.getDeployFolder(), "extra.xml");
        ServerFixture.write(source, services("library", "LibraryService"));
        discoverer.run();
        assertEquals("[admin, library]", container.getAllService().toString());
        Object library = container.getAllService().toArray()[1];
        // Although the class comes from server/lib/library.jar, its loader must be the one kept in
        // SystemClassLoaderStorer.
        assertSame(SystemClassLoaderStorer.systemClassLoader, library.getClass().getClassLoader());

        ServerFixture.write(source, services("library2", "LibraryService"));
        // The time stamp is pushed forward 2 seconds so the next scan sees the source as modified.
        source.setLastModified(source.lastModified() + 2000);
        discoverer.run();
        // The redeploy replaces library with library2 rather than adding a second service.
        assertEquals("[admin, library2]", container.getAllService().toString());

        source.delete();
        discoverer.run();
        assertEquals("[admin]", container.getAllService().toString());
    }

    @Test
    public void aSourceThatFailsIsNotUndeployedIsDeployedOnceMendedAndStopEndsTheScans() throws Exception {
        JminDiscoverer discoverer = discoverer();

        // a service of the same id as one deployed fails, and deleting it leaves the other be
        File clash = new File(SystemFolder.getDeployFolder(), "clash.xml");
        ServerFixture.write(clash, services("admin", "org.pelviria.admin.RecordingService"));
        discoverer.run();
        clash.delete();
        discoverer.run();
        // Deleting the failed source leaves admin deployed, since the failed deploy added nothing
        // to remove.
        assertEquals("[admin]", container.getAllService().toString());

        File source = new File(SystemFolder.getDeployFolder(), "extra.xml");
        // NoSuchService names no class, so this deploy fails and adds nothing; the same source
        // deploys once it is rewritten with a real class and a newer time stamp.
        ServerFixture.write(source, services("recorder", "NoSuchService"));
        discoverer.run();
        assertEquals("[admin]", container.getAllService().toString());
        ServerFixture.write(source, services("recorder", "org.pelviria.admin.RecordingService"));
        source.setLastModified(source.lastModified() + 2000);
        discoverer.run();
        assertEquals("[admin, recorder]", container.getAllService().toString());

        // The service is stopped right after startup; late.xml is written afterwards, and after
        // 2.5 seconds the container still lacks it.
        JminDiscoverService service = new JminDiscoverService();
        service.setDiscoverer(discoverer);
        service.init();
        service.startup();
        service.stop();
        ServerFixture.write(new File(SystemFolder.getDeployFolder(), "late.xml"),
                services("late", "org.pelviria.admin.RecordingService"));
        Thread.sleep(2500);
        assertEquals("[admin, recorder]", container.getAllService().toString());
    }

    // an admin started on an empty service.xml, and a discoverer of the deploy folder
    private JminDiscoverer discoverer() throws Exception {
        InitHelper.init();
        ServerFixture.write(new File(SystemFolder.getConfigFolder(), "service.xml"), "<services/>");
        admin().startup();
        JminDeployListener listener = new JminDeployListener();
        listener.setContainer(container);
        JminDiscoverer discoverer = new JminDiscoverer();
        discoverer.setListeners(Collections.singletonList(listener));
        return discoverer;
    }

    private AppServiceAdmin admin() throws Exception {
        AdminAssistant assistant = new AdminAssistant();
        assistant.setContainer(container);
        AppServiceAdmin admin = new AppServiceAdmin();
        admin.setParser(new AdminParser());
        admin.setDiscriminator(new AdminDiscriminator());
        admin.setAssistant(assistant);
        admin.setContainer(container);
        AppServiceBeanDesc desc = new AppServiceBeanDesc();
        desc.setId("admin");
        admin.setDesc(desc);
        return admin;
    }

    static String services(String id, String cls) {
        // For example, ("a", "B") gives a services element holding <service id='a' class='B'/>.
        return "<services>\n  <service id='" + id + "' class='" + cls + "'/>\n</services>\n";
    }

    // a jar with a service class that is not on the test class path
    static void libraryJar(File jar) throws Exception {
        File dir = jar.getParentFile();
        File source = new File(dir, "LibraryService.java");
        ServerFixture.write(source, "public class LibraryService extends org.pelviria.jmservice.J2eeService {"
                + " public void init(){} public void startup(){} public void stop(){} }");
        // Compiled against the test class path, where J2eeService is found. -proc:none skips
        // annotation processing, and 0 is the compiler's success code.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-proc:none", "-cp",
                System.getProperty("java.class.path"), "-d", dir.getPath(), source.getPath()));
        JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
        out.putNextEntry(new JarEntry("LibraryService.class"));
        File cls = new File(dir, "LibraryService.class");
        out.write(java.nio.file.Files.readAllBytes(cls.toPath()));
        out.close();
        // The compiled class and its source are deleted so that the jar is the only place the
        // class can be loaded from.
        cls.delete();
        source.delete();
    }
}
