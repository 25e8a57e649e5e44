/*
 * Holds the real-estate-specific data of a patrimonial asset: a description, and a size with its
 * unit. It is audited by Hibernate Envers and exposes its description through getDescricao to
 * satisfy IDescricao. Its bemPatrimonial back-reference must be set separately from the owner's
 * bemPatrimonialImovel field. getPK/setPK delegate to idBemPatrimonialImovel.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class BemPatrimonialImovel implements IPrimaryKey, IDescricao
{
  private static final long serialVersionUID = 1L;
  private BemPatrimonial bemPatrimonial;
  private String codigoERP;
  private String descricao;
  private long idBemPatrimonialImovel;
  /**
   * tamanho carries no unit of its own and must be read together with unidadeMedidaTamanho. That
   * unit is set through a separate setter and may be left null.
   */
  private BigDecimal tamanho;
  private UnidadeMedida unidadeMedidaTamanho;
  private long wsVersao;

  public long getIdBemPatrimonialImovel()
  {
    return idBemPatrimonialImovel;
  }

  public void setIdBemPatrimonialImovel(long idBemPatrimonialImovel)
  {
    this.idBemPatrimonialImovel = idBemPatrimonialImovel;
  }

  @Override
  public String getDescricao()
  {
    return descricao;
  }

  public void setDescricao(String descricao)
  {
    this.descricao = descricao;
  }

  public BigDecimal getTamanho()
  {
    return tamanho;
  }

  public void setTamanho(BigDecimal tamanho)
  {
    this.tamanho = tamanho;
  }

  public long getPK()
  {
    return getIdBemPatrimonialImovel();
  }

  public void setPK(long pkValue)
  {
    setIdBemPatrimonialImovel(pkValue);
  }

  public BemPatrimonial getBemPatrimonial()
  {
    return bemPatrimonial;
  }

  public void setBemPatrimonial(BemPatrimonial bemPatrimonial)
  {
    this.bemPatrimonial = bemPatrimonial;
  }

  public UnidadeMedida getUnidadeMedidaTamanho()
  {
    return unidadeMedidaTamanho;
  }

  public void setUnidadeMedidaTamanho(UnidadeMedida unidade)
  {
    unidadeMedidaTamanho = unidade;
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
