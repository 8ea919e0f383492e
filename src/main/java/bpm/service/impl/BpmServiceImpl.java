/*
 * Serves the deploy, history, runtime and task contracts, plus the method-less BpmService, as one
 * Spring bean. Each method is a thin call into the injected Flowable process engine's services or
 * into the form repository. Process and form files are read from the classpath under bpmn/. A form
 * can only be deployed after its process, since it is attached to the latest process deployment as
 * its parent. Methods that act on a task or instance return the id they were given. No state is
 * kept besides the two injected services.
 */
package bpm.service.impl;

import java.util.List;
import java.util.Map;

import bpm.service.BpmService;
import bpm.service.DeployService;
import bpm.service.HistoryService;
import bpm.service.RuntimeService;
import bpm.service.TaskService;
import org.flowable.engine.ProcessEngine;
import org.flowable.engine.history.HistoricProcessInstance;
import org.flowable.engine.repository.Deployment;
import org.flowable.form.api.FormInfo;
import org.flowable.form.api.FormRepositoryService;
import org.flowable.task.api.TaskInfo;
import org.flowable.task.api.history.HistoricTaskInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BpmServiceImpl implements BpmService, DeployService, HistoryService, RuntimeService, TaskService {
    @Autowired
    private ProcessEngine processEngine;
    @Autowired
    private FormRepositoryService formRepositoryService;

    @Override
    public Deployment deployProcess(String processName) {
        // For processName "leave" this loads bpmn/leave.bpmn20.xml and names the deployment
        // "leave".
        return processEngine.getRepositoryService().createDeployment().addClasspathResource("bpmn/" + processName + ".bpmn20.xml").name(processName).deploy();
    }

    @Override
    public String deployForm(String processDefinitionKey, String formId) {
        // Finds the latest version of the process definition with this key and makes its
        // deployment the parent of the bpmn/<formId>.form deployment. singleResult gives null when
        // no definition has the key, and the chained getDeploymentId call then throws.
        return formRepositoryService.createDeployment().addClasspathResource("bpmn/" + formId + ".form").parentDeploymentId(processEngine.getRepositoryService()
                .createProcessDefinitionQuery().processDefinitionKey(processDefinitionKey).latestVersion().singleResult().getDeploymentId()).deploy().getId();
    }

    @Override
    public HistoricProcessInstance getHistoricProcessInstance(String processInstanceId) {
        // Yields null when no historic instance has this id.
        return processEngine.getHistoryService().createHistoricProcessInstanceQuery().processInstanceId(processInstanceId).singleResult();
    }

    @Override
    public List<HistoricTaskInstance> getHistoricTaskInstance(String processInstanceId) {
        return processEngine.getHistoryService().createHistoricTaskInstanceQuery().processInstanceId(processInstanceId).list();
    }

    @Override
    public String startProcessInstance(String processDefinitionKey) {
        return processEngine.getRuntimeService().startProcessInstanceByKey(processDefinitionKey).getId();
    }

    @Override
    public String startProcessInstanceByDefinitionId(String processDefinitionId) {
        return processEngine.getRuntimeService().startProcessInstanceById(processDefinitionId).getId();
    }

    @Override
    public String startProcessWithForm(String processDefinitionId) {
        // Passes no outcome, no variables and no instance name, so the start form is submitted
        // without field values.
        return processEngine.getRuntimeService().startProcessInstanceWithForm(processDefinitionId, null, null, null).getId();
    }

    @Override
    public String deleteProcessInstance(String processInstanceId) {
        // Passes a null delete reason and echoes the given id back as the result.
        processEngine.getRuntimeService().deleteProcessInstance(processInstanceId, null);
        return processInstanceId;
    }

    @Override
    public List<TaskInfo> getTasksByAssign(String userId) {
        // The raw cast widens the engine's task list to TaskInfo. active() leaves out suspended
        // tasks.
        return (List) processEngine.getTaskService().createTaskQuery().taskAssignee(userId).active().list();
    }

    @Override
    public String assignTask(String taskId, String userId) {
        processEngine.getTaskService().setAssignee(taskId, userId);
        return taskId;
    }

    @Override
    public String completeTask(String taskId) {
        processEngine.getTaskService().complete(taskId);
        return taskId;
    }

    @Override
    public FormInfo completeTaskWithForm(Map<String, Object> formData) {
        // formData must carry the task id under the key taskId. The whole map, that key included,
        // is also sent as the form values.
        String taskId = (String) formData.get("taskId");
        // Fetches the task's form model only to get its form definition id, and passes a null
        // outcome.
        processEngine.getTaskService().completeTaskWithForm(taskId, processEngine.getTaskService().getTaskFormModel(taskId).getId(), null, formData);
        // Returns the task's form model, which is fetched a second time after completion.
        return processEngine.getTaskService().getTaskFormModel(taskId);
    }

    @Override
    public FormInfo getStartFormModel(String processDefinitionId) {
        // Reads the start form key declared on the process definition, then loads the form model
        // deployed under that key.
        return formRepositoryService.getFormModelByKey(processEngine.getFormService().getStartFormKey(processDefinitionId));
    }

    @Override
    public void deleteTaskInstance(String processInstanceId) {
        // Removes only the history record of each task of the instance, one delete call per task.
        getHistoricTaskInstance(processInstanceId).forEach(task -> processEngine.getHistoryService().deleteHistoricTaskInstance(task.getId()));
    }

    @Override
    public void deleteProcessDefinition(String processDefinitionId) {
        // Deletes the whole deployment holding this definition, cascading (true) to its instances
        // and history. Any other definition in the same deployment is removed too.
        processEngine.getRepositoryService().deleteDeployment(processEngine.getRepositoryService().getProcessDefinition(processDefinitionId).getDeploymentId(), true);
    }

    @Override
    public String backToHistoryTask(String processInstanceId, String taskId, String nodeId) {
        // Moves the instance from the activity of the given task, found by its task definition
        // key, to nodeId. taskId must name a current task, or singleResult yields null.
        processEngine.getRuntimeService().createChangeActivityStateBuilder().processInstanceId(processInstanceId)
                .moveActivityIdTo(processEngine.getTaskService().createTaskQuery().taskId(taskId).singleResult().getTaskDefinitionKey(), nodeId).changeState();
        return nodeId;
    }
}
