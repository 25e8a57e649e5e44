package com.dorrotec.sim3g.modulo.email.enums;

/**
 * Enumeracao que indica o conceito se o e-mail sera enviado para, copia ou copia oculta do destinatario.
 */
public enum EConfiguracaoEnvioEmail {
    /**
     * The three recipient fields of a message: To, Cc and Bcc.
     */
    PARA,
    COPIA,
    OCULTA
}
