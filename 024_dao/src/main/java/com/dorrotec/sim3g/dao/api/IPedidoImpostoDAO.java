package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoImposto;

import java.util.List;

/**
 * Both lookups take primitive long ids, one per order and one per order line. Their results are
 * typed List<PedidoImposto>, unlike most order queries.
 */
public interface IPedidoImpostoDAO extends IDAO
{
    /**
     * Lista de PedidoImposto do pedido
     * 
     * @param idPedido idPedido
     * @return Lista de PedidoImposto do pedido
     * @throws DAOException
     *             DAOException
     */
    public List<PedidoImposto> buscaPorPedido(long idPedido) throws DAOException;

    /**
     * Lista de PedidoImposto do pedidoProduto
     * 
     * @param idPedidoProduto idPedidoProduto
     * @return Lista de PedidoImposto do pedidoProduto
     * @throws DAOException
     *             DAOException
     */
    public List<PedidoImposto> buscaPorPedidoProduto(long idPedidoProduto) throws DAOException;
}
