/*
 * Carries the data of one ProdutoGrade of a Produto: links to Cor, GrupoCor, Tamanho,
 * UnidadeMedida and WVesProduto, presentation and maximum quantities, two barcodes, pesoBruto,
 * cubagem, an ordering value and two byte flags. Only unidadeMedida has an ORMLite @DatabaseField,
 * and the class has no @DatabaseTable. Envers audits the class, but @NotAudited on the getter of
 * operacaoProdutoGradeList leaves that list out. getPK and setPK route through idProdutoGrade.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.j256.ormlite.field.DatabaseField;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesProduto;

import java.math.BigDecimal;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class ProdutoGrade
  implements IPrimaryKey, IIdnAtivo
{
  private static final long serialVersionUID = 1L;
  private long idProdutoGrade;
  /**
   * This field has the same name as its type WVesProduto, which is why the getter writes
   * this.WVesProduto and the setter's parameter is called vesProduto. Renaming either the field or
   * the type means updating both accessors.
   */
  private WVesProduto WVesProduto;
  private Produto produto;
  private GrupoCor grupoCor;
  private Tamanho tamanho;
  private Cor cor;
  private BigDecimal quantidadeApresentacao;
  private BigDecimal quantidadeMaxima;
  /**
   * idnRequerQtdMultipla and idnAtivo take Java's default of 0 until they are set. No range is
   * enforced, so any byte value is accepted.
   */
  private byte idnRequerQtdMultipla;
  private byte idnAtivo;
  private String codigoERP;
  private String codigoBarra;
  private String codigoBarraAdicional;
  private long wsVersao;
  /**
   * pesoBruto, cubagem and both quantities are BigDecimal fields that stay null until set, so
   * arithmetic on a freshly built object needs a null check.
   */
  private BigDecimal pesoBruto;
  private BigDecimal cubagem;
  private long ordem;
  /**
   * This is a raw List, so element types are not checked and readers must cast each element. It is
   * null until setOperacaoProdutoGradeList is called.
   */
  private List operacaoProdutoGradeList;
  
  /**
   * This is the only field with an ORMLite mapping. Its key is written to the idUnidadeMedida
   * column through the IPrimaryKeyLongType persister rather than being stored as an embedded
   * object.
   */
  @DatabaseField(columnName="idUnidadeMedida", persisterClass=IPrimaryKeyLongType.class)
  private UnidadeMedida unidadeMedida;
  
  public long getIdProdutoGrade()
  {
    return this.idProdutoGrade;
  }
  
  public void setIdProdutoGrade(long idProdutoGrade)
  {
    this.idProdutoGrade = idProdutoGrade;
  }
  
  public WVesProduto getWVesProduto()
  {
    return this.WVesProduto;
  }
  
  public void setWVesProduto(WVesProduto vesProduto)
  {
    this.WVesProduto = vesProduto;
  }
  
  public Produto getProduto()
  {
    return this.produto;
  }
  
  public void setProduto(Produto produto)
  {
    this.produto = produto;
  }
  
  public GrupoCor getGrupoCor()
  {
    return this.grupoCor;
  }
  
  public void setGrupoCor(GrupoCor grupoCor)
  {
    this.grupoCor = grupoCor;
  }
  
  public Tamanho getTamanho()
  {
    return this.tamanho;
  }
  
  public void setTamanho(Tamanho tamanho)
  {
    this.tamanho = tamanho;
  }
  
  public Cor getCor()
  {
    return this.cor;
  }
  
  public void setCor(Cor cor)
  {
    this.cor = cor;
  }
  
  public BigDecimal getQuantidadeApresentacao()
  {
    return this.quantidadeApresentacao;
  }
  
  public void setQuantidadeApresentacao(BigDecimal quantidadeApresentacao)
  {
    this.quantidadeApresentacao = quantidadeApresentacao;
  }
  
  public BigDecimal getQuantidadeMaxima()
  {
    return this.quantidadeMaxima;
  }
  
  public void setQuantidadeMaxima(BigDecimal quantidadeMaxima)
  {
    this.quantidadeMaxima = quantidadeMaxima;
  }
  
  public byte getIdnRequerQtdMultipla()
  {
    return this.idnRequerQtdMultipla;
  }
  
  public void setIdnRequerQtdMultipla(byte idnRequerQtdMultipla)
  {
    this.idnRequerQtdMultipla = idnRequerQtdMultipla;
  }
  
  public byte getIdnAtivo()
  {
    return this.idnAtivo;
  }
  
  public void setIdnAtivo(byte idnAtivo)
  {
    this.idnAtivo = idnAtivo;
  }
  
  public String getCodigoERP()
  {
    return this.codigoERP;
  }
  
  public void setCodigoERP(String codigoERP)
  {
    this.codigoERP = codigoERP;
  }
  
  public String getCodigoBarra()
  {
    return this.codigoBarra;
  }
  
  public void setCodigoBarra(String codigoBarra)
  {
    this.codigoBarra = codigoBarra;
  }
  
  public long getPK()
  {
    // Not marked @Override, but together with setPK it implements IPrimaryKey. Renaming either
    // method breaks that implementation, and both always act on idProdutoGrade.
    return getIdProdutoGrade();
  }
  
  public void setPK(long pkValue)
  {
    setIdProdutoGrade(pkValue);
  }
  
  public String getCodigoBarraAdicional()
  {
    return this.codigoBarraAdicional;
  }
  
  public void setCodigoBarraAdicional(String codigoBarraAdicional)
  {
    this.codigoBarraAdicional = codigoBarraAdicional;
  }
  
  public long getWsVersao()
  {
    return this.wsVersao;
  }
  
  public void setWsVersao(long wsVersao)
  {
    this.wsVersao = wsVersao;
  }
  
  public BigDecimal getPesoBruto()
  {
    return this.pesoBruto;
  }
  
  public void setPesoBruto(BigDecimal pesoBruto)
  {
    this.pesoBruto = pesoBruto;
  }
  
  public BigDecimal getCubagem()
  {
    return this.cubagem;
  }
  
  public void setCubagem(BigDecimal cubagem)
  {
    this.cubagem = cubagem;
  }
  
  public long getOrdem()
  {
    return this.ordem;
  }
  
  public void setOrdem(long ordem)
  {
    this.ordem = ordem;
  }
  
  @NotAudited
  public List getOperacaoProdutoGradeList()
  {
    return this.operacaoProdutoGradeList;
  }
  
  public void setOperacaoProdutoGradeList(List operacaoProdutoGradeList)
  {
    this.operacaoProdutoGradeList = operacaoProdutoGradeList;
  }
  
  public UnidadeMedida getUnidadeMedida()
  {
    return this.unidadeMedida;
  }
  
  public void setUnidadeMedida(UnidadeMedida unidadeMedida)
  {
    this.unidadeMedida = unidadeMedida;
  }
}
