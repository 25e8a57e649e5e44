/*
 * Links one BI report folder to one user group as an audited record. The record carries its own
 * numeric key plus the codigoERP and wsVersao values, and all of them are reached through plain
 * getters and setters. Envers keeps the revision history of each change to the link.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Associa Pastas de Relatório BI a Grupos de Usuário.
 */
@Audited
public class RelatorioBIPastaGpUsu implements IPrimaryKey { 
   
   private static final long serialVersionUID = 1L;

   
   /**
    * Key field shared by setPK and setIdRelatorioBIPastaGpUsu. It stays 0 until one of them
    * assigns it.
    */
   private long idRelatorioBIPastaGpUsu;
   /**
    * Both sides of the link are plain references that start null. Nothing here requires them to be
    * set, and nothing stops two records pairing the same folder and group.
    */
   private RelatorioBIPasta relatorioBIPasta;
   private GrupoUsuario grupoUsuario;
   private String codigoERP;
   private long wsVersao;

   /**
    * @return wsVersao
    */   
   public long getWsVersao() {
      return wsVersao;
   }

   /**
    * @param wsVersao
    */   
   public void setWsVersao(long wsVersao) {
      this.wsVersao = wsVersao;
   }

   /**
    * @return codigoERP
    */    
   public String getCodigoERP() {
      return codigoERP;
   }

   /**
    * @param codigoERP
    */   
   public void setCodigoERP(String codigoERP) {
      this.codigoERP = codigoERP;
   }

   /**
    * Reads the field directly rather than through the id getter, so it always returns the same
    * value as getIdRelatorioBIPastaGpUsu.
    */
   public long getPK() {
      return this.idRelatorioBIPastaGpUsu;
   }

   /**
    *  @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
    */   
   public void setPK(long pkValue) {
      this.idRelatorioBIPastaGpUsu = pkValue;
   }

   /**
    * @return grupoUsuario
    */   
   public GrupoUsuario getGrupoUsuario() {
      return grupoUsuario;
   }

   /**
    * @param grupoUsuario
    */   
   public void setGrupoUsuario(GrupoUsuario grupoUsuario) {
      this.grupoUsuario = grupoUsuario;
   }

   /**
    * @return relatorioBIPasta
    */   
   public RelatorioBIPasta getRelatorioBIPasta() {
      return relatorioBIPasta;
   }

   /**
    * @param relatorioBIPasta
    */   
   public void setRelatorioBIPasta(RelatorioBIPasta relatorioBIPasta) {
      this.relatorioBIPasta = relatorioBIPasta;
   }



   /**
    * @return idRelatorioBIPastaGpUsu
    */   
   public long getIdRelatorioBIPastaGpUsu() {
      return idRelatorioBIPastaGpUsu;
   }

   /**
    * @param idRelatorioBIPastaGpUsu
    */   
   public void setIdRelatorioBIPastaGpUsu(long idRelatorioBIPastaGpUsu) {
      this.idRelatorioBIPastaGpUsu = idRelatorioBIPastaGpUsu;
   }
}
