/*
 * Declares the delivery-location field of an order configuration. On top of the shared lookup
 * contract from IPedidoConfigBusca, it exposes the selected location's identity and the tipologia,
 * região, segmento, cidade, unidade federativa and tipo-local values tied to it. A caller records
 * the selection through onValueChanged before reading those values, which are meant to be derived
 * from the stored identity.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.localentrega;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localentrega.model.LocalEntregaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.regiao.model.RegiaoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.util.api.exception.WSException;

import java.util.Set;

public interface IPedidoConfigLocalEntregaLogic extends IPedidoConfigBusca
{
	Identity<LocalEntregaEntity> getIdLocalEntrega();

	Identity<TipologiaEntity> getIdTipologia();

	Identity<RegiaoEntity> getIdRegiao();

	Identity<SegmentoEntity> getIdSegmento();

	Identity<CidadeEntity> getIdCidade();

	Identity<UnidadeFederativaEntity> getIdUnidadeFederativa();

	Set<String> getTipoLocalSet();

	void onValueChanged(Identity<LocalEntregaEntity> idtipoPessoa) throws WSException;
}
