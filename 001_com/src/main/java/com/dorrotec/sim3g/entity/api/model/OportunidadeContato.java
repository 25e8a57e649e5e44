/*
 * Links one contact person to one opportunity, along with an ERP code and wsVersao. It is a plain
 * link record: getPK/setPK delegate to the named id accessors, and nothing here checks for a
 * repeated contact/opportunity pair.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class OportunidadeContato implements IPrimaryKey {
    private long idOportunidadeContato;
    /**
     * Either side may be null in memory, because no constructor or setter checks it.
     */
    private ContatoPessoa contatoPessoa;
    private Oportunidade oportunidade;
    private String codigoErp;
    private long wsVersao;

    private static final long serialVersionUID = 1L;

    public long getIdOportunidadeContato() {
        return idOportunidadeContato;
    }

    public void setIdOportunidadeContato(long idOportunidadeContato) {
        this.idOportunidadeContato = idOportunidadeContato;
    }

    /**
     * Delegates to getIdOportunidadeContato, so generic IPrimaryKey code and named access read the
     * same field.
     */
    public long getPK() {
        return getIdOportunidadeContato();
    }

    public void setPK(long pkValue) {
        setIdOportunidadeContato(pkValue);
    }

    public ContatoPessoa getContatoPessoa() {
        return contatoPessoa;
    }

    public void setContatoPessoa(ContatoPessoa contatoPessoa) {
        this.contatoPessoa = contatoPessoa;
    }

    public Oportunidade getOportunidade() {
        return oportunidade;
    }

    public void setOportunidade(Oportunidade oportunidade) {
        this.oportunidade = oportunidade;
    }

    public String getCodigoErp() {
        return codigoErp;
    }

    public void setCodigoErp(String codigoErp) {
        this.codigoErp = codigoErp;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
}
