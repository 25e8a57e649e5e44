/*
 * Bean for tipo_email with an id, a description, a code, four byte flags, an ERP code and a ws
 * version. getPK and setPK read and write idTipoEmail directly instead of through its accessors,
 * which comes to the same field. @Audited enables Envers auditing.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Classe que representa a tabela tipo_email.
 */
@Audited
public class TipoEmail implements IPrimaryKey, IDescricao, IIdnPadrao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idTipoEmail;

	private String descricao;

	/**
	 * Distinct from codigoERP. Both are free strings with no format check.
	 */
	private String codigo;

	private byte idnAtivo = 1; // Deve vir por padrão “1”.

	/**
	 * Has no initializer, so it starts at Java's default 0, the same value idnExportadoERP is
	 * given explicitly.
	 */
	private byte idnPadrao;

	/**
	 * Also starts at 0 by Java default, and the setter accepts any byte value.
	 */
	private byte idnDisponivelCadastro;

	private byte idnExportadoERP = 0; // Deve vir por padrão “0”.

	private String codigoERP;

	private long wsVersao;

	public long getIdTipoEmail() {
		return idTipoEmail;
	}

	public void setIdTipoEmail(final long idTipoEmail) {
		this.idTipoEmail = idTipoEmail;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(final String codigo) {
		this.codigo = codigo;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(final byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnDisponivelCadastro() {
		return idnDisponivelCadastro;
	}

	public void setIdnDisponivelCadastro(final byte idnDisponivelCadastro) {
		this.idnDisponivelCadastro = idnDisponivelCadastro;
	}

	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(final byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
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

	/**
	 * Reads the field directly, so an override of getIdTipoEmail in a subclass would not change
	 * the key seen through IPrimaryKey.
	 */
	public long getPK() {
		return idTipoEmail;
	}

	public void setPK(final long pkValue) {
		idTipoEmail = pkValue;
	}
	
}
