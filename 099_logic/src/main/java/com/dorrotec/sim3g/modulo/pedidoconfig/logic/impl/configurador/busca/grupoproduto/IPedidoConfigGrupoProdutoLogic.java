package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.util.api.exception.WSException;

/**
 * Product group field of the order configuration. Search behaviour comes from IPedidoConfigBusca;
 * this adds the selected id and its change handler.
 */
public interface IPedidoConfigGrupoProdutoLogic extends IPedidoConfigBusca {

	/**
	 @return Identity do grupo de produto selecionado
	 */
	Identity<GrupoProdutoEntity> getIdGrupoProduto();

    /**
     * Método disparado quando o valor do campo é atualizado
     * Ação padrão: seta o valor no idGrupoProduto
     */
	public void onValueChanged(Identity<GrupoProdutoEntity> value) throws WSException;
}
