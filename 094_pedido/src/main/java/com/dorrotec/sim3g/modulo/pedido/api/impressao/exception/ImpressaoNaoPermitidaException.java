/*
 * Logic exception for a refused order print: the no-argument constructor supplies a fixed message
 * key, and the other passes the caller's key to LogicException.
 */
package com.dorrotec.sim3g.modulo.pedido.api.impressao.exception;

import com.dorrotec.model.api.exception.LogicException;

public class ImpressaoNaoPermitidaException extends LogicException {

    private static final long serialVersionUID = 1L;

    public ImpressaoNaoPermitidaException() {
        super("standard.pedido.msg.pedido.impressao.nao.permitida");
    }

    public ImpressaoNaoPermitidaException(final String messageKey) {
        super(messageKey);
    }

}
