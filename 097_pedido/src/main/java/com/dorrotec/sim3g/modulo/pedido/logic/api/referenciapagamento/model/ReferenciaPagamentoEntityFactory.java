/*
 * Converts a persisted ReferenciaPagamento into a ReferenciaPagamentoEntity by copying its key,
 * description, value and code, and returns null for a null input instead of failing.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.referenciapagamento.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.ReferenciaPagamento;

public class ReferenciaPagamentoEntityFactory implements IFactory<ReferenciaPagamento> {
    @Override
    public ReferenciaPagamentoEntity createFrom(ReferenciaPagamento referenciaPagamento) {
        // The arguments follow the entity constructor's order: key, description, value, code.
        return (null == referenciaPagamento) ? null : new ReferenciaPagamentoEntity(
                referenciaPagamento.getPK(),
                referenciaPagamento.getDescricao(),
                referenciaPagamento.getValor(),
                referenciaPagamento.getCodigo());
    }
}
