/*
 * Runs the configured credit-limit search for an order. The constructor loads the LIMITE_CREDITO
 * configuration and filter set and obtains the query service. buscarLimiteCreditoList runs one
 * query without levels when none are configured. Otherwise buscaListPorNiveis goes through the
 * levels and either stops at the first one that returns rows or, in union mode, combines all
 * levels with OR into a single query. getFiltrosNiveis maps the level filters' field names to
 * EAtualizarTela keys.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.limitecredito;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.condicaopagamento.EPedidoConfigCondicaoPagamento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.PedidoConfigBuscaProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import org.slf4j.Logger;

public class PedidoConfigLimiteCreditoLogic implements IPedidoConfigLimiteCreditoLogic
{

	private final String TAG = PedidoConfigBuscaProdutoLogic.class.getSimpleName();

	private final Logger logger = Log.getLogger(PedidoConfigBuscaProdutoLogic.class);

	private IPedidoConfigCabecalhoLogic cabecalhoLogic;

	private ConfigPedidoCampoTO configTO;

	private IConfigPedidoFiltroBuscaVO filtroBusca;

	private IPedidoConfigLimiteCreditoQuery busca;

	public PedidoConfigLimiteCreditoLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic, BuscarConfigPedidoVO buscarConfigPedidoVO)
	{
		this.cabecalhoLogic = cabecalhoLogic;
		// Both lookups use the LIMITE_CREDITO sigla; configTO drives isAtivo and union mode, while
		// filtroBusca supplies levels and filters to every query.
		this.configTO = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.LIMITE_CREDITO);
		this.filtroBusca = buscarConfigPedidoVO.findWsFiltroVOBySgl(EPedidoConfigPedidoEntidade.LIMITE_CREDITO);

		// When ServiceManager returns no registered query service, a local
		// PedidoConfigLimiteCreditoQuery is created, so busca is never null after construction.
		this.busca = ServiceManager.get(IPedidoConfigLimiteCreditoQuery.class, false);
		if (busca == null)
		{
			busca = new PedidoConfigLimiteCreditoQuery();
		}
	}

	@Override
	public boolean isAtivo()
	{
		return configTO.isAtivo();
	}

	@Override
	public Set<EAtualizarTela> getFiltrosNiveis()
	{
		Set<EAtualizarTela> retorno = new HashSet<EAtualizarTela>();

		List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();

		for (WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros)
		{
			String fieldName = wsConfigPedidoFiltro.getFieldName();
			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);

			if (eAtualizarTela != null)
			{
				// A local filter also implies the partner key: a filter list holding only
				// LOCAL_IDLOCAL yields {LOCAL_IDLOCAL, PARCEIRO_IDPARCEIRO}.
				if (EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela) == 0)
				{
					retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
				}

				retorno.add(eAtualizarTela);
			}

			// This check runs independently of the enum lookup, so PRAZOMEDIO_LOCAL adds both
			// partner and local keys even when EAtualizarTela has no entry for it.
			if (EPedidoConfigCondicaoPagamento.PRAZOMEDIO_LOCAL.equalsIgnoreCase(fieldName))
			{
				retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
				retorno.add(EAtualizarTela.LOCAL_IDLOCAL);
			}
		}

		return retorno;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<LimiteCredito> buscarLimiteCreditoList()
	{
		List<LimiteCredito> retorno = new ArrayList<LimiteCredito>();
		try
		{
			logger.info("\nBusca de LimiteCredito");

			SortedSet<Long> niveis = filtroBusca.getNiveis();
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();

			// With no levels, one query runs with buscaPorNivel false, so the 0 passed as the
			// level is never read and only direct filters apply.
			if (niveis.isEmpty())
			{
				int nivel = 0;
				QueryBuilder<?> query = busca.getQueryList(filtroBusca, cabecalhoLogic, false, nivel);
				if (query != null)
				{
					retorno = query.getLista();
				}
			}
			else
			{
				retorno = buscaListPorNiveis(niveis);
			}

			c.pararEImprimirMillisegundos();

			logger.info("Numero de LimiteCredito encontrados => " + retorno.size());
			logger.info("");
		}
		catch (WSException e)
		{
			logger.error(TAG, e);
		}

		return retorno;
	}

	/**
	 * Levels are taken in the set's sorted order. Without union mode, the first level that returns
	 * rows wins: for levels {1,2,3}, if level 1 is empty and level 2 returns 4 rows, those 4 are
	 * returned and level 3 is never built. In union mode, every level becomes an idLimiteCredito
	 * subquery, and the subqueries are combined with OR and run once.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List<LimiteCredito> buscaListPorNiveis(SortedSet<Long> niveis) throws WSException
	{
		List<LimiteCredito> retorno = new ArrayList<LimiteCredito>();

		QueryBuilder<?> or = new QueryBuilder(LimiteCredito.class, IRestriction.OR);
		boolean adicionouSubquery = false;
		for (Long nivel : niveis)
		{
			logger.info("");
			logger.info("Buscando LimiteCredito no nivel -> " + nivel);

			QueryBuilder<?> query = busca.getQueryList(filtroBusca, cabecalhoLogic, true, nivel);
			if (query != null)
			{
				if (configTO != null && configTO.isUnion())
				{
					// Projecting only the id lets the level query act as an IN subquery of the OR
					// group instead of being executed.
					query.addProjection("idLimiteCredito");

					or.in("idLimiteCredito", query);
					adicionouSubquery = true;
				}
				else
				{
					retorno = query.getLista();
					if (ModelUtil.listNotEmpty(retorno))
					{
						logger.info("Nivel que encontrou LimiteCredito => " + nivel);
						return retorno;
					}
				}
			}
		}

		if (configTO != null && configTO.isUnion())
		{
			logger.info("Busca com OR na busca de LimiteCredito por nivel na entidade LimiteCredito");
			// If no level produced a query, the OR group is never run and the empty list created
			// at the start is returned.
			if (adicionouSubquery)
			{
				retorno = or.getLista();
			}
		}
		else
		{
			// Reaching this branch without union mode means no level returned rows.
			logger.info("Não encontrou registros na busca da entidade LimiteCredito para os filtros cadastrados");
		}

		return retorno;
	}
}
