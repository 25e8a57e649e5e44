/*
 * Turns one product application into a report row. createFrom copies the dates as strings along
 * with dose, area and accuracy, and computes the total quantity. It takes the description and unit
 * from the product, or from its compendium counterpart when there is no product. It joins the
 * originating occurrences into one text and converts every attached image with its coordinates.
 * Rows sort by application date, parsed back from its string, then by product description.
 */
package com.dorrotec.sim3g.modulo.agricolav2.relatorio;

import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fields are mostly display-ready strings; only area, dose and total stay numeric.
 */
public class DossieProdutosAplicadosTO implements Comparable<DossieProdutosAplicadosTO> {

	private BigDecimal tamanhoArea;
	private BigDecimal dosagem;
	private BigDecimal total;
	/**
	 * Formatted with one decimal place, or "0" when the application has no accuracy value.
	 */
	private String percentualAcerto;
	private String descricaoProduto;
	private String ocorrenciaOrigem;
	/**
	 * Kept as formatted text; compareTo parses it back with DateUtil, so it must stay in
	 * DateUtil's format.
	 */
	private String data;
	private String dataAplicacao;
	private String profissional;
	private String unidadeMedidaArea;
	private String unidadeMedidaProduto;
	private List<DossieImagemTO> imagens;
	
	
	
	
	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}
	
	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}
	
	public BigDecimal getDosagem() {
		return dosagem;
	}
	
	public void setDosagem(BigDecimal dosagem) {
		this.dosagem = dosagem;
	}
	
	public BigDecimal getTotal() {
		return total;
	}
	
	public void setTotal(BigDecimal total) {
		this.total = total;
	}
	
	public String getPercentualAcerto() {
		return percentualAcerto;
	}
	
	public void setPercentualAcerto(String percentualAcerto) {
		this.percentualAcerto = percentualAcerto;
	}
	
	public String getDescricaoProduto() {
		return descricaoProduto;
	}
	
	public void setDescricaoProduto(String descricaoProduto) {
		this.descricaoProduto = descricaoProduto;
	}
	
	public String getData() {
		return data;
	}
	
	public void setData(String data) {
		this.data = data;
	}

	public String getOcorrenciaOrigem() {
		return ocorrenciaOrigem;
	}

	public void setOcorrenciaOrigem(String ocorrenciaOrigem) {
		this.ocorrenciaOrigem = ocorrenciaOrigem;
	}

	public String getProfissional() {
		return profissional;
	}

	public void setProfissional(String profissional) {
		this.profissional = profissional;
	}

	public String getDataAplicacao() {
		return dataAplicacao;
	}

	public void setDataAplicacao(String dataAplicacao) {
		this.dataAplicacao = dataAplicacao;
	}

	public String getUnidadeMedidaArea() {
		return unidadeMedidaArea;
	}

	public void setUnidadeMedidaArea(String unidadeMedidaArea) {
		this.unidadeMedidaArea = unidadeMedidaArea;
	}

	public String getUnidadeMedidaProduto() {
		return unidadeMedidaProduto;
	}

	public void setUnidadeMedidaProduto(String unidadeMedidaProduto) {
		this.unidadeMedidaProduto = unidadeMedidaProduto;
	}

	public void setImagens(List<DossieImagemTO> imagens) {
		this.imagens = imagens;
	}
	
	public List<DossieImagemTO> getImagens() {
		return imagens;
	}

	/**
	 * Requires the application's area, project and crop chain, its occurrence list and its image
	 * list to be present. The user is checked for null, and the compendium product is used when
	 * the registered product is absent.
	 */
	public static DossieProdutosAplicadosTO createFrom(ProdutoAplicacao aplicacao) {
		DossieProdutosAplicadosTO to = new DossieProdutosAplicadosTO();
		
		to.setData(DateUtil.dateToString(aplicacao.getData()));
		to.setDataAplicacao(DateUtil.dateToString(aplicacao.getDataAplicacao()));
		to.setDosagem(aplicacao.getDosagem());
		if(aplicacao.getPercentualAcertoAplicacao() != null ) {
			String percentual = DecimalUtils.formatar(aplicacao.getPercentualAcertoAplicacao(), 1);
			to.setPercentualAcerto(percentual);
		} else {
			to.setPercentualAcerto("0");
		}
		to.setTamanhoArea(aplicacao.getTamanhoArea());
		// Total is dose times area; for example, a dose of 2 over an area of 10 gives 20.
		to.setTotal(DecimalUtils.mul(aplicacao.getDosagem(), aplicacao.getTamanhoArea()));
		if(aplicacao.getUsuario() != null) {
			to.setProfissional(aplicacao.getUsuario().getNome());
		}
		
		
		
		// A registered product takes precedence; otherwise the compendium product supplies the
		// description, and its unit may be null.
		if(aplicacao.getProduto() != null) {
			to.setDescricaoProduto(aplicacao.getProduto().getDescricao());
			to.setUnidadeMedidaProduto(aplicacao.getProduto().getUnidadeMedidaPadrao().getSglUnidadeMedida());
		} else {
			to.setDescricaoProduto(aplicacao.getProdutoCompendio().getDescricao());
			UnidadeMedida unidadeMedidaPadrao = aplicacao.getProdutoCompendio().getUnidadeMedidaPadrao();
			to.setUnidadeMedidaProduto(unidadeMedidaPadrao != null ? unidadeMedidaPadrao.getSglUnidadeMedida() : null);
		}
		
		
		
		// The area unit comes from the crop of the project that owns the application's area, and
		// it stays null when the crop has none.
		Cultura cultura = aplicacao.getProjetoAgricolaArea().getProjetoAgricola().getCultura();
		if(cultura.getUnidadeMedidaArea() != null) {
			to.setUnidadeMedidaArea(cultura.getUnidadeMedidaArea().getSglUnidadeMedida());
		}
		
		String ocorrenciaOrigem = "";
		
		List<OcorrenciaIPrAplicacao> oipa = aplicacao.getOcorrenciaIPrAplicacaoList();
		// Index of the last occurrence. Every description except that one gets a trailing newline,
		// so three occurrences give A, newline, B, newline, C, and an empty list leaves the text
		// empty.
		int qtdOrigem = (oipa.size() - 1);
		for (int i = 0; i < oipa.size(); i++) {
			OcorrenciaIPrAplicacao item = oipa.get(i);
			if(qtdOrigem != i) {
				ocorrenciaOrigem += item.getOcorrenciaIdentificada().getOcorrenciaDegenerativa().getDescricao()+"\n";
			} else {
				ocorrenciaOrigem += item.getOcorrenciaIdentificada().getOcorrenciaDegenerativa().getDescricao();
			}
		} 
		to.setOcorrenciaOrigem(ocorrenciaOrigem);
		
		List<DossieImagemTO> imagensTO = new ArrayList<>();
		List<ProdutoAplicacaoImagem> imagens = aplicacao.getProdutoAplicacaoImagemList();
		// Each image record is converted with its own latitude, longitude and altitude, in list
		// order.
		for(ProdutoAplicacaoImagem imagem : imagens) {
			imagensTO.add(DossieImagemTO.createFrom(imagem.getIdImagem().getImagem(), imagem.getLatitude(), imagem.getLongitude(), imagem.getAltitude()));
		}
		
		to.setImagens(imagensTO);
		
		return to;
	}

	@Override
	public int compareTo(DossieProdutosAplicadosTO other) {
		Date data = DateUtil.stringToDate(getData());
		Date dataOther = DateUtil.stringToDate(other.getData());
		int retorno = DateUtil.compareTo(data, dataOther);
		if(retorno == 0) {
			retorno = getDescricaoProduto().toLowerCase().trim().compareTo(other.getDescricaoProduto().toLowerCase().trim());
		}
		return retorno;
	}
}
