/*
 * Turns a Lote model object into a LoteEntity by copying its key, code, description, quantity,
 * minimum and maximum percentages, and a reference to its stock.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.lote.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Lote;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model.EstoqueEntity;

import java.math.BigDecimal;

public class LoteEntityFactory {

    /**
     * recebe um lote como parametro e retorna uma versao entity dele
     *
     * @param lote
     * @return a versao entity
     */
    public LoteEntity createFrom(Lote lote) {

        // The result stays null unless a Lote is given, so a null input returns null instead of
        // throwing.
        LoteEntity entity = null;

        if (lote != null) {
            long pk = lote.getIdLote();
            String codigo = lote.getCodigo();
            String descricao = lote.getDescricao();
            BigDecimal quantidade = lote.getQuantidade();
            // The stock is kept as an Identity<EstoqueEntity> made from the Lote's stock, so the
            // entity refers to the stock rather than holding a full EstoqueEntity.
            Identity<EstoqueEntity> estoque = Identity.createFrom(lote.getEstoque());
            BigDecimal percentualMinimo  = lote.getPercentualMinimo();
            BigDecimal percentualMaximo  = lote.getPercentualMaximo();

            entity = new LoteEntity(pk, codigo, descricao, quantidade, estoque, percentualMinimo, percentualMaximo);
        }

        return entity;
    }
}
