/*
 * Persists and queries clients stored as Parceiro rows through the DAO layer. add writes a client
 * and all its links (partner types, natural or legal person, approval, groups, attachments) inside
 * one transaction. The read methods turn query-builder results into entities or transfer objects.
 * The ParceiroTO and ParceiroListTO builders follow one pattern: the client QueryObject is reused
 * as an IN subquery for ParceiroLocal, LimiteCredito and Bloqueio rows, the populate helpers group
 * those rows into maps keyed by partner or local PK, and one TO is built per partner. The GPS
 * variants then keep only locals within or beyond a radius measured with distanciaLinhaReta. The
 * factory and Parceiro DAO are fetched once in the constructor and shared by every method.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IConjugeDAO;
import com.dorrotec.sim3g.dao.api.IParceiroAnexoDAO;
import com.dorrotec.sim3g.dao.api.IParceiroAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IParceiroGrupoParceiroDAO;
import com.dorrotec.sim3g.dao.api.IParceiroLocalDAO;
import com.dorrotec.sim3g.dao.api.IPessoaFisicaDAO;
import com.dorrotec.sim3g.dao.api.IPessoaJuridicaDAO;
import com.dorrotec.sim3g.dao.api.ITipoParceiroDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.consulta.IParceiroConsulta;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.Conjuge;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAnexo;
import com.dorrotec.sim3g.entity.api.model.ParceiroAprovacao;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.LocalizacaoVO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea.LocalAreaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.api.clientelocal.to.ClienteLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.ParceiroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ParceiroAnexoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ParceiroListTO;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.impl.service.IExibeIconesClienteListagemService;
import com.dorrotec.sim3g.modulo.parceiro.impl.service.IExibeSemaforoClienteListagemService;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.BloqueioQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirolocal.ParceiroLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.querybuilder.TipoLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro.TipoSituacaoCadastroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro.TipoSituacaoCadastroEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro.querybuilder.TipoSituacaoCadastroQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClienteEntityRepository implements IRepository<ClienteEntity> {

	/**
	 * Timer name used by populateBloqueioParceiro.
	 */
	private static final String BLOQUEIO = "bloqueio";
	/**
	 * Path of the local association, passed to fieldIsNull and fieldIsNotNul to split partner-wide
	 * blocks (no local) from local-level blocks; it also names the grouping timer in
	 * populateMapLocalAndParceiro.
	 */
	private static final String LOCAL = "local";
	/**
	 * Timer name for the phases that build ParceiroListTO and ParceiroTO objects.
	 */
	private static final String PARCEIRO_LIST_TO = "ParceiroListTO";

	/**
	 * Resolved once in the constructor and reused to look up the DAOs of related entities such as
	 * TipoParceiro, PessoaFisica and Conjuge.
	 */
	private IDAOFactoryService factory;

	/**
	 * DAO for Parceiro, the table behind every ClienteEntity; the query methods also run
	 * QueryObjects built for LimiteCredito and ParceiroLocal through it.
	 */
	private IParceiroDAO dao;

	/**
	 * A DAOException while resolving the factory or the Parceiro DAO surfaces as
	 * RepositoryException, so construction either yields both fields or fails.
	 */
	public ClienteEntityRepository() throws RepositoryException {
		try {
			this.factory = DAOFactory.getFactory();
			dao          = (IParceiroDAO) factory.getDaoByEntity(Parceiro.class);

		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Upserts the client: finds the Parceiro by the entity id or creates one, then rewrites its
	 * type links, person record, approval, groups and attachments. Every DAO call runs inside one
	 * transaction opened here and committed only after the final persist; any exception rolls it
	 * back before being rethrown.
	 */
	@Override
	public void add(ClienteEntity entity) throws ValidationException, WSException {
		try {

			// Decides later which approval rule applies: the new-client rule or the edit rule.
			boolean parceiroNovo = false;
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();

			// A missing row returns null rather than throwing, which sends the flow down the
			// new-partner path; entity.getId() itself must not be null.
			Parceiro parceiro = dao.findByPk(entity.getId().longValue());
			if (parceiro == null) {
				parceiroNovo = true;
				parceiro = new Parceiro();
			}

			// Only a partner without a registration situation gets the one with sigla "NOV"; an
			// existing situation is never overwritten here.
			if (parceiro.getTipoSituacaoCadastro() == null) {
				TipoSituacaoCadastroQueryBuilder query = new TipoSituacaoCadastroQueryBuilder();
				query.sglTipoCadastro("NOV");
				Identity<TipoSituacaoCadastroEntity> idSituacaoEntity = new TipoSituacaoCadastroEntityRepository().getIdentity(query);
				parceiro.setTipoSituacaoCadastro(ModelUtil.fromIdentity(idSituacaoEntity, TipoSituacaoCadastro.class));
			}

			// The generating user is set on the first save and left unchanged by later saves.
			if (parceiro.getUsuarioGerador() == null) {
				parceiro.setUsuarioGerador(ModelUtil.fromIdentity(entity.getUsuarioGerador(), Usuario.class));
			}

			// Copies the entity's fields onto the Parceiro, then resolves the classification from
			// the entity's identity.
			entity.toCliente(parceiro);
			parceiro.setClassificacaoParceiro(ModelUtil.fromIdentity(entity.classificacao, ClassificacaoParceiro.class));

			// Every save clears the anonymization user, date and time.
			parceiro.setUsuarioAnonimizacao(null);
			parceiro.setDataAnonimizacao(null);
			parceiro.setHoraAnonimizacao(null);

			// This first persist gives a new partner its PK; entity.pk receives it, and the
			// person, approval and group rows below reuse it.
			dao.persist(parceiro);
			entity.pk = parceiro.getPK();

			// The partner type comes from the entity's clienteProspect sigla. If no TipoParceiro
			// has that sigla, tipo is null, and dereferencing it below ends in the generic catch,
			// which rolls back and throws RepositoryException.
			ITipoParceiroDAO tipoParceiroDAO = (ITipoParceiroDAO) factory.getDaoByEntity(TipoParceiro.class);
			TipoParceiro tipo = tipoParceiroDAO.findBySigla(entity.clienteProspect);

			// Guarantees a list so the loops below can iterate a partner that had no type links.
			if(parceiro.getParceiroTipoParceiroList()==null) {
				parceiro.setParceiroTipoParceiroList(new ArrayList<ParceiroTipoParceiro>(0));
			}

			// Saving as "CLI" drops every "PRO" link: through the iterator so the list can shrink
			// while being walked, from the type's own list, and from the database.
			if("CLI".equals(entity.clienteProspect))
			{
				List<ParceiroTipoParceiro> lista = parceiro.getParceiroTipoParceiroList();
				for (Iterator<ParceiroTipoParceiro> it = lista.iterator(); it.hasNext();)
				{
					ParceiroTipoParceiro ptp = it.next();
					if(ptp.getTipoParceiro().getSglTipoParceiro().equals("PRO"))
					{
						it.remove();
						ptp.getTipoParceiro().getParceiroTipoParceiroList().remove(ptp);
						DAOFactory.getDao(ParceiroTipoParceiro.class).remove(ptp);
					}
				}
			}

			// Looks for a remaining link to the chosen type, so repeated saves do not add
			// duplicate links.
			List<ParceiroTipoParceiro> tipos = parceiro.getParceiroTipoParceiroList();
			boolean tipoParceiroExitente = false;
			for (ParceiroTipoParceiro tipoParceiro : tipos) {
				if(tipo.getPK() == tipoParceiro.getTipoParceiro().getPK()) {
					tipoParceiroExitente = true;
				}
			}

			// A missing link is persisted and then appended to both sides of the association, the
			// partner's list and the type's list, and both owners are persisted again.
			if(tipoParceiroExitente==false) {

				ParceiroTipoParceiro ptp = new ParceiroTipoParceiro();
				ptp.setParceiro(parceiro);
				ptp.setTipoParceiro(tipo);
				DAOFactory.getDao(ParceiroTipoParceiro.class).persist(ptp);

				if (parceiro.getParceiroTipoParceiroList() == null) {
					parceiro.setParceiroTipoParceiroList(new ArrayList<ParceiroTipoParceiro>(0));
				}

				parceiro.getParceiroTipoParceiroList().add(ptp);
				dao.persist(parceiro);

				if (tipo.getParceiroTipoParceiroList() == null) {
					tipo.setParceiroTipoParceiroList(new ArrayList<ParceiroTipoParceiro>(0));
				}
				tipo.getParceiroTipoParceiroList().add(ptp);
				tipoParceiroDAO.persist(tipo);

			}

			// "PF" builds a PessoaFisica and any other value a PessoaJuridica; the partner's other
			// person reference is set to null. A null sglFisicoJuridico fails here and is handled
			// by the generic catch.
			if (entity.sglFisicoJuridico.equals("PF")) {

				// A new PessoaFisica is built on every save with the partner's PK as its own, so
				// the two share a primary key; its export flag is reset to 0 each time.
				PessoaFisica fisica = new PessoaFisica();
				entity.clienteFisico.toPessoaFisica(fisica);

				parceiro.setPessoaFisica(fisica);
				parceiro.setPessoaJuridica(null);

				fisica.setPK(parceiro.getPK());
				fisica.setParceiro(parceiro);

				IPessoaFisicaDAO pfDAO = (IPessoaFisicaDAO) factory.getDaoByEntity(PessoaFisica.class);
				fisica.setIdnExportadoERP((byte) 0);
				pfDAO.persist(fisica);

				// The spouse takes the person's PK in turn. It is persisted only when its name has
				// non-blank text, but it stays attached to the person either way.
				Conjuge conjuge = new Conjuge();
				entity.conjuge.toConjuge(conjuge);
				fisica.setConjuge(conjuge);

				conjuge.setPK(fisica.getPK());
				conjuge.setPessoaFisica(fisica);
				IConjugeDAO conDAO = (IConjugeDAO) factory.getDaoByEntity(Conjuge.class);


				if (conjuge.getNome() != null && !conjuge.getNome().trim().equals("")) {
					conDAO.persist(conjuge);
				}

				// The person is persisted again after the spouse is attached, then the partner, so
				// both ends hold the final objects.
				pfDAO.persist(fisica);

				dao.persist(parceiro);

			} else {

				// Mirrors the PF branch for a legal person: same PK as the partner, export flag
				// reset to 0, no spouse.
				PessoaJuridica juridica = new PessoaJuridica();
				entity.clienteJuridico.toPessoaJuridica(juridica);

				parceiro.setPessoaJuridica(juridica);
				parceiro.setPessoaFisica(null);

				juridica.setPK(parceiro.getPK());
				juridica.setParceiro(parceiro);
				IPessoaJuridicaDAO pjDAO = (IPessoaJuridicaDAO) factory.getDaoByEntity(PessoaJuridica.class);

				juridica.setIdnExportadoERP((byte) 0);
				pjDAO.persist(juridica);

				dao.persist(parceiro);
			}

			IGetParam getParam = ServiceManager.get(IGetParam.class);

			// The approval situation for new clients comes from configuration; the edit situation
			// is read here as well but only used for existing partners.
			String tipoSituacaoAprovacaoPadrao      = getParam.getString(ConfigParametros.SIM3G_CLIENTE_NOVO_TIPO_SITUACAO_APROVACAO_PADRAO);

			String tipoSituacaoAprovacaoPadraoEdicao = getParam.getString(ConfigParametros.SIM3G_CLIENTE_EDICAO_TIPO_SITUACAO_APROVACAO_PADRAO);

			// A missing value, or any value other than "AP", "PD", "CA" or "RP", falls back to
			// "PD"; a configured "XX" therefore becomes "PD".
			if (tipoSituacaoAprovacaoPadrao == null || !("AP".equals(tipoSituacaoAprovacaoPadrao)
					|| "PD".equals(tipoSituacaoAprovacaoPadrao)
					|| "CA".equals(tipoSituacaoAprovacaoPadrao)
					|| "RP".equals(tipoSituacaoAprovacaoPadrao))) {
				tipoSituacaoAprovacaoPadrao = "PD";
			}

			ITipoSituacaoAprovacaoDAO situacaoAprovacaoDAO = (ITipoSituacaoAprovacaoDAO) factory.getDaoByEntity(TipoSituacaoAprovacao.class);
			TipoSituacaoAprovacao situacao = situacaoAprovacaoDAO.buscaPorSigla(tipoSituacaoAprovacaoPadrao);

			// Loads this partner's approvals by PK. Only the first row returned is updated; with
			// none, a new record is prepared.
			RestrictionGroup restricao = new RestrictionGroup(IRestriction.AND);
			restricao.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", parceiro.getPK()));
			QueryObject query = new QueryObject(ParceiroAprovacao.class, restricao);

			IParceiroAprovacaoDAO aprovacaoDAO = (IParceiroAprovacaoDAO) DAOFactory.getDao(ParceiroAprovacao.class);
			List<ParceiroAprovacao> aprovacoes = aprovacaoDAO.execute(query);

			ParceiroAprovacao aprovacao;
			boolean aprovado = false;

			if (aprovacoes.size() > 0) {
				aprovacao = aprovacoes.get(0);
			} else {
				aprovacao = new ParceiroAprovacao();
			}

			// aprovado is true when the current record's sigla is "AP" or "PD"; a freshly built
			// record has no situation and stays false.
			if (aprovacao.getTipoSituacaoAprovacao() != null && ("AP".equals(aprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao())
					|| "PD".equals(aprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao()))) {
				aprovado = true;
			}

			// New partner: an approval row is written only when saving as "CLI" and there is
			// either no earlier approval or one that is neither "AP" nor "PD". Existing partner:
			// when the edit parameter is set, its situation overwrites the first approval or
			// creates one. In both cases chave is the PK, a dash and the current millis, such as
			// "42-" followed by the timestamp.
			if (parceiroNovo) {
				if ("CLI".equals(entity.clienteProspect) && ((aprovacoes != null && aprovacoes.size() == 0) || !aprovado)) {
					aprovacao.setParceiro(parceiro);
					aprovacao.setTipoSituacaoAprovacao(situacao);
					aprovacao.setChave(parceiro.getPK() + "-" + System.currentTimeMillis());
					aprovacaoDAO.persist(aprovacao);
				}
			} else {
				if (StringUtil.isNotEmpty(tipoSituacaoAprovacaoPadraoEdicao)) {
					TipoSituacaoAprovacao situacaoEdicao = situacaoAprovacaoDAO.buscaPorSigla(tipoSituacaoAprovacaoPadraoEdicao);
					aprovacao.setParceiro(parceiro);
					aprovacao.setTipoSituacaoAprovacao(situacaoEdicao);
					aprovacao.setChave(parceiro.getPK() + "-" + System.currentTimeMillis());
					aprovacaoDAO.persist(aprovacao);
				}
			}



			// Synchronises group links: links whose group is no longer in the entity are removed,
			// and each entity group without a link gets a new non-default link (idnPadrao 0).
			IParceiroGrupoParceiroDAO grupoDAO = (IParceiroGrupoParceiroDAO) DAOFactory.getDao(ParceiroGrupoParceiro.class);
			List<ParceiroGrupoParceiro> antigos = grupoDAO.get(parceiro);

			for (ParceiroGrupoParceiro pgp : antigos) {
				Identity<GrupoParceiroEntity> grupo = Identity.createFrom(pgp.getGrupoParceiro());
				if (entity.getGrupoParceiro(grupo) == null) {
					grupoDAO.remove(pgp);
				}
			}

			// The existence check walks the full antigos list, including links just removed; those
			// cannot match, because their groups are absent from the entity.
			for (Identity<GrupoParceiroEntity> identity : entity.getGruposCliente()) {
				boolean grupoExistente = false;
				for (ParceiroGrupoParceiro parceiro1 : antigos) {
					if(parceiro1.getGrupoParceiro().getPK()==identity.longValue()) {
						grupoExistente=true;
					}
				}

				if(grupoExistente ==false) {
					ParceiroGrupoParceiro pgp = new ParceiroGrupoParceiro();
					pgp.setIdnPadrao((byte) 0);
					pgp.setParceiro(parceiro);
					pgp.setGrupoParceiro(ModelUtil.fromIdentity(identity, GrupoParceiro.class));
					grupoDAO.persist(pgp);
				}
			}
			// Attachments are reconciled by id: each entry of the entity's map is converted, bound
			// to the partner and persisted, and each stored attachment whose id is not among them
			// is removed.
			IParceiroAnexoDAO paDAO = (IParceiroAnexoDAO) DAOFactory.getDao(ParceiroAnexo.class);
			List<ParceiroAnexo> paAntigos = paDAO.getParceiroAnexoList(String.valueOf(entity.getId()));
			List<ParceiroAnexo> paAtuais = new ArrayList<ParceiroAnexo>();

			Set<Long> idsAntigos = new HashSet<Long>();
			Set<Long> idsAtuais = new HashSet<Long>();

			if(!entity.getAnexoMap().isEmpty()) {

				for (Map.Entry<String, ParceiroAnexoTO> entry : entity.getAnexoMap().entrySet()) {
					ParceiroAnexoTO to = entry.getValue();
					to.setParceiro(parceiro);
					paAtuais.add((ParceiroAnexo) to.toEntity());
				}
				for (ParceiroAnexo anexo : paAntigos) {
					idsAntigos.add(anexo.getIdParceiroAnexo());
				}

				for (ParceiroAnexo pa : paAtuais) {
					idsAtuais.add(pa.getIdParceiroAnexo());
					paDAO.persist(pa);
				}
				for (ParceiroAnexo pa : paAntigos) {
					if(idsAtuais.contains(pa.getIdParceiroAnexo())==false) {
						paDAO.remove(pa);
					}
				}

			}else {
				if(ModelUtil.listNotEmpty(paAntigos)) {
					for (ParceiroAnexo pa : paAntigos) {
						paDAO.remove(pa);
					}
				}
			}

			// An empty CNAE leaves the stored value untouched instead of clearing it.
			if(StringUtil.isNotEmpty(entity.getCnae())) {
				parceiro.setCnae(entity.getCnae());
			}

			// The final persist picks up the CNAE change, and the commit only runs after it
			// succeeds.
			dao.persist(parceiro);
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		} catch (DAOException e) {
			try {
				DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			} catch (DAOException e1) {
				e1.printStackTrace();
				throw new RepositoryException(e1);
			}

			throw new RepositoryException(e);
		} catch (ValidationException e) {
			try {
				DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			} catch (DAOException e1) {
				e1.printStackTrace();
				throw e1;
			}

			throw e;
		}catch (Exception e) {
			try {
				DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			} catch (DAOException e1) {
				e1.printStackTrace();
				throw new RepositoryException(e1);
			}

			throw new RepositoryException(e);
		}
	}

	/**
	 * Loads the row by PK and hands it to ClienteEntityFactory; DAO and logic failures both
	 * surface as RepositoryException.
	 */
	@Override
	public ClienteEntity getByPk(long pk) throws RepositoryException {
		try {
			Parceiro cliente = dao.findByPk(pk);
			return new ClienteEntityFactory().create(cliente);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (LogicException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Batch lookup that returns only the combo pairs produced by the DAO, without building full
	 * entities.
	 */
	public List<ComboTO> getByPk(List<Long> pks) throws RepositoryException {

		try {
			return dao.getComboTO(pks);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}

	}

	/**
	 * Removal is not supported and always throws.
	 */
	@Override
	public void remove(ClienteEntity entity) throws RepositoryException {
		throw new RepositoryException("N\u00e3o implementado.");
	}

	/**
	 * A null identity yields null without touching the database.
	 */
	@Override
	public ClienteEntity get(Identity<ClienteEntity> cliente) throws RepositoryException {
		return cliente != null ? getByPk(cliente.longValue()) : null;
	}

	/**
	 * Builds an IParceiroConsulta with optional filters: name text when strBusca is non-empty, the
	 * branch Local when idFilialEntity is given, the "CLI" type when it exists, and the user when
	 * given. Each filter that is absent leaves the result unrestricted on that point.
	 */
	public List<ClienteTO> buscaClientesPermitidosParaAtendimento(Identity<FilialEntity> idFilialEntity, String strBusca, Identity<UsuarioEntity> idUsuarioEntity) throws RepositoryException {
		try {
			ITipoParceiroDAO tpDao =(ITipoParceiroDAO) factory.getDaoByEntity(TipoParceiro.class);

			TipoParceiro tipoParceiro = tpDao.findBySigla("CLI");
			IDAO daoParceiro = factory.getDaoByEntity(Parceiro.class);
			IParceiroConsulta consulta = (IParceiroConsulta)daoParceiro.criaConsulta();

			if (strBusca != null && strBusca.length() > 0) {
				consulta.nome(strBusca, false);
			}

			if(idFilialEntity != null){
				IDAO filialDAO = DAOFactory.getDao(Local.class);
				// If no Local has that PK, filial is null and is passed to the consulta as is.
				Local filial = (Local) filialDAO.findByPk(idFilialEntity.longValue());

				consulta.filial(filial);
			}

			if (tipoParceiro != null) {
				consulta.tipoParceiro(tipoParceiro);
			}

			if (idUsuarioEntity != null) {
				IDAO usuarioDAO = DAOFactory.getDao(Usuario.class);
				Usuario usuario = (Usuario) usuarioDAO.findByPk(idUsuarioEntity.longValue());

				consulta.usuario(usuario);
			}

			List<Parceiro> clientes = consulta.list();

			return toTO(clientes);

		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * A null input gives an empty list. An idnAtivo of 1 becomes an active flag of true, and any
	 * other value false.
	 */
	public List<ClienteTO> toTO(List<Parceiro> itens){
		List<ClienteTO> retorno = new ArrayList<ClienteTO>();
		if(itens != null){
			for (Parceiro cliente : itens) {
				long id = cliente.getPK();
				String nomeCliente = cliente.getNomeParceiro();
				String matricula = cliente.getNumeroMatricula();
				String nomeFantasiaCliente = cliente.getNomeParceiroFantasia();
				boolean z = cliente.getIdnAtivo() == 1;
				Date datacadastro = cliente.getDataCadastro();
				retorno.add(new ClienteTO(id, nomeCliente,matricula, nomeFantasiaCliente, datacadastro,  z));
			}
		}
		return retorno;
	}


	/**
	 * Counts clients for the given user filter; without a user, the count covers every row matched
	 * by an empty AND builder.
	 */
	public int buscaQtdTotalClientesParaGroupSelecionaCliente(Identity<UsuarioEntity> idUsuarioEntity) throws RepositoryException {
		int i = 0;
		try {
			IDAO daoParceiro = factory.getDaoByEntity(Parceiro.class);
			ClienteQueryBuilder qb = ClienteQueryBuilder.and();
			if (idUsuarioEntity != null) {
				qb.usuario(idUsuarioEntity.longValue() ,true);
			}

			return daoParceiro.getCount(qb.getQueryObject());
		} catch (DAOException e) {
			// Since i is still 0 here, a DAOException with no cause or with a DAOException cause
			// gets the message about the required "CLI" TipoParceiro; any other cause is wrapped
			// as it is.
			Throwable cause = e.getCause();
			if (i == 0 && (cause == null || cause instanceof com.dorrotec.dao.api.DAOException)) {
				throw new RepositoryException("Deve haver um registro de TipoParceiro com sglTipoParceiro = CLI e os devidos v\u00ednculos em ParceiroTipoParceiro.", e);
			} else {
				throw new RepositoryException(e);
			}

		}

	}

	/**
	 * Rejects the search before loading rows when the match count exceeds the configured maximum.
	 */
	public List<ClienteTO> busca(ClienteQueryBuilder query) throws Exception {

		try {

			IGetParam getParam = ServiceManager.get(IGetParam.class);
			// Configurable cap with a default of 2000. With the default and a count of 2500, the
			// DAOException below carries both numbers and is rethrown as RepositoryException.
			int max = getParam.getInt("sim3g.android.pesquisas.maximoresultados", 2000);
			Integer count = query.count();
			if (count > max) {
				throw new DAOException("exception.pesquisa.maxresults", max, count);
			}

			List<ClienteTO> retorno = new ArrayList<ClienteTO>();
			for (Parceiro parceiro : (List<Parceiro>) dao.execute(query.getQueryObject())) {
				long id = parceiro.getPK();
				String nomeCliente = parceiro.getNomeParceiro();
				String matricula = parceiro.getNumeroMatricula();
				String nomeFantasiaCliente = parceiro.getNomeParceiroFantasia();
				boolean z = parceiro.getIdnAtivo() == 1;
				Date datacadastro = parceiro.getDataCadastro();
				ClienteTO clienteTO = new ClienteTO(id, nomeCliente,matricula, nomeFantasiaCliente, datacadastro,  z);
				// The number of locals is read from the partner's loaded local list.
				clienteTO.setQtdLocais(parceiro.getLocalList().size());

				retorno.add(clienteTO);
			}

			// Ordered by ClienteTO's natural ordering.
			Collections.sort(retorno);
			return retorno;

		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (WSException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Returns the raw Parceiro rows sorted by name, ignoring case through toUpperCase; whenever
	 * either name is empty or null, the comparator returns -1.
	 */
	public List<Parceiro> buscaParceiroList(ClienteQueryBuilder query) throws DAOException {
		List<Parceiro> parceiros = dao.execute(query.getQueryObject());
		Collections.sort(parceiros, new Comparator<Parceiro>() {

			@Override
			public int compare(Parceiro o1, Parceiro o2) {
				String nomeParceiro = o1.getNomeParceiro();
				String nomeParceiiro = o2.getNomeParceiro();
				return !StringUtil.isEmpty(nomeParceiro) && !StringUtil.isEmpty(nomeParceiiro) ? nomeParceiro.toUpperCase().compareTo(nomeParceiiro.toUpperCase()) : -1;
			}

		});
		return parceiros;
	}

	/**
	 * Builds one LocalTO per local aggregate of the client, with an address line assembled from
	 * the location. Street and number are each followed by ", ", then come the city description,
	 * then "/" and the state sigla, giving for example "Rua A, 10, Cidade/UF". Missing parts are
	 * skipped, so a location with only a state gives "/UF".
	 */
	public List<LocalTO> buscaLocais(Long idParceiro) throws Exception {

		List<LocalTO> locaisList = new ArrayList<LocalTO>(0);
		LocalQueryBuilder query = LocalQueryBuilder.and();
		query.cliente(idParceiro.longValue());
		for(LocalAggregate item : new LocalAggregateRepository().getAggregateList(query)) {
			LocalizacaoVO endereco = item.getLocalizacao();
			StringBuilder logradouro = new StringBuilder("");
			if (endereco != null) {

				if (endereco.getEndereco() != null && !endereco.getEndereco().equals("")) {
					logradouro.append(endereco.getEndereco() + ", ");
				}

				if (endereco.getNumero() != null && !endereco.getNumero().equals("")) {
					logradouro.append(endereco.getNumero() + ", ");
				}

				// City and state are held as ids in the location, so each one costs a DAO lookup
				// per local.
				if (endereco.getCidade() != null) {
					IDAO daoCidade = DAOFactory.getDao(Cidade.class);
					Cidade cidade = (Cidade) daoCidade.findByPk(endereco.getCidade().longValue());
					if (cidade != null) {
						logradouro.append(cidade.getDescricao());
					}
				}

				if (endereco.getUnidadeFederativa() != null) {
					IDAO daoUF = DAOFactory.getDao(UnidadeFederativa.class);
					UnidadeFederativa uf = (UnidadeFederativa) daoUF.findByPk(endereco.getUnidadeFederativa().longValue());
					if (uf != null) {
						logradouro.append("/"+uf.getSigla());
					}
				}

			}

			// The id fills both the numeric and the text code arguments, the document
			// identification fills two arguments, and the remaining text arguments are empty
			// strings.
			locaisList.add(new LocalTO(
					item.getId().longValue(),
					item.getId().toString(),
					"",
					item.getDescricao(),
					logradouro.toString(),
					"",
					"",
					"",
					"",
					item.isAtivo(),
					item.getDocumentoIdentificacao(),
					item.getDocumentoIdentificacao(),
					item.getTextoPesquisa()
					));
		}
		
		// Final order comes from LocalTO's natural ordering.
		Collections.sort(locaisList);

		return locaisList;
	}

	/**
	 * Lists the client's locals, optionally restricted by the local-type siglas in
	 * "sim3g.cliente.filtrotipolocal".
	 */
	public List<Local> buscaLocaisComFiltro(Long idParceiro) throws Exception{

		List<Local> locaisList = new ArrayList<Local>(0);

		LocalQueryBuilder query = LocalQueryBuilder.and();
		query.cliente(idParceiro.longValue());

		IGetParam getParam = ServiceManager.get(IGetParam.class);
		String tipoLocal = getParam.getString("sim3g.cliente.filtrotipolocal", "TODOS");

		Set<String> setTipos = new HashSet<>(0);

		if(tipoLocal != null && !tipoLocal.equals("TODOS")) {

			String[] tipos = tipoLocal.split("#");
			for (String tipo : tipos) {
				setTipos.add(tipo);
			}
			
			TipoLocalQueryBuilder queryTipoLocal = new TipoLocalQueryBuilder();
			queryTipoLocal.siglas(setTipos);
			Set<Long> idSiglas = queryTipoLocal.getIds();

			query.tipoLocal(idSiglas);
		}

		List<Local> locaisDoCliente = query.getLista();
		// Each row is copied field by field into a new Local carrying only the fields set below,
		// and the copies are returned instead of the queried objects.
		for (Local l: locaisDoCliente) {
			Local local = new Local();
			local.setIdLocal(l.getIdLocal());
			local.setDescricao(l.getDescricao());
			local.setLogradouro(l.getLogradouro());
			local.setNumeroLogradouro(l.getNumeroLogradouro());
			local.setComplemento(l.getComplemento());
			local.setBairro(l.getBairro());
			local.setCep(l.getCep());
			local.setCidade(l.getCidade());
			local.setIdnAtivo(l.getIdnAtivo());
			local.setDocumentoIdentificacao(l.getDocumentoIdentificacao());
			local.setCnpj(l.getCnpj());
			local.setLocalEmailList(l.getLocalEmailList());
			local.setLocalTelefoneList(l.getLocalTelefoneList());
			locaisList.add(local);
		}
		
		return locaisList;
	}

	/**
	 * Builds a full ClienteEntity for every matched row, reusing one factory instance.
	 */
	public List<ClienteEntity> getEntityList(ClienteQueryBuilder query) throws RepositoryException {
		try {
			List<Parceiro> parceiros = dao.execute(query.getQueryObject());
			List<ClienteEntity> retorno = new ArrayList<ClienteEntity>(0);
			ClienteEntityFactory factory = new ClienteEntityFactory();
			for(Parceiro parceiro : parceiros) {
				retorno.add(factory.create(parceiro));
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (LogicException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Lightweight projection holding only the PK and the name.
	 */
	public List<ComboTO> getComboTOList(ClienteQueryBuilder query) throws RepositoryException {
		try {
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
			List<Parceiro> parceiros = dao.execute(query.getQueryObject());
			for(Parceiro parceiro : parceiros) {
				retorno.add(new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro()));
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Only the PK is set on the probe Parceiro passed to the DAO; idCliente must not be null.
	 */
	public boolean isTransmitida(Identity<ClienteEntity> idCliente) throws RepositoryException {

		Parceiro parceiro = new Parceiro();
		parceiro.setPK(idCliente.longValue());

		try {
			return dao.isTransmitida(parceiro);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}

	}

	/**
	 * Loads every ParceiroLocal and filters in memory. With a non-empty termo, "PARCEIRO" keeps
	 * links whose partner name contains termo and "LOCAL" keeps links whose local description
	 * contains it, case-sensitively; any other consulta returns an empty list. An empty termo
	 * returns every link whatever consulta is. Each result pairs partner and local combos with the
	 * local's street.
	 */
	public List<ClienteLocalTO> buscaClienteLocalVinculado(String consulta, String termo) throws DAOException{

		List<ClienteLocalTO> toList = new ArrayList<>();

		IDAO parceiroLocalDao = DAOFactory.getDao(ParceiroLocal.class);
		// This local variable shadows the dao field inside this method.
		IParceiroLocalDAO dao = (IParceiroLocalDAO) parceiroLocalDao;

		List<ParceiroLocal> parceiroLocalList = dao.getList();

		if (consulta.equals("PARCEIRO") && !termo.equals("")) {
			for (ParceiroLocal parceiroLocal : parceiroLocalList) {
				Parceiro parceiro = parceiroLocal.getParceiro();
				if (parceiro.getNomeParceiro().contains(termo)) {
					Local local = parceiroLocal.getLocal();
					ClienteLocalTO to = new ClienteLocalTO(parceiroLocal.getPK(), new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro()), new ComboTO(local.getPK(), local.getDescricao()), local.getLogradouro());
					toList.add(to);
				}
			}
		}

		if (consulta.equals("LOCAL") && !termo.equals("")) {
			for (ParceiroLocal parceiroLocal : parceiroLocalList) {
				Local local = parceiroLocal.getLocal();
				if (local.getDescricao().contains(termo)) {
					Parceiro parceiro = parceiroLocal.getParceiro();
					ClienteLocalTO to = new ClienteLocalTO(parceiroLocal.getPK(), new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro()), new ComboTO(local.getPK(), local.getDescricao()), local.getLogradouro());
					toList.add(to);
				}
			}
		}

		if (termo.equals("") ) {
			for (ParceiroLocal parceiroLocal : parceiroLocalList) {
				Local local = parceiroLocal.getLocal();
				Parceiro parceiro = parceiroLocal.getParceiro();
				ClienteLocalTO to = new ClienteLocalTO(parceiroLocal.getPK(), new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro()), new ComboTO(local.getPK(), local.getDescricao()), local.getLogradouro());
				toList.add(to);
			}
		}

		return toList;
	}

	/**
	 * Returns null when ModelUtil judges the identity empty or new; otherwise it returns the
	 * partner's PK and name.
	 */
	public ComboTO getComboTOList(Identity<ClienteEntity> identity) throws RepositoryException {

		try {
			ComboTO to;
			if (ModelUtil.isNotEmptyAndNotNew(identity)) {
				Parceiro cliente = dao.findByPk(identity.longValue());
				to = new ComboTO(cliente.getPK(), cliente.getNomeParceiro());
			} else {
				to = null;
			}

			return to;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}


	/**
	 * Returns identities only, skipping entity construction; a null DAO result gives an empty
	 * list.
	 */
	public List<Identity<ClienteEntity>> getIdentityList(ClienteQueryBuilder query) throws RepositoryException {
		try {
			List<Identity<ClienteEntity>> retorno = new ArrayList<Identity<ClienteEntity>>();
			List<Parceiro> clientes = dao.execute(query.getQueryObject());
			if(clientes!=null) {
				for (Parceiro cliente : clientes) {
					retorno.add(new Identity<ClienteEntity>(cliente.getPK()));
				}
			}

			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * False for a null or new identity or a missing row; true only when idnAtivo equals 1.
	 */
	public boolean isAtivo(Identity<ClienteEntity> idCliente) throws RepositoryException {
		try {
			if (idCliente != null && !idCliente.isNew()) {
				Parceiro cliente = dao.findByPk(idCliente.longValue());
				return cliente != null && cliente.getIdnAtivo() == 1;
			}
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}

		return false;
	}

	/**
	 * True when any type link of the partner has sigla "PRO"; a null or new identity gives false.
	 */
	public boolean isProspect(Identity<ClienteEntity> idCliente) throws RepositoryException {
		try {
			if (idCliente != null && !idCliente.isNew()) {
				Parceiro cliente = dao.findByPk(idCliente.longValue());
				List<ParceiroTipoParceiro> tipos = cliente.getParceiroTipoParceiroList();
				for (ParceiroTipoParceiro tipo : tipos) {
					if("PRO".equals(tipo.getTipoParceiro().getSglTipoParceiro()) || "PRO".equals(tipo.getTipoParceiro().getSglTipoParceiro())) {
						return true;
					}
				}
			}
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		return false;
	}

	/**
	 * Creates an empty person record for an already built partner. "PF" gets a PessoaFisica plus
	 * an empty spouse, and anything else a PessoaJuridica; both share the partner's PK and copy
	 * its export flag. Unlike add, this opens no transaction of its own.
	 */
	public void createNewPessoa(Parceiro parceiro) throws RepositoryException {
		try {
			if (parceiro.getSglTipoPessoa().equals("PF")) {

				PessoaFisica fisica = new PessoaFisica();
				parceiro.setPessoaFisica(fisica);
				parceiro.setPessoaJuridica(null);

				fisica.setPK(parceiro.getPK());
				fisica.setParceiro(parceiro);

				IPessoaFisicaDAO pfDAO = (IPessoaFisicaDAO) factory.getDaoByEntity(PessoaFisica.class);
				fisica.setIdnExportadoERP(parceiro.getIdnExportadoERP());
				pfDAO.persist(fisica);

				Conjuge conjuge = new Conjuge();
				fisica.setConjuge(conjuge);

				conjuge.setPK(fisica.getPK());
				conjuge.setPessoaFisica(fisica);

				IConjugeDAO conDAO = (IConjugeDAO) factory.getDaoByEntity(Conjuge.class);

				// The spouse is persisted only if it has a non-blank name.
				if (conjuge.getNome() != null && !conjuge.getNome().trim().equals("")) {
					conDAO.persist(conjuge);
				}

				pfDAO.persist(fisica);
				dao.persist(parceiro);
			} else {
				PessoaJuridica juridica = new PessoaJuridica();
				parceiro.setPessoaJuridica(juridica);
				parceiro.setPessoaFisica(null);

				juridica.setPK(parceiro.getPK());
				juridica.setParceiro(parceiro);

				IPessoaJuridicaDAO pjDAO = (IPessoaJuridicaDAO) factory.getDaoByEntity(PessoaJuridica.class);
				juridica.setIdnExportadoERP(parceiro.getIdnExportadoERP());
				pjDAO.persist(juridica);

				dao.persist(parceiro);
			}
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Returns the first GPS point of the local area's seat (sede) area. It returns null when there
	 * is no area, no seat area or no points. More than one point is logged as an error, and the
	 * first one is still used.
	 */
	public static PontoGps getPontoGpsSede(Local local) throws DAOException {

		PontoGps pontoGpsSede = null;

		LocalArea la = (LocalArea) LocalAreaQueryBuilder

				.and()
				.idLocalArea(local.getIdLocal())
				.getUniqueResult(false, true, false);

		if(la != null){
			PontoGpsArea pga = la.getPontoGpsAreaSede();
			if(pga != null){
				List<PontoGps> pontoGpsList = pga.getPontoGpsList();
				if(pontoGpsList != null && pontoGpsList.size() > 0){
					pontoGpsSede = pontoGpsList.get(0);
					if (pontoGpsList.size() > 1) {
						Log.getLogger(ClienteEntityRepository.class).error("Um local sede somente pode ter um pontoGps, neste caso existem " + pontoGpsList.size());
					}
				}
			}
		}
		return pontoGpsSede;
	}

	/**
	 * Two extra queries run per local, one for its blocks and one for its seat GPS point. The
	 * icons service, when registered, then decorates the list.
	 */
	public List<LocalTO> buscaLocaisTOComFiltro(Long idParceiro) throws Exception {
		List<LocalTO> retorno = new ArrayList<>();
		List<Local> locais = buscaLocaisComFiltro(idParceiro);
		for (Local local : locais) {
			BloqueioQueryBuilder bloqueioQueryBuilder = BloqueioQueryBuilder.and().field("local.idLocal", local.getIdLocal());
			List<Bloqueio> listaBloqueioCliente = bloqueioQueryBuilder.getLista();
			PontoGps pontoGps = getPontoGpsSede(local);
			LocalTO to = new LocalTO(local, listaBloqueioCliente, pontoGps);
			retorno.add(to);
		}

		// The result is null-checked, so a missing service just leaves the list without icons.
		IExibeIconesClienteListagemService iconesLogic = ServiceManager.get(IExibeIconesClienteListagemService.class, false);
		if (iconesLogic != null) {
			iconesLogic.setIconesLocal(retorno);
		}

		return retorno;
	}

	/**
	 * Builds one ParceiroTO per client with its credit limits, blocks and locals. The client
	 * QueryObject is embedded as an IN subquery in each of the four queries, so the client rows
	 * are never loaded on their own.
	 */
	public List<ParceiroTO> buscaParceiroTOList(ClienteQueryBuilder query) throws com.dorrotec.util.api.exception.WSException {
		CronometroTempoUtils c1 = new CronometroTempoUtils().setNome("buscaParceiroTOList");
		c1.iniciar();
		Set<ParceiroTO> retornoMap = new HashSet<ParceiroTO>();

		QueryObject clienteQueryObject = query.getQueryObject();
		ParceiroLocalQueryBuilder queryParceiroLocal = ParceiroLocalQueryBuilder.and().in("parceiro.idParceiro", clienteQueryObject);

		QueryBuilder queryLimiteCredito = new QueryBuilder(LimiteCredito.class);
		queryLimiteCredito.in("parceiro.idParceiro", clienteQueryObject);
		// Credit limits for all matched clients come back in a single query.
		List<LimiteCredito> limiteCreditoList = dao.execute(queryLimiteCredito.getQueryObject());


		List<ParceiroLocal> parceiroLocalList = dao.execute(queryParceiroLocal.getQueryObject());

		// Partner-wide blocks have no local and local-level blocks have one; the two lists feed
		// separate maps.
		BloqueioQueryBuilder bloqueioQueryBuilder = BloqueioQueryBuilder.and().in("parceiro.idParceiro", query.getQueryObject());
		bloqueioQueryBuilder.fieldIsNull(LOCAL);
		List<Bloqueio> listaBloqueioCliente = bloqueioQueryBuilder.getLista();

		BloqueioQueryBuilder bloqueioQueryBuilder1 = BloqueioQueryBuilder.and().in("parceiro.idParceiro", query.getQueryObject());
		bloqueioQueryBuilder1.fieldIsNotNul(LOCAL);
		List<Bloqueio> listaBloqueioLocal = bloqueioQueryBuilder1.getLista();

		// Sorts links by partner name, ignoring case, which requires every partner to have a name.
		Collections.sort(parceiroLocalList, new Comparator<ParceiroLocal>(){
			@Override
			public int compare(ParceiroLocal o1, ParceiroLocal o2) {
				return o1.getParceiro().getNomeParceiro().toUpperCase().compareTo(o2.getParceiro().getNomeParceiro().toUpperCase());
			}
		});

		// Prints the elapsed time of the query phase; the same timer is then renamed and restarted
		// for the TO phase.
		c1.pararEImprimirMillisegundosESegundos();

		Map<Long, List<Local>> localMap = new HashMap<>();
		Map<Long, List<LocalTO>> localTOMap = new HashMap<>();
		Map<Long, Parceiro> parceiroMap = new HashMap<>();
		// Only partners with at least one ParceiroLocal end up in parceiroMap, so a client without
		// locals is absent from the result.
		populateMapLocalAndParceiro(parceiroLocalList, localMap, parceiroMap, localTOMap);

		Map<Long, List<LimiteCredito>> limiteMap = new HashMap<>();
		populateMapLimiteCredito(limiteCreditoList, limiteMap);

		Map<Long, List<Bloqueio>> parceiroBloqueioMap = new HashMap<>();
		Map<Long, List<Bloqueio>> localBloqueioMap = new HashMap<>();

		populateBloqueioLocal(listaBloqueioLocal, localBloqueioMap);

		populateBloqueioParceiro(listaBloqueioCliente, parceiroBloqueioMap);

		c1.setNome("parceiroTO");
		c1.iniciar();
		List<ParceiroTO> retorno = new ArrayList<>(retornoMap);

		for (Parceiro parceiro : parceiroMap.values()) {

			// The limits list is null for a partner with no LimiteCredito; the whole block maps
			// are handed to each TO.
			ParceiroTO to = new ParceiroTO(parceiro, limiteMap.get(parceiro.getPK()), parceiroBloqueioMap, localBloqueioMap, localTOMap.get(parceiro.getPK()));
			// When the CNPJ search parameter is on, each TO also carries the non-null CNPJs and
			// document identifications of the partner's own local list.
			if(isPesquisarClientePorCnpj()){
				final List<Local> localList = parceiro.getLocalList();
				final List<String> localCnpjList = new ArrayList<String>();
				final List<String> localDocumentoIdentifcacaoList = new ArrayList<String>();

				for (Local local : localList) {
					String documentoIdentificacao = local.getDocumentoIdentificacao();
					String cnpj = local.getCnpj();
					if(cnpj != null){
						localCnpjList.add(cnpj);
					}
					if(documentoIdentificacao != null){
						localDocumentoIdentifcacaoList.add(documentoIdentificacao);
					}
				}

				to.setLocalCnpjList(localCnpjList);
				to.setLocalDocumentoIdentifcacaoList(localDocumentoIdentifcacaoList);
			}

			retorno.add(to);

		}

		// Errors from the semaphore service are swallowed, and the list is then returned without
		// colours.
		IExibeSemaforoClienteListagemService semaforoLogic = ServiceManager.get(IExibeSemaforoClienteListagemService.class, false);
		if (semaforoLogic != null) {
			try {
				semaforoLogic.setCoresSemaforo(retorno);
			} catch (WSException e) {
			}
		}

		IExibeIconesClienteListagemService iconesLogic = ServiceManager.get(IExibeIconesClienteListagemService.class, false);
		if (iconesLogic != null) {
			iconesLogic.setIconesParceiro(retorno);
		}

		c1.pararEImprimirMillisegundosESegundos();
		return retorno;
	}

	/**
	 * Returns false when the parameter is unset or when the parameter service throws WSException.
	 */
	private boolean isPesquisarClientePorCnpj() {
		boolean z = false;
		try {
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			z = getParam.getBoolean("sim3g.android.habilitar.pesquisa.cliente.cnpj", false);
		} catch (WSException e) {
		}
		return z;
	}

	/**
	 * Loads data the same way as the other overload, but populateSetParceiroTOList filters locals
	 * by distance from (latitude, longitude). Only partners that keep at least one local are
	 * returned, and the icons service is not applied.
	 */
	public List<ParceiroTO> buscaParceiroTOList(ClienteQueryBuilder query, double latitude, double longitude, long distanciaGPS, float distanciaKm) throws DAOException {

		CronometroTempoUtils c1 = new CronometroTempoUtils().setNome("buscaParceiroTOList");
		c1.iniciar();

		Set<ParceiroTO> retorno = new HashSet<>();

		QueryObject clienteQueryObject = query.getQueryObject();

		ParceiroLocalQueryBuilder queryParceiroLocal = ParceiroLocalQueryBuilder.and().in("parceiro.idParceiro", clienteQueryObject);

		QueryBuilder queryLimiteCredito = new QueryBuilder(LimiteCredito.class);
		queryLimiteCredito.in("parceiro.idParceiro", clienteQueryObject);
		List<LimiteCredito> limiteCreditoList = dao.execute(queryLimiteCredito.getQueryObject());

		List<ParceiroLocal> localList = dao.execute(queryParceiroLocal.getQueryObject());

		BloqueioQueryBuilder bloqueioQueryBuilder = BloqueioQueryBuilder.and().in("parceiro.idParceiro", clienteQueryObject);
		bloqueioQueryBuilder = bloqueioQueryBuilder.fieldIsNull(LOCAL);
		List<Bloqueio> listaBloqueioCliente = bloqueioQueryBuilder.getLista();

		BloqueioQueryBuilder bloqueioQueryBuilder1 = BloqueioQueryBuilder.and().in("parceiro.idParceiro", clienteQueryObject);
		bloqueioQueryBuilder1 = bloqueioQueryBuilder1.fieldIsNotNul(LOCAL);
		List<Bloqueio> listaBloqueioLocal = bloqueioQueryBuilder1.getLista();


		Collections.sort(localList, new Comparator<ParceiroLocal>(){
			@Override
			public int compare(ParceiroLocal o1, ParceiroLocal o2) {
				return o1.getParceiro().getNomeParceiro().toUpperCase().compareTo(o2.getParceiro().getNomeParceiro().toUpperCase());
			}
		});

		c1.pararEImprimirMillisegundosESegundos();

		Map<Long, List<Local>> localMap = new HashMap<>();
		Map<Long, Parceiro> parceiroMap = new HashMap<>();

		// A throwaway LocalTO map is passed, because these TOs get their locals from the distance
		// filter instead.
		populateMapLocalAndParceiro(localList, localMap, parceiroMap, new HashMap<Long, List<LocalTO>>());

		Map<Long, List<LimiteCredito>> limiteMap = new HashMap<>();
		populateMapLimiteCredito(limiteCreditoList, limiteMap);

		Map<Long, List<Bloqueio>> parceiroBloqueioMap = new HashMap<>();
		Map<Long, List<Bloqueio>> localBloqueioMap = new HashMap<>();

		populateBloqueioLocal(listaBloqueioLocal, localBloqueioMap);

		populateBloqueioParceiro(listaBloqueioCliente, parceiroBloqueioMap);

		populateSetParceiroTOList(latitude, longitude, distanciaGPS, distanciaKm, localMap, parceiroMap, limiteMap, retorno, parceiroBloqueioMap, localBloqueioMap);

		List<ParceiroTO> retornoList = new ArrayList<>(retorno);

		IExibeSemaforoClienteListagemService semaforoLogic = ServiceManager.get(IExibeSemaforoClienteListagemService.class, false);
		if (semaforoLogic != null) {
			try {
				semaforoLogic.setCoresSemaforo(retornoList);
			} catch (WSException e) {
			}
		}

		return retornoList;
	}


	/**
	 * Lighter list without credit limits. Local-level blocks are limited to active block types
	 * while partner-wide blocks are not, and partners whose TO has no locals are dropped.
	 */
	public List<ParceiroListTO> buscaParceiroListTOList(ClienteQueryBuilder query) throws DAOException {

		CronometroTempoUtils c1 = new CronometroTempoUtils().setNome("buscaParceiroTOList");
		c1.iniciar();


		QueryObject clienteQueryObject = query.getQueryObject();

		ParceiroLocalQueryBuilder queryParceiroLocal = ParceiroLocalQueryBuilder.and().in("parceiro.idParceiro", clienteQueryObject);

		List<ParceiroLocal> localList = dao.execute(queryParceiroLocal.getQueryObject());

		BloqueioQueryBuilder bloqueioQueryBuilder = BloqueioQueryBuilder.and().in("parceiro.idParceiro", clienteQueryObject);
		bloqueioQueryBuilder = bloqueioQueryBuilder.fieldIsNull(LOCAL);
		List<Bloqueio> listaBloqueioCliente = bloqueioQueryBuilder.getLista();

		BloqueioQueryBuilder bloqueioQueryBuilder1 = BloqueioQueryBuilder.and().somenteTipoBloqueioAtivos(true).in("parceiro.idParceiro", clienteQueryObject);
		bloqueioQueryBuilder1 = bloqueioQueryBuilder1.fieldIsNotNul(LOCAL);
		List<Bloqueio> listaBloqueioLocal = bloqueioQueryBuilder1.getLista();

		Collections.sort(localList, new Comparator<ParceiroLocal>(){
			@Override
			public int compare(ParceiroLocal o1, ParceiroLocal o2) {
				return o1.getParceiro().getNomeParceiro().toUpperCase().compareTo(o2.getParceiro().getNomeParceiro().toUpperCase());
			}
		});

		c1.pararEImprimirMillisegundosESegundos();

		Map<Long, List<Local>> localMap = new HashMap<>();
		Map<Long, Parceiro> parceiroMap = new HashMap<>();
		populateMapLocalAndParceiro(localList, localMap, parceiroMap, new HashMap<Long, List<LocalTO>>());

		Map<Long, List<Bloqueio>> parceiroBloqueioMap = new HashMap<>();
		Map<Long, List<Bloqueio>> localBloqueioMap = new HashMap<>();
		populateBloqueioLocal(listaBloqueioLocal, localBloqueioMap);
		populateBloqueioParceiro(listaBloqueioCliente, parceiroBloqueioMap);

		c1.setNome(PARCEIRO_LIST_TO);
		c1.iniciar();
		Set<ParceiroListTO> retorno = new HashSet<>();

		for (Map.Entry<Long, List<Local>> entry : localMap.entrySet()) {
			final Parceiro parceiro = parceiroMap.get(entry.getKey());
			ParceiroListTO to = new ParceiroListTO(parceiro, entry.getValue(), parceiroBloqueioMap, localBloqueioMap);
			if(ModelUtil.listNotEmpty(to.getLocais())){
				retorno.add(to);
			}
		}
		c1.pararEImprimirMillisegundosESegundos();

		return new ArrayList<>(retorno);
	}

	/**
	 * Distance-filtered ParceiroListTO variant; the ParceiroListTO constructor receives the
	 * coordinates and distanciaFiltrar and decides which locals remain.
	 */
	public List<ParceiroListTO> buscaParceiroListTOList(ClienteQueryBuilder query, double latitude, double longitude, float distanciaFiltrar) throws DAOException {
		CronometroTempoUtils c1 = new CronometroTempoUtils().setNome("buscaParceiroTOList");
		c1.iniciar();
		QueryObject clienteQueryObject = query.getQueryObject();

		ParceiroLocalQueryBuilder queryParceiroLocal = ParceiroLocalQueryBuilder.and().in("parceiro.idParceiro", clienteQueryObject);

		QueryBuilder queryLimiteCredito = new QueryBuilder(LimiteCredito.class);
		queryLimiteCredito.in("parceiro.idParceiro", clienteQueryObject);
		List<LimiteCredito> limiteCreditoList = dao.execute(queryLimiteCredito.getQueryObject());

		List<ParceiroLocal> localList = dao.execute(queryParceiroLocal.getQueryObject());

		BloqueioQueryBuilder bloqueioQueryBuilder = BloqueioQueryBuilder.and().in("parceiro.idParceiro", clienteQueryObject);
		bloqueioQueryBuilder = bloqueioQueryBuilder.fieldIsNull(LOCAL);
		List<Bloqueio> listaBloqueioCliente = bloqueioQueryBuilder.getLista();

		BloqueioQueryBuilder bloqueioQueryBuilder1 = BloqueioQueryBuilder.and().in("parceiro.idParceiro", clienteQueryObject);
		bloqueioQueryBuilder1 = bloqueioQueryBuilder1.fieldIsNotNul(LOCAL);
		List<Bloqueio> listaBloqueioLocal = bloqueioQueryBuilder1.getLista();

		Collections.sort(localList, new Comparator<ParceiroLocal>(){
			@Override
			public int compare(ParceiroLocal o1, ParceiroLocal o2) {
				return o1.getParceiro().getNomeParceiro().toUpperCase().compareTo(o2.getParceiro().getNomeParceiro().toUpperCase());
			}
		});

		c1.pararEImprimirMillisegundosESegundos();

		Map<Long, List<Local>> localMap = new HashMap<>();
		Map<Long, Parceiro> parceiroMap = new HashMap<>();

		populateMapLocalAndParceiro(localList, localMap, parceiroMap, new HashMap<Long, List<LocalTO>>());

		Map<Long, List<LimiteCredito>> limiteMap = new HashMap<>();
		populateMapLimiteCredito(limiteCreditoList, limiteMap);

		Map<Long, List<Bloqueio>> parceiroBloqueioMap = new HashMap<>();
		Map<Long, List<Bloqueio>> localBloqueioMap = new HashMap<>();
		populateBloqueioLocal(listaBloqueioLocal, localBloqueioMap);
		populateBloqueioParceiro(listaBloqueioCliente, parceiroBloqueioMap);

		Set<ParceiroListTO> retorno = new HashSet<>();
		populateSetParceiroListTO(latitude, longitude, distanciaFiltrar, localMap, parceiroMap, limiteMap, retorno, parceiroBloqueioMap, localBloqueioMap);
		return new ArrayList<>(retorno);
	}

	/**
	 * Builds one ParceiroListTO per partner in localMap and keeps it only when its locais list is
	 * still non-empty after the constructor's filtering.
	 */
	private void populateSetParceiroListTO(double latitude, double longitude, float distanciaFiltrar,
			Map<Long, List<Local>> localMap, Map<Long, Parceiro> parceiroMap,
			Map<Long, List<LimiteCredito>> limiteMap,
			Set<ParceiroListTO> retorno, Map<Long, List<Bloqueio>> parceiroBloqueioMap,
			Map<Long, List<Bloqueio>> localBloqueioMap){
		CronometroTempoUtils c1 = new CronometroTempoUtils().setNome(PARCEIRO_LIST_TO);
		c1.iniciar();
		for (Map.Entry<Long, List<Local>> entry : localMap.entrySet()) {
			final Parceiro parceiro = parceiroMap.get(entry.getKey());

			ParceiroListTO to = new ParceiroListTO(parceiro, latitude, longitude, distanciaFiltrar, entry.getValue(), limiteMap.get(parceiro.getPK()), parceiroBloqueioMap, localBloqueioMap);
			if(ModelUtil.listNotEmpty(to.getLocais())){
				retorno.add(to);
			}

		}
		c1.pararEImprimirMillisegundosESegundos();
	}

	/**
	 * Filters each partner's locals with getLocais before building the ParceiroTO, then keeps the
	 * TO only if it still has locals.
	 */
	private void populateSetParceiroTOList(double latitude, double longitude, long distanciaGPS, float distanciaKm,
			Map<Long, List<Local>> localMap, Map<Long, Parceiro> parceiroMap,
			Map<Long, List<LimiteCredito>> limiteMap,
			Set<ParceiroTO> retorno, Map<Long, List<Bloqueio>> parceiroBloqueioMap,
			Map<Long, List<Bloqueio>> localBloqueioMap) throws DAOException {
		CronometroTempoUtils c1 = new CronometroTempoUtils().setNome(PARCEIRO_LIST_TO);
		c1.iniciar();
		for (Map.Entry<Long, List<Local>> entry : localMap.entrySet()) {

			Parceiro parceiro = parceiroMap.get(entry.getKey());

			List<LocalTO> localList = getLocais(entry.getValue(), localBloqueioMap, latitude, longitude, distanciaGPS, distanciaKm);

			ParceiroTO to = new ParceiroTO(parceiro, latitude, longitude, distanciaGPS,
					distanciaKm, localList, limiteMap.get(parceiro.getPK()),
					parceiroBloqueioMap, localBloqueioMap);

			if(ModelUtil.listNotEmpty(to.getLocais())){
				retorno.add(to);
			}

		}
		c1.pararEImprimirMillisegundosESegundos();
	}

	/**
	 * A local with LocalArea rows is measured once per area, and each matching area adds a
	 * LocalTO, so a local with two matching areas appears twice. A local without areas is measured
	 * from its city's GPS point.
	 */
	private List<LocalTO> getLocais(List<Local> localList, Map<Long, List<Bloqueio>> localBloqueioList, double latitude,
			double longitude, long distanciaGPS, float distanciaKm) throws DAOException {

		List<LocalTO> locais = new ArrayList<>();

		float distanciaLocal;

		for (Local local : localList) {

			// One LocalArea query runs per local.
			List<LocalArea> localAreaList = LocalAreaQueryBuilder.and().idLocalArea(local.getIdLocal()).getLista();

			if(ModelUtil.listNotEmpty(localAreaList)){

				for (LocalArea localArea : localAreaList) {

					distanciaLocal = calculaDistancia(latitude,
							longitude,
							localArea);

					if(checkDistancia(distanciaGPS, distanciaKm, localBloqueioList, locais, local, distanciaLocal)) {
						continue;
					}
				}
			} else {
				Cidade cidade = local.getCidade();
				distanciaLocal = calculaDistancia(latitude,
						longitude,
						cidade);
				if(checkDistancia(distanciaGPS, distanciaKm, localBloqueioList, locais, local, distanciaLocal)) {
					continue;
				}
			}
		}

		return locais;
	}


	/**
	 * Adds a LocalTO with the local's blocks and the computed distance when the mode matches, and
	 * reports whether it did.
	 */
	private boolean checkDistancia(long distanciaGPS, float distanciaKm,
			Map<Long, List<Bloqueio>> localBloqueioList, List<LocalTO> locais, Local local, float distanciaLocal) {
		boolean z = false;
		// distanciaGPS 1: locais até distanciaKm; 2: locais a partir de distanciaKm
		boolean distantesDeMimAte = Long.compare(distanciaGPS, 1L) == 0 &&
				distanciaKm >= distanciaLocal;

		// Example with distanciaKm 10: mode 1 keeps a local at 7.5 km (10 >= 7.5) and drops one at
		// 12, while mode 2 does the opposite. Exactly 10 km belongs to mode 1 only, and any other
		// mode keeps nothing.
		boolean distantesDeMimAPartir = Long.compare(distanciaGPS, 2L) == 0 &&
				distanciaKm < distanciaLocal;

		if (distantesDeMimAte || distantesDeMimAPartir) {
			List<Bloqueio> listBloqueio = localBloqueioList.get(local.getPK());
			LocalTO to = new LocalTO(local, listBloqueio, null);
			to.setDistancia(distanciaLocal);
			locais.add(to);
			z = true;
		}
		return z;
	}

	/**
	 * Measures the distance to the city's GPS point; with no city or no point, the target stays at
	 * (0, 0). A caller latitude or longitude of exactly 0 returns 0 without any computation.
	 */
	private float calculaDistancia(double latitude, double longitude, Cidade cidade) {
		BigDecimal latLocal   = BigDecimal.ZERO;
		BigDecimal longLocal  = BigDecimal.ZERO;
		if (cidade != null) {
			PontoGps pontoGpsCid = cidade.getPontoGps();
			if (pontoGpsCid != null) {
				latLocal   = pontoGpsCid.getLatitude();
				longLocal  = pontoGpsCid.getLongitude();
			}
		}
		float distancia = 0;
		if (latitude != 0 && longitude != 0) {
			distancia = distanciaLinhaReta(latitude, longitude, latLocal.doubleValue(), longLocal.doubleValue());
		}
		return distancia;
	}

	/**
	 * Uses the first point of the area's seat; when that point has a zero latitude or longitude,
	 * the local's city point replaces it. With no seat or no points, the target stays at (0, 0),
	 * and a zero caller coordinate again returns 0.
	 */
	private float calculaDistancia(double latitude, double longitude, LocalArea localArea) {
		BigDecimal latLocal   = BigDecimal.ZERO;
		BigDecimal longLocal  = BigDecimal.ZERO;
		if (localArea != null) {
			List<PontoGps> pontoGpsList;
			if(localArea.getPontoGpsAreaSede()!=null) {
				pontoGpsList = localArea.getPontoGpsAreaSede().getPontoGpsList();

			}else {
				pontoGpsList = new ArrayList<>();
			}

			if(!pontoGpsList.isEmpty()) {
				PontoGps pontoGps = pontoGpsList.get(0);

				latLocal   = pontoGps.getLatitude();
				longLocal  = pontoGps.getLongitude();
				// sem coordenadas na sede, usa o ponto da cidade do local
				if (latLocal.compareTo(BigDecimal.ZERO) == 0 || longLocal.compareTo(BigDecimal.ZERO) == 0) {

					Cidade cidade = localArea.getLocal().getCidade();
					PontoGps pontoGpsCid = cidade.getPontoGps();
					if (pontoGpsCid != null) {
						latLocal   = pontoGpsCid.getLatitude();
						longLocal  = pontoGpsCid.getLongitude();
					}
				}
			}
		}
		float distancia = 0;
		if (latitude != 0 && longitude != 0) {
			distancia = distanciaLinhaReta(latitude, longitude, latLocal.doubleValue(), longLocal.doubleValue());
		}
		return distancia;
	}

	// Haversine em milhas, convertido para quilômetros
	public static float distanciaLinhaReta(double lat1, double lng1, double lat2, double lng2) {
		// Worked example: two points 1 degree of latitude apart on the same meridian give c ≈
		// 0.017453 rad, 3958.75 × c ≈ 69.09 miles, and × 1609 / 1000 ≈ 111.17 km.
		double dLat = Math.toRadians((lat2-lat1));
		double dLng = Math.toRadians((lng2-lng1));
		double a = Math.sin(dLat/2) * Math.sin(dLat/2) +
				Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
				Math.sin(dLng/2) * Math.sin(dLng/2);
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
		double dist = 3958.75 * c;
		return (float)(dist * 1609)/1000;
	}

	/**
	 * Groups limits by partner PK; a missing or empty list is replaced with a new one before the
	 * limit is appended.
	 */
	private void populateMapLimiteCredito(List<LimiteCredito> limiteCreditoList, Map<Long, List<LimiteCredito>> limiteMap) {
		CronometroTempoUtils c1 = new CronometroTempoUtils().setNome("limite");
		c1.iniciar();
		for (LimiteCredito lc : limiteCreditoList) {
			Parceiro parceiro = lc.getParceiro();
			List<LimiteCredito> list = limiteMap.get(parceiro.getPK());
			if (ModelUtil.listIsEmpty(list)) {
				list = new ArrayList<LimiteCredito>();
			}
			list.add(lc);
			limiteMap.put(parceiro.getPK(), list);
		}
		c1.pararEImprimirMillisegundosESegundos();
	}

	/**
	 * Groups ParceiroLocal rows by partner PK into locals and into bare LocalTOs with no blocks,
	 * and records the Parceiro object for each key, the last row seen supplying it.
	 */
	private void populateMapLocalAndParceiro(List<ParceiroLocal> localList, Map<Long, List<Local>> localMap, Map<Long, Parceiro> parceiroMap, Map<Long, List<LocalTO>> localTOMap) {
		CronometroTempoUtils c1 = new CronometroTempoUtils().setNome(LOCAL);
		c1.iniciar();
		for (ParceiroLocal pl : localList) {
			Parceiro parceiro = pl.getParceiro();
			List<Local> list = localMap.get(parceiro.getPK());
			if (list == null) {
				list = new ArrayList<Local>();
			}
			list.add(pl.getLocal());

			List<LocalTO> listTO = localTOMap.get(parceiro.getPK());
			if (listTO == null) {
				listTO = new ArrayList<LocalTO>();
			}
			listTO.add(new LocalTO(pl.getLocal(), null));

			localMap.put(parceiro.getPK(), list);
			parceiroMap.put(parceiro.getPK(), parceiro);
			localTOMap.put(parceiro.getPK(), listTO);
		}
		c1.pararEImprimirMillisegundosESegundos();
	}

	/**
	 * Groups local-level blocks by local PK; each block here needs a local, as selected by the
	 * callers' fieldIsNotNul restriction.
	 */
	private void populateBloqueioLocal(List<Bloqueio> listaBloqueioLocal, Map<Long, List<Bloqueio>> localBloqueioMap) {
		CronometroTempoUtils c1 = new CronometroTempoUtils().setNome("bloqueiolocal");
		c1.iniciar();
		for (Bloqueio bloq : listaBloqueioLocal) {
			Local local = bloq.getLocal();
			List<Bloqueio> list = localBloqueioMap.get(local.getPK());
			if (list == null) {
				list = new ArrayList<Bloqueio>();
			}
			list.add(bloq);
			localBloqueioMap.put(local.getPK(), list);
		}
		c1.pararEImprimirMillisegundosESegundos();
	}

	/**
	 * Groups partner-wide blocks by partner PK, so each TO can look up its own list in the shared
	 * map.
	 */
	private void populateBloqueioParceiro(List<Bloqueio> listaBloqueioCliente, Map<Long, List<Bloqueio>> parceiroBloqueioMap) {
		CronometroTempoUtils c1 = new CronometroTempoUtils().setNome(BLOQUEIO);
		c1.iniciar();
		for (Bloqueio bloq : listaBloqueioCliente) {
			Parceiro parceiro = bloq.getParceiro();
			List<Bloqueio> list = parceiroBloqueioMap.get(parceiro.getPK());
			if (list == null) {
				list = new ArrayList<Bloqueio>();
			}
			list.add(bloq);
			parceiroBloqueioMap.put(parceiro.getPK(), list);
		}
		c1.pararEImprimirMillisegundosESegundos();
	}

}
