/*
 * Wraps a VisitaProdConcorr in the same way as the other lazy entities. A one-shot loader runs
 * before reads and writes. Its three relations, Visita, ProdutoConcorrente and VisitaCampo, each
 * keep a numeric key beside the object. A field loader fetches a relation the first time its
 * getter asks, and the modificado flag records only setters that actually changed a value.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.sim3g.entity.api.model.VisitaCampo;
import com.dorrotec.sim3g.entity.api.model.VisitaProdConcorr;

public class VisitaProdConcorrLazy extends VisitaProdConcorr implements ILazy
{
    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private boolean modificado;
    private ILazyFieldLoader lfl;
    /**
     * Fallback keys for the three relations. They are set by the long overloads and zeroed when
     * the matching object setter receives null.
     */
    private long idVisita;
    private long idProdutoConcorrente;
    private long idVisitaCampo;

    public VisitaProdConcorrLazy()
    {
        this.modificado = false;
    }

    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl)
    {
        this.lfl = lfl;
    }

    /**
     * Runs the pending loader once and then drops it; a throw leaves it in place for the next
     * access.
     */
    public void lazyLoad()
    {
        if (this.lazyLoader != null)
        {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    public void setModificado(boolean status)
    {
        this.modificado = status;
    }

    public boolean modificado()
    {
        return this.modificado;
    }

    @Override
    public void setIdVisitaProdConcorr(long val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdVisitaProdConcorr(), val))
        {
            super.setIdVisitaProdConcorr(val);
            this.modificado = true;
        }
    }

    /**
     * Stores only the key, without loading or flagging; getVisita later turns it into an object
     * through lfl.
     */
    public void setVisita(long idVisita)
    {
        this.idVisita = idVisita;
    }

    @Override
    public void setVisita(Visita val)
    {
        this.lazyLoad();
        // The comparison gets the stored key too, so whether a change counts is decided with the
        // key held for an unloaded Visita.
        if (!TypeComparator.iguais(super.getVisita(), val, this.idVisita))
        {
            super.setVisita(val);
            // Clearing the key with the object keeps getIdVisita and getVisita from falling back
            // to the old id.
            if (val == null)
            {
                this.idVisita = 0L;
            }
            this.modificado = true;
        }
    }

    public void setProdutoConcorrente(long idProdutoConcorrente)
    {
        this.idProdutoConcorrente = idProdutoConcorrente;
    }

    @Override
    public void setProdutoConcorrente(ProdutoConcorrente val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getProdutoConcorrente(), val, this.idProdutoConcorrente))
        {
            super.setProdutoConcorrente(val);
            if (val == null)
            {
                this.idProdutoConcorrente = 0L;
            }
            this.modificado = true;
        }
    }

    public void setVisitaCampo(long idVisitaCampo)
    {
        this.idVisitaCampo = idVisitaCampo;
    }

    @Override
    public void setVisitaCampo(VisitaCampo val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getVisitaCampo(), val, this.idVisitaCampo))
        {
            super.setVisitaCampo(val);
            if (val == null)
            {
                this.idVisitaCampo = 0L;
            }
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val))
        {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val))
        {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    /**
     * Returns getPK() of the held Visita when there is one, otherwise the stored key, which is 0
     * if never set or cleared; the field loader is not called.
     */
    public long getIdVisita()
    {
        this.lazyLoad();
        Visita entity = super.getVisita();
        return (entity == null) ? this.idVisita : entity.getPK();
    }

    public long getIdProdutoConcorrente()
    {
        this.lazyLoad();
        ProdutoConcorrente entity = super.getProdutoConcorrente();
        return (entity == null) ? this.idProdutoConcorrente : entity.getPK();
    }

    public long getIdVisitaCampo()
    {
        this.lazyLoad();
        VisitaCampo entity = super.getVisitaCampo();
        return (entity == null) ? this.idVisitaCampo : entity.getPK();
    }

    /**
     * Hands the held object and idVisita to the field loader, which must already be set, and
     * caches the result.
     */
    @Override
    public Visita getVisita()
    {
        this.lazyLoad();
        Visita field = super.getVisita();
        field = (Visita) this.lfl.loadLazyField(field, this.idVisita, Visita.class);
        // Writing through super keeps this cache fill from raising modificado.
        super.setVisita(field);
        return field;
    }

    @Override
    public ProdutoConcorrente getProdutoConcorrente()
    {
        this.lazyLoad();
        ProdutoConcorrente field = super.getProdutoConcorrente();
        field = (ProdutoConcorrente) this.lfl.loadLazyField(field, this.idProdutoConcorrente, ProdutoConcorrente.class);
        super.setProdutoConcorrente(field);
        return field;
    }

    /**
     * Same fetch-and-cache as getVisita, using idVisitaCampo and the VisitaCampo class token.
     */
    @Override
    public VisitaCampo getVisitaCampo()
    {
        this.lazyLoad();
        VisitaCampo field = super.getVisitaCampo();
        field = (VisitaCampo) this.lfl.loadLazyField(field, this.idVisitaCampo, VisitaCampo.class);
        super.setVisitaCampo(field);
        return field;
    }
}
