/*
 * Carries the five ids of an atendimento (its own id plus usuario, cliente, local and filial), set
 * together by the constructor and read back through getters; no setters are exposed, so a changed
 * value needs a new instance.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

/**
 * Parâmetros de um atendimento.
 */
public class ParametrosAtendimentoTO {
    long id;
    long idUsuario;
    long idCliente;
    long idLocal;
    long idFilial;

    public ParametrosAtendimentoTO(long id, long idUsuario, long idCliente, long idLocal, long idFilial) {
        super();
        this.id = id;
        this.idUsuario = idUsuario;
        this.idCliente = idCliente;
        this.idLocal = idLocal;
        this.idFilial = idFilial;
    }

    public long getId() {
        return id;
    }

    public long getIdUsuario() {
        return idUsuario;
    }

    public long getIdCliente() {
        return idCliente;
    }
    public long getIdLocal() {
        return idLocal;
    }

    public long getIdFilial() {
        return idFilial;
    }
}
