package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.DemTipVisita;
import com.dorrotec.sim3g.entity.api.model.DemTipVisitaCampo;

/**
 * Versão lazy da classe de domínio DemTipVisitaCampo.<br>
 */
public class DemTipVisitaCampoLazy extends DemTipVisitaCampo implements ILazy
{
  /**
   * Fields lazyLoader, lfl, the modified flag and the two pending ids are per instance; the ids
   * stand in for DemTipVisita and Campo until those entities are in memory.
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
  private long idDemTipVisita;
  private long idCampo;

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
   * Modifica o valor de idDemTipVisitaCampo na memória.<br>
   * <b>código da proposta</b>.<br>
   * @database: oracle
   * @javatype: long
   */
  @Override
  public void setIdDemTipVisitaCampo(long val)
  {
    // Loading first makes the comparison run against the loaded value, and because the loader is
    // then cleared no later load overwrites the value set here.
    this.lazyLoad();

    long oldVal = super.getIdDemTipVisitaCampo();

    if ( !TypeComparator.iguais(oldVal, val) ) {
      super.setIdDemTipVisitaCampo(val);

      this.modificado = true;
    }
  }

  /**
   * Método para setar o id do objeto relacionado quando o mesmo ainda não foi carregado.
   * @param 'idDemTipVisita'
   */
  public void setDemTipVisita(long idDemTipVisita)
  {
    // Stores only the id: no load runs and the modified flag is left as it was.
    this.idDemTipVisita = idDemTipVisita;
  }

  /**
   * Modifica o valor de demTipVisita na memória.
   * @param val
   */
  @Override
  public void setDemTipVisita(DemTipVisita val)
  {
  this.lazyLoad();

  DemTipVisita oldVal = super.getDemTipVisita();

  if ( !TypeComparator.iguais(oldVal, val, idDemTipVisita) ) {
    // Both getIdDemTipVisita and getDemTipVisita fall back to the stored id when the entity is
    // null, so a stale id there would still be reported and reloaded.
    super.setDemTipVisita(val);
    // Ao remover a associacao, zera tambem o id para evitar problemas na gravacao
    if (val == null) idDemTipVisita = 0;
    this.modificado = true;
  }
  }

  /**
   * Método para setar o id do objeto relacionado quando o mesmo ainda não foi carregado.
   * @param 'idCampo'
   */
  public void setCampo(long idCampo)
  {
    this.idCampo = idCampo;
  }

  /**
   * Modifica o valor de campo na memória.
   * @param val
   */
  @Override
  public void setCampo(Campo val)
  {
  this.lazyLoad();

  Campo oldVal = super.getCampo();

  if ( !TypeComparator.iguais(oldVal, val, idCampo) ) {
    super.setCampo(val);
    // Ao remover a associacao, zera tambem o id para evitar problemas na gravacao
    if (val == null) idCampo = 0;
    this.modificado = true;
  }
  }

  /**
   * Modifica o valor de idnObrigatorio na memória.<br>
   * <b>indicador de obrigatoriedade do campo.</b> S - Sim (Valor padrão), N - Não.<br>
   * @database: char(1)
   * @javatype: byte
   */
  @Override
  public void setIdnObrigatorio(byte val)
  {
    byte oldVal = super.getIdnObrigatorio();

    if ( !TypeComparator.iguais(oldVal, val) ) {
      super.setIdnObrigatorio(val);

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
  public long getIdDemTipVisita()
  {
    this.lazyLoad();

    DemTipVisita entity = super.getDemTipVisita();
    // A loaded entity wins over the stored id: with idDemTipVisita 7 and an entity whose PK is 9,
    // this returns 9.
    return entity == null ? this.idDemTipVisita :  entity.getPK();
  }

  /**
   * Retorna o identificador do objeto relacionado com esta classe sem implementar o LAZY.
   */
  public long getIdCampo()
  {
    this.lazyLoad();

    Campo entity = super.getCampo();
    return entity == null ? this.idCampo :  entity.getPK();
  }

  /**
   * Retorna o valor de demTipVisita na memória.
   */
  @Override
  public DemTipVisita getDemTipVisita()
  {
    this.lazyLoad();

    DemTipVisita oldVal = super.getDemTipVisita();
    // Throws NullPointerException if setLazyFieldLoader was never called, since lfl is used
    // without a check.
    DemTipVisita newVal = (DemTipVisita) this.lfl.loadLazyField(oldVal, this.idDemTipVisita, DemTipVisita.class);
    // Writes through super so that caching the loaded entity is not counted as a modification and
    // no comparison runs.
    super.setDemTipVisita(newVal);
    return newVal;
  }

  /**
   * Retorna o valor de campo na memória.
   */
  @Override
  public Campo getCampo()
  {
    this.lazyLoad();

    Campo oldVal = super.getCampo();
    // Same rule as getDemTipVisita: lfl must be set, and the result is cached without setting the
    // modified flag.
    Campo newVal = (Campo) this.lfl.loadLazyField(oldVal, this.idCampo, Campo.class);
    super.setCampo(newVal);
    return newVal;
  }

  /**
   * Retorna o valor de idnObrigatorio na memória.
   */
  @Override
  public byte getIdnObrigatorio()
  {
    return super.getIdnObrigatorio();
  }

}
