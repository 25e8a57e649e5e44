package com.dorrotec.sim3g.modulo.agricola.relatorio;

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

/**
 * Objeto de Transferência de talhão, para ser montado um relatório por esse objeto.
 *
 */
public class DossieTalhaoTO implements Comparable<DossieTalhaoTO> {

    private String descricaoLocal;

    private String descricaoTalhao;

    private InputStream imagemTalhao;

    private String tamanho;

    private String unidadeMedidaArea;

    private String variedade;

    private String nivelTecnologico;

    private String dataInicioPlantio;

    private String dataFimPlantio;

    private String dataInicioColheita;

    private String dataFimColheita;

    private String tipoPlantio;

    private boolean areaSemente;

    private boolean areaFinanciada;

    private List<DossieOcorrenciasIdentificadasTO> ocorrenciasList;

    private List<DossieProdutosRecomendadosTO> recomendacaoList;

    private List<DossieProdutosAplicadosTO> aplicacaoList;

    private List<DossieServicosRealizadosTO> servicoList;

    /**
     * Recupera atributo descricaoLocal.
     * @return Atributo descricaoLocal.
     */
    public String getDescricaoLocal() {
        return descricaoLocal;
    }

    /**
     * Define atributo descricaoLocal.
     *
     * @param pDescricaoLocal Atribui atributo descricaoLocal.
     */
    public void setDescricaoLocal(final String pDescricaoLocal) {
        descricaoLocal = pDescricaoLocal;
    }

    /**
     * Recupera atributo descricaoTalhao.
     * @return Atributo descricaoTalhao.
     */
    public String getDescricaoTalhao() {
        return descricaoTalhao;
    }

    /**
     * Define atributo descricaoTalhao.
     *
     * @param pDescricaoTalhao Atribui atributo descricaoTalhao.
     */
    public void setDescricaoTalhao(final String pDescricaoTalhao) {
        descricaoTalhao = pDescricaoTalhao;
    }

    /**
     * Retorna a imagem mapeada do talhao como um InputStream.
     *
     * @return the imagemTalhao
     */
    public InputStream getImagemTalhao() {
        return imagemTalhao;
    }

    /**
     * Defini a imagem mapeada do talhao como um InputStream.
     *
     * @param pImagemTalhao the imagemTalhao to set
     */
    public void setImagemTalhao(final InputStream pImagemTalhao) {
        imagemTalhao = pImagemTalhao;
    }

    /**
     * Recupera atributo tamanho.
     * @return Atributo tamanho.
     */
    public String getTamanho() {
        return tamanho;
    }

    /**
     * Define atributo tamanho.
     *
     * @param pTamanho Atribui atributo tamanho.
     */
    public void setTamanho(final String pTamanho) {
        tamanho = pTamanho;
    }

    /**
     * Recupera atributo unidadeMedidaArea.
     * @return Atributo unidadeMedidaArea.
     */
    public String getUnidadeMedidaArea() {
        return unidadeMedidaArea;
    }

    /**
     * Define atributo unidadeMedidaArea.
     *
     * @param pUnidadeMedidaArea Atribui atributo unidadeMedidaArea.
     */
    public void setUnidadeMedidaArea(final String pUnidadeMedidaArea) {
        unidadeMedidaArea = pUnidadeMedidaArea;
    }

    /**
     * Recupera atributo variedade.
     * @return Atributo variedade.
     */
    public String getVariedade() {
        return variedade;
    }

    /**
     * Define atributo variedade.
     *
     * @param pVariedade Atribui atributo variedade.
     */
    public void setVariedade(final String pVariedade) {
        variedade = pVariedade;
    }

    /**
     * Recupera atributo nivelTecnologico.
     * @return Atributo nivelTecnologico.
     */
    public String getNivelTecnologico() {
        return nivelTecnologico;
    }

    /**
     * Define atributo nivelTecnologico.
     *
     * @param pNivelTecnologico Atribui atributo nivelTecnologico.
     */
    public void setNivelTecnologico(final String pNivelTecnologico) {
        nivelTecnologico = pNivelTecnologico;
    }

    /**
     * @return the dataInicioPlantio
     */
    public String getDataInicioPlantio() {
        return dataInicioPlantio;
    }

    /**
     * @param dataInicioPlantio the dataInicioPlantio to set
     */
    public void setDataInicioPlantio(final String dataInicioPlantio) {
        this.dataInicioPlantio = dataInicioPlantio;
    }

    /**
     * @return the dataFimPlantio
     */
    public String getDataFimPlantio() {
        return dataFimPlantio;
    }

    /**
     * @param dataFimPlantio the dataFimPlantio to set
     */
    public void setDataFimPlantio(final String dataFimPlantio) {
        this.dataFimPlantio = dataFimPlantio;
    }

    /**
     * @return the dataInicioColheita
     */
    public String getDataInicioColheita() {
        return dataInicioColheita;
    }

    /**
     * @param dataInicioColheita the dataInicioColheita to set
     */
    public void setDataInicioColheita(final String dataInicioColheita) {
        this.dataInicioColheita = dataInicioColheita;
    }

    /**
     * @return the dataFimColheita
     */
    public String getDataFimColheita() {
        return dataFimColheita;
    }

    /**
     * @param dataFimColheita the dataFimColheita to set
     */
    public void setDataFimColheita(final String dataFimColheita) {
        this.dataFimColheita = dataFimColheita;
    }

    /**
     * @return the tipoPlantio
     */
    public String getTipoPlantio() {
        return tipoPlantio;
    }

    /**
     * @param tipoPlantio the tipoPlantio to set
     */
    public void setTipoPlantio(final String tipoPlantio) {
        this.tipoPlantio = tipoPlantio;
    }

    /**
     * @return the areaSemente
     */
    public boolean isAreaSemente() {
        return areaSemente;
    }

    /**
     * @param areaSemente the areaSemente to set
     */
    public void setAreaSemente(final boolean areaSemente) {
        this.areaSemente = areaSemente;
    }

    /**
     * @return the areaFinanciada
     */
    public boolean isAreaFinanciada() {
        return areaFinanciada;
    }

    /**
     * @param areaFinanciada the areaFinanciada to set
     */
    public void setAreaFinanciada(final boolean areaFinanciada) {
        this.areaFinanciada = areaFinanciada;
    }

    /**
     * Recupera atributo ocorrenciasList.
     * @return Atributo ocorrenciasList.
     */
    public List<DossieOcorrenciasIdentificadasTO> getOcorrenciasList() {
        return ocorrenciasList;
    }

    /**
     * Define atributo ocorrenciasList.
     *
     * @param pOcorrenciasList Atribui atributo ocorrenciasList.
     */
    public void setOcorrenciasList(final List<DossieOcorrenciasIdentificadasTO> pOcorrenciasList) {
        ocorrenciasList = pOcorrenciasList;
    }

    /**
     * Recupera atributo recomendacaoList.
     * @return Atributo recomendacaoList.
     */
    public List<DossieProdutosRecomendadosTO> getRecomendacaoList() {
        return recomendacaoList;
    }

    /**
     * Define atributo recomendacaoList.
     *
     * @param pRecomendacaoList Atribui atributo recomendacaoList.
     */
    public void setRecomendacaoList(final List<DossieProdutosRecomendadosTO> pRecomendacaoList) {
        recomendacaoList = pRecomendacaoList;
    }

    /**
     * Recupera atributo aplicacaoList.
     * @return Atributo aplicacaoList.
     */
    public List<DossieProdutosAplicadosTO> getAplicacaoList() {
        return aplicacaoList;
    }

    /**
     * Define atributo aplicacaoList.
     *
     * @param pAplicacaoList Atribui atributo aplicacaoList.
     */
    public void setAplicacaoList(final List<DossieProdutosAplicadosTO> pAplicacaoList) {
        aplicacaoList = pAplicacaoList;
    }

    /**
     * Recupera atributo servicoList.
     * @return Atributo servicoList.
     */
    public List<DossieServicosRealizadosTO> getServicoList() {
        return servicoList;
    }

    /**
     * Define atributo servicoList.
     *
     * @param pServicoList Atribui atributo servicoList.
     */
    public void setServicoList(final List<DossieServicosRealizadosTO> pServicoList) {
        servicoList = pServicoList;
    }

    /**
     * Metodo utilizado para preencher o objeto TO a partir do Objeto original.
     * @param pArea Area do projeto agricola.
     * @return Objeto DossieTalhaoTO de uma area.
     * @throws Exception Exception
     */
    public static DossieTalhaoTO createFrom(final ProjetoAgricolaArea pArea) throws Exception {

        final DossieTalhaoTO lTO = new DossieTalhaoTO();

        // Only an indicator equal to exactly 1 counts as true, and every other value, 0 included,
        // gives false.
        lTO.setAreaSemente(pArea.getIdnProducaoSemente() == 1);
        lTO.setAreaFinanciada(pArea.getIdnAreaFinanciada() == 1);
        lTO.setDataFimColheita(DateUtil.dateToString(pArea.getDataFimColheita()));
        lTO.setDataFimPlantio(DateUtil.dateToString(pArea.getDataFimPlantio()));
        lTO.setDataInicioColheita(DateUtil.dateToString(pArea.getDataInicioColheita()));
        lTO.setDataInicioPlantio(DateUtil.dateToString(pArea.getDataInicioPlantio()));
        // The project and its local must be non-null, since they are dereferenced without checks.
        lTO.setDescricaoLocal(pArea.getProjetoAgricola().getLocal().getDescricao());
        lTO.setDescricaoTalhao(pArea.getDescricao());

        // /.......IMAGEM
        final WsShape lService = new WsShape(800, 800);

        // Adiciona as areas mapeadas do projeto.
        List<ProjetoAgricolaArea> areas = pArea.getProjetoAgricola().getProjetoAgricolaAreaList();

        // All areas of the same project are drawn, not just this one, so the image shows the whole
        // project with the selected area in its own colour.
        for (ProjetoAgricolaArea projetoAgricolaArea : areas) {

            PontoGpsArea area = projetoAgricolaArea.getPontoGpsArea();
            // An area is drawn only if it has GPS data and at least one of its two point lists is
            // non-empty. When the area exists, both lists must be non-null.
            if ((area != null) && ((area.getPontoGpsAreaList().size() > 0) || (area.getPontoGpsList().size() > 0))) {

                // Areas diferentes da selecionada sao desenhadas em branco; a cor original e restaurada depois.
                String lCor = area.getCorAreaMapeada();

                // Every area whose key differs from the selected one is painted with "FFFFFF" for
                // the duration of the add.
                if (projetoAgricolaArea.getPK() != pArea.getPK()) {

                    area.setCorAreaMapeada("FFFFFF");
                }
                lService.addPontoGpsArea(area);
                // The colour is put back right after the add, so the entity keeps its stored
                // colour. The override therefore only shows if the colour is taken during
                // addPontoGpsArea.
                area.setCorAreaMapeada(lCor);
            }
        }

        // When paint yields no bytes, the plot image is left null rather than set to an empty
        // stream.
        final byte[] lBytes = lService.paint().getBytes();
        if (lBytes != null) {

            InputStream lImagem = new ByteArrayInputStream(lBytes);
            lTO.setImagemTalhao(lImagem);
        }
        // //////////// FIM DA IMAGEM

        lTO.setTamanho(DecimalUtils.formatar(DecimalUtils.arrendonda(pArea.getTamanhoArea())));
        // The culture must be non-null. Only its area unit is used here.
        final Cultura lCultura = pArea.getProjetoAgricola().getCultura();

        // Technology level, planting type, area unit and variety are all optional, and each stays
        // null when its source is missing.
        if (pArea.getNivelTecnologico() != null) {
            lTO.setNivelTecnologico(pArea.getNivelTecnologico().getDescricao());
        }

        if (pArea.getTipoPlantio() != null) {
            lTO.setTipoPlantio(pArea.getTipoPlantio().getDescricao());
        }

        if (lCultura.getUnidadeMedidaArea() != null) {
            lTO.setUnidadeMedidaArea(lCultura.getUnidadeMedidaArea().getSglUnidadeMedida());
        }

        if (pArea.getVariedade() != null) {
            lTO.setVariedade(pArea.getVariedade().getDescricao());
        }

        // Coleta as ocorrencias do talhao.
        final List<DossieOcorrenciasIdentificadasTO> ocorrenciasTO = new ArrayList<DossieOcorrenciasIdentificadasTO>();

        // The double cast lets the loop name the element type. It is unchecked, so an element of
        // another type fails with ClassCastException inside the loop. Each source list must be
        // non-null.
        for (final OcorrenciaIdentificada lOcorrenciaIdentificada : (List<OcorrenciaIdentificada>) (List) pArea
                .getOcorrenciaIdentificadaList()) {

            ocorrenciasTO.add(DossieOcorrenciasIdentificadasTO.createFrom(lOcorrenciaIdentificada));
        }
        // Each section is sorted with its TO's compareTo before being stored, so report order
        // comes from those comparisons, not from the entity lists.
        Collections.sort(ocorrenciasTO);
        lTO.setOcorrenciasList(ocorrenciasTO);

        // Coleta as recomendacoes.
        final List<DossieProdutosRecomendadosTO> recomendadosTO = new ArrayList<DossieProdutosRecomendadosTO>();

        for (final ProdutoRecomendado produtoRecomendado : (List<ProdutoRecomendado>) (List) pArea
                .getProdutoRecomendadoList()) {

            recomendadosTO.add(DossieProdutosRecomendadosTO.createFrom(produtoRecomendado));
        }
        Collections.sort(recomendadosTO);
        lTO.setRecomendacaoList(recomendadosTO);

        // Coleta as aplicacoes.
        final List<DossieProdutosAplicadosTO> aplicadosTO = new ArrayList<DossieProdutosAplicadosTO>();

        for (final ProdutoAplicacao produtoAplicacao : (List<ProdutoAplicacao>) (List) pArea
                .getProdutoAplicacaoList()) {

            aplicadosTO.add(DossieProdutosAplicadosTO.createFrom(produtoAplicacao));
        }
        Collections.sort(aplicadosTO);
        lTO.setAplicacaoList(aplicadosTO);

        // Coleta os servicos realizados.
        final List<DossieServicosRealizadosTO> servicosTO = new ArrayList<DossieServicosRealizadosTO>();

        for (final ServicoRealizado servicoRealizado : (List<ServicoRealizado>) (List) pArea
                .getServicoRealizadoList()) {

            servicosTO.add(DossieServicosRealizadosTO.createFrom(servicoRealizado));
        }
        // Services sort by parsed date, then type, then name, as defined in
        // DossieServicosRealizadosTO.
        Collections.sort(servicosTO);
        lTO.setServicoList(servicosTO);

        return lTO;
    }

    // Implementacao da comparacao da descricao do local + descricao talhao
    @Override
    public int compareTo(final DossieTalhaoTO pOther) {

        // Only the plot description is normalized, so the local description must already be
        // non-null. Both objects are changed by these calls.
        verificaTO();
        pOther.verificaTO();

        // Local comes first, and plots are compared only within the same local, case-insensitively
        // and trimmed.
        int retorno = getDescricaoLocal().toLowerCase().trim().compareTo(pOther.getDescricaoLocal().toLowerCase().trim());

        if (retorno == 0) {
            retorno = getDescricaoTalhao().toLowerCase().trim()
                    .compareTo(pOther.getDescricaoTalhao().toLowerCase().trim());
        }
        return retorno;
    }

    /**
     * Método usado para garantir que o TO não possui atributos nulos.
     */
    public void verificaTO() {

        // A null plot description becomes an empty string, which sorts before any named plot in
        // the same local.
        if (getDescricaoTalhao() == null) {
            setDescricaoTalhao(new String(""));
        }
    }
}
