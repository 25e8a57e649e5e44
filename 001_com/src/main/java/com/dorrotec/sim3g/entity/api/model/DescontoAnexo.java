/*
 * Carries one audited attachment record tied to a Desconto: a description, a date plus a separate
 * hora string, the raw attachment bytes and an ERP code. Accessors store and return values as
 * given, and getPK/setPK route to idDescontoAnexo, so the generic key and the named id share one
 * field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class DescontoAnexo implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idDescontoAnexo;

	private Desconto desconto;

	private String descricao;

	private Date data;

	private String hora;

	/**
	 * The setter keeps the caller's array reference and the getter hands the same array back, so
	 * changes made to that array after setting show up here.
	 */
	private byte[] anexo;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Returns 0 until an id is assigned.
	 */
	public long getPK() {
		return getIdDescontoAnexo();
	}

	public void setPK(long idDescontoAnexo) {
		this.setIdDescontoAnexo(idDescontoAnexo);
	}

	public long getIdDescontoAnexo() {
		return this.idDescontoAnexo;
	}

	public void setIdDescontoAnexo(long idDescontoAnexo) {
		this.idDescontoAnexo = idDescontoAnexo;
	}

	public Desconto getDesconto() {
		return this.desconto;
	}

	public void setDesconto(Desconto desconto) {
		this.desconto = desconto;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getHora() {
		return this.hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public byte[] getAnexo() {
		return this.anexo;
	}

	public void setAnexo(byte[] anexo) {
		this.anexo = anexo;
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
