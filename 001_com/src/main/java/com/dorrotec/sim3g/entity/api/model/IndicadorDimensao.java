package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers, so every change to an instance is kept as a revision in the audit tables.
 */
@Audited
public class IndicadorDimensao implements IPrimaryKey, IDescricao, IOrdem
{
   private static final long serialVersionUID = 1L;

   private long              idIndicadorDimensao;
   private String            descricao;
   private String            coluna;
   /**
    * Defaults to 0, so instances that never get an ordem all share the same value and this field
    * alone does not order them.
    */
   private long              ordem;
   private Indicador         indicador;
   private String            codigoERP;
   private long              wsVersao;

   /**
    * Hibernate needs a no-argument constructor to instantiate the entity; keep it if other
    * constructors are added.
    */
   public IndicadorDimensao()
   {

   }

   /**
    * Goes through getIdIndicadorDimensao, so the key and the id accessor always agree, even under
    * a subclass override.
    */
   public long getPK()
   {
      return getIdIndicadorDimensao();
   }

   public void setPK(long pkValue)
   {
      setIdIndicadorDimensao(pkValue);
   }

   /**
    * @return the idIndicadorDimensao
    */
   public long getIdIndicadorDimensao()
   {
      return idIndicadorDimensao;
   }

   /**
    * @param idIndicadorDimensao the idIndicadorDimensao to set
    */
   public void setIdIndicadorDimensao(long idIndicadorDimensao)
   {
      this.idIndicadorDimensao = idIndicadorDimensao;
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
