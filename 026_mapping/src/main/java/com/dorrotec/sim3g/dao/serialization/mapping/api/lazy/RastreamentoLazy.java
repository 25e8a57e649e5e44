/*
 * Wraps a Rastreamento so that its state is loaded on demand and any real change to it raises the
 * modificado flag. lazyLoad runs the ILazyLoader given through setLazyLoader once and then drops
 * it. The Pedido-related accessors, setIdRastreamento and setWsVersao call lazyLoad first. The
 * string setters and getters work on the parent as it stands. The related Pedido is kept either as
 * an object in the parent or as an id from setPedido(long), and getPedido resolves the two through
 * the ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Rastreamento;

public class RastreamentoLazy extends Rastreamento implements ILazy
{

	private static final long serialVersionUID = 1L;
	/**
	 * Id of the related Pedido used while the parent holds no Pedido object. It is reset to 0 when
	 * setPedido(null) changes the value.
	 */
	private long idPedido;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Runs the loader at most once: it is nulled right after load, so later calls do nothing.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}

	public void setIdRastreamento(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdRastreamento(), val)) {
			super.setIdRastreamento(val);
			this.modificado = true;
		}			
	}
	
	/**
	 * Only records the key. It neither compares values nor sets modificado, so an id given here
	 * alone does not mark the object as changed.
	 */
	public void setPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	public void setPedido(Pedido val) {
		this.lazyLoad();
		// The stored idPedido is passed along with both objects, so the comparison can take the
		// key into account when no object is loaded yet.
		if (!TypeComparator.iguais(super.getPedido(), val, idPedido)) {
			super.setPedido(val);
			if (val == null) {
				this.idPedido = 0L;
			}
			this.modificado = true;
		}			
	}
	
	/**
	 * Writes straight to the parent without calling lazyLoad, and marks the object changed only
	 * when the new text differs from the current one.
	 */
	public void setNumeroPedido(String val) {
		if (!TypeComparator.iguais(super.getNumeroPedido(), val)) {
			super.setNumeroPedido(val);
			this.modificado = true;
		}			
	}	
	
	public void setAprovacaoPedido(String val) {
		if (!TypeComparator.iguais(super.getAprovacaoPedido(), val)) {
			super.setAprovacaoPedido(val);
			this.modificado = true;
		}			
	}	
	
	public void setStatusPedido(String val) {
		if (!TypeComparator.iguais(super.getStatusPedido(), val)) {
			super.setStatusPedido(val);
			this.modificado = true;
		}			
	}	
	
	public void setPedidoReprovado(String val) {
		if (!TypeComparator.iguais(super.getPedidoReprovado(), val)) {
			super.setPedidoReprovado(val);
			this.modificado = true;
		}			
	}	
	
	public void setEmbarque(String val) {
		if (!TypeComparator.iguais(super.getEmbarque(), val)) {
			super.setEmbarque(val);
			this.modificado = true;
		}			
	}	
	
	public void setTransporte(String val) {
		if (!TypeComparator.iguais(super.getTransporte(), val)) {
			super.setTransporte(val);
			this.modificado = true;
		}			
	}	
	
	public void setEntrega(String val) {
		if (!TypeComparator.iguais(super.getEntrega(), val)) {
			super.setEntrega(val);
			this.modificado = true;
		}			
	}	
	
	public void setCodigoERP(String val) {
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}			
	}	
	
	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}			
	}	

	/**
	 * Loads first, then prefers the key of the Pedido object. For example, with idPedido 12 and no
	 * object, it returns 12.
	 */
	public long getIdPedido() {
		this.lazyLoad();		
		Pedido entity = super.getPedido();
		return (entity == null ? this.idPedido : entity.getPK());
	}
	
	public Pedido getPedido() {
		this.lazyLoad();		
		Pedido field = super.getPedido();		
		// Whatever the field loader returns for the current object and id replaces the parent's
		// Pedido. This requires setLazyFieldLoader to have been called beforehand.
		Pedido field1 = (Pedido)this.lfl.loadLazyField(field, this.idPedido, Pedido.class);		
		super.setPedido(field1);		
		return (field1);		
	}	
	
	/**
	 * Plain pass-throughs to the parent; none of these string getters triggers a load.
	 */
	public String getNumeroPedido() {
		return (super.getNumeroPedido());
	}
	
	public String getAprovacaoPedido() {
		return (super.getAprovacaoPedido());
	}
	
	public String getStatusPedido() {
		return (super.getStatusPedido());
	}
	
	public String getPedidoReprovado() {
		return (super.getPedidoReprovado());
	}
	
	public String getEmbarque() {
		return (super.getEmbarque());
	}
	
	public String getTransporte() {
		return (super.getTransporte());
	}
	
	public String getEntrega() {
		return (super.getEntrega());
	}
	
	public String getCodigoERP() {
		return (super.getCodigoERP());
	}
}
