package com.dorrotec.sim3g.entity.api.model.alimento;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import org.hibernate.envers.Audited;

/**
 * Envers records a revision of this entity on each change, and no field here is excluded from
 * auditing.
 */
@Audited
public class WAliPedido implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primitive, so an instance that has not been given an id reports 0 through getPK rather than
	 * null.
	 */
	private long idWAliPedido;
	
	private String codigoERP;

	private Pedido pedido;
	
	private long wsVersao;
	
	/**
	 * Null until set; no scale or range is imposed here.
	 */
	private java.math.BigDecimal percentualValidade;	

	/**
	 * 
	 * Contrutor default
	 *
	 */
	public WAliPedido() {
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	public long getPK() {
		// Goes through the getter, so getPK and getIdWAliPedido always return the same value.
		return getIdWAliPedido();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long idValue) {
		setIdWAliPedido(idValue);
	}

	/**
	 * @return the idWAliPedido
	 */
	public long getIdWAliPedido() {
		return idWAliPedido;
	}

	/**
	 * @param idWAliPedido the idWAliPedido to set
	 */
	public void setIdWAliPedido(long idWAliPedido) {
		this.idWAliPedido = idWAliPedido;
	}

	/**
	 * @return the codigoERP
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * @param codigoERP the codigoERP to set
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return the percentualValidade
	 */
	public java.math.BigDecimal getPercentualValidade() {
		return percentualValidade;
	}

	/**
	 * @param percentualValidade the percentualValidade to set
	 */
	public void setPercentualValidade(java.math.BigDecimal percentualValidade) {
		this.percentualValidade = percentualValidade;
	}

	/**
	 * @return the pedido
	 */
	public Pedido getPedido() {
		return pedido;
	}

	/**
	 * @param pedido the pedido to set
	 */
	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}	
}
