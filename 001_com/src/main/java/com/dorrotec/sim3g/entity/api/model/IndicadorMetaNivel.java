package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers, so each change is kept as a revision. IDescricao and IOrdem are satisfied by
 * the descricao and ordem accessors.
 */
@Audited
public class IndicadorMetaNivel implements IPrimaryKey, IDescricao, IOrdem
{
   private static final long serialVersionUID = 1L;

   private long              idIndicadorMetaNivel;
   private String            descricao;
   private String            cor;
   /**
    * Nullable BigDecimal. The setter accepts any value, with no range, sign or scale enforced
    * here.
    */
   private BigDecimal        percentual;
   /**
    * Defaults to 0, so levels never given an ordem are not ordered by this field.
    */
   private long              ordem;
   private Indicador         indicador;
   private String            codigoERP;
   private long              wsVersao;

   /**
    * Hibernate needs a no-argument constructor to instantiate the entity; keep it if other
    * constructors are added.
    */
   public IndicadorMetaNivel()
   {

   }

   /**
    * Delegates to the id accessors, so the key and idIndicadorMetaNivel stay the same.
    */
   public long getPK()
   {
      return getIdIndicadorMetaNivel();
   }

   public void setPK(long pkValue)
   {
      setIdIndicadorMetaNivel(pkValue);
   }

   /**
    * @return the idIndicadorMetaNivel
    */
   public long getIdIndicadorMetaNivel()
   {
      return idIndicadorMetaNivel;
   }

   /**
    * @param idIndicadorMetaNivel the idIndicadorMetaNivel to set
    */
   public void setIdIndicadorMetaNivel(long idIndicadorMetaNivel)
   {
      this.idIndicadorMetaNivel = idIndicadorMetaNivel;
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
    * @return the cor
    */
   public String getCor()
   {
      return cor;
   }

   /**
    * @param cor the cor to set
    */
   public void setCor(String cor)
   {
      this.cor = cor;
   }

   /**
    * @return the percentual
    */
   public BigDecimal getPercentual()
   {
      return percentual;
   }

   /**
    * @param percentual the percentual to set
    */
   public void setPercentual(BigDecimal percentual)
   {
      this.percentual = percentual;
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
