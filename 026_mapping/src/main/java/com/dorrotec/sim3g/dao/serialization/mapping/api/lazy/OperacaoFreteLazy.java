/*
 * Subclass of OperacaoFrete that runs a one-shot load of its state before most reads and writes,
 * and whose setters write and raise a modified flag only when TypeComparator.iguais reports the
 * new value differs from the current one. The Frete and Operacao relations are held either as an
 * entity in the superclass or as a bare key in idFrete and idOperacao. The entity getters resolve
 * that key through the field loader on demand and cache the result in the superclass. The id
 * getters prefer the held entity's PK over the stored key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Frete;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoFrete;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lazily loaded OperacaoFrete that records whether any of its values changed.
 */
public class OperacaoFreteLazy extends OperacaoFrete implements ILazy {

	private static final long serialVersionUID = 1; 
	/**
	 * Source of the whole-object load; lazyLoad clears it after the first completed load, so null
	 * means the load already ran or there was nothing to load.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Turns stored keys into entities in getFrete and getOperacao; it is dereferenced without a
	 * null check, so it must be set before either getter runs.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Raised by the overriding setters on a real change; the relation getters write through super
	 * and leave it untouched.
	 */
	private boolean modificado = false;
	/**
	 * Key of the related Frete while only the key is known; getIdFrete falls back to it when no
	 * entity is held, and setFrete(null) resets it to 0.
	 */
	private long idFrete;
	private long idOperacao;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            // Cleared only after load returns, so the load runs once; if load throws, the loader
            // stays set and the next access tries again.
            lazyLoader = null;
        }
    }
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return modificado;
	}
	
	public void setIdOperacaoFrete(long val) {
		// Loading first makes the comparison run against the loaded value: with a stored 5,
		// passing 5 writes nothing and leaves the flag alone, while passing 6 writes it and flags
		// the object.
		lazyLoad();
        if (TypeComparator.iguais(super.getIdOperacaoFrete(), val) == false) {
        	super.setIdOperacaoFrete(val);
			modificado = true;
        }
    }
	
	public void setValor(BigDecimal val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getValor(), val) == false) {
        	super.setValor(val);
			modificado = true;
        }
    }
	
	public void setValorMaximo(BigDecimal val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getValorMaximo(), val) == false) {
        	super.setValorMaximo(val);
			modificado = true;
        }
    }
	
	public void setValorMinimo(BigDecimal val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getValorMinimo(), val) == false) {
        	super.setValorMinimo(val);
			modificado = true;
        }
    }
	
	public void setPercentualBaseCalculo(BigDecimal val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getPercentualBaseCalculo(), val) == false) {
        	super.setPercentualBaseCalculo(val);
			modificado = true;
        }
    }
	
	public void setKmInicial(BigDecimal val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getKmInicial(), val) == false) {
        	super.setKmInicial(val);
			modificado = true;
        }
    }
	
	public void setKmFinal(BigDecimal val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getKmFinal(), val) == false) {
        	super.setKmFinal(val);
			modificado = true;
        }
    }
	
	/**
	 * The flag is never lowered by a setter, so changing a date and then setting the old date back
	 * still leaves modificado true.
	 */
	public void setDataInicioVigencia(Date val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getDataInicioVigencia(), val) == false) {
        	super.setDataInicioVigencia(val);
			modificado = true;
        }
    }
	
	public void setDataFimVigencia(Date val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getDataFimVigencia(), val) == false) {
        	super.setDataFimVigencia(val);
			modificado = true;
        }
    }
	
	/**
	 * Stores only the key of the related Frete; the entity is loaded on demand.
	 */
	public void setFrete(long idFrete) {
		// Neither triggers the load nor marks the object modified, and any entity already held
		// stays in place and wins in getIdFrete.
		this.idFrete = idFrete;
	}

	public void setFrete(Frete val) {
		lazyLoad();
        // The stored key goes into the change test along with both entities, so a relation known
        // only by key takes part in the comparison.
        if (TypeComparator.iguais(super.getFrete(), val, idFrete) == false) {
        	super.setFrete(val);
        	// When the change is accepted, clearing the relation also drops the key; with idFrete
        	// 42, setFrete(null) makes getIdFrete return 0 instead of the old 42.
        	if (val == null) {
        		idFrete = 0;
        	}
			modificado = true;
        }
    }
	
	/**
	 * Stores only the key of the related Operacao; the entity is loaded on demand.
	 */
	public void setOperacao(long idOperacao) {
		this.idOperacao = idOperacao;
	}

	public void setOperacao(Operacao val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getOperacao(), val, idOperacao) == false) {
        	super.setOperacao(val);
        	if (val == null) {
        		idOperacao = 0;
        	}
			modificado = true;
        }
    }
	
	public void setCodigoERP(String val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getCodigoERP(), val) == false) {
        	super.setCodigoERP(val);
			modificado = true;
        }
    }

	public void setWsVersao(long val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getWsVersao(), val) == false) {
        	super.setWsVersao(val);
			modificado = true;
        }
    }

	public long getIdFrete() {
		lazyLoad();
		Frete entity = super.getFrete();
		// After setFrete(42L) alone this returns 42; once an entity whose PK is 7 is held it
		// returns 7, whatever the stored key says.
		return (entity == null ? idFrete : entity.getPK());
	}
	
	public long getIdOperacao() {
		lazyLoad();
		Operacao entity = super.getOperacao();
		return (entity == null ? idOperacao : entity.getPK());
	}

	/**
	 * Loads the related Frete from its stored key when needed.
	 */
	public Frete getFrete() {
		lazyLoad();

		Frete campo = super.getFrete();
		Frete campoCarregado = (Frete)lfl.loadLazyField(
				campo,
				idFrete,
				Frete.class);
		// Written through super rather than the overriding setter, so resolving the relation
		// neither sets modificado nor resets idFrete.
		super.setFrete(campoCarregado);
		return campoCarregado;
	}
			
	/**
	 * Loads the related Operacao from its stored key when needed.
	 */
	public Operacao getOperacao() {
		lazyLoad();

		Operacao campo = super.getOperacao();
		Operacao campoCarregado = (Operacao)lfl.loadLazyField(
				campo,
				idOperacao,
				Operacao.class);
		// Same caching as getFrete, keyed by idOperacao; a null from the loader is stored too.
		super.setOperacao(campoCarregado);
		return campoCarregado;
	}
			
	public BigDecimal getValor() {
		// Value getters only make sure the load has run; they do no per-field resolution.
		lazyLoad();
        return super.getValor();
    }

	public BigDecimal getValorMaximo() {
		lazyLoad();
        return super.getValorMaximo();
    }

	public BigDecimal getValorMinimo() {
		lazyLoad();
        return super.getValorMinimo();
    }

	public BigDecimal getPercentualBaseCalculo() {
		lazyLoad();
        return super.getPercentualBaseCalculo();
    }

	public BigDecimal getKmInicial() {
		lazyLoad();
        return super.getKmInicial();
    }

	public BigDecimal getKmFinal() {
		lazyLoad();
        return super.getKmFinal();
    }

	public Date getDataInicioVigencia() {
		lazyLoad();
        return super.getDataInicioVigencia();
    }

	public Date getDataFimVigencia() {
		lazyLoad();
        return super.getDataFimVigencia();
    }

}
