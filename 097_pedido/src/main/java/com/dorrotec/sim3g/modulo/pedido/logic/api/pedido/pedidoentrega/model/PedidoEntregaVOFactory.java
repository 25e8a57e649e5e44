/*
 * Builds PedidoEntregaVO instances from a PedidoEntrega entity, using the caller's counter as the
 * VO key and turning each non-null association into an Identity of its PK. create maps the entity
 * unchanged, while cloneFrom first changes the entity itself, giving it a freshly generated id and
 * moving past dates to the current date, so the VO describes a new delivery. Both return null for
 * a null entity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico.OperadorLogisticoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.TransportadoraEntity;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class PedidoEntregaVOFactory implements IPedidoEntregaVOFactory<PedidoEntregaVO> {

	@Override
	public PedidoEntregaVO create(Integer contador, PedidoEntrega pedidoEntrega) throws LogicException {
		PedidoEntregaVO vo;

		if (pedidoEntrega == null) {
			vo = null;
		} else {
			Identity<LocalAggregate> local = null;
			Identity<TransportadoraEntity> transportadora = null;
			Identity<OperadorLogisticoEntity> operador = null;
			Identity<TipoFreteEntity> tipoFrete = null;

			if (pedidoEntrega.getLocalEntrega() != null) {
				local = Identity.createFrom(pedidoEntrega.getLocalEntrega().getPK());
			}

			if (pedidoEntrega.getParceiroTransportador() != null) {
				transportadora = Identity.createFrom(pedidoEntrega.getParceiroTransportador().getPK());
			}

			if (pedidoEntrega.getParceiroOperaLogistico() != null) {
				operador = Identity.createFrom(pedidoEntrega.getParceiroOperaLogistico().getPK());
			}

			if (pedidoEntrega.getTipoFrete() != null) {
				tipoFrete = Identity.createFrom(pedidoEntrega.getTipoFrete().getPK());
			}

			vo = new PedidoEntregaVO(contador, pedidoEntrega.getPK(), pedidoEntrega.getDataCarregamento(), pedidoEntrega.getDataEntrega(), local, tipoFrete,
				pedidoEntrega.getValorFrete(), pedidoEntrega.getQuantidade(), transportadora, operador, pedidoEntrega.getObservacao(),
				pedidoEntrega.getIdnEntregaFutura());
		}

		return vo;
	}

	@Override
	public PedidoEntregaVO cloneFrom(Integer contador, PedidoEntrega pedidoEntrega) throws LogicException {
		PedidoEntregaVO vo;

		if (pedidoEntrega == null) {
			vo = null;
		} else {
			// A new id from ModelUtil replaces the source PK, so the clone is not matched against
			// the original delivery's stored row.
			pedidoEntrega.setPK(ModelUtil.generateId(PedidoEntrega.class));

			Date dataAtual = DateUtil.newDate();
			// Dates earlier than now are raised to now and later dates are kept. Example: a
			// loading date of yesterday becomes the current date, one of next week stays.
			if (pedidoEntrega.getDataCarregamento() != null && pedidoEntrega.getDataCarregamento().compareTo(dataAtual) < 0) {
				pedidoEntrega.setDataCarregamento(dataAtual);
			}

			// Unlike the loading date, the delivery date is read without a null check, so the
			// entity must carry one or compareTo throws.
			if (pedidoEntrega.getDataEntrega().compareTo(dataAtual) < 0) {
				pedidoEntrega.setDataEntrega(dataAtual);
			}

			Identity<LocalAggregate> local = null;
			Identity<TransportadoraEntity> transportadora = null;
			Identity<OperadorLogisticoEntity> operador = null;
			Identity<TipoFreteEntity> tipoFrete = null;

			if (pedidoEntrega.getLocalEntrega() != null) {
				local = Identity.createFrom(pedidoEntrega.getLocalEntrega().getPK());
			}

			if (pedidoEntrega.getParceiroTransportador() != null) {
				transportadora = Identity.createFrom(pedidoEntrega.getParceiroTransportador().getPK());
			}

			if (pedidoEntrega.getParceiroOperaLogistico() != null) {
				operador = Identity.createFrom(pedidoEntrega.getParceiroOperaLogistico().getPK());
			}

			if (pedidoEntrega.getTipoFrete() != null) {
				tipoFrete = Identity.createFrom(pedidoEntrega.getTipoFrete().getPK());
			}

			vo = new PedidoEntregaVO(contador, pedidoEntrega.getPK(), pedidoEntrega.getDataCarregamento(), pedidoEntrega.getDataEntrega(), local, tipoFrete,
				pedidoEntrega.getValorFrete(), pedidoEntrega.getQuantidade(), transportadora, operador, pedidoEntrega.getObservacao(),
				pedidoEntrega.getIdnEntregaFutura());
		}

		return vo;
	}
}
