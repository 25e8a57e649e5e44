/*
 * Holds a crop variety as its key, default and active flags, cycle and description, and writes it
 * onto the persisted Variedade form. The entity stores the cycle as a BigDecimal, but Variedade
 * stores it as a whole number, so the value is converted in both directions.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.variedade;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

import java.math.BigDecimal;

public class VariedadeEntity implements IEntity<VariedadeEntity> {

    protected long pk;
    protected boolean padrao;
    protected boolean ativo;
    protected BigDecimal ciclo;
    protected String descricao;

    /**
     * The public constructor always starts the key at 0, and only the protected constructor can
     * set another pk.
     */
    public VariedadeEntity(boolean padrao, boolean ativo, BigDecimal ciclo, String descricao) {
        this(0, padrao, ativo, ciclo, descricao);
    }

    protected VariedadeEntity(long pk, boolean padrao, boolean ativo, BigDecimal ciclo, String descricao) {
        this.pk = pk;
        this.padrao = padrao;
        this.ativo = ativo;
        this.ciclo = ciclo;
        this.descricao = descricao;
    }

    /**
     * Leaves every field at its default so VariedadeEntityFactory, in the same package, can fill
     * them directly.
     */
    protected VariedadeEntity() {
    }

    @Override
    public Identity<VariedadeEntity> getId() {
        return Identity.createFrom(pk);
    }

    public boolean isPadrao() {
        return padrao;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public BigDecimal getCiclo() {
        return ciclo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void alterarPadrao(boolean padrao) {
        this.padrao = padrao;
    }

    public void alterarAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public void alterarCiclo(BigDecimal ciclo) {
        this.ciclo = ciclo;
    }

    public void alterarDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Flags become bytes, 1 for true and 0 for false. ciclo must not be null at this point.
     */
    protected void toVariedade(Variedade variedade) {
        variedade.setPK(pk);
        variedade.setIdnPadrao((byte) (padrao ? 1 : 0));
        variedade.setIdnAtivo((byte) (ativo ? 1 : 0));
        // longValue drops any fractional part, so a cycle of 90.7 is stored as 90.
        variedade.setCiclo(ciclo.longValue());
        variedade.setDescricao(descricao);
    }

}
