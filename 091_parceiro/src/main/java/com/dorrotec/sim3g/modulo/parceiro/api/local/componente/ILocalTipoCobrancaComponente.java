/*
 * Same shape as the payment-condition holder, but for charge types: alter by string id, clear all,
 * read a Long-to-Long map.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.componente;

import com.dorrotec.model.api.exception.LogicException;

import java.util.Map;

public interface ILocalTipoCobrancaComponente {

    void altera(String id) throws LogicException;

    void removeTodas();

    Map<Long, Long> getTiposCobranca();

}
