/*
 * Stand-in for com.viterbi.common.entitys.APIException (the maker's base library, not served by any
 * registry): a failed request, with a code and a message.
 */
package com.viterbi.common.entitys;

public class APIException extends Exception {
    private final int code;

    public APIException(int code, String message) {
        super(message);
        this.code = code;
    }

    public APIException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
