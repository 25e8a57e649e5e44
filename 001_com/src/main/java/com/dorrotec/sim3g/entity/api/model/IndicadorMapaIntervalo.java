/*
 * Holds one interval entry tied to an Indicador: a long intervalo plus an icon string, a
 * MarcadorIcone and an rgb string, together with an ERP code and a wsVersao counter. It is a plain
 * bean with no validation. getPK and setPK forward to the id accessors, so IPrimaryKey callers and
 * property-based callers share one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers records a revision for each change to this entity, so new fields also need
 * matching audit storage.
 */
@Audited
public class IndicadorMapaIntervalo implements IPrimaryKey
{
   private static final long serialVersionUID = 1L;

   private long              idIndicadorMapaIntervalo;
   private String            icone;
   /**
    * This is a primitive long, so it reads 0 when unset, and no range or ordering among entries is
    * checked here.
    */
   private long              intervalo;
   private Indicador         indicador;
   private MarcadorIcone     marcadorIcone;
   private String            codigoERP;
   private long              wsVersao;
   /**
    * This is a free-form string, and nothing here checks its format.
    */
   private String            rgb;

   public long getPK()
   {
      return getIdIndicadorMapaIntervalo();
   }

   /**
    * This forwards to the named setter, so both paths write idIndicadorMapaIntervalo, and nothing
    * stops an existing key from being overwritten.
    */
   public void setPK(long pkValue)
   {
      setIdIndicadorMapaIntervalo(pkValue);
   }
   
   /**
    * @return the idIndicadorMapaIntervalo
    */
   public long getIdIndicadorMapaIntervalo()
   {
      return idIndicadorMapaIntervalo;
   }

   /**
    * @param idIndicadorMapaIntervalo the idIndicadorMapaIntervalo to set
    */
   public void setIdIndicadorMapaIntervalo(long idIndicadorMapaIntervalo)
   {
      this.idIndicadorMapaIntervalo = idIndicadorMapaIntervalo;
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
    * @return the intervalo
    */
   public long getIntervalo()
   {
      return intervalo;
   }

   /**
    * @param intervalo the intervalo to set
    */
   public void setIntervalo(long intervalo)
   {
      this.intervalo = intervalo;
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
    * @param marcadorIcone the marcadorIcone to set
    */
   public void setMarcadorIcone(MarcadorIcone marcadorIcone)
   {
      this.marcadorIcone = marcadorIcone;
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
