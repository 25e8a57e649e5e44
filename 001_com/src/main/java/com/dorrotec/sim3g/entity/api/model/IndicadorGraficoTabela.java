package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.List;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers. Every change, including changes to the formatting fields and lists, produces
 * a revision in the audit tables.
 */
@Audited
public class IndicadorGraficoTabela implements IPrimaryKey
{
   private static final long    serialVersionUID = 1L;

   private long                 idIndicadorGraficoTabela;
   private String               nomeColuna;
   private String               nomeExibicao;
   /**
    * Starts at 1, while idnNegrito, idnSublinhado, idnItalico and idnTexto start at the byte
    * default of 0.
    */
   private byte                 idnExibir        = 1;
   private Indicador            indicador;
   private long                 ordem;
   private DashboardView        dashboardViewDestino;
   private String               codigoERP;
   private long                 wsVersao;
   private Mascara              mascara;
   private UnidadeMedida        unidadeMedida;
   private byte                 idnNegrito;
   private byte                 idnSublinhado;
   private byte                 idnItalico;
   private byte                 idnTexto;
   private String               alinhamento;
   /**
    * posicaoColuna and posicaoLinha default to 0, so an instance with no position set cannot be
    * told apart from one placed at 0.
    */
   private long                 posicaoColuna;
   private long                 posicaoLinha;
   private String               corFundo;
   private String               corFonte;
   /**
    * Nullable BigDecimal. This class applies no default and no scale.
    */
   private BigDecimal           valor;
   private String               sglOperacao;
   /**
    * The explicit 0 equals the byte default, so dropping the initializer would not change
    * behaviour. Only idnExibir has a non-zero start.
    */
   private byte                 idnCongelar      = 0;
   private String               tipoDado;
   /**
    * Raw List types. The compiler checks no element type, so callers must cast elements, and
    * nothing here stops mixed types. All three lists start as null.
    */
   private List                 indicadorTabelaFormatList;
   private List                 indicadorPermissaoList;
   private List                 indicadorTabelaTotalList;
   /**
    * Long rather than long, so unlike the other numeric fields it can be null. Unboxing it without
    * a check throws NullPointerException.
    */
   private Long                 largura;

   /**
    * Delegates to the id accessors, so the key and idIndicadorGraficoTabela always match.
    */
   public long getPK()
   {
      return getIdIndicadorGraficoTabela();
   }

   public void setPK(long pkValue)
   {
      setIdIndicadorGraficoTabela(pkValue);
   }

   public long getIdIndicadorGraficoTabela()
   {
      return idIndicadorGraficoTabela;
   }

   /**
    * @param idIndicadorGraficoTabela the idIndicadorGraficoTabela to set
    */
   public void setIdIndicadorGraficoTabela(long idIndicadorGraficoTabela)
   {
      this.idIndicadorGraficoTabela = idIndicadorGraficoTabela;
   }

   /**
    * @return the nomeColuna
    */
   public String getNomeColuna()
   {
      return nomeColuna;
   }

   /**
    * @param nomeColuna the nomeColuna to set
    */
   public void setNomeColuna(String nomeColuna)
   {
      this.nomeColuna = nomeColuna;
   }

   /**
    * @return the nomeExibicao
    */
   public String getNomeExibicao()
   {
      return nomeExibicao;
   }

   /**
    * @param nomeExibicao the nomeExibicao to set
    */
   public void setNomeExibicao(String nomeExibicao)
   {
      this.nomeExibicao = nomeExibicao;
   }

   /**
    * @return the idnExibir
    */
   public byte getIdnExibir()
   {
      return idnExibir;
   }

   /**
    * @param idnExibir the idnExibir to set
    */
   public void setIdnExibir(byte idnExibir)
   {
      this.idnExibir = idnExibir;
   }

   /**
    * @return the indicador
    */
   public Indicador getIndicador()
   {
      return indicador;
   }

   /**
    * @param indicador the indicador to set
    */
   public void setIndicador(Indicador indicador)
   {
      this.indicador = indicador;
   }

   /**
    * @return the ordem
    */
   public long getOrdem()
   {
      return ordem;
   }

   /**
    * @param ordem the ordem to set
    */
   public void setOrdem(long ordem)
   {
      this.ordem = ordem;
   }

   /**
    * @return the codigoERP
    */
   public String getCodigoERP()
   {
      return codigoERP;
   }

   /**
    * @param codigoERP the codigoERP to set
    */
   public void setCodigoERP(String codigoERP)
   {
      this.codigoERP = codigoERP;
   }

   /**
    * @return the wsVersao
    */
   public long getWsVersao()
   {
      return wsVersao;
   }

   /**
    * @param wsVersao the wsVersao to set
    */
   public void setWsVersao(long wsVersao)
   {
      this.wsVersao = wsVersao;
   }

   /**
    * @return the dashboardViewDestino
    */
   public DashboardView getDashboardViewDestino()
   {
      return dashboardViewDestino;
   }

   /**
    * @param dashboardViewDestino the dashboardViewDestino to set
    */
   public void setDashboardViewDestino(DashboardView dashboardViewDestino)
   {
      this.dashboardViewDestino = dashboardViewDestino;
   }

   /**
    * @return the mascara
    */
   public Mascara getMascara()
   {
      return mascara;
   }

   /**
    * @param mascara the mascara to set
    */
   public void setMascara(Mascara mascara)
   {
      this.mascara = mascara;
   }

   /**
    * @return the unidadeMedida
    */
   public UnidadeMedida getUnidadeMedida()
   {
      return unidadeMedida;
   }

   /**
    * @param unidadeMedida the unidadeMedida to set
    */
   public void setUnidadeMedida(UnidadeMedida unidadeMedida)
   {
      this.unidadeMedida = unidadeMedida;
   }

   /**
    * @return the negrito
    */
   public byte getIdnNegrito()
   {
      return idnNegrito;
   }

   /**
    * @param negrito the negrito to set
    */
   public void setIdnNegrito(byte negrito)
   {
      this.idnNegrito = negrito;
   }

   /**
    * @return the sublinhado
    */
   public byte getIdnSublinhado()
   {
      return idnSublinhado;
   }

   /**
    * @param sublinhado the sublinhado to set
    */
   public void setIdnSublinhado(byte sublinhado)
   {
      this.idnSublinhado = sublinhado;
   }

   /**
    * @return the italico
    */
   public byte getIdnItalico()
   {
      return idnItalico;
   }

   /**
    * @param italico the italico to set
    */
   public void setIdnItalico(byte italico)
   {
      this.idnItalico = italico;
   }

   /**
    * @return the texto
    */
   public byte getIdnTexto()
   {
      return idnTexto;
   }

   /**
    * @param texto the texto to set
    */
   public void setIdnTexto(byte texto)
   {
      this.idnTexto = texto;
   }

   /**
    * @return the alinhamento
    */
   public String getAlinhamento()
   {
      return alinhamento;
   }

   /**
    * @param alinhamento the alinhamento to set
    */
   public void setAlinhamento(String alinhamento)
   {
      this.alinhamento = alinhamento;
   }

   /**
    * @return the corFonte
    */
   public String getCorFonte()
   {
      return corFonte;
   }

   /**
    * @param corFonte the corFonte to set
    */
   public void setCorFonte(String corFonte)
   {
      this.corFonte = corFonte;
   }

   /**
    * @return the corFundo
    */
   public String getCorFundo()
   {
      return corFundo;
   }

   /**
    * @param corFundo the corFundo to set
    */
   public void setCorFundo(String corFundo)
   {
      this.corFundo = corFundo;
   }

   /**
    * @return the posicaoLinha
    */
   public long getPosicaoLinha()
   {
      return posicaoLinha;
   }

   /**
    * @param posicaoLinha the posicaoLinha to set
    */
   public void setPosicaoLinha(long posicaoLinha)
   {
      this.posicaoLinha = posicaoLinha;
   }

   /**
    * @return the posicaoColuna
    */
   public long getPosicaoColuna()
   {
      return posicaoColuna;
   }

   /**
    * @param posicaoColuna the posicaoColuna to set
    */
   public void setPosicaoColuna(long posicaoColuna)
   {
      this.posicaoColuna = posicaoColuna;
   }

   /**
    * @return the valor
    */
   public BigDecimal getValor()
   {
      return valor;
   }

   /**
    * @param valor the valor to set
    */
   public void setValor(BigDecimal valor)
   {
      this.valor = valor;
   }

   /**
    * @return the sglOperacao
    */
   public String getSglOperacao()
   {
      return sglOperacao;
   }

   /**
    * @param sglOperacao the sglOperacao to set
    */
   public void setSglOperacao(String sglOperacao)
   {
      this.sglOperacao = sglOperacao;
   }

   /**
    * @return the idnCongelar
    */
   public byte getIdnCongelar()
   {
      return idnCongelar;
   }

   /**
    * @param idnCongelar the idnCongelar to set
    */
   public void setIdnCongelar(byte idnCongelar)
   {
      this.idnCongelar = idnCongelar;
   }

   /**
    * @return the tipoDado
    */
   public String getTipoDado()
   {
      return tipoDado;
   }

   /**
    * @param tipoDado the tipoDado to set
    */
   public void setTipoDado(String tipoDado)
   {
      this.tipoDado = tipoDado;
   }

   /**
    * @return the indicadorTabelaFormatList
    */
   public List getIndicadorTabelaFormatList()
   {
      // Returns the list the entity holds, not a copy, so changes made by the caller alter this
      // instance.
      return indicadorTabelaFormatList;
   }

   /**
    * @param indicadorTabelaFormatList the indicadorTabelaFormatList to set
    */
   public void setIndicadorTabelaFormatList(List indicadorTabelaFormatList)
   {
      // Stores the caller's reference, so later changes to that list show up in this entity.
      this.indicadorTabelaFormatList = indicadorTabelaFormatList;
   }

   /**
    * @return the indicadorPermissaoList
    */
   public List getIndicadorPermissaoList()
   {
      return indicadorPermissaoList;
   }

   /**
    * @param indicadorPermissaoList the indicadorPermissaoList to set
    */
   public void setIndicadorPermissaoList(List indicadorPermissaoList)
   {
      this.indicadorPermissaoList = indicadorPermissaoList;
   }

   /**
    * @return the indicadorTabelaTotalList
    */
   public List getIndicadorTabelaTotalList()
   {
      return indicadorTabelaTotalList;
   }

   /**
    * @param indicadorTabelaTotalList the indicadorTabelaTotalList to set
    */
   public void setIndicadorTabelaTotalList(List indicadorTabelaTotalList)
   {
      this.indicadorTabelaTotalList = indicadorTabelaTotalList;
   }

   /**
    * @return the largura
    */
   public Long getLargura()
   {
      return largura;
   }

   /**
    * @param largura the largura to set
    */
   public void setLargura(Long largura)
   {
      // Accepts null, which clears the width.
      this.largura = largura;
   }
}
