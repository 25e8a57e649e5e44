package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DemTipConfig;
import com.dorrotec.sim3g.entity.api.model.DemTipVisita;
import com.dorrotec.sim3g.entity.api.model.Entidade;
import com.dorrotec.sim3g.entity.api.model.Segmentacao;
import com.dorrotec.sim3g.entity.api.model.VisitaTipo;

import java.math.BigDecimal;

/**
 * Versão lazy da classe de domínio DemTipVisita.<br>
 */
public class DemTipVisitaLazy extends DemTipVisita implements ILazy
{
  /**
   * Each of the four pending ids backs one association (DemTipConfig, VisitaTipo, Entidade,
   * Segmentacao) until that entity is in memory.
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
  private long idDemTipConfig;
  private long idVisitaTipo;
  private long idEntidade;
  private long idSegmentacao;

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
   * Modifica o valor de idDemTipVisita na memória.<br>
   * <b>sequencial</b>.<br>
   * @database: oracle
   * @javatype: long
   */
  @Override
  public void setIdDemTipVisita(long val)
  {
    // Loading first makes the comparison run against the loaded value, and because the loader is
    // then cleared no later load overwrites the value set here.
    this.lazyLoad();

    long oldVal = super.getIdDemTipVisita();

    if ( !TypeComparator.iguais(oldVal, val) ) {
      super.setIdDemTipVisita(val);

      this.modificado = true;
    }
  }

  /**
   * Método para setar o id do objeto relacionado quando o mesmo ainda não foi carregado.
   * @param 'idDemTipConfig'
   */
  public void setDemTipConfig(long idDemTipConfig)
  {
    // Stores only the id: no load runs and the modified flag is left as it was; the same holds for
    // the other long overloads below.
    this.idDemTipConfig = idDemTipConfig;
  }

  /**
   * Modifica o valor de demTipConfig na memória.
   * @param val
   */
  @Override
  public void setDemTipConfig(DemTipConfig val)
  {
  this.lazyLoad();

  DemTipConfig oldVal = super.getDemTipConfig();

  if ( !TypeComparator.iguais(oldVal, val, idDemTipConfig) ) {
    // The id getters and entity getters fall back to the stored id when the entity is null, so a
    // stale id there would still be reported and reloaded.
    super.setDemTipConfig(val);
    // Ao remover a associacao, zera tambem o id para evitar problemas na gravacao
    if (val == null) idDemTipConfig = 0;
    this.modificado = true;
  }
  }

  /**
   * Método para setar o id do objeto relacionado quando o mesmo ainda não foi carregado.
   * @param 'idVisitaTipo'
   */
  public void setVisitaTipo(long idVisitaTipo)
  {
    this.idVisitaTipo = idVisitaTipo;
  }

  /**
   * Modifica o valor de visitaTipo na memória.
   * @param val
   */
  @Override
  public void setVisitaTipo(VisitaTipo val)
  {
  this.lazyLoad();

  VisitaTipo oldVal = super.getVisitaTipo();

  if ( !TypeComparator.iguais(oldVal, val, idVisitaTipo) ) {
    // Same rule as setDemTipConfig: clearing the association also zeroes idVisitaTipo so the old
    // id is not reported or reloaded.
    super.setVisitaTipo(val);
    // Ao remover a associacao, zera tambem o id para evitar problemas na gravacao
    if (val == null) idVisitaTipo = 0;
    this.modificado = true;
  }
  }

  /**
   * Método para setar o id do objeto relacionado quando o mesmo ainda não foi carregado.
   * @param 'idEntidade'
   */
  public void setEntidade(long idEntidade)
  {
    this.idEntidade = idEntidade;
  }

  /**
   * Modifica o valor de entidade na memória.
   * @param val
   */
  @Override
  public void setEntidade(Entidade val)
  {
  this.lazyLoad();

  Entidade oldVal = super.getEntidade();

  if ( !TypeComparator.iguais(oldVal, val, idEntidade) ) {
    // Same rule as setDemTipConfig for idEntidade.
    super.setEntidade(val);
    // Ao remover a associacao, zera tambem o id para evitar problemas na gravacao
    if (val == null) idEntidade = 0;
    this.modificado = true;
  }
  }

  /**
   * Método para setar o id do objeto relacionado quando o mesmo ainda não foi carregado.
   * @param 'idSegmentacao'
   */
  public void setSegmentacao(long idSegmentacao)
  {
    this.idSegmentacao = idSegmentacao;
  }

  /**
   * Modifica o valor de segmentacao na memória.
   * @param val
   */
  @Override
  public void setSegmentacao(Segmentacao val)
  {
  this.lazyLoad();

  Segmentacao oldVal = super.getSegmentacao();

  if ( !TypeComparator.iguais(oldVal, val, idSegmentacao) ) {
    // Same rule as setDemTipConfig for idSegmentacao.
    super.setSegmentacao(val);
    // Ao remover a associacao, zera tambem o id para evitar problemas na gravacao
    if (val == null) idSegmentacao = 0;
    this.modificado = true;
  }
  }

  /**
   * Modifica o valor de idnObrigatorio na memória.<br>
   * <b>Indicador de Obrigatoriedade da visita.</b> Preenchimento: S - Sim, N - Não. N é o valor padrão.<br>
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
   * Modifica o valor de dias na memória.<br>
   * <b>quantidade de dias deste tipo de visita</b>.<br>
   * @database: decimal(5.2)
   * @javatype: java.math.BigDecimal
   */
  @Override
  public void setDias(BigDecimal val)
  {
    java.math.BigDecimal oldVal = super.getDias();

    if ( !TypeComparator.iguais(oldVal, val) ) {
      super.setDias(val);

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
  public long getIdDemTipConfig()
  {
    this.lazyLoad();

    DemTipConfig entity = super.getDemTipConfig();
    // A loaded entity wins over the stored id: with idDemTipConfig 7 and an entity whose PK is 9,
    // this returns 9; with neither set, it returns 0.
    return entity == null ? this.idDemTipConfig :  entity.getPK();
  }

  /**
   * Retorna o identificador do objeto relacionado com esta classe sem implementar o LAZY.
   */
  public long getIdVisitaTipo()
  {
    this.lazyLoad();

    VisitaTipo entity = super.getVisitaTipo();
    return entity == null ? this.idVisitaTipo :  entity.getPK();
  }

  /**
   * Retorna o identificador do objeto relacionado com esta classe sem implementar o LAZY.
   */
  public long getIdEntidade()
  {
    this.lazyLoad();

    Entidade entity = super.getEntidade();
    return entity == null ? this.idEntidade :  entity.getPK();
  }

  /**
   * Retorna o identificador do objeto relacionado com esta classe sem implementar o LAZY.
   */
  public long getIdSegmentacao()
  {
    this.lazyLoad();

    Segmentacao entity = super.getSegmentacao();
    return entity == null ? this.idSegmentacao :  entity.getPK();
  }

  /**
   * Retorna o valor de demTipConfig na memória.
   */
  @Override
  public DemTipConfig getDemTipConfig()
  {
    this.lazyLoad();

    DemTipConfig oldVal = super.getDemTipConfig();
    // Throws NullPointerException if setLazyFieldLoader was never called, since lfl is used
    // without a check.
    DemTipConfig newVal = (DemTipConfig) this.lfl.loadLazyField(oldVal, this.idDemTipConfig, DemTipConfig.class);
    // Writes through super so that caching the loaded entity is not counted as a modification and
    // no comparison runs.
    super.setDemTipConfig(newVal);
    return newVal;
  }

  /**
   * Retorna o valor de visitaTipo na memória.
   */
  @Override
  public VisitaTipo getVisitaTipo()
  {
    this.lazyLoad();

    VisitaTipo oldVal = super.getVisitaTipo();
    VisitaTipo newVal = (VisitaTipo) this.lfl.loadLazyField(oldVal, this.idVisitaTipo, VisitaTipo.class);
    // Written through super, like getDemTipConfig, so loading VisitaTipo never sets the modified
    // flag.
    super.setVisitaTipo(newVal);
    return newVal;
  }

  /**
   * Retorna o valor de entidade na memória.
   */
  @Override
  public Entidade getEntidade()
  {
    this.lazyLoad();

    Entidade oldVal = super.getEntidade();
    Entidade newVal = (Entidade) this.lfl.loadLazyField(oldVal, this.idEntidade, Entidade.class);
    // Written through super, like getDemTipConfig, so loading Entidade never sets the modified
    // flag.
    super.setEntidade(newVal);
    return newVal;
  }

  /**
   * Retorna o valor de segmentacao na memória.
   */
  @Override
  public Segmentacao getSegmentacao()
  {
    this.lazyLoad();

    Segmentacao oldVal = super.getSegmentacao();
    Segmentacao newVal = (Segmentacao) this.lfl.loadLazyField(oldVal, this.idSegmentacao, Segmentacao.class);
    // Written through super, like getDemTipConfig, so loading Segmentacao never sets the modified
    // flag.
    super.setSegmentacao(newVal);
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

  /**
   * Retorna o valor de dias na memória.
   */
  @Override
  public BigDecimal getDias()
  {
    return super.getDias();
  }

}
