package log4j.helper;

import log4j.helper.service.Log4jService;

import org.apache.log4j.Logger;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Пример: два логгера, каждый пишет в свой файл в папке, переданной первым аргументом
 * (она должна заканчиваться разделителем, например logs/).
 */
public class Example {
    public static void main(String[] args) {
        // Closing the context in try-with-resources releases its beans when main ends.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(Log4jConfiguration.class)) {
            Log4jService service = context.getBean(Log4jService.class);
            // args[0] must end with a separator, since file names are appended to it directly.
            Logger app = service.getLogger(Example.class, "Example", "example", args[0]);
            // With no directory given, this logger writes into the last one set, here args[0].
            Logger library = service.getLogger(Library.class, "Library", "library");
            app.debug("debug line");
            app.info("info line");
            library.warn("warn line");
            library.error("error line");
            System.out.println("Loggers: " + app.getName() + ", " + library.getName());
        }
    }
}
