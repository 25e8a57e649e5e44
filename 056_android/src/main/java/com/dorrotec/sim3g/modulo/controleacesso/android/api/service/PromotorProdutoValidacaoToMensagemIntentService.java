/*
 * Turns product-expiry records into internal messages for one user. IntentService handles each
 * intent in turn on a worker thread. For the IDUSUARIO extra, it queries ProdutoValidade rows that
 * are not yet notified and whose warning date is not after now. Inside one transaction, it builds
 * for each row a message whose sender and recipient are both that user and marks the row notified.
 * It then commits and refreshes the caches. A validation failure on any row rolls back the whole
 * batch, and a DAOException rolls back only if the transaction had begun.
 */
package com.dorrotec.sim3g.modulo.controleacesso.android.api.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.dao.api.IMensagemDAO;
import com.dorrotec.sim3g.dao.api.IMensagemDestinatarioDAO;
import com.dorrotec.sim3g.dao.api.IProdutoValidadeDAO;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ProdutoValidade;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.ListUtils;

public class PromotorProdutoValidacaoToMensagemIntentService extends IntentService {

	private static final String TAG = PromotorProdutoValidacaoToMensagemIntentService.class.getName();

	/**
	 * The name is passed to IntentService, which uses it for its worker thread.
	 */
	public PromotorProdutoValidacaoToMensagemIntentService(String name) {
		super(name);
	}

	/**
	 * Android creates services through a no-argument constructor.
	 */
	public PromotorProdutoValidacaoToMensagemIntentService() {
		super(PromotorProdutoValidacaoToMensagemIntentService.class.getSimpleName());
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		processarMensagens(intent);
	}

	/**
	 * Gera uma mensagem para cada ProdutoValidade ainda não notificado na data de aviso atual e o marca como
	 * notificado. Deve haver apenas 1 task rodando
	 */
	private synchronized void processarMensagens(Intent intent) {
		// Without the IDUSUARIO extra, nothing is queried and only a log line is written.
		if (intent.getExtras().containsKey("IDUSUARIO")) {
			long idusuario = intent.getExtras().getLong("IDUSUARIO");
			boolean transacaoIniciada = false;
			try {
				// The builder joins its restrictions with AND, so a row must pass both filters.
				ProdutoValidadeQueryBuilder query = new ProdutoValidadeQueryBuilder();
				query.naoNotificado();
				query.dataAvisoAtual();

				List<ProdutoValidade> list = null;

				list = query.getLista();
				// A null result becomes an empty list, so the size log and the loop need no null
				// check.
				list = validarLista(list);

				Log.d(TAG, "Foram encontrados " + list.size() + " ProdutoValidade para a data atual. ");

				// The query runs before the transaction; the flag tells the DAOException handler
				// whether a rollback is needed.
				DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
				transacaoIniciada = true;
				IMensagemDAO daoMsg = (IMensagemDAO) DAOFactory.getDao(Mensagem.class);
				IMensagemDestinatarioDAO daoDest = (IMensagemDestinatarioDAO) DAOFactory.getDao(MensagemDestinatario.class);
				IProdutoValidadeDAO daoPrdVl = (IProdutoValidadeDAO) DAOFactory.getDao(ProdutoValidade.class);

				// A Usuario with only its primary key set serves as both sender and recipient
				// reference.
				Usuario u = new Usuario();
				u.setPK(idusuario);

				for (ProdutoValidade produtoValidade : list) {

					Mensagem m = new Mensagem();
					m.setIdnEnviarEmail((byte) 0);
					m.setIdnEnviarSms((byte) 0);

					Parceiro parceiro = produtoValidade.getParceiro();
					StringBuffer bAssunto = new StringBuffer();
					StringBuffer bMensagem = new StringBuffer();

					bAssunto.append("Aviso validade: ");
					bAssunto.append(produtoValidade.getProduto().getDescricao());

					// The client line is added only when a partner is present, so the body has
					// four or five lines.
					if (parceiro != null) {
						bMensagem.append("Cliente: ");
						bMensagem.append(parceiro.getNomeParceiro());
						bMensagem.append("\n");
					}
					bMensagem.append("Local: ");
					bMensagem.append(produtoValidade.getLocal().getDescricao());
					bMensagem.append("\n");
					bMensagem.append("Produto: ");
					bMensagem.append(produtoValidade.getProduto().getDescricao());
					bMensagem.append("\n");
					bMensagem.append("Data validade: ");
					bMensagem.append(DateUtil.dateToString(produtoValidade.getDataValidade()));
					bMensagem.append("\n");
					bMensagem.append("Registrado em: ");
					bMensagem.append(DateUtil.dateToString(produtoValidade.getDataPosicao()));

					m.setAssunto(bAssunto.toString());
					m.setMensagem(bMensagem.toString());
					m.setHora(DateUtil.getHora(DateUtil.newDate()));
					m.setData(DateUtil.newDate());

					m.setUsuarioRemetente(u);

					MensagemDestinatario dest = new MensagemDestinatario();
					dest.setIdnLida((byte) 0);
					dest.setMensagem(m);
					dest.setUsuarioDestinatario(u);
					List<MensagemDestinatario> detinatario = new ArrayList<MensagemDestinatario>(0);

					// Once committed, this flag makes naoNotificado exclude the row on later runs,
					// so each record produces one message.
					produtoValidade.setIdnNotificado((byte) 1);

					try {
						// The message is persisted before the recipient that references it. It is
						// then persisted again with the recipient list attached.
						daoMsg.persist(m);
						daoPrdVl.persist(produtoValidade);
						daoDest.persist(dest);
						detinatario.add(dest);
						m.setMensagemDestinatarioList(detinatario);
						daoMsg.persist(m);
					} catch (ValidationException e) {
						Log.d(TAG, "Erro ao gravar mensagem " + e.getMessage());
						// Rolling back discards every message and flag written earlier in this
						// batch, and the return skips the commit and the final log.
						DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
						return;
					}
				}
				// Caches are refreshed only after a successful commit.
				DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
				DAOFactory.getPersistenceFrameworkAccess().refreshAllCaches();

			} catch (DAOException e) {
				Log.d(TAG, "Erro ao carregar DAO");
				if (transacaoIniciada) {
					// A failure during rollback is logged and swallowed, so the service still
					// returns normally.
					try {
						DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
					} catch (Exception re) {
						Log.d(TAG, "Erro ao desfazer transação " + re.getMessage());
					}
				}
			}
			Log.d(TAG, ";");
		} else {
			Log.d(TAG, "Chave IDUSUARIO não possui valor. Abortando execução de processarMensagens()");
		}
	}

	private List<ProdutoValidade> validarLista(List<ProdutoValidade> list) {
		// Always returns a non-null list.
		return list == null ? ListUtils.EMPTY_LIST : list;
	}

	private class ProdutoValidadeQueryBuilder extends QueryBuilder<ProdutoValidadeQueryBuilder> {
		public ProdutoValidadeQueryBuilder(Class<?> entityClass) {
			super((Class) entityClass);
		};

		public ProdutoValidadeQueryBuilder() {
			super(ProdutoValidade.class, IRestriction.AND);
		};

		public ProdutoValidadeQueryBuilder naoNotificado() {
			// Keeps only rows whose idnNotificado equals 0.
			group.add(new Restriction(IRestriction.EQ, "idnNotificado", (byte) 0));
			return this;
		}

		public ProdutoValidadeQueryBuilder dataAvisoAtual() {
			// Uses LE rather than equality, so overdue warnings from earlier dates are included
			// too.
			group.add(new Restriction(IRestriction.LE, "dataAviso", DateUtil.newDate()));
			return this;
		}

	}

}
