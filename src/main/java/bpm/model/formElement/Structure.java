/*
 * Declares Structure as a subclass of Flowable's SimpleFormModel that adds no members.
 */
package bpm.model.formElement;

import org.flowable.form.model.SimpleFormModel;

public class Structure extends SimpleFormModel {
}
