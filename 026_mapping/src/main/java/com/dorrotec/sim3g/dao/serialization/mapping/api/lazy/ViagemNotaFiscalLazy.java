/*
 * Wraps a ViagemNotaFiscal so that its fields are filled on first access by an installed
 * ILazyLoader, and its Viagem is fetched on demand through an ILazyFieldLoader from a stored id.
 * Overriding setters trigger the pending load, write through, and raise the modificado flag only
 * when TypeComparator.iguais reports a change. Both loaders must be installed before the accessors
 * that use them run.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemNotaFiscal;

import java.util.Date;

public class ViagemNotaFiscalLazy extends ViagemNotaFiscal implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private long idViagem;
	/**
	 * Dirty flag: set by the overriding setters on a real change and cleared only through
	 * setModificado.
	 */
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Runs the installed loader at most once. The reference is cleared only after load returns, so
	 * a load that throws leaves it set and the next access retries.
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
	public void setIdViagemNotaFiscal(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdViagemNotaFiscal(), val)){
			super.setIdViagemNotaFiscal(val);
			 modificado = true;
		 }
		
	}
	
	
	/**
	 * Records only the foreign key, without loading or marking the object modified; getViagem
	 * resolves it later.
	 */
	public void setViagem(long idViagem) {
		this.idViagem = idViagem;
	}
	
	@Override
	public void setViagem(Viagem val) {
		lazyLoad();
		// The stored id lets the change be judged when no Viagem object is attached yet; assigning
		// null also resets the id to 0.
		if (!TypeComparator.iguais(super.getViagem(), val, idViagem)) {
			super.setViagem(val);
			if (val == null) {
				idViagem = 0;
			}
			modificado = true;
		}
	}
	
	@Override
	public void setNumeroNota(String val) {
		if(!TypeComparator.iguais(super.getNumeroNota(), val)){
			super.setNumeroNota(val);
			 modificado = true;
		 }
		
	}
	
	@Override
	public void setDataEmissao(Date val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataEmissao(), val)){
			super.setDataEmissao(val);
			 modificado = true;
		 }
		
	}
	
	@Override
	public void setDataVencimento(Date val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataVencimento(), val)){
			super.setDataVencimento(val);
			 modificado = true;
		 }
		
	}
	
	@Override
	public void setDataRecebimento(Date val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataRecebimento(), val)){
			super.setDataRecebimento(val);
			 modificado = true;
		 }
		
	}
	
	@Override
	public void setIdnExportadoErp(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnExportadoErp(), val)){
			super.setIdnExportadoErp(val);
			 modificado = true;
		 }
		
	}
	
	@Override
	public void setCodigoErp(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoErp(), val)){
			super.setCodigoErp(val);
			 modificado = true;
		 }
		
	}
	
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao(val);
			 modificado = true;
		 }
		
	}
	
	
	
	/**
	 * Prefers the attached entity's key: after setViagem(42L) with no entity it returns 42, and
	 * once an entity with PK 7 is attached it returns 7.
	 */
	public long getIdViagem() {
		lazyLoad();
		Viagem entity = super.getViagem();
		if (entity == null) {
			return idViagem;
		}
		return entity.getPK();
	}
	
	@Override
	public Viagem getViagem() {
		lazyLoad();
		Viagem atual = super.getViagem();
		// Needs setLazyFieldLoader to have run, since lfl is dereferenced unconditionally. Writing
		// back through super.setViagem bypasses the override, so reading never sets modificado.
		Viagem carregado = (Viagem) lfl.loadLazyField(atual, idViagem, Viagem.class);
		super.setViagem(carregado);
		return carregado;
	}
	
	@Override
	public String getNumeroNota() {
		return super.getNumeroNota();
	}
	
	@Override
	public Date getDataEmissao() {
		lazyLoad();
		return super.getDataEmissao();
	}
	
	@Override
	public Date getDataVencimento() {
		lazyLoad();
		return super.getDataVencimento();
	}
	
	@Override
	public Date getDataRecebimento() {
		lazyLoad();
		return super.getDataRecebimento();
	}


}
