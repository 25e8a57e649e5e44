/*
 * Audited record with a description, an active flag, an ERP code and a version, reached through
 * IPrimaryKey, IDescricao and IIdnAtivo. The interface methods have no @Override, but they still
 * implement those interfaces because their signatures match.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

 @Audited
public class TipoProdutoRuptura implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;
	/**
	 * Defaults to 1, so new instances report active.
	 */
	private byte idnAtivo = 1;
	private String descricao;
	private long idTipoProdutoRuptura;
	/**
	 * Campo utilizado para mapear códigos ERP de tipos de produtos de ruptura
	 */
	private String codigoERP;
  /**
   * Long version; 0 until set.
   */
  private long wsVersao;

 	public byte getIdnAtivo() { return idnAtivo; }
 	public String getDescricao() {return descricao;}
 	public void setDescricao(String descricao) { this.descricao = descricao;}
 	public void setIdnAtivo(byte idnAtivo) { this.idnAtivo = idnAtivo;}

	/**
	 * getPK and setPK read and write idTipoProdutoRuptura directly, the same field the named id
	 * accessors use, so after setPK(3) getIdTipoProdutoRuptura returns 3.
	 */
	public long getPK() { return idTipoProdutoRuptura; }
	public void setPK(long pkValue) { idTipoProdutoRuptura = pkValue; }
	public long getIdTipoProdutoRuptura() {
		return idTipoProdutoRuptura;
	}
	public void setIdTipoProdutoRuptura(long idTipoProdutoRuptura) {
		this.idTipoProdutoRuptura = idTipoProdutoRuptura;
	}
	public String getCodigoERP() {
		return codigoERP;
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

}
