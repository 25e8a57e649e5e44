/*
 * Wraps a HistFaturamento entity so its state is filled on first access and real changes are
 * recorded. An ILazyLoader given through setLazyLoader is run once by lazyLoad before the
 * inherited fields are read or written, and value setters raise the modificado flag only when
 * TypeComparator.iguais reports the new value as different. Each related entity (Produto,
 * Parceiro, Local, Usuario) is held either as an object in the superclass or as a bare id here,
 * and its getter asks the ILazyFieldLoader to resolve the object from that id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;

import java.math.BigDecimal;

public class HistFaturamentoLazy extends com.dorrotec.sim3g.entity.api.model.HistFaturamento implements ILazy {
    
	private static final long serialVersionUID = 1L;
	/**
	 * Pending whole-object loader; it stays non-null until lazyLoad has run it successfully.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves one related entity from its stored id; the four entity getters call it, so it must
	 * be set before they are used.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag: setters set it on a real change, and only setModificado can clear it.
	 */
	private boolean modificado = false;
	
	/**
	 * Foreign ids kept while the related object is absent; each getId method falls back to them
	 * when the superclass holds no object, and each entity setter resets its id to 0 on null.
	 */
	private long idLocal;
	private long idParceiro;
	private long idProduto;
	private long idUsuario;
	
    public HistFaturamentoLazy() {
        super();
    }
    
    public void setLazyLoader(ILazyLoader lazyLoader) {
    	this.lazyLoader = lazyLoader;
    }
    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
    	this.lfl = lfl;
    }
    
    /**
     * The loader is cleared only after load returns, so later calls do nothing and a load that
     * throws is retried on the next access.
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
    
	public void setIdHistFaturamento(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdHistFaturamento(), val)) {
			super.setIdHistFaturamento(val);
			modificado = true;
		}
	}
	
	/**
	 * Stores the id only, with no lazyLoad and no dirty mark, so it can fill in a reference from
	 * stored data.
	 */
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	public void setProduto(com.dorrotec.sim3g.entity.api.model.Produto val) {
		lazyLoad();
        // The stored id is passed to the comparison with both objects; on a change a null object
        // also drops the id, so getIdProduto then yields 0 rather than the old id.
        if(!TypeComparator.iguais(super.getProduto(), val, this.idProduto)){
            super.setProduto(val);
            if(val == null){
            	this.idProduto = 0;
            }
			modificado = true;
        }  
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public void setParceiro(com.dorrotec.sim3g.entity.api.model.Parceiro val) {
		lazyLoad();
        if(!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)){
            super.setParceiro(val);
            if(val == null){
            	this.idParceiro = 0;
            }
			modificado = true;
        }  
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	public void setLocal(com.dorrotec.sim3g.entity.api.model.Local val) {
		lazyLoad();
        if(!TypeComparator.iguais(super.getLocal(), val, this.idLocal)){
            super.setLocal(val);
            if(val == null){
            	this.idLocal = 0;
            }
			modificado = true;
        }  
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setUsuario(com.dorrotec.sim3g.entity.api.model.Usuario val) {
		lazyLoad();
        if(!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)){
            super.setUsuario(val);
            if(val == null){
            	this.idUsuario = 0;
            }
			modificado = true;
        }  
	}

	public void setQtdeMesAtual(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQtdeMesAtual(), val)) {
			super.setQtdeMesAtual(val);
			modificado = true;
		}
	}

	public void setQtdeMesAnterior(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQtdeMesAnterior(), val)) {
			super.setQtdeMesAnterior(val);
			modificado = true;
		}
	}

	public void setFatMesAtual(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getFatMesAtual(), val)) {
			super.setFatMesAtual(val);
			modificado = true;
		}
	}

	public void setFatMesAnterior(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getFatMesAnterior(), val)) {
			super.setFatMesAnterior(val);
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
	 * A held entity's PK wins over the stored id; for example, after setProduto(42L) with no
	 * Produto object held, this returns 42.
	 */
	public long getIdProduto() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Produto entity = super.getProduto();
		return entity == null ? idProduto : entity.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}

	public long getIdLocal() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Local entity = super.getLocal();
		return entity == null ? idLocal : entity.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}

	/**
	 * Hands the held object and stored id to the field loader and writes the result back through
	 * super.setProduto, so resolving the reference does not set modificado.
	 */
	public com.dorrotec.sim3g.entity.api.model.Produto getProduto() {
		lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Produto field = super.getProduto();
        field = (com.dorrotec.sim3g.entity.api.model.Produto) this.lfl.loadLazyField(field, this.idProduto, com.dorrotec.sim3g.entity.api.model.Produto.class);
        super.setProduto(field);
        return field;
	}

	public com.dorrotec.sim3g.entity.api.model.Parceiro getParceiro() {
		lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Parceiro field = super.getParceiro();
        field = (com.dorrotec.sim3g.entity.api.model.Parceiro) this.lfl.loadLazyField(field, this.idParceiro, com.dorrotec.sim3g.entity.api.model.Parceiro.class);
        super.setParceiro(field);
        return field;
	}

	public com.dorrotec.sim3g.entity.api.model.Local getLocal() {
		lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Local field = super.getLocal();
        field = (com.dorrotec.sim3g.entity.api.model.Local) this.lfl.loadLazyField(field, this.idLocal, com.dorrotec.sim3g.entity.api.model.Local.class);
        super.setLocal(field);
        return field;
	}

	public com.dorrotec.sim3g.entity.api.model.Usuario getUsuario() {
		lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Usuario field = super.getUsuario();
        field = (com.dorrotec.sim3g.entity.api.model.Usuario) this.lfl.loadLazyField(field, this.idUsuario, com.dorrotec.sim3g.entity.api.model.Usuario.class);
        super.setUsuario(field);
        return field;
	}

	/**
	 * Value getters only need the whole-object load before reading the inherited field.
	 */
	public BigDecimal getQtdeMesAtual() {
		lazyLoad();
		return super.getQtdeMesAtual();
	}

	public BigDecimal getQtdeMesAnterior() {
		lazyLoad();
		return super.getQtdeMesAnterior();
	}

	public BigDecimal getFatMesAtual() {
		lazyLoad();
		return super.getFatMesAtual();
	}

	public BigDecimal getFatMesAnterior() {
		lazyLoad();
		return super.getFatMesAnterior();
	}
}
