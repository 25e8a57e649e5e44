package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;

/**
 * produto is overloaded for the Produto entity and for a sigla String, so a bare null argument is
 * ambiguous and needs a cast.
 */
public interface ILicencaConsulta extends IConsulta
{

    /**
     * 
     * @param identificadorCliente
     */
    public void identificadorCliente(String identificadorCliente);

    /**
     * 
     * @param cliente
     */
    public void cliente(Parceiro cliente);

    /**
     * 
     * @param produto
     */
    public void produto(Produto produto);
    
    /**
     * Filtra pela sigla do produto
     * 
     * @param sglProduto
     */
    public void produto(String sglProduto);
    
    /**
     * Filtra pela plataforma.
     * @param sglPlataforma
     */
    public void plataforma(String sglPlataforma);
    

}
