/*
 * Holds payment conditions: alter one by string id, clear all, or read them back as a Long-to-Long
 * map.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.componente;

import com.dorrotec.model.api.exception.LogicException;

import java.util.Map;

public interface ILocalCondicaoPagamentoComponente {

    void altera(String id) throws LogicException;

    void removeTodas();

    Map<Long, Long> getCondicoesPagamento();

}
