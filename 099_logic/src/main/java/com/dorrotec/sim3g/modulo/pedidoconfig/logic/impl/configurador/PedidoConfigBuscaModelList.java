/*
 * Runs the same level-driven search as the combo-list variant, but returns the entity records
 * themselves through getLista. In union mode, each level's query is executed immediately to
 * collect its ids, and the final OR query filters on those id sets rather than on subqueries. With
 * no levels, a null query is skipped without a log line. The unchecked cast of the OR result
 * depends on the entity class from EPedidoConfigPedidoEntidade matching the caller's T.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import org.apache.commons.lang.WordUtils;
import org.slf4j.Logger;

/**
 * PedidoConfigBuscaModelList
 */
public class PedidoConfigBuscaModelList {

	private final transient Logger logger = Log.getLogger(PedidoConfigBuscaModelList.class);

	private EPedidoConfigPedidoEntidade entidade;
	private IPedidoConfigQuery queryBusca;
	private ConfigPedidoCampoTO configTO;
	private IConfigPedidoFiltroBuscaVO filtroBusca;
	private IPedidoConfigCabecalhoLogic cabecalhoLogic;

	public PedidoConfigBuscaModelList(EPedidoConfigPedidoEntidade entidade, IPedidoConfigQuery queryBusca, ConfigPedidoCampoTO configTO, IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic) {
		this.entidade = entidade;
		this.queryBusca = queryBusca;
		this.configTO = configTO;
		this.filtroBusca = filtroBusca;
		this.cabecalhoLogic = cabecalhoLogic;
	}
	
	
	/**
	 * T is chosen by the caller and not checked here. configTO must be non-null because its label
	 * is read before the try.
	 */
	public <T extends IPrimaryKey> List<T> buscarList() {
		List<T> retorno = new ArrayList<T>();
		String label = configTO.getLabel();

		try {
			logger.info("#### INICIO -> buscarList  :: "+label);
			SortedSet<Long> niveis = filtroBusca.getNiveis();
			if(niveis.isEmpty()){
				int nivel = 0;
				QueryBuilder<?> query = queryBusca.getQueryList(filtroBusca, cabecalhoLogic, false, nivel);
				if(query != null){
					retorno = query.getLista();
				}
			}else{
				retorno = buscaListPorNiveis(niveis);			
			}
		} catch (WSException e) {
			// A failure leaves the empty list created above, so callers receive no records rather
			// than an exception.
			e.printStackTrace();
		}

		logger.info("Numero de registros encontrados => "+retorno.size() );
		logger.info("");
		logger.info("#### FIM -> buscarList  :: "+label);
		return retorno;
	}



	@SuppressWarnings("unchecked")
	private <T extends IPrimaryKey> List<T> buscaListPorNiveis(SortedSet<Long> niveis) throws WSException {
		List<T> retorno = new ArrayList<T>();
		try {

			// Query agrupada com OR, usada quando a configuracao une os niveis
			QueryBuilder<?> or = new QueryBuilder(entidade.getEntidade(), IRestriction.OR);
			String simpleName = entidade.getEntidade().getSimpleName();
			String tableName = WordUtils.uncapitalize(simpleName);

			for (Long nivel : niveis) {
				logger.info("");
				logger.info(MessageFormat.format("Buscando registros no nivel -> {0}",nivel));
				QueryBuilder<?> query = queryBusca.getQueryList(filtroBusca, cabecalhoLogic, true, nivel); 
				if(query != null){
					
					if(configTO != null  &&  (configTO.isUnion())){
						// Union mode costs one query per level to gather ids, plus the final OR
						// query.
						Set<Long> ids = query.getIds();
						or.in("id"+simpleName, ids); 
					}else{
						// The first level in sort order with records wins and returns at once;
						// empty levels fall through to the next.
						retorno = query.getLista();
						if(ModelUtil.listNotEmpty(retorno)){
							logger.info("Nivel que encontrou registros => "+nivel);
							return retorno;
						}
					}					
				}
			}

			if(configTO != null  &&  (configTO.isUnion())){
				// When every level's query came back null, no restriction was added and the OR
				// query is never executed.
				if(!or.getQueryObject().getGroup().getRestrictions().isEmpty()){ 
					logger.info("Busca com OR na busca dos registros por nivel na entidade"+ tableName);
					retorno = (List<T>) or.getLista();
				}
			}else{
				logger.info("Não encontrou registros na busca da entidade "+ tableName+" para os filtros cadastrados");
			}
		} catch (WSException e) {
			e.printStackTrace();
		}
		return retorno;
	}

}
