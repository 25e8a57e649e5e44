/*
 * Deletes a ProjetoAgricolaArea together with its dependent records, after checking that the user
 * may do so and that the area has no linked records unless a system parameter allows it. execute
 * reads PROJETOAGRICOLAAREA and USUARIO from the context and runs validaExclusaoArea. It then
 * passes each dependent list to removeListIPrimaryKey with the matching delete command, removes
 * the central GPS point and finally removes the area. The public validation methods take a remove
 * string that only decides which message key the WSException carries.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioHierarquiaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.locacao.ExcluiProjetoAgrAreaLocacaoBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada.ExcluiOcorrenciaIdentificadaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.producao.ExcluiProjetoAgrAreaProducaoBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.produtoaplicacao.ExcluiProdutoAplicacaoBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.produtorecomendado.ExcluiProdutoRecomendadoBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.servicomanejo.ExcluiServicoRealizadoBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.entity.ProjetoAgricolaAreaEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExcluirProjetoAgricolaAreaBO implements ICommand {

  /**
   * Values for the remove argument of the validation methods. Any other value, such as the empty
   * string that execute passes, selects the generic message keys.
   */
  public static final String PROJETO_AGRICOLA = "projetoagricola";
  public static final String AREA = "area";

  @Override
  public void execute(Context contexto) throws Exception {

    // fragmenta a estrutura de área e se encarrega de, linha por linha, remover
    // item por item da
    // estrutura e logo mais o pai dela.
    ProjetoAgricolaArea projetoAgricolaArea = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
    Usuario usuario = (Usuario) contexto.get("USUARIO");

    IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
    // The dependent lists are read through this wrapper for deletion, while validation reads them
    // directly from projetoAgricolaArea.
    ProjetoAgricolaAreaEntity area = new ProjetoAgricolaAreaEntity(projetoAgricolaArea);

    // Validation runs before anything is removed, so a WSException leaves the area and all its
    // children in place.
    validaExclusaoArea(projetoAgricolaArea, usuario, "");

    // ocorrencia identificada
    List<OcorrenciaIdentificada> ocorrenciaIdentificadaList = area.getOcorrenciaIdentificadaList();
    // Each dependent list is deleted by its own command. Child records go first, and the area
    // itself is removed only after all of them and the central GPS point.
    if (ocorrenciaIdentificadaList.size() > 0) {
      removeListIPrimaryKey(ocorrenciaIdentificadaList, new ExcluiOcorrenciaIdentificadaBO());
    }

    // produto aplicacao
    List<ProdutoAplicacao> produtoAplicacaoList = area.getProdutoAplicacaoList();
    if (produtoAplicacaoList.size() > 0) {
      removeListIPrimaryKey(produtoAplicacaoList, new ExcluiProdutoAplicacaoBO());
    }

    // produto recomendado
    List<ProdutoRecomendado> produtoRecomendacaoList = area.getProdutoRecomendacaoList();
    if (produtoRecomendacaoList.size() > 0) {
      removeListIPrimaryKey(produtoRecomendacaoList, new ExcluiProdutoRecomendadoBO());
    }

    // projeto agricola area producao
    List<ProjetoAgrAreaProducao> projetoAgrAreaProducaoList = area.getProjetoAgrAreaProducaoList();
    if (projetoAgrAreaProducaoList.size() > 0) {
      removeListIPrimaryKey(projetoAgrAreaProducaoList, new ExcluiProjetoAgrAreaProducaoBO());
    }

    // Remove servico realizado
    List<ServicoRealizado> servicoRealizadoList = area.getServicoRealizadoList();
    if (servicoRealizadoList.size() > 0) {
      removeListIPrimaryKey(servicoRealizadoList, new ExcluiServicoRealizadoBO());
    }

    // locacao
    List<ProjetoAgrAreaLocacao> locacoes = area.getLocacoes();
    if (locacoes.size() > 0) {
      removeListIPrimaryKey(locacoes, new ExcluiProjetoAgrAreaLocacaoBO());
    }

    // ponto gps central

    if (projetoAgricolaArea.getPontoGpsCentral() != null) {
      // The central point is optional; when it is absent, only the area row remains to be removed.
      DAOFactory.getDao(PontoGps.class).remove(projetoAgricolaArea.getPontoGpsCentral());
    }

    // Removed last, after every dependent list and the central GPS point.
    dao.remove(projetoAgricolaArea);

  }

  /**
   * Runs the given delete command once per entity, in list order, sharing a single Context. Each
   * entity is set into that context just before the command executes. An exception from any
   * command stops the loop, so later entities in the list are not deleted.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public void removeListIPrimaryKey(List<? extends IPrimaryKey> entitys, ICommand excluir) throws Exception {
    Context context = new Context();

    for (IPrimaryKey entity : entitys) {
      context.set(entity);
      excluir.execute(context);
    }
  }

  /**
   * Realiza as validacoes apcionadas
   * 
   * @param projetoAgricolaArea Projeto Agrícola area
   * @param usuario
   * @throws Exception
   */
  public void validaExclusaoArea(ProjetoAgricolaArea projetoAgricolaArea, Usuario usuario, String remove) throws Exception {
    // Permission is checked before linked records, so a user without access gets the permission
    // message even when the area also has linked records.
    validaPermissaoExclusaoArea(projetoAgricolaArea, usuario, remove);
    validaAreaComMovimentacao(projetoAgricolaArea, remove);
  }

  /**
   * Looks up the user's UsuarioLocal links for the project's local and parceiro. The check fails
   * only when busca returns null, and the remove string then picks one of the three message keys.
   */
  public void validaPermissaoExclusaoArea(ProjetoAgricolaArea area, Usuario usuario, String remove) throws WSException {

    Local local = area.getProjetoAgricola().getLocal();
    Parceiro parceiro = area.getProjetoAgricola().getParceiro();

    IUsuarioLocalDAO local2 = (IUsuarioLocalDAO) DAOFactory.getDao(UsuarioLocal.class);

    List<UsuarioLocal> usuarioLocal = local2.busca(usuario, local, parceiro, true);
    if (usuarioLocal == null) {

      if (remove.equals(PROJETO_AGRICOLA))
        throw new WSException("standard.agricola.mensagem.remover.web.projeto.agricola.dono");
      else if (remove.equals(AREA))
        throw new WSException("standard.agricola.mensagem.remover.web.projeto.area.dono");
      else
        throw new WSException("standard.agricola.mensagem.remover.usuario.sem.permissao");
    }
  }

  /**
   * Verifica se o usario que esta realizando a operacao possui permissao para remover a area
   * 
   * @param area projeto agricola
   * @param usuario Usuario
   * @param remove String
   * @throws Exception
   */
  public void validaDonoArea(ProjetoAgricolaArea area, Usuario usuario, String remove) throws Exception {
    Set<Long> idsUser = new HashSet<Long>();
    // The owner is the area's own user when one is set, otherwise the project's user. Example:
    // with owner 7 and caller 3, hierarchy users {5, 7} pass, while {5} alone throws.
    Long idUsuario = area.getUsuario() != null ? area.getUsuario().getPK() : area.getProjetoAgricola().getUsuario().getPK();

    // A caller who is the owner passes without any hierarchy lookup.
    if (idUsuario.longValue() != usuario.getPK()) {
      IUsuarioHierarquiaDAO dao = (IUsuarioHierarquiaDAO) DAOFactory.getDao(UsuarioHierarquia.class);

      List<UsuarioHierarquia> hierarquias = dao.busca(usuario);

      for (UsuarioHierarquia uh : hierarquias)
        idsUser.add(uh.getUsuario().getPK());

      if (idsUser != null && !idsUser.contains(idUsuario)) {
        if (remove.equals(PROJETO_AGRICOLA))
          throw new WSException("standard.agricola.mensagem.remover.web.projeto.agricola.dono");
        else if (remove.equals(AREA))
          throw new WSException("standard.agricola.mensagem.remover.web.projeto.area.dono");
        else
          throw new WSException("standard.agricola.mensagem.remover.usuario.sem.permissao");
      }
    }
  }

  /**
   * Verifica se existe algum vinculo que pode impacatrá a exclusao da Area
   * 
   * @param area ProjetoAgricolaArea
   * @param remove String
   * @throws Exception
   */
  public void validaAreaComMovimentacao(ProjetoAgricolaArea area, String remove) throws Exception {
    boolean permiteExclusao = true;
    boolean existeMovimentacao = false;

    // Each check runs only while no linked record has been found. Once one list is non-empty, the
    // else branch keeps existeMovimentacao true for every later check. Example: an empty
    // production list followed by one ocorrencia makes it true at the second check, and the
    // remaining checks cannot reset it.
    if (!existeMovimentacao && area.getProjetoAgrAreaProducaoList().isEmpty())
      existeMovimentacao = false;
    else
      existeMovimentacao = true;

    if (!existeMovimentacao && area.getOcorrenciaIdentificadaList().isEmpty())
      existeMovimentacao = false;
    else
      existeMovimentacao = true;

    if (!existeMovimentacao && area.getProdutoRecomendadoList().isEmpty())
      existeMovimentacao = false;
    else
      existeMovimentacao = true;

    if (!existeMovimentacao && area.getProdutoAplicacaoList().isEmpty())
      existeMovimentacao = false;
    else
      existeMovimentacao = true;

    if (!existeMovimentacao && area.getServicoRealizadoList().isEmpty())
      existeMovimentacao = false;
    else
      existeMovimentacao = true;

    if (!existeMovimentacao && area.getProjetoAgrAreaLocacaoList().isEmpty())
      existeMovimentacao = false;
    else
      existeMovimentacao = true;

    permiteExclusao = !existeMovimentacao;

    if (!permiteExclusao) {
      // When linked records exist, deletion is still allowed if this parameter is true; it
      // defaults to false when unset.
      permiteExclusao = ServiceManager.get(IGetParam.class).getBoolean("sim3g.agricola.remover.idnPermiteRemoverAreaComMovimento", false);
    }

    // Throws only when linked records exist and the parameter did not allow removal; an area with
    // no linked records always passes.
    if (existeMovimentacao && !permiteExclusao) {
      if (remove.equals(PROJETO_AGRICOLA))
        throw new WSException("standard.agricola.mensagem.remover.web.projeto.agricola.com.vinculos");
      else if (remove.equals(AREA))
        throw new WSException("standard.agricola.mensagem.remover.web.projeto.area.com.vinculos");
      else
        throw new WSException("standard.agricola.mensagem.remover.area.com.movimentacao");

    }
  }

}
