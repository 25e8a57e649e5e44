/*
 * Declares filter accessors for email, nome, observacao, telefone and a Byte array responsavel,
 * plus a generic getClassTO whose result is bound to an ASlickGridKey subtype.
 */
package com.dorrotec.sim3g.dao.api.searchparams;

import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ISearchParams;

public interface IResponsavelSincSearchParams extends ISearchParams {


    <T extends ASlickGridKey> Class<T> getClassTO();


    String getEmail();

    String getNome();

    String getObservacao();

    Byte[] getResponsavel();

    String getTelefone();

    /**
     * The Boolean isResponsavel is separate from the Byte array accessors and has no setter of its
     * own.
     */
    Boolean isResponsavel();

    void setEmail(String email);

    void setNome(String nome);

    void setObservacao(String observacao);

    void setResponsavel(Byte[] responsavel);

    void setTelefone(String telefone);

}
