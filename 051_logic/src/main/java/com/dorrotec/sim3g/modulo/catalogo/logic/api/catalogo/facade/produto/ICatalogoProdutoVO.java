/*
 * Contract for a catalogue product while it is being ordered. Read accessors cover codes,
 * description, packaging, prices, discount, images and size grades, and the alterar methods change
 * quantity, discount, price, packaging or grade, several of them able to refuse with checked
 * exceptions. Conversion runs both ways: toVO is fed a CatalogoProdutoVO.Builder, and toTO
 * produces a transfer object.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.produto;

import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoPrecoMinimoMaximoException;
import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoQuantidadeException;
import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoQuantidadeMultiplaException;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoImagemTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface ICatalogoProdutoVO {
	public String getCodigo();

	public String getCodigoAdicional();

	public String getCodigoDeBarra();

	public String getDescricao();

	public Long getIdProduto();

	public Long getIdImagemPadrao();

	public ComboTO getEmbalagemPadrao();

	public BigDecimal getQuantidade();

	public BigDecimal getPercentualDesconto();

	public BigDecimal getValorDesconto();

	public BigDecimal getPrecoVenda();

	public BigDecimal getValorTotal();

	public BigDecimal getQuantidadeApresentacao();

	public String getComplemento();

	public String getLinkVideo();

	public BigDecimal getQuantidadeDerivacoes();

	public BigDecimal getQuantidadeItens();

	public CatalogoPrecoProdutoTO getPrecoProdutoTO();

	public List<CatalogoGradeTO> getItensList();

	public Map<Long, CatalogoGradeTO> getItensMap();

	public List<CatalogoImagemTO> getImagemList();

	/**
	 * A two-dimensional grade matrix; the same shape is passed back to alterarGrade and
	 * validarProdutoGradeQuantidade.
	 */
	public CatalogoGradeTO[][] getGrades();

	public boolean utilizaEmbalagem();

	/**
	 * Overloaded pair: this form sets the in-cart flag and the no-argument form reads it.
	 */
	public void adicionadoCarrinho(boolean adicionadoCarrinho);

	public boolean adicionadoCarrinho();

	public ComboTO getEmbalagem();
	
	public String getObservacao();

	public List<ComboTO> getEmbalagemList();

	// ---------------------------------------- Alterar -------------------//

	public void alterarQuantidade(BigDecimal quantidade) throws ValidationException, CatalogoProdutoQuantidadeException, CatalogoProdutoQuantidadeMultiplaException;

	/**
	 * The discount percentage, discount value, sale price and packaging changes share one declared
	 * exception type, so a caller can handle a rejection from any of the four the same way.
	 */
	public void alterarPercentualDesconto(BigDecimal percentualDesconto) throws CatalogoProdutoPrecoMinimoMaximoException;

	public void alterarValorDesconto(BigDecimal valorDesconto) throws CatalogoProdutoPrecoMinimoMaximoException;

	public void alterarPrecoVenda(BigDecimal precoVenda) throws CatalogoProdutoPrecoMinimoMaximoException;

	public void alterarEmbalagem(ComboTO embalagem) throws CatalogoProdutoPrecoMinimoMaximoException;

	public void alterarGrade(CatalogoGradeTO[][] grades);

	/**
	 * Checks a quantity without changing it; it declares the same exceptions as alterarQuantidade
	 * except the multiple-quantity one.
	 */
	public void validarQuantidade(BigDecimal quantidade) throws ValidationException, CatalogoProdutoQuantidadeException;

	/**
	 * The grade-matrix counterpart of validarQuantidade, with the same declared exceptions.
	 */
	public void validarProdutoGradeQuantidade(CatalogoGradeTO[][] grades) throws ValidationException, CatalogoProdutoQuantidadeException;

	public ComboTO getGrupoProdutoSuperior();

	public ComboTO getGrupoProduto();

	public boolean lancamento();

	/**
	 * Builds a view object from the given builder; toTO goes the other way, into a
	 * CatalogoProdutoTO.
	 */
	public ICatalogoProdutoVO toVO(CatalogoProdutoVO.Builder to);

	public CatalogoProdutoTO toTO();

}
