/*
 * Lazily loaded UsuarioDispositivo that tracks changes and resolves its LicencaUsuario and
 * Dispositivo links on demand. The injected ILazyLoader runs once through lazyLoad and is then
 * dropped, so members that call lazyLoad see stored values. Setters write to the superclass, and
 * they set modificado only when TypeComparator.iguais finds a difference. Each link can be held as
 * an entity or as a bare id. Its getter hands both to the ILazyFieldLoader and caches the entity
 * that comes back.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Dispositivo;
import com.dorrotec.sim3g.entity.api.model.UsuarioDispositivo;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaUsuario;

import java.util.Date;

public class UsuarioDispositivoLazy extends UsuarioDispositivo implements ILazy {
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado;
	/**
	 * Fallback ids for links held only by key. Each one is reset to 0 when the matching entity
	 * setter receives null.
	 */
	private long idDispositivo;
	private long idLicencaUsuario;

	public UsuarioDispositivoLazy() {
		modificado = false;
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the loader only once: a successful load nulls the reference, while an exception from
	 * load leaves it set so the next call retries.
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
	public void setIdUsuarioDispositivo(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdUsuarioDispositivo(), val)) {
			super.setIdUsuarioDispositivo(val);
			modificado = true;
		}
	}	
	
	/**
	 * Stores only the id, and getLicencaUsuario fetches the entity later. This call does not touch
	 * modificado and does not load the object.
	 */
	public void setLicencaUsuario(long idLicencaUsuario) {
		this.idLicencaUsuario = idLicencaUsuario;
	}

	@Override
	public void setLicencaUsuario(LicencaUsuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLicencaUsuario(), val, idLicencaUsuario)) {
			super.setLicencaUsuario(val);
			// Clearing the entity clears the id too, so getIdLicencaUsuario then returns 0 instead
			// of an old key.
			if (val == null)
				idLicencaUsuario = 0;
			modificado = true;
		}
	}

	public void setDispositivo(long idDispositivo) {
		this.idDispositivo = idDispositivo;
	}

	@Override
	public void setDispositivo(Dispositivo val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDispositivo(), val, idDispositivo)) {
			super.setDispositivo(val);
			if (val == null)
				idDispositivo = 0;
			modificado = true;
		}
	}

	@Override
	public void setIdnPrincipal(byte val) {
		if (!TypeComparator.iguais(super.getIdnPrincipal(), val)) {
			super.setIdnPrincipal(val);
			modificado = true;
		}
	}	

	@Override
	public void setIdnPermitirAcesso(byte val) {
		if (!TypeComparator.iguais(super.getIdnPermitirAcesso(), val)) {
			super.setIdnPermitirAcesso(val);
			modificado = true;
		}
	}	

	@Override
	public void setDataAtivacao(Date val) {
		// Loads first so the comparison is made against the stored activation date, and so no
		// later load can replace the value written here.
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataAtivacao(), val)) {
			super.setDataAtivacao(val);
			modificado = true;
		}
	}	

	@Override
	public void setDataDesativacao(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataDesativacao(), val)) {
			super.setDataDesativacao(val);
			modificado = true;
		}
	}	

	@Override
	public void setObservacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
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

	
	public long getIdLicencaUsuario() {
		lazyLoad();
		LicencaUsuario entity = super.getLicencaUsuario();
		// With no LicencaUsuario held and idLicencaUsuario 15, this returns 15. After
		// getLicencaUsuario has cached an entity, that entity's getPK() is returned instead.
		return (entity == null) ? idLicencaUsuario : entity.getPK();
	}

	public long getIdDispositivo() {
		lazyLoad();
		Dispositivo entity = super.getDispositivo();
		return (entity == null) ? idDispositivo : entity.getPK();
	}

	@Override
	public LicencaUsuario getLicencaUsuario() {
		lazyLoad();
		LicencaUsuario field = super.getLicencaUsuario();
		// lfl must be set before this call. The loader receives the held entity and the id. Its
		// result is written with super.setLicencaUsuario so caching does not mark the object
		// modified, and later calls pass that entity back in.
		LicencaUsuario field2 = (LicencaUsuario) lfl.loadLazyField(field, idLicencaUsuario, LicencaUsuario.class);
		super.setLicencaUsuario(field2);
		return field2;
	}

	@Override
	public Dispositivo getDispositivo() {
		lazyLoad();
		Dispositivo field = super.getDispositivo();
		// Same resolution as getLicencaUsuario, here for the Dispositivo link and its fallback
		// idDispositivo.
		Dispositivo field2 = (Dispositivo) lfl.loadLazyField(field, idDispositivo, Dispositivo.class);
		super.setDispositivo(field2);
		return field2;
	}

	@Override
	public byte getIdnPrincipal() {
		return super.getIdnPrincipal();
	}

	@Override
	public byte getIdnPermitirAcesso() {
		return super.getIdnPermitirAcesso();
	}

	@Override
	public Date getDataAtivacao() {
		// Loads first so the activation date reflects stored data rather than an unfilled field.
		lazyLoad();
		return super.getDataAtivacao();
	}

	@Override
	public Date getDataDesativacao() {
		lazyLoad();
		return super.getDataDesativacao();
	}

	@Override
	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}
}
