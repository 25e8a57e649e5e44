/*
 * Holds the approval and authorization state of an order block in two value objects, one for the
 * start (Inicio) and one for the end (Fim), and exposes each of their fields through paired
 * accessors. Every setter replaces the held VO with the one its VO method returns, so a result
 * that is not kept would lose the change. Changing whether approval is needed or accepted also
 * stamps the notification date and time. Setting a counter-key fills in the authorization moment
 * if it is still missing.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.impl.pedido;

import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBloqueioComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.List;

public class PedidoBloqueioComponent implements IBloqueioComponent {
    /**
     * Date and time of the last change to a needs-approval or accepts-approval flag on either
     * side; null until one of those setters runs.
     */
    protected Date dataNotificacaoBloqueio;
    protected String horaNotificacaoBloqueio;
    /**
     * Origin code of the block, only stored and returned; nothing else in this class reads it.
     */
    protected String sglOrigemBloqueio;
    /**
     * Both VOs start empty, so the delegating getters have a VO to read unless a setter is given
     * null.
     */
    protected PedidoBloqueioVO pedidoBloqueioInicioVO = new PedidoBloqueioVO();
    protected PedidoBloqueioVO pedidoBloqueioFimVO = new PedidoBloqueioVO();

    public PedidoBloqueioComponent() {
    }

    public PedidoBloqueioVO getPedidoBloqueioInicioVO() {
        return this.pedidoBloqueioInicioVO;
    }

    public void setPedidoBloqueioInicioVO(PedidoBloqueioVO pedidoBloqueioInicioVO) {
        this.pedidoBloqueioInicioVO = pedidoBloqueioInicioVO;
    }

    public PedidoBloqueioVO getPedidoBloqueioFimVO() {
        return this.pedidoBloqueioFimVO;
    }

    public void setPedidoBloqueioFimVO(PedidoBloqueioVO pedidoBloqueioFimVO) {
        this.pedidoBloqueioFimVO = pedidoBloqueioFimVO;
    }

    public void toPedido(Pedido pedido) {
    }

    public boolean isNecessitaAprovacaoInicio() {
        return this.pedidoBloqueioInicioVO.isNecessitaAprovacao();
    }

    public boolean isAceitaAprovacaoInicio() {
        return this.pedidoBloqueioInicioVO.isAceitaAprovacao();
    }

    /**
     * The flag and the notification moment change together; the moment is overwritten on every
     * call, even when the flag value is the same as before.
     */
    public void setNecessitaAprovacaoInicio(boolean necessitaAprovacaoInicio) throws Exception {
        this.pedidoBloqueioInicioVO = this.pedidoBloqueioInicioVO.setNecessitaAprovacao(necessitaAprovacaoInicio);
        this.setMomentoNotificacao();
    }

    public void setAceitaAprovacaoInicio(boolean aceitaAprovacaoInicio) throws Exception {
        this.pedidoBloqueioInicioVO = this.pedidoBloqueioInicioVO.setAceitaAprovacao(aceitaAprovacaoInicio);
        this.setMomentoNotificacao();
    }

    public String getChaveInicio() {
        return this.pedidoBloqueioInicioVO.getChave();
    }

    /**
     * Setting the key alone leaves the notification and authorization times untouched.
     */
    public void setChaveInicio(String chaveInicio) throws Exception {
        this.pedidoBloqueioInicioVO = this.pedidoBloqueioInicioVO.setChave(chaveInicio);
    }

    public String getContraChaveInicio() {
        return this.pedidoBloqueioInicioVO.getContraChave();
    }

    /**
     * Date and time are set to now only if either is missing, so a later counter-key keeps the
     * first authorization moment; if just one of them was missing, both are overwritten.
     */
    public void setContraChaveInicio(String contrachaveInicio) throws Exception {
        this.pedidoBloqueioInicioVO = this.pedidoBloqueioInicioVO.setContraChave(contrachaveInicio);
        if (this.pedidoBloqueioInicioVO.getDataAutorizacao() == null || this.pedidoBloqueioInicioVO.getHoraAutorizacao() == null) {
            this.pedidoBloqueioInicioVO = this.pedidoBloqueioInicioVO.setDataAutorizacao(DateUtil.newDate());
            this.pedidoBloqueioInicioVO = this.pedidoBloqueioInicioVO.setHoraAutorizacao(DateUtil.newHora());
        }
    }

    /**
     * Shared by the start and end flag setters, so the stamp records whichever side changed last.
     */
    private void setMomentoNotificacao() {
        this.dataNotificacaoBloqueio = DateUtil.newDate();
        this.horaNotificacaoBloqueio = DateUtil.newHora();
    }

    /**
     * Replaces the list of blocks that need approval at the start; the VO returned by the call is
     * kept, as in every setter here.
     */
    public void setBloqueioQueNecessitaAprovacaoNoInicioList(List<BloqueioTO> idBloqueioQueNecessitaAprovacaoNoInicio) {
        this.pedidoBloqueioInicioVO = this.pedidoBloqueioInicioVO.setBloqueioQueNecessitaAprovacaoList(idBloqueioQueNecessitaAprovacaoNoInicio);
    }

    public void setBloqueioQueNecessitaAutorizacaoNoInicioList(List<BloqueioTO> idBloqueioQueNecessitaAutorizacaoNoInicio) {
        this.pedidoBloqueioInicioVO = this.pedidoBloqueioInicioVO.setBloqueioQueNecessitaAutorizacaoList(idBloqueioQueNecessitaAutorizacaoNoInicio);
    }

    public List<BloqueioTO> getBloqueioQueNecessitaAprovacaoNoInicioList() {
        return this.pedidoBloqueioInicioVO.getBloqueioQueNecessitaAprovacao();
    }

    public List<BloqueioTO> getBloqueioQueNecessitaAutorizacaoNoInicioList() {
        return this.pedidoBloqueioInicioVO.getBloqueioQueNecessitaAutorizacao();
    }

    /**
     * Stores the authorizer id on the start VO only; the authorization date and time come from the
     * counter-key setter, not from here.
     */
    @Override
    public void setUsuarioAutorizadorInicio(String idUsuarioAutorizador) {
        this.pedidoBloqueioInicioVO = this.pedidoBloqueioInicioVO.setIdUsuarioAutorizador(idUsuarioAutorizador);
    }

    public boolean isNecessitaAprovacaoFim() {
        return this.pedidoBloqueioFimVO.isNecessitaAprovacao();
    }

    public boolean isAceitaAprovacaoFim() {
        return this.pedidoBloqueioFimVO.isAceitaAprovacao();
    }

    /**
     * The end-side setters follow the start-side rules but declare no checked exception.
     */
    public void setNecessitaAprovacaoFim(boolean necessitaAprovacaoFim) {
        this.pedidoBloqueioFimVO = this.pedidoBloqueioFimVO.setNecessitaAprovacao(necessitaAprovacaoFim);
        this.setMomentoNotificacao();
    }

    public void setAceitaAprovacaoFim(boolean aceitaAprovacaoFim) {
        this.pedidoBloqueioFimVO = this.pedidoBloqueioFimVO.setAceitaAprovacao(aceitaAprovacaoFim);
        this.setMomentoNotificacao();
    }

    public String getChaveFim() {
        return this.pedidoBloqueioFimVO.getChave();
    }

    public void setChaveFim(String chaveFim) {
        this.pedidoBloqueioFimVO = this.pedidoBloqueioFimVO.setChave(chaveFim);
    }

    public String getContraChaveFim() {
        return this.pedidoBloqueioFimVO.getContraChave();
    }

    /**
     * Same rule as on the start side: the authorization date and time are set to now only when one
     * of them is still null.
     */
    public void setContraChaveFim(String contraChaveFim) {
        this.pedidoBloqueioFimVO = this.pedidoBloqueioFimVO.setContraChave(contraChaveFim);
        if (this.pedidoBloqueioFimVO.getDataAutorizacao() == null || this.pedidoBloqueioFimVO.getHoraAutorizacao() == null) {
            this.pedidoBloqueioFimVO = this.pedidoBloqueioFimVO.setDataAutorizacao(DateUtil.newDate());
            this.pedidoBloqueioFimVO = this.pedidoBloqueioFimVO.setHoraAutorizacao(DateUtil.newHora());
        }

    }

    public void setBloqueioQueNecessitaAprovacaoNoFimList(List<BloqueioTO> idBloqueioQueNecessitaAprovacaoNoFim) {
        this.pedidoBloqueioFimVO = this.pedidoBloqueioFimVO.setBloqueioQueNecessitaAprovacaoList(idBloqueioQueNecessitaAprovacaoNoFim);
    }

    public void setBloqueioQueNecessitaAutorizacaoNoFimList(List<BloqueioTO> idBloqueioQueNecessitaAutorizacaoNoFim) {
        this.pedidoBloqueioFimVO = this.pedidoBloqueioFimVO.setBloqueioQueNecessitaAutorizacaoList(idBloqueioQueNecessitaAutorizacaoNoFim);
    }

    public List<BloqueioTO> getBloqueioQueNecessitaAprovacaoNoFimList() {
        return this.pedidoBloqueioFimVO.getBloqueioQueNecessitaAprovacao();
    }

    public List<BloqueioTO> getBloqueioQueNecessitaAutorizacaoNoFimList() {
        return this.pedidoBloqueioFimVO.getBloqueioQueNecessitaAutorizacao();
    }

    /**
     * Stores the authorizer id on the end VO without touching its authorization date or time.
     */
    @Override
    public void setUsuarioAutorizadorFim(String idUsuarioAutorizador) {
        this.pedidoBloqueioFimVO = this.pedidoBloqueioFimVO.setIdUsuarioAutorizador(idUsuarioAutorizador);
    }

    public String getUsuarioAutorizadorInicio() {
        return this.pedidoBloqueioInicioVO.getIdUsuarioAutorizador();
    }

    public Date getDataAutorizacaoInicio() {
        return this.pedidoBloqueioInicioVO.getDataAutorizacao();
    }

    public String getHoraAutorizacaoInicio() {
        return this.pedidoBloqueioInicioVO.getHoraAutorizacao();
    }

    public String getUsuarioAutorizadorFim() {
        return this.pedidoBloqueioFimVO.getIdUsuarioAutorizador();
    }

    public Date getDataAutorizacaoFim() {
        return this.pedidoBloqueioFimVO.getDataAutorizacao();
    }

    public String getHoraAutorizacaoFim() {
        return this.pedidoBloqueioFimVO.getHoraAutorizacao();
    }

    public String getSglOrigemBloqueio() {
        return this.sglOrigemBloqueio;
    }

    public void setSglOrigemBloqueio(String sglOrigemBloqueio) {
        this.sglOrigemBloqueio = sglOrigemBloqueio;
    }

    /**
     * Set only by the flag setters, so it stays null for a component whose flags were never
     * changed.
     */
    public Date getDataNotificacaoBloqueio() {
        return this.dataNotificacaoBloqueio;
    }

    public String getHoraNotificacaoBloqueio() {
        return this.horaNotificacaoBloqueio;
    }
}
