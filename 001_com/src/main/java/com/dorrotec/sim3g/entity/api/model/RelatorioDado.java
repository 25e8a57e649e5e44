/*
 * Describes one field of a report as an audited record. It holds the field's report, a
 * DadoNomenclatura reference, an optional parent field of the same type, a description, a Cor
 * reference, a sort position and three byte style flags. It implements both IPrimaryKey and
 * IDescricao: getPK and setPK delegate to the id accessors, and getDescricao returns the stored
 * description. Every member is a plain getter or setter, so ordering and nesting rules are left to
 * callers.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Define os campos dos Relatórios.
 */
@Audited
public class RelatorioDado implements IPrimaryKey, IDescricao { 
   private static final long serialVersionUID = 1L;
   /**
    * Primary key, 0 until assigned through setPK or setIdRelatorioDado.
    */
   private long idRelatorioDado;
   private Relatorio relatorio;
   private DadoNomenclatura dadoNomenclatura;
   /**
    * Parent field of the same type. It is stored as given, so a chain of parents can form with no
    * check on depth or loops.
    */
   private RelatorioDado relatorioDadoSuperior;
   private String descricao;
   private Cor cor;
   /**
    * Sort position as a primitive long that starts at 0. The class enforces no uniqueness, so two
    * fields of one report may share a value, and their relative order is then up to whoever sorts
    * them.
    */
   private long ordem;
   /**
    * The three style flags are bytes set to 0 explicitly. Their setters accept any byte value, not
    * only 0 and 1.
    */
   private byte idnNegrito = 0;
   private byte idnItalico = 0;
   private byte idnSublinhado = 0;

   private String codigoERP;
   private long wsVersao;
   
   /**
    * Delegates to getIdRelatorioDado. For example, after setPK(5) both getPK and
    * getIdRelatorioDado return 5.
    */
   public long getPK() {
      return this.getIdRelatorioDado();
   }
   
   public void setPK(long pkValue) {
      this.setIdRelatorioDado(pkValue);
   }
   
   /**
    * @return idRelatorioDado
    */
   
   public long getIdRelatorioDado() {
      return idRelatorioDado;
   }

   /**
    * @param idRelatorioDado
    */
   
   public void setIdRelatorioDado(long idRelatorioDado) {
      this.idRelatorioDado = idRelatorioDado;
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
    * @return dadoNomenclatura
    */
   
   public DadoNomenclatura getDadoNomenclatura() {
      return dadoNomenclatura;
   }

   /**
    * @param dadoNomenclatura
    */
   
   public void setDadoNomenclatura(DadoNomenclatura dadoNomenclatura) {
      this.dadoNomenclatura = dadoNomenclatura;
   }

   /**
    * @return relatorioDadoSuperior
    */
   
   public RelatorioDado getRelatorioDadoSuperior() {
      return relatorioDadoSuperior;
   }

   /**
    * @param relatorioDadoSuperior
    */
   
   public void setRelatorioDadoSuperior(RelatorioDado relatorioDadoSuperior) {
      this.relatorioDadoSuperior = relatorioDadoSuperior;
   }

   /**
    * @return descricao
    */
   @Override
   public String getDescricao() {
     return descricao;
   }
   
   /**
    * @param descricao
    */
  
   public void setDescricao(String descricao) {
     this.descricao = descricao;
   }
   
   /**
    * @return cor
    */
   
   public Cor getCor() {
      return cor;
   }

   /**
    * @param cor
    */
   
   public void setCor(Cor cor) {
      this.cor = cor;
   }

   /**
    * @return ordem
    */
   
   public long getOrdem() {
      return ordem;
   }

   /**
    * @param ordem
    */
   
   public void setOrdem(long ordem) {
      this.ordem = ordem;
   }

   public byte getIdnNegrito() {
      return idnNegrito;
   }

   public void setIdnNegrito(byte idnNegrito) {
      this.idnNegrito = idnNegrito;
   }

   public byte getIdnItalico() {
      return idnItalico;
   }

   public void setIdnItalico(byte idnItalico) {
      this.idnItalico = idnItalico;
   }

   public byte getIdnSublinhado() {
      return idnSublinhado;
   }

   public void setIdnSublinhado(byte idnSublinhado) {
      this.idnSublinhado = idnSublinhado;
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
}
