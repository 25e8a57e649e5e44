/*
 * Subclass of the AtendimentoPriAcao entity that defers loading its own state until first use and
 * records whether a setter changed it. Each overridden accessor first runs lazyLoad. The
 * Atendimento and PrioridadeAcao relations can be held as bare ids and are fetched through the
 * ILazyFieldLoader when first read. Both loaders must be injected before the relation getters run,
 * because those getters call the field loader without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoPriAcao;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcao;

/**
 * Implementação LAZY da entidade AtendimentoPriAcao.
 * 
 */
public class AtendimentoPriAcaoLazy extends AtendimentoPriAcao implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Auxiliar para realização de queries especiais
	 * nas entidades (Ex.: Consulta apenas o ID da PK)
	 */
	private long idAtendimento;
	
	/**
	 * Auxiliar para realização de queries especiais
	 * nas entidades (Ex.: Consulta apenas o ID da PK)
	 */
	private long idPrioridadeAcao;
	
	/**
	 * One-shot loader for the whole entity. It is cleared after use so that later accessors do not
	 * reload.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag. Setters raise it only when the new value differs from the current one, and
	 * setModificado lets the caller reset it.
	 */
	private boolean modificado = false;

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	@Override
	public void lazyLoad() {
		// If load throws, the loader stays set and the next accessor retries the load.
		if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	@Override
	public void setModificado(final boolean status) {
		this.modificado = status;
	}
	
	@Override
	public boolean modificado() {
		return this.modificado;
	}
	
	@Override
	public void setIdAtendimentoPriAcao(final long val) {
		// Loading first makes the comparison run against the stored value, so setting an unchanged
		// value leaves modificado false.
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdAtendimentoPriAcao(), val)) {
			super.setIdAtendimentoPriAcao(val);
			modificado = true;
		}
	}
	
	/**
	 * Records only the foreign key. It does not load, compare or mark the entity modified, and
	 * getAtendimento later fetches the entity from this id.
	 */
	public void setAtendimento(final long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}
	
	@Override
	public void setAtendimento(final Atendimento val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getAtendimento(), val, this.idAtendimento)) {
			super.setAtendimento(val);
			// Clearing the relation also resets the stored id, so getIdAtendimento returns 0
			// instead of the old key.
			if(val == null)
				this.idAtendimento = 0;
			modificado = true;
		}
	}
	
	public void setPrioridadeAcao(final long idPrioridadeAcao) {
		this.idPrioridadeAcao = idPrioridadeAcao;
	}
	
	@Override
	public void setPrioridadeAcao(final PrioridadeAcao val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getPrioridadeAcao(), val, this.idPrioridadeAcao)) {
			super.setPrioridadeAcao(val);
			if(val == null)
				this.idPrioridadeAcao = 0;
			modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(final String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(final long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	public long getIdAtendimento() {
		lazyLoad();
		Atendimento entity = super.getAtendimento();
		// For example, with no entity attached and setAtendimento(42L) called earlier, this
		// returns 42 without fetching anything.
		return entity == null ? idAtendimento : entity.getPK(); 
	}
	
	public long getIdPrioridadeAcao() {
		lazyLoad();
		PrioridadeAcao entity = super.getPrioridadeAcao();
		return entity == null ? idPrioridadeAcao : entity.getPK(); 
	}
	
	@Override
	public Atendimento getAtendimento() {
		lazyLoad();
		final Atendimento field = super.getAtendimento();
		// Writing the result back through super skips the comparison and the dirty flag, so
		// reading a relation never marks the entity modified.
		final Atendimento field1 = (Atendimento) this.lfl.loadLazyField(field, this.idAtendimento, Atendimento.class);
		super.setAtendimento(field1);
		return field1;
	}
	
	@Override
	public PrioridadeAcao getPrioridadeAcao() {
		lazyLoad();
		final PrioridadeAcao field = super.getPrioridadeAcao();
		final PrioridadeAcao field1 = (PrioridadeAcao) this.lfl.loadLazyField(field, this.idPrioridadeAcao, PrioridadeAcao.class);
		super.setPrioridadeAcao(field1);
		return field1;
	}

}
