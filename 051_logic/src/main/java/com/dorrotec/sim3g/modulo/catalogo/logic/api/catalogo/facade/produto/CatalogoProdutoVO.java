/*
 * Holds one catalog product as a view object: identity and descriptive data fixed at construction,
 * plus a changeable sale state (sale price, discount value and percentage, quantity, chosen
 * packaging, cart flag) and an optional grid of variant cells. Instances come only from the nested
 * Builder, which feeds a private constructor and then empties itself for reuse. After
 * construction, every price change goes through alterarPrecoVenda, which checks the minimum and
 * maximum of the shared CatalogoPrecoProdutoTO and recomputes both discount fields from its
 * original price, so the three values stay consistent. Quantity and grid changes are validated or
 * summed before being stored, and toTO and toVO copy the current state into a transfer object or a
 * new view object.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.produto;

import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoPrecoMinimoMaximoException;
import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoQuantidadeException;
import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoQuantidadeMultiplaException;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoImagemTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.repository.CatalogoServiceLogic;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogoProdutoVO implements ICatalogoProdutoVO {

	private final Long idProduto;

	private final Long idImagemPadrao;

	private final ComboTO grupoProduto;

	private final ComboTO grupoProdutoSuperior;

	private final String descricao;

	private final String codigo;

	private final String codigoAdicional;

	private final String codigoDeBarra;

	private final String fabricante;

	private final String observacao;

	private final String complemento;

	private final String linkVideo;

	/**
	 * When true, alterarQuantidade rejects quantities that are not a multiple of
	 * quantidadeApresentacao.
	 */
	private final boolean requerQtdeMultipla;

	/**
	 * Selects the rounding scale in alterarQuantidade: 2 places when true, 3 when false.
	 */
	private final boolean fracionado;

	/**
	 * Reported and copied only; alterarEmbalagem checks the static
	 * CatalogoServiceLogic.utilizaEmbalagem() instead of this field.
	 */
	private final boolean utilizaEmbalagem;

	private final boolean lancamento;

	/**
	 * The only non-final boolean; it is changed through adicionadoCarrinho(boolean) and copied by
	 * toTO and toVO.
	 */
	private boolean adicionadoCarrinho;

	/**
	 * Supplies the original, minimum and maximum prices; the price and discount methods
	 * dereference it, so they need it non-null.
	 */
	private final CatalogoPrecoProdutoTO precoTO;

	private BigDecimal pesoMedio;

	/**
	 * precoVenda, valorDesconto and percentualDesconto are kept in step by alterarPrecoVenda; the
	 * Builder stores zero when given null for them.
	 */
	private BigDecimal precoVenda;

	private BigDecimal valorDesconto;

	private BigDecimal percentualDesconto;

	private BigDecimal quantidade;

	private BigDecimal quantidadeEstoque;

	/**
	 * Step that quantities must be a multiple of when requerQtdeMultipla is set; zero, which the
	 * Builder stores for null, disables that check.
	 */
	private BigDecimal quantidadeApresentacao;

	/**
	 * Set by alterarGrade to the sum of the positive quantities in the grid; quantidadeDerivacoes
	 * counts how many cells had one.
	 */
	private BigDecimal quantidadeItens;

	private BigDecimal quantidadeDerivacoes;

	private final List<ComboTO> embalagemList;

	/**
	 * Packaging data keyed by packaging id, from which alterarEmbalagem reads the price factor; it
	 * has no getter and is passed on only by toVO.
	 */
	private final Map<Long, ProdutoEmbalagem> embalagemMap;

	private final List<CatalogoImagemTO> imagemList;

	/**
	 * Variant grid whose cells may be null or title cells for color or size headings; alterarGrade
	 * replaces it as a whole.
	 */
	private CatalogoGradeTO[][] grades;
	
	/**
	 * Fallback packaging that toTO and toVO send when embalagem is null.
	 */
	private ComboTO embalagemPadrao;
	
	private BigDecimal comprimento;

	private BigDecimal largura;

	private BigDecimal altura;
	
	/**
	 * Packaging currently chosen; alterarEmbalagem clears it when given a null value or one
	 * without an id.
	 */
	private ComboTO embalagem;

	@Override
	public final Long getIdProduto() {
		return this.idProduto;
	}
	
	@Override
	public final ComboTO getEmbalagemPadrao() {
		return embalagemPadrao;
	}

	@Override
	public final ComboTO getEmbalagem() {
		return embalagem;
	}
	

	@Override
	public final Long getIdImagemPadrao() {
		return this.idImagemPadrao;
	}

	@Override
	public final ComboTO getGrupoProduto() {
		return this.grupoProduto;
	}

	@Override
	public ComboTO getGrupoProdutoSuperior() {
		return this.grupoProdutoSuperior;
	}

	@Override
	public final String getDescricao() {
		return this.descricao;
	}

	@Override
	public final String getCodigo() {
		return this.codigo;
	}

	@Override
	public final String getCodigoAdicional() {
		return this.codigoAdicional;
	}

	@Override
	public final String getCodigoDeBarra() {
		return this.codigoDeBarra;
	}

	public final String getFabricante() {
		return this.fabricante;
	}

	@Override
	public String getObservacao() {
		return observacao;
	}

	@Override
	public String getComplemento() {
		return complemento;
	}

	@Override
	public String getLinkVideo() {
		return linkVideo;
	}

	public boolean requerQtdeMultipla() {
		return this.requerQtdeMultipla;
	}

	public boolean fracionado() {
		return this.fracionado;
	}

	@Override
	public final boolean utilizaEmbalagem() {
		return this.utilizaEmbalagem;
	}

	@Override
	public final boolean lancamento() {
		return this.lancamento;
	}

	@Override
	public final boolean adicionadoCarrinho() {
		return this.adicionadoCarrinho;
	}

	@Override
	public CatalogoPrecoProdutoTO getPrecoProdutoTO() {
		return this.precoTO;
	}

	public BigDecimal getPesoMedio() {
		return this.pesoMedio;
	}

	@Override
	public BigDecimal getPrecoVenda() {
		return this.precoVenda;
	}

	@Override
	public final BigDecimal getValorDesconto() {
		return this.valorDesconto;
	}

	@Override
	public final BigDecimal getPercentualDesconto() {
		return this.percentualDesconto;
	}

	@Override
	public final BigDecimal getQuantidade() {
		return this.quantidade;
	}

	@Override
	public BigDecimal getQuantidadeApresentacao() {
		return this.quantidadeApresentacao;
	}

	@Override
	public BigDecimal getQuantidadeItens() {
		return this.quantidadeItens;
	}

	@Override
	public BigDecimal getQuantidadeDerivacoes() {
		return this.quantidadeDerivacoes;
	}

	public BigDecimal getComprimento() {
		return this.comprimento;
	}

	public BigDecimal getLargura() {
		return this.largura;
	}

	public BigDecimal getAltura() {
		return this.altura;
	}
	
	/**
	 * With a grid, multiplies precoVenda by the summed quantities of non-title cells whose
	 * idProduto is not 0 and whose quantity is positive; without one, it multiplies by quantidade.
	 * Example: two cells holding 2 and 3 at price 10 give 5 × 10 = 50, while a null or empty grid
	 * with quantidade 4 gives 40.
	 */
	@Override
	public final BigDecimal getValorTotal() {
		final BigDecimal total;
		if ((this.grades != null) && (this.grades.length > 0)) {
			BigDecimal quantidadeDerivacoes = BigDecimal.ZERO;
			for (int i = 0; i < this.grades.length; i++) {
				// Each row is walked to its own length.
				for (int j = 0; j < this.grades[i].length; j++) {
					final CatalogoGradeTO to = this.grades[i][j];
					if ((to != null) && !to.isTituloCor() && !to.isTituloTamanho()) {
						if ((to.getIdProduto() != 0L) && (to.getQuantidade() != null)
								&& to.getQuantidade().compareTo(DecimalUtils.zero()) > 0) {
							quantidadeDerivacoes = DecimalUtils.somar(quantidadeDerivacoes, to.getQuantidade());
						}
					}
				}
			}

			total = DecimalUtils.multiplicar(quantidadeDerivacoes, this.precoVenda);
		} else {
			total = DecimalUtils.multiplicar(this.quantidade, this.precoVenda);
		}

		return total;
	}

	@Override
	public List<ComboTO> getEmbalagemList() {
		return this.embalagemList;
	}

	@Override
	public final List<CatalogoImagemTO> getImagemList() {
		return this.imagemList;
	}

	@Override
	public final CatalogoGradeTO[][] getGrades() {
		return this.grades;
	}

	/**
	 * Collects cells with a non-null, non-zero quantity, title cells excluded, keyed by
	 * getIdProdutoGrade, so a negative quantity is included here but not in getValorTotal. When
	 * two cells share a key, only the later one in row-major order remains. A null or empty grid
	 * gives an empty map.
	 */
	@Override
	public Map<Long, CatalogoGradeTO> getItensMap() {
		final Map<Long, CatalogoGradeTO> retorno = new HashMap<Long, CatalogoGradeTO>();
		if ((this.grades != null) && (this.grades.length != 0)) {
			for (int i = 0; i < this.grades.length; i++) {
				// Columns run to the first row's length, so the grid is read as rectangular, which
				// is the shape alterarGrade builds.
				for (int j = 0; j < this.grades[0].length; j++) {
					final CatalogoGradeTO to = this.grades[i][j];
					if (((to != null) && !to.isTituloCor() && !to.isTituloTamanho()) && (to.getQuantidade() != null)
							&& to.getQuantidade().compareTo(DecimalUtils.zero()) != 0) {
						retorno.put(to.getIdProdutoGrade(), to);
					}
				}
			}
		}

		return retorno;
	}

	/**
	 * Same filter as getItensMap, but returns the cells in row-major order and keeps every cell
	 * even when ids repeat.
	 */
	@Override
	public List<CatalogoGradeTO> getItensList() {
		final List<CatalogoGradeTO> retorno = new ArrayList<CatalogoGradeTO>();
		if ((this.grades != null) && (this.grades.length != 0)) {
			for (int i = 0; i < this.grades.length; i++) {
				for (int j = 0; j < this.grades[0].length; j++) {
					final CatalogoGradeTO to = this.grades[i][j];
					if (((to != null) && !to.isTituloCor() && !to.isTituloTamanho()) && (to.getQuantidade() != null)
							&& to.getQuantidade().compareTo(DecimalUtils.zero()) != 0) {
						retorno.add(to);
					}
				}
			}
		}

		return retorno;
	}

	@Override
	public void adicionadoCarrinho(final boolean adicionadoCarrinho) {
		this.adicionadoCarrinho = adicionadoCarrinho;
	}

	/**
	 * Stores a fresh grid of the same shape holding the same cell objects, and recomputes
	 * quantidadeItens and quantidadeDerivacoes from the cells with a positive quantity. Example:
	 * quantities 2, 0 and 3 give quantidadeItens 5 and quantidadeDerivacoes 2. The input needs at
	 * least one row, because its first row sets the width.
	 */
	@Override
	public void alterarGrade(final CatalogoGradeTO[][] catalogoGradeTO) {
		final int[] dimensoes = { catalogoGradeTO.length, catalogoGradeTO[0].length };
		// Array.newInstance with two dimensions yields a rectangular array, so every row gets the
		// first row's width; reading a shorter input row raises an index error, and a longer one
		// is cut off at that width.
		final CatalogoGradeTO[][] grades = (CatalogoGradeTO[][]) Array.newInstance(CatalogoGradeTO.class, dimensoes);

		BigDecimal quantidadeItens = BigDecimal.ZERO;
		BigDecimal quantidadeDerivacoes = BigDecimal.ZERO;
		for (int i = 0; i < catalogoGradeTO.length; i++) {
			for (int j = 0; j < catalogoGradeTO[0].length; j++) {
				final CatalogoGradeTO gradeTO = catalogoGradeTO[i][j];
				if (gradeTO != null) {
					if ((gradeTO.getQuantidade() != null) && gradeTO.getQuantidade().compareTo(DecimalUtils.zero()) > 0) {
						quantidadeItens = DecimalUtils.somar(quantidadeItens, gradeTO.getQuantidade());
						quantidadeDerivacoes = DecimalUtils.somar(quantidadeDerivacoes, BigDecimal.ONE);
					}

					grades[i][j] = gradeTO;
				}
			}
		}

		// Fields are assigned only after the loop, so an exception midway leaves the previous grid
		// and counts in place.
		this.quantidadeItens = quantidadeItens;
		this.quantidadeDerivacoes = quantidadeDerivacoes;
		this.grades = grades;
	}

	/**
	 * Acts only when CatalogoServiceLogic.utilizaEmbalagem() returns true; otherwise the call
	 * changes nothing.
	 */
	@Override
	public void alterarEmbalagem(ComboTO embalagem) throws CatalogoProdutoPrecoMinimoMaximoException {
		if (CatalogoServiceLogic.utilizaEmbalagem()) {
			// A null packaging, or one without an id, clears the selection without touching the
			// price.
			if ((embalagem == null) || embalagem.getId() == null) {
				this.embalagem = null;
			} else {
				// Acts only when a packaging is already held and the new id differs from it; in
				// any other case nothing changes.
				if ((this.embalagem != null) && this.embalagem.getIdLong() != embalagem.getIdLong()) {
					
					// The packaging and the factor in precoTO are updated before the price check,
					// so if alterarPrecoVenda throws they stay changed while the price does not.
					this.embalagem = embalagem;
					final long idEmbalagem = embalagem.getIdLong();
					final ProdutoEmbalagem pe = this.embalagemMap.get(idEmbalagem);
					if ((pe != null) && (precoTO != null)) {
						final BigDecimal fatorPreco = pe.getFatorPreco();
						precoTO.alterarEmbalagemFatorPreco(fatorPreco);
						// Reapplies the current discount percentage to precoTO's original price,
						// with percent/100 kept to 4 places. Example: original 200 and 10% give
						// 200 − 200 × 0.1000 = 180, which then goes through the min/max check.
						final BigDecimal novoPreco = DecimalUtils.diminuir(precoTO.getPrecoOriginal(),
								DecimalUtils.multiplicar(precoTO.getPrecoOriginal(),
										DecimalUtils.div(this.percentualDesconto, DecimalUtils.cem(), 4)));
						alterarPrecoVenda(novoPreco);
					}
				}
			}
		}
	}

	/**
	 * Validation runs first, so an invalid value throws and leaves quantidade untouched.
	 */
	@Override
	public void alterarQuantidade(final BigDecimal quantidade)
			throws ValidationException, CatalogoProdutoQuantidadeException, CatalogoProdutoQuantidadeMultiplaException {
		validarQuantidade(quantidade);
		validarQuantidadeMultipla(quantidade);
		// Rounds through DecimalUtils.arrendonda: 2 places when fracionado is true, 3 when it is
		// false.
		this.quantidade = (this.fracionado) ? DecimalUtils.arrendonda(quantidade, 2)
				: DecimalUtils.arrendonda(quantidade, 3);
	}

	/**
	 * Rejects a price outside the bounds, then sets valorDesconto to original minus sale price and
	 * percentualDesconto to that difference times 100 over the original. Example: original 50 and
	 * sale 40 give discount 10 and 20%; a sale price above the original gives negative values.
	 */
	@Override
	public void alterarPrecoVenda(final BigDecimal precoVenda) throws CatalogoProdutoPrecoMinimoMaximoException {
		final BigDecimal precoMinimo = this.precoTO.getPrecoMinimo();
		final BigDecimal precoMaximo = this.precoTO.getPrecoMaximo();

		// A null or zero bound means no limit on that side; for example, minimum 0 and maximum 60
		// accept any price up to 60.
		if (((precoMinimo != null) && (precoMinimo.compareTo(DecimalUtils.zero()) != 0))
				&& (precoVenda.compareTo(precoMinimo) < 0)
				|| ((precoMaximo != null) && (precoMaximo.compareTo(DecimalUtils.zero()) != 0))
						&& (precoVenda.compareTo(precoMaximo) > 0)) {
			// Nothing is stored on this path; the exception carries the message key and both
			// bounds formatted by DecimalUtils.formatar.
			throw new CatalogoProdutoPrecoMinimoMaximoException(
					"standard.catalogo.msg.produto.preco.minimo.maximo.exception",
					new Object[] { DecimalUtils.formatar(precoMinimo, 1),
							DecimalUtils.formatar(precoMaximo, 1) });
		}

		this.precoVenda = precoVenda;
		this.valorDesconto = DecimalUtils.diminuir(this.precoTO.getPrecoOriginal(), precoVenda);
		this.percentualDesconto = DecimalUtils.dividir(
				DecimalUtils.multiplicar(this.valorDesconto, DecimalUtils.cem()), this.precoTO.getPrecoOriginal());
	}

	/**
	 * Turns a discount amount into a sale price and hands it to alterarPrecoVenda, which
	 * recomputes the percentage; original 50 with discount 5 gives price 45 and 10%.
	 */
	@Override
	public void alterarValorDesconto(final BigDecimal valorDesconto) throws CatalogoProdutoPrecoMinimoMaximoException {
		final BigDecimal precoVenda = DecimalUtils.diminuir(this.precoTO.getPrecoOriginal(), valorDesconto);
		alterarPrecoVenda(precoVenda);
	}

	@Override
	public void alterarPercentualDesconto(final BigDecimal percentualDesconto)
			throws CatalogoProdutoPrecoMinimoMaximoException {
		// The percentage becomes a fraction kept to 4 places before multiplying; original 80 with
		// 12.5 gives 0.1250, discount 10 and price 70, and alterarPrecoVenda stores 12.5% back.
		// Percentages with more than two decimals lose precision in that division.
		final BigDecimal valorDesconto = DecimalUtils.multiplicar(this.precoTO.getPrecoOriginal(),
				DecimalUtils.div(percentualDesconto, DecimalUtils.cem(), 4));
		final BigDecimal precoVenda = this.precoTO.getPrecoOriginal().subtract(valorDesconto);
		alterarPrecoVenda(precoVenda);
	}

	/**
	 * Sums and counts positive quantities the way alterarGrade does but stores nothing, and throws
	 * when no cell has a positive quantity, as with a grid holding only zeros or nulls. The grid
	 * needs at least one row, whose length sets the width read for all rows.
	 */
	@Override
	public void validarProdutoGradeQuantidade(final CatalogoGradeTO[][] catalogoGradeTO)
			throws CatalogoProdutoQuantidadeException {

		// Verificar se a quantidade total de derivacao é igual a zero
		BigDecimal quantidadeItens = BigDecimal.ZERO;
		BigDecimal quantidadeDerivacoes = BigDecimal.ZERO;
		for (int i = 0; i < catalogoGradeTO.length; i++) {
			for (int j = 0; j < catalogoGradeTO[0].length; j++) {
				final CatalogoGradeTO gradeTO = catalogoGradeTO[i][j];
				if (gradeTO != null) {
					if ((gradeTO.getQuantidade() != null) && gradeTO.getQuantidade().compareTo(DecimalUtils.zero()) > 0) {
						quantidadeItens = DecimalUtils.somar(quantidadeItens, gradeTO.getQuantidade());
						quantidadeDerivacoes = DecimalUtils.somar(quantidadeDerivacoes, BigDecimal.ONE);
					}
				}
			}
		}

		if ((quantidadeDerivacoes == null) || (quantidadeDerivacoes.compareTo(DecimalUtils.zero()) == 0)
				|| (quantidadeItens.compareTo(DecimalUtils.zero()) == 0)) {
			throw new CatalogoProdutoQuantidadeException("standard.catalogo.msg.exception.confirmar.item.sem.grade");
		}
	}

	/**
	 * Registers three rules on the "quantidade" key (not null, minimum zero, not zero), so only
	 * strictly positive values pass them; isValid(null) then evaluates the rules, and
	 * ValidationException is declared for that outcome.
	 */
	@Override
	public void validarQuantidade(final BigDecimal quantidade)
			throws ValidationException, CatalogoProdutoQuantidadeException {
		final EntityValidatorTemplate val = new EmptyEntityValidator();
		val.get("quantidade").add(new NotNullValidator()).value(quantidade);
		val.get("quantidade").add(new RangeDecimalValidator().min(DecimalUtils.zero())).value(quantidade);
		val.get("quantidade").add(new NotZeroValidator()).value(quantidade);
		val.isValid(null);
	}

	/**
	 * Skipped when multiples are not required or the quantity is null, zero or negative. The
	 * remainder is taken in double and rounded to 2 places (mode 6, HALF_EVEN) so tiny
	 * floating-point leftovers still count as zero. Example: presentation 6 accepts 12 and rejects
	 * 10 (remainder 4). A missing or zero quantidadeApresentacao is also skipped.
	 */
	private void validarQuantidadeMultipla(final BigDecimal quantidadeNova)
			throws CatalogoProdutoQuantidadeMultiplaException {
		if (!this.requerQtdeMultipla || !DecimalUtils.maiorQueZero(this.quantidadeApresentacao) || (quantidadeNova == null)
				|| (quantidadeNova.compareTo(DecimalUtils.zero()) <= 0)) {
			return;
		}

		final Double mod = quantidadeNova.doubleValue() % this.quantidadeApresentacao.doubleValue();
		if (Double.valueOf(new BigDecimal(mod.doubleValue()).setScale(2, 6).doubleValue()).doubleValue() != 0) {
			// The presentation quantity is passed as the exception's message argument.
			throw new CatalogoProdutoQuantidadeMultiplaException(new Object[] { this.quantidadeApresentacao });
		}
	}

	/**
	 * Creates a new CatalogoProdutoTO.Builder on each call and copies the current state, with
	 * valorTotal computed at this moment; the packaging falls back to embalagemPadrao when none is
	 * chosen. embalagemMap is not passed, and the lists, grid and precoTO go over as references.
	 */
	@Override
	public CatalogoProdutoTO toTO() {
		final CatalogoProdutoTO.Builder builder = new CatalogoProdutoTO.Builder();
		builder.idProduto(this.idProduto)
		.embalagem((this.embalagem != null) ? this.embalagem : this.embalagemPadrao)
		.grupoProduto(this.grupoProduto).grupoProdutoSuperior(this.grupoProdutoSuperior).idImagemPadrao(this.idImagemPadrao)
				.descricao(this.descricao).codigo(this.codigo).codigoAdicional(this.codigoAdicional)
				.codigoBarras(this.codigoDeBarra).fabricante(this.fabricante)
				.observacao(this.observacao).complemento(this.complemento)
				.linkVideo(this.linkVideo).requerQtdeMultipla(this.requerQtdeMultipla)
				.fracionado(this.fracionado).utilizaEmbalagem(this.utilizaEmbalagem).lancamento(this.lancamento)
				.precoProdutoTO(this.precoTO).pesoMedio(this.pesoMedio).precoVenda(this.precoVenda)
				.percentualDesconto(this.percentualDesconto).valorDesconto(this.valorDesconto)
				.adicionadoCarrinho(this.adicionadoCarrinho)
				.quantidadeApresentacao(this.quantidadeApresentacao).quantidade(this.quantidade)
				.quantidadeEstoque(this.quantidadeEstoque).quantidadeItens(this.quantidadeItens)
				.quantidadeDerivacoes(this.quantidadeDerivacoes).valorTotal(getValorTotal()).grades(this.grades)
				.embalagemList(this.embalagemList).imagemList(this.imagemList).comprimento(this.comprimento)
				.largura(this.largura).altura(this.altura);
		final CatalogoProdutoTO to = builder.build();

		return to;
	}

	/**
	 * Fills the caller's Builder with this object's state and builds a new VO that shares precoTO,
	 * the lists, the map and the grid with this one, so a packaging change on either one alters
	 * the price factor seen by both. embalagemPadrao is not set here; the chosen packaging, or the
	 * default when none is chosen, goes into the copy's embalagem slot. The image list passes
	 * through Builder.imagemList, which sorts this object's list in place.
	 */
	@Override
	public ICatalogoProdutoVO toVO(final Builder builder) {
		builder.idProduto(this.idProduto)
		 .embalagem((this.embalagem != null) ? this.embalagem : this.embalagemPadrao)
		 .grupoProduto(this.grupoProduto).grupoProdutoSuperior(this.grupoProdutoSuperior).idImagemPadrao(this.idImagemPadrao)
				.descricao(this.descricao).codigo(this.codigo).codigoAdicional(this.codigoAdicional)
				.codigoDeBarra(this.codigoDeBarra).fabricante(this.fabricante)
				.observacao(this.observacao).complemento(this.complemento)
				.linkVideo(this.linkVideo).requerQtdeMultipla(this.requerQtdeMultipla)
				.fracionado(this.fracionado).utilizaEmbalagem(this.utilizaEmbalagem).lancamento(this.lancamento)
				.precoProdutoTO(this.precoTO).pesoMedio(this.pesoMedio).precoVenda(this.precoVenda)
				.percentualDesconto(this.percentualDesconto).valorDesconto(this.valorDesconto)
				.adicionadoCarrinho(this.adicionadoCarrinho)
				.quantidadeApresentacao(this.quantidadeApresentacao).quantidade(this.quantidade)
				.quantidadeEstoque(this.quantidadeEstoque).quantidadeItens(this.quantidadeItens)
				.quantidadeDerivacoes(this.quantidadeDerivacoes).grades(this.grades)
				.embalagemList(this.embalagemList).embalagemMap(this.embalagemMap).imagemList(this.imagemList)
				.comprimento(this.comprimento).largura(this.largura).altura(this.altura);
		final ICatalogoProdutoVO vo = builder.build();

		return vo;
	}

	/**
	 * Collects values for a CatalogoProdutoVO; each setter returns the builder for chaining, and
	 * build() hands the values to the private constructor.
	 */
	public static class Builder {
		private Long idProduto;
		private ComboTO embalagemPadrao;
		private ComboTO embalagem;
		private Long idImagemPadrao;
		private ComboTO grupoProduto;
		private ComboTO grupoProdutoSuperior;
		private String descricao;
		private String codigo;
		private String codigoAdicional;
		private String codigoDeBarra;
		private String fabricante;
		private String observacao;
		private String complemento;
		private String linkVideo;
		private boolean requerQtdeMultipla;
		private boolean fracionado;
		private boolean utilizaEmbalagem;
		private boolean lancamento;
		private boolean adicionadoCarrinho;
		private CatalogoPrecoProdutoTO precoTO;
		private BigDecimal pesoMedio;
		private BigDecimal precoVenda;
		private BigDecimal valorDesconto;
		private BigDecimal percentualDesconto;
		private BigDecimal quantidade;
		private BigDecimal quantidadeEstoque;
		private BigDecimal quantidadeApresentacao;
		private BigDecimal quantidadeItens;
		private BigDecimal quantidadeDerivacoes;
		private List<ComboTO> embalagemList;
		private Map<Long, ProdutoEmbalagem> embalagemMap;
		private List<CatalogoImagemTO> imagemList;
		private CatalogoGradeTO[][] grades;
		
		private BigDecimal comprimento;
		
		private BigDecimal largura;
		
		private BigDecimal altura;

		public Builder idProduto(final Long idProduto) {
			this.idProduto = idProduto;
			return this;
		}
		
		public Builder embalagemPadrao(final ComboTO embalagemPadrao) {
			this.embalagemPadrao = embalagemPadrao;
			return this;
		}

		public Builder embalagem(final ComboTO embalagem) {
			this.embalagem = embalagem;
			return this;
		}

		public Builder idImagemPadrao(final Long idImagemPadrao) {
			this.idImagemPadrao = idImagemPadrao;
			return this;
		}

		public Builder grupoProduto(final ComboTO grupoProduto) {
			this.grupoProduto = grupoProduto;
			return this;
		}

		public Builder grupoProdutoSuperior(final ComboTO grupoProdutoSuperior) {
			this.grupoProdutoSuperior = grupoProdutoSuperior;
			return this;
		}

		public Builder descricao(final String descricao) {
			this.descricao = descricao;
			return this;
		}

		public Builder codigo(final String codigo) {
			this.codigo = codigo;
			return this;
		}

		public Builder codigoAdicional(final String codigoAdicional) {
			this.codigoAdicional = codigoAdicional;
			return this;
		}

		public Builder codigoDeBarra(final String codigoDeBarra) {
			this.codigoDeBarra = codigoDeBarra;
			return this;
		}

		public Builder fabricante(final String fabricante) {
			this.fabricante = fabricante;
			return this;
		}

		public Builder observacao(final String observacao) {
			this.observacao = observacao;
			return this;
		}

		public Builder complemento(final String complemento) {
			this.complemento = complemento;
			return this;
		}

		public Builder linkVideo(final String linkVideo) {
			this.linkVideo = linkVideo;
			return this;
		}

		public Builder requerQtdeMultipla(final boolean requerQtdeMultipla) {
			this.requerQtdeMultipla = requerQtdeMultipla;
			return this;
		}

		public Builder fracionado(final boolean fracionado) {
			this.fracionado = fracionado;
			return this;
		}

		public Builder utilizaEmbalagem(final boolean utilizaEmbalagem) {
			this.utilizaEmbalagem = utilizaEmbalagem;
			return this;
		}

		public Builder lancamento(final boolean lancamento) {
			this.lancamento = lancamento;
			return this;
		}

		public Builder adicionadoCarrinho(final boolean adicionadoCarrinho) {
			this.adicionadoCarrinho = adicionadoCarrinho;
			return this;
		}

		public Builder precoProdutoTO(final CatalogoPrecoProdutoTO precoProdutoTO) {
			this.precoTO = precoProdutoTO;
			return this;
		}

		public Builder pesoMedio(final BigDecimal pesoMedio) {
			this.pesoMedio = pesoMedio;
			return this;
		}

		public Builder precoVenda(final BigDecimal precoVenda) {
			// When these setters receive null they store zero, which covers precoVenda through
			// altura; a value never set stays null, and pesoMedio has no such default.
			this.precoVenda = (precoVenda == null) ? BigDecimal.ZERO : precoVenda;
			return this;
		}

		public Builder valorDesconto(final BigDecimal valorDesconto) {
			this.valorDesconto = (valorDesconto == null) ? BigDecimal.ZERO : valorDesconto;
			return this;
		}

		public Builder percentualDesconto(final BigDecimal percentualDesconto) {
			this.percentualDesconto = (percentualDesconto == null) ? BigDecimal.ZERO : percentualDesconto;
			return this;
		}

		public Builder quantidade(final BigDecimal quantidade) {
			this.quantidade = (quantidade == null) ? BigDecimal.ZERO : quantidade;
			return this;
		}

		public Builder quantidadeEstoque(final BigDecimal quantidadeEstoque) {
			this.quantidadeEstoque = (quantidadeEstoque == null) ? BigDecimal.ZERO : quantidadeEstoque;
			return this;
		}

		public Builder quantidadeApresentacao(final BigDecimal quantidadeApresentacao) {
			this.quantidadeApresentacao = (quantidadeApresentacao == null) ? BigDecimal.ZERO : quantidadeApresentacao;
			return this;
		}

		public Builder comprimento(final BigDecimal comprimento) {
			this.comprimento = (comprimento == null) ? BigDecimal.ZERO : comprimento;
			return this;
		}

		public Builder largura(final BigDecimal largura) {
			this.largura = (largura == null) ? BigDecimal.ZERO : largura;
			return this;
		}

		public Builder altura(final BigDecimal altura) {
			this.altura = (altura == null) ? BigDecimal.ZERO : altura;
			return this;
		}

		public Builder quantidadeItens(final BigDecimal quantidadeItens) {
			// quantidadeItens and quantidadeDerivacoes go through DecimalUtils.parseObject instead
			// of the null-to-zero rule.
			this.quantidadeItens = DecimalUtils.parseObject(quantidadeItens);
			return this;
		}

		public Builder quantidadeDerivacoes(final BigDecimal quantidadeDerivacoes) {
			this.quantidadeDerivacoes = DecimalUtils.parseObject(quantidadeDerivacoes);
			return this;
		}

		public Builder embalagemList(final List<ComboTO> embalagemList) {
			this.embalagemList = embalagemList;
			return this;
		}

		public Builder embalagemMap(final Map<Long, ProdutoEmbalagem> embalagemMap) {
			this.embalagemMap = embalagemMap;
			return this;
		}

		public Builder imagemList(final List<CatalogoImagemTO> imagemList) {
			// Sorts the given list in place by its natural order before storing it, so the
			// caller's list is reordered; a null list makes Collections.sort throw.
			Collections.sort(imagemList);
			this.imagemList = imagemList;
			return this;
		}

		public Builder grades(final CatalogoGradeTO[][] grades) {
			this.grades = grades;
			return this;
		}

		public ICatalogoProdutoVO build() {
			final CatalogoProdutoVO vo = new CatalogoProdutoVO(this);
			// The VO has already copied the values, so clearing the builder here lets it be reused
			// for another product.
			clear();

			return vo;
		}

		/**
		 * Writes the fields directly, bypassing the setters' null-to-zero rules, so the reset
		 * fields return to null or false rather than zero.
		 */
		private void clear() {
			this.idProduto = null;
			this.embalagemPadrao = null;
			this.embalagem = null;
			this.idImagemPadrao = null;
			this.grupoProduto = null;
			this.grupoProdutoSuperior = null;
			this.descricao = null;
			this.codigo = null;
			this.codigoAdicional = null;
			this.codigoDeBarra = null;
			this.fabricante = null;
			this.observacao = null;
			this.complemento = null;
			this.linkVideo = null;
			this.requerQtdeMultipla = false;
			this.fracionado = false;
			this.utilizaEmbalagem = false;
			this.lancamento = false;
			this.adicionadoCarrinho = false;
			this.precoTO = null;
			this.pesoMedio = null;
			this.precoVenda = null;
			this.valorDesconto = null;
			this.percentualDesconto = null;
			this.quantidade = null;
			this.quantidadeApresentacao = null;
			this.quantidadeItens = null;
			this.quantidadeDerivacoes = null;
			this.embalagemList = null;
			this.embalagemMap = null;
			this.imagemList = null;
			this.grades = null;

			this.comprimento = null;
			this.largura = null;
			this.altura = null;
		}
	}

	/**
	 * Private, so instances come only from Builder.build(); fields take the builder's references
	 * directly, without copying the lists, map or grid.
	 */
	private CatalogoProdutoVO(final Builder builder) {
		this.idProduto = builder.idProduto;
		this.embalagemPadrao = builder.embalagemPadrao;
		this.embalagem = builder.embalagem;
		this.idImagemPadrao = builder.idImagemPadrao;
		this.grupoProduto = builder.grupoProduto;
		this.grupoProdutoSuperior = builder.grupoProdutoSuperior;
		this.descricao = builder.descricao;
		this.codigo = builder.codigo;
		this.codigoAdicional = builder.codigoAdicional;
		this.codigoDeBarra = builder.codigoDeBarra;
		this.fabricante = builder.fabricante;
		this.observacao = builder.observacao;
		this.complemento = builder.complemento;
		this.linkVideo = builder.linkVideo;
		this.requerQtdeMultipla = builder.requerQtdeMultipla;
		this.fracionado = builder.fracionado;
		this.utilizaEmbalagem = builder.utilizaEmbalagem;
		this.lancamento = builder.lancamento;
		this.adicionadoCarrinho = builder.adicionadoCarrinho;
		this.precoTO = builder.precoTO;
		this.pesoMedio = builder.pesoMedio;
		this.precoVenda = builder.precoVenda;
		this.valorDesconto = builder.valorDesconto;
		this.percentualDesconto = builder.percentualDesconto;
		this.quantidade = builder.quantidade;
		this.quantidadeEstoque = builder.quantidadeEstoque;
		this.quantidadeApresentacao = builder.quantidadeApresentacao;
		this.quantidadeItens = builder.quantidadeItens;
		this.quantidadeDerivacoes = builder.quantidadeDerivacoes;
		this.embalagemList = builder.embalagemList;
		this.embalagemMap = builder.embalagemMap;
		this.imagemList = builder.imagemList;
		this.grades = builder.grades;
		this.comprimento = builder.comprimento;
		this.largura = builder.largura;
		this.altura = builder.altura;

	}

}
