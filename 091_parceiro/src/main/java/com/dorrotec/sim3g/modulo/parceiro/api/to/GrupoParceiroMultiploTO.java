/*
 * Tree-node view of a partner group: its id, its description, the parent group's id when there is
 * one, and whether any group names this one as its parent. The entity constructor works out that
 * last value with a count query, so each node built from an entity costs one database call and may
 * throw DAOException. The no-argument constructor and the setters skip the query.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;

public class GrupoParceiroMultiploTO {
	private Long idGrupoParceiro;
	private String descricao;
	private Long idGrupoParceiroSuperior;
	private boolean existeFilho;

	public GrupoParceiroMultiploTO() {
	}

	public GrupoParceiroMultiploTO(GrupoParceiro grupoParceiro) throws DAOException {
		this.idGrupoParceiro = grupoParceiro.getIdGrupoParceiro();
		this.descricao = grupoParceiro.getDescricao();

		if (grupoParceiro.getGrupoParceiroSuperior() != null) {
			idGrupoParceiroSuperior = grupoParceiro.getGrupoParceiroSuperior().getIdGrupoParceiro();
		}

		// Must run after idGrupoParceiro is assigned, because the query filters child groups by
		// that id; any count above zero marks the group as having children.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(GrupoParceiro.class);
		query.field("grupoParceiroSuperior.idGrupoParceiro", idGrupoParceiro);
		this.existeFilho = query.getCount().intValue() > 0;
	}

	public Long getIdGrupoParceiro() {
		return idGrupoParceiro;
	}

	public void setIdGrupoParceiro(Long idGrupoParceiro) {
		this.idGrupoParceiro = idGrupoParceiro;
	}

	public Long getIdGrupoParceiroSuperior() {
		return idGrupoParceiroSuperior;
	}

	public void setIdGrupoParceiroSuperior(Long idGrupoParceiroSuperior) {
		this.idGrupoParceiroSuperior = idGrupoParceiroSuperior;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public boolean isExisteFilho() {
		return this.existeFilho;
	}

	public void setExisteFilho(boolean existeFilho) {
		this.existeFilho = existeFilho;
	}
}
