/*
 * Links one BI report folder to one user as an audited record with its own numeric key and the
 * codigoERP and wsVersao values, all held in plain fields. The key accessors getPK and setPK
 * delegate to the named id getter and setter, which alone touch the field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Associa Pastas de Relatório BI a Usuários.
 */
@Audited
public class RelatorioBIPastaUsu implements IPrimaryKey { 
   
   private static final long serialVersionUID = 1L;

   /**
    * Primary key. As a primitive long it holds 0 until setPK or setIdRelatorioBIPastaUsu assigns
    * it.
    */
   private long idRelatorioBIPastaUsu;
   /**
    * The folder and user references start null. Their setters accept null and store the caller's
    * object without copying it.
    */
   private RelatorioBIPasta relatorioBIPasta;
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

   public long getPK() {
      return this.getIdRelatorioBIPastaUsu();
   }

   /**
    *  @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
    */   
   public void setPK(long pkValue) {
      // Routes through setIdRelatorioBIPastaUsu. A call of setPK(7) therefore leaves
      // getIdRelatorioBIPastaUsu and getPK both returning 7.
      this.setIdRelatorioBIPastaUsu(pkValue);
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
    * @return idRelatorioBIPastaUsu
    */   
   public long getIdRelatorioBIPastaUsu() {
      return idRelatorioBIPastaUsu;
   }

   /**
    * @param idRelatorioBIPastaUsu
    */   
   public void setIdRelatorioBIPastaUsu(long idRelatorioBIPastaUsu) {
      this.idRelatorioBIPastaUsu = idRelatorioBIPastaUsu;
   }
}
