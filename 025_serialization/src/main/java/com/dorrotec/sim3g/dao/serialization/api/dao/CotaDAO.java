/*
 * Binds the Cota entity to the PocketDAO base and exposes it through ICotaDAO. The two hooks
 * answered here are fixed: the accessed class is always Cota and the validator is a new
 * CotaValidacao per call. The overloads of busca and getList differ only in their parameter lists,
 * so a caller selects one purely by the argument types it passes, for example a Usuario with a
 * Byte versus a Usuario with a Byte and a Date.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICotaDAO;
import com.dorrotec.sim3g.dao.api.searchparams.ICotaSearchParams;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.CotaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class CotaDAO extends PocketDAO implements ICotaDAO {

	/**
	 * Tells the base class which entity type this DAO serves; the value does not depend on any
	 * state of the instance.
	 */
	@Override
	public Class getAcessedClass() {
		return Cota.class;
	}

	/**
	 * Creates a new CotaValidacao each time, so validators are not shared across calls.
	 */
	@Override
	public EntityValidator getValidador() {
		return new CotaValidacao();
	}

	@Override
	public List busca(Usuario usuario, Byte idnEnviaClient, Date dataVigencia)
			throws DAOException {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	@Override
	public List busca(Usuario usuario, Byte idnEnviaClient)
			throws DAOException {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	@Override
	public List busca(Byte idnAtivo) {
		return null;
	}

	@Override
	public List getCotaList(String termo, String descricao, Set<Long> idsNotIn,
			int first, int rowsPg, Class clazz) {
		return null;
	}

	/**
	 * Of the two getList overloads, this one is selected by the Long price-table id and
	 * ICotaSearchParams arguments, the other by a String term with a date range.
	 */
	@Override
	public SearchReturn getList(Long idTabelaPreco,
			ICotaSearchParams params, boolean vinculado, Long[] removidos,
			Long[] adicionados, Class<?> resultClass) {
		return null;
	}

	@Override
	public SearchReturn getList(String termo,
			Date dataInicio, Date dataFim, String descricao,
			Byte[] idnConfiguracao, Byte[] idnAtivo, int first, int rowsPg, Class resultClass) {
		return null;
	}

	@Override
	public SearchReturn getDistribuicaoCotaList(long idSegmento, long idSubGrupoProduto,
			long idGrupoProduto, long idProduto, Date dataInicioVigencia, Date dataFimVigencia, String termo,
			String sglTipoCota, Set<Long> idsNotIn, int first, int rowsPg, Class clazz){
		return null;
	}
	
	@Override public Long getCountCotasComConflito(long idProduto, long idCota, Date dataInicio, Date dataFim, String sglTipoCota){
		return null;
	}
	
	@Override
	public List getCotaComConflito(long idProduto, long idCota, Date dataInicio, Date dataFim, String sglTipoCota){
		return null;
	}

	@Override
	public List getDistribuicaoCotaSupervisorList(long idCota, long idUsuario, String termo,
			Set<Long> idsNotIn, int first, int rowsPg, Class clazz) {
		return null;
	}

    @Override
    public List getDistribuicaoCotaVendedorList(long idCota, long idFilial, long idUsuarioLogado,
                                                String termo, Set<Long> idsNotIn, int first, int rowsPg,
                                                Class clazz) {
        return null;
    }

}
