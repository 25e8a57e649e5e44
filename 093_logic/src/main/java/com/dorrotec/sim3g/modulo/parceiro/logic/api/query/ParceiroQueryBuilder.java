/*
 * Builds restriction groups for querying Parceiro records through the inherited QueryBuilder. Each
 * filter method appends restrictions to the inherited group and returns this, so calls chain and
 * every filter lands in the group type chosen at construction. Two filters match through
 * subqueries on related entities rather than on Parceiro's own columns.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;

public class ParceiroQueryBuilder extends QueryBuilder<ParceiroQueryBuilder> {

	/**
	 * Uses the AND group, the same one and() uses.
	 */
	public ParceiroQueryBuilder() {
		this(IRestriction.AND);
	}

	/**
	 * The int is handed to the superclass as the group type, such as IRestriction.AND.
	 */
	public ParceiroQueryBuilder(int restricao) {
		super(Parceiro.class, restricao);
	}

	public static ParceiroQueryBuilder and() {
		return new ParceiroQueryBuilder(IRestriction.AND);
	}
	
	public ParceiroQueryBuilder sglTipoParceiroAtivo(String sglTipoParceiro) {
		// Subquery on ParceiroTipoParceiro keeping rows whose type has the given sigla and whose
		// type's idnAtivo is 1, projected to parceiro so idParceiro can be matched with IN.
		QueryObject ptpqb =  new QueryObject(ParceiroTipoParceiro.class);
		ptpqb.getGroup().add(new Restriction(IRestriction.EQ, "tipoParceiro.sglTipoParceiro", sglTipoParceiro));
		ptpqb.getGroup().add(new Restriction(IRestriction.EQ, "tipoParceiro.idnAtivo", (byte) 1));
		ptpqb.addProjection("parceiro");
		group.add(new Restriction(IRestriction.IN, "idParceiro", ptpqb));
		return this;
	}
	
	public ParceiroQueryBuilder parceiro(long idParceiro) {
		group.add(new Restriction(IRestriction.EQ, "idParceiro", idParceiro));	
		return this;
	}
	
	public ParceiroQueryBuilder parceiro(QueryObject parceiro) {
		group.add(new Restriction(IRestriction.IN, "idParceiro", parceiro));	
		return this;
	}
	
	public ParceiroQueryBuilder sglTipoSituacaoCadastro(String sglTipoSituacaoCadastro) {
		// Unlike sglTipoParceiroAtivo, this subquery adds no projection and the IN is applied to
		// tipoSituacaoCadastro rather than idParceiro.
		QueryObject tscqb = new QueryObject(TipoSituacaoCadastro.class);
		tscqb.getGroup().add(new Restriction(IRestriction.EQ, "sglTipoSituacaoCadastro", sglTipoSituacaoCadastro));
		tscqb.getGroup().add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		group.add(new Restriction(IRestriction.IN, "tipoSituacaoCadastro", tscqb));
		return this;
	}

}
