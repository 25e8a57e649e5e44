package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Envers records a revision of this entity on every insert, update and delete, so renaming or
 * retyping a field also changes its audit table.
 */
@Audited
public class IndicadorColuna implements IPrimaryKey
{
   private static final long serialVersionUID = 1L;

   /**
    * A primitive long, so a new instance holds 0 rather than null until a key is assigned.
    */
   private long              idIndicadorColuna;
   private String            tipo;
   private String            coluna;
   private String            codigoERP;
   private Indicador         indicador;
   private String            valorSeVazio;
   private long              wsVersao;

   /**
    * Reads the field directly instead of calling getIdIndicadorColuna, so a subclass override of
    * that getter would not change the key returned here.
    */
   public long getPK()
   {
      return idIndicadorColuna;
   }

   /**
    * Writes the same field as setIdIndicadorColuna, so the two setters are interchangeable.
    */
   public void setPK(long pkValue)
   {
      this.idIndicadorColuna = pkValue;
   }

   /**
    * @return the idIndicadorColuna
    */
   public long getIdIndicadorColuna()
   {
      return idIndicadorColuna;
   }

   /**
    * @param idIndicadorColuna the idIndicadorColuna to set
    */
   public void setIdIndicadorColuna(long idIndicadorColuna)
   {
      this.idIndicadorColuna = idIndicadorColuna;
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
    * @return the tipo
    */
   public String getTipo()
   {
      return tipo;
   }

   /**
    * @param tipo the tipo to set
    */
   public void setTipo(String tipo)
   {
      this.tipo = tipo;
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
    * @return the valorSeVazio
    */
   public String getValorSeVazio()
   {
      return valorSeVazio;
   }

   /**
    * @param valorSeVazio the valorSeVazio to set
    */
   public void setValorSeVazio(String valorSeVazio)
   {
      this.valorSeVazio = valorSeVazio;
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
}
