/*
 * Builds the listing rows of product homologations for one atendimento. It loads the homologations
 * through the DAO by the atendimento id. For each one it summarizes the visits as the latest visit
 * date and a visit count. It then flattens partner, location, product and situation descriptions
 * into a listing TO.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.homologacaoproduto;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IHomologacaoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProduto;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisita;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.homologacaoproduto.IHomologacaoProdutoListagemFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoListagemTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class HomologacaoProdutoListagemFacade implements IHomologacaoProdutoListagemFacade {

	/**
	 * Set once by the constructor; when it is null, list returns an empty list without calling the
	 * DAO.
	 */
	private Long idAtendimento;

	public HomologacaoProdutoListagemFacade(Long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	@Override
	public List<HomologacaoProdutoListagemTO> list() throws Exception {

		// Starts empty, so a null id or an empty DAO result gives an empty list rather than null.
		List<HomologacaoProdutoListagemTO> listTO = new ArrayList<>(0);
		if(idAtendimento != null){
			IHomologacaoProdutoDAO dao = (IHomologacaoProdutoDAO) DAOFactory.getDao(HomologacaoProduto.class);
			List<HomologacaoProduto> homologacaoList = dao.getList(idAtendimento);
			if(ModelUtil.listNotEmpty(homologacaoList)){
				for (HomologacaoProduto homologacaoProduto : homologacaoList) {
					Date dataUltimaVisita = null;
					// These stay null and 0 when the homologation has no visits.
					Long totalVistitas = 0L;
					List<HomologacaoProdutoVisita> homologacaoProdutoVisitaList = homologacaoProduto.getHomologacaoProdutoVisitaList();
					if(ModelUtil.listNotEmpty(homologacaoProdutoVisitaList)){
						// Ordenar por data de visita (crescente)
							Collections.sort(homologacaoProdutoVisitaList, new Comparator<HomologacaoProdutoVisita>() {
							@Override
							public int compare(HomologacaoProdutoVisita o1, HomologacaoProdutoVisita o2) {
								// Every visit needs a non-null date, because compareTo is called
								// on it directly.
								return o1.getDataVisita().compareTo(o2.getDataVisita());
							}
						});
						// The sort works on the entity's own list in place, so after the ascending
						// order the last element is the latest visit; e.g. visits on days 3, 1 and
						// 7 sort to 1, 3, 7, giving ultimaVisita day 7 and totalVisitas 3.
						dataUltimaVisita = homologacaoProdutoVisitaList.get(homologacaoProdutoVisitaList.size() - 1).getDataVisita();
						totalVistitas = (long) homologacaoProdutoVisitaList.size();
					}
					// Joins codigo, codigoAdicional and descricao with " - ", e.g. A10, X2 and Oil
					// give "A10 - X2 - Oil"; a null part appears as the text null.
					String descricaoProduto = homologacaoProduto.getProduto().getCodigo() + " - " + homologacaoProduto.getProduto().getCodigoAdicional() + " - " + homologacaoProduto.getProduto().getDescricao();
					HomologacaoProdutoListagemTO to = new HomologacaoProdutoListagemTO();
					to.setId(homologacaoProduto.getPK());
					to.setNumeroHomologacao(homologacaoProduto.getNumeroHomologacao());
					// Partner, location, product and situation are dereferenced without null
					// checks, so each homologation must have them set.
					to.setParceiro(homologacaoProduto.getParceiro().getDescricao());
					to.setLocal(homologacaoProduto.getLocal().getDescricao());
					to.setProduto(descricaoProduto);
					to.setFrota(homologacaoProduto.getFrota());
					to.setSituacao(homologacaoProduto.getTipoSituacaoHomologacao().getDescricao());
					to.setDataInicial(homologacaoProduto.getDataCadastro());
					to.setUltimaVisita(dataUltimaVisita);
					to.setTotalVisitas(totalVistitas);
					listTO.add(to);
				}
			}
		}

		return listTO;

	}
}
