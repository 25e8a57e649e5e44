/*
 * Unchecked exception that carries only a message; extending RuntimeException means callers need
 * not declare or catch it.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.exception;

public class PesquisaObservacaoAprovacaoInvalidaException extends RuntimeException {
    
    /**
     * Fixed serialVersionUID keeps serialized instances compatible as long as this value is not
     * changed.
     */
    private static final long serialVersionUID = 690484698398879084L;

    public PesquisaObservacaoAprovacaoInvalidaException(final String message) {
        
        super(message);
    }

}
