/*
 * Wraps a ViagemMotivo so its fields are filled on first access and its changes are tracked.
 * lazyLoad runs the ILazyLoader once and clears it after load returns; each setter compares values
 * through TypeComparator.iguais and raises modificado only on a real change. The trip and reason
 * links can be set as ids alone and resolved on demand through the ILazyFieldLoader, which must be
 * set before getViagem or getMotivo is called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Motivo;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemMotivo;

public class ViagemMotivoLazy extends ViagemMotivo implements ILazy
{

  private static final long serialVersionUID = 1L;
  /**
   * Ids of the linked trip and reason, used while no entity is cached; each is zeroed when the
   * matching entity setter receives null.
   */
  private long              idMotivo;
  private long              idViagem;
  private ILazyLoader       lazyLoader;
  private ILazyFieldLoader  lfl;

  private boolean           modificado       = false;

  public ViagemMotivoLazy()
  {
    super();
  }

  public void setLazyLoader(ILazyLoader lazyLoader)
  {
    this.lazyLoader = lazyLoader;
  }

  public void setLazyFieldLoader(ILazyFieldLoader lfl)
  {
    this.lfl = lfl;
  }

  public void lazyLoad()
  {
    if (this.lazyLoader != null)
    {
      this.lazyLoader.load(this);
      this.lazyLoader = null;
    }
  }

  public void setModificado(boolean status)
  {
    this.modificado = status;
  }

  public boolean modificado()
  {
    return modificado;
  }

  public void setIdViagemMotivo(long val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdViagemMotivo(), val))
    {
      super.setIdViagemMotivo(val);
      this.modificado = true;
    }
  }

  public void setViagem(long idViagem)
  {
    this.idViagem = idViagem;
  }

  /**
   * Compares against the held id as well, marks the object dirty only on a change, and resets
   * idViagem to 0 when given null.
   */
  public void setViagem(Viagem val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getViagem(), val, this.idViagem))
    {
      super.setViagem(val);
      if (val == null)
      {
        this.idViagem = 0;
      }
      this.modificado = true;
    }
  }

  public void setMotivo(long idMotivo)
  {
    this.idMotivo = idMotivo;
  }

  public void setMotivo(Motivo val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getMotivo(), val, this.idMotivo))
    {
      super.setMotivo(val);
      if (val == null)
      {
        this.idMotivo = 0;
      }
      this.modificado = true;
    }
  }

  public void setIdnExportadoErp(byte val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdnExportadoErp(), val))
    {
      super.setIdnExportadoErp(val);
      this.modificado = true;
    }
  }

  public void setCodigoErp(String val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getCodigoErp(), val))
    {
      super.setCodigoErp(val);
      this.modificado = true;
    }
  }

  public void setWsVersao(long val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getWsVersao(), val))
    {
      super.setWsVersao(val);
      this.modificado = true;
    }
  }

  /**
   * Returns the cached trip's key if there is one, otherwise the held id; for example,
   * setViagem(7L) alone makes this return 7.
   */
  public long getIdViagem()
  {
    lazyLoad();
    Viagem entity = super.getViagem();
    return (entity == null)
           ? this.idViagem
           : entity.getPK();
  }

  public long getIdMotivo()
  {
    lazyLoad();
    Motivo entity = super.getMotivo();
    return (entity == null)
           ? this.idMotivo
           : entity.getPK();
  }

  public Viagem getViagem()
  {
    lazyLoad();
    Viagem field = super.getViagem();
    field = (Viagem) lfl.loadLazyField(field, this.idViagem, Viagem.class);
    // Caches the resolved trip through super so that loading does not mark the link as modified.
    super.setViagem(field);
    return field;
  }

  public Motivo getMotivo()
  {
    lazyLoad();
    Motivo field = super.getMotivo();
    field = (Motivo) lfl.loadLazyField(field, this.idMotivo, Motivo.class);
    super.setMotivo(field);
    return field;
  }

}
