package com.dorrotec.sim3g.modulo.email.enums;

/**
 * Enumeracao do tipo de conexao para a conta de e-mail.
 */
public enum EContaEmail {
    /**
     * TLS_SSL encrypts from connect; STARTTLS upgrades a plain connection.
     */
    TLS_SSL,
    STARTTLS
}
