/*
 * Provides data access for Usuario records on top of PocketDAO. Some lookups query through the
 * inherited manager: the case-insensitive login match and the search over MensagemUsuarioPermissao
 * rows. Others work in memory. buscaAtivos filters every stored user by the active flag,
 * buscaUsuarioPorHierarquia walks the given user's own UsuarioHierarquia list, and busca(Local)
 * collects users from a Local's UsuarioLocal list. The hierarchy and Local lookups read only
 * object graphs already attached to their arguments and issue no query.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.sim3g.validation.api.entity.UsuarioValidacao;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.Filtro;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class UsuarioDAO extends PocketDAO implements IUsuarioDAO {

   public UsuarioDAO() throws DAOException {
      super();
   }

   public Class getAcessedClass() {
      return Usuario.class;
   }

   public EntityValidator getValidador() {
      return new UsuarioValidacao();
   }

   public Usuario findByLogin(String login) throws DAOException {
      // Null stays the result in three cases: a null or empty login, zero matches, or more than
      // one match.
      Usuario usuario = null;
      if (login != null && login.length() != 0) {
         try {
            // eqIgnoreCase makes "ADMIN" and "admin" match the same stored login.
            List temp = manager.search(CriterionUtil.eqIgnoreCase("login", login));

            // Exactly one hit is required. If two users have logins that differ only in case, both
            // match and the method returns null instead of choosing one.
            if (temp != null && temp.size() == 1) {
               usuario = (Usuario) temp.get(0);
            }

         } catch (PersistenceException e) {
            throw new DAOException("Erro ao obter os objetos para a entidade " + getAcessedClass().getName(), e);
         }
      }
      return usuario;
   }

   public List buscaMensagemUsuarioPermissao(Usuario usuario) throws DAOException {
      try {
         // The search runs on the MensagemUsuarioPermissao entity manager taken from the inherited
         // factory, not on this DAO's Usuario manager.
         Search srch = new Search(factory.getEntityManager(MensagemUsuarioPermissao.class));
         // The projection names the usuarioPermitido property and also receives this DAO's Usuario
         // manager. The rows themselves come from MensagemUsuarioPermissao, filtered by the
         // criterion below.
         srch.setProjection("usuarioPermitido", manager);
         // The filter is on the owning usuario of each permission row, not on usuarioPermitido.
         srch.add(CriterionUtil.eq("usuario", usuario));
         return srch.list();
      } catch (PersistenceException e) {
         throw new DAOException(e);
      }
   }

   /**
    * @return lista de usuarios ativos
    *
    */
   public List buscaAtivos() throws DAOException {
      try {
         // Every user is loaded and then filtered in memory, keeping those whose flag read by
         // ReturnIdnAtivo equals 1.
         return BuscaByte.filtraPorCampo(manager.getAll(), (byte) 1, new ByteComparator(new ReturnIdnAtivo()));
      } catch (PersistenceException e) {
         // The failure is written to standard error with its stack trace. The DAOException thrown
         // afterwards carries no cause, so the original exception is visible only on the console.
         System.err.println("Erro ao obter os objetos para a entidade" + getAcessedClass().getName());
         e.printStackTrace();
         throw new DAOException("Houve um erro no acesso aos dados de Usuário");
      }
   }

   /**
    * Verifica a hierarquia de usuário e retorna o próprio usuário junto com os
    * usuários da hierarquia que têm o idnEnviaClient informado
    *
    * @param idnEnviaClient
    * @param ativos se nulo traz todos os usuários, inclusive inativos
    */
   public List buscaUsuarioPorHierarquia(Usuario usuario, byte idnEnviaClient, Boolean ativos) throws DAOException {
      List hierarquiaList;

      // A null hierarchy list yields [usuario] through the else branch. An empty non-null list
      // ends the same way, because no links are collected and usuario is then added alone.
      if (usuario.getUsuarioHierarquiaList() != null) {

         List usuariosHierarquia;

         // Dados para enviar ao cliente
         usuariosHierarquia = usuario.getUsuarioHierarquiaList();

         List usuarios = new ArrayList(0);
         // Only links whose idnEnviaClient equals the argument are kept, in list order. With links
         // flagged 1, 0, 1 and idnEnviaClient 1, the users of the first and third links are
         // collected.
         for (Iterator it = usuariosHierarquia.iterator(); it.hasNext();) {

            UsuarioHierarquia uh = (UsuarioHierarquia) it.next();

            if (idnEnviaClient == uh.getIdnEnviaClient()) {
               usuarios.add(uh.getUsuario());
            }

         }

         hierarquiaList = new ArrayList(usuarios.size());

         // usuario is placed first unless EntityListUtils.contains already finds it among the
         // collected users, so this step never adds it twice. Duplicates among the hierarchy users
         // themselves are kept.
         if (!EntityListUtils.contains(usuario, usuarios)) {
            hierarquiaList.add(usuario);
         }

         hierarquiaList.addAll(usuarios);

      } else {
         hierarquiaList = new ArrayList(1);
         hierarquiaList.add(usuario);
      }

      // A null ativos skips filtering entirely. true keeps users whose idnAtivo is 1 and false
      // keeps those whose idnAtivo is 0. The filter also applies to usuario itself: [U active, A
      // inactive, B active] with ativos true becomes [U, B], and an inactive usuario would drop
      // out of its own result.
      if (ativos != null) {
         int idnFiltro = !ativos.booleanValue() ? 0 : 1;
         hierarquiaList = BuscaByte.filtraPorCampo(hierarquiaList.iterator(), (byte) idnFiltro,
               new ByteComparator(new ReturnIdnAtivo()));
      }

      return hierarquiaList;
   }

   public List buscaUsuariosPorVeiculo(Veiculo veiculo) throws DAOException {
      throw new UnsupportedOperationException("Nao implementado");
   }

   public List buscaUsuariosPorPesquisa(Pesquisa pesquisa) throws DAOException {
      throw new UnsupportedOperationException("Nao implementado");
   }

   public List buscaCriadorDePesquisa(Usuario usuario) throws DAOException {
      throw new UnsupportedOperationException("Nao implementado");
   }

   public List buscaPossivelRemetente(Usuario usuario) throws DAOException {
      throw new UnsupportedOperationException("Nao implementado");
   }

   public List buscaRemetentes(Usuario usuario, Date dataInicial, Date dataFinal) {
      throw new UnsupportedOperationException("Nao implementado");
   }

   public java.util.List buscaSupervisores(boolean somenteAtivos) throws DAOException {
      throw new UnsupportedOperationException("Nao implementado");
   }

   /**
    * @param cc
    * @return java.util.List
    * @see IUsuarioDAO#buscaSupervisoresSemCota(ControleCota)
    */
   public List buscaSupervisoresSemCota(ControleCota cc) throws DAOException {
      throw new DAOException("N\u00e3o implementado...");
   }

   public List buscaUsuariosSemCota(ControleCotaSupervisor ccs) throws DAOException {
      throw new DAOException("N\u00e3o implementado...");
   }

   public List busca(TabelaPreco tabelaPreco) throws DAOException {
      throw new DAOException("Não implementado");
   }

   public List busca(Local local) throws DAOException {
      List retorno = new ArrayList(0);
      // usuario and local must be non-null… more precisely, local and its usuarioLocalList must be
      // non-null, or this loop throws NullPointerException. Users are copied in list order, and
      // repeats across UsuarioLocal rows are not removed.
      for (Iterator it = local.getUsuarioLocalList().iterator(); it.hasNext();) {

         UsuarioLocal ul = (UsuarioLocal) it.next();

         retorno.add(ul.getUsuario());
      }
      return retorno;
   }

   public List buscaSemLocal(Local local) throws DAOException {
      throw new DAOException("Não implementado...");
   }

   public List buscaPelaLocalTabelaPreco(TabelaPreco tabelaPreco) throws DAOException {
      throw new DAOException("Não implementado...");
   }

   public List buscaUsuarioListDeUmUnicoTipo(TipoUsuario tipoUsuario, Parceiro parceiro) throws DAOException {
      return null;
   }

   public List buscaSupervisoresPorUsuario(Usuario usuario) throws DAOException {
      throw new DAOException("Não implementado...");
   }

   public List buscaPorTipoUsuario(TipoUsuario tipoUsuario) throws DAOException {
      throw new DAOException("Não implementado...");
   }

   public List busca(ParametroProdutivCusto produtividade) throws DAOException {
      throw new DAOException("Não implementado...");
   }

   public List buscaPorTipoUsuarioEIdnPadrao(TipoUsuario tipoUsuario) {
      throw new UnsupportedOperationException("Nao implementado");
   }

   public java.util.List getList(Long idUsuario, String termo, String nome, String login, Date dataCadastroDe,
         Date dataCadastroAte, Long[] perfilAcesso, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
      throw new UnsupportedClassVersionError("Not implemented, yet!");
   }

   public int getCountUsuario(Long idUsuario, String termo, String nome, String login, Date dataCadastroDe,
         Date dataCadastroAte, Long[] perfilAcesso, Byte[] idnAtivo) {
      throw new UnsupportedClassVersionError("Not implemented, yet!");
   }

   public java.util.List getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Set<Long> idsNotIn,
         Long idUsuario, Class clazz) {
      throw new UnsupportedClassVersionError("Not implemented, yet!");
   }

   public java.util.List getList(String termo, String nome, String login, Long[] perfilAcesso, Set<Long> idsNotIn, Class clazz) {
      throw new UnsupportedClassVersionError("Not implemented, yet!");
   }

   public java.util.List buscaUsuarioPorHierarquia(Usuario usuario, byte idnEnviaClient, Boolean ativos, Boolean retornarImagem,
         Filtro[] filtros) throws DAOException {
      // TODO Metodo buscaUsuarioPorHierarquia Implementar
      return null;
   }

   public java.util.List buscaComInfoHierarquia(Local local, Usuario usuario) throws DAOException {
      // TODO Metodo buscaComInfoHierarquia Implementar
      return null;
   }

   public java.util.List findByStringAndFiltros(String termo, Filtro[] filtros, boolean trazerImagem, Usuario usuAutenticado,
         boolean hierarquia) {
      // TODO Metodo findByStringAndFiltros Implementar
      return null;
   }

   public int countUsuariosSemClientes(Long usuario, String chave, boolean idnAtivo, Filtro[] filtros,
         boolean hierarquia) {
      // TODO Metodo countUsuariosSemClientes Implementar
      return 0;
   }

   public java.util.List countFiliais( Long usuario, String chave, boolean idnAtivo, Filtro[] filtros,
         boolean hierarquia) {
      // TODO Metodo countFiliais Implementar
      return null;
   }

   public java.util.List countPerfilAcesso(Long usuario, String chave, boolean idnAtivo, Filtro[] filtros,
         boolean hierarquia) {
      // TODO Metodo countPerfilAcesso Implementar
      return null;
   }

   public java.util.List countClientesProspects(String termo, Filtro[] filtros, Usuario usuAutenticado, boolean hierarquia) {
      // TODO Metodo countClientesProspects Implementar
      return null;
   }

   public java.util.List countLocais(String termo, Filtro[] filtros, Usuario usuAutenticado, boolean hierarquia) {
      // TODO Metodo countLocais Implementar
      return null;
   }

   public java.util.List getListAgendamentoAniversario(Class toClass) {
      throw new UnsupportedClassVersionError("Not implemented, yet!");
   }

   public java.util.List buscaPorTermoComImagem(Usuario usuarioLogado, String termo, Class clazz) throws DAOException {
      // TODO Metodo buscaPorTermoComImagem Implementar
      return null;
   }

   public java.util.List getListComboTO(String termo, Usuario usuario, Class clazz) {
      // TODO Metodo getListComboTO Implementar
      return null;
   }

   public java.util.List getListComEmail(String termo, String nome, String login, String email, int first, int rowsPg, Class clazz) {
      // TODO Metodo getListComEmail Implementar
      return null;
   }

   public int getCountComEmail(String termo) {
      // TODO Metodo getCountComEmail Implementar
      return 0;
   }

   public java.util.List getList( Set<Long> idsNotIn, Class clazz) {
      // TODO Metodo getList Implementar
      return null;
   }

   public java.util.List getList(String termo, Set<Long> idsNotIn, Long[] profissional, String login, Byte[] idnAtivo, Class clazz) {
      // TODO Metodo getList Implementar
      return null;
   }

   public SearchReturn getListComVeiculo(long idVeiculo, String termo, boolean vinculado, Long[] removidos, Long[] adicionados, int firstResult, int rowsPg, Class clazz) {
      throw new UnsupportedClassVersionError("Not implemented, yet!");
   }

   public SearchReturn getList(String termo, String descricao, Byte[] idnAtivo, Set<Long> idsNotIn, Long idUsuarioSuperior, Long idCatalogo, int first, int rowsPg, Class clazz) throws Exception {
      // TODO Metodo getList Implementar
      return null;
   }

   public java.util.List getList(String termo, Byte[] idnAtivo, Set<Long> idsNotIn, Long idUsuarioSuperior, int first, int rowsPg, Class clazz) throws Exception {
      // TODO Metodo getList Implementar
      return null;
   }

   public java.util.List buscarUsuarioPorTipoUsuario(long idTipoUsuario) {
      throw new UnsupportedClassVersionError("Not implemented, yet!");
   }

   public SearchReturn getUsuarioList(String termo, String nome, Byte[] idnAtivo, int first, int rowsPg, Set<Long> idsNotIn, Class clazz) {
      // TODO Metodo getUsuarioList Implementar
      return null;
   }

   public SearchReturn getList(String termo, String nome, String login, Long[] perfilacesso, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws Exception {
      // TODO Metodo getList Implementar
      return null;
   }

   public java.util.Set<Long> getIdsUsuariosComIdnPadrao() {
      throw new UnsupportedOperationException("Not implemented, yet!");
   }

   public Usuario findByLoginAtivo(String login) throws DAOException {
      // TODO Metodo findByLoginAtivo Implementar
      return null;
   }

   public SearchReturn getList(String termo, String descricao, Byte[] idnAtivo, long idUsuario, int first, int rowsPg, Set<Long> idsNotIn, Class clazz) {
      // TODO Metodo getList Implementar
      return null;
   }

   public Usuario getUsuario(long idUsuario) {
      // TODO Metodo getUsuario Implementar
      return null;
   }

   public Usuario buscaUsuarioContaOutlook(String contaOutlook) {
      return null;
   }

   public java.util.List<TipoAprovacaoUsuario> getUsuarioPorTipoAprovacao(long idTipoAprovacao) {
      throw new RuntimeException("Nao implementado");
   }

   public java.util.List buscaValoresParaAnonimizacao(String termo, int quantidade, Class clazz) {
      // TODO Metodo buscaValoresParaAnonimizacao Implementar
      return null;
   }

   public Object buscaEntidadeAnonima(Long idEntidade, Class clazz) {
      // TODO Metodo buscaEntidadeAnonima Implementar
      return null;
   }

}
