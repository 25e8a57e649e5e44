package com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;

/**
 * Esta classe é responsável por iniciar a montagem de uma consulta de <code>FiltroPesquisa</code>.
 */
public class FiltroPesquisaQueryBuilder extends QueryBuilder<FiltroPesquisaQueryBuilder> {

	public FiltroPesquisaQueryBuilder() {
		// With no argument the group type is AND, which is what the and() shortcut relies on; or()
		// passes OR instead.
		this(IRestriction.AND);
	}

	public FiltroPesquisaQueryBuilder(int groupType) {
		super(FiltroPesquisa.class, groupType);
	}

	/**
	 * Estático. Atalho para se instanciar o objeto com <code>and</code>
	 * 
	 * @return objeto instanciado
	 */
	public static FiltroPesquisaQueryBuilder and() {
		return new FiltroPesquisaQueryBuilder();
	}

	/**
	 * Estático. Atalho para se instanciar o objeto com <code>or</code>
	 * 
	 * @return objeto instanciado
	 */
	public static FiltroPesquisaQueryBuilder or() {
		return new FiltroPesquisaQueryBuilder(IRestriction.OR);
	}

	/**
	 * Adiciona uma restrição de acordo com o Dashboard View escolhido.
	 * 
	 * @param idDashboardView O id do Dashboard View.
	 * @return O próprio objeto, para facilitar as chamadas.
	 */
	public FiltroPesquisaQueryBuilder dashboardView(Long idDashboardView) {
		// The path goes through the indicator's dashboardViewIndicadorList association, so the
		// view id is matched on the linked view and not on the filter itself.
		field("indicador.dashboardViewIndicadorList.dashboardView.idDashboardView", idDashboardView);
		return this;
	}

	/**
	 * Seleciona somente os filtros globais.
	 * 
	 * @return O próprio objeto, para facilitar as chamadas.
	 */
	public FiltroPesquisaQueryBuilder somenteGlobais() {
		// The flag is passed as a Byte, with 1 selecting the global filters and 0 the local ones
		// (see somenteLocais).
		fieldByObject("idnFiltroVisao", new Byte((byte) 1));
		return this;
	}

	/**
	 * Seleciona somente os filtros locais.
	 * 
	 * @return O próprio objeto, para facilitar as chamadas.
	 */
	public FiltroPesquisaQueryBuilder somenteLocais() {
		fieldByObject("idnFiltroVisao", new Byte((byte) 0));
		return this;
	}

	/**
	 * Seleciona os filtros do indicador informado.
	 * 
	 * @return O próprio objeto, para facilitar as chamadas.
	 */
	public FiltroPesquisaQueryBuilder indicador(Long idIndicador) {
		field("indicador.idIndicador", idIndicador);
		return this;
	}

	/**
	 * Seleciona os filtros pelo tipo de filtro.
	 * 
	 * @return O próprio objeto, para facilitar as chamadas.
	 */
	public FiltroPesquisaQueryBuilder tipoFiltro(String sglTipoFiltro) {
		fieldByObject("sglTipoFiltro", sglTipoFiltro);
		return this;
	}
	
	/**
	 * Ordenar os filtros.
	 * 
	 * @return O próprio objeto, para facilitar as chamadas.
	 */
	public FiltroPesquisaQueryBuilder ordenar(boolean asc) {
		setOrder(new QueryOrder("ordem", asc));
		return this;
	}

	/**
	 * Procurar por sglTipoFiltro ou por sglTipoFiltro do filtroPesquisaGlobal
	 * 
	 * @return O próprio objeto, para facilitar as chamadas.
	 */
	public FiltroPesquisaQueryBuilder tipoFiltroOrTipoFiltroGlobal(String sglTipoFiltro) {
		// The two restrictions sit in their own OR group, the same type or() uses. A filter
		// then matches through either its own sglTipoFiltro or its global filter's. That group is
		// added as one item to the builder's outer group.
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);

		or.add(new Restriction(IRestriction.EQ, "filtroPesquisaGlobal.sglTipoFiltro", sglTipoFiltro));
		or.add(new Restriction(IRestriction.EQ, "sglTipoFiltro", sglTipoFiltro));

		group.add(or);
		return this;
	}

}
