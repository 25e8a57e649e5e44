package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * QueryBuilder para cidade.
 * Utilizar o método estatico and() para iniciar
 */
public class CidadeQueryBuilder extends QueryBuilder<CidadeQueryBuilder> {

    /**
     * The no-argument form passes the same group type, AND, that and() uses, so both start equivalent
     * builders.
     */
    public CidadeQueryBuilder() {
        super(Cidade.class, IRestriction.AND);
    }

    public CidadeQueryBuilder(int restricao) {
        super(Cidade.class, restricao);
    }

    /**
     * Busca inicial.
     * @return builder.
     */
    public static CidadeQueryBuilder and() {
        return new CidadeQueryBuilder(IRestriction.AND);
    }

    /**
     * Descricao para valor comecado com.
     * @param descricao - descricao.
     * @return this caso a descricao n esteja em branco.
     */
    public CidadeQueryBuilder descricao(String descricao) {
        // Null, empty or whitespace-only text adds no restriction. Otherwise the untrimmed value
        // is used.
        if (descricao != null && !descricao.trim().equals("")) {
            group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
        }
        return this;
    }

    /**
     * Descricao igual.
     * @param descricao - descricao.
     * @return this caso a descricao n esteja em branco.
     */
    public CidadeQueryBuilder descricaoEQ(String descricao) {
        // Same blank rule as descricao; only the restriction code differs.
        if (descricao != null && !descricao.trim().equals("")) {
            group.add(new Restriction(IRestriction.EQ_IGNORE_CASE, "descricao", descricao));
        }
        return this;
    }

    /**
     * Ddd do aparelho para valor comecado com.
     * @param ddd - ddd.
     * @param iniciaCom - parametro para validacao de caso iniciado com.
     * @return this caso ddd esteja preenchido.
     */
    public CidadeQueryBuilder ddd(String ddd, boolean iniciaCom) {
        // A blank ddd leaves the builder unchanged. iniciaCom is passed to field as given.
        if (ddd != null && !ddd.trim().equals("")) {
            field("ddd", ddd, iniciaCom);
        }
        return this;
    }

    /**
     * Naturalidade para valor comecado com.
     * @param naturalidade - naturalidade.
     * @param iniciaCom - parametro para validacao de caso iniciado com.
     * @return this caso naturalidade esteja preenchido.
     */
    public CidadeQueryBuilder naturalidade(String naturalidade, boolean iniciaCom) {
        if (naturalidade != null && !naturalidade.trim().equals("")) {
            field("naturalidade", naturalidade, iniciaCom);
        }
        return this;
    }

    /**
     * Busca somente os ativos.
     * @return this.
     */
    @Override
    public CidadeQueryBuilder somenteAtivos() {
        group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }

    /**
     * Filtra pela UF.
     * @param uf - id UF.
     * @return this.
     */
    public CidadeQueryBuilder uf(long uf) {
        group.add(new Restriction(IRestriction.EQ, "unidadeFederativa.idUnidadeFederativa", uf));
        return this;
    }

    /**
     * Filtra pelo Pais.
     * @param pais - id pais.
     * @return this.
     */
    public CidadeQueryBuilder pais(long pais) {
        group.add(new Restriction(IRestriction.EQ, "unidadeFederativa.pais.idPais", pais));
        return this;
    }

    /**
     * Filtro UF para lista.
     * @param ids - id das UF.
     * @return this.
     */
    public CidadeQueryBuilder uf(Set<Long> ids) {
        // Unlike the text filters, this has no guard: a null or empty set still adds a
        // restriction.
        group.add(new Restriction(IRestriction.IN, "unidadeFederativa.idUnidadeFederativa", ids));
        return this;
    }

    /**
     * Filtro UF para lista.
     * @param ids - id das UF.
     * @return this caso IDs UF estiver preenchido.
     */
    public CidadeQueryBuilder uf(Long[] ids) {
        // A null array adds nothing. Duplicates collapse in the HashSet, so {3, 3, 5} filters by
        // {3, 5}.
        return ids != null ? uf(new HashSet<>(Arrays.asList(ids))) : this;
    }

    /**
     * Por codigo.
     * @param codigo - codigo.
     * @return this.
     */
    public CidadeQueryBuilder codigo(String codigo) {
        // This is added even when codigo is null or blank, unlike descricao.
        group.add(new Restriction(IRestriction.EQ, "codigo", codigo));
        return this;
    }

    /**
     * Cidades que um usuário possui acesso através do local.
     * @param usuario - usuário.
     * @param hierarquia - leva em consideração a hierarquia do usuário.
     * @return this.
     */
    public CidadeQueryBuilder usuario(Long usuario, boolean hierarquia) {
        //Projeta locais do usuário ou dos usuários hierarquicamente abaixo
        QueryObject queryLoc = new QueryObject(Local.class);
        // The nesting runs from the inside out. Users are selected first, then their UsuarioLocal
        // rows projected to local, then those Local rows projected to cidade. Last come the cities
        // whose id is in that set.
        QueryObject subQueryUL = new QueryObject(UsuarioLocal.class);

        QueryObject subQueryUH = new QueryObject(Usuario.class);
        //Caso deva levar em consideação a hierarquia
        if (hierarquia) {
            // With hierarquia, this matches the user itself or any user whose usuarioSuperiorList
            // holds it as usuarioSuperior.
            RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
            or.add(new Restriction(IRestriction.EQ, "idUsuario", usuario));
            or.add(new Restriction(IRestriction.EQ, "usuarioSuperiorList.usuarioSuperior.idUsuario", usuario));

            subQueryUH.getGroup().add(or);
            subQueryUL.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUH));
        } else {// caso a hierarquia seja ignorada
            // Without hierarchy, the user id is compared directly, with no Usuario subquery.
            subQueryUL.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
        }

        //Usuários através de usuário local pegas os locais
        subQueryUL.addProjection("local");
        queryLoc.getGroup().add(new Restriction(IRestriction.IN, "idLocal", subQueryUL));

        //Seleciona a cidade através dos locais do usuário
        queryLoc.addProjection("cidade");
        // This is added to this builder's group alongside the other filters, so only cities of the
        // user's locais remain.
        group.add(new Restriction(IRestriction.IN, "idCidade", queryLoc));
        return this;
    }
}
