/*
 * Holds the equipment-specific data of a patrimonial asset as a Hibernate Envers audited bean, so
 * changes to its fields can be recorded as revisions when it is persisted through Hibernate. Its
 * bemPatrimonial field points back to the owning BemPatrimonial, which keeps the matching
 * reference in the opposite direction. Neither setter updates the other side, so callers must set
 * both. getPK and setPK route the generic key contract to idBemPatrimonEquipamento, and every
 * other method only stores or returns a field unchanged.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class BemPatrimonEquipamento implements IPrimaryKey
{
  private static final long serialVersionUID = 1L;

  /**
   * The manufacture and model years are plain longs with no range check, and a year that was never
   * set reads as 0, the primitive default.
   */
  private long anoFabricacao;
  private long anoModelo;
  private BemPatrimonial bemPatrimonial;
  private String chassi;
  private String codigoERP;
  /**
   * Brand and brand-model are stored independently, and nothing here checks that
   * equipamentoMarcaModelo belongs to equipamentoMarca.
   */
  private EquipamentoMarca equipamentoMarca;
  private EquipamentoMarcaModelo equipamentoMarcaModelo;
  private long idBemPatrimonEquipamento;
  private TipoEquipamento tipoEquipamento;
  private long wsVersao;

  public TipoEquipamento getTipoEquipamento()
  {
    return tipoEquipamento;
  }

  public void setTipoEquipamento(TipoEquipamento tipoEquipamento)
  {
    this.tipoEquipamento = tipoEquipamento;
  }

  public EquipamentoMarca getEquipamentoMarca()
  {
    return equipamentoMarca;
  }

  public void setEquipamentoMarca(EquipamentoMarca equipamentoMarca)
  {
    this.equipamentoMarca = equipamentoMarca;
  }

  public long getAnoFabricacao()
  {
    return anoFabricacao;
  }

  public EquipamentoMarcaModelo getEquipamentoMarcaModelo()
  {
    return equipamentoMarcaModelo;
  }

  public void setEquipamentoMarcaModelo(EquipamentoMarcaModelo equipamentoMarcaModelo)
  {
    this.equipamentoMarcaModelo = equipamentoMarcaModelo;
  }

  public void setAnoFabricacao(long anoFabricacao)
  {
    this.anoFabricacao = anoFabricacao;
  }

  public long getAnoModelo()
  {
    return anoModelo;
  }

  public void setAnoModelo(long anoModelo)
  {
    this.anoModelo = anoModelo;
  }

  public String getChassi()
  {
    return chassi;
  }

  public void setChassi(String chassi)
  {
    this.chassi = chassi;
  }

  public long getIdBemPatrimonEquipamento()
  {
    return idBemPatrimonEquipamento;
  }

  public void setIdBemPatrimonEquipamento(long idBemPatrimonEquipamento)
  {
    this.idBemPatrimonEquipamento = idBemPatrimonEquipamento;
  }

  public BemPatrimonial getBemPatrimonial()
  {
    return bemPatrimonial;
  }

  public void setBemPatrimonial(BemPatrimonial bemPatrimonial)
  {
    this.bemPatrimonial = bemPatrimonial;
  }

  /**
   * Delegates to the id getter, so code working through IPrimaryKey and code calling
   * getIdBemPatrimonEquipamento read the same field. An instance whose id was never set returns 0.
   */
  public long getPK()
  {
    return getIdBemPatrimonEquipamento();
  }

  public void setPK(long pkValue)
  {
    setIdBemPatrimonEquipamento(pkValue);
  }

  public String getCodigoERP()
  {
    return codigoERP;
  }

  public void setCodigoERP(String codigoERP)
  {
    this.codigoERP = codigoERP;
  }

  public long getWsVersao()
  {
    return wsVersao;
  }

  public void setWsVersao(long wsVersao)
  {
    this.wsVersao = wsVersao;
  }
}
