package com.dorrotec.sim3g.entity.api.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;

import org.hibernate.envers.Audited;

/**
 * Mapped for ORMLite under the fixed table name UsuarioGrupoProduto, and separately audited by
 * Envers.
 */
@DatabaseTable(tableName = "UsuarioGrupoProduto")
@Audited
public class UsuarioGrupoProduto implements IPrimaryKey {
  
  private static final long serialVersionUID = 1l;
  
  /**
   * The database generates the key while the field is 0. Because of allowGeneratedIdInsert, a
   * nonzero value set beforehand is inserted as given instead.
   */
  @DatabaseField(allowGeneratedIdInsert = true, generatedId = true)
  private long idUsuarioGrupoProduto;
  
  /**
   * The related objects are stored through IPrimaryKeyLongType in columns named idUsuario,
   * idParceiroFabricante and idGrupoProduto. Queries must use these column names, not the field
   * names.
   */
  @DatabaseField(columnName = "idUsuario", persisterClass = IPrimaryKeyLongType.class)
  private Usuario usuario;
  
  @DatabaseField(columnName = "idParceiroFabricante", persisterClass = IPrimaryKeyLongType.class)
  private Parceiro parceiroFabricante;
  
  @DatabaseField(columnName = "idGrupoProduto", persisterClass = IPrimaryKeyLongType.class)
  private GrupoProduto grupoProduto;
  
  /**
   * Without columnName, ORMLite uses the field name as the column name, so renaming these fields
   * renames their columns.
   */
  @DatabaseField
  private String codigoERP;
  @DatabaseField
  private long wsVersao;
  
  public long getPK () {
    return getIdUsuarioGrupoProduto();
  }
  
  public void setPK (long pkValue) {
    this.setIdUsuarioGrupoProduto(pkValue);
  }
  
  /**
   * @return the idUsuarioGrupoProduto
   */
  public long getIdUsuarioGrupoProduto () {
    return idUsuarioGrupoProduto;
  }
  
  /**
   * @param idUsuarioGrupoProduto
   *          the idUsuarioGrupoProduto to set
   */
  public void setIdUsuarioGrupoProduto (long idUsuarioGrupoProduto) {
    this.idUsuarioGrupoProduto = idUsuarioGrupoProduto;
  }
  
  /**
   * @return the usuario
   */
  public Usuario getUsuario () {
    return usuario;
  }
  
  /**
   * @param usuario
   *          the usuario to set
   */
  public void setUsuario (Usuario usuario) {
    this.usuario = usuario;
  }
  
  /**
   * @return the parceiroFabricante
   */
  public Parceiro getParceiroFabricante () {
    return parceiroFabricante;
  }
  
  /**
   * @param parceiroFabricante
   *          the parceiroFabricante to set
   */
  public void setParceiroFabricante (Parceiro parceiroFabricante) {
    this.parceiroFabricante = parceiroFabricante;
  }
  
  /**
   * @return the grupoProduto
   */
  public GrupoProduto getGrupoProduto () {
    return grupoProduto;
  }
  
  /**
   * @param grupoProduto
   *          the grupoProduto to set
   */
  public void setGrupoProduto (GrupoProduto grupoProduto) {
    this.grupoProduto = grupoProduto;
  }
  
  /**
   * @return the codigoERP
   */
  public String getCodigoERP () {
    return codigoERP;
  }
  
  /**
   * @param codigoERP
   *          the codigoERP to set
   */
  public void setCodigoERP (String codigoERP) {
    this.codigoERP = codigoERP;
  }
  
  /**
   * @return the wsVersao
   */
  public long getWsVersao () {
    return wsVersao;
  }
  
  /**
   * @param wsVersao
   *          the wsVersao to set
   */
  public void setWsVersao (long wsVersao) {
    this.wsVersao = wsVersao;
  }
  
}
