package bpm.service;

import java.util.List;

import org.flowable.engine.history.HistoricProcessInstance;
import org.flowable.task.api.history.HistoricTaskInstance;

/**
 * @description: 查询历史数据的接口
 */
public interface HistoryService {
    //查询历史流程实例
    HistoricProcessInstance getHistoricProcessInstance(String processInstanceId);

    //查询历史任务实例
    List<HistoricTaskInstance> getHistoricTaskInstance(String processInstanceId);
}
