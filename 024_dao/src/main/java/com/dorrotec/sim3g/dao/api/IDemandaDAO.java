/*
 * Declares a DAO with one paged search that filters on Byte situations, several id arrays, a date
 * range and a boxed user id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Date;

public interface IDemandaDAO extends IDAO {
	
	SearchReturn getList(String nome,Byte[] situacoes, Long[] produtos, Long[] produtor, Long[] responsavel,Long[] produtorEnvolvido, Long[] areas,
			Date inicio, Date fim, Long usuarioId, int min, int max, Class clazz);

}
