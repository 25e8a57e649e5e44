package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoresumovalores;

import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVO;

import java.math.BigDecimal;

/**
 * <pre>
 * Value Object para os DTOs do dominio. Utilizado para guardar os resumos de
 * valores envolvidos em um Pedido (qtde de produtos, qtde de itens e valor
 * total).
 * 
 * &lt;T> a classe que vai guardar cada PedidoProduto do qual esse Resumo esta sendo usado para guardar 
 * os valores.
 * </pre>
 * 
 */
public interface IPedidoResumoValoresVO<T extends IPedidoProdutoVO<?>>
{

    /**
     * <pre>
     * Incrementa a quantidade de produtos em '1' e incrementa a quantidade
     * de itens do objeto passado por parametro ao total do pedido.
     * </pre>
     * 
     * @param pedidoProduto
     */
    public IPedidoResumoValoresVO<T> incrementa(T pedidoProduto);

    /**
     * <pre>
     * Decrementa a quantidade de produtos em '1' e decrementa a quantidade
     * de itens do objeto passado por parametro ao total do pedido.
     * </pre>
     * 
     * @param pedidoProduto
     */
    public IPedidoResumoValoresVO<T> decrementa(T pedidoProduto);

    /**
     * <pre>
     * Grava os valores no pedido passado.
     * </pre>
     * 
     * @param pedido a entidade a ser modificada.
     */
    public void toPedido(Pedido pedido);

    /**
     * @return o valor total para o objeto, geralmente sendo um Pedido.
     */
    public BigDecimal getValorTotalPedido();

    /**
     * @return o valor total de produtos para o objeto 
     * que implementa o IPedidoResumoValoresVO.
     */
    public int getQuantidadeProdutos();

    /**
     * @return o valor total dos itens para o objeto 
     * que implementa o IPedidoResumoValoresVO.
     */
    public BigDecimal getQuantidadeItens();

    /**
     * Returns the summary as a PedidoResumoValoresTO. Its values depend on every incrementa having
     * been matched by a decrementa for each item removed. Each call moves the product count by
     * exactly one and the item quantity by that item's own quantity. For example, two items of 3
     * and 5 give 2 products and 8 items.
     */
    public abstract PedidoResumoValoresTO toTO();

}
