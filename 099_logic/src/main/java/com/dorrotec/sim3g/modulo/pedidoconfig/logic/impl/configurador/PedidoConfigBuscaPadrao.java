/*
 * Finds the default record of a configured entity and returns it as an Identity, or null. Without
 * filter levels, one default query is run. With levels, each level's default query is tried in the
 * set's order and the first level that yields a record wins; there is no union mode here. Queries
 * that cannot be built are logged and skipped, and WSException is printed and swallowed, leaving
 * null.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.SortedSet;

import org.slf4j.Logger;

/**
 * PedidoConfigBuscaPadrao
 */
public class PedidoConfigBuscaPadrao {

	private final transient Logger logger = Log.getLogger(PedidoConfigBuscaPadrao.class);

	private IPedidoConfigQuery queryBusca;
	private ConfigPedidoCampoTO configTO;
	private IConfigPedidoFiltroBuscaVO filtroBusca;
	private IPedidoConfigCabecalhoLogic cabecalhoLogic;
	

	public PedidoConfigBuscaPadrao(IPedidoConfigQuery queryBusca, ConfigPedidoCampoTO configTO, IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic) {
		this.queryBusca = queryBusca;
		this.configTO = configTO;
		this.filtroBusca = filtroBusca;
		this.cabecalhoLogic = cabecalhoLogic;
	}
	

	@SuppressWarnings("unchecked")
	public <T> Identity<T> buscarPadrao(List<ComboTO> list) {
		Identity<T> retorno = null;
		String label = configTO.getLabel();
		try {
			logger.info("#### INICIO -> buscarPadrao :: "+label);
			SortedSet<Long> niveis = filtroBusca.getNiveis();
			IPrimaryKey registroPadrao = null;
			// Both branches only set registroPadrao, so the wrapping and logging below are shared.
			if(niveis.isEmpty()){
				int nivel = 0;
				QueryBuilder<?> query = queryBusca.getQueryPadrao(filtroBusca, cabecalhoLogic, false, nivel);
				if(query != null){
					registroPadrao = query.getUniqueResult(false, false, false);
				}else{
					logger.info("Não foi possivel montar a query de "+label+" para encontrar o registro padrao, verifique os filtros.");
				}
			}else{
				registroPadrao = buscaPadraoPorNiveis(niveis);			
			}
			if(registroPadrao != null){
				logger.info("Registro padrão encontrado ID = "+registroPadrao.getPK() );
				retorno  = (Identity<T>) Identity.createFrom(registroPadrao);
			}else{
				logger.info("Registro padrão não encontrado.");
			}
		} catch (WSException e) {
			e.printStackTrace();
		}
		logger.info("#### FIM -> buscarPadrao :: "+label);
		return retorno;
	}


	private IPrimaryKey buscaPadraoPorNiveis(SortedSet<Long> niveis) throws WSException {
		IPrimaryKey pk = null;
		for (Long nivel : niveis) {
			// With levels 1 and 2, where level 1 yields nothing and level 2 finds a record, the
			// level 2 record is returned. If no level finds one, pk stays null.
			QueryBuilder<?> query = queryBusca.getQueryPadrao(filtroBusca, cabecalhoLogic, true, nivel); 
			if(query != null){
				pk = query.getUniqueResult(false, false, false);
				if(pk != null){
					logger.info("Nivel que encontrou registros => "+nivel);
					return pk;
				}				
			}else{
				logger.info("Não foi possivel montar o QueryBuilder de "+configTO.getLabel()+" para o nivel "+nivel+" para retornar o registro padrao, verifique os filtros.");
			}
		}
		return pk;
	}

}
