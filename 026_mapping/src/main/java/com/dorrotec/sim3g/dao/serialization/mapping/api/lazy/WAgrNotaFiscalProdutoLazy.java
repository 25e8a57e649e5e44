/*
 * Wraps a WAgrNotaFiscalProduto so its state is loaded on first access and edits are flagged
 * through modificado. Every overridden accessor runs lazyLoad, which passes the object once to the
 * ILazyLoader from setLazyLoader. Setters change a value and raise the flag only when
 * TypeComparator.iguais reports it differs. The Cultura, Safra and NotaFiscalProduto links can be
 * set by id through the long overloads. Their getters resolve the ids through the
 * ILazyFieldLoader, which must be set before those getters are called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrNotaFiscalProduto;

public class WAgrNotaFiscalProdutoLazy extends WAgrNotaFiscalProduto implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids of the linked Cultura, NotaFiscalProduto and Safra, used while the objects are absent
	 * and zeroed by the matching null setter.
	 */
	private long idCultura;
	private long idNotaFiscalProduto;
	private long idSafra;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the loader with this object and then drops it, so later calls do nothing; if load
	 * throws, the loader is kept and the next call tries again.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

    @Override
    public void setIdWAgrNotaFiscalProduto(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdWAgrNotaFiscalProduto(), val)) {
            super.setIdWAgrNotaFiscalProduto(val);
            this.modificado = true;
        }
    }

	/**
	 * Sets only the id, skipping lazyLoad and leaving modificado as it is.
	 */
	public void setCultura(long idCultura) {
		this.idCultura = idCultura;
	}
    @Override
    public void setCultura(Cultura val) {
        this.lazyLoad();
        // The stored id is part of the comparison so a link set only by id can be matched against
        // the object; null also clears idCultura.
        if (!TypeComparator.iguais(super.getCultura(), val, this.idCultura)) {
            super.setCultura(val);
            if (val == null) {
				this.idCultura = 0l;
            }
            this.modificado = true;
        }
    }

	public void setSafra(long idSafra) {
		this.idSafra = idSafra;
	}
    @Override
    public void setSafra(Safra val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getSafra(), val, this.idSafra)) {
            super.setSafra(val);
            if (val == null) {
				this.idSafra = 0l;
            }
            this.modificado = true;
        }
    }

	public void setNotaFiscalProduto(long idNotaFiscalProduto) {
		this.idNotaFiscalProduto = idNotaFiscalProduto;
	}
    @Override
    public void setNotaFiscalProduto(NotaFiscalProduto val) {
        this.lazyLoad();
        // Same id-aware comparison for NotaFiscalProduto; passing null zeroes idNotaFiscalProduto.
        if (!TypeComparator.iguais(super.getNotaFiscalProduto(), val, this.idNotaFiscalProduto)) {
            super.setNotaFiscalProduto(val);
            if (val == null) {
				this.idNotaFiscalProduto = 0l;
            }
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    public long getIdCultura() {
		this.lazyLoad();
        Cultura entity = super.getCultura();
        return (entity == null ? this.idCultura : entity.getPK());
    }

    public long getIdSafra() {
		this.lazyLoad();
        Safra entity = super.getSafra();
        return (entity == null ? this.idSafra : entity.getPK());
    }

    public long getIdNotaFiscalProduto() {
		this.lazyLoad();
        NotaFiscalProduto entity = super.getNotaFiscalProduto();
        // Reads the field through the superclass, so no resolution happens: an attached object's
        // PK is returned, otherwise the stored id, which is 0 after a null set.
        return (entity == null ? this.idNotaFiscalProduto : entity.getPK());
    }


    @Override
    public Cultura getCultura() {
        this.lazyLoad();
        Cultura field = super.getCultura();
        // The loader takes the current object, idCultura and the class; the result is saved
        // through super.setCultura, so resolving the link leaves modificado unchanged.
        field = (Cultura)this.lfl.loadLazyField(field, this.idCultura, Cultura.class);
        super.setCultura(field);
        return field;
    }


    @Override
    public Safra getSafra() {
        this.lazyLoad();
        Safra field = super.getSafra();
        field = (Safra)this.lfl.loadLazyField(field, this.idSafra, Safra.class);
        super.setSafra(field);
        return field;
    }


    @Override
    public NotaFiscalProduto getNotaFiscalProduto() {
        this.lazyLoad();
        NotaFiscalProduto field = super.getNotaFiscalProduto();
        // Same resolution for NotaFiscalProduto, keyed by idNotaFiscalProduto.
        field = (NotaFiscalProduto)this.lfl.loadLazyField(field, this.idNotaFiscalProduto, NotaFiscalProduto.class);
        super.setNotaFiscalProduto(field);
        return field;
    }

}
