/*
 * Builds filters over LocalCondicaoPagamento rows by adding restrictions to the inherited group.
 * The group joins them with AND or OR, as chosen at construction, and every method returns this so
 * calls chain. Most identity filters treat a null or new identity as "no such reference" and add
 * IS_NULL instead of skipping the filter, so local(null) narrows to links without a local. Flags
 * compare as bytes 1 and 0. Another builder can be merged as a group through add or as an IN
 * subquery through the CondicaoPagamentoQueryBuilder overload.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class LocalCondicaoPagamentoQueryBuilder extends
		QueryBuilder<LocalCondicaoPagamentoQueryBuilder> {

	public LocalCondicaoPagamentoQueryBuilder() {
		// The no-argument form joins its restrictions with AND, the same as and().
		this(IRestriction.AND);
	}

	public LocalCondicaoPagamentoQueryBuilder(int groupType) {
		super(LocalCondicaoPagamento.class, groupType);
	}

	public static LocalCondicaoPagamentoQueryBuilder and() {
		return new LocalCondicaoPagamentoQueryBuilder(IRestriction.AND);
	}

	public static LocalCondicaoPagamentoQueryBuilder or() {
		return new LocalCondicaoPagamentoQueryBuilder(IRestriction.OR);
	}

	public LocalCondicaoPagamentoQueryBuilder add(
			LocalCondicaoPagamentoQueryBuilder query) {
		// Adds the other builder's whole group as one entry of this group, rather than copying its
		// restrictions one by one.
		this.group.add(query.group);
		return this;
	}

	public LocalCondicaoPagamentoQueryBuilder local(Identity<LocalAggregate> local) {
		if (local == null || local.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		} else {
			group.add(new Restriction(IRestriction.EQ,
					"local.idLocal", local.longValue()));
		}

		return this;
	}

	public LocalCondicaoPagamentoQueryBuilder localFilial(Identity<FilialEntity> filial) {
		if (filial == null || filial.isNew()) {
			// Compares the filial id against localFilial.idLocal.
			group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
		} else {
			group.add(new Restriction(IRestriction.EQ,
					"localFilial.idLocal", filial.longValue()));
		}

		return this;
	}

	public LocalCondicaoPagamentoQueryBuilder usuario(
			Identity<UsuarioEntity> usuario) {
		if (usuario == null || usuario.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		} else {
			group.add(new Restriction(IRestriction.EQ,
					"usuario.idUsuario", usuario.longValue()));
		}

		return this;
	}
	
	public LocalCondicaoPagamentoQueryBuilder regraEspecial(Boolean regraEspecial) {

		// Three cases: true matches 1, false matches 0, and null matches rows whose flag is unset.
		if (regraEspecial != null && regraEspecial) {
			group.add(new Restriction(IRestriction.EQ, "idnRegraEspecial", (byte) 1));
		} else if (regraEspecial != null && !regraEspecial) {
			group.add(new Restriction(IRestriction.EQ, "idnRegraEspecial", (byte) 0));
		} else if (regraEspecial == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "idnRegraEspecial", null));
		}

		return this;
	}
	
	public LocalCondicaoPagamentoQueryBuilder condicaoPagamento(Identity<CondicaoPagamentoEntity> idCondicaoPagamento) {

		if (idCondicaoPagamento != null && ! idCondicaoPagamento.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "condicaoPagamento.idCondicaoPagamento",
					idCondicaoPagamento.longValue()));
		}else{
			// Unlike the other identity filters, a null or new condition adds an EQ restriction
			// with a null value, not an IS_NULL one.
			group.add(new Restriction(IRestriction.EQ, "condicaoPagamento.idCondicaoPagamento",null));
		}

		return this;
	}
	
	public LocalCondicaoPagamentoQueryBuilder segmento(Identity<SegmentoEntity> segmento) {
		if (segmento == null || segmento.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "segmento",
					null));
		} else {
			group.add(new Restriction(IRestriction.EQ,
					"segmento.idSegmento", segmento.longValue()));
		}
		
		return this;
	}
	
	public LocalCondicaoPagamentoQueryBuilder padrao(boolean padrao) {
		// Takes a primitive boolean, so there is no null case: the filter is always either 1 or 0.
		if (padrao) {
			group.add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 1));
		} else {
			group.add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 0));
		}
		return this;
	}
	
	public LocalCondicaoPagamentoQueryBuilder parceiro(Identity<ClienteEntity> parceiro) {
		if (ModelUtil.isNotEmptyAndNotNew(parceiro)) {
			group.add(new Restriction(IRestriction.EQ, 
					"parceiro.idParceiro", parceiro.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "parceiro",
					null));
		}

		return this;
	}
	
	/*   SECAO: INCORPORACOES */
	public LocalCondicaoPagamentoQueryBuilder condicaoPagamento(CondicaoPagamentoQueryBuilder query) {

		// Matches links whose payment condition is among the results of the given builder's query
		// object.
		this.group.add(new Restriction(IRestriction.IN,"condicaoPagamento", query.getQueryObject()));
		return this;
	}
	
	
	@Override
	public LocalCondicaoPagamentoQueryBuilder somenteAtivos() {
		// Filters on the linked payment condition's active flag, not on a flag of the link row
		// itself.
		this.group.add(new Restriction(IRestriction.EQ,
				"condicaoPagamento.idnAtivo", (byte) 1));
		return this;
	}
}
