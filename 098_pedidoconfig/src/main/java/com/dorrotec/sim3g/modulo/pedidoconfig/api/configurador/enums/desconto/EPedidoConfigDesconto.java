package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.desconto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 
 * ENUM usado no configurador de pedido para a montagem da query e  dos valores
 * 
 */
@SuppressWarnings("unchecked")
public enum EPedidoConfigDesconto implements ITabela {

	VIGENCIA {
		@Override
		public boolean vigencia(QueryBuilder<?> query, Date data) {
			// Both restrictions go into the query's top-level group and compare against the same
			// date.
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
			return true;
		}
	},
	VIGENCIAOUSEMVIGENCIA {
		@Override
		public boolean vigencia(QueryBuilder<?> query, Date data) {
			// combina as variacoes de inicio e fim de vigencia informados ou nao
			RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
			{
				// A new group is created for each pairing rather than clearing the old one,
				// because the outer group keeps a reference to every group already added.
				RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
				{
					// Each of the four inner groups pairs one start-date restriction (IS_NULL or
					// LE) with one end-date restriction (IS_NULL or GE). Together they list all four
					// pairings, so dropping one removes that combination from the filter.
					and.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
					and.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
				}
				or.add(and);
				and = new RestrictionGroup(IRestriction.AND);
				{
					and.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
					and.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
				}
				or.add(and);
				and = new RestrictionGroup(IRestriction.AND);
				{
					and.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
					and.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
				}
				or.add(and);
				and = new RestrictionGroup(IRestriction.AND);
				{
					and.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
					and.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
				}
				or.add(and);
			}
			query.getQueryObject().getGroup().add(or);
			return true;
		}
	},
	SGLTIPODESCONTO {

		@Override
		public ComboTO getComboTO() {
			// This is the only constant whose combo item carries the two extra flags.
			return new ComboTO(Long.valueOf(this.ordinal()), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "sglTipoDesconto", Desconto.class);
		}
	};

	public ComboTO getComboTO() {
		return new ComboTO(Long.valueOf(this.ordinal()), name());
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}

	/**
	 * Both defaults add nothing and return true. Constants that don't override them leave the
	 * query unchanged.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	public boolean vigencia(QueryBuilder<?> query, Date data) {
		return true;
	}

	/*
	 * Metodo para auxiliar a montagem da combo na config
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		// Ids follow declaration order: VIGENCIA 0, VIGENCIAOUSEMVIGENCIA 1, SGLTIPODESCONTO 2.
		// Inserting a constant shifts every later id.
		for (EPedidoConfigDesconto e : EPedidoConfigDesconto.values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}

	/*
	 * Metodo para auxiliar a montagem da combo na config
	 */
	public static List<ComboTO> getTabelaVinculoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		// The id is fixed at 1, independent of any ordinal. getComboTOEntidadeVinculo returns the
		// same id and label.
		retorno.add(new ComboTO(new Long(1), "Desconto"));
		return retorno;
	}

	/*
	 * Metodo para auxiliar a montagem da com na config
	 */
	public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
		// A null name throws NullPointerException. Other names yield null.
		if (nomeEntidadeVinculo.equalsIgnoreCase("Desconto")) {
			return new ComboTO(new Long(1), "Desconto");
		}
		return null;
	}

	/*
	 * Metodo para auxiliar o combo de filtros por nivel
	 */
	public static List<ComboTO> getFiltrosNivel(String nivel) {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		// A null level throws. Any level other than Desconto gives an empty list.
		if (nivel.equalsIgnoreCase("Desconto")) {
			retorno = EPedidoConfigDescontoFiltros.getFiltroDiretoList();
		}

		return retorno;
	}

}
