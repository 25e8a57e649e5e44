/*
 * Slick grid listener over CatalogoPickListTO rows that adds one callback keyed by a produto code.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.listener;

import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoPickListTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ICatalogoProdutoPickListListener extends ISlickGridListener<CatalogoPickListTO> {

    public void atualizaValidacao(long codProduto);

}
