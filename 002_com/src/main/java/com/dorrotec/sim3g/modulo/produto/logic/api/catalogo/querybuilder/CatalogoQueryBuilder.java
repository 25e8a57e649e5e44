package com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.Catalogo;

import java.util.Date;
import java.util.Set;

/**
 * Query builder over Catalogo. Each method adds its restrictions to the current group and returns
 * this, so calls can be chained.
 */
public class CatalogoQueryBuilder extends QueryBuilder<CatalogoQueryBuilder> {

	public CatalogoQueryBuilder(int groupType) {
		super(Catalogo.class, groupType);
	}

	public CatalogoQueryBuilder() {
		// Uses the same group type as and().
		this(IRestriction.AND);
	}

	/**
	 * Padrao de {@link CatalogoQueryBuilder} do tipo AND
	 * 
	 * @return CatalogoQueryBuilder
	 */
	public static CatalogoQueryBuilder and() {
		return new CatalogoQueryBuilder(IRestriction.AND);
	}

	/**
	 * Adiciona uma restricao para consultar pelo id de parceiro
	 * 
	 * @param idParceiro
	 * @return CatalogoQueryBuilder
	 */
	public CatalogoQueryBuilder parceiro(Long idParceiro) {
		// Matches catalogs linked to the partner through catalogoParceiroList.
		group.add(new Restriction(IRestriction.EQ, "catalogoParceiroList.parceiro.idParceiro", idParceiro));
		return this;
	}

	/**
	 * Adiciona uma restricao para consultar em catalogos de um usuario
	 * 
	 * @param idUsuario
	 * @return CatalogoQueryBuilder
	 */
	public CatalogoQueryBuilder usuario(Long idUsuario) {
		group.add(new Restriction(IRestriction.EQ, "catalogoUsuarioList.usuario.idUsuario", idUsuario));
		return this;
	}

	/**
	 * Adiciona uma restricao para consultar em catalogos de um conjunto de grupos de usuarios
	 * 
	 * @param idsGrupoUsuario
	 * @return CatalogoQueryBuilder
	 */
	public CatalogoQueryBuilder grupoUsuarios(Set<Long> idsGrupoUsuario) {
		// Takes a whole set of group ids in one restriction, instead of one restriction per id.
		group.add(new Restriction(IRestriction.IN, "catalogoGrupoUsuarioList.grupoUsuario.idGrupoUsuario", idsGrupoUsuario));
		return this;
	}

	/**
	 * Adiciona uma restricao para consultar em catalogos deum usuario e um conjunto de grupos de usuarios
	 * 
	 * @param idUsuario
	 * @param idsGrupoUsuario
	 * @return CatalogoQueryBuilder
	 */
	public CatalogoQueryBuilder usuarioOrGrupoUsuario(Long idUsuario, Set<Long> idsGrupoUsuario) {
		// The nested group is built with type OR, apart from this builder's own group type. Each
		// restriction is added only when its argument is given, and an empty set is skipped. The
		// group itself is added even when both arguments are missing.
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		if (idUsuario != null) {
			or.add(new Restriction(IRestriction.EQ, "catalogoUsuarioList.usuario.idUsuario", idUsuario));
		}
		if (idsGrupoUsuario != null && idsGrupoUsuario.size() > 0) {
			or.add(new Restriction(IRestriction.IN, "catalogoGrupoUsuarioList.grupoUsuario.idGrupoUsuario", idsGrupoUsuario));
		}
		group.add(or);
		return this;
	}

	/**
	 * Adiciona uma restricao para dataInicio <= data e dataFim >= data
	 * 
	 * @param data
	 * @return CatalogoQueryBuilder
	 */
	public CatalogoQueryBuilder vigencia(Date data) {
		// Both restrictions compare against the same date, one on dataInicio and one on dataFim.
		group.add(new Restriction(IRestriction.LE, "dataInicio", data));
		group.add(new Restriction(IRestriction.GE, "dataFim", data));
		return this;
	}

}
