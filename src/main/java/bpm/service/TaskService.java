package bpm.service;

import java.util.List;
import java.util.Map;

import org.flowable.form.api.FormInfo;
import org.flowable.task.api.TaskInfo;

/**
 * @description: 任务的服务接口
 */
public interface TaskService {
    //获取某一个人所有激活的待办任务
    List<TaskInfo> getTasksByAssign(String userId);

    //指定任务处理人
    String assignTask(String taskId, String userId);

    //完成任务
    String completeTask(String taskId);

    //完成包含表单的任务
    FormInfo completeTaskWithForm(Map<String, Object> formData);

    //获得某个流程定义的表单模型
    FormInfo getStartFormModel(String processDefinitionId);

    //删除任务实例
    void deleteTaskInstance(String processInstanceId);

    //删除流程定义
    void deleteProcessDefinition(String processDefinitionId);

    //退回历史节点
    String backToHistoryTask(String processInstanceId, String taskId, String nodeId);
}
