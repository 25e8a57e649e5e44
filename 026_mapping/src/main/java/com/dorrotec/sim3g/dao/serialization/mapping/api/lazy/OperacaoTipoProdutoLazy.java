/*
 * Extends an OperacaoTipoProduto entity so its fields load lazily and writes are tracked through
 * the modificado flag. A whole-object ILazyLoader runs once from lazyLoad. An ILazyFieldLoader
 * resolves the Operacao, TipoProduto and TipoProdutoVinculado relations when their getters are
 * read. The two TipoProduto relations share an entity type but keep separate key fields and
 * separate lfl calls, so each is loaded and compared on its own. Id getters return an attached
 * entity's PK, or else the stored key, without fetching anything.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;

@SuppressWarnings("all")
public class OperacaoTipoProdutoLazy extends com.dorrotec.sim3g.entity.api.model.OperacaoTipoProduto implements ILazy{

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Set to null after its single load, so a non-null value marks a load that has not yet
	 * happened.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Needed by every relation getter; calling one before setLazyFieldLoader throws
	 * NullPointerException.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * If load throws, the loader stays in place and the next getter or setter retries.
	 */
	public void lazyLoad() {
		if (null != lazyLoader) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Dirty flag, raised only by the overridden setters when TypeComparator finds the new value
	 * differs from the current one.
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

	public OperacaoTipoProdutoLazy() {
		super();
	}

	/**
	 * Loads before comparing, so the check is against persisted data and the new value is not lost
	 * to a later load.
	 */
	@Override
	public void setIdOperacaoTipoProduto(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdOperacaoTipoProduto(), val)) {
			super.setIdOperacaoTipoProduto(val);
			modificado = true;
	    }
	}

	private long idOperacao;

	public void setOperacao(long idEntidade) {
		idOperacao = idEntidade;
	}

	@Override
	public void setOperacao(com.dorrotec.sim3g.entity.api.model.Operacao val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getOperacao(), val, idOperacao)) {
			super.setOperacao(val);

			if (null == val) {
				idOperacao = 0;
			}

			modificado = true;
		}
	}

	/**
	 * Key of the main TipoProduto relation, kept apart from idTipoProdutoVinculado.
	 */
	private long idTipoProduto;

	public void setTipoProduto(long idEntidade) {
		idTipoProduto = idEntidade;
	}

	@Override
	public void setTipoProduto(com.dorrotec.sim3g.entity.api.model.TipoProduto val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getTipoProduto(), val, idTipoProduto)) {
			super.setTipoProduto(val);

			if (null == val) {
				idTipoProduto = 0;
			}

			modificado = true;
		}
	}

	/**
	 * Key of the linked TipoProduto; the entity setter resets it to 0 when given null.
	 */
	private long idTipoProdutoVinculado;

	public void setTipoProdutoVinculado(long idEntidade) {
		idTipoProdutoVinculado = idEntidade;
	}

	/**
	 * Stores the entity and marks the object modified only if TypeComparator sees a difference
	 * among the current entity, the new one and idTipoProdutoVinculado.
	 */
	@Override
	public void setTipoProdutoVinculado(com.dorrotec.sim3g.entity.api.model.TipoProduto val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getTipoProdutoVinculado(), val, idTipoProdutoVinculado)) {
			super.setTipoProdutoVinculado(val);

			// Resetting the key means a null entity is not overridden by an old key in
			// getIdTipoProdutoVinculado.
			if (null == val) {
				idTipoProdutoVinculado = 0;
			}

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

	@Override
	public void setValor(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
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

    public long getIdOperacao() {
		lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Operacao entity = super.getOperacao();
        return (null == entity)?(idOperacao):(entity.getPK());
    }
    /**
     * With no TipoProduto attached this returns idTipoProduto, which may be 0.
     */
    public long getIdTipoProduto() {
		lazyLoad();
        com.dorrotec.sim3g.entity.api.model.TipoProduto entity = super.getTipoProduto();
        return (null == entity)?(idTipoProduto):(entity.getPK());
    }
    /**
     * Reads the linked relation through super.getTipoProdutoVinculado, so no fetch through lfl is
     * triggered.
     */
    public long getIdTipoProdutoVinculado() {
		lazyLoad();
        com.dorrotec.sim3g.entity.api.model.TipoProduto entity = super.getTipoProdutoVinculado();
        return (null == entity)?(idTipoProdutoVinculado):(entity.getPK());
    }

	@Override
	public com.dorrotec.sim3g.entity.api.model.Operacao getOperacao() {
    	lazyLoad();

    	com.dorrotec.sim3g.entity.api.model.Operacao entity = super.getOperacao();
       	entity = (com.dorrotec.sim3g.entity.api.model.Operacao) lfl.loadLazyField(entity, idOperacao, com.dorrotec.sim3g.entity.api.model.Operacao.class);
	    super.setOperacao(entity);

       	return entity;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.TipoProduto getTipoProduto() {
    	lazyLoad();

    	com.dorrotec.sim3g.entity.api.model.TipoProduto entity = super.getTipoProduto();
       	// lfl is passed idTipoProduto here and idTipoProdutoVinculado in the linked getter, so
       	// each relation is resolved from its own key.
       	entity = (com.dorrotec.sim3g.entity.api.model.TipoProduto) lfl.loadLazyField(entity, idTipoProduto, com.dorrotec.sim3g.entity.api.model.TipoProduto.class);
	    super.setTipoProduto(entity);

       	return entity;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.TipoProduto getTipoProdutoVinculado() {
    	lazyLoad();

    	com.dorrotec.sim3g.entity.api.model.TipoProduto entity = super.getTipoProdutoVinculado();
       	entity = (com.dorrotec.sim3g.entity.api.model.TipoProduto) lfl.loadLazyField(entity, idTipoProdutoVinculado, com.dorrotec.sim3g.entity.api.model.TipoProduto.class);
	    // Caching the result through the superclass setter skips the comparison, so this read does
	    // not raise modificado.
	    super.setTipoProdutoVinculado(entity);

       	return entity;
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

	@Override
	public java.math.BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}

	@Override
	public java.math.BigDecimal getValorMinimo() {
		lazyLoad();
		return super.getValorMinimo();
	}

	/**
	 * Scalar getters load first so callers never see values from before the load.
	 */
	@Override
	public java.math.BigDecimal getValorMaximo() {
		lazyLoad();
		return super.getValorMaximo();
	}


}
