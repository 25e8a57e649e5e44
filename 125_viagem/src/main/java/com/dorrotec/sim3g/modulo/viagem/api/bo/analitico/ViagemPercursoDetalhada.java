/*
 * Wraps a ViagemPercurso for the analytic report and adds one extra value, the per-km rate. Every
 * other accessor delegates to the wrapped leg, so setters change the original leg.
 * ConverteViagemPercursoListParaViagemPercursoDetalhadaListBO creates these wrappers and sets the
 * rate from the TabelaKm row it finds for the leg. When no row is found, the rate stays null.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.analitico;

import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

import java.math.BigDecimal;
import java.util.Date;

public class ViagemPercursoDetalhada {
	/**
	 * The wrapped leg is shared, not copied.
	 */
	private ViagemPercurso viagemPercurso;
	/**
	 * Only this field lives on the wrapper; it is null until setValorKm is called.
	 */
	private BigDecimal valorKm;

	/**
	 * There is no null check; a null leg makes every delegating accessor throw
	 * NullPointerException.
	 */
	public ViagemPercursoDetalhada(ViagemPercurso viagemPercurso) {
		this.viagemPercurso = viagemPercurso;
	}

	public BigDecimal getValorKm() {
		return valorKm;
	}

	public void setValorKm(BigDecimal valorKm) {
		this.valorKm = valorKm;
	}

	public byte getIdnReembolso() {
		return viagemPercurso.getIdnReembolso();
	}

	public long getWsVersao() {
		return viagemPercurso.getWsVersao();
	}

	public void setIdnReembolso(byte idnReembolso) {
		viagemPercurso.setIdnReembolso(idnReembolso);
	}

	public void setWsVersao(long wsVersao) {
		viagemPercurso.setWsVersao(wsVersao);
	}

	public String getCodigoERP() {
		return viagemPercurso.getCodigoERP();
	}

	public long getIdViagemPercurso() {
		return viagemPercurso.getIdViagemPercurso();
	}

	public long getKmFinal() {
		return viagemPercurso.getKmFinal();
	}

	public long getKmInicial() {
		return viagemPercurso.getKmInicial();
	}

	/**
	 * Returns the value stored on the leg. The kilometre calculation does not use it and subtracts
	 * kmInicial from kmFinal instead.
	 */
	public long getKmPercurso() {
		return viagemPercurso.getKmPercurso();
	}

	public long getPK() {
		return viagemPercurso.getPK();
	}

	public long getSequencia() {
		return viagemPercurso.getSequencia();
	}

	public TipoPavimentacao getTipoPavimentacao() {
		return viagemPercurso.getTipoPavimentacao();
	}

	public TipoViagem getTipoViagem() {
		return viagemPercurso.getTipoViagem();
	}

	public BigDecimal getValor() {
		return viagemPercurso.getValor();
	}

	public Veiculo getVeiculo() {
		return viagemPercurso.getVeiculo();
	}

	public Viagem getViagem() {
		return viagemPercurso.getViagem();
	}

	public Date getData() {
		return viagemPercurso.getData();
	}

	public void setCodigoERP(String codigoERP) {
		viagemPercurso.setCodigoERP(codigoERP);
	}

	public void setIdViagemPercurso(long idViagemPercurso) {
		viagemPercurso.setIdViagemPercurso(idViagemPercurso);
	}

	public void setKmFinal(long kmFinal) {
		viagemPercurso.setKmFinal(kmFinal);
	}

	public void setKmInicial(long kmInicial) {
		viagemPercurso.setKmInicial(kmInicial);
	}

	public void setKmPercurso(long kmPercurso) {
		viagemPercurso.setKmPercurso(kmPercurso);
	}

	public void setPK(long pkValue) {
		viagemPercurso.setPK(pkValue);
	}

	public void setSequencia(long sequencia) {
		viagemPercurso.setSequencia(sequencia);
	}

	public void setTipoPavimentacao(TipoPavimentacao tipoPavimentacao) {
		viagemPercurso.setTipoPavimentacao(tipoPavimentacao);
	}

	public void setTipoViagem(TipoViagem tipoViagem) {
		viagemPercurso.setTipoViagem(tipoViagem);
	}

	public void setValor(BigDecimal valor) {
		viagemPercurso.setValor(valor);
	}

	public void setVeiculo(Veiculo veiculo) {
		viagemPercurso.setVeiculo(veiculo);
	}

	public void setViagem(Viagem viagem) {
		viagemPercurso.setViagem(viagem);
	}

	public void setData(Date data) {
		viagemPercurso.setData(data);
	}

	/**
	 * obj goes to the leg's equals unchanged, and hashCode below follows the leg as well.
	 */
	public boolean equals(Object obj) {
		return viagemPercurso.equals(obj);
	}

	public int hashCode() {
		return viagemPercurso.hashCode();
	}

	/**
	 * Report text matches the wrapped leg's.
	 */
	public String toString() {
		return viagemPercurso.toString();
	}
}
