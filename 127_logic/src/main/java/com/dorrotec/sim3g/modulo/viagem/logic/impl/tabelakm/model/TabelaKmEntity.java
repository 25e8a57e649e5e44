/*
 * Wraps a TabelaKm record and reads and writes its validity dates, rate and kilometre band
 * straight through dbEntity, with no copy of its own. Related pavement and trip types are exposed
 * as Identity handles instead of raw records.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tabelakm.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipopavimentacao.model.TipoPavimentacaoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipoviagem.model.TipoViagemEntity;

import java.math.BigDecimal;
import java.util.Date;

public class TabelaKmEntity extends AEntity<TabelaKm> {

    public TabelaKmEntity() {
        // Starts from a new, empty TabelaKm record.
        super(new TabelaKm());
    }

    public TabelaKmEntity(TabelaKm entity) {
        super(entity);
    }

    public Date getDataFimVigencia() {
        return dbEntity.getDataFimVigencia();
    }

    public void setDataFimVigencia(Date dataFimVigencia) {
        dbEntity.setDataFimVigencia(dataFimVigencia);
    }

    public Date getDataInicioVigencia() {
        return dbEntity.getDataInicioVigencia();
    }

    public void setDataInicioVigencia(Date dataInicioVigencia) {
        dbEntity.setDataInicioVigencia(dataInicioVigencia);
    }

    /**
     * Wraps the related pavement record as an Identity for callers.
     */
    public Identity<TipoPavimentacaoEntity> getTipoPavimentacao() {
        return Identity.createFrom(dbEntity.getTipoPavimentacao());
    }

    /**
     * Resolves the Identity back to its database record before storing it, so callers never handle
     * the raw record.
     */
    public void setTipoPavimentacao(Identity<TipoPavimentacaoEntity> tipoPavimentacao) throws Exception {
        dbEntity.setTipoPavimentacao(EntityHelper.getDbEntity(tipoPavimentacao, TipoPavimentacaoEntity.class));
    }

    public Identity<TipoViagemEntity> getTipoViagem() {
        return Identity.createFrom(dbEntity.getTipoViagem());
    }

    public void setTipoViagem(Identity<TipoViagemEntity> tipoViagem) throws Exception {
        dbEntity.setTipoViagem(EntityHelper.getDbEntity(tipoViagem, TipoViagemEntity.class));
    }

    public BigDecimal getValorKm() {
        return dbEntity.getValorKm();
    }

    public void setValorKm(BigDecimal valorKm) {
        dbEntity.setValorKm(valorKm);
    }

    /**
     * The kilometre band bounds are primitive long here, so these setters cannot take null.
     */
    public long getFaixaKmInicial() {
        return dbEntity.getFaixaKmInicial();
    }

    public void setFaixaKmInicial(long faixaKmInicial) {
        dbEntity.setFaixaKmInicial(faixaKmInicial);
    }

    public long getFaixaKmFinal() {
        return dbEntity.getFaixaKmFinal();
    }

    public void setFaixaKmFinal(long faixaKmFinal) {
        dbEntity.setFaixaKmFinal(faixaKmFinal);
    }
}
