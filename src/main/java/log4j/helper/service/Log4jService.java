package log4j.helper.service;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import log4j.helper.base.Log4j;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.springframework.beans.factory.annotation.Autowired;

public class Log4jService {
    @Autowired
    Log4j log4j;
    public synchronized Logger getLogger(Class<?> logAppenderClass, String appenderName, String fileName, String logdir) {
        //Настройка Log4j логгера. Создаем конфиг для всего класса.
        System.setProperty("log_dir", logdir);
        log4j.setLogDir(logdir);
        Logger logger = getLogger(logAppenderClass, appenderName, fileName);
        log4j.setLogDir(logdir);
        return logger;
    }



    public synchronized Logger getLogger(Class<?> logAppenderClass, String appenderName, String fileName) {
        //Настройка Log4j логгера. Создаем конфиг для всего класса.
        Properties prop = Log4j.CreateLogConfig(appenderName, Log4j.log_dir, fileName);

        // Drops all current appenders; every call rebuilds the whole setup from the accumulated
        // properties.
        LogManager.resetConfiguration();
        PropertyConfigurator.configure(prop);
        // Logger is named by appenderName, so calls with the same appenderName share one appender.
        Logger logger =  Logger.getLogger(appenderName);

        //Повторная загрузка настроек из конфиг файла
        try (final InputStream input = new FileInputStream(Log4j.log_path_properties)) {
            // Loads into prop after configure has run, so only the returned logger's setup, not
            // log4j, sees this reload.
            prop.load(input);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return logger;
    }
}
