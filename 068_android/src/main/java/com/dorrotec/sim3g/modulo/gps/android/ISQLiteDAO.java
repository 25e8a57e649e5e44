/*
 * Declares save, update and delete on an untyped object, each allowed to throw SQLException.
 */
package com.dorrotec.sim3g.modulo.gps.android;

import java.sql.SQLException;

public interface ISQLiteDAO {
	
	void save(Object licHist)  throws SQLException;
	
	void update(Object licHist)  throws SQLException;
	
	void delete(Object licHist)  throws SQLException;

}
