/*
 * Holds one TipoAnimal lookup entry with its description, ERP code and idnAtivo flag. It also
 * holds two collections of related entries whose getters are marked @NotAudited, so Envers
 * revisions of a TipoAnimal skip them. getPK/setPK map onto idTipoAnimal.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoAnimal implements IPrimaryKey, IDescricao, IIdnAtivo {

  private static final long serialVersionUID = 1L;
  /**
   * Both lists are raw and stay null until their setters run, so code iterating them has to handle
   * null.
   */
  private List              animalFinProdutivaList;
  private List              animalRacaList;
  private String            codigoERP;
  private String            descricao;
  private long              idTipoAnimal;
  private long              wsVersao;

  /**
   * Starts at 1 rather than Java's default 0, so a new TipoAnimal reports 1 from getIdnAtivo.
   */
  private byte idnAtivo = 1;

  public long getIdTipoAnimal() {
    return this.idTipoAnimal;
  }

  public void setIdTipoAnimal(final long idTipoAnimal) {
    this.idTipoAnimal = idTipoAnimal;
  }

  @Override
  public byte getIdnAtivo() {
    return this.idnAtivo;
  }

  public void setIdnAtivo(final byte idnAtivo) {
    this.idnAtivo = idnAtivo;
  }

  @Override
  public String getDescricao() {
    return this.descricao;
  }

  public void setDescricao(final String descricao) {
    this.descricao = descricao;
  }

  public String getCodigoERP() {
    return this.codigoERP;
  }

  public void setCodigoERP(final String codigoERP) {
    this.codigoERP = codigoERP;
  }

  @Override
  public long getPK() {
    return getIdTipoAnimal();
  }

  @Override
  public void setPK(final long pkValue) {
    setIdTipoAnimal(pkValue);
  }

  /**
   * Excluded from auditing, so changing this list does not by itself produce a revision of this
   * entity.
   */
  @NotAudited
  public List getAnimalRacaList() {
    return this.animalRacaList;
  }

  public void setAnimalRacaList(final List animalRacaList) {
    this.animalRacaList = animalRacaList;
  }

  /**
   * Also excluded from auditing, on the same terms as getAnimalRacaList.
   */
  @NotAudited
  public List getAnimalFinProdutivaList() {
    return this.animalFinProdutivaList;
  }

  public void setAnimalFinProdutivaList(final List animalFinProdutivaList) {
    this.animalFinProdutivaList = animalFinProdutivaList;
  }

  public long getWsVersao() {
    return this.wsVersao;
  }

  public void setWsVersao(final long wsVersao) {
    this.wsVersao = wsVersao;
  }

}
