/*
 * Wraps a WAgrLocal so that its fields are filled in on first access and changes to them are
 * recorded. Each overridden getter and setter calls lazyLoad first, which passes the object once
 * to the ILazyLoader given through setLazyLoader and then forgets it. Tracking setters write a
 * value and raise modificado only when TypeComparator.iguais reports a difference from the current
 * one. The Local and UnidadeMedida links may exist only as ids, set through the long overloads.
 * Their getters turn those ids into objects through the ILazyFieldLoader, which must be set before
 * they are called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrLocal;

public class WAgrLocalLazy extends WAgrLocal implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Id for the Local link used when no Local object is attached; the null setter resets it to 0.
	 */
	private long idLocal;
	private long idUnidadeMedida;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag: set true by a changing setter, set back only by an explicit setModificado call,
	 * so a caller can mark the object clean after saving it.
	 */
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing lazyLoader after the call is what makes later accessors cheap; an exception from
	 * load leaves it in place and the load is retried on the next access.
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
    public void setIdWAgrLocal(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdWAgrLocal(), val)) {
            super.setIdWAgrLocal(val);
            this.modificado = true;
        }
    }

    @Override
    public void setNumeroCartao(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getNumeroCartao(), val)) {
            super.setNumeroCartao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDataVencimentoCartao(java.util.Date val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDataVencimentoCartao(), val)) {
            super.setDataVencimentoCartao(val);
            this.modificado = true;
        }
    }

    /**
     * The byte indicator setters follow the same pattern as the others: load, compare, then write
     * and flag only on a difference.
     */
    @Override
    public void setIdnArrendada(byte val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnArrendada(), val)) {
            super.setIdnArrendada(val);
            this.modificado = true;
        }
    }

    @Override
    public void setSglLicencaAmbiental(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getSglLicencaAmbiental(), val)) {
            super.setSglLicencaAmbiental(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnCertificacao(byte val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnCertificacao(), val)) {
            super.setIdnCertificacao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnAgriculturaFamiliar(byte val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAgriculturaFamiliar(), val)) {
            super.setIdnAgriculturaFamiliar(val);
            this.modificado = true;
        }
    }

	/**
	 * Stores the UnidadeMedida id without loading, comparing or flagging the object as changed.
	 */
	public void setUnidadeMedida(long idUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
	}
    @Override
    public void setUnidadeMedida(UnidadeMedida val) {
        this.lazyLoad();
        // The current id takes part in the comparison so a link held only by id can be matched
        // against the object passed in; on null the id is also cleared.
        if (!TypeComparator.iguais(super.getUnidadeMedida(), val, this.idUnidadeMedida)) {
            super.setUnidadeMedida(val);
            if (val == null) {
				this.idUnidadeMedida = 0l;
            }
            this.modificado = true;
        }
    }

    @Override
    public void setAreaTotal(java.math.BigDecimal val) {
        this.lazyLoad();
        // Whether two BigDecimal values count as equal here is decided by TypeComparator.iguais;
        // only a reported difference writes the value and sets modificado.
        if (!TypeComparator.iguais(super.getAreaTotal(), val)) {
            super.setAreaTotal(val);
            this.modificado = true;
        }
    }

    @Override
    public void setEscritorioContabil(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getEscritorioContabil(), val)) {
            super.setEscritorioContabil(val);
            this.modificado = true;
        }
    }

    @Override
    public void setTipoCertificacao(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getTipoCertificacao(), val)) {
            super.setTipoCertificacao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setAreaTotalProdutiva(java.math.BigDecimal val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getAreaTotalProdutiva(), val)) {
            super.setAreaTotalProdutiva(val);
            this.modificado = true;
        }
    }

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}
    @Override
    public void setLocal(Local val) {
        this.lazyLoad();
        // Same id-aware comparison as setUnidadeMedida; passing null detaches the object and
        // zeroes idLocal together.
        if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
            super.setLocal(val);
            if (val == null) {
				this.idLocal = 0l;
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

    public long getIdUnidadeMedida() {
		this.lazyLoad();
        UnidadeMedida entity = super.getUnidadeMedida();
        // Uses the superclass getter so no field load is triggered: with only setUnidadeMedida(5L)
        // the result is 5; once an object with PK 9 is attached it is 9, whatever the stored id.
        return (entity == null ? this.idUnidadeMedida : entity.getPK());
    }

    public long getIdLocal() {
		this.lazyLoad();
        Local entity = super.getLocal();
        return (entity == null ? this.idLocal : entity.getPK());
    }


    @Override
    public UnidadeMedida getUnidadeMedida() {
        this.lazyLoad();
        UnidadeMedida field = super.getUnidadeMedida();
        // The current object and the id go to loadLazyField, and its result replaces the field
        // through super.setUnidadeMedida, bypassing tracking so that resolving the link does not
        // count as a change.
        field = (UnidadeMedida)this.lfl.loadLazyField(field, this.idUnidadeMedida, UnidadeMedida.class);
        super.setUnidadeMedida(field);
        return field;
    }


    @Override
    public Local getLocal() {
        this.lazyLoad();
        Local field = super.getLocal();
        // Same resolution for Local, keyed by idLocal and stored without raising modificado.
        field = (Local)this.lfl.loadLazyField(field, this.idLocal, Local.class);
        super.setLocal(field);
        return field;
    }


    @Override
    public String getNumeroCartao() {
        // Plain field getters only add the lazyLoad call so values come from the loaded state.
        this.lazyLoad();
        return super.getNumeroCartao();
    }


    @Override
    public java.util.Date getDataVencimentoCartao() {
        this.lazyLoad();
        return super.getDataVencimentoCartao();
    }


    @Override
    public byte getIdnArrendada() {
        this.lazyLoad();
        return super.getIdnArrendada();
    }


    @Override
    public String getSglLicencaAmbiental() {
        this.lazyLoad();
        return super.getSglLicencaAmbiental();
    }


    @Override
    public byte getIdnCertificacao() {
        this.lazyLoad();
        return super.getIdnCertificacao();
    }


    @Override
    public byte getIdnAgriculturaFamiliar() {
        this.lazyLoad();
        return super.getIdnAgriculturaFamiliar();
    }


    @Override
    public java.math.BigDecimal getAreaTotal() {
        this.lazyLoad();
        return super.getAreaTotal();
    }


    @Override
    public String getEscritorioContabil() {
        this.lazyLoad();
        return super.getEscritorioContabil();
    }


    @Override
    public String getTipoCertificacao() {
        this.lazyLoad();
        return super.getTipoCertificacao();
    }


    @Override
    public java.math.BigDecimal getAreaTotalProdutiva() {
        this.lazyLoad();
        return super.getAreaTotalProdutiva();
    }

}
