/*
 * Checked exception for an inactive client; each constructor just passes the message and cause on
 * to Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.logic.exception;

public class ClienteInativoException extends Exception {
    public ClienteInativoException() {
        super();
    }
    public ClienteInativoException(String message, Throwable cause) {
        super(message, cause);
    }
    public ClienteInativoException(String message) {
        super(message);
    }
    public ClienteInativoException(Throwable cause) {
        super(cause);
    }
}
