/*
 * Wraps ANSHorarioLaboral so that any overridden accessor first triggers a one-shot load through
 * an injected ILazyLoader, while the two related entities are resolved on demand through an
 * ILazyFieldLoader. Setters compare the new value with the current one and raise the modificado
 * flag only on a real change. Each relation can be held as a bare key, set through the long
 * overloads, until its entity getter asks the field loader for the object. setLazyFieldLoader must
 * be called before either entity getter.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;

/**
 * Classe adaptada para uso com lazy-loading.
 */
public class ANSHorarioLaboralLazy extends com.dorrotec.sim3g.entity.api.model.chamado.ANSHorarioLaboral implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Key of the agreement, used while no AcordoNivelServico object is set; reset to 0 when that
	 * object is cleared.
	 */
	private long idAcordoNivelServico;
	private long idHorarioLaboral;
	/**
	 * Dirty flag: raised by any setter whose value changes, lowered only through setModificado.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {

		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {

		this.lfl = lfl;
	}

	/**
	 * The reference is dropped only after load returns, so the load runs once per loader, and if
	 * load throws the next access tries again.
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

	@Override
	public void setIdANSHorarioLaboral(long val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdANSHorarioLaboral(), val)) {
			super.setIdANSHorarioLaboral(val);
			this.modificado = true;
		}
	}

	/**
	 * Stores only the key: no load and no change flag.
	 */
	public void setAcordoNivelServico(long idAcordoNivelServico) {

		this.idAcordoNivelServico = idAcordoNivelServico;
	}

	@Override
	public void setAcordoNivelServico(com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getAcordoNivelServico(), val, this.idAcordoNivelServico)) {
			super.setAcordoNivelServico(val);
			// Clearing the object also clears the key, so getIdAcordoNivelServico then returns 0
			// instead of a stale id.
			if (val == null) {
				this.idAcordoNivelServico = 0L;
			}
			this.modificado = true;
		}
	}

	public void setHorarioLaboral(long idHorarioLaboral) {

		this.idHorarioLaboral = idHorarioLaboral;
	}

	@Override
	public void setHorarioLaboral(com.dorrotec.sim3g.entity.api.model.HorarioLaboral val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getHorarioLaboral(), val, this.idHorarioLaboral)) {
			super.setHorarioLaboral(val);
			if (val == null) {
				this.idHorarioLaboral = 0L;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public long getIdAcordoNivelServico() {

		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico entity = super.getAcordoNivelServico();
		// Example: after setAcordoNivelServico(7L) with no object set, this returns 7; once an
		// object is present, its getPK is returned instead.
		return entity == null ? this.idAcordoNivelServico : entity.getPK();
	}

	public long getIdHorarioLaboral() {

		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.HorarioLaboral entity = super.getHorarioLaboral();
		return entity == null ? this.idHorarioLaboral : entity.getPK();
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico getAcordoNivelServico() {

		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico field = super.getAcordoNivelServico();
		com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico field1 =
				(com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico) this.lfl.loadLazyField(field, this.idAcordoNivelServico, com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico.class);
		// Written through super so that resolving the relation does not raise the modificado flag.
		super.setAcordoNivelServico(field1);
		return field1;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.HorarioLaboral getHorarioLaboral() {

		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.HorarioLaboral field = super.getHorarioLaboral();
		com.dorrotec.sim3g.entity.api.model.HorarioLaboral field1 =
				(com.dorrotec.sim3g.entity.api.model.HorarioLaboral) this.lfl.loadLazyField(field, this.idHorarioLaboral, com.dorrotec.sim3g.entity.api.model.HorarioLaboral.class);
		super.setHorarioLaboral(field1);
		return field1;
	}
}
