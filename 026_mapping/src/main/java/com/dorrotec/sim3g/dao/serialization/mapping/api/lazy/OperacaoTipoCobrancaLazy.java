/*
 * Wraps an OperacaoTipoCobranca entity so its data is loaded on demand and its changes are
 * tracked. An ILazyLoader fills the whole object once, on the first call to lazyLoad. An
 * ILazyFieldLoader fetches each of the three related entities (Operacao, TipoCobranca, Segmento)
 * when its getter is read. Each relation is held either as an entity in the superclass or as a
 * bare key in a long field here, and the id getters return whichever is present. The overridden
 * setters compare old and new values through TypeComparator and set the modificado flag only when
 * they differ.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;

@SuppressWarnings("all")
public class OperacaoTipoCobrancaLazy extends com.dorrotec.sim3g.entity.api.model.OperacaoTipoCobranca implements ILazy{

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * One-shot loader for the whole object; lazyLoad clears it after use, so a non-null value
	 * means the load is still pending.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Per-relation loader called by the three relation getters without a null check, so it must be
	 * set before any of them runs.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Runs the pending load at most once; if load throws, lazyLoader is not cleared and the next
	 * access tries again.
	 */
	public void lazyLoad() {
		if (null != lazyLoader) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Dirty flag, raised by any overridden setter that receives a different value; only
	 * setModificado lowers it.
	 */
	private boolean modificado = false;

	@Override
	public void setModificado(boolean status) {
		modificado = status;

	}

	public boolean modificado() {
		return modificado;
	}

	private static final long serialVersionUID = 1L;

	public OperacaoTipoCobrancaLazy() {
		super();
	}

	/**
	 * Loads first so the comparison sees stored data and a later load cannot overwrite the new
	 * value; an equal value leaves modificado untouched.
	 */
	@Override
	public void setIdOperacaoTipoCobranca(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdOperacaoTipoCobranca(), val)) {
			super.setIdOperacaoTipoCobranca(val);
			modificado = true;
	    }
	}

	/**
	 * Key of the related Operacao when only the id is known; the entity setter resets it to 0 when
	 * given null.
	 */
	private long idOperacao;

	/**
	 * Records only the key: no load, no comparison, and modificado is not changed, so an id set
	 * this way is not reported as a change.
	 */
	public void setOperacao(long idEntidade) {
		idOperacao = idEntidade;
	}

	@Override
	public void setOperacao(com.dorrotec.sim3g.entity.api.model.Operacao val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getOperacao(), val, idOperacao)) {
			super.setOperacao(val);

			// Clearing the key too stops getIdOperacao and getOperacao from falling back to the
			// old id; a non-null entity keeps the key, but getIdOperacao then prefers the entity's
			// PK.
			if (null == val) {
				idOperacao = 0;
			}

			modificado = true;
		}
	}

	private long idTipoCobranca;

	public void setTipoCobranca(long idEntidade) {
		idTipoCobranca = idEntidade;
	}

	@Override
	public void setTipoCobranca(com.dorrotec.sim3g.entity.api.model.TipoCobranca val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getTipoCobranca(), val, idTipoCobranca)) {
			super.setTipoCobranca(val);

			if (null == val) {
				idTipoCobranca = 0;
			}

			modificado = true;
		}
	}

	@Override
	public void setValor(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			modificado = true;
	    }
	}

	@Override
	public void setPercentualBaseCalculo(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercentualBaseCalculo(), val)) {
			super.setPercentualBaseCalculo(val);
			modificado = true;
	    }
	}

	@Override
	public void setValorMinimo(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorMinimo(), val)) {
			super.setValorMinimo(val);
			modificado = true;
	    }
	}

	@Override
	public void setValorMaximo(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorMaximo(), val)) {
			super.setValorMaximo(val);
			modificado = true;
	    }
	}

	@Override
	public void setDataInicioVigencia(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicioVigencia(), val)) {
			super.setDataInicioVigencia(val);
			modificado = true;
	    }
	}

	@Override
	public void setDataFimVigencia(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFimVigencia(), val)) {
			super.setDataFimVigencia(val);
			modificado = true;
	    }
	}

	private long idSegmento;

	public void setSegmento(long idEntidade) {
		idSegmento = idEntidade;
	}

	@Override
	public void setSegmento(com.dorrotec.sim3g.entity.api.model.Segmento val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getSegmento(), val, idSegmento)) {
			super.setSegmento(val);

			if (null == val) {
				idSegmento = 0;
			}

			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(java.lang.String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
	    }
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
	    }
	}

    /**
     * Uses super.getOperacao rather than the override, so reading the id never asks lfl to fetch
     * the entity. Example: after setOperacao(42L) with no entity attached, this returns 42.
     */
    public long getIdOperacao() {
		lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Operacao entity = super.getOperacao();
        return (null == entity)?(idOperacao):(entity.getPK());
    }
    public long getIdTipoCobranca() {
		lazyLoad();
        com.dorrotec.sim3g.entity.api.model.TipoCobranca entity = super.getTipoCobranca();
        return (null == entity)?(idTipoCobranca):(entity.getPK());
    }
    public long getIdSegmento() {
		lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Segmento entity = super.getSegmento();
        return (null == entity)?(idSegmento):(entity.getPK());
    }

	@Override
	public com.dorrotec.sim3g.entity.api.model.Operacao getOperacao() {
    	lazyLoad();

    	com.dorrotec.sim3g.entity.api.model.Operacao entity = super.getOperacao();
       	// lfl receives the current entity, the stored key and the target class, and its return
       	// value becomes the result.
       	entity = (com.dorrotec.sim3g.entity.api.model.Operacao) lfl.loadLazyField(entity, idOperacao, com.dorrotec.sim3g.entity.api.model.Operacao.class);
	    // Stores through the superclass setter, which bypasses the comparison here, so fetching a
	    // relation never marks the object as modified.
	    super.setOperacao(entity);

       	return entity;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.TipoCobranca getTipoCobranca() {
    	lazyLoad();

    	com.dorrotec.sim3g.entity.api.model.TipoCobranca entity = super.getTipoCobranca();
       	entity = (com.dorrotec.sim3g.entity.api.model.TipoCobranca) lfl.loadLazyField(entity, idTipoCobranca, com.dorrotec.sim3g.entity.api.model.TipoCobranca.class);
	    super.setTipoCobranca(entity);

       	return entity;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Segmento getSegmento() {
    	lazyLoad();

    	com.dorrotec.sim3g.entity.api.model.Segmento entity = super.getSegmento();
       	entity = (com.dorrotec.sim3g.entity.api.model.Segmento) lfl.loadLazyField(entity, idSegmento, com.dorrotec.sim3g.entity.api.model.Segmento.class);
	    super.setSegmento(entity);

       	return entity;
	}

	/**
	 * Scalar getters run lazyLoad first so they return loaded data rather than what the object
	 * held before the load.
	 */
	@Override
	public java.math.BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}

	@Override
	public java.math.BigDecimal getPercentualBaseCalculo() {
		lazyLoad();
		return super.getPercentualBaseCalculo();
	}

	@Override
	public java.math.BigDecimal getValorMinimo() {
		lazyLoad();
		return super.getValorMinimo();
	}

	@Override
	public java.math.BigDecimal getValorMaximo() {
		lazyLoad();
		return super.getValorMaximo();
	}

	@Override
	public java.util.Date getDataInicioVigencia() {
		lazyLoad();
		return super.getDataInicioVigencia();
	}

	@Override
	public java.util.Date getDataFimVigencia() {
		lazyLoad();
		return super.getDataFimVigencia();
	}


}
