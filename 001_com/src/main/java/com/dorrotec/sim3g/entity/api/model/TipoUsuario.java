/*
 * Holds a reference record with an id, description, ERP code, active flag, short code, web-service
 * version and two related lists, reached through plain accessors. Envers audits the class, while
 * @NotAudited on both list getters keeps those collections out of the revisions. getPK and setPK
 * alias idTipoUsuario.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoUsuario implements IPrimaryKey, IDescricao, IIdnAtivo {
	private static final long serialVersionUID = 1L;
	private long idTipoUsuario;
	private String descricao;
	/**
	 * Raw lists with no element type, so the compiler checks nothing about what they hold; both
	 * stay null until a setter or the persistence layer fills them.
	 */
	private List usuarioList;
	private List baseConheciAutorizadoList;
	private String codigoERP;
	/**
	 * Starts at 1, so new records are active.
	 */
	private byte idnAtivo = 0x1;
	private String sglTipoUsuario;
	private long wsVersao;

	public long getIdTipoUsuario() {
		return idTipoUsuario;
	}

	public void setIdTipoUsuario(long idTipoUsuario) {
		this.idTipoUsuario = idTipoUsuario;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@NotAudited
	public List getUsuarioList() {
		return usuarioList;
	}

	public void setUsuarioList(List usuarioList) {
		this.usuarioList = usuarioList;
	}

	/**
	 * Excluded from Envers revisions in the same way as usuarioList.
	 */
	@NotAudited
	public List getBaseConheciAutorizadoList() {
		return baseConheciAutorizadoList;
	}

	public void setBaseConheciAutorizadoList(List baseConheciAutorizadoList) {
		this.baseConheciAutorizadoList = baseConheciAutorizadoList;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public long getPK() {
		return idTipoUsuario;
	}

	public void setPK(long pkValue) {
		this.idTipoUsuario = pkValue;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public String getSglTipoUsuario() {
		return sglTipoUsuario;
	}

	public void setSglTipoUsuario(String sglTipoUsuario) {
		this.sglTipoUsuario = sglTipoUsuario;
	}

}
