/*
 * Holds the starting state of the flex control filter screen: option lists for branch,
 * professional user, client and location, the chosen branch and user ids, the available and
 * pending balances, and four flags saying which of the branch, client, location and user filters
 * are enabled. The class only stores values. It does not check that the selected ids appear in
 * their option lists, nor that an enabled filter has any options.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public class DadosIniciaisControleFlexTO {

    private List<ComboTO> unidadeFilialList;
    private List<ComboTO> usuarioProfissionalList;
    private List<ComboTO> clienteList;
    private List<ComboTO> localList;

    /**
     * Ids are kept as Strings here, whereas DadosIniciaisControleFlexPedidoActivityTO keeps the
     * user id as a Long, so values moved between the two need converting.
     */
    private String idUnidadeFilial;
    private String idUsuario;

    /**
     * Balances are null until set, since no default of zero is applied.
     */
    private BigDecimal saldoDisponivel;
    private BigDecimal saldoALiberar;

    /**
     * All four flags start false, so every filter is off until a caller turns it on; the explicit
     * initialiser only restates the boolean default.
     */
    private boolean enabledFilial = false;
    private boolean enabledCliente = false;
    private boolean enabledLocal = false;
    private boolean enabledUsuario = false;

    public boolean isEnabledFilial() {
        return enabledFilial;
    }

    public void setEnabledFilial(boolean enabledFilial) {
        this.enabledFilial = enabledFilial;
    }

    public boolean isEnabledCliente() {
        return enabledCliente;
    }

    public void setEnabledCliente(boolean enabledCliente) {
        this.enabledCliente = enabledCliente;
    }

    public boolean isEnabledLocal() {
        return enabledLocal;
    }

    public void setEnabledLocal(boolean enabledLocal) {
        this.enabledLocal = enabledLocal;
    }

    public boolean isEnabledUsuario() {
        return enabledUsuario;
    }

    public void setEnabledUsuario(boolean enabledUsuario) {
        this.enabledUsuario = enabledUsuario;
    }

    public List<ComboTO> getUnidadeFilialList() {
        return unidadeFilialList;
    }

    public void setUnidadeFilialList(List<ComboTO> unidadeFilialList) {
        this.unidadeFilialList = unidadeFilialList;
    }

    public List<ComboTO> getUsuarioProfissionalList() {
        return usuarioProfissionalList;
    }

    public void setUsuarioProfissionalList(List<ComboTO> usuarioProfissionalList) {
        this.usuarioProfissionalList = usuarioProfissionalList;
    }

    public List<ComboTO> getClienteList() {
        return clienteList;
    }

    public void setClienteList(List<ComboTO> clienteList) {
        this.clienteList = clienteList;
    }

    public List<ComboTO> getLocalList() {
        return localList;
    }

    public void setLocalList(List<ComboTO> localList) {
        this.localList = localList;
    }

    public String getIdUnidadeFilial() {
        return idUnidadeFilial;
    }

    public void setIdUnidadeFilial(String idUnidadeFilial) {
        this.idUnidadeFilial = idUnidadeFilial;
    }

    public String getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(String idUsuario) {
        this.idUsuario = idUsuario;
    }

    public BigDecimal getSaldoDisponivel() {
        return saldoDisponivel;
    }

    public void setSaldoDisponivel(BigDecimal saldoDisponivel) {
        this.saldoDisponivel = saldoDisponivel;
    }

    public BigDecimal getSaldoALiberar() {
        return saldoALiberar;
    }

    public void setSaldoALiberar(BigDecimal saldoALiberar) {
        this.saldoALiberar = saldoALiberar;
    }

}
