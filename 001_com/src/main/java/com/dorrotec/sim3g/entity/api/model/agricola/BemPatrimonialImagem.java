/*
 * Links one Imagem to a patrimonial asset as a Hibernate Envers audited bean, which lets an asset
 * hold several images through BemPatrimonial's image list. The bemPatrimonial back-reference and
 * that list are maintained separately, so adding an image on one side does not update the other.
 * getPK/setPK delegate to idBemPatrimonialImagem.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Imagem;

import org.hibernate.envers.Audited;

@Audited
public class BemPatrimonialImagem implements IPrimaryKey
{
  private static final long serialVersionUID = 1L;
  private BemPatrimonial bemPatrimonial;
  private String codigoERP;
  private long idBemPatrimonialImagem;
  /**
   * This byte flag matches BemPatrimonial.idnExportado in type, and the setter accepts any value.
   */
  private byte idnExportado;
  private Imagem imagem;
  private long wsVersao;

  public long getPK()
  {
    return getIdBemPatrimonialImagem();
  }

  public void setPK(long pkValue)
  {
    setIdBemPatrimonialImagem(pkValue);
  }

  public long getIdBemPatrimonialImagem()
  {
    return idBemPatrimonialImagem;
  }

  /**
   * Despite the parameter name, this assigns the image row's own id, the same field that getPK and
   * setPK use.
   */
  public void setIdBemPatrimonialImagem(long idBemPatrimonial)
  {
    idBemPatrimonialImagem = idBemPatrimonial;
  }

  public Imagem getImagem()
  {
    return imagem;
  }

  public void setImagem(Imagem imagem)
  {
    this.imagem = imagem;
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

  public BemPatrimonial getBemPatrimonial()
  {
    return bemPatrimonial;
  }

  public void setBemPatrimonial(BemPatrimonial bemPatrimonial)
  {
    this.bemPatrimonial = bemPatrimonial;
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
