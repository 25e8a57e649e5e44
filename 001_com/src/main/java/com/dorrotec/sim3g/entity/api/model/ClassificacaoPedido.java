/*
 * Holds one order classification record as a mutable bean that Hibernate Envers audits. It carries
 * an id, a description, a code, an active flag, a link to a TipoClassificacaoPedido, an ERP code
 * and a version number. getPK and setPK read and write idClassificacaoPedido directly, so they
 * always match the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ClassificacaoPedido implements IPrimaryKey, IIdnAtivo, IDescricao {

	private static final long serialVersionUID = 1L;
	private long idClassificacaoPedido;
	private String descricao;
	private String codigo;
	/**
	 * Starts at 1, so new instances count as active. Unlike some sibling classes there is only a
	 * primitive setter, so no null case exists.
	 */
	private byte idnAtivo = 1;
	/**
	 * Reference to the classification type; it is null until set, and Envers audits it along with
	 * the rest of the entity.
	 */
	private TipoClassificacaoPedido tipoClassificacaoPedido;
	private String codigoERP;
	private long wsVersao;

	public long getIdClassificacaoPedido() {
		return this.idClassificacaoPedido;
	}

	public void setIdClassificacaoPedido(long idClassificacaoPedido) {
		this.idClassificacaoPedido = idClassificacaoPedido;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public TipoClassificacaoPedido getTipoClassificacaoPedido() {
		return this.tipoClassificacaoPedido;
	}

	public void setTipoClassificacaoPedido(TipoClassificacaoPedido tipoClassificacaoPedido) {
		this.tipoClassificacaoPedido = tipoClassificacaoPedido;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Reads the id field directly rather than calling the getter, with the same result as
	 * getIdClassificacaoPedido.
	 */
	public long getPK() {
		return idClassificacaoPedido;
	}

	/**
	 * @param pkValue the PK value to set.
	 */
	public void setPK(long pkValue) {
		idClassificacaoPedido = pkValue;
	}
}
