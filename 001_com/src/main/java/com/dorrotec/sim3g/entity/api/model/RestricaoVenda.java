/*
 * Holds one sales restriction as an audited record. It has a person-type code, fifteen object
 * references of types such as Segmento, Linha, Produto, Parceiro, Usuario and Local, a reason text
 * and a minimum sale value. Every member is a plain getter or setter, and this class requires none
 * of the references to be set. Which combination of fields applies, and how the minimum is
 * compared, is therefore decided by the code that reads them. getPK and setPK delegate to the id
 * accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class RestricaoVenda implements IPrimaryKey { 
   
   private static final long serialVersionUID = 1L;

   /**
    * Primary key, 0 until setPK or setIdRestricaoVenda assigns it. Both of those paths end in the
    * id setter.
    */
   private long idRestricaoVenda;
   /**
    * Person-type code kept as a plain String. No set of allowed values, length or case is checked
    * here.
    */
   private String sglTipoPessoa;
   private Segmento segmento;
   /**
    * Two fields share the type Linha and differ only by name. Passing a value to the wrong one of
    * setLinhaDepartamento and setLinhaSecao compiles without complaint, so callers must choose the
    * setter deliberately.
    */
   private Linha linhaDepartamento;
   private Linha linhaSecao;
   private Produto produto;
   /**
    * Same pattern as the Linha pair: parceiro and parceiroFabricante are both Parceiro, and only
    * the setter name tells them apart.
    */
   private Parceiro parceiro;
   private Parceiro parceiroFabricante;
   private Regiao regiao;
   /**
    * usuario and usuarioSuperior are both Usuario. This class does not check that the second
    * relates to the first in any way.
    */
   private Usuario usuario;
   private Usuario usuarioSuperior;
   private Local localFilial;
   private TipoCobranca tipoCobranca;
   private CondicaoPagamento condicaoPagamento;
   private TabelaPreco tabelaPreco;
   private Marca marca;
   /**
    * Free text reason with no length or emptiness check. The setter stores null as readily as any
    * string.
    */
   private String motivo;
   private GrupoProduto grupoProduto;
   
   /**
    * Minimum sale value, starting null, which is distinct from zero. Because it is a BigDecimal,
    * scale is kept: new BigDecimal("10.0") and new BigDecimal("10.00") are unequal under equals,
    * even though compareTo returns 0 for them.
    */
   private BigDecimal valorMinimoVenda;

    
   private String codigoERP;
   private long wsVersao;   
   
   /**
    * Delegates to getIdRestricaoVenda. For example, after setPK(3) both getters return 3.
    */
   public long getPK() {
      return this.getIdRestricaoVenda();
   }

   /**
    *  @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
    */   
   public void setPK(long pkValue) {
      this.setIdRestricaoVenda(pkValue);
   }
   

   /**
    * @return idRestricaoVenda
    */   
   public long getIdRestricaoVenda() {
      return idRestricaoVenda;
   }

   /**
    * @param idRestricaoVenda
    */   
   public void setIdRestricaoVenda(long idRestricaoVenda) {
      this.idRestricaoVenda = idRestricaoVenda;
   }

   /**
    * @return parceiro
    */   
   public Parceiro getParceiro() {
      return parceiro;
   }

   /**
    * @param parceiro
    */   
   public void setParceiro(Parceiro parceiro) {
      this.parceiro = parceiro;
   }

   /**
    * @return produto
    */   
   public Produto getProduto() {
      return produto;
   }

   /**
    * @param produto
    */   
   public void setProduto(Produto produto) {
      this.produto = produto;
   }

   /**
    * @return tabelaPreco
    */   
   public TabelaPreco getTabelaPreco() {
      return tabelaPreco;
   }

   /**
    * @param tabelaPreco
    */   
   public void setTabelaPreco(TabelaPreco tabelaPreco) {
      this.tabelaPreco = tabelaPreco;
   }

   /**
    * @return parceiroFabricante
    */   
   public Parceiro getParceiroFabricante() {
      return parceiroFabricante;
   }

   /**
    * @param parceiroFabricante
    */   
   public void setParceiroFabricante(Parceiro parceiroFabricante) {
      this.parceiroFabricante = parceiroFabricante;
   }

   /**
    * @return regiao
    */   
   public Regiao getRegiao() {
      return regiao;
   }

   /**
    * @param regiao
    */   
   public void setRegiao(Regiao regiao) {
      this.regiao = regiao;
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
    * @return usuarioSuperior
    */   
   public Usuario getUsuarioSuperior() {
      return usuarioSuperior;
   }

   /**
    * @param usuarioSuperior
    */   
   public void setUsuarioSuperior(Usuario usuarioSuperior) {
      this.usuarioSuperior = usuarioSuperior;
   }

   /**
    * @return segmento
    */   
   public Segmento getSegmento() {
      return segmento;
   }

   /**
    * @param segmento
    */   
   public void setSegmento(Segmento segmento) {
      this.segmento = segmento;
   }

   /**
    * @return linhaDepartamento
    */   
   public Linha getLinhaDepartamento() {
      return linhaDepartamento;
   }

   /**
    * @param linhaDepartamento
    */   
   public void setLinhaDepartamento(Linha linhaDepartamento) {
      this.linhaDepartamento = linhaDepartamento;
   }

   /**
    * @return linhaSecao
    */   
   public Linha getLinhaSecao() {
      return linhaSecao;
   }

   /**
    * @param linhaSecao
    */   
   public void setLinhaSecao(Linha linhaSecao) {
      this.linhaSecao = linhaSecao;
   }

   /**
    * @return sglTipoPessoa
    */   
   public String getSglTipoPessoa() {
      return sglTipoPessoa;
   }

   /**
    * @param sglTipoPessoa
    */   
   public void setSglTipoPessoa(String sglTipoPessoa) {
      this.sglTipoPessoa = sglTipoPessoa;
   }

   /**
    * @return localFilial
    */   
   public Local getLocalFilial() {
      return localFilial;
   }

   /**
    * @param localFilial
    */   
   public void setLocalFilial(Local localFilial) {
      this.localFilial = localFilial;
   }

   /**
    * @return tipoCobranca
    */   
   public TipoCobranca getTipoCobranca() {
      return tipoCobranca;
   }

   /**
    * @param tipoCobranca
    */   
   public void setTipoCobranca(TipoCobranca tipoCobranca) {
      this.tipoCobranca = tipoCobranca;
   }

   /**
    * @return condicaoPagamento
    */   
   public CondicaoPagamento getCondicaoPagamento() {
      return condicaoPagamento;
   }

   /**
    * @param condicaoPagamento
    */   
   public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
      this.condicaoPagamento = condicaoPagamento;
   }

   /**
    * @return marca
    */   
   public Marca getMarca() {
      return marca;
   }

   /**
    * @param marca
    */   
   public void setMarca(Marca marca) {
      this.marca = marca;
   }

   /**
    * @return motivo
    */   
   public String getMotivo() {
      return motivo;
   }

   /**
    * @param motivo
    */   
   public void setMotivo(String motivo) {
      this.motivo = motivo;
   }
   
   /**
    * @return valorMinimoVenda
    */   
   public BigDecimal getValorMinimoVenda() {
      return valorMinimoVenda;
   }

   /**
    * @param valorMinimoVenda
    */   
   public void setValorMinimoVenda(BigDecimal valorMinimoVenda) {
      // Stores the caller's instance directly. BigDecimal is immutable, so the caller cannot alter
      // the stored value later through that instance.
      this.valorMinimoVenda = valorMinimoVenda;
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
   
   public long getWsVersao() {
      return wsVersao;
   }

   /**
    * Plain write of wsVersao with no check on the value. Zero or a negative number is stored as
    * given.
    */
   public void setWsVersao(long wsVersao) {
      this.wsVersao = wsVersao;
   }

   /**
    * @return grupoProduto
    */   
   public GrupoProduto getGrupoProduto() {
      return grupoProduto;
   }

   /**
    * @param grupoProduto
    */   
   public void setGrupoProduto(GrupoProduto grupoProduto) {
      this.grupoProduto = grupoProduto;
   }
}
