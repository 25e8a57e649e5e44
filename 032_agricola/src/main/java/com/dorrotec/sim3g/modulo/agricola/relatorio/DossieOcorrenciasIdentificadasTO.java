/*
 * Flattens one identified crop occurrence into display strings for the dossier report: date,
 * occurrence description, loss percentage, applied and recommended products with per-application
 * hit percentages, stage, commitment level and an image list. All of this is built in one pass by
 * createFrom, which reads the OcorrenciaIdentificada entity and its linked lists; the setters only
 * hold values. Instances sort by occurrence description, ignoring case and surrounding spaces, and
 * then by date, which is parsed back from the stored string.
 */
package com.dorrotec.sim3g.modulo.agricola.relatorio;

import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Objeto responsável para resumir as informaçoes de uma OcorrenciaIndentificada que precisam aparecer no Dossie.
 * 
 */
public class DossieOcorrenciasIdentificadasTO implements Comparable<DossieOcorrenciasIdentificadasTO>{
    
    /**
     * Set to true only when the occurrence has at least one application record; otherwise it keeps
     * the default false.
     */
    private boolean aplicado;
    /**
     * Holds one line per application, in the same order as the lines of producaoAplicado. When
     * there are no applications it holds the single value "0".
     */
    private String percentualAcerto;
    private String percentualQuebra;
    private String comprometimento;
    private String ocorrencia;
    private String data;
    private String estagio;
    /**
     * Newline-separated descriptions of the recommended products; null when nothing is
     * recommended.
     */
    private String producaoRecomendado;
    private String producaoAplicado;
    /**
     * Package-private, unlike the other fields; after createFrom it is never null, though it may
     * be empty.
     */
    List<DossieImagemTO> imagens;
    
    public boolean isAplicado() {
        return aplicado;
    }
    public void setAplicado(boolean aplicado) {
        this.aplicado = aplicado;
    }
    public String getPercentualAcerto() {
        return percentualAcerto;
    }
    public void setPercentualAcerto(String percentualAcerto) {
        this.percentualAcerto = percentualAcerto;
    }
    public String getPercentualQuebra() {
        return percentualQuebra;
    }
    public void setPercentualQuebra(String percentualQuebra) {
        this.percentualQuebra = percentualQuebra;
    }
    public String getComprometimento() {
        return comprometimento;
    }
    public void setComprometimento(String comprometimento) {
        this.comprometimento = comprometimento;
    }
    public String getOcorrencia() {
        return ocorrencia;
    }
    public void setOcorrencia(String ocorrencia) {
        this.ocorrencia = ocorrencia;
    }
    public String getData() {
        return data;
    }
    public void setData(String data) {
        this.data = data;
    }
    public String getEstagio() {
        return estagio;
    }
    public void setEstagio(String estagio) {
        this.estagio = estagio;
    }
    
    public String getProducaoRecomendado() {
        return producaoRecomendado;
    }
    public void setProducaoRecomendado(String producaoRecomendado) {
        this.producaoRecomendado = producaoRecomendado;
    }
    public String getProducaoAplicado() {
        return producaoAplicado;
    }
    public void setProducaoAplicado(String producaoAplicado) {
        this.producaoAplicado = producaoAplicado;
    }
    public List<DossieImagemTO> getImagens() {
        return imagens;
    }
    public void setImagens(List<DossieImagemTO> imagens) {
        this.imagens = imagens;
    }
    /**
     * Needs a non-null occurrence type, recommendation list and image list, because these are read
     * or iterated without null checks; date, stage and commitment level are optional.
     */
    public static DossieOcorrenciasIdentificadasTO createFrom(OcorrenciaIdentificada ocorrencia){
        DossieOcorrenciasIdentificadasTO to = new DossieOcorrenciasIdentificadasTO();
        to.setData(DateUtil.dateToString(ocorrencia.getData()));
        to.setOcorrencia(ocorrencia.getOcorrenciaDegenerativa().getDescricao());
        
        // A missing loss percentage is shown as "0" instead of leaving the field null.
        if(ocorrencia.getPercentualPerda() != null){
            String percentPerda = DecimalUtils.formatar(ocorrencia.getPercentualPerda(), 1);
            to.setPercentualQuebra(percentPerda);
        }else{
            to.setPercentualQuebra("0");
        }
        
        // Each application appends exactly one line to both strings, so line i of the hit
        // percentages belongs to line i of the product list. For example, product A at 80 followed
        // by a compendium product B with no percentage gives "A\nB\n" alongside the formatted 80 +
        // "% \n" and then "0 % \n".
        List<OcorrenciaIPrAplicacao> oipas = ocorrencia.getOcorrenciaIPrAplicacaoList();
        if(oipas != null && oipas.size() > 0){
            String produtosAplicados = "";
            String percentualAcerto = "";
            for(OcorrenciaIPrAplicacao aplicado : oipas){
            	// Uses the registered product's description when it exists and otherwise falls
            	// back to the compendium product; one of the two must be set.
            	if(aplicado.getProdutoAplicacao().getProduto() != null) {
            		produtosAplicados += aplicado.getProdutoAplicacao().getProduto().getDescricao() + "\n";
            	} else {
            		produtosAplicados += aplicado.getProdutoAplicacao().getProdutoCompendio().getDescricao() + "\n";
            	}
                if(aplicado.getProdutoAplicacao().getPercentualAcertoAplicacao() != null){
                	BigDecimal percentual = aplicado.getProdutoAplicacao().getPercentualAcertoAplicacao();
                	percentualAcerto += DecimalUtils.formatar(percentual, 1) + "% \n";
                }else{
                	percentualAcerto += "0 % \n";
                }
            }
            to.setAplicado(true);
            to.setProducaoAplicado(produtosAplicados);
            to.setPercentualAcerto(percentualAcerto);
        }else{
            // In this branch producaoAplicado stays null and aplicado stays false.
            to.setPercentualAcerto("0");
        }
        
        // First collects the recommended products from the link entities, then renders each one
        // with the same product-or-compendium fallback used for applications.
        List<ProdutoRecomendado> recomendados = new ArrayList<ProdutoRecomendado>();
        List<ProdutoReOIdentificada> proi = ocorrencia.getProdutoReOIdentificadaList();
        for(ProdutoReOIdentificada pro : proi){
            recomendados.add(pro.getProdutoRecomendado());
        }
        
        if(recomendados != null && recomendados.size() > 0){
            String produtos = "";
            for(ProdutoRecomendado recomendado : recomendados){
            	if(recomendado.getProduto() != null) {
            		produtos += recomendado.getProduto().getDescricao() + "\n";
            	}else {
            		produtos += recomendado.getProdutoCompendio().getDescricao() + "\n";
            	}
            }
            to.setProducaoRecomendado(produtos);
        }
        
        // Each image is converted together with its latitude, longitude and altitude, and the
        // original order is kept.
        List<DossieImagemTO> imagensTO = new ArrayList<DossieImagemTO>();
        List<OcorrenciaIdentImagem> imagens = ocorrencia.getOcorrenciaIdentImagemList();
        for(OcorrenciaIdentImagem imagem : imagens){
            imagensTO.add(DossieImagemTO.createFrom(imagem.getImagem(), imagem.getLatitude(), imagem.getLongitude(), imagem.getAltitude()));
        }
        to.setImagens(imagensTO);
        
        // The commitment level and the stage stay null when the occurrence does not have them.
        if(ocorrencia.getNivelComprometimento() != null) {
        	to.setComprometimento(ocorrencia.getNivelComprometimento().getDescricao());
        }
        
        if(ocorrencia.getEstagio() != null) {
        	to.setEstagio(ocorrencia.getEstagio().getDescricao());
        }
        
        return to;
    }
    
    //ordena a lista por ocorrencia, data.
    @Override
    public int compareTo(DossieOcorrenciasIdentificadasTO other){
        // Both descriptions must be non-null. They are lowercased and trimmed, so "Ferrugem " and
        // "ferrugem" compare as equal and fall through to the date comparison.
        int retorno = this.getOcorrencia().toLowerCase().trim().compareTo(other.getOcorrencia().toLowerCase().trim());
        if(retorno == 0){
            // The formatted date strings are turned back into Date values, so equal descriptions
            // are ordered chronologically rather than by the text of the date.
            Date data = DateUtil.stringToDate(this.getData());
            Date dataOther = DateUtil.stringToDate(other.getData());
            
            retorno = DateUtil.compareTo(data, dataOther);
        }
        return retorno;
    }
}
