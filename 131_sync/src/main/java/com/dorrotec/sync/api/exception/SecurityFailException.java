package com.dorrotec.sync.api.exception;

/**
 * Exceção padrão para erros associados com as configurações de segurança (criptografia/autenticidade/validação dos dados) trafegados durante a sessão
 *
 */
public class SecurityFailException extends Exception {
    
    /**
     * A fixed serial id keeps serialized instances readable as long as the class fields stay the
     * same.
     */
    private static final long serialVersionUID = 2196956991428078351L;

    public SecurityFailException(String message) {
        super(message);
    }
}
