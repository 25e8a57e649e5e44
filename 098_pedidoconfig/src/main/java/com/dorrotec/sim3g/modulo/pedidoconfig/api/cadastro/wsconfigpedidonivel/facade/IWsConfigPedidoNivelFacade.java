/*
 * Declares the operations for the levels of one order-config field: listing, cancelling, saving,
 * adding and removing levels, reordering them, and listing restriction types. All of these return
 * void, so outcomes reach callers only through listeners on getEventDelegator. The related field
 * entity can be read back through getWsConfigPedidoCampo.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidonivel.facade;

import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidonivel.listener.IWsConfigPedidoNivelListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidonivel.to.PedidoConfigNivelTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IWsConfigPedidoNivelFacade {

	EventDelegatorFactory.IEventDelegator<IWsConfigPedidoNivelListener> getEventDelegator();

	public void getList() throws Exception;

	public void getList(String filtro, Byte[] idnAtivos, int primeiroRegistro, int qtdLinhas) throws Exception;

	public void cancelar(Long[] ids) throws WSException;

	public void save(Long[] ids) throws Exception;

	public void addNivel(PedidoConfigNivelTO pedidoConfigNivel) throws WSException;

	public void remove(long id) throws WSException;

	public void getRestrictionTypeList(String type);

	/**
	 * Receives the level ids as an array of Long and may throw any Exception.
	 */
	public void alteraOrdem(Long[] ids) throws Exception;

	public WsConfigPedidoCampo getWsConfigPedidoCampo();

}
