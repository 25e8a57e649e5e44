/*
 * Builds queries over RestricaoVenda records, one condition per call, and returns the builder for
 * chaining. Id filters add an equality on the related entity's key, or an IS NULL test on the
 * relation when the id is null. A null id therefore selects restrictions not tied to that
 * dimension rather than removing the filter. Subquery filters take another builder, add a
 * projection to it and place its query object in an IN test, or add IS NULL when the builder is
 * null. The set-based filters add an IN over the given ids with no null branch.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.restricaovenda;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.RestricaoVenda;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;

import java.util.Set;

public class RestricaoVendaQueryBuilder extends QueryBuilder<RestricaoVendaQueryBuilder> {

    /**
     * The no-arg constructor uses QueryBuilder's default group type, while and() passes AND.
     */
    public RestricaoVendaQueryBuilder() {
        super(RestricaoVenda.class);
    }

    /**
     * groupType is passed straight to QueryBuilder; and() and or() call this with IRestriction.AND
     * and IRestriction.OR.
     */
    public RestricaoVendaQueryBuilder(int groupType) {
        super(RestricaoVenda.class, groupType);
    }

    public static RestricaoVendaQueryBuilder and() {
        return new RestricaoVendaQueryBuilder(IRestriction.AND);
    }

    public static RestricaoVendaQueryBuilder or() {
        return new RestricaoVendaQueryBuilder(IRestriction.OR);
    }

    /**
     * A non-null code adds sglTipoPessoa equal to it. Null adds sglTipoPessoa IS NULL, which
     * matches restrictions without a person type.
     */
    public RestricaoVendaQueryBuilder sglTipoPessoa(String sglTipoPessoa) {
        if (sglTipoPessoa == null)
            group.add(new Restriction(IRestriction.IS_NULL, "sglTipoPessoa", null));
        else
            group.add(new Restriction(IRestriction.EQ, "sglTipoPessoa", sglTipoPessoa));
        return this;
    }

    /**
     * The projection is added before getQueryObject is read, so the subquery selects segmento for
     * the segmento.idSegmento IN test.
     */
    public RestricaoVendaQueryBuilder segmento(IQueryBuilder query) {
        if (query == null)
            group.add(new Restriction(IRestriction.IS_NULL, "segmento", null));
        else {
            query.addProjection("segmento");
            group.add(new Restriction(IRestriction.IN, "segmento.idSegmento", query.getQueryObject()));
        }
        return this;
    }

    /**
     * Example: idParceiro 42 adds parceiro.idParceiro = 42, while null adds parceiro IS NULL.
     */
    public RestricaoVendaQueryBuilder parceiro(Long idParceiro) {
        if (idParceiro == null)
            group.add(new Restriction(IRestriction.IS_NULL, "parceiro", null));
        else
            group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro));
        return this;
    }

    /**
     * The passed builder is projected on grupoProduto, and those values feed the IN test on
     * linhaDepartamento.idLinha.
     */
    public RestricaoVendaQueryBuilder linhaDepartamento(IQueryBuilder query) {
        if (query == null)
            group.add(new Restriction(IRestriction.IS_NULL, "linhaDepartamento", null));
        else {
            query.addProjection("grupoProduto");
            group.add(new Restriction(IRestriction.IN, "linhaDepartamento.idLinha", query.getQueryObject()));
        }
        return this;
    }

    /**
     * Same shape as linhaDepartamento, but the projected grupoProduto values are tested against
     * linhaSecao.idLinha.
     */
    public RestricaoVendaQueryBuilder linhaSecao(IQueryBuilder query) {
        if (query == null)
            group.add(new Restriction(IRestriction.IS_NULL, "linhaSecao", null));
        else {
            query.addProjection("grupoProduto");
            group.add(new Restriction(IRestriction.IN, "linhaSecao.idLinha", query.getQueryObject()));
        }
        return this;
    }

    /**
     * Unlike the other subquery filters, this one requires a ProdutoQueryBuilder; the marca values
     * of the matched products feed the IN test on marca.idMarca.
     */
    public RestricaoVendaQueryBuilder marca(ProdutoQueryBuilder query) {
        if (query == null)
            group.add(new Restriction(IRestriction.IS_NULL, "marca", null));
        else {
            query.addProjection("marca");
            group.add(new Restriction(IRestriction.IN, "marca.idMarca", query.getQueryObject()));
        }
        return this;
    }

    /**
     * Projects parceiroFornecedor from the passed builder and tests parceiroFabricante.idParceiro
     * against the result.
     */
    public RestricaoVendaQueryBuilder parceiroFabricante(IQueryBuilder query) {
        if (query == null)
            group.add(new Restriction(IRestriction.IS_NULL, "parceiroFabricante", null));
        else {
            query.addProjection("parceiroFornecedor");
            group.add(new Restriction(IRestriction.IN, "parceiroFabricante.idParceiro", query.getQueryObject()));
        }
        return this;
    }

    /**
     * Same null-or-equals pattern as parceiro, applied to produto.idProduto.
     */
    public RestricaoVendaQueryBuilder produto(Long idProduto) {
        if (idProduto == null)
            group.add(new Restriction(IRestriction.IS_NULL, "produto", null));
        else
            group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));
        return this;
    }

    /**
     * Same pattern as parceiro, on usuario.idUsuario; null matches restrictions without a user.
     */
    public RestricaoVendaQueryBuilder usuario(Long idUsuario) {
        if (idUsuario == null)
            group.add(new Restriction(IRestriction.IS_NULL, "usuario", null));
        else
            group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
        return this;
    }

    /**
     * Same pattern as parceiro, on tabelaPreco.idTabelaPreco.
     */
    public RestricaoVendaQueryBuilder tabelaPreco(Long idTabelaPreco) {
        if (idTabelaPreco == null)
            group.add(new Restriction(IRestriction.IS_NULL, "tabelaPreco", null));
        else
            group.add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", idTabelaPreco));
        return this;
    }

    /**
     * Same pattern as parceiro, on condicaoPagamento.idCondicaoPagamento.
     */
    public RestricaoVendaQueryBuilder condicaoPagamento(Long idCondicaoPagamento) {
        if (idCondicaoPagamento == null)
            group.add(new Restriction(IRestriction.IS_NULL, "condicaoPagamento", null));
        else
            group.add(new Restriction(IRestriction.EQ, "condicaoPagamento.idCondicaoPagamento", idCondicaoPagamento));
        return this;
    }

    /**
     * Single-region form. Example: 5 adds regiao.idRegiao = 5, while null adds regiao IS NULL.
     */
    public RestricaoVendaQueryBuilder regiao(Long idRegiao) {
        if (idRegiao == null)
            group.add(new Restriction(IRestriction.IS_NULL, "regiao", null));
        else
            group.add(new Restriction(IRestriction.EQ, "regiao.idRegiao", idRegiao));
        return this;
    }

    /**
     * Unlike regiao, this has no IS NULL fallback. The set goes to the IN restriction unchanged,
     * and Restriction handles a null or empty set.
     */
    public RestricaoVendaQueryBuilder regioes(Set<Long> ids) {
        group.add(new Restriction(IRestriction.IN, "regiao.idRegiao", ids));
        return this;
    }

    /**
     * Projects usuarioSuperior from the passed builder and matches usuarioSuperior.idUsuario
     * against it; a null builder adds usuarioSuperior IS NULL.
     */
    public RestricaoVendaQueryBuilder usuarioSuperior(IQueryBuilder query) {
        if (query == null)
            group.add(new Restriction(IRestriction.IS_NULL, "usuarioSuperior", null));
        else {
            query.addProjection("usuarioSuperior");
            group.add(new Restriction(IRestriction.IN, "usuarioSuperior.idUsuario", query.getQueryObject()));
        }
        return this;
    }

    /**
     * Set form of grupoProduto with no null fallback. Example: {3, 5} adds
     * grupoProduto.idGrupoProduto IN (3, 5).
     */
    public RestricaoVendaQueryBuilder gruposProduto(Set<Long> idGrupoProduto) {
        group.add(new Restriction(IRestriction.IN, "grupoProduto.idGrupoProduto", idGrupoProduto));
        return this;
    }

    /**
     * Single-id form: a non-null id adds an equality on grupoProduto.idGrupoProduto, while null
     * adds grupoProduto IS NULL instead of an IN.
     */
    public RestricaoVendaQueryBuilder grupoProduto(Long idGrupoProduto) {
        if (idGrupoProduto == null)
            group.add(new Restriction(IRestriction.IS_NULL, "grupoProduto", null));
        else
            group.add(new Restriction(IRestriction.EQ, "grupoProduto.idGrupoProduto", idGrupoProduto));
        return this;
    }
}
