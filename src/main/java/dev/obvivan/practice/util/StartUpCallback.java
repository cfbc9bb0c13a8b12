/*
 * Callback run once every startup loading stage is marked done.
 */
package dev.obvivan.practice.util;

public interface StartUpCallback {

    void onLoadingDone();

}
