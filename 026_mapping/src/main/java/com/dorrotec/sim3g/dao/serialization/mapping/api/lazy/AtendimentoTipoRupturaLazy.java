/*
 * Subclass of the AtendimentoTipoRuptura entity that fills itself on first access and remembers
 * whether it was changed. Each accessor calls lazyLoad, which runs the injected ILazyLoader at
 * most once after a successful load. The TipoProdutoRuptura and AtendimentoRuptura relations can
 * be kept as ids through the long overloads. The object getters turn these ids into entities
 * through the ILazyFieldLoader and cache them in the parent fields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.AtendimentoTipoRuptura;
import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;

/**
 * Implementação LAZY da entidade AtendimentoTipoRuptura.
 * 
 */
public class AtendimentoTipoRupturaLazy extends AtendimentoTipoRuptura implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Auxiliar para realização de queries especiais
	 * nas entidades (Ex.: Consulta apenas o ID da PK)
	 */
	private long idTipoProdutoRuptura;
	
	/**
	 * Auxiliar para realização de queries especiais
	 * nas entidades (Ex.: Consulta apenas o ID da PK)
	 */
	private long idAtendimentoRuptura;
	
	/**
	 * Loader for the entity's own data. A non-null value means it has not been loaded yet.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag, set by setters only on an actual change.
	 */
	private boolean modificado = false;

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	@Override
	public void lazyLoad() {
		// The loader is cleared after load completes, so a throwing load is retried on the next
		// access.
		if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	@Override
	public void setModificado(final boolean status) {
		this.modificado = status;
	}
	
	@Override
	public boolean modificado() {
		return this.modificado;
	}
	
	@Override
	public void setIdAtendimentoTipoRuptura(final long val) {
		// Loading first means the comparison sees the real current id and not an unloaded default.
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdAtendimentoTipoRuptura(), val)) {
			super.setIdAtendimentoTipoRuptura(val);
			modificado = true;
		}
	}
	
	/**
	 * Records the key only. The entity is not marked modified, and getTipoProdutoRuptura fetches
	 * from this id later.
	 */
	public void setTipoProdutoRuptura(final long idTipoProdutoRuptura) {
		this.idTipoProdutoRuptura = idTipoProdutoRuptura;
	}
	
	@Override
	public void setTipoProdutoRuptura(final TipoProdutoRuptura val) {
		lazyLoad();
		// The stored id takes part in the comparison, so a relation known only by its key is
		// considered too.
		if(!TypeComparator.iguais(super.getTipoProdutoRuptura(), val, this.idTipoProdutoRuptura)) {
			super.setTipoProdutoRuptura(val);
			// Clearing the relation zeroes its id, so getIdTipoProdutoRuptura reports 0.
			if(val == null)
				this.idTipoProdutoRuptura = 0;
			modificado = true;
		}
	}
	
	public void setAtendimentoRuptura(final long idAtendimentoRuptura) {
		this.idAtendimentoRuptura = idAtendimentoRuptura;
	}
	
	@Override
	public void setAtendimentoRuptura(final AtendimentoRuptura val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getAtendimentoRuptura(), val, this.idAtendimentoRuptura)) {
			super.setAtendimentoRuptura(val);
			if(val == null)
				this.idAtendimentoRuptura = 0;
			modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(final String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(final long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	public long getIdTipoProdutoRuptura() {
		lazyLoad();
		TipoProdutoRuptura entity = super.getTipoProdutoRuptura();
		// An attached entity's key wins. With only setTipoProdutoRuptura(3L) called, the result is
		// 3.
		return entity == null ? idTipoProdutoRuptura : entity.getPK(); 
	}
	
	public long getIdAtendimentoRuptura() {
		lazyLoad();
		AtendimentoRuptura entity = super.getAtendimentoRuptura();
		return entity == null ? idAtendimentoRuptura : entity.getPK(); 
	}
	
	@Override
	public TipoProdutoRuptura getTipoProdutoRuptura() {
		lazyLoad();
		final TipoProdutoRuptura field = super.getTipoProdutoRuptura();
		// The raw field and stored id go to the field loader, and its result is written back
		// through super. Later reads therefore reuse it, and the dirty flag stays untouched.
		final TipoProdutoRuptura field1 = (TipoProdutoRuptura) this.lfl.loadLazyField(field, this.idTipoProdutoRuptura, TipoProdutoRuptura.class);
		super.setTipoProdutoRuptura(field1);
		return field1;
	}
	
	@Override
	public AtendimentoRuptura getAtendimentoRuptura() {
		lazyLoad();
		final AtendimentoRuptura field = super.getAtendimentoRuptura();
		final AtendimentoRuptura field1 = (AtendimentoRuptura) this.lfl.loadLazyField(field, this.idAtendimentoRuptura, AtendimentoRuptura.class);
		super.setAtendimentoRuptura(field1);
		return field1;
	}

}
