/*
 * Builds queries over OportunidadeUsuario by adding restrictions to the inherited group, either by
 * oportunidade key or by usuario through a subquery over UsuarioHierarquia. The static and() and
 * or() choose how the restrictions are combined. usuario delegates to subQueryHierarquia, which
 * matches the given user directly or nests a UsuarioQueryBuilder hierarchy query. It then projects
 * one property so that the outer IN compares against it.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeusuario;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OportunidadeUsuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.OportunidadeEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

/**
 * Classe QueryBuilder da Classe Entity Oportunidade Usuario.  
 */
public class OportunidadeUsuarioQueryBuilder extends QueryBuilder<OportunidadeUsuarioQueryBuilder> {

	public OportunidadeUsuarioQueryBuilder(int restricao) {
		super(OportunidadeUsuario.class, restricao);
	}

	public OportunidadeUsuarioQueryBuilder() {
		this(IRestriction.AND);
	}

	public static OportunidadeUsuarioQueryBuilder and(){
		return new OportunidadeUsuarioQueryBuilder(IRestriction.AND);
	}

	public static OportunidadeUsuarioQueryBuilder or(){
		return new OportunidadeUsuarioQueryBuilder(IRestriction.OR);
	}

	/**
	 * Monta filtro pela oportunidade
	 */
	public OportunidadeUsuarioQueryBuilder oportunidade(Identity<OportunidadeEntity> oportunidade) {
		// Unlike the Long overload there is no null or zero check here, so a null Identity fails
		// on longValue.
		group.add(new Restriction(IRestriction.EQ, "oportunidade.idOportunidade", oportunidade.longValue()));
		return this;
	}
	
	/**
	 * Monta filtro pela oportunidade
	 */
	public OportunidadeUsuarioQueryBuilder oportunidade(Long idOportunidade) {
		// Null and 0 both mean no oportunidade. For example, oportunidade(0L) matches rows whose
		// oportunidade is null. The null test comes first, so the unboxing in == 0 never meets
		// null.
		if (idOportunidade == null || idOportunidade == 0) {
			group.add(new Restriction(IRestriction.IS_NULL, "oportunidade", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "oportunidade.idOportunidade", idOportunidade));
		}
		return this;
	}

	/**
	 * Monta filtro pela usuario
	 */
	public OportunidadeUsuarioQueryBuilder usuario(long idUsuario, boolean hierarquia) {
		// The subquery projects usuario from UsuarioHierarquia, so each row's usuario is kept when
		// it appears in that list.
		QueryObject subQuery = subQueryHierarquia(UsuarioHierarquia.class, "usuario", idUsuario, hierarquia);
		group.add(new Restriction(IRestriction.IN, "usuario", subQuery));
		return this;
	}

	public QueryObject subQueryHierarquia(Class clazz, String projection, long usuario, boolean consideraHierarquia) {
		QueryObject subQuery = new QueryObject(clazz);
		//Busca a hierarquia dos usuarios apartir do usuario que solicitou a tela. "Se o usuario é um supervisor buscar seus usuarios, se o usuário for um operador buscar somente seus dados"
		if (consideraHierarquia) {
			// With the hierarchy on, the UsuarioHierarquia rows are those whose usuario.idUsuario
			// is in the hierarchy query built for the given user. Without it, only that user's own
			// id matches.
			QueryObject subQueryUsuario = new UsuarioQueryBuilder().hierarquia(usuario).getQueryObject();
			subQuery.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUsuario));
		} else {
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
		}
		// The projection names the column the subquery returns, and it must match the property
		// that the outer IN restriction compares.
		subQuery.addProjection(projection);
		return subQuery;
	}

}
