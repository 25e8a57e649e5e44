package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DemandaConfig;
import com.dorrotec.sim3g.entity.api.model.DemandaTipo;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

import java.util.List;

/**
 * Versão lazy da classe de domínio DemandaConfig.<br>
 */
public class DemandaConfigLazy extends DemandaConfig implements ILazy
{
  /**
   * The two pending ids back the DemandaTipo and Cultura associations until those entities are in
   * memory.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Set to null once load returns, so an instance is loaded at most once while it stays null.
   */
  private ILazyLoader lazyLoader;
  private ILazyFieldLoader lfl;
  /**
   * Becomes true only inside setters, and only when the new value differs from the current one;
   * only setModificado turns it back to false.
   */
  private boolean modificado = false;
  private long idDemandaTipo;
  private long idCultura;

  /**
   * Define o carregador lazy.
   * @param lazyLoader
   */
  public void setLazyLoader(ILazyLoader lazyLoader)
  {
    this.lazyLoader = lazyLoader;
  }

  /**
   * Define o carregador lazy de campos.
   * @param lfl
   */
  public void setLazyFieldLoader(ILazyFieldLoader lfl)
  {
    this.lfl = lfl;
  }

  /**
   * Carrega este objeto se existe um ILazyLoader.
   */
  public void lazyLoad()
  {
    // The loader is dropped only after load returns, so if load throws it stays set and the next
    // call tries again.
    if (this.lazyLoader != null)
    {
      this.lazyLoader.load(this);
      this.lazyLoader = null;
    }
  }

  /**
   * Define se o objeto foi modificado.
   */
  public void setModificado(boolean status)
  {
    this.modificado = status;
  }

  /**
   * Informa se o objeto foi modificado.
   */
  public boolean modificado()
  {
    return this.modificado;
  }

  /**
   * Modifica o valor de idDemandaConfig na memória.<br>
   * <b>sequencial</b>.<br>
   * @database: oracle
   * @javatype: long
   */
  @Override
  public void setIdDemandaConfig(long val)
  {
    // Loading first makes the comparison run against the loaded value, and because the loader is
    // then cleared no later load overwrites the value set here.
    this.lazyLoad();

    long oldVal = super.getIdDemandaConfig();

    if ( !TypeComparator.iguais(oldVal, val) ) {
      super.setIdDemandaConfig(val);

      this.modificado = true;
    }
  }

  /**
   * Método para setar o id do objeto relacionado quando o mesmo ainda não foi carregado.
   * @param 'idDemandaTipo'
   */
  public void setDemandaTipo(long idDemandaTipo)
  {
    // Stores only the id: no load runs and the modified flag is left as it was.
    this.idDemandaTipo = idDemandaTipo;
  }

  /**
   * Modifica o valor de demandaTipo na memória.
   * @param val
   */
  @Override
  public void setDemandaTipo(DemandaTipo val)
  {
  this.lazyLoad();

  DemandaTipo oldVal = super.getDemandaTipo();

  if ( !TypeComparator.iguais(oldVal, val, idDemandaTipo) ) {
    // getIdDemandaTipo and getDemandaTipo fall back to the stored id when the entity is null, so a
    // stale id there would still be reported and reloaded.
    super.setDemandaTipo(val);
    // Ao remover a associacao, zera tambem o id para evitar problemas na gravacao
    if (val == null) idDemandaTipo = 0;
    this.modificado = true;
  }
  }

  /**
   * Método para setar o id do objeto relacionado quando o mesmo ainda não foi carregado.
   * @param 'idCultura'
   */
  public void setCultura(long idCultura)
  {
    this.idCultura = idCultura;
  }

  /**
   * Modifica o valor de cultura na memória.
   * @param val
   */
  @Override
  public void setCultura(Cultura val)
  {
  this.lazyLoad();

  Cultura oldVal = super.getCultura();

  if ( !TypeComparator.iguais(oldVal, val, idCultura) ) {
    // Same rule as setDemandaTipo: clearing the association also zeroes idCultura.
    super.setCultura(val);
    // Ao remover a associacao, zera tambem o id para evitar problemas na gravacao
    if (val == null) idCultura = 0;
    this.modificado = true;
  }
  }

  /**
   * Modifica o valor de idnAtivo na memória.<br>
   * <b>indicador de Ativo.</b> S - Sim(Valor padrão), N - Não.<br>
   * @database: char(1)
   * @javatype: byte
   */
  @Override
  public void setIdnAtivo(byte val)
  {
    byte oldVal = super.getIdnAtivo();

    if ( !TypeComparator.iguais(oldVal, val) ) {
      super.setIdnAtivo(val);

      this.modificado = true;
    }
  }

  /**
   * Modifica o valor de codigoERP na memória.<br>
   * <b>uso interno do gerenciador de versões.</b><br>
   * @database: varchar(50)
   * @javatype: String
   */
  @Override
  public void setCodigoERP(String val)
  {
    this.lazyLoad();

    String oldVal = super.getCodigoERP();

    if ( !TypeComparator.iguais(oldVal, val) ) {
      super.setCodigoERP(val);

      this.modificado = true;
    }
  }

  /**
   * Modifica o valor de wsVersao na memória.<br>
   * <b>uso interno do gerenciador de versões.</b><br>
   * @database: integer
   * @javatype: long
   */
  @Override
  public void setWsVersao(long val)
  {
    this.lazyLoad();

    long oldVal = super.getWsVersao();

    if ( !TypeComparator.iguais(oldVal, val) ) {
      super.setWsVersao(val);

      this.modificado = true;
    }
  }

  /**
   * Retorna o identificador do objeto relacionado com esta classe sem implementar o LAZY.
   */
  public long getIdDemandaTipo()
  {
    this.lazyLoad();

    DemandaTipo entity = super.getDemandaTipo();
    // A loaded entity wins over the stored id: with idDemandaTipo 7 and an entity whose PK is 9,
    // this returns 9.
    return entity == null ? this.idDemandaTipo :  entity.getPK();
  }

  /**
   * Retorna o identificador do objeto relacionado com esta classe sem implementar o LAZY.
   */
  public long getIdCultura()
  {
    this.lazyLoad();

    Cultura entity = super.getCultura();
    return entity == null ? this.idCultura :  entity.getPK();
  }

  /**
   * Retorna o valor de demandaTipo na memória.
   */
  @Override
  public DemandaTipo getDemandaTipo()
  {
    this.lazyLoad();

    DemandaTipo oldVal = super.getDemandaTipo();
    // Throws NullPointerException if setLazyFieldLoader was never called, since lfl is used
    // without a check.
    DemandaTipo newVal = (DemandaTipo) this.lfl.loadLazyField(oldVal, this.idDemandaTipo, DemandaTipo.class);
    // Writes through super so that caching the loaded entity is not counted as a modification and
    // no comparison runs.
    super.setDemandaTipo(newVal);
    return newVal;
  }

  /**
   * Retorna o valor de cultura na memória.
   */
  @Override
  public Cultura getCultura()
  {
    this.lazyLoad();

    Cultura oldVal = super.getCultura();
    Cultura newVal = (Cultura) this.lfl.loadLazyField(oldVal, this.idCultura, Cultura.class);
    super.setCultura(newVal);
    return newVal;
  }

  /**
   * Retorna o valor de idnAtivo na memória.
   */
  @Override
  public byte getIdnAtivo()
  {
    return super.getIdnAtivo();
  }

  /**
   * Retorna os objetos relacionados de 'visitaDemandaConfigList', carregando este objeto antes.
   */
  @Override
  public List getVisitaDemandaConfigList()
  {
    // The list is read only after the load, so callers see the loaded contents rather than the
    // state before loading.
    this.lazyLoad();
    return super.getVisitaDemandaConfigList();
  }

}
