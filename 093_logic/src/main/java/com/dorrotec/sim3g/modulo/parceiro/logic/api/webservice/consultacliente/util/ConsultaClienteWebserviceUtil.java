/*
 * Decides whether a consultation response is usable by checking its transaction result code
 * against the codes in ESintegraOKStatusCode.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.webservice.consultacliente.util;

import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response.ConsultaClienteWebServiceResponseTO;

import java.util.HashSet;
import java.util.Set;

public class ConsultaClienteWebserviceUtil {
    
    /**
     * Verifica se o pedido foi ok na coleta de dados.
     */
    public boolean validarRetornoOkSintegra(ConsultaClienteWebServiceResponseTO responseReceitaESintegra) {

        if (responseReceitaESintegra == null) {
            return false;
        }

        // A null response was rejected above; here the code must be 1, 2, 5 or 12, so for example
        // code 3 returns false.
        int transactionResultTypeCode = responseReceitaESintegra.getTransactionResultTypeCode();
        Set<Integer> statusCode = buscarStatusCode();

        return responseReceitaESintegra != null && statusCode.contains(transactionResultTypeCode);
    }

    /**
     * Rebuilt on every call from all four enum constants; a new constant is only accepted once it
     * is added here as well.
     */
    private Set<Integer> buscarStatusCode() {
        Set<Integer> statusCode = new HashSet<>();
        statusCode.add(ESintegraOKStatusCode.SUCESSO.getCode());
        statusCode.add(ESintegraOKStatusCode.SUCESSO_PARCIAL.getCode());
        statusCode.add(ESintegraOKStatusCode.ENTIDADE_DOCUMENTO_NAO_ENCONTRADO.getCode());
        statusCode.add(ESintegraOKStatusCode.TRANSACAO_EM_EXECUCAO.getCode());
        return statusCode;
    }
    
    
    
}
