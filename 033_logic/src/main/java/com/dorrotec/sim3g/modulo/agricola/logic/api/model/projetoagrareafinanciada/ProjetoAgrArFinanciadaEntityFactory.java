/*
 * Creates ProjetoAgrArFinanciadaEntity objects from a persistent ProjetoAgrArFinanciada, from raw
 * values or from a transfer object, writing the entity's fields directly; the repository uses it
 * as its IFactory.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareafinanciada;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgrArFinanciadaTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.localbanco.model.LocalBancoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntity;

import java.math.BigDecimal;

public class ProjetoAgrArFinanciadaEntityFactory implements IFactory<ProjetoAgrArFinanciada> {

    @Override
    public ProjetoAgrArFinanciadaEntity createFrom(ProjetoAgrArFinanciada projetoAgrArFinanciada) {
        ProjetoAgrArFinanciadaEntity entity = new ProjetoAgrArFinanciadaEntity();
        entity.pk = projetoAgrArFinanciada.getPK();
        entity.tamanhoArea = projetoAgrArFinanciada.getTamanhoArea();
        entity.valorFinanciado = projetoAgrArFinanciada.getValor();
        entity.areaIdentity = Identity.createFrom(projetoAgrArFinanciada.getProjetoAgricolaArea());
        // Bank and agency are optional relations. A missing one gives a null identity; otherwise
        // the identity wraps the bank partner's idParceiro or the agency's PK.
        if (projetoAgrArFinanciada.getBanco() != null) {
            entity.banco = Identity.<BancoEntity>createFrom(projetoAgrArFinanciada.getBanco().getIdParceiro());
        } else {
            entity.banco = null;
        }
        if (projetoAgrArFinanciada.getAgencia() != null) {
            entity.agenciaBancaria = Identity.<LocalBancoEntity>createFrom(projetoAgrArFinanciada.getAgencia().getPK());
        } else {
            entity.agenciaBancaria = null;
        }
        return entity;
    }

    /**
     * The area identity stays null here, so it must be set with alterarAreaEntity before the
     * repository's add, which looks up the owning area through it.
     */
    public ProjetoAgrArFinanciadaEntity createNew(long pk, BigDecimal tamanhoArea, BigDecimal valor, Identity<BancoEntity> bancoEntity, Identity<LocalBancoEntity> agenciaBancariaIdentity) {
        ProjetoAgrArFinanciadaEntity entity = new ProjetoAgrArFinanciadaEntity();
        entity.pk = pk;
        entity.tamanhoArea = tamanhoArea;
        entity.valorFinanciado = valor;
        entity.banco = bancoEntity;
        entity.agenciaBancaria = agenciaBancariaIdentity;
        return entity;
    }

    public ProjetoAgrArFinanciadaEntity createNew(ProjetoAgrArFinanciadaTO to) {

        // The key must be a decimal long string, so chave "42" gives pk 42; an empty or
        // non-numeric key makes Long.valueOf throw NumberFormatException.
        Long pk = Long.valueOf(to.getChave());
        Identity<BancoEntity> bancoEntity = Identity.<BancoEntity>createFrom(to.getIdBanco());
        Identity<LocalBancoEntity> agenciaBancariaEntity = Identity.<LocalBancoEntity>createFrom(to.getIdAgenciaBancaria());
        return this.createNew(pk, to.getTamanhoArea(), to.getValorArea(), bancoEntity, agenciaBancariaEntity);
    }
}
