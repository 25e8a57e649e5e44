/*
 * Contract for the partner-group field of the order configurator: it exposes the chosen group id
 * and receives changes to it, on top of the IPedidoConfigBusca search behaviour.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoparceiro;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.util.api.exception.WSException;

public interface IPedidoConfigGrupoParceiroLogic extends IPedidoConfigBusca {

  Identity<GrupoParceiroEntity> getIdGrupoParceiro();

  void onValueChanged(Identity<GrupoParceiroEntity> idGrupoParceiro) throws WSException;
}
