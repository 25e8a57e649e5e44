/*
 * Wraps a LocalTabPrecoAreaVenda so that its data and its five related entities are filled in on
 * demand. Before each read or write, lazyLoad runs the whole-object loader once. Related entities
 * can arrive as bare ids through the long overloads; the field loader turns them into objects the
 * first time their getter is called. Value and entity setters raise modificado only when the new
 * value differs, while the long overloads just store the id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTabPrecoAreaVenda;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

public class LocalTabPrecoAreaVendaLazy extends LocalTabPrecoAreaVenda
                                        implements ILazy
{
  private static final long serialVersionUID = 1L;

  /**
   * Loader for the whole object. It is null once it has run or if none was set, and then lazyLoad
   * does nothing.
   */
  private ILazyLoader lazyLoader;
  /**
   * Resolves a related entity from its stored id. The entity getters dereference it without a
   * check, so it must be set before any of them is called.
   */
  private ILazyFieldLoader lfl;
  /**
   * Dirty flag, raised by any value or entity setter whose argument differs from the current
   * value. Here only setModificado lowers it.
   */
  private boolean modificado = false;
  /**
   * Pending id of a related entity that is not loaded yet. The matching getId method falls back to
   * it while the superclass field is null.
   */
  private long idTabelaPreco;
  private long idParceiroDistribuidor;
  private long idTipologia;
  private long idLocalFilial;
  private long idLocal;
  
  public LocalTabPrecoAreaVendaLazy() { }
  
  public void setLazyLoader( ILazyLoader lazyLoader )
  {
    this.lazyLoader = lazyLoader;
  }
  
  public void setLazyFieldLoader( ILazyFieldLoader lfl )
  {
    this.lfl = lfl;
  }
  
  /**
   * Runs the loader at most once. Clearing the reference afterwards makes later calls return at
   * once until setLazyLoader installs another loader.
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
  
  public void setIdLocalTabPrecoAreaVenda( long val )
  {
    lazyLoad();
    // The load comes first, so the comparison and the write act on loaded data rather than on
    // empty defaults.
    if ( !TypeComparator.iguais( super.getIdLocalTabPrecoAreaVenda(), val ) )
    {
      super.setIdLocalTabPrecoAreaVenda( val );
      this.modificado = true;
    }
  }
  
  /**
   * Stores only the id, without loading, comparing or marking the object modified.
   */
  public void setTabelaPreco( long idTabelaPreco )
  {
    this.idTabelaPreco = idTabelaPreco;
  }
  
  public void setTabelaPreco( TabelaPreco val )
  {
    lazyLoad();
    // The comparison gets the pending id as well as the current entity, since the related object
    // may not be loaded yet.
    if ( !TypeComparator.iguais( super.getTabelaPreco(), val, this.idTabelaPreco ) )
    {
      super.setTabelaPreco( val );
      // Clearing the entity also drops the pending id, so getIdTabelaPreco then returns 0 instead
      // of a stale value such as 5.
      if ( val == null ) this.idTabelaPreco = 0;
      this.modificado = true;
    }
  }
  
  public void setParceiroDistribuidor( long idParceiroDistribuidor )
  {
    this.idParceiroDistribuidor = idParceiroDistribuidor;
  }
  
  public void setParceiroDistribuidor( Parceiro val )
  {
    lazyLoad();
    if ( !TypeComparator.iguais( super.getParceiroDistribuidor(), val, this.idParceiroDistribuidor ) )
    {
      super.setParceiroDistribuidor( val );
      if ( val == null ) this.idParceiroDistribuidor = 0;
      this.modificado = true;
    }
  }
  
  public void setTipologia( long idTipologia )
  {
    this.idTipologia = idTipologia;
  }
  
  public void setTipologia( Tipologia val )
  {
    lazyLoad();
    if ( !TypeComparator.iguais( super.getTipologia(), val, this.idTipologia ) )
    {
      super.setTipologia( val );
      if ( val == null ) this.idTipologia = 0;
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
  
  public void setObservacaoRegime( String val )
  {
    lazyLoad();
    if ( !TypeComparator.iguais( super.getObservacaoRegime(), val ) )
    {
      super.setObservacaoRegime( val );
      this.modificado = true;
    }
  }
  
  public void setCodigo( String val )
  {
    lazyLoad();
    if ( !TypeComparator.iguais( super.getCodigo(), val ) )
    {
      super.setCodigo( val );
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
  
  public long getIdTabelaPreco()
  {
    lazyLoad();
    TabelaPreco entity = super.getTabelaPreco();
    // A loaded entity's key wins over the stored id. For example, stored id 5 with a loaded table
    // keyed 9 gives 9; with no table loaded it gives 5.
    return ( entity==null ? idTabelaPreco : entity.getPK() );
  }
  
  public long getIdParceiroDistribuidor()
  {
    lazyLoad();
    Parceiro entity = super.getParceiroDistribuidor();
    return ( entity==null ? idParceiroDistribuidor : entity.getPK() );
  }
  
  public long getIdTipologia()
  {
    lazyLoad();
    Tipologia entity = super.getTipologia();
    return ( entity==null ? idTipologia : entity.getPK() );
  }
  
  public long getIdLocalFilial()
  {
    lazyLoad();
    Local entity = super.getLocalFilial();
    return ( entity==null ? idLocalFilial : entity.getPK() );
  }
  
  public long getIdLocal()
  {
    lazyLoad();
    Local entity = super.getLocal();
    return ( entity==null ? idLocal : entity.getPK() );
  }
  
  public TabelaPreco getTabelaPreco()
  {
    lazyLoad();
    TabelaPreco field = super.getTabelaPreco();
    // The field loader receives the current object and the stored id, and returns the entity to
    // use.
    TabelaPreco field1 = (TabelaPreco) this.lfl.loadLazyField( field, this.idTabelaPreco, TabelaPreco.class );
    // Caches the result through super, bypassing this class's setter, so a plain read neither runs
    // the comparison nor marks the object modified.
    super.setTabelaPreco( field1 );
    return field1;
  }
  
  public Parceiro getParceiroDistribuidor()
  {
    lazyLoad();
    Parceiro field = super.getParceiroDistribuidor();
    Parceiro field1 = (Parceiro) this.lfl.loadLazyField( field, this.idParceiroDistribuidor, Parceiro.class );
    super.setParceiroDistribuidor( field1 );
    return field1;
  }
  
  public Tipologia getTipologia()
  {
    lazyLoad();
    Tipologia field = super.getTipologia();
    Tipologia field1 = (Tipologia) this.lfl.loadLazyField( field, this.idTipologia, Tipologia.class );
    super.setTipologia( field1 );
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
  
  public Local getLocal()
  {
    lazyLoad();
    Local field = super.getLocal();
    Local field1 = (Local) this.lfl.loadLazyField( field, this.idLocal, Local.class );
    super.setLocal( field1 );
    return field1;
  }
}
