/*
 * Copies the leases (ProjetoAgrAreaLocacao) of an area, together with their tenants, to another
 * area. getAll loads the leases through a business object. clonar builds a new lease whose new
 * tenant entities point at it, and customizeData sets the target area. gravar saves the lease
 * through the base class before persisting each tenant, so the tenants refer to a lease that is
 * already saved. deletar removes the tenants of every lease in itens before calling the base
 * deletar.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaLocatarioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.locacao.BuscaProjetoAgrAreaLocacaoListPorProjetoAgricolaAreaBO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DivideLocacoes extends GerenciaDivisaoArea
{
  public DivideLocacoes(ProjetoAgricolaArea areaOriginal)
    throws Exception
  {
    super(ProjetoAgrAreaLocacao.class, areaOriginal);
  }

  @Override
  protected Object clonar(Object objetoOrigem) {
    ProjetoAgrAreaLocacao original = (ProjetoAgrAreaLocacao)objetoOrigem;

    ProjetoAgrAreaLocacao clone = new ProjetoAgrAreaLocacao();

    clone.setData(original.getData());
    clone.setSglTipoAcordoPagamento(original.getSglTipoAcordoPagamento());
    clone.setValorArrendamentoArea(original.getValorArrendamentoArea());
    clone.setObservacao(original.getObservacao());
    clone.setProjetoAgricolaArea(original.getProjetoAgricolaArea());
    clone.setTipoLocacao(original.getTipoLocacao());
    clone.setAtendimento(original.getAtendimento());
    clone.setUsuario(original.getUsuario());

    // Each tenant is rebuilt as a new entity that copies partner, contact, participation
    // percentage, dates and notes but belongs to the clone. The original lease keeps its own
    // tenant list.
    List<ProjetoAgrAreaLocatario> locatarios = original.getProjetoAgrAreaLocatarioList();
    List<ProjetoAgrAreaLocatario> novos = new ArrayList<>();

    for (ProjetoAgrAreaLocatario loc : locatarios) {
      ProjetoAgrAreaLocatario novoLocatario = new ProjetoAgrAreaLocatario();
      novoLocatario.setContatoPessoa(loc.getContatoPessoa());
      novoLocatario.setData(loc.getData());
      novoLocatario.setObservacao(loc.getObservacao());
      novoLocatario.setObservacaoIntegracao(loc.getObservacaoIntegracao());
      novoLocatario.setParceiro(loc.getParceiro());
      novoLocatario.setPercentualParticipacao(loc.getPercentualParticipacao());
      novoLocatario.setProjetoAgrAreaLocacao(clone);
      novoLocatario.setUsuario(loc.getUsuario());

      novos.add(novoLocatario);
    }

    clone.setProjetoAgrAreaLocatarioList(novos);

    return clone;
  }

  @Override
  public void gravar(IPrimaryKey entidade)
    throws Exception
  {
    // The lease is saved first; its tenants reference it and are persisted afterwards from the
    // list that clonar filled.
    super.gravar(entidade);
    IDAO locatarioDao = DAOFactory.getDao(ProjetoAgrAreaLocatario.class);
    ProjetoAgrAreaLocacao locacao = (ProjetoAgrAreaLocacao)entidade;
    List<ProjetoAgrAreaLocatario> locatarios = locacao.getProjetoAgrAreaLocatarioList();
    for (ProjetoAgrAreaLocatario projetoAgrAreaLocatario : locatarios)
      locatarioDao.persist(projetoAgrAreaLocatario);
  }

  @Override
  protected Object customizeData(ProjetoAgricolaArea area, Object obj)
  {
    ProjetoAgrAreaLocacao clone = (ProjetoAgrAreaLocacao)obj;
    clone.setProjetoAgricolaArea(area);
    return clone;
  }

  @Override
  protected List getAll(ProjetoAgricolaArea areaOriginal)
    throws Exception
  {
    Context ctx = new Context();
    ctx.set(areaOriginal);
    new BuscaProjetoAgrAreaLocacaoListPorProjetoAgricolaAreaBO().execute(ctx);
    return (List)ctx.get("PRODUTOAGRAREALOCACAOLIST");
  }

  public void deletar() throws Exception
  {
    // For each lease, the tenants are fetched from the DAO with buscaPorLocator rather than read
    // from the lease's getProjetoAgrAreaLocatarioList.
    IProjetoAgrAreaLocatarioDAO dao = (IProjetoAgrAreaLocatarioDAO)DAOFactory.getDao(ProjetoAgrAreaLocatario.class);

    // Tenants are removed before the leases that own them
    for (Iterator it = this.itens.iterator(); it.hasNext(); ) {
      ProjetoAgrAreaLocacao locacao = (ProjetoAgrAreaLocacao)it.next();
      for (Iterator locatariosIt = dao.buscaPorLocator(locacao).iterator(); locatariosIt.hasNext(); )
        dao.remove((ProjetoAgrAreaLocatario)locatariosIt.next());
    }
    // No per-item command is passed, because the tenants are already removed by the loop above.
    super.deletar(null);
  }
}
