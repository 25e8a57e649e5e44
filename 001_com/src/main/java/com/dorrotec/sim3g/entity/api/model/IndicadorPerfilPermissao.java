package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers. This links one Indicador to one PerfilAcesso and has no codigoERP or
 * wsVersao.
 */
@Audited
public class IndicadorPerfilPermissao implements IPrimaryKey
{
   private static final long serialVersionUID = 1L;

   /**
    * A primitive long, so a new instance holds 0 until a key is set.
    */
   private long              idIndicadorPerfilPermissao;
   private Indicador         indicador;
   private PerfilAcesso      perfilAcesso;

   /**
    * Goes through the id accessors, so the key and idIndicadorPerfilPermissao always agree.
    */
   public long getPK()
   {
      return getIdIndicadorPerfilPermissao();
   }

   public void setPK(long pkValue)
   {
      setIdIndicadorPerfilPermissao(pkValue);
   }

   /**
    * Get the value of idIndicadorPerfilPermissao
    *
    * @return the value of idIndicadorPerfilPermissao
    */
   public long getIdIndicadorPerfilPermissao()
   {
      return idIndicadorPerfilPermissao;
   }

   /**
    * Set the value of idIndicadorPerfilPermissao
    *
    * @param idIndicadorPerfilPermissao
    */
   public void setIdIndicadorPerfilPermissao(long idIndicadorPerfilPermissao)
   {
      this.idIndicadorPerfilPermissao = idIndicadorPerfilPermissao;
   }

   /**
    * Get the value of indicador
    *
    * @return the value of indicador
    */
   public Indicador getIndicador()
   {
      return indicador;
   }

   /**
    * Set the value of indicador
    *
    * @param indicador
    */
   public void setIndicador(Indicador indicador)
   {
      this.indicador = indicador;
   }

   /**
    * Get the value of perfilAcesso
    *
    * @return the value of perfilAcesso
    */
   public PerfilAcesso getPerfilAcesso()
   {
      return perfilAcesso;
   }

   /**
    * Set the value of perfilAcesso
    *
    * @param perfilAcesso
    */
   public void setPerfilAcesso(PerfilAcesso perfilAcesso)
   {
      this.perfilAcesso = perfilAcesso;
   }
}
