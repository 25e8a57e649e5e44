/*
 * Wraps a Departamento so its fields are filled in by a one-time loader and every real change
 * raises a modificado flag. A department can point to a superior Departamento and a responsible
 * Usuario. Each of these is held either as an object in the superclass or as a bare id in this
 * class. The id getters prefer the object's PK, while the object getters ask the ILazyFieldLoader
 * to resolve the stored id. The resolved object is kept in the superclass, so later reads find it
 * there.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class DepartamentoLazy extends Departamento implements com.dorrotec.persistence.api.lazy.ILazy {

	private static final long serialVersionUID = 1L;

	private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
	private com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl;
	/**
	 * Raised by setters that change a value, and cleared only through setModificado.
	 */
	private boolean modificado = false;

	
	/**
	 * Keys stored by the long overloads until an object is set; each is reset to 0 when its object
	 * setter receives null.
	 */
	private long idDepartamentoSuperior;
	private long idUsuarioResponsavel;

	public DepartamentoLazy() {
		super();
	}

	public void setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clears lazyLoader only after load returns, so a successful load never repeats, while a
	 * failed one is retried on the next call.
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

	public void setIdDepartamento(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdDepartamento(), val)) {
			super.setIdDepartamento(val);
			modificado = true;
		}
	}

	public void setDepartamentoSuperior(long idDepartamentoSuperior) {
		this.idDepartamentoSuperior = idDepartamentoSuperior;
	}

	/**
	 * Compares the current object, the new one and the stored id together; on a change it stores
	 * the object, and for null it also zeroes the id so getIdDepartamentoSuperior falls back to 0.
	 */
	public void setDepartamentoSuperior(Departamento val) {
		if (!TypeComparator.iguais(super.getDepartamentoSuperior(), val, idDepartamentoSuperior)) {
			super.setDepartamentoSuperior(val);
			if (val == null)
				this.idDepartamentoSuperior = 0;
			modificado = true;
		}
	}

	public void setUsuarioResponsavel(long idUsuarioResponsavel) {
		this.idUsuarioResponsavel = idUsuarioResponsavel;
	}

	public void setUsuarioResponsavel(Usuario val) {
		if (!TypeComparator.iguais(super.getUsuarioResponsavel(), val, idUsuarioResponsavel)) {
			super.setUsuarioResponsavel(val);
			if (val == null)
				this.idUsuarioResponsavel = 0;
			modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	public void setObservacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			modificado = true;
		}
	}

	/**
	 * Writes straight to the superclass after the comparison, without running lazyLoad first.
	 */
	public void setIdnAtivo(byte val) {
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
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
	 * Example: with no object and idDepartamentoSuperior 15 this returns 15; once an object with
	 * PK 3 is set it returns 3.
	 */
	public long getIdDepartamentoSuperior() {
		Departamento entity = super.getDepartamentoSuperior();
		if (entity == null)
			return idDepartamentoSuperior;
		else
			return entity.getPK();
	}

	public long getIdUsuarioResponsavel() {
		Usuario entity = super.getUsuarioResponsavel();
		if (entity == null)
			return idUsuarioResponsavel;
		else
			return entity.getPK();
	}

	/**
	 * super.setDepartamentoSuperior bypasses the change check in this class's override, so
	 * resolving the reference leaves modificado untouched. lfl must be set before this runs.
	 */
	@SuppressWarnings("unchecked")
	public Departamento getDepartamentoSuperior() {
		Departamento field = super.getDepartamentoSuperior();
		field = (Departamento) lfl.loadLazyField(field, idDepartamentoSuperior, Departamento.class);
		super.setDepartamentoSuperior(field);
		return field;
	}

	@SuppressWarnings("unchecked")
	public Usuario getUsuarioResponsavel() {
		Usuario field = super.getUsuarioResponsavel();
		field = (Usuario) lfl.loadLazyField(field, idUsuarioResponsavel, Usuario.class);
		super.setUsuarioResponsavel(field);
		return field;
	}

	/**
	 * Runs lazyLoad first so the value reflects loaded data rather than the empty superclass
	 * state.
	 */
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}

	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}

}
