/*
 * Models a quota transfer from an origin to a destination quota control. It holds a planned
 * quantity while open and an effective quantity once released. Fields are package-private so the
 * repository in the same package reads and fills them directly. Once efetuaTransferencia marks the
 * transfer released, the reason and planned quantity can no longer change, and it cannot be
 * released again.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecotatransferencia.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.exception.SaldoCotaInsuficienteException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregate;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.lang.Validate;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Classe que modela uma transferências de cotas entre dois controle de cotas específicos.
 *
 */
public class ControleCotaTransferenciaEntity implements IEntity<ControleCotaTransferenciaEntity> {
	
	/**
	 * Stays null for a new transfer until the repository's add assigns the persisted key.
	 */
	Identity<ControleCotaTransferenciaEntity> id = null;
	Identity<ControleCotaAggregate> origem = null;
	Identity<ControleCotaAggregate> destino = null;
	BigDecimal quantidadePrevista;
	String motivo;
	Date data;
	boolean liberado;
	BigDecimal quantidadeEfetivada;
	
	/*
	 * Construtor usado pelo repositório para recuperar transferencias persistidas.
	 */
	ControleCotaTransferenciaEntity() {
	}
	
	/**
	 * Construtor usado para a criação de novas transferências.
	 * @param origem
	 * @param destino
	 * @param quantidade
	 * @param motivo
	 */
	public ControleCotaTransferenciaEntity(
		Identity<ControleCotaAggregate> origem,
		Identity<ControleCotaAggregate> destino,
		BigDecimal quantidade,
		String motivo)
	{
		this.origem = origem;
		this.destino = destino;
		this.quantidadePrevista = quantidade;
		this.motivo = motivo;
		// A new transfer starts dated now, not released, and with no effective quantity yet.
		this.data = DateUtil.newDate();
		this.liberado = false;
		this.quantidadeEfetivada = null;
	} 
	
	public Identity<ControleCotaTransferenciaEntity> getId() {
		return this.id;
	}
	
	public void alteraMotivo(String motivo) throws LogicException {
		// Edits are allowed only while the transfer is unreleased; otherwise Validate raises the
		// message key.
		Validate.isTrue(!this.liberado, "standard.pedido.cota.transferencia.jaliberado");
		this.motivo = motivo;
	}
	
	public void alteraQuantidade(BigDecimal quantidade) throws LogicException {
		Validate.isTrue(!this.liberado, "standard.pedido.cota.transferencia.jaliberado");
		this.quantidadePrevista = quantidade;
	}
	
	public final Identity<ControleCotaAggregate> getOrigem() {
		return this.origem;
	}
	
	public final Identity<ControleCotaAggregate> getDestino() {
		return this.destino;
	}
	
	public final BigDecimal getQuantidadePrevista() {
		return this.quantidadePrevista;
	}
	
	public BigDecimal getQuantidadeEfetivada() {
		return this.quantidadeEfetivada;
	}

	/**
	 * Records the effective quantity, which is passed separately from the planned one, and marks
	 * the transfer released. This changes only the entity; it must go through the repository's add
	 * to be stored.
	 */
	public void efetuaTransferencia(BigDecimal quantidadeEfetivada) throws RepositoryException, SaldoCotaInsuficienteException, LogicException {
		Validate.isTrue(!this.liberado, "Não é possivel finalizar uma transferência já finalizada"); 
		this.quantidadeEfetivada = quantidadeEfetivada;
		this.liberado = true;
	}
}
