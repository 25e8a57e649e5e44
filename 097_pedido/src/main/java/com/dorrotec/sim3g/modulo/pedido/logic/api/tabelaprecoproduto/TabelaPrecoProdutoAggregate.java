/*
 * Holds one product's entry in a price table: prices, percentages, quantity limits, validity
 * period, payment condition and promotions. TabelaPrecoProdutoAggregateFactory fills these in
 * through package-level field access. alteraPreco and alteraPrecoFlex check a new value against
 * the stored minimum and maximum with validaPreco, while the ComPrecoFixo variants skip that
 * check. alteraLimitePreco moves the price to the middle of the new limits when it falls outside
 * them. toTO reads the product, and the payment condition when one is set, from their repositories
 * to build a TabelaPrecoProdutoTO.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class TabelaPrecoProdutoAggregate implements IEntity<TabelaPrecoProdutoAggregate> {

	/*
	 * ATRIBUTOS
	 */

	public long id;

	Identity<TabelaPrecoEntity> tabelaPreco;
	Identity<ProdutoAggregate> idProduto;
	BigDecimal percentualComissao;
	BigDecimal percentualOperacional;
	BigDecimal percentualRentabilidade;
	BigDecimal preco;
	BigDecimal precoCusto;
	BigDecimal precoFlex;
	BigDecimal precoMercadoConsumidor;
	BigDecimal percentualBase;
	BigDecimal quantidadeMinima;
	BigDecimal quantidadeMaxima;
	BigDecimal precoMaximo;
	BigDecimal precoMinimo;
	boolean idnPrecoFixo;
	VigenciaVO vigencia;
	Identity<CondicaoPagamentoEntity> idCondicaoPagamento;
	BigDecimal fatorGeracaoFlex;
	BigDecimal fatorConsumoFlex;
	List<TabelaPrecoProdutoPromocaoVO> promocoes;

	@Override
	public Identity<TabelaPrecoProdutoAggregate> getId() {
		return new Identity<TabelaPrecoProdutoAggregate>(this.id);
	}

	public Identity<ProdutoAggregate> getIdProduto() {
		return this.idProduto;
	}

	public BigDecimal getPreco() {
		return preco;
	}

	public BigDecimal getPrecoCusto() {
		return precoCusto;
	}

	public BigDecimal getPrecoMinimo() {
		return this.precoMinimo;
	}

	public BigDecimal getPrecoMaximo() {
		return this.precoMaximo;
	}

	public BigDecimal getPrecoMercadoConsumidor() {
		return precoMercadoConsumidor;
	}

	public BigDecimal getPercentualRentabilidade() {
		return percentualRentabilidade;
	}

	public BigDecimal getPercentualComissao() {
		return percentualComissao;
	}

	public BigDecimal getPercentualBase() {
		return percentualBase;
	}

	public BigDecimal getPrecoFlex() {
		return precoFlex;
	}

	public BigDecimal getPercentualOperacional(){
		return this.percentualOperacional;
	}

	public BigDecimal getQuantidadeMinima(){
		return this.quantidadeMinima;
	}

	public BigDecimal getQuantidadeMaxima(){
		return this.quantidadeMaxima;
	}

	public boolean isPrecoFixo(){
		return this.idnPrecoFixo;
	}

	public Identity<TabelaPrecoEntity> getTabelaPreco() {
		return tabelaPreco;
	}

	public void setTabelaPreco(Identity<TabelaPrecoEntity> tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

	/**
	 * Returns a read-only view over the live list, so callers see later additions but cannot add
	 * or remove promotions through it.
	 */
	public List<TabelaPrecoProdutoPromocaoVO> getPromocoes() {
		return Collections.unmodifiableList(this.promocoes);
	}

	/**
	 * Passes the result of the inclusive range check to Validate.isTrue with this message key;
	 * with limits 10 and 20, both 10 and 20 pass but 20.01 does not.
	 */
	public void alteraPreco(BigDecimal preco) {
		Validate.isTrue(this.validaPreco(preco), "standard.pedido.tabelapreco.produto.preco.foradolimite");
		this.preco = preco;
	}
	
	public void alteraPrecoComPrecoFixo(BigDecimal preco) {		
		this.preco = preco;
	}

	public VigenciaVO getVigencia(){
		return this.vigencia;
	}

	public void setVigencia(VigenciaVO vigencia) {
		this.vigencia = vigencia;
	}

	public Identity<CondicaoPagamentoEntity> getIdCondicaoPagamento(){
		return this.idCondicaoPagamento;
	}

	public void setIdCondicaoPagamento(Identity<CondicaoPagamentoEntity> idCondicaoPagamento) {
		this.idCondicaoPagamento = idCondicaoPagamento;
	}

	/**
	 * The limits are stored first so the current price is checked against the new range. A price
	 * inside the range is kept. A price outside it becomes the midpoint: limits 10.00 and 20.00
	 * with price 25.00 give (10.00 + 20.00) / 2 = 15.00.
	 */
	public void alteraLimitePreco(BigDecimal precoMinimo, BigDecimal precoMaximo) throws LogicException {
		this.precoMinimo = precoMinimo;
		this.precoMaximo = precoMaximo;
		if (!this.validaPreco(this.preco)) {
			this.preco = this.precoMinimo.add(this.precoMaximo).divide(new BigDecimal(2));
		}
	}

	/**
	 * True when preco lies between the two limits, both ends included.
	 */
	private boolean validaPreco(BigDecimal preco) {
		return this.precoMinimo.compareTo(preco) <= 0 && this.precoMaximo.compareTo(preco) >= 0;
	}

	/**
	 * Unlike alteraPreco, this first requires a non-null value, then applies the same inclusive
	 * range check, so the flex price shares the limits of the normal price.
	 */
	public void alteraPrecoFlex(BigDecimal precoFlex) {
		Validate.notNull(precoFlex);
		Validate.isTrue(this.validaPreco(precoFlex), "standard.pedido.tabelapreco.produto.preco.flex.foradolimite");
		this.precoFlex = precoFlex;
	}
	
	/**
	 * Stores the flex price with no null or range check, as alteraPrecoComPrecoFixo does for the
	 * base price.
	 */
	public void alteraPrecoFlexComPrecoFix(BigDecimal precoFlex) {
		this.precoFlex = precoFlex;
	}
	
	public TabelaPrecoProdutoTO toTO() throws RepositoryException {

		// The product is loaded from its repository for its description and code. A
		// RepositoryException from this lookup or from the payment-condition lookup propagates.
		ProdutoAggregate produto = new ProdutoAggregateRepository().get(this.getIdProduto());

		TabelaPrecoProdutoTO to = new TabelaPrecoProdutoTO();
		to.setId(this.getId().longValue());
		to.setProduto(new ComboTO(produto.getId().longValue(), produto.getDescricao()));
		to.setCodigo(produto.getCodigo());
		to.setPreco(this.getPreco());
		to.setPrecoFlex(this.getPrecoFlex());
		to.setPrecoMaximo(this.getPrecoMaximo());
		to.setPrecoMinimo(this.getPrecoMinimo());
		// The boolean is written to the TO as a byte, 1 for a fixed price and 0 otherwise, the
		// same encoding the factory reads back.
		to.setIdnPrecoFixo((byte) (idnPrecoFixo ? 1 : 0));
		// Validity dates are set on the TO only when a period exists. The payment condition combo
		// is likewise filled only when an id is present, with its description loaded by primary
		// key.
		if (this.vigencia != null) {
			to.setDataInicioVigencia(vigencia.getInicio());
			to.setDataFimVigencia(vigencia.getFim());
		}
		
		if (this.idCondicaoPagamento != null) {
			CondicaoPagamentoEntity condicaoPagamentoEntity = new CondicaoPagamentoEntityRepository().getByPk(idCondicaoPagamento.longValue());
			to.setCondicaoPagamento(new ComboTO(idCondicaoPagamento.longValue(), condicaoPagamentoEntity.getDescricao()));
		}
		to.setQuantidadeMinima(this.quantidadeMinima);
		to.setQuantidadeMaxima(this.quantidadeMaxima);

		return to;

	}
	
	public BigDecimal getFatorGeracaoFlex() {
		return this.fatorGeracaoFlex;
	}
	
	public BigDecimal getFatorConsumoFlex() {
		return this.fatorConsumoFlex;
	}

	public void alteraVigencia(VigenciaVO vigenciaVO) {
		this.vigencia = vigenciaVO;
	}

	public void precoFixo(boolean precoFixo) {
		this.idnPrecoFixo = precoFixo;
	}
	
	public void alteraCondicaoPagamaento(Identity<CondicaoPagamentoEntity> cp){
		this.idCondicaoPagamento = cp;
	}

	public void alteraQuantidadeMinima(BigDecimal qtdMinima) {
		this.quantidadeMinima = qtdMinima;
	}

	public void alteraQuantidadeMaxima(BigDecimal qtdMaxima) {
		this.quantidadeMaxima = qtdMaxima;
	}
}
