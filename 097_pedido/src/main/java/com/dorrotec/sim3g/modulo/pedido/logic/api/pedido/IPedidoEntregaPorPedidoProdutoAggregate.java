package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model.PedidoEntregaVO;
import com.dorrotec.util.api.helper.AlteraInformacoes;

import java.math.BigDecimal;
import java.util.List;

/**
 * Variant in which deliveries belong to order items. Per its method docs, adding or changing a
 * delivery is checked against the quantity still left to deliver for that item, and that remainder
 * must stay above zero. For example, an item of 10 units with deliveries already summing 7 leaves
 * 3. getQtdeEntregaPorItem counts deliveries, while getQtdeTotalEntregaPorItem sums their
 * quantities. Per the docs, lookups fail when the item is not in the order; removeEntregaPorItem
 * documents no such check.
 */
public interface IPedidoEntregaPorPedidoProdutoAggregate
    extends IPedidoAggregate {
    
    /**
     * Retorna uma entrega a ser adicionada pelo idItem informado.
     * Ira fazer a validacao se o item informado existe no pedido e
     * retornara erro caso nao exista.
     * Vai validar se a quantidade restante e maior que 0 com 
     * base na entrega a ser adicionada pelo produto do item informado.
     * Calculo feito com base na quantidade que ainda falta para ser finalizada.
     * @param idItem
     * @param entregaVO
     * @return
     * @throws LogicException
     */
    @AlteraInformacoes
    public PedidoEntregaVO adicionaEntregaPorItem(String idItem, PedidoEntregaVO entregaVO) throws LogicException;

    /**
     * Altera uma entrega pelo idItem e idEntrega informados.
     * Ira fazer a validacao se o item informado existe no pedido e
     * retornara erro caso nao exista.
     * Vai validar se a quantidade restante e maior que 0 com 
     * base na entrega a ser alterada pelo produto do item informado.
     * Calculo feito com base na quantidade que ainda falta para ser finalizada.
     * @param idItem
     * @param idEntrega
     * @param entregaVO
     * @throws LogicException
     */
    @AlteraInformacoes
    public void alteraEntregaPorItem(String idItem, String idEntrega,
        PedidoEntregaVO entregaVO) throws LogicException;
    
    /**
     * Retorna a lista de entregas pelo idItem informado
     * Ira fazer a validacao se o item informado existe no pedido e
     * retornara erro caso nao exista.
     * @param idItem
     * @return
     * @throws LogicException
     */
    public List<PedidoEntregaVO> getEntregaListPorItem(String idItem)
        throws LogicException;

    /**
     * Retorna a quantidade de entregas do item informado
     * Ira fazer a validacao se o item informado existe no pedido e
     * retornara erro caso nao exista.
     * @param idItem
     * @return
     * @throws LogicException
     */
    public long getQtdeEntregaPorItem(String idItem) throws LogicException;
    
    /**
     * Retorna uma entrega do idItem e do idEntrega informados.
     * Ira fazer a validacao se o item informado existe no pedido e
     * retornara erro caso nao exista.
     * @param idItem
     * @param idEntrega
     * @return
     * @throws LogicException
     */
    public PedidoEntregaVO getEntregaPorItem(String idItem, String idEntrega)
        throws LogicException;
    
    /**
     * Retorna a quantidade total de entregas do item informado.
     * Ira fazer a validacao se o item informado existe no pedido e
     * retornara erro caso nao exista.
     * @param idItem
     * @return
     * @throws LogicException
     */
    public BigDecimal getQtdeTotalEntregaPorItem(String idItem)
        throws LogicException;

    /**
     * Retorna a quantidade do item informado.
     * Ira fazer a validacao se o item informado existe no pedido e
     * retornara erro caso nao exista.
     * @param idItem
     * @return
     * @throws LogicException
     */
    public BigDecimal getQuantidadeItem(String idItem) throws LogicException;

    /**
     * Remove uma entrega atraves do idItem e idEntrega informados.
     * @param idItem
     * @param idEntrega
     * @throws LogicException
     */
    @AlteraInformacoes
    public void removeEntregaPorItem(String idItem, String idEntrega)
        throws LogicException;
    
    /**
     * Seleciona a entrega pelo idItem e idEntrega informados.
     * Ira fazer a validacao se o item informado existe no pedido e
     * retornara erro caso nao exista.
     * @param idItem
     * @param idEntrega
     * @return
     * @throws LogicException
     */
    public PedidoEntregaVO selecionaEntregaPorItem(String idItem, String idEntrega)
        throws LogicException;
}
