package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Meta;
import com.dorrotec.sim3g.entity.api.model.MetaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A classe MetaUsuarioLazy.
 */
public class MetaUsuarioLazy extends MetaUsuario implements ILazy {

   /** Atributo serialVersionUID. */
   private static final long serialVersionUID = 1L;

   /** Atributo modificado. */
   private boolean modificado = false;

   /** Atributo lazyLoader. */
   private ILazyLoader lazyLoader;

   /** Atributo idMeta. */
   private long idMeta;

   /** Atributo idUsuario. */
   private long idUsuario;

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
      // Loads once. The loader is dropped only after load returns, so an exception leaves it in
      // place for a retry.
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
      // The setters only set the flag to true, so this is the only place in this class that can
      // reset it.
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
    * Método setIdMetaUsuario.
    * 
    * @param val the new id meta usuario
    */
   @Override
   public void setIdMetaUsuario(long val) {
      // Loading first keeps the comparison against the loaded value and stops a later load from
      // overwriting what is set here.
      lazyLoad();

      // The flag is raised only when the value actually changes.
      if (!TypeComparator.iguais(super.getIdMetaUsuario(), val)) {
         super.setIdMetaUsuario(val);
         modificado = true;
      }
   }

   /**
    * Método setValor.
    * 
    * @param val the new valor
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
      // Stores the key only, with no load and no change to modificado. getMeta resolves it on
      // demand.
      this.idMeta = idMeta;
   }

   /**
    * Método setMeta.
    * 
    * @param val the new meta
    */
   @Override
   public void setMeta(Meta val) {
      lazyLoad();

      // The stored key is compared along with the entities, so an association held only as a key
      // is also taken into account.
      if (!TypeComparator.iguais(super.getMeta(), val, idMeta)) {
         super.setMeta(val);

         // On null the key is reset as well, so getIdMeta returns 0 and getMeta no longer resolves
         // the old key.
         if (val == null) {
            idMeta = 0;
         }

         modificado = true;
      }
   }

   /**
    * Método setDataCadastro.
    * 
    * @param val the new data cadastro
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
    * @param val the new data atualizacao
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
    * Método setUsuario.
    * 
    * @param idUsuario the new usuario
    */
   public void setUsuario(long idUsuario) {
      this.idUsuario = idUsuario;
   }

   /**
    * Método setUsuario.
    * 
    * @param val the new usuario
    */
   @Override
   public void setUsuario(Usuario val) {
      lazyLoad();

      if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
         super.setUsuario(val);

         // The key is reset on null for the same reason as in setMeta.
         if (val == null) {
            idUsuario = 0;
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
    * @param val the new usuario responsavel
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
    * @param val the new codigo erp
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
    * @param val the new ws versao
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
      // The entity's PK takes precedence over the stored key. With idMeta 4 and an attached entity
      // of PK 11 this returns 11; with no entity it returns 4.
      return entity == null ? idMeta : entity.getPK();
   }

   /**
    * Método getIdUsuario.
    * 
    * @return o valor de id usuario
    */
   public long getIdUsuario() {
      lazyLoad();

      Usuario entity = super.getUsuario();
      return entity == null ? idUsuario : entity.getPK();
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
      // lfl must have been set through setLazyFieldLoader beforehand. The resolved value is stored
      // through super, bypassing the override, so reading never sets modificado.
      Meta field1 = (Meta)lfl.loadLazyField(field, idMeta, Meta.class);
      super.setMeta(field1);
      return field1;
   }

   /**
    * Método getUsuario.
    * 
    * @return o valor de usuario
    */
   @Override
   public Usuario getUsuario() {
      lazyLoad();

      Usuario field = super.getUsuario();
      Usuario field1 = (Usuario)lfl.loadLazyField(field, idUsuario, Usuario.class);
      super.setUsuario(field1);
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
