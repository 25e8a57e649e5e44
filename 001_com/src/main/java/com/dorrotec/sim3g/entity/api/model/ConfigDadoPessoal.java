/*
 * Holds one Hibernate-mapped record that ties a Campo, within a WsConfigEntidadeCampo, to a
 * ClasseDadoPessoal, together with two byte flags, a justification text, an ERP code and a version
 * number. Because the class is @Audited, Hibernate Envers records each change to a persisted
 * instance in its revision tables. getPK and setPK read and write the same field as the id
 * accessors, so code that works through IPrimaryKey and code that uses the named accessors see one
 * identifier.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ConfigDadoPessoal implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idConfigDadoPessoal;
	private WsConfigEntidadeCampo wsConfigEntidadeCampo;
	private Campo campo;
	private ClasseDadoPessoal classeDadoPessoal;
	/**
	 * Both byte flags start at 0 on a new instance, and the setters store any byte without
	 * checking it.
	 */
	private byte idnSensivel = 0;
	private byte idnPermiteAnonimizar = 0;
	private String justificativa;
	private String codigoERP;
	private long wsVersao;
	/**
	 * Kept as the wrapper Long, unlike the primitive id and version fields, so it can be null when
	 * no value is set. The primitive fields fall back to 0 instead.
	 */
	private Long idEntidadeAnonimizacao;

	public long getPK() {
		return idConfigDadoPessoal;
	}

	public void setPK(final long idConfigDadoPessoal) {
		this.idConfigDadoPessoal = idConfigDadoPessoal;
	}

	public long getIdConfigDadoPessoal() {
		return idConfigDadoPessoal;
	}

	public void setIdConfigDadoPessoal(final long idConfigDadoPessoal) {
		this.idConfigDadoPessoal = idConfigDadoPessoal;
	}

	public WsConfigEntidadeCampo getWsConfigEntidadeCampo() {
		return wsConfigEntidadeCampo;
	}

	public void setWsConfigEntidadeCampo(final WsConfigEntidadeCampo wsConfigEntidadeCampo) {
		this.wsConfigEntidadeCampo = wsConfigEntidadeCampo;
	}

	public Campo getCampo() {
		return campo;
	}

	public void setCampo(final Campo campo) {
		this.campo = campo;
	}

	public ClasseDadoPessoal getClasseDadoPessoal() {
		return classeDadoPessoal;
	}

	public void setClasseDadoPessoal(final ClasseDadoPessoal classeDadoPessoal) {
		this.classeDadoPessoal = classeDadoPessoal;
	}

	public byte getIdnSensivel() {
		return idnSensivel;
	}

	public void setIdnSensivel(final byte idnSensivel) {
		this.idnSensivel = idnSensivel;
	}

	public byte getIdnPermiteAnonimizar() {
		return idnPermiteAnonimizar;
	}

	public void setIdnPermiteAnonimizar(final byte idnPermiteAnonimizar) {
		this.idnPermiteAnonimizar = idnPermiteAnonimizar;
	}

	public String getJustificativa() {
		return justificativa;
	}

	public void setJustificativa(final String justificativa) {
		this.justificativa = justificativa;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public Long getIdEntidadeAnonimizacao() {
		return idEntidadeAnonimizacao;
	}

	public void setIdEntidadeAnonimizacao(final Long idEntidadeAnonimizacao) {
		this.idEntidadeAnonimizacao = idEntidadeAnonimizacao;
	}

}
