/*
 * Declares the operations a screen uses to manage filter types for order configuration: searching
 * and listing, adding, removing, cancelling, reordering and saving by id arrays, and listing
 * restriction types for an entity name. The query methods return void, while getEventDelegator
 * exposes listeners typed to PedidoConfigTipoFiltroTO grid rows. The getters expose the current
 * field, link and level entities the facade works against.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidotipofiltro.facade;

import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidotipofiltro.listener.IWsConfigPedidoTipoFiltroListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidotipofiltro.to.PedidoConfigTipoFiltroTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IWsConfigPedidoTipoFiltroFacade {

	void getList( String query, Byte[] idnObrigatorio, int idModulo, int idRegiao ) throws Exception;
	
	void getList() throws Exception;

	void cancelar( Long[] ids ) throws WSException;

	WsConfigPedidoCampo getWsConfigPedidoCampo();

	void alteraOrdem( Long[] idsArray ) throws Exception;

	void save( Long[] idsArray ) throws Exception;
	
	void getRestrictionTypeList( String nomeEntidade );

	void add( PedidoConfigTipoFiltroTO pedidoConfigTipoFiltro ) throws WSException;

	EventDelegatorFactory.IEventDelegator<IWsConfigPedidoTipoFiltroListener> getEventDelegator();

	void remove( long id ) throws WSException;

	WsConfigPedidoVinculo getWsConfigPedidoVinculo();

	WsConfigPedidoNivel getWsConfigPedidoNivel();

}
