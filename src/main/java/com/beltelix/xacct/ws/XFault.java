/*
 * Represents a web service error as an exception carrying an XError payload, either supplied
 * directly or built on demand.
 */
package com.beltelix.xacct.ws;

import com.beltelix.xacct.XException;

/**
 * Exception for all errors returned from Web Service.
 *
 */
@SuppressWarnings("serial")
public class XFault extends XException {
    private XError faultMessage;

    public XFault() {
        this("XFault");
    }

    public XFault(String message) {
        super(message);
    }

    public XFault(String message, Throwable cause) {
        super(message, cause);
    }

    public XFault(XError faultMessage) {
        super(faultMessage.getCode());
        this.faultMessage = faultMessage;
    }

    public XFault(Throwable cause) {
        this("unknown", cause);
    }

    public void setFaultMessage(XError faultMessage) {
        this.faultMessage = faultMessage;
    }

    /**
     * With none set, builds the XError from getMessage() and getCause() on first call and caches
     * it, so later calls return that same object.
     */
    public XError getFaultMessage() {
        if (faultMessage == null) {
            faultMessage = new XError(getMessage(), getCause());
        }
        return faultMessage;
    }
}
