/*
 * Gives TipoMascaraNotaFiscal deferred loading, dirty tracking and a TipoMascara reference held as
 * an id until needed. lazyLoad runs the ILazyLoader once per injected loader. getTipoMascara then
 * resolves the reference through the ILazyFieldLoader, which has to be set beforehand, and caches
 * the result in the base object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoMascara;
import com.dorrotec.sim3g.entity.api.model.TipoMascaraNotaFiscal;

public class TipoMascaraNotaFiscalLazy extends TipoMascaraNotaFiscal implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Id of the referenced TipoMascara, used while no entity is attached and passed to the field
	 * loader for resolution.
	 */
	private long   idTipoMascara;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	private boolean modificado = false;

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

	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	public void setIdTipoMascaraNotaFiscal(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoMascaraNotaFiscal(), val)) {
			super.setIdTipoMascaraNotaFiscal(val);
			modificado = true;
		}
	}

	/**
	 * Raw id setter: no load, no comparison and no dirty flag.
	 */
	public void setTipoMascara(long idTipoMascara) {
		this.idTipoMascara = idTipoMascara;
	}

	/**
	 * A change is judged from the base entity, the new value and the stored id together. Clearing
	 * to null zeroes the id as well, so getIdTipoMascara then returns 0.
	 */
	public void setTipoMascara(TipoMascara val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoMascara(), val, idTipoMascara)) {
			super.setTipoMascara(val);
			if (val == null) {
				idTipoMascara = 0;
			}
			modificado = true;
		}
	}

	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setIdnPadrao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
			modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}


	/**
	 * The attached entity wins over the id; with no entity, the stored id is returned as is.
	 */
	public long getIdTipoMascara() {
		lazyLoad();
		TipoMascara entity = super.getTipoMascara();
		return (entity == null ? idTipoMascara : entity.getPK());
	}

	public TipoMascara getTipoMascara() {
		lazyLoad();
		TipoMascara field = super.getTipoMascara();
		// The result goes back through super.setTipoMascara, bypassing the override, so resolution
		// never marks the object modified.
		field = (TipoMascara) lfl.loadLazyField(field, idTipoMascara, TipoMascara.class);
		super.setTipoMascara(field);
		return field;
	}

	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}

}
