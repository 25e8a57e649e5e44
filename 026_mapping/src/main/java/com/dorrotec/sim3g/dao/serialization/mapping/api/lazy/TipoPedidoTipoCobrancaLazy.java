/*
 * Subclasses TipoPedidoTipoCobranca so it fills itself on first access: every accessor shown runs
 * lazyLoad, which calls the ILazyLoader once and then drops it. A setter updates the superclass
 * and raises modificado only when TypeComparator.iguais reports the new value differs. The
 * TipoPedido and TipoCobranca links live both as superclass entities and as cached ids here. The
 * link getters pass each pair to the ILazyFieldLoader, so that loader must be in place before they
 * are called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTipoCobranca;

public class TipoPedidoTipoCobrancaLazy extends TipoPedidoTipoCobranca implements
		ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Set to null after a successful load, so later lazyLoad calls do nothing.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	private boolean modificado = false;

	/**
	 * Ids for the links while no entity is attached; each is set through the long overload and
	 * reset to 0 when its link is set to null.
	 */
	private long idTipoPedido;
	private long idTipoCobranca;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(final boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdTipoPedidoTipoCobranca(final long val) {
		lazyLoad();
		// The comparison runs after loading, so setting the value that was already loaded leaves
		// modificado unchanged.
		if (!TypeComparator.iguais(super.getIdTipoPedidoTipoCobranca(), val)) {
			super.setIdTipoPedidoTipoCobranca(val);
			this.modificado = true;
		}
	}

	/**
	 * Records the id only. It neither loads nor marks the object modified.
	 */
	public void setTipoPedido(final long idTipoPedido) {
		this.idTipoPedido = idTipoPedido;
	}

	@Override
	public void setTipoPedido(final TipoPedido val) {
		lazyLoad();
		// Includes the cached id in the comparison, so a link known only by its id also counts.
		if (!TypeComparator.iguais(super.getTipoPedido(), val, idTipoPedido)) {
			super.setTipoPedido(val);
			// Zeroing the id keeps the getters from resolving or reporting a TipoPedido that has
			// just been removed.
			if (val == null) {
				this.idTipoPedido = 0;
			}
			this.modificado = true;
		}
	}

	public void setTipoCobranca(final long idTipoCobranca) {
		this.idTipoCobranca = idTipoCobranca;
	}

	@Override
	public void setTipoCobranca(final TipoCobranca val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoCobranca(), val,
				idTipoCobranca)) {
			super.setTipoCobranca(val);
			if (val == null) {
				this.idTipoCobranca = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public long getIdTipoPedido() {
		lazyLoad();
		final TipoPedido entity = super.getTipoPedido();
		if (entity == null) {
			return idTipoPedido;
		} else {
			return entity.getPK();
		}
	}

	/**
	 * Prefers the PK of the attached TipoCobranca and otherwise returns idTipoCobranca, for
	 * example 7 after setTipoCobranca(7L) when no entity is attached.
	 */
	public long getIdTipoCobranca() {
		lazyLoad();
		final TipoCobranca entity = super.getTipoCobranca();
		if (entity == null) {
			return idTipoCobranca;
		} else {
			return entity.getPK();
		}
	}

	@Override
	public TipoPedido getTipoPedido() {
		lazyLoad();
		TipoPedido field = super.getTipoPedido();
		field = lfl.loadLazyField(field, idTipoPedido, TipoPedido.class);
		// Writes through the superclass setter so storing the loaded entity does not count as a
		// modification.
		super.setTipoPedido(field);
		return field;
	}

	@Override
	public TipoCobranca getTipoCobranca() {
		lazyLoad();
		TipoCobranca field = super.getTipoCobranca();
		// Same resolution as getTipoPedido, with idTipoCobranca and the TipoCobranca class.
		field = lfl.loadLazyField(field, idTipoCobranca, TipoCobranca.class);
		super.setTipoCobranca(field);
		return field;
	}
}
