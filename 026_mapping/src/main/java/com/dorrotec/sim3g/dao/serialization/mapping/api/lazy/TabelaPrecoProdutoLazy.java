/*
 * Extends the TabelaPrecoProduto entity so that its data can arrive in stages and its changes can
 * be tracked. A one-shot ILazyLoader is run the first time an accessor that calls lazyLoad
 * executes. An ILazyFieldLoader is handed each related entity's held value, recorded key and class
 * when that entity's getter is called, and whatever it returns is stored in the parent. Overridden
 * setters compare the new value with the parent's current one and, only when they differ, write it
 * through super and raise the modificado flag. Each related entity has four members: a long setter
 * that only records its key, an entity setter, a getId method that prefers the held entity's key,
 * and a getter that resolves the entity and stores it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.GrupoCor;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesTabelaPrecoProduto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Subclasses the entity rather than wrapping it, so an instance can be passed wherever a
 * TabelaPrecoProduto is expected and every caller goes through these overrides. All stored values
 * except the keys, the two loaders and the flag live in the parent and are reached only through
 * super.
 */
public class TabelaPrecoProdutoLazy extends TabelaPrecoProduto implements ILazy {

    private static final long serialVersionUID = 1L;

    // Keys of related entities, used to load them on demand
    private long idCidade;

    /**
     * Like every key field here, it starts at 0 and is set by its long setter. It goes back to 0
     * when the matching entity setter receives null and reports a change. Whatever it holds is
     * what the entity getter passes to the field loader.
     */
    private long idClassificacaoParceiro;

    private long idCondicaoPagamento;

    private long idCor;

    private long idEmbalagem;

    private long idGrupoCor;

    private long idGrupoParceiro;

    private long idGrupoProduto;

    private long idIndexador;

    private long idLocal;

    /**
     * Separate from idLocal even though both resolve to Local: this key feeds getLocalFilial and
     * getIdLocalFilial, and idLocal feeds getLocal and getIdLocal.
     */
    private long idLocalFilial;

    private long idMix;

    private long idOperacaoProduto;

    private long idPacote;

    private long idParceiro;

    private long idPerfilAcesso;

    private long idProduto;

    private long idProdutoGrade;

    private long idRegiao;

    private long idSegmento;

    /**
     * Key of another row of this same entity type, resolved into a TabelaPrecoProduto by
     * getTabPreProdutoSuperior.
     */
    private long idTabPreProdutoSuperior;

    private long idTabelaPreco;

    private long idTamanho;

    private long idTipoCobranca;

    private long idTipoFrete;

    private long idTipoFreteAdicional;

    private long idTipoPedido;

    private long idTipologia;

    private long idUnidadeFederativa;

    private long idUnidadeMedida;

    private long idUsuario;

    private long idWaliTabelaPrecoProduto;

    private long idWvesTabelaPrecoProduto;

    /**
     * Non-null only while a deferred load is pending. lazyLoad sets it to null after a load that
     * returns normally, and every later call reads that null as "load done".
     */
    private ILazyLoader lazyLoader;

    /**
     * Dereferenced by every entity getter with no null check, so it must be installed through
     * setLazyFieldLoader before the first such getter runs; otherwise that getter throws
     * NullPointerException.
     */
    private ILazyFieldLoader lfl;

    /**
     * Starts false and is raised only by an overridden setter whose comparison finds a real
     * change. The key-only setters, the loader setters and the write-backs inside the entity
     * getters never touch it, and only setModificado can lower it.
     */
    private boolean modificado = false;

    /**
     * Installing a loader arms the deferred load again: the next accessor that calls lazyLoad runs
     * it, even if an earlier loader was already used and discarded.
     */
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    /**
     * Unlike the deferred loader, this one is never cleared by the class, so every entity getter
     * call goes through it, including calls made after the entity is already held.
     */
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    // Loads the remaining fields once, then drops the loader
    public void lazyLoad() {
        // After the first load this test costs only one field read on the many accessors that call
        // lazyLoad. The loader is cleared only after load returns, so if load throws, the loader
        // stays set and the next accessor that calls lazyLoad tries again.
        if (this.lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    /**
     * Sets the flag without any comparison. Passing false makes the object report unchanged until
     * the next setter that finds a difference.
     */
    public void setModificado(boolean status) {
        this.modificado = status;
    }

    /**
     * Plain read of the flag; it does not trigger lazyLoad.
     */
    public boolean modificado() {
        return this.modificado;
    }

    /**
     * Every scalar setter follows this pattern. It compares the parent's current value with val
     * and returns at once when TypeComparator.iguais reports them equal, so neither the value nor
     * the flag moves. Otherwise it stores val through super and marks the object modified.
     * Example: with 5 held, a call with 5 changes nothing, while a call with 6 stores 6 and sets
     * modificado to true. This setter runs lazyLoad first, so the comparison is made against
     * whatever the deferred load has put in place.
     */
    @Override
    public void setIdTabelaPrecoProduto(long val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdTabelaPrecoProduto(), val)) {
            return;
        }
        super.setIdTabelaPrecoProduto(val);
        this.modificado = true;
    }

    /**
     * Byte flag setter. Like every idn setter except setIdnPadrao, it runs a pending deferred load
     * before comparing.
     */
    @Override
    public void setIdnCalculoAntecipacao(byte val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdnCalculoAntecipacao(), val)) {
            return;
        }
        super.setIdnCalculoAntecipacao(val);
        this.modificado = true;
    }

    /**
     * There is no lazyLoad call here: the price is compared against whatever the parent holds at
     * this moment, and the deferred load stays pending. Every BigDecimal setter in the class takes
     * this same path without lazyLoad. Whether values such as 1.0 and 1.00 count as equal is
     * decided by iguais, not by this class.
     */
    @Override
    public void setPreco(BigDecimal val) {
        if (TypeComparator.iguais(super.getPreco(), val)) {
            return;
        }
        super.setPreco(val);
        this.modificado = true;
    }

    /**
     * Same compare-then-write path as setPreco. A call that repeats the held minimum leaves
     * modificado as it was.
     */
    @Override
    public void setPrecoMinimo(BigDecimal val) {
        if (TypeComparator.iguais(super.getPrecoMinimo(), val)) {
            return;
        }
        super.setPrecoMinimo(val);
        this.modificado = true;
    }

    @Override
    public void setPrecoMaximo(BigDecimal val) {
        if (TypeComparator.iguais(super.getPrecoMaximo(), val)) {
            return;
        }
        super.setPrecoMaximo(val);
        this.modificado = true;
    }

    @Override
    public void setPrecoCusto(BigDecimal val) {
        if (TypeComparator.iguais(super.getPrecoCusto(), val)) {
            return;
        }
        super.setPrecoCusto(val);
        this.modificado = true;
    }

    @Override
    public void setPrecoFlex(BigDecimal val) {
        if (TypeComparator.iguais(super.getPrecoFlex(), val)) {
            return;
        }
        super.setPrecoFlex(val);
        this.modificado = true;
    }

    /**
     * Each of these setters raises the flag only on its write path. A series of calls that all
     * repeat the current values therefore leaves an unmodified object reported as unmodified.
     */
    @Override
    public void setFatorGeracaoFlex(BigDecimal val) {
        if (TypeComparator.iguais(super.getFatorGeracaoFlex(), val)) {
            return;
        }
        super.setFatorGeracaoFlex(val);
        this.modificado = true;
    }

    @Override
    public void setFatorConsumoFlex(BigDecimal val) {
        if (TypeComparator.iguais(super.getFatorConsumoFlex(), val)) {
            return;
        }
        super.setFatorConsumoFlex(val);
        this.modificado = true;
    }

    /**
     * Stored through super only on change, so the parent's setter never sees a repeated value from
     * this path.
     */
    @Override
    public void setPrecoMercadoConsumidor(BigDecimal val) {
        if (TypeComparator.iguais(super.getPrecoMercadoConsumidor(), val)) {
            return;
        }
        super.setPrecoMercadoConsumidor(val);
        this.modificado = true;
    }

    @Override
    public void setPercentualOperacional(BigDecimal val) {
        if (TypeComparator.iguais(super.getPercentualOperacional(), val)) {
            return;
        }
        super.setPercentualOperacional(val);
        this.modificado = true;
    }

    @Override
    public void setPercentualRentabilidade(BigDecimal val) {
        if (TypeComparator.iguais(super.getPercentualRentabilidade(), val)) {
            return;
        }
        super.setPercentualRentabilidade(val);
        this.modificado = true;
    }

    @Override
    public void setPercentualBase(BigDecimal val) {
        if (TypeComparator.iguais(super.getPercentualBase(), val)) {
            return;
        }
        super.setPercentualBase(val);
        this.modificado = true;
    }

    @Override
    public void setPercentualComissao(BigDecimal val) {
        if (TypeComparator.iguais(super.getPercentualComissao(), val)) {
            return;
        }
        super.setPercentualComissao(val);
        this.modificado = true;
    }

    @Override
    public void setPercentualRentMinimo(BigDecimal val) {
        if (TypeComparator.iguais(super.getPercentualRentMinimo(), val)) {
            return;
        }
        super.setPercentualRentMinimo(val);
        this.modificado = true;
    }

    /**
     * Like the other BigDecimal setters, this one never triggers lazyLoad. Setting a quantity on
     * an object whose deferred load is pending therefore does not run that load.
     */
    @Override
    public void setQuantidadeMinima(BigDecimal val) {
        if (TypeComparator.iguais(super.getQuantidadeMinima(), val)) {
            return;
        }
        super.setQuantidadeMinima(val);
        this.modificado = true;
    }

    @Override
    public void setQuantidadeMaxima(BigDecimal val) {
        if (TypeComparator.iguais(super.getQuantidadeMaxima(), val)) {
            return;
        }
        super.setQuantidadeMaxima(val);
        this.modificado = true;
    }

    /**
     * Each end of the escalation range is compared and stored on its own; this class does not
     * check that the minimum stays below the maximum.
     */
    @Override
    public void setFaixaEscalonamentoMinimo(BigDecimal val) {
        if (TypeComparator.iguais(super.getFaixaEscalonamentoMinimo(), val)) {
            return;
        }
        super.setFaixaEscalonamentoMinimo(val);
        this.modificado = true;
    }

    @Override
    public void setFaixaEscalonamentoMaximo(BigDecimal val) {
        if (TypeComparator.iguais(super.getFaixaEscalonamentoMaximo(), val)) {
            return;
        }
        super.setFaixaEscalonamentoMaximo(val);
        this.modificado = true;
    }

    /**
     * Dates, like most idn flags, call lazyLoad before comparing. Writing the validity period
     * therefore runs any pending deferred load first, and the matching getters do the same.
     */
    @Override
    public void setDataInicioVigencia(Date val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getDataInicioVigencia(), val)) {
            return;
        }
        super.setDataInicioVigencia(val);
        this.modificado = true;
    }

    /**
     * Mirrors setDataInicioVigencia. getDataFimVigencia also calls lazyLoad, so both ends of the
     * period are only touched after the deferred load.
     */
    @Override
    public void setDataFimVigencia(Date val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getDataFimVigencia(), val)) {
            return;
        }
        super.setDataFimVigencia(val);
        this.modificado = true;
    }

    @Override
    public void setIdnPrecoFixo(byte val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdnPrecoFixo(), val)) {
            return;
        }
        super.setIdnPrecoFixo(val);
        this.modificado = true;
    }

    @Override
    public void setIdnPermiteDesconto(byte val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdnPermiteDesconto(), val)) {
            return;
        }
        super.setIdnPermiteDesconto(val);
        this.modificado = true;
    }

    /**
     * The only byte setter that skips lazyLoad. getIdnPadrao skips it too, so this flag can be
     * read and written without ever running the deferred load.
     */
    @Override
    public void setIdnPadrao(byte val) {
        if (TypeComparator.iguais(super.getIdnPadrao(), val)) {
            return;
        }
        super.setIdnPadrao(val);
        this.modificado = true;
    }

    @Override
    public void setIdnUtilizaLote(byte val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdnUtilizaLote(), val)) {
            return;
        }
        super.setIdnUtilizaLote(val);
        this.modificado = true;
    }

    /**
     * Follows the BigDecimal pattern; getQuantidadeSugerida also reads the value without running
     * the deferred load.
     */
    @Override
    public void setQuantidadeSugerida(BigDecimal val) {
        if (TypeComparator.iguais(super.getQuantidadeSugerida(), val)) {
            return;
        }
        super.setQuantidadeSugerida(val);
        this.modificado = true;
    }

    /**
     * Key-only half of the pair that each related entity has. It records the key for later
     * resolution by getUnidadeMedida and does no lazyLoad, no comparison and no flag change, so
     * recording keys never marks the object modified. An entity already held is left in place, and
     * getIdUnidadeMedida keeps reporting that entity's key rather than this one.
     */
    public void setUnidadeMedida(long idUnidadeMedida) {
        this.idUnidadeMedida = idUnidadeMedida;
    }

    /**
     * Passes the recorded key to iguais as a third argument, next to the held entity and the new
     * one; when iguais reports no change, nothing is altered. Otherwise val is stored through
     * super. A non-null val leaves the recorded key as it was, and getIdUnidadeMedida still
     * reports the new entity's key because it reads the entity first.
     */
    @Override
    public void setUnidadeMedida(UnidadeMedida val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getUnidadeMedida(), val, this.idUnidadeMedida)) {
            return;
        }
        super.setUnidadeMedida(val);
        // Zeroing on null stops the getters from falling back to the old key. Example: key 12 is
        // recorded and no entity is held. If the null call passes the comparison, the key becomes
        // 0 and getIdUnidadeMedida returns 0 instead of 12.
        if (val == null) {
            this.idUnidadeMedida = 0;
        }
        this.modificado = true;
    }

    /**
     * Records the CondicaoPagamento key only. Like setUnidadeMedida(long), it leaves the flag, the
     * deferred load and any held entity untouched.
     */
    public void setCondicaoPagamento(long idCondicaoPagamento) {
        this.idCondicaoPagamento = idCondicaoPagamento;
    }

    @Override
    public void setCondicaoPagamento(CondicaoPagamento val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getCondicaoPagamento(), val, this.idCondicaoPagamento)) {
            return;
        }
        super.setCondicaoPagamento(val);
        if (val == null) {
            this.idCondicaoPagamento = 0;
        }
        this.modificado = true;
    }

    /**
     * Records the TabelaPreco key. getIdTabelaPreco reads it only when the parent holds no
     * TabelaPreco entity, while getTabelaPreco passes it to the field loader on every call.
     */
    public void setTabelaPreco(long idTabelaPreco) {
        this.idTabelaPreco = idTabelaPreco;
    }

    @Override
    public void setTabelaPreco(TabelaPreco val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getTabelaPreco(), val, this.idTabelaPreco)) {
            return;
        }
        super.setTabelaPreco(val);
        if (val == null) {
            this.idTabelaPreco = 0;
        }
        this.modificado = true;
    }

    /**
     * Stored apart from the key recorded by setLocal(long), so the two Local links are set and
     * resolved independently.
     */
    public void setLocalFilial(long idLocalFilial) {
        this.idLocalFilial = idLocalFilial;
    }

    /**
     * Skips lazyLoad, as do the entity setters for Produto, Embalagem, GrupoCor, Tamanho, Cor and
     * WvesTabelaPrecoProduto. The getters and getId methods for these links skip it as well, so
     * they can be set, read and resolved without running the deferred load.
     */
    @Override
    public void setLocalFilial(Local val) {
        if (TypeComparator.iguais(super.getLocalFilial(), val, this.idLocalFilial)) {
            return;
        }
        super.setLocalFilial(val);
        if (val == null) {
            this.idLocalFilial = 0;
        }
        this.modificado = true;
    }

    public void setProduto(long idProduto) {
        this.idProduto = idProduto;
    }

    /**
     * Uses the same three-argument comparison as the other entity setters. When val differs, null
     * clears idProduto to 0, while a Produto replaces the held one and leaves the key as it was.
     */
    @Override
    public void setProduto(Produto val) {
        if (TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
            return;
        }
        super.setProduto(val);
        if (val == null) {
            this.idProduto = 0;
        }
        this.modificado = true;
    }

    public void setEmbalagem(long idEmbalagem) {
        this.idEmbalagem = idEmbalagem;
    }

    @Override
    public void setEmbalagem(Embalagem val) {
        if (TypeComparator.iguais(super.getEmbalagem(), val, this.idEmbalagem)) {
            return;
        }
        super.setEmbalagem(val);
        if (val == null) {
            this.idEmbalagem = 0;
        }
        this.modificado = true;
    }

    public void setPacote(long idPacote) {
        this.idPacote = idPacote;
    }

    /**
     * Unlike setEmbalagem just above, this entity setter runs lazyLoad before comparing, so the
     * comparison sees the Pacote held after the deferred load.
     */
    @Override
    public void setPacote(Pacote val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getPacote(), val, this.idPacote)) {
            return;
        }
        super.setPacote(val);
        if (val == null) {
            this.idPacote = 0;
        }
        this.modificado = true;
    }

    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    @Override
    public void setUsuario(Usuario val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
            return;
        }
        super.setUsuario(val);
        if (val == null) {
            this.idUsuario = 0;
        }
        this.modificado = true;
    }

    public void setGrupoCor(long idGrupoCor) {
        this.idGrupoCor = idGrupoCor;
    }

    @Override
    public void setGrupoCor(GrupoCor val) {
        if (TypeComparator.iguais(super.getGrupoCor(), val, this.idGrupoCor)) {
            return;
        }
        super.setGrupoCor(val);
        if (val == null) {
            this.idGrupoCor = 0;
        }
        this.modificado = true;
    }

    public void setLocal(long idLocal) {
        this.idLocal = idLocal;
    }

    /**
     * Writes the Local for the idLocal link. The filial link is unaffected because it goes through
     * setLocalFilial and idLocalFilial.
     */
    @Override
    public void setLocal(Local val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
            return;
        }
        super.setLocal(val);
        if (val == null) {
            this.idLocal = 0;
        }
        this.modificado = true;
    }

    public void setParceiro(long idParceiro) {
        this.idParceiro = idParceiro;
    }

    @Override
    public void setParceiro(Parceiro val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
            return;
        }
        super.setParceiro(val);
        if (val == null) {
            this.idParceiro = 0;
        }
        this.modificado = true;
    }

    public void setGrupoParceiro(long idGrupoParceiro) {
        this.idGrupoParceiro = idGrupoParceiro;
    }

    @Override
    public void setGrupoParceiro(GrupoParceiro val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getGrupoParceiro(), val, this.idGrupoParceiro)) {
            return;
        }
        super.setGrupoParceiro(val);
        if (val == null) {
            this.idGrupoParceiro = 0;
        }
        this.modificado = true;
    }

    public void setGrupoProduto(long idGrupoProduto) {
        this.idGrupoProduto = idGrupoProduto;
    }

    @Override
    public void setGrupoProduto(GrupoProduto val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getGrupoProduto(), val, this.idGrupoProduto)) {
            return;
        }
        super.setGrupoProduto(val);
        if (val == null) {
            this.idGrupoProduto = 0;
        }
        this.modificado = true;
    }

    public void setTabPreProdutoSuperior(long idTabPreProdutoSuperior) {
        this.idTabPreProdutoSuperior = idTabPreProdutoSuperior;
    }

    /**
     * Links another row of the same entity type. The lazyLoad call here applies to this object,
     * not to val.
     */
    @Override
    public void setTabPreProdutoSuperior(TabelaPrecoProduto val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getTabPreProdutoSuperior(), val, this.idTabPreProdutoSuperior)) {
            return;
        }
        super.setTabPreProdutoSuperior(val);
        if (val == null) {
            this.idTabPreProdutoSuperior = 0;
        }
        this.modificado = true;
    }

    public void setCidade(long idCidade) {
        this.idCidade = idCidade;
    }

    @Override
    public void setCidade(Cidade val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getCidade(), val, this.idCidade)) {
            return;
        }
        super.setCidade(val);
        if (val == null) {
            this.idCidade = 0;
        }
        this.modificado = true;
    }

    public void setTipologia(long idTipologia) {
        this.idTipologia = idTipologia;
    }

    @Override
    public void setTipologia(Tipologia val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getTipologia(), val, this.idTipologia)) {
            return;
        }
        super.setTipologia(val);
        if (val == null) {
            this.idTipologia = 0;
        }
        this.modificado = true;
    }

    public void setTipoPedido(long idTipoPedido) {
        this.idTipoPedido = idTipoPedido;
    }

    @Override
    public void setTipoPedido(TipoPedido val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getTipoPedido(), val, this.idTipoPedido)) {
            return;
        }
        super.setTipoPedido(val);
        if (val == null) {
            this.idTipoPedido = 0;
        }
        this.modificado = true;
    }

    public void setTipoFrete(long idTipoFrete) {
        this.idTipoFrete = idTipoFrete;
    }

    @Override
    public void setTipoFrete(TipoFrete val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getTipoFrete(), val, this.idTipoFrete)) {
            return;
        }
        super.setTipoFrete(val);
        if (val == null) {
            this.idTipoFrete = 0;
        }
        this.modificado = true;
    }

    public void setUnidadeFederativa(long idUnidadeFederativa) {
        this.idUnidadeFederativa = idUnidadeFederativa;
    }

    @Override
    public void setUnidadeFederativa(UnidadeFederativa val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getUnidadeFederativa(), val, this.idUnidadeFederativa)) {
            return;
        }
        super.setUnidadeFederativa(val);
        if (val == null) {
            this.idUnidadeFederativa = 0;
        }
        this.modificado = true;
    }

    public void setMix(long idMix) {
        this.idMix = idMix;
    }

    @Override
    public void setMix(Mix val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getMix(), val, this.idMix)) {
            return;
        }
        super.setMix(val);
        if (val == null) {
            this.idMix = 0;
        }
        this.modificado = true;
    }

    public void setTamanho(long idTamanho) {
        this.idTamanho = idTamanho;
    }

    /**
     * Tamanho and Cor, like GrupoCor, are set without lazyLoad. A change still goes through the
     * three-argument comparison and raises modificado.
     */
    @Override
    public void setTamanho(Tamanho val) {
        if (TypeComparator.iguais(super.getTamanho(), val, this.idTamanho)) {
            return;
        }
        super.setTamanho(val);
        if (val == null) {
            this.idTamanho = 0;
        }
        this.modificado = true;
    }

    public void setCor(long idCor) {
        this.idCor = idCor;
    }

    @Override
    public void setCor(Cor val) {
        if (TypeComparator.iguais(super.getCor(), val, this.idCor)) {
            return;
        }
        super.setCor(val);
        if (val == null) {
            this.idCor = 0;
        }
        this.modificado = true;
    }

    public void setClassificacaoParceiro(long idClassificacaoParceiro) {
        this.idClassificacaoParceiro = idClassificacaoParceiro;
    }

    @Override
    public void setClassificacaoParceiro(ClassificacaoParceiro val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getClassificacaoParceiro(), val, this.idClassificacaoParceiro)) {
            return;
        }
        super.setClassificacaoParceiro(val);
        if (val == null) {
            this.idClassificacaoParceiro = 0;
        }
        this.modificado = true;
    }

    public void setPerfilAcesso(long idPerfilAcesso) {
        this.idPerfilAcesso = idPerfilAcesso;
    }

    @Override
    public void setPerfilAcesso(PerfilAcesso val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getPerfilAcesso(), val, this.idPerfilAcesso)) {
            return;
        }
        super.setPerfilAcesso(val);
        if (val == null) {
            this.idPerfilAcesso = 0;
        }
        this.modificado = true;
    }

    public void setSegmento(long idSegmento) {
        this.idSegmento = idSegmento;
    }

    @Override
    public void setSegmento(Segmento val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getSegmento(), val, this.idSegmento)) {
            return;
        }
        super.setSegmento(val);
        if (val == null) {
            this.idSegmento = 0;
        }
        this.modificado = true;
    }

    public void setRegiao(long idRegiao) {
        this.idRegiao = idRegiao;
    }

    @Override
    public void setRegiao(Regiao val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getRegiao(), val, this.idRegiao)) {
            return;
        }
        super.setRegiao(val);
        if (val == null) {
            this.idRegiao = 0;
        }
        this.modificado = true;
    }

    public void setTipoCobranca(long idTipoCobranca) {
        this.idTipoCobranca = idTipoCobranca;
    }

    @Override
    public void setTipoCobranca(TipoCobranca val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getTipoCobranca(), val, this.idTipoCobranca)) {
            return;
        }
        super.setTipoCobranca(val);
        if (val == null) {
            this.idTipoCobranca = 0;
        }
        this.modificado = true;
    }

    public void setOperacaoProduto(long idOperacaoProduto) {
        this.idOperacaoProduto = idOperacaoProduto;
    }

    @Override
    public void setOperacaoProduto(OperacaoProduto val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getOperacaoProduto(), val, this.idOperacaoProduto)) {
            return;
        }
        super.setOperacaoProduto(val);
        if (val == null) {
            this.idOperacaoProduto = 0;
        }
        this.modificado = true;
    }

    public void setIndexador(long idIndexador) {
        this.idIndexador = idIndexador;
    }

    @Override
    public void setIndexador(Indexador val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getIndexador(), val, this.idIndexador)) {
            return;
        }
        super.setIndexador(val);
        if (val == null) {
            this.idIndexador = 0;
        }
        this.modificado = true;
    }

    /**
     * setDesconto and the setValor setters after it use the BigDecimal pattern with no lazyLoad. A
     * change raises modificado like any other field.
     */
    @Override
    public void setDesconto(BigDecimal val) {
        if (TypeComparator.iguais(super.getDesconto(), val)) {
            return;
        }
        super.setDesconto(val);
        this.modificado = true;
    }

    @Override
    public void setValorST(BigDecimal val) {
        if (TypeComparator.iguais(super.getValorST(), val)) {
            return;
        }
        super.setValorST(val);
        this.modificado = true;
    }

    @Override
    public void setValorIPI(BigDecimal val) {
        if (TypeComparator.iguais(super.getValorIPI(), val)) {
            return;
        }
        super.setValorIPI(val);
        this.modificado = true;
    }

    @Override
    public void setValorFecp(BigDecimal val) {
        if (TypeComparator.iguais(super.getValorFecp(), val)) {
            return;
        }
        super.setValorFecp(val);
        this.modificado = true;
    }

    /**
     * Runs lazyLoad before comparing, whereas setCodigo further down does not. getCodigoERP is not
     * overridden here, so reads of this field go straight to the parent without running the
     * deferred load.
     */
    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getCodigoERP(), val)) {
            return;
        }
        super.setCodigoERP(val);
        this.modificado = true;
    }

    public void setWaliTabelaPrecoProduto(long idWaliTabelaPrecoProduto) {
        this.idWaliTabelaPrecoProduto = idWaliTabelaPrecoProduto;
    }

    /**
     * Runs lazyLoad, while its counterpart setWvesTabelaPrecoProduto does not. The two links have
     * separate keys, and each key is cleared on its own null.
     */
    @Override
    public void setWaliTabelaPrecoProduto(WAliTabelaPrecoProduto val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getWaliTabelaPrecoProduto(), val, this.idWaliTabelaPrecoProduto)) {
            return;
        }
        super.setWaliTabelaPrecoProduto(val);
        if (val == null) {
            this.idWaliTabelaPrecoProduto = 0;
        }
        this.modificado = true;
    }

    public void setWvesTabelaPrecoProduto(long idWvesTabelaPrecoProduto) {
        this.idWvesTabelaPrecoProduto = idWvesTabelaPrecoProduto;
    }

    @Override
    public void setWvesTabelaPrecoProduto(WVesTabelaPrecoProduto val) {
        if (TypeComparator.iguais(super.getWvesTabelaPrecoProduto(), val, this.idWvesTabelaPrecoProduto)) {
            return;
        }
        super.setWvesTabelaPrecoProduto(val);
        if (val == null) {
            this.idWvesTabelaPrecoProduto = 0;
        }
        this.modificado = true;
    }

    public void setProdutoGrade(long idProdutoGrade) {
        this.idProdutoGrade = idProdutoGrade;
    }

    /**
     * Runs lazyLoad before comparing. Clearing the link with null zeroes idProdutoGrade, and
     * getProdutoGrade then passes that 0 to the field loader.
     */
    @Override
    public void setProdutoGrade(ProdutoGrade val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getProdutoGrade(), val, this.idProdutoGrade)) {
            return;
        }
        super.setProdutoGrade(val);
        if (val == null) {
            this.idProdutoGrade = 0;
        }
        this.modificado = true;
    }

    /**
     * A plain long compared with the two-argument iguais, not a key: there is no key-only setter,
     * getId method or entity getter for it here. It runs lazyLoad first, but getWsVersao is not
     * overridden, so reading the value never runs the deferred load.
     */
    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getWsVersao(), val)) {
            return;
        }
        super.setWsVersao(val);
        this.modificado = true;
    }

    /**
     * The percentual setters in this group compare and write without lazyLoad, so they can be
     * applied while the deferred load is still pending.
     */
    @Override
    public void setPercentualRedPis(BigDecimal val) {
        if (TypeComparator.iguais(super.getPercentualRedPis(), val)) {
            return;
        }
        super.setPercentualRedPis(val);
        this.modificado = true;
    }

    @Override
    public void setPercentualRedCofins(BigDecimal val) {
        if (TypeComparator.iguais(super.getPercentualRedCofins(), val)) {
            return;
        }
        super.setPercentualRedCofins(val);
        this.modificado = true;
    }

    @Override
    public void setPercentualRedIcms(BigDecimal val) {
        if (TypeComparator.iguais(super.getPercentualRedIcms(), val)) {
            return;
        }
        super.setPercentualRedIcms(val);
        this.modificado = true;
    }

    @Override
    public void setPercentualRedSuframa(BigDecimal val) {
        if (TypeComparator.iguais(super.getPercentualRedSuframa(), val)) {
            return;
        }
        super.setPercentualRedSuframa(val);
        this.modificado = true;
    }

    @Override
    public void setPercentualBeneficio(BigDecimal val) {
        if (TypeComparator.iguais(super.getPercentualBeneficio(), val)) {
            return;
        }
        super.setPercentualBeneficio(val);
        this.modificado = true;
    }

    @Override
    public void setPercentualPf(BigDecimal val) {
        if (TypeComparator.iguais(super.getPercentualPf(), val)) {
            return;
        }
        super.setPercentualPf(val);
        this.modificado = true;
    }

    @Override
    public void setPercentualSimples(BigDecimal val) {
        if (TypeComparator.iguais(super.getPercentualSimples(), val)) {
            return;
        }
        super.setPercentualSimples(val);
        this.modificado = true;
    }

    /**
     * No lazyLoad, matching getCodigo. By contrast, setCodigoERP runs the deferred load before
     * comparing.
     */
    @Override
    public void setCodigo(String val) {
        if (TypeComparator.iguais(super.getCodigo(), val)) {
            return;
        }
        super.setCodigo(val);
        this.modificado = true;
    }

    public void setTipoFreteAdicional(long idTipoFreteAdicional) {
        this.idTipoFreteAdicional = idTipoFreteAdicional;
    }

    /**
     * Entity-setter pattern with lazyLoad. The key is zeroed only when val is null and the
     * comparison reports a change.
     */
    @Override
    public void setTipoFreteAdicional(TipoFreteAdicional val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getTipoFreteAdicional(), val, this.idTipoFreteAdicional)) {
            return;
        }
        super.setTipoFreteAdicional(val);
        if (val == null) {
            this.idTipoFreteAdicional = 0;
        }
        this.modificado = true;
    }

    /**
     * setPreco2 through setPreco7 repeat the BigDecimal pattern exactly: no lazyLoad, a
     * comparison, and a write plus flag only on change.
     */
    @Override
    public void setPreco2(BigDecimal val) {
        if (TypeComparator.iguais(super.getPreco2(), val)) {
            return;
        }
        super.setPreco2(val);
        this.modificado = true;
    }

    @Override
    public void setPreco3(BigDecimal val) {
        if (TypeComparator.iguais(super.getPreco3(), val)) {
            return;
        }
        super.setPreco3(val);
        this.modificado = true;
    }

    @Override
    public void setPreco4(BigDecimal val) {
        if (TypeComparator.iguais(super.getPreco4(), val)) {
            return;
        }
        super.setPreco4(val);
        this.modificado = true;
    }

    @Override
    public void setPreco5(BigDecimal val) {
        if (TypeComparator.iguais(super.getPreco5(), val)) {
            return;
        }
        super.setPreco5(val);
        this.modificado = true;
    }

    @Override
    public void setPreco6(BigDecimal val) {
        if (TypeComparator.iguais(super.getPreco6(), val)) {
            return;
        }
        super.setPreco6(val);
        this.modificado = true;
    }

    @Override
    public void setPreco7(BigDecimal val) {
        if (TypeComparator.iguais(super.getPreco7(), val)) {
            return;
        }
        super.setPreco7(val);
        this.modificado = true;
    }

    /**
     * Returns the held entity's getPK when there is one, and the recorded key otherwise. Example:
     * with no entity held and key 30 recorded it returns 30; once getUnidadeMedida has stored an
     * entity whose PK is 31, it returns 31 even though the recorded key is still 30. It calls
     * lazyLoad but never the field loader, so asking for the key does not fetch the entity.
     */
    public long getIdUnidadeMedida() {
        lazyLoad();
        UnidadeMedida entity = super.getUnidadeMedida();
        return entity == null ? this.idUnidadeMedida : entity.getPK();
    }

    public long getIdCondicaoPagamento() {
        lazyLoad();
        CondicaoPagamento entity = super.getCondicaoPagamento();
        return entity == null ? this.idCondicaoPagamento : entity.getPK();
    }

    public long getIdTabelaPreco() {
        lazyLoad();
        TabelaPreco entity = super.getTabelaPreco();
        return entity == null ? this.idTabelaPreco : entity.getPK();
    }

    /**
     * No lazyLoad, matching getLocalFilial and setLocalFilial. A Local held by the parent takes
     * precedence over idLocalFilial.
     */
    public long getIdLocalFilial() {
        Local entity = super.getLocalFilial();
        return entity == null ? this.idLocalFilial : entity.getPK();
    }

    public long getIdProduto() {
        Produto entity = super.getProduto();
        return entity == null ? this.idProduto : entity.getPK();
    }

    public long getIdEmbalagem() {
        Embalagem entity = super.getEmbalagem();
        return entity == null ? this.idEmbalagem : entity.getPK();
    }

    public long getIdPacote() {
        lazyLoad();
        Pacote entity = super.getPacote();
        return entity == null ? this.idPacote : entity.getPK();
    }

    public long getIdUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return entity == null ? this.idUsuario : entity.getPK();
    }

    public long getIdGrupoCor() {
        GrupoCor entity = super.getGrupoCor();
        return entity == null ? this.idGrupoCor : entity.getPK();
    }

    public long getIdLocal() {
        lazyLoad();
        Local entity = super.getLocal();
        return entity == null ? this.idLocal : entity.getPK();
    }

    public long getIdParceiro() {
        lazyLoad();
        Parceiro entity = super.getParceiro();
        return entity == null ? this.idParceiro : entity.getPK();
    }

    public long getIdGrupoParceiro() {
        lazyLoad();
        GrupoParceiro entity = super.getGrupoParceiro();
        return entity == null ? this.idGrupoParceiro : entity.getPK();
    }

    public long getIdGrupoProduto() {
        lazyLoad();
        GrupoProduto entity = super.getGrupoProduto();
        return entity == null ? this.idGrupoProduto : entity.getPK();
    }

    public long getIdTabPreProdutoSuperior() {
        lazyLoad();
        TabelaPrecoProduto entity = super.getTabPreProdutoSuperior();
        return entity == null ? this.idTabPreProdutoSuperior : entity.getPK();
    }

    public long getIdCidade() {
        lazyLoad();
        Cidade entity = super.getCidade();
        return entity == null ? this.idCidade : entity.getPK();
    }

    public long getIdTipologia() {
        lazyLoad();
        Tipologia entity = super.getTipologia();
        return entity == null ? this.idTipologia : entity.getPK();
    }

    public long getIdTipoPedido() {
        lazyLoad();
        TipoPedido entity = super.getTipoPedido();
        return entity == null ? this.idTipoPedido : entity.getPK();
    }

    public long getIdTipoFrete() {
        lazyLoad();
        TipoFrete entity = super.getTipoFrete();
        return entity == null ? this.idTipoFrete : entity.getPK();
    }

    public long getIdUnidadeFederativa() {
        lazyLoad();
        UnidadeFederativa entity = super.getUnidadeFederativa();
        return entity == null ? this.idUnidadeFederativa : entity.getPK();
    }

    public long getIdMix() {
        lazyLoad();
        Mix entity = super.getMix();
        return entity == null ? this.idMix : entity.getPK();
    }

    /**
     * The key getters for Tamanho, Cor and GrupoCor read without lazyLoad. They report the held
     * entity's key, or the key recorded so far, even while a deferred load is pending.
     */
    public long getIdTamanho() {
        Tamanho entity = super.getTamanho();
        return entity == null ? this.idTamanho : entity.getPK();
    }

    public long getIdCor() {
        Cor entity = super.getCor();
        return entity == null ? this.idCor : entity.getPK();
    }

    public long getIdClassificacaoParceiro() {
        lazyLoad();
        ClassificacaoParceiro entity = super.getClassificacaoParceiro();
        return entity == null ? this.idClassificacaoParceiro : entity.getPK();
    }

    public long getIdPerfilAcesso() {
        lazyLoad();
        PerfilAcesso entity = super.getPerfilAcesso();
        return entity == null ? this.idPerfilAcesso : entity.getPK();
    }

    public long getIdSegmento() {
        lazyLoad();
        Segmento entity = super.getSegmento();
        return entity == null ? this.idSegmento : entity.getPK();
    }

    public long getIdRegiao() {
        lazyLoad();
        Regiao entity = super.getRegiao();
        return entity == null ? this.idRegiao : entity.getPK();
    }

    public long getIdTipoCobranca() {
        lazyLoad();
        TipoCobranca entity = super.getTipoCobranca();
        return entity == null ? this.idTipoCobranca : entity.getPK();
    }

    public long getIdOperacaoProduto() {
        lazyLoad();
        OperacaoProduto entity = super.getOperacaoProduto();
        return entity == null ? this.idOperacaoProduto : entity.getPK();
    }

    public long getIdIndexador() {
        lazyLoad();
        Indexador entity = super.getIndexador();
        return entity == null ? this.idIndexador : entity.getPK();
    }

    public long getIdWaliTabelaPrecoProduto() {
        lazyLoad();
        WAliTabelaPrecoProduto entity = super.getWaliTabelaPrecoProduto();
        return entity == null ? this.idWaliTabelaPrecoProduto : entity.getPK();
    }

    public long getIdWvesTabelaPrecoProduto() {
        WVesTabelaPrecoProduto entity = super.getWvesTabelaPrecoProduto();
        return entity == null ? this.idWvesTabelaPrecoProduto : entity.getPK();
    }

    public long getIdProdutoGrade() {
        lazyLoad();
        ProdutoGrade entity = super.getProdutoGrade();
        return entity == null ? this.idProdutoGrade : entity.getPK();
    }

    public long getIdTipoFreteAdicional() {
        lazyLoad();
        TipoFreteAdicional entity = super.getTipoFreteAdicional();
        return entity == null ? this.idTipoFreteAdicional : entity.getPK();
    }

    /**
     * Resolution path for each related entity. It runs lazyLoad, reads the parent's field, and
     * lets lfl.loadLazyField produce a value from that field, the recorded key and the target
     * class. It then stores the result and returns it.
     */
    @Override
    public UnidadeMedida getUnidadeMedida() {
        lazyLoad();
        UnidadeMedida field = super.getUnidadeMedida();
        // The cast requires loadLazyField to return an instance of the class it was given, or
        // null; any other type fails here with ClassCastException.
        field = (UnidadeMedida) lfl.loadLazyField(field, this.idUnidadeMedida, UnidadeMedida.class);
        // Stored through super rather than this class's setter, so resolution never runs the
        // comparison and never raises modificado. The result, null included, replaces the parent's
        // field on every call, and a null here does not zero the recorded key the way a null
        // passed to the class's own setter does.
        super.setUnidadeMedida(field);
        return field;
    }

    @Override
    public CondicaoPagamento getCondicaoPagamento() {
        lazyLoad();
        CondicaoPagamento field = super.getCondicaoPagamento();
        field = (CondicaoPagamento) lfl.loadLazyField(field, this.idCondicaoPagamento, CondicaoPagamento.class);
        super.setCondicaoPagamento(field);
        return field;
    }

    @Override
    public TabelaPreco getTabelaPreco() {
        lazyLoad();
        TabelaPreco field = super.getTabelaPreco();
        field = (TabelaPreco) lfl.loadLazyField(field, this.idTabelaPreco, TabelaPreco.class);
        super.setTabelaPreco(field);
        return field;
    }

    /**
     * Resolves a Local from idLocalFilial with no lazyLoad. getLocal resolves a separate Local
     * from idLocal after running lazyLoad.
     */
    @Override
    public Local getLocalFilial() {
        Local field = super.getLocalFilial();
        field = (Local) lfl.loadLazyField(field, this.idLocalFilial, Local.class);
        super.setLocalFilial(field);
        return field;
    }

    /**
     * Resolved without lazyLoad, so a caller can reach the Produto while the deferred load is
     * still pending; the field loader must still be installed.
     */
    @Override
    public Produto getProduto() {
        Produto field = super.getProduto();
        field = (Produto) lfl.loadLazyField(field, this.idProduto, Produto.class);
        super.setProduto(field);
        return field;
    }

    @Override
    public Embalagem getEmbalagem() {
        Embalagem field = super.getEmbalagem();
        field = (Embalagem) lfl.loadLazyField(field, this.idEmbalagem, Embalagem.class);
        super.setEmbalagem(field);
        return field;
    }

    @Override
    public Pacote getPacote() {
        lazyLoad();
        Pacote field = super.getPacote();
        field = (Pacote) lfl.loadLazyField(field, this.idPacote, Pacote.class);
        super.setPacote(field);
        return field;
    }

    @Override
    public Usuario getUsuario() {
        lazyLoad();
        Usuario field = super.getUsuario();
        field = (Usuario) lfl.loadLazyField(field, this.idUsuario, Usuario.class);
        super.setUsuario(field);
        return field;
    }

    @Override
    public GrupoCor getGrupoCor() {
        GrupoCor field = super.getGrupoCor();
        field = (GrupoCor) lfl.loadLazyField(field, this.idGrupoCor, GrupoCor.class);
        super.setGrupoCor(field);
        return field;
    }

    @Override
    public Local getLocal() {
        lazyLoad();
        Local field = super.getLocal();
        field = (Local) lfl.loadLazyField(field, this.idLocal, Local.class);
        super.setLocal(field);
        return field;
    }

    @Override
    public Parceiro getParceiro() {
        lazyLoad();
        Parceiro field = super.getParceiro();
        field = (Parceiro) lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
        super.setParceiro(field);
        return field;
    }

    @Override
    public GrupoParceiro getGrupoParceiro() {
        lazyLoad();
        GrupoParceiro field = super.getGrupoParceiro();
        field = (GrupoParceiro) lfl.loadLazyField(field, this.idGrupoParceiro, GrupoParceiro.class);
        super.setGrupoParceiro(field);
        return field;
    }

    @Override
    public GrupoProduto getGrupoProduto() {
        lazyLoad();
        GrupoProduto field = super.getGrupoProduto();
        field = (GrupoProduto) lfl.loadLazyField(field, this.idGrupoProduto, GrupoProduto.class);
        super.setGrupoProduto(field);
        return field;
    }

    /**
     * Resolves another row of this entity type. The cast to TabelaPrecoProduto accepts either a
     * plain instance or one of this lazy subclass.
     */
    @Override
    public TabelaPrecoProduto getTabPreProdutoSuperior() {
        lazyLoad();
        TabelaPrecoProduto field = super.getTabPreProdutoSuperior();
        field = (TabelaPrecoProduto) lfl.loadLazyField(field, this.idTabPreProdutoSuperior, TabelaPrecoProduto.class);
        super.setTabPreProdutoSuperior(field);
        return field;
    }

    @Override
    public Cidade getCidade() {
        lazyLoad();
        Cidade field = super.getCidade();
        field = (Cidade) lfl.loadLazyField(field, this.idCidade, Cidade.class);
        super.setCidade(field);
        return field;
    }

    @Override
    public Tipologia getTipologia() {
        lazyLoad();
        Tipologia field = super.getTipologia();
        field = (Tipologia) lfl.loadLazyField(field, this.idTipologia, Tipologia.class);
        super.setTipologia(field);
        return field;
    }

    @Override
    public TipoPedido getTipoPedido() {
        lazyLoad();
        TipoPedido field = super.getTipoPedido();
        field = (TipoPedido) lfl.loadLazyField(field, this.idTipoPedido, TipoPedido.class);
        super.setTipoPedido(field);
        return field;
    }

    @Override
    public TipoFrete getTipoFrete() {
        lazyLoad();
        TipoFrete field = super.getTipoFrete();
        field = (TipoFrete) lfl.loadLazyField(field, this.idTipoFrete, TipoFrete.class);
        super.setTipoFrete(field);
        return field;
    }

    @Override
    public UnidadeFederativa getUnidadeFederativa() {
        lazyLoad();
        UnidadeFederativa field = super.getUnidadeFederativa();
        field = (UnidadeFederativa) lfl.loadLazyField(field, this.idUnidadeFederativa, UnidadeFederativa.class);
        super.setUnidadeFederativa(field);
        return field;
    }

    @Override
    public Mix getMix() {
        lazyLoad();
        Mix field = super.getMix();
        field = (Mix) lfl.loadLazyField(field, this.idMix, Mix.class);
        super.setMix(field);
        return field;
    }

    /**
     * The Tamanho and Cor getters skip lazyLoad, like their setters. Each call still passes the
     * held value and the recorded key to the field loader.
     */
    @Override
    public Tamanho getTamanho() {
        Tamanho field = super.getTamanho();
        field = (Tamanho) lfl.loadLazyField(field, this.idTamanho, Tamanho.class);
        super.setTamanho(field);
        return field;
    }

    @Override
    public Cor getCor() {
        Cor field = super.getCor();
        field = (Cor) lfl.loadLazyField(field, this.idCor, Cor.class);
        super.setCor(field);
        return field;
    }

    @Override
    public ClassificacaoParceiro getClassificacaoParceiro() {
        lazyLoad();
        ClassificacaoParceiro field = super.getClassificacaoParceiro();
        field = (ClassificacaoParceiro) lfl.loadLazyField(field, this.idClassificacaoParceiro, ClassificacaoParceiro.class);
        super.setClassificacaoParceiro(field);
        return field;
    }

    @Override
    public PerfilAcesso getPerfilAcesso() {
        lazyLoad();
        PerfilAcesso field = super.getPerfilAcesso();
        field = (PerfilAcesso) lfl.loadLazyField(field, this.idPerfilAcesso, PerfilAcesso.class);
        super.setPerfilAcesso(field);
        return field;
    }

    @Override
    public Segmento getSegmento() {
        lazyLoad();
        Segmento field = super.getSegmento();
        field = (Segmento) lfl.loadLazyField(field, this.idSegmento, Segmento.class);
        super.setSegmento(field);
        return field;
    }

    @Override
    public Regiao getRegiao() {
        lazyLoad();
        Regiao field = super.getRegiao();
        field = (Regiao) lfl.loadLazyField(field, this.idRegiao, Regiao.class);
        super.setRegiao(field);
        return field;
    }

    @Override
    public TipoCobranca getTipoCobranca() {
        lazyLoad();
        TipoCobranca field = super.getTipoCobranca();
        field = (TipoCobranca) lfl.loadLazyField(field, this.idTipoCobranca, TipoCobranca.class);
        super.setTipoCobranca(field);
        return field;
    }

    @Override
    public OperacaoProduto getOperacaoProduto() {
        lazyLoad();
        OperacaoProduto field = super.getOperacaoProduto();
        field = (OperacaoProduto) lfl.loadLazyField(field, this.idOperacaoProduto, OperacaoProduto.class);
        super.setOperacaoProduto(field);
        return field;
    }

    @Override
    public Indexador getIndexador() {
        lazyLoad();
        Indexador field = super.getIndexador();
        field = (Indexador) lfl.loadLazyField(field, this.idIndexador, Indexador.class);
        super.setIndexador(field);
        return field;
    }

    @Override
    public WAliTabelaPrecoProduto getWaliTabelaPrecoProduto() {
        lazyLoad();
        WAliTabelaPrecoProduto field = super.getWaliTabelaPrecoProduto();
        field = (WAliTabelaPrecoProduto) lfl.loadLazyField(field, this.idWaliTabelaPrecoProduto, WAliTabelaPrecoProduto.class);
        super.setWaliTabelaPrecoProduto(field);
        return field;
    }

    /**
     * The only W link resolved without lazyLoad; getWaliTabelaPrecoProduto above runs it first.
     */
    @Override
    public WVesTabelaPrecoProduto getWvesTabelaPrecoProduto() {
        WVesTabelaPrecoProduto field = super.getWvesTabelaPrecoProduto();
        field = (WVesTabelaPrecoProduto) lfl.loadLazyField(field, this.idWvesTabelaPrecoProduto, WVesTabelaPrecoProduto.class);
        super.setWvesTabelaPrecoProduto(field);
        return field;
    }

    @Override
    public ProdutoGrade getProdutoGrade() {
        lazyLoad();
        ProdutoGrade field = super.getProdutoGrade();
        field = (ProdutoGrade) lfl.loadLazyField(field, this.idProdutoGrade, ProdutoGrade.class);
        super.setProdutoGrade(field);
        return field;
    }

    @Override
    public TipoFreteAdicional getTipoFreteAdicional() {
        lazyLoad();
        TipoFreteAdicional field = super.getTipoFreteAdicional();
        field = (TipoFreteAdicional) lfl.loadLazyField(field, this.idTipoFreteAdicional, TipoFreteAdicional.class);
        super.setTipoFreteAdicional(field);
        return field;
    }

    /**
     * Scalar getters that call lazyLoad make sure any pending deferred load has run before the
     * value is read. That covers the idn flags except getIdnPadrao, and both validity dates.
     */
    @Override
    public byte getIdnCalculoAntecipacao() {
        lazyLoad();
        return super.getIdnCalculoAntecipacao();
    }

    /**
     * Plain read: getting the price never runs lazyLoad and returns what the parent holds now. The
     * same holds for every BigDecimal getter in the class.
     */
    @Override
    public BigDecimal getPreco() {
        return super.getPreco();
    }

    @Override
    public BigDecimal getPrecoMinimo() {
        return super.getPrecoMinimo();
    }

    @Override
    public BigDecimal getPrecoMaximo() {
        return super.getPrecoMaximo();
    }

    @Override
    public BigDecimal getPrecoCusto() {
        return super.getPrecoCusto();
    }

    @Override
    public BigDecimal getPrecoFlex() {
        return super.getPrecoFlex();
    }

    @Override
    public BigDecimal getFatorGeracaoFlex() {
        return super.getFatorGeracaoFlex();
    }

    @Override
    public BigDecimal getFatorConsumoFlex() {
        return super.getFatorConsumoFlex();
    }

    @Override
    public BigDecimal getPrecoMercadoConsumidor() {
        return super.getPrecoMercadoConsumidor();
    }

    @Override
    public BigDecimal getPercentualOperacional() {
        return super.getPercentualOperacional();
    }

    @Override
    public BigDecimal getPercentualRentabilidade() {
        return super.getPercentualRentabilidade();
    }

    @Override
    public BigDecimal getPercentualBase() {
        return super.getPercentualBase();
    }

    @Override
    public BigDecimal getPercentualComissao() {
        return super.getPercentualComissao();
    }

    @Override
    public BigDecimal getPercentualRentMinimo() {
        return super.getPercentualRentMinimo();
    }

    @Override
    public BigDecimal getQuantidadeMinima() {
        return super.getQuantidadeMinima();
    }

    @Override
    public BigDecimal getQuantidadeMaxima() {
        return super.getQuantidadeMaxima();
    }

    @Override
    public BigDecimal getFaixaEscalonamentoMinimo() {
        return super.getFaixaEscalonamentoMinimo();
    }

    @Override
    public BigDecimal getFaixaEscalonamentoMaximo() {
        return super.getFaixaEscalonamentoMaximo();
    }

    /**
     * Runs the deferred load before returning the start date, so any start date the loader sets is
     * in place when this returns.
     */
    @Override
    public Date getDataInicioVigencia() {
        lazyLoad();
        return super.getDataInicioVigencia();
    }

    @Override
    public Date getDataFimVigencia() {
        lazyLoad();
        return super.getDataFimVigencia();
    }

    @Override
    public byte getIdnPrecoFixo() {
        lazyLoad();
        return super.getIdnPrecoFixo();
    }

    @Override
    public byte getIdnPermiteDesconto() {
        lazyLoad();
        return super.getIdnPermiteDesconto();
    }

    /**
     * Reads without lazyLoad, the counterpart of setIdnPadrao.
     */
    @Override
    public byte getIdnPadrao() {
        return super.getIdnPadrao();
    }

    @Override
    public byte getIdnUtilizaLote() {
        lazyLoad();
        return super.getIdnUtilizaLote();
    }

    @Override
    public BigDecimal getQuantidadeSugerida() {
        return super.getQuantidadeSugerida();
    }

    @Override
    public BigDecimal getDesconto() {
        return super.getDesconto();
    }

    @Override
    public BigDecimal getValorST() {
        return super.getValorST();
    }

    @Override
    public BigDecimal getValorIPI() {
        return super.getValorIPI();
    }

    @Override
    public BigDecimal getValorFecp() {
        return super.getValorFecp();
    }

    /**
     * List getters return the parent's raw List after lazyLoad. Changes callers make through the
     * returned list bypass this class's setters, so they never raise modificado.
     */
    @Override
    public List getOperacaoTabPreProdutoList() {
        lazyLoad();
        return super.getOperacaoTabPreProdutoList();
    }

    /**
     * The only list getter that skips lazyLoad, so this list is returned as the parent holds it,
     * whether or not the deferred load has run.
     */
    @Override
    public List getProdutoConfigVendaList() {
        return super.getProdutoConfigVendaList();
    }

    @Override
    public List getTabelaPrecoProdCulturaList() {
        lazyLoad();
        return super.getTabelaPrecoProdCulturaList();
    }

    @Override
    public List getTabelaPreProPromocaoList() {
        lazyLoad();
        return super.getTabelaPreProPromocaoList();
    }

    @Override
    public List getTabelaPreProdutoGradeList() {
        lazyLoad();
        return super.getTabelaPreProdutoGradeList();
    }

    /**
     * Runs lazyLoad like the other list getters except getProdutoConfigVendaList. The List type is
     * raw, so callers cast its elements themselves.
     */
    @Override
    public List getTabelaPrecoProdutoList() {
        lazyLoad();
        return super.getTabelaPrecoProdutoList();
    }

    /**
     * Percentual getters are plain reads with no load, and their setters also skip lazyLoad.
     */
    @Override
    public BigDecimal getPercentualRedPis() {
        return super.getPercentualRedPis();
    }

    @Override
    public BigDecimal getPercentualRedCofins() {
        return super.getPercentualRedCofins();
    }

    @Override
    public BigDecimal getPercentualRedIcms() {
        return super.getPercentualRedIcms();
    }

    @Override
    public BigDecimal getPercentualRedSuframa() {
        return super.getPercentualRedSuframa();
    }

    @Override
    public BigDecimal getPercentualBeneficio() {
        return super.getPercentualBeneficio();
    }

    @Override
    public BigDecimal getPercentualPf() {
        return super.getPercentualPf();
    }

    @Override
    public BigDecimal getPercentualSimples() {
        return super.getPercentualSimples();
    }

    /**
     * Plain read without lazyLoad, paired with setCodigo; getCodigoERP, by contrast, is not
     * overridden here.
     */
    @Override
    public String getCodigo() {
        return super.getCodigo();
    }

    /**
     * getPreco2 through getPreco7 are plain reads through super. None of them triggers the
     * deferred load or calls the field loader.
     */
    @Override
    public BigDecimal getPreco2() {
        return super.getPreco2();
    }

    @Override
    public BigDecimal getPreco3() {
        return super.getPreco3();
    }

    @Override
    public BigDecimal getPreco4() {
        return super.getPreco4();
    }

    @Override
    public BigDecimal getPreco5() {
        return super.getPreco5();
    }

    @Override
    public BigDecimal getPreco6() {
        return super.getPreco6();
    }

    @Override
    public BigDecimal getPreco7() {
        return super.getPreco7();
    }
}
