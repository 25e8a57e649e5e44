/*
 * Declares two Usuario-based lookups, both throwing DAOException, and a paged getList whose count
 * counterpart getCountAutoText takes the same five filters without the limInf, limSup and Class
 * arguments.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAutoTexto;

import java.util.List;

public interface IChamadoAutoTextoDAO
    extends IDAO
{

    public ChamadoAutoTexto buscaAssinaturaUsuario(Usuario usuario) throws DAOException;

    public List buscaChamadoAutoTextoList(Usuario usuario) throws DAOException;

    public List getList(String nome, String conteudo, Byte[] tipo, Byte[] situacao, Byte[] tipoAcesso, int limInf, int limSup, Class classFrom);

    public int getCountAutoText(String nome, String conteudo, Byte[] tipo, Byte[] situacao, Byte[] tipoAcesso);
}
