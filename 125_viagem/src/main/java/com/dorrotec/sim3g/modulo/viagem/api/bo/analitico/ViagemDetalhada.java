/*
 * Wraps a Viagem for the analytic report, adding departure, arrival and distance readings that the
 * trip itself does not hold. Almost every accessor passes straight through to the wrapped trip.
 * Writes through the wrapper therefore change the original Viagem, and anyone holding it sees
 * them. A few String getters return an empty string instead of null. CalculaKilometragemViagemBO
 * fills the three km fields, and ConverteViagemListParaViagemDetalhadaListBO builds these wrappers
 * and attaches atendimentos through them.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.analitico;

import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.util.api.logging.Log;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ViagemDetalhada {
	/**
	 * The wrapper holds no copy of the trip's data. Every delegated getter reads this object at
	 * call time.
	 */
	private Viagem viagem;
	/**
	 * These three readings are null until setKmSaida, setKmChegada and setKmPercorrido are called.
	 * CalculaKilometragemViagemBO always sets all three, to zero when there are no legs.
	 */
	private BigDecimal kmSaida;
	private BigDecimal kmChegada;
	private BigDecimal kmPercorrido;

	/**
	 * There is no null check, so a null trip makes every delegating call throw
	 * NullPointerException.
	 */
	public ViagemDetalhada(Viagem viagem) {
		this.viagem = viagem;
	}

	public Date getDataAcerto() {
		return viagem.getDataAcerto();
	}

	public Date getDataCadastro() {
		return viagem.getDataCadastro();
	}

	public Date getDataUltimaAtualizacao() {
		return viagem.getDataUltimaAtualizacao();
	}

	public String getHoraAcerto() {
		return viagem.getHoraAcerto();
	}

	public String getHoraCadastro() {
		return viagem.getHoraCadastro();
	}

	public String getHoraUltimaAtualizacao() {
		return viagem.getHoraUltimaAtualizacao();
	}

	public long getWsVersao() {
		return viagem.getWsVersao();
	}

	public void setDataAcerto(Date dataAcerto) {
		viagem.setDataAcerto(dataAcerto);
	}

	public void setDataCadastro(Date dataCadastro) {
		viagem.setDataCadastro(dataCadastro);
	}

	public void setDataUltimaAtualizacao(Date dataUltimaAtualizacao) {
		viagem.setDataUltimaAtualizacao(dataUltimaAtualizacao);
	}

	public void setHoraAcerto(String horaAcerto) {
		viagem.setHoraAcerto(horaAcerto);
	}

	public void setHoraCadastro(String horaCadastro) {
		viagem.setHoraCadastro(horaCadastro);
	}

	public void setHoraUltimaAtualizacao(String horaUltimaAtualizacao) {
		viagem.setHoraUltimaAtualizacao(horaUltimaAtualizacao);
	}

	public void setWsVersao(long wsVersao) {
		viagem.setWsVersao(wsVersao);
	}

	public Date getDataChegada() {
		return viagem.getDataChegada();
	}

	public Date getDataSaida() {
		return viagem.getDataSaida();
	}

	public String getDestino() {
		// destino, horaChegada, horaSaida, observacao, origem and observacaoAprovacao map null to
		// "". Other strings, such as codigoERP and horaAcerto, are returned as stored.
		return viagem.getDestino() != null ? viagem.getDestino() : "";
	}

	public String getHoraChegada() {
		return viagem.getHoraChegada() != null ? viagem.getHoraChegada() : "";
	}

	public String getHoraSaida() {
		return viagem.getHoraSaida() != null ? viagem.getHoraSaida() : "";
	}

	public long getIdViagem() {
		return viagem.getIdViagem();
	}

	public Local getLocalFilial() {
		return viagem.getLocalFilial();
	}

	public String getObservacao() {
		return viagem.getObservacao() != null ? viagem.getObservacao() : "";
	}

	public String getOrigem() {
		return viagem.getOrigem() != null ? viagem.getOrigem() : "";
	}

	public Usuario getUsuarioProfissional() {
		return viagem.getUsuarioProfissional();
	}

	@SuppressWarnings("rawtypes")
	public List getViagemPercursoList() {
		// Returns the trip's own leg list. The kilometre calculation reads this list directly.
		return viagem.getViagemPercursoList();
	}

	public void addAtendimento(Atendimento atendimento) {
		viagem.addAtendimento(atendimento);
	}

	public void addViagemAdiantamento(ViagemAdiantamento va) {
		viagem.addViagemAdiantamento(va);
	}

	public void addViagemDespesa(ViagemDespesa vd) {
		viagem.addViagemDespesa(vd);
	}

	public void addViagemPercurso(ViagemPercurso vp) {
		viagem.addViagemPercurso(vp);
	}

	@SuppressWarnings("rawtypes")
	public boolean equals(Object obj) {
		// obj is passed unchanged to Viagem.equals, so the result is whatever the trip's equals
		// decides for that argument.
		return viagem.equals(obj);
	}

	@SuppressWarnings("rawtypes")
	public List getAtendimentoList() {
		return viagem.getAtendimentoList();
	}

	public String getCodigoERP() {
		return viagem.getCodigoERP();
	}

	public Date getDataAprovacao() {
		return viagem.getDataAprovacao();
	}

	public byte getIdnCadastroFinalizado() {
		return viagem.getIdnCadastroFinalizado();
	}

	public String getObservacaoAprovacao() {
		return viagem.getObservacaoAprovacao() != null ? viagem.getObservacaoAprovacao() : "";
	}

	public long getPK() {
		return viagem.getPK();
	}
	
	public TipoAprovacao getTipoAprovacao() {
		// Still returns the trip's value, but logs a warning on every call pointing report code to
		// getTipoSituacaoAprovacao.
		Log.getLogger(getClass()).warn("getTipoAprovacao deve ser substituído por getTipoSituacaoAprovacao no relatório!");
		return viagem.getTipoAprovacao();
	}
	
	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		return viagem.getTipoSituacaoAprovacao();
	}

	public Usuario getUsuarioAprovacao() {
		return viagem.getUsuarioAprovacao();
	}

	@SuppressWarnings("rawtypes")
	public List getViagemAdiantamentoList() {
		return viagem.getViagemAdiantamentoList();
	}

	@SuppressWarnings("rawtypes")
	public List getViagemDespesaList() {
		return viagem.getViagemDespesaList();
	}

	public int hashCode() {
		// Matches the wrapped trip's hash, so the wrapper and the trip land in the same hash
		// bucket.
		return viagem.hashCode();
	}

	public boolean isAprovado() {
		return viagem.isAprovado();
	}

	public boolean isFinalizada() {
		return viagem.isFinalizada();
	}

	public boolean isPendente() {
		return viagem.isPendente();
	}

	public boolean isReprovado() {
		return viagem.isReprovado();
	}

	@SuppressWarnings("rawtypes")
	public void setAtendimentoList(List atendimentoList) {
		// The list is stored on the wrapped trip, not on the wrapper.
		viagem.setAtendimentoList(atendimentoList);
	}

	public void setCodigoERP(String codigoERP) {
		viagem.setCodigoERP(codigoERP);
	}

	public void setDataAprovacao(Date dataAprovacao) {
		viagem.setDataAprovacao(dataAprovacao);
	}

	public void setDataChegada(Date dataChegada) {
		viagem.setDataChegada(dataChegada);
	}

	public void setDataSaida(Date dataSaida) {
		viagem.setDataSaida(dataSaida);
	}

	public void setDestino(String destino) {
		viagem.setDestino(destino);
	}

	public void setHoraChegada(String horaChegada) {
		viagem.setHoraChegada(horaChegada);
	}

	public void setHoraSaida(String horaSaida) {
		viagem.setHoraSaida(horaSaida);
	}

	public void setIdnCadastroFinalizado(byte idnCadastroFinalizado) {
		viagem.setIdnCadastroFinalizado(idnCadastroFinalizado);
	}

	public void setIdViagem(long idViagem) {
		viagem.setIdViagem(idViagem);
	}

	public void setLocalFilial(Local localFilial) {
		viagem.setLocalFilial(localFilial);
	}

	public void setObservacao(String observacao) {
		viagem.setObservacao(observacao);
	}

	public void setObservacaoAprovacao(String observacaoAprovacao) {
		viagem.setObservacaoAprovacao(observacaoAprovacao);
	}

	public void setOrigem(String origem) {
		viagem.setOrigem(origem);
	}

	public void setPK(long pkValue) {
		viagem.setPK(pkValue);
	}
	
	public void setTipoAprovacao(TipoAprovacao tipoAprovacao) {
		// Logs the same kind of warning as the getter before writing the value through to the
		// trip.
		Log.getLogger(getClass()).warn("setTipoAprovacao deve ser substituído por setTipoSituacaoAprovacao no relatório!");
		viagem.setTipoAprovacao(tipoAprovacao);
	}
	
	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {
		viagem.setTipoSituacaoAprovacao(tipoSituacaoAprovacao);
	}

	public void setUsuarioAprovacao(Usuario usuarioAprovacao) {
		viagem.setUsuarioAprovacao(usuarioAprovacao);
	}

	public void setUsuarioProfissional(Usuario usuarioProfissional) {
		viagem.setUsuarioProfissional(usuarioProfissional);
	}

	@SuppressWarnings("rawtypes")
	public void setViagemAdiantamentoList(List viagemAdiantamentoList) {
		viagem.setViagemAdiantamentoList(viagemAdiantamentoList);
	}

	@SuppressWarnings("rawtypes")
	public void setViagemDespesaList(List viagemDespesaList) {
		viagem.setViagemDespesaList(viagemDespesaList);
	}

	@SuppressWarnings("rawtypes")
	public void setViagemPercursoList(List viagemPercursoList) {
		viagem.setViagemPercursoList(viagemPercursoList);
	}

	public String toString() {
		// Report text for the wrapper is identical to the trip's.
		return viagem.toString();
	}

	public BigDecimal getKmSaida() {
		return kmSaida;
	}

	/**
	 * Set directly on the wrapper; these values are not stored on the wrapped trip.
	 */
	public void setKmSaida(BigDecimal kmSaida) {
		this.kmSaida = kmSaida;
	}

	public BigDecimal getKmChegada() {
		return kmChegada;
	}

	public void setKmChegada(BigDecimal kmChegada) {
		this.kmChegada = kmChegada;
	}

	/**
	 * Holds the sum of leg distances, which can differ from chegada minus saida when legs leave
	 * gaps.
	 */
	public BigDecimal getKmPercorrido() {
		return kmPercorrido;
	}

	public void setKmPercorrido(BigDecimal kmPercorrido) {
		this.kmPercorrido = kmPercorrido;
	}
}
