package com.dorrotec.sim3g.modulo.agricola.relatorio;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

import java.math.BigDecimal;

/**
 * Summary row for one area of a project, holding counts and production figures as BigDecimal. Rows
 * sort by description, ignoring case and surrounding spaces.
 */
public class DossieResumoAreaTO implements Comparable<DossieResumoAreaTO> {

    private String descricao;

    private String unidadeMedidaArea;

    private String variedade;

    private String unidadeMedidaCultura;

    private BigDecimal tamanho;

    private BigDecimal producaoPrevisao;

    private BigDecimal producaoObtida;

    private BigDecimal qtdeOcorrencia;

    private BigDecimal qtdeRecomendacao;

    private BigDecimal qtdeAplicacao;

    private BigDecimal qtdeServico;

    private BigDecimal produtividadePrevista;

    private BigDecimal produtividadeObtida;

    /**
     * Recupera atributo descricao.
     * @return Atributo descricao.
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Define atributo descricao.
     *
     * @param pDescricao Atribui atributo descricao.
     */
    public void setDescricao(final String pDescricao) {
        descricao = pDescricao;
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
     * Recupera atributo unidadeMedidaCultura.
     * @return Atributo unidadeMedidaCultura.
     */
    public String getUnidadeMedidaCultura() {
        return unidadeMedidaCultura;
    }

    /**
     * Define atributo unidadeMedidaCultura.
     *
     * @param pUnidadeMedidaCultura Atribui atributo unidadeMedidaCultura.
     */
    public void setUnidadeMedidaCultura(final String pUnidadeMedidaCultura) {
        unidadeMedidaCultura = pUnidadeMedidaCultura;
    }

    /**
     * Recupera atributo tamanho.
     * @return Atributo tamanho.
     */
    public BigDecimal getTamanho() {
        return tamanho;
    }

    /**
     * Define atributo tamanho.
     *
     * @param pTamanho Atribui atributo tamanho.
     */
    public void setTamanho(final BigDecimal pTamanho) {
        tamanho = pTamanho;
    }

    /**
     * Recupera atributo producaoPrevisao.
     * @return Atributo producaoPrevisao.
     */
    public BigDecimal getProducaoPrevisao() {
        return producaoPrevisao;
    }

    /**
     * Define atributo producaoPrevisao.
     *
     * @param pProducaoPrevisao Atribui atributo producaoPrevisao.
     */
    public void setProducaoPrevisao(final BigDecimal pProducaoPrevisao) {
        producaoPrevisao = pProducaoPrevisao;
    }

    /**
     * Recupera atributo producaoObtida.
     * @return Atributo producaoObtida.
     */
    public BigDecimal getProducaoObtida() {
        return producaoObtida;
    }

    /**
     * Define atributo producaoObtida.
     *
     * @param pProducaoObtida Atribui atributo producaoObtida.
     */
    public void setProducaoObtida(final BigDecimal pProducaoObtida) {
        producaoObtida = pProducaoObtida;
    }

    /**
     * Recupera atributo qtdeOcorrencia.
     * @return Atributo qtdeOcorrencia.
     */
    public BigDecimal getQtdeOcorrencia() {
        return qtdeOcorrencia;
    }

    /**
     * Define atributo qtdeOcorrencia.
     *
     * @param pQtdeOcorrencia Atribui atributo qtdeOcorrencia.
     */
    public void setQtdeOcorrencia(final BigDecimal pQtdeOcorrencia) {
        qtdeOcorrencia = pQtdeOcorrencia;
    }

    /**
     * Recupera atributo qtdeRecomendacao.
     * @return Atributo qtdeRecomendacao.
     */
    public BigDecimal getQtdeRecomendacao() {
        return qtdeRecomendacao;
    }

    /**
     * Define atributo qtdeRecomendacao.
     *
     * @param pQtdeRecomendacao Atribui atributo qtdeRecomendacao.
     */
    public void setQtdeRecomendacao(final BigDecimal pQtdeRecomendacao) {
        qtdeRecomendacao = pQtdeRecomendacao;
    }

    /**
     * Recupera atributo qtdeAplicacao.
     * @return Atributo qtdeAplicacao.
     */
    public BigDecimal getQtdeAplicacao() {
        return qtdeAplicacao;
    }

    /**
     * Define atributo qtdeAplicacao.
     *
     * @param pQtdeAplicacao Atribui atributo qtdeAplicacao.
     */
    public void setQtdeAplicacao(final BigDecimal pQtdeAplicacao) {
        qtdeAplicacao = pQtdeAplicacao;
    }

    /**
     * Recupera atributo qtdeServico.
     * @return Atributo qtdeServico.
     */
    public BigDecimal getQtdeServico() {
        return qtdeServico;
    }

    /**
     * Define atributo qtdeServico.
     *
     * @param pQtdeServico Atribui atributo qtdeServico.
     */
    public void setQtdeServico(final BigDecimal pQtdeServico) {
        qtdeServico = pQtdeServico;
    }

    /**
     * Recupera atributo produtividadePrevista.
     * @return Atributo produtividadePrevista.
     */
    public BigDecimal getProdutividadePrevista() {
        return produtividadePrevista;
    }

    /**
     * Define atributo produtividadePrevista.
     *
     * @param pProdutividadePrevista Atribui atributo produtividadePrevista.
     */
    public void setProdutividadePrevista(final BigDecimal pProdutividadePrevista) {
        produtividadePrevista = pProdutividadePrevista;
    }

    /**
     * Recupera atributo produtividadeObtida.
     * @return Atributo produtividadeObtida.
     */
    public BigDecimal getProdutividadeObtida() {
        return produtividadeObtida;
    }

    /**
     * Define atributo produtividadeObtida.
     *
     * @param pProdutividadeObtida Atribui atributo produtividadeObtida.
     */
    public void setProdutividadeObtida(final BigDecimal pProdutividadeObtida) {
        produtividadeObtida = pProdutividadeObtida;
    }

    /**
     * Método utilizado para preencher o objeto TO a partir do Objeto original.
     * @param pArea Area de projeto Agrícola.
     * @return Objeto DossieResumoAreaTO de uma area.
     */
    public static DossieResumoAreaTO createFrom(final ProjetoAgricolaArea pArea) {
        // Every list on the area must be non-null, because each count calls size() directly. The
        // project and its culture must also be set. Unit and variety fields stay null when their
        // source is missing.
        final DossieResumoAreaTO lTO = new DossieResumoAreaTO();

        lTO.setDescricao(pArea.getDescricao());
        // Counts are list sizes wrapped as BigDecimal, so three applications give a value of 3
        // with scale 0.
        lTO.setQtdeAplicacao(BigDecimal.valueOf(pArea.getProdutoAplicacaoList().size()));
        lTO.setQtdeOcorrencia(BigDecimal.valueOf(pArea.getOcorrenciaIdentificadaList().size()));
        lTO.setQtdeRecomendacao(BigDecimal.valueOf(pArea.getProdutoRecomendadoList().size()));
        lTO.setQtdeServico(BigDecimal.valueOf(pArea.getServicoRealizadoList().size()));
        lTO.setTamanho(pArea.getTamanhoArea());

        // Element 0 is stored as the forecast and element 1 as the obtained value, so the returned
        // array needs at least two elements in that order.
        final BigDecimal[] prodArea = CriaRelatorioDossieBO.producaoArea(pArea);

        lTO.setProducaoPrevisao(prodArea[0]);
        lTO.setProducaoObtida(prodArea[1]);

        // Same two-slot layout as the production array: forecast first, obtained second.
        final BigDecimal[] prodvArea = CriaRelatorioDossieBO.produtividadeArea(pArea);

        lTO.setProdutividadePrevista(prodvArea[0]);
        lTO.setProdutividadeObtida(prodvArea[1]);

        final Cultura lCultura = pArea.getProjetoAgricola().getCultura();

        // Area and culture units are optional, and the unit symbol is taken only when a unit is
        // present.
        if (lCultura.getUnidadeMedidaArea() != null) {
            lTO.setUnidadeMedidaArea(lCultura.getUnidadeMedidaArea().getSglUnidadeMedida());
        }

        if (lCultura.getUnidadeMedida() != null) {
            lTO.setUnidadeMedidaCultura(lCultura.getUnidadeMedida().getSglUnidadeMedida());
        }
        final Variedade lVariedade = pArea.getVariedade();

        // A missing variety leaves the field null rather than empty.
        if (lVariedade != null) {
            lTO.setVariedade(lVariedade.getDescricao());
        }

        return lTO;
    }

    @Override
    public int compareTo(final DossieResumoAreaTO pOther) {
        // This changes both objects: a null description becomes an empty string, so such a row
        // sorts before any named one. Lowercasing uses the default locale, so "Talhao B" and "
        // talhao b " compare as equal.
        verificaTO();
        pOther.verificaTO();
        return getDescricao().toLowerCase().trim().compareTo(pOther.getDescricao().toLowerCase().trim());
    }

    /**
     * Método usado para garantir que o TO não possui atributos nulos.
     */
    public void verificaTO() {
        // Only the description is normalized, and all other fields may still be null after this
        // call.
        if (getDescricao() == null) {
            setDescricao(new String(""));
        }
    }

}
