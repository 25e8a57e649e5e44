/*
 * Extends the order aggregate with deliveries kept for the whole order rather than per item, so no
 * call takes an idItem. A single delivery is named by idEntrega or, in getEntrega, by a numeric
 * sequence.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model.PedidoEntregaVO;
import com.dorrotec.util.api.helper.AlteraInformacoes;

import java.util.List;

public interface IPedidoEntregaPorPedidoAggregate extends IPedidoAggregate {
    
    /**
     * Declares a plain Exception, broader than the LogicException of the other methods here.
     */
    @AlteraInformacoes
    public PedidoEntregaVO adicionaEntrega(PedidoEntregaVO entrega) throws Exception;
    
    @AlteraInformacoes
    public void alteraEntrega(String idEntrega, PedidoEntregaVO entrega) throws LogicException;
    
    public PedidoEntregaVO getEntrega(Integer sequenciaEntrega) throws LogicException;

    public List<PedidoEntregaVO> getEntregaList() throws LogicException;

    public long getQtdeEntregaList() throws LogicException;
    
    @AlteraInformacoes
    public void removeEntrega(String idEntrega) throws LogicException;
    
    public PedidoEntregaVO selecionaEntrega(String idEntrega) throws LogicException;

}
