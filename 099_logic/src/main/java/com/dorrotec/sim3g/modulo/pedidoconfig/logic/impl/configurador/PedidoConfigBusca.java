/*
 * Runs the configured searches for one order entity. The constructor reads the entity's field
 * configuration and filter from the header logic's lookup object and hands them to three
 * delegates: one for combo lists, one for entity lists and one for the default record. Each public
 * search first logs an error if a client-specific customization is registered for it, but still
 * proceeds. It then returns an empty or null result when the field is inactive, and otherwise
 * times the delegate call. The required, editable and level getters return false or empty while
 * the field is inactive or unconfigured.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.configcliente.IPedidoConfigCliente;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * PedidoConfigBusca
 */
public class PedidoConfigBusca {
	
	/**
	 * Set only when an IPedidoConfigCliente service is found; they trigger the error logs in the
	 * search methods but never stop the search.
	 */
	private boolean buscarListPersonalizada = false;
	private boolean buscarPadraoPersonalizada = false;
	private Logger logger = Log.getLogger(PedidoConfigBusca.class);
	
	private IPedidoConfigQuery queryBusca;
	
	private ConfigPedidoCampoTO configTO;
	private IConfigPedidoFiltroBuscaVO filtroBusca;
	
	private PedidoConfigBuscaList buscaList;
	private PedidoConfigBuscaModelList buscaModelList;
	private PedidoConfigBuscaPadrao buscaPadrao;
	
	

	public PedidoConfigBusca(IPedidoConfigCabecalhoLogic cabecalhoLogic, EPedidoConfigPedidoEntidade entidade, IPedidoConfigQuery queryBusca) {
		this.queryBusca = queryBusca;
		// Verifica se a busca foi personalizada para a entidade
		IPedidoConfigCliente configPorCliente = ServiceManager.get(IPedidoConfigCliente.class, false);
		if(configPorCliente != null){
			this.buscarListPersonalizada = configPorCliente.isBuscaListPersonalizada(entidade);
			this.buscarPadraoPersonalizada = configPorCliente.isBuscaPadraoPersonalizada(entidade);
		}
		BuscarConfigPedidoVO buscarConfigPedidoVO = cabecalhoLogic.getBuscarConfigPedidoVO();
		// configTO may be null for an entity with no configuration. The delegates below still
		// receive it, which is why every search checks isAtivo first.
		this.configTO = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(entidade);
		this.filtroBusca = buscarConfigPedidoVO.findWsFiltroVOBySgl(entidade);
		this.buscaList = new PedidoConfigBuscaList(entidade, queryBusca, configTO, filtroBusca, cabecalhoLogic);
		this.buscaModelList = new PedidoConfigBuscaModelList(entidade, queryBusca, configTO, filtroBusca, cabecalhoLogic);
		this.buscaPadrao = new PedidoConfigBuscaPadrao(queryBusca, configTO, filtroBusca, cabecalhoLogic);
	}


	/**
	 * Adds a NotNull check under the entity name only for active, required fields. The checked
	 * value comes from ModelUtil.identityToStringIsNotEmptyAndNotNew applied to the given
	 * identity.
	 */
	public <T> void validate(EntityValidatorTemplate val, Identity<T> id) {
		if(isObrigatorio()){
			val.get(configTO.getNomeEntidade()).add(new NotNullValidator()).value(ModelUtil.identityToStringIsNotEmptyAndNotNew(id));
		}
	}
	
	public String getNomeEntidade(){
		return configTO == null ? null : configTO.getNomeEntidade();
	}
	
	public ConfigPedidoCampoTO getConfigTO() {
		return configTO;
	}


	/**
	 * Busca a lista de registros conforme configuracao do projeto para a entidade e carrega em um {@link ComboTO}
	 * @see {@link com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.PedidoConfigBuscaList#buscarList()}
	 *  
	 * @return 
	 */
	public List<ComboTO> buscarList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		if(buscarListPersonalizada){
			logger.error("Tentou buscar a lista utilizando a configuração mas a busca da lista de " + getNomeEntidade() + " foi personalizada no código do cliente");
		}
		
		// This check must stay ahead of the delegate call, because the delegates dereference
		// configTO and filtroBusca without null checks.
		if(!isAtivo()){
			return retorno;
		}
		
		// Times only the delegate's query work and prints the elapsed milliseconds.
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		retorno = buscaList.buscarList();
		c.pararEImprimirMillisegundos();
		return retorno;
	}

	/**
	 * Busca a lista de registros conforme configuracao do projeto para a entidade e retorna os registros da entidade
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.PedidoConfigBuscaModelList#buscarList()
	 *  
	 * @return list com os registros encontrados
	 */
	public <T extends IPrimaryKey> List<T> buscarModelList() {
		List<T> retorno = new ArrayList<T>();
		
		if(buscarListPersonalizada){
			logger.error("Tentou buscar a lista utilizando a configuração mas a busca da lista de " + getNomeEntidade() + " foi personalizada no código do cliente");
		}
		
		if(!isAtivo()){
			return retorno;
		}
		
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		retorno = buscaModelList.buscarList();
		c.pararEImprimirMillisegundos();
		return retorno;
	}

	/**
	 * 
	 * Busca o registro padrao conforme os filtros configurados para a entidade em questão
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.PedidoConfigBuscaPadrao#buscarPadrao(List)
	 * 
	 * @param dadosCombo -> list de combo
	 * @return Identity do registro encontrado ou null
	 */
	public <T> Identity<T> buscarPadrao(List<ComboTO> dadosCombo) {

		Identity<T> retorno;

		if(buscarPadraoPersonalizada){
			logger.error("Tentou buscar o registro padrao utilizando a configuração mas a busca do registro padrao de " + getNomeEntidade() + " foi personalizada no código do cliente");
		}
		
		// Unlike the list methods, an inactive field yields null here rather than an empty result.
		if(!isAtivo()){
			return null;
		}
		
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		retorno = buscaPadrao.buscarPadrao(dadosCombo);
		c.pararEImprimirMillisegundos();
		return retorno;
	}


	/**
	 * A missing configuration counts as inactive, so the flag getters below never touch a null
	 * configTO.
	 */
	public boolean isAtivo(){
		return configTO == null ? false : configTO.isAtivo() ;
	}

	public boolean isObrigatorio() {
		return !isAtivo() ? false : configTO.isObrigatorio();
	}

	public boolean isEditavel() {
		return !isAtivo() ? false : configTO.isEditavel();
	}

	public boolean isEditavelComItens() {
		return !isAtivo() ? false : configTO.isEditavelComItens();
	}
	
	public Set<EAtualizarTela> getFiltrosNiveis() {
		// While the field is inactive, the query service is not consulted and a new empty set is
		// returned.
		return !isAtivo() ? new HashSet<EAtualizarTela>() : queryBusca.getFiltrosNiveis(filtroBusca);
	}
}
