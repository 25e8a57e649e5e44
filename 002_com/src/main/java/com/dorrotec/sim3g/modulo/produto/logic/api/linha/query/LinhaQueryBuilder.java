/*
 * Builds query restrictions over Linha records and joins them in an AND or OR group chosen when
 * the builder is made. Each method adds one restriction or sub-group to the inherited group and
 * returns the same builder, so calls can be chained. Filters by product link or by user run a
 * second query as a subquery. That subquery projects "linha" and is matched with IN against
 * idLinha, which keeps only the lines it returns.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.linha.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaUsuario;
import com.dorrotec.sim3g.modulo.produto.logic.api.linhaproduto.query.LinhaProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

public class LinhaQueryBuilder extends QueryBuilder<LinhaQueryBuilder> {

    public LinhaQueryBuilder() {
	this(IRestriction.AND);
    }

    /**
     * Construtor.
     *
     * @param groupType Tipo de grupo
     */
    public LinhaQueryBuilder(int groupType) {
	super(Linha.class, groupType);
    }

    public static LinhaQueryBuilder and() {
	return new LinhaQueryBuilder(IRestriction.AND);
    }

    public static LinhaQueryBuilder or() {
	return new LinhaQueryBuilder(IRestriction.OR);
    }

    /**
     * Adiciona um subGrupo &agrave; query
     *
     * @param query subquery
     * @return instancia de QueryBuilder
     */
    public LinhaQueryBuilder add(LinhaQueryBuilder query) {
	// Nests the other builder's whole group as one element, so its own AND/OR applies inside it;
	// for example, or() with two conditions added to an and() builder gives "... AND (x OR y)".
	group.add(query.group);
	return this;
    }

    public LinhaQueryBuilder add(LinhaProdutoQueryBuilder query) {
	QueryObject subQuery = query.getQueryObject();
	// Projecting "linha" makes the product subquery return line ids, which is what the IN on
	// idLinha compares against.
	subQuery.addProjection("linha");
	group.add(new Restriction(IRestriction.IN, "idLinha", subQuery));
	return this;
    }

    @Override
    public LinhaQueryBuilder somenteAtivos() {
	// The flag is compared with a byte value of 1, so only lines whose idnAtivo equals 1 pass.
	group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
	return this;
    }

    public LinhaQueryBuilder usuario(Identity<UsuarioEntity> usuario, boolean hierarquia) {
	// With hierarquia set, the users come from a UsuarioQueryBuilder hierarchy subquery built from
	// this user's id; without it, only LinhaUsuario rows of this exact user id are used. In both
	// branches the LinhaUsuario query projects "linha", so the outer restriction keeps lines
	// linked to those users.
	if (hierarquia) {
	    UsuarioQueryBuilder subQuery = new UsuarioQueryBuilder().hierarquia(usuario.longValue());
	    QueryObject query = new QueryObject(LinhaUsuario.class);
	    query.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQuery.getQueryObject()));
	    query.addProjection("linha");
	    group.add(new Restriction(IRestriction.IN, "idLinha", query));
	} else {
	    QueryObject query = new QueryObject(LinhaUsuario.class);
	    query.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
	    query.addProjection("linha");
	    group.add(new Restriction(IRestriction.IN, "idLinha", query));
	}
	return this;
    }
}
