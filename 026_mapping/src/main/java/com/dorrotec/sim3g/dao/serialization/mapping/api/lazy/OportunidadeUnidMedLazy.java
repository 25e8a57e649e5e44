/*
 * Lazily filled, change-tracked version of OportunidadeUnidMed, built like the other lazy entities
 * here. lazyLoad runs the ILazyLoader once before reads and writes. The Oportunidade and
 * UnidadeMedida references start as bare ids, are resolved through the ILazyFieldLoader when their
 * getters run, and are then cached on the object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeUnidMed;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

public class OportunidadeUnidMedLazy extends OportunidadeUnidMed implements ILazy
{
 
   private static final long serialVersionUID = 1L;

   private long idOportunidade,
                idUnidadeMedida;
    
   private ILazyLoader lazyLoader;
   
   private ILazyFieldLoader lfl;

   /**
    * Dirty flag: setters set it only when TypeComparator reports a different value; only
    * setModificado clears it.
    */
   private boolean modificado = false;
 
   public void setLazyLoader(ILazyLoader pLl)
   {
      lazyLoader = pLl;
   }

   public void setLazyFieldLoader(ILazyFieldLoader pLfl)
   {
      lfl = pLfl;      
   }
   
   public void lazyLoad()
   {
      if(lazyLoader != null)
      {
         lazyLoader.load(this);
   
         // Dropping the loader makes later lazyLoad calls no-ops, so data already changed by
         // setters is not filled in again.
         lazyLoader = null;
      }
   }
   
   public void setModificado(boolean pStatus)
   {
      modificado = pStatus;
   }
   
   public boolean modificado()
   {
      return modificado;
   }

   public void setIdOportunidadeUnidMed(long pIdOportunidadeUnidMed)
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getIdOportunidadeUnidMed(), pIdOportunidadeUnidMed))
      {
         super.setIdOportunidadeUnidMed(pIdOportunidadeUnidMed);
         modificado = true;
      }
   }

   public void setOportunidade(long pIdOportunidade)
   {
      idOportunidade = pIdOportunidade;
   }
      
   public void setOportunidade(Oportunidade pOportunidade)
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getOportunidade(), pOportunidade, idOportunidade))
      {
         super.setOportunidade(pOportunidade);
         
         if(pOportunidade == null)
         {
            idOportunidade = 0;
         }
                        
         modificado = true;
      }
   }

   /**
    * Key-only setter: unlike setUnidadeMedida(UnidadeMedida), it neither loads nor sets the change
    * flag.
    */
   public void setUnidadeMedida(long pIdUnidadeMedida)
   {
      idUnidadeMedida = pIdUnidadeMedida;
   }
      
   public void setUnidadeMedida(UnidadeMedida pUnidadeMedida)
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getUnidadeMedida(), pUnidadeMedida, idUnidadeMedida))
      {
         super.setUnidadeMedida(pUnidadeMedida);
         
         // A null unit also resets the key to 0, so getIdUnidadeMedida agrees with the cleared
         // reference.
         if(pUnidadeMedida == null)
         {
            idUnidadeMedida = 0;
         }
                        
         modificado = true;
      }
   }

   public void setWsVersao(long pWsVersao)
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getWsVersao(), pWsVersao))
      {
         super.setWsVersao(pWsVersao);
         modificado = true;
      }
   }
   
   public long getIdOportunidade()
   {
      lazyLoad();
      
      Oportunidade entity = super.getOportunidade();
      return (entity == null ? idOportunidade : entity.getPK());
   }

   public long getIdUnidadeMedida()
   {
      lazyLoad();
      
      UnidadeMedida entity = super.getUnidadeMedida();
      // Falls back to the stored key when no unit object is attached, for example 15 after
      // setUnidadeMedida(15L).
      return (entity == null ? idUnidadeMedida : entity.getPK());
   }
   
   public Oportunidade getOportunidade()
   {
      lazyLoad();
      
      Oportunidade o = super.getOportunidade();
      
      o = (Oportunidade)lfl.loadLazyField(o, idOportunidade, Oportunidade.class);
      
      super.setOportunidade(o);
      
      return o;
   }

   public UnidadeMedida getUnidadeMedida()
   {
      lazyLoad();
      
      UnidadeMedida o = super.getUnidadeMedida();
      
      // Needs the field loader to be set beforehand; the returned object replaces the parent's
      // reference, so the next call passes it back in.
      o = (UnidadeMedida)lfl.loadLazyField(o, idUnidadeMedida, UnidadeMedida.class);
      
      super.setUnidadeMedida(o);
      
      return o;
   }

}
