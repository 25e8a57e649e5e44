/*
 * Wraps a WAgrNotaFiscal so that its fields are loaded on first use and edits are flagged. Most
 * accessors call lazyLoad first, which gives the object once to the ILazyLoader from
 * setLazyLoader. Setters compare old and new values through TypeComparator.iguais and raise
 * modificado only on a difference. The Safra, Indexador and NotaFiscal links can be held as ids,
 * set through the long overloads. Their getters resolve those ids through the ILazyFieldLoader,
 * which has to be set before those getters run.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrNotaFiscal;

public class WAgrNotaFiscalLazy extends WAgrNotaFiscal implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * One id per link (Indexador, NotaFiscal, Safra), each used while the matching object is not
	 * attached and zeroed when that link is set to null.
	 */
	private long idIndexador;
	private long idNotaFiscal;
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
	 * The loader is cleared only once load returns normally, so a failed load is retried on the
	 * next accessor call.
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
    public void setIdWAgrNotaFiscal(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdWAgrNotaFiscal(), val)) {
            super.setIdWAgrNotaFiscal(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDataCotacao(java.util.Date val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDataCotacao(), val)) {
            super.setDataCotacao(val);
            this.modificado = true;
        }
    }

    /**
     * Unlike the other setters, this one does not call lazyLoad, so it compares against whatever
     * value is present at call time.
     */
    @Override
    public void setValorCotacao(java.math.BigDecimal val) {
        if (!TypeComparator.iguais(super.getValorCotacao(), val)) {
            super.setValorCotacao(val);
            this.modificado = true;
        }
    }

	/**
	 * Only records the id; modificado and the loaded state are untouched.
	 */
	public void setSafra(long idSafra) {
		this.idSafra = idSafra;
	}
    @Override
    public void setSafra(Safra val) {
        this.lazyLoad();
        // Comparison includes the stored id so that a link known only by id can still be matched;
        // setting null also resets idSafra to 0.
        if (!TypeComparator.iguais(super.getSafra(), val, this.idSafra)) {
            super.setSafra(val);
            if (val == null) {
				this.idSafra = 0l;
            }
            this.modificado = true;
        }
    }

	public void setIndexador(long idIndexador) {
		this.idIndexador = idIndexador;
	}
    @Override
    public void setIndexador(Indexador val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIndexador(), val, this.idIndexador)) {
            super.setIndexador(val);
            if (val == null) {
				this.idIndexador = 0l;
            }
            this.modificado = true;
        }
    }

	public void setNotaFiscal(long idNotaFiscal) {
		this.idNotaFiscal = idNotaFiscal;
	}
    @Override
    public void setNotaFiscal(NotaFiscal val) {
        this.lazyLoad();
        // Same id-aware check for the NotaFiscal link; a null val clears both the object and
        // idNotaFiscal.
        if (!TypeComparator.iguais(super.getNotaFiscal(), val, this.idNotaFiscal)) {
            super.setNotaFiscal(val);
            if (val == null) {
				this.idNotaFiscal = 0l;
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

    public long getIdSafra() {
		this.lazyLoad();
        Safra entity = super.getSafra();
        // Never resolves the link: the PK of an attached object wins over the stored id. Example:
        // idSafra 3 with no object gives 3, and with a Safra of PK 8 attached gives 8.
        return (entity == null ? this.idSafra : entity.getPK());
    }

    public long getIdIndexador() {
		this.lazyLoad();
        Indexador entity = super.getIndexador();
        return (entity == null ? this.idIndexador : entity.getPK());
    }

    public long getIdNotaFiscal() {
		this.lazyLoad();
        NotaFiscal entity = super.getNotaFiscal();
        return (entity == null ? this.idNotaFiscal : entity.getPK());
    }


    @Override
    public Safra getSafra() {
        this.lazyLoad();
        Safra field = super.getSafra();
        // loadLazyField receives the current object, the id and the class; storing its result
        // through super.setSafra keeps resolution from marking the object modified.
        field = (Safra)this.lfl.loadLazyField(field, this.idSafra, Safra.class);
        super.setSafra(field);
        return field;
    }


    @Override
    public Indexador getIndexador() {
        this.lazyLoad();
        Indexador field = super.getIndexador();
        field = (Indexador)this.lfl.loadLazyField(field, this.idIndexador, Indexador.class);
        super.setIndexador(field);
        return field;
    }


    @Override
    public NotaFiscal getNotaFiscal() {
        this.lazyLoad();
        NotaFiscal field = super.getNotaFiscal();
        // Same lookup for NotaFiscal, keyed by idNotaFiscal.
        field = (NotaFiscal)this.lfl.loadLazyField(field, this.idNotaFiscal, NotaFiscal.class);
        super.setNotaFiscal(field);
        return field;
    }


    @Override
    public java.util.Date getDataCotacao() {
        this.lazyLoad();
        return super.getDataCotacao();
    }


    @Override
    public java.math.BigDecimal getValorCotacao() {
        // Returns the field as it stands, without calling lazyLoad first.
        return super.getValorCotacao();
    }

}
