/*
 * Wraps a LocalTipoPedido with deferred loading and change tracking over six related entities, a
 * flag, an ERP code, a version and a minimum value. Each relation is held both as an entity and as
 * a long id that the field loader resolves on demand, and getIdX methods return the entity's PK
 * when one is present. Overridden setters compare the old value with the new one and set
 * modificado only on a real change. The long-id setters bypass loading and tracking so the object
 * can be filled with raw keys.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoPedido;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;

public class LocalTipoPedidoLazy extends LocalTipoPedido implements ILazy {
  
  private static final long serialVersionUID = 1L;
  private long idLocal;
  private long idUsuario;
  private long idTipoPedido;
  private long idLocalFilial;
  private long idSegmento;
  private long idTipologia;
  
  /**
   * Pending whole-object loader. lazyLoad nulls it after the first successful run.
   */
  private ILazyLoader lazyLoader;
  private ILazyFieldLoader lfl;
  private boolean modificado = false;
  
  public LocalTipoPedidoLazy() {
  }
  
  public void setLazyLoader(ILazyLoader lazyLoader) {
    this.lazyLoader = lazyLoader;
  }

  public void setLazyFieldLoader(ILazyFieldLoader lfl) {
    this.lfl = lfl;
  }

  /**
   * Guarded by the null check, so repeated calls cost nothing after the first successful load.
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
  public void setIdLocalTipoPedido(long val) {
    // Running the load first keeps it from later overwriting this id and makes the comparison use
    // the loaded value.
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdLocalTipoPedido(), val)) {
      super.setIdLocalTipoPedido(val);
      modificado = true;
    }
  }

  /**
   * Raw-key setter: it only records idLocal and neither triggers a load nor marks the object
   * modified.
   */
  public void setLocal(long val) {
    this.idLocal = val;
  }
  
  @Override
  public void setLocal(Local val) {
    lazyLoad();
    // The three-argument comparison also takes the stored id into account, so the change decision
    // is left to TypeComparator.
    if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
      super.setLocal(val);
      // Zeroing the id keeps getIdLocal from returning the previous key after the relation is
      // cleared.
      if (null == val) {
        this.idLocal = 0;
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
  
  /**
   * Records the user key only; getUsuario resolves it into an entity through the field loader on
   * its next call.
   */
  public void setUsuario(long val) {
    this.idUsuario = val;
  }
  
  @Override
  public void setUsuario(Usuario val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
      super.setUsuario(val);
      if (null == val) {
        this.idUsuario = 0;
      }
      modificado = true;
    }
  }
  
  public void setTipoPedido(long val) {
    this.idTipoPedido = val;
  }
  
  @Override
  public void setTipoPedido(TipoPedido val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getTipoPedido(), val, this.idTipoPedido)) {
      super.setTipoPedido(val);
      if (null == val) {
        this.idTipoPedido = 0;
      }
      modificado = true;
    }
  }

  public void setLocalFilial(long val) {
    this.idLocalFilial = val;
  }
  
  @Override
  public void setLocalFilial(Local val) {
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
  
  public void setTipologia(long val) {
    this.idTipologia = val;
  }
  
  @Override
  public void setTipologia(Tipologia val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getTipologia(), val, this.idTipologia)) {
      super.setTipologia(val);
      if (null == val) {
        this.idTipologia = 0;
      }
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

  @Override
  public void setValorMinimo(BigDecimal val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getValorMinimo(), val)) {
      super.setValorMinimo(val);
      modificado = true;
    }
  }

  /**
   * Example: after setLocal(3L) and before any entity is attached, this returns 3. After getLocal
   * caches an entity with PK 3, it reads that PK instead.
   */
  public long getIdLocal() {
    lazyLoad();
    Local entity = super.getLocal();
    return entity == null ? this.idLocal : entity.getPK();
  }
  
  public long getIdUsuario() {
    lazyLoad();
    Usuario entity = super.getUsuario();
    return entity == null ? this.idUsuario : entity.getPK();
  }
  
  public long getIdTipoPedido() {
    lazyLoad();
    TipoPedido entity = super.getTipoPedido();
    return entity == null ? this.idTipoPedido : entity.getPK();
  }
  
  public long getIdLocalFilial() {
    Local entity = super.getLocalFilial();
    return entity == null ? this.idLocalFilial : entity.getPK();
  }
  
  public long getIdSegmento() {
    lazyLoad();
    Segmento entity = super.getSegmento();
    return entity == null ? this.idSegmento : entity.getPK();
  }
  
  public long getIdTipologia() {
    lazyLoad();
    Tipologia entity = super.getTipologia();
    return entity == null ? this.idTipologia : entity.getPK();
  }
  
  @Override
  public Local getLocal() {
    lazyLoad();
    Local val = super.getLocal();
    // The field loader must already be set; it gets the cached entity and idLocal and returns the
    // entity to cache.
    val = (Local)lfl.loadLazyField(val, this.idLocal, Local.class);
    // Caches through the superclass setter so resolving the relation does not set modificado.
    super.setLocal(val);
    return val;
  }

  @Override
  public Usuario getUsuario() {
    lazyLoad();
    Usuario val = super.getUsuario();
    val = (Usuario)lfl.loadLazyField(val, this.idUsuario, Usuario.class);
    super.setUsuario(val);
    return val;
  }

  @Override
  public TipoPedido getTipoPedido() {
    lazyLoad();
    TipoPedido val = super.getTipoPedido();
    val = (TipoPedido)lfl.loadLazyField(val, this.idTipoPedido, TipoPedido.class);
    super.setTipoPedido(val);
    return val;
  }
  
  @Override
  public Local getLocalFilial() {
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
  public Tipologia getTipologia() {
    lazyLoad();
    Tipologia val = super.getTipologia();
    val = (Tipologia)lfl.loadLazyField(val, this.idTipologia, Tipologia.class);
    super.setTipologia(val);
    return val;
  }

  @Override
  public byte getIdnPadrao()  {
    lazyLoad();
    return super.getIdnPadrao();
  }

  /**
   * Loading first ensures the returned BigDecimal is the stored one and not the value from before
   * the load.
   */
  @Override
  public BigDecimal getValorMinimo()  {
    lazyLoad();
    return super.getValorMinimo();
  }
}
