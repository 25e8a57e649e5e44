/*
 * Builds queries over PerfilAcesso by adding restrictions to the inherited group, and each method
 * returns this so calls can chain. Several link filters build a subquery on PerfilAcessoRegra,
 * DashboardViewPermissao, IndicadorPerfilPermissao, PlanPermAcesso or DesempenhoPermissao that
 * projects the profile, then test idPerfilAcesso against it with IN or NOT IN. The methods that
 * take two id lists copy them into sets. Ids in inList are removed from the link subquery, while
 * ids in notInList are added to the result (vinculadosDashboard) or excluded outright (the
 * naoVinculados methods). Both lists must be non-null, because copying a null into a HashSet
 * throws NullPointerException.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.query;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.entity.api.model.DesempenhoPermissao;
import com.dorrotec.sim3g.entity.api.model.IndicadorPerfilPermissao;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PerfilAcessoRegra;
import com.dorrotec.sim3g.entity.api.model.PlanPermAcesso;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PerfilAcessoQueryBuilder extends QueryBuilder<PerfilAcessoQueryBuilder> {

	public PerfilAcessoQueryBuilder() {
		super(PerfilAcesso.class);
	}

	public PerfilAcessoQueryBuilder(int restricao) {
		super(PerfilAcesso.class, restricao);
	}

	/**
	 * Matches profiles that hold the rule with this chave, through a PerfilAcessoRegra subquery
	 * that projects perfilAcesso.
	 */
	public PerfilAcessoQueryBuilder regra(String chaveRegra){
		QueryObject subQuery = new QueryObject(PerfilAcessoRegra.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "regra.chave", chaveRegra));
		subQuery.addProjection("perfilAcesso");
		
		group.add(new Restriction(IRestriction.IN, "idPerfilAcesso", subQuery));
		return this;
	}

	/**
	 * Exact match on the stored flag byte, for example 1, which the factory reads as admin.
	 */
	public PerfilAcessoQueryBuilder idnAdministrador(byte idnAdministrador) {
		group.add(new Restriction(IRestriction.EQ, "idnAdministrador", idnAdministrador));
		return this;
	}

	/**
	 * Filters on the user's id through the usuarioList association.
	 */
	public PerfilAcessoQueryBuilder usuario(Identity<UsuarioEntity> usuario){
		group.add(new Restriction(IRestriction.EQ, "usuarioList.idUsuario", usuario.longValue()));
		return this;
	}

	/**
	 * A null, empty or whitespace-only sigla adds no restriction; otherwise the value and
	 * iniciaCom are passed to field on sglPerfilAcesso.
	 */
	public PerfilAcessoQueryBuilder sigla(String sigla, Boolean iniciaCom) {
		if(sigla != null && !sigla.trim().equals("")) {
			this.field("sglPerfilAcesso", sigla, iniciaCom);
		}
		return this;
	}

	/**
	 * Equality on the indicator id through the IndicadorPerfilPermissaoList association path.
	 */
	public PerfilAcessoQueryBuilder vinculadosIndicador(Long idIndicador) {
		this.group.add(new Restriction(IRestriction.EQ, "IndicadorPerfilPermissaoList.indicador.idIndicador", idIndicador));
		return this;
	}

	
	/**
	 * The result is the profiles linked to the dashboard, minus the inList ids, together with the
	 * notInList ids, because qOr joins its IN tests with OR. Example: linked {1,2,3}, inList [2]
	 * and notInList [5] give {1,3,5}.
	 */
	public PerfilAcessoQueryBuilder vinculadosDashboard(Long idDashboardView, List<Long> notInList, List<Long> inList) {
		Set<Long> notInSet = new HashSet<>(notInList);
		Set<Long> inSet = new HashSet<>(inList);
		QueryBuilder<IQueryBuilder> qOr = new QueryBuilder<>(PerfilAcesso.class, IRestriction.OR);
		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(DashboardViewPermissao.class);
		subQuery.field("dashboardView.idDashboardView", idDashboardView);
		subQuery.addProjection("perfilAcesso");
	    
		if(!inSet.isEmpty()) {
			QueryBuilder<IQueryBuilder> q = new QueryBuilder<>(PerfilAcesso.class);
			q.in("idPerfilAcesso", inSet);
			subQuery.not_in("perfilAcesso.idPerfilAcesso", q.getQueryObject());
		}
		if(!notInSet.isEmpty()) {
			QueryBuilder<IQueryBuilder> q = new QueryBuilder<>(PerfilAcesso.class);
			q.in("idPerfilAcesso", notInSet);
			qOr.in("idPerfilAcesso", q);
		}

		qOr.in("idPerfilAcesso", subQuery);
		
		group.add(new Restriction(IRestriction.IN, "idPerfilAcesso", qOr.getQueryObject()));
		return this;
	}

	/**
	 * Keeps profiles not linked to the indicator, plus any linked ones listed in inList, minus the
	 * notInList ids. Example: profiles 1 to 5, linked {1,2}, inList [2] and notInList [4] exclude
	 * 1 and 4, giving {2,3,5}.
	 */
	public PerfilAcessoQueryBuilder naoVinculadosIndicador(Long idIndicador, List<Long> notInList, List<Long> inList) {
		Set<Long> notInSet = new HashSet<>(notInList);
		Set<Long> inSet = new HashSet<>(inList);
		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(IndicadorPerfilPermissao.class);
		subQuery.field("indicador.idIndicador", idIndicador);
		subQuery.addProjection("perfilAcesso");
	    
		PerfilAcessoQueryBuilder q;
		if(!inSet.isEmpty()) {
			q = new PerfilAcessoQueryBuilder();
			q.in("idPerfilAcesso", inSet);
			subQuery.not_in("perfilAcesso.idPerfilAcesso", q.getQueryObject());
		}
		if(!notInSet.isEmpty()) {
			q = new PerfilAcessoQueryBuilder();
			q.in("idPerfilAcesso", notInSet);
			group.add(new Restriction(IRestriction.NOT_IN, "idPerfilAcesso", q.getQueryObject()));
		}

		group.add(new Restriction(IRestriction.NOT_IN, "idPerfilAcesso", subQuery.getQueryObject()));
		
		return this;
	}
	/**
	 * Follows the same pattern as naoVinculadosIndicador over DashboardViewPermissao.
	 * fieldIsNotNul keeps permission rows that have no profile out of the projected ids.
	 */
	public PerfilAcessoQueryBuilder naoVinculadosDashboardView(Long idDashboardView, List<Long> notInList, List<Long> inList) {
		Set<Long> notInSet = new HashSet<>(notInList);
		Set<Long> inSet = new HashSet<>(inList);
		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(DashboardViewPermissao.class);
		subQuery.field("dashboardView.idDashboardView", idDashboardView);
		subQuery.fieldIsNotNul("perfilAcesso");
		subQuery.addProjection("perfilAcesso");
	    
		PerfilAcessoQueryBuilder q;
		if(!inSet.isEmpty()) {
			q = new PerfilAcessoQueryBuilder();
			q.in("idPerfilAcesso", inSet);
			subQuery.not_in("perfilAcesso.idPerfilAcesso", q.getQueryObject());
		}
		if(!notInSet.isEmpty()) {
			q = new PerfilAcessoQueryBuilder();
			q.in("idPerfilAcesso", notInSet);
			group.add(new Restriction(IRestriction.NOT_IN, "idPerfilAcesso", q.getQueryObject()));
		}

		group.add(new Restriction(IRestriction.NOT_IN, "idPerfilAcesso", subQuery.getQueryObject()));
		
		return this;
	}

	
	
	/**
	 * Follows the same pattern over PlanPermAcesso for one planejamento, and also skips rows whose
	 * perfilAcesso is null.
	 */
	public PerfilAcessoQueryBuilder naoVinculadosPlanejamento(Long idPlanejamento, List<Long> notInList, List<Long> inList) {
		Set<Long> notInSet = new HashSet<>(notInList);
		Set<Long> inSet = new HashSet<>(inList);
		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(PlanPermAcesso.class);
		subQuery.field("planejamento.idPlanejamento", idPlanejamento);
		subQuery.fieldIsNotNul("perfilAcesso");
		subQuery.addProjection("perfilAcesso");
	    
		PerfilAcessoQueryBuilder q;
		if(!inSet.isEmpty()) {
			q = new PerfilAcessoQueryBuilder();
			q.in("idPerfilAcesso", inSet);
			subQuery.not_in("perfilAcesso.idPerfilAcesso", q.getQueryObject());
		}
		if(!notInSet.isEmpty()) {
			q = new PerfilAcessoQueryBuilder();
			q.in("idPerfilAcesso", notInSet);
			group.add(new Restriction(IRestriction.NOT_IN, "idPerfilAcesso", q.getQueryObject()));
		}

		group.add(new Restriction(IRestriction.NOT_IN, "idPerfilAcesso", subQuery.getQueryObject()));
		
		return this;
	}
	
	/**
	 * The raw list is copied into a Set<Long>, so duplicates collapse, and an empty list adds no
	 * restriction.
	 */
	public PerfilAcessoQueryBuilder notInList( List  notInList) {
		Set<Long> notInSet = new HashSet<>(notInList);
		PerfilAcessoQueryBuilder q;
		if(!notInSet.isEmpty()) {
			q = new PerfilAcessoQueryBuilder();
			q.in("idPerfilAcesso", notInSet);
			group.add(new Restriction(IRestriction.NOT_IN, "idPerfilAcesso", q.getQueryObject()));
		}

		return this;
	}
    
	
	/**
	 * Excludes every profile referenced by any DesempenhoPermissao row, since the subquery has no
	 * filter.
	 */
	public PerfilAcessoQueryBuilder naoVinculadasDesempenhoPermissao() {
		IQueryBuilder qb = new QueryBuilder<>(DesempenhoPermissao.class);
        qb.addProjection("perfilAcesso.idPerfilAcesso");
        this.group.add(new Restriction(IRestriction.NOT_IN, "idPerfilAcesso", qb.getQueryObject()));
		return this;
	}

}
