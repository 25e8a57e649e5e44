package com.dorrotec.sim3g.modulo.agricolav2.api.facade;

import com.dorrotec.sim3g.modulo.agricolav2.api.listener.IProdutividadeCustoListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.listener.IUsuarioListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProdutividadeCustoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProdutividadeCustoUsuarioTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Every lookup returns void. Two delegators are exposed: getEventDelegator for productivity and
 * cost rows and getEventDelegatorUsuario for user events. The usuario search and change methods
 * take no productivity id, so setIdParametroProdutivCusto supplies the one they work on. The
 * filtered getList takes produtividade and dataEntrega as start and end pairs, a single custo
 * value, and inicio and quantidade as the page bounds. Cancelling is named cancelar here, not
 * cancel as in INivelTecnologicoFacade. The filtro lookups declare WSException instead of
 * Exception.
 */
public interface IProdutividadeCustoFacade {
	
	/**
	 * Buscar uma lista de produtividade e custo
	 *  
	*/
	public void getList() throws Exception;
	
	/**
	 * 
	 * Buscar uma lista filtrada de produtividade e custo
	 * 
	 */
	public void getList(String campoOrdenacao,
			String sentidoOrdenacao, Long[] culturaList, Long[] safraList, Long[] nivelTecnologicoList, BigDecimal produtividadeInicial, BigDecimal produtividadeFinal, 
			BigDecimal custo, Date dataEntregaDe, Date dataEntregaAte, Byte[] situacoes, int inicio,	int quantidade) throws Exception;
	
	/**
	 * 
	 * Salva uma lista de produtividade e custo
	 * 
	 */
	public void save(Long[] data) throws Exception;
	
	/**
	 * 
	 * Adiciona uma produtividade e custo
	 * 
	 */
	public void add(ProdutividadeCustoTO data) throws Exception;
	
	/**
	 * 
	 * Cancela uma lista de produtividade e custo
	 * 
	 */
	public void cancelar(Long[] data) throws Exception;
	
	/**
	 * 
	 * Retorna o delegator de eventos de produtividade e custo
	 * 
	 */
	@SuppressWarnings("rawtypes")
	public EventDelegatorFactory.IEventDelegator<IProdutividadeCustoListener> getEventDelegator();
	
	/**
	 * 
	 * Busca as culturas apartir de um filtro
	 * 
	 */
	public void getCulturaList(String filtro) throws WSException;
	
	/**
	 * 
	 * Busca as safras apartir de um filtro
	 * 
	 */
	public void getSafraList(String filtro) throws WSException;
	
	/**
	 * 
	 * Buscar o nivel tecnologico apartir de um filtro
	 * 
	 */
	public void getNivelTecnologicoList(String filtro) throws WSException;
	
	/**
	 * 
	 * Chama o dialog de usuarios vinculados a produtividades
	 * 
	 */
	public void dialogUsuarios() throws Exception;
	
	/**
	 * 
	 * Buscar uma lista de usuarios conforme um critério
	 * 
	 */
	public void searchUsuarioVinculadoList(String campoOrdenacao, String sentidoOrdenacao, Byte[] situacoes, int inicio, int quantidade) throws Exception;
	
	/**
	 * 
	 * Buscar uma lista de usuarios desvinculados de produtividades conforme um critério
	 * 
	 */
	public void searchUsuarioDesvinculadoList(String campoOrdenacao, String sentidoOrdenacao, Byte[] situacoes, int inicio, int quantidade) throws Exception;
	
	/**
	 * 
	 * Salva usuarios vinculados a produtividades
	 * 
	 */
	public void saveUsuario(Long[] data) throws Exception;
	
	/**
	 * 
	 * Adiciona usuario a produtividade
	 * 
	 */
	public void addUsuario(Long[] data) throws Exception;
	
	/**
	 * 
	 * Informa uma identificador de produtividade
	 * 
	 */
	public void setIdParametroProdutivCusto(Long id);
	
	/**
	 * 
	 * Altera um usuario da produtividade
	 * 
	 */
	public void alterarUsuario(ProdutividadeCustoUsuarioTO data) throws Exception;
	
	/**
	 * 
	 * Remove um usuario da produtividade
	 * 
	 */
	public void removerUsuario(Long[] data) throws Exception;
	
	/**
	 * 
	 * Retorna o delegator de eventos de usuarios
	 * 
	 */	
	@SuppressWarnings("rawtypes")
	public EventDelegatorFactory.IEventDelegator<IUsuarioListener> getEventDelegatorUsuario();
}
