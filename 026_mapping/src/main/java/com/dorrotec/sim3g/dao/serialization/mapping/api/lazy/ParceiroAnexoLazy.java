/*
 * Wraps a ParceiroAnexo so its state is filled by an ILazyLoader on first access, and its
 * Parceiro, TipoAnexo and Local are resolved from stored keys by an ILazyFieldLoader. Setters
 * compare the new value with the current one through TypeComparator.iguais, write through to the
 * superclass and raise modificado only on a difference. Most setters and getters call lazyLoad
 * first so that the loaded state is in place before it is read or overwritten. The long overloads
 * of setParceiro, setTipoAnexo and setLocal record keys that the entity getters later resolve;
 * both loaders must be injected before those getters run.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAnexo;
import com.dorrotec.sim3g.entity.api.model.TipoAnexo;

import java.util.Date;

public class ParceiroAnexoLazy extends ParceiroAnexo implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Pending keys of the related rows, used while the matching entity field in the superclass is
	 * null.
	 */
	private long idLocal;
	private long idParceiro;
	private long idTipoAnexo;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;		
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader runs once; clearing it afterwards keeps later accessors from reloading, while a
	 * throwing load leaves it set for a retry.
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
	
	/**
	 * Read by the persistence side to decide whether the object has changed since modificado was
	 * last reset through setModificado.
	 */
	public boolean modificado() {
		return this.modificado;
	}
	
	@Override
	public void setIdParceiroAnexo(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdParceiroAnexo(), val)) {
			super.setIdParceiroAnexo(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Key-only overload: it skips lazyLoad and leaves modificado unchanged, so it can be used
	 * while filling the object from stored data.
	 */
	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}
	
	@Override
	public void setParceiro(Parceiro val) {
		lazyLoad();
		// The pending key is passed so the comparison can take into account a row known only by
		// id.
		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
			super.setParceiro(val);
			// Clearing the key on null keeps getIdParceiro and getParceiro from falling back to
			// the row set earlier.
			if (val==null) {
				this.idParceiro = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setNomeArquivo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNomeArquivo(), val)) {
			super.setNomeArquivo(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setObservacao(String val) {
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setAnexo(byte[] val) {
		lazyLoad();
		// A byte array is a reference, so what the comparison sees depends on how
		// TypeComparator.iguais handles arrays.
		if (!TypeComparator.iguais(super.getAnexo(), val)) {
			super.setAnexo(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnExportadoErp(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportadoErp(), val)) {
			super.setIdnExportadoErp(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setTamanho(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTamanho(), val)) {
			super.setTamanho(val);
			this.modificado = true;
		}
	}
	
	public void setTipoAnexo(long idTipoAnexo) {
		this.idTipoAnexo = idTipoAnexo;
	}
	
	@Override
	public void setTipoAnexo(TipoAnexo val) {
		lazyLoad();
		// Same pattern as setParceiro: compare against entity and key, and zero the key when the
		// entity is removed.
		if (!TypeComparator.iguais(super.getTipoAnexo(), val, this.idTipoAnexo)) {
			super.setTipoAnexo(val);
			if (val==null) {
				this.idTipoAnexo = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}
	
	@Override
	public void setLocal(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
			super.setLocal(val);
			if (val==null) {
				this.idLocal = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setDataEnvio(Date val) {
		if (!TypeComparator.iguais(super.getDataEnvio(), val)) {
			super.setDataEnvio(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setHoraEnvio(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraEnvio(), val)) {
			super.setHoraEnvio(val);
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
	
	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return (entity==null) ? idParceiro : entity.getPK();
	}

	/**
	 * Example: setTipoAnexo(3L) with no entity attached gives 3; after setTipoAnexo(null) the key
	 * is 0 and so is the result.
	 */
	public long getIdTipoAnexo() {
		lazyLoad();
		TipoAnexo entity = super.getTipoAnexo();
		return (entity==null) ? idTipoAnexo : entity.getPK();
	}

	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return (entity==null) ? idLocal : entity.getPK();
	}

	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		// Stores the loader's result via super.setParceiro, bypassing the override, so reading a
		// reference never marks the object modified.
		Parceiro field1 = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(field1);
		return field1;
	}
	
	@Override
	public TipoAnexo getTipoAnexo() {
		lazyLoad();
		TipoAnexo field = super.getTipoAnexo();
		// Throws NullPointerException if setLazyFieldLoader was never called.
		TipoAnexo field1 = (TipoAnexo) lfl.loadLazyField(field, idTipoAnexo, TipoAnexo.class);
		super.setTipoAnexo(field1);
		return field1;
	}
	
	@Override
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		Local field1 = (Local) lfl.loadLazyField(field, idLocal, Local.class);
		super.setLocal(field1);
		return field1;
	}
	
	@Override
	public String getNomeArquivo() {
		lazyLoad();
		return super.getNomeArquivo();
	}
	
	@Override
	public String getObservacao() {
		return super.getObservacao();
	}
	
	@Override
	public byte[] getAnexo() {
		// Loads the state first so the bytes returned are the loaded ones rather than the empty
		// default.
		lazyLoad();
		return super.getAnexo();
	}
	
	@Override
	public byte getIdnExportadoErp() {
		lazyLoad();
		return super.getIdnExportadoErp();
	}
	
	@Override
	public long getTamanho() {
		lazyLoad();
		return super.getTamanho();
	}
	
	@Override
	public Date getDataEnvio() {
		return super.getDataEnvio();
	}
	
	@Override
	public String getHoraEnvio() {
		lazyLoad();
		return super.getHoraEnvio();
	}

}
