/*
 * Extends IDAO with culture lookups in two groups. The first group holds finders by name, Safra,
 * Usuario or OcorrenciaDegenerativa, and these declare DAOException. The second group holds
 * searches that filter on text, id arrays and Byte codes and return counts, SearchReturn pages,
 * raw lists or ComboTO entries, none of which declare a checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Set;

public interface ICulturaDAO extends IDAO {   
    List busca(String nome, boolean valorizaSubprodutos, boolean valorizaRegras) throws DAOException;
    List busca(Safra safra) throws DAOException;
    List busca(Safra safra, Usuario usuario) throws DAOException;
    /**
     * Takes no arguments and returns a single Cultura, like findCulturaPadrao below.
     */
    Cultura buscaPadrao() throws DAOException;
    List buscaPorOcorrenciaDegenerativa(OcorrenciaDegenerativa ocorrenciaDegenerativa) throws DAOException;
    List buscaPorOcorrenciaDegenerativa(OcorrenciaDegenerativa ocorrenciaDegenerativa, Usuario usuario) throws DAOException;
    List findCulturasAtivas(Usuario usuario) throws DAOException;
    Cultura findCulturaPadrao() throws DAOException;
    
    /**
     * Takes the same filters as getList further down, without paging or Class, giving that
     * search's count.
     */
    int getCount(String nome, String codExterno,String[] safras, Long[] funcionarios, Long[] culturaRestricao, Long[] regrasCalculo, Long[] situacoes, Byte[] valorizacaoSubproduto, Byte[] valorizacaoRegra);
    
    /**
     * Takes one more Byte array than getCulturaList, so its filters do not match that search one
     * for one.
     */
    int getCountCultura(String nome,String codigo, Byte[] buscarPorOrdem, Byte[] ativo);
    
    SearchReturn getCulturaList(String nome,String codigo, Byte[] ativo, int min, int max, Class clazz);

    /**
     * Same as the overload above, plus a set of culture ids that narrows the result.
     */
    SearchReturn getCulturaList(String nome,String codigo, Byte[] ativo, int min, int max, Set<Long> culturaId, Class clazz);
    
    List<ComboTO> getListComboTO(String nome) ;

    List getList(String nome, String codExterno,String[] safras, Long[] funcionarios, Long[] culturaRestricao, Long[] regrasCalculo, Long[] situacoes, Byte[] valorizacaoSubproduto, Byte[] valorizacaoRegra, int min, int max, Class clazz);

	List buscaCulturaListqueTemanhamAlgumProjetoAgricola() throws DAOException;
	
	/**
	 * Takes a primitive safra id and a Class that selects the element type of the returned list.
	 */
	public List getCulturaTO(long safraId,Class entity);
	List getCulturasComHistorico(long safraId);
}
