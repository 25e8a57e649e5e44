/*
 * Wraps a ChamadoAcorNiServico so its fields are filled by an ILazyLoader on first access, and any
 * effective change is recorded in a modified flag. Both loaders are injected through setters.
 * lazyLoad runs the ILazyLoader at most once and then forgets it. Setters write through to the
 * entity, and set modificado, only when TypeComparator reports a difference. The link to the
 * owning Chamado can be held as an id alone and is turned into an object on demand by the
 * ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAcorNiServico;

import java.util.Date;

public class ChamadoAcorNiServicoLazy
    extends ChamadoAcorNiServico
    implements ILazy
{

    public ChamadoAcorNiServicoLazy()
    {
    }

    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl)
    {
        this.lfl = lfl;
    }

    public void lazyLoad()
    {
        // The loader is dropped after one run, so only the first accessor call does any loading.
        if(lazyLoader != null)
        {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status)
    {
        modificado = status;
    }

    /**
     * True once any setter has changed a value, until setModificado(false) is called.
     */
    public boolean modificado()
    {
        return modificado;
    }

    public void setIdChamadoAcorNiServico(long val)
    {
        // Loads before comparing, so an id equal to the loaded one does not set modificado.
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdChamadoAcorNiServico(), val))
        {
            super.setIdChamadoAcorNiServico(val);
            modificado = true;
        }
    }

    /**
     * Records the foreign id only; nothing is loaded and modificado stays as it is.
     */
    public void setChamado(long idChamado)
    {
        this.idChamado = idChamado;
    }

    public void setChamado(Chamado val)
    {
        lazyLoad();
        // The stored idChamado is passed along because the current Chamado object may still be
        // null while only its id is known.
        if(!TypeComparator.iguais(super.getChamado(), val, idChamado))
        {
            super.setChamado(val);
            // Zeroing the id keeps getIdChamado from reporting the old key after the link is
            // removed.
            if(val == null)
                idChamado = 0L;
            modificado = true;
        }
    }

    public void setTempoCategorizacao(String val)
    {
        // The four Tempo setters and their getters skip lazyLoad and work on the fields as they
        // stand.
        if(!TypeComparator.iguais(super.getTempoCategorizacao(), val))
        {
            super.setTempoCategorizacao(val);
            modificado = true;
        }
    }

    public void setTempoANS(String val)
    {
        if(!TypeComparator.iguais(super.getTempoANS(), val))
        {
            super.setTempoANS(val);
            modificado = true;
        }
    }

    public void setTempoANSGasto(String val)
    {
        if(!TypeComparator.iguais(super.getTempoANSGasto(), val))
        {
            super.setTempoANSGasto(val);
            modificado = true;
        }
    }

    public void setTempoPrimeiraResposta(String val)
    {
        if(!TypeComparator.iguais(super.getTempoPrimeiraResposta(), val))
        {
            super.setTempoPrimeiraResposta(val);
            modificado = true;
        }
    }

    public void setDataBaseControle(Date val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getDataBaseControle(), val))
        {
            super.setDataBaseControle(val);
            modificado = true;
        }
    }

    public void setHoraBaseControle(String val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getHoraBaseControle(), val))
        {
            super.setHoraBaseControle(val);
            modificado = true;
        }
    }

    public void setIdnCalculaTempo(byte val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdnCalculaTempo(), val))
        {
            super.setIdnCalculaTempo(val);
            modificado = true;
        }
    }

    public void setIdnANSDefinido(byte val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdnANSDefinido(), val))
        {
            super.setIdnANSDefinido(val);
            modificado = true;
        }
    }

    public void setCodigoERP(String val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getCodigoERP(), val))
        {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    public void setWsVersao(long val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getWsVersao(), val))
        {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    public long getIdChamado()
    {
        lazyLoad();
        Chamado entity = super.getChamado();
        // Prefers the attached object's key: with idChamado 15 and no object this returns 15, and
        // after an object with key 20 is set it returns 20.
        return entity != null ? entity.getPK() : idChamado;
    }

    public Chamado getChamado()
    {
        lazyLoad();
        Chamado field = super.getChamado();
        // The field loader receives the current object and idChamado. Its result is stored back
        // through super, so later calls pass the resolved object and reading never sets
        // modificado.
        Chamado field1 = (Chamado)lfl.loadLazyField(field, idChamado, com.dorrotec.sim3g.entity.api.model.chamado.Chamado.class);
        super.setChamado(field1);
        return field1;
    }

    public String getTempoCategorizacao()
    {
        return super.getTempoCategorizacao();
    }

    public String getTempoANS()
    {
        return super.getTempoANS();
    }

    public String getTempoANSGasto()
    {
        return super.getTempoANSGasto();
    }

    public String getTempoPrimeiraResposta()
    {
        return super.getTempoPrimeiraResposta();
    }

    public Date getDataBaseControle()
    {
        lazyLoad();
        return super.getDataBaseControle();
    }

    public String getHoraBaseControle()
    {
        lazyLoad();
        return super.getHoraBaseControle();
    }

    public byte getIdnCalculaTempo()
    {
        lazyLoad();
        return super.getIdnCalculaTempo();
    }

    public byte getIdnANSDefinido()
    {
        lazyLoad();
        return super.getIdnANSDefinido();
    }

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado;
    private long idChamado;

}
