/*
 * An exception that carries a request id and an error code besides its message. The shorter
 * constructors pass empty strings down to the three-argument one, so both fields hold empty text
 * rather than null unless a caller passes null.
 */
package com.mc.cpyr.txapi.common.exception;

import app.common.util.text.codec.xor;

import app.crypto.xor.StringDecoder;

public class TencentCloudSDKException extends Exception {

    private static final long serialVersionUID = 1L;
    private String errorCode;
    private String requestId;


    public TencentCloudSDKException(String message) {
        this(message, "");
    }

    public TencentCloudSDKException(String message, String requestId) {
        this(message, requestId, "");
    }

    public TencentCloudSDKException(String message, String requestId, String errorCode) {
        super(message);
        this.requestId = requestId;
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        // Joins three decoded text pieces with the error code, the message and the request id, in
        // that order. A null message is appended as the text "null".
        return StringDecoder.decode(new byte[]{}, 15) + getErrorCode() + xor.decode(new byte[]{}, 119) + getMessage() + xor.decode(new byte[]{}, 209) + getRequestId();
    }
}
