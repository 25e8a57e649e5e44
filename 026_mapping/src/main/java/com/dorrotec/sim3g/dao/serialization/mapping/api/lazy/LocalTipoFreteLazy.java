/*
 * Wraps a LocalTipoFrete so its data arrives on demand and edits are tracked. A whole-object
 * ILazyLoader fills the entity the first time any overridden getter or setter calls lazyLoad.
 * Seven related entities are also stored as raw long ids, and each relation getter turns an id
 * into an entity through the ILazyFieldLoader. Every overridden setter sets the modificado flag
 * only when the value actually changes, so callers can read modificado() to see whether the object
 * was edited. Both loaders must be set before the first relation getter is called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoFrete;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;

public class LocalTipoFreteLazy extends LocalTipoFrete implements ILazy {
  
  private static final long serialVersionUID = 1L;
  /**
   * Foreign-key ids kept beside the entity references. Each getIdX method returns its id only
   * while the matching entity is unset, and clearing that entity to null resets the id to 0.
   */
  private long idLocal;
  private long idTipoFrete;
  private long idLocalFilial;
  private long idSegmento;
  private long idTabelaPreco;
  private long idCidade;
  private long idParceiro;
  
  /**
   * Loader for the whole object, consumed by lazyLoad. A null value means the object is already
   * loaded or was never lazy.
   */
  private ILazyLoader lazyLoader;
  /**
   * Turns a stored id into an entity for the relation getters. It is used without a null check, so
   * it must be set before any of them runs.
   */
  private ILazyFieldLoader lfl;
  /**
   * Dirty flag. The overridden setters set it to true only when the value differs. The long-id
   * setters and the relation getters never touch it, and only setModificado clears it.
   */
  private boolean modificado = false;
  
  public LocalTipoFreteLazy() {
  }
  
  public void setLazyLoader(ILazyLoader lazyLoader) {
    this.lazyLoader = lazyLoader;
  }

  public void setLazyFieldLoader(ILazyFieldLoader lfl) {
    this.lfl = lfl;
  }

  /**
   * Every overridden accessor calls this first. It runs the loader against this object once and
   * leaves the loader in place if load throws.
   */
  public void lazyLoad() {
    if (this.lazyLoader != null) {
      this.lazyLoader.load(this);
      // Clearing the loader only after load returns makes later calls no-ops. If load fails, the
      // loader is kept, so the next access retries.
      this.lazyLoader = null;
    }
  }

  public void setModificado(boolean status) {
    this.modificado = status;
  }

  public boolean modificado() {
    return modificado;
  }
  
  @Override
  public void setIdLocalTipoFrete(long val) {
    // Loading first means the comparison sees the stored state. It also means no pending load can
    // run later and replace the value set here.
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdLocalTipoFrete(), val)) {
      super.setIdLocalTipoFrete(val);
      modificado = true;
    }
  }

  /**
   * Records the raw id only. It does not trigger a load, does not mark the object dirty and leaves
   * any entity reference unchanged.
   */
  public void setLocal(long val) {
    this.idLocal = val;
  }
  
  @Override
  public void setLocal(Local val) {
    lazyLoad();
    // Compares the current entity and the stored id with the new value, using TypeComparator's
    // three-argument rule. The entity and the flag change only if it reports a difference.
    if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
      super.setLocal(val);
      // Null clears the id, so getIdLocal returns 0 rather than a stale id. A non-null entity
      // leaves idLocal alone because getIdLocal prefers the entity's PK.
      if (null == val) {
        this.idLocal = 0;
      }
      modificado = true;
    }
  }

  public void setTipoFrete(long val) {
    this.idTipoFrete = val;
  }
  
  @Override
  public void setTipoFrete(TipoFrete val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getTipoFrete(), val, this.idTipoFrete)) {
      super.setTipoFrete(val);
      if (null == val) {
        this.idTipoFrete = 0;
      }
      modificado = true;
    }
  }

  public void setLocalFilial(long val) {
    this.idLocalFilial = val;
  }
  
  @Override
  public void setLocalFilial(Local val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getLocalFilial(), val, this.idLocalFilial)) {
      super.setLocalFilial(val);
      if (null == val) {
        this.idLocalFilial = 0;
      }
      modificado = true;
    }
  }

  public void setSegmento(long val) {
    this.idSegmento = val;
  }
  
  @Override
  public void setSegmento(Segmento val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getSegmento(), val, this.idSegmento)) {
      super.setSegmento(val);
      if (null == val) {
        this.idSegmento = 0;
      }
      modificado = true;
    }
  }

  public void setTabelaPreco(long val) {
    this.idTabelaPreco = val;
  }
  
  @Override
  public void setTabelaPreco(TabelaPreco val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getTabelaPreco(), val, this.idTabelaPreco)) {
      super.setTabelaPreco(val);
      if (null == val) {
        this.idTabelaPreco = 0;
      }
      modificado = true;
    }
  }

  public void setCidade(long val) {
    this.idCidade = val;
  }
  
  @Override
  public void setCidade(Cidade val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getCidade(), val, this.idCidade)) {
      super.setCidade(val);
      if (null == val) {
        this.idCidade = 0;
      }
      modificado = true;
    }
  }

  public void setParceiro(long val) {
    this.idParceiro = val;
  }
  
  @Override
  public void setParceiro(Parceiro val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
      super.setParceiro(val);
      if (null == val) {
        this.idParceiro = 0;
      }
      modificado = true;
    }
  }

  @Override
  public void setIdnPadrao(byte val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
      super.setIdnPadrao(val);
      modificado = true;
    }
  }
  
  @Override
  public void setCodigoERP(String val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
      super.setCodigoERP(val);
      modificado = true;
    }
  }

  @Override
  public void setWsVersao(long val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getWsVersao(), val)) {
      super.setWsVersao(val);
      modificado = true;
    }
  }

  /**
   * Prefers the attached entity's PK over the stored id and never calls the field loader. For
   * example, with idLocal = 7 and no entity it returns 7, and once an entity with PK 9 is attached
   * it returns 9.
   */
  public long getIdLocal() {
    lazyLoad();
    Local entity = super.getLocal();
    return entity == null ? this.idLocal : entity.getPK();
  }
  
  public long getIdTipoFrete() {
    lazyLoad();
    TipoFrete entity = super.getTipoFrete();
    return entity == null ? this.idTipoFrete : entity.getPK();
  }
  
  public long getIdLocalFilial() {
    lazyLoad();
    Local entity = super.getLocalFilial();
    return entity == null ? this.idLocalFilial : entity.getPK();
  }
  
  public long getIdSegmento() {
    lazyLoad();
    Segmento entity = super.getSegmento();
    return entity == null ? this.idSegmento : entity.getPK();
  }
  
  public long getIdTabelaPreco() {
    lazyLoad();
    TabelaPreco entity = super.getTabelaPreco();
    return entity == null ? this.idTabelaPreco : entity.getPK();
  }
  
  public long getIdCidade() {
    lazyLoad();
    Cidade entity = super.getCidade();
    return entity == null ? this.idCidade : entity.getPK();
  }
  
  public long getIdParceiro() {
    lazyLoad();
    Parceiro entity = super.getParceiro();
    return entity == null ? this.idParceiro : entity.getPK();
  }

  @Override
  public Local getLocal() {
    lazyLoad();
    Local val = super.getLocal();
    // Gives the field loader both the current entity and the stored id, so it can keep an existing
    // entity or build one from the id.
    val = (Local)lfl.loadLazyField(val, this.idLocal, Local.class);
    // Writes through the superclass setter rather than the override, so resolving the reference
    // neither marks the object modified nor reruns the comparison.
    super.setLocal(val);
    return val;
  }
  
  @Override
  public TipoFrete getTipoFrete() {
    lazyLoad();
    TipoFrete val = super.getTipoFrete();
    val = (TipoFrete)lfl.loadLazyField(val, this.idTipoFrete, TipoFrete.class);
    super.setTipoFrete(val);
    return val;
  }
  
  @Override
  public Local getLocalFilial() {
    lazyLoad();
    Local val = super.getLocalFilial();
    val = (Local)lfl.loadLazyField(val, this.idLocalFilial, Local.class);
    super.setLocalFilial(val);
    return val;
  }
  
  @Override
  public Segmento getSegmento() {
    lazyLoad();
    Segmento val = super.getSegmento();
    val = (Segmento)lfl.loadLazyField(val, this.idSegmento, Segmento.class);
    super.setSegmento(val);
    return val;
  }
  
  @Override
  public TabelaPreco getTabelaPreco() {
    lazyLoad();
    TabelaPreco val = super.getTabelaPreco();
    val = (TabelaPreco)lfl.loadLazyField(val, this.idTabelaPreco, TabelaPreco.class);
    super.setTabelaPreco(val);
    return val;
  }

  @Override
  public Cidade getCidade() {
    lazyLoad();
    Cidade val = super.getCidade();
    val = (Cidade)lfl.loadLazyField(val, this.idCidade, Cidade.class);
    super.setCidade(val);
    return val;
  }

  @Override
  public Parceiro getParceiro() {
    lazyLoad();
    Parceiro val = super.getParceiro();
    val = (Parceiro)lfl.loadLazyField(val, this.idParceiro, Parceiro.class);
    super.setParceiro(val);
    return val;
  }

  /**
   * Reads the scalar only after the pending load, so a not-yet-loaded object does not return the
   * field's default value.
   */
  @Override
  public byte getIdnPadrao()  {
    lazyLoad();
    return super.getIdnPadrao();
  }
}
