/*
 * Checked exception that carries only a message string.
 */
package com.pelvizo.helper.data.http;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
