/*
 * Holds one license record, audited by Envers. It stores an active flag, codigoProduto, descricao,
 * a control type code sglTipoControleLicenca, a quantity, a validity period given by two Dates,
 * registration and last-update Dates, and an assinatura String. Nothing here checks the period or
 * the assinatura; the class only stores what is set.
 */
package com.dorrotec.sim3g.entity.api.model.licenca;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class LicencaCliente implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idLicencaCliente;

	private byte idnAtivo;

	private String codigoProduto;

	private String descricao;

	private String sglTipoControleLicenca;

	/**
	 * A BigDecimal with no range check, and null until it is set.
	 */
	private BigDecimal quantidade;

	/**
	 * dataInicioVigencia and dataFimVigencia are set independently, so nothing keeps the start
	 * before the end. The getters return the stored Date objects, which callers can mutate.
	 */
	private Date dataInicioVigencia;

	private Date dataFimVigencia;

	private Date dataCadastro;

	/**
	 * No setter here updates this field automatically, so callers must set it when they change the
	 * record.
	 */
	private Date dataUltimaAtualizacao;

	private String assinatura;

	/**
	 * getPK and the id accessors share one field, which reads 0 on a new instance.
	 */
	public long getPK() {
		return getIdLicencaCliente();
	}

	public void setPK(long idLicencaCliente) {
		this.setIdLicencaCliente(idLicencaCliente);
	}

	public long getIdLicencaCliente() {
		return this.idLicencaCliente;
	}

	public void setIdLicencaCliente(long idLicencaCliente) {
		this.idLicencaCliente = idLicencaCliente;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getCodigoProduto() {
		return this.codigoProduto;
	}

	public void setCodigoProduto(String codigoProduto) {
		this.codigoProduto = codigoProduto;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoControleLicenca() {
		return this.sglTipoControleLicenca;
	}

	public void setSglTipoControleLicenca(String sglTipoControleLicenca) {
		this.sglTipoControleLicenca = sglTipoControleLicenca;
	}

	public BigDecimal getQuantidade() {
		return this.quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public Date getDataInicioVigencia() {
		return this.dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return this.dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	public Date getDataCadastro() {
		return this.dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public Date getDataUltimaAtualizacao() {
		return this.dataUltimaAtualizacao;
	}

	public void setDataUltimaAtualizacao(Date dataUltimaAtualizacao) {
		this.dataUltimaAtualizacao = dataUltimaAtualizacao;
	}

	public String getAssinatura() {
		return this.assinatura;
	}

	public void setAssinatura(String assinatura) {
		this.assinatura = assinatura;
	}
}
