/*
 * Saves and removes a user group's permissions on BI reports (cards) and report folders from a
 * grid. persist works inside one transaction and writes a RelatorioBIGrupoUsuario link for each
 * selected card. It also writes a RelatorioBIPastaGpUsu link for each selected folder, for each
 * folder and card in its subtree, and for each ancestor folder up to the root. remove deletes only
 * the links that match the grid row's group and each selected card or folder id. The selections
 * live in idCards and idFolders, which the constructor or setters set and both operations read.
 */
package com.dorrotec.sim3g.modulo.relatorio.logic.api.facade.permissao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.dao.api.IRelatorioBIDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIPastaDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIPastaGpUsuDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaGpUsu;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioBIGrupoUsuarioTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class RelatorioBIGrupoUsuarioGridDAO extends SlickGridDAO<RelatorioBIGrupoUsuario, RelatorioBIGrupoUsuarioTO> {

	/**
	 * Selected report ids. When null, both persist and remove skip the card step.
	 */
	private Long[] idCards;
	private Long[] idFolders;
	
	public RelatorioBIGrupoUsuarioGridDAO(SlickGridComponent<RelatorioBIGrupoUsuarioTO> slickGrid, Long[] idCards, Long[] idFolders) throws WSException {
		super(RelatorioBIGrupoUsuario.class, slickGrid);
		this.idCards = idCards;
		this.idFolders = idFolders;
	}

	/**
	 * Only the group of entity is used, and every link is a new object built from it. A
	 * WSException is rethrown as DAOException, so commitTransaction is reached only when all saves
	 * succeed.
	 */
	protected void persist(RelatorioBIGrupoUsuario entity) throws DAOException, ValidationException {
		DAOFactory.getFactory().beginTransaction();
		
		try {
			// Salva as permissoes dos cards
			if (idCards != null) {
				IRelatorioBIDAO daoRelatorio = (IRelatorioBIDAO) DAOFactory.getDao(RelatorioBI.class);
				for (Long idCard : idCards) {
					// The report is loaded only to find its folder; the link itself is built from
					// idCard.
					RelatorioBI relatorio = daoRelatorio.findByPk(idCard);
					
					// Relatorio
					savePermissaoRelatorio(entity, idCard);
					
					// Pasta Pai
					if (relatorio.getRelatorioBIPasta() != null) {
						// A card in folder C, which is under B, which is under A, yields links for
						// C, B and A.
						savePermissaoPastaParent(entity, relatorio.getRelatorioBIPasta());
					}
				}
			}
			
			// Salva as permissoes das pastas
			if (idFolders != null) {
				IRelatorioBIPastaDAO daoPasta = (IRelatorioBIPastaDAO) DAOFactory.getDao(RelatorioBIPasta.class);
				for (Long idFolder : idFolders) {
					RelatorioBIPasta folder = daoPasta.findByPk(idFolder);
					// Folder ids that load no folder are skipped without error.
					if (folder != null) {
						// Folder
						savePermissaoPasta(entity, folder);
						
						// Pasta Pai
						if (folder.getRelatorioBIPastaSuperior() != null) {
							// The parent chain starts at the superior folder because
							// savePermissaoPasta has already linked this folder.
							savePermissaoPastaParent(entity, folder.getRelatorioBIPastaSuperior());
						}
					}
				}
				
			}
		} catch (WSException e) {
			e.printStackTrace();
			throw new DAOException(e);
		}
		
		DAOFactory.getFactory().commitTransaction();
	}
	
	/**
	 * The link carries a RelatorioBI that holds only the id, so no report is loaded. It is saved
	 * through the dao inherited from SlickGridDAO.
	 */
	private void savePermissaoRelatorio(RelatorioBIGrupoUsuario entity, Long idCard) throws ValidationException, WSException {
		RelatorioBIGrupoUsuario item = new RelatorioBIGrupoUsuario();
		item.setGrupoUsuario(entity.getGrupoUsuario());
		RelatorioBI bi = new RelatorioBI();
		bi.setIdRelatorioBI(idCard);
		item.setRelatorioBI(bi);
		dao.persist(item);
	}
	
	/**
	 * Works depth first: it links this folder, then each subfolder with its own subtree, then this
	 * folder's direct cards. Folder A holding card 5 and subfolder B with card 7 yields links for
	 * A, B, card 7 and card 5, in that order.
	 */
	private void savePermissaoPasta(RelatorioBIGrupoUsuario entity, RelatorioBIPasta folder) throws ValidationException, WSException {
		// Folder
		IRelatorioBIPastaGpUsuDAO daoVinculo = (IRelatorioBIPastaGpUsuDAO) DAOFactory.getDao(RelatorioBIPastaGpUsu.class);
		persistPasta(entity, folder, daoVinculo);
		
		// Folder List
		List<RelatorioBIPasta> folderList = folder.getRelatorioBIPastaList();
		if (folderList != null) {
			for (RelatorioBIPasta relatorioBIPasta : folderList) {
				savePermissaoPasta(entity, relatorioBIPasta);
			}
		}
		
		// Cards List
		List<RelatorioBI> list = folder.getRelatorioBIList();
		if (list != null) {
			for (RelatorioBI relatorioBI : list) {
				savePermissaoRelatorio(entity, relatorioBI.getPK());
			}
		}
	}
	
	/**
	 * Links this folder, then recurses into each superior folder until getRelatorioBIPastaSuperior
	 * returns null.
	 */
	private void savePermissaoPastaParent(RelatorioBIGrupoUsuario entity, RelatorioBIPasta folder) throws DAOException, ValidationException {
		// Salva o proprio folder
		IRelatorioBIPastaGpUsuDAO daoVinculo = (IRelatorioBIPastaGpUsuDAO) DAOFactory.getDao(RelatorioBIPastaGpUsu.class);
		persistPasta(entity, folder, daoVinculo);
		
		// Pasta pai
		RelatorioBIPasta parent = folder.getRelatorioBIPastaSuperior();
		if (parent != null) {
			savePermissaoPastaParent(entity, parent);
		}
	}
	
	private void persistPasta(RelatorioBIGrupoUsuario entity, RelatorioBIPasta folder, IRelatorioBIPastaGpUsuDAO daoVinculo) throws DAOException, ValidationException {
		RelatorioBIPastaGpUsu item = new RelatorioBIPastaGpUsu();
		item.setGrupoUsuario(entity.getGrupoUsuario());
		RelatorioBIPasta pasta = new RelatorioBIPasta();
		// Only the primary key is copied into a fresh RelatorioBIPasta, so the link references the
		// folder without carrying the loaded entity.
		pasta.setIdRelatorioBIPasta(folder.getPK());
		item.setRelatorioBIPasta(pasta);
		daoVinculo.persist(item);
		
	}

	/**
	 * The id selects a grid row, and that row's getId value is used as the group id in both
	 * queries. Descendants and ancestors linked by persist are left untouched.
	 */
	protected void remove(Long id) throws InstantiationException, IllegalAccessException, WSException, ValidationException {
		IRelatorioBIPastaGpUsuDAO daoPasta = (IRelatorioBIPastaGpUsuDAO) DAOFactory.getDao(RelatorioBIPastaGpUsu.class);
		RelatorioBIGrupoUsuarioTO item = slickGrid.getItem(id);
		
		DAOFactory.getFactory().beginTransaction();
		
		// Remove todos os itens dos cards selecionados
		if (idCards != null) {
			for (Long idCard : idCards) {
				List<RelatorioBIGrupoUsuario> list = getItemByGrupoUsuarioERelatorioBI(item.getId(), idCard);
				for (RelatorioBIGrupoUsuario relatorioBIGrupoUsuario : list) {
					dao.remove(relatorioBIGrupoUsuario);
				}
			}
		}
		
		// Remove todos os itens das pastas selecionadas
		if (idFolders != null) {
			for (Long idFolder : idFolders) {
				List<RelatorioBIPastaGpUsu> list = getItemByGrupoUsuarioERelatorioBIPasta(item.getId(), idFolder);
				for (RelatorioBIPastaGpUsu pasta : list) {
					daoPasta.remove(pasta);
				}
			}
		}
		
		DAOFactory.getFactory().commitTransaction();
	}
	
	/**
	 * Both fields must match. Every matching row is returned, so repeated links for the same pair
	 * are all removed.
	 */
	private List<RelatorioBIGrupoUsuario> getItemByGrupoUsuarioERelatorioBI(Long idGrupoUsuario, Long idRelatorioBI) throws WSException {
		QueryBuilder<IQueryBuilder> query = new QueryBuilder(RelatorioBIGrupoUsuario.class);
		query.field("relatorioBI.idRelatorioBI", idRelatorioBI);
		query.field("grupoUsuario.idGrupoUsuario", idGrupoUsuario);
		List<RelatorioBIGrupoUsuario> list = query.getLista();
		return list;
	}
	
	private List<RelatorioBIPastaGpUsu> getItemByGrupoUsuarioERelatorioBIPasta(Long idGrupoUsuario, Long idRelatorioBIPasta) throws WSException {
		QueryBuilder<IQueryBuilder> query = new QueryBuilder(RelatorioBIPastaGpUsu.class);
		query.field("relatorioBIPasta.idRelatorioBIPasta", idRelatorioBIPasta);
		query.field("grupoUsuario.idGrupoUsuario", idGrupoUsuario);
		List<RelatorioBIPastaGpUsu> list = query.getLista();
		return list;
	}

	/* Getters & Setters */
	public Long[] getIdCards() {
		return idCards;
	}

	/**
	 * Replacing the selection here changes what the next persist or remove acts on.
	 */
	public void setIdCards(Long[] idCards) {
		this.idCards = idCards;
	}

	public Long[] getIdFolders() {
		return idFolders;
	}

	public void setIdFolders(Long[] idFolders) {
		this.idFolders = idFolders;
	}
	
}
