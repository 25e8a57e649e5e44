/*
 * Builds restrictions on NotaFiscal by local, parceiro and usuario. Each method appends one
 * restriction to the inherited group and returns this for chaining, and the no-argument
 * constructor joins them with AND.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

/**
 * Query Builder da classe NotaFiscal relacionada com Atendimento.
 */
public class NotaFiscalAtendimentoQueryBuilder extends QueryBuilder<NotaFiscalAtendimentoQueryBuilder> {
	public NotaFiscalAtendimentoQueryBuilder() {
		this(IRestriction.AND);
	}
	public NotaFiscalAtendimentoQueryBuilder(int groupType) {
		super(NotaFiscal.class, groupType);
	}
	public NotaFiscalAtendimentoQueryBuilder local(long idLocal) {
		group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal));
		return this;
	}
	public NotaFiscalAtendimentoQueryBuilder parceiro(long idParceiro) {
		group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro));
		return this;
	}
	/**
	 * With hierarquia true, the invoice's user id must be IN the ids selected by
	 * UsuarioQueryBuilder.hierarquia(idUsuario), passed as a nested query object. With false, it
	 * must equal idUsuario exactly.
	 */
	public NotaFiscalAtendimentoQueryBuilder usuario(long idUsuario, boolean hierarquia) {
		if (hierarquia) {
			QueryObject subQueryUsuario = new UsuarioQueryBuilder().hierarquia(idUsuario).getQueryObject();
			group.add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUsuario));
		} else {
			group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
		}
		return this;
	}
}
