package com.beltelix.xacct.ws.client;

/**
 * Callback interface for asynchronous response handling.
 *
 */
public interface XAcctCallbackHandler<T> {
    /**
     * This will be called if the async operation is successful
     * @param result
     */
    void receiveResult(T result);

    /**
     * This will be called if the async operation got an error
     * @param error
     */
    void receiveError(Throwable error);
}
