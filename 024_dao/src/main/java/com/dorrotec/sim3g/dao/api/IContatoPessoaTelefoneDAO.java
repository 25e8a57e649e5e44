/*
 * Declares phone lists and a count per person id, and a phone list for a set of contact ids.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;

public interface IContatoPessoaTelefoneDAO extends IDAO {

    public List getContatoPessoaTelefonelList(long idnPerson, String tipoTelefone, String nomeTelefone,
            String numTelefone, Byte[] selectedSituacoes, int start, int resultCount,
            Class returnType);

    /**
     * Receives start and resultSize as getContatoPessoaTelefonelList does, though a count is
     * returned.
     */
    public int getCountTelefone( long idnPerson, String tipoTelefone, String nomeTelefone,
            String numTelefone, Byte[] selectedSituacoes, int start, int resultSize);

    /**
     * A Set<Long> of ids rules out duplicate ids in the input.
     */
    public List getTelefonesList(Set<Long> idsContato, Class returnType);
}
