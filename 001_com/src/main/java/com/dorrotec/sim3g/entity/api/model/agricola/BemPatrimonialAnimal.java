/*
 * Carries the animal-specific data of a patrimonial asset: identifiers such as brinco, registro,
 * semen and the parents' names, references to the TipoAnimal, AnimalRaca, AnimalEstagio,
 * AnimalFinProdutiva, AnimalGrauSangue and AnimalColoracao entities, dates, and BigDecimal
 * measurements. It is a Hibernate Envers audited bean whose bemPatrimonial field points back to
 * the owning asset. The owner's setBemPatrimonialAnimal and this class's setBemPatrimonial are
 * independent, so both sides need setting. getPK/setPK route the generic key contract to
 * idBemPatrimonialAnimal, and every other method only stores or returns a field unchanged.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class BemPatrimonialAnimal implements IPrimaryKey
{
  private static final long serialVersionUID = 1L;
  private BigDecimal altura;
  private AnimalColoracao animalColoracao;
  private AnimalEstagio animalEstagio;
  private AnimalFinProdutiva animalFinProdutiva;
  private AnimalGrauSangue animalGrauSangue;
  private AnimalRaca animalRaca;
  private BemPatrimonial bemPatrimonial;
  /**
   * These are free-text identifiers with no format or uniqueness check here, so this class does
   * not prevent two animals from sharing the same value.
   */
  private String brinco;
  /**
   * capacidadeProdutiva is paired with unidadeMedidaCapacidPrd, but the two are set through
   * separate setters and nothing keeps them in step.
   */
  private BigDecimal capacidadeProdutiva;
  private String codigoERP;
  /**
   * java.util.Date is mutable, and the getters return the stored object itself, so a caller that
   * changes the returned Date changes this entity's value.
   */
  private Date dataInicioEstagio;
  private Date dataNascimento;
  private long idBemPatrimonialAnimal;
  private String nomeMae;
  private String nomePai;
  /**
   * These measurements are BigDecimal, which is immutable, so handing them out to callers cannot
   * alter the entity.
   */
  private BigDecimal peso;
  private BigDecimal quantidadeConsumoDiaRacao;
  private String registro;
  private String semen;
  /**
   * BemPatrimonial.SglSexo defines the FEMEA and MACHO codes, but setSglSexo accepts any String,
   * including null.
   */
  private String sglSexo;
  private TipoAnimal tipoAnimal;
  private UnidadeMedida unidadeMedidaCapacidPrd;
  private long wsVersao;

  public long getIdBemPatrimonialAnimal()
  {
    return idBemPatrimonialAnimal;
  }

  public void setIdBemPatrimonialAnimal(long idBemPatrimonialAnimal)
  {
    this.idBemPatrimonialAnimal = idBemPatrimonialAnimal;
  }

  public TipoAnimal getTipoAnimal()
  {
    return tipoAnimal;
  }

  public void setTipoAnimal(TipoAnimal tipoAnimal)
  {
    this.tipoAnimal = tipoAnimal;
  }

  public AnimalFinProdutiva getAnimalFinProdutiva()
  {
    return animalFinProdutiva;
  }

  public void setAnimalFinProdutiva(AnimalFinProdutiva animalFinProdutiva)
  {
    this.animalFinProdutiva = animalFinProdutiva;
  }

  public AnimalEstagio getAnimalEstagio()
  {
    return animalEstagio;
  }

  public void setAnimalEstagio(AnimalEstagio animalEstagio)
  {
    this.animalEstagio = animalEstagio;
  }

  public AnimalRaca getAnimalRaca()
  {
    return animalRaca;
  }

  public void setAnimalRaca(AnimalRaca animalRaca)
  {
    this.animalRaca = animalRaca;
  }

  public AnimalGrauSangue getAnimalGrauSangue()
  {
    return animalGrauSangue;
  }

  public void setAnimalGrauSangue(AnimalGrauSangue animalGrauSangue)
  {
    this.animalGrauSangue = animalGrauSangue;
  }

  public AnimalColoracao getAnimalColoracao()
  {
    return animalColoracao;
  }

  public void setAnimalColoracao(AnimalColoracao animalColoracao)
  {
    this.animalColoracao = animalColoracao;
  }

  public String getSglSexo()
  {
    return sglSexo;
  }

  public void setSglSexo(String sglSexo)
  {
    this.sglSexo = sglSexo;
  }

  public Date getDataNascimento()
  {
    return dataNascimento;
  }

  public void setDataNascimento(Date dataNascimento)
  {
    this.dataNascimento = dataNascimento;
  }

  public Date getDataInicioEstagio()
  {
    return dataInicioEstagio;
  }

  public void setDataInicioEstagio(Date dataInicioEstagio)
  {
    this.dataInicioEstagio = dataInicioEstagio;
  }

  public BigDecimal getCapacidadeProdutiva()
  {
    return capacidadeProdutiva;
  }

  public void setCapacidadeProdutiva(BigDecimal capacidadeProdutiva)
  {
    this.capacidadeProdutiva = capacidadeProdutiva;
  }

  public UnidadeMedida getUnidadeMedidaCapacidPrd()
  {
    return unidadeMedidaCapacidPrd;
  }

  /**
   * The parameter is named unidadeMedida but is stored in unidadeMedidaCapacidPrd, the unit paired
   * with capacidadeProdutiva.
   */
  public void setUnidadeMedidaCapacidPrd(UnidadeMedida unidadeMedida)
  {
    unidadeMedidaCapacidPrd = unidadeMedida;
  }

  public String getBrinco()
  {
    return brinco;
  }

  public void setBrinco(String brinco)
  {
    this.brinco = brinco;
  }

  public String getSemen()
  {
    return semen;
  }

  public void setSemen(String semen)
  {
    this.semen = semen;
  }

  public String getRegistro()
  {
    return registro;
  }

  public void setRegistro(String registro)
  {
    this.registro = registro;
  }

  public BigDecimal getAltura()
  {
    return altura;
  }

  public void setAltura(BigDecimal altura)
  {
    this.altura = altura;
  }

  public BigDecimal getPeso()
  {
    return peso;
  }

  public void setPeso(BigDecimal peso)
  {
    this.peso = peso;
  }

  public String getNomePai()
  {
    return nomePai;
  }

  public void setNomePai(String nomePai)
  {
    this.nomePai = nomePai;
  }

  public String getNomeMae()
  {
    return nomeMae;
  }

  public void setNomeMae(String nomeMae)
  {
    this.nomeMae = nomeMae;
  }

  /**
   * Reads the same field as getIdBemPatrimonialAnimal, so it returns 0 until an id is set.
   */
  public long getPK()
  {
    return getIdBemPatrimonialAnimal();
  }

  public void setPK(long pkValue)
  {
    setIdBemPatrimonialAnimal(pkValue);
  }

  public BemPatrimonial getBemPatrimonial()
  {
    return bemPatrimonial;
  }

  public void setBemPatrimonial(BemPatrimonial bemPatrimonial)
  {
    this.bemPatrimonial = bemPatrimonial;
  }

  public BigDecimal getQuantidadeConsumoDiaRacao()
  {
    return quantidadeConsumoDiaRacao;
  }

  public void setQuantidadeConsumoDiaRacao(BigDecimal quantidadeConsumoDiaRacao)
  {
    this.quantidadeConsumoDiaRacao = quantidadeConsumoDiaRacao;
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
