/*
 * Data holder for a product record with an id, an abbreviation field, a description, an ERP code
 * and a long version value, shaped like WsPlataforma. getPK and setPK delegate to the named id
 * accessors, so they share one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

public class WsProduto implements IPrimaryKey, IDescricao {

   private static final long serialVersionUID = 1L;

   private long idWsProduto;

   private String sglWsProduto;

   private String descricao;
   
   private String codigoERP;
   
   private long wsVersao;
   
	public long getIdWsProduto() {
		return idWsProduto;
	}

	public void setIdWsProduto(long idWsProduto) {
		this.idWsProduto = idWsProduto;
	}

	public String getSglWsProduto() {
		return sglWsProduto;
	}

	public void setSglWsProduto(String sglWsProduto) {
		this.sglWsProduto = sglWsProduto;
	}

	@Override
   public String getDescricao() {
      return this.descricao;
   }

   public void setDescricao(String descricao) {
      this.descricao = descricao;
   }

   public long getPK() {
      return this.getIdWsProduto();
   }

   public void setPK(long pkValue) {
      this.setIdWsProduto(pkValue);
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
