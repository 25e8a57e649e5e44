/*
 * Maps each column of a user record to an enum constant holding its lowercase key, whether it is
 * anonimizavel, the entity class it links to when it is a relation, and whether that link may be
 * null. Callers can get every key, only the anonimizavel keys, or resolve a key back to its
 * constant. These methods scan values() and ignore the receiving constant, returning new unordered
 * HashSets.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

import java.util.HashSet;
import java.util.Set;

public enum EWsLGPDUsuarioCampo implements IWsLGPDEntidadeCampo {

    BAIRRO(
              "bairro"
    ),
    CEP(
              "cep"
    ),
    /**
     * Built with a key and a Class, so it is anonimizavel, linked to Cidade and allows a null
     * link. DEPARTAMENTO and PERFILACESSO follow the same pattern with their own classes.
     */
    CIDADE(
            "cidade"
            , Cidade.class
    ),
    COMPLEMENTO(
              "complemento"
    ),
    CONTAOUTLOOK(
              "contaoutlook"
    ),
    /**
     * The two-argument form with false keeps this key out of getCamposAnonimizaveis. IDNATIVO and
     * IDNPERMITIRINTEGRACAO are built the same way.
     */
    DATAEXPIRACAOSENHA(
            "dataexpiracaosenha"
            , false
    ),
    DATANASCIMENTO(
              "datanascimento"
    ),
    DEPARTAMENTO(
              "departamento"
            , Departamento.class
    ),
    IDNATIVO(
            "idnativo"
            , false
    ),
    IDNPERMITIRINTEGRACAO(
            "idnpermitirintegracao"
            , false
    ),

    LOGIN(
              "login"
    ),
    LOGRADOURO(
              "logradouro"
    ),
    NOME(
              "nome"
    ),
    NUMEROLOGRADOURO(
              "numerologradouro"
    ),
    /**
     * The only entry that is both left out of anonymization and linked to an entity. It uses the
     * constructor that takes the flag before the Class.
     */
    PARCEIROVINCULO(
            "parceirovinculo"
            , false
            , Parceiro.class
    ),
    PERFILACESSO(
              "perfilacesso"
            , PerfilAcesso.class
    ),
    TIPOUSUARIO(
              "tipousuario"
    ),
    USUARIOGRUPOUSUARIO(
              "usuariogrupousuario"
    ),
    VALORMINIMO(
              "valorminimo"
    );

    private Class entidadeVinculo = null;
    private final String campo;
    private final boolean anonimizavel;
    /**
     * No constant here uses the four-argument constructor, so every constant reports true.
     */
    private boolean isPermiteEntidadeNula = true;

    EWsLGPDUsuarioCampo(String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    EWsLGPDUsuarioCampo(String campo, boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    EWsLGPDUsuarioCampo(String campo, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    EWsLGPDUsuarioCampo(String campo, Class entidadeVinculo, boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    EWsLGPDUsuarioCampo(String campo, boolean anonimizavel, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
        this.entidadeVinculo = entidadeVinculo;
    }

    @Override
    public Class getEntidadeVinculo() {
        return this.entidadeVinculo;
    }

    @Override
    public String getCampo() {
        return this.campo;
    }

    @Override
    public Set<String> getCamposAnonimizaveis() {
        // Of the 19 constants, the four built with anonimizavel false are skipped, so this set
        // holds 15 keys while getCampos holds 19.
        Set<String> resultado = new HashSet<>();
        for (IWsLGPDEntidadeCampo e : EWsLGPDUsuarioCampo.values()) {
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
        for (IWsLGPDEntidadeCampo e : EWsLGPDUsuarioCampo.values()) {
            resultado.add(e.getCampo());
        }

        return resultado;
    }

    @Override
    public IWsLGPDEntidadeCampo getCampoEnum(String campo) {
        for (IWsLGPDEntidadeCampo e : EWsLGPDUsuarioCampo.values()) {
            // Keys are distinct across constants, so at most one can match. The lookup is
            // case-sensitive and returns null for an unknown or null key.
            if (e.getCampo().equals(campo)) {
                return e;
            }
        }

        return null;
    }

    @Override
    public boolean isPermiteEntidadeNula() {
        return this.isPermiteEntidadeNula;
    }
}
