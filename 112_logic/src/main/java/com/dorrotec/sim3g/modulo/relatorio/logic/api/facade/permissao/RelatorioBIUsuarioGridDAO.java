/*
 * Writes and deletes a user's permission links for the selected reports and folders, as the save
 * step of the user grid. persist links the user to each selected report and to that report's chain
 * of parent folders. For each selected folder, it links the folder, all of its subfolders and
 * reports, and its chain of ancestors. remove deletes only the direct user-report and user-folder
 * links for the selected ids. Both methods run inside a transaction that DAOFactory begins and
 * commits, and both use the dao and slickGrid fields of the superclass.
 */
package com.dorrotec.sim3g.modulo.relatorio.logic.api.facade.permissao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.dao.api.IRelatorioBIDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIPastaDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIPastaUsuDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaUsu;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIUsuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioBIUsuarioTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

/**
 * {@inheritDoc}
 */
public class RelatorioBIUsuarioGridDAO extends SlickGridDAO<RelatorioBIUsuario, RelatorioBIUsuarioTO> {

	/**
	 * Selection read on every persist or remove; the constructor or the setters can set it, and
	 * null skips that half of the work.
	 */
	private Long[] idCards;
	private Long[] idFolders;

	/**
	 * DAO para salvar informacoes do grid
	 * @param slickGrid - grid
	 * @throws WSException
	 */
	public RelatorioBIUsuarioGridDAO(SlickGridComponent<RelatorioBIUsuarioTO> slickGrid, Long[] idCards, Long[] idFolders) throws WSException {
		super(RelatorioBIUsuario.class, slickGrid);
		this.idCards = idCards;
		this.idFolders = idFolders;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void persist(RelatorioBIUsuario entity) throws DAOException, ValidationException {
		IRelatorioBIPastaDAO daoPasta;
		IRelatorioBIDAO daoRelatorio;

		// The transaction opens before any write and commits only if every loop finishes; a
		// WSException is rethrown as DAOException, so the commit is skipped.
		DAOFactory.getFactory().beginTransaction();
		try {

			if (idCards != null) {
				daoRelatorio = (IRelatorioBIDAO) DAOFactory.getDao(RelatorioBI.class);
				for (Long idRelatorioBI : idCards) {
					// The report is loaded only to find its folder; the link itself is written
					// from the id alone.
					RelatorioBI relatorio = daoRelatorio.findByPk(idRelatorioBI);
					this.savePermissaoRelatorio(entity, idRelatorioBI);
					// A report with no folder gets only its own link.
					if (relatorio.getRelatorioBIPasta() != null) {
						this.savePermissaoPastaParent(entity, relatorio.getRelatorioBIPasta());
					}
				}
			}

			if (idFolders != null) {
				daoPasta = (IRelatorioBIPastaDAO) DAOFactory.getDao(RelatorioBIPasta.class);
				for (Long idRelatorioBIPasta : idFolders) {
					RelatorioBIPasta folder = daoPasta.findByPk(idRelatorioBIPasta);
					// Folder ids that findByPk cannot resolve are skipped without error.
					if (folder != null) {
						this.savePermissaoPasta(entity, folder);
						// Descendants are covered first, then ancestors. For example, selecting
						// folder B inside A inside R links B with its whole subtree, then A, then
						// R.
						if (folder.getRelatorioBIPastaSuperior() != null) {
							this.savePermissaoPastaParent(entity, folder.getRelatorioBIPastaSuperior());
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
	 * Salva permissao no relatorio
	 * @param entity - entidade
	 * @param idRelatorioBI - relatorio
	 * @throws ValidationException
	 * @throws WSException
	 */
	private void savePermissaoRelatorio(RelatorioBIUsuario entity, Long idRelatorioBI) throws ValidationException, WSException {
		// The link row gets the user from the entity and a bare RelatorioBI carrying only the id,
		// which is enough to set the relation for persist.
		RelatorioBIUsuario item = new RelatorioBIUsuario();
		item.setUsuario(entity.getUsuario());
		RelatorioBI bi = new RelatorioBI();
		bi.setIdRelatorioBI(idRelatorioBI);
		item.setRelatorioBI(bi);
		this.dao.persist(item);
	}

	/**
	 * Salva permissao na pasta
	 * @param entity - entidade
	 * @param folder - pasta
	 * @throws ValidationException
	 * @throws WSException
	 */
	private void savePermissaoPasta(RelatorioBIUsuario entity, RelatorioBIPasta folder) throws ValidationException, WSException {
		IRelatorioBIPastaUsuDAO daoVinculo = (IRelatorioBIPastaUsuDAO) DAOFactory.getDao(RelatorioBIPastaUsu.class);
		persistPasta(entity, folder, daoVinculo);

		// Depth first: each subfolder's whole subtree is linked before this folder's own reports.
		List<RelatorioBIPasta> folderList = folder.getRelatorioBIPastaList();
		if (folderList != null) {
			for (RelatorioBIPasta relatorioBIPasta : folderList) {
				this.savePermissaoPasta(entity, relatorioBIPasta);
			}
		}

		List<RelatorioBI> list = folder.getRelatorioBIList();
		if (list != null) {
			for (RelatorioBI relatorioBI : list) {
				this.savePermissaoRelatorio(entity, relatorioBI.getPK());
			}
		}
	}

	/**
	 * Salva permissao na pasta e superiores
	 * @param entity - entidade
	 * @param folder - pasta
	 * @throws DAOException
	 * @throws ValidationException
	 */
	private void savePermissaoPastaParent(RelatorioBIUsuario entity, RelatorioBIPasta folder) throws DAOException, ValidationException {
		IRelatorioBIPastaUsuDAO daoVinculo = (IRelatorioBIPastaUsuDAO) DAOFactory.getDao(RelatorioBIPastaUsu.class);
		persistPasta(entity, folder, daoVinculo);

		// Climbs until a folder has no superior, linking each ancestor on the way; the folders
		// below are not touched.
		RelatorioBIPasta parent = folder.getRelatorioBIPastaSuperior();
		if (parent != null) {
			this.savePermissaoPastaParent(entity, parent);
		}
	}

	/**
	 * Salva permissao de pasta
	 * @param entity - entidade
	 * @param folder - pasta
	 * @param daoVinculo - dao do vinculo
	 * @throws DAOException
	 * @throws ValidationException
	 */
	private void persistPasta(RelatorioBIUsuario entity, RelatorioBIPasta folder, IRelatorioBIPastaUsuDAO daoVinculo) throws DAOException, ValidationException {
		// Same pattern as for reports: a bare folder carrying only the primary key stands in for
		// the relation in the new link.
		RelatorioBIPastaUsu item = new RelatorioBIPastaUsu();
		item.setUsuario(entity.getUsuario());
		RelatorioBIPasta pasta = new RelatorioBIPasta();
		pasta.setIdRelatorioBIPasta(folder.getPK());
		item.setRelatorioBIPasta(pasta);
		daoVinculo.persist(item);
	}

	/**
	 * {@inheritDoc}
	 */
	protected void remove(Long id) throws InstantiationException, IllegalAccessException, WSException, ValidationException {
		IRelatorioBIPastaUsuDAO daoPasta = (IRelatorioBIPastaUsuDAO) DAOFactory.getDao(RelatorioBIPastaUsu.class);
		// The grid row's id is used as the user id in both queries that follow.
		RelatorioBIUsuarioTO item = this.slickGrid.getItem(id);

		DAOFactory.getFactory().beginTransaction();

		// Only links whose report or folder id was selected are deleted; the subfolder, child
		// report and ancestor links that persist adds stay in place.
		if (idCards != null) {
			for (Long idRelatorioBI : idCards) {
				List<RelatorioBIUsuario> list = this.getItemByUsuarioERelatorioBI(item.getId(), idRelatorioBI);
				for (RelatorioBIUsuario relatorioBIUsuario : list) {
					this.dao.remove(relatorioBIUsuario);
				}
			}
		}

		if (this.idFolders != null) {
			for (Long idRelatorioBIPasta : this.idFolders) {
				List<RelatorioBIPastaUsu> list = this.getItemByUsuarioERelatorioBIPasta(item.getId(), idRelatorioBIPasta);
				for (RelatorioBIPastaUsu pasta : list) {
					daoPasta.remove(pasta);
				}
			}
		}

		DAOFactory.getFactory().commitTransaction();
	}

	/**
	 * Busca item por usuario e relatorio
	 * @param idUsuario - usuario
	 * @param idRelatorioBI - relatorio
	 * @return
	 * @throws WSException
	 */
	private List<RelatorioBIUsuario> getItemByUsuarioERelatorioBI(Long idUsuario, Long idRelatorioBI) throws WSException {
		// Matches rows by both fields, report id and user id, and returns every match, since
		// duplicates may exist.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(RelatorioBIUsuario.class);
		query.field("relatorioBI.idRelatorioBI", idRelatorioBI);
		query.field("usuario.idUsuario", idUsuario);
		List<RelatorioBIUsuario> list = query.getLista();
		return list;
	}

	/**
	 * Busca item por usuario e relatorio pasta
	 * @param idUsuario - usuario
	 * @param idRelatorioBIPasta - pasta
	 * @return
	 * @throws WSException
	 */
	private List<RelatorioBIPastaUsu> getItemByUsuarioERelatorioBIPasta(Long idUsuario, Long idRelatorioBIPasta) throws WSException {
		// Same query for folder links, by folder id and user id.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(RelatorioBIPastaUsu.class);
		query.field("relatorioBIPasta.idRelatorioBIPasta", idRelatorioBIPasta);
		query.field("usuario.idUsuario", idUsuario);
		List<RelatorioBIPastaUsu> list = query.getLista();
		return list;
	}

	/**
	 * @return the idCards
	 */
	public Long[] getIdCards() {
		return this.idCards;
	}

	/**
	 * @param idCards the idCards to set
	 */
	public void setIdCards(Long[] idCards) {
		this.idCards = idCards;
	}

	/**
	 * @return the idFolders
	 */
	public Long[] getIdFolders() {
		return this.idFolders;
	}

	/**
	 * @param idFolders the idFolders to set
	 */
	public void setIdFolders(Long[] idFolders) {
		this.idFolders = idFolders;
	}

}
