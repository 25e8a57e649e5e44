/*
 * Read-only view of a payment reference. Its key, description, value and code are set once by the
 * package-private constructor and only read afterwards; getId wraps the stored key in an Identity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.referenciapagamento.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

import java.math.BigDecimal;

public class ReferenciaPagamentoEntity implements IEntity<ReferenciaPagamentoEntity> {
    String descricao;
    BigDecimal valor;
    String codigo;
    long pk;

    /**
     * Package-private, so only code in this package, such as ReferenciaPagamentoEntityFactory, can
     * build instances.
     */
    ReferenciaPagamentoEntity(long pk, String descricao, BigDecimal valor, String codigo) {
        this.pk = pk;
        this.descricao = descricao;
        this.valor = valor;
        this.codigo = codigo;
    }

    @Override
    public Identity<ReferenciaPagamentoEntity> getId() {
        // A new Identity is built from pk on each call rather than being kept in a field.
        return new Identity<>(this.pk);
    }

    public String getDescricao() {
        return descricao;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public String getCodigo() {
        return codigo;
    }
}
