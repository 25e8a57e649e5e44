/*
 * Declares the operations on a product bundle: searching products, loading a bundle's items,
 * looking up a price table, saving the item list and removing one item. Each method is void, and
 * the event delegator exposes an IProdutoPacoteListener.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.pacote;

import com.dorrotec.sim3g.modulo.produto.api.produto.to.ProdutoPacoteTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IProdutoPacoteFacade {

    EventDelegatorFactory.IEventDelegator<IProdutoPacoteListener> getEventDelegator();

    void pesquisaProdutos(String nomeProduto,  String  descricaoProduto) throws Exception;

    void pesquisaProdutosPacote(Long idPacote) throws Exception;

    /**
     * idTabela is a primitive long, so unlike the Long ids elsewhere it cannot be null.
     */
    void pesquisaTabelaPreco(long idTabela, String preco) throws Exception;

    void gravarProdutoPacote(Long idProdutoPacote, List<ProdutoPacoteTO> listaProdutoPacote) throws Exception;

    void removerItem(Long idPacoteItem, Long idProduto, Long idTabela, Long qtde) throws Exception;


}
