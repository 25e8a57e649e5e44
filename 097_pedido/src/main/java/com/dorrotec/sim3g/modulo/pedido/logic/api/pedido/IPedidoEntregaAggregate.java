/*
 * Extends the order aggregate with deliveries kept per item. Each call names the item by idItem,
 * and where a single delivery is meant it also names it by idEntrega. The exception is
 * getEntregaPorItem, which takes a numeric sequence instead. Adding, changing and removing a
 * delivery carry the AlteraInformacoes marker; the reads and selecionaEntrega do not.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model.PedidoEntregaVO;
import com.dorrotec.util.api.helper.AlteraInformacoes;

import java.util.List;

public interface IPedidoEntregaAggregate extends IPedidoAggregate {
    
    @AlteraInformacoes
    public PedidoEntregaVO adicionaEntrega(String idItem, PedidoEntregaVO entrega) throws LogicException;
    
    @AlteraInformacoes
    public void alteraEntrega(String idItem, String idEntrega, PedidoEntregaVO entrega) throws LogicException;
    
    public List<PedidoEntregaVO> getEntregaListPorItem(String idItem) throws LogicException;
    
    public PedidoEntregaVO getEntregaPorItem(Integer sequenciaEntrega, String idItem) throws LogicException;

    public long getQtdeEntregas(String idItem) throws LogicException;

    @AlteraInformacoes
    public void removeEntrega(String idItem, String idEntrega) throws LogicException;
    
    public PedidoEntregaVO selecionaEntrega(String idItem, String idEntrega) throws LogicException;
    
}
