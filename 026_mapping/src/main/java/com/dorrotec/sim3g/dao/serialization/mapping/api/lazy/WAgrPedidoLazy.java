/*
 * Extends WAgrPedido with on-demand loading and change tracking for its dates, flags, quantities
 * and eight many-to-one references. lazyLoad runs the ILazyLoader once before most reads and
 * writes. Each reference can be given either as an entity or as a bare long key. Reference getters
 * pass the held entity and its key to the ILazyFieldLoader and cache whatever it returns. Setters
 * compare the new value with TypeComparator, write only on a difference, and then set modificado.
 * That flag stays raised until setModificado resets it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedido;

import java.math.BigDecimal;
import java.util.Date;

/** 
 * <p>Classe para implementar comportamento lazy.</p>  
 */
public class WAgrPedidoLazy extends WAgrPedido implements ILazy
{	
	private static final long serialVersionUID = 1L;

	/**
	 * Pending whole-object loader; it is non-null until lazyLoad has run it successfully once.
	 */
	private ILazyLoader        lazyLoader;
	/**
	 * Used by every reference getter without a null check, so it must be set before any of them is
	 * called.
	 */
	private ILazyFieldLoader   lfl;
	/**
	 * Raised by setters only when a value actually changes; cleared only through setModificado.
	 */
	private boolean 					 modificado = false;
	
    /**
     * Each key stands for its reference while no entity is held. It is read by the matching getId
     * method and passed to the field loader. It is reset to 0 when the entity setter receives
     * null.
     */
    private long               idCultura;
    private long               idIndexador;
    private long               idCfop;
    private long               idSafra;
    private long               idIdParceiroBanco;
    private long               idCondicaoPagtoOriginal;
    private long               idPedido;
    private long               idProjetoAgricolaArea;
	
	public void setLazyLoader( ILazyLoader lazyLoader)
	{
        this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader( ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}
	
	public void lazyLoad()
	{
		if ( lazyLoader != null)
		{
			// Loading happens before the loader is cleared, so a failing load leaves it in place
			// and the next accessor retries it.
			lazyLoader.load( this);
			lazyLoader = null;
		}
	}
	
	public void setModificado( boolean status) 
	{
		this.modificado = status;
	}
	
	public boolean modificado()
	{
		return modificado;
	}

    public void setIdWAgrPedido( long val)
    {
        lazyLoad();
        // If TypeComparator reports the values equal, nothing is written and modificado keeps its
        // previous state.
        if ( TypeComparator.iguais( super.getIdWAgrPedido(), val) == false)
        {
            super.setIdWAgrPedido( val);
            modificado = true;
        }
    }

    public void setDataDeterminada( Date val)
    {
        lazyLoad();
        if ( TypeComparator.iguais( super.getDataDeterminada(), val) == false)
        {
            super.setDataDeterminada( val);
            modificado = true;
        }
    }

    public void setDataCotacao( Date val)
    {
        lazyLoad();
        if ( TypeComparator.iguais( super.getDataCotacao(), val) == false)
        {
            super.setDataCotacao( val);
            modificado = true;
        }
    }

    public void setIdnLiberaCd( byte val)
    {
        lazyLoad();
        // The byte flags follow the same compare-then-write rule as the other scalar setters.
        if ( TypeComparator.iguais( super.getIdnLiberaCd(), val) == false)
        {
            super.setIdnLiberaCd( val);
            modificado = true;
        }
    }

    public void setIdnICMSEmbutido( byte val)
    {
        lazyLoad();
        if ( TypeComparator.iguais( super.getIdnICMSEmbutido(), val) == false)
        {
            super.setIdnICMSEmbutido( val);
            modificado = true;
        }
    }

    public void setQuantidade( BigDecimal val)
    {
        lazyLoad();
        if ( TypeComparator.iguais( super.getQuantidade(), val) == false)
        {
            super.setQuantidade( val);
            modificado = true;
        }
    }

    /* BEGIN - MANYTOONE */

    public void setCultura( long idCultura)
    {
        // Records only the key; it calls neither lazyLoad nor marks the object modified, so
        // storing keys does not register as an edit.
        this.idCultura = idCultura;
    }

    public void setCultura( Cultura val)
    {
        lazyLoad();
        // The load runs first so the comparison is made against the loaded reference; the stored
        // key is given to the comparison as well.
        if ( TypeComparator.iguais( super.getCultura(), val, idCultura) == false)
        {
            super.setCultura( val);
            if ( val == null)
            {
                // Zeroing the key makes getIdCultura return 0 rather than the former key once the
                // reference has been cleared.
                idCultura = 0L;
            }
            modificado = true;
        }
    }

    public void setIndexador( long idIndexador)
    {
        this.idIndexador = idIndexador;
    }

    public void setIndexador( Indexador val)
    {
        lazyLoad();
        if ( TypeComparator.iguais( super.getIndexador(), val, idIndexador) == false)
        {
            super.setIndexador( val);
            if ( val == null)
            {
                idIndexador = 0L;
            }
            modificado = true;
        }
    }

    public void setCfop( long idCfop)
    {
        this.idCfop = idCfop;
    }

    public void setCfop( CFOP val)
    {
        lazyLoad();
        if ( TypeComparator.iguais( super.getCfop(), val, idCfop) == false)
        {
            super.setCfop( val);
            if ( val == null)
            {
                idCfop = 0L;
            }
            modificado = true;
        }
    }

    public void setSafra( long idSafra)
    {
        this.idSafra = idSafra;
    }

    public void setSafra( Safra val)
    {
        lazyLoad();
        if ( TypeComparator.iguais( super.getSafra(), val, idSafra) == false)
        {
            super.setSafra( val);
            if ( val == null)
            {
                idSafra = 0L;
            }
            modificado = true;
        }
    }

    public void setIdParceiroBanco( long idIdParceiroBanco)
    {
        this.idIdParceiroBanco = idIdParceiroBanco;
    }

    public void setIdParceiroBanco( Parceiro val)
    {
        lazyLoad();
        // Here the Parceiro reference is accessed through getIdParceiroBanco/setIdParceiroBanco,
        // and its key is kept in idIdParceiroBanco.
        if ( TypeComparator.iguais( super.getIdParceiroBanco(), val, idIdParceiroBanco) == false)
        {
            super.setIdParceiroBanco( val);
            if ( val == null)
            {
                idIdParceiroBanco = 0L;
            }
            modificado = true;
        }
    }

    public void setCondicaoPagtoOriginal( long idCondicaoPagtoOriginal)
    {
        this.idCondicaoPagtoOriginal = idCondicaoPagtoOriginal;
    }

    public void setCondicaoPagtoOriginal( CondicaoPagamento val)
    {
        lazyLoad();
        if ( TypeComparator.iguais( super.getCondicaoPagtoOriginal(), val, idCondicaoPagtoOriginal) == false)
        {
            super.setCondicaoPagtoOriginal( val);
            if ( val == null)
            {
                idCondicaoPagtoOriginal = 0L;
            }
            modificado = true;
        }
    }

    public void setPedido( long idPedido)
    {
        this.idPedido = idPedido;
    }

    public void setPedido( Pedido val)
    {
        lazyLoad();
        if ( TypeComparator.iguais( super.getPedido(), val, idPedido) == false)
        {
            super.setPedido( val);
            if ( val == null)
            {
                idPedido = 0L;
            }
            modificado = true;
        }
    }

    public void setPercRefugioAtendido( BigDecimal val)
    {
        lazyLoad();
        if ( TypeComparator.iguais( super.getPercRefugioAtendido(), val) == false)
        {
            super.setPercRefugioAtendido( val);
            modificado = true;
        }
    }

    public void setProjetoAgricolaArea( long idProjetoAgricolaArea)
    {
        this.idProjetoAgricolaArea = idProjetoAgricolaArea;
    }

    public void setProjetoAgricolaArea( ProjetoAgricolaArea val)
    {
        lazyLoad();
        if ( TypeComparator.iguais( super.getProjetoAgricolaArea(), val, idProjetoAgricolaArea) == false)
        {
            super.setProjetoAgricolaArea( val);
            if ( val == null)
            {
                idProjetoAgricolaArea = 0L;
            }
            modificado = true;
        }
    }

    public void setCodigoERP( String val)
    {
        lazyLoad();
        if ( TypeComparator.iguais( super.getCodigoERP(), val) == false)
        {
            super.setCodigoERP( val);
            modificado = true;
        }
    }

    public void setWsVersao( long val)
    {
        lazyLoad();
        if ( TypeComparator.iguais( super.getWsVersao(), val) == false)
        {
            super.setWsVersao( val);
            modificado = true;
        }
    }

    public long getIdCultura()
    {
        lazyLoad();
    	Cultura entity = super.getCultura();
    	// Prefers the held entity's key over the stored one: with idCultura 3 and no entity it
    	// returns 3; with a Cultura whose PK is 9 it returns 9.
    	return (entity == null) ? idCultura : entity.getPK();
    }

    public long getIdIndexador()
    {
        lazyLoad();
    	Indexador entity = super.getIndexador();
    	return (entity == null) ? idIndexador : entity.getPK();
    }

    public long getIdCfop()
    {
        lazyLoad();
    	CFOP entity = super.getCfop();
    	return (entity == null) ? idCfop : entity.getPK();
    }

    public long getIdSafra()
    {
        lazyLoad();
    	Safra entity = super.getSafra();
    	return (entity == null) ? idSafra : entity.getPK();
    }

    public long getIdIdParceiroBanco()
    {
        lazyLoad();
    	Parceiro entity = super.getIdParceiroBanco();
    	// Returns the key of the Parceiro exposed by getIdParceiroBanco, falling back to
    	// idIdParceiroBanco when none is held.
    	return (entity == null) ? idIdParceiroBanco : entity.getPK();
    }

    public long getIdCondicaoPagtoOriginal()
    {
        lazyLoad();
    	CondicaoPagamento entity = super.getCondicaoPagtoOriginal();
    	return (entity == null) ? idCondicaoPagtoOriginal : entity.getPK();
    }

    public long getIdPedido()
    {
        lazyLoad();
    	Pedido entity = super.getPedido();
    	return (entity == null) ? idPedido : entity.getPK();
    }

    public long getIdProjetoAgricolaArea()
    {
        lazyLoad();
    	ProjetoAgricolaArea entity = super.getProjetoAgricolaArea();
    	return (entity == null) ? idProjetoAgricolaArea : entity.getPK();
    }

    public Cultura getCultura()
    {
        lazyLoad();
        Cultura field = super.getCultura();
        // The field loader receives the held reference and the stored key, and its result becomes
        // the cached reference.
        field = (Cultura) lfl.loadLazyField( field, idCultura, Cultura.class);
        // Writing back through super bypasses the overriding setter, so resolving a reference
        // never sets modificado.
        super.setCultura( field);
        return field;
    }

    public Indexador getIndexador()
    {
        lazyLoad();
        Indexador field = super.getIndexador();
        field = (Indexador) lfl.loadLazyField( field, idIndexador, Indexador.class);
        super.setIndexador( field);
        return field;
    }

    public CFOP getCfop()
    {
        lazyLoad();
        CFOP field = super.getCfop();
        field = (CFOP) lfl.loadLazyField( field, idCfop, CFOP.class);
        super.setCfop( field);
        return field;
    }

    public Safra getSafra()
    {
        lazyLoad();
        Safra field = super.getSafra();
        field = (Safra) lfl.loadLazyField( field, idSafra, Safra.class);
        super.setSafra( field);
        return field;
    }

    public Parceiro getIdParceiroBanco()
    {
        lazyLoad();
        Parceiro field = super.getIdParceiroBanco();
        // Resolves the Parceiro held under the getIdParceiroBanco accessors, using
        // idIdParceiroBanco as the key.
        field = (Parceiro) lfl.loadLazyField( field, idIdParceiroBanco, Parceiro.class);
        super.setIdParceiroBanco( field);
        return field;
    }

    public CondicaoPagamento getCondicaoPagtoOriginal()
    {
        lazyLoad();
        CondicaoPagamento field = super.getCondicaoPagtoOriginal();
        field = (CondicaoPagamento) lfl.loadLazyField( field, idCondicaoPagtoOriginal, CondicaoPagamento.class);
        super.setCondicaoPagtoOriginal( field);
        return field;
    }

    public Pedido getPedido()
    {
        lazyLoad();
        Pedido field = super.getPedido();
        field = (Pedido) lfl.loadLazyField( field, idPedido, Pedido.class);
        super.setPedido( field);
        return field;
    }

    public ProjetoAgricolaArea getProjetoAgricolaArea()
    {
        lazyLoad();
        ProjetoAgricolaArea field = super.getProjetoAgricolaArea();
        field = (ProjetoAgricolaArea) lfl.loadLazyField( field, idProjetoAgricolaArea, ProjetoAgricolaArea.class);
        super.setProjetoAgricolaArea( field);
        return field;
    }
    /* END - MANYTOONE */


    public Date getDataDeterminada()
    {
        // Value getters only complete the pending load before delegating to the superclass.
        lazyLoad();
        return super.getDataDeterminada();
    }

    public Date getDataCotacao()
    {
        lazyLoad();
        return super.getDataCotacao();
    }

    public byte getIdnLiberaCd()
    {
        lazyLoad();
        return super.getIdnLiberaCd();
    }

    public byte getIdnICMSEmbutido()
    {
        lazyLoad();
        return super.getIdnICMSEmbutido();
    }

    public BigDecimal getQuantidade()
    {
        lazyLoad();
        return super.getQuantidade();
    }

    public BigDecimal getPercRefugioAtendido()
    {
        lazyLoad();
        return super.getPercRefugioAtendido();
    }

}
