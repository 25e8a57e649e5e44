/*
 * Wraps a WAgrEstoque so that its data is filled in on first access and edits to it are tracked.
 * Every overridden accessor first calls lazyLoad, which hands the object once to the ILazyLoader
 * set through setLazyLoader. Setters compare the old and new value with TypeComparator.iguais, and
 * only write and raise modificado when they differ. The Estoque and Parceiro links can be held as
 * a bare id, set through the long overloads, until their getters ask the ILazyFieldLoader to
 * resolve them. setLazyFieldLoader must therefore be called before those getters.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrEstoque;

public class WAgrEstoqueLazy extends WAgrEstoque implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Id kept for the Estoque link while the object itself is absent; reset to 0 when the link is
	 * cleared with null.
	 */
	private long idEstoque;
	private long idParceiroBanco;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised by any tracking setter that changes a value; only setModificado lowers it again.
	 */
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is dropped only after load returns, so a successful load runs once; if load
	 * throws, the loader stays set and the next accessor tries again.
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
    public void setIdWAgrEstoque(long val) {
        // Loading before comparing means the comparison runs against whatever the loader has put
        // in place, not against an unfilled field.
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdWAgrEstoque(), val)) {
            super.setIdWAgrEstoque(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDataFinanciamento(java.util.Date val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDataFinanciamento(), val)) {
            super.setDataFinanciamento(val);
            this.modificado = true;
        }
    }

	/**
	 * Records only the id, with no lazyLoad, no comparison and no change to modificado; used to
	 * point at an Estoque without holding the object.
	 */
	public void setEstoque(long idEstoque) {
		this.idEstoque = idEstoque;
	}
    @Override
    public void setEstoque(Estoque val) {
        this.lazyLoad();
        // The stored id is passed along so a link known only by id can be compared with the new
        // object. A null val also zeroes the id, so getIdEstoque then reports no link.
        if (!TypeComparator.iguais(super.getEstoque(), val, this.idEstoque)) {
            super.setEstoque(val);
            if (val == null) {
				this.idEstoque = 0l;
            }
            this.modificado = true;
        }
    }

	public void setParceiroBanco(long idParceiroBanco) {
		this.idParceiroBanco = idParceiroBanco;
	}
    @Override
    public void setParceiroBanco(Parceiro val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getParceiroBanco(), val, this.idParceiroBanco)) {
            super.setParceiroBanco(val);
            if (val == null) {
				this.idParceiroBanco = 0l;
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

    public long getIdEstoque() {
		this.lazyLoad();
        Estoque entity = super.getEstoque();
        // Reads the superclass field directly so asking for the id never resolves the link:
        // setEstoque(42L) with no object gives 42, while an attached Estoque with PK 7 gives 7.
        return (entity == null ? this.idEstoque : entity.getPK());
    }

    public long getIdParceiroBanco() {
		this.lazyLoad();
        Parceiro entity = super.getParceiroBanco();
        return (entity == null ? this.idParceiroBanco : entity.getPK());
    }


    @Override
    public Estoque getEstoque() {
        this.lazyLoad();
        Estoque field = super.getEstoque();
        // The loader gets the current object, the stored id and the target class; its result is
        // written back through super.setEstoque, which skips the tracking override, so resolving a
        // link never raises modificado.
        field = (Estoque)this.lfl.loadLazyField(field, this.idEstoque, Estoque.class);
        super.setEstoque(field);
        return field;
    }


    @Override
    public Parceiro getParceiroBanco() {
        this.lazyLoad();
        Parceiro field = super.getParceiroBanco();
        // Same resolution as getEstoque, keyed by idParceiroBanco.
        field = (Parceiro)this.lfl.loadLazyField(field, this.idParceiroBanco, Parceiro.class);
        super.setParceiroBanco(field);
        return field;
    }


    @Override
    public java.util.Date getDataFinanciamento() {
        this.lazyLoad();
        return super.getDataFinanciamento();
    }

}
