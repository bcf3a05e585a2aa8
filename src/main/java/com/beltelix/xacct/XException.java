package com.beltelix.xacct;

/**
 * Base of the checked exceptions of the accounting client.
 */
@SuppressWarnings("serial")
public class XException extends Exception {

    public XException(String message) {
        super(message);
    }

    public XException(String message, Throwable cause) {
        super(message, cause);
    }
}
