/*
 * Describes a report entry with notes, a validity window from inicioVigencia to fimVigencia, the
 * date and time of its last update, and a list of report users. The validity dates are stored as
 * given; nothing here checks their order or whether today falls inside them. Envers audits the
 * properties except relatorioUsuarioList, and getPK/setPK forward to the id.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Relatorio implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idRelatorio;

	private String descricao;

	private String observacao;

	private Date inicioVigencia;

	private Date fimVigencia;

	/**
	 * The last update is split into a Date and a separate time String. Both setters must be called
	 * to record one moment, and neither is filled automatically.
	 */
	private Date dataUltimaAtualizacao;

	private String horaUltimaAtualizacao;

	private List relatorioUsuarioList;

	private String codigoERP;

	/**
	 * Defaults to 0, and only its setter changes it.
	 */
	private long wsVersao;

	public long getPK() {
		return getIdRelatorio();
	}

	public void setPK(long idRelatorio) {
		this.setIdRelatorio(idRelatorio);
	}

	public long getIdRelatorio() {
		return this.idRelatorio;
	}

	public void setIdRelatorio(long idRelatorio) {
		this.idRelatorio = idRelatorio;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Date getInicioVigencia() {
		return this.inicioVigencia;
	}

	public void setInicioVigencia(Date inicioVigencia) {
		this.inicioVigencia = inicioVigencia;
	}

	public Date getFimVigencia() {
		return this.fimVigencia;
	}

	public void setFimVigencia(Date fimVigencia) {
		this.fimVigencia = fimVigencia;
	}

	public Date getDataUltimaAtualizacao() {
		return this.dataUltimaAtualizacao;
	}

	public void setDataUltimaAtualizacao(Date dataUltimaAtualizacao) {
		this.dataUltimaAtualizacao = dataUltimaAtualizacao;
	}

	public String getHoraUltimaAtualizacao() {
		return this.horaUltimaAtualizacao;
	}

	public void setHoraUltimaAtualizacao(String horaUltimaAtualizacao) {
		this.horaUltimaAtualizacao = horaUltimaAtualizacao;
	}

	@NotAudited
	public List getRelatorioUsuarioList() {
		return this.relatorioUsuarioList;
	}

	public void setRelatorioUsuarioList(List relatorioUsuarioList) {
		this.relatorioUsuarioList = relatorioUsuarioList;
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
