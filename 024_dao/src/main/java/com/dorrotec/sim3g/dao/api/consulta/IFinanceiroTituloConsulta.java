package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.Date;
import java.util.List;

/**
 * Consulta os títulos financeiros
 */
public interface IFinanceiroTituloConsulta extends IConsulta
{
    /**
     * Filtro para pegar os titulos desse local.
     * 
     * @param local
     */
    public void local(Local local);

    /**
     * Cria um filtro pelo idnPago
     * 
     * @param idnPago
     */
    public void idnPago(byte idnPago);

    /**
     * Cria um filtro pelo sglTipoTitulo
     * 
     * @param sglTipoTitulo
     */
    public void sglTipoTitulo(String sglTipoTitulo);

    /**
     * Cria um filtro pelo dataVencimento
     * 
     * @param dataVencimento
     */
    public void ltDataVencimento(Date dataVencimento) throws DAOException;

    /**
     * Cria um filtro pelo dataVencimento
     * 
     * @param dataVencimento
     */
    public void geDataVencimento(Date dataVencimento) throws DAOException;

    /**
     * Cria um filtro pelo idnLocalIsNull
     * 
     * @param bool
     */
    public void localIsNull(boolean bool);

    /**
     * Lista os titulos por projecao, otimizando consulta para pegar os campos
     * necessarios para o sync reduzindo tempo processamento.
     * 
     * @return
     * @throws DAOException
     */
    public List listProjectionSync() throws DAOException;

    /**
     * Esse metodo deve ser usado caso queira montar uma consulta nativa(SQL)
     * usando criterios
     * 
     * @return
     * @throws DAOException
     */
    public List listProjectionSyncSQL() throws DAOException;

}
