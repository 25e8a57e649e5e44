/*
 * Carries an IndicadorTextoFormatacao entity as a plain XStream bean under the element name
 * indicadorTextoFormatacao, with getters and setters that only copy values. Instances travel as
 * the items of the list held by IndicadorTextoXmlTO, which writes them under its own list alias.
 * It has the same fields as IndicadorTabelaFormatXmlTO except alinhamento, so a field added to one
 * is absent from the other unless added there too.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.IndicadorTextoFormatacao;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

import java.math.BigDecimal;

/**
 * Changing this alias changes the element name of every formatting entry nested inside an exported
 * IndicadorTextoXmlTO list.
 */
@XStreamAlias("indicadorTextoFormatacao")
public class IndicadorTextoFormatacaoXmlTO extends AEntityXmlTO<IndicadorTextoFormatacao, IndicadorTextoFormatacaoXmlTO> {

    private String sglTipoCondicao;
    private String coluna;
    /**
     * Each of the two conditions has a BigDecimal value, a column name and a byte manual flag; the
     * reference fields are null until set.
     */
    private BigDecimal valorPrimeiraCondicao;
    private BigDecimal valorSegundaCondicao;
    private String colunaPrimeiraCondicao;
    private String colunaSegundaCondicao;
    /**
     * Primitive byte flags default to 0 and accept any byte value; nothing here limits them to 0
     * or 1.
     */
    private byte idnPrimeiraCondicaoManual;
    private byte idnSegundaCondicaoManual;
    private byte idnNegrito;
    private byte idnItalico;
    private byte idnSublinhado;
    /**
     * Colours and the font name are free strings, and this class checks no format on them.
     */
    private String corFonte;
    private String corFundo;
    private String fonte;
    private long tamanho;
    /**
     * ordem is a primitive long, so every entry never given an ordem reads as 0.
     */
    private long ordem;

    public String getSglTipoCondicao() {
        return sglTipoCondicao;
    }

    public void setSglTipoCondicao(String sglTipoCondicao) {
        this.sglTipoCondicao = sglTipoCondicao;
    }

    public String getColuna() {
        return coluna;
    }

    public void setColuna(String coluna) {
        this.coluna = coluna;
    }

    public BigDecimal getValorPrimeiraCondicao() {
        return valorPrimeiraCondicao;
    }

    public void setValorPrimeiraCondicao(BigDecimal valorPrimeiraCondicao) {
        this.valorPrimeiraCondicao = valorPrimeiraCondicao;
    }

    public BigDecimal getValorSegundaCondicao() {
        return valorSegundaCondicao;
    }

    public void setValorSegundaCondicao(BigDecimal valorSegundaCondicao) {
        this.valorSegundaCondicao = valorSegundaCondicao;
    }

    public String getColunaPrimeiraCondicao() {
        return colunaPrimeiraCondicao;
    }

    public void setColunaPrimeiraCondicao(String colunaPrimeiraCondicao) {
        this.colunaPrimeiraCondicao = colunaPrimeiraCondicao;
    }

    public String getColunaSegundaCondicao() {
        return colunaSegundaCondicao;
    }

    public void setColunaSegundaCondicao(String colunaSegundaCondicao) {
        this.colunaSegundaCondicao = colunaSegundaCondicao;
    }

    public byte getIdnPrimeiraCondicaoManual() {
        return idnPrimeiraCondicaoManual;
    }

    public void setIdnPrimeiraCondicaoManual(byte idnPrimeiraCondicaoManual) {
        this.idnPrimeiraCondicaoManual = idnPrimeiraCondicaoManual;
    }

    public byte getIdnSegundaCondicaoManual() {
        return idnSegundaCondicaoManual;
    }

    public void setIdnSegundaCondicaoManual(byte idnSegundaCondicaoManual) {
        this.idnSegundaCondicaoManual = idnSegundaCondicaoManual;
    }

    public byte getIdnNegrito() {
        return idnNegrito;
    }

    public void setIdnNegrito(byte idnNegrito) {
        this.idnNegrito = idnNegrito;
    }

    public byte getIdnItalico() {
        return idnItalico;
    }

    public void setIdnItalico(byte idnItalico) {
        this.idnItalico = idnItalico;
    }

    public byte getIdnSublinhado() {
        return idnSublinhado;
    }

    public void setIdnSublinhado(byte idnSublinhado) {
        this.idnSublinhado = idnSublinhado;
    }

    public String getCorFonte() {
        return corFonte;
    }

    public void setCorFonte(String corFonte) {
        this.corFonte = corFonte;
    }

    public String getCorFundo() {
        return corFundo;
    }

    public void setCorFundo(String corFundo) {
        this.corFundo = corFundo;
    }

    public String getFonte() {
        return fonte;
    }

    public void setFonte(String fonte) {
        this.fonte = fonte;
    }

    public long getTamanho() {
        return tamanho;
    }

    public void setTamanho(long tamanho) {
        this.tamanho = tamanho;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    @Override
    public EEntityXmlTO getEEntityXmlTO() {
        // Returns a fixed constant for this bean kind, distinct from the one
        // IndicadorTabelaFormatXmlTO returns even though their fields nearly match.
        return EEntityXmlTO.INDICADOR_TEXTO_FORMATACAO;
    }
}
