package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to;

import java.util.Date;

/**
 * Natural order is by departure date, newest first, and both objects being compared must have
 * dataSaida set.
 */
public class ViagemPesquisaTO implements Comparable<ViagemPesquisaTO> {

    private long idViagem;

    private long idProfissional;

    private String profissional;

    private String numeroViagem;

    private Date dataSaida;

    private Date dataChegada;

    private boolean viagemFinalizada;

    private String sglTipoSituacaoAprovacao;

    /**
     * Long wrappers so that null can mean the figure was not filled, while the primitive ids fall
     * back to 0.
     */
    private Long kmPercorridos;

    private Long qtdAtendimentos;

    private String sglOrigem;

    private boolean editavel;

    public ViagemPesquisaTO() {
    }

    /**
     * @return Returns the dataSaida.
     */
    public Date getDataSaida() {
        return dataSaida;
    }

    /**
     * @param dataSaida
     *            The dataSaida to set.
     */
    public void setDataSaida(Date dataSaida) {
        this.dataSaida = dataSaida;
    }

    /**
     * @return Returns the dataChegada.
     */
    public Date getDataChegada() {
        return dataChegada;
    }

    /**
     * @param dataChegada
     *            The dataChegada to set.
     */
    public void setDataChegada(Date dataChegada) {
        this.dataChegada = dataChegada;
    }

    /**
     * @return Returns the viagemFinalizada.
     */
    public boolean isViagemFinalizada() {
        return viagemFinalizada;
    }

    /**
     * @param viagemFinalizada
     *            The viagemFinalizada to set.
     */
    public void setViagemFinalizado(boolean viagemFinalizada) {
        // Setter name ends in -o while the field and getter end in -a, so code looking up the
        // property by name must use this exact setter.
        this.viagemFinalizada = viagemFinalizada;
    }

    /**
     * @return Returns the sglTipoSituacaoAprovacao.
     */
    public String getSglTipoSituacaoAprovacao() {
        return sglTipoSituacaoAprovacao;
    }

    /**
     * @param sglTipoSituacaoAprovacao
     *            The sglTipoSituacaoAprovacao to set.
     */
    public void setSglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
        this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
    }

    /**
     * @return Returns the kmPercorridos.
     */
    public Long getKmPercorridos() {
        return kmPercorridos;
    }

    /**
     * @param kmPercorridos
     *            The kmPercorridos to set.
     */
    public void setKmPercorridos(Long kmPercorridos) {
        this.kmPercorridos = kmPercorridos;
    }

    /**
     * @return Returns the qtdAtendimentos.
     */
    public Long getQtdAtendimentos() {
        return qtdAtendimentos;
    }

    /**
     * @param qtdAtendimentos
     *            The qtdAtendimentos to set.
     */
    public void setQtdAtendimentos(Long qtdAtendimentos) {
        this.qtdAtendimentos = qtdAtendimentos;
    }

    /**
     * @return Returns the idViagem.
     */
    public long getIdViagem() {
        return idViagem;
    }

    /**
     * @param idViagem
     *            The idViagem to set.
     */
    public void setIdViagem(long idViagem) {
        this.idViagem = idViagem;
    }

    /**
     * @return Returns the idProfissional.
     */
    public long getIdProfissional() {
        return idProfissional;
    }

    /**
     * @param idProfissional
     *            The idProfissional to set.
     */
    public void setIdProfissional(long idProfissional) {
        this.idProfissional = idProfissional;
    }

    /**
     * @return Returns the profissional.
     */
    public String getProfissional() {
        return profissional;
    }

    /**
     * @param profissional
     *            The profissional to set.
     */
    public void setProfissional(String profissional) {
        this.profissional = profissional;
    }

    /**
     * @return Returns the numeroViagem.
     */
    public String getNumeroViagem() {
        return numeroViagem;
    }

    /**
     * @param numeroViagem
     *            The numeroViagem to set.
     */
    public void setNumeroViagem(String numeroViagem) {
        this.numeroViagem = numeroViagem;
    }

    /**
     * @return Returns the sglOrigem.
     */
    public String getSglOrigem() {
        return sglOrigem;
    }

    /**
     * @param sglOrigem
     *            The sglOrigem to set.
     */
    public void setSglOrigem(String sglOrigem) {
        this.sglOrigem = sglOrigem;
    }

    /**
     * @return the editavel
     */
    public boolean isEditavel() {
        return this.editavel;
    }

    /**
     * @param editavel
     *            the editavel to set
     */
    public void setEditavel(boolean editavel) {
        this.editavel = editavel;
    }

    /**
     * Metodo usado para ordenacao
     */
    @Override
    public int compareTo(ViagemPesquisaTO viagem) {
        // The argument's date is compared to this one, which reverses the usual order. Example:
        // this leaving on the 10th and the other on the 12th gives a positive result, so this
        // sorts after the other. A null dataSaida on either side throws NullPointerException.
        return viagem.getDataSaida().compareTo(this.dataSaida);
    }

}
