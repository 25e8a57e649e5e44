/*
 * Builds a production dossier for one agricultural project. createFrom walks the project's areas
 * once and does four things for each area: turns it into a DossieResumoAreaTO, merges its
 * productivity into a per-variety DossieProdutividadeVariedadeTO, records a DossieProducaoTalhaoTO
 * row, and adds its figures to running totals. Areas that carry GPS points are also drawn into an
 * 800 by 800 shape, whose painted bytes become the plot image stream. The three lists are sorted
 * before they are stored. Instances order themselves by property description, so a caller can sort
 * several dossiers.
 */
package com.dorrotec.sim3g.modulo.agricolav2.relatorio;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.modulo.gps.api.bo.croqui.WsShape;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds project-wide totals, unit abbreviations, the plot image and the per-area, per-variety and
 * per-plot lists, all filled by createFrom.
 */
@SuppressWarnings("serial")
public class DossieProducaoTO implements Comparable<DossieProducaoTO> {

	private String descricaoPropriedade;
	/**
	 * Area unit abbreviation taken from the crop; it is an empty string when the crop has no area
	 * unit.
	 */
	private String unidaeMedidaArea;
	/**
	 * Crop unit abbreviation, or an empty string when the crop defines none.
	 */
	private String unidadeMedidaCultura;
	private BigDecimal tamanhoTotal;
	private BigDecimal totalObtido;
	private BigDecimal totalPrevisto;
	/**
	 * Sum, not average, of every area's forecast productivity; the obtained counterpart below is
	 * summed the same way.
	 */
	private BigDecimal totalProdutividadePrevista;
	private BigDecimal totalProdutividadeObtida;
	private BigDecimal totalOcorrencia;
	private BigDecimal totalRecomendacao;
	private BigDecimal totalAplicacao;
	private BigDecimal totalServico;

	
	
	/**
	 * Stream over the painted plot image bytes; it stays null when painting yields no byte array.
	 */
	private InputStream imagemTalhao;
	/**
	 * One summary per project area, kept in the ordering defined by DossieResumoAreaTO.
	 */
	private List<DossieResumoAreaTO> areas;
	private List<DossieProdutividadeVariedadeTO> variedades;
	private List<DossieProducaoTalhaoTO> producaoTalhoes;
	
	
	
	public String getDescricaoPropriedade() {
		return descricaoPropriedade;
	}
	
	public void setDescricaoPropriedade(String descricaoPropriedade) {
		this.descricaoPropriedade = descricaoPropriedade;
	}
	
	public String getUnidaeMedidaArea() {
		return unidaeMedidaArea;
	}
	
	public void setUnidaeMedidaArea(String unidaeMedidaArea) {
		this.unidaeMedidaArea = unidaeMedidaArea;
	}
	
	public String getUnidadeMedidaCultura() {
		return unidadeMedidaCultura;
	}
	
	public void setUnidadeMedidaCultura(String unidadeMedidaCultura) {
		this.unidadeMedidaCultura = unidadeMedidaCultura;
	}
	
	public BigDecimal getTamanhoTotal() {
		return tamanhoTotal;
	}
	
	public void setTamanhoTotal(BigDecimal tamanhoTotal) {
		this.tamanhoTotal = tamanhoTotal;
	}
	
	public BigDecimal getTotalObtido() {
		return totalObtido;
	}
	
	public void setTotalObtido(BigDecimal totalObtido) {
		this.totalObtido = totalObtido;
	}
	
	public BigDecimal getTotalPrevisto() {
		return totalPrevisto;
	}
	
	public void setTotalPrevisto(BigDecimal totalPrevisto) {
		this.totalPrevisto = totalPrevisto;
	}
	
	public BigDecimal getTotalProdutividadePrevista() {
		return totalProdutividadePrevista;
	}
	
	public void setTotalProdutividadePrevista(BigDecimal totalProdutividadePrevista) {
		this.totalProdutividadePrevista = totalProdutividadePrevista;
	}
	
	public BigDecimal getTotalProdutividadeObtida() {
		return totalProdutividadeObtida;
	}
	
	public void setTotalProdutividadeObtida(BigDecimal totalProdutividadeObtida) {
		this.totalProdutividadeObtida = totalProdutividadeObtida;
	}
	
	public BigDecimal getTotalOcorrencia() {
		return totalOcorrencia;
	}
	
	public void setTotalOcorrencia(BigDecimal totalOcorrencia) {
		this.totalOcorrencia = totalOcorrencia;
	}
	
	public BigDecimal getTotalRecomendacao() {
		return totalRecomendacao;
	}
	
	public void setTotalRecomendacao(BigDecimal totalRecomendacao) {
		this.totalRecomendacao = totalRecomendacao;
	}
	
	public BigDecimal getTotalAplicacao() {
		return totalAplicacao;
	}
	
	public void setTotalAplicacao(BigDecimal totalAplicacao) {
		this.totalAplicacao = totalAplicacao;
	}
	
	public BigDecimal getTotalServico() {
		return totalServico;
	}
	
	public void setTotalServico(BigDecimal totalServico) {
		this.totalServico = totalServico;
	}
	
	public void setImagemTalhao(InputStream imagemTalhao) {
		this.imagemTalhao = imagemTalhao;
	}
	
	public InputStream getImagemTalhao() {
		return imagemTalhao;
	}
	
	public List<DossieResumoAreaTO> getAreas() {
		return areas;
	}
	
	public void setAreas(List<DossieResumoAreaTO> areas) {
		this.areas = areas;
	}
	
	public List<DossieProdutividadeVariedadeTO> getVariedades() {
		return variedades;
	}
	
	public void setVariedades(List<DossieProdutividadeVariedadeTO> variedades) {
		this.variedades = variedades;
	}
	
	public List<DossieProducaoTalhaoTO> getProducaoTalhoes() {
		return producaoTalhoes;
	}
	
	public void setProducaoTalhoes(List<DossieProducaoTalhaoTO> producaoTalhoes) {
		this.producaoTalhoes = producaoTalhoes;
	}


	/**
	 * Requires the project to have a crop, a location and an area list, because each is
	 * dereferenced without a null check. Totals start at DecimalUtils.zero, so a project with no
	 * areas yields zero totals, empty lists and a shape painted with nothing added.
	 */
	public static DossieProducaoTO createFrom(ProjetoAgricola projeto) throws Exception {
		DossieProducaoTO to = new DossieProducaoTO();
		Cultura cultura = projeto.getCultura();
		// Canvas for the plot drawing; areas are added inside the loop and the shape is painted
		// only after the loop finishes.
		WsShape shape = new WsShape(800, 800);
		to.setDescricaoPropriedade(projeto.getLocal().getDescricao());
		to.setUnidadeMedidaCultura(cultura.getUnidadeMedida() != null ? cultura.getUnidadeMedida().getSglUnidadeMedida() : "");
		to.setUnidaeMedidaArea(cultura.getUnidadeMedidaArea() != null ? cultura.getUnidadeMedidaArea().getSglUnidadeMedida() : "");
		List<DossieResumoAreaTO> areasTO = new ArrayList<>();
		BigDecimal tamanhoTotal = DecimalUtils.zero();
		BigDecimal totalAplicacao = DecimalUtils.zero();
		BigDecimal totalOcorrencia = DecimalUtils.zero();
		BigDecimal totalPrevisto = DecimalUtils.zero();
		BigDecimal totalProdutividadePrevista = DecimalUtils.zero();
		BigDecimal totalObtido = DecimalUtils.zero();
		BigDecimal totalProdutividadeObtida = DecimalUtils.zero();
		BigDecimal totalRecomendacao = DecimalUtils.zero();
		BigDecimal totalServico = DecimalUtils.zero();
		
		// Keyed by the variety's primary key as a string, so several areas of the same variety
		// share one entry whose averages cover all of them.
		Map<String, DossieProdutividadeVariedadeTO> producaoVariedades = new HashMap<>(); 
		List<DossieProducaoTalhaoTO> producaoTalhoes = new ArrayList<>(); 
		
		List<ProjetoAgricolaArea> areas = projeto.getProjetoAgricolaAreaList();
		for(ProjetoAgricolaArea area : areas) {
			DossieResumoAreaTO areaTO = DossieResumoAreaTO.createFrom(area);
			areasTO.add(areaTO);
			
			Variedade variedade = area.getVariedade();
			// Areas without a variety still count in the totals and the plot rows, but they are
			// left out of the variety list.
			if(variedade != null) {
				DossieProdutividadeVariedadeTO producao = producaoVariedades.get(String.valueOf(variedade.getPK()));
				if(producao == null) {
					producao = new DossieProdutividadeVariedadeTO();
				}
				// Setting the same name again increments the entry's divisor. For two areas of one
				// variety with forecasts 30 and 40, the entry reports 70 / 2 = 35.
				producao.setVariedade(areaTO.getVariedade());
				producao.addPrevista(areaTO.getProdutividadePrevista());
				producao.addObtida(areaTO.getProdutividadeObtida());
				// The put is needed for a new entry and has no effect on an existing one, which is
				// already the stored object.
				producaoVariedades.put(String.valueOf(variedade.getPK()), producao);
			}
			
			// Only areas whose GPS record has at least one sub-area or point are drawn, so empty
			// boundaries add nothing to the shape.
			if(area != null && area.getPontoGpsArea() != null 
					&& (area.getPontoGpsArea().getPontoGpsAreaList().size() > 0 || area.getPontoGpsArea().getPontoGpsList().size() > 0)) {
				shape.addPontoGpsArea(area.getPontoGpsArea());
			}
			
			DossieProducaoTalhaoTO prodTalhao = new DossieProducaoTalhaoTO();
			prodTalhao.setProducaoObtida(areaTO.getProducaoObtida());
			prodTalhao.setProducaoPrevista(areaTO.getProducaoPrevisao());
			prodTalhao.setTalhao(areaTO.getDescricao());
			// Per-plot productivity comes from the report BO rather than from the area TO; index 0
			// is used as the forecast and index 1 as the obtained value.
			BigDecimal[] produtividade = CriaRelatorioDossieBO.produtividadeArea(area);
			prodTalhao.setProdutividadePrevista(produtividade[0]);
			prodTalhao.setProdutividadeObtida(produtividade[1]);
			producaoTalhoes.add(prodTalhao);
			
			// Running totals are summed over every area, including areas without a variety.
			tamanhoTotal = DecimalUtils.somar(tamanhoTotal, areaTO.getTamanho());
			totalAplicacao = DecimalUtils.somar(totalAplicacao, areaTO.getQtdeAplicacao());
			totalOcorrencia = DecimalUtils.somar(totalOcorrencia, areaTO.getQtdeOcorrencia());
			totalPrevisto = DecimalUtils.somar(totalPrevisto, areaTO.getProducaoPrevisao());
			totalProdutividadePrevista = DecimalUtils.somar(totalProdutividadePrevista, areaTO.getProdutividadePrevista());
			totalRecomendacao = DecimalUtils.somar(totalRecomendacao, areaTO.getQtdeRecomendacao());
			totalServico = DecimalUtils.somar(totalServico, areaTO.getQtdeServico());
		
			totalObtido = DecimalUtils.somar(totalObtido, areaTO.getProducaoObtida());
			totalProdutividadeObtida = DecimalUtils.somar(totalProdutividadeObtida, areaTO.getProdutividadeObtida());
		}
		
		ArrayList<DossieProdutividadeVariedadeTO> variedades = new ArrayList<>(producaoVariedades.values());
		
		// Plot rows and varieties sort by name, trimmed and ignoring case; the area list uses
		// DossieResumoAreaTO's own ordering.
		Collections.sort(producaoTalhoes);
		Collections.sort(variedades);
		Collections.sort(areasTO);
		
		to.setProducaoTalhoes(producaoTalhoes);
		to.setVariedades(variedades);
		to.setTamanhoTotal(tamanhoTotal);
		to.setTotalAplicacao(totalAplicacao);
		to.setTotalOcorrencia(totalOcorrencia);
		to.setTotalPrevisto(totalPrevisto);		
		to.setTotalProdutividadePrevista(totalProdutividadePrevista);		
		to.setTotalObtido(totalObtido);
		to.setTotalProdutividadeObtida(totalProdutividadeObtida);
		to.setTotalRecomendacao(totalRecomendacao);
		to.setTotalServico(totalServico);
		to.setAreas(areasTO);
		
		// The image is painted only after every area has been added; if the painted result has no
		// bytes, the image stream stays unset.
		byte[] bytes = shape.paint().getBytes();
		if(bytes != null) {
			InputStream imagem = new ByteArrayInputStream(bytes);
			to.setImagemTalhao(imagem);
		}
		return to;
	}

	@Override
	public int compareTo(DossieProducaoTO other) {
		return getDescricaoPropriedade().toLowerCase().trim().compareTo(other.getDescricaoPropriedade().toLowerCase().trim());
	}
}
