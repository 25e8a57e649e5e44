/*
 * Lists the natural-person fields, each tied to a lowercase string key, and tells for each whether
 * it may be anonymized, which entity class it links to and whether that link may be null. Every
 * constant here uses the one- or two-argument constructor, so all twelve are anonymizable and all
 * allow a null linked entity. Only ESCOLARIDADE and ESTADOCIVIL carry a linked class. The
 * set-returning and lookup methods scan values() on each call, so they give the same answer
 * whichever constant they are called on.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import com.dorrotec.sim3g.entity.api.model.Escolaridade;
import com.dorrotec.sim3g.entity.api.model.EstadoCivil;

import java.util.HashSet;
import java.util.Set;

/**
 *
 * Enum WsLGPDPessoaFisicaCampo
 *
 */
public enum EWsLGPDPessoaFisicaCampo implements IWsLGPDEntidadeCampo {

    DATAADMISSAOTRABALHO("dataadmissaotrabalho"),
    DATANASCIMENTO("datanascimento"),
    DOCUMENTOIDENTIFICACAO("documentoidentificacao"),
    /**
     * The two-argument constructor ties this key to the Escolaridade class, which
     * getEntidadeVinculo returns; constants built without a class return null there.
     */
    ESCOLARIDADE("escolaridade", Escolaridade.class),
    ESTADOCIVIL("estadocivil", EstadoCivil.class),
    LOCALTRABALHO("localtrabalho"),
    NOMEMAE("nomemae"),
    NOMEPAI("nomepai"),
    NUMERODEPENDENTES("numerodependentes"),
    PROFISSAO("profissao"),
    RENDAMENSAL("rendamensal"),
    SGLSEXO("sglsexo");

    /**
     * Stays null unless a constructor passes a class; isPermiteEntidadeNula stays true unless the
     * three-argument constructor is used.
     */
    private Class entidadeVinculo = null;
    private boolean isPermiteEntidadeNula = true;
    private final String campo;
    private final boolean anonimizavel;

    EWsLGPDPessoaFisicaCampo(String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    EWsLGPDPessoaFisicaCampo(String campo, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    EWsLGPDPessoaFisicaCampo(String campo, Class entidadeVinculo, boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    EWsLGPDPessoaFisicaCampo(String campo, boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    EWsLGPDPessoaFisicaCampo(String campo, boolean anonimizavel, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
        this.entidadeVinculo = entidadeVinculo;
    }

    @Override
    public Class getEntidadeVinculo() {
        return entidadeVinculo;
    }

    @Override
    public String getCampo() {
        return campo;
    }

    @Override
    public Set<String> getCamposAnonimizaveis() {
        Set<String> resultado = new HashSet<>();
        // Every constant here is anonymizable, so this yields the same twelve keys as getCampos.
        for (EWsLGPDPessoaFisicaCampo e : EWsLGPDPessoaFisicaCampo.values()) {
            if (e.isAnonimizavel()) {
                resultado.add(e.getCampo());
            }
        }

        return resultado;
    }

    @Override
    public boolean isAnonimizavel() {
        return this.anonimizavel;
    }

    @Override
    public Set<String> getCampos() {
        Set<String> resultado = new HashSet<>();
        for (EWsLGPDPessoaFisicaCampo e : EWsLGPDPessoaFisicaCampo.values()) {
            resultado.add(e.getCampo());
        }

        return resultado;
    }

    @Override
    public IWsLGPDEntidadeCampo getCampoEnum(String campo) {
        for (EWsLGPDPessoaFisicaCampo campoAtual : EWsLGPDPessoaFisicaCampo.values()) {
            // Compares the key string, not the constant name, with case-sensitive equals; a null
            // or unknown key matches nothing and the method returns null.
            if (campoAtual.getCampo().equals(campo)) {
                return campoAtual;
            }
        }

        return null;
    }

    @Override
    public boolean isPermiteEntidadeNula() {
        return isPermiteEntidadeNula;
    }
}
