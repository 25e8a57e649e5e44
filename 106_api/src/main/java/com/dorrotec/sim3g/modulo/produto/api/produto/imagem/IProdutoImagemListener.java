/*
 * Callback for image facade events, receiving a list of product image transfer objects.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.imagem;

import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;

import java.util.List;

public interface IProdutoImagemListener {

	void dadosIniciais(List<ProdutoImagemTO> listProdutoImagemTO);

}
