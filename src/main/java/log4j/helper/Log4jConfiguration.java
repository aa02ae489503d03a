/*
 * Spring configuration that registers one Log4j bean and one Log4jService bean, each built with
 * its no-argument constructor.
 */
package log4j.helper;

import log4j.helper.base.Log4j;
import log4j.helper.service.Log4jService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class Log4jConfiguration {
    @Bean
    Log4j log4j(){
        return new Log4j();
    }
    @Bean
    Log4jService log4jService(){
        return new Log4jService();
    }
}
