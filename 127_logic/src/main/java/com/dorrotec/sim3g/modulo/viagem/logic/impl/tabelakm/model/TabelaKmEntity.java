package com.dorrotec.sim3g.modulo.viagem.logic.impl.tabelakm.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipopavimentacao.model.TipoPavimentacaoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipoviagem.model.TipoViagemEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Wraps a TabelaKm. Every accessor reads or writes through dbEntity, and the class keeps no state
 * of its own.
 */
public class TabelaKmEntity extends AEntity<TabelaKm> {

    /**
     * Starts from a new, empty TabelaKm.
     */
    public TabelaKmEntity() {
        super(new TabelaKm());
    }

    public TabelaKmEntity(TabelaKm entity) {
        super(entity);
    }

    public Date getDataFimVigencia() {
        return ((TabelaKm) dbEntity).getDataFimVigencia();
    }

    public void setDataFimVigencia(Date dataFimVigencia) {
        ((TabelaKm) dbEntity).setDataFimVigencia(dataFimVigencia);
    }

    public Date getDataInicioVigencia() {
        return ((TabelaKm) dbEntity).getDataInicioVigencia();
    }

    public void setDataInicioVigencia(Date dataInicioVigencia) {
        ((TabelaKm) dbEntity).setDataInicioVigencia(dataInicioVigencia);
    }

    /**
     * Returns an Identity built from the linked record rather than the record itself.
     */
    public Identity<TipoPavimentacaoEntity> getTipoPavimentacao() {
        return Identity.createFrom(((TabelaKm) dbEntity).getTipoPavimentacao());
    }

    /**
     * Turns the Identity back into its TipoPavimentacao record through EntityHelper. This lookup
     * can throw.
     */
    public void setTipoPavimentacao(Identity<TipoPavimentacaoEntity> tipoPavimentacao) throws Exception {
        ((TabelaKm) dbEntity).setTipoPavimentacao((TipoPavimentacao) EntityHelper.getDbEntity(tipoPavimentacao, TipoPavimentacaoEntity.class));
    }

    public Identity<TipoViagemEntity> getTipoViagem() {
        return Identity.createFrom(((TabelaKm) dbEntity).getTipoViagem());
    }

    public void setTipoViagem(Identity<TipoViagemEntity> tipoViagem) throws Exception {
        ((TabelaKm) dbEntity).setTipoViagem((TipoViagem) EntityHelper.getDbEntity(tipoViagem, TipoViagemEntity.class));
    }

    public BigDecimal getValorKm() {
        return ((TabelaKm) dbEntity).getValorKm();
    }

    public void setValorKm(BigDecimal valorKm) {
        ((TabelaKm) dbEntity).setValorKm(valorKm);
    }

    public long getFaixaKmInicial() {
        return ((TabelaKm) dbEntity).getFaixaKmInicial();
    }

    public void setFaixaKmInicial(long faixaKmInicial) {
        ((TabelaKm) dbEntity).setFaixaKmInicial(faixaKmInicial);
    }

    public long getFaixaKmFinal() {
        return ((TabelaKm) dbEntity).getFaixaKmFinal();
    }

    public void setFaixaKmFinal(long faixaKmFinal) {
        ((TabelaKm) dbEntity).setFaixaKmFinal(faixaKmFinal);
    }
}
