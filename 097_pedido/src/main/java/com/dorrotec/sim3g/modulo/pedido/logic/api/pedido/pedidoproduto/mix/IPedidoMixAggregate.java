package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.mix;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVO;
import com.dorrotec.util.api.helper.AlteraInformacoes;

import java.util.List;

/**
 * Interface que deve ser implementada por todos os aggregates de Pedido que de
 * alguma forma trabalhem com Mix de Produtos.
 *
 * @param <T>
 *            Tipo de PedidoProdutoVO deve ser uma subclasse do PRODUTO MIX.
 */
public interface IPedidoMixAggregate<T extends IPedidoProdutoVO<?>> extends
        IPedidoAggregate {

    /**
     * Retorna lista de itens do Pedido.
     *
     * @return lista de itens do tipo T
     */
    @Override
    public List<T> getItens();

    /**
     * Método responsável por alterar um item de mix do pedido
     *
     * @param item
     *            item a ser alterado
     * @param justificativa
     *            Justificativa para alteração do item
     */
    @AlteraInformacoes
    public void alteraItem(T item, String justificativa) throws LogicException;

    /**
     * Método responsável por remover um item do pedido
     *
     * @param item
     *            item a ser removido
     */
    @AlteraInformacoes
    public void removeItem(T item) throws LogicException;
}
