/*
 * Declares approval actions on orders: approve, reject, contest or escalate, each with a motivo,
 * plus approve-all and reject-all for a user. It also has lookups of approval notes and initial
 * data for one order. buscaPedidoAprovacao returns void, and the IPedidoAprovacaoListener from
 * getListener has callbacks for grid rows and approval notes.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoDadosIniciaisTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IPedidoAprovacaoFacade
{
    void aprovar(long id, Usuario userModel, String motivo) throws Exception;
    
    void aprovarTodos(Usuario userModel) throws Exception;
    
    void confirmarAprovacao(long idUsuario, long idPedido) throws Exception;
    
    void contestar(long idUsuario, Usuario userModel, String motivo) throws Exception;
    
    /**
     * This overload takes an id and an idPerfil where the other takes a Usuario model.
     */
    void contestar(long id, long idPerfil, String motivo) throws Exception;
    
    void subirAlcadaAprovacao(long superiorId, Usuario userModel, String motivo) throws Exception;
    
    void reprovar(long id, Usuario userModel, String motivo) throws Exception;
    
    void reprovarTodos(Usuario userModel) throws Exception;
    
    List<ObservacaoAprovacaoTO> getObservacaoAprovacaoTOList(long idPedido) throws Exception;
    
    PedidoAprovacaoDadosIniciaisTO getPedidoAprovacaoDadosIniciais(long idPedido) throws Exception;
    
    public void buscaPedidoAprovacao(long idUsuario) throws Exception;
    
    public EventDelegatorFactory.IEventDelegator<IPedidoAprovacaoListener> getListener();
    
}
