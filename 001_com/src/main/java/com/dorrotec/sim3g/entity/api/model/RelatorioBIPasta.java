/*
 * Holds one BI report folder as an audited record: a numeric key, a name, a creation date, an
 * optional parent folder of the same type, the codigoERP and wsVersao values, and five lists named
 * after subfolders, reports and the folder's profile, group and user links. Every member is a
 * plain getter or setter with no logic of its own, so nesting, ordering and list contents are
 * managed by whatever code fills these fields. The Hibernate Envers @Audited marker records
 * revisions of changes to the fields.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;

/**
 * Define Pasta de Relatório BI
 */
@Audited
public class RelatorioBIPasta implements IPrimaryKey { 
   
   private static final long serialVersionUID = 1L;

   /**
    * Primary key. As a primitive long it reads 0 until setPK or setIdRelatorioBIPasta assigns it,
    * and both setters write this same field.
    */
   private long 					idRelatorioBIPasta;
   private String 					nome;
   private Date 					dataCriacao;
   /**
    * Parent folder of the same type. The setter stores the reference as given and does not walk or
    * check the chain, so the depth and shape of the nesting depend on callers.
    */
   private RelatorioBIPasta 		relatorioBIPastaSuperior;           
   
   private String                   codigoERP;
   private long 					wsVersao;
   
   /**
    * The five List fields are raw types, so the compiler checks no element type and readers must
    * cast each element. The getters return the stored list itself, so any change made through a
    * returned list changes this folder's state.
    */
   private List 					relatorioBIPastaList;
   private List 					relatorioBIList;
   private List 					relatorioBIPastaPerAceList;
   private List 					relatorioBIPastaGpUsuList;
   private List 					relatorioBIPastaUsuList;

   /**
    * Reads the key field directly, so it always matches getIdRelatorioBIPasta. For example, after
    * setPK(42) both getters return 42.
    */
   public long getPK() {
      return this.idRelatorioBIPasta;
   }

   /**
    *  @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
    */
   
   public void setPK(long pkValue) {
      this.idRelatorioBIPasta = pkValue;
   }

   /**
    * @return idRelatorioBIPasta
    */
   
   public long getIdRelatorioBIPasta() {
      return idRelatorioBIPasta;
   }

   /**
    * @param idRelatorioBIPasta
    */
   
   public void setIdRelatorioBIPasta(long idRelatorioBIPasta) {
      this.idRelatorioBIPasta = idRelatorioBIPasta;
   }

   /**
    * @return nome
    */
   
   public String getNome() {
      return nome;
   }

   /**
    * @param nome
    */
   
   public void setNome(String nome) {
      this.nome = nome;
   }

   /**
    * @return dataCriacao
    */
   
   public Date getDataCriacao() {
      return dataCriacao;
   }

   /**
    * @param dataCriacao
    */
   
   public void setDataCriacao(Date dataCriacao) {
      // Stores the caller's Date reference itself. A later change to that Date object therefore
      // also changes the creation date held here, and getDataCriacao hands out that same object.
      this.dataCriacao = dataCriacao;
   }

   /**
    * @return relatorioBIPastaSuperior
    */
   
   public RelatorioBIPasta getRelatorioBIPastaSuperior() {
      return relatorioBIPastaSuperior;
   }

   /**
    * @param relatorioBIPastaSuperior
    */
   
   public void setRelatorioBIPastaSuperior(RelatorioBIPasta relatorioBIPastaSuperior) {
      this.relatorioBIPastaSuperior = relatorioBIPastaSuperior;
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

   /**
    * @return relatorioBIPastaList
    */
   
   public List getRelatorioBIPastaList() {
      return relatorioBIPastaList;
   }

   /**
    * @param relatorioBIPastaList
    */
   
   public void setRelatorioBIPastaList(List relatorioBIPastaList) {
      this.relatorioBIPastaList = relatorioBIPastaList;
   }

   /**
    * @return relatorioBIList
    */
   
   public List getRelatorioBIList() {
      return relatorioBIList;
   }

   /**
    * @param relatorioBIList
    */
   
   public void setRelatorioBIList(List relatorioBIList) {
      this.relatorioBIList = relatorioBIList;
   }

   /**
    * @return relatorioBIPastaPerAceList
    */
   
   public List getRelatorioBIPastaPerAceList() {
      return relatorioBIPastaPerAceList;
   }

   /**
    * @param relatorioBIPastaPerAceList
    */
   
   public void setRelatorioBIPastaPerAceList(List relatorioBIPastaPerAceList) {
      this.relatorioBIPastaPerAceList = relatorioBIPastaPerAceList;
   }

   /**
    * @return relatorioBIPastaGpUsuList
    */
   
   public List getRelatorioBIPastaGpUsuList() {
      return relatorioBIPastaGpUsuList;
   }

   /**
    * @param relatorioBIPastaGpUsuList
    */
   
   public void setRelatorioBIPastaGpUsuList(List relatorioBIPastaGpUsuList) {
      this.relatorioBIPastaGpUsuList = relatorioBIPastaGpUsuList;
   }
   
   /**
    * @return relatorioBIPastaUsuList
    */
   
   public List getRelatorioBIPastaUsuList() {
      return relatorioBIPastaUsuList;
   }

   /**
    * @param relatorioBIPastaUsuList
    */
   
   public void setRelatorioBIPastaUsuList(List relatorioBIPastaUsuList) {
      this.relatorioBIPastaUsuList = relatorioBIPastaUsuList;
   }

}
