/*
 * Wraps an Atualizacao so its fields are loaded on first access and changes are tracked in
 * modificado. Setters and the overridden getters call lazyLoad, which runs the ILazyLoader once
 * and then drops it. Setters then write only when TypeComparator.iguais reports a difference. The
 * Dashboard reference may exist only as the id stored by setDashboard(long). getDashboard passes
 * that id and the current object to the ILazyFieldLoader and caches the result in the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atualizacao;
import com.dorrotec.sim3g.entity.api.model.Dashboard;

import java.util.Date;

public class AtualizacaoLazy extends Atualizacao implements ILazy {

	private static final long serialVersionUID = 1L;
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dashboard key used when only the id is known, and read by getIdDashboard when no Dashboard
	 * object is set.
	 */
	private long idDashboard;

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
	public void setIdAtualizacao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdAtualizacao(), val)) {
			super.setIdAtualizacao(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setNomeDashboard(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNomeDashboard(), val)) {
			super.setNomeDashboard(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setSglTipoAtualizacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoAtualizacao(), val)) {
			super.setSglTipoAtualizacao(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setDataHora(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataHora(), val)) {
			super.setDataHora(val);
			modificado = true;
		}
	}
	
	/**
	 * Stores only the key: no load runs and modificado stays unchanged.
	 */
	public void setDashboard(long val) {
		this.idDashboard = val;
	}

	
	@Override
	public void setDashboard(Dashboard val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDashboard(), val, this.idDashboard)) {
			super.setDashboard(val);
			// Zeroing the id keeps a cleared Dashboard from reporting its old key.
			// setDashboard(4L) followed by setDashboard(null) leaves getIdDashboard at 0.
			if (val == null)
				this.idDashboard = 0l;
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
	 * With no Dashboard object this returns the stored id, otherwise that object's key, even if
	 * the two differ.
	 */
	public long getIdDashboard() {
		lazyLoad();
		Dashboard entity = super.getDashboard();
		return entity == null ? this.idDashboard : entity.getPK();
	}
	
	
	@Override
	public Dashboard getDashboard() {
		lazyLoad();
		Dashboard field = super.getDashboard();
		// lfl must be set before this runs, or the call throws NullPointerException.
		field = lfl.loadLazyField(field, this.idDashboard, Dashboard.class);
		super.setDashboard(field);
		return field;
	}
	
	
	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	
	
	@Override
	public String getNomeDashboard() {
		lazyLoad();
		return super.getNomeDashboard();
	}
	
	
	@Override
	public String getSglTipoAtualizacao() {
		lazyLoad();
		return super.getSglTipoAtualizacao();
	}
	
	
	@Override
	public Date getDataHora() {
		lazyLoad();
		return super.getDataHora();
	}
}
