/*
 * Links one BI report, rather than a folder, to one access profile as an audited record. The
 * record has its own numeric key plus the codigoERP and wsVersao values, exposed through plain
 * getters and setters.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * The Hibernate Envers marker, which keeps revision history for changes to this record's fields.
 */
@Audited
public class RelatorioBIPerfilAcesso implements IPrimaryKey { 
   
   private static final long serialVersionUID = 1L;

   /**
    * Primary key, 0 until setPK or setIdRelatorioBIPerfilAcesso assigns it. Both of those paths
    * end in the id setter.
    */
   private long idRelatorioBIPerfilAcesso;
   /**
    * The report and profile references start null and are stored as given. Nothing here forbids
    * two records with the same pair.
    */
   private RelatorioBI relatorioBI;
   private PerfilAcesso perfilAcesso;
   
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
    * Delegates to getIdRelatorioBIPerfilAcesso, so overriding that getter also changes what getPK
    * returns.
    */
   public long getPK() {
      return this.getIdRelatorioBIPerfilAcesso();
   }

   /**
    *  @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
    */   
   public void setPK(long pkValue) {
      this.setIdRelatorioBIPerfilAcesso(pkValue);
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
    * @return perfilAcesso
    */   
   public PerfilAcesso getPerfilAcesso() {
      return perfilAcesso;
   }

   /**
    * @param perfilAcesso
    */   
   public void setPerfilAcesso(PerfilAcesso perfilAcesso) {
      this.perfilAcesso = perfilAcesso;
   }

   /**
    * @return idRelatorioBIPerfilAcesso
    */   
   public long getIdRelatorioBIPerfilAcesso() {
      return idRelatorioBIPerfilAcesso;
   }

   /**
    * @param idRelatorioBIPerfilAcesso
    */   
   public void setIdRelatorioBIPerfilAcesso(long idRelatorioBIPerfilAcesso) {
      this.idRelatorioBIPerfilAcesso = idRelatorioBIPerfilAcesso;
   }
}
