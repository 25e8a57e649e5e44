/*
 * Splits an area's lease records (ProjetoAgrAreaLocacao) together with their tenants
 * (ProjetoAgrAreaLocatario). clonar copies a lease and gives it new tenant objects that point at
 * the copy, and customizeData moves the copy to the target area. gravar saves the lease through
 * the base class and then each of its tenants. deletar removes the stored tenants of each lease in
 * the inherited itens list before the base removal of the leases.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaLocatarioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.locacao.BuscaProjetoAgrAreaLocacaoListPorProjetoAgricolaAreaBO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DivideLocacoes extends GerenciaDivisaoArea {

	public DivideLocacoes(ProjetoAgricolaArea projetoAgricolaArea) throws Exception {
		super(ProjetoAgrAreaLocacao.class, projetoAgricolaArea);
	}

	protected Object clonar(Object objetoOrigem) {
		ProjetoAgrAreaLocacao origem = (ProjetoAgrAreaLocacao) objetoOrigem;
		ProjetoAgrAreaLocacao copia = new ProjetoAgrAreaLocacao();

		copia.setData(origem.getData());
		copia.setSglTipoAcordoPagamento(origem.getSglTipoAcordoPagamento());
		copia.setValorArrendamentoArea(origem.getValorArrendamentoArea());
		copia.setObservacao(origem.getObservacao());
		copia.setProjetoAgricolaArea(origem.getProjetoAgricolaArea());
		copia.setTipoLocacao(origem.getTipoLocacao());
		copia.setAtendimento(origem.getAtendimento());
		copia.setUsuario(origem.getUsuario());

		// Each tenant becomes a new object linked to the copy, so the copy owns its own tenants;
		// contact, partner, share and user are reused as they are.
		List<ProjetoAgrAreaLocatario> locatarios = origem.getProjetoAgrAreaLocatarioList();
		List<ProjetoAgrAreaLocatario> novos = new ArrayList<ProjetoAgrAreaLocatario>();
		ProjetoAgrAreaLocatario novoLocatario;
		for (ProjetoAgrAreaLocatario loc : locatarios) {
			novoLocatario = new ProjetoAgrAreaLocatario();
			novoLocatario.setContatoPessoa(loc.getContatoPessoa());
			novoLocatario.setData(loc.getData());
			novoLocatario.setObservacao(loc.getObservacao());
			novoLocatario.setObservacaoIntegracao(loc.getObservacaoIntegracao());
			novoLocatario.setParceiro(loc.getParceiro());
			novoLocatario.setPercentualParticipacao(loc.getPercentualParticipacao());
			novoLocatario.setProjetoAgrAreaLocacao(copia);
			novoLocatario.setUsuario(loc.getUsuario());
			novos.add(novoLocatario);
		}
		copia.setProjetoAgrAreaLocatarioList(novos);
		
		return copia;
	}

	/**
	 * Only the owning area changes; the tenants keep pointing at this same lease object.
	 */
	protected Object customizeData(ProjetoAgricolaArea paa, Object obj) {
		ProjetoAgrAreaLocacao clone = (ProjetoAgrAreaLocacao) obj;
		clone.setProjetoAgricolaArea(paa);
		return clone;
	}

	/**
	 * Runs the search BO on a fresh Context holding the area and reads its result under the key
	 * PRODUTOAGRAREALOCACAOLIST.
	 */
	protected List getAll(ProjetoAgricolaArea areaOriginal) throws Exception {
		Context ctx = new Context();
		ctx.set(areaOriginal);
		new BuscaProjetoAgrAreaLocacaoListPorProjetoAgricolaAreaBO().execute(ctx);
		return (List) ctx.get("PRODUTOAGRAREALOCACAOLIST");
	}

	/**
	 * The lease is saved first, and its tenants, which point to it, are persisted after it.
	 */
	public void gravar(IPrimaryKey pk) throws Exception {
		super.gravar(pk);
		IDAO locatarioDao = DAOFactory.getDao(ProjetoAgrAreaLocatario.class);
		ProjetoAgrAreaLocacao locacao = (ProjetoAgrAreaLocacao) pk;
		List<ProjetoAgrAreaLocatario> locatarios = locacao.getProjetoAgrAreaLocatarioList();
		for (ProjetoAgrAreaLocatario projetoAgrAreaLocatario : locatarios) {
			locatarioDao.persist(projetoAgrAreaLocatario);
		}
	}
	
	/**
	 * Tenants are found in storage through buscaPorLocator rather than taken from each lease's
	 * in-memory list, and removed before super.deletar, which gets no per-item command.
	 */
	public void deletar() throws Exception {
		IProjetoAgrAreaLocatarioDAO dao = (IProjetoAgrAreaLocatarioDAO) DAOFactory.getDao(ProjetoAgrAreaLocatario.class);
		for (Iterator it = itens.iterator(); it.hasNext();) {
			ProjetoAgrAreaLocacao locador = (ProjetoAgrAreaLocacao) it.next();
			// The loop body is empty; each tenant is removed in the loop's update step.
			for (Iterator locatariosIt = dao.buscaPorLocator(locador).iterator(); locatariosIt.hasNext(); dao.remove((ProjetoAgrAreaLocatario) locatariosIt.next()))
				;
		}
		super.deletar(null);
	}
}
