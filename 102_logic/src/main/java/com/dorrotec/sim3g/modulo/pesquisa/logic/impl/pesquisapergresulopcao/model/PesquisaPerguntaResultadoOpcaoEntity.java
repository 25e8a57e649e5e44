/*
 * Wraps a PesquisaPergResulOpcao row held in dbEntity and exposes it through
 * IPesquisaPerguntaResultadoOpcaoEntity. It converts the origin id between String and Long and
 * presents the linked rows as Identity values.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresulopcao.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.model.PesquisaPerguntaResultadoEntity;

/**
 * Entity.
 */
public class PesquisaPerguntaResultadoOpcaoEntity extends AEntity<PesquisaPergResulOpcao>
        implements IPesquisaPerguntaResultadoOpcaoEntity
{

    /**
     * Starts from a new, empty row.
     */
    public PesquisaPerguntaResultadoOpcaoEntity()
    {
        super(new PesquisaPergResulOpcao());
    }

    /**
     * Wraps an existing row; changes made through the setters write straight into it.
     */
    public PesquisaPerguntaResultadoOpcaoEntity(PesquisaPergResulOpcao pesquisaPergResulOpcao)
    {
        super(pesquisaPergResulOpcao);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getIdRegistroTabelaOrigem()
    {
        // Returns the text form of the stored id, so setting "42" reads back as "42".
        return String.valueOf(dbEntity.getIdRegistroTabelaOrigem());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Identity<PesquisaPergResultado> getPesquisaPergResultado()
    {
        // Exposes the linked resultado only as an Identity, not as the row itself.
        return Identity.createFrom(dbEntity.getPesquisaPergResultado());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Identity<PesquisaPergResposta> getPesquisaPergResposta()
    {
        return Identity.createFrom(dbEntity.getPesquisaPergResposta());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setIdRegistroTabelaOrigem(String idRegistroTabelaOrigem)
    {
        // Long.valueOf throws NumberFormatException on non-numeric text; null clears the stored
        // id.
        dbEntity.setIdRegistroTabelaOrigem(idRegistroTabelaOrigem != null ? Long.valueOf(idRegistroTabelaOrigem) : null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPesquisaPergResultado(PesquisaPerguntaResultadoEntity pesquisaPergResultadoEntity)
    {
        // Unwraps the wrapper to its row, since the row stores the db entity.
        dbEntity.setPesquisaPergResultado(EntityHelper.getDbEntity(pesquisaPergResultadoEntity));
    }    
    
    /**
     * Unlike the resultado setter, takes the row directly and stores it unchanged.
     */
    @Override
    public void setPesquisaPergResposta(PesquisaPergResposta pesquisaPergResposta)
    {
        dbEntity.setPesquisaPergResposta(pesquisaPergResposta);
    }

}
