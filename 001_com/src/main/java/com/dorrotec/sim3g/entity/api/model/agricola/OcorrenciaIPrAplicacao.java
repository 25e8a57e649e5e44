/*
 * Pairs one ProdutoAplicacao with one OcorrenciaIdentificada and carries a key, an ERP code and
 * wsVersao; Hibernate Envers audits the class. Besides plain accessors, getClone builds a new
 * object that copies the ERP code, wsVersao and both references but leaves the key at 0.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited 
public class OcorrenciaIPrAplicacao
  implements IPrimaryKey, Cloneable
{
  private static final long serialVersionUID = 1L;

  /**
   * DEFAULT CONSTRUCTOR.
   */
  public OcorrenciaIPrAplicacao()
  {
  }//OcorrenciaIPrAplicacao

  /**
   * 0 both after construction and in copies made by getClone.
   */
  private long idOcorrenciaIPrAplicacao;

  private ProdutoAplicacao produtoAplicacao;
  private OcorrenciaIdentificada ocorrenciaIdentificada;

  private String codigoERP;
  private long wsVersao;

  public long getPK()
  {
    return this.getIdOcorrenciaIPrAplicacao();
  }//getPK

  public void setPK( final long pkValue )
  {
    this.setIdOcorrenciaIPrAplicacao( pkValue );
  }//setPK

  public long getIdOcorrenciaIPrAplicacao() {
    return idOcorrenciaIPrAplicacao;
  }

  public void setIdOcorrenciaIPrAplicacao( final long idOcorrenciaIPrAplicacao ) {
    this.idOcorrenciaIPrAplicacao = idOcorrenciaIPrAplicacao;
  }

  public OcorrenciaIdentificada getOcorrenciaIdentificada() {
    return ocorrenciaIdentificada;
  }

  public void setOcorrenciaIdentificada(
      final OcorrenciaIdentificada ocorrenciaIdentificada )
  {
    this.ocorrenciaIdentificada = ocorrenciaIdentificada;
  }

  public ProdutoAplicacao getProdutoAplicacao() {
    return produtoAplicacao;
  }

  public void setProdutoAplicacao( final ProdutoAplicacao produtoAplicacao ) {
    this.produtoAplicacao = produtoAplicacao;
  }

  public String getCodigoERP() {
    return this.codigoERP;
  }//getCodigoERP

  public void setCodigoERP( final String codigoERP ) {
    this.codigoERP = codigoERP;
  }//setCodigoERP

  public long getWsVersao() {
    return this.wsVersao;
  }//getWsVersao

  public void setWsVersao( final long wsVersao ) {
    this.wsVersao = wsVersao;
  }//setWsVersao

  /**
   * Shallow copy: the clone shares the same ProdutoAplicacao and OcorrenciaIdentificada objects,
   * so a change made to one of them is seen from both objects. It never calls Object.clone, so the
   * Cloneable marker plays no part in this method.
   */
  public OcorrenciaIPrAplicacao getClone()
  {
    final OcorrenciaIPrAplicacao clone = new OcorrenciaIPrAplicacao();
    clone.setCodigoERP( this.getCodigoERP() );
    // Sets the key to 0, the value a new instance already has, so the copy never carries the
    // source's key; for a source whose key is 42, the clone's getPK returns 0.
    clone.setIdOcorrenciaIPrAplicacao( 0L );
    clone.setOcorrenciaIdentificada( this.getOcorrenciaIdentificada() );
    clone.setProdutoAplicacao( this.getProdutoAplicacao() );
    // Copied unchanged, so source and copy report the same wsVersao until either one is set again.
    clone.setWsVersao( this.getWsVersao() );

    return clone;
  }//getClone

}//OcorrenciaIPrAplicacao
