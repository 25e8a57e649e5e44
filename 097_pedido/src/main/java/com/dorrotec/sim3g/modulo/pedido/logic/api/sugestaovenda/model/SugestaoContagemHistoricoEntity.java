/*
 * Fits a persistent SugestaoContagem row to the ISugestaoContagemHistoricoEntity contract. The row
 * is held in the dbEntity field inherited from AEntity, and every getter and setter forwards
 * straight to the same-named accessor on it. No conversion, validation or defaulting happens, so
 * values and nulls pass through unchanged. The class declares no fields of its own, so the row is
 * the only place any value lives. The factory and builder in this package create instances through
 * the two constructors.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.SugestaoContagem;

import java.math.BigDecimal;
import java.util.Date;

public class SugestaoContagemHistoricoEntity extends AEntity<SugestaoContagem> implements ISugestaoContagemHistoricoEntity, IEntity<SugestaoContagemHistoricoEntity> {

	/**
	 * Starts from a fresh SugestaoContagem, so every field holds whatever that class's no-argument
	 * constructor gives it until a setter changes it.
	 */
	public SugestaoContagemHistoricoEntity() {
		super(new SugestaoContagem());
	}
	
	/**
	 * Wraps a row that is already loaded, the way
	 * SugestaoContagemHistoricoEntityFactory.createFrom does.
	 */
	public SugestaoContagemHistoricoEntity(SugestaoContagem dbEntity) {
		super(dbEntity);
	}
	
	/**
	 * Builds the identity from the row's primary key on every call rather than caching it, so it
	 * follows whatever key the row reports at that moment.
	 */
	public Identity<SugestaoContagemHistoricoEntity> getId() {
		return Identity.createFrom(dbEntity.getPK());
	}

	/**
	 * Getters return the row's values directly; BigDecimal, Date and String results are not
	 * replaced with defaults when the row holds null.
	 */
	@Override
	public byte getIdnOpcaoMinimo() {
		return dbEntity.getIdnOpcaoMinimo();
	}

	@Override
	public byte getIdnOpcaoReposicao() {
		return dbEntity.getIdnOpcaoReposicao();
	}

	@Override
	public BigDecimal getQuantidadeProdutos() {
		return dbEntity.getQuantidadeProdutos();
	}

	@Override
	public byte getIdnMaisVendidos() {
		return dbEntity.getIdnMaisVendidos();
	}

	@Override
	public byte getIdnMaisVezesPedidos() {
		return dbEntity.getIdnMaisVezesPedidos();
	}

	@Override
	public byte getIdnAtualizarHistorico() {
		return dbEntity.getIdnAtualizarHistorico();
	}

	@Override
	public BigDecimal getDiasUltimasContagens() {
		return dbEntity.getDiasUltimasContagens();
	}

	@Override
	public Date getDataAtualizacao() {
		return dbEntity.getDataAtualizacao();
	}

	@Override
	public String getHoraAtualizacao() {
		return dbEntity.getHoraAtualizacao();
	}

	@Override
	public String getCodigoERP() {
		return dbEntity.getCodigoERP();
	}
	
	/**
	 * The version value is kept on the row like any other field; nothing in this class increments
	 * or checks it.
	 */
	@Override
	public long getWsVersao() {
		return dbEntity.getWsVersao();
	}

	/**
	 * Read through a different accessor from the primary key that getId uses; nothing here keeps
	 * the two values equal.
	 */
	@Override
	public long getIdSugestaoContagem() {
		return dbEntity.getIdSugestaoContagem();
	}

	@Override
	public byte getIdnCalcularMinimo() {
		return dbEntity.getIdnCalcularMinimo();
	}

	@Override
	public byte getIdnCalcularMedia() {
		return dbEntity.getIdnCalcularMedia();
	}

	@Override
	public byte getIdnCalcularReposicao() {
		return dbEntity.getIdnCalcularReposicao();
	}

	@Override
	public byte getIdnCalcularReposicaoFreqVisita() {
		return dbEntity.getIdnCalcularReposicaoFreqVisita();
	}

	@Override
	public long getQuantidadeFrequenciaVisita() {
		return dbEntity.getQuantidadeFrequenciaVisita();
	}

	@Override
	public byte getIdnOpcaoSim() {
		return dbEntity.getIdnOpcaoSim();
	}

	@Override
	public byte getIdnOpcaoNao() {
		return dbEntity.getIdnOpcaoNao();
	}

	@Override
	public BigDecimal getQuantidadeUltimasContagens() {
		return dbEntity.getQuantidadeUltimasContagens();
	}

	@Override
	public byte getIdnOpcaoNaoMontar() {
		return dbEntity.getIdnOpcaoNaoMontar();
	}

	/**
	 * Setters write to the row at once and return nothing. No setter checks its argument, so any
	 * byte value or null object is stored as given.
	 */
	@Override
	public void setIdnOpcaoMinimo(byte idnOpcaoMinimo) {
		dbEntity.setIdnOpcaoMinimo(idnOpcaoMinimo);
	}

	@Override
	public void setIdnOpcaoReposicao(byte idnOpcaoReposicao) {
		dbEntity.setIdnOpcaoReposicao(idnOpcaoReposicao);
	}

	@Override
	public void setQuantidadeProdutos(BigDecimal quantidadeProdutos) {
		dbEntity.setQuantidadeProdutos(quantidadeProdutos);
	}

	@Override
	public void setIdnMaisVendidos(byte idnMaisVendidos) {
		dbEntity.setIdnMaisVendidos(idnMaisVendidos);
	}

	@Override
	public void setIdnMaisVezesPedidos(byte idnMaisVezesPedidos) {
		dbEntity.setIdnMaisVezesPedidos(idnMaisVezesPedidos);
	}

	@Override
	public void setIdnAtualizarHistorico(byte idnAtualizarHistorico) {
		dbEntity.setIdnAtualizarHistorico(idnAtualizarHistorico);
	}

	/**
	 * Stores the BigDecimal as passed, with no rounding or change of scale.
	 */
	@Override
	public void setDiasUltimasContagens(BigDecimal diasUltimasContagens) {
		dbEntity.setDiasUltimasContagens(diasUltimasContagens);
	}

	@Override
	public void setDataAtualizacao(Date dataAtualizacao) {
		dbEntity.setDataAtualizacao(dataAtualizacao);
	}

	@Override
	public void setHoraAtualizacao(String horaAtualizacao) {
		dbEntity.setHoraAtualizacao(horaAtualizacao);
	}

	@Override
	public void setCodigoERP(String codigoERP) {
		dbEntity.setCodigoERP(codigoERP);
	}

	@Override
	public void setWsVersao(long wsVersao) {
		dbEntity.setWsVersao(wsVersao);
	}

	@Override
	public void setIdSugestaoContagem(long idSugestaoContagem) {
		dbEntity.setIdSugestaoContagem(idSugestaoContagem);
	}

	@Override
	public void setIdnCalcularMinimo(byte idnCalcularMinimo) {
		dbEntity.setIdnCalcularMinimo(idnCalcularMinimo);
	}

	@Override
	public void setIdnCalcularMedia(byte idnCalcularMedia) {
		dbEntity.setIdnCalcularMedia(idnCalcularMedia);
	}

	@Override
	public void setIdnCalcularReposicao(byte idnCalcularReposicao) {
		dbEntity.setIdnCalcularReposicao(idnCalcularReposicao);
	}

	@Override
	public void setIdnCalcularReposicaoFreqVisita(byte idnCalcularReposicaoFreqVisita) {
		dbEntity.setIdnCalcularReposicaoFreqVisita(idnCalcularReposicaoFreqVisita);
	}

	@Override
	public void setQuantidadeFrequenciaVisita(long quantidadeFrequenciaVisita) {
		dbEntity.setQuantidadeFrequenciaVisita(quantidadeFrequenciaVisita);
	}

	@Override
	public void setIdnOpcaoSim(byte idnOpcaoSim) {
		dbEntity.setIdnOpcaoSim(idnOpcaoSim);
	}

	@Override
	public void setIdnOpcaoNao(byte idnOpcaoNao) {
		dbEntity.setIdnOpcaoNao(idnOpcaoNao);
	}

	@Override
	public void setQuantidadeUltimasContagens(BigDecimal quantidadeUltimasContagens) {
		dbEntity.setQuantidadeUltimasContagens(quantidadeUltimasContagens);
	}

	@Override
	public void setIdnOpcaoNaoMontar(byte idnOpcaoNaoMontar) {
		dbEntity.setIdnOpcaoNaoMontar(idnOpcaoNaoMontar);
	}
}
