/*
 * Holds one line of a projeto agrícola summary list. Each line has a type from
 * EParamsProjetoAgricolaResumoList, a description, and area size, dosage, total and production
 * values. It also keeps ids for the related area, occurrence, entity, product, compendium product,
 * user and unit, plus combo options and two flags. Apart from plain accessors, its only logic is
 * compareTo. It sorts lines by the numeric value of their type's parameter, then by description,
 * except that two ESTIMATIVA lines with equal parameters compare as equal. A sorted list therefore
 * comes out grouped by type.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.sim3g.modulo.agricolav2.api.enums.EParamsProjetoAgricolaResumoList;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public class ProjetoAgricolaResumidoTO implements Comparable<ProjetoAgricolaResumidoTO> {

    private Long idProjetoAgricolaArea;
    private Long idOcorrenciaDegenerativa;
    private Long idEntidade;

    /**
     * Required for sorting: compareTo reads it on both sides, so a null type makes compareTo throw
     * NullPointerException.
     */
    private EParamsProjetoAgricolaResumoList type;

    private String descricao;
    private BigDecimal tamanhoArea;
    private BigDecimal dosagem;
    private BigDecimal total;
    /**
     * Options and a chosen option are held side by side: listComboTo is the list, toGenerico is a
     * single ComboTO and comboToSelecionado is a String. Nothing in this class keeps them in step.
     */
    private List<ComboTO> listComboTo;
    private ComboTO toGenerico;
    private String comboToSelecionado;
    private Long idProduto;
    private Long idProdutoCompendio;
    private Long idUsario;
    private Long idUnidadeMedida;
    private BigDecimal producaoHa;
    private BigDecimal producaoTotal;
    /**
     * Both flags are primitives named with an is prefix, so their accessors are
     * isModificado/setModificado and isCompendio/setCompendio, and both default to false.
     */
    private boolean isModificado;
    private boolean isCompendio;

    public EParamsProjetoAgricolaResumoList getType() {
        return type;
    }

    public void setType(EParamsProjetoAgricolaResumoList type) {
        this.type = type;
    }

    public Long getIdEntidade() {
        return idEntidade;
    }

    public void setIdEntidade(Long idEntidade) {
        this.idEntidade = idEntidade;
    }

    public Long getIdOcorrenciaDegenerativa() {
        return idOcorrenciaDegenerativa;
    }

    public void setIdOcorrenciaDegenerativa(Long idOcorrenciaDegenerativa) {
        this.idOcorrenciaDegenerativa = idOcorrenciaDegenerativa;
    }

    public Long getIdProjetoAgricolaArea() {
        return idProjetoAgricolaArea;
    }

    public void setIdProjetoAgricolaArea(Long idProjetoAgricolaArea) {
        this.idProjetoAgricolaArea = idProjetoAgricolaArea;
    }

    public Long getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(Long idProduto) {
        this.idProduto = idProduto;
    }

    public Long getIdProdutoCompendio() {
        return idProdutoCompendio;
    }

    public void setIdProdutoCompendio(Long idProdutoCompendio) {
        this.idProdutoCompendio = idProdutoCompendio;
    }

    public Long getIdUsario() {
        return idUsario;
    }

    public void setIdUsario(Long idUsario) {
        this.idUsario = idUsario;
    }

    public Long getIdUnidadeMedida() {
        return idUnidadeMedida;
    }

    public void setIdUnidadeMedida(Long idUnidadeMedida) {
        this.idUnidadeMedida = idUnidadeMedida;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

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

    public List<ComboTO> getListComboTo() {
        return listComboTo;
    }

    public void setListComboTo(List<ComboTO> listComboTo) {
        this.listComboTo = listComboTo;
    }

    public ComboTO getToGenerico() {
        return toGenerico;
    }

    public void setToGenerico(ComboTO toGenerico) {
        this.toGenerico = toGenerico;
    }

    public String getComboToSelecionado() {
        return comboToSelecionado;
    }

    public void setComboToSelecionado(String comboToSelecionado) {
        this.comboToSelecionado = comboToSelecionado;
    }

    public BigDecimal getProducaoHa() {
        return producaoHa;
    }

    public void setProducaoHa(BigDecimal producaoHa) {
        this.producaoHa = producaoHa;
    }

    public BigDecimal getProducaoTotal() {
        return producaoTotal;
    }

    public void setProducaoTotal(BigDecimal producaoTotal) {
        this.producaoTotal = producaoTotal;
    }

    public boolean isModificado() {
        return isModificado;
    }

    public void setModificado(boolean isModificado) {
        this.isModificado = isModificado;
    }

    public boolean isCompendio() {
        return isCompendio;
    }

    public void setCompendio(boolean isCompendio) {
        this.isCompendio = isCompendio;
    }

    /**
     * Converts each type's valorParametro with Integer.valueOf and compares the numbers, so a line
     * whose parameter is 2 sorts before one whose parameter is 10.
     */
    @Override
    public int compareTo(ProjetoAgricolaResumidoTO o) {
        Integer val = 0;
        val = Integer.valueOf(this.getType().getValorParametro()).compareTo(Integer.valueOf(o.getType().getValorParametro()));

        // Different parameters decide the order at once; only equal parameters fall through to the
        // tie-breaks below.
        if (val != 0) {
            return val;
        }

        // Here val is 0. When both lines are ESTIMATIVA they compare equal regardless of
        // descricao, so a stable sort keeps estimate lines in their incoming order.
        if (this.getType().equals(EParamsProjetoAgricolaResumoList.ESTIMATIVA)
                && o.getType().equals(EParamsProjetoAgricolaResumoList.ESTIMATIVA)) {
            return val;
        }

        // Any other tie is broken by String.compareTo on descricao. That comparison is
        // case-sensitive ("B" before "a") and throws NullPointerException if either description is
        // null.
        return this.getDescricao().compareTo(o.getDescricao());
    }

}
