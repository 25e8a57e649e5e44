/*
 * Lazily loaded VendaIndicador that defers filling its own state until the first getter or setter
 * runs. Each overridden accessor first calls lazyLoad, which hands the object to an ILazyLoader
 * once and then drops it. Overridden setters raise a modification flag only when
 * TypeComparator.iguais reports the new value differs from the current one. The four associations
 * (Pedido, Usuario, Parceiro, Local) can be known only by a numeric key, which their getters pass
 * to an ILazyFieldLoader to resolve into an entity on demand.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.VendaIndicador;

import java.math.BigDecimal;
import java.util.Date;

/**
 * setLazyFieldLoader must be called before any of getPedido, getUsuario, getParceiro or getLocal,
 * because those call lfl with no null check. setLazyLoader is optional: with no loader, lazyLoad
 * does nothing and the object acts as a plain entity with change tracking.
 */
public class VendaIndicadorLazy extends VendaIndicador implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Starts false. Only the overridden setters set it to true, and only on a real change.
     * setModificado is the only way to clear it or to force it on.
     */
    private boolean           modificado       = false;
    /**
     * A non-null value means the object's state has not been loaded yet. lazyLoad clears it after
     * the first load finishes.
     */
    private ILazyLoader       lazyLoader;
    private ILazyFieldLoader  lfl;
    /**
     * Foreign keys of the four associations, held while the matching entity is not loaded. The
     * setters that take a long fill them. The entity setters reset a key to 0 only when they are
     * given null.
     */
    private long              idLocal;
    private long              idParceiro;
    private long              idPedido;
    private long              idUsuario;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs the loader at most once per loader set. The field is cleared only after load returns,
     * so if load throws, lazyLoader stays set and the next accessor call tries the load again.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    /**
     * Lets the caller reset the flag, for example after the state has been stored, or force it on.
     * No loading happens here.
     */
    public void setModificado(boolean status) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    /**
     * The load runs before the comparison, so the new id is compared with the loaded value rather
     * than an unloaded default. The loader has also already run, so it has no later chance to
     * overwrite the value set here.
     */
    @Override
    public void setIdVendaIndicador(long val) {
        lazyLoad();
        // Assigning a value equal to the current one leaves both the field and modificado
        // untouched. For example, calling setIdVendaIndicador(10) when the id is already 10 does
        // not mark the object modified.
        if (!TypeComparator.iguais(super.getIdVendaIndicador(), val)) {
            super.setIdVendaIndicador(val);
            modificado = true;
        }
    }

	@Override
	public void setDataPedido(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataPedido(), val)) {
			super.setDataPedido(val);
			modificado = true;
		}
	}

	/**
	 * The BigDecimal setters follow the same compare-then-set order. Whether two BigDecimals count
	 * as equal is decided by TypeComparator.iguais, not by this class.
	 */
	@Override
	public void setQtdeProdHistorico(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQtdeProdHistorico(), val)) {
			super.setQtdeProdHistorico(val);
			modificado = true;
		}
	}

	@Override
	public void setQtdeProdHistVendido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQtdeProdHistVendido(), val)) {
			super.setQtdeProdHistVendido(val);
			modificado = true;
		}
	}

	@Override
	public void setQtdeProdSugCadastrado(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQtdeProdSugCadastrado(), val)) {
			super.setQtdeProdSugCadastrado(val);
			modificado = true;
		}
	}

	@Override
	public void setQtdeProdSugCadVendido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQtdeProdSugCadVendido(), val)) {
			super.setQtdeProdSugCadVendido(val);
			modificado = true;
		}
	}

	@Override
	public void setQtdeProdVendidoPedido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQtdeProdVendidoPedido(), val)) {
			super.setQtdeProdVendidoPedido(val);
			modificado = true;
		}
	}

	/**
	 * Percentage fields are stored exactly as given. Nothing here derives them from the totals or
	 * quantities, so callers must keep them consistent.
	 */
	@Override
	public void setPercProdSugVendPedido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercProdSugVendPedido(), val)) {
			super.setPercProdSugVendPedido(val);
			modificado = true;
		}
	}

	@Override
	public void setPercProdLancVendPedido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercProdLancVendPedido(), val)) {
			super.setPercProdLancVendPedido(val);
			modificado = true;
		}
	}

	@Override
	public void setPercProdOfertVendPedido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercProdOfertVendPedido(), val)) {
			super.setPercProdOfertVendPedido(val);
			modificado = true;
		}
	}

	@Override
	public void setTotalProdutoSugerido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTotalProdutoSugerido(), val)) {
			super.setTotalProdutoSugerido(val);
			modificado = true;
		}
	}

	@Override
	public void setTotalProdSugVendido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTotalProdSugVendido(), val)) {
			super.setTotalProdSugVendido(val);
			modificado = true;
		}
	}

	@Override
	public void setTotalItemSugerido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTotalItemSugerido(), val)) {
			super.setTotalItemSugerido(val);
			modificado = true;
		}
	}

	@Override
	public void setTotalItemSugVendido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTotalItemSugVendido(), val)) {
			super.setTotalItemSugVendido(val);
			modificado = true;
		}
	}

	@Override
	public void setPercProdSugVendido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercProdSugVendido(), val)) {
			super.setPercProdSugVendido(val);
			modificado = true;
		}
	}

	@Override
	public void setPercItemSugVendido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercItemSugVendido(), val)) {
			super.setPercItemSugVendido(val);
			modificado = true;
		}
	}

	@Override
	public void setTotalProdLancamento(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTotalProdLancamento(), val)) {
			super.setTotalProdLancamento(val);
			modificado = true;
		}
	}

	@Override
	public void setTotalProdLancVendido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTotalProdLancVendido(), val)) {
			super.setTotalProdLancVendido(val);
			modificado = true;
		}
	}

	@Override
	public void setTotalItemLancVendido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTotalItemLancVendido(), val)) {
			super.setTotalItemLancVendido(val);
			modificado = true;
		}
	}

	@Override
	public void setTotalProdOferta(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTotalProdOferta(), val)) {
			super.setTotalProdOferta(val);
			modificado = true;
		}
	}

	@Override
	public void setTotalProdOferVendido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTotalProdOferVendido(), val)) {
			super.setTotalProdOferVendido(val);
			modificado = true;
		}
	}

	@Override
	public void setTotalItemOferVendido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTotalItemOferVendido(), val)) {
			super.setTotalItemOferVendido(val);
			modificado = true;
		}
	}

	@Override
	public void setValorDesempVdaLancamento(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorDesempVdaLancamento(), val)) {
			super.setValorDesempVdaLancamento(val);
			modificado = true;
		}
	}

	@Override
	public void setPercDesempVdaLancamento(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercDesempVdaLancamento(), val)) {
			super.setPercDesempVdaLancamento(val);
			modificado = true;
		}
	}

	@Override
	public void setVlrDesempVdaOferta(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getVlrDesempVdaOferta(), val)) {
			super.setVlrDesempVdaOferta(val);
			modificado = true;
		}
	}

	@Override
	public void setPercDesempVdaOferta(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercDesempVdaOferta(), val)) {
			super.setPercDesempVdaOferta(val);
			modificado = true;
		}
	}

	@Override
	public void setVlrDesempVdaSugestao(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getVlrDesempVdaSugestao(), val)) {
			super.setVlrDesempVdaSugestao(val);
			modificado = true;
		}
	}

	@Override
	public void setPercDesempVdaSugestao(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercDesempVdaSugestao(), val)) {
			super.setPercDesempVdaSugestao(val);
			modificado = true;
		}
	}

	@Override
	public void setPercProdHistVendido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercProdHistVendido(), val)) {
			super.setPercProdHistVendido(val);
			modificado = true;
		}
	}

	@Override
	public void setPercProdSugCadVendido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercProdSugCadVendido(), val)) {
			super.setPercProdSugCadVendido(val);
			modificado = true;
		}
	}


    /**
     * Records only the key, with no lazyLoad and no modification flag. getIdPedido falls back to
     * this key while no Pedido is set, and getPedido passes it to the field loader.
     */
    public void setPedido(long idPedido) {
        this.idPedido = idPedido;
    }

    @Override
    public void setPedido(Pedido val) {
        lazyLoad();
        // The three-argument iguais also receives the stored key. That lets the comparison take
        // into account an association that so far is known only by its id, while super.getPedido()
        // may still be null.
        if (!TypeComparator.iguais(super.getPedido(), val, idPedido)) {
            super.setPedido(val);
            // Clearing the key on null keeps getIdPedido and getPedido from returning to a stale
            // id. For example, with idPedido 42, setPedido(null) makes getIdPedido return 0. A
            // non-null entity leaves the key as it is, but getIdPedido then prefers the entity's
            // PK.
            if (val == null) {
                idPedido = 0;
            }
            modificado = true;
        }
    }

    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    @Override
    public void setUsuario(Usuario val) {
        lazyLoad();
        // Same rule as for Pedido: the stored idUsuario takes part in the comparison, and a null
        // Usuario resets it to 0.
        if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
            super.setUsuario(val);
            if (val == null) {
                idUsuario = 0;
            }
            modificado = true;
        }
    }

    public void setParceiro(long idParceiro) {
        this.idParceiro = idParceiro;
    }

    @Override
    public void setParceiro(Parceiro val) {
        lazyLoad();
        // Same rule as for Pedido, applied to the Parceiro entity and idParceiro.
        if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
            super.setParceiro(val);
            if (val == null) {
                idParceiro = 0;
            }
            modificado = true;
        }
    }

    public void setLocal(long idLocal) {
        this.idLocal = idLocal;
    }

    @Override
    public void setLocal(Local val) {
        lazyLoad();
        // Same rule as for Pedido, applied to the Local entity and idLocal.
        if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
            super.setLocal(val);
            if (val == null) {
                idLocal = 0;
            }
            modificado = true;
        }
    }

	@Override
	public void setPercItemSugVendPedido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercItemSugVendPedido(), val)) {
			super.setPercItemSugVendPedido(val);
			modificado = true;
		}
	}

	@Override
	public void setPercItemLancVendPedido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercItemLancVendPedido(), val)) {
			super.setPercItemLancVendPedido(val);
			modificado = true;
		}
	}

	@Override
	public void setPercItemOferVendPedido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercItemOferVendPedido(), val)) {
			super.setPercItemOferVendPedido(val);
			modificado = true;
		}
	}

	@Override
	public void setQtdItemVendidoPedido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQtdItemVendidoPedido(), val)) {
			super.setQtdItemVendidoPedido(val);
			modificado = true;
		}
	}

	/**
	 * String field. Whether null and an empty string count as equal is left to
	 * TypeComparator.iguais.
	 */
	@Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    /**
     * Primitive long version field. It is compared through TypeComparator like the object fields,
     * so rewriting the same version number does not mark the object modified.
     */
    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Never asks the field loader for anything, so reading the key does not resolve the
     * association. A set entity wins over the stored key. For example, an entity with PK 7 and
     * idPedido 5 returns 7, and no entity with idPedido 5 returns 5.
     */
    public long getIdPedido() {
        lazyLoad();
        Pedido entity = super.getPedido();
        return (entity == null ? idPedido : entity.getPK());
    }

    /**
     * Same precedence as getIdPedido: the Usuario PK if one is set, otherwise idUsuario.
     */
    public long getIdUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return (entity == null ? idUsuario : entity.getPK());
    }

    /**
     * Same precedence as getIdPedido: the Parceiro PK if one is set, otherwise idParceiro.
     */
    public long getIdParceiro() {
        lazyLoad();
        Parceiro entity = super.getParceiro();
        return (entity == null ? idParceiro : entity.getPK());
    }

    /**
     * Same precedence as getIdPedido: the Local PK if one is set, otherwise idLocal.
     */
    public long getIdLocal() {
        lazyLoad();
        Local entity = super.getLocal();
        return (entity == null ? idLocal : entity.getPK());
    }

    /**
     * Hands the current entity and idPedido to lfl, which returns the Pedido to use. The result is
     * written back through super.setPedido, which skips this class's comparison and flag. So
     * resolving the association never marks the object modified, and later calls find the result
     * already in place.
     */
    @Override
    public Pedido getPedido() {
        lazyLoad();
        Pedido field = super.getPedido();
        Pedido field1 = (Pedido) lfl.loadLazyField(field, idPedido, Pedido.class);
        super.setPedido(field1);
        return field1;
    }

    /**
     * Resolves Usuario the same way as getPedido, using idUsuario. Writing back through super
     * keeps modificado unchanged.
     */
    @Override
    public Usuario getUsuario() {
        lazyLoad();
        Usuario field = super.getUsuario();
        Usuario field1 = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
        super.setUsuario(field1);
        return field1;
    }

    /**
     * Resolves Parceiro the same way as getPedido, using idParceiro. Writing back through super
     * keeps modificado unchanged.
     */
    @Override
    public Parceiro getParceiro() {
        lazyLoad();
        Parceiro field = super.getParceiro();
        Parceiro field1 = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
        super.setParceiro(field1);
        return field1;
    }

    /**
     * Resolves Local the same way as getPedido, using idLocal. Writing back through super keeps
     * modificado unchanged.
     */
    @Override
    public Local getLocal() {
        lazyLoad();
        Local field = super.getLocal();
        Local field1 = (Local) lfl.loadLazyField(field, idLocal, Local.class);
        super.setLocal(field1);
        return field1;
    }

	/**
	 * The plain getters only trigger the deferred load and then return the superclass value.
	 * Unlike the association getters, they never call the field loader.
	 */
	@Override
	public Date getDataPedido() {
		lazyLoad();
		return super.getDataPedido();
	}

	@Override
	public BigDecimal getQtdeProdHistorico() {
		lazyLoad();
		return super.getQtdeProdHistorico();
	}

	@Override
	public BigDecimal getQtdeProdHistVendido() {
		lazyLoad();
		return super.getQtdeProdHistVendido();
	}

	@Override
	public BigDecimal getQtdeProdSugCadastrado() {
		lazyLoad();
		return super.getQtdeProdSugCadastrado();
	}

	@Override
	public BigDecimal getQtdeProdSugCadVendido() {
		lazyLoad();
		return super.getQtdeProdSugCadVendido();
	}

	@Override
	public BigDecimal getQtdeProdVendidoPedido() {
		lazyLoad();
		return super.getQtdeProdVendidoPedido();
	}

	@Override
	public BigDecimal getPercProdSugVendPedido() {
		lazyLoad();
		return super.getPercProdSugVendPedido();
	}

	@Override
	public BigDecimal getPercProdLancVendPedido() {
		lazyLoad();
		return super.getPercProdLancVendPedido();
	}

	@Override
	public BigDecimal getPercProdOfertVendPedido() {
		lazyLoad();
		return super.getPercProdOfertVendPedido();
	}

	@Override
	public BigDecimal getTotalProdutoSugerido() {
		lazyLoad();
		return super.getTotalProdutoSugerido();
	}

	@Override
	public BigDecimal getTotalProdSugVendido() {
		lazyLoad();
		return super.getTotalProdSugVendido();
	}

	@Override
	public BigDecimal getTotalItemSugerido() {
		lazyLoad();
		return super.getTotalItemSugerido();
	}

	@Override
	public BigDecimal getTotalItemSugVendido() {
		lazyLoad();
		return super.getTotalItemSugVendido();
	}

	@Override
	public BigDecimal getPercProdSugVendido() {
		lazyLoad();
		return super.getPercProdSugVendido();
	}

	@Override
	public BigDecimal getPercItemSugVendido() {
		lazyLoad();
		return super.getPercItemSugVendido();
	}

	@Override
	public BigDecimal getTotalProdLancamento() {
		lazyLoad();
		return super.getTotalProdLancamento();
	}

	@Override
	public BigDecimal getTotalProdLancVendido() {
		lazyLoad();
		return super.getTotalProdLancVendido();
	}

	@Override
	public BigDecimal getTotalItemLancVendido() {
		lazyLoad();
		return super.getTotalItemLancVendido();
	}

	@Override
	public BigDecimal getTotalProdOferta() {
		lazyLoad();
		return super.getTotalProdOferta();
	}

	@Override
	public BigDecimal getTotalProdOferVendido() {
		lazyLoad();
		return super.getTotalProdOferVendido();
	}

	@Override
	public BigDecimal getTotalItemOferVendido() {
		lazyLoad();
		return super.getTotalItemOferVendido();
	}

	/**
	 * The performance value and percentage getters are not computed here. They return whatever the
	 * loader or a setter stored.
	 */
	@Override
	public BigDecimal getValorDesempVdaLancamento() {
		lazyLoad();
		return super.getValorDesempVdaLancamento();
	}

	@Override
	public BigDecimal getPercDesempVdaLancamento() {
		lazyLoad();
		return super.getPercDesempVdaLancamento();
	}

	@Override
	public BigDecimal getVlrDesempVdaOferta() {
		lazyLoad();
		return super.getVlrDesempVdaOferta();
	}

	@Override
	public BigDecimal getPercDesempVdaOferta() {
		lazyLoad();
		return super.getPercDesempVdaOferta();
	}

	@Override
	public BigDecimal getVlrDesempVdaSugestao() {
		lazyLoad();
		return super.getVlrDesempVdaSugestao();
	}

	@Override
	public BigDecimal getPercDesempVdaSugestao() {
		lazyLoad();
		return super.getPercDesempVdaSugestao();
	}

	@Override
	public BigDecimal getPercProdHistVendido() {
		lazyLoad();
		return super.getPercProdHistVendido();
	}

	@Override
	public BigDecimal getPercProdSugCadVendido() {
		lazyLoad();
		return super.getPercProdSugCadVendido();
	}

	@Override
	public BigDecimal getPercItemSugVendPedido() {
		lazyLoad();
		return super.getPercItemSugVendPedido();
	}

	@Override
	public BigDecimal getPercItemLancVendPedido() {
		lazyLoad();
		return super.getPercItemLancVendPedido();
	}

	@Override
	public BigDecimal getPercItemOferVendPedido() {
		lazyLoad();
		return super.getPercItemOferVendPedido();
	}

	/**
	 * Reads also count as first access: even when the object is only read, this triggers the
	 * one-time load if it has not run yet.
	 */
	@Override
	public BigDecimal getQtdItemVendidoPedido() {
		lazyLoad();
		return super.getQtdItemVendidoPedido();
	}
}
