/*
 * Lazily filled, change-tracked version of OportunidadeUsuario that links an Oportunidade to a
 * Usuario by id until the objects are needed. The ILazyLoader fills the object once, on the first
 * lazyLoad triggered by a setter or getter. Reference getters then resolve each id through the
 * ILazyFieldLoader and keep the result. Setters raise modificado only when the new value differs,
 * so callers can tell whether a save is needed.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class OportunidadeUsuarioLazy extends OportunidadeUsuario implements ILazy
{
 
   private static final long serialVersionUID = 1L;

   /**
    * Keys used while the matching entity is absent; the long setters write them and the id getters
    * and reference getters read them.
    */
   private long idOportunidade,
                idUsuario;
    
   private ILazyLoader lazyLoader;
   
   private ILazyFieldLoader lfl;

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
         // Fills this object through the loader; afterwards the reference is dropped, so this
         // happens once per successful load.
         lazyLoader.load(this);
   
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

   public void setIdOportunidadeUsuario(long pIdOportunidadeUsuario)
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getIdOportunidadeUsuario(), pIdOportunidadeUsuario))
      {
         super.setIdOportunidadeUsuario(pIdOportunidadeUsuario);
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
      // Passing idUsuario-style keys lets the comparison consider an object that is still only an
      // id.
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

   public void setUsuario(long pIdUsuario)
   {
      // Writes only the key, leaving modificado untouched, so filling from stored data does not
      // look like a user change.
      idUsuario = pIdUsuario;
   }
      
   public void setUsuario(Usuario pUsuario)
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getUsuario(), pUsuario, idUsuario))
      {
         super.setUsuario(pUsuario);
         
         if(pUsuario == null)
         {
            // Resetting the key with the reference keeps getIdUsuario from returning the old id;
            // it returns 0 instead.
            idUsuario = 0;
         }
                        
         modificado = true;
      }
   }

   /**
    * Same pattern as the other value setters: load first so the comparison sees the stored value,
    * then mark a real change.
    */
   public void setIdnExportadoErp(byte pIdnExportadoErp)
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getIdnExportadoErp(), pIdnExportadoErp))
      {
         super.setIdnExportadoErp(pIdnExportadoErp);
         modificado = true;
      }
   }

   public void setCodigoErp(String pCodigoErp)
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getCodigoErp(), pCodigoErp))
      {
         super.setCodigoErp(pCodigoErp);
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

   public long getIdUsuario()
   {
      lazyLoad();
      
      Usuario entity = super.getUsuario();
      // A loaded Usuario's PK takes priority; otherwise the stored key is returned.
      return (entity == null ? idUsuario : entity.getPK());
   }
   
   public Oportunidade getOportunidade()
   {
      lazyLoad();
      
      Oportunidade o = super.getOportunidade();
      
      o = (Oportunidade)lfl.loadLazyField(o, idOportunidade, Oportunidade.class);
      
      super.setOportunidade(o);
      
      return o;
   }

   public Usuario getUsuario()
   {
      lazyLoad();
      
      Usuario o = super.getUsuario();
      
      // Resolution is delegated to the field loader with the current object and key; the result is
      // written back without setting modificado.
      o = (Usuario)lfl.loadLazyField(o, idUsuario, Usuario.class);
      
      super.setUsuario(o);
      
      return o;
   }

}
