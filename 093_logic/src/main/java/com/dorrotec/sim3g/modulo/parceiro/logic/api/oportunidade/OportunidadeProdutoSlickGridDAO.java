/*
 * Saves and removes opportunity product rows edited in a SlickGrid, and reports each row's outcome
 * through the grid command and the success lists. A batch that adds new rows, or removes rows,
 * records one INFO history entry on the opportunity with the count of affected products. The
 * opportunity and the user for that entry come from the first successful rows that carry them. The
 * entry is written in its own transaction after the loop.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.sim3g.entity.api.model.OportunidadeProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.ESglTipoEvento;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.OportunidadeProdutoTO;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;
import java.util.List;

public class OportunidadeProdutoSlickGridDAO extends SlickGridDAO<OportunidadeProduto, OportunidadeProdutoTO>
{
	public OportunidadeProdutoSlickGridDAO(final SlickGridComponent<OportunidadeProdutoTO> slickGrid) throws WSException
	{
		super(OportunidadeProduto.class, slickGrid);
	}

	@Override
	protected void save(List<OportunidadeProdutoTO> list) throws Exception
	{
		// The history record is filled before the loop with the current date, the HH:mm time, the
		// not-exported flag and the INFO event type. It is persisted only if the batch counts any
		// rows.
		OportunidadeHistorico historico = new OportunidadeHistorico();
		Date date = new Date();

		historico.setData(date);
		historico.setHora(TimeUtils.timeToString(date, "HH:mm"));
		historico.setIdnExportadoErp((byte) 0);
		historico.setSglTipoEvento(ESglTipoEvento.INFO.getSgl());
		
		Usuario user = null; 
		Oportunidade oportunidade = null;
		// Counts only rows that were not yet persisted, so edits to existing rows produce no
		// history entry.
		int count = 0;

		for (final OportunidadeProdutoTO to : list)
		{
			boolean isValid = true;

			try
			{
				// A row marked persisted whose id is no longer in the database is skipped: no
				// persist, no callback, no success entry.
				if (to.isIdnPersistido()) {
					final OportunidadeProduto op = this.dao.findByPk(to.getId());
					if(op == null) 
						isValid = false;
				}
				
				if (isValid)
				{
					if (!to.isIdnPersistido()){
						count++;
					}
					
					final OportunidadeProduto t = to.toEntity();
					super.persist(t);
					// Writes the generated key back so the grid row now refers to the stored
					// record.
					to.setId(t.getPK());
					
					command.onPersist(to);
					getSavedSuccessList().add(to);
					
					if(oportunidade == null) {
						oportunidade = new Oportunidade();
						oportunidade.setIdOportunidade(to.getIdOportunidade());
					}
					
					// An id of 0 means the row carries no logged-in user, so the next successful
					// row is tried.
					if(user == null && to.getIdUsuarioLogado() != 0) {
						user = new Usuario();
						user.setIdUsuario(to.getIdUsuarioLogado());
					}
				}
			} 
			catch (final DAOException e)
			{
				// A failure rolls back and reports only this row; the loop goes on with the
				// remaining rows.
				DAOFactory.getFactory().rollBackTransaction();
				command.onDAOException(to, e);
			}
			catch (final ValidationException e)
			{
				DAOFactory.getFactory().rollBackTransaction();
				command.onValidationException(to, e);
			}
			catch (final Exception e)
			{
				DAOFactory.getFactory().rollBackTransaction();
				command.onException(to, e);
			}
		}
		
		// For example, three new rows and one edited row give count 3 and the description "03
		// produtos adicionados".
		if(count > 0 && oportunidade != null) {
			// Gera histórico
			historico.setUsuario(user);
			historico.setOportunidade(oportunidade);
			// Reloads the opportunity so its current stage can be copied into the history entry.
			historico.setEtapa(DAOFactory.getDao(Oportunidade.class).<Oportunidade>findByPk(oportunidade.getIdOportunidade()).getEtapa());
			historico.setDescricao(pad(count) + " produtos adicionados");
			
			DAOFactory.getFactory().beginTransaction();
			IDAO dao = DAOFactory.getDao(OportunidadeHistorico.class);
			dao.persist(historico);
			DAOFactory.getFactory().commitTransaction();
		}
	}

	@Override
	protected void remove(final List<OportunidadeProdutoTO> removidos) throws DAOException
	{
		OportunidadeHistorico historico = new OportunidadeHistorico();
		Date date = new Date();

		historico.setData(date);
		historico.setHora(TimeUtils.timeToString(date, "HH:mm"));
		historico.setIdnExportadoErp((byte) 0);
		historico.setSglTipoEvento(ESglTipoEvento.INFO.getSgl());
		
		Usuario user = null; 
		Oportunidade oportunidade = null;
		int count = 0;

		for (final OportunidadeProdutoTO to : removidos)
		{
			try
			{
				remove(to.getId());
				
				if(oportunidade == null) {
					oportunidade = new Oportunidade();
					oportunidade.setIdOportunidade(to.getIdOportunidade());
				}
				
				// After deletion the row is detached from the opportunity and marked unpersisted,
				// so saving it again would insert a new record.
				to.setIdOportunidade(0);
				to.setIdnPersistido(false);
				command.onDelete(to.getId());
				super.getDeletedSuccessList().add(to);
				
				// Unlike save, every row deleted without error is counted.
				count++;
				
				if(user == null && to.getIdUsuarioLogado() != 0) {
					user = new Usuario();
					user.setIdUsuario(to.getIdUsuarioLogado());
				}
			}
			catch (final Exception e)
			{
				e.printStackTrace();
				DAOFactory.getFactory().rollBackTransaction();
				command.onDeleteError(to.getId(), e.getMessage());
			}
		}
		
		// Here the history entry also needs a known user. A ValidationException while writing it
		// is printed and swallowed, so the removals still stand.
		if(count > 0 && oportunidade != null && user != null) {
			try {
				// Gera histórico
				historico.setUsuario(user);
				historico.setOportunidade(oportunidade);
				historico.setEtapa(DAOFactory.getDao(Oportunidade.class).<Oportunidade>findByPk(oportunidade.getIdOportunidade()).getEtapa());
				historico.setDescricao(pad(count) + " produtos removidos");
				
				DAOFactory.getFactory().beginTransaction();
				IDAO dao = DAOFactory.getDao(OportunidadeHistorico.class);
				dao.persist(historico);
				DAOFactory.getFactory().commitTransaction();
			} catch (ValidationException e) {
				e.printStackTrace();
			}
		}
	}
	
	public String pad(int count) {
	    // Zero-pads to two digits: 3 becomes "03" and 12 stays "12".
	    return String.format("%02d", count);
	}
}
