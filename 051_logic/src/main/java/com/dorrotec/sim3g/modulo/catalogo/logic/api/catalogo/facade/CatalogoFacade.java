/*
 * Keeps the state of one catalog browsing session. It loads the initial data for a chosen catalog
 * and tracks one selected product whose quantity, packaging, price, discounts and grid can be
 * edited. It also moves products into and out of the cart component. Data comes from the static
 * CatalogoServiceLogic and CatalogoCache methods, and product VOs are turned into TOs and pushed
 * to two event delegators, one for product listeners and one for catalog listeners. The edit and
 * add methods act on produtoSelecionado, so a selection method must run first. itemRemovido holds
 * the last removed item for undo, and conjuntoProdutoCache keeps VOs already built for each set.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoPrecoMinimoMaximoException;
import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoQuantidadeException;
import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoQuantidadeMultiplaException;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoFacade;
import com.dorrotec.sim3g.modulo.catalogo.api.listener.ICatalogoFacadeListener;
import com.dorrotec.sim3g.modulo.catalogo.api.listener.ICatalogoProdutoFacadeListener;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoConjuntoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoSelecaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoWrapper;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.produto.CatalogoProdutoVO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.produto.ICatalogoProdutoVO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.repository.CatalogoCache;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.repository.CatalogoServiceLogic;
import com.dorrotec.sim3g.modulo.controleacesso.logic.api.perfilacesso.model.PerfilAcessoEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.PedidoProdutoWrapper;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CatalogoFacade implements ICatalogoFacade {

    /**
     * Initial data of the last loaded catalog. getDadosIniciaisCatalogoTO reuses it while the
     * catalog id matches, selecionarConjunto reads it, and clear resets it.
     */
    private CatalogoDadosIniciaisTO catalogoDadosIniciaisTO;
    /**
     * Filled on the first getIdsProdutoBusca call and returned as is on later calls, whatever
     * idPedido those calls pass.
     */
    private Set<Long> idsProdutoBusca;
    /**
     * Last item taken out of the cart by removerProduto, kept so desfazerRemocao can put it back.
     * Selecting a product or calling removerItemTemporario sets it to null.
     */
    private ICatalogoProdutoVO itemRemovido;
    /**
     * Product that the alterar and adicionar methods act on. It is null until a selection method
     * or buscarProduto sets it, and several methods use it without checking for null.
     */
    private ICatalogoProdutoVO produtoSelecionado;
    /**
     * Cache of VOs per set: the outer key is the set id and the inner key is the product id.
     * clearCache replaces it with an empty map, but clear leaves it in place.
     */
    private Map<Long, Map<Long, ICatalogoProdutoVO>> conjuntoProdutoCache = new HashMap<Long, Map<Long, ICatalogoProdutoVO>>();
    private CatalogoProdutoComponent<ICatalogoProdutoVO> catalogoProduto;

    private Identity<AtendimentoEntity> atendimento;
    private Identity<UsuarioEntity> idUsuario;
    private Identity<PerfilAcessoEntity> idPerfilAcesso;
    private Identity<ClienteEntity> idParceiro;
    private Identity<GrupoParceiroEntity> grupoParceiro;
    private Identity<ClassificacaoClienteEntity> classificaoParceiro;
    private Identity<CondicaoPagamentoEntity> condicaoPagamento;
    private Identity<LocalAggregate> local;
    private Identity<FilialEntity> filial;
    private Identity<TipoPedidoEntity> tipoPedido;
    private Identity<TabelaPrecoEntity> tabelaPreco;
    private Identity<TipoCobrancaEntity> tipoCobranca;
    private Identity<CidadeEntity> cidade;
    private Identity<UnidadeFederativaEntity> uf;
    private Identity<TipologiaEntity> tipologia;
    private Identity<SegmentoEntity> segmento;
    private ICatalogoFacadeListener listenerCatalogo;
    private ICatalogoProdutoFacadeListener listenerProduto;

    /**
     * The context identities stored here are passed unchanged to the service when a catalog's
     * initial data is loaded. Both listeners are delegators built by EventDelegatorFactory, and
     * callers reach them through the two getters below.
     */
    public CatalogoFacade(CatalogoProdutoComponent<ICatalogoProdutoVO> produtos
            , Identity<AtendimentoEntity> atendimento
            , Identity<UsuarioEntity> idUsuario
            , Identity<PerfilAcessoEntity> idPerfilAcesso
            , Identity<ClienteEntity> idParceiro
            , Identity<GrupoParceiroEntity> grupoParceiro
            , Identity<ClassificacaoClienteEntity> classificaoParceiro
            , Identity<CondicaoPagamentoEntity> condicaoPagamento
            , Identity<LocalAggregate> local
            , Identity<FilialEntity> filial
            , Identity<TipoPedidoEntity> tipoPedido
            , Identity<TabelaPrecoEntity> tabelaPreco
            , Identity<TipoCobrancaEntity> tipoCobranca
            , Identity<CidadeEntity> cidade
            , Identity<UnidadeFederativaEntity> uf
            , Identity<TipologiaEntity> tipologia
            , Identity<SegmentoEntity> segmento
            , CatalogoWrapper catalogoWrapper) {
        this.catalogoProduto = produtos;
        this.atendimento = atendimento;
        this.idUsuario = idUsuario;
        this.idPerfilAcesso = idPerfilAcesso;
        this.idParceiro = idParceiro;
        this.grupoParceiro = grupoParceiro;
        this.classificaoParceiro = classificaoParceiro;
        this.condicaoPagamento = condicaoPagamento;
        this.local = local;
        this.filial = filial;
        this.tipoPedido = tipoPedido;
        this.tabelaPreco = tabelaPreco;
        this.tipoCobranca = tipoCobranca;
        this.cidade = cidade;
        this.uf = uf;
        this.tipologia = tipologia;
        this.segmento = segmento;
        this.listenerCatalogo = EventDelegatorFactory.createEventDelegator(ICatalogoFacadeListener.class);
        this.listenerProduto = EventDelegatorFactory.createEventDelegator(ICatalogoProdutoFacadeListener.class);
    }

    /**
     * Only the user, the access profile and the cart component are set here. Every other context
     * identity stays null and is passed as null to the service calls that read it.
     */
    public CatalogoFacade(CatalogoProdutoComponent<ICatalogoProdutoVO> produtos
            , Identity<UsuarioEntity> idUsuario
            , Identity<PerfilAcessoEntity> idPerfilAcesso
            , CatalogoWrapper catalogoWrapper) {
        this.catalogoProduto = produtos;
        this.idUsuario = idUsuario;
        this.idPerfilAcesso = idPerfilAcesso;
        this.listenerCatalogo = EventDelegatorFactory.createEventDelegator(ICatalogoFacadeListener.class);
        this.listenerProduto = EventDelegatorFactory.createEventDelegator(ICatalogoProdutoFacadeListener.class);
    }

    /**
     * The cast succeeds only if the object made by createEventDelegator also implements
     * IEventDelegator. Callers use the result to reach the product listeners.
     */
    public EventDelegatorFactory.IEventDelegator<ICatalogoProdutoFacadeListener> getEventDelegatorProduto() {
        return (EventDelegatorFactory.IEventDelegator<ICatalogoProdutoFacadeListener>) listenerProduto;
    }

    public EventDelegatorFactory.IEventDelegator<ICatalogoFacadeListener> getEventDelegatorCatalogo() {
        return (EventDelegatorFactory.IEventDelegator<ICatalogoFacadeListener>) listenerCatalogo;
    }

    public CatalogoSelecaoDadosIniciaisTO getDadosIniciaisCatalogoSelecaoTO() throws WSException {
        // Lists the catalogs for the current user, partner and access profile.
        List<CatalogoTO> catalogoList = CatalogoServiceLogic.buscaCatalogos(idUsuario, idParceiro, idPerfilAcesso);
        CatalogoSelecaoDadosIniciaisTO.Builder builder = new CatalogoSelecaoDadosIniciaisTO.Builder();
        builder.catalogoList(catalogoList);
        return builder.build();
    }

    public CatalogoDadosIniciaisTO getDadosIniciaisCatalogoTO(long idCatalogo) throws WSException, ValidationException {
        // Reloads only when nothing is cached or the cached catalog id differs. Example: with
        // catalog 5 cached, a call for 5 returns the cached object with no service call, while a
        // call for 7 reloads and replaces it.
        if ((catalogoDadosIniciaisTO == null)
                || (catalogoDadosIniciaisTO != null && catalogoDadosIniciaisTO.getIdCatalogo().compareTo(idCatalogo) != 0)) {
            catalogoDadosIniciaisTO = CatalogoServiceLogic.buscarCatalogoDadosIniciais(idCatalogo
                    , atendimento, idParceiro, grupoParceiro, classificaoParceiro, condicaoPagamento
                    , local, filial, tipoPedido, tabelaPreco, tipoCobranca, cidade, uf, tipologia, segmento);

            //se estiver utilizando a partir do modulo de pedido buscar os produtos que estão no carrinho.
            if (ECatalogoFrom.pedido()) {
                // Sits inside the reload branch, so the cart component gets the product list only
                // when it has just been fetched, never on a cached return.
                catalogoProduto.processarItensPedido(catalogoDadosIniciaisTO.getCatalogoProdutoList());
            }
        }
        return catalogoDadosIniciaisTO;
    }

    @Override
    public boolean utilizaGrade() {
        return CatalogoServiceLogic.utilizaGrade();
    }

    @Override
    public boolean utilizaConjuntoGradeSemImagemProduto() {
        return CatalogoServiceLogic.utilizaConjuntoGradeSemImagemProduto();
    }

    @Override
    public boolean utilizaEmbalagem() {
        return CatalogoServiceLogic.utilizaEmbalagem();
    }

    @Override
    public boolean utilizaEstoque() {
        return CatalogoServiceLogic.utilizaEstoque();
    }

    @Override
    public boolean isPermiteVendaSemEstoque() {
        return CatalogoServiceLogic.isPermiteVendaSemEstoque();
    }

    @Override
    public void selecionarConjunto(long idConjunto) throws WSException {
        // Needs getDadosIniciaisCatalogoTO to have run first, because the set is looked up in that
        // cached initial data.
        CatalogoConjuntoTO conjunto = catalogoDadosIniciaisTO.getConjunto(idConjunto);

        Set<Long> idsProdutos = conjunto.getIdsProdutos();
        List<CatalogoProdutoTO> produtoList = new ArrayList<CatalogoProdutoTO>();
        // Products missing from CatalogoCache are skipped. For the others the source is the cart
        // item first, then this set's cached VO, then a fresh carregarItem load.
        for (Long idProduto : idsProdutos) {
            ICatalogoProdutoVO vo = CatalogoCache.getCatalogoProdutoVO(idProduto);
            if (vo != null) {
                if (catalogoProduto.containsItem(idProduto)) {
                    vo = catalogoProduto.getItem(idProduto);
                } else {

                    // A cached VO for this set wins over the plain cache entry found above.
                    if (conjuntoProdutoCache != null && conjuntoProdutoCache.containsKey(idConjunto)) {
                        Map<Long, ICatalogoProdutoVO> map = conjuntoProdutoCache.get(idConjunto);
                        vo = map.get(idProduto);
                    }

                    // A VO without grades counts as not fully loaded and is loaded again from its
                    // CatalogoCache entry.
                    if (vo == null || vo.getGrades() == null) {
                        vo = CatalogoServiceLogic.carregarItem(CatalogoCache.getCatalogoProdutoVO(idProduto));
                    }

                }

                if (vo != null) {
                    // The VO is rebuilt through a new builder before it is converted, and that
                    // rebuilt VO is the one stored in the set cache below.
                    vo = vo.toVO(new CatalogoProdutoVO.Builder());
                    CatalogoProdutoTO to = vo.toTO();
                    produtoList.add(to);

                    // The inner map is created on the first product of a set; putting it back each
                    // time keeps the outer map pointing at it.
                    Map<Long, ICatalogoProdutoVO> map = conjuntoProdutoCache.get(idConjunto);
                    if (map == null) {
                        map = new HashMap<Long, ICatalogoProdutoVO>();
                    }
                    map.put(idProduto, vo);
                    conjuntoProdutoCache.put(idConjunto, map);
                }
            }
        }

        // The set's product list is replaced by the list built above, in the order of the id set,
        // and then catalog listeners get the updated set.
        conjunto.alterarProdutoList(produtoList);
        listenerCatalogo.atualizarConjunto(conjunto);
    }

    /**
     * Clears the undo item, then selects the cart item for the barcode if present, or else loads
     * it from the cache. An unknown barcode returns null and leaves the selection null. No
     * listener is notified here.
     */
    public CatalogoProdutoTO selecionarProduto(String codigoDeBarra) throws WSException {
        CatalogoProdutoTO to = null;
        itemRemovido = null;

        if (catalogoProduto.containsItem(codigoDeBarra)) {
            produtoSelecionado = catalogoProduto.getItem(codigoDeBarra);
            to = produtoSelecionado.toTO();
        } else {
            produtoSelecionado = CatalogoCache.getCatalogoProdutoVO(codigoDeBarra);
            if (produtoSelecionado != null) {
                produtoSelecionado = CatalogoServiceLogic.carregarItem(produtoSelecionado);
                to = produtoSelecionado.toTO();
            }
        }
        return to;
    }

    /**
     * The service resolves the barcode to a product, which is then taken from the cart or the
     * cache and loaded. Each grid cell whose barcode matches ignoring case gets quantity one; for
     * example, scanning "ab12" matches a cell coded "AB12".
     */
    public CatalogoProdutoTO selecionarProdutoGrade(String codigoDeBarra) throws WSException {
        produtoSelecionado = CatalogoServiceLogic.selecionarProdutoGrade(codigoDeBarra);
        CatalogoProdutoTO to;
        if (produtoSelecionado != null) {
            Long idProduto = produtoSelecionado.getIdProduto();

            if (catalogoProduto.containsItem(idProduto)) {
                produtoSelecionado = catalogoProduto.getItem(idProduto);
            } else {
                produtoSelecionado = CatalogoCache.getCatalogoProdutoVO(idProduto);
            }
            // carregarItem runs whether the VO came from the cart or from the cache.
            produtoSelecionado = CatalogoServiceLogic.carregarItem(produtoSelecionado);

            CatalogoGradeTO[][] grades = produtoSelecionado.getGrades();
            for (int i = 0; i < grades.length; i++) {
                // Column bounds come from the first row, so each row is read with that same width.
                for (int j = 0; j < grades[0].length; j++) {
                    CatalogoGradeTO catalogoGradeTO = grades[i][j];
                    String codigoBarra = catalogoGradeTO.getCodigoBarra();
                    if (codigoBarra != null && codigoBarra.toLowerCase().compareTo(codigoDeBarra.toLowerCase()) == 0) {
                        catalogoGradeTO.alterarItemQuantidade(BigDecimal.ONE);
                    }
                }
            }

            // Pushes the changed grid into the selected product and notifies listeners before the
            // returned TO is built.
            confirmarQuantidadeProdutoGradeTO(grades);
            to = produtoSelecionado.toTO();
        } else {
            to = null;
        }
        return to;
    }

    /**
     * When the same product is already selected it is not reloaded, so edits made to it stay.
     * Example: with product 10 selected, a call for 10 only notifies, while a call for 11 loads
     * product 11. Listeners are notified in both cases.
     */
    public void selecionarProduto(long idProduto) throws WSException {
        itemRemovido = null;

        if (produtoSelecionado == null || (produtoSelecionado != null && produtoSelecionado.getIdProduto().compareTo(idProduto) != 0)) {
            if (catalogoProduto.containsItem(idProduto)) {
                produtoSelecionado = catalogoProduto.getItem(Long.valueOf(idProduto));
            } else {
                produtoSelecionado = CatalogoCache.getCatalogoProdutoVO(idProduto);
            }

            produtoSelecionado = CatalogoServiceLogic.carregarItem(produtoSelecionado);
        }
        notifyProduto();
    }

    @Override
    public Long buscarProduto(String codigoDeBarra) {
        produtoSelecionado = CatalogoCache.getCatalogoProdutoVO(codigoDeBarra);
        return (produtoSelecionado != null) ? produtoSelecionado.getIdProduto() : null;
    }

    /**
     * The finally block sends listeners the product's current state even when the quantity is
     * rejected with an exception, so they always see the value actually held.
     */
    public void alterarItemQuantidade(BigDecimal quantidade) throws ValidationException
            , CatalogoProdutoQuantidadeException
            , CatalogoProdutoQuantidadeMultiplaException {
        try {
            produtoSelecionado.alterarQuantidade(quantidade);
        } finally {
            notifyProduto();
        }
    }

    /**
     * Same pattern as the quantity: listeners are notified whether or not the packaging change is
     * accepted.
     */
    public void alterarItemEmbalagem(ComboTO embalagem) throws CatalogoProdutoPrecoMinimoMaximoException {
        try {
            produtoSelecionado.alterarEmbalagem(embalagem);
        } finally {
            notifyProduto();
        }
    }

    @Override
    public void alterarPrecoVenda(BigDecimal precoVenda) throws CatalogoProdutoPrecoMinimoMaximoException {
        try {
            produtoSelecionado.alterarPrecoVenda(precoVenda);
        } finally {
            notifyProduto();
        }
    }

    @Override
    public void alterarValorDesconto(BigDecimal valorDesconto) throws CatalogoProdutoPrecoMinimoMaximoException {
        try {
            produtoSelecionado.alterarValorDesconto(valorDesconto);
        } finally {
            notifyProduto();
        }
    }

    @Override
    public void alterarPercentualDesconto(BigDecimal valorDesconto) throws CatalogoProdutoPrecoMinimoMaximoException {
        try {
            produtoSelecionado.alterarPercentualDesconto(valorDesconto);
        } finally {
            notifyProduto();
        }
    }

    /**
     * Builds one TO and sends it to both the product and the catalog listeners. Does nothing when
     * no product is selected.
     */
    private void notifyProduto() {
        if (produtoSelecionado != null) {
            CatalogoProdutoTO to = produtoSelecionado.toTO();
            listenerProduto.atualizarProduto(to);
            listenerCatalogo.atualizarProduto(to);
        }
    }

    /**
     * Ignored when nothing is selected. Otherwise the grid is applied and listeners are notified.
     */
    public void confirmarQuantidadeProdutoGradeTO(CatalogoGradeTO[][] catalogoGradeTO) {
        if (produtoSelecionado != null) {
            produtoSelecionado.alterarGrade(catalogoGradeTO);
            notifyProduto();
        }
    }

    @Override
    public String adicionarProduto(boolean validarQuantidade) throws CatalogoProdutoQuantidadeException, ValidationException {
        String titulo;
        if (validarQuantidade) {
            if (CatalogoServiceLogic.utilizaGrade()) {
                produtoSelecionado.validarProdutoGradeQuantidade(produtoSelecionado.getGrades());
            } else {
                produtoSelecionado.validarQuantidade(produtoSelecionado.getQuantidade());
            }
        }

        // Rebuilds the VO with the cart flag set and the current quantity and grades.
        CatalogoProdutoVO.Builder builder = new CatalogoProdutoVO.Builder();
        builder.adicionadoCarrinho(true)
                .quantidade(produtoSelecionado.getQuantidade())
                .grades(produtoSelecionado.getGrades());

        // The rebuilt VO becomes the selection and is also the object handed to the cart.
        produtoSelecionado = produtoSelecionado.toVO(builder);
        catalogoProduto.adicionarItem(produtoSelecionado);
        notifyProduto();

        titulo = produtoSelecionado.getCodigo() + " - " + produtoSelecionado.getDescricao();
        return titulo;
    }

    /**
     * Only validates and changes no state. Does nothing when no product is selected.
     */
    public void validarProdutoGradeQuantidade(CatalogoGradeTO[][] catalogoGradeTO) throws CatalogoProdutoQuantidadeException, ValidationException {
        if (produtoSelecionado != null) {
            produtoSelecionado.validarProdutoGradeQuantidade(catalogoGradeTO);
        }
    }

    /**
     * Unlike adicionarProduto, this skips validation and the rebuild, and flags and adds the
     * selected VO itself.
     */
    public void adicionarProdutoGrade(CatalogoGradeTO[][] catalogoGradeTO) {
        if (produtoSelecionado != null) {
            produtoSelecionado.alterarGrade(catalogoGradeTO);
            produtoSelecionado.adicionadoCarrinho(true);
            catalogoProduto.adicionarItem(produtoSelecionado);
            notifyProduto();
        }
    }

    public void confirmarAlteracoes(List<CatalogoProdutoTO> itensConfirmados, List<Long> idItensRemovidos) throws WSException {
        //inclui no carrinho os itens confirmados que ainda nao estao nele e remove os itens indicados
        for (CatalogoProdutoTO to : itensConfirmados) {
            // Confirmed items already in the cart are left as they are. New ones are taken
            // straight from CatalogoCache without carregarItem, and both listener groups are told
            // about each one.
            if (!catalogoProduto.containsItem(to.getIdProduto())) {
                ICatalogoProdutoVO item = CatalogoCache.getCatalogoProdutoVO(to.getIdProduto());
                item.adicionadoCarrinho(true);
                catalogoProduto.adicionarItem(item);
                CatalogoProdutoTO produtoTO = item.toTO();
                listenerProduto.atualizarProduto(produtoTO);
                listenerCatalogo.atualizarProduto(produtoTO);
            }
        }
        // Removals run after additions, so a product in both lists ends up out of the cart. Only
        // the last one removed remains available for undo.
        for (Long idProduto : idItensRemovidos) {
            removerProduto(idProduto);
        }
    }

    public List<CatalogoProdutoTO> getProdutoAdicionadoCarrinhoList() {
        return catalogoProduto.getProdutoTOList();
    }

    /**
     * Drops the undo item and the selection but leaves the cart as it is.
     */
    public void removerItemTemporario() {
        itemRemovido = null;
        produtoSelecionado = null;
    }

    public void removerProduto(Long idProduto) throws WSException {
        // Does nothing when the product is not in the cart.
        if (catalogoProduto.containsItem(idProduto)) {
            itemRemovido = catalogoProduto.getItem(idProduto);
            catalogoProduto.removerItem(idProduto);

            //o item removido fica guardado para permitir desfazer a remocao
            ICatalogoProdutoVO produto = CatalogoCache.getCatalogoProdutoVO(idProduto);
            // Listeners get a TO built from the CatalogoCache entry, while the cart flag is
            // cleared on the removed cart item kept for undo.
            itemRemovido.adicionadoCarrinho(false);
            CatalogoProdutoTO to = produto.toTO();
            listenerCatalogo.atualizarProduto(to);
            listenerProduto.atualizarProduto(to);
            // Catalog listeners get both an update and a removal event for the same TO.
            listenerCatalogo.removerProduto(to);
        }
    }

    /**
     * Needs a prior removerProduto, since itemRemovido is used without a null check. Clearing it
     * afterwards allows only one undo per removal.
     */
    public void desfazerRemocao() {
        catalogoProduto.adicionarItem(itemRemovido);
        listenerCatalogo.atualizarProduto(itemRemovido.toTO());
        listenerProduto.atualizarProduto(itemRemovido.toTO());
        itemRemovido = null;
    }

    public CatalogoWrapper getCatalogoWrapper() {
        return catalogoProduto.itensInseridos();
    }

    public PedidoProdutoWrapper getPedidoProdutoWrapper() {
        return catalogoProduto.getPedidoProdutoWrapper();
    }

    @Override
    public byte[] buscarProdutoImagem(Long idImagem) throws WSException {
        return CatalogoServiceLogic.buscarProdutoImagem(idImagem);
    }

    @Override
    public void clearCache() {
        conjuntoProdutoCache = new HashMap<Long, Map<Long, ICatalogoProdutoVO>>();
    }

    @Override
    public void clear() {
        catalogoDadosIniciaisTO = null;
        produtoSelecionado = null;
        catalogoProduto.clear();
    }

    public CatalogoProdutoTO getProdutoSelecionadoTO() {
        return produtoSelecionado.toTO();
    }

    /**
     * Loaded once: idPedido only matters on the first call, and later calls return the same set.
     */
    public Set<Long> getIdsProdutoBusca(Long idPedido) {
        if (idsProdutoBusca == null) {
            idsProdutoBusca = CatalogoServiceLogic.getIdsProdutoBusca(idPedido);
        }
        return idsProdutoBusca;
    }
}
