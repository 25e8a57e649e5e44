/*
 * An unchecked exception for the OSGi layer. Besides the message and the cause, it can carry an
 * optional array of message parameters.
 */
package com.dorrotec.osgi.api;

public class OSGIException extends RuntimeException {

    private static final long serialVersionUID = 5262205668099164606L;
    /**
     * This stays null unless a constructor that takes parametros is used. The array is stored as
     * it was passed.
     */
    private Object[] parametros;

    public OSGIException() {
    }

    /**
     * @return the parametros
     */
    public Object[] getParametros() {
        // Returns the stored array itself, so a caller's changes to it show in this exception.
        return parametros;
    }

    public OSGIException(String message, Throwable cause) {
        super(message, cause);
    }

    public OSGIException(String message) {
        super(message);
    }

    public OSGIException(String message, Object[] parametros, Throwable cause) {
        super(message, cause);
        this.parametros = parametros;
    }

    public OSGIException(String message, Object[] parametros) {
        super(message);
        this.parametros = parametros;
    }

    public OSGIException(Throwable cause) {
        super(cause);
    }

    public OSGIException(Exception cause) {
        super(cause);
    }
}
