package com.dorrotec.dao.sqlite.datconverter;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.DatabaseConnection;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.sync.info.EntitySyncInfo;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.helper.IProgressDialog;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.sql.Savepoint;
import java.text.MessageFormat;
import java.util.List;
import java.util.Set;

/**
 * Responsável por preencher a base de dados sqlite usando como origem um
 * arquivo dat
 */

public class DatToSqliteConverter<T extends IPrimaryKey> {

	/**
	 * Both limits are read from system properties when the object is created. A non-numeric value
	 * makes the constructor throw NumberFormatException.
	 */
	private final int LIMIT_SYNCPART = Integer.valueOf(System.getProperty("sim3g.sqlite.limit.syncpart", "5000"));
	private final int LIMIT_SYNCFULL = Integer.valueOf(System.getProperty("sim3g.sqlite.limit.syncfull", "10000"));

	private IProgressDialog dialog;
	private EntitySyncInfo entityInfo;
	private String tableName;
	private DatSearch<T> datSearch;
	private Dao<T, Long> dao;

	/**
	 * Construtor para quando deseja executar o metodo execute
	 * 
	 * @param dialog dialog para aparecer mensagem na tela
	 * @param entityInfo utilizada para saber se a entidade atual teve adicionados, modificados ou removidos
	 * @param model Classe que está sendo processada
	 * @throws PersistenceException se não for possível acessar o dat
	 */
	public DatToSqliteConverter(IProgressDialog dialog, EntitySyncInfo entityInfo, Class<T> model) throws PersistenceException {
		this.dialog = dialog;
		this.entityInfo = entityInfo;
		this.tableName = model.getSimpleName();
		this.datSearch = new DatSearch<>(model);
		this.dao = DAOFactory.getOrmLiteDao(model);
	}

	/**
	 * Contrutor para quando deseja executar o metodo executeSyncFull
	 * 
	 * @param dialog dialog para aparecer mensagem na tela
	 * @param table Classe que está sendo processada
	 * @throws PersistenceException se não for possível acessar o dat
	 */
	public DatToSqliteConverter(IProgressDialog dialog, Class<T> table) throws PersistenceException {
		this(dialog, null, table);
	}

	/**
	 * Executa todos os registros da classe em questão, limitando o carregamento
	 * para que a memória não estoure
	 * 
	 * @return true em caso de sucesso
	 */
	public boolean executeSyncFull() {

		long inicio = System.currentTimeMillis();
		dialog.setProgressTitle("Buscando registros de " + tableName + "...");

		try {

			int totalRegistros = Long.valueOf(datSearch.getCount()).intValue();

			int limit = LIMIT_SYNCFULL;
			// Ceiling division. With 25000 records and a limit of 10000, this gives (9999 + 25000)
			// / 10000 = 3 steps. Because max is 30000, the offsets are 0, 10000 and 20000. With
			// 7000 records there is one step at offset 0. With 0 records the loop never runs.
			int qtdeEtapas = (((limit - 1) + totalRegistros) / limit);
			int max;
			if (totalRegistros > limit) {
				max = qtdeEtapas * limit;
			} else {
				max = totalRegistros;
			}

			String formatar = DecimalUtils.formatar(totalRegistros, 3);
			String msg = MessageFormat.format("Processando {0} - ({1} reg.)...", tableName, formatar);

			dialog.setProgressMax(totalRegistros);
			dialog.setProgressTitle(msg);
			System.out.println("DatToSqlite | " + msg);

			DatabaseConnection conn = null;
			Savepoint savepoint = null;
			boolean gravou = false;

			try {

				conn = dao.startThreadConnection();
				savepoint = conn.setSavePoint(null);

				int etapa = 0;
				for (int offset = 0; offset < max; offset += limit) {
					++etapa;
					dialog.setSecondaryProgress(etapa);
					String msgEtapa = MessageFormat.format("Etapa {0}/{1} - Buscando no dat...", etapa, qtdeEtapas);
					dialog.setProgressMessage(msgEtapa);
					System.out.println(MessageFormat.format("DatToSqlite - {0} - {1}", msgEtapa, offset));

					// Loads at most limit records per step so a full table is never held in memory
					// at once.
					List<T> lista = datSearch.getLista(dialog, limit, offset);
					msgEtapa = MessageFormat.format("Etapa {0}/{1} - Persistindo no Sqlite...", etapa, qtdeEtapas);
					dialog.setProgressMessage(msgEtapa);
					System.out.println(MessageFormat.format("DatToSqlite - {0} - {1}", msgEtapa, offset));

					doInserts(lista, true);
				}
				gravou = true;

			} finally {
				dialog.setProgressMessage("DatToSqlite - Finalizando a gravação de registros no Sqlite...");
				if (conn != null && savepoint != null) {
					// A failed step undoes the steps already written instead of keeping a partial table.
					if (gravou) {
						conn.commit(savepoint);
					} else {
						conn.rollback(savepoint);
					}
				}
				dao.endThreadConnection(conn);
			}

			long total = System.currentTimeMillis() - inicio;

			System.out.println("DatToSqlite | " + tableName + "| syncFull em " + total + " ms" + " (" + totalRegistros + "reg.)");

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Processa adicionados, modificados e removidos
	 * 
	 * @return true em caso de sucesso
	 */
	public boolean execute() {

		boolean ret = false;

		// Only the three-argument constructor supplies entityInfo. With the two-argument one this
		// method logs and returns false.
		if (this.entityInfo == null) {
			System.out.println("DatToSqlite - entityInfo null -  " + tableName + "...");
		} else {

			try {

				Set<Long> removidos = entityInfo.getRemovidos();
				Set<Long> adicionados = entityInfo.getAdicionados();
				Set<Long> modificados = entityInfo.getModificados();
				// An id that is both added and modified is handled once, as a create. Removing it
				// here changes the set returned by entityInfo.
				modificados.removeAll(adicionados);

				System.out.println("DatToSqlite - Iniciando o processamento de registros da tabela -> " + tableName);
				System.out.println("DatToSqlite - " + tableName + " Adicionados -> (" + adicionados.size() + "reg.) ");
				System.out.println("DatToSqlite - " + tableName + " Modificados -> (" + modificados.size() + "reg.) ");
				System.out.println("DatToSqlite - " + tableName + " Removidos   -> (" + removidos.size() + "reg.) ");

				long inicio = System.currentTimeMillis();
				// Removals run first, before the savepoint and the add and update batches.
				removerRegistros(removidos);

				DatabaseConnection conn = null;
				Savepoint savepoint = null;
				boolean gravou = false;

				try {

					conn = dao.startThreadConnection();
					savepoint = conn.setSavePoint(null);

					adicionarRegistros(adicionados);
					atualizarRegistros(modificados);
					gravou = true;

				} finally {
					dialog.setProgressMessage("Inserindo no Sqlite...");
					if (conn != null && savepoint != null) {
						// A failed batch undoes the adds and updates already written.
						if (gravou) {
							conn.commit(savepoint);
						} else {
							conn.rollback(savepoint);
						}
					}
					dao.endThreadConnection(conn);
				}

				long total = System.currentTimeMillis() - inicio;

				System.out.println("DatToSqlite | " + tableName + "| doInserts sync diff em " + total + " ms");
				ret = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return ret;
	}

	/**
	 * Responsável por remover registros de uma tabela sqlite
	 * 
	 * @param ids lista de ids para apagar
	 * @throws Exception em caso de erro no Sqlite
	 */
	private void removerRegistros(Set<Long> ids) throws Exception {

		if (!ids.isEmpty()) {

			long inicio = System.currentTimeMillis();
			int totalRegistros = ids.size();

			String formatar = DecimalUtils.formatar(totalRegistros, 3);
			String msg = MessageFormat.format("Removendo {0} -  ({1} reg.)...", tableName, formatar);
			System.out.println(MessageFormat.format("DatToSqlite | {0}",msg));
			dialog.setProgressTitle(msg);

			// The chunk size is the smaller of the total and LIMIT_SYNCPART. It is never zero here
			// because ids is not empty.
			int limite;
			if (totalRegistros > LIMIT_SYNCPART) {
				limite = LIMIT_SYNCPART;
			} else {
				limite = totalRegistros;
			}

			Set<Set<Long>> quebraLista = ListUtil.quebraHashSet(ids, limite);
			int qtdeEtapas = quebraLista.size();
			int etapa = 0;

			// Progress here counts chunks, not records.
			dialog.setProgressMax(qtdeEtapas);
			for (Set<Long> idSet : quebraLista) {
				++etapa;
				String msgEtapa = MessageFormat.format(" Etapa {0}/{1} -  Removendo no Sqlite...", etapa, qtdeEtapas);
				dialog.setProgressMessage(msgEtapa);
				System.out.println(MessageFormat.format("DatToSqlite - {0}",msgEtapa));
				DeleteBuilder<T, Long> deleteBuilder = dao.deleteBuilder();
				// The key column is "id" plus the simple class name, for example Cliente becomes
				// idCliente.
				deleteBuilder.where().in("id" + tableName, idSet);
				deleteBuilder.delete();
				dialog.progressIncrementBy(etapa);
			}

			long milisegundos = System.currentTimeMillis() - inicio;
			System.out.println(MessageFormat.format("DatToSqlite - removerRegistros em {0} ms ({1}reg.)",milisegundos,totalRegistros));
		}
	}

	/**
	 * Responsável por atualizar um conjunto de registros preenchendo um sqlite
	 * 
	 * @param ids ids dos registros a atualizar
	 * @throws Exception em caso de erro no dat ou no Sqlite
	 */
	private void atualizarRegistros(Set<Long> ids) throws Exception {

		if (!ids.isEmpty()) {

			int totalRegistros = ids.size();

			String formatar = DecimalUtils.formatar(totalRegistros, 3);
			String msg = "Atualizando " + tableName + " -  (" + formatar + " reg.)...";
			System.out.println("DatToSqlite | " + msg);
			dialog.setProgressTitle(msg);
			dialog.setProgressMax(totalRegistros);

			long inicio = System.currentTimeMillis();

			int limite;
			if (totalRegistros > LIMIT_SYNCPART) {
				limite = LIMIT_SYNCPART;
			} else {
				limite = totalRegistros;
			}

			Set<Set<Long>> quebraLista = ListUtil.quebraHashSet(ids, limite);
			int qtdeEtapas = quebraLista.size();
			int etapa = 0;

			for (Set<Long> idSet : quebraLista) {
				++etapa;

				dialog.setSecondaryProgress(etapa);

				String msgEtapa = MessageFormat.format("Etapa {0}/{1} - Buscando no dat...", etapa, qtdeEtapas);
				dialog.setProgressMessage(msgEtapa);
				System.out.println(MessageFormat.format("DatToSqlite - {0} - {1}", msgEtapa, etapa));

				// The list may be smaller than idSet when the dat has no bytes for some ids.
				List<T> lista = datSearch.getLista(dialog, idSet);

				msgEtapa = MessageFormat.format("Etapa {0}/{1} - Atualizando no Sqlite...", etapa, qtdeEtapas);
				dialog.setProgressMessage(msgEtapa);
				System.out.println(MessageFormat.format("DatToSqlite - {0} - {1}", msgEtapa, etapa));

				// Update first. persist falls back to createIfNotExists when the update throws.
				doInserts(lista, false);
			}

			long milisegundos = System.currentTimeMillis() - inicio;
			System.out.println("DatToSqlite - atualizarRegistros em " + milisegundos + " ms (" + totalRegistros + "reg.)");
		}
	}

	/**
	 * Responsável por adicionar um conjunto de registros preenchendo um sqlite
	 * 
	 * @param ids ids dos registros a adicionar
	 * @throws Exception em caso de erro no dat ou no Sqlite
	 */
	private void adicionarRegistros(Set<Long> ids) throws Exception {

		if (!ids.isEmpty()) {

			int totalRegistros = ids.size();

			String formatar = DecimalUtils.formatar(totalRegistros, 3);
			String msg = "Adicionando " + tableName + " -  (" + formatar + " reg.)...";
			System.out.println("DatToSqlite | " + msg);
			dialog.setProgressTitle(msg);
			dialog.setProgressMax(totalRegistros);

			long inicio = System.currentTimeMillis();

			int limite;
			if (totalRegistros > LIMIT_SYNCPART) {
				limite = LIMIT_SYNCPART;
			} else {
				limite = totalRegistros;
			}

			Set<Set<Long>> quebraLista = ListUtil.quebraHashSet(ids, limite);
			int qtdeEtapas = quebraLista.size();
			int etapa = 0;

			for (Set<Long> idSet : quebraLista) {
				++etapa;

				dialog.setSecondaryProgress(etapa);

				String msgEtapa = MessageFormat.format("Etapa {0}/{1} - Buscando no dat...", etapa, qtdeEtapas);
				dialog.setProgressMessage(msgEtapa);
				System.out.println(MessageFormat.format("DatToSqlite - {0} - {1}", msgEtapa, etapa));

				List<T> lista = datSearch.getLista(dialog, idSet);

				msgEtapa = "Etapa " + etapa + "/" + qtdeEtapas + " - Adicionando no Sqlite...";
				dialog.setProgressMessage(msgEtapa);
				System.out.println(MessageFormat.format("DatToSqlite - {0} - {1}", msgEtapa, etapa));

				// Create first. persist falls back to update when the create throws, for example
				// on an existing row.
				doInserts(lista, true);
			}

			long milisegundos = System.currentTimeMillis() - inicio;
			System.out.println(MessageFormat.format("DatToSqlite - adicionarRegistros em {0} ms ({1}reg.)",milisegundos,totalRegistros));
		}
	}

	/**
	 * Faz os inserts em um sqlite
	 * 
	 * @param registros a serem persistidos
	 * @param create true para create e false para update
	 * @throws Exception em caso de erro no Sqlite
	 */
	private void doInserts(List<T> registros, boolean create) throws Exception {

		if (!registros.isEmpty()) {

			long inicio = System.currentTimeMillis();
			int totalRegistros = registros.size();

			dialog.setProgressMax(totalRegistros);
			for (int i = 0; i < totalRegistros; i++) {
				T model = registros.get(i);
				persist(model, create);
				// The dialog is updated every 100 records, skipping index 0.
				if (i > 0 && i % 100 == 0) {
					dialog.progressIncrementBy(i);
				}
			}

			long milisegundos = System.currentTimeMillis() - inicio;
			System.out.println(MessageFormat.format("DatToSqlite - doInserts sqlite em {0} ms ({1}reg.)",milisegundos,totalRegistros));
		}
	}

	/**
	 * Faz o persist, tentando alternar para cada parâmetro do método caso ocorra
	 * erro
	 * 
	 * @param model registro a persistir
	 * @param create true para create e false para update
	 * @throws Exception se as duas tentativas falharem
	 */
	private void persist(T model, boolean create) throws Exception {

		if (create) {
			try {
				dao.create(model);
			} catch (Exception e) {

				System.out.println("DatToSqlite - Erro no create, tentando atualizar o registro -> id " + model.getPK());

				try {
					dao.update(model);
				} catch (Exception e1) {
					e1.printStackTrace();
					throw e1;
				}
			}
		} else {
			try {
				dao.update(model);
			} catch (Exception e) {

				System.out.println("DatToSqlite - Erro no update, tentando criar o registro se ele não existir -> id " + model.getPK());

				try {
					dao.createIfNotExists(model);
				} catch (Exception e1) {
					e1.printStackTrace();
					throw e1;
				}
			}
		}
	}
}
