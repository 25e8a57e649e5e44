/*
 * Lazily filled, change-tracking form of a LimiteCreditoMovimento, built the same way as the
 * credit-limit wrapper. One pending ILazyLoader is consumed by lazyLoad, and ids for the order,
 * the credit limit and the generating user are kept until the ILazyFieldLoader resolves them. The
 * modificado flag is raised by setters only when TypeComparator sees a different value. The byte
 * flags, amount and date are plain fields guarded by the same load-then-compare steps. Both
 * loaders have to be set before use, because the entity getters dereference lfl directly.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.LimiteCreditoMovimento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

public class LimiteCreditoMovimentoLazy extends LimiteCreditoMovimento implements ILazy {

   private static final long serialVersionUID = 1L;
   /**
    * Fallback ids for the three related entities, written by the long overloads and reset to 0
    * when the entity is cleared.
    */
   private long idPedido;
   private long idLimiteCredito;
   private long idUsuarioGerador;
   private ILazyLoader lazyLoader;
   private ILazyFieldLoader lfl;
   private boolean modificado = false;

   public void setLazyLoader(ILazyLoader lazyLoader) {
      this.lazyLoader = lazyLoader;
   }

   public void setLazyFieldLoader(ILazyFieldLoader lfl) {
      this.lfl = lfl;
   }

   /**
    * Clears lazyLoader only after load returns, so a failed load is retried on the next access and
    * a successful one never runs again.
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

   @Override
   public void setIdLimiteCreditoMovimento(long val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getIdLimiteCreditoMovimento(), val) == false) {
         super.setIdLimiteCreditoMovimento(val);
         modificado = true;
      }
   }

   @Override
   public void setData(Date val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getData(), val) == false) {
         super.setData(val);
         modificado = true;
      }
   }

   @Override
   public void setValor(BigDecimal val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getValor(), val) == false) {
         super.setValor(val);
         modificado = true;
      }
   }

   /**
    * The byte value is compared as is; setting the same byte again keeps modificado as it was.
    */
   @Override
   public void setIdnAtivo(byte val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getIdnAtivo(), val) == false) {
         super.setIdnAtivo(val);
         modificado = true;
      }
   }

   @Override
   public void setIdnProcessado(byte val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getIdnProcessado(), val) == false) {
         super.setIdnProcessado(val);
         modificado = true;
      }
   }

   @Override
   public void setIdnExportadoErp(byte val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getIdnExportadoErp(), val) == false) {
         super.setIdnExportadoErp(val);
         modificado = true;
      }
   }

   /**
    * Id only, with no dirty marking and no lazyLoad, so the key can be seeded before the Pedido is
    * loaded.
    */
   public void setPedido(long id) {
      this.idPedido = id;
   }

   /**
    * idPedido is passed to the comparison so an unloaded order can be matched by id; a detected
    * change to null zeroes it so that getIdPedido reports 0.
    */
   @Override
   public void setPedido(Pedido val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getPedido(), val, idPedido) == false) {
         super.setPedido(val);
         if (val == null) {
            this.idPedido = 0;
         }
         modificado = true;
      }
   }

   public void setLimiteCredito(long id) {
      this.idLimiteCredito = id;
   }

   @Override
   public void setLimiteCredito(LimiteCredito val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getLimiteCredito(), val, idLimiteCredito) == false) {
         super.setLimiteCredito(val);
         if (val == null) {
            this.idLimiteCredito = 0;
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

   public void setUsuarioGerador(long id) {
      this.idUsuarioGerador = id;
   }

   @Override
   public void setUsuarioGerador(Usuario val) {
      lazyLoad();
      if (TypeComparator.iguais(super.getUsuarioGerador(), val, idUsuarioGerador) == false) {
         super.setUsuarioGerador(val);
         if (val == null) {
            this.idUsuarioGerador = 0;
         }
         modificado = true;
      }
   }

   /**
    * The loaded entity's key wins over the stored id. For example, idPedido 12 with no Pedido set
    * gives 12, but once a Pedido with key 30 is held it gives 30.
    */
   public long getIdPedido() {
      lazyLoad();
      Pedido entity = super.getPedido();
      return (entity == null ? idPedido : entity.getPK());
   }

   public long getIdLimiteCredito() {
      lazyLoad();
      LimiteCredito entity = super.getLimiteCredito();
      return (entity == null ? idLimiteCredito : entity.getPK());
   }

   public long getIdUsuarioGerador() {
      lazyLoad();
      Usuario entity = super.getUsuarioGerador();
      return (entity == null ? idUsuarioGerador : entity.getPK());
   }

   /**
    * Hands the current field and idPedido to lfl and keeps the result through the superclass
    * setter, bypassing the dirty check so that reading never marks the record modified.
    */
   @Override
   public Pedido getPedido() {
      lazyLoad();
      Pedido field = super.getPedido();
      Pedido ret = (Pedido) lfl.loadLazyField(field, idPedido, Pedido.class);
      super.setPedido(ret);
      return ret;
   }

   @Override
   public LimiteCredito getLimiteCredito() {
      lazyLoad();
      LimiteCredito field = super.getLimiteCredito();
      LimiteCredito ret = (LimiteCredito) lfl.loadLazyField(field, idLimiteCredito, LimiteCredito.class);
      super.setLimiteCredito(ret);
      return ret;
   }

   @Override
   public Usuario getUsuarioGerador() {
      lazyLoad();
      Usuario field = super.getUsuarioGerador();
      Usuario ret = (Usuario) lfl.loadLazyField(field, idUsuarioGerador, Usuario.class);
      super.setUsuarioGerador(ret);
      return ret;
   }

   @Override
   public Date getData() {
      lazyLoad();
      return super.getData();
   }

   @Override
   public BigDecimal getValor() {
      lazyLoad();
      return super.getValor();
   }

   @Override
   public byte getIdnAtivo() {
      lazyLoad();
      return super.getIdnAtivo();
   }

   @Override
   public byte getIdnProcessado() {
      lazyLoad();
      return super.getIdnProcessado();
   }

   @Override
   public byte getIdnExportadoErp() {
      lazyLoad();
      return super.getIdnExportadoErp();
   }

   /**
    * Forces the load before the version is read.
    */
   @Override
   public long getWsVersao() {
      lazyLoad();
      return super.getWsVersao();
   }

}
