/*
 * Survey DAO on the PocketDAO base, bound to Pesquisa and checked by a new PesquisaValidacao on
 * each getValidador call. The per-user lookups read the entity graph instead of issuing a manager
 * search. buscaPesquisasPorUsuario returns the surveys linked to the user, and
 * buscaPesquisasAtivasPorUsuario builds on it by filtering that list on the idnAtivo field.
 * Because the active variant calls the plain one, any change to how linked surveys are gathered
 * also changes the active result.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.sim3g.dao.api.IPesquisaDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.PesquisaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;

public class PesquisaDAO extends PocketDAO implements IPesquisaDAO {

	/**
	 * Only calls super(), but declaring DAOException forces every caller that constructs this DAO
	 * to handle that checked exception.
	 */
	public PesquisaDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return Pesquisa.class;
	}

	public EntityValidator getValidador() {
		return new PesquisaValidacao();
	}

	/**
	 * Passes on whatever the user entity's getPesquisaVinculadaList returns, without any query. A
	 * null usuario fails here with a NullPointerException rather than a DAOException.
	 */
	public List buscaPesquisasPorUsuario(Usuario usuario) throws DAOException {
		return usuario.getPesquisaVinculadaList();
	}

	public List buscaPesquisasAtivasPorUsuario(Usuario usuario) throws DAOException {
		// Reuses buscaPesquisasPorUsuario, so the filter sees exactly the user's linked list. If
		// that getter returns null, the iterator() call below throws a NullPointerException.
		List pesquisas = buscaPesquisasPorUsuario(usuario);

		// keeps only the entries whose idnAtivo is 1
		return BuscaByte.filtraPorCampo(pesquisas.iterator(), (byte) 1,
				new ByteComparator(new ReturnIdnAtivo()));
	}

	public List busca(Usuario usuario, Date dtAlvo) {
		throw new IllegalStateException("Not implemented, yet");
	}

	public List buscaPesquisasParaAprovacao() throws DAOException {
		throw new DAOException("Não implementado...");
	}

	public int buscaNumeroDescricaoProximaPesquisa(String descricao) throws DAOException {
		throw new DAOException("Não implementado...");
	}

	public int getCount(String termo) throws DAOException {
		return 0;
	}


	public List getListUsuario(String termo, String idnAtivo,
			Date dataEnvioDe, Date dataEnvioAte, Long[] idProfissionalCliente,
			Long[] idParceiro, Long[] idTipoSolicitacao, Date dtFinalizadoEmailDe,
			Date dtFinalizadoEmailAte, int first, int rowsPg, Usuario u, String idPesquisa, Class clazz) throws DAOException {
		return null;
	}

	public int getCountUsuario(String termo, String idnAtivo, Date dataEnvioDe,
			Date dataEnvioAte, Long[] idProfissionalCliente, Long[] idParceiro,
			Long[] idTipoSolicitacao, Date dtFinalizadoEmailDe, Date dtFinalizadoEmailAte,
			Usuario u, String idPesquisa, Class clazz) throws DAOException {
		return 0;
	}


	public List getPesquisaUsuarioList(String xmlString,int first, int rowsPg, Long oidUsuario, Class clazz) throws DAOException {
		return null;
	}


	public List getList(String nomVigencia, Usuario usuario, int first,	int rowsPg, boolean decompor, Class clazz) throws DAOException {
		return null;
	}


	public int getCount(String termo, Usuario u, String idnAtivo, Date dataEnvioDe,
			Date dataEnvioAte, Long[] idParceiro, Byte[] idnEspecial, Byte[] idnAprovado, String idPesquisa)  throws DAOException {
		return 0;
	}


	public List getList(String termo, Usuario u, String idnAtivo, Date dataEnvioDe,
			Date dataEnvioAte, Long[] idParceiro, Byte[] idnEspecial,
			Byte[] idnAprovado, int first, int rowsPg, String idPesquisa, Class clazz) throws DAOException {
		return null;
	}

	public List getListPesquisa(Usuario u) throws DAOException {
		return null;
	}

	public List getListPesquisa(Usuario u, boolean registrar_acesso, String idn_no_publicoalvo) throws DAOException {
		return null;
	}

	public List buscaPesquisaList(Usuario usuario) {
		return null;
	}

	@Override
	public List<?> getListPorParceiro(Long oidparceiro, Date inicioVigencia, Date fimVigencia, Class<?> clazz) throws DAOException {
		return null;
	}

	public List getList(String nomPesquisa, Usuario u, String idnAtivo, Date dataEnvioDe,
			Date dataEnvioAte, Date dataRespostasDe, Date dataRespostasAte, Long[] idParceiroList,
			Byte[] idnEspecialList, Byte[] idnAprovadoList, Long[] idGrupoUsuarioList,
			Long[] idUsuarioList, Byte[] idnRespondidasList , int first, int rowsPg, String idPesquisa, Class clazz) throws DAOException {
		return null;
	}

	@Override
	public int getCountUsuario(String nomPesquisa, Usuario u) throws DAOException {
		return 0;
	}

}
