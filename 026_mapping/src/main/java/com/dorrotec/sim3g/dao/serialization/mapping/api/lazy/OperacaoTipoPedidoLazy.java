/*
 * Adds on-demand loading and change tracking to an OperacaoTipoPedido entity. A single ILazyLoader
 * fills the object on first access and is then dropped. The four relations (TipoPedido, Operacao,
 * LocalFilial as a Local, Embalagem) can each be set as a full entity or as a bare key. Their
 * getters pass both to an ILazyFieldLoader, which supplies the entity. Overridden setters load
 * before comparing and set modificado only on a real change. The long overloads only record a key
 * and leave the flag alone.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;

@SuppressWarnings("all")
public class OperacaoTipoPedidoLazy extends com.dorrotec.sim3g.entity.api.model.OperacaoTipoPedido implements ILazy{

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Pending whole-object loader; null once lazyLoad has run successfully or if none was ever
	 * set.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Must be set before getTipoPedido, getOperacao, getLocalFilial or getEmbalagem is called,
	 * since each dereferences it directly.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Clearing the loader after load makes later calls no-ops, so getters and setters can all call
	 * this freely.
	 */
	public void lazyLoad() {
		if (null != lazyLoader) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Starts false for a new object; overridden setters set it true, and only setModificado can
	 * set it back.
	 */
	private boolean modificado = false;

	/**
	 * Lets outside code set or clear the dirty flag directly, for example to reset it after the
	 * current state has been handled.
	 */
	@Override
	public void setModificado(boolean status) {
		modificado = status;

	}

	public boolean modificado() {
		return modificado;
	}

	private static final long serialVersionUID = 1L;

	public OperacaoTipoPedidoLazy() {
		super();
	}

	/**
	 * Loading before the comparison keeps the pending load from replacing the value assigned here.
	 */
	@Override
	public void setIdOperacaoTipoPedido(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdOperacaoTipoPedido(), val)) {
			super.setIdOperacaoTipoPedido(val);
			modificado = true;
	    }
	}

	/**
	 * Equality is decided by TypeComparator.iguais, so setting the same description again does not
	 * mark the object as modified.
	 */
	@Override
	public void setDescricao(java.lang.String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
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
	public void setValor(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			modificado = true;
	    }
	}

	@Override
	public void setQuantidadeMinima(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeMinima(), val)) {
			super.setQuantidadeMinima(val);
			modificado = true;
	    }
	}

	@Override
	public void setQuantidadeMaxima(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeMaxima(), val)) {
			super.setQuantidadeMaxima(val);
			modificado = true;
	    }
	}

	/**
	 * Key of the TipoPedido relation, used when no entity is attached in the superclass.
	 */
	private long idTipoPedido;

	/**
	 * Key-only overload: skips lazyLoad and the comparison, so modificado stays as it was.
	 */
	public void setTipoPedido(long idEntidade) {
		idTipoPedido = idEntidade;
	}

	/**
	 * The comparison also receives idTipoPedido, so both the attached entity and the stored key
	 * are passed to TypeComparator.
	 */
	@Override
	public void setTipoPedido(com.dorrotec.sim3g.entity.api.model.TipoPedido val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getTipoPedido(), val, idTipoPedido)) {
			super.setTipoPedido(val);

			// A null entity also resets the key to 0, so the relation reads as empty from both
			// getIdTipoPedido and getTipoPedido.
			if (null == val) {
				idTipoPedido = 0;
			}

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
	 * Holds the key for the LocalFilial relation, whose entity type is Local.
	 */
	private long idLocalFilial;

	public void setLocalFilial(long idEntidade) {
		idLocalFilial = idEntidade;
	}

	@Override
	public void setLocalFilial(com.dorrotec.sim3g.entity.api.model.Local val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
			super.setLocalFilial(val);

			if (null == val) {
				idLocalFilial = 0;
			}

			modificado = true;
		}
	}

	/**
	 * Key of the Embalagem relation; it follows the same rules as the other relation keys in this
	 * class.
	 */
	private long idEmbalagem;

	public void setEmbalagem(long idEntidade) {
		idEmbalagem = idEntidade;
	}

	@Override
	public void setEmbalagem(com.dorrotec.sim3g.entity.api.model.Embalagem val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getEmbalagem(), val, idEmbalagem)) {
			super.setEmbalagem(val);

			if (null == val) {
				idEmbalagem = 0;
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
     * Prefers the attached entity's PK over the stored key. Example: key 7 stored but an entity
     * with PK 9 attached gives 9; with no entity attached it gives 7.
     */
    public long getIdTipoPedido() {
		lazyLoad();
        com.dorrotec.sim3g.entity.api.model.TipoPedido entity = super.getTipoPedido();
        return (null == entity)?(idTipoPedido):(entity.getPK());
    }
    public long getIdOperacao() {
		lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Operacao entity = super.getOperacao();
        return (null == entity)?(idOperacao):(entity.getPK());
    }
    /**
     * Reads super.getLocalFilial directly, so asking for the id does not make lfl fetch the Local.
     */
    public long getIdLocalFilial() {
		lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Local entity = super.getLocalFilial();
        return (null == entity)?(idLocalFilial):(entity.getPK());
    }
    public long getIdEmbalagem() {
		lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Embalagem entity = super.getEmbalagem();
        return (null == entity)?(idEmbalagem):(entity.getPK());
    }

	@Override
	public com.dorrotec.sim3g.entity.api.model.TipoPedido getTipoPedido() {
    	lazyLoad();

    	com.dorrotec.sim3g.entity.api.model.TipoPedido entity = super.getTipoPedido();
       	// lfl receives the current entity together with idTipoPedido and the expected class; its
       	// return value replaces the entity.
       	entity = (com.dorrotec.sim3g.entity.api.model.TipoPedido) lfl.loadLazyField(entity, idTipoPedido, com.dorrotec.sim3g.entity.api.model.TipoPedido.class);
	    // The superclass setter is used so caching the fetched entity skips the comparison and
	    // leaves modificado unchanged.
	    super.setTipoPedido(entity);

       	return entity;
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
	public com.dorrotec.sim3g.entity.api.model.Local getLocalFilial() {
    	lazyLoad();

    	com.dorrotec.sim3g.entity.api.model.Local entity = super.getLocalFilial();
       	entity = (com.dorrotec.sim3g.entity.api.model.Local) lfl.loadLazyField(entity, idLocalFilial, com.dorrotec.sim3g.entity.api.model.Local.class);
	    super.setLocalFilial(entity);

       	return entity;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Embalagem getEmbalagem() {
    	lazyLoad();

    	com.dorrotec.sim3g.entity.api.model.Embalagem entity = super.getEmbalagem();
       	entity = (com.dorrotec.sim3g.entity.api.model.Embalagem) lfl.loadLazyField(entity, idEmbalagem, com.dorrotec.sim3g.entity.api.model.Embalagem.class);
	    super.setEmbalagem(entity);

       	return entity;
	}

	/**
	 * Scalar getters run lazyLoad before reading the superclass value.
	 */
	@Override
	public java.lang.String getDescricao() {
		lazyLoad();
		return super.getDescricao();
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
	public java.math.BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}

	@Override
	public java.math.BigDecimal getQuantidadeMinima() {
		lazyLoad();
		return super.getQuantidadeMinima();
	}

	/**
	 * Follows the same pattern as the other scalar getters: load first, then return the stored
	 * value.
	 */
	@Override
	public java.math.BigDecimal getQuantidadeMaxima() {
		lazyLoad();
		return super.getQuantidadeMaxima();
	}


}
