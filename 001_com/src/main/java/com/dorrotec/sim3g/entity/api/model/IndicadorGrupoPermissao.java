/*
 * Links one Indicador to one GrupoUsuario under a long key. It is a plain bean: getPK and setPK
 * route through the id accessors, so generic code that only knows IPrimaryKey reads and writes the
 * same field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers keeps a revision history of changes to this entity's persisted fields.
 */
@Audited
public class IndicadorGrupoPermissao implements IPrimaryKey
{
   private static final long serialVersionUID = 1L;

   /**
    * This is a primitive, so an unsaved instance reports 0 rather than null.
    */
   private long              idIndicadorGrupoPermissao;
   private Indicador         indicador;
   private GrupoUsuario      grupoUsuario;


   public long getPK()
   {
      return getIdIndicadorGrupoPermissao();
   }

   public void setPK(long pkValue)
   {
      setIdIndicadorGrupoPermissao(pkValue);
   }

   /**
    * @return the idIndicadorGrupoPermissao
    */
   public long getIdIndicadorGrupoPermissao()
   {
      return idIndicadorGrupoPermissao;
   }

   /**
    * @param idIndicadorGrupoPermissao the idIndicadorGrupoPermissao to set
    */
   public void setIdIndicadorGrupoPermissao(long idIndicadorGrupoPermissao)
   {
      this.idIndicadorGrupoPermissao = idIndicadorGrupoPermissao;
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
    * @return the grupoUsuario
    */
   public GrupoUsuario getGrupoUsuario()
   {
      return grupoUsuario;
   }

   /**
    * @param grupoUsuario the grupoUsuario to set
    */
   public void setGrupoUsuario(GrupoUsuario grupoUsuario)
   {
      this.grupoUsuario = grupoUsuario;
   }

   /**
    * This static accessor exposes the serialization constant, which is always 1.
    */
   public static long getSerialversionuid()
   {
      return serialVersionUID;
   }
}
