package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers, so each change becomes a revision, including reassigning
 * indicadorSerieParamList.
 */
@Audited
public class IndicadorParametro implements IPrimaryKey, IDescricao
{
   private static final long serialVersionUID = 1L;

   private long              idIndicadorParametro;
   private String            coluna;
   private String            colunaDescricao;
   /**
    * Starts at 1, so a new instance has this flag set unless a caller sets it otherwise.
    */
   private byte              idnRecebeValor   = 1;
   private String            descricao;
   private Indicador         indicador;
   private String            parametro;
   private String            codigoERP;
   private long              wsVersao;
   /**
    * Raw List. The compiler checks no element type, and the field starts as null.
    */
   private List              indicadorSerieParamList;

   /**
    * Hibernate needs a no-argument constructor to instantiate the entity; keep it if other
    * constructors are added.
    */
   public IndicadorParametro()
   {

   }

   /**
    * Reads the field directly instead of calling getIdIndicadorParametro, so a subclass override
    * of that getter would not change the key.
    */
   public long getPK()
   {
      return idIndicadorParametro;
   }

   public void setPK(long pkValue)
   {
      this.idIndicadorParametro = pkValue;
   }

   /**
    * @return the idIndicadorParametro
    */
   public long getIdIndicadorParametro()
   {
      return idIndicadorParametro;
   }

   /**
    * @param idIndicadorParametro the idIndicadorParametro to set
    */
   public void setIdIndicadorParametro(long idIndicadorParametro)
   {
      this.idIndicadorParametro = idIndicadorParametro;
   }

   /**
    * @return the parametro
    */
   public String getParametro()
   {
      return parametro;
   }

   /**
    * @param parametro the parametro to set
    */
   public void setParametro(String parametro)
   {
      this.parametro = parametro;
   }

   /**
    * @return the descricao
    */
   public String getDescricao()
   {
      return descricao;
   }

   /**
    * @param descricao the descricao to set
    */
   public void setDescricao(String descricao)
   {
      this.descricao = descricao;
   }

   /**
    * @return the coluna
    */
   public String getColuna()
   {
      return coluna;
   }

   /**
    * @param coluna the coluna to set
    */
   public void setColuna(String coluna)
   {
      this.coluna = coluna;
   }

   /**
    * @return the idnRecebeValor
    */
   public byte getIdnRecebeValor()
   {
      return idnRecebeValor;
   }

   /**
    * @param idnRecebeValor the idnRecebeValor to set
    */
   public void setIdnRecebeValor(byte idnRecebeValor)
   {
      this.idnRecebeValor = idnRecebeValor;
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
    * @return the colunaDescricao
    */
   public String getColunaDescricao()
   {
      return colunaDescricao;
   }

   /**
    * @param colunaDescricao the colunaDescricao to set
    */
   public void setColunaDescricao(String colunaDescricao)
   {
      this.colunaDescricao = colunaDescricao;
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
    * @return the indicadorSerieParamList
    */
   public List getIndicadorSerieParamList()
   {
      // Returns the list the entity holds, not a copy, so changes by the caller alter this
      // instance.
      return indicadorSerieParamList;
   }

   /**
    * @param indicadorSerieParamList the indicadorSerieParamList to set
    */
   public void setIndicadorSerieParamList(List indicadorSerieParamList)
   {
      // Stores the caller's reference, so later changes to that list show up here.
      this.indicadorSerieParamList = indicadorSerieParamList;
   }
}
