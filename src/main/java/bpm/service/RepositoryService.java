package bpm.service;

import javax.servlet.http.HttpServletResponse;

/**
 * @description: 流程定义等流程图,文档数据的接口
 */
public interface RepositoryService {

    //查看流程图
    void genProcessDiagram(HttpServletResponse response, String processInstanceId) throws Exception;
}
