/*
 * Extends IDAO with quota lookups in three groups. The first returns plain lists filtered by user
 * and a Byte flag. The second returns paged SearchReturn searches. The third runs conflict and
 * distribution queries keyed by quota and local ids, with optional validity dates and sets of ids
 * to exclude.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.searchparams.ICotaSearchParams;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface ICotaDAO extends IDAO {

    List busca(Usuario usuario, Byte vinculadoLocal) throws DAOException;

    /**
     * Adds a base date to the two-argument form; both of these declare DAOException, while the
     * Byte-only overload below does not.
     */
    List busca(Usuario usuario, Byte vinculadoLocal, Date dataBase) throws DAOException;

    List busca(Byte vinculadoLocal);

    List getCotaList(String identificacao, String codExterno, Set<Long> cotacaoIds, int min, int max, Class entity);

	SearchReturn getList(final String identificacao, final Date dtBase, final Date dtVencimento, final String codExterno, final Byte[] cotaTipoIds, final Byte[] situacao,
			final int min, final int max, final Class entity);

	/**
	 * Returns a boxed Long count; the supervisor id to exclude is given as a String, not a number.
	 */
	Long getCountCotasComConflito(long cotaId, long localId, Date inicioVigencia,Date fimVigencia,String excluirCotaSupervisorId);
	
	/**
	 * Takes the same arguments as the count above and returns the matching rows instead.
	 */
	List getCotaComConflito(long cotaId, long localId, Date inicioVigencia, Date fimVigencia,String excluirCotaSupervisorId);
	
	List getDistribuicaoCotaSupervisorList(long cotaId, long localId, String excluirCotaSupervisorId, Set<Long> supervisorIdsExcluir, int min, int max, Class entity);
	
	/**
	 * Supervisor and seller ids are primitive longs here, so callers cannot pass null for them.
	 */
	SearchReturn getDistribuicaoCotaList(final long cotaId, final long localId, final long cotaSupervisorId, final long cotaVendedorId, Date inicioVigencia,Date fimVigencia, String usuarioNome, String areaCodigo,Set<Long> usuarioIdsExcluir, int min, int max, Class entity);
	
	List getDistribuicaoCotaVendedorList(final long cotaId, final long localId, final long cotaSupervisorId, String excluirCotaVendedorId, Set<Long> vendedorIdsExcluir, int min, int max, Class entity);
	/**
	 * Unlike the other getList, its filters come from an ICotaSearchParams object plus id arrays,
	 * and it takes no min or max.
	 */
	SearchReturn getList(Long areaId, ICotaSearchParams searchParams,boolean ativo,  Long[] cotaIds, Long[] locaIds,Class<?> clazz);

	
	
}
