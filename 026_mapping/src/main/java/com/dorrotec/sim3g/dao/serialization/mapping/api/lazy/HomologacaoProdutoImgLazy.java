/*
 * Wraps a HomologacaoProdutoImg entity with the same once-only whole-object load through lazyLoad,
 * and with a modificado flag raised only when TypeComparator.iguais reports a value as changed.
 * The two related entities, HomologacaoProduto and Usuario, are held either as objects in the
 * superclass or as bare ids here, and their getters resolve the object through the
 * ILazyFieldLoader. Unlike the value accessors, the methods for these two references do not call
 * lazyLoad, so reading or replacing a reference leaves any pending whole-object load in place.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;

import java.util.Date;

public class HomologacaoProdutoImgLazy extends com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoImg implements ILazy {
    
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	/**
	 * Both entity getters call this loader, so it must be set before getHomologacaoProduto or
	 * getUsuario is used.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	/**
	 * Fallback ids used when the matching superclass object is null; each is reset to 0 when its
	 * entity setter receives null.
	 */
	private long idHomologacaoProduto;
	private long idUsuario;
	
    public HomologacaoProdutoImgLazy() {
        super();
    }
    
    public void setLazyLoader(ILazyLoader lazyLoader) {
    	this.lazyLoader = lazyLoader;
    }
    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
    	this.lfl = lfl;
    }
    
    /**
     * The loader is cleared only after load returns, so later calls do nothing and a failed load
     * is retried on the next access.
     */
    public void lazyLoad() {
    	if (lazyLoader != null) {
    		lazyLoader.load(this);
    		lazyLoader = null;
    	}
    }
        
    public void setModificado(boolean status) {
    	modificado = status;
    }
    
    public boolean modificado() {
    	return modificado;
    }
    
	public void setIdHomologacaoProdutoImg(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdHomologacaoProdutoImg(), val)) {
			super.setIdHomologacaoProdutoImg(val);
			modificado = true;
		}
	}
	
	/**
	 * Records the id only, with no load and no dirty mark.
	 */
	public void setHomologacaoProduto(long idHomologacaoProduto) {
		this.idHomologacaoProduto = idHomologacaoProduto;
	}

	public void setHomologacaoProduto(com.dorrotec.sim3g.entity.api.model.HomologacaoProduto val) {
        // On a change reported by the comparison, which also receives the stored id, the object
        // replaces the superclass value; a null object also zeroes the id, so
        // getIdHomologacaoProduto then returns 0.
        if(!TypeComparator.iguais(super.getHomologacaoProduto(), val, this.idHomologacaoProduto)){
            super.setHomologacaoProduto(val);
            if(val == null){
            	this.idHomologacaoProduto = 0;
            }
			modificado = true;
        }  
	}

	/**
	 * The arrays go to TypeComparator.iguais as they are, so whether contents or references are
	 * compared depends on that method.
	 */
	public void setImagem(byte[] val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getImagem(), val)) {
			super.setImagem(val);
			modificado = true;
		}
	}

	public void setMiniatura(byte[] val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMiniatura(), val)) {
			super.setMiniatura(val);
			modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setUsuario(com.dorrotec.sim3g.entity.api.model.Usuario val) {
        if(!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)){
            super.setUsuario(val);
            if(val == null){
            	this.idUsuario = 0;
            }
			modificado = true;
        }  
	}

	public void setDataCadastro(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataCadastro(), val)) {
			super.setDataCadastro(val);
			modificado = true;
		}
	}

	public void setHoraCadastro(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraCadastro(), val)) {
			super.setHoraCadastro(val);
			modificado = true;
		}
	}

	public void setSglOrigemHomologacaoImagem(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglOrigemHomologacaoImagem(), val)) {
			super.setSglOrigemHomologacaoImagem(val);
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
	 * Returns the held object's PK if there is one, otherwise the stored id; for example, 7 after
	 * setHomologacaoProduto(7L) while no object is held.
	 */
	public long getIdHomologacaoProduto() {
		com.dorrotec.sim3g.entity.api.model.HomologacaoProduto entity = super.getHomologacaoProduto();
		return entity == null ? idHomologacaoProduto : entity.getPK();
	}

	public long getIdUsuario() {
		com.dorrotec.sim3g.entity.api.model.Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}

	/**
	 * The loader's result is stored with super.setHomologacaoProduto, so resolving the reference
	 * does not set modificado.
	 */
	public com.dorrotec.sim3g.entity.api.model.HomologacaoProduto getHomologacaoProduto() {
        com.dorrotec.sim3g.entity.api.model.HomologacaoProduto field = super.getHomologacaoProduto();
        field = (com.dorrotec.sim3g.entity.api.model.HomologacaoProduto) this.lfl.loadLazyField(field, this.idHomologacaoProduto, com.dorrotec.sim3g.entity.api.model.HomologacaoProduto.class);
        super.setHomologacaoProduto(field);
        return field;
	}

	public com.dorrotec.sim3g.entity.api.model.Usuario getUsuario() {
        com.dorrotec.sim3g.entity.api.model.Usuario field = super.getUsuario();
        field = (com.dorrotec.sim3g.entity.api.model.Usuario) this.lfl.loadLazyField(field, this.idUsuario, com.dorrotec.sim3g.entity.api.model.Usuario.class);
        super.setUsuario(field);
        return field;
	}

	public byte[] getImagem() {
		lazyLoad();
		return super.getImagem();
	}

	public byte[] getMiniatura() {
		lazyLoad();
		return super.getMiniatura();
	}

	public Date getDataCadastro() {
		lazyLoad();
		return super.getDataCadastro();
	}

	public String getHoraCadastro() {
		lazyLoad();
		return super.getHoraCadastro();
	}

	public String getSglOrigemHomologacaoImagem() {
		lazyLoad();
		return super.getSglOrigemHomologacaoImagem();
	}
}
