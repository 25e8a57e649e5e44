/*
 * Defers loading of a LocalTipoEstoque row with the same scheme. A one-shot ILazyLoader fills the
 * object before most accessors run, and four associations are kept as an entity in the superclass
 * or as a bare id here. The ILazyFieldLoader resolves the id into an entity on read and caches it.
 * Overridden setters write and set modificado only when the value changes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoEstoque;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;

public class LocalTipoEstoqueLazy extends LocalTipoEstoque implements ILazy {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids held while the matching superclass entity is unset; an entity setter resets its id to 0
	 * when the entity is set to null.
	 */
	private long idParceiro;
	private long idLocal;
	private long idTipoEstoque;
	private long idLocalFilial;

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
	 * Loads at most once per assigned loader, which is cleared only after load returns; a load
	 * that throws is retried on the next accessor call.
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

	@Override
	public void setIdLocalTipoEstoque(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdLocalTipoEstoque(), val)) {
			super.setIdLocalTipoEstoque(val);
			modificado = true;
		}
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	/**
	 * Runs the pending load, then compares the current entity, the new one and idParceiro. On a
	 * change it writes the entity and marks the object modified; a null entity also resets
	 * idParceiro to 0.
	 */
	@Override
	public void setParceiro(Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);
			if (val == null)
				idParceiro = 0;
			modificado = true;
		}
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	@Override
	public void setLocal(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
			super.setLocal(val);
			if (val == null)
				idLocal = 0;
			modificado = true;
		}
	}

	public void setTipoEstoque(long idTipoEstoque) {
		this.idTipoEstoque = idTipoEstoque;
	}

	@Override
	public void setTipoEstoque(TipoEstoque val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoEstoque(), val, idTipoEstoque)) {
			super.setTipoEstoque(val);
			if (val == null)
				idTipoEstoque = 0;
			modificado = true;
		}
	}

	public void setLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}

	@Override
	public void setLocalFilial(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
			super.setLocalFilial(val);
			if (val == null)
				idLocalFilial = 0;
			modificado = true;
		}
	}

	@Override
	public void setIdnPadrao(byte val) {
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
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

	/**
	 * Returns the loaded entity's primary key if present, otherwise the stored id. Example: after
	 * setParceiro(15L) with no entity it returns 15, and it reads super.getParceiro, so it does
	 * not resolve the association.
	 */
	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}

	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? idLocal : entity.getPK();
	}

	public long getIdTipoEstoque() {
		lazyLoad();
		TipoEstoque entity = super.getTipoEstoque();
		return entity == null ? idTipoEstoque : entity.getPK();
	}

	public long getIdLocalFilial() {
		lazyLoad();
		Local entity = super.getLocalFilial();
		return entity == null ? idLocalFilial : entity.getPK();
	}

	/**
	 * Resolves the stored id through lfl, which must already be set. The result is written back
	 * via super.setParceiro so the override's comparison is skipped and modificado is not changed.
	 */
	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		Parceiro field1 = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(field1);
		return field1;
	}

	@Override
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		Local field1 = (Local) lfl.loadLazyField(field, idLocal, Local.class);
		super.setLocal(field1);
		return field1;
	}

	@Override
	public TipoEstoque getTipoEstoque() {
		lazyLoad();
		TipoEstoque field = super.getTipoEstoque();
		TipoEstoque field1 = (TipoEstoque) lfl.loadLazyField(field, idTipoEstoque, TipoEstoque.class);
		super.setTipoEstoque(field1);
		return field1;
	}

	@Override
	public Local getLocalFilial() {
		lazyLoad();
		Local field = super.getLocalFilial();
		Local field1 = (Local) lfl.loadLazyField(field, idLocalFilial, Local.class);
		super.setLocalFilial(field1);
		return field1;
	}

	@Override
	public byte getIdnPadrao() {
		return super.getIdnPadrao();
	}

}
