/*
 * Stores and loads trips for ViagemEntity by way of the Viagem DAO. add either creates a Viagem
 * when pk is 0 or loads the existing one, copies every entity field onto it and persists it. It
 * then writes the generated key back into the entity and syncs the user and reason link rows
 * against the entity's lists. getByPk and get read a Viagem and convert it with
 * ViagemEntityFactory, and remove deletes by key. The last Viagem handled by add stays in a field
 * and can be read through getViagem.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IMotivoDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IViagemDAO;
import com.dorrotec.sim3g.dao.api.IViagemMotivoDAO;
import com.dorrotec.sim3g.dao.api.IViagemUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Motivo;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemMotivo;
import com.dorrotec.sim3g.entity.api.model.ViagemUsuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.api.motivo.MotivoEntity;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ViagemEntityRepository implements IRepository<ViagemEntity> {

	/**
	 * Set by add and kept after it returns, so getViagem shows the last saved row; it is null
	 * until add runs.
	 */
	private Viagem viagem;
	
	IDAOFactoryService factory;
	IViagemDAO dao;

	/**
	 * DAO lookup failures at construction surface as RepositoryException.
	 */
	public ViagemEntityRepository() throws RepositoryException {
		try {
			this.factory = DAOFactory.getFactory();
			this.dao = (IViagemDAO) this.factory.getDaoByEntity(Viagem.class);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public void add(ViagemEntity entity) throws ValidationException, WSException {

		try {
			if (entity.pk == 0) {
				this.viagem = new Viagem();
				// Registration date and time are set only for new trips; existing ones keep
				// theirs.
				this.viagem.setHoraCadastro(TimeUtils.newTime());
				this.viagem.setDataCadastro(DateUtil.newDate());
			} else {
				this.viagem = dao.findByPk(entity.getPk());
			}
			
			this.viagem.setIdnCadastroFinalizado(entity.isCadastroFinalizado() ? (byte) 1 : (byte) 0);
			this.viagem.setNumeroViagem(entity.getNumeroViagem());
			
			IUsuarioDAO usuarioDAO = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
			// The logged user is taken from the thread-local context on every save, not from the
			// entity.
			this.viagem.setUsuarioLogado(Sim3gThreadLocal.getUsuario());
			if (entity.getProfissional() != null) {
				this.viagem.setUsuarioProfissional(usuarioDAO.findByPk(entity.getProfissional().longValue()));
			}
			
			// Starting from null means an entity without a unidade clears any filial previously
			// stored on the trip.
			Local filial = null;
			if (entity.getUnidade() != null) {
				ILocalDAO localDAO = (ILocalDAO) DAOFactory.getDao(Local.class);
				filial = localDAO.findByPk(entity.getUnidade().longValue());
			} 
			this.viagem.setLocalFilial(filial);
			
			this.viagem.setDataSaida(entity.getDataSaida());
			this.viagem.setDataChegada(entity.getDataChegada());
			this.viagem.setDataUltimaAtualizacao(DateUtil.newDate());
			this.viagem.setHoraSaida(entity.getHoraSaida());
			this.viagem.setHoraChegada(entity.getHoraChegada());
			this.viagem.setHoraUltimaAtualizacao(TimeUtils.newTime());
			this.viagem.setOrigem(entity.getOrigem());
			this.viagem.setDestino(entity.getDestino());
			this.viagem.setIdnPorContaCliente(entity.isPorContaCliente()? (byte) 1 : (byte) 0);
			this.viagem.setIdnPorContaProfissional(entity.isPorContaProfissional()? (byte) 1 : (byte) 0);
			this.viagem.setIdnPorContaUnidade(entity.isPorContaUnidade()? (byte) 1 : (byte) 0);
			this.viagem.setObservacao(entity.getObservacao());
			this.viagem.setSglOrigem(entity.getSglOrigem());
			// Each save resets the ERP export indicator to 0, together with the last-update date
			// and time set above.
			this.viagem.setIdnExportadoErp((byte) 0);

			// An approval status is assigned only when the row has none, using the one the DAO
			// finds for code PD, so updates keep the current status.
			if(viagem.getTipoSituacaoAprovacao() == null) {
				ITipoSituacaoAprovacaoDAO tipoSituacaoAprovDao = (ITipoSituacaoAprovacaoDAO) DAOFactory.getFactory().getDaoByEntity(TipoSituacaoAprovacao.class);
				TipoSituacaoAprovacao tipoSituacaoAprovPendente = tipoSituacaoAprovDao.buscaPorSigla("PD");
				viagem.setTipoSituacaoAprovacao(tipoSituacaoAprovPendente);
			}

			// Persisting before the link rows gives new trips a key, which is copied to the entity
			// so that the caller and the links below refer to it.
			this.dao.persist(this.viagem);
			entity.pk = this.viagem.getPK();

			// The links are synced by set difference between ids already linked in the database
			// and ids wanted by the entity. For example, stored {3, 5} and wanted {5, 7} remove
			// the link to 3, add one for 7 and leave 5 untouched.
			Set<Long> idsUsuarioBanco = new HashSet<Long>(0); 
			Set<Long> idsUsuarioPersist = new HashSet<Long>(0); 
		
			if (this.viagem.getViagemUsuarioList() != null) {
				for (Iterator<ViagemUsuario> it = this.viagem.getViagemUsuarioList().iterator(); it.hasNext(); ) {
					idsUsuarioBanco.add(it.next().getUsuario().getIdUsuario());
				}
			}

			if (entity.getOutrosProfissionais() != null) {
				for (Iterator<Identity<UsuarioEntity>> it = entity.getOutrosProfissionais().iterator(); it.hasNext(); ) {
					idsUsuarioPersist.add(it.next().longValue());
				}
			}

			IViagemUsuarioDAO viagemUsuarioDAO = (IViagemUsuarioDAO) DAOFactory.getDao(ViagemUsuario.class);
			
			if (viagem.getViagemUsuarioList() != null) {
				for (Iterator<ViagemUsuario> it = this.viagem.getViagemUsuarioList().iterator(); it.hasNext(); ) {
					ViagemUsuario vu = it.next();
					// Links whose user id is no longer wanted are deleted.
					if (!idsUsuarioPersist.contains(vu.getUsuario().getIdUsuario())) {
						viagemUsuarioDAO.remove(vu);
					}
				}
			}

			if (entity.getOutrosProfissionais() != null) {
				for (Iterator<Identity<UsuarioEntity>> it = entity.getOutrosProfissionais().iterator(); it.hasNext(); ) {
					Identity<UsuarioEntity> ent = it.next();
					// Only ids not yet linked get a new row, with the user loaded by key.
					if (!idsUsuarioBanco.contains(ent.longValue())) {
						ViagemUsuario vu = new ViagemUsuario();
						vu.setViagem(this.viagem);
						vu.setUsuario(usuarioDAO.findByPk(ent.longValue()));
						viagemUsuarioDAO.persist(vu);
					}
				}
			}

			// Reasons follow the same stored-versus-wanted sync as the users above.
			Set<Long> idsMotivoBanco = new HashSet<Long>(0); 
			Set<Long> idsMotivoPersist = new HashSet<Long>(0); 

			if (entity.getMotivos() != null && entity.getMotivos().size() > 0) {
				for (Iterator<Identity<MotivoEntity>> it = entity.getMotivos().iterator(); it.hasNext(); ) {
					idsMotivoPersist.add(it.next().longValue());
				}
			}

			if (this.viagem.getViagemMotivoList() != null && this.viagem.getViagemMotivoList().size() > 0) {
				for (Iterator<ViagemMotivo> it = this.viagem.getViagemMotivoList().iterator(); it.hasNext(); ) {
					idsMotivoBanco.add(it.next().getMotivo().getIdMotivo());
				}
			}

			IViagemMotivoDAO viagemMotivoDAO = (IViagemMotivoDAO) DAOFactory.getDao(ViagemMotivo.class);
			
			if (viagem.getViagemMotivoList() != null && this.viagem.getViagemMotivoList().size() > 0) {
				for (Iterator<ViagemMotivo> it = this.viagem.getViagemMotivoList().iterator(); it.hasNext(); ) {
					ViagemMotivo vm = it.next();
					if (!idsMotivoPersist.contains(vm.getMotivo().getIdMotivo())) {
						viagemMotivoDAO.remove(vm);
					}
				}
			}


			// New reason links are created only for ids absent from the stored set.
			if (entity.getMotivos() != null && entity.getMotivos().size() > 0) {
				for (Iterator<Identity<MotivoEntity>> it = entity.getMotivos().iterator(); it.hasNext(); ) {
					IMotivoDAO motivoDAO = (IMotivoDAO) DAOFactory.getDao(Motivo.class);
					Identity<MotivoEntity> ent = it.next();
					if (!idsMotivoBanco.contains(ent.longValue())) {
						ViagemMotivo vm = new ViagemMotivo();
						vm.setViagem(this.viagem);
						vm.setMotivo(motivoDAO.findByPk(ent.longValue()));
						viagemMotivoDAO.persist(vm);
					}
				}

			}

		} catch (DAOException e) {
			throw new RepositoryException(e);

		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public void remove(ViagemEntity entity) throws RepositoryException {
		try {
			// The row is loaded by the entity's pk before removal.
			Viagem viagem = this.dao.findByPk(entity.pk);
			this.dao.remove(viagem);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public ViagemEntity getByPk(long pk) throws RepositoryException {
		try {
			Viagem viagem = this.dao.findByPk(pk);
			// The factory returns null when the DAO gives no Viagem.
			return new ViagemEntityFactory().create(viagem);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public ViagemEntity get(Identity<ViagemEntity> idEntity) throws RepositoryException {
		// Delegates to getByPk with the identity's numeric value.
		return getByPk(idEntity.longValue());
	}

	public Viagem getViagem() {
		return this.viagem;
	}
}
