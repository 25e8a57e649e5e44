package com.dorrotec.sim3g.modulo.catalogo.api.to;

import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoImagem;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Immutable product view built through Builder. Lists and the grade matrix are kept as the
 * references handed to the builder, so later changes to them by the caller show through here.
 */
public class CatalogoProdutoTO implements ICatalogoImagem, Comparable<CatalogoProdutoTO> {

	private final Long idProduto;
	/**
	 * Embalagem do produto.
	 */
	private final ComboTO embalagem;
    private final Long idImagemPadrao;
    /**
     * Grupo de produto.
     */
	private final ComboTO grupoProduto;
	/**
	 * Grupo superior de produto.
	 */
	private final ComboTO grupoProdutoSuperior;
	
	private final String descricao;
	private final String codigo;
	private final String codigoAdicional;
	private final String codigoBarras;
	private final String fabricante;
	private final String observacao;
	private final String complemento;
	private final boolean requerQtdeMultipla;
	private final boolean fracionado;
	private final boolean utilizaEmbalagem;
	private final boolean lancamento;
	private final String linkVideo;
	/**
	 * Flag que indica se o produto foi adicionado ao carrinho.
	 */
	private final boolean adicionadoCarrinho;
	
	private final BigDecimal pesoMedio;
	private final BigDecimal precoVenda;
	private final BigDecimal valorDesconto;
	private final BigDecimal percentualDesconto;
	private final BigDecimal quantidadeApresentacao;
	/**
	 * Quantidade de produtos informada.
	 */
	private final BigDecimal quantidade;
	private final BigDecimal quantidadeEstoque;
	private final BigDecimal quantidadeItens;
	private final BigDecimal quantidadeDerivacoes;
	private final BigDecimal valorTotal;
	
	private final List<ComboTO> embalagemList;
	private final List<CatalogoImagemTO> imagemList;
	private final CatalogoGradeTO[][] grades;
	private final CatalogoPrecoProdutoTO precoProdutoTO;
	
	private final BigDecimal comprimento;
	private final BigDecimal largura;
	private final BigDecimal altura;

	/**
	 * Implements ICatalogoImagem and returns the same value as getIdProduto.
	 */
	@Override
	public Long getId() {
		return idProduto;
	}
	
	public Long getIdProduto() {
		return idProduto;
	}

	public ComboTO getEmbalagem() {
		return embalagem;
	}

	@Override
	public Long getIdImagemPadrao() {
		return idImagemPadrao;
	}

	public ComboTO getGrupoProduto() {
		return grupoProduto;
	}

	public ComboTO getGrupoProdutoSuperior() {
		return grupoProdutoSuperior;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getCodigoBarras() {
		return codigoBarras;
	}

	public String getFabricante() {
		return fabricante;
	}

	public String getCodigoAdicional() {
		return codigoAdicional;
	}

	public String getObservacao() {
		return observacao;
	}

	public String getComplemento() {
		return complemento;
	}

	public String getLinkVideo() {
		return linkVideo;
	}

	public BigDecimal getComprimento() {
		return comprimento;
	}

	public BigDecimal getLargura() {
		return largura;
	}

	public BigDecimal getAltura() {
		return altura;
	}

	public boolean requerQtdeMultipla() {
		return requerQtdeMultipla;
	}

	public boolean fracionado() {
		return fracionado;
	}

	public boolean utilizaEmbalagem() {
		return utilizaEmbalagem;
	}

	public boolean lancamento() {
		return lancamento;
	}

	@Override
	public boolean adicionadoCarrinho() {
		return adicionadoCarrinho;
	}

	public BigDecimal getPesoMedio() {
		return pesoMedio;
	}

	public BigDecimal getPrecoVenda() {
		return precoVenda;
	}

	public BigDecimal getValorDesconto() {
		return valorDesconto;
	}

	public BigDecimal getPercentualDesconto() {
		return percentualDesconto;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}
	
	public BigDecimal getQuantidadeEstoque() {
		return quantidadeEstoque;
	}

	public BigDecimal getQuantidadeApresentacao() {
		return quantidadeApresentacao;
	}
	
	public BigDecimal getQuantidadeItens() {
		return quantidadeItens;
	}

	public BigDecimal getQuantidadeDerivacoes() {
		return quantidadeDerivacoes;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public List<ComboTO> getEmbalagemList() {
		return embalagemList;
	}

	@Override
	public List<CatalogoImagemTO> getImagemList() {
		return imagemList;
	}

	public CatalogoGradeTO[][] getGrades() {
		return grades;
	}

	public CatalogoPrecoProdutoTO getPrecoProdutoTO() {
		return precoProdutoTO;
	}
	
	/**
	 * Flattens the grade matrix in row order (row 0 left to right, then row 1) into the cells that
	 * hold an ordered quantity. Returns a new list, which is empty when grades is null or has no
	 * rows.
	 */
	public List<CatalogoGradeTO> getItens() {
		List<CatalogoGradeTO> retorno = new ArrayList<CatalogoGradeTO>();

		if (grades == null || grades.length == 0) {
			return retorno;
		}

		for (int i = 0; i < grades.length; i++) {
			// Every row is walked to the length of row 0, so the matrix is expected to be
			// rectangular. A shorter row throws ArrayIndexOutOfBoundsException.
			for (int j = 0; j < grades[0].length; j++) {
				CatalogoGradeTO to = grades[i][j];

				if (to != null) {
					// Color and size title cells are headers of the grade, not items, so they are
					// never returned.
					if (!to.isTituloCor() && !to.isTituloTamanho()) {
						// A null quantity is skipped. compareTo is used instead of equals because
						// it ignores scale, so 0.00 against 0 gives 0 and the cell is skipped.
						if (to.getQuantidade() != null
								&& to.getQuantidade().compareTo(DecimalUtils.zero()) != 0) {
							retorno.add(to);
						}
					}
				}
			}
		}

		return retorno;
	}

	/**
	 * Orders by descricao. A null on either side makes the pair compare equal.
	 */
	@Override
	public int compareTo(CatalogoProdutoTO to) {
		if (descricao == null || to == null || to.getDescricao() == null) {
			return 0;
		}
		
		// String.compareTo is case-sensitive, so "banana" sorts after "Zebra" because 'b' (98) is
		// above 'Z' (90).
		return descricao.compareTo(to.getDescricao());
	}
	
	//builder
	private CatalogoProdutoTO(Builder builder) {
		// Every builder field is copied here. A new field also needs its builder setter, a reset
		// in clear() and an entry in toString.
		this.idProduto = builder.idProduto;
		this.embalagem = builder.embalagem;
		this.idImagemPadrao = builder.idImagemPadrao;
		this.grupoProduto = builder.grupoProduto;
		this.grupoProdutoSuperior = builder.grupoProdutoSuperior;
		this.descricao = builder.descricao;
		this.codigo = builder.codigo;
		this.codigoAdicional = builder.codigoAdicional;
		this.codigoBarras = builder.codigoBarras;
		this.fabricante = builder.fabricante;
		this.observacao = builder.observacao;
		this.complemento = builder.complemento;
		this.requerQtdeMultipla = builder.requerQtdeMultipla;
		this.fracionado = builder.fracionado;
		this.utilizaEmbalagem = builder.utilizaEmbalagem;
		this.lancamento = builder.lancamento;
		this.linkVideo = builder.linkVideo;
		this.adicionadoCarrinho = builder.adicionadoCarrinho;
		this.pesoMedio = builder.pesoMedio;
		this.precoVenda = builder.precoVenda;
		this.valorDesconto = builder.valorDesconto;
		this.percentualDesconto = builder.percentualDesconto;
		this.quantidadeApresentacao = builder.quantidadeApresentacao;
		this.quantidade = builder.quantidade;
		this.quantidadeEstoque = builder.quantidadeEstoque;
		this.quantidadeItens = builder.quantidadeItens;
		this.quantidadeDerivacoes = builder.quantidadeDerivacoes;
		this.valorTotal = builder.valorTotal;
		this.embalagemList = builder.embalagemList;
		this.imagemList = builder.imagemList;
		this.grades = builder.grades;
		this.precoProdutoTO = builder.precoProdutoTO;
		this.comprimento = builder.comprimento;
		this.largura = builder.largura;
		this.altura = builder.altura;

	}

	@Override
	public String toString() {
		// Arrays.toString on the two-dimensional grades prints only each row's array identity, not
		// the cells inside it.
		return "CatalogoProdutoTO [idProduto=" + idProduto + ", embalagem=" + embalagem + ", idImagemPadrao="
				+ idImagemPadrao + ", grupoProduto=" + grupoProduto + ", grupoProdutoSuperior="
				+ grupoProdutoSuperior + ", descricao=" + descricao + ", codigo=" + codigo + ", codigoAdicional="
				+ codigoAdicional + ", codigoBarras=" + codigoBarras + ", fabricante=" + fabricante + ", observacao="
				+ observacao + ", complemento=" + complemento + ", linkVideo=" + linkVideo + ", requerQtdeMultipla="
				+ requerQtdeMultipla + ", fracionado=" + fracionado + ", utilizaEmbalagem=" + utilizaEmbalagem
				+ ", lancamento=" + lancamento + ", adicionadoCarrinho=" + adicionadoCarrinho + ", pesoMedio="
				+ pesoMedio + ", precoVenda=" + precoVenda + ", valorDesconto=" + valorDesconto
				+ ", percentualDesconto=" + percentualDesconto + ", quantidade="
				+ quantidade + ", quantidadeEstoque=" + quantidadeEstoque + ", quantidadeApresentacao="
				+ quantidadeApresentacao + ", quantidadeItens=" + quantidadeItens + ", quantidadeDerivacoes="
				+ quantidadeDerivacoes + ", valorTotal=" + valorTotal + ", embalagemList=" + embalagemList
				+ ", imagemList=" + imagemList + ", grades=" + Arrays.toString(grades) + ", precoProdutoTO="
				+ precoProdutoTO + "]";
	}

	/**
	 * Builder de {@link CatalogoProdutoTO}.
	 *
	 */
	public static class Builder {
		/**
		 * Defaults are null for objects and false for flags, and clear() restores them after each
		 * build.
		 */
		private Long idProduto;
		private ComboTO embalagem;
		private Long idImagemPadrao;
		private ComboTO grupoProduto;
		private ComboTO grupoProdutoSuperior;
		private String descricao;
		private String codigo;
		private String codigoAdicional;
		private String codigoBarras;
		private String fabricante;
		private String observacao;
		private String complemento;
		private String linkVideo;
		private boolean requerQtdeMultipla;
		private boolean fracionado;
		private boolean utilizaEmbalagem;
		private boolean lancamento;
		private boolean adicionadoCarrinho;
		private BigDecimal pesoMedio;
		private BigDecimal precoVenda;
		private BigDecimal valorDesconto;
		private BigDecimal percentualDesconto;
		private BigDecimal quantidade;
		private BigDecimal quantidadeEstoque;
		private BigDecimal quantidadeApresentacao;
		private BigDecimal quantidadeItens;
		private BigDecimal quantidadeDerivacoes;
		private BigDecimal valorTotal;
		private List<ComboTO> embalagemList;
		private List<CatalogoImagemTO> imagemList;
		private CatalogoGradeTO[][] grades;
		private CatalogoPrecoProdutoTO precoProdutoTO;
		private BigDecimal comprimento;
		private BigDecimal largura;
		private BigDecimal altura;
		
		/**
		 * Sets idProduto.
		 * 
		 * @param idProduto id do produto
		 * @return the builder
		 */
		public Builder idProduto(Long idProduto) {
			this.idProduto = idProduto;
			return this;
		}
		
		/**
		 * Sets embalagem.
		 * 
		 * @param embalagem embalagem
		 * @return the builder
		 */
		public Builder embalagem(ComboTO embalagem) {
			this.embalagem = embalagem;
			return this;
		}
		
		/**
		 * Sets idImagemPadrao.
		 * 
		 * @param idImagemPadrao id imagem padrao
		 * @return the builder
		 */
		public Builder idImagemPadrao(Long idImagemPadrao) {
			this.idImagemPadrao = idImagemPadrao;
			return this;
		}
		
		/**
		 * Sets grupoProduto.
		 * 
		 * @param grupoProduto grupoProduto
		 * @return the builder
		 */
		public Builder grupoProduto(ComboTO grupoProduto) {
			this.grupoProduto = grupoProduto;
			return this;
		}
		
		/**
		 * Sets grupoProdutoSuperior.
		 * 
		 * @param grupoProdutoSuperior grupoProdutoSuperior
		 * @return the builder
		 */
		public Builder grupoProdutoSuperior(ComboTO grupoProdutoSuperior) {
			this.grupoProdutoSuperior = grupoProdutoSuperior;
			return this;
		}
		
		/**
		 * Sets descricao.
		 * 
		 * @param descricao descricao
		 * @return the builder
		 */
		public Builder descricao(String descricao) {
			this.descricao = descricao;
			return this;
		}
		
		/**
		 * Sets codigo.
		 * 
		 * @param codigo codigo
		 * @return the builder
		 */
		public Builder codigo(String codigo) {
			this.codigo = codigo;
			return this;
		}
		
		/**
		 * Sets codigoBarras.
		 * 
		 * @param codigoBarras codigoBarras
		 * @return the builder
		 */
		public Builder codigoBarras(String codigoBarras) {
			this.codigoBarras = codigoBarras;
			return this;
		}
		
		/**
		 * Sets fabricante.
		 * 
		 * @param fabricante fabricante
		 * @return the builder
		 */
		public Builder fabricante(String fabricante) {
			this.fabricante = fabricante;
			return this;
		}
		
		/**
		 * Sets codigoAdicional.
		 * 
		 * @param codigoAdicional codigoAdicional
		 * @return the builder
		 */
		public Builder codigoAdicional(String codigoAdicional) {
			this.codigoAdicional = codigoAdicional;
			return this;
		}
		
		/**
		 * Sets observacao.
		 * 
		 * @param observacao observacao
		 * @return the builder
		 */
		public Builder observacao(String observacao) {
			this.observacao = observacao;
			return this;
		}
		
		/**
		 * Sets complemento.
		 * 
		 * @param complemento complemento
		 * @return the builder
		 */
		public Builder complemento(String complemento) {
			this.complemento = complemento;
			return this;
		}
		
		/**
		 * Sets requerQtdeMultipla.
		 * 
		 * @param requerQtdeMultipla requer quantidade multipla?
		 * @return the builder
		 */
		public Builder requerQtdeMultipla(boolean requerQtdeMultipla) {
			this.requerQtdeMultipla = requerQtdeMultipla;
			return this;
		}
		
		/**
		 * Sets fracionado.
		 * 
		 * @param fracionado produto fracionado?
		 * @return the builder
		 */
		public Builder fracionado(boolean fracionado) {
			this.fracionado = fracionado;
			return this;
		}
		
		/**
		 * Sets utilizaEmbalagem.
		 * 
		 * @param utilizaEmbalagem utiliza embalagem?
		 * @return the builder
		 */
		public Builder utilizaEmbalagem(boolean utilizaEmbalagem) {
			this.utilizaEmbalagem = utilizaEmbalagem;
			return this;
		}
		
		/**
		 * Sets lancamento.
		 * 
		 * @param lancamento lancamento?
		 * @return the builder
		 */
		public Builder lancamento(boolean lancamento) {
			this.lancamento = lancamento;
			return this;
		}
		
		/**
		 * Sets linkVideo.
		 * 
		 * @param linkVideo linkVideo
		 * @return the builder
		 */
		public Builder linkVideo(String linkVideo) {
			this.linkVideo = linkVideo;
			return this;
		}
		
		/**
		 * Sets adicionadoCarrinho.
		 * 
		 * @param adicionadoCarrinho adicionado ao carrinho?
		 * @return the builder
		 */
		public Builder adicionadoCarrinho(boolean adicionadoCarrinho) {
			this.adicionadoCarrinho = adicionadoCarrinho;
			return this;
		}
		
		/**
		 * Sets pesoMedio.
		 * 
		 * @param pesoMedio peso medio
		 * @return the builder
		 */
		public Builder pesoMedio(BigDecimal pesoMedio) {
			this.pesoMedio = pesoMedio;
			return this;
		}
		
		/**
		 * Sets precoVenda.
		 * 
		 * @param precoVenda preco de venda
		 * @return the builder
		 */
		public Builder precoVenda(BigDecimal precoVenda) {
			this.precoVenda = precoVenda;
			return this;
		}
		
		/**
		 * Sets valorDesconto.
		 * 
		 * @param valorDesconto valor de desconto
		 * @return the builder
		 */
		public Builder valorDesconto(BigDecimal valorDesconto) {
			this.valorDesconto = valorDesconto;
			return this;
		}
		
		/**
		 * Sets percentualDesconto.
		 * 
		 * @param percentualDesconto percentual de desconto
		 * @return the builder
		 */
		public Builder percentualDesconto(BigDecimal percentualDesconto) {
			this.percentualDesconto = percentualDesconto;
			return this;
		}
		
		/**
		 * Sets quantidade.
		 * 
		 * @param quantidade quantidade
		 * @return the builder
		 */
		public Builder quantidade(BigDecimal quantidade) {
			this.quantidade = quantidade;
			return this;
		}
		
		public Builder quantidadeEstoque(BigDecimal quantidadeEstoque) {
			this.quantidadeEstoque = quantidadeEstoque;
			return this;
		}

		/**
		 * Sets quantidadeApresentacao.
		 * 
		 * @param quantidadeApresentacao quantidade apresentacao
		 * @return the builder
		 */
		public Builder quantidadeApresentacao(BigDecimal quantidadeApresentacao) {
			// Only a value passed here that is null becomes ZERO. If this setter is never called,
			// the field stays null.
			this.quantidadeApresentacao = quantidadeApresentacao != null ? quantidadeApresentacao : BigDecimal.ZERO;
			return this;
		}
		
		/**
		 * Sets quantidadeItens.
		 * 
		 * @param quantidadeItens quantidade de itens
		 * @return the builder
		 */
		public Builder quantidadeItens(BigDecimal quantidadeItens) {
			this.quantidadeItens = quantidadeItens;
			return this;
		}
		
		/**
		 * Sets quantidadeDerivacoes.
		 * 
		 * @param quantidadeDerivacoes quantidade derivacoes
		 * @return the builder
		 */
		public Builder quantidadeDerivacoes(BigDecimal quantidadeDerivacoes) {
			this.quantidadeDerivacoes = quantidadeDerivacoes;
			return this;
		}
		
		/**
		 * Sets valorTotal.
		 * 
		 * @param valorTotal valor total
		 * @return the builder
		 */
		public Builder valorTotal(BigDecimal valorTotal) {
			this.valorTotal = valorTotal;
			return this;
		}
		
		/**
		 * Sets comprimento.
		 * 
		 * @param comprimento comprimento
		 * @return the builder
		 */
		public Builder comprimento(BigDecimal comprimento) {
			this.comprimento = comprimento;
			return this;
		}
		
		/**
		 * Sets largura.
		 * 
		 * @param largura largura
		 * @return the builder
		 */
		public Builder largura(BigDecimal largura) {
			this.largura = largura;
			return this;
		}

		/**
		 * Sets altura.
		 * 
		 * @param altura altura
		 * @return the builder
		 */
		public Builder altura(BigDecimal altura) {
			this.altura = altura;
			return this;
		}

		/**
		 * Sets embalagemList.
		 * 
		 * @param embalagemList embalagemList
		 * @return the builder
		 */
		public Builder embalagemList(List<ComboTO> embalagemList) {
			this.embalagemList = embalagemList;
			return this;
		}
		
		/**
		 * Sets imagemList.
		 * 
		 * @param imagemList imagemList
		 * @return the builder
		 */
		public Builder imagemList(List<CatalogoImagemTO> imagemList) {
			// Sorts the caller's list in place by the natural order of CatalogoImagemTO, so the
			// caller sees it reordered. A null list throws NullPointerException here.
			Collections.sort(imagemList);
			this.imagemList = imagemList;
			return this;
		}
		
		/**
		 * Sets grades.
		 * 
		 * @param grades grades
		 * @return the builder
		 */
		public Builder grades(CatalogoGradeTO[][] grades) {
			this.grades = grades;
			return this;
		}
		
		/**
		 * Sets precoProdutoTO.
		 * 
		 * @param precoProdutoTO precoProdutoTO
		 * @return the builder
		 */
		public Builder precoProdutoTO(CatalogoPrecoProdutoTO precoProdutoTO) {
			this.precoProdutoTO = precoProdutoTO;
			return this;
		}
		
		/**
		 * Builds a {@link CatalogoProdutoTO} instance.
		 * 
		 * @return a TO instance
		 */
		public CatalogoProdutoTO build() {
			// The instance is built before clear(), so it gets the current values. Resetting
			// afterwards lets the same builder start the next product without carrying values
			// over.
			CatalogoProdutoTO to = new CatalogoProdutoTO(this);
			clear();
			return to;
		}
		
		/**
		 * Must list every builder field. A field left out here would leak into the next instance
		 * built with this builder.
		 */
		private void clear() {
			idProduto = null;
			embalagem = null;
			idImagemPadrao = null;
			grupoProduto = null;
			grupoProdutoSuperior = null;
			descricao = null;
			codigo = null;
			codigoAdicional = null;
			codigoBarras = null;
			fabricante = null;
			observacao = null;
			complemento = null;
			linkVideo = null;
			requerQtdeMultipla = false;
			fracionado = false;
			utilizaEmbalagem = false;
			lancamento = false;
			adicionadoCarrinho = false;
			pesoMedio = null;
			precoVenda = null;
			valorDesconto = null;
			percentualDesconto = null;
			quantidade = null;
			quantidadeEstoque = null;
			quantidadeApresentacao = null;
			quantidadeItens = null;
			quantidadeDerivacoes = null;
			valorTotal = null;
			embalagemList = null;
			imagemList = null;
			grades = null;
			precoProdutoTO = null;
			comprimento = null;
			largura = null;
			altura = null;
		}
	}
	
}
