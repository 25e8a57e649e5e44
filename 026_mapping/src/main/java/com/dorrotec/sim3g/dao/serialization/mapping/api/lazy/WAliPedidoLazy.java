/*
 * Wraps the WAliPedido entity so that it is filled in on first access and real edits are tracked.
 * lazyLoad runs the pending ILazyLoader once before any accessor, the Pedido relation may be held
 * as a bare id until getPedido asks the ILazyFieldLoader for the object, and setters set
 * modificado only when TypeComparator reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;

import java.math.BigDecimal;

public class WAliPedidoLazy extends com.dorrotec.sim3g.entity.api.model.alimento.WAliPedido implements ILazy
{
   private static final long serialVersionUID = 1L;
   private ILazyLoader lazyLoader;
   private ILazyFieldLoader lfl;
   /**
    * Key of the related Pedido, used by getIdPedido only while no Pedido object is held, and reset
    * to 0 when null is assigned.
    */
   private long idPedido;
   private boolean modificado = false;

   public void setLazyLoader(ILazyLoader lazyLoader) {
      this.lazyLoader = lazyLoader;
   }

   public void setLazyFieldLoader(ILazyFieldLoader lfl) {
      this.lfl = lfl;
   }

   /**
    * Clears the loader after load returns, so the object is loaded once; a failed load leaves it
    * set for a retry.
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

   public void setIdWAliPedido(long val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getIdWAliPedido(),val) == false) {
         super.setIdWAliPedido(val);
         this.modificado = true;
      }
   }

   public void setPercentualValidade(BigDecimal val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getPercentualValidade(),val) == false) {
         super.setPercentualValidade(val);
         this.modificado = true;
      }
   }

   public void setPedido(long idPedido) {
      this.idPedido = idPedido;
   }

   public void setPedido(com.dorrotec.sim3g.entity.api.model.Pedido val) {
      lazyLoad();
      // The comparison also takes idPedido, so replacing an id-only reference is judged against
      // that key before modificado is set.
      if (TypeComparator.iguais(super.getPedido(),val,idPedido) == false) {
         super.setPedido(val);
         if (val == null) idPedido = 0L;
         this.modificado = true;
      }
   }

   public void setCodigoERP(String val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getCodigoERP(),val) == false) {
         super.setCodigoERP(val);
         this.modificado = true;
      }
   }

   public void setWsVersao(long val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getWsVersao(),val) == false) {
         super.setWsVersao(val);
         this.modificado = true;
      }
   }

   public long getIdPedido() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.Pedido entity = super.getPedido();
      return entity == null ? idPedido : entity.getPK();
   }

   /**
    * lfl must be set first. The loaded object is stored through the inherited setter, so fetching
    * it does not mark the object changed.
    */
   public com.dorrotec.sim3g.entity.api.model.Pedido getPedido() {
      lazyLoad();
      com.dorrotec.sim3g.entity.api.model.Pedido field = super.getPedido();
      field = (com.dorrotec.sim3g.entity.api.model.Pedido) lfl.loadLazyField(field,idPedido, com.dorrotec.sim3g.entity.api.model.Pedido.class);
      super.setPedido(field);
      return field;
   }

   public BigDecimal getPercentualValidade() {
      lazyLoad();
      return super.getPercentualValidade();
   }

   /**
    * Ensures the whole-object load has run, so the ERP code read here is the loaded value.
    */
   public String getCodigoERP() {
      lazyLoad();
      return super.getCodigoERP();
   }
}
