/*
 * Holds one audited file attached to a Parceiro: the bytes, a name, a size, a TipoAnexo, a Local,
 * a send date with a separate time string, an observation, an ERP code and a byte flag. The class
 * contains no logic. Each field has a getter and setter, getPK/setPK forward to the id accessors,
 * and Envers versions persisted changes.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class ParceiroAnexo implements IPrimaryKey {

	/**
	 * Keep this value fixed to stay compatible with instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The primitive id reads 0 until one is assigned.
	 */
	private long idParceiroAnexo;

	private Parceiro parceiro;

	private String nomeArquivo;

	private String observacao;

	/**
	 * getAnexo returns this same array rather than a copy, so changes made by a caller alter the
	 * stored content.
	 */
	private byte[] anexo;

	private byte idnExportadoErp;

	/**
	 * The size is stored separately and is not derived from anexo. For example, calling setAnexo
	 * with a 10-byte array leaves tamanho at whatever value it had before, such as 0.
	 */
	private long tamanho;

	private TipoAnexo tipoAnexo;

	private Local local;

	/**
	 * The date and the time are split across two fields. horaEnvio is a String with no format
	 * check.
	 */
	private Date dataEnvio;

	private String horaEnvio;

	private String codigoERP;

	private long wsVersao;

	/**
	 * This delegates to getIdParceiroAnexo. After setPK(6), that getter returns 6.
	 */
	public long getPK() {
		return getIdParceiroAnexo();
	}

	public void setPK(long idParceiroAnexo) {
		this.setIdParceiroAnexo(idParceiroAnexo);
	}

	public long getIdParceiroAnexo() {
		return this.idParceiroAnexo;
	}

	public void setIdParceiroAnexo(long idParceiroAnexo) {
		this.idParceiroAnexo = idParceiroAnexo;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public String getNomeArquivo() {
		return this.nomeArquivo;
	}

	public void setNomeArquivo(String nomeArquivo) {
		this.nomeArquivo = nomeArquivo;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public byte[] getAnexo() {
		return this.anexo;
	}

	public void setAnexo(byte[] anexo) {
		this.anexo = anexo;
	}

	public byte getIdnExportadoErp() {
		return this.idnExportadoErp;
	}

	public void setIdnExportadoErp(byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}

	public long getTamanho() {
		return this.tamanho;
	}

	public void setTamanho(long tamanho) {
		this.tamanho = tamanho;
	}

	public TipoAnexo getTipoAnexo() {
		return this.tipoAnexo;
	}

	public void setTipoAnexo(TipoAnexo tipoAnexo) {
		this.tipoAnexo = tipoAnexo;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Date getDataEnvio() {
		return this.dataEnvio;
	}

	public void setDataEnvio(Date dataEnvio) {
		this.dataEnvio = dataEnvio;
	}

	public String getHoraEnvio() {
		return this.horaEnvio;
	}

	public void setHoraEnvio(String horaEnvio) {
		this.horaEnvio = horaEnvio;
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
