/*
 * Wraps the Email entity so its data is loaded on first use and its changes are tracked. The first
 * getter or setter that calls lazyLoad passes the object to the injected ILazyLoader once and then
 * drops that loader. Each overriding setter then sets the modificado flag only when TypeComparator
 * finds the new value different. A related entity can be held as a bare key through the long
 * overloads. The id getters answer from the held entity or that key, while the entity getters ask
 * the ILazyFieldLoader to turn the key into an object, so both loaders must be injected before
 * use.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.DescontoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;

import java.util.Date;
import java.util.List;

public class EmailLazy extends Email implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Pending whole-object loader. While it is non-null, lazyLoad has not yet completed a load,
     * and lazyLoad clears it once load returns.
     */
    private ILazyLoader lazyLoader;
    /**
     * Resolves a related entity from its stored key in the entity getters. It is dereferenced
     * without a null check, so calling any entity getter before setLazyFieldLoader throws
     * NullPointerException.
     */
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag. Setters only ever raise it, and only when the value actually changes.
     */
    private boolean modificado = false;

    // Keys of related entities, used while the entity itself is not loaded
    private long idConfiguracaoEnvio;
    /**
     * Each key starts at 0. The matching entity setter resets it to 0 when it receives null.
     */
    private long idOportunidade;
    private long idPedido;
    private long idPedidoAprovacao;
    private long idPesquisa;
    private long idPesquisaResultado;
    private long idDesconto;
    private long idDescontoAprovacao;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs the loader at most once per instance. The loader is nulled only after load returns, so
     * if load throws, the loader stays set and the next getter or setter that loads tries again.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    /**
     * This is the only way to lower the flag, because the setters never clear it.
     */
    public void setModificado(boolean status) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    /**
     * The override loads before comparing, so setting the current id again neither stores it nor
     * marks the object modified.
     */
    @Override
        public void setIdEmail(long val) {
            // The load must come before the comparison. Otherwise the comparison would run against
            // the unloaded state rather than the stored value.
            lazyLoad();
            // Example: if the loaded id is 10, setIdEmail(10) leaves modificado as it was, while
            // setIdEmail(11) stores 11 and sets modificado to true.
            if (!TypeComparator.iguais(super.getIdEmail(), val)) {
                    super.setIdEmail(val);
                    modificado = true;
            }
    }

    @Override
        public void setAssunto(String val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getAssunto(), val)) {
                    super.setAssunto(val);
                    modificado = true;
            }
    }

    @Override
        public void setEmailRemetente(String val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getEmailRemetente(), val)) {
                    super.setEmailRemetente(val);
                    modificado = true;
            }
    }

    @Override
        public void setNomeRemetente(String val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getNomeRemetente(), val)) {
                    super.setNomeRemetente(val);
                    modificado = true;
            }
    }

    @Override
        public void setDestinatario(String val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getDestinatario(), val)) {
                    super.setDestinatario(val);
                    modificado = true;
            }
    }

    @Override
        public void setComCopia(String val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getComCopia(), val)) {
                    super.setComCopia(val);
                    modificado = true;
            }
    }

    @Override
        public void setComCopiaOculta(String val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getComCopiaOculta(), val)) {
                    super.setComCopiaOculta(val);
                    modificado = true;
            }
    }

    @Override
        public void setDataEnvio(Date val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getDataEnvio(), val)) {
                    super.setDataEnvio(val);
                    modificado = true;
            }
    }

    @Override
        public void setTexto(byte[] val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getTexto(), val)) {
                    super.setTexto(val);
                    modificado = true;
            }
    }

    /**
     * Records only the key, with no load, no comparison and no change to modificado. Use it when
     * the related ConfiguracaoEnvio is known by id but has not been fetched.
     */
    public void setConfiguracaoEnvio(long idConfiguracaoEnvio) {
            this.idConfiguracaoEnvio = idConfiguracaoEnvio;
    }

    @Override
        public void setConfiguracaoEnvio(ConfiguracaoEnvio val) {
            lazyLoad();
            // The three-argument comparison also receives the stored key, which is the only trace
            // of the relation while no entity is held.
            if (!TypeComparator.iguais(super.getConfiguracaoEnvio(), val, idConfiguracaoEnvio)) {
                    super.setConfiguracaoEnvio(val);
                    // On null the key is cleared, so getIdConfiguracaoEnvio returns 0 instead of
                    // the old id and getConfiguracaoEnvio passes 0 to the field loader. A non-null
                    // value leaves the key as it is, because the id getter then reads the entity's
                    // own PK.
                    if(val == null){ idConfiguracaoEnvio = 0L; }
                    modificado = true;
            }
    }

    @Override
        public void setHoraEnvio(String val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getHoraEnvio(), val)) {
                    super.setHoraEnvio(val);
                    modificado = true;
            }
    }

    /**
     * Like the other long overloads below, this stores the key only and does not touch modificado.
     */
    public void setOportunidade(long idOportunidade) {
            this.idOportunidade = idOportunidade;
    }

    /**
     * Follows the same pattern as setConfiguracaoEnvio: load, compare with the key taken into
     * account, store, clear the key on null, and mark the object modified.
     */
    @Override
        public void setOportunidade(Oportunidade val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getOportunidade(), val, idOportunidade)) {
                    super.setOportunidade(val);
                    if(val == null){ idOportunidade = 0L; }
                    modificado = true;
            }
    }

    public void setPedido(long idPedido) {
            this.idPedido = idPedido;
    }

    @Override
        public void setPedido(Pedido val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getPedido(), val, idPedido)) {
                    super.setPedido(val);
                    if(val == null){ idPedido = 0L; }
                    modificado = true;
            }
    }

    public void setPedidoAprovacao(long idPedidoAprovacao) {
            this.idPedidoAprovacao = idPedidoAprovacao;
    }

    @Override
        public void setPedidoAprovacao(PedidoAprovacao val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getPedidoAprovacao(), val, idPedidoAprovacao)) {
                    super.setPedidoAprovacao(val);
                    if(val == null){ idPedidoAprovacao = 0L; }
                    modificado = true;
            }
    }

    @Override
        public void setDataCadastro(Date val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getDataCadastro(), val)) {
                    super.setDataCadastro(val);
                    modificado = true;
            }
    }

    @Override
        public void setHoraCadastro(String val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getHoraCadastro(), val)) {
                    super.setHoraCadastro(val);
                    modificado = true;
            }
    }

    public void setPesquisa(long idPesquisa) {
            this.idPesquisa = idPesquisa;
    }

    @Override
        public void setPesquisa(Pesquisa val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getPesquisa(), val, idPesquisa)) {
                    super.setPesquisa(val);
                    if(val == null){ idPesquisa = 0L; }
                    modificado = true;
            }
    }

    public void setPesquisaResultado(long idPesquisaResultado) {
            this.idPesquisaResultado = idPesquisaResultado;
    }

    @Override
        public void setPesquisaResultado(PesquisaResultado val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getPesquisaResultado(), val, idPesquisaResultado)) {
                    super.setPesquisaResultado(val);
                    if(val == null){ idPesquisaResultado = 0L; }
                    modificado = true;
            }
    }

    /**
     * This setter loads before comparing, unlike the three that follow.
     */
    @Override
        public void setIdnRecorrencia(byte val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getIdnRecorrencia(), val)) {
                    super.setIdnRecorrencia(val);
                    modificado = true;
            }
    }

    /**
     * This setter and the next two compare against the value currently held without calling
     * lazyLoad first.
     */
    @Override
        public void setIdnSubsTemplate(byte val) {
            if (!TypeComparator.iguais(super.getIdnSubsTemplate(), val)) {
                    super.setIdnSubsTemplate(val);
                    modificado = true;
            }
    }

    @Override
        public void setIdnCopiaUsuario(byte val) {
            if (!TypeComparator.iguais(super.getIdnCopiaUsuario(), val)) {
                    super.setIdnCopiaUsuario(val);
                    modificado = true;
            }
    }

    @Override
        public void setIdnExibeObsPed(byte val) {
            if (!TypeComparator.iguais(super.getIdnExibeObsPed(), val)) {
                    super.setIdnExibeObsPed(val);
                    modificado = true;
            }
    }

    @Override
        public void setCodigoERP(String val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
                    super.setCodigoERP(val);
                    modificado = true;
            }
    }

    /**
     * The version number follows the same compare-then-mark rule, so writing an unchanged version
     * does not mark the object modified.
     */
    @Override
        public void setWsVersao(long val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getWsVersao(), val)) {
                    super.setWsVersao(val);
                    modificado = true;
            }
    }

    public void setDesconto(long idDesconto) {
            this.idDesconto = idDesconto;
    }

    @Override
        public void setDesconto(Desconto val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getDesconto(), val, idDesconto)) {
                    super.setDesconto(val);
                    if(val == null){ idDesconto = 0L; }
                    modificado = true;
            }
    }

    public void setDescontoAprovacao(long idDescontoAprovacao) {
            this.idDescontoAprovacao = idDescontoAprovacao;
    }

    @Override
        public void setDescontoAprovacao(DescontoAprovacao val) {
            lazyLoad();
            if (!TypeComparator.iguais(super.getDescontoAprovacao(), val, idDescontoAprovacao)) {
                    super.setDescontoAprovacao(val);
                    if(val == null){ idDescontoAprovacao = 0L; }
                    modificado = true;
            }
    }

    /**
     * Reads the superclass field directly instead of calling getConfiguracaoEnvio, so asking for
     * the id never calls the field loader. Example: after setConfiguracaoEnvio(5L) with no entity
     * held it returns 5; once an entity with PK 8 is held it returns 8, whatever key was stored.
     */
    public long getIdConfiguracaoEnvio() {
            lazyLoad();
            ConfiguracaoEnvio entity = super.getConfiguracaoEnvio();
            return (entity == null) ? idConfiguracaoEnvio : entity.getPK();
    }

    public long getIdOportunidade() {
            lazyLoad();
            Oportunidade entity = super.getOportunidade();
            return (entity == null) ? idOportunidade : entity.getPK();
    }

    /**
     * Example: after setPedido(42L) with no Pedido held this returns 42, and after setPedido(null)
     * it returns 0.
     */
    public long getIdPedido() {
            lazyLoad();
            Pedido entity = super.getPedido();
            return (entity == null) ? idPedido : entity.getPK();
    }

    public long getIdPedidoAprovacao() {
            lazyLoad();
            PedidoAprovacao entity = super.getPedidoAprovacao();
            return (entity == null) ? idPedidoAprovacao : entity.getPK();
    }

    public long getIdPesquisa() {
            lazyLoad();
            Pesquisa entity = super.getPesquisa();
            return (entity == null) ? idPesquisa : entity.getPK();
    }

    public long getIdPesquisaResultado() {
            lazyLoad();
            PesquisaResultado entity = super.getPesquisaResultado();
            return (entity == null) ? idPesquisaResultado : entity.getPK();
    }

    public long getIdDesconto() {
            lazyLoad();
            Desconto entity = super.getDesconto();
            return (entity == null) ? idDesconto : entity.getPK();
    }

    public long getIdDescontoAprovacao() {
            lazyLoad();
            DescontoAprovacao entity = super.getDescontoAprovacao();
            return (entity == null) ? idDescontoAprovacao : entity.getPK();
    }

    
    /**
     * Loads the object, then passes the held entity (possibly null), the stored key and the target
     * class to the field loader. The result is written back through super.setConfiguracaoEnvio,
     * which bypasses this class's comparison. So resolving a relation never raises modificado and
     * never resets the key, even when the result is null. Every call goes through the field loader
     * again.
     */
    @Override
    public ConfiguracaoEnvio getConfiguracaoEnvio() {
            lazyLoad();
            ConfiguracaoEnvio campo = super.getConfiguracaoEnvio();
            ConfiguracaoEnvio campoCarregado = (ConfiguracaoEnvio) lfl.loadLazyField(campo, idConfiguracaoEnvio, ConfiguracaoEnvio.class);
        super.setConfiguracaoEnvio(campoCarregado);
            
        return campoCarregado;
    }

    
    /**
     * Resolves the relation the same way as getConfiguracaoEnvio, using idOportunidade.
     */
    @Override
    public Oportunidade getOportunidade() {
            lazyLoad();
            Oportunidade campo = super.getOportunidade();
            Oportunidade campoCarregado = (Oportunidade) lfl.loadLazyField(campo, idOportunidade, Oportunidade.class);
        super.setOportunidade(campoCarregado);
            
        return campoCarregado;
    }

    
    @Override
    public Pedido getPedido() {
            lazyLoad();
            Pedido campo = super.getPedido();
            Pedido campoCarregado = (Pedido) lfl.loadLazyField(campo, idPedido, Pedido.class);
        super.setPedido(campoCarregado);
            
        return campoCarregado;
    }

    
    @Override
    public PedidoAprovacao getPedidoAprovacao() {
            lazyLoad();
            PedidoAprovacao campo = super.getPedidoAprovacao();
            PedidoAprovacao campoCarregado = (PedidoAprovacao) lfl.loadLazyField(campo, idPedidoAprovacao, PedidoAprovacao.class);
        super.setPedidoAprovacao(campoCarregado);
            
        return campoCarregado;
    }

    
    @Override
    public Pesquisa getPesquisa() {
            lazyLoad();
            Pesquisa campo = super.getPesquisa();
            Pesquisa campoCarregado = (Pesquisa) lfl.loadLazyField(campo, idPesquisa, Pesquisa.class);
        super.setPesquisa(campoCarregado);
            
        return campoCarregado;
    }

    
    @Override
    public PesquisaResultado getPesquisaResultado() {
            lazyLoad();
            PesquisaResultado campo = super.getPesquisaResultado();
            PesquisaResultado campoCarregado = (PesquisaResultado) lfl.loadLazyField(campo, idPesquisaResultado, PesquisaResultado.class);
        super.setPesquisaResultado(campoCarregado);
            
        return campoCarregado;
    }

    
    /**
     * Resolves the relation the same way, with the stored idDesconto. The result is kept only
     * through the superclass setter.
     */
    @Override
    public Desconto getDesconto() {
            lazyLoad();
            Desconto campo = super.getDesconto();
            Desconto campoCarregado = (Desconto) lfl.loadLazyField(campo, idDesconto, Desconto.class);
        super.setDesconto(campoCarregado);
            
        return campoCarregado;
    }

    
    @Override
    public DescontoAprovacao getDescontoAprovacao() {
            lazyLoad();
            DescontoAprovacao campo = super.getDescontoAprovacao();
            DescontoAprovacao campoCarregado = (DescontoAprovacao) lfl.loadLazyField(campo, idDescontoAprovacao, DescontoAprovacao.class);
        super.setDescontoAprovacao(campoCarregado);
            
        return campoCarregado;
    }

    
    /**
     * Plain getters like this one just make sure the load has run before reading the inherited
     * value.
     */
    @Override
        public String getAssunto() {
                lazyLoad();
                String campo = super.getAssunto();
                return campo;
    }

    
    @Override
        public String getEmailRemetente() {
                lazyLoad();
                String campo = super.getEmailRemetente();
                return campo;
    }

    
    @Override
        public String getNomeRemetente() {
                lazyLoad();
                String campo = super.getNomeRemetente();
                return campo;
    }

    
    @Override
        public String getDestinatario() {
                lazyLoad();
                String campo = super.getDestinatario();
                return campo;
    }

    
    @Override
        public String getComCopia() {
                lazyLoad();
                String campo = super.getComCopia();
                return campo;
    }

    
    @Override
        public String getComCopiaOculta() {
                lazyLoad();
                String campo = super.getComCopiaOculta();
                return campo;
    }

    
    @Override
        public Date getDataEnvio() {
                lazyLoad();
                Date campo = super.getDataEnvio();
                return campo;
    }

    
    /**
     * Loads first, then returns whatever array the superclass holds.
     */
    @Override
        public byte[] getTexto() {
                lazyLoad();
                byte[] campo = super.getTexto();
                return campo;
    }

    
    @Override
        public String getHoraEnvio() {
                lazyLoad();
                String campo = super.getHoraEnvio();
                return campo;
    }

    
    @Override
        public Date getDataCadastro() {
                lazyLoad();
                Date campo = super.getDataCadastro();
                return campo;
    }

    
    @Override
        public String getHoraCadastro() {
                lazyLoad();
                String campo = super.getHoraCadastro();
                return campo;
    }

    
    /**
     * Returns the inherited list without calling lazyLoad. On an instance that has not been loaded
     * yet, it therefore reflects whatever the superclass holds at that point.
     */
    @Override
        public List getEmailAnexoList() {
                return super.getEmailAnexoList();
    }

    
    @Override
        public byte getIdnRecorrencia() {
                lazyLoad();
                byte campo = super.getIdnRecorrencia();
                return campo;
    }

    
    /**
     * Reads the inherited value without calling lazyLoad, as its setter does, and so do the next
     * two getters.
     */
    @Override
        public byte getIdnSubsTemplate() {
                return super.getIdnSubsTemplate();
    }

    
    @Override
        public byte getIdnCopiaUsuario() {
                return super.getIdnCopiaUsuario();
    }

    
    @Override
        public byte getIdnExibeObsPed() {
                return super.getIdnExibeObsPed();
    }

}
