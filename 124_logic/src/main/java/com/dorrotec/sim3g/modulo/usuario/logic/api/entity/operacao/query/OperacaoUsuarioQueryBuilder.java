/*
 * Builds restrictions for querying OperacaoUsuario rows. Each filter method appends one or more
 * Restriction objects to the inherited group and returns the same builder, so calls can be
 * chained. The group type chosen at construction decides how the top-level restrictions combine:
 * AND by default, or OR when built through or(). The repository then executes getQueryObject().
 * Property paths such as operacao.sglOperacao navigate to the linked operation.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.operacao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OperacaoUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public class OperacaoUsuarioQueryBuilder extends QueryBuilder<OperacaoUsuarioQueryBuilder>{

	public OperacaoUsuarioQueryBuilder() {
		this(IRestriction.AND);
	}

	public OperacaoUsuarioQueryBuilder(int groupType) {
		super(OperacaoUsuario.class, groupType);
	}

	public static OperacaoUsuarioQueryBuilder and() {
		return new OperacaoUsuarioQueryBuilder(IRestriction.AND);
	}

	public static OperacaoUsuarioQueryBuilder or() {
		return new OperacaoUsuarioQueryBuilder(IRestriction.OR);
	}

	public OperacaoUsuarioQueryBuilder sglOperacao(String sglOperacao) {
		this.group.add(new Restriction(IRestriction.EQ, "operacao.sglOperacao", sglOperacao));
		return this;
	}

	public OperacaoUsuarioQueryBuilder sglOperacaoAtivo(String sglOperacao) {
		this.group.add(new Restriction(IRestriction.EQ, "operacao.sglOperacao", sglOperacao));
		// This adds two separate restrictions to the top-level group, so they are joined by the
		// builder's own group type. The active flag is passed as a byte value of 1.
		this.group.add(new Restriction(IRestriction.EQ, "operacao.idnAtivo", (byte)1));
		return this;
	}

	public OperacaoUsuarioQueryBuilder valor(BigDecimal valor) {
		this.group.add(new Restriction(IRestriction.EQ, "valor", valor));
		return this;
	}

	public OperacaoUsuarioQueryBuilder idOperacaoUsuario(long idOperacao) {
		this.group.add(new Restriction(IRestriction.EQ, "idOperacaoUsuario", idOperacao));
		return this;
	}


	public OperacaoUsuarioQueryBuilder idOperacao(long idOperacao) {
		this.group.add(new Restriction(IRestriction.EQ, "idOperacao", idOperacao));
		return this;
	}

	public OperacaoUsuarioQueryBuilder operacao(Set<Long> idOperacoes) {
		// Filters by the linked operation's id using IN over the given set, unlike idOperacao,
		// which uses the path idOperacao directly.
		this.group.add(new Restriction(IRestriction.IN, "operacao.idOperacao", idOperacoes));
		return this;
	}

	public OperacaoUsuarioQueryBuilder sglTipoOperacao(String sglTipoOperacao) {
		this.group.add(new Restriction(IRestriction.EQ, "operacao.sglTipoOperacao", sglTipoOperacao));
		return this;
	}

	public OperacaoUsuarioQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
		// A null identity is not ignored: it adds an IS_NULL restriction and selects rows with no
		// user. The tipoPedido and localFilial methods follow the same rule.
		if(usuario == null) {
			this.group.add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		}else {
			this.group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		}
		return this;
	}

	public OperacaoUsuarioQueryBuilder tipoPedido(Long idTipoPedido) {
		if(idTipoPedido == null) {
			this.group.add(new Restriction(IRestriction.IS_NULL, "tipoPedido", null));
		}else {
			this.group.add(new Restriction(IRestriction.EQ, "tipoPedido.idTipoPedido", idTipoPedido.longValue()));
		}
		return this;
	}

	public OperacaoUsuarioQueryBuilder localFilial(Long idLocalFilial) {
		if(idLocalFilial == null) {
			this.group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
		}else {
			this.group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", idLocalFilial.longValue()));
		}
		return this;
	}

	public OperacaoUsuarioQueryBuilder vigenciaOuSemVigencia(Date data) {
		//where dataInicioVigencia is null or dataFimVigencia is null or (dataInicioVigencia <= data and dataFimVigencia >= data)
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		// The nested groups keep this OR apart from the builder's own type. Example with data set
		// to 10 March: a start of 1 March with no end matches through the second IS_NULL; a start
		// of 1 March with an end of 5 March fails all three branches; a null start matches
		// whatever the end.
		or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
		or.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
		RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
		and.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		and.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		or.add(and);
		this.group.add(or);
		return this;
	}

	public OperacaoUsuarioQueryBuilder vigencia(Date data) {
		//where dataInicioVigencia <= data and dataFimVigencia >= data
		this.group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		// Both bounds are inclusive, so a period whose end date equals data still matches. Unlike
		// in vigenciaOuSemVigencia, these two restrictions join the top-level group directly.
		this.group.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		return this;
	}
}
