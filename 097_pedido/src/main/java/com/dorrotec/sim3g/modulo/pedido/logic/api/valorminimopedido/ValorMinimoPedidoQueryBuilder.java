package com.dorrotec.sim3g.modulo.pedido.logic.api.valorminimopedido;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedido;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.query.TipoFreteQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Classe para consultar {@link ValorMinimoPedido}.
 *
 */
public class ValorMinimoPedidoQueryBuilder extends QueryBuilder<ValorMinimoPedidoQueryBuilder> {

    /**
     * Construtor, define o grupo como "and".
     */
    public ValorMinimoPedidoQueryBuilder() {
        // Delegates with the AND group, so this gives the same "and" group as and().
        this(IRestriction.AND);
    }

    /**
     * Construtor.
     *
     * @param groupType
     *            tipo do grupo: "and" ou "or".
     */
    public ValorMinimoPedidoQueryBuilder(final int groupType) {
        super(ValorMinimoPedido.class, groupType);
    }

    /**
     * Retorna um query builder com grupo do tipo "and".
     */
    public static ValorMinimoPedidoQueryBuilder and() {
        return new ValorMinimoPedidoQueryBuilder(IRestriction.AND);
    }

    /**
     * Retorna um query builder com grupo do tipo "or".
     */
    public static ValorMinimoPedidoQueryBuilder or() {
        return new ValorMinimoPedidoQueryBuilder(IRestriction.OR);
    }

    /**
     * Adiciona o grupo de restrições de outro query builder ao grupo atual do objeto.
     */

    public ValorMinimoPedidoQueryBuilder add( final ValorMinimoPedidoQueryBuilder query ) {
        this.group.add( query.group );
        return this;
    }

    /**
     * Define uma restrição do tipo igual.
     */
    public ValorMinimoPedidoQueryBuilder valorMinimo( BigDecimal valorMinimo ) {
        // Compares valorMinimo with the given BigDecimal under EQ, the same code the PK
        // setters use.
        group.add( new Restriction( IRestriction.EQ, "valorMinimo", valorMinimo ) );
        return this;
    }

    @Override
    public ValorMinimoPedidoQueryBuilder somenteAtivos() {
        group.add( new Restriction( IRestriction.EQ, "idnAtivo", (byte) 1 ) );
        return this;
    }

    /**
     * Define uma restrição de igual, considerando a grupoProduto PK.
     */
    public ValorMinimoPedidoQueryBuilder grupoProduto( long pk ) {
        group.add( new Restriction( IRestriction.EQ, "grupoProduto.idGrupoProduto", pk ) );
        return this;
    }

    /**
     * Define uma restrição considerando a grupoProduto.
     */
    public ValorMinimoPedidoQueryBuilder grupoproduto( GrupoProdutoQueryBuilder query ) {
        // The builder-taking variant is named grupoproduto with a lowercase "p", so it does not
        // overload grupoProduto(long). Both target "grupoProduto".
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "grupoProduto", queryObject ) );
        return this;
    }

    /**
     * Define uma restrição para unidade federativa.
     */
    public ValorMinimoPedidoQueryBuilder unidadeFederativa( UnidadeFederativaQueryBuilder query ) {
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "unidadeFederativa", queryObject ) );
        return this;
    }

    /**
     * Define uma restrição para o valor minimo do pedido.
     */
    public ValorMinimoPedidoQueryBuilder valorMinimoPedido( ValorMinimoPedidoQueryBuilder queryValorMinimoPedido ) {
        QueryObject queryObject = queryValorMinimoPedido.getQueryObject();
        // The subquery is over this same entity and is attached to the key property
        // "idValorMinimoPedido" itself, not to an association.
        group.add( new Restriction( IRestriction.IN, "idValorMinimoPedido", queryObject ) );
        return this;
    }

    public ValorMinimoPedidoQueryBuilder desc(String descricao){
        group.add( new Restriction( IRestriction.CONTAINS, "descricao", descricao ) );
        return this;
    }

    public ValorMinimoPedidoQueryBuilder sigla(String descricao){
        // The parameter is named descricao, but its value is matched against "sigla", under CONTAINS
        // as in desc.
        group.add(new Restriction(IRestriction.CONTAINS, "sigla", descricao));
        return this;
    }

    public ValorMinimoPedidoQueryBuilder quantidadeMinima(BigDecimal quantidade){
        group.add(new Restriction(IRestriction.EQ, "quantidadeMinima", quantidade));
        return this;
    }

    public ValorMinimoPedidoQueryBuilder vigente(Date inicio, Date fim){
        // Adds two separate restrictions to this builder's group: inicio against inicioVigencia
        // with GE, and fim against fimVigencia with LE. In an or() builder the two bounds
        // are therefore joined by "or", not "and".
        group.add(new Restriction(IRestriction.GE, "inicioVigencia", inicio));
        group.add(new Restriction(IRestriction.LE, "fimVigencia", fim));
        return this;
    }

    public ValorMinimoPedidoQueryBuilder tipoFrete(TipoFreteQueryBuilder query){
        QueryObject queryObject = query.getQueryObject();
        group.add(new Restriction(IRestriction.IN, "tipoFrete", queryObject));
        return this;
    }

    public ValorMinimoPedidoQueryBuilder condicaoPagamento(CondicaoPagamentoQueryBuilder query){
        QueryObject queryObject = query.getQueryObject();
        group.add(new Restriction(IRestriction.IN, "condicaoPagamento", queryObject));
        return this;
    }

}
