/*
 * Builds a query over OperacaoRota by chaining filter methods, each of which appends a restriction
 * to the inherited group and returns this. The group type chosen at construction, AND or OR,
 * decides how the appended restrictions combine. Each filter on a related record turns a null
 * argument into an IS_NULL restriction on that relation rather than skipping it, so passing null
 * narrows the result to rows without that relation.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.operacaorota.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OperacaoRota;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaEntity;

import java.util.Date;
import java.util.Set;

public class OperacaoRotaQueryBuilder extends QueryBuilder<OperacaoRotaQueryBuilder> {
	
	public OperacaoRotaQueryBuilder() {
		// The no-argument form uses group type AND, the same as and().
		this(IRestriction.AND);
	}
	
	public OperacaoRotaQueryBuilder(int groupType) {
		super(OperacaoRota.class, groupType);
	}
	
	/**
	 * and() and or() only pick the group type; filters are chained on the result, so
	 * or().rota(r).parceiro(p) matches rows having either relation.
	 */
	public static OperacaoRotaQueryBuilder and() {
		return new OperacaoRotaQueryBuilder(IRestriction.AND);
	}
	
	public static OperacaoRotaQueryBuilder or() {
		return new OperacaoRotaQueryBuilder(IRestriction.OR);
	}
	
	public OperacaoRotaQueryBuilder descricao(String descricao) {
		// The value goes into EQ as given, including null, with no IS_NULL branch like the
		// relation filters have.
		group.add(new Restriction(IRestriction.EQ, "descricao", descricao));
		return this;
	}

	public OperacaoRotaQueryBuilder sglOperacao(String sglOperacao) {
		// Uses a property path into the related operacao, the same field the factory reads the
		// code from.
		group.add(new Restriction(IRestriction.EQ, "operacao.sglOperacao", sglOperacao));
		return this;
	}

	public OperacaoRotaQueryBuilder local(Identity<LocalAggregate> local) {
		if (local == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		} else {
			// Compares the related record's id with the identity's long value.
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		}
		return this;
	}
	
	public OperacaoRotaQueryBuilder locais(Set<Long> itensIDs) {
		// An empty set is treated like null, giving IS_NULL on local rather than an IN over no
		// ids.
		if (itensIDs == null || itensIDs.size() <= 0) {
			group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		} else {
			group.add(new Restriction(IRestriction.IN, "local.idLocal", itensIDs));
		}
		return this;
	}

	public OperacaoRotaQueryBuilder rota(Identity<RotaEntity> rota) {
		if (rota == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "rota", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "rota.idRota", rota.longValue()));
		}
		return this;
	}

	public OperacaoRotaQueryBuilder parceiro(Identity<ClienteEntity> parceiro) {
		if (parceiro == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "parceiro", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", parceiro.longValue()));
		}
		return this;
	}

	public OperacaoRotaQueryBuilder segmento(Identity<SegmentoEntity> segmento) {
		if (segmento == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "segmento", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
		}
		return this;
	}
	
	/**
	 * Only dataInicioVigencia is checked; dataFimVigencia is never used. The outer group uses type
	 * OR, the same as or(), and joins the null check on dataInicioVigencia with an inner type AND
	 * group bounded by ate and de.
	 */
	public OperacaoRotaQueryBuilder vigenciaOuSemVigencia(Date de, Date ate) {
		RestrictionGroup rootGroup = new RestrictionGroup(IRestriction.OR);
		rootGroup.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
		
		RestrictionGroup vigencia = new RestrictionGroup(IRestriction.AND);
		vigencia.add(new Restriction(IRestriction.LE, "dataInicioVigencia", ate));
		vigencia.add(new Restriction(IRestriction.GE, "dataInicioVigencia", de));
		
		// If de is later than ate the inner group cannot hold, so only rows with a null
		// dataInicioVigencia pass this part.
		rootGroup.add(vigencia);
		group.add(rootGroup);
		return this;
	}
	
	public OperacaoRotaQueryBuilder segmentos(Set<Long> itensIDs) {
		// Unlike locais, only null becomes IS_NULL, and an empty set goes to IN as it is.
		if (itensIDs == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "segmento", null));
		} else {
			group.add(new Restriction(IRestriction.IN, "segmento.idSegmento", itensIDs));
		}
		return this;
	}
	
	public OperacaoRotaQueryBuilder data(Date data) {
		// Both bounds use the same value, so together they require dataInicioVigencia to equal it
		// exactly; a stored value that differs in any part of its time fails.
		if (data != null) {
			group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
			group.add(new Restriction(IRestriction.GE, "dataInicioVigencia", data));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
		}
		return this;
	}
	
	public OperacaoRotaQueryBuilder usuario(long idUsuario) {
		// Always adds EQ; there is no null case because the id is a primitive long.
		group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
		return this;
	}
}
