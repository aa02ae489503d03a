/*
 * Copies the classpath log4j.properties into a temporary file once, when the class loads, and
 * keeps that file's absolute path in log_path_properties. setLogDir stores a directory in log_dir
 * and reconfigures log4j from that file. CreateLogConfig loads the file, adds a rolling-file
 * appender and a DEBUG category both named by logname, writes the result back to the same file and
 * returns it. Because of that write-back, appenders added by earlier calls stay in the file for
 * later ones.
 */
package log4j.helper.base;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.PropertyConfigurator;

public class Log4j {

    public static String            log_dir             = ".\\logs\\";
    /**
     * Computed once during class loading, so every later read and write of the configuration goes
     * to this one temporary copy.
     */
    public final static String      log_path_properties = getPathLogProperties();

    private static String getPathLogProperties() {
        return copyLogProperties().getAbsolutePath();
    }

    /**
     * Метод копирует файл log4j.properties во временную папку
     */
    private static File copyLogProperties() {
        final InputStream sample = Thread.currentThread().getContextClassLoader().getResourceAsStream("log4j.properties");
        File temp = null;
        try {
            temp = File.createTempFile("log4j",".properties");
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            FileUtils.copyInputStreamToFile(sample, temp);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The copy is removed when the JVM exits normally, so each run starts again from the
        // classpath resource.
        temp.deleteOnExit();
        return temp;
    }

    public void setLogDir (String name){
        log_dir = name;
        // Only the file is read here; the new log_dir value is not passed to the configurator.
        PropertyConfigurator.configure(log_path_properties);
    }

    //Добавляет в имеющиеся параметры новый конфиг для логгера. Использовать перед PropertyConfigurator.configure(prop);
    public static Properties CreateLogConfig(String logname, String logDir, String filename) {
        //Загрузка уже имеющихся настроек из log4j.properties
        final Properties prop = new Properties();
        try (final InputStream input = new FileInputStream(log_path_properties)) {
            prop.load(input);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        //Собранные из parameters настройки
        prop.put("log4j.appender." + logname, "org.apache.log4j.RollingFileAppender");
        // Example: logDir "./logs/" and filename "app" give "./logs/app.log"; logDir is joined as
        // is, so it must end with a separator.
        prop.put("log4j.appender." + logname + ".File", logDir + filename + ".log");
        prop.put("log4j.appender." + logname + ".MaxFileSize", "5MB");
        prop.put("log4j.appender." + logname + ".MaxBackupIndex", "10");
        prop.put("log4j.appender." + logname + ".layout", "org.apache.log4j.PatternLayout");
        prop.put("log4j.appender." + logname + ".layout", "com.jcabi.log.MulticolorLayout");
        prop.put("log4j.appender." + logname + ".layout.ConversionPattern", "%d{yyyy-MM-dd HH:mm:ss} - [%color{%-5p}] [%color-yellow{%logger}:%color-green{%L}] - %m%n");

        // Sends the logger named logname, at DEBUG level, to the appender of the same name.
        prop.put("log4j.category." + logname, "DEBUG" + "," + logname);

        // Writing back keeps the new entries in the file, so the next call loads them along with
        // its own.
        try (OutputStream output = new FileOutputStream(log_path_properties)) {
            prop.store(output, null);
        } catch (IOException io) {
            io.printStackTrace();
        }
        return prop;
    }

}
