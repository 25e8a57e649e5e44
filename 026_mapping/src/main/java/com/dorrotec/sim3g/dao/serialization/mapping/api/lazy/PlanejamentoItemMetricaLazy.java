/*
 * Wraps a PlanejamentoItemMetrica so that its own state is filled in on first use and each related
 * entity is fetched only when asked for. Every overridden accessor first runs lazyLoad, which
 * hands the object to the ILazyLoader once. For each reference a bare long id is kept: the getId
 * methods return it while no entity is attached, and the entity getters pass it to the
 * ILazyFieldLoader. Overridden setters raise the modificado flag only when TypeComparator reports
 * a change, while entity getters cache what they load through the superclass setters, so reading
 * never counts as a change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoAgrupamento;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItem;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItemMetrica;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PlanejamentoItemMetricaLazy extends PlanejamentoItemMetrica  implements ILazy {
	/**
	 * Fixed at 1 so Java serialization treats instances written by other builds of this class as
	 * compatible, as long as the field layout still matches.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Foreign-key ids, one per reference. Each starts at 0, is written only by its long overload,
     * is reset to 0 when the matching entity setter accepts null, and is left alone when a
     * non-null entity is set. So an id can be stale beside an attached entity; the getId methods
     * then report the entity's PK instead.
     */
    private long idPlanejamentoItem;
    private long idPlanejamentoMetrica;
    private long idUnidadeFederativa;
    /**
     * Every id named with Grupo points at a PlanejamentoAgrupamento. Each grouping slot has its
     * own id, so the same type is resolved separately per slot and one slot never reads another's
     * id.
     */
    private long idUnidadeFederativaGrupo;
    private long idCidade;
    private long idCidadeGrupo;
    private long idLocalFilial;
    private long idLocalFilialGrupo;
    private long idUsuario;
    private long idUsuarioGrupo;
    private long idGrupoParceiro;
    private long idParceiro;
    private long idParceiroGrupo;
    private long idLocal;
    private long idLocalGrupo;
    private long idGrupoProduto;
    private long idGrupoProdutoGrupo;
    private long idProduto;
    private long idProdutoGrupo;
    private long idRegiao;
    private long idRegiaoGrupo;
    private long idParceiroFabricante;
    private long idParceiroFabricanteGrupo;
    private long idCultura;
    private long idCulturaGrupo;
    private long idSafra;
    private long idSafraGrupo;
	/**
	 * One-shot loader for this object's own state. While it is non-null the object counts as not
	 * yet loaded; lazyLoad clears it after the first successful load.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves single referenced entities from an id. Every entity getter calls it without a null
	 * check, so setLazyFieldLoader must run before any of them, or they throw
	 * NullPointerException. The getId methods and value getters never touch it.
	 */
	private ILazyFieldLoader lfl;
    /**
     * Dirty flag. The overridden setters set it to true on a real change; within this class only
     * setModificado can set it back to false.
     */
    private boolean modificado = false;

	/**
	 * Setting a new loader after lazyLoad has already run makes the next overridden accessor call
	 * load again.
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	/**
	 * Required before the first entity getter runs; see lfl.
	 */
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs load at most once per loader: the field is nulled after load returns, so later calls
	 * cost only a null check. The field is still set while load runs, so an overridden accessor
	 * reached from inside load would enter load again. If load throws, the field is not cleared
	 * and the next accessor calls load again.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			// The object itself is passed in, so the loader writes the state the superclass
			// getters will return.
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

    /**
     * Lets callers clear or force the flag directly; it does not call lazyLoad.
     */
    public void setModificado(boolean status) {
        this.modificado = status;
    }

    /**
     * True once any overridden setter has accepted a differing value since the flag was last
     * cleared. The long-id overloads and the entity getters never raise it.
     */
    public boolean modificado() {
        return this.modificado;
    }


    /**
     * lazyLoad runs before the comparison, so iguais compares against the loaded value rather than
     * what the object held before loading. An equal value leaves both the stored key and
     * modificado untouched.
     */
    @Override
    public void setIdPlanejamentoItemMetrica(long val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdPlanejamentoItemMetrica(), val)) {
            super.setIdPlanejamentoItemMetrica(val);
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * Whether two BigDecimals count as equal, for example 1.0 and 1.00, is decided by
     * TypeComparator.iguais, not here, so that rule also decides whether modificado is raised.
     */
    @Override
    public void setValor(BigDecimal val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getValor(), val)) {
            super.setValor(val);
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * Scalar setters such as this one use the two-argument iguais; only reference setters pass an
     * id as a third argument.
     */
    @Override
    public void setTexto(String val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getTexto(), val)) {
            super.setTexto(val);
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * The order is load, compare, store, flag. Writing the date that was just loaded therefore
     * leaves modificado false.
     */
    @Override
    public void setData(Date val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getData(), val)) {
            super.setData(val);
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * Records only the id, with no lazyLoad, no comparison and no change to modificado. Because it
     * never calls lazyLoad, it can run from inside load without entering it again. The id is later
     * handed to lfl by getPlanejamentoItem and returned by getIdPlanejamentoItem while no entity
     * is attached.
     */
    public void setPlanejamentoItem(long idPlanejamentoItem){
        this.idPlanejamentoItem = idPlanejamentoItem;
    }

    /**
     * iguais also receives idPlanejamentoItem, so the current reference is judged together with
     * the stored id, not from the entity alone. On a change the entity is stored through the
     * superclass; a null additionally zeroes the id, while a non-null entity leaves the old id in
     * place.
     */
    @Override
    public void setPlanejamentoItem(PlanejamentoItem val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getPlanejamentoItem(), val, idPlanejamentoItem)) {
            super.setPlanejamentoItem(val);
            // Without this reset, detaching the entity would make getIdPlanejamentoItem fall back
            // to the old id, and getPlanejamentoItem would pass that old id to loadLazyField.
            if (val == null) {
                this.idPlanejamentoItem = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * Example: with no entity attached, setPlanejamentoMetrica(12L) makes getIdPlanejamentoMetrica
     * return 12, and getPlanejamentoMetrica asks lfl for a PlanejamentoMetrica with id 12.
     */
    public void setPlanejamentoMetrica(long idPlanejamentoMetrica){
        this.idPlanejamentoMetrica = idPlanejamentoMetrica;
    }

    @Override
    public void setPlanejamentoMetrica(PlanejamentoMetrica val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getPlanejamentoMetrica(), val, idPlanejamentoMetrica)) {
            super.setPlanejamentoMetrica(val);
            if (val == null) {
                this.idPlanejamentoMetrica = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * Same id-only pattern as setPlanejamentoItem(long): no load, no dirty flag.
     */
    public void setUnidadeFederativa(long idUnidadeFederativa){
        this.idUnidadeFederativa = idUnidadeFederativa;
    }

    @Override
    public void setUnidadeFederativa(UnidadeFederativa val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getUnidadeFederativa(), val, idUnidadeFederativa)) {
            super.setUnidadeFederativa(val);
            if (val == null) {
                this.idUnidadeFederativa = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * Fills the grouping id that getUnidadeFederativaGrupo hands to lfl together with
     * PlanejamentoAgrupamento.class.
     */
    public void setUnidadeFederativaGrupo(long idUnidadeFederativaGrupo){
        this.idUnidadeFederativaGrupo = idUnidadeFederativaGrupo;
    }

    @Override
    public void setUnidadeFederativaGrupo(PlanejamentoAgrupamento val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getUnidadeFederativaGrupo(), val, idUnidadeFederativaGrupo)) {
            super.setUnidadeFederativaGrupo(val);
            if (val == null) {
                this.idUnidadeFederativaGrupo = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * Traced example: setCidade(7L) makes getIdCidade return 7. Then setCidade(c), with c.getPK()
     * equal to 9, makes it return 9 while idCidade still holds 7. A later setCidade(null) that
     * iguais reports as a change makes it return 0.
     */
    public void setCidade(long idCidade){
        this.idCidade = idCidade;
    }

    @Override
    public void setCidade(Cidade val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getCidade(), val, idCidade)) {
            super.setCidade(val);
            // Clearing the id together with the entity keeps getIdCidade and getCidade from
            // reviving the previous city after it has been removed.
            if (val == null) {
                this.idCidade = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    public void setCidadeGrupo(long idCidadeGrupo){
        this.idCidadeGrupo = idCidadeGrupo;
    }

    @Override
    public void setCidadeGrupo(PlanejamentoAgrupamento val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getCidadeGrupo(), val, idCidadeGrupo)) {
            super.setCidadeGrupo(val);
            if (val == null) {
                this.idCidadeGrupo = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * LocalFilial and Local both hold Local entities but keep separate ids, so setting one never
     * affects the other.
     */
    public void setLocalFilial(long idLocalFilial){
        this.idLocalFilial = idLocalFilial;
    }

    @Override
    public void setLocalFilial(Local val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
            super.setLocalFilial(val);
            if (val == null) {
                this.idLocalFilial = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * Filial grouping id; it does not touch idLocalFilial.
     */
    public void setLocalFilialGrupo(long idLocalFilialGrupo){
        this.idLocalFilialGrupo = idLocalFilialGrupo;
    }

    @Override
    public void setLocalFilialGrupo(PlanejamentoAgrupamento val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocalFilialGrupo(), val, idLocalFilialGrupo)) {
            super.setLocalFilialGrupo(val);
            if (val == null) {
                this.idLocalFilialGrupo = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * Id-only path for the user reference; getIdUsuario returns this value until a Usuario entity
     * is attached.
     */
    public void setUsuario(long idUsuario){
        this.idUsuario = idUsuario;
    }

    @Override
    public void setUsuario(Usuario val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
            super.setUsuario(val);
            if (val == null) {
                this.idUsuario = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    public void setUsuarioGrupo(long idUsuarioGrupo){
        this.idUsuarioGrupo = idUsuarioGrupo;
    }

    @Override
    public void setUsuarioGrupo(PlanejamentoAgrupamento val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuarioGrupo(), val, idUsuarioGrupo)) {
            super.setUsuarioGrupo(val);
            if (val == null) {
                this.idUsuarioGrupo = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * GrupoParceiro references a GrupoParceiro entity, whereas ParceiroGrupo below is a
     * PlanejamentoAgrupamento; the two names differ only in word order, so check which id a caller
     * means to fill.
     */
    public void setGrupoParceiro(long idGrupoParceiro){
        this.idGrupoParceiro = idGrupoParceiro;
    }

    @Override
    public void setGrupoParceiro(GrupoParceiro val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getGrupoParceiro(), val, idGrupoParceiro)) {
            super.setGrupoParceiro(val);
            if (val == null) {
                this.idGrupoParceiro = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * Parceiro and ParceiroFabricante both hold Parceiro entities with independent ids, so loading
     * one never resolves the other.
     */
    public void setParceiro(long idParceiro){
        this.idParceiro = idParceiro;
    }

    @Override
    public void setParceiro(Parceiro val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
            super.setParceiro(val);
            if (val == null) {
                this.idParceiro = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * Grouping slot for the partner, resolved to PlanejamentoAgrupamento rather than to a
     * Parceiro.
     */
    public void setParceiroGrupo(long idParceiroGrupo){
        this.idParceiroGrupo = idParceiroGrupo;
    }

    @Override
    public void setParceiroGrupo(PlanejamentoAgrupamento val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getParceiroGrupo(), val, idParceiroGrupo)) {
            super.setParceiroGrupo(val);
            if (val == null) {
                this.idParceiroGrupo = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    public void setLocal(long idLocal){
        this.idLocal = idLocal;
    }

    @Override
    public void setLocal(Local val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
            super.setLocal(val);
            if (val == null) {
                this.idLocal = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    public void setLocalGrupo(long idLocalGrupo){
        this.idLocalGrupo = idLocalGrupo;
    }

    @Override
    public void setLocalGrupo(PlanejamentoAgrupamento val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocalGrupo(), val, idLocalGrupo)) {
            super.setLocalGrupo(val);
            if (val == null) {
                this.idLocalGrupo = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * GrupoProduto holds a GrupoProduto entity; GrupoProdutoGrupo below is the grouping for that
     * slot and resolves to PlanejamentoAgrupamento.
     */
    public void setGrupoProduto(long idGrupoProduto){
        this.idGrupoProduto = idGrupoProduto;
    }

    @Override
    public void setGrupoProduto(GrupoProduto val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getGrupoProduto(), val, idGrupoProduto)) {
            super.setGrupoProduto(val);
            if (val == null) {
                this.idGrupoProduto = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    public void setGrupoProdutoGrupo(long idGrupoProdutoGrupo){
        this.idGrupoProdutoGrupo = idGrupoProdutoGrupo;
    }

    @Override
    public void setGrupoProdutoGrupo(PlanejamentoAgrupamento val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getGrupoProdutoGrupo(), val, idGrupoProdutoGrupo)) {
            super.setGrupoProdutoGrupo(val);
            if (val == null) {
                this.idGrupoProdutoGrupo = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * Product id used while no Produto is attached.
     */
    public void setProduto(long idProduto){
        this.idProduto = idProduto;
    }

    @Override
    public void setProduto(Produto val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
            super.setProduto(val);
            if (val == null) {
                this.idProduto = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    public void setProdutoGrupo(long idProdutoGrupo){
        this.idProdutoGrupo = idProdutoGrupo;
    }

    @Override
    public void setProdutoGrupo(PlanejamentoAgrupamento val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getProdutoGrupo(), val, idProdutoGrupo)) {
            super.setProdutoGrupo(val);
            if (val == null) {
                this.idProdutoGrupo = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * Region id; it follows the same zero-on-null rule in setRegiao(Regiao).
     */
    public void setRegiao(long idRegiao){
        this.idRegiao = idRegiao;
    }

    @Override
    public void setRegiao(Regiao val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getRegiao(), val, idRegiao)) {
            super.setRegiao(val);
            if (val == null) {
                this.idRegiao = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    public void setRegiaoGrupo(long idRegiaoGrupo){
        this.idRegiaoGrupo = idRegiaoGrupo;
    }

    @Override
    public void setRegiaoGrupo(PlanejamentoAgrupamento val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getRegiaoGrupo(), val, idRegiaoGrupo)) {
            super.setRegiaoGrupo(val);
            if (val == null) {
                this.idRegiaoGrupo = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * Manufacturer partner id, kept apart from idParceiro although both resolve to the Parceiro
     * type.
     */
    public void setParceiroFabricante(long idParceiroFabricante){
        this.idParceiroFabricante = idParceiroFabricante;
    }

    @Override
    public void setParceiroFabricante(Parceiro val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getParceiroFabricante(), val, idParceiroFabricante)) {
            super.setParceiroFabricante(val);
            if (val == null) {
                this.idParceiroFabricante = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    public void setParceiroFabricanteGrupo(long idParceiroFabricanteGrupo){
        this.idParceiroFabricanteGrupo = idParceiroFabricanteGrupo;
    }

    @Override
    public void setParceiroFabricanteGrupo(PlanejamentoAgrupamento val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getParceiroFabricanteGrupo(), val, idParceiroFabricanteGrupo)) {
            super.setParceiroFabricanteGrupo(val);
            if (val == null) {
                this.idParceiroFabricanteGrupo = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * Crop id used by getCultura and getIdCultura.
     */
    public void setCultura(long idCultura){
        this.idCultura = idCultura;
    }

    @Override
    public void setCultura(Cultura val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getCultura(), val, idCultura)) {
            super.setCultura(val);
            if (val == null) {
                this.idCultura = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    public void setCulturaGrupo(long idCulturaGrupo){
        this.idCulturaGrupo = idCulturaGrupo;
    }

    @Override
    public void setCulturaGrupo(PlanejamentoAgrupamento val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getCulturaGrupo(), val, idCulturaGrupo)) {
            super.setCulturaGrupo(val);
            if (val == null) {
                this.idCulturaGrupo = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * Season id used by getSafra and getIdSafra.
     */
    public void setSafra(long idSafra){
        this.idSafra = idSafra;
    }

    @Override
    public void setSafra(Safra val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getSafra(), val, idSafra)) {
            super.setSafra(val);
            if (val == null) {
                this.idSafra = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    public void setSafraGrupo(long idSafraGrupo){
        this.idSafraGrupo = idSafraGrupo;
    }

    @Override
    public void setSafraGrupo(PlanejamentoAgrupamento val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getSafraGrupo(), val, idSafraGrupo)) {
            super.setSafraGrupo(val);
            if (val == null) {
                this.idSafraGrupo = 0l;
            }
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * Plain value setter: same load, compare, store and flag steps as setTexto.
     */
    @Override
    public void setCodigoERP(String val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }
    
    
    
    
    /**
     * The long version is compared through iguais like the other scalars; writing the version
     * already stored leaves modificado false.
     */
    @Override
    public void setWsVersao(long val){
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }
    

    /**
     * Reads the entity through super.getPlanejamentoItem, not the overridden getter, so asking for
     * the id never calls lfl or resolves the referenced entity. An attached entity wins over the
     * stored id.
     */
    public long getIdPlanejamentoItem(){
        lazyLoad();
        PlanejamentoItem entity = super.getPlanejamentoItem();
        // Example: with idPlanejamentoItem 4 and an attached entity whose PK is 10, the result is
        // 10; with no entity attached it is 4.
        return entity == null ? idPlanejamentoItem : entity.getPK();
    }

    public long getIdPlanejamentoMetrica(){
        lazyLoad();
        PlanejamentoMetrica entity = super.getPlanejamentoMetrica();
        return entity == null ? idPlanejamentoMetrica : entity.getPK();
    }

    public long getIdUnidadeFederativa(){
        lazyLoad();
        UnidadeFederativa entity = super.getUnidadeFederativa();
        return entity == null ? idUnidadeFederativa : entity.getPK();
    }

    public long getIdUnidadeFederativaGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento entity = super.getUnidadeFederativaGrupo();
        return entity == null ? idUnidadeFederativaGrupo : entity.getPK();
    }

    public long getIdCidade(){
        lazyLoad();
        Cidade entity = super.getCidade();
        return entity == null ? idCidade : entity.getPK();
    }

    public long getIdCidadeGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento entity = super.getCidadeGrupo();
        return entity == null ? idCidadeGrupo : entity.getPK();
    }

    /**
     * Returns the filial's key, independent of getIdLocal even though both read Local entities.
     */
    public long getIdLocalFilial(){
        lazyLoad();
        Local entity = super.getLocalFilial();
        return entity == null ? idLocalFilial : entity.getPK();
    }

    public long getIdLocalFilialGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento entity = super.getLocalFilialGrupo();
        return entity == null ? idLocalFilialGrupo : entity.getPK();
    }

    public long getIdUsuario(){
        lazyLoad();
        Usuario entity = super.getUsuario();
        return entity == null ? idUsuario : entity.getPK();
    }

    public long getIdUsuarioGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento entity = super.getUsuarioGrupo();
        return entity == null ? idUsuarioGrupo : entity.getPK();
    }

    /**
     * Same entity-first rule; 0 means neither an entity nor an id has been supplied, or a null
     * entity was accepted.
     */
    public long getIdGrupoParceiro(){
        lazyLoad();
        GrupoParceiro entity = super.getGrupoParceiro();
        return entity == null ? idGrupoParceiro : entity.getPK();
    }

    public long getIdParceiro(){
        lazyLoad();
        Parceiro entity = super.getParceiro();
        return entity == null ? idParceiro : entity.getPK();
    }

    public long getIdParceiroGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento entity = super.getParceiroGrupo();
        return entity == null ? idParceiroGrupo : entity.getPK();
    }

    public long getIdLocal(){
        lazyLoad();
        Local entity = super.getLocal();
        return entity == null ? idLocal : entity.getPK();
    }

    public long getIdLocalGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento entity = super.getLocalGrupo();
        return entity == null ? idLocalGrupo : entity.getPK();
    }

    public long getIdGrupoProduto(){
        lazyLoad();
        GrupoProduto entity = super.getGrupoProduto();
        return entity == null ? idGrupoProduto : entity.getPK();
    }

    public long getIdGrupoProdutoGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento entity = super.getGrupoProdutoGrupo();
        return entity == null ? idGrupoProdutoGrupo : entity.getPK();
    }

    public long getIdProduto(){
        lazyLoad();
        Produto entity = super.getProduto();
        return entity == null ? idProduto : entity.getPK();
    }

    public long getIdProdutoGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento entity = super.getProdutoGrupo();
        return entity == null ? idProdutoGrupo : entity.getPK();
    }

    public long getIdRegiao(){
        lazyLoad();
        Regiao entity = super.getRegiao();
        return entity == null ? idRegiao : entity.getPK();
    }

    public long getIdRegiaoGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento entity = super.getRegiaoGrupo();
        return entity == null ? idRegiaoGrupo : entity.getPK();
    }

    /**
     * Reads the manufacturer slot through super.getParceiroFabricante, never the plain partner
     * slot.
     */
    public long getIdParceiroFabricante(){
        lazyLoad();
        Parceiro entity = super.getParceiroFabricante();
        return entity == null ? idParceiroFabricante : entity.getPK();
    }

    public long getIdParceiroFabricanteGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento entity = super.getParceiroFabricanteGrupo();
        return entity == null ? idParceiroFabricanteGrupo : entity.getPK();
    }

    public long getIdCultura(){
        lazyLoad();
        Cultura entity = super.getCultura();
        return entity == null ? idCultura : entity.getPK();
    }

    public long getIdCulturaGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento entity = super.getCulturaGrupo();
        return entity == null ? idCulturaGrupo : entity.getPK();
    }

    public long getIdSafra(){
        lazyLoad();
        Safra entity = super.getSafra();
        return entity == null ? idSafra : entity.getPK();
    }

    /**
     * Last of the id accessors; like the others it calls lazyLoad but never lfl.
     */
    public long getIdSafraGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento entity = super.getSafraGrupo();
        return entity == null ? idSafraGrupo : entity.getPK();
    }


    /**
     * Hands the current reference and the stored id to lfl.loadLazyField, casts the result to the
     * expected type and caches it. Every call goes through lfl again, even when an entity is
     * already attached, and the stored id is passed even if it is stale.
     */
    @Override
    public PlanejamentoItem getPlanejamentoItem(){
        lazyLoad();
        PlanejamentoItem field = super.getPlanejamentoItem();
        field = (PlanejamentoItem) lfl.loadLazyField(field, idPlanejamentoItem, PlanejamentoItem.class);
        // Storing through the superclass setter skips the override, so caching the loaded entity
        // neither runs iguais nor raises modificado; calling the overridden setter here could mark
        // the object dirty just for being read.
        super.setPlanejamentoItem(field);
        return field;
    }

    @Override
    public PlanejamentoMetrica getPlanejamentoMetrica(){
        lazyLoad();
        PlanejamentoMetrica field = super.getPlanejamentoMetrica();
        field = (PlanejamentoMetrica) lfl.loadLazyField(field, idPlanejamentoMetrica, PlanejamentoMetrica.class);
        super.setPlanejamentoMetrica(field);
        return field;
    }

    @Override
    public UnidadeFederativa getUnidadeFederativa(){
        lazyLoad();
        UnidadeFederativa field = super.getUnidadeFederativa();
        field = (UnidadeFederativa) lfl.loadLazyField(field, idUnidadeFederativa, UnidadeFederativa.class);
        super.setUnidadeFederativa(field);
        return field;
    }

    @Override
    public PlanejamentoAgrupamento getUnidadeFederativaGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento field = super.getUnidadeFederativaGrupo();
        // The class literal tells lfl which type to resolve, because the same id field type serves
        // every grouping slot.
        field = (PlanejamentoAgrupamento) lfl.loadLazyField(field, idUnidadeFederativaGrupo, PlanejamentoAgrupamento.class);
        super.setUnidadeFederativaGrupo(field);
        return field;
    }

    @Override
    public Cidade getCidade(){
        lazyLoad();
        Cidade field = super.getCidade();
        field = (Cidade) lfl.loadLazyField(field, idCidade, Cidade.class);
        super.setCidade(field);
        return field;
    }

    @Override
    public PlanejamentoAgrupamento getCidadeGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento field = super.getCidadeGrupo();
        field = (PlanejamentoAgrupamento) lfl.loadLazyField(field, idCidadeGrupo, PlanejamentoAgrupamento.class);
        super.setCidadeGrupo(field);
        return field;
    }

    @Override
    public Local getLocalFilial(){
        lazyLoad();
        Local field = super.getLocalFilial();
        // Both Local slots load Local.class, but with their own ids: idLocalFilial here, idLocal
        // in getLocal.
        field = (Local) lfl.loadLazyField(field, idLocalFilial, Local.class);
        super.setLocalFilial(field);
        return field;
    }

    @Override
    public PlanejamentoAgrupamento getLocalFilialGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento field = super.getLocalFilialGrupo();
        field = (PlanejamentoAgrupamento) lfl.loadLazyField(field, idLocalFilialGrupo, PlanejamentoAgrupamento.class);
        super.setLocalFilialGrupo(field);
        return field;
    }

    @Override
    public Usuario getUsuario(){
        lazyLoad();
        Usuario field = super.getUsuario();
        field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
        super.setUsuario(field);
        return field;
    }

    @Override
    public PlanejamentoAgrupamento getUsuarioGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento field = super.getUsuarioGrupo();
        field = (PlanejamentoAgrupamento) lfl.loadLazyField(field, idUsuarioGrupo, PlanejamentoAgrupamento.class);
        super.setUsuarioGrupo(field);
        return field;
    }

    @Override
    public GrupoParceiro getGrupoParceiro(){
        lazyLoad();
        GrupoParceiro field = super.getGrupoParceiro();
        field = (GrupoParceiro) lfl.loadLazyField(field, idGrupoParceiro, GrupoParceiro.class);
        super.setGrupoParceiro(field);
        return field;
    }

    @Override
    public Parceiro getParceiro(){
        lazyLoad();
        Parceiro field = super.getParceiro();
        field = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
        // A null returned by lfl is cached as null through super.setParceiro, which leaves
        // idParceiro unchanged, unlike the overridden setter.
        super.setParceiro(field);
        return field;
    }

    @Override
    public PlanejamentoAgrupamento getParceiroGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento field = super.getParceiroGrupo();
        field = (PlanejamentoAgrupamento) lfl.loadLazyField(field, idParceiroGrupo, PlanejamentoAgrupamento.class);
        super.setParceiroGrupo(field);
        return field;
    }

    @Override
    public Local getLocal(){
        lazyLoad();
        Local field = super.getLocal();
        field = (Local) lfl.loadLazyField(field, idLocal, Local.class);
        super.setLocal(field);
        return field;
    }

    @Override
    public PlanejamentoAgrupamento getLocalGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento field = super.getLocalGrupo();
        field = (PlanejamentoAgrupamento) lfl.loadLazyField(field, idLocalGrupo, PlanejamentoAgrupamento.class);
        super.setLocalGrupo(field);
        return field;
    }

    @Override
    public GrupoProduto getGrupoProduto(){
        lazyLoad();
        GrupoProduto field = super.getGrupoProduto();
        field = (GrupoProduto) lfl.loadLazyField(field, idGrupoProduto, GrupoProduto.class);
        super.setGrupoProduto(field);
        return field;
    }

    @Override
    public PlanejamentoAgrupamento getGrupoProdutoGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento field = super.getGrupoProdutoGrupo();
        field = (PlanejamentoAgrupamento) lfl.loadLazyField(field, idGrupoProdutoGrupo, PlanejamentoAgrupamento.class);
        super.setGrupoProdutoGrupo(field);
        return field;
    }

    @Override
    public Produto getProduto(){
        lazyLoad();
        Produto field = super.getProduto();
        field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
        super.setProduto(field);
        return field;
    }

    @Override
    public PlanejamentoAgrupamento getProdutoGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento field = super.getProdutoGrupo();
        field = (PlanejamentoAgrupamento) lfl.loadLazyField(field, idProdutoGrupo, PlanejamentoAgrupamento.class);
        super.setProdutoGrupo(field);
        return field;
    }

    @Override
    public Regiao getRegiao(){
        lazyLoad();
        Regiao field = super.getRegiao();
        field = (Regiao) lfl.loadLazyField(field, idRegiao, Regiao.class);
        super.setRegiao(field);
        return field;
    }

    @Override
    public PlanejamentoAgrupamento getRegiaoGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento field = super.getRegiaoGrupo();
        field = (PlanejamentoAgrupamento) lfl.loadLazyField(field, idRegiaoGrupo, PlanejamentoAgrupamento.class);
        super.setRegiaoGrupo(field);
        return field;
    }

    @Override
    public Parceiro getParceiroFabricante(){
        lazyLoad();
        Parceiro field = super.getParceiroFabricante();
        // Uses idParceiroFabricante, so the manufacturer slot resolves independently of
        // getParceiro.
        field = (Parceiro) lfl.loadLazyField(field, idParceiroFabricante, Parceiro.class);
        super.setParceiroFabricante(field);
        return field;
    }

    @Override
    public PlanejamentoAgrupamento getParceiroFabricanteGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento field = super.getParceiroFabricanteGrupo();
        field = (PlanejamentoAgrupamento) lfl.loadLazyField(field, idParceiroFabricanteGrupo, PlanejamentoAgrupamento.class);
        super.setParceiroFabricanteGrupo(field);
        return field;
    }

    @Override
    public Cultura getCultura(){
        lazyLoad();
        Cultura field = super.getCultura();
        field = (Cultura) lfl.loadLazyField(field, idCultura, Cultura.class);
        super.setCultura(field);
        return field;
    }

    @Override
    public PlanejamentoAgrupamento getCulturaGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento field = super.getCulturaGrupo();
        field = (PlanejamentoAgrupamento) lfl.loadLazyField(field, idCulturaGrupo, PlanejamentoAgrupamento.class);
        super.setCulturaGrupo(field);
        return field;
    }

    @Override
    public Safra getSafra(){
        lazyLoad();
        Safra field = super.getSafra();
        field = (Safra) lfl.loadLazyField(field, idSafra, Safra.class);
        super.setSafra(field);
        return field;
    }

    @Override
    public PlanejamentoAgrupamento getSafraGrupo(){
        lazyLoad();
        PlanejamentoAgrupamento field = super.getSafraGrupo();
        // Same load-and-cache steps as the other entity getters, for the season grouping slot.
        field = (PlanejamentoAgrupamento) lfl.loadLazyField(field, idSafraGrupo, PlanejamentoAgrupamento.class);
        super.setSafraGrupo(field);
        return field;
    }

    /**
     * Scalar getters only need lazyLoad, because their values arrive through the ILazyLoader and
     * never through lfl.
     */
    @Override
    public BigDecimal getValor() {
        lazyLoad();
        return super.getValor();
    }

    @Override
    public String getTexto() {
        lazyLoad();
        return super.getTexto();
    }

    @Override
    public Date getData() {
        lazyLoad();
        return super.getData();
    }

    /**
     * The list has no id field and no lfl call here; it is whatever the superclass holds after
     * lazyLoad, returned as a raw List.
     */
    @Override
    public List getPlanejamentoVariavelList() {
        lazyLoad();
        return super.getPlanejamentoVariavelList();
    }


}
