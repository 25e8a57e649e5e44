/*
 * Serves the discount-type field of the order configuration. buscarTipoDescontoList uses its own
 * query to find TipoDesconto entities for the filter levels configured for TIPO_DESCONTO. With no
 * levels, it runs a single level-0 query. Otherwise buscaListPorNiveis either joins every level or
 * stops at the first level that returns rows. A second PedidoConfigBusca, built over a separately
 * resolved query, answers the generic search-field methods. No selection is held here.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipodesconto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.PedidoConfigBusca;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import org.slf4j.Logger;

public class PedidoConfigTipoDescontoLogic implements IPedidoConfigTipoDescontoLogic {

	private final String TAG = PedidoConfigTipoDescontoLogic.class.getSimpleName();
	private final Logger logger = Log.getLogger(PedidoConfigTipoDescontoLogic.class);

	private IPedidoConfigCabecalhoLogic cabecalhoLogic;
	/**
	 * Configuration and filter for TIPO_DESCONTO, read from the VO once; a null configTO is
	 * treated as non-union by the level search.
	 */
	private ConfigPedidoCampoTO configTO;
	private IConfigPedidoFiltroBuscaVO filtroBusca;
	/**
	 * Query used directly by buscarTipoDescontoList; busca2 wraps its own query for the generic
	 * methods.
	 */
	private IPedidoConfigTipoDescontoQuery busca;

	private PedidoConfigBusca busca2;

	public PedidoConfigTipoDescontoLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic, BuscarConfigPedidoVO buscarConfigPedidoVO) {
		this.cabecalhoLogic = cabecalhoLogic;
		this.configTO = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.TIPO_DESCONTO);
		this.filtroBusca = buscarConfigPedidoVO.findWsFiltroVOBySgl(EPedidoConfigPedidoEntidade.TIPO_DESCONTO);
		// A registered query service is preferred, with a local PedidoConfigTipoDescontoQuery as
		// fallback; the same resolution is repeated below for busca2.
		this.busca = ServiceManager.get(IPedidoConfigTipoDescontoQuery.class, false);
		if (this.busca == null) {
			this.busca = new PedidoConfigTipoDescontoQuery();
		}

		IPedidoConfigTipoDescontoQuery query = ServiceManager.get(IPedidoConfigTipoDescontoQuery.class, false);
		if (query == null) {
			query = new PedidoConfigTipoDescontoQuery();
		}
		busca2 = new PedidoConfigBusca(cabecalhoLogic, EPedidoConfigPedidoEntidade.TIPO_DESCONTO, query);
	}

	@Override
	public List<TipoDesconto> buscarTipoDescontoList() {
		List<TipoDesconto> retorno = new ArrayList<TipoDesconto>();
		try {
			logger.info("\nBusca de Tipo Desconto");
			// The levels arrive in the set's sort order, which decides which level
			// buscaListPorNiveis tries first.
			SortedSet<Long> niveis = filtroBusca.getNiveis();
			if (niveis.isEmpty()) { // Campos padrao de filtro
				int nivel = 0;
				QueryBuilder<?> query = busca.getQueryList(filtroBusca, cabecalhoLogic, false, nivel);
				// A null query leaves the empty list as the result.
				if (query != null) {
					retorno = query.getLista();
				}
			} else {
				retorno = buscaListPorNiveis(niveis);
			}
			logger.info("Numero de Desconto encontrados => " + retorno.size() + "");
			logger.info("");
		} catch (WSException e) {
			logger.error(TAG, e);
		}

		return retorno;
	}

	@SuppressWarnings("unchecked")
	private List<TipoDesconto> buscaListPorNiveis(SortedSet<Long> niveis) throws WSException {
		List<TipoDesconto> retorno = new ArrayList<TipoDesconto>();
		QueryBuilder<?> or = new QueryBuilder<IQueryBuilder>(TipoDesconto.class, IRestriction.OR);
		boolean possuiSubquery = false;

		for (Long nivel : niveis) {
			logger.info("");
			logger.info("Buscando TipoDesconto no nivel -> " + nivel);
			QueryBuilder<?> query = busca.getQueryList(filtroBusca, cabecalhoLogic, true, nivel);
			// A level that yields no query is skipped in both modes.
			if (query == null) {
				continue;
			}
			if (configTO != null && configTO.isUnion()) {
				// Projects the subquery onto tipoDesconto so that it can feed the IN condition on
				// idTipoDesconto.
				query.addProjection("tipoDesconto");
				or.in("idTipoDesconto", query);
				possuiSubquery = true;
			} else {
				retorno = query.getLista();
				if (ModelUtil.listNotEmpty(retorno)) {
					logger.info("Nivel que encontrou TipoDesconto => " + nivel);
					return retorno;
				}
			}
		}
		if (configTO != null && configTO.isUnion()) {
			logger.info("Busca com OR na busca de Desconto por nivel na entidade TipoDesconto");
			// If no level produced a query, the OR builder is never run and the empty list is
			// returned.
			if (possuiSubquery) {
				retorno = or.getLista();
			}
		} else {
			// retorno holds the last queried level's result, which failed the non-empty check, or
			// the initial empty list if no level produced a query.
			logger.info("Não encontrou registros na busca da entidade TipoDesconto para os filtros cadastrados");
		}
		return retorno;
	}

	@Override
	public void validate(EntityValidatorTemplate val) {
		if (isObrigatorio()) {
			// Passes a null identity, since this field keeps no selection of its own.
			busca2.validate(val, null);
		}
	}

	@Override
	public ConfigPedidoCampoTO getConfigTO() {
		return busca2.getConfigTO();
	}

	@Override
	public List<ComboTO> buscarList() {
		return busca2.buscarList();
	}

	@Override
	public <P> Identity<P> buscarPadrao(List<ComboTO> list) {
		return busca2.buscarPadrao(list);
	}

	@Override
	public boolean isAtivo() {
		return busca2.isAtivo();
	}

	@Override
	public boolean hasValue() {
		return true;
	}

	@Override
	public boolean isObrigatorio() {
		return busca2.isObrigatorio();
	}

	@Override
	public boolean isEditavel() {
		return busca2.isEditavel();
	}

	@Override
	public boolean isEditavelComItens() {
		return busca2.isEditavelComItens();
	}

	@Override
	public Set<EAtualizarTela> getFiltrosNiveis() {
		return busca2.getFiltrosNiveis();
	}

	@Override
	public Identity getIdentity() {
		return null;
	}
}
