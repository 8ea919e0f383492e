package bpm.service;

/**
 * @description: 整个流程操作的接口
 */

public interface BpmService {
}
