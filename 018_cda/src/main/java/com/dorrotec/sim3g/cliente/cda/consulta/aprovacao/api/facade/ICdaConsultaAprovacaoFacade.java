/*
 * Declares the operations on one PedidoAprovacao identified by idPedidoAprovacao. It covers
 * loading it and its approvals, reading its observations, and confirming it. It also covers
 * aprovar, reprovar, contestar or subirAlcada with a user and observation text, plus bulk
 * aprovarTodos and reprovarTodos for a user. The busca methods return nothing. Callers reach
 * ICdaConsultaAprovacaoListener through the event delegator getters declared at the end.
 */
package com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.exception.UsuarioSemPermissaoAprovacaoException;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface ICdaConsultaAprovacaoFacade {

	void buscaPedidoAprovacao( long idPedidoAprovacao ) throws WSException;

	List<ObservacaoAprovacaoTO> getObservacaoAprovacaoTOList( long idPedidoAprovacao ) throws Exception;

	void buscaAprovacoesPorPedidoAprovacao( long idPedidoAprovacao ) throws WSException;

	/**
	 * Two confirmarAprovacao overloads exist; the second also receives the Usuario performing the
	 * confirmation, and positivo is passed as a long.
	 */
	void confirmarAprovacao(long idPedidoAprovacao, long positivo) throws DAOException, Exception;

	void confirmarAprovacao(long idPedidoAprovacao, long positivo, Usuario user) throws Exception;

	/**
	 * These four actions share one shape: the PedidoAprovacao id, the acting Usuario and a
	 * free-text observation.
	 */
	void aprovar(long idPedidoAprovacao, Usuario user, String obs) throws Exception;
	void reprovar(long idPedidoAprovacao, Usuario user, String obs) throws Exception;
	void contestar(long idPedidoAprovacao, Usuario user, String obs) throws Exception;
	void subirAlcadaAprovacao(long idPedidoAprovacao, Usuario user, String obs) throws Exception;
	
	void aprovarTodos(Usuario user)throws Exception,UsuarioSemPermissaoAprovacaoException;
	void reprovarTodos(Usuario user)throws Exception,UsuarioSemPermissaoAprovacaoException;
	
	EventDelegatorFactory.IEventDelegator<ICdaConsultaAprovacaoListener> getEventDelegator();
	EventDelegatorFactory.IEventDelegator<ICdaConsultaAprovacaoListener> getListener();
}
