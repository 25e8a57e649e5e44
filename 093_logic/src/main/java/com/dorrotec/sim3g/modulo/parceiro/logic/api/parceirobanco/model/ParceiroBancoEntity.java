package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirobanco.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.AEntity;
import com.dorrotec.sim3g.dao.api.IParceiroTipoParceiroDAO;
import com.dorrotec.sim3g.dao.api.ITipoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.validation.api.exception.ValidationException;

/**
 * Entidade de dominio da regra de negocio para a entidade Parceiro
 *
 */
public class ParceiroBancoEntity extends AEntity<Parceiro>
{
    public ParceiroBancoEntity(Parceiro dbEntity)
    {
        super(dbEntity);
    }

    public ParceiroBancoEntity()
    {
        // With no argument, the domain entity wraps a fresh, unsaved Parceiro.
        super(new Parceiro());
    }

    public String getNomeParceiro()
    {
        return dbEntity.getNomeParceiro();
    }

    public byte getIdnAtivo()
    {
        return dbEntity.getIdnAtivo();
    }

    public String getHomePage()
    {
        return dbEntity.getHomePage();
    }

    public void setNomeParceiro(String nomeParceiro)
    {
        dbEntity.setNomeParceiro(nomeParceiro);
    }

    public void setIdnAtivo(byte idnAtivo)
    {
        dbEntity.setIdnAtivo(idnAtivo);
    }

    public void setHomePage(String homePage)
    {
        dbEntity.setHomePage(homePage);
    }

    /**
     * Seta o `ParceiroTipoParceiro` do `ParceiroBancoEntity`. <br/><br/>
     *
     * Valida se ja existe o `ParceiroTipoParceiro` no banco.<br/>
     * Se nao existir, inicializa e persiste o objeto no banco.
     *
     * @throws DAOException
     * @throws ValidationException
     */
    public void setParceiroTipoParceiro()
            throws DAOException, ValidationException
    {
        ITipoParceiroDAO tpDAO = DAOFactory.getDao(TipoParceiro.class);
        IParceiroTipoParceiroDAO ptpDAO = DAOFactory.getDao(ParceiroTipoParceiro.class);

        // Pega o tipo parceiro banco 'BAN'
        TipoParceiro tipoParceiroBanco = tpDAO.findBySigla("BAN", true);

        // Cria a relacao entre Parceiro e Tipo de Parceiro Banco, caso nao exista
        ParceiroTipoParceiro parceiroTipoParceiro = ptpDAO.busca(tipoParceiroBanco, dbEntity);
        if ( parceiroTipoParceiro == null )
        {
            ParceiroTipoParceiro parceiroTipoParceiro1 = new ParceiroTipoParceiro();
            parceiroTipoParceiro1.setParceiro(dbEntity);
            parceiroTipoParceiro1.setTipoParceiro(tipoParceiroBanco);

            // Persists only the link row; the Parceiro itself is neither saved nor updated here.
            ptpDAO.persist(parceiroTipoParceiro1);
        }
    }
}
