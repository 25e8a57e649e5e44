/*
 * Builds, for the requested EPedidoConfigProduto values, a map of
 * ConfigPedidoProdutoConfiguracaoItemTO keyed by enum name. The WsConfigPedidoProduto table is
 * read fresh on each call and indexed by trimmed chave. Values the optional client configuration
 * reports as not enabled are omitted entirely. Existing rows get a default label when blank and an
 * id equal to the enum ordinal. Missing rows are created and persisted with fixed defaults in any
 * environment. Every failure is wrapped in WSRuntimeException.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.configcliente.IPedidoConfigCliente;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.produto.ConfigPedidoProdutoConfiguracaoTO;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.logging.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

public class BuscarWsConfigPedidoProduto {
	
	public Map<String, ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO> buscarPedidoConfigProdutoItemTOList(List<EPedidoConfigProduto> itens) {
		Map<String, ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO> retorno = new HashMap<String, ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO>();
		try {
			IPedidoConfigCliente configPorCliente = ServiceManager.get(IPedidoConfigCliente.class, false);
			IWsConfigPedidoProdutoDAO dao = (IWsConfigPedidoProdutoDAO) DAOFactory.getDao(WsConfigPedidoProduto.class);
			Map<String, WsConfigPedidoProduto> map = buscarPedidoConfigProdutoItemTO();
			
			Logger logger = Log.getLogger(BuscarWsConfigPedidoGeral.class);
			for (EPedidoConfigProduto configProduto : itens) {
				String chave = configProduto.name();
				WsConfigPedidoProduto config = map.get(chave);
				// With no client service registered, every requested value is included.
				if (configPorCliente == null || !configPorCliente.isConfigProdutoNaoHabilitado(configProduto)) {
					
					if (config != null) {
						String label = config.getLabel();
						if (StringUtils.isEmpty(label) || StringUtils.isBlank(label)) {
							// The default label is written onto the loaded entity before the TO is
							// built from it.
							config.setLabel(configProduto.getLabelDefault());
						}
						ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO to = new ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO(config);
						// The TO id is the enum's ordinal. For example, the third constant gets id
						// 2. TOs for newly created rows are built without this call.
						to.setId(configProduto.ordinal());
						retorno.put(chave, to);
					} else {
						// Unlike the general configuration, row creation here does not depend on
						// the web environment.
						try {
							logger.error("A configuração [" + chave + "] não foi criada na tabela WsConfigPedidoProduto");
							WsConfigPedidoProduto configNovo = new WsConfigPedidoProduto();
							configNovo.setIdWsConfigPedidoProduto(ModelUtil.generateId(WsConfigPedidoProduto.class));
							configNovo.setChave(configProduto.name());
							configNovo.setLabel(configProduto.getLabelDefault());
							// New rows are editable but hidden, placed at row 0, column 0.
							configNovo.setIdnEditavel((byte)1);
							configNovo.setIdnVisivel((byte)0);
							configNovo.setLinha(0L);
							configNovo.setColuna(0L);
						
							WsConfigPedidoProduto configPersistido = (WsConfigPedidoProduto) dao.persist(configNovo, true);
							retorno.put(chave, new ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO(configPersistido));
						} catch (Exception e) {
							logger.error("Não foi possivel adicionar a configuração [" + configProduto.name()
									+ "] na tabela WsConfigPedidoProduto");
							// Rethrown to the outer catch, which prints it and wraps it.
							throw e;
						}
					}
				}
			}
			
			return retorno;
		} catch (Exception e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
	}
	
	/**
	 * Builds a new map from a full table read on each call. Keys are trimmed, and if two rows trim
	 * to the same key, the last row wins.
	 */
	public Map<String, WsConfigPedidoProduto> buscarPedidoConfigProdutoItemTO() {
		try {
			Map<String, WsConfigPedidoProduto> retorno = new HashMap<String, WsConfigPedidoProduto>();
			QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(WsConfigPedidoProduto.class);
			List<WsConfigPedidoProduto> list = query.getLista();
			for (WsConfigPedidoProduto config : list) {
				retorno.put(StringUtils.trim(config.getChave()), config);
			}
		
			return retorno;
		} catch (DAOException e) {
			throw new WSRuntimeException(e);
		}
	}

}
