/*
 * Makes a PedidoSugestao fill itself on first access and record whether it was edited. Before
 * reading or writing inherited state, the setters and getters call lazyLoad, which runs the
 * ILazyLoader once and then drops it. Five relations (Atendimento, Produto, UnidadeMedida, Local,
 * Parceiro) each keep a long id here next to the object in the superclass. The object getters give
 * both to the ILazyFieldLoader and cache its result in the superclass, and the getId getters
 * prefer the object's key. Value setters change state and set modificado only when
 * TypeComparator.iguais finds the new value different.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PedidoSugestao;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

import java.math.BigDecimal;
import java.util.Date;

public class PedidoSugestaoLazy extends PedidoSugestao implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Pending whole-object loader, null after it has run or when none was given.
	 */
	private ILazyLoader lazyLoader;
    /**
     * Must be set before any relation getter, since those call it without a null check.
     */
    private ILazyFieldLoader lfl;
 
	/**
	 * Relation keys used while the matching superclass object is null. Each is set by its long
	 * overload and reset to 0 when its object setter gets null.
	 */
	private long idAtendimento;
	private long idProduto;
	private long idUnidadeMedida;
	private long idLocal;
	private long idParceiro;
    
	/**
	 * Starts false and is set only by value setters that change something, or from outside through
	 * setModificado.
	 */
	private boolean modificado = false;
    
	public void setLazyLoader(final ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
    }
 
    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }
 
	/**
	 * Clearing the loader after load makes later calls no-ops. If load throws, the loader stays
	 * set, so the next access retries.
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
    
	public void setIdPedidoSugestao(long val) {
        lazyLoad();
		if (!TypeComparator.iguais(super.getIdPedidoSugestao(), val)) {
			super.setIdPedidoSugestao(val);
            modificado = true;
        }
    }
    
	/**
	 * Records the key alone. It does not run lazyLoad or mark the object modified, and the
	 * superclass object stays as it was.
	 */
	public void setAtendimento(long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}
 
	public void setAtendimento(Atendimento val) {
        lazyLoad();
        // The held key goes into the comparison as well. When the value is null the key drops to
        // 0, keeping getIdAtendimento from reporting the former relation.
        if (!TypeComparator.iguais(super.getAtendimento(), val, this.idAtendimento)) {
			super.setAtendimento(val);
			if (val == null) {
				this.idAtendimento = 0;
			}
            modificado = true;
        }
    }
    
	public void setQuantidadeSugerida(BigDecimal val) {
        lazyLoad();
        // iguais decides whether the new quantity is a change. Only then is the superclass updated
        // and modificado raised; an equal value leaves the flag alone.
        if (!TypeComparator.iguais(super.getQuantidadeSugerida(), val)) {
			super.setQuantidadeSugerida(val);
            modificado = true;
        }
    }
    
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}
 
	public void setProduto(Produto val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
			super.setProduto(val);
			if (val == null) {
				this.idProduto = 0;
			}
            modificado = true;
        }
    }
    
	public void setUnidadeMedida(long idUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
	}
 
	public void setUnidadeMedida(UnidadeMedida val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUnidadeMedida(), val, this.idUnidadeMedida)) {
			super.setUnidadeMedida(val);
			if (val == null) {
				this.idUnidadeMedida = 0;
			}
            modificado = true;
        }
    }
    
	public void setData(Date val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getData(), val)) {
			super.setData(val);
            modificado = true;
        }
    }
    
	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}
 
	public void setLocal(Local val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
			super.setLocal(val);
			if (val == null) {
				this.idLocal = 0;
			}
            modificado = true;
        }
    }
    
	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}
 
	public void setParceiro(Parceiro val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
			super.setParceiro(val);
			if (val == null) {
				this.idParceiro = 0;
			}
            modificado = true;
        }
    }
    
	public void setIdnExportadoErp(byte val) {
        lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportadoErp(), val)) {
			super.setIdnExportadoErp(val);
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
	 * Example: setAtendimento(15L) with no Atendimento object gives 15. After an Atendimento with
	 * getPK 3 is set, it gives 3. After setAtendimento(null) it gives 0.
	 */
	public long getIdAtendimento() {
        lazyLoad();
		Atendimento entity = super.getAtendimento();
		return entity == null ? this.idAtendimento : entity.getPK(); 
    }
    
	public long getIdProduto() {
        lazyLoad();
		Produto entity = super.getProduto();
		return entity == null ? this.idProduto : entity.getPK(); 
    }
    
	public long getIdUnidadeMedida() {
        lazyLoad();
		UnidadeMedida entity = super.getUnidadeMedida();
		return entity == null ? this.idUnidadeMedida : entity.getPK(); 
    }
    
	public long getIdLocal() {
        lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? this.idLocal : entity.getPK(); 
    }
    
	public long getIdParceiro() {
        lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? this.idParceiro : entity.getPK(); 
    }
    
	public Atendimento getAtendimento() {
        lazyLoad();
        Atendimento field = super.getAtendimento();
        // Receives the cached object, the held key and the target class. Whatever it returns
        // replaces the superclass value, so later reads reuse it.
        Atendimento actual = (Atendimento) lfl.loadLazyField(
			field, this.idAtendimento, com.dorrotec.sim3g.entity.api.model.Atendimento.class);
  		super.setAtendimento(actual);
		return actual;
	}
    
	public Produto getProduto() {
        lazyLoad();
        Produto field = super.getProduto();
        Produto actual = (Produto) lfl.loadLazyField(
			field, this.idProduto, com.dorrotec.sim3g.entity.api.model.Produto.class);
  		super.setProduto(actual);
		return actual;
	}
    
	public UnidadeMedida getUnidadeMedida() {
        lazyLoad();
        UnidadeMedida field = super.getUnidadeMedida();
        UnidadeMedida actual = (UnidadeMedida) lfl.loadLazyField(
			field, this.idUnidadeMedida, com.dorrotec.sim3g.entity.api.model.UnidadeMedida.class);
  		super.setUnidadeMedida(actual);
		return actual;
	}
    
	public Local getLocal() {
        lazyLoad();
        Local field = super.getLocal();
        Local actual = (Local) lfl.loadLazyField(
			field, this.idLocal, com.dorrotec.sim3g.entity.api.model.Local.class);
  		super.setLocal(actual);
		return actual;
	}
    
	public Parceiro getParceiro() {
        lazyLoad();
        Parceiro field = super.getParceiro();
        Parceiro actual = (Parceiro) lfl.loadLazyField(
			field, this.idParceiro, com.dorrotec.sim3g.entity.api.model.Parceiro.class);
  		super.setParceiro(actual);
		return actual;
	}
    
	/**
	 * Plain getters also run lazyLoad first, so the first read returns loaded data rather than
	 * defaults.
	 */
	public BigDecimal getQuantidadeSugerida() {
        lazyLoad();
        return super.getQuantidadeSugerida();
	}
    
	public Date getData() {
        lazyLoad();
        return super.getData();
	}
    
	public byte getIdnExportadoErp() {
        lazyLoad();
        return super.getIdnExportadoErp();
	}
    
}
