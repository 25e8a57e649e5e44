package com.dorrotec.sim3g.android.impl.database;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.ISqliteIndex;
import com.dorrotec.sim3g.android.impl.database.atualizacao.SqliteTableUpgrade;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.ImpostoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.LinhaProduto;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.JalveRix;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrupoProduto;
import com.dorrotec.sim3g.entity.api.model.ProdutoSimilar;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipologia;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoProduto;
import com.dorrotec.sim3g.entity.api.model.UsuarioProduto;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaHistorico;
import com.dorrotec.vm.dalvik.api.ApplicationContextSingleton;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class SqliteDatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Created on the first getInstance call and then shared by the service classes.
     */
    private static SqliteDatabaseHelper instance;

    /**
     * Entity classes that become tables; onCreate and onUpgrade walk them in this order.
     */
    private List<Class<? extends IPrimaryKey>> tabelas = new ArrayList<>();

    private SQLiteDatabase myDataBase;

    private SqliteDatabaseHelper() {
        // Name and version come from SqliteDatabase; a null cursor factory keeps the default one.
        super(ApplicationContextSingleton.getApplicationContext(), SqliteDatabase.getDatabaseName(), null, SqliteDatabase.getDatabaseVersion());

        //Tabelas existentes no aplicativo
        tabelas.add(Produto.class);
        tabelas.add(TabelaPrecoProduto.class);
        tabelas.add(Desconto.class);
        tabelas.add(ImpostoProdutoUF.class);
        tabelas.add(Estoque.class);
        tabelas.add(ProdutoSimilar.class);
        tabelas.add(LicencaHistorico.class);
        tabelas.add(ProdutoGrupoProduto.class);
        tabelas.add(ProdutoEmbalagem.class);
        tabelas.add(UsuarioProduto.class);
        tabelas.add(LinhaProduto.class);
        tabelas.add(JalveRix.class);
        tabelas.add(OperacaoProduto.class);
        tabelas.add(ProdutoTipoProduto.class);
        tabelas.add(ProdutoConfigVenda.class);
        tabelas.add(UsuarioGrupoProduto.class);
        tabelas.add(ProdutoTipologia.class);
        tabelas.add(LocalTipologia.class);
    }

    public static SqliteDatabaseHelper getInstance() {
        if (instance == null) {
            instance = new SqliteDatabaseHelper();
        }
        return instance;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        executePragmas(db);
    }

    @Override
    public synchronized void close() {
        if (myDataBase != null) {
            myDataBase.close();
        }
        super.close();
    }

    //Cria as tabelas do aplicativo
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // The catch sits outside the loop, so the first failing table stops creation of the
            // rest, and the error is handled here rather than thrown.
            for (Class<? extends IPrimaryKey> tabela : tabelas) {
                TableUtils.createTable(connectionSource, tabela);
            }

        } catch (SQLException e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    //Verifica se a tabela existe, se não existe cria, se a tabela foi atualizada realiza os procedimentos atualizacao
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
            int oldVersion, int newVersion) {
        try {
            SqliteTableUpgrade sqliteTableUpgrade = new SqliteTableUpgrade(connectionSource);

            // For each listed table there are three cases. If it exists and hasDifference reports
            // a change, its indexes are dropped and the table is altered. If it is missing, it is
            // created. An unchanged table is left alone.
            for (Class<? extends IPrimaryKey> tabela : tabelas) {
                if (sqliteTableUpgrade.tableExists(tabela)) {
                    if (sqliteTableUpgrade.hasDifference(tabela)) {
                        // Indexes come from the SqliteTabelas registry; a table with none
                        // registered yields an empty list.
                        List<ISqliteIndex> indexList = SqliteTabelas.getIndexList(tabela);
                        removerIndices(database, indexList);
                        sqliteTableUpgrade.atualizarTabela(tabela);

                        String simpleName = tabela.getSimpleName();
                        System.out.println(MessageFormat.format("Tabela atualizada: {0}", simpleName));
                        // Both keys are removed after any change, whether the table was altered or
                        // newly created.
                        removeKey(SqliteTabelas.DATTOSQLITE_GERADO);
                        removeKey(SqliteTabelas.getPreferenceTableKey(tabela));
                    }
                } else {
                    sqliteTableUpgrade.criarTabela(tabela);
                    removeKey(SqliteTabelas.DATTOSQLITE_GERADO);
                    removeKey(SqliteTabelas.getPreferenceTableKey(tabela));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            AndroidExceptionHandler.handle(e);
            // Rethrowing lets the failure reach the caller that opened the database instead of the
            // open carrying on.
            throw new RuntimeException(e);
        }
    }

    private void removerIndices(SQLiteDatabase database, List<ISqliteIndex> indexList) {
        // A null or empty list does nothing, and IF EXISTS keeps the drop from failing when an
        // index is already gone.
        if (indexList != null && !indexList.isEmpty()) {
            for (ISqliteIndex index : indexList) {
                String indexName = index.getIndexName();
                System.out.println("DatToSqlite - Removido o index->" + indexName);
                database.execSQL("DROP INDEX IF EXISTS " + indexName + ";");
            }
        }
    }

    private void removeKey(String key) {
        // Mode 0 is private mode; apply writes the removal in the background without waiting.
        SharedPreferences settings = ApplicationContextSingleton.getApplicationContext().getSharedPreferences("com.dorrotec.sim3g", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.apply();
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        db.disableWriteAheadLogging();
    }


    /**
     * These settings favour speed over durability. SYNCHRONOUS and JOURNAL_MODE OFF skip syncing
     * and the rollback journal. LOCKING_MODE EXCLUSIVE keeps the file lock once taken. TEMP_STORE
     * keeps temporary tables in memory, and CACHE_SIZE asks for 10000 pages.
     */
    private void executePragmas(SQLiteDatabase db) {
        db.rawQuery("PRAGMA TEMP_STORE=MEMORY", null);
        db.rawQuery("PRAGMA LOCKING_MODE=EXCLUSIVE;", null);
        db.rawQuery("PRAGMA foreign_keys=OFF;", null);
        db.rawQuery("PRAGMA SYNCHRONOUS=OFF;", null);
        db.rawQuery("PRAGMA count_changes=OFF;", null);
        db.rawQuery("PRAGMA CACHE_SIZE=10000;", null);
        db.rawQuery("PRAGMA PAGE_SIZE=4096;", null);
        db.rawQuery("PRAGMA DEFAULT_SYNCHRONOUS=OFF;", null);
        db.rawQuery("PRAGMA JOURNAL_MODE=OFF;", null);
    }
}
