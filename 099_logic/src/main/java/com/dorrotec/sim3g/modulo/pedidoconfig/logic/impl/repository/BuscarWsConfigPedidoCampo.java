/*
 * Returns the per-entity field configuration row (WsConfigPedidoCampo) for an
 * EPedidoConfigPedidoEntidade, using an instance map keyed by entity name. The whole table is read
 * into the map when the requested key is not yet present. Rows that the optional client-specific
 * configuration reports as not enabled are marked inactive in memory. A blank label is replaced by
 * the enum's default label. A missing row is created and persisted in a web environment and is an
 * error elsewhere; every failure is logged and rethrown as WSRuntimeException.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoCampoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.configcliente.IPedidoConfigCliente;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigContextoCampo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.logging.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

public class BuscarWsConfigPedidoCampo {
	
	private IAmbienteService ambienteService;
	/**
	 * Cache keyed by getNomeEntidade(). Each miss re-reads the full table and overwrites entries
	 * by name, so cached objects can be replaced by fresh instances.
	 */
	private final transient Map<String, WsConfigPedidoCampo> map = new HashMap<String, WsConfigPedidoCampo>();
	private final transient String TAG = BuscarWsConfigPedidoCampo.class.getSimpleName();

	public WsConfigPedidoCampo findWsConfigPedidoBySgl(EPedidoConfigPedidoEntidade entidade) {
		Log.getLogger(BuscarWsConfigPedidoCampo.class);
		try {
			ambienteService = ServiceManager.get(IAmbienteService.class);
			// A null result means no client-specific configuration is registered, and no row is
			// deactivated.
			IPedidoConfigCliente configPorCliente = ServiceManager.get(IPedidoConfigCliente.class, false);
	
			IWsConfigPedidoCampoDAO dao = (IWsConfigPedidoCampoDAO) DAOFactory.getDao(WsConfigPedidoCampo.class);
			String chave = entidade.name();
			Logger logger = Log.getLogger(BuscarWsConfigPedidoGeral.class);
			
			if (!map.containsKey(chave)) {
				QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(WsConfigPedidoCampo.class);
				List<WsConfigPedidoCampo> lista = query.getLista();
				for (WsConfigPedidoCampo wsConfigPedidoCampo : lista) {
					if (configPorCliente != null) {
						// Maps the row's stored entity name back to the enum so that the client
						// configuration can be asked about it.
						EPedidoConfigPedidoEntidade config = EPedidoConfigPedidoEntidade.get(wsConfigPedidoCampo.getNomeEntidade());
						if (configPorCliente.isConfigCampoNaoHabilitado(config)) {
							// Only the cached instance changes here; nothing is persisted.
							wsConfigPedidoCampo.setIdnAtivo((byte)0);
						}
					}
					
					// Lookups succeed only when the stored name equals entidade.name(). With
					// duplicate names, the last row read wins.
					map.put(wsConfigPedidoCampo.getNomeEntidade(), wsConfigPedidoCampo);
				}
			}
			
			WsConfigPedidoCampo retorno = map.get(chave);
			if (retorno != null) {
				String label = retorno.getLabel();
				if (StringUtils.isEmpty(label) || StringUtils.isBlank(label)) {
					label = entidade.getLabelDefault();
					// The default label is written onto the cached object, so later calls return
					// it without checking again.
					retorno.setLabel(label);
				}
			} else {
				if (ambienteService.isWeb()) {
					try {
						logger.error("A configuração [" + chave + "] não foi criada na tabela WsConfigPedidoCampo");
						
						WsConfigPedidoCampo campo = new WsConfigPedidoCampo();
						campo.setIdWsConfigPedidoCampo(ModelUtil.generateId(WsConfigPedidoCampo.class));
						campo.setContexto(entidade.getContexto());
						campo.setNomeEntidade(chave);
						campo.setLabel(entidade.getLabelDefault());
						// Fields whose context is CABECALHO start inactive; any other context
						// starts active. For example, a header-context entity gets idnAtivo 0.
						campo.setIdnAtivo(EPedidoConfigContextoCampo.CABECALHO.name().equals(entidade.getContexto()) ? (byte) 0 : (byte) 1);
						campo.setIdnVisivel((byte) 1);
                        campo.setIdnEditavel((byte) 1);
                        campo.setIdnEditavelComItens((byte) 1);
						campo.setIdnObrigatorio((byte) 0);
						campo.setOrdem(0L);
						
						WsConfigPedidoCampo campoPersistido = (WsConfigPedidoCampo) dao.persist(campo, true);
						// The persisted instance is cached, so the next call for this key finds it
						// without reloading the table.
						map.put(campoPersistido.getNomeEntidade(), campoPersistido);
						retorno = campoPersistido;
					} catch (Exception e) {
						logger.error("Não foi possivel adicionar a configuração [" + entidade.name()
								+ "] na tabela WsConfigPedidoCampo");
						// The exception is rethrown to the outer catch, which logs it again with
						// the tag and wraps it.
						throw e;
					}
				}
				else {
					// Outside the web environment no rows are created, so a missing configuration
					// fails the call.
					throw new Exception("Não foi encontrada a configuração para: " + chave + ", entidade: WsConfigPedidoCampo");
				}
			}
			
			return retorno;
		} catch (Exception e) {
			Log.getLogger(BuscarWsConfigPedidoCampo.class).error(TAG + " - " + entidade.name(), e);
			throw new WSRuntimeException(e);
		}
	}
}
