/*
 * Checks whether the discount percentages on an order's items go beyond the range-based discounts
 * configured for their product groups, and checks who may approve such an order. Both data
 * constructors reduce an order to the professional, branch and partner ids plus a map of item TOs.
 * calcularDescontoMap then picks one discount per product from quantities summed per discount
 * group. The public checks subtract that discount from each item's requested percentage. Approval
 * validation walks the user hierarchy in three levels and reads PedidoAprovacao and
 * TipoAprovacaoConfig rows. Every check recomputes everything from produtoList with fresh queries.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aprovacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.api.enums.ESglPedidoCda;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaDescontoAprovacaoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.ICdaProdutoVO;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoConfig;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.modulo.pedido.logic.api.desconto.query.DescontoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtogrupoproduto.query.ProdutoGrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioHierarquiaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.MapUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CdaAprovacaoDescontoLogic {

    private long idUsuarioProfissional;

    private long idFilial;

    private long idParceiro;

    /**
     * Items of the order keyed by the pedido-produto primary key;
     * possuiPermissaoTipoAprovacaoConfig looks entries up with getIdPedidoProduto, which the
     * Pedido constructor sets to that same key.
     */
    private Map<Long, CdaProdutoTO> produtoList;

    /**
     * Leaves produtoList null and the ids at zero, so the discount checks cannot run on such an
     * instance; gravarUsuarioAprovador builds its own instance from the order and can still be
     * called.
     */
    public CdaAprovacaoDescontoLogic() {
    }

    /**
     * Copies the ids from the aggregate and converts each item VO to a TO; two items with the same
     * PK collapse into one entry.
     */
    public CdaAprovacaoDescontoLogic(ICdaAggregate aggregate) {
        this.idUsuarioProfissional = aggregate.getIdUsuarioProfissional().longValue();
        this.idFilial = aggregate.getIdFilialVenda().longValue();
        this.idParceiro = aggregate.getIdCliente().longValue();
        this.produtoList = new HashMap<>();
        for (ICdaProdutoVO produtoVO : aggregate.getItens()) {
            this.produtoList.put(produtoVO.getPK(), produtoVO.toPedidoProdutoTO());
        }
    }

    /**
     * Builds the item TOs by hand, copying only PK, requested discount, quantity and product id,
     * which is all the discount calculation reads.
     */
    public CdaAprovacaoDescontoLogic(Pedido pedido) {
        this.idFilial = pedido.getLocalFilialVenda().getIdLocal();
        this.idUsuarioProfissional = pedido.getUsuarioProfissional().getIdUsuario();
        this.idParceiro = pedido.getParceiro().getIdParceiro();
        List<PedidoProduto> pedidoProdutoList = pedido.getPedidoProdutoList();
        this.produtoList = new HashMap<>();
        for (PedidoProduto pedidoProduto : pedidoProdutoList) {
            CdaProdutoTO produtoTO = new CdaProdutoTO();
            produtoTO.setIdPedidoProduto(pedidoProduto.getPK());
            produtoTO.setPercentualDesconto(pedidoProduto.getPercentualDesconto());
            produtoTO.setQuantidade(pedidoProduto.getQuantidade());
            produtoTO.setIdProduto(pedidoProduto.getProduto().getIdProduto());
            this.produtoList.put(pedidoProduto.getPK(), produtoTO);
        }
    }

    /**
     * Returns the ids of the groups that contain the product and carry the given sgl, using the
     * product's group links as a subquery; an empty set means the product is in no such group.
     */
    private Set<Long> buscarGruposProduto(long idProduto, String sglGrupoProduto) throws WSException {
        ProdutoGrupoProdutoQueryBuilder queryPG = ProdutoGrupoProdutoQueryBuilder.and();
        queryPG.produto(idProduto);
        queryPG.addProjection("grupoProduto");
        GrupoProdutoQueryBuilder query = GrupoProdutoQueryBuilder.and();
        // The sgl chooses the kind of group: GRUPO_DESCONTO for range discounts, ALCADA for
        // approval authority.
        query.field("sglGrupoProduto", sglGrupoProduto, false);
        query.in("idGrupoProduto", queryPG);
        List<GrupoProduto> grupoProdutoList = query.getLista();
        Set<Long> ids = new HashSet<>();
        if (ModelUtil.listNotEmpty(grupoProdutoList)) {
            for (GrupoProduto gp : grupoProdutoList) {
                ids.add(gp.getIdGrupoProduto());
            }
        }
        return ids;
    }

    /**
     * Soma as quantidades do pedido por grupo de desconto; produtos que já possuem desconto
     * só contam para o grupo desse desconto.
     */
    private Map<Long, BigDecimal> buscarMapQuantidade(Map<Long, BigDecimal> pedidoMap, Map<Long, CdaDescontoAprovacaoTO> mapDescontoProduto) throws WSException {
        // Keys are discount group ids and values are quantities summed over the products passed
        // in.
        Map<Long, BigDecimal> mapGrupoQuantidade = new HashMap<>();
        for (Map.Entry<Long, BigDecimal> entry : pedidoMap.entrySet()) {
            long idProduto = entry.getKey();
            BigDecimal quantidadePedido = entry.getValue();
            CdaDescontoAprovacaoTO descontoAtualDoProduto = mapDescontoProduto.get(idProduto);
            Set<Long> grupos = buscarGruposProduto(idProduto, ESglPedidoCda.GRUPO_DESCONTO.getSgl());
            for (Long idGrupo : grupos) {
                BigDecimal quantidade = mapGrupoQuantidade.get(idGrupo);
                if (quantidade == null) {
                    quantidade = BigDecimal.ZERO;
                }
                // A product that already holds a discount adds its quantity only to that
                // discount's group. For example, product A with quantity 10 is in groups 1 and 2
                // and holds a group-1 discount, so group 1 gets +10 and group 2 gets nothing from
                // A. A product without a discount adds to all its groups.
                if (descontoAtualDoProduto == null || Long.compare(idGrupo, descontoAtualDoProduto.getIdGrupoProduto()) == 0) {
                    quantidade = DecimalUtils.somar(quantidade, quantidadePedido);
                }
                // The entry is stored even when nothing was added, so every discount group of
                // every listed product appears in the result, with zero at least.
                mapGrupoQuantidade.put(idGrupo, quantidade);
            }
        }
        return mapGrupoQuantidade;
    }

    /**
     * Compares only the group ids, so a change of percentage within the same group does not count
     * as a change; a null side is replaced by an empty TO before the comparison.
     */
    public boolean isDescontoAlterado(CdaDescontoAprovacaoTO descontoTO, CdaDescontoAprovacaoTO novoDescontoTO) {
        CdaDescontoAprovacaoTO descontoAtual = descontoTO == null ? new CdaDescontoAprovacaoTO() : descontoTO;
        CdaDescontoAprovacaoTO novoDesconto = novoDescontoTO == null ? new CdaDescontoAprovacaoTO() : novoDescontoTO;
        return Long.compare(descontoAtual.getIdGrupoProduto(), novoDesconto.getIdGrupoProduto()) != 0;
    }

    /**
     * Define o melhor desconto por produto, incluindo os produtos um a um e recalculando
     * os descontos dos grupos afetados sempre que o desconto escolhido muda.
     */
    private Map<Long, CdaDescontoAprovacaoTO> calcularDescontoMap(Map<Long, BigDecimal> mapPedido) throws WSException {
        // Keyed by product id; the values come from the instance buscarMelhorDesconto, which
        // returns a TO even when no range matches.
        Map<Long, CdaDescontoAprovacaoTO> descontoMap = new HashMap<>();
        Map<Long, BigDecimal> mapPedidoValidado = new HashMap<>();
        for (Map.Entry<Long, BigDecimal> entry : mapPedido.entrySet()) {
            long idProduto = entry.getKey();
            BigDecimal quantidadePedido = entry.getValue();
            // Products are added one at a time in HashMap iteration order, so each step sees only
            // the quantities of products added so far.
            mapPedidoValidado.put(idProduto, quantidadePedido);
            Set<Long> grupos = buscarGruposProduto(idProduto, ESglPedidoCda.GRUPO_DESCONTO.getSgl());
            // Quantities are recomputed from the current discount choices, so products already
            // bound to one group do not inflate the other groups.
            Map<Long, BigDecimal> grupoQuantidadeMap = buscarMapQuantidade(mapPedidoValidado, descontoMap);
            CdaDescontoAprovacaoTO descontoAtualDoProduto = descontoMap.get(idProduto);
            CdaDescontoAprovacaoTO melhorDesconto = buscarMelhorDesconto(grupos, grupoQuantidadeMap);

            if (isDescontoAlterado(descontoAtualDoProduto, melhorDesconto)) {
                Set<Long> keysRemover = new HashSet<>();
                for (Map.Entry<Long, CdaDescontoAprovacaoTO> entryDesconto : descontoMap.entrySet()) {
                    Long keyDesconto = entryDesconto.getKey();
                    CdaDescontoAprovacaoTO descontoTO = entryDesconto.getValue();
                    // Drops the discounts of every product, this one included, whose group is one
                    // of this product's groups, because the group totals they were chosen on are
                    // about to change.
                    if (grupos.contains(descontoTO.getIdGrupoProduto())) {
                        keysRemover.add(keyDesconto);
                    }
                }
                for (Long keyDesconto : keysRemover) {
                    descontoMap.remove(keyDesconto);
                }
                descontoMap.put(idProduto, melhorDesconto);
                // Gives every product left without a discount a new best choice, using the totals
                // after this product's new choice.
                recalcularDescontoMap(mapPedidoValidado, descontoMap);
            }
        }
        return descontoMap;
    }

    /**
     * Fills in only the products missing from descontoMap. The quantity map is rebuilt on each
     * pass, so a product assigned earlier in the loop already counts only for its chosen group
     * when later products are evaluated.
     */
    private void recalcularDescontoMap(Map<Long, BigDecimal> mapPedidoValidado, Map<Long, CdaDescontoAprovacaoTO> descontoMap) throws WSException {
        for (Map.Entry<Long, BigDecimal> entry : mapPedidoValidado.entrySet()) {
            long idProduto = entry.getKey();
            Set<Long> grupos = buscarGruposProduto(idProduto, ESglPedidoCda.GRUPO_DESCONTO.getSgl());
            Map<Long, BigDecimal> grupoQuantidadeMap = buscarMapQuantidade(mapPedidoValidado, descontoMap);
            CdaDescontoAprovacaoTO descontoAtualDoProduto = descontoMap.get(idProduto);
            if (descontoAtualDoProduto == null) {
                CdaDescontoAprovacaoTO melhorDesconto = buscarMelhorDesconto(grupos, grupoQuantidadeMap);
                descontoMap.put(idProduto, melhorDesconto);
            }
        }
    }

    /**
     * Descontos do grupo para filial e profissional; os específicos do parceiro têm
     * prioridade sobre os gerais.
     */
    private List<CdaDescontoAprovacaoTO> buscarDescontosDoGrupo(Long idGrupo) throws WSException {
        // Filters on the instance's branch, professional and partner, so the result depends on the
        // order this object was built from.
        Identity<GrupoProdutoEntity> grupoProduto = Identity.createFrom(idGrupo);
        // The OR lets the query match discounts for this partner as well as discounts with no
        // partner.
        DescontoQueryBuilder parceiroOR = DescontoQueryBuilder.or();
        parceiroOR.field("parceiro.idParceiro", idParceiro);
        parceiroOR.fieldIsNull("parceiro");
        DescontoQueryBuilder query = DescontoQueryBuilder.and();
        query.field("localFilial.idLocal", idFilial);
        query.field("usuario.idUsuario", idUsuarioProfissional);
        query.addQuery(parceiroOR);
        query.grupoProduto(grupoProduto);
        List<Desconto> descontoList = query.getLista();
        List<CdaDescontoAprovacaoTO> retorno = new ArrayList<>();
        List<CdaDescontoAprovacaoTO> retornoParceiro = new ArrayList<>();
        for (Desconto desconto : descontoList) {
            CdaDescontoAprovacaoTO descontoTO = new CdaDescontoAprovacaoTO();
            descontoTO.setFaixaQuantidadeMinima(desconto.getFaixaQuantidadeMinima());
            descontoTO.setFaixaQuantidadeMaxima(desconto.getFaixaQuantidadeMaxima());
            descontoTO.setPercentual(desconto.getPercentual());
            descontoTO.setIdGrupoProduto(desconto.getGrupoProduto().getIdGrupoProduto());
            // Only discounts tied to a real partner (non-null with a non-zero id) enter the
            // partner list, while retorno receives every row.
            if (desconto.getParceiro() != null && desconto.getParceiro().getIdParceiro() != 0) {
                retornoParceiro.add(descontoTO);
            }
            retorno.add(descontoTO);
        }
        // When no partner-specific discount exists, the full list, which then holds only the
        // general ones, is returned instead.
        if (!ModelUtil.listNotEmpty(retornoParceiro)) {
            retornoParceiro = retorno;
        }
        return retornoParceiro;
    }

    /**
     * Keeps the discounts whose quantity range contains the quantity, bounds included, and returns
     * the one with the highest percentage, or null if none fits. For example, ranges 1–10 at 5%
     * and 5–20 at 8% with quantity 7 give 8%.
     */
    public static CdaDescontoAprovacaoTO buscarMelhorDesconto(List<CdaDescontoAprovacaoTO> descontoTOList, BigDecimal quantidade) {
        CdaDescontoAprovacaoTO retorno = null;
        for (CdaDescontoAprovacaoTO descontoTO : descontoTOList) {
            boolean isValido = DecimalUtils.isBetweenOrEqual(quantidade, descontoTO.getFaixaQuantidadeMinima(), descontoTO.getFaixaQuantidadeMaxima());
            if (isValido) {
                // The comparison is strict, so on equal percentages the first discount in list
                // order is kept.
                if (retorno == null || DecimalUtils.maior(descontoTO.getPercentual(), retorno.getPercentual())) {
                    retorno = descontoTO;
                }
            }
        }
        return retorno;
    }

    /**
     * For each group, finds the best range discount for that group's total quantity, then keeps
     * the highest one across groups.
     */
    public CdaDescontoAprovacaoTO buscarMelhorDesconto(Set<Long> grupos, Map<Long, BigDecimal> mapGrupoQuantidade) throws WSException {
        // Starts from an empty TO so the caller always gets an object; it stays empty when no
        // group has a matching range.
        CdaDescontoAprovacaoTO melhorDesconto = new CdaDescontoAprovacaoTO();
        for (Long idGrupo : grupos) {
            // In calcularDescontoMap every group of the current product is present here, because
            // buscarMapQuantidade writes an entry for each one.
            BigDecimal quantidade = mapGrupoQuantidade.get(idGrupo);
            List<CdaDescontoAprovacaoTO> descontoList = buscarDescontosDoGrupo(idGrupo);
            CdaDescontoAprovacaoTO descontoTO = buscarMelhorDesconto(descontoList, quantidade);
            if (descontoTO != null && DecimalUtils.maior(descontoTO.getPercentual(), melhorDesconto.getPercentual())) {
                melhorDesconto = descontoTO;
            }
        }
        return melhorDesconto;
    }

    /**
     * Maps product id to the item's quantity; if two items share a product, the one iterated last
     * sets the quantity instead of the two being summed.
     */
    private Map<Long, BigDecimal> getPedidoMap() {
        Map<Long, BigDecimal> mapPedido = new HashMap<>();
        for (CdaProdutoTO produtoTO : produtoList.values()) {
            Long idProduto = produtoTO.getIdProduto();
            BigDecimal quantidadePedido = produtoTO.getQuantidade();
            mapPedido.put(idProduto, quantidadePedido);
        }
        return mapPedido;
    }

    /**
     * True when at least one item asks for more than its calculated discount, with the same
     * rounding as getProdutoDescontoList.
     */
    public boolean isGerarAprovacao() throws WSException {
        List<CdaProdutoTO> retorno = getProdutoDescontoList();
        return ModelUtil.listNotEmpty(retorno);
    }

    /**
     * Returns the items whose requested discount exceeds the discount calculated for their
     * product. It also writes the requested and additional percentages onto those TOs inside
     * produtoList.
     */
    public List<CdaProdutoTO> getProdutoDescontoList() throws WSException {
        List<CdaProdutoTO> retorno = new ArrayList<>();
        Map<Long, BigDecimal> mapPedido = getPedidoMap();
        Map<Long, CdaDescontoAprovacaoTO> descontoMap = calcularDescontoMap(mapPedido);
        for (CdaProdutoTO produtoTO : produtoList.values()) {
            Long idProduto = produtoTO.getIdProduto();
            // Rounds to 4 decimals before comparing, so tiny differences past that scale do not
            // mark an item.
            BigDecimal percentual = DecimalUtils.arrendonda(produtoTO.getPercentualDesconto(), 4);
            CdaDescontoAprovacaoTO descontoTO = descontoMap.get(idProduto);
            if (DecimalUtils.maiorQueZero(percentual)) {
                // A product with no stored discount is compared against zero, so its whole
                // requested percentage counts as additional. For example, 12.5% requested against
                // a 10% range discount gives 2.5% and the item is listed, while 8% requested gives
                // a negative value and it is not.
                BigDecimal percentualAdicional = DecimalUtils.diminuir(percentual, descontoTO == null ? BigDecimal.ZERO : descontoTO.getPercentual());
                if (DecimalUtils.maiorQueZero(percentualAdicional)) {
                    produtoTO.setPercentualDescontoCda(percentual);
                    produtoTO.setPercentualDescontoCdaAdicional(percentualAdicional);
                    retorno.add(produtoTO);
                }
            }
        }
        return retorno;
    }

    /**
     * Wraps one user id in a set for the set-based lookup.
     */
    private Set<Long> buscarUsuariosSuperiores(Long idUsuario, boolean validarResponsavel) throws Exception {
        Set<Long> ids = new HashSet<>();
        ids.add(idUsuario);
        return buscarUsuariosSuperiores(ids, validarResponsavel);
    }

    /**
     * Returns the ids of users who appear as usuarioSuperior in hierarchy rows of the given users;
     * the result does not include the given users themselves.
     */
    private Set<Long> buscarUsuariosSuperiores(Set<Long> idsUsuario, boolean validarResponsavel) throws Exception {
        UsuarioHierarquiaQueryBuilder subQuery = UsuarioHierarquiaQueryBuilder.and();
        subQuery.in("usuario.idUsuario", idsUsuario);
        if (validarResponsavel) {
            // With validarResponsavel set, only hierarchy rows flagged as the user's responsible
            // count.
            subQuery.fieldByObject("idnUsuarioResponsavel", (byte) 1);
        }
        subQuery.addProjection("usuarioSuperior");
        UsuarioQueryBuilder query = UsuarioQueryBuilder.and().in("idUsuario", subQuery);
        List<Usuario> usuarioSuperiorList = query.getLista();
        return ModelUtil.getIdSet(usuarioSuperiorList);
    }

    /**
     * Same comparison as getProdutoDescontoList, but without rounding or changing the TOs. It keys
     * the additional percentage by pedido-produto id so the item can be found in produtoList
     * afterwards.
     */
    private Map<Long, BigDecimal> getPercentualDescontoAdicionalMap() throws WSException {
        Map<Long, BigDecimal> mapPedido = getPedidoMap();
        Map<Long, CdaDescontoAprovacaoTO> descontoMap = calcularDescontoMap(mapPedido);
        Map<Long, BigDecimal> mapDescontoAdicional = new LinkedHashMap<>();
        for (CdaProdutoTO produtoTO : produtoList.values()) {
            Long idProduto = produtoTO.getIdProduto();
            BigDecimal percentual = produtoTO.getPercentualDesconto();
            CdaDescontoAprovacaoTO descontoTO = descontoMap.get(idProduto);
            if (DecimalUtils.maiorQueZero(percentual)) {
                BigDecimal percentualAdicional = DecimalUtils.diminuir(percentual, descontoTO == null ? BigDecimal.ZERO : descontoTO.getPercentual());
                if (DecimalUtils.maiorQueZero(percentualAdicional)) {
                    mapDescontoAdicional.put(produtoTO.getIdPedidoProduto(), percentualAdicional);
                }
            }
        }
        return mapDescontoAdicional;
    }

    /**
     * Sorts the additional percentages by value, with false passed as the sorting flag, and
     * returns the first entry, or null when no item exceeds its discount.
     */
    private Map.Entry<Long, BigDecimal> buscarMaiorDescontoAdicional() throws WSException {
        Map<Long, BigDecimal> mapDescontoAdicional = getPercentualDescontoAdicionalMap();
        mapDescontoAdicional = MapUtils.sortMapByValue(mapDescontoAdicional, false);
        return mapDescontoAdicional.size() == 0 ? null : mapDescontoAdicional.entrySet().iterator().next();
    }

    /**
     * A new approval is needed when the user has no approval config whose range end covers the
     * selected additional percentage.
     */
    public boolean isGerarNovaAprovacao(Usuario usuario) throws WSException {
        boolean possuiPermissao = possuiPermissaoTipoAprovacaoConfig(usuario, true);
        return possuiPermissao == false;
    }

    /**
     * Returns true when no item exceeds its discount. Otherwise it checks only the item from
     * buscarMaiorDescontoAdicional, through its product's ALCADA groups.
     */
    private boolean possuiPermissaoTipoAprovacaoConfig(Usuario usuario, boolean validarFaixa) throws WSException {
        boolean retorno = true;
        Map.Entry<Long, BigDecimal> entry = buscarMaiorDescontoAdicional();
        if (entry != null) {
            Long pk = entry.getKey();
            BigDecimal descontoAdicional = entry.getValue();
            // The map key is a pedido-produto id, which matches produtoList's keys.
            CdaProdutoTO produtoTO = produtoList.get(pk);
            Long idProduto = produtoTO.getIdProduto();
            Set<Long> grupos = buscarGruposProduto(idProduto, ESglPedidoCda.ALCADA.getSgl());
            QueryBuilder<IQueryBuilder> query = new QueryBuilder<>(TipoAprovacaoConfig.class);
            query.field("tipoAprovacao.sglTipoAprovacao", ESglPedidoCda.SGL_TIPO_APROVACAO_DESCONTO_ESCALONADO.getSgl(), false);
            if (validarFaixa) {
                // The range check keeps configs whose final percentage is at least the additional
                // percentage; validarAprovacao skips it and only needs some config for the group
                // and user.
                query.fieldGE("faixapercentualfinal", descontoAdicional);
            }
            query.in("grupoProduto.idGrupoProduto", grupos);
            query.field("usuario.idUsuario", usuario.getPK());
            int i = query.getCount().intValue();
            // No matching TipoAprovacaoConfig row for the escalated-discount approval type, groups
            // and user means no permission.
            if (i <= 0) {
                retorno = false;
            }
        }
        return retorno;
    }

    /**
     * Counts approved ("AP") escalated-discount approvals of the order made by any user in the
     * given set.
     */
    private long getQuantidadeRegistrosAprovados(Pedido pedido, Set<Long> idsUsuarioAprovador) throws Exception {
        PedidoAprovacaoQueryBuilder query = PedidoAprovacaoQueryBuilder.and();
        query.field("pedido.idPedido", pedido.getPK());
        query.field("tipoAprovacao.sglTipoAprovacao", ESglPedidoCda.SGL_TIPO_APROVACAO_DESCONTO_ESCALONADO.getSgl(), false);
        query.field("tipoSituacaoAprovacao.sglTipoSituacaoAprovacao", "AP", false);
        query.in("usuarioAprovador.idUsuario", idsUsuarioAprovador);
        // The count is narrowed to int and then widened to the long return type.
        return query.getCount().intValue();
    }

    /**
     * True when the order has at least one pending ("PD") escalated-discount approval.
     */
    private boolean existeAprovacaoPendente(Pedido pedido) throws Exception {
        PedidoAprovacaoQueryBuilder query = PedidoAprovacaoQueryBuilder.and();
        query.field("pedido.idPedido", pedido.getPK());
        query.field("tipoAprovacao.sglTipoAprovacao", ESglPedidoCda.SGL_TIPO_APROVACAO_DESCONTO_ESCALONADO.getSgl(), false);
        query.field("tipoSituacaoAprovacao.sglTipoSituacaoAprovacao", "PD", false);
        return query.getCount().intValue() > 0;
    }

    /**
     * Valida se o usuário pode aprovar: deve pertencer a uma alçada (supervisor, diretor regional
     * ou diretor geral) acima do profissional do pedido, a sua alçada ainda não pode ter aprovado
     * e as alçadas inferiores já devem ter aprovado.
     */
    public void validarAprovacao(PedidoAprovacao pedidoAprovacao, Usuario usuario) throws Exception {
        final String sgl = "cda.pedido.aprovacao.alcada.sem.permissao.aprovar";
        final String sglAlcadaSemAprovacoes = "cda.pedido.aprovacao.alcada.sem.aprovacao.inferior";
        Pedido pedido = pedidoAprovacao.getPedido();
        Usuario usuarioPedido = pedido.getUsuarioProfissional();

        // Without a pending approval there is nothing to approve, and the same permission error is
        // thrown.
        if (!existeAprovacaoPendente(pedido)) {
            throw new WSException(sgl);
        }

        // Builds three levels. Supervisors are the responsible superiors of the order's
        // professional, regional directors are any superiors of those supervisors, and general
        // directors are any superiors of the regional directors.
        Set<Long> idsAlcadaSupervisor = buscarUsuariosSuperiores(usuarioPedido.getIdUsuario(), true);
        Set<Long> idsAlcadaDiretorRegional = buscarUsuariosSuperiores(idsAlcadaSupervisor, false);
        Set<Long> idsAlcadaDiretorGeral = buscarUsuariosSuperiores(idsAlcadaDiretorRegional, false);

        // Removes overlaps so a user who is also found at a higher level counts only there. For
        // example, if G is a superior of both supervisor S and regional director R, G stays only
        // in the general level.
        for (Long idSupervisor : idsAlcadaDiretorRegional) {
            idsAlcadaSupervisor.remove(idSupervisor);
        }

        // The general level wins over both lower levels, so each user ends up in at most one
        // level.
        for (Long idSupervisor : idsAlcadaDiretorGeral) {
            idsAlcadaSupervisor.remove(idSupervisor);
            idsAlcadaDiretorRegional.remove(idSupervisor);
        }

        Long idUsuarioAprovador = usuario.getIdUsuario();

        if (!idsAlcadaSupervisor.contains(idUsuarioAprovador)
                && !idsAlcadaDiretorRegional.contains(idUsuarioAprovador)
                && !idsAlcadaDiretorGeral.contains(idUsuarioAprovador)) {
            throw new WSException(sgl);
        }

        // A supervisor may not approve once any user of the supervisor level has approved.
        if (idsAlcadaSupervisor.contains(idUsuarioAprovador)) {
            if (getQuantidadeRegistrosAprovados(pedido, idsAlcadaSupervisor) > 0) {
                throw new WSException(sgl);
            }
        }

        // A regional director needs the supervisor level to have approved already and may not
        // approve if the regional level already has.
        if (idsAlcadaDiretorRegional.contains(idUsuarioAprovador)) {
            if (getQuantidadeRegistrosAprovados(pedido, idsAlcadaDiretorRegional) > 0) {
                throw new WSException(sgl);
            }
            if (getQuantidadeRegistrosAprovados(pedido, idsAlcadaSupervisor) == 0) {
                throw new WSException(sglAlcadaSemAprovacoes);
            }
        }
        // A general director needs approvals from both lower levels, and the general level must
        // not have approved yet.
        if (idsAlcadaDiretorGeral.contains(idUsuarioAprovador)) {
            if (getQuantidadeRegistrosAprovados(pedido, idsAlcadaDiretorGeral) > 0) {
                throw new WSException(sgl);
            }
            long nRegistrosAlcadaSupervisor = getQuantidadeRegistrosAprovados(pedido, idsAlcadaSupervisor);
            long nRegistrosAlcadaDiretorRegional = getQuantidadeRegistrosAprovados(pedido, idsAlcadaDiretorRegional);
            if (nRegistrosAlcadaSupervisor == 0
                    || nRegistrosAlcadaDiretorRegional == 0) {
                throw new WSException(sglAlcadaSemAprovacoes);
            }
        }
        // Finally, the approver must have an approval config for the ALCADA groups of the selected
        // item, checked without the percentage range.
        boolean possuiTipoAprovacaoConfig = possuiPermissaoTipoAprovacaoConfig(usuario, false);
        if (!possuiTipoAprovacaoConfig) {
            throw new WSException(sgl);
        }
    }

    /**
     * Returns the responsible superior of the user from a single hierarchy row. The method reads
     * no instance field. Any exception is printed and null is returned, as it is when no row or
     * superior exists.
     */
    private Usuario buscarUsuarioAprovador(Long idUsuario) {
        try {
            UsuarioHierarquia uh = (UsuarioHierarquia) UsuarioHierarquiaQueryBuilder.and()
                    .usuario(idUsuario)
                    .idnUsuarioResponsavel(true)
                    .getUniqueResult(false, true, false);
            if (uh != null) {
                if (uh.getUsuarioSuperior() != null) {
                    return uh.getUsuarioSuperior();
                }
            }
        } catch (Exception e) {
            // Errors are swallowed here, so callers see only null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * When the order has a pending approval of the PEDIDO_PERCENTUAL_DESCONTO type, it looks up
     * the responsible superior of usuarioAtual and stores that user on the order. This approval
     * type differs from the escalated-discount type used by the other checks.
     */
    public void gravarUsuarioAprovador(Pedido pedido, Long usuarioAtual) throws DAOException, ValidationException {
        boolean existeAprovacao = false;
        long idPedido = pedido.getIdPedido();
        String sglTipoAprovacao = ECdaAprovacoes.PEDIDO_PERCENTUAL_DESCONTO.toString();
        int count = PedidoAprovacaoQueryBuilder.and()
                .field("pedido.idPedido", idPedido)
                .field("tipoAprovacao.sglTipoAprovacao", sglTipoAprovacao, false)
                .field("tipoSituacaoAprovacao.sglTipoSituacaoAprovacao", "PD", false)
                .getCount().intValue();
        if (count > 0) {
            existeAprovacao = true;
        }

        if (existeAprovacao) {
            // A fresh instance is built from the order only to call the lookup, which depends on
            // none of the instance's fields.
            Usuario usuarioAprovador = new CdaAprovacaoDescontoLogic(pedido).buscarUsuarioAprovador(usuarioAtual);
            if (usuarioAprovador != null) {
                // The approver's name is written into the order's numeroPedidoUsuario and the
                // order is persisted; without a responsible superior nothing is saved.
                pedido.setNumeroPedidoUsuario(usuarioAprovador.getNome());
                IPedidoDAO pedidoDAO = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
                pedidoDAO.persist(pedido);
            }
        }
    }
}
