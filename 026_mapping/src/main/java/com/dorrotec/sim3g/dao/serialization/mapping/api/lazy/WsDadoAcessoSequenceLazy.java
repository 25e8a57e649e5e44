/*
 * Wraps a WsDadoAcessoSequence so that its state is filled in on first use, its changes are
 * tracked, and its Usuario and WsDadoAcessoId references are resolved on demand. lazyLoad runs a
 * one-shot ILazyLoader, and each overridden accessor calls it first. A setter stores a value and
 * sets modificado only when TypeComparator.iguais does not report a match. Each reference can be
 * known by key alone, through the long overload, or as an entity. The id getters prefer the
 * entity's PK over the stored key, and the entity getters ask the ILazyFieldLoader to resolve the
 * key and cache the result. Because of this, setLazyFieldLoader must be called before getUsuario
 * or getWsDadoAcessoId.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoId;
import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoSequence;

public class WsDadoAcessoSequenceLazy extends WsDadoAcessoSequence implements ILazy
{
   private static final long serialVersionUID = 1L;

   /**
    * These two fields hold the keys of the referenced Usuario and WsDadoAcessoId while no entity
    * is held. Each is zeroed when its entity is set to null.
    */
   private long idUsuario;
   private long idWsDadoAcessoId;

   private ILazyLoader lazyLoader;
   private ILazyFieldLoader lfl;

   /**
    * Set to true by any setter that stores a new value. Only setModificado clears it.
    */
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
    * The loader is cleared only after a successful load, so it runs once. A throwing load leaves
    * it in place to be retried on the next access.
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
    * lazyLoad comes first so the old value is the loaded one. Without it, a later load could
    * overwrite the value set here, or the comparison could run against an unloaded default.
    */
   public void setIdWsDadoAcessoSequence(long val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdWsDadoAcessoSequence(), val))
      {
         super.setIdWsDadoAcessoSequence(val);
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
    * Records the key only. There is no lazyLoad and no comparison, and modificado is left
    * unchanged.
    */
   public void setUsuario(long idUsuario)
   {
      this.idUsuario = idUsuario;
   }

   /**
    * The comparison also receives the stored key. When it reports a change and val is null, the
    * key drops to 0, so the cleared reference is not revived by getIdUsuario or getUsuario.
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

   public void setWsDadoAcessoId(long idWsDadoAcessoId)
   {
      this.idWsDadoAcessoId = idWsDadoAcessoId;
   }

   /**
    * Follows the same rule as setUsuario(Usuario): the entity and the stored key are compared
    * against val, and clearing the entity to null also zeroes idWsDadoAcessoId.
    */
   public void setWsDadoAcessoId(WsDadoAcessoId val)
   {
      this.lazyLoad();
      if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getWsDadoAcessoId(), val, idWsDadoAcessoId))
      {
         super.setWsDadoAcessoId(val);
         if (val == null)
            this.idWsDadoAcessoId = 0L;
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

   /**
    * Example: after setUsuario(42L) with no Usuario entity this returns 42. With an entity present
    * it returns that entity's getPK() instead, whatever key is stored.
    */
   public long getIdUsuario()
   {
      this.lazyLoad();
      Usuario entity = super.getUsuario();
      return entity == null ? idUsuario : entity.getPK();
   }

   public long getIdWsDadoAcessoId()
   {
      this.lazyLoad();
      WsDadoAcessoId entity = super.getWsDadoAcessoId();
      return entity == null ? idWsDadoAcessoId : entity.getPK();
   }

   public Usuario getUsuario()
   {
      this.lazyLoad();

      Usuario field = super.getUsuario();
      // Both the current entity, which may be null, and the stored key go to the field loader. The
      // returned entity is stored back through super, so this caching skips the comparison and
      // leaves modificado unchanged.
      field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
      super.setUsuario(field);

      return field;
   }

   public WsDadoAcessoId getWsDadoAcessoId()
   {
      this.lazyLoad();

      WsDadoAcessoId field = super.getWsDadoAcessoId();
      // This uses the same resolve-and-cache path as getUsuario. It throws NullPointerException if
      // setLazyFieldLoader was never called.
      field = (WsDadoAcessoId) lfl.loadLazyField(field, idWsDadoAcessoId, WsDadoAcessoId.class);
      super.setWsDadoAcessoId(field);

      return field;
   }

   /**
    * The range getters only ensure the pending load has run before returning the inherited value.
    */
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

   public String getSerial()
   {
      this.lazyLoad();
      return super.getSerial();
   }

}
