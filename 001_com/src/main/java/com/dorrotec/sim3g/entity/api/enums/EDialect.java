/*
 * Maps each supported database kind to a Hibernate dialect class name and, through EDriver, to a
 * JDBC driver class name. Both are plain strings, so the compiler does not check that the named
 * classes exist.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EDialect {
	
	ORACLE_10g{
		
		@Override
		public String getValue() {
			return "org.hibernate.dialect.Oracle10gDialect";
		}

		@Override
		public String getDriver() {
			return EDriver.ORACLE_THIN.getDriver();
		}
		
	},
	

	/**
	 * The dialect here is a class in the project's own package rather than one under
	 * org.hibernate. The driver is the same Oracle thin driver that ORACLE_10g uses.
	 */
	ORACLE_11G{
		
		@Override
		public String getValue() {
			return "com.dorrotec.dao.hibernate.api.dialect.Oracle11gDialect";
		}

		@Override
		public String getDriver() {
			return EDriver.ORACLE_THIN.getDriver();
		}
		
	},
	
	POSTGRESQL{
		
		@Override
		public String getValue() {
			return "org.hibernate.dialect.PostgreSQLDialect";
		}

		@Override
		public String getDriver() {
			return EDriver.POSTGRES.getDriver();
		}
		
	},
	
	MYSQL{		
		@Override
		public String getValue() {
			return "org.hibernate.dialect.MySQLDialect";
		}

		@Override
		public String getDriver() {
			return EDriver.MYSQL.getDriver();
		}
		
	},
	
	SQLServer{
		
		@Override
		public String getValue() {
			return "org.hibernate.dialect.SQLServer2012Dialect";
		}

		@Override
		public String getDriver() {
			return EDriver.SQLSERVER.getDriver();
		}
		
	},
	
	/**
	 * Uses the same SQLServer2012Dialect as SQLServer; only the driver differs, Microsoft's
	 * instead of jTDS.
	 */
	SQLServer_Microsoft{
		
		@Override
		public String getValue() {
			return "org.hibernate.dialect.SQLServer2012Dialect";
		}

		@Override
		public String getDriver() {
			return EDriver.SQLSERVER_MICROSOFT.getDriver();
		}
		
	},
	
	PROGRESS{
		
		@Override
		public String getValue() {
			return "org.hibernate.dialect.ProgressDialect";
		}

		@Override
		public String getDriver() {
			return EDriver.PROGRESS.getDriver();
		}
		
	},
	
	INFORMIX{
		
		@Override
		public String getValue() {
			return "org.hibernate.dialect.InformixDialect";
		}

		@Override
		public String getDriver() {
			return EDriver.INFORMIX.getDriver();
		}
		
	},
	
	FIREBIRD_2_5{
		
		@Override
		public String getValue() {
			return "org.hibernate.dialect.FirebirdDialect";
		}

		@Override
		public String getDriver() {
			return EDriver.FIREBIRD_2_5.getDriver();
		}
		
	},
	
	/**
	 * Pairs the PostgreSQL dialect with the c-tree driver.
	 */
	CTREE_9_3{
		
		@Override
		public String getValue() {
			return "org.hibernate.dialect.PostgreSQLDialect";
		}

		@Override
		public String getDriver() {
			return EDriver.CTREE_9_3.getDriver();
		}
		
	};

	/**
	 * Both methods are abstract, so every constant must supply its own dialect and driver or the
	 * enum will not compile.
	 */
	public abstract String getValue();
	
	public abstract String getDriver();
}
