/*
 * Supplies the commission section of the order configurator: two validity-date strategies that add
 * date restrictions to a QueryBuilder, plus static helpers that build ComboTO lists for the
 * configuration screen. A caller picks a constant, which can be matched by name through
 * equalsIgnoreCase, then calls vigencia with the query and a reference date. getFiltrosNivel
 * passes the filter choices on to EPedidoConfigComissaoFiltros.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.comissao;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public enum EPedidoConfigComissao implements ITabela {
	/**
	 * Both restrictions go straight into the query's top-level group, so a row matches only when
	 * the date lies between its start and end, inclusive at both ends because the comparisons are
	 * LE and GE.
	 */
	VIGENCIA {

		@Override
		public boolean vigencia(QueryBuilder<?> query, Date data) {
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
			return true;
		}

	},
	/**
	 * Either bound may be missing: the AND of two OR groups accepts a row when its start is null
	 * or on or before the date, and its end is null or on or after it. For example, a null start
	 * with an end after the date matches, but a start after the date fails whatever the end is.
	 */
	VIGENCIAOUSEMVIGENCIA {

		@Override
		public boolean vigencia(QueryBuilder<?> query, Date data) {
			// cada data de vigencia nao informada ou dentro da vigencia
			RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
			{
				RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
				{
					or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
					or.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
				}
				and.add(or);
				or = new RestrictionGroup(IRestriction.OR);
				{
					or.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
					or.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
				}
				and.add(or);
			}
			query.getQueryObject().getGroup().add(and);
			return true;
		}

	};

	/**
	 * The combo id is the ordinal (VIGENCIA 0, VIGENCIAOUSEMVIGENCIA 1), so reordering the
	 * constants changes their ids.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(Long.valueOf(this.ordinal()), name());
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}

	/**
	 * Neither constant overrides this, so it returns true without touching the query.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	/**
	 * This is the fallback for constants that don't override vigencia; both current constants do.
	 */
	public boolean vigencia(QueryBuilder<?> query, Date data) {
		return true;
	}

	/*
	 * Metodo para auxiliar a montagem da combo na config
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (EPedidoConfigComissao e : EPedidoConfigComissao.values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}

	/*
	 * Metodo para auxiliar a montagem da combo na config
	 */
	public static List<ComboTO> getTabelaVinculoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		retorno.add(new ComboTO(new Long(1), "Comissao"));
		return retorno;
	}

	/*
	 * Metodo para auxiliar a montagem da com na config
	 */
	public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
		// Matching ignores case. Any other name returns null, and a null argument throws
		// NullPointerException because the method is called on it.
		if (nomeEntidadeVinculo.equalsIgnoreCase("Comissao")) {
			return new ComboTO(new Long(1), "Comissao");
		}
		return null;
	}

	/*
	 * Metodo para auxiliar o combo de filtros por nivel
	 */
	public static List<ComboTO> getFiltrosNivel(String nivel) {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		// Any level other than "Comissao" (ignoring case) returns the empty list created above.
		if (nivel.equalsIgnoreCase("Comissao")) {
			retorno = EPedidoConfigComissaoFiltros.getFiltroDiretoList();
		}

		return retorno;
	}

}
