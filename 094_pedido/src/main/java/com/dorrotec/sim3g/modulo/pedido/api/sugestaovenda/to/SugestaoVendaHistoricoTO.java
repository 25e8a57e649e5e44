/*
 * Carries the settings of an order-history sale suggestion to a grid view: byte flags for the
 * quantity rule and the date basis, day and order counts, the date and time of the last update,
 * and the ids of linked users. toTO fills this instance in place from a SugestaoHistorico and
 * returns it, and it rounds the quantities to whole numbers with half-even rounding through
 * formatterBigDecimal. The user ids come from the entity's SugestaoHistUsuario list through toIds,
 * which calls getUsuario and then getIdUsuario on each element by reflection.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistUsuario;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SugestaoVendaHistoricoTO extends ASlickGridKey {

    private byte idnMaisVendidos;
    private byte idnMaisVezesPedidos;
    private byte idnSugerirQtdeCompra;
    private byte idnQtdeMedia;
    private byte idnMaiorQtde;
    private byte idnAtualizarHistorico;
    private BigDecimal quantidadeProdutos;
    // informacoes da atualizacao do historico
    private BigDecimal diasUltimosPedidos;
    private BigDecimal quantidadeUltimosPedidos;
    private Date dataAtualizacao;
    private String horaAtualizacao;
    private byte idnAdicionaAutomatico;
    private byte idnDataPedido;
    private byte idnDataFaturamento;
    /**
     * This is null, not an empty array, when the entity has no linked users. An entry is null when
     * that element's getUsuario returned null.
     */
    private Long[] idsProfissional;

    public byte getIdnSugerirQtdeCompra() {
        return idnSugerirQtdeCompra;
    }

    public void setIdnSugerirQtdeCompra(byte idnSugerirQtdeCompra) {
        this.idnSugerirQtdeCompra = idnSugerirQtdeCompra;
    }

    public byte getIdnQtdeMedia() {
        return idnQtdeMedia;
    }

    public void setIdnQtdeMedia(byte idnQtdeMedia) {
        this.idnQtdeMedia = idnQtdeMedia;
    }

    public byte getIdnMaiorQtde() {
        return idnMaiorQtde;
    }

    public void setIdnMaiorQtde(byte idnMaiorQtde) {
        this.idnMaiorQtde = idnMaiorQtde;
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

    public BigDecimal getDiasUltimosPedidos() {
        return diasUltimosPedidos;
    }

    public void setDiasUltimosPedidos(BigDecimal diasUltimosPedidos) {
        this.diasUltimosPedidos = diasUltimosPedidos;
    }

    public BigDecimal getQuantidadeUltimosPedidos() {
        return quantidadeUltimosPedidos;
    }

    public void setQuantidadeUltimosPedidos(BigDecimal quantidadeUltimosPedidos) {
        this.quantidadeUltimosPedidos = quantidadeUltimosPedidos;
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

    public byte getIdnAdicionaAutomatico() {
        return idnAdicionaAutomatico;
    }

    public void setIdnAdicionaAutomatico(byte idnAdicionaAutomatico) {
        this.idnAdicionaAutomatico = idnAdicionaAutomatico;
    }

    public Long[] getIdsProfissional() {
        return idsProfissional;
    }

    public void setIdsProfissional(Long[] idsProfissional) {
        this.idsProfissional = idsProfissional;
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
     * Every field is overwritten from sh, including idsProfissional, so a reused instance keeps
     * nothing from an earlier call once this returns.
     */
    public SugestaoVendaHistoricoTO toTO(SugestaoHistorico sh) throws Exception {

        idnSugerirQtdeCompra = sh.getIdnSugerirQtdeCompra();
        idnQtdeMedia = sh.getIdnQtdeMedia();
        idnMaiorQtde = sh.getIdnMaiorQtde();
        idnMaisVendidos = sh.getIdnMaisVendidos();
        idnMaisVezesPedidos = sh.getIdnMaisVezesPedidos();
        idnAtualizarHistorico = sh.getIdnAtualizarHistorico();
        idnDataPedido = sh.getIdnDataPedido();
        idnDataFaturamento = sh.getIdnDataFaturamento();
        idnAdicionaAutomatico = sh.getIdnAdicionaAutomatico();
        setId(sh.getPK());
        quantidadeProdutos = formatterBigDecimal(0, BigDecimal.ROUND_HALF_EVEN, sh.getQuantidadeProdutos());
        // Uses the same rounding as quantidadeProdutos: 30.5 days is stored as 30 and 31.5 days as
        // 32.
        diasUltimosPedidos = formatterBigDecimal(0, BigDecimal.ROUND_HALF_EVEN, sh.getDiasUltimosPedidos());
        quantidadeUltimosPedidos = formatterBigDecimal(0, BigDecimal.ROUND_HALF_EVEN, sh.getQuantidadeUltimosPedidos());
        dataAtualizacao = sh.getDataAtualizacao();
        horaAtualizacao = sh.getHoraAtualizacao();
        // The getter names are passed as strings, so renaming getUsuario or getIdUsuario makes
        // this fail at runtime with NoSuchMethodException rather than at compile time.
        idsProfissional = toIds(sh.getSugestaoHistUsuarioList(), SugestaoHistUsuario.class, "getUsuario",
                                "getIdUsuario");

        return this;
    }

    private BigDecimal formatterBigDecimal(int qtdCasasDecimais, int mode, BigDecimal value) {
        return value != null ? value.setScale(qtdCasasDecimais, mode) : value;
    }

    /**
     * Builds an array the size of list. For each element it calls method, found on clazz, and then
     * calls attr on that result. Because attr is looked up on the result's runtime class, any type
     * with that getter works. A null or empty list returns null. The value from attr is cast to
     * Long, so a getter of another type throws ClassCastException. Reflection errors pass up to
     * toTO's caller.
     */
    private Long[] toIds(List<IPrimaryKey> list, Class clazz, String method, String attr) throws Exception {
        Long[] retorno = null;
        if (null != list && list.size() != 0) {
            retorno = new Long[list.size()];
            for (int i = 0; i < list.size(); i++) {
                IPrimaryKey obj = list.get(i);
                // getMethod finds only public methods, and the call passes no arguments, so method
                // must name a public getter with no parameters.
                Method meth = clazz.getMethod(method);
                Object entityResult = meth.invoke(obj);
                // A null related object leaves retorno[i] null, so the indexes stay aligned with
                // list.
                if (entityResult != null) {
                    Method meth2 = entityResult.getClass().getMethod(attr);
                    retorno[i] = (Long) meth2.invoke(entityResult);
                }
            }
        }
        return retorno;
    }

    public byte getIdnDataPedido() {
        return idnDataPedido;
    }

    public void setIdnDataPedido(byte idnDataPedido) {
        this.idnDataPedido = idnDataPedido;
    }

    public byte getIdnDataFaturamento() {
        return idnDataFaturamento;
    }

    public void setIdnDataFaturamento(byte idnDataFaturamento) {
        this.idnDataFaturamento = idnDataFaturamento;
    }
}
