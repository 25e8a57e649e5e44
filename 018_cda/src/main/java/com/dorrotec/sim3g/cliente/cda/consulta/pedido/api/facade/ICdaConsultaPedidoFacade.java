/*
 * Declares the contract for listing, inspecting and removing orders under one contract id. Most
 * lookups here return void, and the listener type in this package offers callbacks for items,
 * counters, signatures and removals. Callers presumably reach those results through the event
 * delegator.
 */
package com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.to.CdaConsultaPedidoTO;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ICdaConsultaPedidoFacade {

	/**
	 * Gives access to the delegator that holds ICdaConsultaPedidoListener instances, which are the
	 * route for results the void methods do not return.
	 */
	EventDelegatorFactory.IEventDelegator<ICdaConsultaPedidoListener> getEventDelegator();
	void getList(long contrato, Long idGrupoFiltro, IParams pParams) throws WSException;
	void getList(long contrato, IParams pParams) throws WSException;
	/**
	 * Takes a table name, an old key, an old history number, a new status and a varargs list of
	 * orders. It is declared to throw any Exception, unlike the WSException of the other methods.
	 */
	CdaConsultaPedidoTO alteraStatusPorChave(String tabela,String chaveAntiga,long historiocoAntigo,String status,String... orders) throws Exception;
	void buscaAssinaturaPedido(Long idPedido) throws WSException;
	void atualizarPedido(long pIdPedido) throws WSException;
	boolean permitidoExibirAprovacaoPedido(long idPedido) throws WSException;
	boolean permitidoExcluirPedido (long pIdPedido, String nomeBotaoExcluir) throws WSException;
	void removerPedido(long pIdPedido) throws WSException;
	/**
	 * The class argument is bounded to IPrimaryKey types and selects which entity the combo
	 * entries are built from.
	 */
	List<ComboTO> buscarFiltro(Class<? extends IPrimaryKey> pClassFiltrar, IParams pParams) throws WSException;
	List<ComboTO> buscarUsuarioList(IParams pParams) throws WSException;
	List<ComboTO> buscarLocalList(IParams pParams) throws WSException;
	List<ComboTO> buscarClienteList(IParams pParams) throws WSException;
}
