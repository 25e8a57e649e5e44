/*
 * Wraps an OportunidadeEtapa so that its state is filled on demand and changes are tracked. Every
 * entity getter and setter here, except the two long-id setters, first calls lazyLoad, which
 * passes the object to the ILazyLoader once. Setters write to the superclass only when
 * TypeComparator reports a different value, and then set modificado. The Oportunidade and Etapa
 * links are each held twice: as an object in the superclass and as a raw id here. Their getters
 * resolve the object through the ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeEtapa;

import java.util.List;

public class OportunidadeEtapaLazy extends OportunidadeEtapa implements ILazy {

   private static final long serialVersionUID = 1L;

   private long idEtapa;

   private long idOportunidade;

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
    * Runs the loader at most once. The loader is cleared only after load returns, so later calls
    * do nothing, while a load that throws stays in place and is retried on the next access.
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

   public void setIdOportunidadeEtapa(long val) {
      lazyLoad();
      // Comparing first means that assigning the value already held leaves modificado unchanged.
      if (!TypeComparator.iguais(super.getIdOportunidadeEtapa(), val)) {
         super.setIdOportunidadeEtapa(val);
         modificado = true;
      }
   }

   /**
    * Records only the raw key: it neither triggers the load nor sets modificado, so calling it
    * alone does not make the object count as changed.
    */
   public void setOportunidade(long idOportunidade) {
      this.idOportunidade = idOportunidade;
   }
   public void setOportunidade(Oportunidade val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getOportunidade(), val, idOportunidade)) {
         super.setOportunidade(val);
         // Clearing the key as well stops getIdOportunidade from reporting the old link. With
         // idOportunidade 42, a null that is accepted as a change empties both the object and the
         // key, and the getter then yields 0.
         if (val == null) {
            idOportunidade = 0;
         }
         modificado = true;
      }
   }

   public void setEtapa(long idEtapa) {
      this.idEtapa = idEtapa;
   }
   public void setEtapa(Etapa val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getEtapa(), val, idEtapa)) {
         super.setEtapa(val);
         if (val == null) {
            idEtapa = 0;
         }
         modificado = true;
      }
   }

   public void setOrdem(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getOrdem(), val)) {
         super.setOrdem(val);
         modificado = true;
      }
   }

   public void setIdnEtapaAtual(byte val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getIdnEtapaAtual(), val)) {
         super.setIdnEtapaAtual(val);
         modificado = true;
      }
   }

   public void setIdnExportadoErp(byte val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getIdnExportadoErp(), val)) {
         super.setIdnExportadoErp(val);
         modificado = true;
      }
   }

   public void setCodigoErp(String val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getCodigoErp(), val)) {
         super.setCodigoErp(val);
         modificado = true;
      }
   }

   public void setWsVersao(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getWsVersao(), val)) {
         super.setWsVersao(val);
         modificado = true;
      }
   }

   /**
    * Prefers the attached object's PK over the stored id: after an Oportunidade with PK 7 is
    * attached, this returns 7 whatever idOportunidade holds.
    */
   public long getIdOportunidade() {
      lazyLoad();
      Oportunidade entity = super.getOportunidade();
      return (entity == null ? idOportunidade : entity.getPK());
   }

   public long getIdEtapa() {
      lazyLoad();
      Etapa entity = super.getEtapa();
      return (entity == null ? idEtapa : entity.getPK());
   }

   /**
    * The field loader resolves the link from the current object and the stored id, and the result
    * is cached in the superclass. The direct super call leaves modificado untouched, so reading
    * never marks the object as changed. lfl must be set before this is called.
    */
   public Oportunidade getOportunidade() {
      lazyLoad();
      Oportunidade field = super.getOportunidade();
      field = (Oportunidade) lfl.loadLazyField(field, idOportunidade, Oportunidade.class);
      super.setOportunidade(field);
      return field;
   }

   public Etapa getEtapa() {
      lazyLoad();
      Etapa field = super.getEtapa();
      field = (Etapa) lfl.loadLazyField(field, idEtapa, Etapa.class);
      super.setEtapa(field);
      return field;
   }

   public long getOrdem() {
      lazyLoad();
      return super.getOrdem();
   }

   public byte getIdnEtapaAtual() {
      lazyLoad();
      return super.getIdnEtapaAtual();
   }

   /**
    * The collection getters only make sure the load has run, then return the superclass list as it
    * is.
    */
   public List getOportunidadeHistoricoList() {
      lazyLoad();
      return super.getOportunidadeHistoricoList();
   }

   public List getOportunidadeComentarioList() {
      lazyLoad();
      return super.getOportunidadeComentarioList();
   }

   public List getOportunidadeAnexoList() {
      lazyLoad();
      return super.getOportunidadeAnexoList();
   }
}
