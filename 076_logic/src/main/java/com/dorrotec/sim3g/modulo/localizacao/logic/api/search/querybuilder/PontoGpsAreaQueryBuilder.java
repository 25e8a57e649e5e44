/*
 * Builds queries over PontoGpsArea by adding restrictions to the inherited group, each method
 * returning the builder so filters chain. Long-valued methods add an EQ restriction on an id path,
 * and Set-valued methods pass the set to the inherited in(...) on a related entity's id path. All
 * restrictions are combined by the group type chosen at construction.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.search.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;

import java.util.Set;

public class PontoGpsAreaQueryBuilder extends QueryBuilder<PontoGpsAreaQueryBuilder>{

	/**
	 * The no-argument form uses the AND group.
	 */
	public PontoGpsAreaQueryBuilder() {
		this(IRestriction.AND);
	}

	/**
	 * Passes the PontoGpsArea class and groupType to the superclass; groupType decides how every
	 * restriction added later is joined.
	 */
	public PontoGpsAreaQueryBuilder(int groupType) {
		super(PontoGpsArea.class, groupType);
	}
	public PontoGpsAreaQueryBuilder projetoAgricolaArea(long pk) {
		// A pk of 0 adds nothing, so 0 means no filter on projetoAgricolaArea.
		if(pk!=0)
			group.add(new Restriction(IRestriction.EQ,"projetoAgricolaArea.idProjetoAgricolaArea",pk));
		return this;
	}
	public PontoGpsAreaQueryBuilder projetoAgricolaArea(Set<Long> areas) {
		in("projetoAgricolaArea.idProjetoAgricolaArea",areas);
		return this;
	}
	public PontoGpsAreaQueryBuilder ocorrencia(Set<Long> ocorrencias) {
		in("ocorrenciaIdentificada.idOcorrenciaIdentificada",ocorrencias);
		return this;
	}
	public PontoGpsAreaQueryBuilder recomendacao(Set<Long> produtos) {
		in("produtoRecomendado.idProdutoRecomendado",produtos);
		return this;
	}
	public PontoGpsAreaQueryBuilder aplciacao(Set<Long> aplicacao) {
		in("produtoAplicacao.idProdutoAplicacao",aplicacao);
		return this;
	}
	public PontoGpsAreaQueryBuilder servicoRealizado(Set<Long> servicos) {
		in("servicoRealizado.idServicoRealizado",servicos);
		return this;
	}
	public PontoGpsAreaQueryBuilder pontoGpsArea(long idPontoGpsArea) {
		// Unlike projetoAgricolaArea(long), there is no check for 0, so an id of 0 still adds an
		// EQ restriction.
		group.add(new Restriction(IRestriction.EQ,"idPontoGpsArea",idPontoGpsArea));
		return this;
	}
	public PontoGpsAreaQueryBuilder pontoGpsAreaSuperior(Set<Long> areasSuperior) {
		in("pontoGpsAreaSuperior.idPontoGpsArea",areasSuperior);
		return this;
	}
	public PontoGpsAreaQueryBuilder localAreaSubArea(Set<Long> localAreaSubAreas) {
		in("localAreaSubArea.idLocalAreaSubArea",localAreaSubAreas);
		return this;
	}
}
