package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Meta;
import com.dorrotec.sim3g.entity.api.model.MetaFilial;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A classe MetaFilialLazy.
 */
public class MetaFilialLazy extends MetaFilial implements ILazy {

   /** Atributo serialVersionUID. */
   private static final long serialVersionUID = 1L;

   /** Atributo modificado. */
   private boolean modificado = false;

   /** Atributo lazyLoader. */
   private ILazyLoader lazyLoader;

   /** Atributo idMeta. */
   private long idMeta;

   /** Atributo idLocalFilial. */
   private long idLocalFilial;

   /** Atributo idUsuarioResponsavel. */
   private long idUsuarioResponsavel;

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
      // Runs the loader at most once. The reference is cleared only after load returns, so if load
      // throws it stays set and the next access tries again.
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
    * Método setIdMetaFilial.
    * 
    * @param val the id meta filial
    */
   @Override
   public void setIdMetaFilial(long val) {
      // Loading first makes the comparison below run against the stored value rather than an
      // unloaded default. It also keeps a later load from overwriting the value set here.
      lazyLoad();

      // modificado is raised only on a real change; setting the value the object already holds
      // leaves the flag as it was.
      if (!TypeComparator.iguais(super.getIdMetaFilial(), val)) {
         super.setIdMetaFilial(val);
         modificado = true;
      }
   }

   /**
    * Método setValor.
    * 
    * @param val the valor
    */
   @Override
   public void setValor(BigDecimal val) {
      lazyLoad();

      if (!TypeComparator.iguais(super.getValor(), val)) {
         super.setValor(val);
         modificado = true;
      }
   }

   /**
    * Método setMeta.
    * 
    * @param idMeta the new meta
    */
   public void setMeta(long idMeta) {
      // Only records the key for later resolution by getMeta and getIdMeta. It neither triggers
      // the load nor marks the object modified.
      this.idMeta = idMeta;
   }

   /**
    * Método setMeta.
    * 
    * @param val the meta
    */
   @Override
   public void setMeta(Meta val) {
      lazyLoad();

      // The stored key is passed along with both entities, so the comparison can take into account
      // an association held only as a key.
      if (!TypeComparator.iguais(super.getMeta(), val, idMeta)) {
         super.setMeta(val);

         // Clearing the key on null stops getIdMeta and getMeta from falling back to the old key.
         // A non-null entity leaves the key as it is, and getIdMeta then prefers the entity's PK.
         if (val == null) {
            idMeta = 0;
         }

         modificado = true;
      }
   }

   /**
    * Método setDataCadastro.
    * 
    * @param val the data cadastro
    */
   @Override
   public void setDataCadastro(Date val) {
      lazyLoad();

      if (!TypeComparator.iguais(super.getDataCadastro(), val)) {
         super.setDataCadastro(val);
         modificado = true;
      }
   }

   /**
    * Método setDataAtualizacao.
    * 
    * @param val the data atualizacao
    */
   @Override
   public void setDataAtualizacao(Date val) {
      lazyLoad();

      if (!TypeComparator.iguais(super.getDataAtualizacao(), val)) {
         super.setDataAtualizacao(val);
         modificado = true;
      }
   }

   /**
    * Método setLocalFilial.
    * 
    * @param idLocalFilial the new local filial
    */
   public void setLocalFilial(long idLocalFilial) {
      this.idLocalFilial = idLocalFilial;
   }

   /**
    * Método setLocalFilial.
    * 
    * @param val the local filial
    */
   @Override
   public void setLocalFilial(Local val) {
      lazyLoad();

      // The key is cleared on null for the same reason as in setMeta.
      if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
         super.setLocalFilial(val);

         if (val == null) {
            idLocalFilial = 0;
         }

         modificado = true;
      }
   }

   /**
    * Método setUsuarioResponsavel.
    * 
    * @param idUsuarioResponsavel the new usuario responsavel
    */
   public void setUsuarioResponsavel(long idUsuarioResponsavel) {
      this.idUsuarioResponsavel = idUsuarioResponsavel;
   }

   /**
    * Método setUsuarioResponsavel.
    * 
    * @param val the usuario responsavel
    */
   @Override
   public void setUsuarioResponsavel(Usuario val) {
      lazyLoad();

      if (!TypeComparator.iguais(super.getUsuarioResponsavel(), val, idUsuarioResponsavel)) {
         super.setUsuarioResponsavel(val);

         if (val == null) {
            idUsuarioResponsavel = 0;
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
    * Método getIdMeta.
    * 
    * @return o valor de id meta
    */
   public long getIdMeta() {
      lazyLoad();

      Meta entity = super.getMeta();
      // An attached entity wins over the stored key. With idMeta 7 and an entity whose PK is 9
      // this returns 9; with no entity it returns 7.
      return entity == null ? idMeta : entity.getPK();
   }

   /**
    * Método getIdLocalFilial.
    * 
    * @return o valor de id local filial
    */
   public long getIdLocalFilial() {
      lazyLoad();

      Local entity = super.getLocalFilial();
      return entity == null ? idLocalFilial : entity.getPK();
   }

   /**
    * Método getIdUsuarioResponsavel.
    * 
    * @return o valor de id usuario responsavel
    */
   public long getIdUsuarioResponsavel() {
      lazyLoad();

      Usuario entity = super.getUsuarioResponsavel();
      return entity == null ? idUsuarioResponsavel : entity.getPK();
   }

   /**
    * Método getMeta.
    * 
    * @return o valor de meta
    */
   @Override
   public Meta getMeta() {
      lazyLoad();

      Meta field = super.getMeta();
      // Requires setLazyFieldLoader to have been called first, because lfl is used with no null
      // check. The result is written back through super, so resolving the association never marks
      // the object modified.
      Meta field1 = (Meta)lfl.loadLazyField(field, idMeta, Meta.class);
      super.setMeta(field1);
      return field1;
   }

   /**
    * Método getLocalFilial.
    * 
    * @return o valor de local filial
    */
   @Override
   public Local getLocalFilial() {
      lazyLoad();

      Local field = super.getLocalFilial();
      Local field1 = (Local)lfl.loadLazyField(field, idLocalFilial, Local.class);
      super.setLocalFilial(field1);
      return field1;
   }

   /**
    * Método getUsuarioResponsavel.
    * 
    * @return o valor de usuario responsavel
    */
   @Override
   public Usuario getUsuarioResponsavel() {
      lazyLoad();

      Usuario field = super.getUsuarioResponsavel();
      Usuario field1 = (Usuario)lfl.loadLazyField(field, idUsuarioResponsavel, Usuario.class);
      super.setUsuarioResponsavel(field1);
      return field1;
   }

   /**
    * Método getValor.
    * 
    * @return o valor de valor
    */
   @Override
   public BigDecimal getValor() {
      lazyLoad();

      return super.getValor();
   }

   /**
    * Método getDataCadastro.
    * 
    * @return o valor de data cadastro
    */
   @Override
   public Date getDataCadastro() {
      lazyLoad();

      return super.getDataCadastro();
   }

   /**
    * Método getDataAtualizacao.
    * 
    * @return o valor de data atualizacao
    */
   @Override
   public Date getDataAtualizacao() {
      lazyLoad();

      return super.getDataAtualizacao();
   }
}
