/*
 * Result codes that ConsultaClienteWebserviceUtil accepts as usable, each constant carrying its
 * numeric code: 1, 2, 5 or 12.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.webservice.consultacliente.util;

public enum ESintegraOKStatusCode {

    SUCESSO(1), SUCESSO_PARCIAL(2), ENTIDADE_DOCUMENTO_NAO_ENCONTRADO(5), TRANSACAO_EM_EXECUCAO(12);

    private final int code;

    private ESintegraOKStatusCode(int value) {
        this.code = value;
    }

    public int getCode() {
        return code;
    }

}
