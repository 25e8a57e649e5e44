/*
 * Declares three paged searches over IDAO, each taking a start offset, a count and a Class
 * argument and returning a SearchReturn, filtered by one or more text, id and byte-array criteria.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Set;

public interface ICampoDAO
    extends IDAO
{
    
    SearchReturn getList(String descricao, int inicio, int quantidade, Class classFrom);
    
    SearchReturn getList(String nome, String descricao, String descricaoBanco, String tabela, Long idsCampoGrupo[], Byte tipo[], Byte situacao[], int inicio, int quantidade, Class classFrom);
    
    SearchReturn getListCamposNaoVinculados(String nome, String descricao, Set<Long> idCamposVinculados, int inicio, int quantidade, Class classFrom);


}
