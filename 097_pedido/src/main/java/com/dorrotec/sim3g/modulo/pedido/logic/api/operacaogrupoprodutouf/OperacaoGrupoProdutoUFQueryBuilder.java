/*
 * Builds criteria over OperacaoGrupoProdutoUF, the rows tying an operation to a product group,
 * segment, receiving state and branch location. Each method appends a Restriction to the inherited
 * group and returns the builder for chaining under the AND or OR type given at construction.
 * Filters take single values, sets of ids, or subqueries that select the candidate segments or
 * product groups.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaogrupoprodutouf;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.OperacaoGrupoProdutoUF;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;

import java.util.Set;

public class OperacaoGrupoProdutoUFQueryBuilder extends QueryBuilder<OperacaoGrupoProdutoUFQueryBuilder>{

    public OperacaoGrupoProdutoUFQueryBuilder(){
        super(OperacaoGrupoProdutoUF.class);
    }

    public OperacaoGrupoProdutoUFQueryBuilder(int typeGroup){
        super(OperacaoGrupoProdutoUF.class, typeGroup);
    }

    public static OperacaoGrupoProdutoUFQueryBuilder and(){
        return new OperacaoGrupoProdutoUFQueryBuilder(IRestriction.AND);
    }

    public static OperacaoGrupoProdutoUFQueryBuilder or(){
        return new OperacaoGrupoProdutoUFQueryBuilder(IRestriction.OR);
    }

    public OperacaoGrupoProdutoUFQueryBuilder sglOperacao(String sglOperacao){

        this.group.add(new Restriction(IRestriction.EQ, "operacao.sglOperacao", sglOperacao));

        return this;
    }

    public OperacaoGrupoProdutoUFQueryBuilder segmento(Identity<SegmentoEntity> idSegmento){

        this.group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", idSegmento.longValue()));

        return this;
    }

    /**
     * The caller's QueryObject is changed in place: the "segmento" projection is added before it
     * is nested, so reusing that object elsewhere carries the projection with it.
     */
    public OperacaoGrupoProdutoUFQueryBuilder segmento(QueryObject queryObject){
        queryObject.addProjection("segmento");
        this.group.add( new Restriction(IRestriction.IN, "segmento.idSegmento", queryObject) );

        return this;
    }

    public OperacaoGrupoProdutoUFQueryBuilder siglaSegmento(String siglaSegmento){
        this.group.add(new Restriction(IRestriction.EQ, "segmento.sigla", siglaSegmento));
        return this;
    }

    /**
     * Matches rows whose product group contains the given product, by following the group's
     * product list.
     */
    public OperacaoGrupoProdutoUFQueryBuilder produto( long produto ){

        this.group.add(new Restriction(IRestriction.EQ, "grupoProduto.produtoList.idProduto", produto));

        return this;
    }

    /**
     * Both this filter and grupoProdutoIsNull test the group's product list path rather than the
     * grupoProduto reference itself.
     */
    public OperacaoGrupoProdutoUFQueryBuilder grupoProdutoIsNotNull(){
        this.group.add(new Restriction(IRestriction.IS_NOT_NULL, "grupoProduto.produtoList", null));
        return this;
    }

    public OperacaoGrupoProdutoUFQueryBuilder grupoProdutoIsNull(){
        this.group.add(new Restriction(IRestriction.IS_NULL, "grupoProduto.produtoList", null));
        return this;
    }

    /**
     * Matches rows whose product group id is any member of the set.
     */
    public OperacaoGrupoProdutoUFQueryBuilder grupoProduto( Set<Long> pks ){
        this.group.add(new Restriction(IRestriction.IN, "grupoProduto.idGrupoProduto", pks));
        return this;
    }

    public OperacaoGrupoProdutoUFQueryBuilder unidadeFederaRecebedor( long unidadeFedera ){

        this.group.add(new Restriction(IRestriction.EQ, "unidadeFederaRecebedor.idUnidadeFederativa", unidadeFedera));

        return this;
    }

    /**
     * A zero id means no branch, so it selects rows with no local branch set instead of comparing
     * with id 0.
     */
    public OperacaoGrupoProdutoUFQueryBuilder localFilial( long localFilial ){

        if(localFilial != 0){
            this.group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", localFilial));
        }else{
            this.group.add(new Restriction(IRestriction.IS_NULL, "localFilial.idLocal", null));
        }

        return this;
    }

    /**
     * Unlike segmento(QueryObject), this method adds no projection, so the ids compared are
     * whatever the given builder's query object selects.
     */
    public OperacaoGrupoProdutoUFQueryBuilder grupoProduto( GrupoProdutoQueryBuilder gpQuery ){

        this.group.add(new Restriction(IRestriction.IN, "grupoProduto.idGrupoProduto", gpQuery.getQueryObject()));

        return this;
    }

    /**
     * The subquery takes the given groups that are active and have an active parent, and projects
     * their parents. Rows are then matched on those parent groups: groups 12 and 13 under active
     * parent 4 select rows for group 4.
     */
    public OperacaoGrupoProdutoUFQueryBuilder grupoProdutoSuperior( Set<Long> set ){

        QueryObject subQuery = new QueryObject(GrupoProduto.class);
        subQuery.getGroup().add(new Restriction(IRestriction.IN, "idGrupoProduto", set));
        subQuery.getGroup().add( new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1 ) );
        subQuery.getGroup().add( new Restriction(IRestriction.EQ, "grupoProdutoSuperior.idnAtivo", (byte) 1 ) );
        subQuery.addProjection( "grupoProdutoSuperior" );
        this.group.add(new Restriction(IRestriction.IN, "grupoProduto.idGrupoProduto", subQuery));

        return this;
    }

    /**
     * Works the same as the set version for a single group. If the group or its parent is
     * inactive, the subquery is empty and no row matches.
     */
    public OperacaoGrupoProdutoUFQueryBuilder grupoProdutoSuperior( long grupoProduto ){

        QueryObject subQuery = new QueryObject(GrupoProduto.class);
        subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idGrupoProduto", grupoProduto));
        subQuery.getGroup().add( new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1 ) );
        subQuery.getGroup().add( new Restriction(IRestriction.EQ, "grupoProdutoSuperior.idnAtivo", (byte) 1 ) );
        subQuery.addProjection( "grupoProdutoSuperior" );

        this.group.add(new Restriction(IRestriction.IN, "grupoProduto.idGrupoProduto", subQuery));

        return this;
    }
}
