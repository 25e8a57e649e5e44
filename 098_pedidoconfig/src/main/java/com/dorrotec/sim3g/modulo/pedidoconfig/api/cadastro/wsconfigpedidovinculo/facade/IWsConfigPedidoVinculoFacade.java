/*
 * Declares the operations for managing links in order configuration. Its list search adds an
 * idnNovo filter to the obligatory, module and region filters, and two methods list entities by
 * name, one for linkable entities and one for restriction types. Changes go through addVinculo,
 * remove, cancelar, alteraOrdem and save, and grid results use listeners typed to
 * PedidoConfigVinculoTO from getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidovinculo.facade;

import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidovinculo.listener.IWsConfigPedidoVinculoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidovinculo.to.PedidoConfigVinculoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IWsConfigPedidoVinculoFacade {

	void getList( String query, Byte[] idnObrigatorio, Byte[] idnNovo, int idModulo, int idRegiao ) throws Exception;
	
	void getList() throws Exception;

	void cancelar( Long[] ids ) throws WSException;

	WsConfigPedidoCampo getWsConfigPedidoCampo();

	void alteraOrdem( Long[] idsArray ) throws Exception;

	void save( Long[] idsArray ) throws Exception;
	
	void getEntidadeVinculoList( String nomeEntidade );
	
	void getRestrictionTypeList( String nomeEntidade );

	String getNomeEntidade();

	void addVinculo( PedidoConfigVinculoTO pedidoConfigVinculo ) throws WSException;

	EventDelegatorFactory.IEventDelegator<IWsConfigPedidoVinculoListener> getEventDelegator();

	void remove( long id ) throws WSException;

	WsConfigPedidoNivel getWsConfigPedidoNivel();

}
