/*
 * Link record joining one WsPlataforma to one WsProduto by holding both objects directly, plus its
 * own ERP code and long version value. Its primary key is separate from the ids of the two linked
 * records. getPK and setPK delegate to the named id accessors over that key.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

/**
 * Associação entre {@link WsPlataforma} e {@link WsProduto}.
 */
public class WsPlataformaProduto implements IPrimaryKey {

   private static final long serialVersionUID = 1L;

   private long idWsPlataformaProduto;

   /**
    * Either reference may be null until set, and nothing here prevents two link records for the
    * same pair.
    */
   private WsProduto wsProduto;

   private WsPlataforma wsPlataforma;
   
   /**
    * Kept apart from the codes on the linked platform and product, so each pairing holds its own
    * value.
    */
   private String codigoERP;
   
   private long wsVersao;
   
	public long getIdWsPlataformaProduto() {
		return idWsPlataformaProduto;
	}

	public void setIdWsPlataformaProduto(long idWsPlataformaProduto) {
		this.idWsPlataformaProduto = idWsPlataformaProduto;
	}

	public WsProduto getWsProduto() {
		return wsProduto;
	}

	public void setWsProduto(WsProduto wsProduto) {
		this.wsProduto = wsProduto;
	}

	public WsPlataforma getWsPlataforma() {
		return wsPlataforma;
	}

	public void setWsPlataforma(WsPlataforma wsPlataforma) {
		this.wsPlataforma = wsPlataforma;
	}

	@Override
   public long getPK() {
      return this.getIdWsPlataformaProduto();
   }

   @Override
   public void setPK(long pkValue) {
      this.setIdWsPlataformaProduto(pkValue);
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
