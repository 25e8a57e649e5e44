package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers. By default Envers expects the referenced Usuario, Local, Indicador, Parceiro
 * and IndicadorGraficoTabela types to be audited as well, or the reference to be marked as not
 * audited.
 */
@Audited
public class IndicadorFiltroParametro implements IPrimaryKey
{
   private static final long    serialVersionUID = 1L;

   /**
    * A primitive long, so a new instance holds 0 until a key is set.
    */
   private long                 idIndicadorFiltroParametro;
   /**
    * Held as BigDecimal to keep the value exact; unlike the id and wsVersao, it can be null.
    */
   private BigDecimal           valor;
   private Usuario              usuario;
   private Local                local;
   private Indicador            indicador;
   private Parceiro             parceiro;
   private IndicadorGraficoTabela indicadorGraficoTabela;
   private String               codigoERP;
   private String               chave;
   private String               sglOperacao;
   /**
    * Defaults to 0 and can never be null.
    */
   private long                 wsVersao;

   /**
    * @return the idIndicadorFiltroParametro
    */
   public long getIdIndicadorFiltroParametro()
   {
      return idIndicadorFiltroParametro;
   }

   /**
    * @param idIndicadorFiltroParametro the idIndicadorFiltroParametro to set
    */
   public void setIdIndicadorFiltroParametro(long idIndicadorFiltroParametro)
   {
      this.idIndicadorFiltroParametro = idIndicadorFiltroParametro;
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
    * @return the chave
    */
   public String getChave()
   {
      return chave;
   }

   /**
    * @param chave the chave to set
    */
   public void setChave(String chave)
   {
      this.chave = chave;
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
    * @return the indicadorGraficoTabela
    */
   public IndicadorGraficoTabela getIndicadorGraficoTabela()
   {
      return indicadorGraficoTabela;
   }

   /**
    * @param indicadorGraficoTabela the indicadorGraficoTabela to set
    */
   public void setIndicadorGraficoTabela(IndicadorGraficoTabela indicadorGraficoTabela)
   {
      this.indicadorGraficoTabela = indicadorGraficoTabela;
   }

   /**
    * @return the usuario
    */
   public Usuario getUsuario()
   {
      return usuario;
   }

   /**
    * @param usuario the usuario to set
    */
   public void setUsuario(Usuario usuario)
   {
      this.usuario = usuario;
   }

   /**
    * @return the local
    */
   public Local getLocal()
   {
      return local;
   }

   /**
    * @param local the local to set
    */
   public void setLocal(Local local)
   {
      this.local = local;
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
    * @return the parceiro
    */
   public Parceiro getParceiro()
   {
      return parceiro;
   }

   /**
    * @param parceiro the parceiro to set
    */
   public void setParceiro(Parceiro parceiro)
   {
      this.parceiro = parceiro;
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
    * getPK and setPK go through the id accessors, so the key and idIndicadorFiltroParametro always
    * refer to the same field.
    */
   public long getPK()
   {
      return getIdIndicadorFiltroParametro();
   }

   public void setPK(long pkValue)
   {
      setIdIndicadorFiltroParametro(pkValue);
   }
}
