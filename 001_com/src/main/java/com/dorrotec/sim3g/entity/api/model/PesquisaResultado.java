/*
 * Stores one run of a survey: who answered and where, the interview start and end, approval data
 * and the list of per-question answers. @Audited asks Hibernate Envers to keep revisions, and
 * @NotAudited excludes the answer list. Most members are plain accessors that read or write one
 * field. clone builds a new result that keeps only the id, the interview times, the survey and the
 * user, and copies each answer through that answer's own clone. It then points every copied answer
 * back at the new result, so parent and children stay linked to each other.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;


@Audited
public class PesquisaResultado implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
    private Atendimento atendimento;
    /**
     * cadClienteDispara and parceiro are both Parceiro references held separately; setting one
     * leaves the other unchanged.
     */
    private Parceiro cadClienteDispara;
    private Chamado chamado;
    private String codigoERP;
    private String criptografia;
    /**
     * Each interview moment is kept in two fields, a Date and a separate String hour, and clone
     * copies both pairs so the copy keeps the full start and end.
     */
    private Date dataFimEntrevista;
    private Date dataInicioEntrevista;
    private String descricao;
    private String horaFimEntrevista;
    private String horaInicioEntrevista;
    private long idPesquisaResultado;
    /**
     * Kept as a byte that defaults to 0, with no check on the value set.
     */
    private byte idnCancelado;
    private Local local;
    private String numero;
    private String observacaoAprovacao;
    /**
     * observacaoAprovacao and observacaoAprovacao2 are independent strings; neither accessor
     * touches the other, and clone drops both.
     */
    private String observacaoAprovacao2;
    private Parceiro parceiro;
    /**
     * Raw list of answers. clone casts it to List<PesquisaPergResultado>, so every element must be
     * of that type or cloning throws ClassCastException.
     */
    private List pesqPergResultadoList;
    private Pesquisa pesquisa;
    private PontoGps pontoGps;
    private TipoSituacaoAprovacao tipoSituacaoAprovacao;
    private Usuario usuario;
    private long wsVersao;

    public PesquisaResultado() {
    }

    /**
     * Doesn't call super.clone but starts from a new PesquisaResultado. Fields not copied below,
     * such as atendimento, parceiro, local, chamado, codigoERP, numero, wsVersao and idnCancelado,
     * come back null or zero in the copy.
     */
    @Override
    public Object clone() {
        PesquisaResultado pesquisaResultado = new PesquisaResultado();

        pesquisaResultado.setIdPesquisaResultado(getIdPesquisaResultado());
        pesquisaResultado.setDataInicioEntrevista(getDataInicioEntrevista());
        pesquisaResultado.setHoraInicioEntrevista(getHoraInicioEntrevista());
        pesquisaResultado.setDataFimEntrevista(getDataFimEntrevista());
        pesquisaResultado.setHoraFimEntrevista(getHoraFimEntrevista());
        // pesquisa and usuario are copied by reference, so the copy shares those objects with the
        // original.
        pesquisaResultado.setPesquisa(getPesquisa());
        pesquisaResultado.setUsuario(getUsuario());
        // The list stays null when the source has none, so a missing list stays missing, and an
        // empty source list gives a new empty ArrayList. For example, a source with two answers
        // gives a new list of two clones in the same order.
        List<PesquisaPergResultado> clonePesquisaPergResultadoList = null;
        if (getPesqPergResultadoList() != null) {
            clonePesquisaPergResultadoList = new ArrayList<PesquisaPergResultado>(0);
            for (PesquisaPergResultado pesquisaPergResultado : (List<PesquisaPergResultado>) getPesqPergResultadoList()) {
                clonePesquisaPergResultadoList.add((PesquisaPergResultado) pesquisaPergResultado.clone());
            }
        }

        // Re-parenting after every clone exists makes each cloned answer refer to the new result,
        // while the original answers still point to the original result.
        if (clonePesquisaPergResultadoList != null) {
            for (PesquisaPergResultado pesquisaPergResultado : clonePesquisaPergResultadoList) {
                pesquisaPergResultado.setPesquisaResultado(pesquisaResultado);
            }
        }
        pesquisaResultado.setPesqPergResultadoList(clonePesquisaPergResultadoList);

        return pesquisaResultado;
    }

    /**
     * Goes through the id accessors, so the IPrimaryKey key and idPesquisaResultado are one value.
     */
    public long getPK() {

        return getIdPesquisaResultado();
    }

    public void setPK(long pkValue) {

        setIdPesquisaResultado(pkValue);
    }

    public long getIdPesquisaResultado() {

        return this.idPesquisaResultado;
    }

    public void setIdPesquisaResultado(long idPesquisaResultado) {

        this.idPesquisaResultado = idPesquisaResultado;
    }

    public Date getDataInicioEntrevista() {

        return this.dataInicioEntrevista;
    }

    public void setDataInicioEntrevista(Date dataInicioEntrevista) {

        this.dataInicioEntrevista = dataInicioEntrevista;
    }

    public String getHoraInicioEntrevista() {

        return this.horaInicioEntrevista;
    }

    public void setHoraInicioEntrevista(String horaInicioEntrevista) {

        this.horaInicioEntrevista = horaInicioEntrevista;
    }

    public Date getDataFimEntrevista() {

        return this.dataFimEntrevista;
    }

    public void setDataFimEntrevista(Date dataFimEntrevista) {

        this.dataFimEntrevista = dataFimEntrevista;
    }

    public String getHoraFimEntrevista() {

        return this.horaFimEntrevista;
    }

    public void setHoraFimEntrevista(String horaFimEntrevista) {

        this.horaFimEntrevista = horaFimEntrevista;
    }

    public Pesquisa getPesquisa() {

        return this.pesquisa;
    }

    public void setPesquisa(Pesquisa pesquisa) {

        this.pesquisa = pesquisa;
    }

    public Usuario getUsuario() {

        return this.usuario;
    }

    public void setUsuario(Usuario usuario) {

        this.usuario = usuario;
    }

    public Atendimento getAtendimento() {

        return this.atendimento;
    }

    public void setAtendimento(Atendimento atendimento) {

        this.atendimento = atendimento;
    }

    public Parceiro getCadClienteDispara() {

        return this.cadClienteDispara;
    }

    public void setCadClienteDispara(Parceiro cadClienteDispara) {

        this.cadClienteDispara = cadClienteDispara;
    }

    @NotAudited
    public List getPesqPergResultadoList() {

        return this.pesqPergResultadoList;
    }

    public void setPesqPergResultadoList(List pesqPergResultadoList) {

        this.pesqPergResultadoList = pesqPergResultadoList;
    }

    public String getCodigoERP() {

        return this.codigoERP;
    }

    public void setCodigoERP(String codigoERP) {

        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {

        return this.wsVersao;
    }

    public void setWsVersao(long wsVersao) {

        this.wsVersao = wsVersao;
    }

    public String getDescricao() {

        return this.descricao;
    }

    public void setDescricao(String descricao) {

        this.descricao = descricao;
    }

    public PontoGps getPontoGps() {

        return pontoGps;
    }

    public void setPontoGps(PontoGps pontoGps) {

        this.pontoGps = pontoGps;
    }

    public Parceiro getParceiro() {

        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {

        this.parceiro = parceiro;
    }

    public Local getLocal() {

        return local;
    }

    public void setLocal(Local local) {

        this.local = local;
    }

    public String getCriptografia() {

        return criptografia;
    }

    public void setCriptografia(String criptografia) {

        this.criptografia = criptografia;
    }

    public byte getIdnCancelado() {
        return idnCancelado;
    }

    public void setIdnCancelado(byte idnCancelado) {
        this.idnCancelado = idnCancelado;
    }

    public Chamado getChamado() {
        return chamado;
    }

    public void setChamado(Chamado chamado) {
        this.chamado = chamado;
    }

    public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {

        return this.tipoSituacaoAprovacao;
    }

    public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {

        this.tipoSituacaoAprovacao = tipoSituacaoAprovacao;
    }

    public String getObservacaoAprovacao() {
        return observacaoAprovacao;
    }

    public void setObservacaoAprovacao(String observacaoAprovacao) {
        this.observacaoAprovacao = observacaoAprovacao;
    }

    public String getNumero() {
        return this.numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getObservacaoAprovacao2() {
        return observacaoAprovacao2;
    }

    public void setObservacaoAprovacao2(String observacaoAprovacao2) {
        this.observacaoAprovacao2 = observacaoAprovacao2;
    }

}
