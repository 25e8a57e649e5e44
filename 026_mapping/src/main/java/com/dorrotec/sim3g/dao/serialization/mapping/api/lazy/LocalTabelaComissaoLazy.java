/*
 * Wraps a LocalTabelaComissao so that its data and six related entities are filled in on demand.
 * Most getters and setters first call lazyLoad, which runs the whole-object loader once. Related
 * entities can be supplied as bare ids through the long overloads. The field loader turns them
 * into objects when their getter is first called, and the result is cached in the superclass.
 * Value and entity setters raise modificado only when the new value differs from the current one.
 * Callers read or reset that flag with modificado and setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaComissao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaComissao;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalTabelaComissaoLazy extends LocalTabelaComissao
                                     implements ILazy
{
  private static final long serialVersionUID = 1L;

  /**
   * Loader for the whole object. After it runs the field is nulled, which turns lazyLoad into a
   * no-op.
   */
  private ILazyLoader lazyLoader;
  /**
   * Field loader used by the entity getters. They call it without a null check, so it has to be
   * installed before the first entity read.
   */
  private ILazyFieldLoader lfl;
  /**
   * Dirty flag. It turns true only through a setter that actually changes a value, or through
   * setModificado.
   */
  private boolean modificado = false;
  /**
   * Ids held for related entities that have not been loaded yet. Each getId method returns its id
   * only while the superclass field is null.
   */
  private long idParceiro;
  private long idLocal;
  private long idLocalFilial;
  private long idUsuario;
  private long idTipoUsuario;
  private long idTabelaComissao;
  
  public LocalTabelaComissaoLazy() { }
  
  public void setLazyLoader( ILazyLoader lazyLoader )
  {
    this.lazyLoader = lazyLoader;
  }
  
  public void setLazyFieldLoader( ILazyFieldLoader lfl )
  {
    this.lfl = lfl;
  }
  
  /**
   * Once the loader has run, its reference is dropped, so repeated calls cost nothing until
   * setLazyLoader supplies a new loader.
   */
  public void lazyLoad()
  {
    if ( lazyLoader != null )
    {
      lazyLoader.load( this );
      lazyLoader = null;
    }
  }

  public void setModificado( boolean status )
  {
    this.modificado = status;
  }
  
  public boolean modificado()
  {
    return this.modificado;
  }
  
  public void setIdLocalTabelaComissao( long val )
  {
    lazyLoad();
    // Loads first so that the value being compared is the stored one rather than the default.
    if ( !TypeComparator.iguais( super.getIdLocalTabelaComissao(), val ) )
    {
      super.setIdLocalTabelaComissao( val );
      this.modificado = true;
    }
  }
  
  /**
   * Records only the pending id. Nothing is loaded and modificado is left untouched.
   */
  public void setParceiro( long idParceiro )
  {
    this.idParceiro = idParceiro;
  }
  
  public void setParceiro( Parceiro val )
  {
    lazyLoad();
    // The pending id is passed alongside the current entity, because the Parceiro may still exist
    // only as that id.
    if ( !TypeComparator.iguais( super.getParceiro(), val, this.idParceiro ) )
    {
      super.setParceiro( val );
      // Dropping the entity also zeroes the pending id. For example, after a loaded Parceiro with
      // key 4 is cleared, getIdParceiro returns 0 rather than 4.
      if ( val == null ) this.idParceiro = 0;
      this.modificado = true;
    }
  }
  
  public void setLocal( long idLocal )
  {
    this.idLocal = idLocal;
  }
  
  public void setLocal( Local val )
  {
    lazyLoad();
    if ( !TypeComparator.iguais( super.getLocal(), val, this.idLocal ) )
    {
      super.setLocal( val );
      if ( val == null ) this.idLocal = 0;
      this.modificado = true;
    }
  }
  
  public void setLocalFilial( long idLocalFilial )
  {
    this.idLocalFilial = idLocalFilial;
  }
  
  public void setLocalFilial( Local val )
  {
    lazyLoad();
    if ( !TypeComparator.iguais( super.getLocalFilial(), val, this.idLocalFilial ) )
    {
      super.setLocalFilial( val );
      if ( val == null ) this.idLocalFilial = 0;
      this.modificado = true;
    }
  }
  
  public void setUsuario( long idUsuario )
  {
    this.idUsuario = idUsuario;
  }
  
  public void setUsuario( Usuario val )
  {
    lazyLoad();
    if ( !TypeComparator.iguais( super.getUsuario(), val, this.idUsuario ) )
    {
      super.setUsuario( val );
      if ( val == null ) this.idUsuario = 0;
      this.modificado = true;
    }
  }
  
  public void setTipoUsuario( long idTipoUsuario )
  {
    this.idTipoUsuario = idTipoUsuario;
  }
  
  public void setTipoUsuario( TipoUsuario val )
  {
    lazyLoad();
    if ( !TypeComparator.iguais( super.getTipoUsuario(), val, this.idTipoUsuario ) )
    {
      super.setTipoUsuario( val );
      if ( val == null ) this.idTipoUsuario = 0;
      this.modificado = true;
    }
  }
  
  public void setTabelaComissao( long idTabelaComissao )
  {
    this.idTabelaComissao = idTabelaComissao;
  }
  
  public void setTabelaComissao( TabelaComissao val )
  {
    // Uses the same change test as the other entity setters. A null argument that counts as a
    // change also zeroes idTabelaComissao.
    if ( !TypeComparator.iguais( super.getTabelaComissao(), val, this.idTabelaComissao ) )
    {
      super.setTabelaComissao( val );
      if ( val == null ) this.idTabelaComissao = 0;
      this.modificado = true;
    }
  }
  
  public void setCodigoERP( String val )
  {
    lazyLoad();
    if ( !TypeComparator.iguais( super.getCodigoERP(), val ) )
    {
      super.setCodigoERP( val );
      this.modificado = true;
    }
  }
  
  public void setWsVersao( long val )
  {
    lazyLoad();
    if ( !TypeComparator.iguais( super.getWsVersao(), val ) )
    {
      super.setWsVersao( val );
      this.modificado = true;
    }
  }
  
  public long getIdParceiro()
  {
    lazyLoad();
    Parceiro entity = super.getParceiro();
    // The entity's key takes precedence. With idParceiro 3 and no Parceiro loaded this returns 3;
    // once a Parceiro keyed 8 is present it returns 8.
    return ( entity==null ? idParceiro : entity.getPK() );
  }
  
  public long getIdLocal()
  {
    lazyLoad();
    Local entity = super.getLocal();
    return ( entity==null ? idLocal : entity.getPK() );
  }
  
  public long getIdLocalFilial()
  {
    lazyLoad();
    Local entity = super.getLocalFilial();
    return ( entity==null ? idLocalFilial : entity.getPK() );
  }
  
  public long getIdUsuario()
  {
    lazyLoad();
    Usuario entity = super.getUsuario();
    return ( entity==null ? idUsuario : entity.getPK() );
  }
  
  public long getIdTipoUsuario()
  {
    lazyLoad();
    TipoUsuario entity = super.getTipoUsuario();
    return ( entity==null ? idTipoUsuario : entity.getPK() );
  }
  
  public long getIdTabelaComissao()
  {
    TabelaComissao entity = super.getTabelaComissao();
    return ( entity==null ? idTabelaComissao : entity.getPK() );
  }
  
  public Parceiro getParceiro()
  {
    lazyLoad();
    Parceiro field = super.getParceiro();
    // Hands the current object and the pending id to the field loader, which returns the Parceiro
    // to expose.
    Parceiro field1 = (Parceiro) this.lfl.loadLazyField( field, this.idParceiro, Parceiro.class );
    // Stores the result via super rather than this class's setter, so reading caches the entity
    // without flagging the record as modified.
    super.setParceiro( field1 );
    return field1;
  }
  
  public Local getLocal()
  {
    lazyLoad();
    Local field = super.getLocal();
    Local field1 = (Local) this.lfl.loadLazyField( field, this.idLocal, Local.class );
    super.setLocal( field1 );
    return field1;
  }
  
  public Local getLocalFilial()
  {
    lazyLoad();
    Local field = super.getLocalFilial();
    Local field1 = (Local) this.lfl.loadLazyField( field, this.idLocalFilial, Local.class );
    super.setLocalFilial( field1 );
    return field1;
  }
  
  public Usuario getUsuario()
  {
    lazyLoad();
    Usuario field = super.getUsuario();
    Usuario field1 = (Usuario) this.lfl.loadLazyField( field, this.idUsuario, Usuario.class );
    super.setUsuario( field1 );
    return field1;
  }
  
  public TipoUsuario getTipoUsuario()
  {
    lazyLoad();
    TipoUsuario field = super.getTipoUsuario();
    TipoUsuario field1 = (TipoUsuario) this.lfl.loadLazyField( field, this.idTipoUsuario, TipoUsuario.class );
    super.setTipoUsuario( field1 );
    return field1;
  }
  
  public TabelaComissao getTabelaComissao()
  {
    TabelaComissao field = super.getTabelaComissao();
    // Resolves the commission table from the current object and idTabelaComissao, then caches it
    // in the superclass as the other entity getters do.
    TabelaComissao field1 = (TabelaComissao) this.lfl.loadLazyField( field, this.idTabelaComissao, TabelaComissao.class );
    super.setTabelaComissao( field1 );
    return field1;
  }
}
