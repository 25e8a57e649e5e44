/*
 * Declares ControleCota queries. busca overloads by Usuario, Produto and Local return raw Lists
 * or, with a Produto, a Local and dates, a single ControleCota. There is also a last-entry lookup,
 * a paged limit search returning SearchReturn, and a conflict check for a date range. Only the
 * busca forms declare DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IControleCotaDAO extends IDAO {

    /**
     * Same leading arguments as the three-argument Usuario form plus a raw List of local ids.
     * Arity selects the overload.
     */
    public List busca( Usuario usr, Byte idnSituacao, Date vlcimentoAte, List idsLocal ) throws DAOException ;

    public List busca( Produto produto ) throws DAOException ;

    /**
     * busca(Produto, Date) and busca(Produto, Local) both accept a bare null second argument, so
     * that call is ambiguous and does not compile.
     */
    public List busca( Produto produto, Date vigenteDe ) throws DAOException ;

    public List busca( Produto produto, Date vigenteDe, Date vigenteAte ) throws DAOException ;

    public List busca( Produto produto, Local filial ) throws DAOException ;

    public List busca( Usuario usr, Byte idnSituacao, Date vencimento ) throws DAOException ;

    public List busca( Local local, Date vencimento ) throws DAOException ;

    /**
     * Three-argument and four-argument forms with a Local return one ControleCota, while the
     * Produto and date forms without a Local return a List.
     */
    public ControleCota busca( Produto produto, Local local, Date vigenteDe ) throws DAOException ;

    public ControleCota busca( Produto produto, Local local, Date vigenteDe, Date vigenteAte ) throws DAOException ;

    public ControleCota buscaUltimo( Produto produto, Local local ) throws DAOException ;

    /**
     * The four id filters are primitive longs, so a null Long argument throws NullPointerException
     * on unboxing.
     */
    public SearchReturn getLimiteCotaList( long idnLocal, long idnGerenteDistrital, long idnGrupoParceiro,
            long idn, String produto, String unidadeNegocio, Date date, Date date2,
            int start, int resultCount, Class returnType );

    /**
     * The return is a boxed Long. Assigning it to a long throws NullPointerException whenever an
     * implementation returns null.
     */
    public Long getControleCotaComConflito( long idnLocal, long idnControleCota, Date vigenteDe, Date vigenteAte,
            String idnStatusExcluido );

}
