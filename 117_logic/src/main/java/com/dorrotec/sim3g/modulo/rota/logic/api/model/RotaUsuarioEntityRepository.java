/*
 * Stores and reads links between users and routes, and turns them into entities or route transfer
 * objects. The constructor fetches the link DAO and the route DAO from DAOFactory once. The
 * IRepository methods use these fields and convert rows with RotaUsuarioEntityFactory. add saves
 * either a new link or an existing one reloaded by key. The two query methods filter links by user
 * or by route and flatten each match into a transfer object. DAO and validation failures surface
 * as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IRotaDAO;
import com.dorrotec.sim3g.dao.api.IRotaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.ETipoFrequencia;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaUsuarioTO;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.RotaUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class RotaUsuarioEntityRepository implements IRepository<RotaUsuarioEntity> {

	private IDAOFactoryService factory;
	private IRotaUsuarioDAO dao;
	private IRotaDAO rotaDAO;

	public RotaUsuarioEntityRepository() throws RepositoryException {

		try {

			factory = DAOFactory.getFactory();
		  	dao = (IRotaUsuarioDAO)factory.getDaoByEntity(RotaUsuario.class);
		  	rotaDAO = (IRotaDAO)factory.getDaoByEntity(Rota.class);
		  	
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public RotaUsuarioEntity getByPk(long pk) throws RepositoryException {
		
		try {
			
			// If the DAO hands back null, the factory's null check makes this method return null.
			RotaUsuario ru = (RotaUsuario) dao.findByPk(pk);
			return new RotaUsuarioEntityFactory().create(ru);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public void remove(RotaUsuarioEntity entity) throws RepositoryException {
		
		try {
			
			// Reloads the row by entity.pk so the DAO deletes its own instance; the entity's other
			// fields are ignored.
			RotaUsuario ru = (RotaUsuario) dao.findByPk(entity.pk);
			dao.remove(ru);
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	@Override
	public void add(RotaUsuarioEntity entity) throws RepositoryException,
			LogicException {

		try {

		    RotaUsuario r;
		    // A pk of 0 marks a link that is not yet stored. Any other value is treated as an
		    // existing row, which is reloaded and updated in place.
		    if(entity.pk == 0)
		        r = new RotaUsuario();
		    else
		        r = dao.findByPk(entity.pk);

            // A null usuario or rota on the entity keeps the row's current value, so an update can
            // change just one side.
            if(entity.usuario != null){

                // The user is referenced by a new Usuario carrying only its id, while the route
                // below is fully loaded through rotaDAO.
                Usuario u = new Usuario();
                u.setIdUsuario(entity.usuario.longValue());

                r.setUsuario(u);
            }

            if(entity.rota != null){
                Rota rota = rotaDAO.findByPk(entity.rota.longValue());
                r.setRota(rota);
            }

			dao.persist(r);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}		
	}

	@Override
	public RotaUsuarioEntity get(Identity<RotaUsuarioEntity> idEntity)
			throws RepositoryException {

		
		// Unwraps the Identity to its long key and delegates to getByPk.
		return this.getByPk(idEntity.longValue());
	}

	/**
	 * Finds every link for the given user and copies the linked route's fields into one RotaTO per
	 * link, keeping query order.
	 */
	public List<RotaTO> buscaRotasPorUsuario(Identity<UsuarioEntity> idUsuario) throws RepositoryException {

		try{
			IRotaUsuarioDAO dao = (IRotaUsuarioDAO)factory.getDaoByEntity(RotaUsuario.class);

			RotaUsuarioQueryBuilder query = RotaUsuarioQueryBuilder.and()
					.usuario(idUsuario);

			List<RotaUsuario> lista = dao.execute(query.getQueryObject());

			List<RotaTO> retorno = new ArrayList<>();

			for (RotaUsuario ru : lista){
				RotaTO to = new RotaTO();

				to.setId(ru.getRota().getPK());
				to.setIdUsuarioGerador(ru.getRota().getUsuarioGerador().getIdUsuario());
				to.setIdUsuario(ru.getUsuario().getIdUsuario());
				to.setDescricao(ru.getRota().getDescricao());
				to.setDataInicioVigencia(ru.getRota().getDataInicioVigencia());
				to.setDataFimVigencia(ru.getRota().getDataFimVigencia());
				to.setDataCadastro(ru.getRota().getDataCadastro());
				// Working days are stored as comma-separated text, so "1,3,5" becomes
				// {"1","3","5"}; a null value stays null.
				to.setDiasTrabalhados(ru.getRota().getDiasTrabalhados() != null ? ru.getRota().getDiasTrabalhados().split(",") : null);
				// The stored frequency code is upper-cased before being passed to
				// ETipoFrequencia.compare, and the ComboTO of the value it returns is set on the
				// TO.
				to.setTipoFrequencia(ETipoFrequencia.compare(ru.getRota().getTipoFrequencia().toUpperCase()).getComboTO());
				to.setIdnPermiteAtenFora(ru.getRota().getIdnPermiteAtenFora());
				to.setIdnConsiderarPontoSede(ru.getRota().getIdnConsiderarPontoSede());
				to.setIdnConsiderarArea(ru.getRota().getIdnConsiderarArea());
				to.setIdnConsiderarSubArea(ru.getRota().getIdnConsiderarSubArea());
				to.setIdnAcaoAutomatica(ru.getRota().getIdnAcaoAutomatica());
				to.setDistancia(ru.getRota().getDistancia());

				retorno.add(to);
			}

			return retorno;

		}catch(DAOException e){
			throw new RepositoryException(e);
		}
	}

	/**
	 * Lists the users linked to one route. Each TO gets the link key, the user's key, name and
	 * login, the requested idRota rather than the row's own route, and an empty string as its last
	 * argument.
	 */
	public List<RotaUsuarioTO> buscaRotaUsuario(long idRota) throws RepositoryException {
		try{

			RotaUsuarioQueryBuilder query = new RotaUsuarioQueryBuilder(IRestriction.AND);
			query.rota(idRota);

			List<RotaUsuario> lista = dao.execute(query.getQueryObject());

			List<RotaUsuarioTO> retorno = new ArrayList<>();

			for (RotaUsuario rl : lista) {
				retorno.add(new RotaUsuarioTO(rl.getIdRotaUsuario(), rl.getUsuario().getPK(), idRota,
						rl.getUsuario().getNome(), rl.getUsuario().getLogin(), ""));
			}

			return retorno;

		}catch (DAOException e) {
			throw new RepositoryException(e);
		}catch (Exception e){
			// Unchecked failures are printed and wrapped too, for example a NullPointerException
			// from a row whose usuario is null.
			e.printStackTrace();
			throw new RepositoryException(e);
		}
	}
}
