package com.valdazo.worldclock.t.Interface;

/**
 * Hands a row index chosen in a list dialog back to the screen that opened it.
 */
public interface DatatransferInterface {
    void onSetValues(int finalPosition);

    void onSetValues1(int posofDate);

    void onSetValuesClick(int posofclick);
}
