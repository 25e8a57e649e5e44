/*
 * Supplies the cultura choices, as combo entries, for a product identity, and reports failures as
 * LogicException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IBuscaCulturaParaProdutoStrategy {

    List<ComboTO> getCultura(Identity<ProdutoAggregate> produtoIdentity) throws LogicException;

}
