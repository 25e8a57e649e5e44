/*
 * Describes an agricultural project (crop, year, variety, units, area, and expected, obtained and
 * delivered production and productivity) together with its list of ProjetoAgricolaArea plots. It
 * implements DataSet: getData returns the object itself and getChildren returns the plot list, so
 * code that reads it as a DataSet gets the project as data and its plots as children. Fields are
 * filled either by the long constructor or by setters, and the plot list only through
 * setTalhoesList.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.entity.api.DataSet;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ProjetoAgricolaTO implements DataSet<ProjetoAgricolaTO, ProjetoAgricolaArea> {
    /**
     * Neither constructor sets this, so it stays null until setTalhoesList runs, and getChildren
     * returns null until then. Both getters hand out this same list reference, so a change made
     * through one is seen through the other.
     */
    private List<ProjetoAgricolaArea> talhoesList;
    /**
     * Read back through getDataProjeto rather than getData, because getData is taken by the
     * DataSet method that returns the project itself, and Java cannot overload on return type
     * alone.
     */
    private Date data;
    private String chave;
    private String anoAgricola;
    private String cultura;
    private String sglUnidadeMedidaArea;
    /**
     * The id fields are held as Strings, not numbers, so no parsing or range check happens here.
     */
    private String idVariedade;
    private String idNivelTecnologico;
    private String idlocal;
    private String idCliente;
    private String idUsuario;
    private String idRomaneio;
    private String idAtendimento;
    /**
     * Kept separate from sglUnidadeMedidaProducao; each has its own accessors, and neither is
     * derived from the other.
     */
    private String unidadeMedidaProducao;
    private String unidadeMedidaProdutividade;
    /**
     * No unit conversion happens in this class; area, production and productivity values are
     * stored exactly as passed.
     */
    private BigDecimal area;
    private BigDecimal prevista;
    private BigDecimal obtida;
    private BigDecimal entregue;
    private BigDecimal produtividadePrevista;
    private BigDecimal produtividadeObtida;
    private String sglUnidadeMedidaProducao;

    /**
     * Leaves every field null, to be filled through setters.
     */
    public ProjetoAgricolaTO() {
    }

    /**
     * Arguments are stored in the order given, with no null or value checks. Many share the String
     * or BigDecimal type, so swapping two neighbours still compiles: passing prevista and obtida
     * in the wrong order, for example, puts the obtained figure under getPrevista.
     */
    public ProjetoAgricolaTO(Date data, String chave, String anoAgricola, String cultura, String sglUnidadeMedidaArea,
            String idVariedade, String idNivelTecnologico, String idlocal, String idCliente, String idUsuario, String idRomaneio,
            String idAtendimento, String unidadeMedidaProducao, String unidadeMedidaProdutividade, BigDecimal area, BigDecimal prevista,
            BigDecimal obtida, BigDecimal entregue, BigDecimal produtividadePrevista, BigDecimal produtividadeObtida,
            String sglUnidadeMedida) {
        super();
        this.data = data;
        this.chave = chave;
        this.anoAgricola = anoAgricola;
        this.cultura = cultura;
        this.sglUnidadeMedidaArea = sglUnidadeMedidaArea;
        this.idVariedade = idVariedade;
        this.idNivelTecnologico = idNivelTecnologico;
        this.idlocal = idlocal;
        this.idCliente = idCliente;
        this.idUsuario = idUsuario;
        this.idRomaneio = idRomaneio;
        this.idAtendimento = idAtendimento;
        this.unidadeMedidaProducao = unidadeMedidaProducao;
        this.unidadeMedidaProdutividade = unidadeMedidaProdutividade;
        this.area = area;
        this.prevista = prevista;
        this.obtida = obtida;
        this.entregue = entregue;
        this.produtividadePrevista = produtividadePrevista;
        this.produtividadeObtida = produtividadeObtida;
        // The final argument, sglUnidadeMedida, is stored in sglUnidadeMedidaProducao.
        this.sglUnidadeMedidaProducao = sglUnidadeMedida;

    }

    public String getChave() {
        return chave;
    }

    public String getAnoAgricola() {
        return anoAgricola;
    }

    public String getCultura() {
        return cultura;
    }

    public String getSglUnidadeMedidaArea() {
        return sglUnidadeMedidaArea;
    }

    public String getIdVariedade() {
        return idVariedade;
    }

    public String getIdNivelTecnologico() {
        return idNivelTecnologico;
    }

    public String getIdlocal() {
        return idlocal;
    }

    public String getIdCliente() {
        return idCliente;
    }

    public String getIdUsuario() {
        return idUsuario;
    }

    public String getIdRomaneio() {
        return idRomaneio;
    }

    public String getIdAtendimento() {
        return idAtendimento;
    }

    public String getUnidadeMedidaProducao() {
        return unidadeMedidaProducao;
    }

    public String getUnidadeMedidaProdutividade() {
        return unidadeMedidaProdutividade;
    }

    public BigDecimal getArea() {
        return area;
    }

    public BigDecimal getPrevista() {
        return prevista;
    }

    public BigDecimal getObtida() {
        return obtida;
    }

    public BigDecimal getEntregue() {
        return entregue;
    }

    public BigDecimal getProdutividadePrevista() {
        return produtividadePrevista;
    }

    public BigDecimal getProdutividadeObtida() {
        return produtividadeObtida;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public void setAnoAgricola(String anoAgricola) {
        this.anoAgricola = anoAgricola;
    }

    public void setCultura(String cultura) {
        this.cultura = cultura;
    }

    public void setSglUnidadeMedidaArea(String sglUnidadeMedidaArea) {
        this.sglUnidadeMedidaArea = sglUnidadeMedidaArea;
    }

    public void setIdVariedade(String idVariedade) {
        this.idVariedade = idVariedade;
    }

    public void setIdNivelTecnologico(String idNivelTecnologico) {
        this.idNivelTecnologico = idNivelTecnologico;
    }

    public void setIdlocal(String idlocal) {
        this.idlocal = idlocal;
    }

    public void setIdCliente(String idCliente) {
        this.idCliente = idCliente;
    }

    public void setIdUsuario(String idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setIdRomaneio(String idRomaneio) {
        this.idRomaneio = idRomaneio;
    }

    public void setIdAtendimento(String idAtendimento) {
        this.idAtendimento = idAtendimento;
    }

    public void setUnidadeMedidaProducao(String unidadeMedidaProducao) {
        this.unidadeMedidaProducao = unidadeMedidaProducao;
    }

    public void setUnidadeMedidaProdutividade(String unidadeMedidaProdutividade) {
        this.unidadeMedidaProdutividade = unidadeMedidaProdutividade;
    }

    public void setArea(BigDecimal area) {
        this.area = area;
    }

    public void setPrevista(BigDecimal prevista) {
        this.prevista = prevista;
    }

    public void setObtida(BigDecimal obtida) {
        this.obtida = obtida;
    }

    public void setEntregue(BigDecimal entregue) {
        this.entregue = entregue;
    }

    public void setProdutividadePrevista(BigDecimal produtividadePrevista) {
        this.produtividadePrevista = produtividadePrevista;
    }

    public void setProdutividadeObtida(BigDecimal produtividadeObtida) {
        this.produtividadeObtida = produtividadeObtida;
    }

    /**
     * Returns the date field; see the note on data for why this getter does not match the setData
     * name.
     */
    public Date getDataProjeto() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getSglUnidadeMedidaProducao() {
        return sglUnidadeMedidaProducao;
    }

    public void setSglUnidadeMedidaProducao(String sglUnidadeMedidaProducao) {
        this.sglUnidadeMedidaProducao = sglUnidadeMedidaProducao;
    }

    public List<ProjetoAgricolaArea> getTalhoesList() {
        return talhoesList;
    }

    public void setTalhoesList(List<ProjetoAgricolaArea> talhoesList) {
        this.talhoesList = talhoesList;
    }

    /**
     * Returns the same list as getTalhoesList; these plots are this project's children.
     */
    public List<ProjetoAgricolaArea> getChildren() {
        return talhoesList;
    }

    /**
     * Returns this object, so the DataSet data and the transfer object are one instance, and
     * changes through either reference affect both.
     */
    @Override
    public ProjetoAgricolaTO getData() {
        return this;
    }

}
