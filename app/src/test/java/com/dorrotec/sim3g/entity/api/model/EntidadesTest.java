package com.dorrotec.sim3g.entity.api.model;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.table.TableUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntidadesTest {

	@Test
	public void agendaEntraNaClassificacaoNova() {
		AgendaClassificacao classificacao = new AgendaClassificacao();
		classificacao.addAgenda(new Agenda());
		assertEquals(1, classificacao.getAgendaList().size());
	}

	@Test
	public void parceiroDaLocalTipologiaVoltaDoSqlite() throws Exception {
		AndroidConnectionSource cs = new AndroidConnectionSource(SQLiteDatabase.create(null));
		TableUtils.createTable(cs, LocalTipologia.class);
		Dao<LocalTipologia, Long> dao = DaoManager.createDao(cs, LocalTipologia.class);
		Parceiro parceiro = new Parceiro();
		parceiro.setPK(7L);
		LocalTipologia lt = new LocalTipologia();
		lt.setPK(3L);
		lt.setParceiro(parceiro);
		dao.create(lt);
		assertEquals(7L, dao.queryForId(3L).getParceiro().getPK());
	}
}
