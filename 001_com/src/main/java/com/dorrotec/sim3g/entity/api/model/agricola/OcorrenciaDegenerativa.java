/*
 * Holds one OcorrenciaDegenerativa entry with a key, a descricao, an observacao, a TipoOcorrencia,
 * an idnAtivo flag, an ERP code and wsVersao, plus two raw child lists. Hibernate Envers audits
 * the entity, but @NotAudited on both list getters keeps the lists out of its revisions. Accessors
 * store and return references exactly as given, so callers keep ownership of the lists they pass
 * in.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited 
public class OcorrenciaDegenerativa
  implements IPrimaryKey, IIdnAtivo, IDescricao
{
  private static final long serialVersionUID = 1L;

  /**
   * DEFAULT CONSTRUCTOR.
   */
  public OcorrenciaDegenerativa()
  {
  }//OcorrenciaDegenerativa

  private long idOcorrenciaDegenerativa;
  /**
   * Starts at 1 when constructed, the same as NivelTecnologico.
   */
  private byte idnAtivo = 1;

  private String descricao;
  private String observacao;

  private TipoOcorrencia tipoOcorrencia;

  private String codigoERP;
  private long wsVersao;

  /**
   * Raw lists, null until set; elements are never type-checked, so a wrong element type only
   * appears when a caller casts an element.
   */
  private List ocorrenciaCulturaList;
  private List produtoRecCultOcorList;

  public long getPK()
  {
    return this.getIdOcorrenciaDegenerativa();
  }//getPK

  public void setPK( final long pkValue )
  {
    this.setIdOcorrenciaDegenerativa( pkValue );
  }//setPK

  public long getIdOcorrenciaDegenerativa() {
    return idOcorrenciaDegenerativa;
  }

  public void setIdOcorrenciaDegenerativa( final long idOcorrenciaDegenerativa ) {
    this.idOcorrenciaDegenerativa = idOcorrenciaDegenerativa;
  }

  public byte getIdnAtivo() {
    return idnAtivo;
  }

  public void setIdnAtivo( final byte idnAtivo ) {
    this.idnAtivo = idnAtivo;
  }

  public String getDescricao() {
    return descricao;
  }

  public void setDescricao( final String descricao ) {
    this.descricao = descricao;
  }

  public TipoOcorrencia getTipoOcorrencia() {
    return tipoOcorrencia;
  }

  public void setTipoOcorrencia( final TipoOcorrencia tipoOcorrencia ) {
    this.tipoOcorrencia = tipoOcorrencia;
  }

  /**
   * Excluded from Envers auditing, so revisions of this entity do not record changes to this list.
   */
  @NotAudited
  public List getOcorrenciaCulturaList() {
    return ocorrenciaCulturaList;
  }//getOcorrenciaCulturaList

  public void setOcorrenciaCulturaList( final List ocorrenciaCulturaList ) {
    this.ocorrenciaCulturaList = ocorrenciaCulturaList;
  }//setOcorrenciaCulturaList

  /**
   * Excluded from auditing in the same way as ocorrenciaCulturaList.
   */
  @NotAudited
  public List getProdutoRecCultOcorList() {
    return produtoRecCultOcorList;
  }

  /**
   * Keeps the caller's list object rather than a copy; later edits to it appear through the
   * getter.
   */
  public void setProdutoRecCultOcorList( final List produtoRecCultOcorList ) {
    this.produtoRecCultOcorList = produtoRecCultOcorList;
  }

  public String getCodigoERP() {
    return this.codigoERP;
  }//getCodigoERP

  public void setCodigoERP( final String codigoERP ) {
    this.codigoERP = codigoERP;
  }//setCodigoERP

  public String getObservacao() {
    return observacao;
  }//getObservacao

  public void setObservacao( final String observacao ) {
    this.observacao = observacao;
  }//setObservacao

  public long getWsVersao() {
    return this.wsVersao;
  }//getWsVersao

  public void setWsVersao( final long wsVersao ) {
    this.wsVersao = wsVersao;
  }//setWsVersao

}//OcorrenciaDegenerativa
