/*
 * Lazy subclass of the Cota entity: on first access most getters and setters call lazyLoad, which
 * hands the object to its ILazyLoader once and then drops it. Setters compare the incoming value
 * with the current one through TypeComparator.iguais and, only when they differ, write it and set
 * modificado, a flag that setModificado can clear. Two links, CotaOrigem and UnidadeMedida, can
 * each be held as a bare key set through the long overload or as an entity; the getIdX methods
 * prefer the entity's PK, and the entity getters pass both to the ILazyFieldLoader and store its
 * result. The numeroCota accessors and all the CotaOrigem accessors do not call lazyLoad.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;

import java.util.List;

public class CotaLazy extends com.dorrotec.sim3g.entity.api.model.Cota implements com.dorrotec.persistence.api.lazy.ILazy {

    /**
     * Key of the originating Cota while only the key is known; used by getIdCotaOrigem as a
     * fallback and by getCotaOrigem as the key handed to the field loader.
     */
    private long idCotaOrigem;
    /**
     * Key of the linked UnidadeMedida, with the same role as idCotaOrigem for the unit-of-measure
     * link.
     */
    private long idUnidadeMedida;

    private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
    private com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl;
    private boolean modificado = false;
    private static final long serialVersionUID = 1L;

    /**
     * Informa o lazy loader que será utilizado para carregar o objeto
     * 
     * @param lazyLoader {@link ILazyLoader}
     */
    public void setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    /**
     * Informa o lazy field loader que será utilizado para carregar as chaves estrangeiras que forem colocadas como null
     * 
     * @param lfl {@link ILazyFieldLoader}
     */
    public void setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Carrega o objeto através do lazy loader
     */
    public void lazyLoad() {
        // Clearing lazyLoader after the call makes later accessors skip loading, so the load
        // happens once unless setLazyLoader supplies a new loader.
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    public void setIdCota(long val) {
        lazyLoad();
        // Common setter shape: load, compare with the current value, and only on a difference
        // write and mark modificado; setting the same value twice marks the object only once, or
        // not at all if it already matched.
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdCota(), val)) {
            super.setIdCota(val);
            this.modificado = true;
        }

    }

    public void setDescricao(String val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }

    }

    /**
     * Without the load, the comparison runs against whatever numeroCota holds at that moment,
     * which before loading is the unloaded value; a difference still marks the object as modified.
     */
    public void setNumeroCota(String val) {
		// sem lazy load
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super
				.getNumeroCota(), val)) {
			super.setNumeroCota(val);
			this.modificado = true;
		}

    }

    public void setSglTipoCota(String val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getSglTipoCota(), val)) {
            super.setSglTipoCota(val);
            this.modificado = true;
        }

    }

    public void setDataCadastro(java.util.Date val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getDataCadastro(), val)) {
            super.setDataCadastro(val);
            this.modificado = true;
        }

    }

    public void setHoraCadastro(String val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getHoraCadastro(), val)) {
            super.setHoraCadastro(val);
            this.modificado = true;
        }

    }

    public void setDataInicioVigencia(java.util.Date val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getDataInicioVigencia(), val)) {
            super.setDataInicioVigencia(val);
            this.modificado = true;
        }

    }

    public void setDataFimVigencia(java.util.Date val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getDataFimVigencia(), val)) {
            super.setDataFimVigencia(val);
            this.modificado = true;
        }

    }

    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }

    }

    public void setIdnFinalizado(byte val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdnFinalizado(), val)) {
            super.setIdnFinalizado(val);
            this.modificado = true;
        }

    }

    /**
     * Sets only the key; neither lazyLoad nor modificado is touched, so this does not count as a
     * change.
     */
    public void setCotaOrigem(long idCotaOrigem) {
        this.idCotaOrigem = idCotaOrigem;
    }

    public void setCotaOrigem(com.dorrotec.sim3g.entity.api.model.Cota val) {
        // Unlike setUnidadeMedida, this setter does not load before comparing; the current entity
        // and idCotaOrigem both take part in the comparison.
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getCotaOrigem(), val, idCotaOrigem)) {
            super.setCotaOrigem(val);

            // Resetting the key to 0 on a differing null keeps getIdCotaOrigem from falling back
            // to the previous key.
            if(val == null){
                idCotaOrigem = 0;
            }

            this.modificado = true;
        }

    }

    /**
     * Key-only overload for the unit link, with the same no-load, no-flag behaviour as
     * setCotaOrigem(long).
     */
    public void setUnidadeMedida(long idUnidadeMedida) {
        this.idUnidadeMedida = idUnidadeMedida;
    }

    public void setUnidadeMedida(com.dorrotec.sim3g.entity.api.model.UnidadeMedida val) {
        lazyLoad();
        // Here the object is loaded first, so the comparison uses the stored unit and key rather
        // than unloaded values.
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getUnidadeMedida(), val, idUnidadeMedida)) {
            super.setUnidadeMedida(val);

            if(val == null){
                idUnidadeMedida = 0;
            }

            this.modificado = true;
        }

    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }

    }

    public void setWsVersao(long val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }

    }

    public void setIdnValidaProduto(byte val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdnValidaProduto(), val)) {
            super.setIdnValidaProduto(val);
            this.modificado = true;
        }

    }

    public void setIdnValidaUnidadeMedida(byte val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdnValidaUnidadeMedida(), val)) {
            super.setIdnValidaUnidadeMedida(val);
            this.modificado = true;
        }

    }

    public void setIdnValidaLocalFilial(byte val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdnValidaLocalFilial(), val)) {
            super.setIdnValidaLocalFilial(val);
            this.modificado = true;
        }

    }

    public void setIdnValidaSegmento(byte val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdnValidaSegmento(), val)) {
            super.setIdnValidaSegmento(val);
            this.modificado = true;
        }

    }

    public void setIdnValidaTabelaPreco(byte val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdnValidaTabelaPreco(), val)) {
            super.setIdnValidaTabelaPreco(val);
            this.modificado = true;
        }

    }

    public void setIdnValidaGrupoProduto(byte val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdnValidaGrupoProduto(), val)) {
            super.setIdnValidaGrupoProduto(val);
            this.modificado = true;
        }

    }

    public void setSglOrigem(String val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getSglOrigem(), val)) {
            super.setSglOrigem(val);
            this.modificado = true;
        }

    }

    public void setObservacaoCota(String val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getObservacaoCota(), val)) {
            super.setObservacaoCota(val);
            this.modificado = true;
        }

    }

    /**
     * Reads without calling lazyLoad, so it returns what the superclass and idCotaOrigem hold at
     * call time.
     */
    public long getIdCotaOrigem() {

        com.dorrotec.sim3g.entity.api.model.Cota entity = super.getCotaOrigem();

        // Entity first, key second: after setCotaOrigem(12L) with no entity set, this returns 12;
        // once a Cota with PK 30 is set, it returns 30.
        return entity == null ? this.idCotaOrigem : entity.getPK();
    }

    public long getIdUnidadeMedida() {
        lazyLoad();

        com.dorrotec.sim3g.entity.api.model.UnidadeMedida entity = super.getUnidadeMedida();

        return entity == null ? this.idUnidadeMedida : entity.getPK();
    }

    public com.dorrotec.sim3g.entity.api.model.Cota getCotaOrigem() {

        com.dorrotec.sim3g.entity.api.model.Cota field = super.getCotaOrigem();

        // Requires lfl to be set, and runs without a prior lazyLoad; the loader receives the
        // current entity, idCotaOrigem and the Cota class, and its result is written back so the
        // next call starts from it.
        com.dorrotec.sim3g.entity.api.model.Cota field1 = (com.dorrotec.sim3g.entity.api.model.Cota) lfl.loadLazyField(field, this.idCotaOrigem, com.dorrotec.sim3g.entity.api.model.Cota.class);

        super.setCotaOrigem(field1);

        return field1;
    }

    public com.dorrotec.sim3g.entity.api.model.UnidadeMedida getUnidadeMedida() {
        lazyLoad();

        com.dorrotec.sim3g.entity.api.model.UnidadeMedida field = super.getUnidadeMedida();

        // Same pattern as for CotaOrigem, but after lazyLoad: the field loader gets the loaded
        // entity and idUnidadeMedida, and its result replaces the superclass field.
        com.dorrotec.sim3g.entity.api.model.UnidadeMedida field1 = (com.dorrotec.sim3g.entity.api.model.UnidadeMedida) lfl.loadLazyField(field, this.idUnidadeMedida, com.dorrotec.sim3g.entity.api.model.UnidadeMedida.class);

        super.setUnidadeMedida(field1);

        return field1;
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    /**
     * Matches setNumeroCota in skipping lazyLoad, so reading the number never starts a load.
     */
    public String getNumeroCota() {
        return super.getNumeroCota();
    }

    public String getSglTipoCota() {
        lazyLoad();
        return super.getSglTipoCota();
    }

    public java.util.Date getDataCadastro() {
        lazyLoad();
        return super.getDataCadastro();
    }

    public String getHoraCadastro() {
        lazyLoad();
        return super.getHoraCadastro();
    }

    public java.util.Date getDataInicioVigencia() {
        lazyLoad();
        return super.getDataInicioVigencia();
    }

    public java.util.Date getDataFimVigencia() {
        lazyLoad();
        return super.getDataFimVigencia();
    }

    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    public byte getIdnFinalizado() {
        lazyLoad();
        return super.getIdnFinalizado();
    }

    /**
     * The list getters load first, so the superclass lists are read only after the object has been
     * filled.
     */
    public List getControleCotaList() {
        lazyLoad();
        return super.getControleCotaList();
    }

    public byte getIdnValidaProduto() {
        lazyLoad();
        return super.getIdnValidaProduto();
    }

    public byte getIdnValidaUnidadeMedida() {
        lazyLoad();
        return super.getIdnValidaUnidadeMedida();
    }

    public byte getIdnValidaLocalFilial() {
        lazyLoad();
        return super.getIdnValidaLocalFilial();
    }

    public byte getIdnValidaSegmento() {
        lazyLoad();
        return super.getIdnValidaSegmento();
    }

    public byte getIdnValidaTabelaPreco() {
        lazyLoad();
        return super.getIdnValidaTabelaPreco();
    }

    public byte getIdnValidaGrupoProduto() {
        lazyLoad();
        return super.getIdnValidaGrupoProduto();
    }

    public String getSglOrigem() {
        lazyLoad();
        return super.getSglOrigem();
    }

    public String getObservacaoCota() {
        lazyLoad();
        return super.getObservacaoCota();
    }

    public List getTabelaPrecoList() {
        lazyLoad();
        return super.getTabelaPrecoList();
    }

    public List getPedidoAprovacaoList() {
        lazyLoad();
        return super.getPedidoAprovacaoList();
    }

}
