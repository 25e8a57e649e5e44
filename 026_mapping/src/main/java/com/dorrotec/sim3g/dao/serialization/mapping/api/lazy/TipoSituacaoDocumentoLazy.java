/*
 * Extends the TipoSituacaoDocumento entity so that its state is filled from an ILazyLoader on
 * first use and edits are tracked. Apart from the idnAtivo pair, each overridden accessor calls
 * lazyLoad before it touches the superclass. lazyLoad runs the loader once and then drops it.
 * Setters store a value and raise modificado only when TypeComparator.iguais finds that the value
 * differs from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoDocumento;

public class TipoSituacaoDocumentoLazy extends TipoSituacaoDocumento implements ILazy {
	
	private static final long serialVersionUID = 1;
	/**
	 * A non-null loader means loading is still pending; lazyLoad nulls it after the first load
	 * returns.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	@Override
	public void lazyLoad() {
		if (this.lazyLoader != null) {			
			this.lazyLoader.load(this);
			// If load throws, this line is skipped and the loader stays installed, so the next
			// accessor call tries again.
			this.lazyLoader = null;
		}
	}
	
	
	@Override
	public void setModificado(boolean status) {
		// Only this method clears the flag; the setters only raise it.
		this.modificado = status;
	}

	@Override
	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdTipoSituacaoDocumento(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoSituacaoDocumento(), val)) {
			super.setIdTipoSituacaoDocumento(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}


	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setSglTipoSemaforo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoSemaforo(), val)) {
			super.setSglTipoSemaforo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setPrioridade(byte val) {
		lazyLoad();
		// With prioridade loaded as 2, setPrioridade((byte) 2) leaves the flag as it was, while
		// setPrioridade((byte) 5) stores 5 and sets it.
		if (!TypeComparator.iguais(super.getPrioridade(), val)) {
			super.setPrioridade(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	
	@Override
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}
	
	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	@Override
	public String getSglTipoSemaforo() {
		lazyLoad();
		return super.getSglTipoSemaforo();
	}

	@Override
	public byte getPrioridade() {
		// Reads of the id, codigoERP and wsVersao are not overridden here and return superclass
		// state without loading.
		lazyLoad();
		return super.getPrioridade();
	}		
}
