/*
 * Builds, for the requested EPedidoConfigGeral values, a map of ConfigPedidoGeralItemTO holding
 * the active flag, key and label. The WsConfigPedidoGeral table is read fresh on every call and
 * indexed by trimmed chave. For each requested value, an existing row is adjusted for client
 * deactivation and a default label before it is turned into a TO. A missing row is created and
 * persisted in a web environment, or raises an error elsewhere. Missing values flagged as
 * personalized in the client are skipped. Any failure is logged and wrapped in WSRuntimeException.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoGeralDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoGeral;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.configcliente.IPedidoConfigCliente;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigGeral;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.logging.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

public class BuscarWsConfigPedidoGeral {
	
	private final transient String TAG = BuscarWsConfigPedidoGeral.class.getSimpleName();
	
	public Map<String, ConfigPedidoGeralTO.ConfigPedidoGeralItemTO> buscarConfigGeralTOMap(List<EPedidoConfigGeral> asList) {
		Map<String, ConfigPedidoGeralTO.ConfigPedidoGeralItemTO> retorno = new HashMap<String, ConfigPedidoGeralTO.ConfigPedidoGeralItemTO>();
		try {
			IAmbienteService  ambienteService = ServiceManager.get(IAmbienteService.class);
			IPedidoConfigCliente configPorCliente = ServiceManager.get(IPedidoConfigCliente.class, false);
			IWsConfigPedidoGeralDAO dao = (IWsConfigPedidoGeralDAO) DAOFactory.getDao(WsConfigPedidoGeral.class);
			Map<String, WsConfigPedidoGeral> buscarConfigGeralTO = buscarConfigGeralTO();	
			
			Logger logger = Log.getLogger(BuscarWsConfigPedidoGeral.class);
			for (EPedidoConfigGeral configGeral : asList) {

				String chave = configGeral.name();		
				WsConfigPedidoGeral geral = buscarConfigGeralTO.get(chave);
				// Deactivation is applied to the loaded entity before the active check below, so
				// the TO reports it as inactive. The entity is not persisted.
				if (geral != null && configPorCliente != null && configPorCliente.isConfigGeralNaoHabilitado(configGeral)) {
					// Coloca a configuração inativa
					geral.setIdnAtivo((byte)0);
				}
				if (geral != null) {
					String label = geral.getLabel();
					// Only the local label changes; the entity keeps its blank label.
					if (StringUtils.isEmpty(label) || StringUtils.isBlank(label)) {
						label = configGeral.getLabelDefault();
					}
					// Only the value 1 counts as active; 0 or any other byte is inactive.
					boolean ativo = geral.getIdnAtivo() == 1 ? true : false;
					// The key is the row's chave as stored, while the lookup matched it after
					// trimming. A new row created below is keyed by the enum name.
					retorno.put(geral.getChave(), new ConfigPedidoGeralTO.ConfigPedidoGeralItemTO(ativo, chave, label));
					
				} else {
					// Personalized values with no row are left out of the result without an error.
					if (!configGeral.isPersonalizadoEmCliente()) {
						
						if (ambienteService.isWeb()) {
							try {
								logger.error("A configuração [" + chave + "] não foi criada na tabela WsConfigPedidoGeral");
								WsConfigPedidoGeral geralNovo = new WsConfigPedidoGeral();
								geralNovo.setIdWsConfigPedidoGeral(ModelUtil.generateId(WsConfigPedidoGeral.class));
								geralNovo.setChave(chave);
								geralNovo.setLabel(configGeral.getLabelDefault());
								// Rows created here start active.
								geralNovo.setIdnAtivo((byte) 1);

								WsConfigPedidoGeral geralPersistido = (WsConfigPedidoGeral) dao.persist(geralNovo, true);
								retorno.put(chave, new ConfigPedidoGeralTO.ConfigPedidoGeralItemTO(geralPersistido));
							} catch (Exception e) {
								logger.error("Não foi possivel adicionar a configuração [" + configGeral.name()
										+ "] na tabela WsConfigPedidoGeral");
								// Rethrown to the outer catch, which logs it and wraps it in
								// WSRuntimeException.
								throw e;
							}
						} else {
							Exception e = new Exception("Não foi encontrada a configuração para: " + chave + ", entidade: WsConfigPedidoGeral");
							Log.getLogger(BuscarWsConfigPedidoGeral.class).error(TAG, e);
							throw e;
						}
					}
				}
			}
			
			return retorno;
		} catch (Exception e) {
			Log.getLogger(BuscarWsConfigPedidoGeral.class).error(TAG, e);
			throw new WSRuntimeException(e);
		}
	}
	
	private Map<String, WsConfigPedidoGeral> buscarConfigGeralTO() {
		try {
			Map<String, WsConfigPedidoGeral> retorno = new HashMap<String, WsConfigPedidoGeral>();
			QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(WsConfigPedidoGeral.class);
			List<WsConfigPedidoGeral> list = query.getLista();
			for (WsConfigPedidoGeral config : list) {
				// Trimming lets keys stored with padding match enum names. If two rows trim to the
				// same key, the last row wins.
				retorno.put(StringUtils.trim(config.getChave()), config);
			}
		
			return retorno;
		} catch (DAOException e) {
			throw new WSRuntimeException(e);
		}
	}
	
}
