/*
 * Contract for working on the approval records of a pedido. It loads them, reads their initial
 * data and observations, and acts on one record (approve, contest, reject, confirm, escalate) or
 * on all records at once for a user. Every action returns void, so changed rows and observations
 * can only reach the screen through the ICotacaoAprovacaoListener delegator returned by
 * getListener.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.facade;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoDadosIniciaisTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface ICotacaoAprovacaoFacade {

	public EventDelegatorFactory.IEventDelegator<ICotacaoAprovacaoListener> getListener();
	
	public void buscaPedidoAprovacao(long idPedido) throws Exception;

	public PedidoAprovacaoDadosIniciaisTO getPedidoAprovacaoDadosIniciais(long idPedidoAprovacao) throws Exception;

	public List<ObservacaoAprovacaoTO> getObservacaoAprovacaoTOList(long idPedidoAprovacao) throws Exception;

	public void aprovar(long idPedidoAprovacao, Usuario usuarioAprovador, String observacao) throws Exception;
	
	/**
	 * Contesting has two overloads: the approver can be given either as a bare user id or as a
	 * Usuario object.
	 */
	public void contestar(long idPedidoAprovacao, long idUsuarioAprovador, String observacao) throws Exception;
	public void contestar(long idPedidoAprovacao, Usuario usuarioAprovador, String observacao) throws Exception;
	
	public void reprovar(long idPedidoAprovacao, Usuario usuarioAprovador, String observacao) throws Exception;
	
	/**
	 * Unlike the single-record actions above, this one is keyed by an idCotacaoAprovacao and a
	 * user id rather than a Usuario, and it takes no observation text.
	 */
	public void confirmarAprovacao(long idCotacaoAprovacao, long idUsuarioAprovador) throws Exception;
		
	public void aprovarTodos(Usuario usuario) throws Exception;
	
	public void reprovarTodos(Usuario usuario) throws Exception;
	
	public void subirAlcadaAprovacao(long idPedidoAprovacao, Usuario usuarioAprovador, String observacao) throws Exception;
	
}
