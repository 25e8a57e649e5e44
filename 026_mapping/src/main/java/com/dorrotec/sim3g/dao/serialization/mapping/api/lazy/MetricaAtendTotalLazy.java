package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MetricaAtendTotal;
import com.dorrotec.sim3g.entity.api.model.TipoTotal;

/**
 * A classe MetricaAtendTotalLazy.
 */
public class MetricaAtendTotalLazy extends MetricaAtendTotal implements ILazy {

   /** Atributo serialVersionUID. */
   private static final long serialVersionUID = 1L;

   /** Atributo modificado. */
   private boolean modificado = false;

   /** Atributo lazyLoader. */
   private ILazyLoader lazyLoader;

   /** Atributo idTipoTotal. */
   private long idTipoTotal;

   /** Atributo lfl. */
   private ILazyFieldLoader lfl;

   /**
    * Método setLazyLoader.
    * 
    * @param lazyLoader the lazy loader
    */
   public void setLazyLoader(ILazyLoader lazyLoader) {
      this.lazyLoader = lazyLoader;
   }

   /**
    * Método setLazyFieldLoader.
    * 
    * @param lfl the lfl
    */
   public void setLazyFieldLoader(ILazyFieldLoader lfl) {
      this.lfl = lfl;
   }// setLazyFieldLoader

   /**
    * Método lazyLoad.
    */
   public void lazyLoad() {
      // Loads once. The loader is cleared only after load returns, so an exception leaves it set
      // for another attempt.
      if (lazyLoader != null) {
         lazyLoader.load(this);
         lazyLoader = null;
      }
   }

   /**
    * Método setModificado.
    * 
    * @param status the modificado
    */
   public void setModificado(boolean status) {
      // This is the only place in this class that can set the flag back to false; the setters only
      // raise it.
      modificado = status;
   }

   /**
    * Método modificado.
    * 
    * @return true, se houve modificação
    */
   public boolean modificado() {
      return modificado;
   }

   /**
    * Método setIdMetricaAtendTotal.
    * 
    * @param val the id metrica atend total
    */
   @Override
   public void setIdMetricaAtendTotal(long val) {
      // Loading first makes the comparison use the loaded value and prevents a later load from
      // replacing this assignment.
      lazyLoad();

      // An unchanged value leaves modificado untouched.
      if (!TypeComparator.iguais(super.getIdMetricaAtendTotal(), val)) {
         super.setIdMetricaAtendTotal(val);
         modificado = true;
      }
   }

   /**
    * Método setDescricao.
    * 
    * @param val the descricao
    */
   @Override
   public void setDescricao(String val) {
      lazyLoad();

      if (!TypeComparator.iguais(super.getDescricao(), val)) {
         super.setDescricao(val);
         modificado = true;
      }
   }

   /**
    * Método setCampoEntidade.
    * 
    * @param val the campo entidade
    */
   @Override
   public void setCampoEntidade(String val) {
      lazyLoad();

      if (!TypeComparator.iguais(super.getCampoEntidade(), val)) {
         super.setCampoEntidade(val);
         modificado = true;
      }
   }

   /**
    * Método setIdnAtivo.
    * 
    * @param val the idn ativo
    */
   @Override
   public void setIdnAtivo(byte val) {
      lazyLoad();

      if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
         super.setIdnAtivo(val);
         modificado = true;
      }
   }

   /**
    * Método setIdnPadrao.
    * 
    * @param val the idn padrao
    */
   @Override
   public void setIdnPadrao(byte val) {
      lazyLoad();

      if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
         super.setIdnPadrao(val);
         modificado = true;
      }
   }

   /**
    * Método setTipoTotal.
    * 
    * @param idTipoTotal the tipo total
    */
   public void setTipoTotal(long idTipoTotal) {
      // Keeps only the key for on-demand resolution, without loading or marking the object
      // modified.
      this.idTipoTotal = idTipoTotal;
   }

   /**
    * Método setTipoTotal.
    * 
    * @param val the tipo total
    */
   @Override
   public void setTipoTotal(TipoTotal val) {
      lazyLoad();

      // The stored key is passed along with both entities when comparing.
      if (!TypeComparator.iguais(super.getTipoTotal(), val, idTipoTotal)) {
         super.setTipoTotal(val);

         // With a null entity the key is reset, so getIdTipoTotal returns 0 and getTipoTotal does
         // not resolve the old key.
         if (val == null) {
            idTipoTotal = 0;
         }

         modificado = true;
      }
   }

   /**
    * Método setCodigoERP.
    * 
    * @param val the codigo erp
    */
   @Override
   public void setCodigoERP(String val) {
      lazyLoad();

      if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
         super.setCodigoERP(val);
         modificado = true;
      }
   }

   /**
    * Método setWsVersao.
    * 
    * @param val the ws versao
    */
   @Override
   public void setWsVersao(long val) {
      lazyLoad();

      if (!TypeComparator.iguais(super.getWsVersao(), val)) {
         super.setWsVersao(val);
         modificado = true;
      }
   }

   /**
    * Método getIdTipoTotal.
    * 
    * @return o valor de id tipo total
    */
   public long getIdTipoTotal() {
      lazyLoad();

      TipoTotal entity = super.getTipoTotal();
      // The entity's PK takes priority. With idTipoTotal 5 and an entity of PK 2 this returns 2;
      // with no entity it returns 5.
      return entity == null ? idTipoTotal : entity.getPK();
   }

   /**
    * Método getTipoTotal.
    * 
    * @return o valor de tipo total
    */
   @Override
   public TipoTotal getTipoTotal() {
      lazyLoad();

      TipoTotal field = super.getTipoTotal();
      // setLazyFieldLoader must have been called first, as lfl is not null-checked. The result is
      // cached through super, so a read never marks the object modified.
      TipoTotal field1 = (TipoTotal)lfl.loadLazyField(field, idTipoTotal, TipoTotal.class);
      super.setTipoTotal(field1);
      return field1;
   }

   /**
    * Método getDescricao.
    * 
    * @return o valor de descricao
    */
   @Override
   public String getDescricao() {
      lazyLoad();

      return super.getDescricao();
   }

   /**
    * Método getCampoEntidade.
    * 
    * @return o valor de campo entidade
    */
   @Override
   public String getCampoEntidade() {
      lazyLoad();

      return super.getCampoEntidade();
   }

   /**
    * Método getIdnAtivo.
    * 
    * @return o valor de idn ativo
    */
   @Override
   public byte getIdnAtivo() {
      lazyLoad();

      return super.getIdnAtivo();
   }

   /**
    * Método getIdnPadrao.
    * 
    * @return o valor de idn padrao
    */
   @Override
   public byte getIdnPadrao() {
      lazyLoad();

      return super.getIdnPadrao();
   }
}
