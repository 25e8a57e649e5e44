/*
 * Homologation situation types; the only constant, EM_ABERTO, carries the sigla "EMABERTO".
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

public enum ETipoSituacaoHomologacao
{
    EM_ABERTO("EMABERTO");
    
    private String sgl;
    
    ETipoSituacaoHomologacao(String sgl)
    {
        this.sgl = sgl;
    }

    public String getSgl()
    {
        return sgl;
    }
}
