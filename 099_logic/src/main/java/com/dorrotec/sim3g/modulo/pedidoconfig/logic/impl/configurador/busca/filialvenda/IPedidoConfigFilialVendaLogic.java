/*
 * Declares the contract for the sale-branch field of the order configurator. On top of the common
 * search behaviour inherited from IPedidoConfigBusca, it exposes the selected branch id, the
 * registration number and ERP code captured for it, and tipologia, region, segment, city, state
 * and local-type values derived from that branch. Callers set the branch through onValueChanged
 * before reading the values that depend on it.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.filialvenda;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.regiao.model.RegiaoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.util.api.exception.WSException;

import java.util.Set;

public interface IPedidoConfigFilialVendaLogic  extends IPedidoConfigBusca {

    Identity<TipologiaEntity> getIdTipologia();

    Identity<RegiaoEntity> getIdRegiao();

    Identity<SegmentoEntity> getIdSegmento();

    Identity<CidadeEntity> getIdCidade();

    Identity<UnidadeFederativaEntity> getIdUnidadeFederativa();

    Set<String> getTipoLocalSet();

    Identity<FilialEntity> getIdFilialVenda();

    String getNumeroMatricula();

    String getCodigoERP();

    void onValueChanged(Identity<FilialEntity> idFilialVenda) throws WSException;

}
