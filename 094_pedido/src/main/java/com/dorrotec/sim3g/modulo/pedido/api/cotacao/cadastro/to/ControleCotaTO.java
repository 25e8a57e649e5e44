/*
 * Holds a flattened copy of one ControleCota entity for sending over the quotation API, in the
 * form returned by buscarLimiteCota, buscarLimiteCotaProduto and buscarControleCota. The static
 * createFrom copies the balances, prices and flag directly, reduces the linked Cota to its id, and
 * turns each related entity into a ComboTO through ModelUtil.iDescricaoToComboTO. The rest of the
 * class is plain getters and setters with no checks or derived values.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class ControleCotaTO {

    /**
     * This is a primitive long, so an instance built without createFrom reports 0 rather than
     * null.
     */
    private long idControleCota;
    private byte idnAtivo;
    /**
     * The balance amounts are BigDecimal and stay null until set; createFrom copies them exactly
     * as the entity holds them.
     */
    private BigDecimal saldoCota;
    private BigDecimal saldoDisponivel;
    private BigDecimal saldoInicio;
    /**
     * preco and precoOriginal are stored side by side, and nothing in this class derives one from
     * the other.
     */
    private BigDecimal preco;
    private BigDecimal precoOriginal;
    /**
     * This is a boxed Long, unlike idControleCota, so it can be null on a hand-built instance.
     */
    private Long idCota;
    /**
     * Related records are kept only as ComboTO entries, not as entities.
     */
    private ComboTO produto;
    private ComboTO usuario;
    private ComboTO grupoProduto;
    private ComboTO parceiro;
    private ComboTO local;
    private ComboTO localFilial;
    private ComboTO segmento;
    private ComboTO tabelaPreco;

    public long getIdControleCota() {
        return idControleCota;
    }

    public void setIdControleCota(long idControleCota) {
        this.idControleCota = idControleCota;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public BigDecimal getSaldoCota() {
        return saldoCota;
    }

    public void setSaldoCota(BigDecimal saldoCota) {
        this.saldoCota = saldoCota;
    }

    public BigDecimal getSaldoDisponivel() {
        return saldoDisponivel;
    }

    public void setSaldoDisponivel(BigDecimal saldoDisponivel) {
        this.saldoDisponivel = saldoDisponivel;
    }

    public BigDecimal getPrecoOriginal() {
        return precoOriginal;
    }

    public void setPrecoOriginal(BigDecimal precoOriginal) {
        this.precoOriginal = precoOriginal;
    }

    public BigDecimal getPreco() {
        return preco;
    }

    public void setPreco(BigDecimal preco) {
        this.preco = preco;
    }

    public Long getIdCota() {
        return idCota;
    }

    public void setIdCota(Long idCota) {
        this.idCota = idCota;
    }

    public ComboTO getUsuario() {
        return usuario;
    }

    public void setUsuario(ComboTO usuario) {
        this.usuario = usuario;
    }

    public ComboTO getProduto() {
        return produto;
    }

    public void setProduto(ComboTO produto) {
        this.produto = produto;
    }

    public ComboTO getGrupoProduto() {
        return grupoProduto;
    }

    public void setGrupoProduto(ComboTO grupoProduto) {
        this.grupoProduto = grupoProduto;
    }

    public ComboTO getParceiro() {
        return parceiro;
    }

    public void setParceiro(ComboTO parceiro) {
        this.parceiro = parceiro;
    }

    public ComboTO getLocal() {
        return local;
    }

    public void setLocal(ComboTO local) {
        this.local = local;
    }

    public ComboTO getLocalFilial() {
        return localFilial;
    }

    public void setLocalFilial(ComboTO localFilial) {
        this.localFilial = localFilial;
    }

    public ComboTO getSegmento() {
        return segmento;
    }

    public void setSegmento(ComboTO segmento) {
        this.segmento = segmento;
    }

    public ComboTO getTabelaPreco() {
        return tabelaPreco;
    }

    public void setTabelaPreco(ComboTO tabelaPreco) {
        this.tabelaPreco = tabelaPreco;
    }

    public BigDecimal getSaldoInicio() {
        return saldoInicio;
    }

    public void setSaldoInicio(BigDecimal saldoInicio) {
        this.saldoInicio = saldoInicio;
    }

    /**
     * Requires a non-null cc whose getCota() is also non-null, because the Cota id is read without
     * a null check and a missing Cota raises NullPointerException.
     */
    public static ControleCotaTO createFrom(ControleCota cc) {
        ControleCotaTO to = new ControleCotaTO();

        to.setIdControleCota(cc.getIdControleCota());
        to.setIdnAtivo(cc.getIdnAtivo());
        to.setSaldoCota(cc.getSaldoCota());
        to.setSaldoDisponivel(cc.getSaldoDisponivel());
        to.setPrecoOriginal(cc.getPrecoOriginal());
        to.setPreco(cc.getPreco());
        // Only the id of the linked Cota is kept, so the TO carries no other Cota data.
        to.setIdCota(cc.getCota().getIdCota());
        // Each of the eight related entities goes through the same ModelUtil conversion, so all
        // ComboTO fields share one format.
        to.setUsuario(ModelUtil.iDescricaoToComboTO(cc.getUsuario()));
        to.setProduto(ModelUtil.iDescricaoToComboTO(cc.getProduto()));
        to.setGrupoProduto(ModelUtil.iDescricaoToComboTO(cc.getGrupoProduto()));
        to.setParceiro(ModelUtil.iDescricaoToComboTO(cc.getParceiro()));
        to.setLocal(ModelUtil.iDescricaoToComboTO(cc.getLocal()));
        to.setLocalFilial(ModelUtil.iDescricaoToComboTO(cc.getLocalFilial()));
        to.setSegmento(ModelUtil.iDescricaoToComboTO(cc.getSegmento()));
        to.setTabelaPreco(ModelUtil.iDescricaoToComboTO(cc.getTabelaPreco()));
        to.setSaldoInicio(cc.getSaldoInicio());

        return to;
    }
}
