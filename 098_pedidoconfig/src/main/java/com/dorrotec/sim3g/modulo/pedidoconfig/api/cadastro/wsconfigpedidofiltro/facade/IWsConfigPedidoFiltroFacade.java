/*
 * Declares the operations behind the screen that edits a pedido configuration's filters: paged and
 * unpaged listing, saving, cancelling, removing, reordering and adding filter rows, plus lookups
 * of filter and operator options by entity name. The listing and lookup methods return void, so
 * callers get no result back from the call itself. The interface also exposes an event delegator
 * typed to IWsConfigPedidoFiltroListener, and getters for the linked vinculo, nivel and campo
 * entities.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidofiltro.facade;

import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidofiltro.listener.IWsConfigPedidoFiltroListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidofiltro.to.PedidoConfigFiltroTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IWsConfigPedidoFiltroFacade
{	
	/**
	 * Listeners of type IWsConfigPedidoFiltroListener are registered and notified through this
	 * delegator.
	 */
	EventDelegatorFactory.IEventDelegator<IWsConfigPedidoFiltroListener> getEventDelegator();
	
	/**
	 * Lists the entity's filters, narrowed by the tipoPara and formatoImpressao arrays, for the
	 * page number and page size given.
	 */
	void	getList(String nomeEntidade, Byte[] tipoPara, Byte[] formatoImpressao, int page, int size) throws Exception;
	
	void	getList() throws Exception;

	/**
	 * The option name is passed as its description text, not as an id.
	 */
	void	isPermiteValorDefault(String descricao);

	/**
	 * Takes a position (indice) rather than an entity id.
	 */
	void	remove( long indice ) throws WSException;

	void	cancelar(Long[] ids) throws WSException;

	/**
	 * Receives an array of ids, as cancelar does.
	 */
	void	save(Long[] param) throws Exception;

	void	getFiltroList(String nomeEntidade);

	/**
	 * Operator options depend on both the entity and the entity it is linked to.
	 */
	void	getOperadorList(String nomeEntidade, String nomeEntidadeVinculo);

	/**
	 * Takes ids; their order in the array presumably gives the new sequence.
	 */
	void	alteraOrdem(Long[] ids) throws Exception;

	void	addPedidoFiltro(PedidoConfigFiltroTO to) throws WSException;
	
	/**
	 * Getter do atributo wsConfigPedidoVinculo
	 *
	 * @return o atributo wsConfigPedidoVinculo.
	 */
	WsConfigPedidoVinculo getWsConfigPedidoVinculo();
	
	/**
	 * Getter do atributo wsConfigPedidoNivel
	 *
	 * @return o atributo wsConfigPedidoNivel.
	 */
	WsConfigPedidoNivel getWsConfigPedidoNivel();
	
	/**
	 * Getter do atributo wsConfigPedidoCampo
	 *
	 * @return o atributo wsConfigPedidoCampo.
	 */
	WsConfigPedidoCampo getWsConfigPedidoCampo();
}
