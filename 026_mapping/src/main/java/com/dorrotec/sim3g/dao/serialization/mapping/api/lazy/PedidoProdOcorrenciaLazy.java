/*
 * Wraps a PedidoProdOcorrencia so that its state is filled by an ILazyLoader on first use and
 * changes are recorded in modificado. The one reference, PedidoProduto, is held as a primary key
 * set by setPedidoProduto(long) and fetched on demand through the ILazyFieldLoader by
 * getPedidoProduto. Value setters and getters call lazyLoad first, and setters store and mark
 * dirty only when TypeComparator reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PedidoProdOcorrencia;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;
import java.util.Date;

public class PedidoProdOcorrenciaLazy extends PedidoProdOcorrencia implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag: raised by a setter that changes a value, cleared only through setModificado.
	 */
	private boolean modificado = false;
	/**
	 * Key of the order item, used while the PedidoProduto entity is not loaded.
	 */
	private long idPedidoProduto;
	
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Dropping the loader after a successful load keeps every later access from reloading.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return modificado;
	}
	
	/* Set methods */
	
	@Override
	public void setIdPedidoProdOcorrencia(long val) {
		// Loading before comparing keeps the check against stored data; an unchanged value leaves
		// the flag as it was.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPedidoProdOcorrencia(), val)) {
			super.setIdPedidoProdOcorrencia(val);
			modificado = true;
		}
	}

	@Override
	public void setQuantidade(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidade(), val)) {
			super.setQuantidade(val);
			modificado = true;
		}
	}

	@Override
	public void setMotivo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMotivo(), val)) {
			super.setMotivo(val);
			modificado = true;
		}
	}

	@Override
	public void setData(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getData(), val)) {
			super.setData(val);
			modificado = true;
		}
	}

	@Override
	public void setSglTipoOcorrencia(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoOcorrencia(), val)) {
			super.setSglTipoOcorrencia(val);
			modificado = true;
		}
	}

	
	/**
	 * Sets the key alone, with no load and no dirty mark.
	 */
	public void setPedidoProduto(long idPedidoProduto) {
		this.idPedidoProduto = idPedidoProduto;
	}

	@Override
	public void setPedidoProduto(PedidoProduto val) {
		lazyLoad();
		// The key goes into the comparison because the current entity may exist only as that id.
		if (!TypeComparator.iguais(super.getPedidoProduto(), val, idPedidoProduto)) {
			super.setPedidoProduto(val);
			// Zeroing the key on null keeps getIdPedidoProduto and the field loader from bringing
			// back the removed link.
			if (val == null) {
				idPedidoProduto = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	
	/* Get methods */
	
		
	public long getIdPedidoProduto() {
		lazyLoad();
		PedidoProduto entity = super.getPedidoProduto();
		// Falls back to the stored key when no entity is loaded, for example 15 when
		// idPedidoProduto is 15.
		return (entity == null) ? idPedidoProduto : entity.getPK(); 
	}
	
	
	public PedidoProduto getPedidoProduto() {
		lazyLoad();
		PedidoProduto field = super.getPedidoProduto();
		// Needs the field loader to be set; the fetched entity is cached through super, so reading
		// never marks the object modified.
		field = (PedidoProduto) lfl.loadLazyField(field, idPedidoProduto, PedidoProduto.class);
		super.setPedidoProduto(field);
		return field;
	}
	
	@Override
	public BigDecimal getQuantidade() {
		// Value getters load first so an unfilled object never answers with defaults.
		lazyLoad();
		return super.getQuantidade();
	}

	@Override
	public String getMotivo() {
		lazyLoad();
		return super.getMotivo();
	}

	@Override
	public Date getData() {
		lazyLoad();
		return super.getData();
	}

	@Override
	public String getSglTipoOcorrencia() {
		// Loads before returning the stored code, like the other value getters.
		lazyLoad();
		return super.getSglTipoOcorrencia();
	}

		
}
