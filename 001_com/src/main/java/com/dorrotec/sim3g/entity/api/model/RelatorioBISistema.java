/*
 * Pairs one BI report with a position key string as an audited record. The record has its own
 * numeric key plus codigoERP and wsVersao, all as plain fields behind getters and setters with no
 * logic.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Define os Relatórios BI do Sistema
 */
@Audited
public class RelatorioBISistema implements IPrimaryKey { 
   
   private static final long serialVersionUID = 1L;

   /**
    * Primary key, written directly by setPK as well as by setIdRelatorioBISistema. It is 0 until
    * one of them assigns it.
    */
   private long idRelatorioBISistema;
   /**
    * Free text with no format check. The setter stores any string, including null or empty, and
    * nothing here keeps keys unique across records.
    */
   private String chavePosicao;
   /**
    * Report reference that starts null and is stored as given, without copying.
    */
   private RelatorioBI relatorioBI;
   
   private String codigoERP;
   private long wsVersao;

   public long getPK() {
      return this.idRelatorioBISistema;
   }

   /**
    *  @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
    */
   public void setPK(long pkValue) {
      this.idRelatorioBISistema = pkValue;
   }

   /**
    * @return idRelatorioBISistema
    */
   public long getIdRelatorioBISistema() {
      return idRelatorioBISistema;
   }

   /**
    * @param idRelatorioBISistema
    */
   public void setIdRelatorioBISistema(long idRelatorioBISistema) {
      this.idRelatorioBISistema = idRelatorioBISistema;
   }

   /**
    * @return chavePosicao
    */
   public String getChavePosicao() {
      return chavePosicao;
   }

   /**
    * @param chavePosicao
    */
   public void setChavePosicao(String chavePosicao) {
      this.chavePosicao = chavePosicao;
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

   
   public String getCodigoERP() {
      return codigoERP;
   }

   public void setCodigoERP(String codigoERP) {
      this.codigoERP = codigoERP;
   }
   
   public long getWsVersao() {
      return wsVersao;
   }

   public void setWsVersao(long wsVersao) {
      this.wsVersao = wsVersao;
   }   

}
