/*
 * Adds deferred loading and dirty tracking to TipoMascaraAtendimento, plus a TipoMascara reference
 * resolved on demand. Accessors call lazyLoad, which feeds the object to the ILazyLoader once. The
 * reference lives as idTipoMascara until getTipoMascara asks the ILazyFieldLoader for the entity,
 * so setLazyFieldLoader must be called before that.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoMascara;
import com.dorrotec.sim3g.entity.api.model.TipoMascaraAtendimento;

public class TipoMascaraAtendimentoLazy extends TipoMascaraAtendimento implements ILazy {

	private static final long serialVersionUID = 1L;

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

	public void setIdTipoMascaraAtendimento(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoMascaraAtendimento(), val)) {
			super.setIdTipoMascaraAtendimento(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the id, without loading or raising modificado, and leaves resolution to
	 * getTipoMascara.
	 */
	public void setTipoMascara(long idTipoMascara) {
		this.idTipoMascara = idTipoMascara;
	}

	/**
	 * Compares against super.getTipoMascara() rather than the overriding getter, so the check does
	 * not resolve the field; the stored id is passed too. A null value zeroes the id, so the
	 * reference cannot be re-resolved from it.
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
	 * Prefers the attached entity's getPK() and falls back to the id. For example, id 7 with no
	 * entity gives 7, while id 7 with an attached entity whose PK is 9 gives 9.
	 */
	public long getIdTipoMascara() {
		lazyLoad();
		TipoMascara entity = super.getTipoMascara();
		return (entity == null ? idTipoMascara : entity.getPK());
	}

	public TipoMascara getTipoMascara() {
		lazyLoad();
		TipoMascara field = super.getTipoMascara();
		// Writes back through super, so caching the resolved entity does not raise modificado.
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
