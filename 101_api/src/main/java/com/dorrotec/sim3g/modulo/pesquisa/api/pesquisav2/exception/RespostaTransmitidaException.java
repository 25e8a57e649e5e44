/*
 * Exception type built on WSException with three constructors. Two forward a caller's message (and
 * optionally a cause). The no-argument one always passes the same fixed string to the superclass.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.exception;

import com.dorrotec.util.api.exception.WSException;

public class RespostaTransmitidaException extends WSException {

        private static final long serialVersionUID = 1L;

        public RespostaTransmitidaException(final String message, final Throwable cause) {
                super(message, cause);
        }

        public RespostaTransmitidaException(final String message) {
                super(message);
        }

        /**
         * Every instance built this way carries the identical message string, so callers needing
         * different text must use one of the other constructors.
         */
        public RespostaTransmitidaException() {
                super("standard.pesquisa.ASTPES_0001");
        }
}
