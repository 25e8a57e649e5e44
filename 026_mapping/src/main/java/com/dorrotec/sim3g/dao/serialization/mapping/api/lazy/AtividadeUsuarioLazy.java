/*
 * Tracks changes to an AtividadeUsuario that links an Atividade and a Usuario, loading its state
 * on first access. lazyLoad runs the assigned ILazyLoader once and then clears it. Each overridden
 * setter calls lazyLoad before comparing with TypeComparator.iguais, and writes and raises
 * modificado only on a difference. Each reference can be held as an entity or as a bare id from
 * the long overloads. getAtividade and getUsuario hand both to the ILazyFieldLoader and keep what
 * it returns.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atividade;
import com.dorrotec.sim3g.entity.api.model.AtividadeUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class AtividadeUsuarioLazy extends AtividadeUsuario implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Dirty flag: starts false, is raised by a setter that changes a value, and is lowered only
	 * through setModificado.
	 */
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private long idAtividade;
	private long idUsuario;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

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
	public void setIdAtividadeUsuario(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdAtividadeUsuario(), val)) {
			super.setIdAtividadeUsuario(val);
			modificado = true;
		}
	}
	
	/**
	 * Records only the key, without loading or raising modificado, so the Atividade can be
	 * resolved later by getAtividade.
	 */
	public void setAtividade(long val) {
		this.idAtividade = val;
	}

	
	@Override
	public void setAtividade(Atividade val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAtividade(), val, this.idAtividade)) {
			super.setAtividade(val);
			if (val == null)
				this.idAtividade = 0l;
			modificado = true;
		}
	}
	
	public void setUsuario(long val) {
		this.idUsuario = val;
	}

	
	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			if (val == null)
				this.idUsuario = 0l;
			modificado = true;
		}
	}
	
	
	@Override
	public void setIdnExportadoERP(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
			super.setIdnExportadoERP(val);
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
	 * A set Atividade wins over the stored id. With idAtividade 3 and an Atividade whose key is 8,
	 * this returns 8.
	 */
	public long getIdAtividade() {
		lazyLoad();
		Atividade entity = super.getAtividade();
		return entity == null ? this.idAtividade : entity.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}
	
	
	
	@Override
	public Atividade getAtividade() {
		lazyLoad();
		Atividade field = super.getAtividade();
		field = lfl.loadLazyField(field, this.idAtividade, Atividade.class);
		// Writing through the superclass setter keeps a read from marking the object modified.
		super.setAtividade(field);
		return field;
	}
	
	
	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		field = lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}
	
}
