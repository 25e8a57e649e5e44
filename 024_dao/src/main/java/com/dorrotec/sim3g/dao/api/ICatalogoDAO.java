/*
 * Pairs a bounded raw-list search with a count taking the same four filters, plus an image list
 * keyed by a codigoCatalogo string and bounded the same way.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ICatalogoDAO
    extends IDAO
{
    
    public List getList(String codigo, String descricao, String nome, Byte situacao[], int limInf, int limSup, Class classFrom);

    public int getCountCatalogo(String codigo, String descricao, String nome, Byte situacao[]);
    
    public List getImageList(String codigoCatalogo, int limInf, int limSup, Class classFrom);
}
