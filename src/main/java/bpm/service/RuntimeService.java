package bpm.service;

/**
 * @description: 流程实例服务的接口
 */
public interface RuntimeService {

    //开启一个流程定义
    String startProcessInstance(String processDefinitionKey);
    //根据流程定义id启动流程定义
    String startProcessInstanceByDefinitionId(String processDefinitionId);

    //以表单的形式开启流程
    String startProcessWithForm(String processDefinitionId);

    //删除流程实例
    String deleteProcessInstance(String processInstanceId);


}
