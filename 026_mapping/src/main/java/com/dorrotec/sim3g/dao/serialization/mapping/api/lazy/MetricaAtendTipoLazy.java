package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MetricaAtendTipo;
import com.dorrotec.sim3g.entity.api.model.MetricaAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

/**
 * A classe MetricaAtendTipoLazy.
 */
public class MetricaAtendTipoLazy extends MetricaAtendTipo implements ILazy {

   /** Atributo serialVersionUID. */
   private static final long serialVersionUID = 1L;

   /** Atributo modificado. */
   private boolean modificado = false;

   /** Atributo lazyLoader. */
   private ILazyLoader lazyLoader;

   /** Atributo idTipoAtendimento. */
   private long idTipoAtendimento;

   /** Atributo idMetricaAtendimento. */
   private long idMetricaAtendimento;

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
      // Loads once. The loader is cleared only after a successful load, so a failed one is retried
      // on the next access.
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
    * Método setIdMetricaAtendTipo.
    * 
    * @param val the id metrica atend tipo
    */
   @Override
   public void setIdMetricaAtendTipo(long val) {
      // Loads before comparing so the check uses the loaded value and a later load cannot
      // overwrite this one.
      lazyLoad();

      if (!TypeComparator.iguais(super.getIdMetricaAtendTipo(), val)) {
         super.setIdMetricaAtendTipo(val);
         modificado = true;
      }
   }

   /**
    * Método setTipoAtendimento.
    * 
    * @param idTipoAtendimento the tipo atendimento
    */
   public void setTipoAtendimento(long idTipoAtendimento) {
      // Records only the key for on-demand resolution; it neither loads the object nor marks it
      // modified.
      this.idTipoAtendimento = idTipoAtendimento;
   }

   /**
    * Método setTipoAtendimento.
    * 
    * @param val the tipo atendimento
    */
   @Override
   public void setTipoAtendimento(TipoAtendimento val) {
      lazyLoad();

      // The stored key takes part in the comparison together with both entities.
      if (!TypeComparator.iguais(super.getTipoAtendimento(), val, idTipoAtendimento)) {
         super.setTipoAtendimento(val);

         // Resetting the key on null keeps getIdTipoAtendimento and getTipoAtendimento from
         // returning or resolving the previous association.
         if (val == null) {
            idTipoAtendimento = 0;
         }

         modificado = true;
      }
   }

   /**
    * Método setMetricaAtendimento.
    * 
    * @param idMetricaAtendimento the metrica atendimento
    */
   public void setMetricaAtendimento(long idMetricaAtendimento) {
      this.idMetricaAtendimento = idMetricaAtendimento;
   }

   /**
    * Método setMetricaAtendimento.
    * 
    * @param val the metrica atendimento
    */
   @Override
   public void setMetricaAtendimento(MetricaAtendimento val) {
      lazyLoad();

      if (!TypeComparator.iguais(super.getMetricaAtendimento(), val, idMetricaAtendimento)) {
         super.setMetricaAtendimento(val);

         if (val == null) {
            idMetricaAtendimento = 0;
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
    * Método getIdTipoAtendimento.
    * 
    * @return o valor de id tipo atendimento
    */
   public long getIdTipoAtendimento() {
      lazyLoad();

      TipoAtendimento entity = super.getTipoAtendimento();
      // A present entity's PK wins over the stored key. With idTipoAtendimento 3 and an entity of
      // PK 8 this returns 8; with no entity it returns 3.
      return entity == null ? idTipoAtendimento : entity.getPK();
   }

   /**
    * Método getIdMetricaAtendimento.
    * 
    * @return o valor de id metrica atendimento
    */
   public long getIdMetricaAtendimento() {
      lazyLoad();

      MetricaAtendimento entity = super.getMetricaAtendimento();
      return entity == null ? idMetricaAtendimento : entity.getPK();
   }

   /**
    * Método getTipoAtendimento.
    * 
    * @return o valor de tipo atendimento
    */
   @Override
   public TipoAtendimento getTipoAtendimento() {
      lazyLoad();

      TipoAtendimento field = super.getTipoAtendimento();
      // Depends on setLazyFieldLoader having been called, since lfl is not null-checked. Writing
      // back through super caches the result without touching modificado.
      TipoAtendimento field1 = (TipoAtendimento)lfl.loadLazyField(field, idTipoAtendimento,
         TipoAtendimento.class);
      super.setTipoAtendimento(field1);
      return field1;
   }

   /**
    * Método getMetricaAtendimento.
    * 
    * @return o valor de metrica atendimento
    */
   @Override
   public MetricaAtendimento getMetricaAtendimento() {
      lazyLoad();

      MetricaAtendimento field = super.getMetricaAtendimento();
      MetricaAtendimento field1 = (MetricaAtendimento)lfl.loadLazyField(field,
         idMetricaAtendimento, MetricaAtendimento.class);
      super.setMetricaAtendimento(field1);
      return field1;
   }
}
