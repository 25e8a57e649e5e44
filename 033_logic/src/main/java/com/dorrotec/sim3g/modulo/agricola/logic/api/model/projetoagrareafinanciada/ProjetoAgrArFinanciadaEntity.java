/*
 * Holds a financed area of an agricultural project in the logic layer: its size, its financed
 * value, identity links to the area, bank and bank agency, and a numeric key. The factory fills it
 * from persistent records or transfer objects, and the repository writes it back through
 * toProjetoAgrAreFinanciada. getProjetoAgrAreFinanciadaTO exports it for clients, and clonar
 * copies it under a freshly generated key.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareafinanciada;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgrArFinanciadaTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.localbanco.model.LocalBancoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntity;

import java.math.BigDecimal;

public class ProjetoAgrArFinanciadaEntity implements IEntity<ProjetoAgrArFinanciadaEntity>, Cloneable {

    protected Identity<ProjetoAgricolaAreaEntity> areaIdentity;
    protected Identity<BancoEntity> banco;
    protected Identity<LocalBancoEntity> agenciaBancaria;
    protected BigDecimal tamanhoArea;
    protected BigDecimal valorFinanciado;
    /**
     * Raw key that the factory and repository in this package set directly; add writes back the
     * key the persisted record ends up with.
     */
    protected long pk;

    @Override
    public Identity<ProjetoAgrArFinanciadaEntity> getId() {
        return Identity.<ProjetoAgrArFinanciadaEntity>createFrom(pk);
    }

    /**
     * A null identity resets the key to 0 instead of failing.
     */
    public void alterarPk(Identity<ProjetoAgrArFinanciadaEntity> identity) {
        pk = identity == null ? 0L : identity.longValue();
    }

    public BigDecimal getTamanhoArea() {
        return tamanhoArea;
    }

    public void alterarTamanhoArea(BigDecimal tamanhoArea) {
        this.tamanhoArea = tamanhoArea;
    }

    public BigDecimal getValorFinanciado() {
        return valorFinanciado;
    }

    public void alterarValorFinanciado(BigDecimal valorFinanciado) {
        this.valorFinanciado = valorFinanciado;
    }

    public Identity<BancoEntity> getBanco() {
        return banco;
    }

    public void alterarBanco(Identity<BancoEntity> banco) {
        this.banco = banco;
    }

    public Identity<LocalBancoEntity> getAgenciaBancaria() {
        return agenciaBancaria;
    }

    public void alterarAgenciaBancaria(Identity<LocalBancoEntity> agenciaBancaria) {
        this.agenciaBancaria = agenciaBancaria;
    }

    public Identity<ProjetoAgricolaAreaEntity> getAreaEntity() {
        return areaIdentity;
    }

    public void alterarAreaEntity(Identity<ProjetoAgricolaAreaEntity> areaIdentity) {
        this.areaIdentity = areaIdentity;
    }

    /**
     * Copies every field into the given persistent record. Each identity becomes a reference of
     * the persistent type: the bank as Parceiro, the agency as Local and the area as
     * ProjetoAgricolaArea. The key is set last, from pk.
     */
    public void toProjetoAgrAreFinanciada(ProjetoAgrArFinanciada projetoAgrArFinanciada) {
        projetoAgrArFinanciada.setTamanhoArea(getTamanhoArea());
        projetoAgrArFinanciada.setValor(getValorFinanciado());
        projetoAgrArFinanciada.setBanco(ModelUtil.fromIdentity(getBanco(), Parceiro.class));
        projetoAgrArFinanciada.setAgencia(ModelUtil.fromIdentity(getAgenciaBancaria(), Local.class));
        projetoAgrArFinanciada.setProjetoAgricolaArea(ModelUtil.fromIdentity(getAreaEntity(), ProjetoAgricolaArea.class));
        projetoAgrArFinanciada.setPK(pk);
    }

    /**
     * Builds a transfer object that holds the key, bank and agency as strings, plus the size and
     * value; a missing bank or agency becomes an empty string, and the area link is not carried.
     */
    public ProjetoAgrArFinanciadaTO getProjetoAgrAreFinanciadaTO() {
        ProjetoAgrArFinanciadaTO to = new ProjetoAgrArFinanciadaTO();
        to.setChave(this.getId() == null ? "" : this.getId().toString());
        to.setTamanhoArea(this.getTamanhoArea());
        to.setValorArea(this.getValorFinanciado());
        to.setIdBanco(this.getBanco() == null ? "" : this.getBanco().toString());
        to.setIdAgenciaBancaria(this.getAgenciaBancaria() == null ? "" : this.getAgenciaBancaria().toString());
        return to;
    }

    /**
     * Makes a shallow copy with Object.clone, so the copy shares the identity and BigDecimal
     * references, then gives it a newly generated key. Because the class implements Cloneable, the
     * catch branch is not reached.
     */
    public ProjetoAgrArFinanciadaEntity clonar() throws LogicException {
        try {
            ProjetoAgrArFinanciadaEntity clone = (ProjetoAgrArFinanciadaEntity) this.clone();
            clone.pk = ModelUtil.generateId(ProjetoAgrArFinanciada.class);
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
