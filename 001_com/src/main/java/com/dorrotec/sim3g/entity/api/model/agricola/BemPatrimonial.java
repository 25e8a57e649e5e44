/*
 * Represents one patrimonial asset with the fields shared by every kind: description, location,
 * quantity, unit value, condition, status and GPS point. It also holds optional links to detail
 * beans for equipment, animals and real estate, plus a list of images. SglTipoBem and SglSexo
 * group short string codes for the asset kind and an animal's sex, but this class never reads
 * them, so callers must keep codes and detail references consistent. The entity is audited by
 * Hibernate Envers, and getPK/setPK map the generic key contract onto idBemPatrimonial. Every
 * other method is a plain accessor that stores what it is given without validation.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

import java.math.BigDecimal;
import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class BemPatrimonial implements IPrimaryKey, IIdnAtivo
{
  /**
   * Non-static inner class used only as a holder of compile-time String constants, so they can be
   * read as BemPatrimonial.SglSexo.FEMEA without any instance. BemPatrimonialAnimal.setSglSexo
   * accepts any String, so these values are not enforced.
   */
  public class SglSexo
  {
    
    public static final String FEMEA = "SF";
    
    public static final String MACHO = "SM";
  }
  
  /**
   * Nothing in this class ties these codes to which of bemPatrimonEquipamento,
   * bemPatrimonialAnimal or bemPatrimonialImovel is filled, so calling code must keep them
   * consistent.
   */
  public class SglTipoBem
  {
    
    public static final String ANIMAL = "BA";
    
    public static final String EQUIPAMENTO = "BM";
    
    public static final String IMOVEL = "BB";
  }

  private static final long serialVersionUID = 1L;
  /**
   * These are one-to-one detail references, and each detail bean keeps its own bemPatrimonial
   * back-reference. These setters do not update that back-reference, so both directions must be
   * set explicitly.
   */
  private BemPatrimonEquipamento bemPatrimonEquipamento;
  private BemPatrimonialAnimal bemPatrimonialAnimal;
  /**
   * This is a raw List, so its element type is not checked at compile time. The getter returns
   * this same list object, and changes made through it alter the entity.
   */
  private List bemPatrimonialImagemList;
  private BemPatrimonialImovel bemPatrimonialImovel;
  private String codigoERP;
  private String descricao;
  private EstadoConservacao estadoConservacao;
  private long idBemPatrimonial;
  /**
   * Both flags are stored as bytes, and their setters accept any value with no check.
   */
  private byte idnAtivo;
  private byte idnExportado;
  private Local local;
  private String observacao;
  private PontoGps pontoGps;
  /**
   * Quantity and unit value are kept separately, alongside unidadeMedida, and no total is derived
   * from them here. Either may be null because the setters do not check.
   */
  private BigDecimal quantidade;
  private SituacaoBem situacaoBem;
  private TipoBemPatrimonial tipoBemPatrimonial;
  private UnidadeMedida unidadeMedida;
  private BigDecimal valorUnitario;
  private long wsVersao;

  public long getIdBemPatrimonial()
  {
    return idBemPatrimonial;
  }

  public void setIdBemPatrimonial(long idBemPatrimonial)
  {
    this.idBemPatrimonial = idBemPatrimonial;
  }

  public byte getIdnAtivo()
  {
    return idnAtivo;
  }

  public void setIdnAtivo(byte idnAtivo)
  {
    this.idnAtivo = idnAtivo;
  }

  public Local getLocal()
  {
    return local;
  }

  public void setLocal(Local local)
  {
    this.local = local;
  }

  public TipoBemPatrimonial getTipoBemPatrimonial()
  {
    return tipoBemPatrimonial;
  }

  public void setTipoBemPatrimonial(TipoBemPatrimonial tipoBemPatrimonial)
  {
    this.tipoBemPatrimonial = tipoBemPatrimonial;
  }

  public SituacaoBem getSituacaoBem()
  {
    return situacaoBem;
  }

  public void setSituacaoBem(SituacaoBem situacaoBem)
  {
    this.situacaoBem = situacaoBem;
  }

  public EstadoConservacao getEstadoConservacao()
  {
    return estadoConservacao;
  }

  public void setEstadoConservacao(EstadoConservacao estadoConservacao)
  {
    this.estadoConservacao = estadoConservacao;
  }

  public BigDecimal getQuantidade()
  {
    return quantidade;
  }

  public void setQuantidade(BigDecimal quantidade)
  {
    this.quantidade = quantidade;
  }

  public BigDecimal getValorUnitario()
  {
    return valorUnitario;
  }

  public void setValorUnitario(BigDecimal valorUnitario)
  {
    this.valorUnitario = valorUnitario;
  }

  public String getObservacao()
  {
    return observacao;
  }

  public void setObservacao(String observacao)
  {
    this.observacao = observacao;
  }

  public String getCodigoERP()
  {
    return codigoERP;
  }

  public void setCodigoERP(String codigoERP)
  {
    this.codigoERP = codigoERP;
  }

  public long getPK()
  {
    return getIdBemPatrimonial();
  }

  public void setPK(long pkValue)
  {
    setIdBemPatrimonial(pkValue);
  }

  public BemPatrimonialAnimal getBemPatrimonialAnimal()
  {
    return bemPatrimonialAnimal;
  }

  public void setBemPatrimonialAnimal(BemPatrimonialAnimal bemPatrimonialAnimal)
  {
    this.bemPatrimonialAnimal = bemPatrimonialAnimal;
  }

  public BemPatrimonEquipamento getBemPatrimonEquipamento()
  {
    return bemPatrimonEquipamento;
  }

  public void setBemPatrimonEquipamento(BemPatrimonEquipamento bemPatrimonEquipamento)
  {
    this.bemPatrimonEquipamento = bemPatrimonEquipamento;
  }

  public BemPatrimonialImovel getBemPatrimonialImovel()
  {
    return bemPatrimonialImovel;
  }

  public void setBemPatrimonialImovel(BemPatrimonialImovel bemPatrimonialImovel)
  {
    this.bemPatrimonialImovel = bemPatrimonialImovel;
  }

  public String getDescricao()
  {
    return descricao;
  }

  public void setDescricao(String descricao)
  {
    this.descricao = descricao;
  }

  public PontoGps getPontoGps()
  {
    return pontoGps;
  }

  public void setPontoGps(PontoGps pontoGps)
  {
    this.pontoGps = pontoGps;
  }

  public UnidadeMedida getUnidadeMedida()
  {
    return unidadeMedida;
  }

  public void setUnidadeMedida(UnidadeMedida unidadeMedida)
  {
    this.unidadeMedida = unidadeMedida;
  }

  public List getBemPatrimonialImagemList()
  {
    return bemPatrimonialImagemList;
  }

  public void setBemPatrimonialImagemList(List bemPatrimonialImagemList)
  {
    this.bemPatrimonialImagemList = bemPatrimonialImagemList;
  }

  public long getWsVersao()
  {
    return wsVersao;
  }

  public void setWsVersao(long wsVersao)
  {
    this.wsVersao = wsVersao;
  }

  public byte getIdnExportado()
  {
    return idnExportado;
  }

  public void setIdnExportado(byte idnExportado)
  {
    this.idnExportado = idnExportado;
  }
}
