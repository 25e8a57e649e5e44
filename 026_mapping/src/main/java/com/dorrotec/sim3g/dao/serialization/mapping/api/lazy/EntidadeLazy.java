/*
 * Applies the same lazy-entity pattern to Entidade. An optional ILazyLoader fills the object once
 * on first use. The Usuario who registered it is held as a key until getUsuarioCadastro fetches it
 * through the ILazyFieldLoader. Setters raise modificado only when the new value differs.
 * Descricao and IdnAtivo are read and written without triggering lazyLoad, unlike the other
 * fields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Entidade;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

@SuppressWarnings("all")
public class EntidadeLazy extends Entidade implements ILazy {
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Key of the registering Usuario while no object is held. It is reset to 0 when
	 * setUsuarioCadastro(null) actually changes the relation.
	 */
	private long idUsuarioCadastro;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Runs the loader at most once if it succeeds. A load that throws leaves it set, so it is
	 * tried again.
	 */
	public void lazyLoad() {
		if(lazyLoader != null) {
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
	
	public void setIdEntidade(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdEntidade(), val)) {
			super.setIdEntidade(val);
			modificado = true;
		}
	}
	
	public void setDescricao(String val) {
		if(!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	public void setObservacao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			modificado = true;
		}
	}
	
	/**
	 * Only stores the key, without loading or marking the entity as modified.
	 */
	public void setUsuarioCadastro(long idUsuarioCadastro) {
		this.idUsuarioCadastro = idUsuarioCadastro;
	}
	
	public void setUsuarioCadastro(Usuario val) {
		lazyLoad();
		// The stored key is passed along with both objects, so a relation known only by key takes
		// part in the comparison.
		if(!TypeComparator.iguais(super.getUsuarioCadastro(), val, idUsuarioCadastro)) {
			super.setUsuarioCadastro(val);
			if(val == null)
				this.idUsuarioCadastro = 0;
			modificado = true;
		}
	}
	
	public void setDataCadastro(Date val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataCadastro(), val)) {
			super.setDataCadastro(val);
			modificado = true;
		}
	}
	
	public void setIdnAtivo(byte val) {
		if(!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	/**
	 * Returns the held Usuario's key if there is one, otherwise the stored key, for example 0
	 * after a null was set.
	 */
	public long getIdUsuarioCadastro() {
		lazyLoad();
		Usuario entity = super.getUsuarioCadastro();
		return entity == null ? idUsuarioCadastro : entity.getPK();
	}
	
	public Usuario getUsuarioCadastro() {
		lazyLoad();
		Usuario field = super.getUsuarioCadastro();
		// Written back through super so that resolving the relation does not count as a
		// modification.
		field = (Usuario)lfl.loadLazyField(field, idUsuarioCadastro, Usuario.class);
		super.setUsuarioCadastro(field);
		return field;
	}
	
	public String getDescricao() {
		return super.getDescricao();
	}
	
	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}
	
	public Date getDataCadastro() {
		lazyLoad();
		return super.getDataCadastro();
	}
	
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}
	
}
