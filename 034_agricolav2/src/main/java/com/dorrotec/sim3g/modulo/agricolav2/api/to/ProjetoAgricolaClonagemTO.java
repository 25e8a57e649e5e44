/*
 * Carries the six combo selections (cliente, local, anoAgricola, filial, cultura, profissional)
 * chosen for cloning a projeto agrícola, and acts as a grid row through its ASlickGridKey parent.
 * Values enter either through the six-argument constructor or through the setters, and nothing
 * here checks or converts them. Both toEntity overrides return null, so this object never becomes
 * an entity.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

/**
 *
 * Classe utilizada para carregar os dados do Projeto agricola que devem ser clonados
 *
 */
public class ProjetoAgricolaClonagemTO extends ASlickGridKey {

    private ComboTO cliente;
    private ComboTO local;
    private ComboTO anoAgricola;
    private ComboTO filial;
    private ComboTO cultura;
    private ComboTO profissional;

    /**
     * No-argument form leaves every selection null until its setter is called.
     */
    public ProjetoAgricolaClonagemTO() {
    }

    /**
     * Stores the six selections as given, in the same order as the fields; null arguments are kept
     * as null.
     */
    public ProjetoAgricolaClonagemTO(ComboTO cliente, ComboTO local, ComboTO anoAgricola, ComboTO filial, ComboTO cultura, ComboTO profissional) {
        this.cliente = cliente;
        this.local = local;
        this.anoAgricola = anoAgricola;
        this.filial = filial;
        this.cultura = cultura;
        this.profissional = profissional;
    }

    public ComboTO getCliente() {
        return cliente;
    }

    public void setCliente(ComboTO cliente) {
        this.cliente = cliente;
    }

    public ComboTO getLocal() {
        return local;
    }

    public void setLocal(ComboTO local) {
        this.local = local;
    }

    public ComboTO getAnoAgricola() {
        return anoAgricola;
    }

    public void setAnoAgricola(ComboTO anoAgricola) {
        this.anoAgricola = anoAgricola;
    }

    public ComboTO getFilial() {
        return filial;
    }

    public void setFilial(ComboTO filial) {
        this.filial = filial;
    }

    public ComboTO getCultura() {
        return cultura;
    }

    public void setCultura(ComboTO cultura) {
        this.cultura = cultura;
    }

    public ComboTO getProfissional() {
        return profissional;
    }

    public void setProfissional(ComboTO profissional) {
        this.profissional = profissional;
    }

    /**
     * Returns null: no entity is built from these selections, so a caller of toEntity gets nothing
     * to persist.
     */
    @Override
    public IPrimaryKey toEntity() {
        return null;
    }

    /**
     * Ignores the given key and returns null as well.
     */
    @Override
    public IPrimaryKey toEntity(IPrimaryKey pk) {
        return null;
    }
}
