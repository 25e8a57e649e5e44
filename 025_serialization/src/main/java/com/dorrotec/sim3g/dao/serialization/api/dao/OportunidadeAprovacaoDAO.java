/*
 * Binds the inherited PocketDAO behaviour to OportunidadeAprovacao: getAcessedClass returns that
 * entity class, and getValidador builds a new OportunidadeAprovacaoValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.OportunidadeAprovacaoValidacao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OportunidadeAprovacaoDAO extends PocketDAO implements IOportunidadeAprovacaoDAO {

    /**
     * The empty body relies on the implicit super() call to PocketDAO; DAOException is declared in
     * the signature.
     */
    public OportunidadeAprovacaoDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return OportunidadeAprovacao.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new OportunidadeAprovacaoValidacao();
    }

    /**
     * The given collection is not used: the call goes straight to the three-argument busca with
     * usuario, dataInicial and idnEnviaClient all null, so its result or exception is whatever
     * that overload produces.
     */
    public List<OportunidadeAprovacao> busca(Collection tabelaPrecoList) throws DAOException {
        return this.busca(null, null, null);
    }
    
	public List<OportunidadeAprovacao> busca(Usuario usuario, Date dataInicial, Byte idnEnviaClient) throws DAOException {
        throw new UnsupportedOperationException();
	}    

	@Override
	public OportunidadeAprovacao buscaPorChave(String chave) throws DAOException {
        throw new UnsupportedOperationException();
	}

	@Override
	public HashMap<Long, List<String>> getSglTipoSituacaoAprovacaoOportunidade(
			List idOportunidadeList) throws DAOException {
        throw new UnsupportedOperationException();
	}

	@Override
	public <T extends ASlickGridKey> List<T> getList(Long idOportunidade, Class<T> clazz) {
        throw new UnsupportedOperationException();
	}

	@Override
	public <T extends ASlickGridKey> List<T> getOportunidadeAprovacaoList(Long idOportunidade, Class<T> clazz) {
        throw new UnsupportedOperationException();
	}

	@Override
	public void evict(OportunidadeAprovacao oportunidadeAprovacao) throws DAOException {
        throw new UnsupportedOperationException();
	}

	@Override
	public List<ObservacaoAprovacao> getObservacaoAprovacaoList(Long idOportunidadeAprovacao) {
        throw new UnsupportedOperationException();
	}
	
	@Override
	public Map<String, List<Long>> getTipoAprovacaoList(List<Long> ids) {
        throw new UnsupportedOperationException();
	}	
}
