/*
 * Data holder for a platform record: an id, an abbreviation field, a description, an ERP code and
 * a long version value. It implements IPrimaryKey and IDescricao. getPK and setPK go through the
 * named id accessors, so both routes read and write the same field. Unlike the log classes, it
 * carries no @Audited annotation.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

/**
 * Plataforma do {@link WsProduto}.
 */
public class WsPlataforma implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idWsPlataforma;

	/**
	 * Possui a sigla para a plataforma.
	 */
	private String sglWsPlataforma;

	/**
	 * Descrição da plataforma.
	 */
   private String descricao;
   
   private String codigoERP;
   
   /**
    * Primitive long, so it reads 0 until set, and nothing here increments it.
    */
   private long wsVersao;
   
	public long getIdWsPlataforma() {
		return idWsPlataforma;
	}

	public void setIdWsPlataforma(long idWsPlataforma) {
		this.idWsPlataforma = idWsPlataforma;
	}

	public String getSglWsPlataforma() {
		return sglWsPlataforma;
	}

	public void setSglWsPlataforma(String sglWsPlataforma) {
		this.sglWsPlataforma = sglWsPlataforma;
	}

   @Override
   public String getDescricao() {
      return this.descricao;
   }

   public void setDescricao(String descricao) {
      this.descricao = descricao;
   }

   @Override
   public long getPK() {
      return this.getIdWsPlataforma();
   }

   @Override
   public void setPK(long pkValue) {
      this.setIdWsPlataforma(pkValue);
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
