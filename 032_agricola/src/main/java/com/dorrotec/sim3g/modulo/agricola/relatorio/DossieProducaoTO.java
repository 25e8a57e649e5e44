/*
 * Builds the property-level production summary for the dossier from a ProjetoAgricola. createFrom
 * walks each area once. For every area it makes a DossieResumoAreaTO, folds that area's
 * productivity into a per-variety accumulator keyed by the variety's PK, adds the area's GPS
 * outline to a single WsShape, creates a per-plot production row, and adds the area's values to
 * nine running totals. After the loop it sorts the plot rows, the variety summaries and the area
 * summaries, stores them, and paints the shape into an image stream. Properties are ordered by
 * description, ignoring case and surrounding spaces.
 */
package com.dorrotec.sim3g.modulo.agricola.relatorio;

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
 * Objeto responsável para resumir as informaçoes de uma Propriedade que precisam aparecer no Dossie.
 * 
 */
public class DossieProducaoTO implements Comparable<DossieProducaoTO>{
    
    private String descricaoPropriedade;
    /**
     * Unit abbreviation for area, taken from the culture; null when the culture has no area unit.
     */
    private String unidaeMedidaArea;
    private String unidadeMedidaCultura;
    /**
     * This field and the totals below are plain sums over all areas, starting from zero. The
     * productivity totals are therefore sums, not averages.
     */
    private BigDecimal tamanhoTotal;
    private BigDecimal totalObtido;
    private BigDecimal totalProdutividadeObtida;
    private BigDecimal totalPrevisto;
    private BigDecimal totalProdutividadePrevista;
    private BigDecimal totalOcorrencia;
    private BigDecimal totalAplicacao;
    private BigDecimal totalRecomendacao;
    private BigDecimal totalServico;
    /**
     * A stream over the painted image bytes, so reading it consumes it; it stays null when
     * painting produced no bytes.
     */
    private InputStream imagemTalhao;
    /**
     * After createFrom this list and the two lists below are already sorted.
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
     * Expects a non-null culture, location and area list, because all three are dereferenced
     * directly.
     */
    public static DossieProducaoTO createFrom(ProjetoAgricola projeto) throws Exception{
        
        DossieProducaoTO to = new DossieProducaoTO();
        
        Cultura cultura = projeto.getCultura();
        // One shape collects the outlines of every area and is painted only once, after the loop.
        WsShape shape = new WsShape(800,800);
        
        to.setDescricaoPropriedade(projeto.getLocal().getDescricao());
        
        if(cultura.getUnidadeMedida() != null){
            to.setUnidadeMedidaCultura(cultura.getUnidadeMedida().getSglUnidadeMedida());
        }
        
        if(cultura.getUnidadeMedidaArea() != null){
            to.setUnidaeMedidaArea(cultura.getUnidadeMedidaArea().getSglUnidadeMedida());
        }
        
        List<DossieResumoAreaTO> areasTO = new ArrayList<DossieResumoAreaTO>();
        // The accumulators start at zero, so a project with no areas gets zero totals rather than
        // null ones.
        BigDecimal tamanhoTotal = DecimalUtils.zero();
        BigDecimal totalAplicacao = DecimalUtils.zero();
        BigDecimal totalOcorrencia = DecimalUtils.zero();
        BigDecimal totalPrevisto = DecimalUtils.zero();
        BigDecimal totalProdutividadePrevista = DecimalUtils.zero();
        BigDecimal totalObtido = DecimalUtils.zero();
        BigDecimal totalProdutividadeObtida = DecimalUtils.zero();
        BigDecimal totalRecomendacao = DecimalUtils.zero();
        BigDecimal totalServico = DecimalUtils.zero();
        
        // Keyed by the variety's PK as a string, so areas that share a variety feed the same
        // accumulator.
        Map<String, DossieProdutividadeVariedadeTO> producaoVariedades = new HashMap<String, DossieProdutividadeVariedadeTO>();
        List<DossieProducaoTalhaoTO> producaoTalhoes = new ArrayList<DossieProducaoTalhaoTO>();
        
        List<ProjetoAgricolaArea> areas = projeto.getProjetoAgricolaAreaList();
        for(ProjetoAgricolaArea area : areas){
            DossieResumoAreaTO areaTO = DossieResumoAreaTO.createFrom(area);
            areasTO.add(areaTO);
            
            Variedade variedade = area.getVariedade();
            
            if(variedade != null){
                // Example: two areas of the variety with PK 7, with predicted productivity 50 and
                // 60. The first area creates the accumulator with count 1 and sum 50. The second
                // calls setVariedade with the same name, which raises count to 2, and the sum
                // becomes 110; getPrevista then reports 55.
                DossieProdutividadeVariedadeTO producao = producaoVariedades.get(String.valueOf(variedade.getPK()));
                if(producao == null){
                    producao = new DossieProdutividadeVariedadeTO();
                }
                producao.setVariedade(areaTO.getVariedade());
                producao.addPrevista(areaTO.getProdutividadePrevista());
                producao.addObtida(areaTO.getProdutividadeObtida());
                // Put back on every pass; this is what stores the accumulator the first time it is
                // created.
                producaoVariedades.put(String.valueOf(variedade.getPK()), producao);
            }
            // Only areas with at least one GPS sub-area or GPS point are drawn.
            if(area != null && area.getPontoGpsArea() != null && (area.getPontoGpsArea().getPontoGpsAreaList().size() > 0 || area.getPontoGpsArea().getPontoGpsList().size() > 0)){
                shape.addPontoGpsArea(area.getPontoGpsArea());
            }
            
            DossieProducaoTalhaoTO prodTalhao = new DossieProducaoTalhaoTO();
            prodTalhao.setProducaoObtida(areaTO.getProducaoObtida());
            prodTalhao.setProducaoPrevista(areaTO.getProducaoPrevisao());
            prodTalhao.setTalhao(areaTO.getDescricao());
            
            // Index 0 is the predicted productivity and index 1 the obtained productivity. Both
            // are computed from the area entity by CriaRelatorioDossieBO rather than read from
            // areaTO.
            BigDecimal[] produtividade = CriaRelatorioDossieBO.produtividadeArea(area);
            
            prodTalhao.setProdutividadePrevista(produtividade[0]);
            prodTalhao.setProdutividadeObtida(produtividade[1]);
            
            producaoTalhoes.add(prodTalhao);
            
            // Each area summary value is added to its matching running total; DecimalUtils.somar
            // performs the addition.
            tamanhoTotal = DecimalUtils.somar(tamanhoTotal, areaTO.getTamanho());
            totalAplicacao = DecimalUtils.somar(totalAplicacao,areaTO.getQtdeAplicacao());
            totalOcorrencia = DecimalUtils.somar(totalOcorrencia,areaTO.getQtdeOcorrencia());
            totalPrevisto = DecimalUtils.somar(totalPrevisto,areaTO.getProducaoPrevisao());
            totalProdutividadePrevista = DecimalUtils.somar(totalProdutividadePrevista,areaTO.getProdutividadePrevista());
            totalRecomendacao = DecimalUtils.somar(totalRecomendacao,areaTO.getQtdeRecomendacao());
            totalServico = DecimalUtils.somar(totalServico,areaTO.getQtdeServico());
            totalObtido = DecimalUtils.somar(totalObtido,areaTO.getProducaoObtida());
            totalProdutividadeObtida = DecimalUtils.somar(totalProdutividadeObtida,areaTO.getProdutividadeObtida());
        }
        // HashMap values come out in no defined order, which is why the variety list is sorted
        // next.
        ArrayList<DossieProdutividadeVariedadeTO> variedades = new ArrayList<DossieProdutividadeVariedadeTO>(producaoVariedades.values());
        
        // The plot rows sort by plot name, the varieties by variety name, and the areas by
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
        
        // The image stream is attached only when painting returns bytes.
        byte[] bytes = shape.paint().getBytes();
        if(bytes != null){
            InputStream imagem = new ByteArrayInputStream(bytes);
            to.setImagemTalhao(imagem);
        }
        
        return to;
    }

    @Override
    public int compareTo(DossieProducaoTO other) {
       // Both descriptions must be non-null; they are lowercased and then trimmed before
       // comparing.
       return this.getDescricaoPropriedade().toLowerCase().trim().compareTo(other.getDescricaoPropriedade().toLowerCase().trim());
    }
}
