/*
 * Bean contract for a filter on an SQL metric. It holds a parameter name, a WHERE-clause text, an
 * obligatory flag as a byte, its own id and an optional link id.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.bean;

public interface IMetricaSqlFiltroBean {

    /** obrigatorio.
     * @return
     */
    public byte getIdnObrigatorio();
    public String getNomeParametro();
    public String getInstrucaoWhere();
    public long getId();
    /**
     * A boxed Long, unlike the primitive id, so the link can be absent (null).
     */
    public Long getIdPlanejamentoEntModelo();
    
    public void setIdnObrigatorio(byte idn);
    public void setNomeParametro(String nomeParametro);
    public void setInstrucaoWhere(String instrucaoWhere);
    public void setId(long id);
    public void setIdPlanejamentoEntModelo(Long idPlanejamentoEntModelo);
}
