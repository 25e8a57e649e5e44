/*
 * Declares the contract for the stock-type search field of the order configuration: it extends
 * IPedidoConfigBusca with the selected TipoEstoqueEntity identity, its description, and two
 * onValueChanged variants, one taking an extra carregarCampos flag, both able to throw
 * WSException.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoestoque;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoestoque.TipoEstoqueEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.util.api.exception.WSException;

public interface IPedidoConfigTipoEstoqueLogic extends IPedidoConfigBusca {

	Identity<TipoEstoqueEntity> getIdTipoEstoque();

	String getDescricao();

	void onValueChanged(Identity<TipoEstoqueEntity> idTipoEstoque) throws WSException;

	void onValueChanged(Identity<TipoEstoqueEntity> idTipoEstoque, boolean carregarCampos) throws WSException;

}
