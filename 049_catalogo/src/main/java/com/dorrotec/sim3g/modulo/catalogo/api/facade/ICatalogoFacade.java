/*
 * Drives catalog browsing and building an order from it. It loads the catalog's initial data,
 * selects sets and products, and edits the selected item's price, discount, quantity and
 * packaging. It adds products or size/color grids to the cart, then confirms, removes or undoes
 * changes. Results reach callers through return values and through two delegators, one for catalog
 * listeners and one for product listeners.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.facade;

import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoPrecoMinimoMaximoException;
import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoQuantidadeException;
import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoQuantidadeMultiplaException;
import com.dorrotec.sim3g.modulo.catalogo.api.listener.ICatalogoFacadeListener;
import com.dorrotec.sim3g.modulo.catalogo.api.listener.ICatalogoProdutoFacadeListener;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoSelecaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoWrapper;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.PedidoProdutoWrapper;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public interface ICatalogoFacade {
    void clear();

    void clearCache();

    CatalogoWrapper getCatalogoWrapper();

    PedidoProdutoWrapper getPedidoProdutoWrapper();

    EventDelegatorFactory.IEventDelegator<ICatalogoFacadeListener> getEventDelegatorCatalogo();

    EventDelegatorFactory.IEventDelegator<ICatalogoProdutoFacadeListener> getEventDelegatorProduto();

    /**
     * Declares ValidationException as well as WSException, which the other loading methods do not.
     */
    CatalogoDadosIniciaisTO getDadosIniciaisCatalogoTO(long idCatalogo) throws WSException, ValidationException;

    CatalogoSelecaoDadosIniciaisTO getDadosIniciaisCatalogoSelecaoTO() throws WSException;

    void selecionarConjunto(long idConjunto) throws WSException;

    void selecionarProduto(long idProduto) throws WSException;

    /**
     * Takes a boxed Long rather than a long, so a null argument is legal at the type level, and
     * returns a Set of ids.
     */
    Set<Long> getIdsProdutoBusca(Long idProduto);

    /**
     * Unlike selecionarProduto(long), which returns nothing, the barcode overloads return the
     * selected CatalogoProdutoTO directly.
     */
    CatalogoProdutoTO selecionarProduto(String codigoBarras) throws WSException;

    CatalogoProdutoTO selecionarProdutoGrade(String codigoBarras) throws WSException;

    void removerProduto(Long idImagem) throws WSException;

    byte[] buscarProdutoImagem(final Long id) throws WSException;

    List<CatalogoProdutoTO> getProdutoAdicionadoCarrinhoList();

    boolean isPermiteVendaSemEstoque();

    CatalogoProdutoTO getProdutoSelecionadoTO();

    boolean utilizaEmbalagem();

    boolean utilizaEstoque();

    boolean utilizaGrade();

    boolean utilizaConjuntoGradeSemImagemProduto();

    Long buscarProduto(final String codigo);

    /**
     * Each price, discount and packaging change declares
     * CatalogoProdutoPrecoMinimoMaximoException, so callers must handle a rejected value.
     */
    void alterarPrecoVenda(final BigDecimal precoVenda) throws CatalogoProdutoPrecoMinimoMaximoException;

    void alterarValorDesconto(final BigDecimal valor) throws CatalogoProdutoPrecoMinimoMaximoException;

    /**
     * Quantity changes are checked by ValidationException and two quantity exceptions,
     * CatalogoProdutoQuantidadeException and CatalogoProdutoQuantidadeMultiplaException, instead
     * of the price exception.
     */
    void alterarItemQuantidade(final BigDecimal quantidade) throws ValidationException, CatalogoProdutoQuantidadeException,
            CatalogoProdutoQuantidadeMultiplaException;

    void alterarPercentualDesconto(final BigDecimal percentual) throws CatalogoProdutoPrecoMinimoMaximoException;

    void alterarItemEmbalagem(final ComboTO item) throws CatalogoProdutoPrecoMinimoMaximoException;

    /**
     * Grid operations take a two-dimensional CatalogoGradeTO array. Of these, only
     * validarProdutoGradeQuantidade declares exceptions, so a caller that wants the quantity
     * checked calls it before the other grid methods.
     */
    void adicionarProdutoGrade(final CatalogoGradeTO[][] grade);

    /**
     * Returns a String, and a boolean decides whether the product also goes to the cart. A failed
     * check surfaces as one of the two declared exceptions.
     */
    String adicionarProduto(final boolean adicionaCarrinho) throws CatalogoProdutoQuantidadeException, ValidationException;

    /**
     * Applies a list of products and a list of product ids to remove in one call, which can fail
     * with WSException.
     */
    void confirmarAlteracoes(final List<CatalogoProdutoTO> produtoList, final List<Long> idProdutoRemoveList) throws WSException;

    void confirmarQuantidadeProdutoGradeTO(final CatalogoGradeTO[][] produtoGradeTO);

    void validarProdutoGradeQuantidade(final CatalogoGradeTO[][] grade) throws CatalogoProdutoQuantidadeException, ValidationException;

    /**
     * removerItemTemporario and desfazerRemocao form a pair: the second undoes a removal. Neither
     * takes arguments nor declares exceptions.
     */
    void removerItemTemporario();

    void desfazerRemocao();
}
