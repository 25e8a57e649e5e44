package com.dorrotec.sim3g.modulo.produto.logic.api.colecao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Colecao;
import com.dorrotec.sim3g.entity.api.model.ColecaoVinculo;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

import java.util.Date;

/**
 * ColecaoQueryBuilder extendendo o QueryBuilder, e retornando por métodos prontos os filtros da query de Colecao.<BR>
 * Os filtros por <code>Usuário</code> e por <code>Segmento</code> são feitos por sub querys em <code>ColecaoVinculo</code>.
 * 
 * @see QueryBuilder
 * */
public class ColecaoQueryBuilder extends QueryBuilder<ColecaoQueryBuilder> {
	
	/**
	 * The default group type is the same value that and() passes.
	 */
	public ColecaoQueryBuilder(){this(IRestriction.AND);}
	public ColecaoQueryBuilder(int groupType) {
		super(Colecao.class, groupType);
	}
	
	public static ColecaoQueryBuilder and(){return new ColecaoQueryBuilder(IRestriction.AND);}
	public static ColecaoQueryBuilder or(){return new ColecaoQueryBuilder(IRestriction.OR);}
	/**
	 * The other builder's whole group is nested as one child, so an or() builder added here stays
	 * one grouped alternative inside this builder's group.
	 */
	public ColecaoQueryBuilder add(ColecaoQueryBuilder query) {
		group.add(query.group);
		return this;
	}	

	@Override
	public ColecaoQueryBuilder somenteAtivos() {
		// The value is passed as a byte, not an int.
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}
	
	/**
	 * Busca a coleção através da relação com o usuario através do <code>ColecaoVinculo</code>.
	 * 
	 * @param usuario - Usuario - ação por usuario
	 * @param hierarquia - boolean - se <code>true</code> usuario é o raiz e deve buscar também de todos os usuários da hierarquia deste
	 * */
	public ColecaoQueryBuilder usuario(Identity<UsuarioEntity> usuario, boolean hierarquia) {
		// Both branches build a subquery on ColecaoVinculo that projects "colecao" and match
		// idColecao against it, so only collections with a link row for the user pass. The
		// hierarchy branch nests a second subquery from UsuarioQueryBuilder instead of a single
		// id.
		if(hierarquia) {
			UsuarioQueryBuilder subQuery = new UsuarioQueryBuilder().hierarquia(usuario.longValue());
			QueryObject query = new QueryObject(ColecaoVinculo.class);
			query.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQuery.getQueryObject()));
			query.addProjection("colecao");
			group.add(new Restriction(IRestriction.IN, "idColecao", query));
		} else {
			QueryObject query = new QueryObject(ColecaoVinculo.class);
			query.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario",  usuario.longValue()));
			query.addProjection("colecao");
			group.add(new Restriction(IRestriction.IN, "idColecao", query));
		}
		return this;
	}
	
	/**
	 * Traz os registros sem data de início ou sem data de fim de vigência,
	 * e os registros cuja vigência compreende a data passada.
	 * */
	public ColecaoQueryBuilder vigenciaOuSemVigencia(final Date data) {
		// The null checks and the date range go into one group that is added as a single child.
		// The outer group's type therefore cannot split them apart.
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
		or.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
		RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
		// The same date bounds both the start and the end of the range.
		and.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		and.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		or.add(and);
		group.add(or);
		return this;
	}
	
	/**
	 * Busca a coleção através da relação com o segmento através do <code>ColecaoVinculo</code>.
	 * 
	 * @param idSegmento Identity\<SegmentoEntity\>
	 * */
	public ColecaoQueryBuilder segmento(Identity<SegmentoEntity> idSegmento) {
		// Same subquery pattern as usuario without hierarchy, keyed on the segment instead of the
		// user.
		QueryObject subQuery = new QueryObject(ColecaoVinculo.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "segmento.idSegmento", idSegmento.longValue()));
		subQuery.addProjection("colecao");
		group.add(new Restriction(IRestriction.IN, "idColecao", subQuery));
		return this;
	}
	
}
