/*
 * Tests Log4jService against one Spring context that is started before all tests and closed after
 * them, so the Log4j bean and its state are shared across tests. Each test writes into fresh
 * temporary folders and then reads the log files back to check them. The tests cover bean
 * injection, file output from the four- and three-argument getLogger forms, and the properties
 * returned by CreateLogConfig.
 */
package log4j.helper.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Properties;

import log4j.helper.Library;
import log4j.helper.Log4jConfiguration;
import log4j.helper.base.Log4j;

import org.apache.log4j.Logger;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class Log4jServiceTest {
    /**
     * Empty classes, each passed to getLogger by a single test.
     */
    static class FourArgs {}
    static class Earlier {}
    static class Later {}

    private static AnnotationConfigApplicationContext context;
    private static Log4jService service;

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @BeforeClass
    public static void startContext() {
        context = new AnnotationConfigApplicationContext(Log4jConfiguration.class);
        service = context.getBean(Log4jService.class);
    }

    @AfterClass
    public static void closeContext() {
        context.close();
    }

    private String folder() throws IOException {
        // The trailing separator is required because tests build file paths by appending a name
        // such as "four.log" directly to this string.
        return temp.newFolder().getPath() + File.separator;
    }

    private static String read(String path) throws IOException {
        return Files.readString(new File(path).toPath());
    }

    @Test
    public void springInjectsTheLog4jBeanIntoTheService() {
        assertSame(context.getBean(Log4j.class), service.log4j);
    }

    @Test
    public void fourArgumentLoggerWritesDebugIntoItsFile() throws IOException {
        String dir = folder();
        Logger logger = service.getLogger(FourArgs.class, "FourArgs", "four", dir);
        assertEquals("FourArgs", logger.getName());
        logger.debug("first message");
        String log = read(dir + "four.log");
        assertTrue(log, log.contains("DEBUG") && log.contains("first message"));
    }

    @Test
    public void threeArgumentLoggerUsesTheLastDirectoryAndEarlierLoggersKeepTheirFiles() throws IOException {
        String first = folder();
        String second = folder();
        Logger earlier = service.getLogger(Earlier.class, "Earlier", "earlier", first);
        // This changes the directory on the shared bean, and the change persists for any tests
        // that run later in this class.
        context.getBean(Log4j.class).setLogDir(second);
        Logger later = service.getLogger(Later.class, "Later", "later");
        later.info("later message");
        // Writing to the earlier logger after the directory change checks that it still writes to
        // the first folder.
        earlier.warn("earlier message");
        assertTrue(read(second + "later.log").contains("later message"));
        assertTrue(read(first + "earlier.log").contains("earlier message"));
    }

    @Test
    public void createLogConfigAccumulatesAppenders() throws IOException {
        String dir = folder();
        // This result is discarded; the call exists so the second call's Properties can be checked
        // for ConfigOne's File entry.
        Log4j.CreateLogConfig("ConfigOne", dir, "one");
        Properties prop = Log4j.CreateLogConfig("ConfigTwo", dir, "two");
        assertEquals("com.jcabi.log.MulticolorLayout", prop.get("log4j.appender.ConfigTwo.layout"));
        assertEquals("DEBUG,ConfigTwo", prop.get("log4j.category.ConfigTwo"));
        assertEquals(dir + "one.log", prop.get("log4j.appender.ConfigOne.File"));
    }

    @Test
    public void someLibraryMethodReturnsTrue() {
        assertTrue(new Library().someLibraryMethod());
    }
}
