/*
 * Single-method listener carrying an integer result code and an untyped result object.
 */
package gov.cynenex.trfinapplication.util;

/**
 * <pre>
 * 客製化的callback
 *  */
public interface CustomCallback {
     void onSuccess(int responseCode,Object responseObj);
}
