/*
 * Links one BI report to one user as an audited record. The record has its own numeric key plus
 * the codigoERP and wsVersao values, all exposed through plain getters and setters.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class RelatorioBIUsuario implements IPrimaryKey { 
   
   private static final long serialVersionUID = 1L;

   /**
    * Primary key, 0 until assigned. setPK writes it only through setIdRelatorioBIUsuario.
    */
   private long idRelatorioBIUsuario;
   /**
    * The report and user references start null. Nothing here stops two records from pairing the
    * same report and user.
    */
   private RelatorioBI relatorioBI;
   private Usuario usuario;
   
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
    * Delegates to getIdRelatorioBIUsuario, so the two getters always agree unless that getter is
    * overridden.
    */
   public long getPK() {
      return this.getIdRelatorioBIUsuario();
   }

   /**
    *  @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
    */   
   public void setPK(long pkValue) {
      this.setIdRelatorioBIUsuario(pkValue);
   }

   /**
    * @return usuario
    */   
   public Usuario getUsuario() {
      return usuario;
   }

   /**
    * @param usuario
    */   
   public void setUsuario(Usuario usuario) {
      this.usuario = usuario;
   }

   /**
    * @return relatorioBI
    */   
   public RelatorioBI getRelatorioBI() {
      return relatorioBI;
   }

   /**
    * @param relatorioBI
    */   
   public void setRelatorioBI(RelatorioBI relatorioBI) {
      this.relatorioBI = relatorioBI;
   }

   /**
    * @return idRelatorioBIUsuario
    */   
   public long getIdRelatorioBIUsuario() {
      return idRelatorioBIUsuario;
   }

   /**
    * @param idRelatorioBIUsuario
    */   
   public void setIdRelatorioBIUsuario(long idRelatorioBIUsuario) {
      this.idRelatorioBIUsuario = idRelatorioBIUsuario;
   }
}
