/*
 * Carries a unit of measure's id and description. It can be built from raw values or from a
 * UnidadeMedida entity, and it can be converted into a CdaUnidadeMedidaTO. Both fields are final
 * and set once.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto;

import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaUnidadeMedidaTO;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

public class CdaUnidadeMedidaVO {
    private final Long idUnidadeMedida;
    private final String descricao;

    public CdaUnidadeMedidaVO(Long idUnidadeMedida, String descricao) {
        this.idUnidadeMedida = idUnidadeMedida;
        this.descricao = descricao;
    }

    public Long getIdUnidadeMedida() {
        return idUnidadeMedida;
    }

    public String getDescricao() {
        return descricao;
    }

    public static CdaUnidadeMedidaVO createNew(Long idUnidadeMedida, String descricao) {
        return new CdaUnidadeMedidaVO(idUnidadeMedida, descricao);
    }

    public static CdaUnidadeMedidaVO createFrom(UnidadeMedida unidadeMedida) {

        // The primary key passes through a primitive long before it is boxed again for the
        // constructor.
        long idUnidadeMedida = unidadeMedida.getPK();
        String descricao = unidadeMedida.getDescricao();

        return new CdaUnidadeMedidaVO(idUnidadeMedida, descricao);
    }

    @Override
    public String toString() {
        return "CdaUnidadeMedidaVO [idUnidadeMedida=" + idUnidadeMedida + ", descricao=" + descricao + "]";
    }

    public CdaUnidadeMedidaTO toCdaUnidadeMedidaTO() {
        // Copies both fields into a new transfer object using its chained setters.
        return new CdaUnidadeMedidaTO()
                .idUnidadeMedida(idUnidadeMedida)
                .descricao(descricao);
    }
}
