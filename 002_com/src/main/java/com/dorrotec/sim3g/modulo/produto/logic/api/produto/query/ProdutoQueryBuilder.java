/*
 * Builds restrictions for queries over Produto, one filter method at a time. Each filter adds a
 * Restriction or a nested group to the group inherited from QueryBuilder and returns the builder,
 * so calls can be chained. Many filters reach related tables the same way: they create a
 * QueryObject over a link entity such as TabelaPrecoProduto, MixProduto, JalveRix or WAgrProduto,
 * restrict it, project its produto column, and then require idProduto IN that subquery. The
 * constructor fixes whether the group combines its entries with AND or OR. The static factories
 * and the methods that nest another builder's group let callers build mixed AND/OR trees.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ColecaoVinculo;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.LinhaProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.MixProduto;
import com.dorrotec.sim3g.entity.api.model.ProdLancaGrupoParc;
import com.dorrotec.sim3g.entity.api.model.ProdLancaLocal;
import com.dorrotec.sim3g.entity.api.model.ProdLancaLocalFilial;
import com.dorrotec.sim3g.entity.api.model.ProdLancaParceiro;
import com.dorrotec.sim3g.entity.api.model.ProdLancaTipoPedido;
import com.dorrotec.sim3g.entity.api.model.ProdLancaUsuario;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.JalveRix;
import com.dorrotec.sim3g.entity.api.model.ProdutoFornecedor;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoRegiao;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoPedido;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.UsuarioProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.FabricanteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.colecaovinculo.query.ColecaoVinculoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.linha.model.LinhaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoimagem.query.ProdutoImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtopositivacao.query.ProdutoPositivacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtotipologia.query.ProdutoTipologiaQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.model.TipoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.usuarioproduto.query.UsuarioProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jalverix.JalveRixQueryBuilder;

/**
 * Declares no fields of its own. Every filter changes the group and query object inherited from
 * QueryBuilder, so one instance collects all the restrictions for one query.
 */
public class ProdutoQueryBuilder extends QueryBuilder<ProdutoQueryBuilder> {

    /**
     * The default is an AND group, so each added filter narrows the result further.
     */
    public ProdutoQueryBuilder() {
        this(IRestriction.AND);
    }

    /**
     * groupType is passed straight to QueryBuilder together with Produto.class. IRestriction.OR
     * makes the entries in this builder's group alternatives instead of requirements.
     */
    public ProdutoQueryBuilder(int groupType) {
        super(Produto.class, groupType);
    }

    /**
     * Exact match on codigo, unlike codigoOuDescricao, which can match by prefix or substring.
     */
    public ProdutoQueryBuilder codigoExato(String codigo) {
        group.add(new Restriction(IRestriction.EQ, "codigo", codigo));
        return this;
    }

    /**
     * Puts the codigo and descricao restrictions into a separate OR builder and adds that
     * builder's group as one entry. The outer group keeps its own type, so in an AND builder the
     * term still has to match in at least one of the two columns. The iniciaCom flag is passed to
     * both restrictions.
     */
    public ProdutoQueryBuilder codigoOuDescricao(String termo, boolean iniciaCom) {
        ProdutoQueryBuilder query = new ProdutoQueryBuilder(IRestriction.OR);
        query.codigo(termo, iniciaCom).descricao(termo, iniciaCom);

        group.add(query.group);
        return this;
    }

    /**
     * iniciaCom true uses START_WITH on the unit description, so "CX" matches "CX12". false uses
     * CONTAINS, so "X1" also matches "CX12".
     */
    public ProdutoQueryBuilder unidadeMedidaVenda(String termo, boolean inicia) {
        if (inicia) {
            group.add(new Restriction(IRestriction.START_WITH, "unidadeMedidaVenda.descricao", termo));
        } else {
            group.add(new Restriction(IRestriction.CONTAINS, "unidadeMedidaVenda.descricao", termo));
        }
        return this;
    }

    /**
     * Same prefix-or-substring choice as unidadeMedidaVenda, applied to the product group
     * description.
     */
    public ProdutoQueryBuilder grupoProduto(String termo, boolean inicia) {
        if (inicia) {
            group.add(new Restriction(IRestriction.START_WITH, "grupoProduto.descricao", termo));
        } else {
            group.add(new Restriction(IRestriction.CONTAINS, "grupoProduto.descricao", termo));
        }
        return this;
    }

    /**
     * Adds the produto projection to the given builder's query object and keeps only products
     * whose idProduto appears in that subquery's result.
     */
    public ProdutoQueryBuilder jalveRix(JalveRixQueryBuilder query) {
        QueryObject subQuery = query.getQueryObject();
        subQuery.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", subQuery));
        return this;
    }

    /**
     * Matches one product group by key. The Set overload does the same for several groups with IN.
     */
    public ProdutoQueryBuilder grupoProduto(long pk) {
        group.add(new Restriction(IRestriction.EQ, "grupoProduto.idGrupoProduto", pk));
        return this;
    }

    public ProdutoQueryBuilder grupoProduto(Set<Long> ids) {
        group.add(new Restriction(IRestriction.IN, "grupoProduto.idGrupoProduto", ids));
        return this;
    }

    /**
     * Always a substring match on grupoProduto.descricao, whatever the parameter name says. Unlike
     * grupoProduto(String, boolean), it has no prefix mode.
     */
    public ProdutoQueryBuilder grupoProdutoObservacao(String obs) {
        group.add(new Restriction(IRestriction.CONTAINS, "grupoProduto.descricao", obs));
        return this;
    }


    /**
     * Restricts LinhaProduto rows by idLinhaProduto, not by a line key. Then it projects their
     * produto so the outer query keeps only the linked products.
     */
    public ProdutoQueryBuilder linhaProduto(Set<Long> ids) {
        QueryObject queryLinhaProduto = new QueryObject(LinhaProduto.class);
        queryLinhaProduto.getGroup().add(new Restriction(IRestriction.IN, "idLinhaProduto", ids));
        queryLinhaProduto.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", queryLinhaProduto));
        return this;
    }

    /**
     * Uses a TabelaPrecoProduto subquery. tabelaPrecoList(long) reaches the same link by
     * navigating tabelaPrecoProdutoList directly on Produto.
     */
    public ProdutoQueryBuilder tabelaPreco(long pk) {
        QueryObject q = new QueryObject(TabelaPrecoProduto.class);
        q.getGroup().add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", pk));
        q.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", q));
        return this;
    }

    /**
     * Passing a null date adds no validity restriction, so any price-list entry linked to a
     * matching table qualifies.
     */
    public ProdutoQueryBuilder tabelaPreco(QueryObject tabelaPrecoQB) {
        return tabelaPreco(tabelaPrecoQB, null);
    }

    /**
     * With a date, a price-list entry qualifies only if it is valid on that date, and both ends
     * count. With dataInicioVigencia = 1 March and dataFimVigencia = 31 March, the dates 1 March
     * and 31 March both pass, and 1 April fails. The tabelaPreco column is compared with the
     * result of tabelaPrecoQB.
     */
    public ProdutoQueryBuilder tabelaPreco(QueryObject tabelaPrecoQB, Date dataVigenciaTabelaPrecoProduto) {
        QueryObject q = new QueryObject(TabelaPrecoProduto.class);
        q.getGroup().add(new Restriction(IRestriction.IN, "tabelaPreco", tabelaPrecoQB));
        if (dataVigenciaTabelaPrecoProduto != null){
            q.getGroup().add(new Restriction(IRestriction.LE, "dataInicioVigencia", dataVigenciaTabelaPrecoProduto));

            q.getGroup().add(new Restriction(IRestriction.GE, "dataFimVigencia", dataVigenciaTabelaPrecoProduto));
        }
        q.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", q));

        return this;
    }

    /**
     * Filters through the tabelaPrecoProdutoList collection path instead of a subquery.
     */
    public ProdutoQueryBuilder tabelaPrecoList(long pk) {
        group.add(new Restriction(IRestriction.EQ, "tabelaPrecoProdutoList.tabelaPreco.idTabelaPreco", pk));
        return this;
    }

    /**
     * The subquery comes from the positivação builder's query object, with produto projected
     * before the IN restriction is added.
     */
    public ProdutoQueryBuilder produtoPositivacao(ProdutoPositivacaoQueryBuilder produtoPositivacaoQB) {
        QueryObject q = produtoPositivacaoQB.getQueryObject();
        q.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", q));
        return this;
    }

    /**
     * A null or new identity cannot give a key to compare, so it becomes an IS_NULL restriction on
     * idProduto. Otherwise the product's key is compared for equality.
     */
    public ProdutoQueryBuilder produto(Identity<ProdutoAggregate> produto){
        if (produto == null || produto.isNew()){
            group.add(new Restriction(IRestriction.IS_NULL, "idProduto", null));
        } else {
            group.add(new Restriction(IRestriction.EQ, "idProduto", produto.longValue()));
        }
        return this;
    }

    /**
     * Walks four levels from Produto: price-list entries, their table, and that table's payment
     * conditions, down to idCondicaoPagamento.
     */
    public ProdutoQueryBuilder condicaoPagamento(long pk) {
        group.add(new Restriction(IRestriction.EQ, "tabelaPrecoProdutoList.tabelaPreco.condicaoPagamentoList.idCondicaoPagamento", pk));
        return this;
    }

    /**
     * Substring match on the manufacturer's trade name. Compare fabricanteProdutoFornecedor, which
     * searches supplier links instead.
     */
    public ProdutoQueryBuilder fabricante(String nomeFantasia){
       group.add(new Restriction(IRestriction.CONTAINS, "parceiroFabricante.nomeParceiroFantasia", nomeFantasia));
       return this;
    }

    public ProdutoQueryBuilder fabricante(long idFabricante){
        group.add(new Restriction(IRestriction.EQ, "parceiroFabricante.idParceiro", idFabricante));
        return this;
    }

    /**
     * Exact match on the supplier's trade name through ProdutoFornecedor, not through the
     * product's own parceiroFabricante. The two-argument overload allows a prefix or substring
     * match instead.
     */
    public ProdutoQueryBuilder fabricanteProdutoFornecedor(String nomeFantasia){
        QueryObject q = new QueryObject(ProdutoFornecedor.class);
        q.getGroup().add(new Restriction(IRestriction.EQ, "parceiroFornecedor.nomeParceiroFantasia", nomeFantasia));
        q.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", q));
        return this;
    }

    /**
     * Both branches project produto. They differ only in whether the supplier name must start with
     * the term or may contain it.
     */
    public ProdutoQueryBuilder fabricanteProdutoFornecedor(String nomeFantasia, boolean iniciaCom){
        QueryObject q = new QueryObject(ProdutoFornecedor.class);
        if(iniciaCom){
            q.getGroup().add(new Restriction(IRestriction.START_WITH, "parceiroFornecedor.nomeParceiroFantasia", nomeFantasia));
            q.addProjection("produto");
        }else{
            q.getGroup().add(new Restriction(IRestriction.CONTAINS, "parceiroFornecedor.nomeParceiroFantasia", nomeFantasia));
            q.addProjection("produto");
        }
        group.add(new Restriction(IRestriction.IN, "idProduto", q));
        return this;
    }

    /**
     * fabricante must not be null, because longValue() is called on it directly.
     */
    public ProdutoQueryBuilder fabricante(Identity<FabricanteEntity> fabricante){
        group.add(new Restriction(IRestriction.EQ, "parceiroFabricante.idParceiro", fabricante.longValue()));
        return this;
    }

    /**
     * Substring search on the principioAtivo field reached through WMedProduto. The overload adds
     * a prefix mode.
     */
    public ProdutoQueryBuilder principioAtivo(String principioAtivo){
        group.add(new Restriction(IRestriction.CONTAINS, "WMedProduto.principioAtivo", principioAtivo));
        return this;
    }

    public ProdutoQueryBuilder principioAtivo(String principioAtivo,boolean iniciaCom){
        if(iniciaCom){
            group.add(new Restriction(IRestriction.START_WITH, "WMedProduto.principioAtivo", principioAtivo));
        }else{
            group.add(new Restriction(IRestriction.CONTAINS, "WMedProduto.principioAtivo", principioAtivo));
        }
        return this;
    }

    /**
     * Same subquery as tabelaPreco(long), but it accepts any of several price-table keys.
     */
    public ProdutoQueryBuilder tabelaPreco(Set<Long> ids) {
        QueryObject q = new QueryObject(TabelaPrecoProduto.class);
        q.getGroup().add(new Restriction(IRestriction.IN, "tabelaPreco.idTabelaPreco", ids));
        q.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", q));
        return this;
    }

    /**
     * A null or new user selects products that have a UsuarioProduto row whose usuario is null. A
     * saved user selects products linked to that user's key.
     */
    public ProdutoQueryBuilder usuario(Identity<UsuarioEntity> usuario){
        QueryObject q = new QueryObject(UsuarioProduto.class);
        if (usuario == null || usuario.isNew()){
            q.getGroup().add(new Restriction(IRestriction.IS_NULL, "usuario", null));
        } else {
            q.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
        }
        q.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", q));
        return this;
    }

    /**
     * Compares the path produto.descricao for an exact match, while produtoPorNomeInicia uses
     * descricao directly.
     */
    public ProdutoQueryBuilder produtoPorNome(String nome){
        group.add(new Restriction(IRestriction.EQ, "produto.descricao", nome));
        return this;
    }

    /**
     * Always applies START_WITH on descricao. The inicia argument does not change the restriction.
     */
    public ProdutoQueryBuilder produtoPorNomeInicia(String variavel, boolean inicia){
        group.add(new Restriction(IRestriction.START_WITH, "descricao", variavel));
        return this;
    }

    /**
     * Despite the name, compares idProduto, the primary key, not the codigo column. The Set
     * overload does the same with IN.
     */
    public ProdutoQueryBuilder produtoPorCodigo(long value){
        group.add(new Restriction(IRestriction.EQ, "idProduto", value));
        return this;
    }

    public ProdutoQueryBuilder produtoPorCodigo(Set<Long> ids){
        group.add(new Restriction(IRestriction.IN, "idProduto", ids));
        return this;
    }

    /**
     * Factory for a fresh AND builder, usually filled in and then nested with add or
     * produto(ProdutoQueryBuilder).
     */
    public static ProdutoQueryBuilder and() {
        return new ProdutoQueryBuilder(IRestriction.AND);
    }


    /**
     * Factory for a fresh OR builder. Nesting it into an AND builder gives expressions like A AND
     * (B OR C).
     */
    public static ProdutoQueryBuilder or() {
        return new ProdutoQueryBuilder(IRestriction.OR);
    }

    /**
     * Nests the other builder's group, taken through its query object, as one entry here. It does
     * the same job as add, which reads the group field directly.
     */
    public ProdutoQueryBuilder produto(ProdutoQueryBuilder query){
        group.add(query.getQueryObject().getGroup());
        return this;
    }

    /**
     * Matches through the controleCotaList collection. Any listed quota key qualifies.
     */
    public ProdutoQueryBuilder controleCota(Set<Long> idsControleCota){
        group.add(new Restriction(IRestriction.IN, "controleCotaList.idControleCota", idsControleCota));
        return this;
    }

    /**
     * Adds two separate restrictions on the tabelaPrecoProdutoList path: start of validity on or
     * before data, end of validity on or after data.
     */
    public ProdutoQueryBuilder tabelaPrecoProdutoVigente(Date data){
        group.add(new Restriction(IRestriction.LE, "tabelaPrecoProdutoList.dataInicioVigencia", data));
        group.add(new Restriction(IRestriction.GE, "tabelaPrecoProdutoList.dataFimVigencia", data));
        return this;
    }

    /**
     * Only a positive key is treated as a real parent entry. Zero or a negative value selects
     * entries with no tabPreProdutoSuperior at all.
     */
    public ProdutoQueryBuilder tabelaPrecoProdutoTabelaPrecoSuperior(long idTabelaPrecoSuperior){
        if(idTabelaPrecoSuperior > 0 ){
            group.add(new Restriction(IRestriction.EQ,"tabelaPrecoProdutoList.tabPreProdutoSuperior.idTabelaPrecoProduto", idTabelaPrecoSuperior));
        } else {
            group.add(new Restriction(IRestriction.IS_NULL, "tabelaPrecoProdutoList.tabPreProdutoSuperior", null));
        }
        return this;
    }


    /**
     * Adds the produto projection to the caller's estoqueQB object itself, so that object carries
     * the projection afterward.
     */
    public ProdutoQueryBuilder estoque(QueryObject estoqueQB){
        estoqueQB.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", estoqueQB));
        return this;
    }
    /**
     * The boolean is stored as a byte flag: true compares idnLancamento with 1, false with 0.
     * utilizaCota, isServico and idnBonificacao use the same mapping.
     */
    public ProdutoQueryBuilder lancamento (boolean lancamento){
        group.add(new Restriction(IRestriction.EQ, "idnLancamento", lancamento ? (byte) 1 : (byte) 0));
        return this;
    }

    public ProdutoQueryBuilder utilizaCota (boolean utilizaCota){
        group.add(new Restriction(IRestriction.EQ, "idnUtilizaCota", utilizaCota ? (byte) 1 : (byte) 0));
        return this;
    }

    /**
     * Looks up JalveRix rows by their localFilial. A null or new branch selects products whose
     * JalveRix rows have no localFilial.
     */
    public ProdutoQueryBuilder filial(Identity<FilialEntity> filial){
        QueryObject q = new QueryObject(JalveRix.class);
        if (filial == null || filial.isNew()){
            q.getGroup().add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
        } else {
            q.getGroup().add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
        }
        q.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", q));
        return this;
    }

    /**
     * A null segment is turned into 0, which the long overload treats as "no segment".
     */
    public ProdutoQueryBuilder segmento(Identity<SegmentoEntity> segmento){
        long segl = segmento != null ? segmento.longValue() : 0;
        return segmento(segl);
    }

    /**
     * 0 is the "no segment" value. It selects products whose JalveRix rows have a null segmento,
     * and any other value must match segmento.idSegmento. segmentoQuery is the variant that takes
     * a segment query instead of a key.
     */
    public ProdutoQueryBuilder segmento(long segmento){
        QueryObject q = new QueryObject(JalveRix.class);
        if (segmento != 0){
            q.getGroup().add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento));
        } else {
            q.getGroup().add(new Restriction(IRestriction.IS_NULL, "segmento", null));
        }
        q.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", q));
        return this;
    }

    /**
     * Same 0-means-null rule as segmento(long), applied to ProdutoTipoPedido rows.
     */
    public ProdutoQueryBuilder tipoPedido(long tipoPedido){
        QueryObject q = new QueryObject(ProdutoTipoPedido.class);
        if (tipoPedido != 0){
            q.getGroup().add(new Restriction(IRestriction.EQ, "tipoPedido.idTipoPedido", tipoPedido));
        } else {
            q.getGroup().add(new Restriction(IRestriction.IS_NULL, "tipoPedido", null));
        }
        q.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", q));
        return this;
    }

    /**
     * Adds the other builder's whole group as one nested entry. That builder's AND/OR type applies
     * inside it, and this builder's type applies between the entries here.
     */
    public ProdutoQueryBuilder add(ProdutoQueryBuilder query){
        group.add(query.group);
        return this;
    }

    /**
     * Two levels of subquery: mixQB picks the mixes, MixProduto links them to products, and the
     * outer query keeps those products.
     */
    public ProdutoQueryBuilder mix(QueryObject mixQB){
        QueryObject q = new QueryObject(MixProduto.class);
        q.getGroup().add(new Restriction(IRestriction.IN, "mix", mixQB));
        q.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", q));
        return this;
    }

    /**
     * The list is copied into a HashSet, which drops duplicates. A null list throws
     * NullPointerException in the HashSet constructor. The MixProduto entities themselves are
     * compared with idMixProduto.
     */
    public ProdutoQueryBuilder mixProduto(List<MixProduto> lista){
        QueryObject q = new QueryObject(MixProduto.class);
        q.getGroup().add(new Restriction(IRestriction.IN, "idMixProduto", new HashSet<>(lista)));
        q.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", q));
        return this;
    }

    /**
     * linha must not be null. The key is matched against the linhaList collection path.
     */
    public ProdutoQueryBuilder linha(Identity<LinhaEntity> linha){
        group.add(new Restriction(IRestriction.EQ, "linhaList.idLinha", linha.longValue()));
        return this;
    }

    /**
     * Same pattern as jalveRix, but with a UsuarioProdutoQueryBuilder as the source of the
     * subquery.
     */
    public ProdutoQueryBuilder usuarioProduto(UsuarioProdutoQueryBuilder query){
        QueryObject subQuery = query.getQueryObject();
        subQuery.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", subQuery));
        return this;
    }

    /**
     * query supplies the region keys. ProdutoRegiao links them to products, which are then kept by
     * idProduto.
     */
    public ProdutoQueryBuilder regiao(QueryObject query){
        QueryObject subQuery = new QueryObject(ProdutoRegiao.class);
        subQuery.getGroup().add(new Restriction(IRestriction.IN, "regiao.idRegiao", query));
        subQuery.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", subQuery));
        return this;
    }

    /**
     * Unlike usuario or segmento, a null tipoProduto adds nothing, so the filter is skipped rather
     * than turned into an IS_NULL check.
     */
    public ProdutoQueryBuilder tipoProduto(Identity<TipoProdutoEntity> tipoProduto){
        if (tipoProduto != null) {
            QueryObject subQuery = new QueryObject(ProdutoTipoProduto.class);
            subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tipoProduto.idTipoProduto", tipoProduto.longValue()));
            subQuery.addProjection("produto");
            group.add(new Restriction(IRestriction.IN, "idProduto", subQuery));
        }
        return this;
    }

    /**
     * Like tipoProduto, but the product-type keys come from a query, so any type in that query's
     * result qualifies.
     */
    public ProdutoQueryBuilder sglTipoProduto(QueryObject query){
        QueryObject subQuery = new QueryObject(ProdutoTipoProduto.class);
        subQuery.getGroup().add(new Restriction(IRestriction.IN, "tipoProduto.idTipoProduto", query));
        subQuery.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", subQuery));
        return this;
    }

    /**
     * Projects produto on the image query and keeps products that have a matching ProdutoImagem
     * row.
     */
    public synchronized ProdutoQueryBuilder produtoImagem(ProdutoImagemQueryBuilder query){
        QueryObject subQuery = query.getQueryObject();
        subQuery.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", subQuery));
        return this;
    }

    /**
     * Same subquery pattern, with the tipologia builder choosing the rows.
     */
    public ProdutoQueryBuilder produtoTipologia(ProdutoTipologiaQueryBuilder query){
        QueryObject queryProdutoTipologia = query.getQueryObject();
        queryProdutoTipologia.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", queryProdutoTipologia));
        return this;
    }

    /**
     * iniciaCom chooses between prefix and substring matching on codigoAdicional. complemento uses
     * the same rule.
     */
    public ProdutoQueryBuilder codigoAdicional(String strBusca, boolean iniciaCom){
        if (iniciaCom){
            group.add(new Restriction(IRestriction.START_WITH, "codigoAdicional", strBusca));
        } else{
            group.add(new Restriction(IRestriction.CONTAINS, "codigoAdicional", strBusca));
        }
        return this;
    }

    public ProdutoQueryBuilder complemento(String strBusca, boolean iniciaCom){
        if (iniciaCom){
            group.add(new Restriction(IRestriction.START_WITH, "complemento", strBusca));
        } else{
            group.add(new Restriction(IRestriction.CONTAINS, "complemento", strBusca));
        }
        return this;
    }

    /**
     * Selects price-list entries by their own key from tppQueryObject, then keeps the products
     * they belong to. Unlike the other filters it returns nothing, so it cannot be chained.
     */
    public void tabelaPrecoProduto(QueryObject tppQueryObject){
        QueryObject q = new QueryObject(TabelaPrecoProduto.class);
        q.getGroup().add(new Restriction(IRestriction.IN,"idTabelaPrecoProduto", tppQueryObject));
        q.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", q));
    }

    /**
     * Same as tabelaPrecoProduto, but with a fixed set of entry keys.
     */
    public ProdutoQueryBuilder tabelaPrecoProdutos(Set<Long> ids) {
        QueryObject q = new QueryObject(TabelaPrecoProduto.class);
        q.getGroup().add(new Restriction(IRestriction.IN,"idTabelaPrecoProduto", ids));
        q.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", q));
        return this;
    }

    /**
     * Adds the produto projection to the caller's produtoQuery object itself. comPreco true keeps
     * products found in that query, and false keeps products missing from it, using NOT_IN.
     */
    public ProdutoQueryBuilder comPrecoTabelaPrecoProduto(QueryObject produtoQuery, boolean comPreco) {
        produtoQuery.addProjection("produto");
        if (comPreco){
            group.add(new Restriction(IRestriction.IN, "idProduto", produtoQuery));
        } else {
            group.add(new Restriction(IRestriction.NOT_IN, "idProduto", produtoQuery));
        }
        return this;
    }


    /**
     * A null or empty set adds nothing, so the filter is skipped instead of producing an IN over
     * no values. produtosNotIn and produtoEmbalagem follow the same rule.
     */
    public ProdutoQueryBuilder produtos(Set<Long> ids) {
        if (ids != null && ids.size() > 0) {
            group.add(new Restriction(IRestriction.IN, "idProduto", ids));
        }
        return this;
    }

    /**
     * Excludes the given keys. As with produtos, null or empty input leaves the query unchanged.
     */
    public ProdutoQueryBuilder produtosNotIn(Set<Long> ids) {
        if (ids != null && ids.size() > 0) {
            group.add(new Restriction(IRestriction.NOT_IN, "idProduto", ids));
        }
        return this;
    }

   /**
    * Navigates produtoCatalogoList down to the catalog key. The Long is passed unchanged,
    * including null.
    */
   public ProdutoQueryBuilder catalogo(Long idCatalogo){
       group.add(new Restriction(IRestriction.EQ, "produtoCatalogoList.catalogo.idCatalogo", idCatalogo));
       return this;
    }

    /**
     * Skipped entirely for a null or empty set. Otherwise it keeps products among idsProdutos that
     * also have at least one ProdutoImagem row.
     */
    public ProdutoQueryBuilder possuiImagem(Set<Long> idsProdutos) throws Exception {
        if(idsProdutos != null && idsProdutos.size() > 0){
            QueryObject produtoImagemQB = new QueryObject(ProdutoImagem.class);
            produtoImagemQB.getGroup().add(new Restriction(IRestriction.IN,"produto.idProduto",idsProdutos));
            produtoImagemQB.addProjection("produto");
            group.add(new Restriction(IRestriction.IN,"idProduto",produtoImagemQB));
        }
        return this;
    }

    /**
     * Takes the key set from this builder's own getIds(), which can throw DAOException. That set
     * limits which ProdutoImagem rows are considered, and it must be read before the new
     * restriction is added to the group.
     */
    public ProdutoQueryBuilder possuiImagem() throws DAOException {
        QueryObject produtoImagemQB = new QueryObject(ProdutoImagem.class);
        produtoImagemQB.getGroup().add(new Restriction(IRestriction.IN,"produto.idProduto",getIds()));
        produtoImagemQB.addProjection("produto");
        group.add(new Restriction(IRestriction.IN,"idProduto",produtoImagemQB));
        return this;
    }

    /**
     * A null identity makes this a no-op. A non-null one keeps products with a ProdLancaParceiro
     * row for that partner key. The other prodLanc* methods follow the same rule.
     */
    public ProdutoQueryBuilder prodLancParceiro (Identity<ClienteEntity> identity){
        if (identity != null){
            QueryObject prodLancaParceiro = new QueryObject(ProdLancaParceiro.class);
            prodLancaParceiro.getGroup().add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", identity.longValue()));
            prodLancaParceiro.addProjection("produto");
            group.add(new Restriction(IRestriction.IN, "idProduto", prodLancaParceiro));
        }
        return this;
    }

    /**
     * Matches ProdLancaLocalFilial rows by localFilial.idLocal.
     */
    public ProdutoQueryBuilder prodLancLocalFilial (Identity<FilialEntity> identity){
        if (identity != null){
            QueryObject prodLancaFilial = new QueryObject(ProdLancaLocalFilial.class);
            prodLancaFilial.getGroup().add(new Restriction(IRestriction.EQ, "localFilial.idLocal", identity.longValue()));
            prodLancaFilial.addProjection("produto");
            group.add(new Restriction(IRestriction.IN, "idProduto", prodLancaFilial));
        }
        return this;
    }

    public ProdutoQueryBuilder prodLancUsuario (Identity<UsuarioEntity> identity){
        if (identity != null){
            QueryObject prodLancaUsuario = new QueryObject(ProdLancaUsuario.class);
            prodLancaUsuario.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", identity.longValue()));
            prodLancaUsuario.addProjection("produto");
            group.add(new Restriction(IRestriction.IN, "idProduto", prodLancaUsuario));
        }
        return this;
    }

    public ProdutoQueryBuilder prodLancLocal (Identity<LocalAggregate> identity){
        if (identity != null){
            QueryObject prodLancaLocal = new QueryObject(ProdLancaLocal.class);
            prodLancaLocal.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", identity.longValue()));
            prodLancaLocal.addProjection("produto");
            group.add(new Restriction(IRestriction.IN, "idProduto", prodLancaLocal));
        }
        return this;
    }

    /**
     * Only null is skipped here. An empty set still adds an IN restriction on
     * grupoParceiro.idGrupoParceiro.
     */
    public ProdutoQueryBuilder prodLancGrupoParceiro (Set<Long> idsGrupoParceiro){
        if (idsGrupoParceiro != null){
            QueryObject prodLancaGrupoParceiro = new QueryObject(ProdLancaGrupoParc.class);
            prodLancaGrupoParceiro.getGroup().add(new Restriction(IRestriction.IN,"grupoParceiro.idGrupoParceiro", idsGrupoParceiro));
            prodLancaGrupoParceiro.addProjection("produto");
            group.add(new Restriction(IRestriction.IN, "idProduto", prodLancaGrupoParceiro));
        }
        return this;
    }

    /**
     * Takes a boxed Long so that null can mean "no order-type filter", unlike tipoPedido(long),
     * where 0 means a null tipoPedido.
     */
    public ProdutoQueryBuilder prodLancTipoPedido (Long idTipoPedido){
        if (idTipoPedido != null){
            QueryObject prodLancaTipoPedido= new QueryObject(ProdLancaTipoPedido.class);
            prodLancaTipoPedido.getGroup().add(new Restriction(IRestriction.EQ,"tipoPedido.idTipoPedido", idTipoPedido));
            prodLancaTipoPedido.addProjection("produto");
            group.add(new Restriction(IRestriction.IN, "idProduto", prodLancaTipoPedido));
        }
        return this;
    }

    /**
     * Acts exactly like produtos(Set): null or empty input adds nothing.
     */
    public ProdutoQueryBuilder produtoEmbalagem(Set<Long> produtosComEmbalagem){
        if (produtosComEmbalagem != null && produtosComEmbalagem.size() > 0){
            group.add(new Restriction(IRestriction.IN, "idProduto", produtosComEmbalagem));
        }
        return this;
    }

    /**
     * Unlike produtosNotIn, it adds the NOT_IN restriction even when the set is null or empty.
     */
    public ProdutoQueryBuilder notIN(Set<Long> produtosInvalidos) throws DAOException {
        group.add(new Restriction(IRestriction.NOT_IN,"idProduto",produtosInvalidos));
        return this;
    }

    /**
     * Keeps products among ids whose Estoque row for the given localFilial has quantidade of at
     * least 1. For example, 1 passes and 0.5 or 0 fails. All three conditions sit in one subquery,
     * so a single stock row must meet them together.
     */
    public ProdutoQueryBuilder produtosComEstoqueParaFilial(Set<Long> ids, Local local) {
        QueryObject estoqueQB = new QueryObject(Estoque.class);
        estoqueQB.getGroup().add(new Restriction(IRestriction.IN, "produto", ids));
        estoqueQB.getGroup().add(new Restriction(IRestriction.EQ, "localFilial", local));
        estoqueQB.getGroup().add(new Restriction(IRestriction.GE, "quantidade", new BigDecimal(1)));
        estoqueQB.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", estoqueQB));
        return this;
    }

    /**
     * A null segmentoQuery selects products whose JalveRix rows have no segmento. Otherwise
     * segmento.idSegmento must be in the result of the segment query's object.
     */
    public ProdutoQueryBuilder segmentoQuery(SegmentoQueryBuilder segmentoQuery) {
        QueryObject q = new QueryObject(JalveRix.class);
        if (segmentoQuery != null){
            q.getGroup().add(new Restriction(IRestriction.IN, "segmento.idSegmento", segmentoQuery.getQueryObject()));
        } else {
            q.getGroup().add(new Restriction(IRestriction.IS_NULL, "segmento", null));
        }
        q.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", q));
        return this;
    }

    /**
     * Selects ColecaoVinculo rows of one collection and keeps the products they point to. The
     * builder overload lets the caller choose the rows.
     */
    public ProdutoQueryBuilder colecaoVinculo(Long idColecao){
        QueryObject colecaoVinculo = new QueryObject(ColecaoVinculo.class);
        colecaoVinculo.getGroup().add(new Restriction(IRestriction.EQ, "colecao.idColecao", idColecao));
        colecaoVinculo.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", colecaoVinculo));
        return this;
    }

    public ProdutoQueryBuilder colecaoVinculo(ColecaoVinculoQueryBuilder query){
        QueryObject queryObject = query.getQueryObject();
        queryObject.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", queryObject));
        return this;
    }

    /**
     * Both conditions, idnInterno = 1 and a culture in the set, go into one WAgrProduto subquery,
     * so the same row must meet both. Calling cultura and the no-argument idnInterno filter
     * separately adds two independent subqueries, which different rows can satisfy.
     */
    public ProdutoQueryBuilder culturaEInternoMonsanto(Set<Long> culturas) {
        QueryObject wAgrProduto = new QueryObject(WAgrProduto.class);
        wAgrProduto.getGroup().add(new Restriction(IRestriction.EQ, "idnInterno", (byte) 1));
        wAgrProduto.getGroup().add(new Restriction(IRestriction.IN, "cultura.idCultura", culturas));
        wAgrProduto.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", wAgrProduto));
        return this;
    }

    /**
     * Keeps products with a WAgrProduto row whose marca key is in the set.
     */
    public ProdutoQueryBuilder marca(Set<Long> marcas) {
        QueryObject wAgrProduto = new QueryObject(WAgrProduto.class);
        wAgrProduto.getGroup().add(new Restriction(IRestriction.IN, "marca.idMarca", marcas));
        wAgrProduto.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", wAgrProduto));
        return this;
    }

    public ProdutoQueryBuilder cultura(Set<Long> culturas) {
        QueryObject wAgrProduto = new QueryObject(WAgrProduto.class);
        wAgrProduto.getGroup().add(new Restriction(IRestriction.IN, "cultura.idCultura", culturas));
        wAgrProduto.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", wAgrProduto));
        return this;
    }

    /**
     * Keeps products with any WAgrProduto row flagged idnInterno = 1, whatever its culture.
     */
    public ProdutoQueryBuilder internoMonsanto() {
        QueryObject wAgrProduto = new QueryObject(WAgrProduto.class);
        wAgrProduto.getGroup().add(new Restriction(IRestriction.EQ, "idnInterno", (byte) 1));
        wAgrProduto.addProjection("produto");
        group.add(new Restriction(IRestriction.IN, "idProduto", wAgrProduto));
        return this;
    }

    /**
     * Exact equality on codigoDeBarra, so a partial barcode finds nothing.
     */
    public ProdutoQueryBuilder porCodBarras(String codBarra){
        group.add(new Restriction(IRestriction.EQ, "codigoDeBarra", codBarra));
        return this;
    }

    /**
     * Substring match. comentario and linkVideo below follow the same pattern on their own
     * columns.
     */
    public ProdutoQueryBuilder observacao(String observacao){
        group.add(new Restriction(IRestriction.CONTAINS, "observacao", observacao));
        return this;
    }


    public ProdutoQueryBuilder comentario(String comentario){
        group.add(new Restriction(IRestriction.CONTAINS, "comentario", comentario));
        return this;
    }

    public ProdutoQueryBuilder linkVideo(String linkVideo){
        group.add(new Restriction(IRestriction.CONTAINS, "linkVideo", linkVideo));
        return this;
    }

    /**
     * true compares idnServico with 1, false with 0.
     */
    public ProdutoQueryBuilder isServico(boolean servico){
        group.add(new Restriction(IRestriction.EQ, "idnServico", servico ? (byte) 1 :(byte) 0));
        return this;
    }

    /**
     * Takes no argument and always compares idnServico with 0, the same restriction as
     * isServico(false).
     */
    public ProdutoQueryBuilder servico(){
        group.add(new Restriction(IRestriction.EQ, "idnServico", (byte) 0));
        return this;
    }

    /**
     * Same byte-flag mapping as lancamento, applied to idnBonificacao.
     */
    public ProdutoQueryBuilder idnBonificacao(boolean idnBonificacao){
        group.add(new Restriction(IRestriction.EQ, "idnBonificacao", idnBonificacao ? (byte) 1 : (byte) 0));
        return this;
    }

}
