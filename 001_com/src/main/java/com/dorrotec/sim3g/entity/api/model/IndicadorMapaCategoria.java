/*
 * Holds one category entry tied to an Indicador, carrying a description, an icon string, a
 * MarcadorIcone, an rgb string, an ERP code and a wsVersao counter. It is a plain bean with no
 * logic or validation. getPK and setPK delegate to the id accessors, so IPrimaryKey callers and
 * named-property callers share one field, and getDescricao satisfies the IDescricao contract.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers keeps a revision history of this entity's persisted fields, so adding a field
 * also affects its audit storage.
 */
@Audited
public class IndicadorMapaCategoria implements IPrimaryKey, IDescricao
{
   private static final long serialVersionUID = 1L;

   /**
    * This is a primitive long, so a new instance reports 0 until setPK or
    * setIdIndicadorMapaCategoria runs.
    */
   private long              idIndicadorMapaCategoria;
   private String            icone;
   private String            descricao;
   private Indicador         indicador;
   /**
    * This is held separately from icone; the two are set independently and nothing here keeps them
    * consistent.
    */
   private MarcadorIcone     marcadorIcone;
   private String            codigoERP;
   private long              wsVersao;
   private String            rgb;

   /**
    * This delegates instead of reading the field, so an override of the id accessor also governs
    * the key.
    */
   public long getPK()
   {
      return getIdIndicadorMapaCategoria();
   }

   public void setPK(long pkValue)
   {
      setIdIndicadorMapaCategoria(pkValue);
   }

   public long getIdIndicadorMapaCategoria()
   {
      return idIndicadorMapaCategoria;
   }

   /**
    * @param idIndicadorMapaCategoria the idIndicadorMapaCategoria to set
    */
   public void setIdIndicadorMapaCategoria(long idIndicadorMapaCategoria)
   {
      this.idIndicadorMapaCategoria = idIndicadorMapaCategoria;
   }

   /**
    * @return the icone
    */
   public String getIcone()
   {
      return icone;
   }

   /**
    * @param icone the icone to set
    */
   public void setIcone(String icone)
   {
      this.icone = icone;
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
    * @return the marcadorIcone
    */
   public MarcadorIcone getMarcadorIcone()
   {
      return marcadorIcone;
   }

   /**
    * @param marcador the marcadorIcone to set
    */
   public void setMarcadorIcone(MarcadorIcone marcador)
   {
      this.marcadorIcone = marcador;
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

   public String getRgb()
   {
      return rgb;
   }
   
   public void setRgb(String rgb)
   {
      this.rgb = rgb;    
   }
}
