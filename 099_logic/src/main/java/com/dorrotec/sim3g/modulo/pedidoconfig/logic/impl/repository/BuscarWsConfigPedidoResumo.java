/*
 * Builds a map from enum constant name to ConfigPedidoCampoTO for a requested list of summary
 * settings. It reads every WsConfigPedidoResumo row once into a map keyed by trimmed chave, then
 * walks the requested items in order. Items the optional client-specific service reports as not
 * enabled are skipped. Items that are found get the enum's default label if theirs is blank. Items
 * missing from the table are created and persisted first. Any failure reaches the caller as a
 * WSRuntimeException.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoResumoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoResumo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.configcliente.IPedidoConfigCliente;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigResumo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.logging.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

public class BuscarWsConfigPedidoResumo {


	public Map<String, ConfigPedidoCampoTO> buscarConfigResumoTOMap(List<EPedidoConfigResumo> itens) {
		Map<String, ConfigPedidoCampoTO> retorno = new HashMap<String, ConfigPedidoCampoTO>();
		try {
			// The result may be null; the null check inside the loop then treats every item as
			// enabled.
			IPedidoConfigCliente configPorCliente = ServiceManager.get(IPedidoConfigCliente.class, false);
			IWsConfigPedidoResumoDAO dao = (IWsConfigPedidoResumoDAO) DAOFactory.getDao(WsConfigPedidoResumo.class);
			// All rows are loaded once before the loop, so each item costs a map lookup by its
			// enum name rather than a query.
			Map<String, WsConfigPedidoResumo> map = getConfigResumoMap();
			Logger logger = Log.getLogger(BuscarWsConfigPedidoGeral.class);
			for (int i = 0; i < itens.size(); i++) {
				EPedidoConfigResumo configResumo = itens.get(i);
				String chave = configResumo.name();
				WsConfigPedidoResumo config = map.get(chave);
				// The skip comes before both the found and the missing branches, so a disabled
				// item is neither returned nor inserted into the table.
				if (configPorCliente != null && configPorCliente.isConfigResumoNaoHabilitado(configResumo)) {
					continue;
				}
				if (config != null) {
					String label = config.getLabel();
					// A blank label is replaced on the loaded entity object itself, not only on
					// the transfer object built from it.
					if (StringUtils.isBlank(label)) {
						config.setLabel(configResumo.getLabelDefault());
					}
					retorno.put(chave, new ConfigPedidoCampoTO(config));
					continue;
				}
				try {
					// A missing row is created with the default label, both flags set to 0, and
					// ordem equal to list position plus one; for example, the third requested item
					// (i = 2) gets ordem 3.
					logger.error("A configuração [" + chave + "] não foi criada na tabela WsConfigPedidoResumo");
					config = new WsConfigPedidoResumo();
					config.setIdWsConfigPedidoResumo(ModelUtil.<WsConfigPedidoResumo>generateId(WsConfigPedidoResumo.class));
					config.setChave(chave);
					config.setLabel(configResumo.getLabelDefault());
					config.setIdnObrigatorio((byte) 0);
					config.setIdnVisivel((byte) 0);
					config.setOrdem(i + 1L);
					// The entity returned by persist, not the locally built one, is wrapped in the
					// transfer object.
					config = (WsConfigPedidoResumo) dao.persist(config, true);
					retorno.put(chave, new ConfigPedidoCampoTO(config));
				} catch (Exception e) {
					logger.error("Não foi possivel adicionar a configuração [" + configResumo.name() + "] na tabela WsConfigPedidoResumo");
					// The rethrown exception is caught by the outer handler and wrapped there.
					throw e;
				}
			}
			return retorno;
		} catch (Exception e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
	}


	/**
	 * Retorna um Map realizando a busca na base
	 * sendo que a chave do Map é a chave igual ao nome da constante
	 */
	private Map<String, WsConfigPedidoResumo> getConfigResumoMap() {
		try {
			Map<String, WsConfigPedidoResumo> retorno = new HashMap<String, WsConfigPedidoResumo>();
			QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(WsConfigPedidoResumo.class);
			List<WsConfigPedidoResumo> list = query.getLista();
			for (WsConfigPedidoResumo config : list) {
				// Keys are trimmed so padded chave values still match enum names; if two rows trim
				// to the same key, the later row in list order replaces the earlier one.
				retorno.put(StringUtils.trim(config.getChave()), config);
			}
			return retorno;
		} catch (DAOException e) {
			throw new WSRuntimeException(e);
		}
	}
}
