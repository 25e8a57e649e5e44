/*
 * Holds one schedule entry of a Chamado, audited by Envers. It stores the responsible Usuario, a
 * descricao, start and end as Dates with separate String hours, a duration String, a completion
 * percentage, a byte flag for agreement with the client, a TipoCronograma, an ERP code and a
 * version. Each value is kept exactly as set, and no field is computed from the others.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class ChamadoCronograma implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idChamadoCronograma;

	private Chamado chamado;

	private Usuario usuarioResponsavel;

	private String descricao;

	/**
	 * Date and hour are split: dataInicio pairs with horaInicio and dataFim with horaFim. A full
	 * start or end moment needs both fields read together.
	 */
	private Date dataInicio;

	private Date dataFim;

	private String horaInicio;

	private String horaFim;

	/**
	 * Stored as text and not computed from the start and end fields, so changing dataFim or
	 * horaFim leaves it unchanged.
	 */
	private String tempoDuracao;

	/**
	 * A BigDecimal with no range check, so a value like 150 or -5 is accepted. It is null on a new
	 * instance.
	 */
	private BigDecimal percentualConclusao;

	/**
	 * A primitive byte that stays 0 until setIdnAcordoComCliente is called.
	 */
	private byte idnAcordoComCliente;

	private TipoCronograma tipoCronograma;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Reads the same field as getIdChamadoCronograma.
	 */
	public long getPK() {
		return getIdChamadoCronograma();
	}

	public void setPK(long idChamadoCronograma) {
		this.setIdChamadoCronograma(idChamadoCronograma);
	}

	public long getIdChamadoCronograma() {
		return this.idChamadoCronograma;
	}

	public void setIdChamadoCronograma(long idChamadoCronograma) {
		this.idChamadoCronograma = idChamadoCronograma;
	}

	public Chamado getChamado() {
		return this.chamado;
	}

	public void setChamado(Chamado chamado) {
		this.chamado = chamado;
	}

	public Usuario getUsuarioResponsavel() {
		return this.usuarioResponsavel;
	}

	public void setUsuarioResponsavel(Usuario usuarioResponsavel) {
		this.usuarioResponsavel = usuarioResponsavel;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Date getDataInicio() {
		return this.dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Date getDataFim() {
		return this.dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public String getHoraInicio() {
		return this.horaInicio;
	}

	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}

	public String getHoraFim() {
		return this.horaFim;
	}

	public void setHoraFim(String horaFim) {
		this.horaFim = horaFim;
	}

	public String getTempoDuracao() {
		return this.tempoDuracao;
	}

	public void setTempoDuracao(String tempoDuracao) {
		this.tempoDuracao = tempoDuracao;
	}

	public BigDecimal getPercentualConclusao() {
		return this.percentualConclusao;
	}

	public void setPercentualConclusao(BigDecimal percentualConclusao) {
		this.percentualConclusao = percentualConclusao;
	}

	public byte getIdnAcordoComCliente() {
		return this.idnAcordoComCliente;
	}

	public void setIdnAcordoComCliente(byte idnAcordoComCliente) {
		this.idnAcordoComCliente = idnAcordoComCliente;
	}

	public TipoCronograma getTipoCronograma() {
		return this.tipoCronograma;
	}

	public void setTipoCronograma(TipoCronograma tipoCronograma) {
		this.tipoCronograma = tipoCronograma;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
