/*
 * Declares one operation that turns a map-based form description into a Structure.
 */
package bpm.service;

import bpm.model.formElement.Structure;

import java.util.Map;

public interface FormService {

    //将json格式的表单模型转换为表单模型解析器能够解析的表单模型
    Structure convertToFormModel(Map<String, Object> form);
}
