/*
 * Wraps a RotaUsuario so that an ILazyLoader fills its data on first access, and any real change
 * made through a setter sets modificado. The Usuario and Rota relations live either as objects in
 * the superclass or as ids here. The getters turn the ids into objects through the
 * ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class RotaUsuarioLazy extends RotaUsuario implements ILazy {
	private static final long serialVersionUID = 1L;
	
	private long idRota;
	private long idUsuario;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	public void setLazyLoader(final ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(final boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdRotaUsuario(final long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdRotaUsuario(), val))
		{
			super.setIdRotaUsuario(val);
			this.modificado = true;
		}
	}

	/**
	 * Stores only the Usuario id, with no load and no change to modificado.
	 */
	public void setUsuario(final long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(final Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario))
		{
			super.setUsuario(val);
			// A non-null Usuario keeps the old id, which getIdUsuario then ignores in favour of
			// the entity's PK.
			if (val == null) this.idUsuario = 0;
			this.modificado = true;
		}
	}

	public void setRota(final long idRota) {
		this.idRota = idRota;
	}

	@Override
	public void setRota(final Rota val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getRota(), val, this.idRota))
		{
			super.setRota(val);
			if (val == null) this.idRota = 0;
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(final String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(final long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * With idUsuario set to 3 and no object loaded this returns 3; after setUsuario(null) it
	 * returns 0.
	 */
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}

	public long getIdRota() {
		lazyLoad();
		Rota entity = super.getRota();
		return entity == null ? this.idRota : entity.getPK();
	}

	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		// The current reference, the stored id and the class all go to the field loader. Its
		// result is stored via super, skipping the change check, so a read never marks the object
		// modified.
		field = (Usuario)this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	@Override
	public Rota getRota() {
		lazyLoad();
		Rota field = super.getRota();
		field = (Rota)this.lfl.loadLazyField(field, this.idRota, Rota.class);
		super.setRota(field);
		return field;
	}
}
