/*
 * Static helpers that fill the rental and tenant form combo lists and read, write and delete
 * ProjetoAgrAreaLocacao rows and their ProjetoAgrAreaLocatario children, each through a DAO
 * fetched from DAOFactory by entity class. Reads pair findByPk with a transfer object's parseTO,
 * and writes persist the entity that the transfer object builds. The two remove methods delete
 * each child, then drop it from its parent's loaded list before persisting the parent. None of
 * these methods begins or commits a transaction itself.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoLocacao;
import com.dorrotec.sim3g.modulo.agricolav2.api.locacao.to.ProjetoAgricolaLocatarioTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.DadosIniciaisLocacaoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.DadosIniciaisLocatarioTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.LocacaoTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.ProjetoAgricolaFacade;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class LocacaoLogic {

	/**
	 * Builds the rental form's two combo lists: TipoLocacao rows limited by somenteAtivos, and a
	 * fixed list of four payment codes whose labels come from AppMessages.
	 */
	public static DadosIniciaisLocacaoTO getDadosIniciais(ProjetoAgricola projetoAgricola) throws DAOException {
		
		DadosIniciaisLocacaoTO dadosIniciaisTO = new DadosIniciaisLocacaoTO();
		
		//TipoLocacao
		IQueryBuilder query = new QueryBuilder(TipoLocacao.class);
        query.somenteAtivos();
		
		dadosIniciaisTO.setTipoLocacao(ModelUtil.configureComboToList(query.getComboList(), false, true));
		
		//TipoPagamento
		List<ComboTO> list = new LinkedList<ComboTO>();
		list.add(new ComboTO("TC", AppMessages.get("standard.agricola.comodato")));
		list.add(new ComboTO("TP", AppMessages.get("standard.agricola.percentualporarea")));
		list.add(new ComboTO("TQ", AppMessages.get("standard.agricola.quantidadeporarea")));
		list.add(new ComboTO("TV", AppMessages.get("standard.agricola.valorporarea")));
		// Collections.sort orders the entries by ComboTO's own compareTo, so the displayed order
		// follows that comparison rather than the order the entries were added.
		Collections.sort( list );
		
		dadosIniciaisTO.setTipoPagamento(ModelUtil.configureComboToList(list, true, true));
		
		return dadosIniciaisTO;
	}
	
	/**
	 * Reads the contact and partner combo lists from their own DAOs and passes both through
	 * configureComboToList with the same flags as the payment list.
	 */
	public static DadosIniciaisLocatarioTO getDadosIniciaisLocatario() throws DAOException {
		DadosIniciaisLocatarioTO to = new DadosIniciaisLocatarioTO();
		IContatoPessoaDAO dao = (IContatoPessoaDAO) DAOFactory.getDao(ContatoPessoa.class);
		IParceiroDAO daoParceiro = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		List<ComboTO> contatoList = dao.getContatoPessoaComboTO("");
		List<ComboTO> parceriroList = daoParceiro.getParceiroComboTO("");
		to.setContatos(ModelUtil.configureComboToList(contatoList, true, true));
		to.setParceiros(ModelUtil.configureComboToList(parceriroList, true, true));
		return to;
	}
	
	/**
	 * Loads one ProjetoAgrAreaLocacao by primary key and converts it with LocacaoTO.parseTO; a key
	 * with no row hands parseTO a null, and the outcome then rests on that method.
	 */
	public static LocacaoTO buscar(Long idLocacao) throws Exception {
		IDAO dao = DAOFactory.getDao(ProjetoAgrAreaLocacao.class);
		ProjetoAgrAreaLocacao locacao = (ProjetoAgrAreaLocacao) dao.findByPk(idLocacao);
		
		return new LocacaoTO().parseTO(locacao);
	}
	
	/**
	 * Writes one entity per area id in dados.getAreas(), each built by parseEntity for that id, so
	 * a single save can create several rows; an empty area list writes nothing.
	 */
	public static void gravar(LocacaoTO dados, ProjetoAgricolaFacade projetoAgricolaFacade) throws Exception {
		IDAO dao = DAOFactory.getDao(ProjetoAgrAreaLocacao.class);
		for (Long idProjetoAgricolaArea : dados.getAreas()) {
			dao.persist(dados.parseEntity(idProjetoAgricolaArea));
        }
	}
	
	public static void remove(List<ProjetoAgrAreaLocacao> entity) throws Exception {
		for (ProjetoAgrAreaLocacao locacao : entity) {
			IDAO dao = DAOFactory.getDao(ProjetoAgrAreaLocacao.class);
			dao.remove(locacao);
			
			// Removing the row does not by itself take it out of the area's loaded list, so it is
			// dropped there and the area is persisted to keep both sides in step.
			ProjetoAgricolaArea projetoAgricolaArea = locacao.getProjetoAgricolaArea();
			projetoAgricolaArea.getProjetoAgrAreaLocacaoList().remove(locacao);
			
			dao = DAOFactory.getDao(ProjetoAgricolaArea.class);
			dao.persist(projetoAgricolaArea);
		}
	}
	
	public static void removeLocatario(List<ProjetoAgrAreaLocatario> locatarios) throws Exception {
		for (ProjetoAgrAreaLocatario locatario : locatarios) {
			IDAO dao = DAOFactory.getDao(ProjetoAgrAreaLocatario.class);
			dao.remove(locatario);
			
			// Same clean-up as remove, one level down: the tenant is dropped from its parent
			// ProjetoAgrAreaLocacao's list and that parent is persisted.
			ProjetoAgrAreaLocacao projetoAgricolaArea = locatario.getProjetoAgrAreaLocacao();
			projetoAgricolaArea.getProjetoAgrAreaLocatarioList().remove(locatario);
			
			dao = DAOFactory.getDao(ProjetoAgrAreaLocacao.class);
			dao.persist(projetoAgricolaArea);
		}
	}
	
	public static void gravarLocatario(ProjetoAgricolaLocatarioTO dados, ProjetoAgricolaFacade projetoAgricolaFacade) throws Exception {

		IDAO dao = DAOFactory.getDao(ProjetoAgrAreaLocatario.class);
		// toEntity builds the ProjetoAgrAreaLocatario from the transfer object, and persist
		// receives it as built, with no checks in this method.
		dao.persist(dados.toEntity());
	}
	
	/**
	 * Reads one tenant by primary key and converts it with ProjetoAgricolaLocatarioTO.parseTO.
	 */
	public static ProjetoAgricolaLocatarioTO buscarLocatario(Long idLocatario) throws DAOException {
		IDAO dao = DAOFactory.getDao(ProjetoAgrAreaLocatario.class);
		ProjetoAgrAreaLocatario locatario = (ProjetoAgrAreaLocatario) dao.findByPk(idLocatario);
		return new ProjetoAgricolaLocatarioTO().parseTO(locatario);
	}
}
