package com.dorrotec.sim3g.modulo.produto.android.api.catalogo;

import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ItemPedidoCatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.IProdutoCatalogoFacade;

/**
 * Callbacks a catalog screen implements for removing an item and changing a product's quantity.
 */
public interface ICatalogoActivity {

    /**
     * Método callback -> tratamento de evento do botão remover item do menu.
     *
     * @param id
     */
    public void removerItemAction(String id) throws Exception;

    /**
     * Método callback -> tratamento de evento da Modal quantidade alterar produto.
     *
     * @param pedidoCatalogo the {@link ItemPedidoCatalogoTO}
     */
    public void alterarProduto(ItemPedidoCatalogoTO pedidoCatalogo) throws Exception;

    /**
     * Gives the callbacks access to the product catalog facade.
     */
    public IProdutoCatalogoFacade getFacade();
}
