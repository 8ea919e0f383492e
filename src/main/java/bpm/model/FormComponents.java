/*
 * Declares an empty model class with no fields or methods.
 */
package bpm.model;

public class FormComponents {
}
