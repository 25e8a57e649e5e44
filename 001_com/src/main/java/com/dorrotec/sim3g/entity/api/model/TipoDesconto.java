/*
 * Bean for a tipo_desconto row: an id, a description, a code, three byte flags, a BigDecimal
 * percentage, an ERP code and a ws version. The flag defaults are set in the field initializers
 * (active 1, idnEditavel 0 and idnAplicaMaximo 0), so a freshly built instance holds them before
 * any setter runs. getPK and setPK delegate to the id accessors for IPrimaryKey, and @Audited
 * enables Envers revision tracking.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Classe que representa a tabela tipo_desconto.
 */
@Audited
public class TipoDesconto implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idTipoDesconto;

	private String descricao;

	/**
	 * A separate field from codigoERP. Both are free strings with no format check.
	 */
	private String codigo;

	private byte idnAtivo = 1; // Deve vir por padrão “1”.

	private byte idnEditavel = 0; // Deve vir por padrão “0”.

	/**
	 * Only the default is fixed here. Apart from its getter, nothing in this class reads the flag.
	 */
	private byte idnAplicaMaximo = 0; // Deve vir por padrão “0”.

	/**
	 * Starts null and is stored as given. No scale, sign or range is enforced, so 10, 10.00 and -5
	 * are all accepted.
	 */
	private BigDecimal percentual;

	private String codigoERP;

	private long wsVersao;

	public long getPK() {
		return getIdTipoDesconto();
	}

	public void setPK(final long pkValue) {
		setIdTipoDesconto(pkValue);
	}

	public long getIdTipoDesconto() {
		return idTipoDesconto;
	}

	public void setIdTipoDesconto(final long idTipoDesconto) {
		this.idTipoDesconto = idTipoDesconto;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(final String codigo) {
		this.codigo = codigo;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnEditavel() {
		return idnEditavel;
	}

	public void setIdnEditavel(final byte idnEditavel) {
		this.idnEditavel = idnEditavel;
	}

	public byte getIdnAplicaMaximo() {
		return idnAplicaMaximo;
	}

	public void setIdnAplicaMaximo(final byte idnAplicaMaximo) {
		this.idnAplicaMaximo = idnAplicaMaximo;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public void setPercentual(final BigDecimal percentual) {
		this.percentual = percentual;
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

}
