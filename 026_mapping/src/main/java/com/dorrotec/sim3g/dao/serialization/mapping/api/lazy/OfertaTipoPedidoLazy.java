/*
 * Wraps an OfertaTipoPedido, the link between an Oferta and a TipoPedido, so its data loads on
 * first use and edits are flagged. Accessors call lazyLoad, which runs the loader given to
 * setLazyLoader once. Setters pass a value to the superclass only when TypeComparator reports a
 * change, and then set modificado. Each link keeps an id next to the entity, and the entity
 * getters hand that id to the field loader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Oferta;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

public class OfertaTipoPedidoLazy extends com.dorrotec.sim3g.entity.api.model.OfertaTipoPedido implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Ids for the Oferta and TipoPedido links, read when the entity field is null and passed to
	 * the field loader.
	 */
	private long idOferta;
	private long idTipoPedido;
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
	 * Dropping the loader after a completed load keeps later accesses from reloading and
	 * overwriting values set since.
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
		return this.modificado;
	}

	public void setIdOfertaTipoPedido(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdOfertaTipoPedido(), val)) {
			super.setIdOfertaTipoPedido(val);
			this.modificado = true;
		}
	}

	public void setOferta(long val) {
		this.idOferta = val;
	}
	
	public void setOferta(com.dorrotec.sim3g.entity.api.model.Oferta val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOferta(), val, idOferta)) {
			super.setOferta(val);
			if (val == null) {
				idOferta = 0;
			}
			this.modificado = true;
		}
	}
	
	/**
	 * Keeps the id alone, with no load and no change flag; an entity set later takes priority over
	 * it in getIdTipoPedido.
	 */
	public void setTipoPedido(long val) {
		this.idTipoPedido = val;
	}

	public void setTipoPedido(com.dorrotec.sim3g.entity.api.model.TipoPedido val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoPedido(), val, idTipoPedido)) {
			super.setTipoPedido(val);
			// A null TipoPedido also resets idTipoPedido to 0, so no stale id survives the
			// removal.
			if (val == null) {
				idTipoPedido = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public long getIdOferta() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Oferta entity = super.getOferta();
		return entity == null ? this.idOferta : entity.getPK();
	}

	public long getIdTipoPedido() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.TipoPedido entity = super.getTipoPedido();
		// With idTipoPedido 6 and no entity this gives 6; after a TipoPedido with PK 2 is set it
		// gives 2.
		return entity == null ? this.idTipoPedido : entity.getPK();
	}

	public com.dorrotec.sim3g.entity.api.model.Oferta getOferta() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Oferta field = super.getOferta();
		com.dorrotec.sim3g.entity.api.model.Oferta field2 = (com.dorrotec.sim3g.entity.api.model.Oferta) lfl
				.loadLazyField(field, this.idOferta, Oferta.class);
		super.setOferta(field2);
		return field2;
	}

	public com.dorrotec.sim3g.entity.api.model.TipoPedido getTipoPedido() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.TipoPedido field = super.getTipoPedido();
		// lfl has to be set beforehand. Its result, loaded from the held entity or idTipoPedido,
		// is stored via super so later reads reuse it and modificado stays as it was.
		com.dorrotec.sim3g.entity.api.model.TipoPedido field2 = (com.dorrotec.sim3g.entity.api.model.TipoPedido) lfl
				.loadLazyField(field, this.idTipoPedido, TipoPedido.class);
		super.setTipoPedido(field2);
		return field2;
	}

}
