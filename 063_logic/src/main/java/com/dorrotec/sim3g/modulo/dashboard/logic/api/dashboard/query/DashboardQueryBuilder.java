package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardview.query.DashboardViewQueryBuilder;

import java.util.Set;

/**
 * Builder para construcao de consultas para objetos Dashboard
 */
public class DashboardQueryBuilder extends QueryBuilder<DashboardQueryBuilder> {
	
	/**
	 * Construtor
	 * 
	 */
	
	public DashboardQueryBuilder() {
		// Uses the AND group, the same as and(); or() passes OR instead.
		this(IRestriction.AND);
	}
	
	/**
	 * Construtor
	 * 
	 * @param groupType Tipo de condição a ser criada: AND ou OR.
	 */
	public DashboardQueryBuilder(int groupType) {
		super(Dashboard.class, groupType);
	}
	
	/**
	 * Retorna um builder vazio, para ser reutilizado.
	 * 
	 * @return builder vazio
	 */
	public static DashboardQueryBuilder and() {
		return new DashboardQueryBuilder();
	}

	/**
	 * Retorna um builder vazio e com a propriedade groupType = or, para ser reutilizado.
	 * 
	 * @return builder vazio
	 */
	public static DashboardQueryBuilder or() {
		return new DashboardQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Adiciona uma restrição <code>equals</code> no campo sglModulo
	 * 
	 * @param sglModulo Valor que o campo deve ser igual
	 */
	public DashboardQueryBuilder sglModulo(String sglModulo) {
		fieldEQ("sglModulo", sglModulo);
			
		return this;
	}
	/**
	 * Adiciona uma restrição <code>in</code> no campo idDashboard
	 * 
	 * @param idsDashboard IDs dos itens que devem ser incluídos na pesquisa
	 */
	public DashboardQueryBuilder idsDashborad(Set<Long> idsDashboard) {
		// Same restriction kind and field as dashboardView, but the values are a fixed id set
		// instead of a subquery.
		group.add(new Restriction(IRestriction.IN, "idDashboard", idsDashboard));
			
		return this;
	}
	/**
	 * Adiciona uma restrição <code>equals</code> de que atende o campo idnTelaInicial como tela inicial para o usuário
	 *
	 */
	public DashboardQueryBuilder idnTelaInicial() {
		// Matches only rows whose flag equals the byte value 1.
		group.add(new Restriction(IRestriction.EQ, "idnTelaInicial", (byte) 1));
			
		return this;
	}
	/**
	 * Restringe a pesquisa para Dashboards que são destino de outras visões
	 * 
	 */
	public DashboardQueryBuilder dashboardView(DashboardViewQueryBuilder query) {
		
		QueryObject subQuery = query.getQueryObject();
		// The projection is added to the query object of the given builder before it becomes the
		// value of the restriction, so the subquery yields dashboards referenced by matching
		// views.
		subQuery.addProjection("dashboard");
		
	    group.add(new Restriction(IRestriction.IN, "idDashboard", subQuery));
			
		return this;
	}
	/**
	 * Restringe a pesquisa para Dashboards que não são drill down (nivel 0)
	 * 
	 */
	public DashboardQueryBuilder isNotDrillDown() {
		// Level is compared as the long 0L; level 0 is the non drill-down level.
		group.add(new Restriction(IRestriction.EQ, "nivel", 0L));
			
		return this;
	}
}
