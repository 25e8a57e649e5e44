/*
 * Contract for the flex-control field of the order configurator: on top of the common search
 * behaviour it holds the chosen flex-control id, resolves a ControleFlex from an id, and exposes
 * the model list behind the combo entries.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.flex;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.util.api.exception.WSException;

import java.util.List;

public interface IPedidoConfigControleFlexLogic extends IPedidoConfigBusca {

    void onValueChanged(Identity<ControleFlexAggregate> id) throws WSException;

    Identity<ControleFlexAggregate> getIdControleFlex();

    ControleFlex getControleFlex(Identity<ControleFlexAggregate> id);

    List<? extends IPrimaryKey> buscarLista();

}
