/*
 * Stand-in for the colour picker library (com.flask.colorpicker), which no registry here serves:
 * only the wheel types that its dialog builder takes.
 */
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
