package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Envers audits this entity, so reassigning usuario or oportunidade leaves a revision behind.
 */
@Audited
public class OportunidadeUsuario implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	@SuppressWarnings("unused")
	private long wsVersao;

	/* Variáveis mapeadas */
	private long idOportunidadeUsuario;
	private Oportunidade oportunidade;
	private Usuario usuario;
	/**
	 * Starts at 0 for a new instance; only setIdnExportadoErp changes it.
	 */
	private byte idnExportadoErp = 0;
	private String codigoErp;

	/**
	 * Delegates to the id getter, so setPK and setIdOportunidadeUsuario write the same field.
	 */
	@Override
	public long getPK() {
		return this.getIdOportunidadeUsuario();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdOportunidadeUsuario(pkValue);
	}

	/**
	 * @return O valor do campo idOportunidadeUsuario.
	 */
	public long getIdOportunidadeUsuario() {
		return idOportunidadeUsuario;
	}

	/**
	 * @param idOportunidadeUsuario
	 *            O novo valor a ser setado no campo idOportunidadeUsuario.
	 */
	public void setIdOportunidadeUsuario(long idOportunidadeUsuario) {
		this.idOportunidadeUsuario = idOportunidadeUsuario;
	}

	/**
	 * @return O valor do campo oportunidade.
	 */
	public Oportunidade getOportunidade() {
		return oportunidade;
	}

	/**
	 * @param oportunidade
	 *            O novo valor a ser setado no campo oportunidade.
	 */
	public void setOportunidade(Oportunidade oportunidade) {
		this.oportunidade = oportunidade;
	}

	/**
	 * @return O valor do campo usuario.
	 */
	public Usuario getUsuario() {
		return usuario;
	}

	/**
	 * @param usuario
	 *            O novo valor a ser setado no campo usuario.
	 */
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public byte getIdnExportadoErp() {
		return idnExportadoErp;
	}

	public void setIdnExportadoErp(byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}

	public String getCodigoErp() {
		return codigoErp;
	}

	public void setCodigoErp(String codigoErp) {
		this.codigoErp = codigoErp;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
