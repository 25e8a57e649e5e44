/*
 * Holds the block and approval state of an order: whether approval is needed and accepted, a key
 * and counter-key pair, two lists of BloqueioTO entries (one needing approval, one needing
 * authorization), and who authorized it and when. Every setter writes the field on the current
 * instance and then returns a new object built by the copy constructor, so calls can be chained
 * while the original object also keeps the change. A null list is replaced by an empty one when
 * its getter is first called.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.impl.pedido;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoBloqueioVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PedidoBloqueioVO implements IPedidoBloqueioVO {

    protected boolean necessitaAprovacao;
    protected boolean aceitaAprovacao;
    protected String aChave;
    protected String contraChave;
    private List<BloqueioTO> bloqueioQueNecessitaAprovacaoList;
    private List<BloqueioTO> bloqueioQueNecessitaAutorizacaoList;
    private String idUsuarioAutorizador;
    private Date dataAutorizacao;
    private String horaAutorizacao;

    /**
     * Default state: approval required, not accepted, no key or counter-key, two fresh empty
     * lists, and all authorizer fields null.
     */
    public PedidoBloqueioVO() {
        this(true, false, null, null, new ArrayList<BloqueioTO>(0),
                new ArrayList<BloqueioTO>(0), null, null, null);
    }

    /**
     * Assigns each field exactly as given and keeps the list references it receives rather than
     * copying their elements.
     */
    private PedidoBloqueioVO(boolean necessitaAprovacao, boolean aceitaAprovacao, String chave,
            String contraChave, List<BloqueioTO> bloqueioQueNecessitaAprovacaoList,
            List<BloqueioTO> bloqueioQueNecessitaAutorizacaoList,
            String idUsuarioAutorizador, Date dataAutorizacao, String horaAutorizacao) {
        this.necessitaAprovacao = necessitaAprovacao;
        this.aceitaAprovacao = aceitaAprovacao;
        this.aChave = chave;
        this.contraChave = contraChave;
        this.bloqueioQueNecessitaAprovacaoList = bloqueioQueNecessitaAprovacaoList;
        this.bloqueioQueNecessitaAutorizacaoList = bloqueioQueNecessitaAutorizacaoList;
        this.idUsuarioAutorizador = idUsuarioAutorizador;
        this.dataAutorizacao = dataAutorizacao;
        this.horaAutorizacao = horaAutorizacao;
    }

    /**
     * Copies through the getters, so a null list in outro is first replaced by an empty list
     * inside outro and then shared by both objects; list contents changed through either object
     * show in the other.
     */
    public PedidoBloqueioVO(PedidoBloqueioVO outro) {
        this(outro.isNecessitaAprovacao(), outro.isAceitaAprovacao(), outro.getChave(),
                outro.getContraChave(), outro.getBloqueioQueNecessitaAprovacao(),
                outro.getBloqueioQueNecessitaAutorizacao(), outro.getIdUsuarioAutorizador(), outro
                        .getDataAutorizacao(), outro.getHoraAutorizacao());
    }

    public void toPedido(Pedido pedido) throws DAOException {
    }

    public boolean isNecessitaAprovacao() {
        return necessitaAprovacao;
    }

    public boolean isAceitaAprovacao() {
        return aceitaAprovacao;
    }

    public String getChave() {
        return aChave;
    }

    public String getContraChave() {
        return contraChave;
    }

    /**
     * Changes this instance and returns a copy; because the copy and this share the block lists,
     * later setters make only the scalar fields diverge.
     */
    public PedidoBloqueioVO setContraChave(String contraChave) {
        this.contraChave = contraChave;
        return new PedidoBloqueioVO(this);
    }

    /**
     * Lazily swaps a null list for an empty ArrayList so callers never get null; the same instance
     * comes back on each call, so adding to it changes this object's state.
     */
    public List<BloqueioTO> getBloqueioQueNecessitaAprovacao() {
        if (bloqueioQueNecessitaAprovacaoList == null)
            bloqueioQueNecessitaAprovacaoList = new ArrayList<BloqueioTO>(0);
        return bloqueioQueNecessitaAprovacaoList;
    }

    public List<BloqueioTO> getBloqueioQueNecessitaAutorizacao() {
        if (bloqueioQueNecessitaAutorizacaoList == null)
            bloqueioQueNecessitaAutorizacaoList = new ArrayList<BloqueioTO>(0);
        return bloqueioQueNecessitaAutorizacaoList;
    }

    /**
     * Same pattern as the other setters: the new value stays on this object too, and the returned
     * object is a separate instance holding the same values.
     */
    public PedidoBloqueioVO setNecessitaAprovacao(boolean necessitaAprovacao) {
        this.necessitaAprovacao = necessitaAprovacao;
        return new PedidoBloqueioVO(this);
    }

    public PedidoBloqueioVO setAceitaAprovacao(boolean aceitaAprovacao) {
        this.aceitaAprovacao = aceitaAprovacao;
        return new PedidoBloqueioVO(this);
    }

    /**
     * The parameter becomes the value later returned by getChave and passed on by the copy
     * constructor.
     */
    public PedidoBloqueioVO setChave(String senhaDesbloqueio) {
        this.aChave = senhaDesbloqueio;
        return new PedidoBloqueioVO(this);
    }

    /**
     * The list is stored as given, not copied; null is accepted because the getter substitutes an
     * empty list.
     */
    public PedidoBloqueioVO setBloqueioQueNecessitaAprovacaoList(
            List<BloqueioTO> idBloqueioQueNecessitaAprovacao) {
        this.bloqueioQueNecessitaAprovacaoList = idBloqueioQueNecessitaAprovacao;
        return new PedidoBloqueioVO(this);
    }

    public PedidoBloqueioVO setBloqueioQueNecessitaAutorizacaoList(
            List<BloqueioTO> idBloqueioQueNecessitaAutorizacao) {
        this.bloqueioQueNecessitaAutorizacaoList = idBloqueioQueNecessitaAutorizacao;
        return new PedidoBloqueioVO(this);
    }

    public String getIdUsuarioAutorizador() {
        return idUsuarioAutorizador;
    }

    public PedidoBloqueioVO setIdUsuarioAutorizador(String idUsuarioAutorizador) {
        this.idUsuarioAutorizador = idUsuarioAutorizador;
        return new PedidoBloqueioVO(this);
    }

    public Date getDataAutorizacao() {
        return dataAutorizacao;
    }

    public PedidoBloqueioVO setDataAutorizacao(Date dataAutorizacao) {
        this.dataAutorizacao = dataAutorizacao;
        return new PedidoBloqueioVO(this);
    }

    public String getHoraAutorizacao() {
        return horaAutorizacao;
    }

    public PedidoBloqueioVO setHoraAutorizacao(String horaAutorizacao) {
        this.horaAutorizacao = horaAutorizacao;
        return new PedidoBloqueioVO(this);
    }
}
