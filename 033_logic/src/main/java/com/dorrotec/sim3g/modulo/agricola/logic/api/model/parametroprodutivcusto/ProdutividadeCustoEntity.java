/*
 * Holds one productivity-and-cost parameter: a productivity range bounded by an initial and a
 * final value, an average cost per area, a validity period and an active flag, linked by identity
 * to a crop and a technological level. ProdutividadeCustoEntityFactory, in the same package, fills
 * the protected fields directly, while the public setters let other code build or change an
 * instance. The identity is not stored but derived from the numeric key each time it is asked for.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.parametroprodutivcusto;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.niveltecnologico.NivelTecnologicoEntity;

import java.math.BigDecimal;

public class ProdutividadeCustoEntity implements IEntity<ProdutividadeCustoEntity> {

    /**
     * Active flag; the factory sets it true only when the stored indicator equals 1.
     */
    protected boolean ativo;

    /**
     * Reference to the crop by identity only, so the crop entity itself is not held here.
     */
    protected Identity<CulturaEntity> cultura;

    protected String descricao;

    protected BigDecimal faixaProdutividadeFinal;

    protected BigDecimal faixaProdutividadeInicial;

    protected Identity<NivelTecnologicoEntity> nivelTecnologico;

    /**
     * Numeric key that getId converts into an Identity on every call; there is no getter for the
     * raw value.
     */
    protected long pk;

    protected BigDecimal valorCustoMedioArea;

    protected VigenciaVO vigencia;

    @Override
    public Identity<ProdutividadeCustoEntity> getId() {
        return Identity.createFrom(pk);
    }

    public boolean isAtivo() {
        return ativo;
    }

    public String getDescricao() {
        return descricao;
    }

    public BigDecimal getFaixaProdutividadeInicial() {
        return faixaProdutividadeInicial;
    }

    public BigDecimal getFaixaProdutividadeFinal() {
        return faixaProdutividadeFinal;
    }

    public BigDecimal getValorCustoMedioArea() {
        return valorCustoMedioArea;
    }

    public VigenciaVO getVigencia() {
        return vigencia;
    }

    public Identity<CulturaEntity> getCultura() {
        return cultura;
    }

    public Identity<NivelTecnologicoEntity> getNivelTecnologico() {
        return nivelTecnologico;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setFaixaProdutividadeInicial(BigDecimal faixaProdutividadeInicial) {
        this.faixaProdutividadeInicial = faixaProdutividadeInicial;
    }

    public void setFaixaProdutividadeFinal(BigDecimal faixaProdutividadeFinal) {
        this.faixaProdutividadeFinal = faixaProdutividadeFinal;
    }

    public void setValorCustoMedioArea(BigDecimal valorCustoMedioArea) {
        this.valorCustoMedioArea = valorCustoMedioArea;
    }

    public void setVigencia(VigenciaVO vigencia) {
        this.vigencia = vigencia;
    }

    public void setCultura(Identity<CulturaEntity> cultura) {
        this.cultura = cultura;
    }

    public void setNivelTecnologico(Identity<NivelTecnologicoEntity> nivelTecnologico) {
        this.nivelTecnologico = nivelTecnologico;
    }

}
