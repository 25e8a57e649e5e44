/*
 * Carries a justification attached to a service visit: a key, a type id and label, an observation
 * text and optional images. Instances come from the constructors or the nova factory. The two
 * nested IRetornaString classes pull the type label or the observation out of an instance passed
 * as Object.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.util.api.IImagem;

import java.util.List;

public class JustificativaAtendimentoTO {

    /**
     * There is no setter, so the key is fixed once the object is built; nova leaves it null.
     */
    private Integer chave;
    private String tipo;
    private String idTipo;
    private String observacao;
    private List<IImagem> imagens;

    /**
     * Parameters run idTipo then tipo, unlike the field order, and both are Strings, so a swap
     * still compiles silently. Images start as null here, not as an empty list.
     */
    public JustificativaAtendimentoTO(Integer chave, String idTipo, String tipo, String observacao) {
        this.chave = chave;
        this.idTipo = idTipo;
        this.tipo = tipo;
        this.observacao = observacao;

        imagens = null;
    }

    public JustificativaAtendimentoTO(Integer chave, String idTipo, String tipo, String observacao, List<IImagem> imagens) {
        this.chave = chave;
        this.idTipo = idTipo;
        this.tipo = tipo;
        this.observacao = observacao;
        this.imagens = imagens;
    }

    public JustificativaAtendimentoTO() {
        super();
    }

    public Integer getChave() {
        return chave;
    }

    public String getTipo() {
        return tipo;
    }

    public String getIdTipo() {
        return idTipo;
    }

    public String getObservacao() {
        return observacao;
    }

    /**
     * Builds a blank justification with a null key and type id, but with empty type and
     * observation strings, so GetTipo and GetObservacao return non-null values for it.
     */
    public static JustificativaAtendimentoTO nova() {
        return new JustificativaAtendimentoTO(null, null, "", "");
    }

    public void setIdTipo(String idTipo) {
        this.idTipo = idTipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public List<IImagem> getImagens() {
        return imagens;
    }

    public void setImagens(List<IImagem> imagens) {
        this.imagens = imagens;
    }

    public static class GetTipo implements IRetornaString {

        /**
         * @see IRetornaString#getString(java.lang.Object)
         */
        public String getString(Object obj) {
            // The argument must be a JustificativaAtendimentoTO; any other type throws
            // ClassCastException, and null throws NullPointerException.
            return ((JustificativaAtendimentoTO) obj).getTipo();
        }

    }

    public static class GetObservacao implements IRetornaString {

        /**
         * @see IRetornaString#getString(java.lang.Object)
         */
        public String getString(Object obj) {
            return ((JustificativaAtendimentoTO) obj).getObservacao();
        }
    }
}
