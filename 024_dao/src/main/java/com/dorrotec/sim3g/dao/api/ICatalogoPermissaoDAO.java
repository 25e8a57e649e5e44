/*
 * Declares five paged searches returning SearchReturn and five id-set lookups keyed by a primitive
 * long idCatalogo. Each search takes a Byte[] situacao filter, a Set<Long> of ids, limInf and
 * limSup bounds and a Class argument, and declares the checked Exception, so every caller must
 * catch or rethrow it.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Set;

public interface ICatalogoPermissaoDAO extends IDAO {

    public SearchReturn getUsuarioList(String nome, Long cpfcnpj, String dado2, Byte[] situacao, Set<Long> idsParceiro, int limInf, int limSup, Class classFrom) throws Exception;

    public SearchReturn getGrupoUsuarioList(String nomeGrupo, String tipo, Byte[] situacao, Long idParceiro, Set<Long> idsTipoUsuario, int limInf, int limSup, Class classFrom) throws Exception;

    public SearchReturn getParceiroList(String nome, Long cpfcnpj, String dado2, Byte[] situacao, Set<Long> idsTipoUsuario, int limInf, int limSup, Class classFrom) throws Exception;

    public SearchReturn getGrupoParceiroList(String nomeGrupo, String tipo, Byte[] situacao, Long idParceiro, Set<Long> idsTipoParceiro, int limInf, int limSup, Class classFrom) throws Exception;

    public SearchReturn getPerfilAcessoList(String nome, Long cpfcnpj, String dado2, Byte[] situacao, Set<Long> idsPaginaCadastro, int limInf, int limSup, Class classFrom) throws Exception;

    // Pegar os *.Id dependendo de onde eles estão vinculados!
    public Set<Long> getIdsParceiro(long idCatalogo);

    /**
     * Like the other id-set lookups here, this takes a primitive long, so passing a null Long
     * fails with a NullPointerException when it is unboxed, before the call runs.
     */
    public Set<Long> getIdsUsuario(long idCatalogo);

    public Set<Long> getIdsGrupoParceiro(long idCatalogo);

    public Set<Long> getIdsGrupoUsuario(long idCatalogo);
    
    public Set<Long> getIdsPerfilAcesso(long idCatalogo);

}
