/*
 * Converts one field area (ProjetoAgricolaArea) of an agricultural project into a report section.
 * The section holds dates, location, size and descriptive labels as text, a rendered map image,
 * and four sorted child lists of occurrences, recommended products, applied products and performed
 * services. The map is drawn from the mapped areas of the whole parent project, and only the area
 * being converted keeps its own color. Each child list is built by the child type's createFrom and
 * sorted by that type's compareTo. compareTo here orders sections by location, then by area
 * description.
 */
package com.dorrotec.sim3g.modulo.agricolav2.relatorio;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.gps.api.bo.croqui.WsShape;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DossieTalhaoTO implements Comparable<DossieTalhaoTO> {

    private String descricaoLocal;
    private String descricaoTalhao;
    /**
     * Map image as a stream over the painted bytes; it stays null when painting returns no bytes.
     */
    private InputStream imagemTalhao;
    private String tamanho;
    private String unidadeMedidaArea;
    private String variedade;
    private String nivelTecnologico;
    private String tipoPlantio;

    /**
     * Planting and harvest dates are stored as text formatted by DateUtil.dateToString.
     */
    private String dataInicioPlantio;
    private String dataFimPlantio;
    private String dataInicioColheita;
    private String dataFimColheita;

    private boolean areaSemente;
    private boolean areaFinanciada;

    private List<DossieOcorrenciasIdentificadasTO> ocorrenciasList;
    private List<DossieProdutosRecomendadosTO> recomendacaoList;
    private List<DossieProdutosAplicadosTO> aplicacaoList;
    private List<DossieServicosRealizadosTO> servicoList;

    public DossieTalhaoTO() {
    }

    public String getDescricaoLocal() {
        return descricaoLocal;
    }

    public void setDescricaoLocal(String descricaoLocal) {
        this.descricaoLocal = descricaoLocal;
    }

    public String getDescricaoTalhao() {
        return descricaoTalhao;
    }

    public void setDescricaoTalhao(String descricaoTalhao) {
        this.descricaoTalhao = descricaoTalhao;
    }

    public InputStream getImagemTalhao() {
        return imagemTalhao;
    }

    public void setImagemTalhao(InputStream imagemTalhao) {
        this.imagemTalhao = imagemTalhao;
    }

    public String getTamanho() {
        return tamanho;
    }

    public void setTamanho(String tamanho) {
        this.tamanho = tamanho;
    }

    public String getUnidadeMedidaArea() {
        return unidadeMedidaArea;
    }

    public void setUnidadeMedidaArea(String unidadeMedidaArea) {
        this.unidadeMedidaArea = unidadeMedidaArea;
    }

    public String getVariedade() {
        return variedade;
    }

    public void setVariedade(String variedade) {
        this.variedade = variedade;
    }

    public String getNivelTecnologico() {
        return nivelTecnologico;
    }

    public void setNivelTecnologico(String nivelTecnologico) {
        this.nivelTecnologico = nivelTecnologico;
    }

    public String getDataInicioPlantio() {
        return dataInicioPlantio;
    }

    public void setDataInicioPlantio(String dataInicioPlantio) {
        this.dataInicioPlantio = dataInicioPlantio;
    }

    public String getDataFimPlantio() {
        return dataFimPlantio;
    }

    public void setDataFimPlantio(String dataFimPlantio) {
        this.dataFimPlantio = dataFimPlantio;
    }

    public String getDataInicioColheita() {
        return dataInicioColheita;
    }

    public void setDataInicioColheita(String dataInicioColheita) {
        this.dataInicioColheita = dataInicioColheita;
    }

    public String getDataFimColheita() {
        return dataFimColheita;
    }

    public void setDataFimColheita(String dataFimColheita) {
        this.dataFimColheita = dataFimColheita;
    }

    public String getTipoPlantio() {
        return tipoPlantio;
    }

    public void setTipoPlantio(String tipoPlantio) {
        this.tipoPlantio = tipoPlantio;
    }

    public boolean isAreaSemente() {
        return areaSemente;
    }

    public void setAreaSemente(boolean areaSemente) {
        this.areaSemente = areaSemente;
    }

    public boolean isAreaFinanciada() {
        return areaFinanciada;
    }

    public void setAreaFinanciada(boolean areaFinanciada) {
        this.areaFinanciada = areaFinanciada;
    }

    public List<DossieOcorrenciasIdentificadasTO> getOcorrenciasList() {
        return ocorrenciasList;
    }

    public void setOcorrenciasList(List<DossieOcorrenciasIdentificadasTO> ocorrenciasList) {
        this.ocorrenciasList = ocorrenciasList;
    }

    public List<DossieProdutosRecomendadosTO> getRecomendacaoList() {
        return recomendacaoList;
    }

    public void setRecomendacaoList(List<DossieProdutosRecomendadosTO> recomendacaoList) {
        this.recomendacaoList = recomendacaoList;
    }

    public List<DossieProdutosAplicadosTO> getAplicacaoList() {
        return aplicacaoList;
    }

    public void setAplicacaoList(List<DossieProdutosAplicadosTO> aplicacaoList) {
        this.aplicacaoList = aplicacaoList;
    }

    public List<DossieServicosRealizadosTO> getServicoList() {
        return servicoList;
    }

    public void setServicoList(List<DossieServicosRealizadosTO> servicoList) {
        this.servicoList = servicoList;
    }

    public static DossieTalhaoTO createFrom(ProjetoAgricolaArea area) throws Exception {
        DossieTalhaoTO to = new DossieTalhaoTO();

        // Each indicator becomes true only for the value 1; 0, 2 or any other number gives false.
        to.setAreaSemente(area.getIdnProducaoSemente() == 1);
        to.setAreaFinanciada(area.getIdnAreaFinanciada() == 1);
        to.setDataFimColheita(DateUtil.dateToString(area.getDataFimColheita()));
        to.setDataFimPlantio(DateUtil.dateToString(area.getDataFimPlantio()));
        to.setDataInicioColheita(DateUtil.dateToString(area.getDataInicioColheita()));
        to.setDataInicioPlantio(DateUtil.dateToString(area.getDataInicioPlantio()));
        to.setDescricaoLocal(area.getProjetoAgricola().getLocal().getDescricao());
        to.setDescricaoTalhao(area.getDescricao());

        // Every area of the parent project goes onto one WsShape, created with the arguments 800
        // and 800, so the picture shows the chosen area alongside the project's other areas.
        WsShape shape = new WsShape(800, 800);
        for (ProjetoAgricolaArea area2 : area.getProjetoAgricola().getProjetoAgricolaAreaList()) {
            PontoGpsArea pontoGpsArea = area2.getPontoGpsArea();
            // An area is skipped, and left out of the picture, when it has no PontoGpsArea or when
            // its PontoGpsArea has neither nested areas nor points.
            if (pontoGpsArea != null && (pontoGpsArea.getPontoGpsAreaList().size() > 0 || pontoGpsArea.getPontoGpsList().size() > 0)) {
                String cor = pontoGpsArea.getCorAreaMapeada();
                // Each area other than the one being converted gets the color FFFFFF before it is
                // added to the shape. The saved color is written back right after, so the entity
                // ends up with the color it started with.
                if (area2.getPK() != (area.getPK())) {
                    pontoGpsArea.setCorAreaMapeada("FFFFFF");
                }
                shape.addPontoGpsArea(pontoGpsArea);
                pontoGpsArea.setCorAreaMapeada(cor);
            }
        }

        // If paint returns null bytes, imagemTalhao is not set and stays null.
        byte[] bytes = shape.paint().getBytes();
        if (bytes != null) {
            InputStream imagem = new ByteArrayInputStream(bytes);
            to.setImagemTalhao(imagem);
        }
        // The area size is rounded by DecimalUtils.arrendonda before formatting, so the report
        // shows the rounded value rather than the raw number.
        to.setTamanho(DecimalUtils.formatar(DecimalUtils.arrendonda(area.getTamanhoArea())));

        Cultura cultura = area.getProjetoAgricola().getCultura();
        // Technological level, planting type, area unit and variety are optional, and each stays
        // null when its source is absent.
        if (area.getNivelTecnologico() != null) {
            to.setNivelTecnologico(area.getNivelTecnologico().getDescricao());
        }
        if (area.getTipoPlantio() != null) {
            to.setTipoPlantio(area.getTipoPlantio().getDescricao());
        }
        if (cultura.getUnidadeMedidaArea() != null) {
            to.setUnidadeMedidaArea(cultura.getUnidadeMedidaArea().getSglUnidadeMedida());
        }
        if (area.getVariedade() != null) {
            to.setVariedade(area.getVariedade().getDescricao());
        }

        // Each child list below is always created, so an area with no records gets an empty list
        // rather than null, and each list is sorted with its element type's compareTo.
        List<DossieOcorrenciasIdentificadasTO> ocorrenciasTO = new ArrayList<>();
        for (OcorrenciaIdentificada identificada : area.getOcorrenciaIdentificadaList()) {
            ocorrenciasTO.add(DossieOcorrenciasIdentificadasTO.createFrom(identificada));
        }
        Collections.sort(ocorrenciasTO);
        to.setOcorrenciasList(ocorrenciasTO);

        List<DossieProdutosRecomendadosTO> recomendadosTO = new ArrayList<>();
        for (ProdutoRecomendado recomendado : area.getProdutoRecomendadoList()) {
            recomendadosTO.add(DossieProdutosRecomendadosTO.createFrom(recomendado));
        }
        Collections.sort(recomendadosTO);
        to.setRecomendacaoList(recomendadosTO);

        List<DossieProdutosAplicadosTO> aplicadosTO = new ArrayList<>();
        for (ProdutoAplicacao aplicacao : area.getProdutoAplicacaoList()) {
            aplicadosTO.add(DossieProdutosAplicadosTO.createFrom(aplicacao));
        }
        Collections.sort(aplicadosTO);
        to.setAplicacaoList(aplicadosTO);

        // Services are ordered by DossieServicosRealizadosTO.compareTo: by date, then service
        // type, then service name, with the texts compared lowercased and trimmed.
        List<DossieServicosRealizadosTO> servicosTO = new ArrayList<>();
        for (ServicoRealizado realizado : area.getServicoRealizadoList()) {
            servicosTO.add(DossieServicosRealizadosTO.createFrom(realizado));
        }
        Collections.sort(servicosTO);
        to.setServicoList(servicosTO);

        return to;
    }

    @Override
    public int compareTo(DossieTalhaoTO other) {

        int retorno = 0;

        // Both objects are normalized first, so a null descricaoTalhao becomes an empty string on
        // this instance and on the other one. Comparing therefore changes the objects being
        // sorted.
        verificaTO();
        other.verificaTO();

        // Location descriptions are compared lowercased and trimmed. For "Sede" and "sede " the
        // result is 0, so the area descriptions decide, and an empty description sorts before any
        // non-empty one.
        retorno = this.getDescricaoLocal().toLowerCase().trim().compareTo(other.getDescricaoLocal().toLowerCase().trim());
        if (retorno == 0) {
            retorno = this.getDescricaoTalhao().toLowerCase().trim().compareTo(other.getDescricaoTalhao().toLowerCase().trim());
        }

        return retorno;
    }
    
    /**
     * Replaces a null area description with an empty string so compareTo can lowercase and trim
     * it; compareTo calls it on both objects before each comparison.
     */
    public void verificaTO(){
        if (this.getDescricaoTalhao() == null) {
            this.setDescricaoTalhao(new String(""));
        }
    }
}
