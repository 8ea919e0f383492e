/*
 * Runs one Spring Boot integration test that drives the injected BpmServiceImpl through a "leave"
 * process lifecycle. Two instances come from the same definition. The first is deleted at once and
 * its id is used to recover the definition id. The second goes through reassignment, a form
 * completion, a jump back to "apply" and a plain completion. Each call uses ids from the one
 * before, so the order matters.
 */
package bpm.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;

import org.flowable.form.model.SimpleFormModel;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class BpmServiceImplTest {
    @Test
    void runsLeaveProcess(@Autowired BpmServiceImpl bpmService) {
        bpmService.deployProcess("leave");
        bpmService.deployForm("leave", "leave");
        // The returned id is still queried as a process instance afterwards, so the history of a
        // deleted instance has to stay readable.
        String deletedId = bpmService.deleteProcessInstance(bpmService.startProcessInstance("leave"));
        String definitionId = bpmService.getHistoricProcessInstance(deletedId).getProcessDefinitionId();
        bpmService.deleteTaskInstance(deletedId);
        assertEquals("leave", bpmService.getStartFormModel(definitionId).getKey());
        String instanceId = bpmService.startProcessWithForm(definitionId);
        bpmService.assignTask(bpmService.getTasksByAssign("tom").get(0).getId(), "joe");
        HashMap<String, Object> formData = new HashMap<>();
        // The taskId entry picks the task to complete. The reason entry is the value expected back
        // in the first form field.
        formData.put("taskId", bpmService.getTasksByAssign("joe").get(0).getId());
        formData.put("reason", "rest");
        assertEquals("rest", ((SimpleFormModel) bpmService.completeTaskWithForm(formData).getFormModel()).getFields().get(0).getValue());
        bpmService.backToHistoryTask(instanceId, bpmService.getTasksByAssign("ann").get(0).getId(), "apply");
        bpmService.completeTask(bpmService.getTasksByAssign("tom").get(0).getId());
        assertEquals(4, bpmService.getHistoricTaskInstance(instanceId).size() + bpmService.getHistoricTaskInstance(deletedId).size());
        bpmService.startProcessInstanceByDefinitionId(definitionId);
        bpmService.deleteProcessDefinition(definitionId);
        // Deleting the definition is expected to clear instanceId's task history as well.
        assertEquals(0, bpmService.getHistoricTaskInstance(instanceId).size());
    }
}
