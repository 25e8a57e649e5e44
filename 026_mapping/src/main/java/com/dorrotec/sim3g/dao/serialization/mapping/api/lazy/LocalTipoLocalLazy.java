/*
 * Wraps a LocalTipoLocal with on-demand loading and change tracking, linking a Local to a
 * TipoLocal. The first overridden getter or setter runs the whole-object loader once. Each of the
 * two relations is kept both as an entity and as a long id, and its getter resolves the id through
 * the field loader. Setters set modificado only when the new value differs from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;

public class LocalTipoLocalLazy extends LocalTipoLocal implements ILazy {
  
  private static final long serialVersionUID = 1L;
  private long idLocal;
  private long idTipoLocal;

  /**
   * Whole-object loader, cleared by lazyLoad after a successful load. Null means there is nothing
   * left to load.
   */
  private ILazyLoader lazyLoader;
  private ILazyFieldLoader lfl;
  private boolean modificado = false;
  
  public LocalTipoLocalLazy() {
  }
  
  public void setLazyLoader(ILazyLoader lazyLoader) {
    this.lazyLoader = lazyLoader;
  }

  public void setLazyFieldLoader(ILazyFieldLoader lfl) {
    this.lfl = lfl;
  }

  /**
   * Runs the loader once, then drops it. An exception leaves the loader set, so the next accessor
   * tries again.
   */
  public void lazyLoad() {
    if (this.lazyLoader != null) {
      this.lazyLoader.load(this);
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
  public void setIdLocalTipoLocal(long val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdLocalTipoLocal(), val)) {
      super.setIdLocalTipoLocal(val);
      modificado = true;
    }
  }

  /**
   * Stores only the id: no load and no dirty mark. getTipoLocal and getIdTipoLocal fall back to it
   * while no entity is attached.
   */
  public void setLocal(long val) {
    this.idLocal = val;
  }
  
  @Override
  public void setLocal(Local val) {
    lazyLoad();
    // Passes the stored id along so TypeComparator can weigh it together with the entity when
    // deciding whether anything changed.
    if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
      super.setLocal(val);
      // Clearing the entity also zeroes the id, so getIdLocal then returns 0 instead of the old
      // key.
      if (null == val) {
        this.idLocal = 0;
      }
      modificado = true;
    }
  }
  
  public void setTipoLocal(long val) {
    this.idTipoLocal = val;
  }
  
  @Override
  public void setTipoLocal(TipoLocal val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getTipoLocal(), val, this.idTipoLocal)) {
      super.setTipoLocal(val);
      if (null == val) {
        this.idTipoLocal = 0;
      }
      modificado = true;
    }
  }

  @Override
  public void setIdnAtivo(byte val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
      super.setIdnAtivo(val);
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
  public void setIdnExportadoERP(byte val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
      super.setIdnExportadoERP(val);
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
   * Returns the entity's PK when one is attached, otherwise the raw id. For example, setLocal(5L)
   * with no entity gives 5, and this method does not go through the field loader.
   */
  public long getIdLocal() {
    lazyLoad();
    Local entity = super.getLocal();
    return entity == null ? this.idLocal : entity.getPK();
  }
  
  public long getIdTipoLocal() {
    lazyLoad();
    TipoLocal entity = super.getTipoLocal();
    return entity == null ? this.idTipoLocal : entity.getPK();
  }
  
  @Override
  public Local getLocal() {
    lazyLoad();
    Local val = super.getLocal();
    // Requires setLazyFieldLoader to have been called. The loader receives the current entity and
    // idLocal and returns the entity to keep.
    val = (Local)lfl.loadLazyField(val, this.idLocal, Local.class);
    // The superclass setter caches the resolved entity without going through the change check, so
    // a read never flips modificado.
    super.setLocal(val);
    return val;
  }
  
  @Override
  public TipoLocal getTipoLocal() {
    lazyLoad();
    TipoLocal val = super.getTipoLocal();
    val = (TipoLocal)lfl.loadLazyField(val, this.idTipoLocal, TipoLocal.class);
    super.setTipoLocal(val);
    return val;
  }

  @Override
  public byte getIdnAtivo()  {
    lazyLoad();
    return super.getIdnAtivo();
  }

  @Override
  public byte getIdnPadrao()  {
    lazyLoad();
    return super.getIdnPadrao();
  }

  @Override
  public byte getIdnExportadoERP()  {
    lazyLoad();
    return super.getIdnExportadoERP();
  }
}
