package com.dorrotec.sim3g.modulo.parceiro.logic.api.filial;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

import java.util.Set;

/**
 * Constrói consultas aos objetos UsuarioFilial.
 */
public class UsuarioFilialQueryBuilder extends QueryBuilder<UsuarioFilialQueryBuilder> {

	/**
	 * Defaults to the AND group, the same as and().
	 */
	public UsuarioFilialQueryBuilder() {
		this(IRestriction.AND);
	}

	public UsuarioFilialQueryBuilder(int groupType) {
		super(UsuarioFilial.class, groupType);
	}

	public UsuarioFilialQueryBuilder usuario(long pk) {
		group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", pk));
		return this;
	}

	public UsuarioFilialQueryBuilder usuario(UsuarioQueryBuilder usuarioQuery) {
		group.add(new Restriction(IRestriction.IN, "usuario.idUsuario", usuarioQuery.getQueryObject()));
		return this;
	}

	/**
	 * usuario must not be null in either branch. With hierarquia, the id is matched against a
	 * UsuarioQueryBuilder subquery built from hierarquia(id), so users returned by that subquery
	 * also match. Without it, only the user's own id matches.
	 */
	public UsuarioFilialQueryBuilder usuario(Identity<UsuarioEntity> usuario, boolean hierarquia) {
		if (hierarquia) {
			QueryObject subQuery = new UsuarioQueryBuilder().hierarquia(usuario.longValue()).getQueryObject();
			group.add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQuery));
		} else {
			group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		}
		return this;
	}

	public UsuarioFilialQueryBuilder filial(long pk) {
		group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", pk));
		return this;
	}

	public UsuarioFilialQueryBuilder filial(Set<Long> idFiliais) {
		group.add(new Restriction(IRestriction.IN, "localFilial.idLocal", idFiliais));
		return this;
	}

	/**
	 * A null, empty or whitespace-only term adds no restriction, so the filter is skipped rather
	 * than matching nothing. The untrimmed term is what gets passed on.
	 */
	public UsuarioFilialQueryBuilder descricao(String termo) {
		if (termo != null && !termo.trim().equals("")) {
			group.add(new Restriction(IRestriction.CONTAINS, "localFilial.descricao", termo));
		}
		return this;
	}

	/**
	 * The path goes through the localTipoLocalList collection of localFilial down to the sigla of
	 * each tipoLocal.
	 */
	public UsuarioFilialQueryBuilder tipoLocal(String sigla) {
		group.add(new Restriction(IRestriction.EQ, "localFilial.localTipoLocalList.tipoLocal.sglTipoLocal", sigla));
		return this;
	}

	/**
	 * segmento must not be null, because longValue() is called with no check.
	 */
	public UsuarioFilialQueryBuilder segmento(Identity<SegmentoEntity> segmento) {
		group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
		return this;
	}

	public UsuarioFilialQueryBuilder idnPadrao() {
		group.add(new Restriction(IRestriction.EQ, "idnPadrao", (byte)1));
		return this;
	}

	/**
	 * Cria uma instância de consulta condicionando os critérios de restrição utilizando AND (e).
	 * Devem ser utilizados a seguir métodos fluentes relacionados a esta entidade.
	 * Por padrão este QueryBuilder condiciona os critérios de restrição utilizando AND.
	 */
	public static UsuarioFilialQueryBuilder and() {
		return new UsuarioFilialQueryBuilder(IRestriction.AND);
	}

	/**
	 * Cria uma instância de consulta condicionando os critérios de restrição utilizando OR (ou).
	 * Devem ser utilizados a seguir métodos fluentes relacionados a esta entidade.
	 */
	public static UsuarioFilialQueryBuilder or() {
		return new UsuarioFilialQueryBuilder(IRestriction.OR);
	} 	

	/**
	 * This and filialIsNotNull pass a null value, so only the property path and the restriction
	 * kind matter.
	 */
	public UsuarioFilialQueryBuilder segmentoIsNotNull() {
		group.add(new Restriction(IRestriction.IS_NOT_NULL, "segmento.idSegmento", null));
		return this;
	}
	
	public UsuarioFilialQueryBuilder filialIsNotNull() {
		group.add(new Restriction(IRestriction.IS_NOT_NULL, "localFilial.idLocal", null));
		return this;
	} 
}
