/*
 * Declares ContatoPessoa queries. They include email-filtered lists with a count, name and active
 * lookups, busca overloads by Local, Usuario, Local with a usage string, or an id List, two
 * getContatoList forms, a filtered count, a combo list keyed by a string, and a name lookup by
 * ids.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IContatoPessoaDAO extends IDAO {

    /**
     * The area id is passed as a String here, while getCountContatoPessoa takes Long arrays for
     * areas.
     */
    public int getCountComEmail(String idnAreaContatoContato);

    public List getListComEmail( String nomContatoContato, String empresaContato, String idnAreaContatoContato,
            int start, int quantidadeDeResultados, Class tipoResultados);

    public List buscaContatosPorNome( String nome ) throws DAOException ;

    public List buscaContatosAtivos() throws DAOException ;

    /**
     * busca(Local) and busca(List) both accept a bare null literal, so busca(null) is ambiguous
     * and does not compile. A typed cast is needed.
     */
    public List busca( Local local ) throws DAOException ;

    public List busca( Usuario usr, Byte idSituacao, Date vencimento ) throws DAOException ;

    public List busca( Local local, String tipoUso ) throws DAOException ;

    /**
     * The raw List does not fix the id element type for callers.
     */
    public List busca( List ids ) throws DAOException ;

    /**
     * Overloaded by arity with the four-argument form below. Both declare the broad Exception
     * type.
     */
    public List getContatoList( long idnContato, String nomContato, String descContato, Long[] empresaContato, Long[] areaContato,
            Long[] cargoContato, String emailContato, String foneContato, Byte[] selectedSituacoes,
            int start, int resultCount, Class returnType ) throws Exception;

    public List getContatoList( long idAdmin, int start, int resultCount, Class returnType ) throws Exception;

    /**
     * Takes area and cargo both as Long arrays and as Strings, and no paging. Its filter set
     * differs from getContatoList, so the two results are not guaranteed to line up.
     */
    public int getCountContatoPessoa( long idAdmin, String nome, String obsProject, Long[] empresaList,
            Long[] areaContatoList, Long[] cargoList, String areaContato, String cargo, Byte[] selectedSituacoes );

    public List getContatoPessoaComboTO( String certificate ) throws DAOException;

    /**
     * Typed List<String> result, unlike the raw Lists above.
     */
    public List<String> getNomeContatoById( List<Long> idList );

}
