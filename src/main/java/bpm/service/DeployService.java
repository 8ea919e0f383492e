package bpm.service;

import org.flowable.engine.repository.Deployment;

/**
 * @description: 部署流程定义接口
 */
public interface DeployService {
    //部署流程定义
    Deployment deployProcess(String processName);

    //部署流程表单
    String deployForm(String processDefinitionKey, String formId);
}
