package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Option lists for the initial data of a servico. The three lists are stored independently as
 * passed, so nothing here filters servicos by tipo. A getter returns null if its setter never ran.
 */
public class DadosIniciaisServicoTO {

    private List<ComboTO> tipoServicos;
    private List<ComboTO> servicos;
    private List<ComboTO> estagios;

    /**
     * @return the tipoServicos
     */
    public List<ComboTO> getTipoServicos() {
        return tipoServicos;
    }

    /**
     * @param tipoServicos the tipoServicos to set
     */
    public void setTipoServicos(List<ComboTO> tipoServicos) {
        this.tipoServicos = tipoServicos;
    }

    /**
     * @return the servicos
     */
    public List<ComboTO> getServicos() {
        return servicos;
    }

    /**
     * @param servicos the servicos to set
     */
    public void setServicos(List<ComboTO> servicos) {
        this.servicos = servicos;
    }

    /**
     * @return the estagios
     */
    public List<ComboTO> getEstagios() {
        return estagios;
    }

    /**
     * @param estagios the estagios to set
     */
    public void setEstagios(List<ComboTO> estagios) {
        this.estagios = estagios;
    }

}
