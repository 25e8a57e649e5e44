/*
 * Extends PlanejamentoItemObs with the same deferred loading and change tracking used for planning
 * items. A pending ILazyLoader fills the object on first access. The single
 * PlanejamentoItemMetrica association is kept as a long key until its getter asks the
 * ILazyFieldLoader for the entity. Setters raise modificado only when TypeComparator.iguais
 * reports a real difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItemMetrica;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItemObs;

public class PlanejamentoItemObsLazy
   extends PlanejamentoItemObs
   implements ILazy
{
   private static final long serialVersionUID = 1L;
   
   /**
    * Key of the PlanejamentoItemMetrica association, usable before the entity is loaded; it is
    * reset to 0 when the association is set to null.
    */
   private long idPlanejamentoItemMetrica;
   
   private ILazyLoader lazyLoader;
   
   private ILazyFieldLoader lfl;
   
   private boolean modificado = false;
   
   
   public PlanejamentoItemObsLazy()
   {
   }
   
   // Permite carregamento da associacao somente quando houver acesso na entidade pai.
   public void setLazyLoader(final ILazyLoader lazyLoader)
   {
      this.lazyLoader = lazyLoader;
   }
   
   public void setLazyFieldLoader( final ILazyFieldLoader lfl )
   {
      this.lfl = lfl;
   }
   
   /**
    * Runs the pending loader once and then clears it; if load throws, the reference remains and
    * the next access retries.
    */
   public void lazyLoad()
   {
      if (this.lazyLoader != null)
      {
         this.lazyLoader.load(this);
         this.lazyLoader = null;
      }
   }
   
    /**
     * Indica se os dados do objeto foram alterados.
     */
    public void setModificado(boolean status)
    {
       this.modificado = status;
    }
    
    /**
     * Informa se os dados do objeto foram alterados.
     */
    public boolean modificado()
    {
       return modificado;
    }
    
    public void setIdPlanejamentoItemObs( long val )
    {
       lazyLoad();
       if (!TypeComparator.iguais(super.getIdPlanejamentoItemObs(),val))
       {
          super.setIdPlanejamentoItemObs( val );
          this.modificado = true;
       }
    }
    
   @Override
   public void setObservacao( String val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getObservacao(),val))
      {
         super.setObservacao( val );
         this.modificado = true;
      }
   }
    
    public void setPlanejamentoItemMetrica( long idPlanejamentoItemMetrica )
    {
       this.idPlanejamentoItemMetrica = idPlanejamentoItemMetrica;
    }
    
   @Override
   public void setPlanejamentoItemMetrica( PlanejamentoItemMetrica val )
   {
      lazyLoad();
      // On a reported change to null, the key is zeroed so getIdPlanejamentoItemMetrica returns 0
      // instead of the old key.
      if (!TypeComparator.iguais(super.getPlanejamentoItemMetrica(),val,this.idPlanejamentoItemMetrica))
      {
         super.setPlanejamentoItemMetrica( val );
         if (val == null)
         {
            this.idPlanejamentoItemMetrica = 0l;
         }
         this.modificado = true;
      }
   }
    
   @Override
   public void setCodigoERP( String val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getCodigoERP(),val))
      {
         super.setCodigoERP( val );
         this.modificado = true;
      }
   }
    
   @Override
   public void setWsVersao( long val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getWsVersao(),val))
      {
         super.setWsVersao( val );
         this.modificado = true;
      }
   }
    

    public long getIdPlanejamentoItemMetrica()
    {
      lazyLoad();
      PlanejamentoItemMetrica entity = super.getPlanejamentoItemMetrica();
      return (entity == null ? this.idPlanejamentoItemMetrica : entity.getPK());
    }
    

   /**
    * Requires setLazyFieldLoader beforehand. The resolved entity is cached through super without
    * marking the object modified.
    */
   @Override
   public PlanejamentoItemMetrica getPlanejamentoItemMetrica()
   {
      lazyLoad();
      PlanejamentoItemMetrica field = super.getPlanejamentoItemMetrica();
      field = (PlanejamentoItemMetrica) this.lfl.loadLazyField(field,this.idPlanejamentoItemMetrica,PlanejamentoItemMetrica.class);
      super.setPlanejamentoItemMetrica( field );
      return field;
   }
    

   /**
    * Overridden only so the text is read after any pending load has run.
    */
   @Override
   public String getObservacao()
   {
      lazyLoad();
      return super.getObservacao();
   }
    

}
