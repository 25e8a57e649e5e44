/*
 * Holds one sub-area record of a LocalArea as a mutable bean. It carries a key, a date, two area
 * sizes, text notes, an ERP code and wsVersao, plus references to its LocalArea, PontoGpsArea,
 * Usuario and TipoArea. Every accessor only reads or stores a field, with no checks or copies, so
 * validation is left to callers. Hibernate Envers audits the class, while @NotAudited on the two
 * list getters keeps those lists out of its revisions. The key, descricao and GPS area are also
 * reachable through IPrimaryKey, IDescricao and IContemPontoGpsArea, so generic code can handle it
 * through those interfaces.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IContemPontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class LocalAreaSubArea
  implements IPrimaryKey, IDescricao, IContemPontoGpsArea
{
  private static final long serialVersionUID = 1L;

  /**
   * DEFAULT CONSTRUCTOR.
   */
  public LocalAreaSubArea()
  {
  }//LocalAreaSubArea

  /**
   * Single key field: getPK/setPK and getIdLocalAreaSubArea/setIdLocalAreaSubArea all read and
   * write it, so either pair may be used; it is 0 until set.
   */
  private long idLocalAreaSubArea;
  /**
   * Starts at 0 explicitly; its setter has no range check, so any byte value is kept as given.
   */
  private byte idnExportaDoErp = 0;

  private Date data;
  /**
   * Null until set; nothing here relates the two sizes, so tamanhoAreaNecessario may be set larger
   * or smaller than tamanhoArea.
   */
  private BigDecimal tamanhoArea;
  private BigDecimal tamanhoAreaNecessario;
  private String observacao;
  private String descricao;
  private String observacaoIntegracao;

  /**
   * Plain references, each null until its setter runs; setting localArea does not register this
   * object anywhere on the LocalArea side.
   */
  private LocalArea localArea;
  private PontoGpsArea pontoGpsArea;
  private Usuario usuario;
  private TipoArea tipoArea;

  private String codigoERP;
  private long wsVersao;

  /**
   * Raw lists with no element type, null until set; the element type is never checked when a list
   * is stored.
   */
  private List localAreaSubAreaCulturaList;
  private List projetoAgricolaAreaList;

  /* (non-Javadoc)
   * 
   * @see com.dorrotec.entity.api.IPrimaryKey#getPK() */
  @Override
  public long getPK()
  {
    return this.idLocalAreaSubArea;
  }//getPK

  /* (non-Javadoc)
   * 
   * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long) */
  @Override
  public void setPK( final long pkValue )
  {
    // Writes the same field as setIdLocalAreaSubArea, so a value set through either is seen by
    // both getters.
    this.idLocalAreaSubArea = pkValue;
  }//setPK

  public long getIdLocalAreaSubArea() {
    return idLocalAreaSubArea;
  }//getIdLocalAreaSubArea
  public void setIdLocalAreaSubArea( final long idLocalAreaSubArea ) {
    this.idLocalAreaSubArea = idLocalAreaSubArea;
  }//setIdLocalAreaSubArea

  public byte getIdnExportaDoErp() {
    return idnExportaDoErp;
  }//getIdnExportaDoErp
  public void setIdnExportaDoErp( final byte idnExportaDoErp ) {
    this.idnExportaDoErp = idnExportaDoErp;
  }//setIdnExportaDoErp

  public Date getData() {
    return data;
  }//getData

  public String getObservacaoIntegracao() {
    return observacaoIntegracao;
  }

  public void setObservacaoIntegracao( final String observacaoIntegracao ) {
    this.observacaoIntegracao = observacaoIntegracao;
  }

  public void setData( final Date data ) {
    this.data = data;
  }//setData

  public BigDecimal getTamanhoArea() {
    return tamanhoArea;
  }//getTamanhoArea

  public void setTamanhoArea( final BigDecimal tamanhoArea ) {
    this.tamanhoArea = tamanhoArea;
  }//setTamanhoArea

  public BigDecimal getTamanhoAreaNecessario() {
    return tamanhoAreaNecessario;
  }//getTamanhoAreaNecessario

  public void setTamanhoAreaNecessario( final BigDecimal tamanhoAreaNecessario ) {
    this.tamanhoAreaNecessario = tamanhoAreaNecessario;
  }//setTamanhoAreaNecessario

  public String getObservacao() {
    return observacao;
  }//getObservacao

  public void setObservacao( final String observacao ) {
    this.observacao = observacao;
  }//setObservacao

  /* (non-Javadoc)
   * 
   * @see
   * com.dorrotec.entity.api.IDescricao#getDescricao() */
  @Override
  public String getDescricao() {
    return descricao;
  }//getDescricao

  public void setDescricao( final String descricao ) {
    this.descricao = descricao;
  }//setDescricao

  public LocalArea getLocalArea() {
    return localArea;
  }//getLocalArea

  public void setLocalArea( final LocalArea localArea ) {
    this.localArea = localArea;
  }//setLocalArea

  /* (non-Javadoc)
   * 
   * @see
   * com.dorrotec.sim3g.entity.api.IContemPontoGpsArea#getPontoGpsArea
   * () */
  @Override
  public PontoGpsArea getPontoGpsArea() {
    // Part of IContemPontoGpsArea, so code working with any holder of a PontoGpsArea reads and
    // replaces this object's area through this getter and the setter below.
    return pontoGpsArea;
  }//getPontoGpsArea

  /* (non-Javadoc)
   * 
   * @see
   * com.dorrotec.sim3g.entity.api.IContemPontoGpsArea#setPontoGpsArea
   * (com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea) */
  @Override
  public void setPontoGpsArea( final PontoGpsArea pontoGpsArea ) {
    this.pontoGpsArea = pontoGpsArea;
  }//setPontoGpsArea

  public Usuario getUsuario() {
    return usuario;
  }//getUsuario

  public void setUsuario( final Usuario usuario ) {
    this.usuario = usuario;
  }//setUsuario

  public TipoArea getTipoArea() {
    return tipoArea;
  }//getTipoArea

  public void setTipoArea( final TipoArea tipoArea ) {
    this.tipoArea = tipoArea;
  }//setTipoArea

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

  @NotAudited
  public List getLocalAreaSubAreaCulturaList() {
    return localAreaSubAreaCulturaList;
  }//getLocalAreaSubAreaCulturaList

  public void
      setLocalAreaSubAreaCulturaList( final List localAreaSubAreaCulturaList )
  {
    this.localAreaSubAreaCulturaList = localAreaSubAreaCulturaList;
  }//setLocalAreaSubAreaCulturaList

  /**
   * Also excluded from auditing; the element type is only declared on the return, since the field
   * and setter take a raw List.
   */
  @NotAudited
  public List<ProjetoAgricolaArea> getProjetoAgricolaAreaList() {
    return projetoAgricolaAreaList;
  }//getProjetoAgricolaAreaList

  /**
   * Stores the caller's list object itself, so later changes the caller makes to it show through
   * the getter.
   */
  public void setProjetoAgricolaAreaList( final List projetoAgricolaAreaList ) {
    this.projetoAgricolaAreaList = projetoAgricolaAreaList;
  }//setProjetoAgricolaAreaList

}//LocalAreaSubArea
