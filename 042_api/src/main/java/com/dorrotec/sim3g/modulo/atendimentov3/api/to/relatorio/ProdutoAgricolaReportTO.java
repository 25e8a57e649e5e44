/*
 * Builds a product line for the report from either a recommended product or an applied product,
 * and the two create overloads run the same steps on their source. Each copies the dosage and
 * derives the total as dosage times area size. It takes the description from the linked product,
 * or from the compendium product when there is none. It reads the area and crop unit abbreviations
 * from the crop, reached through area, project and crop.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio;

import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class ProdutoAgricolaReportTO {
	
	private String descricaoProduto;
	private BigDecimal dosagem;
	private BigDecimal total;
	private String unidadeMedidaArea;
	private String unidadeMedidaCultura;
	
	
	public String getDescricaoProduto() {
		return descricaoProduto;
	}
	
	public void setDescricaoProduto(String descricaoProduto) {
		this.descricaoProduto = descricaoProduto;
	}
	
	public BigDecimal getDosagem() {
		return dosagem;
	}
	
	public void setDosagem(BigDecimal dosagem) {
		this.dosagem = dosagem;
	}
	
	public String getUnidadeMedidaCultura() {
		return unidadeMedidaCultura;
	}
	
	public void setUnidadeMedidaCultura(String unidadeMedidaCultura) {
		this.unidadeMedidaCultura = unidadeMedidaCultura;
	}
	
	public String getUnidadeMedidaArea() {
		return unidadeMedidaArea;
	}
	
	public void setUnidadeMedidaArea(String unidadeMedidaArea) {
		this.unidadeMedidaArea = unidadeMedidaArea;
	}
	
	
	
	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public static ProdutoAgricolaReportTO create(ProdutoRecomendado recomendado, ContextoRelatorioAtendimento context) {
		
		ProdutoAgricolaReportTO produto = new ProdutoAgricolaReportTO();
		produto.setDosagem(recomendado.getDosagem());
		// Total comes from DecimalUtils.mul of dosage and area size, e.g. dosage 2.5 on an area of
		// 10 gives 25.
		produto.setTotal(DecimalUtils.mul(recomendado.getDosagem(), recomendado.getTamanhoArea()));
		// A product link wins; only when it is null is the compendium product read, and that one
		// must then be present.
		if(recomendado.getProduto() != null){
			produto.setDescricaoProduto(recomendado.getProduto().getDescricao());
		
		}else{
			
			produto.setDescricaoProduto(recomendado.getProdutoCompendio().getDescricao());
		}
		// The area, its project and the project's crop are all dereferenced without checks and
		// must be non-null.
		Cultura cultura = recomendado.getProjetoAgricolaArea().getProjetoAgricola().getCultura();
		UnidadeMedida unidadeArea = cultura.getUnidadeMedidaArea();
		UnidadeMedida unidadeCultura = cultura.getUnidadeMedida();
		
		// Either unit may be absent on the crop; the matching field then stays null instead of
		// failing.
		if(unidadeArea != null){
			produto.setUnidadeMedidaArea(unidadeArea.getSglUnidadeMedida());
		}
		if(unidadeCultura != null){
			produto.setUnidadeMedidaCultura(unidadeCultura.getSglUnidadeMedida());
		}
		
		return produto;
		
	}
	
	/**
	 * Same steps as the ProdutoRecomendado overload, applied to a ProdutoAplicacao. The two
	 * overloads feed the aplicacoes and recomendacoes lists of the same area report type.
	 */
	public static ProdutoAgricolaReportTO create(ProdutoAplicacao aplicacao, ContextoRelatorioAtendimento context) {
		
		ProdutoAgricolaReportTO produto = new ProdutoAgricolaReportTO();
		produto.setDosagem(aplicacao.getDosagem());
		produto.setTotal(DecimalUtils.mul(aplicacao.getDosagem(), aplicacao.getTamanhoArea()));
		if(aplicacao.getProduto() != null){
			produto.setDescricaoProduto(aplicacao.getProduto().getDescricao());
		
		}else{
			
			produto.setDescricaoProduto(aplicacao.getProdutoCompendio().getDescricao());
		}
		
		Cultura cultura = aplicacao.getProjetoAgricolaArea().getProjetoAgricola().getCultura();
		UnidadeMedida unidadeArea = cultura.getUnidadeMedidaArea();
		UnidadeMedida unidadeCultura = cultura.getUnidadeMedida();
		
		if(unidadeArea != null){
			produto.setUnidadeMedidaArea(unidadeArea.getSglUnidadeMedida());
		}
		if(unidadeCultura != null){
			produto.setUnidadeMedidaCultura(unidadeCultura.getSglUnidadeMedida());
		}
		
		return produto;
		
	}

}
