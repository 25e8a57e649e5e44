/*
 * Declares email lists and a count per person id, and an email list for a set of contact ids.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;

public interface IContatoPessoaEmailDAO extends IDAO {

    public List getContatoPessoaEmailList( long idnPerson, String nomeEmail, String emailEmail,
            String observacoesEmail, Byte[] selectedSituacoes, int start, int resultCount, Class returnType );

    /**
     * Unlike most counts here, it also receives the start and resultCount paging values.
     */
    public int getCountEmail( long idnPerson, String nomeEmail, String emailEmail,
            String observacoesEmail, Byte[] selectedSituacoes, int start, int resultCount );

    /**
     * Ids come as a Set<Long>, so duplicate contact ids cannot be passed.
     */
    public List getEmailsList( Set<Long> idsContato, Class returnType );
}
