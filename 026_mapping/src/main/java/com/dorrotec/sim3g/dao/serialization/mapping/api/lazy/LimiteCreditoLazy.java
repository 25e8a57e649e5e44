/*
 * Wraps a LimiteCredito so that its fields are filled on first use and its changes are tracked. An
 * ILazyLoader, once set, is run by lazyLoad before any overridden getter or setter touches state,
 * and is then dropped. Each related entity (segment, partner, the two locals, user and
 * credit-limit type) is kept as a bare long id until its getter asks the ILazyFieldLoader to
 * resolve it and caches the result in the superclass. Overridden setters compare old and new
 * values through TypeComparator and raise the modificado flag only on a real change; callers read
 * the flag with modificado() and clear it with setModificado. setLazyFieldLoader must be called
 * before any entity getter, since those call lfl without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class LimiteCreditoLazy extends LimiteCredito implements ILazy {

   private static final long serialVersionUID = 1L;
   /**
    * Foreign-key ids held while the matching entity is not loaded; the long-taking setters write
    * them and the entity getters pass them to lfl.
    */
   private long idSegmento;
   private long idParceiro;
   private long idLocal;
   private long idLocalFilial;
   private long idUsuario;
   private long idTipoLimiteCredito;
   /**
    * Non-null until the first lazyLoad finishes; null afterwards means the object is fully loaded.
    */
   private ILazyLoader lazyLoader;
   private ILazyFieldLoader lfl;
   /**
    * Dirty flag: it becomes true only through overridden setters that see a changed value, and
    * nothing in this class resets it except setModificado.
    */
   private boolean modificado = false;

   public void setLazyLoader(ILazyLoader lazyLoader) {
      this.lazyLoader = lazyLoader;
   }

   public void setLazyFieldLoader(ILazyFieldLoader lfl) {
      this.lfl = lfl;
   }

   /**
    * The loader is cleared only after load returns, so a successful load never runs again, while a
    * load that throws is retried on the next access.
    */
   public void lazyLoad() {

      if (lazyLoader != null) {
         lazyLoader.load(this);
         lazyLoader = null;
      }
   }

   public void setModificado(boolean status) {
      this.modificado = status;
   }

   public boolean modificado() {
      return modificado;
   }

   /**
    * Loads first so the comparison is made against stored data rather than an unloaded default; an
    * equal value leaves modificado untouched.
    */
   @Override
   public void setIdLimiteCredito(long val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getIdLimiteCredito(), val) == false) {
         super.setIdLimiteCredito(val);
         modificado = true;
      }
   }

   /**
    * Records only the id: there is no lazyLoad, no comparison and no change to modificado.
    */
   public void setSegmento(long id) {
      this.idSegmento = id;
   }

   /**
    * Passes idSegmento to the comparison so a segment that is not yet loaded can still be compared
    * with val by id. Clearing to null also zeroes idSegmento; otherwise getIdSegmento would still
    * report the old id.
    */
   @Override
   public void setSegmento(Segmento val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getSegmento(), val, idSegmento) == false) {
         super.setSegmento(val);
         if (val == null) {
            this.idSegmento = 0;
         }
         modificado = true;
      }
   }

   @Override
   public void setDataInicioVigencia(Date val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getDataInicioVigencia(), val) == false) {
         super.setDataInicioVigencia(val);
         modificado = true;
      }
   }

   @Override
   public void setDataFimVigencia(Date val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getDataFimVigencia(), val) == false) {
         super.setDataFimVigencia(val);
         modificado = true;
      }
   }

   @Override
   public void setSaldoLimite(BigDecimal val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getSaldoLimite(), val) == false) {
         super.setSaldoLimite(val);
         modificado = true;
      }
   }

   @Override
   public void setSaldoDisponivel(BigDecimal val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getSaldoDisponivel(), val) == false) {
         super.setSaldoDisponivel(val);
         modificado = true;
      }
   }

   public void setParceiro(long id) {
      this.idParceiro = id;
   }

   /**
    * Same pattern as setSegmento: idParceiro is zeroed only when a change to null is detected, and
    * an unchanged value leaves both the id and modificado alone.
    */
   @Override
   public void setParceiro(Parceiro val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getParceiro(), val, idParceiro) == false) {
         super.setParceiro(val);
         if (val == null) {
            this.idParceiro = 0;
         }
         modificado = true;
      }
   }

   public void setLocal(long id) {
      this.idLocal = id;
   }

   @Override
   public void setLocal(Local val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getLocal(), val, idLocal) == false) {
         super.setLocal(val);
         if (val == null) {
            this.idLocal = 0;
         }
         modificado = true;
      }
   }

   public void setLocalFilial(long id) {
      this.idLocalFilial = id;
   }

   /**
    * Both locals share the Local type but keep separate ids, so idLocalFilial is reset
    * independently of idLocal.
    */
   @Override
   public void setLocalFilial(Local val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial) == false) {
         super.setLocalFilial(val);
         if (val == null) {
            this.idLocalFilial = 0;
         }
         modificado = true;
      }
   }

   public void setUsuario(long id) {
      this.idUsuario = id;
   }

   @Override
   public void setUsuario(Usuario val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getUsuario(), val, idUsuario) == false) {
         super.setUsuario(val);
         if (val == null) {
            this.idUsuario = 0;
         }
         modificado = true;
      }
   }

   public void setTipoLimiteCredito(long id) {
      this.idTipoLimiteCredito = id;
   }

   @Override
   public void setTipoLimiteCredito(TipoLimiteCredito val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getTipoLimiteCredito(), val, idTipoLimiteCredito) == false) {
         super.setTipoLimiteCredito(val);
         if (val == null) {
            this.idTipoLimiteCredito = 0;
         }
         modificado = true;
      }
   }

   @Override
   public void setCodigoERP(String val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getCodigoERP(), val) == false) {
         super.setCodigoERP(val);
         modificado = true;
      }
   }

   @Override
   public void setWsVersao(long val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getWsVersao(), val) == false) {
         super.setWsVersao(val);
         modificado = true;
      }
   }

   /**
    * Prefers the loaded entity's key and returns the stored id when no entity is held. Example:
    * after setSegmento(7L), with no segment entity present, it returns 7; after a detected change
    * to null it returns 0.
    */
   public long getIdSegmento() {
      lazyLoad();
      Segmento entity = super.getSegmento();
      return (entity == null ? idSegmento : entity.getPK());
   }

   public long getIdParceiro() {
      lazyLoad();
      Parceiro entity = super.getParceiro();
      return (entity == null ? idParceiro : entity.getPK());
   }

   public long getIdLocal() {
      lazyLoad();
      Local entity = super.getLocal();
      return (entity == null ? idLocal : entity.getPK());
   }

   public long getIdLocalFilial() {
      lazyLoad();
      Local entity = super.getLocalFilial();
      return (entity == null ? idLocalFilial : entity.getPK());
   }

   public long getIdUsuario() {
      lazyLoad();
      Usuario entity = super.getUsuario();
      return (entity == null ? idUsuario : entity.getPK());
   }

   public long getIdTipoLimiteCredito() {
      lazyLoad();
      TipoLimiteCredito entity = super.getTipoLimiteCredito();
      return (entity == null ? idTipoLimiteCredito : entity.getPK());
   }

   /**
    * Resolution goes through lfl with the current field and idSegmento. The result is written with
    * super.setSegmento, which skips this class's override, so caching a loaded entity never sets
    * modificado or touches idSegmento.
    */
   @Override
   public Segmento getSegmento() {
      lazyLoad();
      Segmento field = super.getSegmento();
      Segmento ret = (Segmento) lfl.loadLazyField(field, idSegmento, Segmento.class);
      super.setSegmento(ret);
      return ret;
   }

   @Override
   public Parceiro getParceiro() {
      lazyLoad();
      Parceiro field = super.getParceiro();
      Parceiro ret = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
      super.setParceiro(ret);
      return ret;
   }

   @Override
   public Local getLocal() {
      lazyLoad();
      Local field = super.getLocal();
      Local ret = (Local) lfl.loadLazyField(field, idLocal, Local.class);
      super.setLocal(ret);
      return ret;
   }

   @Override
   public Local getLocalFilial() {
      lazyLoad();
      Local field = super.getLocalFilial();
      Local ret = (Local) lfl.loadLazyField(field, idLocalFilial, Local.class);
      super.setLocalFilial(ret);
      return ret;
   }

   @Override
   public Usuario getUsuario() {
      lazyLoad();
      Usuario field = super.getUsuario();
      Usuario ret = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
      super.setUsuario(ret);
      return ret;
   }

   @Override
   public TipoLimiteCredito getTipoLimiteCredito() {
      lazyLoad();
      TipoLimiteCredito field = super.getTipoLimiteCredito();
      TipoLimiteCredito ret = (TipoLimiteCredito) lfl.loadLazyField(field, idTipoLimiteCredito, TipoLimiteCredito.class);
      super.setTipoLimiteCredito(ret);
      return ret;
   }

   @Override
   public Date getDataInicioVigencia() {
      lazyLoad();
      return super.getDataInicioVigencia();
   }

   @Override
   public Date getDataFimVigencia() {
      lazyLoad();
      return super.getDataFimVigencia();
   }

   @Override
   public BigDecimal getSaldoLimite() {
      lazyLoad();
      return super.getSaldoLimite();
   }

   @Override
   public BigDecimal getSaldoDisponivel() {
      lazyLoad();
      return super.getSaldoDisponivel();
   }

   /**
    * Only triggers the load; the list is returned exactly as the superclass holds it.
    */
   @Override
   public List getLimiteCreditoMovimentoList() {
      lazyLoad();
      return super.getLimiteCreditoMovimentoList();
   }

}
