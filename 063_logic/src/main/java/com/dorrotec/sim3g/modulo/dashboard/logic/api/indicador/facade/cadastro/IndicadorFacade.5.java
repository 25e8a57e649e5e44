package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro;

import com.dorrotec.sim3g.entity.api.enums.ESglTipoCondicao;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.EAlinhamento;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.EFonte;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.EFuncaoTabelaTotal;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.ETamanho;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorTabelaTotalListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorTextoFormatacaoListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTabelaTotalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTextoFormatacaoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the editing state of one indicator: three grids for text formatting, table formatting and
 * table totals, the column key each grid is editing, and per-column maps of confirmed rows keyed
 * by column key and then by row id. None of these fields is assigned here, so each must be set
 * before the methods that read it are called.
 */
public class IndicadorFacade implements IIndicadorFacade {
    /**
     * Atributo que armazena o mapa temporario de grafico tabela dos indicadores.
     */
    private Map<String, IndicadorGraficoTabelaTO> graficoTabelaListTemp;
    /**
     * Atributo que armazena o slickgrid temporario dos indicadores de formatacao da tabela.
     */
    private SlickGridComponent<IndicadorTextoFormatacaoTO> slickGridTabelaFormatacao;
    /**
     * Atributo que armazena o slickgrid temporario dos indicadores de tabela total do indicador.
     */
    private SlickGridComponent<IndicadorTabelaTotalTO> slickGridTabelaTotal;
    /**
     * Atributo que armazena o slickgrid temporario dos indicadores de formatacao do indicador.
     */
    private SlickGridComponent<IndicadorTextoFormatacaoTO> slickGridTextoFormatacao;
    /**
     * Atributo que armazena a tabelaColunaTemp temporaria dos indicadores de formatacao da tabela.
     */
    private String tabelaColunaTemp;
    /**
     * Atributo que armazena a tabelaTotalColunaTemp temporaria dos indicadores de tabela total do indicador.
     */
    private String tabelaTotalColunaTemp;
    /**
     * Atributo que armazena a textoColunaTemp temporaria dos indicadores de formatacao do indicador.
     */
    private String textoColunaTemp;
    /**
     * Atributo que armazena o listener de formatacao do indicador.
     */
    private IIndicadorTextoFormatacaoListener textoFormatacaoListener;
    /**
     * Atributo que armazena o listener de tabelas totais do indicador.
     */
    private IIndicadorTabelaTotalListener indicadorTabelaTotalListener;
    /**
     * Atributo que armazena o mapa temporario de textoFormatacao dos indicadores.
     */
    private Map<String, Map<Long, IndicadorTextoFormatacaoTO>> textoFormatacaoMapTemp;
    /**
     * Atributo que armazena o mapa temporario de tabelaFormatacao dos indicadores.
     */
    private Map<String, Map<Long, IndicadorTextoFormatacaoTO>> tabelaFormatacaoMapTemp;
    /**
     * Atributo que armazena o mapa temporario de tabelaTotal dos indicadores.
     */
    private Map<String, Map<Long, IndicadorTabelaTotalTO>> tabelaTotalMapTemp;

    /**
     * Metodo que adiciona uma nova linha de formatacao da tabela.
     * 
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void adicionarIndicadorTabelaFormatacao() throws Exception {
        String nomeColuna = "";

        // ordem eh o tamanho da lista.
        long ordem = slickGridTabelaFormatacao.getItens().size();
        // This throws while no column is selected, for example after clearTabelaFormatacaoTemp. A
        // key with no table entry leaves the column name empty.
        IndicadorGraficoTabelaTO graficoTabelaTO = graficoTabelaListTemp.get(tabelaColunaTemp.toString());
        if (graficoTabelaTO != null) {
            nomeColuna = graficoTabelaTO.getNomeColuna();
        }
        IndicadorTextoFormatacaoTO to = new IndicadorTextoFormatacaoTO(0L, false, ESglTipoCondicao.EQUAL.toString(), nomeColuna, DecimalUtils.zero(), DecimalUtils.zero(), null, null,
                (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0, "#000000", "#ffffff", EFonte.ARIAL.getComboTO(), ETamanho.T_12.getComboTO(), ordem, EAlinhamento.CENTRALIZADO.getComboTO(),
                tabelaColunaTemp);
        // The row is added to the grid before the listener sees it, so both refer to the same
        // object.
        slickGridTabelaFormatacao.addItem(to);
        textoFormatacaoListener.atualizaItem(to);
    }

    /**
     * Metodo que adiciona uma nova linha de indicador de tabela total.
     * 
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void adicionarIndicadorTabelaTotal() throws Exception {
        String nomeColuna = "";

        // ordem eh o tamanho da lista.
        long ordem = slickGridTabelaTotal.getItens().size();
        IndicadorGraficoTabelaTO graficoTabelaTO = graficoTabelaListTemp.get(tabelaTotalColunaTemp.toString());
        if (graficoTabelaTO != null) {
            nomeColuna = graficoTabelaTO.getNomeColuna();
        }
        // New total rows default to the SOMA function and are placed last, as in
        // adicionarIndicadorTabelaFormatacao.
        IndicadorTabelaTotalTO to = new IndicadorTabelaTotalTO(0L, false, nomeColuna, tabelaTotalColunaTemp, EFuncaoTabelaTotal.SOMA.getComboTO(), (byte) 1, (byte) 1, ordem, null);
        slickGridTabelaTotal.addItem(to);
        indicadorTabelaTotalListener.atualizaItem(to);
    }

    /**
     * Metodo que cancela um indicador de tabela total.
     * 
     * @param ids
     *            IDs dos indicadores tabela total.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void cancelarIndicadorTabelaTotal(final Long[] ids) throws Exception {
        // A null or empty id array cancels every row in the grid, not none.
        if ((ids != null) && (ids.length > 0)) {
            slickGridTabelaTotal.cancelar(ids, new SlickGridCancelCommand(indicadorTabelaTotalListener));
        } else {
            // cancela tudo.
            slickGridTabelaTotal.cancelar(null, new SlickGridCancelCommand(indicadorTabelaTotalListener));
        }
    }

    /**
     * Metodo que atualiza um indicador de tabela total.
     * 
     * @param tabelaTotalTO
     *            IndicadorTabelaTotalTO a ser atualizado.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void alterarIndicadorTabelaTotal(IndicadorTabelaTotalTO tabelaTotalTO) throws Exception {
        validarIndicadorTabelaTotalSemCondicao(tabelaTotalTO);

        // The stored row is cloned and only the edited fields are copied onto the clone, so
        // condition and column fields keep their stored values. Validation comes first, so
        // rejected input never reaches the grid. An id not in the grid throws here.
        IndicadorTabelaTotalTO to = (IndicadorTabelaTotalTO) slickGridTabelaTotal.getItem(tabelaTotalTO.getId()).clone();
        to.setIdnExibirAgrupamento(tabelaTotalTO.getIdnExibirAgrupamento());
        to.setIdnUltimaLinha(tabelaTotalTO.getIdnUltimaLinha());
        // The function is looked up again through the enum by index. The row then holds the enum's
        // own combo rather than the object sent by the caller.
        to.setFuncao(EFuncaoTabelaTotal.getInstanceByIdx(tabelaTotalTO.getFuncao().getIdLong()).getComboTO());

        slickGridTabelaTotal.addItem(to);
        indicadorTabelaTotalListener.atualizaItem(to);
    }

    /**
     * Metodo que valida um IndicadorTabelaTotalTO.
     * 
     * @param to
     *            IndicadorTabelaTotalTO a ser validado.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    private void validarIndicadorTabelaTotalSemCondicao(IndicadorTabelaTotalTO to) throws Exception {
        EmptyEntityValidator val = new EmptyEntityValidator();
        val.get("idnExibirAgrupamento").add(new NotNullValidator()).value(new Byte(to.getIdnExibirAgrupamento()));
        val.get("getIdnUltimaLinha").add(new NotNullValidator()).value(new Byte(to.getIdnUltimaLinha()));
        // A missing function gives null here, which the non-empty check then rejects.
        String s = to.getFuncao() != null ? EFuncaoTabelaTotal.getInstanceByIdx(to.getFuncao().getIdLong()).getSglFuncao() : null;
        val.get("funcao").add(new NotEmptyStringValidator()).value(s);
        val.isValid();
    }

    /**
     * Metodo que atualiza um indicador de formatacao de texto.
     * 
     * @param textoFormatacaoTO
     *            IndicadorTextoFormatacaoTO a ser atualizado.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void alterarIndicadorTextoFormatacao(IndicadorTextoFormatacaoTO textoFormatacaoTO) throws Exception {
        validarIndicadorTextoFormatacaoSemCondicao(textoFormatacaoTO);

        IndicadorTextoFormatacaoTO to = (IndicadorTextoFormatacaoTO) slickGridTextoFormatacao.getItem(textoFormatacaoTO.getId()).clone();
        to.setCorFonte(textoFormatacaoTO.getCorFonte());
        to.setCorFundo(textoFormatacaoTO.getCorFundo());
        to.setFonte(EFonte.getInstanceByIdx(textoFormatacaoTO.getFonte().getIdLong()).getComboTO());
        to.setIdnItalico(textoFormatacaoTO.getIdnItalico());
        to.setIdnNegrito(textoFormatacaoTO.getIdnNegrito());
        to.setIdnSublinhado(textoFormatacaoTO.getIdnSublinhado());
        // Size is looked up by tamanho value, while font and alignment are looked up by index.
        to.setTamanho(ETamanho.getInstanceByTamanho(textoFormatacaoTO.getTamanho().getIdLong()).getComboTO());

        slickGridTextoFormatacao.addItem(to);
        textoFormatacaoListener.atualizaItem(to);
    }

    /**
     * Metodo que atualiza um indicador de formatacao de tabela.
     * 
     * @param textoFormatacaoTO
     *            IndicadorTextoFormatacaoTO a ser atualizado.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void alterarIndicadorTabelaFormatacao(IndicadorTextoFormatacaoTO textoFormatacaoTO) throws Exception {
        validarIndicadorTextoFormatacaoSemCondicao(textoFormatacaoTO);

        // Unlike text formatting, table formatting also copies the alignment.
        IndicadorTextoFormatacaoTO to = (IndicadorTextoFormatacaoTO) slickGridTabelaFormatacao.getItem(textoFormatacaoTO.getId()).clone();
        to.setCorFonte(textoFormatacaoTO.getCorFonte());
        to.setCorFundo(textoFormatacaoTO.getCorFundo());
        to.setFonte(EFonte.getInstanceByIdx(textoFormatacaoTO.getFonte().getIdLong()).getComboTO());
        to.setIdnItalico(textoFormatacaoTO.getIdnItalico());
        to.setIdnNegrito(textoFormatacaoTO.getIdnNegrito());
        to.setIdnSublinhado(textoFormatacaoTO.getIdnSublinhado());
        to.setTamanho(ETamanho.getInstanceByTamanho(textoFormatacaoTO.getTamanho().getIdLong()).getComboTO());
        to.setAlinhamento(EAlinhamento.getInstanceByIdx(textoFormatacaoTO.getAlinhamento().getIdLong()).getComboTO());

        slickGridTabelaFormatacao.addItem(to);
        textoFormatacaoListener.atualizaItem(to);
    }

    /**
     * Metodo que valida um IndicadorTextoFormatacaoTO.
     * 
     * @param to
     *            IndicadorTextoFormatacaoTO a ser validado.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    private void validarIndicadorTextoFormatacaoSemCondicao(IndicadorTextoFormatacaoTO to) throws Exception {
        EmptyEntityValidator val = new EmptyEntityValidator();
        val.get("idnNegrito").add(new NotNullValidator()).value(new Byte(to.getIdnNegrito()));
        val.get("idnItalico").add(new NotNullValidator()).value(new Byte(to.getIdnItalico()));
        val.get("idnSublinhado").add(new NotNullValidator()).value(new Byte(to.getIdnSublinhado()));
        // Both colours must be non-empty and at most 80 characters.
        val.get("corFonte").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(to.getCorFonte());
        val.get("corFundo").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(to.getCorFundo());
        String fonte = to.getFonte() != null ? EFonte.getInstanceByIdx(to.getFonte().getIdLong()).getFonte() : null;
        val.get("fonte").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(fonte);
        // A missing size becomes null and fails the not-null check.
        Long l = to.getTamanho() != null ? Long.valueOf(to.getTamanho().getIdLong()) : null;
        val.get("tamanho").add(new NotNullValidator()).value(l);
        val.isValid();
    }

    /**
     * Metodo que atualiza a condicao de um indicador de formatacao de texto.
     * 
     * @param textoFormatacaoTO
     *            IndicadorTextoFormatacaoTO a ser atualizado.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void alterarCondicaoIndicadorTextoFormatacao(IndicadorTextoFormatacaoTO textoFormatacaoTO) throws Exception {
        // Condition edits act on the confirmed row in the per-column map, not on the grid row, and
        // change it in place with no listener call. The column must already have been confirmed
        // once and the id must be in it, or this throws.
        IndicadorTextoFormatacaoTO to = textoFormatacaoMapTemp.get(textoColunaTemp).get(textoFormatacaoTO.getId());
        alterarCondicaoIndicadorFormatacao(textoFormatacaoTO, to);
    }

    /**
     * Metodo que atualiza a condicao de um indicador de formatacao de tabela.
     * 
     * @param textoFormatacaoTO
     *            IndicadorTextoFormatacaoTO a ser atualizado.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void alterarCondicaoIndicadorTabelaFormatacao(IndicadorTextoFormatacaoTO textoFormatacaoTO) throws Exception {
        IndicadorTextoFormatacaoTO to = tabelaFormatacaoMapTemp.get(tabelaColunaTemp).get(textoFormatacaoTO.getId());
        alterarCondicaoIndicadorFormatacao(textoFormatacaoTO, to);
    }

    /**
     * Metodo que atualiza a condicao de um indicador de formatacao.
     * 
     * @param textoFormatacaoTO
     *            IndicadorTextoFormatacaoTO com os novos dados da condicao.
     * @param to
     *            IndicadorTextoFormatacaoTO a ser atualizado.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void alterarCondicaoIndicadorFormatacao(IndicadorTextoFormatacaoTO textoFormatacaoTO, IndicadorTextoFormatacaoTO to) throws Exception {
        // Validation runs before any setter, so rejected input leaves the stored row unchanged.
        validarCondicaoIndicadorTextoFormatacao(textoFormatacaoTO);
        to.setSglTipoCondicao(textoFormatacaoTO.getSglTipoCondicao());
        to.setIdnPrimeiraCondicaoManual(textoFormatacaoTO.getIdnPrimeiraCondicaoManual());
        to.setValorPrimeiraCondicao(textoFormatacaoTO.getValorPrimeiraCondicao());
        to.setColunaPrimeiraCondicao(textoFormatacaoTO.getColunaPrimeiraCondicao());
        to.setIdnSegundaCondicaoManual(textoFormatacaoTO.getIdnSegundaCondicaoManual());
        to.setValorSegundaCondicao(textoFormatacaoTO.getValorSegundaCondicao());
        to.setColunaSegundaCondicao(textoFormatacaoTO.getColunaSegundaCondicao());

        // Only one side of each condition survives. A manual flag of 0 keeps the column and drops
        // the value; any other flag keeps the value and drops the column. The checks in
        // validarCondicaoIndicadorTextoFormatacao follow the same split.
        if (to.getIdnPrimeiraCondicaoManual() == 0) {
            to.setValorPrimeiraCondicao(null);
        } else {
            to.setColunaPrimeiraCondicao(null);
        }

        if (to.getIdnSegundaCondicaoManual() == 0) {
            to.setValorSegundaCondicao(null);
        } else {
            to.setColunaSegundaCondicao(null);
        }
    }

    /**
     * Metodo que valida a condicao de um IndicadorTextoFormatacaoTO.
     * 
     * @param entity
     *            IndicadorTextoFormatacaoTO a ser validado.
     * @throws ValidationException
     *             Caso a validacao falhe.
     */
    private void validarCondicaoIndicadorTextoFormatacao(IndicadorTextoFormatacaoTO entity) throws ValidationException {
        EmptyEntityValidator val = new EmptyEntityValidator();
        // The condition type must be non-empty and at most 10 characters.
        val.get("sglTipoCondicao").add(new LengthValidator().max(10L)).add(new NotEmptyStringValidator()).value(entity.getSglTipoCondicao());
        val.get("idnPrimeiraCondicaoManual").add(new NotNullValidator()).value(new Byte(entity.getIdnPrimeiraCondicaoManual()));
        val.get("idnSegundaCondicaoManual").add(new NotNullValidator()).value(new Byte(entity.getIdnSegundaCondicaoManual()));

        // With the flag at 0 only the column's length, at most 80, is checked. Otherwise the value
        // must be present.
        if (entity.getIdnPrimeiraCondicaoManual() == 0) {
            val.get("colunaPrimeiraCondicao").add(new LengthValidator().max(80L)).value(entity.getColunaPrimeiraCondicao());
        } else {
            val.get("valorPrimeiraCondicao").add(new NotNullValidator()).value(entity.getValorPrimeiraCondicao());
        }

        if (entity.getIdnSegundaCondicaoManual() == 0) {
            val.get("colunaSegundaCondicao").add(new LengthValidator().max(80L)).value(entity.getColunaSegundaCondicao());
        } else {
            val.get("valorSegundaCondicao").add(new NotNullValidator()).value(entity.getValorSegundaCondicao());
        }
        val.isValid();
    }

    /**
     * Metodo que cancela um indicador de formatacao de texto.
     * 
     * @param ids
     *            IDs dos indicadores de formatacao.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void cancelarIndicadorTextoFormatacao(final Long[] ids) throws Exception {
        if ((ids != null) && (ids.length > 0)) {
            slickGridTextoFormatacao.cancelar(ids, new SlickGridCancelCommand(textoFormatacaoListener));
        } else {
            slickGridTextoFormatacao.cancelar(null, new SlickGridCancelCommand(textoFormatacaoListener));
        }
    }

    /**
     * Metodo que cancela um indicador de formatacao de tabela.
     * 
     * @param ids
     *            IDs dos indicadores de formatacao.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void cancelarIndicadorTabelaFormatacao(final Long[] ids) throws Exception {
        if ((ids != null) && (ids.length > 0)) {
            // Table formatting has no listener of its own. Cancelling, adding, reordering and
            // confirming table-formatting rows all notify textoFormatacaoListener, the same
            // listener used for text formatting.
            slickGridTabelaFormatacao.cancelar(ids, new SlickGridCancelCommand(textoFormatacaoListener));
        } else {
            slickGridTabelaFormatacao.cancelar(null, new SlickGridCancelCommand(textoFormatacaoListener));
        }
    }

    /**
     * Metodo que remove um indicador de formatacao de texto.
     * 
     * @param id
     *            ID do indicador de formatacao.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void removerIndicadorTextoFormatacao(Long id) throws Exception {
        // Removal only marks the row in the grid. The per-column map changes only when the edit is
        // confirmed.
        slickGridTextoFormatacao.remove(id);
    }

    /**
     * Metodo que remove um indicador de formatacao de tabela.
     * 
     * @param id
     *            ID do indicador de formatacao.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void removerIndicadorTabelaFormatacao(Long id) throws Exception {
        slickGridTabelaFormatacao.remove(id);
    }

    /**
     * Metodo que remove um indicador de tabela total do indicador.
     * 
     * @param id
     *            ID do indicador tabela total.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void removerIndicadorTabelaTotal(Long id) throws Exception {
        slickGridTabelaTotal.remove(id);
    }

    /**
     * Metodo que ordena os indicadores de formatacao de texto.
     * 
     * @param ids
     *            IDs dos indicadores de formatacao na nova ordem.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void ordenarIndicadorTextoFormatacao(final Long[] ids) throws Exception {
        // Each id's ordem becomes its position in the array. For ids [7, 3, 9], row 7 gets 0, row
        // 3 gets 1 and row 9 gets 2. Rows not listed keep their old ordem, and an unknown id
        // throws. Null ids change nothing and notify no one.
        if (ids != null) {
            for (int i = 0; i < ids.length; i++) {
                Long id = ids[i];
                IndicadorTextoFormatacaoTO to = slickGridTextoFormatacao.getItem(id);
                to.setOrdem(i);
                slickGridTextoFormatacao.addItem(to);
            }
            // The listener is notified once, after the loop, with every row of the grid.
            textoFormatacaoListener.atualizaItems(slickGridTextoFormatacao.getItens());
        }
    }

    /**
     * Metodo que ordena os indicadores de formatacao de tabela.
     * 
     * @param ids
     *            IDs dos indicadores de formatacao na nova ordem.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void ordenarIndicadorTabelaFormatacao(final Long[] ids) throws Exception {
        if (ids != null) {
            for (int i = 0; i < ids.length; i++) {
                Long id = ids[i];
                IndicadorTextoFormatacaoTO to = slickGridTabelaFormatacao.getItem(id);
                to.setOrdem(i);
                slickGridTabelaFormatacao.addItem(to);
            }
            textoFormatacaoListener.atualizaItems(slickGridTabelaFormatacao.getItens());
        }
    }

    /**
     * Metodo que limpa o textoColunaTemp.
     */
    public void clearTextoFormatacaoTemp() {
        // The confirmed maps are kept, so rows already confirmed for other columns survive. Add,
        // alter and confirm calls fail until a new grid and column are set.
        textoColunaTemp = null;
        slickGridTextoFormatacao = null;
    }

    /**
     * Metodo que limpa o tabelaColunaTemp.
     */
    public void clearTabelaFormatacaoTemp() {
        tabelaColunaTemp = null;
        slickGridTabelaFormatacao = null;
    }

    /**
     * Metodo que limpa o tabelaTotalColunaTemp.
     */
    public void clearTabelaTotalTemp() {
        tabelaTotalColunaTemp = null;
        slickGridTabelaTotal = null;
    }

    /**
     * Metodo que confirma as alteracoes nos indicadores de formatacao.
     * 
     * @param ids
     *            IDs dos indicadores de formatacao.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void confirmarAlteracaoIndicadorTextoFormatacao(final Long[] ids) throws Exception {
        // getIdRemovidos must not return null, because Arrays.sort throws on null. The array is
        // sorted in place before the removed rows are fetched.
        List<IndicadorTextoFormatacaoTO> modificados = slickGridTextoFormatacao.getModificados(ids);
        Long[] idRemovidos = slickGridTextoFormatacao.getIdRemovidos();
        Arrays.sort(idRemovidos);
        List<IndicadorTextoFormatacaoTO> removidos = slickGridTextoFormatacao.getItensRemovidos(idRemovidos);
        Map<Long, IndicadorTextoFormatacaoTO> map = textoFormatacaoMapTemp.get(textoColunaTemp);

        // The first confirm for a column creates its map.
        if (map == null) {
            map = new HashMap<Long, IndicadorTextoFormatacaoTO>();
            textoFormatacaoMapTemp.put(textoColunaTemp, map);
        }

        for (IndicadorTextoFormatacaoTO to : modificados) {
            // Adiciona ou atualiza o item no map.
            map.put(to.getId(), to);
            slickGridTextoFormatacao.postPersist(to);
        }

        // Removals are applied after modifications, so a row that was both edited and removed ends
        // up absent from the map.
        for (IndicadorTextoFormatacaoTO to : removidos) {
            // Remove do map somente o item que realmente possui o id.
            map.remove(to.getId());
            slickGridTextoFormatacao.postRemove(to.getId());
        }

        textoFormatacaoMapTemp.put(textoColunaTemp, map);
        // The listener first gets an empty error map, then the removed rows, then every confirmed
        // row of the column, in HashMap order rather than by ordem.
        textoFormatacaoListener.atualizaItemsError(new HashMap<>());
        textoFormatacaoListener.atualizaItemsRemovidos(removidos);
        textoFormatacaoListener.atualizaItems(new ArrayList<IndicadorTextoFormatacaoTO>(map.values()));
    }

    /**
     * Metodo que confirma as alteracoes nos indicadores de formatacao de tabela.
     * 
     * @param ids
     *            IDs dos indicadores de formatacao.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void confirmarAlteracaoIndicadorTabelaFormatacao(final Long[] ids) throws Exception {
        List<IndicadorTextoFormatacaoTO> modificados = slickGridTabelaFormatacao.getModificados(ids);
        Long[] idRemovidos = slickGridTabelaFormatacao.getIdRemovidos();
        Arrays.sort(idRemovidos);
        List<IndicadorTextoFormatacaoTO> removidos = slickGridTabelaFormatacao.getItensRemovidos(idRemovidos);
        Map<Long, IndicadorTextoFormatacaoTO> map = tabelaFormatacaoMapTemp.get(tabelaColunaTemp);

        if (map == null) {
            map = new HashMap<Long, IndicadorTextoFormatacaoTO>();
            tabelaFormatacaoMapTemp.put(tabelaColunaTemp, map);
        }

        for (IndicadorTextoFormatacaoTO to : modificados) {
            // Adiciona ou atualiza o item no map.
            // Seta a coluna do indicador.
            to.setColuna(graficoTabelaListTemp.get(to.getChave()).getNomeColuna());
            // The confirmed row is also kept in the table entry's own formatting list. The removal
            // loop takes it out again, so the entry and the per-column map stay in step.
            graficoTabelaListTemp.get(to.getChave()).addTabelaFormatacaoList(to);
            map.put(to.getId(), to);
            slickGridTabelaFormatacao.postPersist(to);
        }

        for (IndicadorTextoFormatacaoTO to : removidos) {
            // Remove do map somente o item que realmente possui o id.
            map.remove(to.getId());
            graficoTabelaListTemp.get(to.getChave()).removeTabelaFormatacaoList(to);
            slickGridTabelaFormatacao.postRemove(to.getId());
        }

        tabelaFormatacaoMapTemp.put(tabelaColunaTemp, map);
        textoFormatacaoListener.atualizaItemsError(new HashMap<>());
        textoFormatacaoListener.atualizaItemsRemovidos(removidos);
        textoFormatacaoListener.atualizaItems(new ArrayList<IndicadorTextoFormatacaoTO>(map.values()));
    }

    /**
     * Metodo confirma alteracoes no indicador de tabela total.
     * 
     * @param ids
     *            IDs dos indicadores de tabela total para confirmar.
     * @throws Exception
     *             Caso alguma excecao ocorra.
     */
    public void confirmarAlteracaoIndicadorTabelaTotal(final Long[] ids) throws Exception {
        List<IndicadorTabelaTotalTO> modificados = slickGridTabelaTotal.getModificados(ids);
        Long[] idRemovidos = slickGridTabelaTotal.getIdRemovidos();
        Arrays.sort(idRemovidos);
        List<IndicadorTabelaTotalTO> removidos = slickGridTabelaTotal.getItensRemovidos(idRemovidos);
        Map<Long, IndicadorTabelaTotalTO> map = tabelaTotalMapTemp.get(tabelaTotalColunaTemp);

        if (map == null) {
            map = new HashMap<Long, IndicadorTabelaTotalTO>();
            // Unlike the formatting variants, the column key is converted with toString, so
            // confirming totals with no column selected throws.
            tabelaTotalMapTemp.put(tabelaTotalColunaTemp.toString(), map);
        }

        for (IndicadorTabelaTotalTO to : modificados) {
            // Adiciona ou atualiza o item no map.
            map.put(to.getId(), to);
            slickGridTabelaTotal.postPersist(to);
        }

        for (IndicadorTabelaTotalTO to : removidos) {
            // Remove do map somente o item que realmente possui o id.
            map.remove(to.getId());
            slickGridTabelaTotal.postRemove(to.getId());
        }

        tabelaTotalMapTemp.put(tabelaTotalColunaTemp.toString(), map);
        indicadorTabelaTotalListener.atualizaItemsError(new HashMap<>());
        indicadorTabelaTotalListener.atualizaItemsRemovidos(removidos);
        indicadorTabelaTotalListener.atualizaItems(new ArrayList<IndicadorTabelaTotalTO>(map.values()));
    }
}
