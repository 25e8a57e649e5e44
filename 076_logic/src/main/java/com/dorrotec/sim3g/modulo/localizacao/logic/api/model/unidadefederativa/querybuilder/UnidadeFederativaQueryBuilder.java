/*
 * Builds restrictions on UnidadeFederativa for the DAO query layer. Each filter is added to the
 * inherited group and returns this, so calls chain. The group type chosen at construction decides
 * how the added filters combine: AND by default, or whichever type the and()/or() factories pass.
 * The local and usuario filters reach a unit through nested IN subqueries that walk Local or
 * UsuarioLocal to Cidade and then to the unit's key. The repository reads the finished query
 * through getQueryObject.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class UnidadeFederativaQueryBuilder  extends QueryBuilder<UnidadeFederativaQueryBuilder> {

    public UnidadeFederativaQueryBuilder() {
        this(IRestriction.AND);
    }
    public UnidadeFederativaQueryBuilder(int groupType) {
        super(UnidadeFederativa.class, groupType);
    }
    public static UnidadeFederativaQueryBuilder and() {
        return new UnidadeFederativaQueryBuilder(IRestriction.AND);
    }
    public static UnidadeFederativaQueryBuilder or() {
        return new UnidadeFederativaQueryBuilder(IRestriction.OR);
    }

    /**
     * The cast makes the value box as a Byte rather than an Integer.
     */
    public UnidadeFederativaQueryBuilder somenteAtivos() { group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1)); return this; }
    public UnidadeFederativaQueryBuilder pais(long pais) {       group.add(new Restriction(IRestriction.EQ, "pais.idPais", pais));        return this;    }
    public UnidadeFederativaQueryBuilder pais(Set<Long> pais) {      group.add(new Restriction(IRestriction.IN, "pais.idPais", pais));       return this;    }
    /**
     * A null array leaves the builder unchanged and adds no filter. Otherwise the ids go through a
     * HashSet, so {3, 3, 7} becomes the set {3, 7} before the IN restriction is added.
     */
    public UnidadeFederativaQueryBuilder pais(Long[] ids) { return ids != null ? pais(new HashSet<>(Arrays.asList(ids))) : this;    }
    public UnidadeFederativaQueryBuilder sigla(String sigla, boolean iniciaCom) {
        field("sigla", sigla, iniciaCom);
        return this;
    }
    public UnidadeFederativaQueryBuilder descricao(String descricao, boolean iniciaCom) {
        // iniciaCom selects START_WITH; otherwise CONTAINS is used. Both apply to descricao.
        group.add(new Restriction(iniciaCom ? IRestriction.START_WITH : IRestriction.CONTAINS, "descricao", descricao));
        return this;
    }
    public UnidadeFederativaQueryBuilder local(Identity local) {
        QueryObject subQueryLocal = new QueryObject(Local.class);
        // local must be non-null, because its key is read while the subquery is built; this
        // innermost level selects the cidade of the Local with that key.
        subQueryLocal.getGroup().add(new Restriction(IRestriction.EQ, "idLocal", local.longValue()));
        subQueryLocal.addProjection("cidade");

        QueryObject subQueryCidade = new QueryObject(Cidade.class);
        // Cities whose key is among those results are projected to their unidadeFederativa.
        subQueryCidade.getGroup().add(new Restriction(IRestriction.IN, "idCidade", subQueryLocal));
        subQueryCidade.addProjection("unidadeFederativa");

        // The outer filter keeps units whose key appears in that projection, that is, the unit
        // holding the local's city.
        group.add(new Restriction(IRestriction.IN, "idUnidadeFederativa", subQueryCidade));

        return this;
    }
    /**
     * Same chain as local, but starting from the user's UsuarioLocal links. With hierarquia, links
     * of any user whose usuarioSuperiorList names this user as superior also count. They are
     * combined with the direct match in an OR group.
     */
    public UnidadeFederativaQueryBuilder usuario(Long usuario, boolean hierarquia) {
        // Four query objects are chained from the inside out: Usuario (hierarchy case only),
        // UsuarioLocal, Local and Cidade.
        QueryObject queryLoc = new QueryObject(Local.class);
        QueryObject subQueryUL = new QueryObject(UsuarioLocal.class);
        QueryObject subQueryUH = new QueryObject(Usuario.class);
        QueryObject subQueryCidade = new QueryObject(Cidade.class);
        if(hierarquia) {
            RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
            or.add(new Restriction(IRestriction.EQ, "idUsuario", usuario));
            or.add(new Restriction(IRestriction.EQ, "usuarioSuperiorList.usuarioSuperior.idUsuario", usuario));
            subQueryUH.getGroup().add(or);
            // In the hierarchy case, links are matched by membership of their user in the Usuario
            // subquery rather than by direct key equality.
            subQueryUL.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUH));
        } else
            subQueryUL.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
        // Projecting local turns the matched links into Local keys for the next level.
        subQueryUL.addProjection("local");
        queryLoc.getGroup().add(new Restriction(IRestriction.IN, "idLocal", subQueryUL));
        queryLoc.addProjection("cidade");
        // Same Local-to-Cidade-to-unit walk as local(), but over every linked local, so a user
        // with locals in two states yields both units.
        subQueryCidade.getGroup().add(new Restriction(IRestriction.IN, "idCidade", queryLoc));
        subQueryCidade.addProjection("unidadeFederativa");
        group.add(new Restriction(IRestriction.IN, "idUnidadeFederativa", subQueryCidade));

        return this;
    }
}
