package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocomplemento.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocomplemento.listener.IWsConfigPedidoComplementoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocomplemento.to.PedidoConfigComplementoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * The getList methods return nothing. The rows they obtain reach listeners registered through
 * getEventDelegator().
 */
public interface IWsConfigPedidoComplementoFacade {

	/**
	 * Obtem o delegator para manipulacao dos eventos
	 */
	EventDelegatorFactory.IEventDelegator<IWsConfigPedidoComplementoListener> getEventDelegator();

	/**
	 * Obtem e atualiza a lista
	 * 
	 * @param String
	 *            contexto, String nomeEntidade, String label, Byte[]
	 *            idnAtivo, Byte[] idnVisivel, Byte[] idnEditavel, Byte[]
	 *            idnObrigatorio, int inicio, int quantidade
	 */
	void getList(String contexto, String nomeEntidade, String label,
			Byte[] idnAtivo, Byte[] idnVisivel, Byte[] idnEditavel,
			Byte[] idnObrigatorio, int inicio, int quantidade) throws Exception;
	
	public void getList() throws Exception;

	/**
	 * Adiciona uma nova wsConfigPedidoComplementador
	 * 
	 * @param wsConfigPedidoComplementadorTO
	 * @throws WSException
	 */
	public void add(
			PedidoConfigComplementoTO wsConfigPedidoComplementadorTO)
			throws WSException;

	/**
	 * Remove um wsConfigPedidoComplementador específico
	 * 
	 * @param idwsConfigPedidoComplementador
	 * @throws WSException
	 */
	public void remove(long idwsConfigPedidoComplementador)
			throws WSException;

	/**
	 * Salva todos os WsConfigPedidoComplementador
	 * 
	 * @param order
	 * @throws Exception
	 */
	public void save(Long[] order) throws Exception;
	

	public void alteraOrdemCampo(Long[] rows) throws Exception;
	public void cancelar(Long[] ids) throws WSException;
}
