/*
 * Carries the settings of a counting-based sale suggestion to a grid view: byte flags, a visit
 * frequency, quantity and day counts, and the date and time of the last update. toTO fills this
 * instance in place from a SugestaoContagem entity and returns the same object, so a caller can
 * write new SugestaoVendaContagemTO().toTO(entity). The three BigDecimal values pass through
 * formatterBigDecimal, which rounds them to whole numbers with half-even rounding and leaves null
 * as null. The grid row id is set from the entity's primary key through setId, inherited from
 * ASlickGridKey.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.SugestaoContagem;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SugestaoVendaContagemTO extends ASlickGridKey {

    /**
     * Flags are copied as raw bytes from the entity, and no range of values is checked here or in
     * the setters.
     */
    private byte idnCalcularMinimo;
    private byte idnCalcularMedia;
    private byte idnCalcularReposicao;
    private byte idnCalcularReposicaoFreqVisita;
    /**
     * This is a primitive long, so it reads 0 until toTO or its setter runs.
     */
    private long quantidadeFrequenciaVisita;
    private byte idnOpcaoSim;
    private byte idnOpcaoNao;
    private byte idnMaisVezesPedidos;
    private byte idnAtualizarHistorico;
    /**
     * toTO stores this at scale 0, but setQuantidadeProdutos stores whatever scale the caller
     * passes, so the two paths can leave different scales.
     */
    private BigDecimal quantidadeProdutos;
    private Date dataAtualizacao;
    /**
     * The time of the last update is kept as text, apart from dataAtualizacao; toTO copies both
     * unchanged and never combines them.
     */
    private String horaAtualizacao;
    private BigDecimal quantidadeUltimasContagens;
    private BigDecimal diasUltimasContagens;
    
    /**
     * These three option flags are separate from idnOpcaoSim and idnOpcaoNao, and toTO copies them
     * last.
     */
    private byte idnOpcaoMinimo;
    private byte idnOpcaoNaoMontar;
    private byte idnOpcaoReposicao;

    /**
     * toTO does not assign this flag, so it holds 0 or whatever setIdnMaisVendidos last stored.
     */
    private byte idnMaisVendidos;

    public byte getIdnOpcaoMinimo() {
        return idnOpcaoMinimo;
    }

    public void setIdnOpcaoMinimo(byte idnOpcaoMinimo) {
        this.idnOpcaoMinimo = idnOpcaoMinimo;
    }

    public byte getIdnOpcaoNaoMontar() {
        return idnOpcaoNaoMontar;
    }

    public void setIdnOpcaoNaoMontar(byte idnOpcaoNaoMontar) {
        this.idnOpcaoNaoMontar = idnOpcaoNaoMontar;
    }

    public byte getIdnOpcaoReposicao() {
        return idnOpcaoReposicao;
    }

    public void setIdnOpcaoReposicao(byte idnOpcaoReposicao) {
        this.idnOpcaoReposicao = idnOpcaoReposicao;
    }

    public BigDecimal getQuantidadeProdutos() {
        return quantidadeProdutos;
    }

    public void setQuantidadeProdutos(BigDecimal quantidadeProdutos) {
        this.quantidadeProdutos = quantidadeProdutos;
    }

    public byte getIdnMaisVendidos() {
        return idnMaisVendidos;
    }

    public void setIdnMaisVendidos(byte idnMaisVendidos) {
        this.idnMaisVendidos = idnMaisVendidos;
    }

    public byte getIdnMaisVezesPedidos() {
        return idnMaisVezesPedidos;
    }

    public void setIdnMaisVezesPedidos(byte idnMaisVezesPedidos) {
        this.idnMaisVezesPedidos = idnMaisVezesPedidos;
    }

    public byte getIdnAtualizarHistorico() {
        return idnAtualizarHistorico;
    }

    public void setIdnAtualizarHistorico(byte idnAtualizarHistorico) {
        this.idnAtualizarHistorico = idnAtualizarHistorico;
    }

    public Date getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(Date dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getHoraAtualizacao() {
        return horaAtualizacao;
    }

    public void setHoraAtualizacao(String horaAtualizacao) {
        this.horaAtualizacao = horaAtualizacao;
    }

    public byte getIdnCalcularMinimo() {
        return idnCalcularMinimo;
    }

    public void setIdnCalcularMinimo(byte idnCalcularMinimo) {
        this.idnCalcularMinimo = idnCalcularMinimo;
    }

    public byte getIdnCalcularMedia() {
        return idnCalcularMedia;
    }

    public void setIdnCalcularMedia(byte idnCalcularMedia) {
        this.idnCalcularMedia = idnCalcularMedia;
    }

    public byte getIdnCalcularReposicao() {
        return idnCalcularReposicao;
    }

    public void setIdnCalcularReposicao(byte idnCalcularReposicao) {
        this.idnCalcularReposicao = idnCalcularReposicao;
    }

    public byte getIdnCalcularReposicaoFreqVisita() {
        return idnCalcularReposicaoFreqVisita;
    }

    public void setIdnCalcularReposicaoFreqVisita(byte idnCalcularReposicaoFreqVisita) {
        this.idnCalcularReposicaoFreqVisita = idnCalcularReposicaoFreqVisita;
    }

    public long getQuantidadeFrequenciaVisita() {
        return quantidadeFrequenciaVisita;
    }

    public void setQuantidadeFrequenciaVisita(long quantidadeFrequenciaVisita) {
        this.quantidadeFrequenciaVisita = quantidadeFrequenciaVisita;
    }

    public byte getIdnOpcaoSim() {
        return idnOpcaoSim;
    }

    public void setIdnOpcaoSim(byte idnOpcaoSim) {
        this.idnOpcaoSim = idnOpcaoSim;
    }

    public byte getIdnOpcaoNao() {
        return idnOpcaoNao;
    }

    public void setIdnOpcaoNao(byte idnOpcaoNao) {
        this.idnOpcaoNao = idnOpcaoNao;
    }

    public BigDecimal getQuantidadeUltimasContagens() {
        return quantidadeUltimasContagens;
    }

    public void setQuantidadeUltimasContagens(BigDecimal quantidadeUltimasContagens) {
        this.quantidadeUltimasContagens = quantidadeUltimasContagens;
    }

    public BigDecimal getDiasUltimasContagens() {
        return diasUltimasContagens;
    }

    public void setDiasUltimasContagens(BigDecimal diasUltimasContagens) {
        this.diasUltimasContagens = diasUltimasContagens;
    }

    @Override
    public IPrimaryKey toEntity() {
        return null;
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey nothing) {
        return null;
    }

    /**
     * Overwrites every field except idnMaisVendidos from sc and returns this. A null sc throws
     * NullPointerException at the first getter, before any field has changed.
     */
    public SugestaoVendaContagemTO toTO(SugestaoContagem sc) throws Exception {

        idnCalcularMinimo = sc.getIdnCalcularMinimo();
        idnCalcularMedia = sc.getIdnCalcularMedia();
        idnCalcularReposicao = sc.getIdnCalcularReposicao();
        idnCalcularReposicaoFreqVisita = sc.getIdnCalcularReposicaoFreqVisita();
        quantidadeFrequenciaVisita = sc.getQuantidadeFrequenciaVisita();
        idnOpcaoSim = sc.getIdnOpcaoSim();
        idnOpcaoNao = sc.getIdnOpcaoNao();
        idnMaisVezesPedidos = sc.getIdnMaisVezesPedidos();
        idnAtualizarHistorico = sc.getIdnAtualizarHistorico();
        setId(sc.getPK());
        // Scale 0 with ROUND_HALF_EVEN rounds ties to the even neighbour: 2.5 becomes 2, 3.5
        // becomes 4 and 2.51 becomes 3, while null stays null.
        quantidadeProdutos = formatterBigDecimal(0, BigDecimal.ROUND_HALF_EVEN, sc.getQuantidadeProdutos());
        diasUltimasContagens = formatterBigDecimal(0, BigDecimal.ROUND_HALF_EVEN, sc.getDiasUltimasContagens());
        quantidadeUltimasContagens = formatterBigDecimal(0, BigDecimal.ROUND_HALF_EVEN, sc.getQuantidadeUltimasContagens());
        dataAtualizacao = sc.getDataAtualizacao();
        horaAtualizacao = sc.getHoraAtualizacao();
        
        idnOpcaoMinimo = sc.getIdnOpcaoMinimo();
        idnOpcaoNaoMontar = sc.getIdnOpcaoNaoMontar();
        idnOpcaoReposicao = sc.getIdnOpcaoReposicao();

        return this;
    }

    /**
     * Returns value itself when it is null, and otherwise the new BigDecimal from setScale. The
     * entity's own value is left as it was, because BigDecimal is immutable.
     */
    private BigDecimal formatterBigDecimal(int qtdCasasDecimais, int mode, BigDecimal value) {
        return value != null ? value.setScale(qtdCasasDecimais, mode) : value;
    }

    private Long[] toIds(List<IPrimaryKey> list, Class clazz, String method, String attr) throws Exception {
        Long[] retorno = null;
        if (null != list && list.size() != 0) {
            retorno = new Long[list.size()];
            for (int i = 0; i < list.size(); i++) {
                IPrimaryKey obj = list.get(i);
                Method meth = clazz.getMethod(method);
                Object entityResult = meth.invoke(obj);
                if (entityResult != null) {
                    Method meth2 = entityResult.getClass().getMethod(attr);
                    retorno[i] = (Long) meth2.invoke(entityResult);
                }
            }
        }
        return retorno;
    }
}
