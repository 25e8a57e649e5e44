/*
 * Contract for the operation field of the order configuration: besides the shared
 * IPedidoConfigBusca behaviour, it receives each newly chosen operation id and exposes the current
 * one.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.operacao;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.model.OperacaoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.util.api.exception.WSException;

public interface IPedidoConfigOperacaoLogic extends IPedidoConfigBusca {
    void onValueChanged(Identity<OperacaoEntity> id) throws WSException;

    Identity<OperacaoEntity> getIdOperacao();
}
