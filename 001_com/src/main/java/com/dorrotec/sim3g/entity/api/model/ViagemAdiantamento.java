/*
 * Holds one advance payment tied to a trip: its BigDecimal amount, date, settled flag and
 * settlement date, ERP code, owning Viagem, approval status and wsVersao. Accessors are plain,
 * except that the settled flag has both a boxed and a primitive setter. getPK and setPK forward to
 * the idViagemAdiantamento accessors, and Envers audits the entity.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class ViagemAdiantamento implements IPrimaryKey {

	// Fields
	private static final long serialVersionUID = 1L;
	private long idViagemAdiantamento;
	private BigDecimal valor;
	private Date data;
	/**
	 * Settled flag, 0 until one of the two setters below changes it.
	 */
	private byte idnAdiantamentoAcertado = 0;
	private Date dataAcerto;
	private String codigoERP;
	/**
	 * Back-reference to the trip. Viagem.addViagemAdiantamento does not fill it, so it is set only
	 * through setViagem.
	 */
	private Viagem viagem;
	private TipoSituacaoAprovacao tipoSituacaoAprovacao;
	private long wsVersao;

	public long getIdViagemAdiantamento() {
		return idViagemAdiantamento;
	}

	public void setIdViagemAdiantamento(long idViagemAdiantamento) {
		this.idViagemAdiantamento = idViagemAdiantamento;
	}

	public byte getIdnAdiantamentoAcertado() {
		return idnAdiantamentoAcertado;
	}

	/**
	 * Boxed overload: null leaves the flag unchanged, so a flag still at 0 stays 0. A non-null
	 * value is unboxed and stored; for example, Byte 1 sets the flag to 1.
	 */
	public void setIdnAdiantamentoAcertado(Byte idnAdiantamentoAcertado) {
		if (idnAdiantamentoAcertado != null) {
			this.idnAdiantamentoAcertado = idnAdiantamentoAcertado;
		}
	}

	public void setIdnAdiantamentoAcertado(byte idnAdiantamentoAcertado) {
		this.idnAdiantamentoAcertado = idnAdiantamentoAcertado;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Date getDataAcerto() {
		return dataAcerto;
	}

	public void setDataAcerto(Date dataAcerto) {
		this.dataAcerto = dataAcerto;
	}

	public long getPK() {
		return this.getIdViagemAdiantamento();
	}

	public void setPK(long pkValue) {
		this.setIdViagemAdiantamento(pkValue);
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public Viagem getViagem() {
		return viagem;
	}

	public void setViagem(Viagem viagem) {
		this.viagem = viagem;
	}

	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		return tipoSituacaoAprovacao;
	}

	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {
		this.tipoSituacaoAprovacao = tipoSituacaoAprovacao;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
