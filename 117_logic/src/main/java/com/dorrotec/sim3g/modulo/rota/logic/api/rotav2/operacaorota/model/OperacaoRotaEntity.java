/*
 * Read-only view of one route operation: description, notes, validity start and end, the
 * operation's short code, the related local, route and partner as Identity values, and two
 * BigDecimal amounts. Values are fixed at construction because the class has no setters.
 * OperacaoRotaEntityFactory fills them from a persisted OperacaoRota.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.operacaorota.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaEntity;

import java.math.BigDecimal;
import java.util.Date;

public class OperacaoRotaEntity implements IEntity<OperacaoRotaEntity>{
	private long pk;
	private String descricao;
	private String observacao;
	private Date dataInicioVigencia;
	private Date dataFimVigencia;
	/**
	 * Taken from the related operation record by the factory, not from a column of the route
	 * operation itself.
	 */
	private String sglOperacao;
	private Identity<LocalAggregate> local;
	private Identity<RotaEntity> rota;
	private Identity<ClienteEntity> parceiro;
	/**
	 * valor and volume are kept as given, including null.
	 */
	private BigDecimal valor;
	private BigDecimal volume;
	
	public OperacaoRotaEntity(long pk, String descricao, String observacao,
			Date dataInicioVigencia, Date dataFimVigencia, String sglOperacao, Identity<LocalAggregate> local,
			Identity<RotaEntity> rota, Identity<ClienteEntity> parceiro, BigDecimal valor, BigDecimal volume) {
		this.pk = pk;
		this.descricao = descricao;
		this.observacao = observacao;
		this.dataInicioVigencia = dataInicioVigencia;
		this.dataFimVigencia = dataFimVigencia;
		this.sglOperacao = sglOperacao;
		this.local = local;
		this.rota = rota;
		this.parceiro = parceiro;
		this.valor = valor;
		this.volume = volume;
	}

	@Override
	public Identity<OperacaoRotaEntity> getId() {
		// Wraps the same pk that getPk returns as a raw long.
		return new Identity<OperacaoRotaEntity>(pk);
	}

	public long getPk() {
		return pk;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getObservacao() {
		return observacao;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	public String getSglOperacao() {
		return sglOperacao;
	}

	public Identity<LocalAggregate> getLocal() {
		return local;
	}

	public Identity<RotaEntity> getRota() {
		return rota;
	}

	public Identity<ClienteEntity> getParceiro() {
		return parceiro;
	}

	/**
	 * Returns the valor field under the name meta.
	 */
	public BigDecimal getMeta() {
		return valor;
	}

	/**
	 * Returns the volume field under the name real.
	 */
	public BigDecimal getReal() {
		return volume;
	}
}
