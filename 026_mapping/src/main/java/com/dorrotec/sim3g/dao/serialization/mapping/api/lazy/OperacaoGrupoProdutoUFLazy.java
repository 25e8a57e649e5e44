/*
 * Subclass of OperacaoGrupoProdutoUF with the same one-shot load and change tracking: each
 * overriding setter loads first, compares with TypeComparator.iguais, and writes and raises
 * modificado only on a difference. Six relations each keep a bare key beside the superclass
 * entity. The long setters fill the key, the id getters return the entity's PK or else the key,
 * and the entity getters resolve the key through the field loader and cache the result through
 * super. The two UnidadeFederativa slots share an entity type but have separate keys, so they
 * resolve independently.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoGrupoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

import java.math.BigDecimal;

/**
 * Lazily loaded OperacaoGrupoProdutoUF that records whether any of its values changed.
 */
public class OperacaoGrupoProdutoUFLazy extends OperacaoGrupoProdutoUF implements ILazy {

	private static final long serialVersionUID = 1; 
	/**
	 * Cleared after its first completed load, so every later accessor skips the load.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Must be set before any entity getter runs, since each one calls it without a null check.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Only the entity and value setters raise this; the key setters and the entity getters never
	 * touch it.
	 */
	private boolean modificado = false;
	/**
	 * One stored key per relation, 0 when none was given or the relation was cleared; each key is
	 * read only by its own id getter, entity getter and change test.
	 */
	private long idOperacao;
	private long idGrupoProduto;
	private long idLocalFilial;
	/**
	 * The emissor and recebedor keys both refer to UnidadeFederativa; putting a key in the wrong
	 * slot makes the other getter resolve it.
	 */
	private long idUnidadeFederatiEmissor;
	private long idUnidadeFederaRecebedor;
	private long idSegmento;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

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
	
	public void setIdOperacaoGrupoProdutoUF(long val) {
		// Load before comparing, so a value equal to the loaded one is not counted as a change.
		lazyLoad();
        if (TypeComparator.iguais(super.getIdOperacaoGrupoProdutoUF(), val) == false) {
        	super.setIdOperacaoGrupoProdutoUF(val);
			modificado = true;
        }
    }
	
	public void setOperacao(long idOperacao) {
		// Key only: no load, no modificado, and an entity already held still wins in
		// getIdOperacao.
		this.idOperacao = idOperacao;
	}

	public void setOperacao(Operacao val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getOperacao(), val, idOperacao) == false) {
        	super.setOperacao(val);
        	// On an accepted clear the key goes too; a key of 15 becomes 0, so getIdOperacao no
        	// longer reports the removed relation.
        	if (val == null) {
        		idOperacao = 0;
        	}
			modificado = true;
        }
    }
	
	public void setGrupoProduto(long idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}

	public void setGrupoProduto(GrupoProduto val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getGrupoProduto(), val, idGrupoProduto) == false) {
        	super.setGrupoProduto(val);
        	if (val == null) {
        		idGrupoProduto = 0;
        	}
			modificado = true;
        }
    }
	
	public void setLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}

	public void setLocalFilial(Local val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial) == false) {
        	super.setLocalFilial(val);
        	if (val == null) {
        		idLocalFilial = 0;
        	}
			modificado = true;
        }
    }
	
	public void setUnidadeFederatiEmissor(long idUnidadeFederatiEmissor) {
		this.idUnidadeFederatiEmissor = idUnidadeFederatiEmissor;
	}

	/**
	 * Fills the emissor slot only; the recebedor slot has its own setter, key and comparison.
	 */
	public void setUnidadeFederatiEmissor(UnidadeFederativa val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getUnidadeFederatiEmissor(), val, idUnidadeFederatiEmissor) == false) {
        	super.setUnidadeFederatiEmissor(val);
        	if (val == null) {
        		idUnidadeFederatiEmissor = 0;
        	}
			modificado = true;
        }
    }
	
	public void setUnidadeFederaRecebedor(long idUnidadeFederaRecebedor) {
		this.idUnidadeFederaRecebedor = idUnidadeFederaRecebedor;
	}

	public void setUnidadeFederaRecebedor(UnidadeFederativa val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getUnidadeFederaRecebedor(), val, idUnidadeFederaRecebedor) == false) {
        	super.setUnidadeFederaRecebedor(val);
        	if (val == null) {
        		idUnidadeFederaRecebedor = 0;
        	}
			modificado = true;
        }
    }
	
	public void setSegmento(long idSegmento) {
		this.idSegmento = idSegmento;
	}

	public void setSegmento(Segmento val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getSegmento(), val, idSegmento) == false) {
        	super.setSegmento(val);
        	if (val == null) {
        		idSegmento = 0;
        	}
			modificado = true;
        }
    }
	
	public void setValor(BigDecimal val) {
		lazyLoad();
        // Value setters have no key to maintain: they only compare, write and flag.
        if (TypeComparator.iguais(super.getValor(), val) == false) {
        	super.setValor(val);
			modificado = true;
        }
    }
	
	public void setQuantidadeInicial(BigDecimal val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getQuantidadeInicial(), val) == false) {
        	super.setQuantidadeInicial(val);
			modificado = true;
        }
    }
	
	public void setQuantidadeFinal(BigDecimal val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getQuantidadeFinal(), val) == false) {
        	super.setQuantidadeFinal(val);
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
        // Setting the same version number again leaves modificado as it was.
        if (TypeComparator.iguais(super.getWsVersao(), val) == false) {
        	super.setWsVersao(val);
			modificado = true;
        }
    }

	public long getIdOperacao() {
		lazyLoad();
		Operacao entity = super.getOperacao();
		// With setOperacao(15L) and no entity this returns 15; once an entity with PK 9 is held it
		// returns 9.
		return (entity == null ? idOperacao : entity.getPK());
	}
	
	public long getIdGrupoProduto() {
		lazyLoad();
		GrupoProduto entity = super.getGrupoProduto();
		return (entity == null ? idGrupoProduto : entity.getPK());
	}
	
	public long getIdLocalFilial() {
		lazyLoad();
		Local entity = super.getLocalFilial();
		return (entity == null ? idLocalFilial : entity.getPK());
	}
	
	public long getIdUnidadeFederatiEmissor() {
		lazyLoad();
		UnidadeFederativa entity = super.getUnidadeFederatiEmissor();
		return (entity == null ? idUnidadeFederatiEmissor : entity.getPK());
	}
	
	public long getIdUnidadeFederaRecebedor() {
		lazyLoad();
		UnidadeFederativa entity = super.getUnidadeFederaRecebedor();
		return (entity == null ? idUnidadeFederaRecebedor : entity.getPK());
	}
	
	public long getIdSegmento() {
		lazyLoad();
		Segmento entity = super.getSegmento();
		return (entity == null ? idSegmento : entity.getPK());
	}

	/**
	 * Loads the related Operacao from its stored key when needed.
	 */
	public Operacao getOperacao() {
		lazyLoad();

		Operacao campo = super.getOperacao();
		// The field loader receives the held entity, or null, together with the key, and its
		// result replaces the superclass value.
		Operacao campoCarregado = (Operacao)lfl.loadLazyField(
				campo,
				idOperacao,
				Operacao.class);
		// Stored through super, so resolving a relation is never recorded as a modification.
		super.setOperacao(campoCarregado);
		return campoCarregado;
	}
			
	public GrupoProduto getGrupoProduto() {
		lazyLoad();

		GrupoProduto campo = super.getGrupoProduto();
		GrupoProduto campoCarregado = (GrupoProduto)lfl.loadLazyField(
				campo,
				idGrupoProduto,
				GrupoProduto.class);
		super.setGrupoProduto(campoCarregado);
		return campoCarregado;
	}
			
	public Local getLocalFilial() {
		lazyLoad();

		Local campo = super.getLocalFilial();
		Local campoCarregado = (Local)lfl.loadLazyField(
				campo,
				idLocalFilial,
				Local.class);
		super.setLocalFilial(campoCarregado);
		return campoCarregado;
	}
			
	public UnidadeFederativa getUnidadeFederatiEmissor() {
		lazyLoad();

		UnidadeFederativa campo = super.getUnidadeFederatiEmissor();
		// Resolved with the emissor key; getUnidadeFederaRecebedor makes the same call with the
		// recebedor key.
		UnidadeFederativa campoCarregado = (UnidadeFederativa)lfl.loadLazyField(
				campo,
				idUnidadeFederatiEmissor,
				UnidadeFederativa.class);
		super.setUnidadeFederatiEmissor(campoCarregado);
		return campoCarregado;
	}
			
	public UnidadeFederativa getUnidadeFederaRecebedor() {
		lazyLoad();

		UnidadeFederativa campo = super.getUnidadeFederaRecebedor();
		UnidadeFederativa campoCarregado = (UnidadeFederativa)lfl.loadLazyField(
				campo,
				idUnidadeFederaRecebedor,
				UnidadeFederativa.class);
		super.setUnidadeFederaRecebedor(campoCarregado);
		return campoCarregado;
	}
			
	public Segmento getSegmento() {
		lazyLoad();

		Segmento campo = super.getSegmento();
		Segmento campoCarregado = (Segmento)lfl.loadLazyField(
				campo,
				idSegmento,
				Segmento.class);
		// A null result is cached as well, so the superclass then holds no Segmento and
		// getIdSegmento falls back to idSegmento.
		super.setSegmento(campoCarregado);
		return campoCarregado;
	}
			
	public BigDecimal getValor() {
		// Plain value getters only make sure the object is loaded.
		lazyLoad();
        return super.getValor();
    }

	public BigDecimal getQuantidadeInicial() {
		lazyLoad();
        return super.getQuantidadeInicial();
    }

	public BigDecimal getQuantidadeFinal() {
		lazyLoad();
        return super.getQuantidadeFinal();
    }

}
