/*
 * Contract for a partner field of the order configuration, generic over the partner entity type T.
 * Beyond the shared IPedidoConfigBusca behaviour, it receives the chosen partner id and exposes
 * details derived from that partner, including its classification and group ids.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.util.api.exception.WSException;

public interface IPedidoConfigParceiroLogic<T> extends IPedidoConfigBusca {

    void onValueChanged(Identity<T> id) throws WSException;

    boolean isContribuinte();

    String getNumeroMatricula();

    String getSglTipoPessoa();

    String getCodigoERP();

    Identity<T> getIdParceiro();

    Identity<ClassificacaoClienteEntity> getIdClassificacaoParceiro();

    Identity<GrupoParceiroEntity> getIdGrupoParceiro();
}
