/*
 * Holds one answer to an operation registration (ids, display-environment code, description) plus
 * two flags, isAlterado and isDeleted. Instances come from an entity through createFrom, from
 * explicit values, or as a copy of another TO. The setAlterado(String) and setAlterado(Long)
 * overloads compare a candidate value with the stored one and only set the flag; they never store
 * the candidate. destroy empties the fields afterwards.
 */
package com.dorrotec.sim3g.modulo.lead.api.to;

import com.dorrotec.sim3g.entity.api.model.OperacaoCadResposta;

public class OperacaoCadRespostaTO {

    private Long id;
    private Long idOperacaoCadastro;
    private Long idOperacaoCadOpcao;
    private String sglAmbienteExibicao;
    private String descricao;

    /**
     * isAlterado is set directly or by the comparing overloads; isDeleted changes only through
     * setDeleted.
     */
    private boolean isAlterado;
    private boolean isDeleted;

    public OperacaoCadRespostaTO() { }
    public OperacaoCadRespostaTO(Long id, Long idOperacaoCadastro, Long idOperacaoCadOpcao,
                                 String sglAmbienteExibicao, String descricao) {
        this.id = id;
        this.idOperacaoCadastro = idOperacaoCadastro;
        this.idOperacaoCadOpcao = idOperacaoCadOpcao;
        this.sglAmbienteExibicao = sglAmbienteExibicao;
        this.descricao = descricao;
        this.isDeleted = false;
    }
    /**
     * Copies isAlterado but not isDeleted, so the copy always starts with isDeleted false.
     */
    public OperacaoCadRespostaTO(OperacaoCadRespostaTO resposta) {
        this.id = resposta.getId();
        this.idOperacaoCadastro = resposta.getIdOperacaoCadastro();
        this.idOperacaoCadOpcao = resposta.getIdOperacaoCadOpcao();
        this.sglAmbienteExibicao = resposta.getSglAmbienteExibicao();
        this.descricao = resposta.getDescricao();
        this.isAlterado = resposta.isAlterado();
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdOperacaoCadastro() {
        return idOperacaoCadastro;
    }
    public void setIdOperacaoCadastro(Long idOperacaoCadastro) {
        this.idOperacaoCadastro = idOperacaoCadastro;
    }

    public Long getIdOperacaoCadOpcao() {
        return this.idOperacaoCadOpcao;
    }
    public void setIdOperacaoCadOpcao(Long idOperacaoCadOpcao) {
        this.idOperacaoCadOpcao = idOperacaoCadOpcao;
    }

    public String getSglAmbienteExibicao() {
        return this.sglAmbienteExibicao;
    }
    public void setSglAmbienteExibicao(String sglAmbienteExibicao) {
        this.sglAmbienteExibicao = sglAmbienteExibicao;
    }

    public String getDescricao() {
        return this.descricao;
    }
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public boolean isAlterado() {
        return this.isAlterado;
    }
    public void setAlterado(boolean isAlterado) {
        this.isAlterado = isAlterado;
    }
    /**
     * A null argument counts as "", so with stored "abc" a null argument marks the answer changed.
     * When the stored description is null, any non-null argument sets the flag and a null argument
     * leaves it as it was.
     */
    public void setAlterado(String descricao) {
        if (this.descricao != null) {
            descricao = descricao == null ? "" : descricao;
            this.isAlterado = !this.descricao.equals(descricao);
        } else {
            if (descricao != null)
                this.isAlterado = true;
        }
    }
    /**
     * A null argument counts as 0L, the same value createFrom stores for a missing option. So
     * stored 0L with a null argument gives "not changed", and stored 5 with argument 7 gives
     * "changed". With no stored id the flag is only ever raised, never cleared.
     */
    public void setAlterado(Long idOperacaoCadOpcao) {
        if (this.idOperacaoCadOpcao != null) {
            idOperacaoCadOpcao = (idOperacaoCadOpcao == null ? 0L : idOperacaoCadOpcao);
            // compareTo compares the numeric values; == on two Long objects would compare
            // references.
            this.isAlterado = this.idOperacaoCadOpcao.compareTo(idOperacaoCadOpcao) != 0;
        } else {
            if (idOperacaoCadOpcao != null) {
                this.isAlterado = true;
            }
        }

    }

    public boolean isDeleted() {
        return this.isDeleted;
    }
    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }


    public static OperacaoCadRespostaTO createFrom(OperacaoCadResposta resposta) {
        // A missing option becomes 0L rather than null, which keeps the comparison branch of
        // setAlterado(Long) in use for these objects.
        Long idOperacaoCadOpcoes = (resposta.getOperacaoCadOpcoes() != null ? resposta.getOperacaoCadOpcoes().getIdOperacaoCadOpcoes() : 0L);
        return new OperacaoCadRespostaTO(resposta.getIdOperacaoCadResposta(),
                                         resposta.getOperacaoCadastro().getIdOperacaoCadastro(),
                                         idOperacaoCadOpcoes,
                                         resposta.getSglAmbienteResposta(),
                                         resposta.getDescricao());
    }


    /**
     * Limpa os campos do objeto.
     */
    public void destroy() {
        // isDeleted is left untouched here; only the other fields are reset.
        this.descricao = null; this.id = null; this.idOperacaoCadastro = null;
        this.idOperacaoCadOpcao = null; this.isAlterado = false; this.sglAmbienteExibicao = null;
    }


}
