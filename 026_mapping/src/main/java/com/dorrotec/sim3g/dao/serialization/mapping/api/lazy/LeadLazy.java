/*
 * LeadLazy extends Lead so that each real change through its setters raises a modification flag,
 * and so that some data is fetched only when first needed. Most setters compare the old and new
 * value with iguais and set modificado only when they differ. Association fields also keep a plain
 * id, set through the long overloads, which the association getters hand to the field loader to
 * get the entity and then store back in the parent. Getters and setters that call lazyLoad run the
 * pending ILazyLoader once before they touch their field. Getters marked eager read the parent
 * directly and never start a load.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

import static com.dorrotec.persistence.api.util.TypeComparator.iguais;

public class LeadLazy extends Lead implements ILazy {

    private static final long serialVersionUID = 1L;
    
    /**
     * Ids of the associations, set through the long overloads while the entity objects are not
     * attached. Each getIdX falls back to its id only when the matching entity is null, and each
     * association getter passes it to lfl.
     */
    private long idPais;
    private long idUnidadeFederativa;
    private long idCidade;
    private long idLeadEtapa;
    private long idUsuario;
    private long idUsuarioResponsavel;
    private long idTipoIdentificacao;
    private long idUsuarioAnonimizacao;
    
    /**
     * Pending loader for the fields that are not eager. lazyLoad clears it after the first load
     * that returns normally, so it runs at most once unless a new one is installed.
     */
    private ILazyLoader lazyLoader;
    /**
     * Resolves association fields. Every association getter dereferences it with no null check, so
     * setLazyFieldLoader must be called before any of them.
     */
    private ILazyFieldLoader lfl;
    /**
     * Starts false and becomes true when a tracking setter sees a different value. Only
     * setModificado clears it; the long id overloads and association loading never touch it.
     */
    private boolean modificado = false;
    
    /**
     * Installing a loader after lazyLoad has already run arms loading again, and the next lazy
     * getter or setter runs it.
     */
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }
    
    /**
     * Loads into this same instance. The null check makes every later call a no-op once a load has
     * finished.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            // The loader is dropped only after load returns, so if load throws, the loader stays
            // set and the next lazy access tries again.
            lazyLoader = null; // Não tente recuperar novamente.            
        }
    }

    /**
     * This is the only way to reset the flag, for example after the caller has persisted the
     * changes.
     */
    public void setModificado(boolean status) {
        this.modificado = status;
    }
    
    public boolean modificado() {
        return modificado;
    }

    @Override
    public void setIdLead(long val) {
        // The pending load runs before the comparison, so the new value is compared with the
        // loaded value. Because lazyLoad then drops the loader, no later load can run after this
        // assignment.
        lazyLoad();
        if (!iguais(super.getIdLead(), val)) {
            super.setIdLead(val);
            modificado = true;
        }
    }
    @Override
    public void setNome(String val) {
        // This setter does not call lazyLoad, so it compares against whatever is in memory now.
        // For example, with nome "A", setNome("A") leaves modificado unchanged, while setNome("B")
        // stores "B" and sets the flag.
        if (!iguais(super.getNome(), val)) {
            super.setNome(val);
            modificado = true;
        }
    }
    @Override
    public void setDescricao(String val) {
        if (!iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }
    @Override
    public void setNomeFantasia(String val) {
        if (!iguais(super.getNomeFantasia(), val)) {
            super.setNomeFantasia(val);
            modificado = true;
        }
    }
    @Override
    public void setRazaoSocial(String val) {
        if (!iguais(super.getRazaoSocial(), val)) {
            super.setRazaoSocial(val);
            modificado = true;
        }
    }
    @Override
    public void setContato(String val) {
        if (!iguais(super.getContato(), val)) {
            super.setContato(val);
            modificado = true;
        }
    }
    @Override
    public void setTelefone(String val) {
        if (!iguais(super.getTelefone(), val)) {
            super.setTelefone(val);
            modificado = true;
        }
    }
    @Override
    public void setSite(String val) {
        if (!iguais(super.getSite(), val)) {
            super.setSite(val);
            modificado = true;
        }
    }
    @Override
    public void setEmail(String val) {
        if (!iguais(super.getEmail(), val)) {
            super.setEmail(val);
            modificado = true;
        }
    }
    @Override
    public void setLogradouro(String val) {
        if (!iguais(super.getLogradouro(), val)) {
            super.setLogradouro(val);
            modificado = true;
        }
    }
    /**
     * Stores only the raw id. It does not mark the lead as modified and does not touch an attached
     * Pais, so while a Pais is attached, getIdPais still returns that Pais's PK.
     */
    public void setPais(long idPais) {
        this.idPais = idPais;
    }
    @Override
    public void setPais(Pais val) {
        // The three-argument iguais also receives the stored id. When a change is seen and val is
        // null, the id is reset to 0. For example, with idPais 7, setPais(null) makes getIdPais
        // return 0 instead of 7, and getPais stops asking lfl for 7. A non-null val leaves idPais
        // as it is, because getIdPais then reads the entity's PK.
        if (!iguais(super.getPais(), val, idPais)) {
            super.setPais(val);
            if (val == null) idPais = 0;
            modificado = true;
        }
    }
    public void setUnidadeFederativa(long idUnidadeFederativa) {
        this.idUnidadeFederativa = idUnidadeFederativa;
    }
    @Override
    public void setUnidadeFederativa(UnidadeFederativa val) {
        if (!iguais(super.getUnidadeFederativa(), val, idUnidadeFederativa)) {
            super.setUnidadeFederativa(val);
            if (val == null) idUnidadeFederativa = 0;
            modificado = true;
        }
    }
    public void setCidade(long idCidade) {
        this.idCidade = idCidade;
    }
    @Override
    public void setCidade(Cidade val) {
        if (!iguais(super.getCidade(), val, idCidade)) {
            super.setCidade(val);
            if (val == null) idCidade = 0;
            modificado = true;
        }
    }
    @Override
    public void setNumero(String val) {
        if (!iguais(super.getNumero(), val)) {
            super.setNumero(val);
            modificado = true;
        }
    }
    @Override
    public void setResponsavelComercial(String val) {
        if (!iguais(super.getResponsavelComercial(), val)) {
            super.setResponsavelComercial(val);
            modificado = true;
        }
    }
    @Override
    public void setNomeLogotipo(String val) {
        if (!iguais(super.getNomeLogotipo(), val)) {
            super.setNomeLogotipo(val);
            modificado = true;
        }
    }
    @Override
    public void setArquivoLogotipo(byte[] val) {
        // Like setIdLead, it loads first so the byte array is compared with the loaded logo and
        // not with an unloaded field.
        lazyLoad();
        if (!iguais(super.getArquivoLogotipo(), val)) {
            super.setArquivoLogotipo(val);
            modificado = true;
        }
    }
    @Override
    public void setDataCadastro(Date val) {
        if (!iguais(super.getDataCadastro(), val)) {
            super.setDataCadastro(val);
            modificado = true;
        }
    }
    @Override
    public void setHoraCadastro(String val) {
        lazyLoad();
        if (!iguais(super.getHoraCadastro(), val)) {
            super.setHoraCadastro(val);
            modificado = true;
        }
    }
    public void setLeadEtapa(long idLeadEtapa) {
        this.idLeadEtapa = idLeadEtapa;
    }
    @Override
    public void setLeadEtapa(LeadEtapa val) {
        if (!iguais(super.getLeadEtapa(), val, idLeadEtapa)) {
            super.setLeadEtapa(val);
            if (val == null) idLeadEtapa = 0;
            modificado = true;
        }
    }
    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }
    @Override
    public void setUsuario(Usuario val) {
        if (!iguais(super.getUsuario(), val, idUsuario)) {
            super.setUsuario(val);
            if (val == null) idUsuario = 0;
            modificado = true;
        }
    }
    public void setUsuarioResponsavel(long idUsuarioResponsavel) {
        this.idUsuarioResponsavel = idUsuarioResponsavel;
    }
    @Override
    public void setUsuarioResponsavel(Usuario val) {
        if (!iguais(super.getUsuarioResponsavel(), val, idUsuarioResponsavel)) {
            super.setUsuarioResponsavel(val);
            if (val == null) idUsuarioResponsavel = 0;
            modificado = true;
        }
    }
    @Override
    public void setIdnPessoaFisica(byte val) {
        // The byte flag setters below also load first before comparing, so a later load cannot run
        // after the value is set.
        lazyLoad();
        if (!iguais(super.getIdnPessoaFisica(), val)) {
            super.setIdnPessoaFisica(val);
            modificado = true;
        }
    }
    @Override
    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (!iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }
    @Override
    public void setIdnExportadoERP(byte val) {
        lazyLoad();
        if (!iguais(super.getIdnExportadoERP(), val)) {
            super.setIdnExportadoERP(val);
            modificado = true;
        }
    }
    @Override
    public void setIdParceiro(long val) {
        if (!iguais(super.getIdParceiro(), val)) {
            super.setIdParceiro(val);
            modificado = true;
        }
    }
    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }
    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if (!iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }
    @Override
    public void setCnpj(String val) {
        if (!iguais(super.getCnpj(), val)) {
            super.setCnpj(val);
            modificado = true;
        }
    }
    @Override
    public void setDocumentoIdentificacao(String val) {
        if (!iguais(super.getDocumentoIdentificacao(), val)) {
            super.setDocumentoIdentificacao(val);
            modificado = true;
        }
    }
    public void setTipoIdentificacao(long idTipoIdentificacao) {
        this.idTipoIdentificacao = idTipoIdentificacao;
    }
    @Override
    public void setTipoIdentificacao(TipoIdentificacao val) {
        if (!iguais(super.getTipoIdentificacao(), val, idTipoIdentificacao)) {
            super.setTipoIdentificacao(val);
            if (val == null) idTipoIdentificacao = 0;
            modificado = true;
        }
    }
    @Override
    public void setDataAnonimizacao(Date val) {
        if (!iguais(super.getDataAnonimizacao(), val)) {
            super.setDataAnonimizacao(val);
            modificado = true;
        }
    }
    @Override
    public void setHoraAnonimizacao(String val) {
        lazyLoad();
        if (!iguais(super.getHoraAnonimizacao(), val)) {
            super.setHoraAnonimizacao(val);
            modificado = true;
        }
    }
    public void setUsuarioAnonimizacao(long idUsuarioAnonimizacao) {
        this.idUsuarioAnonimizacao = idUsuarioAnonimizacao;
    }
    @Override
    public void setUsuarioAnonimizacao(Usuario val) {
        if (!iguais(super.getUsuarioAnonimizacao(), val, idUsuarioAnonimizacao)) {
            super.setUsuarioAnonimizacao(val);
            if (val == null) idUsuarioAnonimizacao = 0;
            modificado = true;
        }
    }

    /**
     * Prefers the attached entity. With a Pais whose PK is 3 attached and idPais 9, this returns
     * 3; with no Pais attached, it returns 9.
     */
    public long getIdPais() {
        Pais entity = super.getPais();
        return (entity == null ? idPais : entity.getPK());
    }
    
    public long getIdUnidadeFederativa() {
        UnidadeFederativa entity = super.getUnidadeFederativa();
        return (entity == null ? idUnidadeFederativa : entity.getPK());
    }
    
    public long getIdCidade() {
        Cidade entity = super.getCidade();
        return (entity == null ? idCidade : entity.getPK());
    }
    
    public long getIdLeadEtapa() {
        LeadEtapa entity = super.getLeadEtapa();
        return (entity == null ? idLeadEtapa : entity.getPK());
    }
    public long getIdUsuario() {
        Usuario entity = super.getUsuario();
        return (entity == null ? idUsuario : entity.getPK());
    }
    public long getIdUsuarioResponsavel() {
        Usuario entity = super.getUsuarioResponsavel();
        return (entity == null ? idUsuarioResponsavel : entity.getPK());
    }
    public long getIdTipoIdentificacao() {
        TipoIdentificacao entity = super.getTipoIdentificacao();
        return (entity == null ? idTipoIdentificacao : entity.getPK());
    }
    public long getIdUsuarioAnonimizacao() {
        Usuario entity = super.getUsuarioAnonimizacao();
        return (entity == null ? idUsuarioAnonimizacao : entity.getPK());
    }
    
    // Métodos de recuperação de campos (associações).
    
    @Override
    public Pais getPais() {
        Pais current = super.getPais();
        // The attached object, the id and the class go to lfl, which decides what to return. Its
        // result replaces the field even when it is null.
        Pais loaded = (Pais)lfl.loadLazyField(current, idPais, Pais.class);
        // The call goes to super.setPais and not to the overriding setter, so storing the loaded
        // entity neither sets modificado nor resets idPais. On the next call, the now-attached
        // object is passed back to lfl as current.
        super.setPais(loaded);
        return loaded;
    }
    
    @Override
    public UnidadeFederativa getUnidadeFederativa() {
        UnidadeFederativa current = super.getUnidadeFederativa();
        // The other association getters follow the same pattern: lfl resolves the current object
        // and the stored id, and the result is written back through the parent setter without
        // marking a change.
        UnidadeFederativa loaded = (UnidadeFederativa)lfl.loadLazyField(current, idUnidadeFederativa, UnidadeFederativa.class);
        super.setUnidadeFederativa(loaded);
        return loaded;
    }
    
    @Override
    public Cidade getCidade() {
        Cidade current = super.getCidade();
        Cidade loaded = (Cidade)lfl.loadLazyField(current, idCidade, Cidade.class);
        super.setCidade(loaded);
        return loaded;
    }
    
    @Override
    public LeadEtapa getLeadEtapa() {
        LeadEtapa current = super.getLeadEtapa();
        LeadEtapa loaded = (LeadEtapa)lfl.loadLazyField(current, idLeadEtapa, LeadEtapa.class);
        super.setLeadEtapa(loaded);
        return loaded;
    }
    
    @Override
    public Usuario getUsuario() {
        Usuario current = super.getUsuario();
        Usuario loaded = (Usuario)lfl.loadLazyField(current, idUsuario, Usuario.class);
        super.setUsuario(loaded);
        return loaded;
    }
    
    @Override
    public Usuario getUsuarioResponsavel() {
        Usuario current = super.getUsuarioResponsavel();
        Usuario loaded = (Usuario)lfl.loadLazyField(current, idUsuarioResponsavel, Usuario.class);
        super.setUsuarioResponsavel(loaded);
        return loaded;
    }
    
    @Override
    public TipoIdentificacao getTipoIdentificacao() {
        TipoIdentificacao current = super.getTipoIdentificacao();
        TipoIdentificacao loaded = (TipoIdentificacao)lfl.loadLazyField(current, idTipoIdentificacao, TipoIdentificacao.class);
        super.setTipoIdentificacao(loaded);
        return loaded;
    }
    
    @Override
    public Usuario getUsuarioAnonimizacao() {
        Usuario current = super.getUsuarioAnonimizacao();
        Usuario loaded = (Usuario)lfl.loadLazyField(current, idUsuarioAnonimizacao, Usuario.class);
        super.setUsuarioAnonimizacao(loaded);
        return loaded;
    }

    /**
     * Eager getters return the parent's value without calling lazyLoad. Reading them never starts
     * the pending loader, so the value is whatever was set before any load.
     */
    @Override // EAGER LOAD.
    public String getNome() {
        return super.getNome();
    }

    @Override // EAGER LOAD.
    public String getDescricao() {
        return super.getDescricao();
    }

    @Override // EAGER LOAD.
    public String getNomeFantasia() {
        return super.getNomeFantasia();
    }

    @Override // EAGER LOAD.
    public String getRazaoSocial() {
        return super.getRazaoSocial();
    }

    @Override // EAGER LOAD.
    public String getContato() {
        return super.getContato();
    }

    @Override // EAGER LOAD.
    public String getTelefone() {
        return super.getTelefone();
    }

    @Override // EAGER LOAD.
    public String getSite() {
        return super.getSite();
    }

    @Override // EAGER LOAD.
    public String getEmail() {
        return super.getEmail();
    }
    
    @Override // EAGER LOAD.
    public String getLogradouro() {
        return super.getLogradouro();
    }
    
    @Override // EAGER LOAD.
    public String getNumero() {
        return super.getNumero();
    }
    
    @Override // EAGER LOAD.
    public String getResponsavelComercial() {
        return super.getResponsavelComercial();
    }
    
    @Override // EAGER LOAD.
    public String getNomeLogotipo() {
        return super.getNomeLogotipo();
    }
    
    @Override // LAZY LOAD.
    public byte[] getArquivoLogotipo() {
        lazyLoad();
        return super.getArquivoLogotipo();
    }    
    
    @Override // EAGER LOAD.
    public Date getDataCadastro() {
        return super.getDataCadastro();
    }
    
    @Override // LAZY LOAD.
    public String getHoraCadastro() {
        lazyLoad();
        return super.getHoraCadastro();
    }
    
    @Override // LAZY LOAD.
    public byte getIdnPessoaFisica() {
        lazyLoad();
        return super.getIdnPessoaFisica();
    }
    
    @Override // LAZY LOAD.
    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }
    
    @Override // EAGER LOAD.
    public long getIdParceiro() {
        return super.getIdParceiro();
    }

    /**
     * The child lists are raw List values from the parent. Each list getter loads first, so the
     * lists are only filled in after the pending loader has run.
     */
    @Override // LAZY LOAD.
    public List getLeadAnexoList() {
        lazyLoad();
        return super.getLeadAnexoList();
    }
    
    @Override // LAZY LOAD.
    public List getLeadEtapaHistoricoList() {
        lazyLoad();
        return super.getLeadEtapaHistoricoList();
    }
    
    @Override // LAZY LOAD.
    public List getLeadHistoricoList() {
        lazyLoad();
        return super.getLeadHistoricoList();
    }
    
    @Override // LAZY LOAD.
    public List getCampoRespostaList() {
        lazyLoad();
        return super.getCampoRespostaList();
    }
    
    @Override // EAGER LOAD.
    public String getCnpj() {
        return super.getCnpj();
    }
    
    @Override // EAGER LOAD.
    public String getDocumentoIdentificacao() {
        return super.getDocumentoIdentificacao();
    }
    
    @Override // EAGER LOAD.
    public Date getDataAnonimizacao() {
        return super.getDataAnonimizacao();
    }
    
    @Override // LAZY LOAD.
    public String getHoraAnonimizacao() {
        lazyLoad();
        return super.getHoraAnonimizacao();
    }
}
