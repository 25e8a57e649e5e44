/*
 * Stores license-history records in the local SQLite table. Callers may pass either the shared
 * LicencaHistorico entity, which is converted field by field, or the table's own row class. A
 * single ORMLite Dao is kept in a static field, built by the first constructor call and reused by
 * every later instance. A constructor must therefore run before any other method. Writes go
 * through create, update and delete by primary key, and reads return one row by id or all rows.
 */
package com.dorrotec.sim3g.modulo.gps.android.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaHistorico;
import com.dorrotec.sim3g.modulo.gps.android.DatabaseHelper;
import com.dorrotec.sim3g.modulo.gps.android.ISQLiteDAO;
import com.dorrotec.sim3g.modulo.gps.android.model.SQLiteLicencaHistorico;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SQLiteLicencaHistoricoDAO implements ISQLiteDAO {

	/**
	 * Shared by all instances and created once, so a Context passed to later constructors is not
	 * used to rebuild it.
	 */
	private static Dao<SQLiteLicencaHistorico, String> dao;

	public SQLiteLicencaHistoricoDAO(Context ctx) throws SQLException {
		if (dao == null) {
			dao = DaoManager.createDao(getConnectionManager(ctx),
					SQLiteLicencaHistorico.class);
		}
	}

	@Override
	public void save(Object obj) throws SQLException {
		// Objects of any other type, including null, fall through both branches and are skipped
		// without error or write.
		if (obj instanceof LicencaHistorico) {
			dao.create(convert((LicencaHistorico) obj));
		} else if (obj instanceof SQLiteLicencaHistorico) {
			dao.create((SQLiteLicencaHistorico) obj);
		}
	}

	@Override
	public void update(Object obj) throws SQLException {
		if (obj instanceof LicencaHistorico) {
			// The converted row carries the entity's idLicencaHistorico, which is the key ORMLite
			// uses to find the stored row to overwrite.
			dao.update(convert((LicencaHistorico) obj));
		} else if (obj instanceof SQLiteLicencaHistorico) {
			dao.update((SQLiteLicencaHistorico) obj);
		}
	}

	@Override
	public void delete(Object obj) throws SQLException {
		if (obj instanceof LicencaHistorico) {
			// Deletion matches on the id of the converted row, so only idLicencaHistorico needs to
			// be correct here.
			dao.delete(convert((LicencaHistorico) obj));
		} else if (obj instanceof SQLiteLicencaHistorico) {
			dao.delete((SQLiteLicencaHistorico) obj);
		}
	}

	/**
	 * Builds a new DatabaseHelper on every call, but the constructor calls it only while dao is
	 * still null.
	 */
	private static ConnectionSource getConnectionManager(Context ctx) {
		DatabaseHelper db = new DatabaseHelper(ctx);

		return db.getConnectionSource();
	}

	public Dao<SQLiteLicencaHistorico, String> getDao() {
		return dao;
	}

	public SQLiteLicencaHistorico getById(long pk) throws SQLException {
		QueryBuilder<SQLiteLicencaHistorico, String> qb = dao.queryBuilder();
		// Filters on the idLicencaHistorico column and keeps the first match, returning null when
		// no row has that id.
		List<SQLiteLicencaHistorico> result = qb.where()
				.eq("idLicencaHistorico", pk).query();

		SQLiteLicencaHistorico obj = null;
		if (result != null && !result.isEmpty()) {
			obj = result.get(0);
		}

		return obj;
	}

	public List<SQLiteLicencaHistorico> getAll() throws SQLException {
		QueryBuilder<SQLiteLicencaHistorico, String> qb = dao.queryBuilder();

		List<SQLiteLicencaHistorico> result = qb.query();
		// Callers always get a list, empty when the table has no rows, never null.
		if (result == null) {
			result = new ArrayList<SQLiteLicencaHistorico>();
		}

		return result;
	}
	
	/**
	 * A missing license or user becomes id 0, which toLicencaHistorico turns back into null. For
	 * example, an entity with no Usuario gives a row with idUsuario 0. All other fields are copied
	 * as they stand.
	 */
	public SQLiteLicencaHistorico convert(LicencaHistorico licHist) {
		SQLiteLicencaHistorico sqliteLicHist = new SQLiteLicencaHistorico();

		sqliteLicHist.setIdLicencaHistorico(licHist.getIdLicencaHistorico());
		sqliteLicHist.setIdLicenca(licHist.getLicenca() != null ? licHist
				.getLicenca().getPK() : 0);
		sqliteLicHist.setUsuario(licHist.getUsuario() != null ? licHist
				.getUsuario().getPK() : 0);
		sqliteLicHist.setInicioAcesso(licHist.getInicioAcesso());
		sqliteLicHist.setFimAcesso(licHist.getFimAcesso());
		sqliteLicHist.setNavegador(licHist.getNavegador());
		sqliteLicHist.setIdentificadorDispositivo(licHist
				.getIdentificadorDispositivo());
		sqliteLicHist.setIdnDispositivoPrincipal(licHist
				.getIdnDispositivoPrincipal());
		sqliteLicHist.setTempo(licHist.getTempo());
		sqliteLicHist.setDataTransmissao(licHist.getDataTransmissao());
		sqliteLicHist.setPontosAdicionados(licHist.getPontosAdicionados());
		sqliteLicHist.setPontosAtualizados(licHist.getPontosAtualizados());
		sqliteLicHist.setSglTipoAcesso(licHist.getSglTipoAcesso());
		sqliteLicHist.setHoraInicioAcesso(licHist.getHoraInicioAcesso());
		sqliteLicHist.setHoraFimAcesso(licHist.getHoraFimAcesso());
		sqliteLicHist.setSessionId(licHist.getSessionId());

		return sqliteLicHist;
	}

}
