/*
 * Holds the header of a quote as six identity references: the professional user, branch, segment,
 * price table, client and location. No method changes an instance after construction. Each alterar
 * method builds a new instance that copies five fields and replaces one, so callers must keep the
 * returned object. Static factories build a header with only the professional set, from a
 * ControleCotaTO quota control, or from the ids carried by a CotacaoTO.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.ControleCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class CotacaoCabecalhoVO {
    
    /**
     * Read through getIdProfissional; the getter name differs from the field name.
     */
    private Identity<UsuarioEntity> idUsuarioProfissional;
    private Identity<FilialEntity> idFilial;
    private Identity<SegmentoEntity> idSegmento;
    private Identity<TabelaPrecoEntity> idTabelaPreco;
    private Identity<ClienteEntity> idCliente;
    private Identity<LocalAggregate> idLocal;

    /**
     * Stores each argument as given, with no null checks, so any of the six may be null;
     * createNew(Identity) relies on this for a header with only the professional set.
     */
    public CotacaoCabecalhoVO(Identity<UsuarioEntity> idUsuarioProfissional, Identity<FilialEntity> idFilial, Identity<SegmentoEntity> idSegmento, Identity<TabelaPrecoEntity> idTabelaPreco, Identity<ClienteEntity> idCliente, Identity<LocalAggregate> idLocal) {
        this.idUsuarioProfissional = idUsuarioProfissional;
        this.idFilial = idFilial;
        this.idSegmento = idSegmento;
        this.idTabelaPreco = idTabelaPreco;
        this.idCliente = idCliente;
        this.idLocal = idLocal;
    }

    public Identity<UsuarioEntity> getIdProfissional() {
        return idUsuarioProfissional;
    }

    public Identity<FilialEntity> getIdFilial() {
        return idFilial;
    }

    public Identity<SegmentoEntity> getIdSegmento() {
        return idSegmento;
    }

    public Identity<TabelaPrecoEntity> getIdTabelaPreco() {
        return idTabelaPreco;
    }

    public Identity<ClienteEntity> getIdCliente() {
        return idCliente;
    }

    public Identity<LocalAggregate> getIdLocal() {
        return idLocal;
    }
    
    /**
     * Returns a copy with only the professional replaced, and this instance keeps its old value,
     * so discarding the result loses the change. The other alterar methods follow the same pattern
     * for their own field.
     */
    public CotacaoCabecalhoVO alterarProfissional(Identity<UsuarioEntity> idUsuarioProfissional){
        return new CotacaoCabecalhoVO(idUsuarioProfissional, idFilial, idSegmento, idTabelaPreco, idCliente, idLocal);
    }

    public CotacaoCabecalhoVO alterarFilial(Identity<FilialEntity> idFilial){
        return new CotacaoCabecalhoVO(idUsuarioProfissional, idFilial, idSegmento, idTabelaPreco, idCliente, idLocal);
    }

    public CotacaoCabecalhoVO alterarSegmento(Identity<SegmentoEntity> idSegmento){
        return new CotacaoCabecalhoVO(idUsuarioProfissional, idFilial, idSegmento, idTabelaPreco, idCliente, idLocal);
        
    }

    public CotacaoCabecalhoVO alterarTabelaPreco(Identity<TabelaPrecoEntity> idTabelaPreco){
        return new CotacaoCabecalhoVO(idUsuarioProfissional, idFilial, idSegmento, idTabelaPreco, idCliente, idLocal);
        
    }

    public CotacaoCabecalhoVO alterarCliente(Identity<ClienteEntity> idCliente){
        return new CotacaoCabecalhoVO(idUsuarioProfissional, idFilial, idSegmento, idTabelaPreco, idCliente, idLocal);
        
    }

    public CotacaoCabecalhoVO alterarLocal(Identity<LocalAggregate> idLocal){
        return new CotacaoCabecalhoVO(idUsuarioProfissional, idFilial, idSegmento, idTabelaPreco, idCliente, idLocal);
    }

    /**
     * Starts a header with just the professional; branch, segment, price table, client and
     * location stay null until set through the alterar methods.
     */
    public static CotacaoCabecalhoVO createNew(Identity<UsuarioEntity> idUsuarioProfissional) {
        return new CotacaoCabecalhoVO(idUsuarioProfissional, null, null, null, null, null);
    }

    /**
     * User, branch (read from getLocalFilial), segment and price table are dereferenced directly,
     * so a null in any of them throws NullPointerException. Partner and location are optional and
     * yield null identities when absent.
     */
    public static CotacaoCabecalhoVO createFrom(ControleCotaTO cc) {
        Identity<UsuarioEntity> idUsuarioProfissional = Identity.createFrom(cc.getUsuario().getId());
        Identity<FilialEntity> idFilial = Identity.createFrom(cc.getLocalFilial().getId());
        Identity<SegmentoEntity> idSegmento = Identity.createFrom(cc.getSegmento().getId());
        Identity<TabelaPrecoEntity> idTabelaPreco = Identity.createFrom(cc.getTabelaPreco().getId());
        Identity<ClienteEntity> idCliente = null;
        
        // The quota control's partner becomes the client identity; without one the header has no
        // client.
        if (cc.getParceiro() != null) {
            idCliente = Identity.createFrom(cc.getParceiro().getId());
        }
        
        Identity<LocalAggregate> idLocal = null;
        if (cc.getLocal() != null) {
            idLocal = Identity.createFrom(cc.getLocal().getId());
        }

        return new CotacaoCabecalhoVO(idUsuarioProfissional, idFilial, idSegmento, idTabelaPreco, idCliente, idLocal);
    }

    /**
     * Maps each id of the transfer object straight into an identity, with none of the optional
     * handling used in createFrom; the professional comes from the transfer object's own field.
     */
    public static CotacaoCabecalhoVO createNew(Identity<UsuarioEntity> idUsuarioLogado, CotacaoTO cto) {
        
        Identity<UsuarioEntity> idUsuarioProfissional = Identity.createFrom(cto.getIdUsuarioProfissional());
        Identity<FilialEntity> idFilial = Identity.createFrom(cto.getIdFilial());
        Identity<SegmentoEntity> idSegmento = Identity.createFrom(cto.getIdSegmento());
        Identity<TabelaPrecoEntity> idTabelaPreco = Identity.createFrom(cto.getIdTabelaPreco());
        Identity<ClienteEntity> idCliente = Identity.createFrom(cto.getIdCliente());

        Identity<LocalAggregate> idLocal = Identity.createFrom(cto.getIdLocal());

        return new CotacaoCabecalhoVO(idUsuarioProfissional, idFilial, idSegmento, idTabelaPreco, idCliente, idLocal);
        
    }
}
