/*
 * Wraps a Local entity so its data can be filled in on demand and so changes to it can be tracked.
 * Most accessors first call lazyLoad, which hands the whole object to an ILazyLoader once and then
 * drops that loader. Five reference properties also keep their own foreign-key id and are resolved
 * one at a time through an ILazyFieldLoader. Every overridden setter compares the incoming value
 * with the current one through TypeComparator and writes it, raising the modificado flag, only
 * when they differ, so setting an equal value again leaves the flag alone. A caller must install
 * the field loader before any reference getter runs, and may install a whole-object loader to
 * defer the rest of the data.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrLocal;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class LocalLazy extends Local implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Dirty flag. Any setter here that actually changes a value sets it to true, and only
     * setModificado can clear it. The lazy reference getters store what they resolve through the
     * superclass setters, so resolving a reference never raises it.
     */
    private boolean modificado = false;

    /**
     * Foreign-key ids for the five references, used while the matching object is not attached.
     * Zero means none, and each object setter resets its id to 0 when it is given null.
     */
    private long idCidade;
    private long idTipoIdentificacao;
    private long idUnidadeFederativaFiscal;
    private long idUsuarioGerador;
    private long idWAgrLocal;

    /**
     * Resolves one reference at a time from its id. The reference getters call it without a null
     * check, so it must be installed before any of them runs or they throw NullPointerException.
     */
    private ILazyFieldLoader lfl;
    /**
     * Whole-object loader. While it is non-null, the deferred data has not been loaded yet.
     */
    private ILazyLoader lazyLoader;

    /**
     * Starts with no loaders, every id at 0 and the flag false, so lazyLoad does nothing until
     * setLazyLoader is called.
     */
    public LocalLazy() {
        super();
    }

    /**
     * Installing a loader arms lazyLoad again, even on an object that has already been loaded
     * once.
     */
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs an installed loader at most once. The field is cleared only after load returns, so if
     * load throws, the loader stays set and the next accessor that calls lazyLoad tries again. The
     * loader receives this same instance and fills it in place.
     */
    public void lazyLoad() {
        if (this.lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    /**
     * The only way to clear the dirty flag, for example after the object's state has been stored.
     * Passing true marks the object dirty without any field change.
     */
    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    /**
     * Loading happens before the comparison, so the new value is checked against the loaded value
     * and not against an unfilled default. For example, if the loader fills in 7, a following
     * setIdLocal(7) finds the two values equal and leaves modificado false.
     */
    @Override
    public void setIdLocal(long idLocal) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdLocal(), idLocal)) {
            super.setIdLocal(idLocal);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnSuframa(byte idnSuframa) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnSuframa(), idnSuframa)) {
            super.setIdnSuframa(idnSuframa);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnIPI(byte idnIPI) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnIPI(), idnIPI)) {
            super.setIdnIPI(idnIPI);
            this.modificado = true;
        }
    }

    /**
     * This setter does not call lazyLoad, so it compares against and writes whatever the base
     * object already holds. Its getter does the same. Every setter and getter in this class
     * without a lazyLoad call behaves this way, even when a loader is still pending.
     */
    @Override
    public void setIdnAtivo(byte idnAtivo) {
        if (!TypeComparator.iguais(super.getIdnAtivo(), idnAtivo)) {
            super.setIdnAtivo(idnAtivo);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnRequerDataEntrega(byte idnRequerDataEntrega) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnRequerDataEntrega(), idnRequerDataEntrega)) {
            super.setIdnRequerDataEntrega(idnRequerDataEntrega);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnRequerNumeroPedidoCliente(byte idnRequerNumeroPedidoCliente) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnRequerNumeroPedidoCliente(), idnRequerNumeroPedidoCliente)) {
            super.setIdnRequerNumeroPedidoCliente(idnRequerNumeroPedidoCliente);
            this.modificado = true;
        }
    }

    /**
     * Works like setIdnAtivo: the value is handled without triggering the loader.
     */
    @Override
    public void setNumeroMatricula(String numeroMatricula) {
        if (!TypeComparator.iguais(super.getNumeroMatricula(), numeroMatricula)) {
            super.setNumeroMatricula(numeroMatricula);
            this.modificado = true;
        }
    }

    @Override
    public void setBairro(String bairro) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getBairro(), bairro)) {
            super.setBairro(bairro);
            this.modificado = true;
        }
    }

    /**
     * Also compared and written without loading first.
     */
    @Override
    public void setCnpj(String cnpj) {
        if (!TypeComparator.iguais(super.getCnpj(), cnpj)) {
            super.setCnpj(cnpj);
            this.modificado = true;
        }
    }

    @Override
    public void setCep(String cep) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCep(), cep)) {
            super.setCep(cep);
            this.modificado = true;
        }
    }

    @Override
    public void setInscricaoEstadual(String inscricaoEstadual) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getInscricaoEstadual(), inscricaoEstadual)) {
            super.setInscricaoEstadual(inscricaoEstadual);
            this.modificado = true;
        }
    }

    @Override
    public void setDescricao(String descricao) {
        if (!TypeComparator.iguais(super.getDescricao(), descricao)) {
            super.setDescricao(descricao);
            this.modificado = true;
        }
    }

    @Override
    public void setInscricaoMunicipal(String inscricaoMunicipal) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getInscricaoMunicipal(), inscricaoMunicipal)) {
            super.setInscricaoMunicipal(inscricaoMunicipal);
            this.modificado = true;
        }
    }

    @Override
    public void setLogradouro(String logradouro) {
        if (!TypeComparator.iguais(super.getLogradouro(), logradouro)) {
            super.setLogradouro(logradouro);
            this.modificado = true;
        }
    }

    @Override
    public void setNumeroLogradouro(String numeroLogradouro) {
        if (!TypeComparator.iguais(super.getNumeroLogradouro(), numeroLogradouro)) {
            super.setNumeroLogradouro(numeroLogradouro);
            this.modificado = true;
        }
    }

    @Override
    public void setDocumentoIdentificacao(String documentoIdentificacao) {
        if (!TypeComparator.iguais(super.getDocumentoIdentificacao(), documentoIdentificacao)) {
            super.setDocumentoIdentificacao(documentoIdentificacao);
            this.modificado = true;
        }
    }

    @Override
    public void setObservacao(String observacao) {
        if (!TypeComparator.iguais(super.getObservacao(), observacao)) {
            super.setObservacao(observacao);
            this.modificado = true;
        }
    }

    /**
     * Dates go through the same TypeComparator check. Whether two distinct Date objects holding
     * the same instant count as equal is decided there, not here.
     */
    @Override
    public void setDataCadastro(Date dataCadastro) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataCadastro(), dataCadastro)) {
            super.setDataCadastro(dataCadastro);
            this.modificado = true;
        }
    }

    @Override
    public void setDataUltimaAtualizacao(Date dataUltimaAtualizacao) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataUltimaAtualizacao(), dataUltimaAtualizacao)) {
            super.setDataUltimaAtualizacao(dataUltimaAtualizacao);
            this.modificado = true;
        }
    }

    /**
     * BigDecimal equality is also left to TypeComparator, so whether 1.0 and 1.00 count as a
     * change depends on that comparison.
     */
    @Override
    public void setDiasLimiteCondPagamento(BigDecimal diasLimiteCondPagamento) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDiasLimiteCondPagamento(), diasLimiteCondPagamento)) {
            super.setDiasLimiteCondPagamento(diasLimiteCondPagamento);
            this.modificado = true;
        }
    }

    @Override
    public void setValorMinimoPedido(BigDecimal valorMinimoPedido) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getValorMinimoPedido(), valorMinimoPedido)) {
            super.setValorMinimoPedido(valorMinimoPedido);
            this.modificado = true;
        }
    }

    @Override
    public void setPercentualContrato(BigDecimal percentualContrato) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPercentualContrato(), percentualContrato)) {
            super.setPercentualContrato(percentualContrato);
            this.modificado = true;
        }
    }

    @Override
    public void setLimiteSugerido(BigDecimal limiteSugerido) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLimiteSugerido(), limiteSugerido)) {
            super.setLimiteSugerido(limiteSugerido);
            this.modificado = true;
        }
    }

    /**
     * Records only the foreign-key id for a reference whose object has not been fetched. It does
     * not touch the attached object or raise modificado, so calling it does not count as a change.
     */
    public void setTipoIdentificacao(long idTipoIdentificacao) {
        this.idTipoIdentificacao = idTipoIdentificacao;
    }

    @Override
    public void setTipoIdentificacao(TipoIdentificacao tipoIdentificacao) {
        // The stored id is passed to TypeComparator together with the current and new objects, so
        // this comparison is not just between the two objects. No lazyLoad runs here, so the check
        // uses the reference as it currently stands.
        if (!TypeComparator.iguais(super.getTipoIdentificacao(), tipoIdentificacao, this.idTipoIdentificacao)) {
            super.setTipoIdentificacao(tipoIdentificacao);
            // Clearing the reference also drops the id, so neither getIdTipoIdentificacao nor the
            // lazy getter falls back to the old id. When the new object is non-null, the stored id
            // is left unchanged, but getIdTipoIdentificacao then reports the object's PK instead.
            if (tipoIdentificacao == null) {
                this.idTipoIdentificacao = 0;
            }
            this.modificado = true;
        }
    }

    /**
     * Same role as the id-only setTipoIdentificacao: it stores the id without raising the flag.
     */
    public void setCidade(long idCidade) {
        this.idCidade = idCidade;
    }

    @Override
    public void setCidade(Cidade cidade) {
        // Follows the same pattern as setTipoIdentificacao. For example, after setCidade(5L), if
        // setCidade((Cidade) null) is judged a change, idCidade becomes 0, so getIdCidade returns
        // 0 and the lazy getter is given id 0.
        if (!TypeComparator.iguais(super.getCidade(), cidade, this.idCidade)) {
            super.setCidade(cidade);
            if (cidade == null) {
                this.idCidade = 0;
            }
            this.modificado = true;
        }
    }

    /**
     * Stores the id only, with no change tracking.
     */
    public void setUnidadeFederativaFiscal(long idUnidadeFederativaFiscal) {
        this.idUnidadeFederativaFiscal = idUnidadeFederativaFiscal;
    }

    @Override
    public void setUnidadeFederativaFiscal(UnidadeFederativa unidadeFederativaFiscal) {
        // Like setCidade, it compares without loading first and resets the id to 0 on null.
        if (!TypeComparator.iguais(super.getUnidadeFederativaFiscal(), unidadeFederativaFiscal, this.idUnidadeFederativaFiscal)) {
            super.setUnidadeFederativaFiscal(unidadeFederativaFiscal);
            if (unidadeFederativaFiscal == null) {
                this.idUnidadeFederativaFiscal = 0;
            }
            this.modificado = true;
        }
    }

    /**
     * Stores the id only, with no change tracking.
     */
    public void setWAgrLocal(long idWAgrLocal) {
        this.idWAgrLocal = idWAgrLocal;
    }

    @Override
    public void setWAgrLocal(WAgrLocal WAgrLocal) {
        // Unlike the city, state and identification-type setters, this one loads the whole object
        // first, so the comparison sees the reference the loader attached rather than an empty
        // one.
        lazyLoad();
        if (!TypeComparator.iguais(super.getWAgrLocal(), WAgrLocal, this.idWAgrLocal)) {
            super.setWAgrLocal(WAgrLocal);
            if (WAgrLocal == null) {
                this.idWAgrLocal = 0;
            }
            this.modificado = true;
        }
    }

    /**
     * Compared and written without triggering the loader.
     */
    @Override
    public void setIdnFaturamentoParcial(byte idnFaturamentoParcial) {
        if (!TypeComparator.iguais(super.getIdnFaturamentoParcial(), idnFaturamentoParcial)) {
            super.setIdnFaturamentoParcial(idnFaturamentoParcial);
            this.modificado = true;
        }
    }

    @Override
    public void setObservacaoIntegracao(String observacaoIntegracao) {
        // Loads first, then applies the usual compare-then-mark step.
        lazyLoad();
        if (!TypeComparator.iguais(super.getObservacaoIntegracao(), observacaoIntegracao)) {
            super.setObservacaoIntegracao(observacaoIntegracao);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnExportadoERP(byte idnExportadoERP) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnExportadoERP(), idnExportadoERP)) {
            super.setIdnExportadoERP(idnExportadoERP);
            this.modificado = true;
        }
    }

    @Override
    public void setCaixaPostal(String caixaPostal) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCaixaPostal(), caixaPostal)) {
            super.setCaixaPostal(caixaPostal);
            this.modificado = true;
        }
    }

    @Override
    public void setComplemento(String complemento) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getComplemento(), complemento)) {
            super.setComplemento(complemento);
            this.modificado = true;
        }
    }

    /**
     * Stores the id only, with no change tracking.
     */
    public void setUsuarioGerador(long idUsuarioGerador) {
        this.idUsuarioGerador = idUsuarioGerador;
    }

    @Override
    public void setUsuarioGerador(Usuario UsuarioGerador) {
        // Loads first, like setWAgrLocal, so a reference brought by the loader takes part in the
        // comparison.
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuarioGerador(), UsuarioGerador, this.idUsuarioGerador)) {
            super.setUsuarioGerador(UsuarioGerador);
            if (UsuarioGerador == null) {
                this.idUsuarioGerador = 0;
            }
            this.modificado = true;
        }
    }

    @Override
    public void setPrecoBase(BigDecimal precoBase) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPrecoBase(), precoBase)) {
            super.setPrecoBase(precoBase);
            this.modificado = true;
        }
    }

    @Override
    public void setCapacidadeBomba(BigDecimal capacidadeBomba) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCapacidadeBomba(), capacidadeBomba)) {
            super.setCapacidadeBomba(capacidadeBomba);
            this.modificado = true;
        }
    }

    /**
     * Handled without triggering the loader, like the other fields without a lazyLoad call.
     */
    @Override
    public void setTextoPesquisa(String textoPesquisa) {
        if (!TypeComparator.iguais(super.getTextoPesquisa(), textoPesquisa)) {
            super.setTextoPesquisa(textoPesquisa);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String codigoERP) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), codigoERP)) {
            super.setCodigoERP(codigoERP);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(long wsVersao) {
        // The getter for this value is not overridden here, so reading it does not trigger the
        // loader even though this setter does.
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), wsVersao)) {
            super.setWsVersao(wsVersao);
            this.modificado = true;
        }
    }

    /**
     * Returns the attached object's PK when there is one and the stored id otherwise, without
     * calling the field loader. For example, after setTipoIdentificacao(3L) with no object
     * attached it returns 3. Once an object with PK 9 is attached, it returns 9, even though the
     * stored id is still 3.
     */
    public long getIdTipoIdentificacao() {
        TipoIdentificacao object = super.getTipoIdentificacao();
        return object == null ? this.idTipoIdentificacao : object.getPK();
    }
    /**
     * Same rule as getIdTipoIdentificacao: the object's PK if one is attached, otherwise idCidade.
     */
    public long getIdCidade() {
        Cidade object = super.getCidade();
        return object == null ? this.idCidade : object.getPK();
    }
    public long getIdUnidadeFederativaFiscal() {
        UnidadeFederativa object = super.getUnidadeFederativaFiscal();
        return object == null ? this.idUnidadeFederativaFiscal : object.getPK();
    }
    /**
     * Calls lazyLoad first, so an object brought by the loader takes precedence over the stored
     * id. getIdUsuarioGerador does the same.
     */
    public long getIdWAgrLocal() {
        lazyLoad();
        WAgrLocal object = super.getWAgrLocal();
        return object == null ? this.idWAgrLocal : object.getPK();
    }
    public long getIdUsuarioGerador() {
        lazyLoad();
        Usuario object = super.getUsuarioGerador();
        return object == null ? this.idUsuarioGerador : object.getPK();
    }

    /**
     * Hands the current object, the stored id and the target class to the field loader, stores
     * what comes back through the superclass setter, and returns it. Storing through super skips
     * the comparison and the dirty flag, so resolving a reference never counts as a change. This
     * method calls lfl every time, so any caching when an object is already present is up to the
     * loader.
     */
    @Override
    public TipoIdentificacao getTipoIdentificacao() {
        TipoIdentificacao field = super.getTipoIdentificacao();
        field = (TipoIdentificacao) lfl.loadLazyField(field, this.idTipoIdentificacao, TipoIdentificacao.class);
        super.setTipoIdentificacao(field);
        return field;
    }

    /**
     * Same resolve-and-store sequence as getTipoIdentificacao, keyed by idCidade.
     */
    @Override
    public Cidade getCidade() {
        Cidade field = super.getCidade();
        field = (Cidade) lfl.loadLazyField(field, this.idCidade, Cidade.class);
        super.setCidade(field);
        return field;
    }

    /**
     * Same sequence, keyed by idUnidadeFederativaFiscal, with no whole-object load beforehand.
     */
    @Override
    public UnidadeFederativa getUnidadeFederativaFiscal() {
        UnidadeFederativa field = super.getUnidadeFederativaFiscal();
        field = (UnidadeFederativa) lfl.loadLazyField(field, this.idUnidadeFederativaFiscal, UnidadeFederativa.class);
        super.setUnidadeFederativaFiscal(field);
        return field;
    }

    @Override
    public WAgrLocal getWAgrLocal() {
        // The whole-object load runs before the field loader is asked, so the field loader
        // receives the reference the loader attached instead of null.
        lazyLoad();
        WAgrLocal field = super.getWAgrLocal();
        field = (WAgrLocal) lfl.loadLazyField(field, this.idWAgrLocal, WAgrLocal.class);
        super.setWAgrLocal(field);
        return field;
    }

    @Override
    public Usuario getUsuarioGerador() {
        // Loads first for the same reason as getWAgrLocal, then resolves through lfl.
        lazyLoad();
        Usuario field = super.getUsuarioGerador();
        field = (Usuario) lfl.loadLazyField(field, this.idUsuarioGerador, Usuario.class);
        super.setUsuarioGerador(field);
        return field;
    }

    /**
     * The first call to any getter that uses lazyLoad, on an object with a pending loader, pays
     * the full load cost. Later calls just return the stored value.
     */
    @Override
    public byte getIdnSuframa() {
        lazyLoad();
        return super.getIdnSuframa();
    }

    @Override
    public byte getIdnIPI() {
        lazyLoad();
        return super.getIdnIPI();
    }

    /**
     * Returns the base value without loading, so it can be read before the deferred data arrives.
     */
    @Override
    public byte getIdnAtivo() {
        return super.getIdnAtivo();
    }

    @Override
    public byte getIdnRequerDataEntrega() {
        lazyLoad();
        return super.getIdnRequerDataEntrega();
    }

    @Override
    public byte getIdnRequerNumeroPedidoCliente() {
        lazyLoad();
        return super.getIdnRequerNumeroPedidoCliente();
    }

    /**
     * Read directly, without triggering the loader.
     */
    @Override
    public String getNumeroMatricula() {
        return super.getNumeroMatricula();
    }

    @Override
    public String getBairro() {
        lazyLoad();
        return super.getBairro();
    }

    /**
     * Read directly, like getNumeroMatricula.
     */
    @Override
    public String getCnpj() {
        return super.getCnpj();
    }

    @Override
    public String getCep() {
        lazyLoad();
        return super.getCep();
    }

    @Override
    public String getInscricaoEstadual() {
        lazyLoad();
        return super.getInscricaoEstadual();
    }

    /**
     * Read directly, without triggering the loader.
     */
    @Override
    public String getDescricao() {
        return super.getDescricao();
    }

    @Override
    public String getInscricaoMunicipal() {
        lazyLoad();
        return super.getInscricaoMunicipal();
    }

    @Override
    public String getLogradouro() {
        return super.getLogradouro();
    }

    @Override
    public String getNumeroLogradouro() {
        return super.getNumeroLogradouro();
    }

    @Override
    public String getDocumentoIdentificacao() {
        return super.getDocumentoIdentificacao();
    }

    @Override
    public String getObservacao() {
        return super.getObservacao();
    }

    @Override
    public Date getDataCadastro() {
        lazyLoad();
        return super.getDataCadastro();
    }

    @Override
    public Date getDataUltimaAtualizacao() {
        lazyLoad();
        return super.getDataUltimaAtualizacao();
    }

    @Override
    public BigDecimal getDiasLimiteCondPagamento() {
        lazyLoad();
        return super.getDiasLimiteCondPagamento();
    }

    @Override
    public BigDecimal getValorMinimoPedido() {
        lazyLoad();
        return super.getValorMinimoPedido();
    }

    @Override
    public BigDecimal getPercentualContrato() {
        lazyLoad();
        return super.getPercentualContrato();
    }

    @Override
    public BigDecimal getLimiteSugerido() {
        lazyLoad();
        return super.getLimiteSugerido();
    }

    @Override
    public byte getIdnFaturamentoParcial() {
        return super.getIdnFaturamentoParcial();
    }

    /**
     * Collection getters load first, then return the list held by Local. Whether that list is a
     * copy or the shared instance is decided by Local.
     */
    @Override
    public List getLocalEntregaList() {
        lazyLoad();
        return super.getLocalEntregaList();
    }

    @Override
    public List getLocalRemetenteEntregaList() {
        lazyLoad();
        return super.getLocalRemetenteEntregaList();
    }

    @Override
    public List getUsuarioLocalList() {
        lazyLoad();
        return super.getUsuarioLocalList();
    }

    @Override
    public List getLocalTipoRelUsuarioList() {
        lazyLoad();
        return super.getLocalTipoRelUsuarioList();
    }

    @Override
    public List getLinhaList() {
        lazyLoad();
        return super.getLinhaList();
    }

    @Override
    public List getUsuarioFilialList() {
        lazyLoad();
        return super.getUsuarioFilialList();
    }

    @Override
    public List getLocalTipoLocalList() {
        lazyLoad();
        return super.getLocalTipoLocalList();
    }

    @Override
    public List getLocalTipologiaList() {
        lazyLoad();
        return super.getLocalTipologiaList();
    }

    @Override
    public List getLocalSegmentoList() {
        lazyLoad();
        return super.getLocalSegmentoList();
    }

    @Override
    public List getLocalVinculoLocalList() {
        lazyLoad();
        return super.getLocalVinculoLocalList();
    }

    @Override
    public List getBemPatrimonialList() {
        lazyLoad();
        return super.getBemPatrimonialList();
    }

    @Override
    public List getEstoqueList() {
        lazyLoad();
        return super.getEstoqueList();
    }

    @Override
    public List getContatoPessoaList() {
        lazyLoad();
        return super.getContatoPessoaList();
    }

    @Override
    public List getProjetoAgricolaList() {
        lazyLoad();
        return super.getProjetoAgricolaList();
    }

    @Override
    public List getBloqueioList() {
        lazyLoad();
        return super.getBloqueioList();
    }

    @Override
    public List getMixList() {
        lazyLoad();
        return super.getMixList();
    }

    @Override
    public List getMixLocalList() {
        lazyLoad();
        return super.getMixLocalList();
    }

    @Override
    public List getLocalAtendimentoList() {
        lazyLoad();
        return super.getLocalAtendimentoList();
    }

    /**
     * This getter and the other list getters without a lazyLoad call return the base value without
     * triggering the loader. On an object whose loader is still pending, they return what the base
     * held before loading.
     */
    @Override
    public List getLocFilialList() {
        return super.getLocFilialList();
    }

    @Override
    public List getFilLocalList() {
        return super.getFilLocalList();
    }

    @Override
    public List getLocalTabelaPrecoList() {
        lazyLoad();
        return super.getLocalTabelaPrecoList();
    }

    @Override
    public List getLocalTipoCobrancaList() {
        lazyLoad();
        return super.getLocalTipoCobrancaList();
    }

    @Override
    public List getLocalCondicaoPagamentoList() {
        lazyLoad();
        return super.getLocalCondicaoPagamentoList();
    }

    @Override
    public List getControleCotaList() {
        lazyLoad();
        return super.getControleCotaList();
    }

    @Override
    public List getComissaoList() {
        lazyLoad();
        return super.getComissaoList();
    }

    @Override
    public List getComissaoLocalList() {
        lazyLoad();
        return super.getComissaoLocalList();
    }

    @Override
    public List getCotacaoIndexadorList() {
        lazyLoad();
        return super.getCotacaoIndexadorList();
    }

    @Override
    public List getWaliTabelaPrecoProdutoList() {
        lazyLoad();
        return super.getWaliTabelaPrecoProdutoList();
    }

    @Override
    public List getControleFlexList() {
        lazyLoad();
        return super.getControleFlexList();
    }

    @Override
    public List getNotaFiscalList() {
        lazyLoad();
        return super.getNotaFiscalList();
    }

    @Override
    public List getControleDocumentoList() {
        lazyLoad();
        return super.getControleDocumentoList();
    }

    @Override
    public List getLocalIdentificacaoList() {
        lazyLoad();
        return super.getLocalIdentificacaoList();
    }

    /**
     * Returned without loading, like getLocFilialList.
     */
    @Override
    public List getImpostoProdutoUFList() {
        return super.getImpostoProdutoUFList();
    }

    @Override
    public String getObservacaoIntegracao() {
        lazyLoad();
        return super.getObservacaoIntegracao();
    }

    @Override
    public byte getIdnExportadoERP() {
        lazyLoad();
        return super.getIdnExportadoERP();
    }

    @Override
    public String getCaixaPostal() {
        lazyLoad();
        return super.getCaixaPostal();
    }

    @Override
    public String getComplemento() {
        lazyLoad();
        return super.getComplemento();
    }

    @Override
    public List getLimiteCreditoList() {
        lazyLoad();
        return super.getLimiteCreditoList();
    }

    @Override
    public List getLocalAreaList() {
        lazyLoad();
        return super.getLocalAreaList();
    }

    /**
     * This getter and the four list getters after it skip the load and return the base value
     * directly.
     */
    @Override
    public List getParceiroList() {
        return super.getParceiroList();
    }

    @Override
    public List getLocalRegiaoList() {
        return super.getLocalRegiaoList();
    }

    @Override
    public List getRotaLocalList() {
        return super.getRotaLocalList();
    }

    @Override
    public List getParceiroLocalList() {
        return super.getParceiroLocalList();
    }

    @Override
    public List getTipoPedidoList() {
        return super.getTipoPedidoList();
    }

    /**
     * Loads first, like most collection getters.
     */
    @Override
    public List getOperacaoProdutoUFList() {
        lazyLoad();
        return super.getOperacaoProdutoUFList();
    }

    @Override
    public List getLocalBancoList() {
        lazyLoad();
        return super.getLocalBancoList();
    }

    @Override
    public List getBancoLocalList() {
        lazyLoad();
        return super.getBancoLocalList();
    }

    @Override
    public List getLocalEmailList() {
        lazyLoad();
        return super.getLocalEmailList();
    }

    @Override
    public List getLocalTelefoneList() {
        lazyLoad();
        return super.getLocalTelefoneList();
    }

    @Override
    public List getLocalPositivacaoList() {
        lazyLoad();
        return super.getLocalPositivacaoList();
    }

    @Override
    public List getLocalReferenciaList() {
        lazyLoad();
        return super.getLocalReferenciaList();
    }

    /**
     * This getter and the next one return their lists without loading.
     */
    @Override
    public List getLocalTransportadorList() {
        return super.getLocalTransportadorList();
    }

    @Override
    public List getTransportadorLocalList() {
        return super.getTransportadorLocalList();
    }

    /**
     * Loads first, then returns the base value.
     */
    @Override
    public BigDecimal getPrecoBase() {
        lazyLoad();
        return super.getPrecoBase();
    }

    @Override
    public BigDecimal getCapacidadeBomba() {
        lazyLoad();
        return super.getCapacidadeBomba();
    }

    @Override
    public List getLocalTipoFreteList() {
        lazyLoad();
        return super.getLocalTipoFreteList();
    }

    /**
     * Read directly, without triggering the loader, matching its setter.
     */
    @Override
    public String getTextoPesquisa() {
        return super.getTextoPesquisa();
    }

    /**
     * Loads first, matching setCodigoERP, which also loads before comparing.
     */
    @Override
    public String getCodigoERP() {
        lazyLoad();
        return super.getCodigoERP();
    }

}
