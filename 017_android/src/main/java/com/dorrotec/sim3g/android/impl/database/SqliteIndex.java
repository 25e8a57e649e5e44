/*
 * Describes one SQLite index on an entity's table and renders both its name and its CREATE INDEX
 * statement. The table name is the entity's simple class name. When no index name is given, one is
 * generated from the table and column names.
 */
package com.dorrotec.sim3g.android.impl.database;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.ISqliteIndex;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.lang.Validate;

/**
 * Indice para agilizar as consultas.
 */
public class SqliteIndex implements ISqliteIndex {

    private String tabela;
    private String indexName;
    private boolean unique = false;
    private String[] coluna;

    /**
     * The table class and the columns must not be null; a null index name makes getIndexName
     * generate one.
     */
    public <T extends IPrimaryKey> SqliteIndex(Class<T> tabela, String indexName, boolean unique, String... coluna) {
        Validate.notNull(tabela, "Informe o nome da tabela");
        this.tabela = tabela.getSimpleName();
        this.indexName = indexName;
        this.unique = unique;

        Validate.notNull(coluna, "Informe o nome da coluna do index");
        this.coluna = coluna;
    }

    public <T extends IPrimaryKey> SqliteIndex(Class<T> tabela, String... coluna) {
        this(tabela, null, false, coluna);
    }

    public <T extends IPrimaryKey> SqliteIndex(Class<T> tabela, boolean unique, String... coluna) {
        this(tabela, null, unique, coluna);
    }

    public <T extends IPrimaryKey> SqliteIndex(String indexName, Class<T> tabela, String... coluna) {
        this(tabela, indexName, false, coluna);
    }

    @Override
    public String getIndexName() {
        StringBuilder sbIndexName = new StringBuilder("");
        // Each column is cut to its first 8 characters and the parts are joined with underscores,
        // then padded with spaces for direct use in SQL. For example, table Produto with
        // codigoProduto and uf gives ' idx_Produto_codigoPr_uf '. Past 60 characters, spaces
        // included, the column part becomes its hash code with any minus sign turned into n.
        if (StringUtil.isEmpty(indexName)) {
            StringBuilder sbCols = new StringBuilder();

            for (int i = 0; i < coluna.length; i++) {
                String col = coluna[i];

                if (col.length() > 8) {
                    sbCols.append(col.substring(0, 8));
                } else {
                    sbCols.append(col);
                }

                if (i < coluna.length - 1) {
                    sbCols.append("_");
                }
            }

            String cols = sbCols.toString();
            String index = " idx_" + tabela + "_" + cols + " ";
            if(index.length() > 60){
                index = " idx_" + tabela + "_" + String.valueOf(cols.hashCode()).replace('-', 'n') + " ";
            }
            sbIndexName.append(index);
        } else {
            // A given name is returned unchanged, without the padding spaces.
            sbIndexName.append(indexName);
        }

        return sbIndexName.toString();
    }

    @Override
    public String getCreateIndexSql() {

        // Example result: CREATE UNIQUE INDEX IF NOT EXISTS  idx_Produto_codigoPr_uf  ON
        // Produto(codigoProduto, uf). The IF NOT EXISTS clause lets it run again without error.
        StringBuilder sb = new StringBuilder("CREATE ");

        if(unique){
            sb.append("UNIQUE ");
        }

        sb.append("INDEX IF NOT EXISTS ");
        sb.append(getIndexName()).append(" ON ").append(tabela).append("(");

        if (coluna.length == 1) {
            sb.append(coluna[0]);
        } else {
            for (int i = 0; i < coluna.length; i++) {
                String col = coluna[i];
                sb.append(col);
                if (i < coluna.length - 1) {
                    sb.append(", ");
                }
            }
        }

        sb.append(")");

        return sb.toString();
    }
}
