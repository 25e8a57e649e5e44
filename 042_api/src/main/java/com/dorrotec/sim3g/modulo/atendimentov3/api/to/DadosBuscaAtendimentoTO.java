/*
 * Carries the filters of an atendimento search: a date window, several sets of selected ids, and a
 * flag for loading justificativas. The nested enum fixes the numeric ids 1 to 7. The three static
 * builders turn groups of those ids into ComboTO options with localized labels, so an option
 * picked from one of those lists comes back as the same Long value in origem, situacoes or status.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DadosBuscaAtendimentoTO {

    /**
     * Holds the ids the combo builders below hand out; a selected combo value equals getIndice()
     * of one constant, so choosing the ERP option puts 3 into origem.
     */
    public enum EItensBusca{
        INDICE_ANDROID(1l),
        INDICE_WEB(2l),
        INDICE_ERP(3l),
        INDICE_FINALIZADO(4l),
        INDICE_NAO_FINALIZADO(5l),
        INDICE_SINCRONIZADO(6l),
        INDICE_NAO_SINCRONIZADO(7l);

        Long indice;
        EItensBusca(Long indice){
            this.indice = indice;
        }

        public Long getIndice(){
            return indice;
        }
    }

    /**
     * Both dates are computed for each instance when it is built, so the default window is
     * relative to the moment of creation; dataInicial is DateUtil.add applied to the current date
     * with an offset of -30.
     */
    Date    dataInicial     = DateUtil.add(DateUtil.newDate(), -30);
    Date    dataFinal       = DateUtil.newDate();
    /**
     * Every set starts empty, not null, so callers can add to it straight away; a setter replaces
     * the reference and may install null.
     */
    Set<Long>   clientes        = new HashSet<Long>();
    Set<Long>   tiposAtendimento= new HashSet<Long>();
    Set<Long>   safra           = new HashSet<Long>();
    Set<Long>   situacoes       = new HashSet<Long>();
    Set<Long>   status          = new HashSet<Long>();
    Set<Long>   origem          = new HashSet<Long>();
    Set<Long>   parceiroSuperior= new HashSet<Long>();
    /**
     * Starts as TRUE; since it is a Boolean, a caller may also set it to null.
     */
    private Boolean carregarJustificativas = Boolean.TRUE;

    /**
     * Returns the stored set itself, so a caller that changes it changes this filter too.
     */
    public Set<Long> getClientes() {
        return clientes;
    }

    public void setClientes(Set<Long> clientes) {
        this.clientes = clientes;
    }

    public Set<Long> getTiposAtendimento() {
        return tiposAtendimento;
    }

    public void setTiposAtendimento(Set<Long> tiposAtendimento) {
        this.tiposAtendimento = tiposAtendimento;
    }

    public Set<Long> getSituacoes() {
        return situacoes;
    }

    public void setSituacoes(Set<Long> situacoes) {
        this.situacoes = situacoes;
    }

    public Set<Long> getStatus() {
        return status;
    }

    public void setStatus(Set<Long> status) {
        this.status = status;
    }

    public Set<Long> getOrigem() {
        return origem;
    }

    public void setOrigem(Set<Long> origem) {
        this.origem = origem;
    }

    public Set<Long> getParceiroSuperior() {
        return parceiroSuperior;
    }

    public void setParceiroSuperior(Set<Long> parceiroSuperior) {
        this.parceiroSuperior = parceiroSuperior;
    }

    public Date getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }

    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    public void setCarregarJustificativas(Boolean carregarJustificativas) {
        this.carregarJustificativas = carregarJustificativas;
    }

    public Boolean getCarregarJustificativas() {
        return carregarJustificativas;
    }

    /**
     * Lists the options as Android, ERP, Web, which is not the order of their ids 1, 3, 2; each
     * call builds a new list.
     */
    public static List<ComboTO> getOrigemList() {
        List<ComboTO> lista = new ArrayList<ComboTO>();
        lista.add(new ComboTO(EItensBusca.INDICE_ANDROID.getIndice().longValue(), AppMessages.get("standard.atendimentov3.label.android")));
        lista.add(new ComboTO(EItensBusca.INDICE_ERP.getIndice().longValue(), AppMessages.get("standard.atendimentov3.label.erp")));
        lista.add(new ComboTO(EItensBusca.INDICE_WEB.getIndice().longValue(), AppMessages.get("standard.atendimentov3.label.web")));
        return lista;
    }

    /**
     * Builds the finalizado and não finalizado options with ids 4 and 5.
     */
    public static List<ComboTO> getSituacaoList() {
        List<ComboTO> lista = new ArrayList<ComboTO>();
        lista.add(new ComboTO(EItensBusca.INDICE_FINALIZADO.getIndice().longValue(), AppMessages.get("standard.atendimentov3.label.finalizado")));
        lista.add(new ComboTO(EItensBusca.INDICE_NAO_FINALIZADO.getIndice().longValue(), AppMessages.get("standard.atendimentov3.label.nao.finalizado")));
        return lista;
    }

    /**
     * Ids 6 and 7 are labelled with the transmitido keys, so the SINCRONIZADO constants are shown
     * to the user as transmitido and não transmitido.
     */
    public static List<ComboTO> getStatusList() {
        List<ComboTO> lista = new ArrayList<ComboTO>();
        lista.add(new ComboTO(EItensBusca.INDICE_SINCRONIZADO.getIndice().longValue(), AppMessages.get("standard.atendimentov3.label.transmitido")));
        lista.add(new ComboTO(EItensBusca.INDICE_NAO_SINCRONIZADO.getIndice().longValue(), AppMessages.get("standard.atendimentov3.label.nao.transmitido")));
        return lista;
    }

    public Set<Long> getSafra() {
        return safra;
    }

    public void setSafra(Set<Long> safra) {
        this.safra = safra;
    }
}
