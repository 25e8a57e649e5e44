/*
 * Maps a persisted OperacaoRota onto an OperacaoRotaEntity, copying plain fields as they are and
 * turning the related local, route and partner into Identity values.
 * OperacaoRotaEntityRepository.getByPk calls it with the DAO result.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.operacaorota.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OperacaoRota;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaEntity;

import java.math.BigDecimal;
import java.util.Date;

public class OperacaoRotaEntityFactory {

	public OperacaoRotaEntity createFrom(OperacaoRota operacaoRota) {
		OperacaoRotaEntity entity = null;
		// A null row gives a null entity instead of an exception, which getByPk passes straight
		// back to its caller.
		if (operacaoRota != null) {
			long pk = operacaoRota.getPK();
			String descricao = operacaoRota.getDescricao();
			String observacao = operacaoRota.getObservacao();
			Date dataInicioVigencia = operacaoRota.getDataInicioVigencia();
			Date dataFimVigencia = operacaoRota.getDataFimVigencia();
			// Reads through the related operation, so a row whose getOperacao() is null throws
			// NullPointerException here.
			String sglOperacao = operacaoRota.getOperacao().getSglOperacao();
			Identity<LocalAggregate> local = Identity.createFrom(operacaoRota.getLocal());
			Identity<RotaEntity> rota = Identity.createFrom(operacaoRota.getRota());
			Identity<ClienteEntity> parceiro = Identity.createFrom(operacaoRota.getParceiro());
			BigDecimal valor = operacaoRota.getValor();
			BigDecimal volume = operacaoRota.getVolume();
			
			entity = new OperacaoRotaEntity(pk, descricao, observacao, dataInicioVigencia, dataFimVigencia, sglOperacao, local, rota, parceiro, valor, volume);
		}
		return entity;
	}

}
