/*
 * Carries one access-profile row between the grid and the persistence layer, as text, byte flags
 * and combo selections. toEntity copies these values onto a PerfilAcesso: the no-argument form
 * builds a new one, and the other fills an entity the caller supplies, which must be a
 * PerfilAcesso. Combo selections become related entities that carry only their primary key.
 * descricao is the only field marked @NotNull.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.to.perfilacesso;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.annotation.NotNull;

public class PerfilAcessoTO extends ASlickGridKey {

    /**
     * Kept as text from the grid; toEntity parses it as a decimal long, so a non-numeric value
     * throws NumberFormatException.
     */
    private String idPerfilAcesso;
    @NotNull
    private String descricao;
    /**
     * The flag fields are copied to the entity unchanged, and no range is enforced here.
     */
    private byte idnAtivo;
    private byte idnAdministrador;
    private byte idnPromotor;
    private long tipoPonto;
    private byte idnPontoObrigatorio;
    private ComboTO atendimentoConfig;
    private ComboTO tipoAtendimentoPadrao;
    private String sglPerfilAcesso;
    private String sglAcaoSelecaoCliente;

    @Override
    public IPrimaryKey toEntity() {
        // Delegates to the filling form with a fresh entity.
        return this.toEntity(new PerfilAcesso());
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        // The cast throws ClassCastException for any other IPrimaryKey type.
        PerfilAcesso pa = (PerfilAcesso) entity;
        // Without an id the entity gets primary key 0
        long pk = Long.valueOf(((idPerfilAcesso != null && !idPerfilAcesso.isEmpty()) ? idPerfilAcesso : "0"));

        pa.setPK(pk);
        pa.setDescricao(descricao);
        pa.setIdnAtivo(idnAtivo);
        pa.setIdnAdministrador(idnAdministrador);
        pa.setIdnPromotor(idnPromotor);
        pa.setTipoPonto(tipoPonto);
        pa.setIdnPontoObrigatorio(idnPontoObrigatorio);
        pa.setSglPerfilAcesso(sglPerfilAcesso);
        pa.setSglAcaoSelecaoCliente(sglAcaoSelecaoCliente);

        // A null combo or an id of 0 means nothing is selected, and the entity's current value is
        // then left as it is, which matters when an entity that is already loaded is passed in.
        // Example: an id of 5 yields a TipoAtendimento with only PK 5 set.
        if ((tipoAtendimentoPadrao != null) && (tipoAtendimentoPadrao.getIdLong() != 0l)) {
            TipoAtendimento taPadrao = new TipoAtendimento();
            taPadrao.setPK(tipoAtendimentoPadrao.getIdLong());
            pa.setTipoAtendimentoPadrao(taPadrao);
        }

        // Same rule as the default service type: only a nonzero id replaces the entity's
        // configuration.
        if ((atendimentoConfig != null) && (atendimentoConfig.getIdLong() != 0l)) {
            AtendimentoConfig config = new AtendimentoConfig();
            config.setPK(atendimentoConfig.getIdLong());
            pa.setAtendimentoConfig(config);
        }
        // Returns the same object it received, so callers may ignore the return value.
        return pa;
    }

    public String getIdPerfilAcesso() {
        return idPerfilAcesso;
    }

    public void setIdPerfilAcesso(String idPerfilAcesso) {
        this.idPerfilAcesso = idPerfilAcesso;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnAdministrador() {
        return idnAdministrador;
    }

    public void setIdnAdministrador(byte idnAdministrador) {
        this.idnAdministrador = idnAdministrador;
    }

    public long getTipoPonto() {
        return tipoPonto;
    }

    public void setTipoPonto(long tipoPonto) {
        this.tipoPonto = tipoPonto;
    }

    /**
     * Widens the stored byte flag to long.
     */
    public long getIdnPontoObrigatorio() {
        return idnPontoObrigatorio;
    }

    public void setIdnPontoObrigatorio(byte idnPontoObrigatorio) {
        this.idnPontoObrigatorio = idnPontoObrigatorio;
    }

    public ComboTO getAtendimentoConfig() {
        return atendimentoConfig;
    }

    public void setAtendimentoConfig(ComboTO atendimentoConfig) {
        this.atendimentoConfig = atendimentoConfig;
    }

    public ComboTO getTipoAtendimentoPadrao() {
        return tipoAtendimentoPadrao;
    }

    public void setTipoAtendimentoPadrao(ComboTO tipoAtendimentoPadrao) {
        this.tipoAtendimentoPadrao = tipoAtendimentoPadrao;
    }

    public byte getIdnPromotor() {
        return idnPromotor;
    }

    public void setIdnPromotor(byte idnPromotor) {
        this.idnPromotor = idnPromotor;
    }

    public String getSglPerfilAcesso() {
        return sglPerfilAcesso;
    }

    public void setSglPerfilAcesso(String sglPerfilAcesso) {
        this.sglPerfilAcesso = sglPerfilAcesso;
    }

    public String getSglAcaoSelecaoCliente() {
        return sglAcaoSelecaoCliente;
    }

    public void setSglAcaoSelecaoCliente(String sglAcaoSelecaoCliente) {
        this.sglAcaoSelecaoCliente = sglAcaoSelecaoCliente;
    }
}
