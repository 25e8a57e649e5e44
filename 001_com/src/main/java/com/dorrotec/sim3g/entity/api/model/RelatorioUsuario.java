/*
 * Links one report of type Relatorio, not RelatorioBI, to one user as an audited record. The
 * record has its own numeric key plus the codigoERP and wsVersao values, all reached through plain
 * getters and setters.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class RelatorioUsuario implements IPrimaryKey { 
   
   private static final long serialVersionUID = 1L;

   /**
    * Primary key, 0 until assigned. setPK writes it only through setIdRelatorioUsuario.
    */
   private long idRelatorioUsuario;
   /**
    * The report and user references start null and are stored without copying. Nothing here
    * rejects a repeated pair.
    */
   private Relatorio relatorio;
   private Usuario usuario;
   
   private String codigoERP;
   private long wsVersao;

   /**
    * Delegates to getIdRelatorioUsuario, so overriding that getter also changes getPK.
    */
   public long getPK() {
      return this.getIdRelatorioUsuario();
   }

   /**
    *  @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
    */   
   public void setPK(long pkValue) {
      this.setIdRelatorioUsuario(pkValue);
   }

   /**
    * @return idRelatorioUsuario
    */   
   public long getIdRelatorioUsuario() {
      return idRelatorioUsuario;
   }

   /**
    * @param idRelatorioUsuario
    */   
   public void setIdRelatorioUsuario(long idRelatorioUsuario) {
      this.idRelatorioUsuario = idRelatorioUsuario;
   }

   /**
    * @return relatorio
    */   
   public Relatorio getRelatorio() {
      return relatorio;
   }

   /**
    * @param relatorio
    */   
   public void setRelatorio(Relatorio relatorio) {
      this.relatorio = relatorio;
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
}
