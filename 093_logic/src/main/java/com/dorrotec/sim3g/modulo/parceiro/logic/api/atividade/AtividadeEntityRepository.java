/*
 * Saves and deletes activities through DAOs taken from DAOFactory, copying an AtividadeEntity onto
 * an Atividade record whose related objects are stubs holding only ids. add inserts when pk is 0
 * and otherwise updates the loaded row. It also builds a JSON diff with AtividadeLogGerador and
 * stores it as an AtividadeLog, then replaces the activity's extra-user links. remove deletes the
 * user links and logs before the activity itself.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.atividade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IAtividadeDAO;
import com.dorrotec.sim3g.dao.api.IAtividadeLogDAO;
import com.dorrotec.sim3g.dao.api.IAtividadeUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Atividade;
import com.dorrotec.sim3g.entity.api.model.AtividadeLog;
import com.dorrotec.sim3g.entity.api.model.AtividadeUsuario;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoAtividade;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAtividade;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

public class AtividadeEntityRepository extends EntityRepository<AtividadeEntity> {

	public AtividadeEntityRepository() throws RepositoryException  {
		// Hands the record class and the factory to EntityRepository.
		super(Atividade.class, new AtividadeEntityFactory());
	}
	
	@Override
	public void add(AtividadeEntity entity) throws ValidationException, WSException {
		IAtividadeDAO dao = (IAtividadeDAO) DAOFactory.getDao(Atividade.class);
		IUsuarioDAO usuarioDAO 	      = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
		IAtividadeLogDAO atividadeLogDAO = (IAtividadeLogDAO) DAOFactory.getDao(AtividadeLog.class);
		String jsonDiff;
		Atividade atividade;
		
		if (entity.getPk() == 0){ 
			// With no stored record, the diff is built against null.
			jsonDiff = new AtividadeLogGerador(entity, null).gerarDiff();
			atividade = new Atividade();	
		}else{
			//Caso for uma edição, procuro o objeto do banco.
			atividade =	(Atividade) dao.findByPk(entity.pk);
			// The diff is taken before the setters below copy the entity onto the loaded record;
			// after them it would compare the record with itself.
			jsonDiff = new AtividadeLogGerador(entity, atividade).gerarDiff();
		}
		atividade.setTitulo(entity.getTitulo());
		
		// Usuario, Parceiro, situação and tipo are only set when present, so a null leaves an
		// edited record's old value. Local, contato and pedido are cleared on null.
		if (entity.getUsuario() != null){
			Usuario usuario = new Usuario();
			// The stub carries only the id; it stands for an existing user row.
			usuario.setIdUsuario(entity.getUsuario().longValue());
			atividade.setUsuario(usuario);
		}
		
		if (entity.getParceiro() != null){
			Parceiro parceiro = new Parceiro();
			parceiro.setIdParceiro(entity.getParceiro().longValue());
			atividade.setParceiro(parceiro);
		}
		
		if (entity.getLocal() != null){
			Local local = new Local();
			local.setIdLocal(entity.getLocal().longValue());
			atividade.setLocal(local);
		}else{
			atividade.setLocal(null);
		}
		
		if (entity.getContatoPessoa() != null){
			ContatoPessoa contato = new ContatoPessoa();
			contato.setIdContatoPessoa(entity.getContatoPessoa().longValue());
			atividade.setContatoPessoa(contato);
		}
		else{
			atividade.setContatoPessoa(null);
		 }
		if (entity.getTipoSituacaoAtividade() != null){
			TipoSituacaoAtividade tipoSituacaoAtividade = new TipoSituacaoAtividade();
			tipoSituacaoAtividade.setIdTipoSituacaoAtividade(entity.getTipoSituacaoAtividade());
			atividade.setTipoSituacaoAtividade(tipoSituacaoAtividade);
		}
		
		if (entity.getTipoAtividade() != null){
			TipoAtividade tipoAtividade = new TipoAtividade();
			tipoAtividade.setIdTipoAtividade(entity.getTipoAtividade());
			atividade.setTipoAtividade(tipoAtividade);
		}
		
		if (entity.getPedido() != null) {
			Pedido pedido = new Pedido();
			// Long.valueOf throws NumberFormatException if pedido is not numeric text.
			pedido.setIdPedido(Long.valueOf(entity.getPedido()));
			atividade.setPedido(pedido);
		} else {
			atividade.setPedido(null);
		}
		
		atividade.setIdnImportante(entity.getIdnImportante());
		atividade.setDataInicio(entity.getDataInicio());
		atividade.setDataFim(entity.getDataFim());
		atividade.setHoraInicio(entity.getHoraInicio());
		atividade.setHoraFim(entity.getHoraFim());
		atividade.setObservacao(entity.getObservacao());
		dao.persist(atividade);
		
		// Copies the key back after persist, so a newly inserted entity carries the key of its
		// stored record.
		entity.pk = atividade.getPK();
		// No log row is written when the diff is null.
		if(jsonDiff!=null){
			AtividadeLog atividadeLog = gerarLog(jsonDiff, atividade);
			atividadeLogDAO.persist(atividadeLog);
		}
		//Removo os usuários
		IAtividadeUsuarioDAO AtividadeUsuarioDAO = removeVinculoAtividadeUsuario(atividade);

		//Persisto os usuários
		if (entity.getOutrosUsuarios() != null){
			// The old links were already removed above, so a null set leaves the activity with no
			// extra users. Each id is loaded with findByPk and linked in its own new
			// AtividadeUsuario row.
			Iterator<Long> it = entity.getOutrosUsuarios().iterator();
			while(it.hasNext()) {
				Identity<UsuarioEntity> ent = Identity.createFrom(it.next());
				AtividadeUsuario au = new AtividadeUsuario();
				au.setAtividade(atividade);
				au.setUsuario((Usuario)usuarioDAO.findByPk(ent.longValue()));
				AtividadeUsuarioDAO.persist(au);
			}	
		}
	}

	/**
	 * The log records the user held in Sim3gThreadLocal for the current thread, the current date
	 * and time with seconds, and the diff.
	 */
	private AtividadeLog gerarLog(String jsonDiff, Atividade atividade) {
		Usuario usuario = Sim3gThreadLocal.getUsuario();
		AtividadeLog atividadeLog = new AtividadeLog();
		atividadeLog.setUsuario(usuario);
		atividadeLog.setData(DateUtil.newDate());
		atividadeLog.setHora(TimeUtils.newTimeComSegundos());
		atividadeLog.setAtividade(atividade);
		// The charset is named explicitly so the stored bytes do not depend on the platform's
		// default encoding.
		atividadeLog.setLogJson(jsonDiff.getBytes(Charset.forName("utf-8")));
		return atividadeLog;
	}
	
	/**
	 * Removes every link in the activity's loaded list, and does nothing when the list is null. It
	 * returns the DAO so that add can reuse it to insert the new links.
	 */
	private IAtividadeUsuarioDAO removeVinculoAtividadeUsuario(Atividade atividade) throws DAOException {
		IAtividadeUsuarioDAO AtividadeUsuarioDAO = (IAtividadeUsuarioDAO) DAOFactory.getDao(AtividadeUsuario.class);
		if (atividade.getAtividadeUsuarioList() != null){
			Iterator<AtividadeUsuario> it = atividade.getAtividadeUsuarioList().iterator();
			while(it.hasNext()) {
				AtividadeUsuario vu = it.next();
				AtividadeUsuarioDAO.remove(vu);
			}	
		}
		return AtividadeUsuarioDAO;
	}
	
	@Override
	public void remove(AtividadeEntity entity) throws RepositoryException {
		// DAO failures are rethrown wrapped in a RepositoryException.
		try {
			IAtividadeDAO dao = (IAtividadeDAO) DAOFactory.getDao(Atividade.class);
			Atividade atividade =	(Atividade) dao.findByPk(entity.pk);
			// Links and logs are deleted first because they point to the activity; the log query
			// matches on atividade.idAtividade.
			removeVinculoAtividadeUsuario(atividade);
			removerVinculoAtividadeLog(atividade);
			dao.remove(atividade);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	private void removerVinculoAtividadeLog(Atividade atividade)
			throws DAOException {
		QueryBuilder<IQueryBuilder> qBuilder = new QueryBuilder<IQueryBuilder>(AtividadeLog.class);
		// Finds the logs whose atividade.idAtividade equals the activity's pk; an empty result
		// means nothing is removed.
		List<AtividadeLog> atividadeLogList = qBuilder.field("atividade.idAtividade", Long.valueOf(atividade.getPK())).getLista();
		if(ModelUtil.listNotEmpty(atividadeLogList)){
			IDAO dao = DAOFactory.getDao(AtividadeLog.class);
			for(AtividadeLog atvLog : atividadeLogList){
				dao.remove(atvLog);
			}
		}
	}
}
