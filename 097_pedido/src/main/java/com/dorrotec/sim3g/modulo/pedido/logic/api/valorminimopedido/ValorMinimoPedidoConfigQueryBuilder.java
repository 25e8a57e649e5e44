package com.dorrotec.sim3g.modulo.pedido.logic.api.valorminimopedido;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedidoConfig;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.query.TipoFreteQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.querybuilder.GrupoParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.regiao.query.RegiaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

/**
 * Classe para consultar {@link ValorMinimoPedidoConfig}.
 *
 */
public class ValorMinimoPedidoConfigQueryBuilder extends QueryBuilder<ValorMinimoPedidoConfigQueryBuilder> {

    /**
     * Construtor, define o grupo como "and".
     */
    public ValorMinimoPedidoConfigQueryBuilder() {
        // Delegates with the AND group, so new ValorMinimoPedidoConfigQueryBuilder() and and() both
        // produce an "and" group.
        this(IRestriction.AND);
    }

    /**
     * Construtor.
     *
     * @param groupType
     *            tipo do grupo: "and" ou "or".
     */
    public ValorMinimoPedidoConfigQueryBuilder(final int groupType) {
        // The entity class given here is the root of every property path below, such as
        // "segmento.idSegmento", so all paths are read from ValorMinimoPedidoConfig.
        super(ValorMinimoPedidoConfig.class, groupType);
    }

    /**
     * Retorna um query builder com grupo do tipo "and".
     */
    public static ValorMinimoPedidoConfigQueryBuilder and() {
        return new ValorMinimoPedidoConfigQueryBuilder(IRestriction.AND);
    }

    /**
     * Retorna um query builder com grupo do tipo "or".
     */
    public static ValorMinimoPedidoConfigQueryBuilder or() {
        // With OR, every restriction added through the methods below is joined to the others
        // by "or" rather than "and".
        return new ValorMinimoPedidoConfigQueryBuilder(IRestriction.OR);
    }

    /**
     * Adiciona o grupo de restrições de outro query builder ao grupo atual do objeto.
     */

    public ValorMinimoPedidoConfigQueryBuilder add( final ValorMinimoPedidoConfigQueryBuilder query ) {
        // The other builder's whole group goes in as one nested entry. Its own "and"/"or" type
        // governs its members, while this builder's type joins it to the rest. A null query throws
        // NullPointerException here and adds nothing.
        this.group.add( query.group );
        return this;
    }

    @Override
    public ValorMinimoPedidoConfigQueryBuilder somenteAtivos() {
        // Active rows are those whose idnAtivo equals 1. The cast makes the boxed value a Byte
        // rather than an Integer. Like every setter here, it returns this so calls can be chained.
        group.add( new Restriction( IRestriction.EQ, "idnAtivo", (byte) 1 ) );
        return this;
    }

    /**
     * Define uma restrição de igual, considerando o valor minimo pedido PK.
     */
    public ValorMinimoPedidoConfigQueryBuilder valorMinimoPedido( long pk ) {
        // PK setters reach the key through the association path
        // "valorMinimoPedido.idValorMinimoPedido" and compare it with one boxed Long, with no
        // subquery. Every PK setter in this class uses EQ.
        group.add( new Restriction( IRestriction.EQ, "valorMinimoPedido.idValorMinimoPedido", pk ) );
        return this;
    }

    /**
     * Define uma restrição considerando o valor minimo pedido.
     */
    public ValorMinimoPedidoConfigQueryBuilder valorMinimoPedido( ValorMinimoPedidoQueryBuilder query ) {
        // The query object is read from the given builder when this method runs. It is attached
        // under IN to the association "valorMinimoPedido", and every builder-taking overload
        // below works the same way. A null builder throws NullPointerException before the group
        // changes.
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "valorMinimoPedido", queryObject ) );
        return this;
    }

    /**
     * Define uma restrição de igual, considerando o segmento PK.
     */
    public ValorMinimoPedidoConfigQueryBuilder segmento( long pk ) {
        group.add( new Restriction( IRestriction.EQ, "segmento.idSegmento", pk ) );
        return this;
    }

    /**
     * Define uma restrição considerando o segmento.
     */
    public ValorMinimoPedidoConfigQueryBuilder segmento( SegmentoQueryBuilder query ) {
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "segmento", queryObject ) );
        return this;
    }

    /**
     * Define uma restrição de igual, considerando a filial PK.
     */
    public ValorMinimoPedidoConfigQueryBuilder filial( long pk ) {
        // filial and local both point at the Local entity, but through different associations,
        // "filial" and "local". Swapping the paths changes which association is matched.
        group.add( new Restriction( IRestriction.EQ, "filial.idLocal", pk ) );
        return this;
    }

    /**
     * Define uma restrição considerando a filial.
     */
    public ValorMinimoPedidoConfigQueryBuilder filial( LocalQueryBuilder query ) {
        // Takes a LocalQueryBuilder, like local(LocalQueryBuilder), but attaches it to the
        // "filial" association instead of "local".
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "filial", queryObject ) );
        return this;
    }

    /**
     * Define uma restrição de igual, considerando a regiao PK.
     */
    public ValorMinimoPedidoConfigQueryBuilder regiao( long pk ) {
        group.add( new Restriction( IRestriction.EQ, "regiao.idRegiao", pk ) );
        return this;
    }

    /**
     * Define uma restrição considerando a regiao.
     */
    public ValorMinimoPedidoConfigQueryBuilder regiao( RegiaoQueryBuilder query ) {
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "regiao", queryObject ) );
        return this;
    }

    /**
     * Define uma restrição de igual, considerando a unidadeFederativa PK.
     */
    public ValorMinimoPedidoConfigQueryBuilder unidadeFederativa( long pk ) {
        group.add( new Restriction( IRestriction.EQ, "unidadeFederativa.idUnidadeFederativa", pk ) );
        return this;
    }

    /**
     * Define uma restrição considerando a unidadeFederativa.
     */
    public ValorMinimoPedidoConfigQueryBuilder unidadeFederativa( UnidadeFederativaQueryBuilder query ) {
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "unidadeFederativa", queryObject ) );
        return this;
    }

    /**
     * Define uma restrição de igual, considerando a cidade PK.
     */
    public ValorMinimoPedidoConfigQueryBuilder cidade( long pk ) {
        group.add( new Restriction( IRestriction.EQ, "cidade.idCidade", pk ) );
        return this;
    }

    /**
     * Define uma restrição considerando a cidade.
     */
    public ValorMinimoPedidoConfigQueryBuilder cidade( CidadeQueryBuilder query ) {
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "cidade", queryObject ) );
        return this;
    }

    /**
     * Define uma restrição de igual, considerando a usuario PK.
     */
    public ValorMinimoPedidoConfigQueryBuilder usuario( long pk ) {
        group.add( new Restriction( IRestriction.EQ, "usuario.idUsuario", pk ) );
        return this;
    }

    /**
     * Define uma restrição considerando a usuario.
     */
    public ValorMinimoPedidoConfigQueryBuilder usuario( UsuarioQueryBuilder query ) {
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "usuario", queryObject ) );
        return this;
    }

    /**
     * Define uma restrição de igual, considerando o grupo de parceiro PK.
     */
    public ValorMinimoPedidoConfigQueryBuilder grupoParceiro( long pk ) {
        // The path follows the grupoParceiro association of the config, not the group of the
        // partner set through parceiro.
        group.add( new Restriction( IRestriction.EQ, "grupoParceiro.idGrupoParceiro", pk ) );
        return this;
    }

    /**
     * Define uma restrição considerando o grupo de parceiro.
     */
    public ValorMinimoPedidoConfigQueryBuilder grupoParceiro( GrupoParceiroQueryBuilder query ) {
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "grupoParceiro", queryObject ) );
        return this;
    }

    /**
     * Define uma restrição de igual, considerando o parceiro PK.
     */
    public ValorMinimoPedidoConfigQueryBuilder parceiro( long pk ) {
        group.add( new Restriction( IRestriction.EQ, "parceiro.idParceiro", pk ) );
        return this;
    }

    /**
     * Define uma restrição considerando o parceiro.
     */
    public ValorMinimoPedidoConfigQueryBuilder parceiro( ParceiroQueryBuilder query ) {
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "parceiro", queryObject ) );
        return this;
    }

    /**
     * Define uma restrição de igual, considerando o local PK.
     */
    public ValorMinimoPedidoConfigQueryBuilder local( long pk ) {
        group.add( new Restriction( IRestriction.EQ, "local.idLocal", pk ) );
        return this;
    }

    /**
     * Define uma restrição considerando o local.
     */
    public ValorMinimoPedidoConfigQueryBuilder local( LocalQueryBuilder query ) {
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "local", queryObject ) );
        return this;
    }

    /**
     * Define uma restrição de igual, considerando a tipologia PK.
     */
    public ValorMinimoPedidoConfigQueryBuilder tipologia( long pk ) {
        group.add( new Restriction( IRestriction.EQ, "tipologia.idTipologia", pk ) );
        return this;
    }

    /**
     * Define uma restrição considerando a tipologia.
     */
    public ValorMinimoPedidoConfigQueryBuilder tipologia( TipologiaQueryBuilder query ) {
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "tipologia", queryObject ) );
        return this;
    }

    /**
     * Define uma restrição de igual, considerando a grupo de produto PK.
     */
    public ValorMinimoPedidoConfigQueryBuilder grupoProduto( long pk ) {
        group.add( new Restriction( IRestriction.EQ, "grupoProduto.idGrupoProduto", pk ) );
        return this;
    }

    /**
     * Define uma restrição considerando a grupo de produto.
     */
    public ValorMinimoPedidoConfigQueryBuilder grupoProduto(GrupoProdutoQueryBuilder query ) {
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "grupoProduto", queryObject ) );
        return this;
    }

    /**
     * Define uma restrição de igual, considerando a produto PK.
     */
    public ValorMinimoPedidoConfigQueryBuilder produto( long pk ) {
        group.add( new Restriction( IRestriction.EQ, "produto.idProduto", pk ) );
        return this;
    }

    /**
     * Define uma restrição considerando o produto.
     */
    public ValorMinimoPedidoConfigQueryBuilder produto( ProdutoQueryBuilder query ) {
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "produto", queryObject ) );
        return this;
    }

    /**
     * Define uma restrição de igual, considerando a tabelaPreco PK.
     */
    public ValorMinimoPedidoConfigQueryBuilder tabelaPreco( long pk ) {
        group.add( new Restriction( IRestriction.EQ, "tabelaPreco.idTabelaPreco", pk ) );
        return this;
    }

    /**
     * Define uma restrição considerando a tabelaPreco.
     */
    public ValorMinimoPedidoConfigQueryBuilder tabelaPreco( TabelaPrecoQueryBuilder query ) {
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "tabelaPreco", queryObject ) );
        return this;
    }

    /**
     * Define uma restrição de igual, considerando a condicaoPagamento PK.
     */
    public ValorMinimoPedidoConfigQueryBuilder condidcaoPagamento( long pk ) {
        // The PK variant is named condidcaoPagamento and the builder variant condicaoPagamento.
        // They are separate methods rather than overloads, so callers must use each name exactly
        // as written.
        group.add( new Restriction( IRestriction.EQ, "condicaoPagamento.idCondicaoPagamento", pk ) );
        return this;
    }

    /**
     * Define uma restrição considerando a condicaoPagamento.
     */
    public ValorMinimoPedidoConfigQueryBuilder condicaoPagamento( CondicaoPagamentoQueryBuilder query ) {
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "condicaoPagamento", queryObject ) );
        return this;
    }

    /**
     * Define uma restrição de igual, considerando a tipoPedido PK.
     */
    public ValorMinimoPedidoConfigQueryBuilder tipoPedido( long pk ) {
        group.add( new Restriction( IRestriction.EQ, "tipoPedido.idTipoPedido", pk ) );
        return this;
    }

    /**
     * Define uma restrição considerando a tipoPedido.
     */
    public ValorMinimoPedidoConfigQueryBuilder tipoPedido( TipoPedidoQueryBuilder query ) {
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "tipoPedido", queryObject ) );
        return this;
    }

    /**
     * Define uma restrição de igual, considerando a tipoFrete PK.
     */
    public ValorMinimoPedidoConfigQueryBuilder tipoFrete( long pk ) {
        // tipoFrete is the last association offered. Each pair of methods, one taking a PK and one
        // a builder, adds its restrictions independently, so one builder can combine any number of
        // them.
        group.add( new Restriction( IRestriction.EQ, "tipoFrete.idTipoFrete", pk ) );
        return this;
    }

    /**
     * Define uma restrição considerando a tipoFrete.
     */
    public ValorMinimoPedidoConfigQueryBuilder tipoFrete( TipoFreteQueryBuilder query ) {
        QueryObject queryObject = query.getQueryObject();
        group.add( new Restriction( IRestriction.IN, "tipoFrete", queryObject ) );
        return this;
    }

}
