package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

/**
 * localNull and filialNull take no argument and select rows without that link; its doc describes
 * filialNull as giving the default or generic price table. tabelaPrecoDataInicioVigenciaLE keeps
 * tables starting on or before the date, and tabelaPrecoDataFimVigenciaGE keeps those ending on or
 * after it. Called with the same date, the pair selects tables in force on that date.
 */
public interface ILocalTabelaPrecoConsulta extends IConsulta
{
    /**
     * Obtem tabela de preço vincula ao Local informado
     * 
     * @param local
     * @throws DAOException
     */
    public void local(Local local) throws DAOException;
    
    /**
     * Informa que a property de <code>Local</code> é nula
     */
    public void localNull();

    /**
     * Obtem tabela de preço vincula ao Usuario informado
     * 
     * @param usuario
     * @throws DAOException
     */
    public void usuario(Usuario usuario) throws DAOException;
    
    /**
     * Filtra a tabela de preço padrão / generica
     */
    public void filialNull();

    /**
     * Obtem tabelas de preço a partir da data da validade da tabela,
     * procurar por tabela de preço vigentes.
     * 
     * @param date
     */
    public void tabelaPrecoVigente(Date date);

    /**
     * Verifica a tabela está em vigencia
     */
    public void tabelaPrecoAtiva();
    
    /**
     * Fitro do início de vigencia da tabela de preço
     * 
     * @param date
     * @param ignorarAtributo
     */
    public void tabelaPrecoDataInicioVigenciaLE(Date date,boolean ignorarAtributo);

    /**
     * Fitro do fim de vigencia da tabela de preço
     * 
     * @param date
     * @param ignorarAtributo
     */
    public void tabelaPrecoDataFimVigenciaGE(Date date,boolean ignorarAtributo);
    
}
