/*
 * Describes each JDBC driver the program can connect with: a display name, the URL prefix a
 * connection string starts with, the matching ETipoConexao value and the driver class name.
 * EDialect reads getDriver from here, so each driver class name lives in one place even when
 * several dialects share it, as both Oracle dialects do.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EDriver {

	/**
	 * The Oracle thin prefix ends in '@' rather than '://', and CTREE_9_3's prefix ends in a
	 * single ':'. Callers must therefore use each prefix exactly as returned instead of assuming a
	 * common separator.
	 */
	ORACLE_THIN{
		@Override
		public String getValue() {
			return "Oracle Thin";
			}
		
		@Override
		public String getURL() {
			return "jdbc:oracle:thin:@";
			}
		
		@Override
		public String getTipoConexao() {
			return ETipoConexao.ORACLE.getValue();
		}

		@Override
		public String getDriver() {
			return "oracle.jdbc.driver.OracleDriver";
			}
		
		},
	
	POSTGRES{

		@Override
		public String getValue() {
			return "PostgreSQL";
		}

		@Override
		public String getURL() {
			return "jdbc:postgresql://";
		}
		
		@Override
		public String getTipoConexao() {
			return ETipoConexao.POSTGRES.getValue();
		}

		@Override
		public String getDriver() {
			return "org.postgresql.Driver";
		}
	},
	
	MYSQL{
		
		@Override
		public String getValue() {
			return "MySQL";
		}

		@Override
		public String getURL() {
			return "jdbc:mysql://";
		}
		
		@Override
		public String getTipoConexao() {
			return ETipoConexao.MYSQL.getValue();
		}

		@Override
		public String getDriver() {
			return "com.mysql.jdbc.Driver";
		}
	},
	
	/**
	 * Goes through the jTDS driver and its jdbc:jtds URL scheme. SQLSERVER_MICROSOFT uses
	 * Microsoft's own driver and the plain jdbc:sqlserver scheme instead.
	 */
	SQLSERVER{
		
		@Override
		public String getValue() {
			return "SQLServer";
		}

		@Override
		public String getURL() {
			return "jdbc:jtds:sqlserver://";
		}
		
		@Override
		public String getTipoConexao() {
			return ETipoConexao.SQLSERVER.getValue();
		}

		@Override
		public String getDriver() {
			return "net.sourceforge.jtds.jdbc.Driver";
		}
	},
	
	SQLSERVER_MICROSOFT{
		
		@Override
		public String getValue() {
			return "SQLServerMicrosoft";
		}

		@Override
		public String getURL() {
			return "jdbc:sqlserver://";
		}
		
		@Override
		public String getTipoConexao() {
			return ETipoConexao.SQLSERVER_MICROSOFT.getValue();
		}

		@Override
		public String getDriver() {
			return "com.microsoft.sqlserver.jdbc.SQLServerDriver";
		}
	},
	
	/**
	 * Connects through the DataDirect OpenEdge driver and its URL scheme.
	 */
	PROGRESS{
		
		@Override
		public String getValue() {
			return "Progress";
		}

		@Override
		public String getTipoConexao() {
			return ETipoConexao.PROGRESS.getValue();
		}
		
		@Override
		public String getURL() {
			return "jdbc:datadirect:openedge://";
		}

		@Override
		public String getDriver() {
			return "com.ddtek.jdbc.openedge.OpenEdgeDriver";
		}
	},
	
	INFORMIX{
		
		@Override
		public String getValue() {
			return "Informix";
		}

		@Override
		public String getTipoConexao() {
			return ETipoConexao.INFORMIX.getValue();
		}

		@Override
		public String getURL() {
			return "jdbc:informix-sqli://";
		}

		@Override
		public String getDriver() {
			return "com.informix.jdbc.IfxDriver";
		}
	},
	
	FIREBIRD_2_5{
		
		@Override
		public String getValue() {
			return "Firebird";
		}

		@Override
		public String getTipoConexao() {
			return ETipoConexao.FIREBIRD_2_5.getValue();
		}

		@Override
		public String getURL() {
			return "jdbc:firebirdsql://";
		}

		@Override
		public String getDriver() {
			return "org.firebirdsql.jdbc.FBDriver";
		}
	},
	
	CTREE_9_3{
		
		@Override
		public String getValue() {
			return "Ctree";
		}

		@Override
		public String getTipoConexao() {
			return ETipoConexao.CTREE_9_3.getValue();
		}

		@Override
		public String getURL() {
			return "jdbc:ctree:";
		}

		@Override
		public String getDriver() {
			return "ctree.jdbc.ctreeDriver";
		}
		
	};
	
	/**
	 * All four methods are abstract, so a new constant must define each of them to compile.
	 */
	public abstract String getValue();
	public abstract String getTipoConexao();
	public abstract String getURL();
	public abstract String getDriver();
}
