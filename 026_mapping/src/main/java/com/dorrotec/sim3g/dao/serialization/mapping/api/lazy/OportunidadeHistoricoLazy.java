/*
 * Wraps an OportunidadeHistorico so that its state is filled on demand by an ILazyLoader and
 * changes are recorded in modificado. Six links (Oportunidade, Etapa, TipoOportunidadeEtapa,
 * EtapaTipoEtapa, OportunidadeEtapa, Usuario) are each held as an object in the superclass and as
 * a raw id here. The getId methods prefer the object's PK, and the object getters resolve the link
 * through the ILazyFieldLoader and cache it back. Setters write through and flag a change only
 * when TypeComparator sees a different value. The Sgl, Descricao and Data accessors never call
 * lazyLoad, unlike the rest.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.EtapaTipoEtapa;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class OportunidadeHistoricoLazy extends OportunidadeHistorico implements ILazy {

   private static final long serialVersionUID = 1L;

   /**
    * Raw foreign keys, one per link. Each is returned by its getId method while no object is
    * attached, is handed to the field loader by its object getter, and is reset to 0 when that
    * object is set to null.
    */
   private long idEtapa;

   private long idEtapaTipoEtapa;

   private long idOportunidade;

   private long idOportunidadeEtapa;

   private long idTipoOportunidadeEtapa;

   private long idUsuario;

   private ILazyLoader lazyLoader;

   private ILazyFieldLoader lfl;

   /**
    * Set by any setter that changes a value. Object getters that cache a resolved link do not
    * touch it.
    */
   private boolean modificado = false;

   public void setLazyLoader(ILazyLoader lazyLoader) {
      this.lazyLoader = lazyLoader;
   }

   public void setLazyFieldLoader(ILazyFieldLoader lfl) {
      this.lfl = lfl;
   }

   /**
    * Clearing the loader only after load returns makes every later access skip it. If load throws,
    * the loader stays set and the next access tries again.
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
    * Like every value setter here, this compares with the current value first, so assigning the
    * same id leaves modificado false.
    */
   public void setIdOportunidadeHistorico(long val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getIdOportunidadeHistorico(), val)) {
         super.setIdOportunidadeHistorico(val);
         modificado = true;
      }
   }

   /**
    * This and the next three setters compare and write without triggering the load, so they act on
    * whatever the superclass holds at that moment, whether or not the load has run.
    */
   public void setSglSituacao(String val) {
      if (!TypeComparator.iguais(super.getSglSituacao(), val)) {
         super.setSglSituacao(val);
         modificado = true;
      }
   }

   public void setDescricao(String val) {
      if (!TypeComparator.iguais(super.getDescricao(), val)) {
         super.setDescricao(val);
         modificado = true;
      }
   }

   public void setSglTipoEvento(String val) {
      if (!TypeComparator.iguais(super.getSglTipoEvento(), val)) {
         super.setSglTipoEvento(val);
         modificado = true;
      }
   }

   public void setData(Date val) {
      if (!TypeComparator.iguais(super.getData(), val)) {
         super.setData(val);
         modificado = true;
      }
   }

   /**
    * Although it sits beside setData, setHora does run the load before comparing.
    */
   public void setHora(String val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getHora(), val)) {
         super.setHora(val);
         modificado = true;
      }
   }

   /**
    * Records only the raw key: no load, and modificado is not set. Each long-typed link setter
    * below behaves the same way.
    */
   public void setOportunidade(long idOportunidade) {
      this.idOportunidade = idOportunidade;
   }
   public void setOportunidade(Oportunidade val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getOportunidade(), val, idOportunidade)) {
         super.setOportunidade(val);
         // Resetting the key keeps getIdOportunidade from returning the old link. With
         // idOportunidade 42, a null that is accepted as a change leaves both the object and the
         // key empty, so the getter yields 0.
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

   public void setTipoOportunidadeEtapa(long idTipoOportunidadeEtapa) {
      this.idTipoOportunidadeEtapa = idTipoOportunidadeEtapa;
   }
   /**
    * Follows the same pattern as the other object setters: load, compare against the current
    * object along with the stored key, write, then zero the key on null.
    */
   public void setTipoOportunidadeEtapa(TipoOportunidadeEtapa val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getTipoOportunidadeEtapa(), val, idTipoOportunidadeEtapa)) {
         super.setTipoOportunidadeEtapa(val);
         if (val == null) {
            idTipoOportunidadeEtapa = 0;
         }
         modificado = true;
      }
   }

   public void setEtapaTipoEtapa(long idEtapaTipoEtapa) {
      this.idEtapaTipoEtapa = idEtapaTipoEtapa;
   }
   public void setEtapaTipoEtapa(EtapaTipoEtapa val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getEtapaTipoEtapa(), val, idEtapaTipoEtapa)) {
         super.setEtapaTipoEtapa(val);
         if (val == null) {
            idEtapaTipoEtapa = 0;
         }
         modificado = true;
      }
   }

   public void setOportunidadeEtapa(long idOportunidadeEtapa) {
      this.idOportunidadeEtapa = idOportunidadeEtapa;
   }
   public void setOportunidadeEtapa(OportunidadeEtapa val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getOportunidadeEtapa(), val, idOportunidadeEtapa)) {
         super.setOportunidadeEtapa(val);
         if (val == null) {
            idOportunidadeEtapa = 0;
         }
         modificado = true;
      }
   }

   public void setUsuario(long idUsuario) {
      this.idUsuario = idUsuario;
   }
   public void setUsuario(Usuario val) {
      lazyLoad();
      if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
         super.setUsuario(val);
         if (val == null) {
            idUsuario = 0;
         }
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
    * Returns the attached object's PK when one is present, otherwise the stored key. For example,
    * after an Oportunidade with PK 7 is attached, this gives 7 even if idOportunidade still holds
    * an earlier value.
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

   public long getIdTipoOportunidadeEtapa() {
      lazyLoad();
      TipoOportunidadeEtapa entity = super.getTipoOportunidadeEtapa();
      return (entity == null ? idTipoOportunidadeEtapa : entity.getPK());
   }

   public long getIdEtapaTipoEtapa() {
      lazyLoad();
      EtapaTipoEtapa entity = super.getEtapaTipoEtapa();
      return (entity == null ? idEtapaTipoEtapa : entity.getPK());
   }

   public long getIdOportunidadeEtapa() {
      lazyLoad();
      OportunidadeEtapa entity = super.getOportunidadeEtapa();
      return (entity == null ? idOportunidadeEtapa : entity.getPK());
   }

   public long getIdUsuario() {
      lazyLoad();
      Usuario entity = super.getUsuario();
      return (entity == null ? idUsuario : entity.getPK());
   }

   /**
    * Hands the current object and the stored key to the field loader and caches the returned
    * object in the superclass. Because the write bypasses setOportunidade, reading does not set
    * modificado. lfl must be set before any object getter is called, since it is used without a
    * null check.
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

   public TipoOportunidadeEtapa getTipoOportunidadeEtapa() {
      lazyLoad();
      TipoOportunidadeEtapa field = super.getTipoOportunidadeEtapa();
      field = (TipoOportunidadeEtapa) lfl.loadLazyField(field, idTipoOportunidadeEtapa, TipoOportunidadeEtapa.class);
      super.setTipoOportunidadeEtapa(field);
      return field;
   }

   public EtapaTipoEtapa getEtapaTipoEtapa() {
      lazyLoad();
      EtapaTipoEtapa field = super.getEtapaTipoEtapa();
      field = (EtapaTipoEtapa) lfl.loadLazyField(field, idEtapaTipoEtapa, EtapaTipoEtapa.class);
      super.setEtapaTipoEtapa(field);
      return field;
   }

   public OportunidadeEtapa getOportunidadeEtapa() {
      lazyLoad();
      OportunidadeEtapa field = super.getOportunidadeEtapa();
      field = (OportunidadeEtapa) lfl.loadLazyField(field, idOportunidadeEtapa, OportunidadeEtapa.class);
      super.setOportunidadeEtapa(field);
      return field;
   }

   public Usuario getUsuario() {
      lazyLoad();
      Usuario field = super.getUsuario();
      field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
      super.setUsuario(field);
      return field;
   }

   /**
    * These four getters read the superclass directly without loading, to match their setters.
    */
   public String getSglSituacao() {
      return super.getSglSituacao();
   }

   public String getDescricao() {
      return super.getDescricao();
   }

   public String getSglTipoEvento() {
      return super.getSglTipoEvento();
   }

   public Date getData() {
      return super.getData();
   }

   /**
    * Unlike getData, this getter runs the load before reading.
    */
   public String getHora() {
      lazyLoad();
      return super.getHora();
   }
}
