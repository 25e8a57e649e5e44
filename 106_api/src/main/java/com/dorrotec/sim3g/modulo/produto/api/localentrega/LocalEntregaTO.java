/*
 * Carries a delivery-place rule for a grid. The rule holds partner, user and place as combo
 * selections, a CEP range, a start and end hour, one receive flag per weekday and a minimum number
 * of days. The IPrimaryKey constructor reads a LocalEntrega into these fields and marks the row as
 * persisted. toEntity writes the fields back onto a new or given LocalEntrega, and it turns each
 * combo into an entity through ModelUtil.fromComboTO.
 */
package com.dorrotec.sim3g.modulo.produto.api.localentrega;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalEntrega;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.annotation.Cep;

import java.math.BigDecimal;

public class LocalEntregaTO extends ASlickGridKey {
    
    
    /**
     * These three selections stay null when the source entity had no matching association.
     */
    private ComboTO parceiro;
    private ComboTO usuario;
    private ComboTO local;
    
    @Cep
    private String cepInicial;
    
    @Cep
    private String cepFinal;
    
    /**
     * The hours are kept as strings and copied unchanged in both directions; nothing here parses
     * them.
     */
    private String horaInicio;
    private String horaFim;
    
    /**
     * There is one byte per weekday, copied as-is between the row and the entity.
     */
    private byte idnRecebeDomingo;
    private byte idnRecebeSegunda;
    private byte idnRecebeTerca;
    private byte idnRecebeQuarta;
    private byte idnRecebeQuinta;
    private byte idnRecebeSexta;
    private byte idnRecebeSabado;
    /**
     * This value may be null and is passed through without any rounding or checks.
     */
    private BigDecimal numeroDiasMinimo;
    
    /**
     * Every field stays null or zero, and the row is not flagged as persisted.
     */
    public LocalEntregaTO() {
        
    }
    
    // LocalEntrega
    public LocalEntregaTO(final IPrimaryKey IPK) {
        
        // The cast throws ClassCastException for any entity type other than LocalEntrega.
        final LocalEntrega localEntrega = (LocalEntrega) IPK;
        
        // A ComboTO is built only when the association is present. This avoids wrapping a null.
        if (localEntrega.getParceiro() != null) {
            this.setParceiro(new ComboTO(localEntrega.getParceiro()));
        }
        
        if (localEntrega.getUsuario() != null) {
            this.setUsuario(new ComboTO(localEntrega.getUsuario()));
        }
        
        if (localEntrega.getLocal() != null) {
            this.setLocal(new ComboTO(localEntrega.getLocal()));
        }
        
        // Any CEP that StringUtil.isEmpty treats as empty is stored as "". For example, an entity
        // with a null cepFinal yields "" in the row.
        this.setCepFinal(StringUtil.isEmpty(localEntrega.getCepFinal()) ? "" : localEntrega.getCepFinal());
        this.setCepInicial(StringUtil.isEmpty(localEntrega.getCepInicial()) ? "" : localEntrega.getCepInicial());
        this.setHoraInicio(localEntrega.getHoraInicio());
        this.setHoraFim(localEntrega.getHoraFim());
        this.setIdnRecebeDomingo(localEntrega.getIdnRecebeDomingo());
        this.setIdnRecebeSegunda(localEntrega.getIdnRecebeSegunda());
        this.setIdnRecebeTerca(localEntrega.getIdnRecebeTerca());
        this.setIdnRecebeQuarta(localEntrega.getIdnRecebeQuarta());
        this.setIdnRecebeQuinta(localEntrega.getIdnRecebeQuinta());
        this.setIdnRecebeSexta(localEntrega.getIdnRecebeSexta());
        this.setIdnRecebeSabado(localEntrega.getIdnRecebeSabado());
        this.setNumeroDiasMinimo(localEntrega.getNumeroDiasMinimo());
        
        // The row takes its id from the entity's key and is marked as persisted, as in the other
        // IPrimaryKey constructors.
        this.setId(localEntrega.getPK());
        this.setIdnPersistido(true);
        
    }
    
    public ComboTO getParceiro() {
        return parceiro;
    }
    
    public void setParceiro(final ComboTO parceiro) {
        this.parceiro = parceiro;
    }
    
    public ComboTO getUsuario() {
        return usuario;
    }
    
    public void setUsuario(final ComboTO usuario) {
        this.usuario = usuario;
    }
    
    public ComboTO getLocal() {
        return local;
    }
    
    public void setLocal(final ComboTO local) {
        this.local = local;
    }
    
    public String getCepInicial() {
        return cepInicial;
    }
    
    public void setCepInicial(final String cepInicial) {
        this.cepInicial = cepInicial;
    }
    
    public String getCepFinal() {
        return cepFinal;
    }
    
    public void setCepFinal(final String cepFinal) {
        this.cepFinal = cepFinal;
    }
    
    public String getHoraInicio() {
        return horaInicio;
    }
    
    public void setHoraInicio(final String horaInicio) {
        this.horaInicio = horaInicio;
    }
    
    public String getHoraFim() {
        return horaFim;
    }
    
    public void setHoraFim(final String horaFim) {
        this.horaFim = horaFim;
    }
    
    public byte getIdnRecebeDomingo() {
        return idnRecebeDomingo;
    }
    
    public void setIdnRecebeDomingo(final byte idnRecebeDomingo) {
        this.idnRecebeDomingo = idnRecebeDomingo;
    }
    
    public byte getIdnRecebeSegunda() {
        return idnRecebeSegunda;
    }
    
    public void setIdnRecebeSegunda(final byte idnRecebeSegunda) {
        this.idnRecebeSegunda = idnRecebeSegunda;
    }
    
    public byte getIdnRecebeTerca() {
        return idnRecebeTerca;
    }
    
    public void setIdnRecebeTerca(final byte idnRecebeTerca) {
        this.idnRecebeTerca = idnRecebeTerca;
    }
    
    public byte getIdnRecebeQuarta() {
        return idnRecebeQuarta;
    }
    
    public void setIdnRecebeQuarta(final byte idnRecebeQuarta) {
        this.idnRecebeQuarta = idnRecebeQuarta;
    }
    
    public byte getIdnRecebeQuinta() {
        return idnRecebeQuinta;
    }
    
    public void setIdnRecebeQuinta(final byte idnRecebeQuinta) {
        this.idnRecebeQuinta = idnRecebeQuinta;
    }
    
    public byte getIdnRecebeSexta() {
        return idnRecebeSexta;
    }
    
    public void setIdnRecebeSexta(final byte idnRecebeSexta) {
        this.idnRecebeSexta = idnRecebeSexta;
    }
    
    public byte getIdnRecebeSabado() {
        return idnRecebeSabado;
    }
    
    public void setIdnRecebeSabado(final byte idnRecebeSabado) {
        this.idnRecebeSabado = idnRecebeSabado;
    }
    
    
    public BigDecimal getNumeroDiasMinimo() {
        return numeroDiasMinimo;
    }
    
    public void setNumeroDiasMinimo(final BigDecimal numeroDiasMinimo) {
        this.numeroDiasMinimo = numeroDiasMinimo;
    }
    
    /**
     * The declared return type is IPrimaryKey rather than LocalEntrega, so callers must cast to
     * reach the entity's setters.
     */
    @Override public IPrimaryKey toEntity() {
        return toEntity(new LocalEntrega());
    }
    
    @Override public IPrimaryKey toEntity(final IPrimaryKey entity) {
        
        // The cast fails with ClassCastException if the entity is of another type. The key is then
        // set from the inherited id.
        final LocalEntrega localEntrega = (LocalEntrega) entity;
        localEntrega.setPK(getId());
        
        // The CEPs are written back exactly as held. A "" created by the constructor therefore
        // returns to the entity as "" and not as null.
        localEntrega.setCepFinal(getCepFinal());
        localEntrega.setCepInicial(getCepInicial());
        // Unlike GrupoProdutoTO, each association setter here is always called. An entity passed
        // in therefore has its partner, place and user replaced by whatever fromComboTO returns,
        // even for a null combo.
        localEntrega.setParceiro(ModelUtil.fromComboTO(parceiro, Parceiro.class));
        localEntrega.setLocal(ModelUtil.fromComboTO(local, Local.class));
        localEntrega.setIdnRecebeDomingo(getIdnRecebeDomingo());
        localEntrega.setIdnRecebeSegunda(getIdnRecebeSegunda());
        localEntrega.setIdnRecebeTerca(getIdnRecebeTerca());
        localEntrega.setIdnRecebeQuarta(getIdnRecebeQuarta());
        localEntrega.setIdnRecebeQuinta(getIdnRecebeQuinta());
        localEntrega.setIdnRecebeSexta(getIdnRecebeSexta());
        localEntrega.setIdnRecebeSabado(getIdnRecebeSabado());
        localEntrega.setUsuario(ModelUtil.fromComboTO(usuario, Usuario.class));
        localEntrega.setNumeroDiasMinimo(getNumeroDiasMinimo());
        localEntrega.setHoraInicio(getHoraInicio());
        localEntrega.setHoraFim(getHoraFim());

        return localEntrega;
        
    }
    
    
    
    
}
