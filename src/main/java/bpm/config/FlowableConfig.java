/*
 * Hooks into Flowable's Spring Boot engine setup so that process diagrams rendered by the engine
 * use one fixed font for activity names, labels and annotations.
 */
package bpm.config;

import org.flowable.spring.SpringProcessEngineConfiguration;
import org.flowable.spring.boot.EngineConfigurationConfigurer;
import org.springframework.context.annotation.Configuration;

@Configuration
public class FlowableConfig implements EngineConfigurationConfigurer<SpringProcessEngineConfiguration> {
    @Override
    public void configure(SpringProcessEngineConfiguration engineConfiguration) {
        //设置流程图中字体
        engineConfiguration.setActivityFontName("宋体");
        // The same font name is set for all three text kinds, so every piece of diagram text
        // renders alike.
        engineConfiguration.setLabelFontName("宋体");
        engineConfiguration.setAnnotationFontName("宋体");
    }
}
