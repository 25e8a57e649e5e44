/*
 * Loads the option list of one configured entity as ComboTO rows. With no filter levels, a single
 * query is built. With levels, each level's query is tried in the set's order. Either the first
 * level that returns rows wins, or, when the configuration marks the search as a union, all level
 * queries are merged into one OR query that runs once at the end. Queries that cannot be built are
 * logged and skipped, and WSException is printed and swallowed, so callers get the rows collected
 * so far instead of an exception.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;

import org.apache.commons.lang.WordUtils;
import org.slf4j.Logger;

/**
 * PedidoConfigBuscaList
 */
public class PedidoConfigBuscaList {

	private final transient Logger logger = Log.getLogger(PedidoConfigBuscaList.class);

	private EPedidoConfigPedidoEntidade entidade;
	private IPedidoConfigQuery queryBusca;
	private ConfigPedidoCampoTO configTO;
	private IConfigPedidoFiltroBuscaVO filtroBusca;
	private IPedidoConfigCabecalhoLogic cabecalhoLogic;
	

	public PedidoConfigBuscaList(EPedidoConfigPedidoEntidade entidade, IPedidoConfigQuery queryBusca, ConfigPedidoCampoTO configTO, IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic) {
		this.entidade = entidade;
		this.queryBusca = queryBusca;
		this.configTO = configTO;
		this.filtroBusca = filtroBusca;
		this.cabecalhoLogic = cabecalhoLogic;
	}


	/**
	 * configTO is read before the try block, so this method must only be called for a configured
	 * entity.
	 */
	public List<ComboTO> buscarList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		String label = configTO.getLabel();

		try {
			logger.info("#### INICIO -> buscarList  :: "+label);
			SortedSet<Long> niveis = filtroBusca.getNiveis();
			if(niveis.isEmpty()){
				int nivel = 0;
				// Without levels, the query service is called once with porNivel false and level
				// 0.
				QueryBuilder<?> query = queryBusca.getQueryList(filtroBusca, cabecalhoLogic, false, nivel);
				if(query != null){
					retorno = query.getComboList();
				}else{
					logger.info("PedidoConfigBuscaList | Não foi possivel montar o QueryBuilder de "+label+" para retornar a lista de registros, verifique os filtros.");
				}
			}else{
				retorno = buscaListPorNiveis(niveis);			
			}
		} catch (WSException e) {
			e.printStackTrace();
		}

		logger.info("Numero de registros encontrados => "+retorno.size() );
		logger.info("");
		logger.info("#### FIM -> buscarList  :: "+label);
		return retorno;
	}


	@SuppressWarnings("unchecked")
	private List<ComboTO> buscaListPorNiveis(SortedSet<Long> niveis) throws WSException {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		try {

			// Query agrupada com OR, usada quando a configuracao une os niveis
			QueryBuilder<?> queryOR = new QueryBuilder(entidade.getEntidade(), IRestriction.OR);
			// For an entity class named Cliente, simpleName is Cliente, the IN restriction targets
			// idCliente, and tableName becomes cliente for the log text.
			String simpleName = entidade.getEntidade().getSimpleName();
			String tableName = WordUtils.uncapitalize(simpleName);

			for (Long nivel : niveis) {
				logger.info("");
				logger.info(MessageFormat.format("Buscando registros no nivel -> {0}",nivel));
				QueryBuilder<?> query = queryBusca.getQueryList(filtroBusca, cabecalhoLogic, true, nivel); 
				if(query != null){
					if(configTO != null  &&  (configTO.isUnion())){
						// Each level's query becomes an IN subquery on the id column, so the union
						// runs as a single query rather than one per level.
						queryOR.in("id"+simpleName, query); 
					}else{
						// Without union, the first level in sort order with a non-empty result
						// returns at once, and empty levels fall through. With levels 1, 2 and 3
						// where only level 2 has rows, level 3 is never queried.
						retorno = query.getComboList();
						if(ModelUtil.listNotEmpty(retorno)){
							logger.info("Nivel que encontrou registros => "+nivel);
							return retorno;
						}
					}					
				}else{
					logger.info("Não foi possivel montar o QueryBuilder de "+configTO.getLabel()+" para o nivel "+nivel+" para retornar a lista de registros, verifique os filtros.");
				}
			}

			if(configTO != null  &&  (configTO.isUnion())){
				// The OR query runs only if at least one level added a restriction; otherwise the
				// empty list is returned.
				if(!queryOR.getQueryObject().getGroup().getRestrictions().isEmpty()){ 
					retorno = queryOR.getComboList();
					logger.info("Busca com OR na busca dos registros por nivel na entidade"+ tableName+" retornou "+retorno.size());
				}
			}else{
				// Reached only when no level returned rows; retorno then holds the last empty
				// result or the initial list.
				logger.info("Não encontrou registros na busca da entidade "+ tableName+" para os filtros cadastrados");
			}
		} catch (WSException e) {
			e.printStackTrace();
		}
		return retorno;
	}

}
