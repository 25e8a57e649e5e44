/*
 * Links one BI report folder to one access profile as an audited record with its own numeric key
 * and the codigoERP and wsVersao values. Here getPK and setPK go through the id getter and setter
 * rather than the field. The two therefore stay in step even when those accessors are overridden.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Associa Pastas de Relatório BI a Perfis de Acesso.
 */
@Audited
public class RelatorioBIPastaPerAce implements IPrimaryKey { 
   
   private static final long serialVersionUID = 1L;

   /**
    * Primary key, 0 until assigned. setPK reaches it only by way of setIdRelatorioBIPastaPerAce.
    */
   private long idRelatorioBIPastaPerAce;
   /**
    * The folder and profile references start null and are stored exactly as passed. No check ties
    * them together or rejects a repeated pair.
    */
   private RelatorioBIPasta relatorioBIPasta;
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
    * Delegates to getIdRelatorioBIPastaPerAce, so any subclass override of that getter also
    * changes what getPK returns.
    */
   public long getPK() {
      return this.getIdRelatorioBIPastaPerAce();
   }

   /**
    *  @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
    */   
   public void setPK(long pkValue) {
      this.setIdRelatorioBIPastaPerAce(pkValue);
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
    * @return idRelatorioBIPastaPerAce
    */   
   public long getIdRelatorioBIPastaPerAce() {
      return idRelatorioBIPastaPerAce;
   }

   /**
    * @param idRelatorioBIPastaPerAce
    */   
   public void setIdRelatorioBIPastaPerAce(long idRelatorioBIPastaPerAce) {
      this.idRelatorioBIPastaPerAce = idRelatorioBIPastaPerAce;
   }
}
