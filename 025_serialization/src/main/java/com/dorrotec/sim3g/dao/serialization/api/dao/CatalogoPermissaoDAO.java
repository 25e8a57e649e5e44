/*
 * Connects the PocketDAO base to the CatalogoPermissao entity and its validator. It pairs an
 * id-set method with a paged search for each of GrupoUsuario, Usuario, GrupoParceiro, Parceiro and
 * PerfilAcesso. All ten of these methods return null, so a caller must test every result before
 * use.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICatalogoPermissaoDAO;
import com.dorrotec.sim3g.entity.api.model.CatalogoPermissao;
import com.dorrotec.sim3g.validation.api.entity.CatalogoPermissaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

public class CatalogoPermissaoDAO extends PocketDAO implements ICatalogoPermissaoDAO {

    /**
     * Construtor padrão
     *
     * @throws DAOException em caso de falhas.
     */
    public CatalogoPermissaoDAO() throws DAOException {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return CatalogoPermissao.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        return new CatalogoPermissaoValidacao();
    }

    /**
     * The id-set methods take a primitive long, so a null catalogue id cannot reach them. The list
     * searches take a Long instead. Either way the answer here is null.
     */
    @Override
    public Set<Long> getIdsGrupoUsuario(long idCatalogo) {
        return null;
    }

    /**
     * Declared to throw the checked Exception, so callers must catch or rethrow it even though
     * this body only returns null.
     */
    @Override
    public SearchReturn getGrupoUsuarioList(String termo, String descricao, Byte[] idnAtivo, Long idCatalogo, Set<Long> idsNotIn, int first, int rowsPg, Class clazz) throws Exception {
        return null;
    }

    /**
     * In the Usuario, Parceiro and PerfilAcesso searches idCatalogo comes right after termo. The
     * two group searches take it after idnAtivo, so positional callers must follow each signature
     * exactly.
     */
    @Override
    public SearchReturn getUsuarioList(String termo, Long idCatalogo, String descricao, Byte[] idnAtivo, Set<Long> idsNotIn, int first, int rowsPg, Class clazz) throws Exception {
        return null;
    }

    @Override
    public Set<Long> getIdsUsuario(long idCatalogo) {
        return null;
    }

    @Override
    public Set<Long> getIdsGrupoParceiro(long idCatalogo) {
        return null;
    }

    /**
     * The idsNotIn set is never read, so passing an empty, null or full set gives the same null
     * result.
     */
    @Override
    public SearchReturn getGrupoParceiroList(String termo, String descricao, Byte[] idnAtivo, Long idCatalogo, Set<Long> idsNotIn, int first, int rowsPg, Class clazz) throws Exception {
        return null;
    }

    @Override
    public Set<Long> getIdsParceiro(long idCatalogo) {
        return null;
    }

    @Override
    public SearchReturn getParceiroList(String termo, Long idCatalogo, String descricao, Byte[] idnAtivo, Set<Long> idsNotIn, int first, int rowsPg, Class clazz) throws Exception {
        return null;
    }

    /**
     * Like the other searches here, it also declares Exception but returns null without reading
     * its filters.
     */
    @Override
    public SearchReturn getPerfilAcessoList(String termo, Long idCatalogo, String descricao, Byte[] idnAtivo, Set<Long> idsNotIn, int first, int rowsPg, Class clazz) throws Exception {
        return null;
    }

    @Override
    public Set<Long> getIdsPerfilAcesso(long idCatalogo) {
        return null;
    }
}
