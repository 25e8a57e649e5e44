/*
 * Wraps a WsDvIdSequence so that its state is filled in on first use, its changes are tracked, and
 * its Usuario and WsDvId references are resolved on demand. Each overridden accessor first calls
 * lazyLoad, which runs the ILazyLoader once. Setters store and set modificado only when
 * TypeComparator.iguais does not report the old and new values as matching. A reference can be
 * held as a bare key, through the long overload, or as an entity. getIdUsuario and getIdWsDvId
 * return the entity's PK when one is present, and getUsuario and getWsDvId resolve the key through
 * the ILazyFieldLoader and cache the result. That loader must therefore be set before those two
 * getters run.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;

public class WsDvIdSequenceLazy extends WsDvIdSequence implements ILazy
{
   private static final long serialVersionUID = 1L;

   /**
    * Keys of the referenced Usuario and WsDvId used while no entity is held. Each is reset to 0
    * when its entity is cleared.
    */
   private long idUsuario;
   private long idWsDvId;

   private ILazyLoader lazyLoader;
   private ILazyFieldLoader lfl;

   private boolean modificado = false;

   public void setLazyLoader(ILazyLoader lazyLoader)
   {
      this.lazyLoader = lazyLoader;
   }

   public void setLazyFieldLoader(ILazyFieldLoader lfl)
   {
      this.lfl = lfl;
   }

   /**
    * Clearing lazyLoader after load limits each loader to one run. If load throws, the field stays
    * set and the next access retries.
    */
   public void lazyLoad()
   {
      if (lazyLoader != null)
      {
         lazyLoader.load(this);
         this.lazyLoader = null;
      }
   }

   public void setModificado(boolean status)
   {
      this.modificado = status;
   }

   public boolean modificado()
   {
      return modificado;
   }

   /**
    * The pending load runs before the old value is read, so an unchanged value leaves modificado
    * untouched and the new value is not later overwritten by the load.
    */
   public void setIdWsDvIdSequence(long val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdWsDvIdSequence(), val))
      {
         super.setIdWsDvIdSequence(val);
         this.modificado = true;
      }
   }

   public void setNextIdBegin(long val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getNextIdBegin(), val))
      {
         super.setNextIdBegin(val);
         this.modificado = true;
      }
   }

   public void setNextIdEnd(long val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getNextIdEnd(), val))
      {
         super.setNextIdEnd(val);
         this.modificado = true;
      }
   }

   public void setNextIdExtraBegin(long val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getNextIdExtraBegin(), val))
      {
         super.setNextIdExtraBegin(val);
         this.modificado = true;
      }
   }

   public void setNextIdExtraEnd(long val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getNextIdExtraEnd(), val))
      {
         super.setNextIdExtraEnd(val);
         this.modificado = true;
      }
   }

   /**
    * Key-only setter. It skips lazyLoad and the comparison, so it never marks the object as
    * modified.
    */
   public void setUsuario(long idUsuario)
   {
      this.idUsuario = idUsuario;
   }

   /**
    * The comparison gets the stored key as well as both entities. When a change is reported and
    * val is null, idUsuario becomes 0, so getIdUsuario returns 0 rather than an old key.
    */
   public void setUsuario(Usuario val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getUsuario(), val, idUsuario))
      {
         super.setUsuario(val);
         if (val == null)
            this.idUsuario = 0L;
         this.modificado = true;
      }
   }

   public void setSerial(String val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getSerial(), val))
      {
         super.setSerial(val);
         this.modificado = true;
      }
   }

   public void setWsDvId(long idWsDvId)
   {
      this.idWsDvId = idWsDvId;
   }

   /**
    * Same rule as setUsuario(Usuario): clearing the WsDvId entity also zeroes idWsDvId.
    */
   public void setWsDvId(WsDvId val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getWsDvId(), val, idWsDvId))
      {
         super.setWsDvId(val);
         if (val == null)
            this.idWsDvId = 0L;
         this.modificado = true;
      }
   }

   public void setWsVersao(long val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getWsVersao(), val))
      {
         super.setWsVersao(val);
         this.modificado = true;
      }
   }

   public long getIdUsuario()
   {
      this.lazyLoad();
      Usuario entity = super.getUsuario();
      return entity == null ? idUsuario : entity.getPK();
   }

   /**
    * Example: after setWsDvId(9L) and no WsDvId entity this returns 9. With an entity set, it
    * returns that entity's getPK().
    */
   public long getIdWsDvId()
   {
      this.lazyLoad();
      WsDvId entity = super.getWsDvId();
      return entity == null ? idWsDvId : entity.getPK();
   }

   public Usuario getUsuario()
   {
      this.lazyLoad();

      Usuario field = super.getUsuario();
      // The current entity and the stored key go to the field loader, and the returned entity is
      // stored back through super. That skips the comparison, so modificado is left unchanged.
      field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
      super.setUsuario(field);

      return field;
   }

   public WsDvId getWsDvId()
   {
      this.lazyLoad();

      WsDvId field = super.getWsDvId();
      // This uses the same resolve-and-cache path as getUsuario and throws NullPointerException if
      // setLazyFieldLoader was never called.
      field = (WsDvId) lfl.loadLazyField(field, idWsDvId, WsDvId.class);
      super.setWsDvId(field);

      return field;
   }

   public long getNextIdBegin()
   {
      this.lazyLoad();
      return super.getNextIdBegin();
   }

   public long getNextIdEnd()
   {
      this.lazyLoad();
      return super.getNextIdEnd();
   }

   public long getNextIdExtraBegin()
   {
      this.lazyLoad();
      return super.getNextIdExtraBegin();
   }

   public long getNextIdExtraEnd()
   {
      this.lazyLoad();
      return super.getNextIdExtraEnd();
   }

   /**
    * Like the other plain getters, this only makes sure the pending load has run before returning
    * the inherited value.
    */
   public String getSerial()
   {
      this.lazyLoad();
      return super.getSerial();
   }

}
