/*
 * Builds a PesquisaPergResulOpcao record step by step. Each setter updates the record held in
 * entidade and returns the builder, so calls can be chained. The two reference setters turn an
 * Identity into a loaded row through the DAO. createEntity then checks the record before creation,
 * and the only field it requires is the PesquisaPergResultado link.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresulopcao.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresposta.model.PesquisaPerguntaRespostaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.model.PesquisaPerguntaResultadoEntity;
import com.dorrotec.util.api.exception.WSException;

/**
 * Builder para PesquisaPerguntaResultadoOpcaoEntity.
 */
public class PesquisaPerguntaResultadoOpcaoBuilder extends
GenericBuilder<PesquisaPerguntaResultadoOpcaoEntity, PesquisaPergResulOpcao>
{

    /**
     * C'tor.
     */
    public PesquisaPerguntaResultadoOpcaoBuilder()
    {
        super(PesquisaPerguntaResultadoOpcaoEntity.class);

        // Starts with the resultado link cleared, so createEntity fails until
        // setPesquisaPergResultado is given a saved id.
        entidade.setPesquisaPergResultado(null);
    }

    /**
     * Seta o pesquisa_perg_resultado.
     * 
     * @param idPesquisaPergResultado
     * @return PesquisaPerguntaResultadoOpcaoBuilder.
     * @throws WSException se erro ao recuperar PesquisaPergResultado
     */
    public PesquisaPerguntaResultadoOpcaoBuilder setPesquisaPergResultado(Identity<PesquisaPerguntaResultadoEntity> idPesquisaPergResultado) throws WSException
    {
        // A null or new (unsaved) id clears the link instead of querying, since it has no primary
        // key to look up.
        if ((idPesquisaPergResultado == null) || (idPesquisaPergResultado.isNew()))
        {
            entidade.setPesquisaPergResultado(null);
        }
        else
        {
            // Loads the referenced row by its numeric primary key, so the record holds the row
            // itself rather than just the id.
            entidade.setPesquisaPergResultado((PesquisaPergResultado) DAOFactory.getDao(PesquisaPergResultado.class).findByPk(
                    idPesquisaPergResultado.longValue()));
        }

        return this;
    }
    
    /**
     * Seta pesquisa_perg_resposta.
     * 
     * @param idPesquisaPergResposta
     * @return PesquisaPerguntaResultadoOpcaoBuilder.
     * @throws WSException se erro ao recuperar PesquisaPergResposta
     */
    public PesquisaPerguntaResultadoOpcaoBuilder setPesquisaPergResposta(Identity<PesquisaPerguntaRespostaEntity> idPesquisaPergResposta)
            throws WSException
    {
        // Same rule as for the resultado: a null or unsaved id clears the link rather than
        // triggering a lookup.
        if ((idPesquisaPergResposta == null) || (idPesquisaPergResposta.isNew()))
        {
            entidade.setPesquisaPergResposta(null);
        }
        else
        {
            entidade.setPesquisaPergResposta((PesquisaPergResposta) DAOFactory.getDao(PesquisaPergResposta.class).findByPk(
                    idPesquisaPergResposta.longValue()));
        }

        return this;
    }

    /**
     * Seta o id_registro_tabela_origem.
     * 
     * @param idRegistroTabelaOrigem
     * @return PesquisaPerguntaResultadoOpcaoBuilder.
     */
    public PesquisaPerguntaResultadoOpcaoBuilder setIdRegistroTabelaOrigem(String idRegistroTabelaOrigem)
    {
        // Parses the text as a long, e.g. "42" becomes 42; non-numeric text throws
        // NumberFormatException, and null clears the value.
        entidade.setIdRegistroTabelaOrigem(idRegistroTabelaOrigem != null ? Long.parseLong(idRegistroTabelaOrigem) : null);

        return this;
    }

    /**
     * Valida a entidade antes de final o create.
     * 
     * @throws WSException
     */
    @Override
    public void createEntity() throws WSException
    {
        // Resposta and the origin id may stay null; only a missing resultado stops creation.
        if(entidade.getPesquisaPergResultado() == null)
        {
            throw new WSException("A PesquisaPergResultado não pode ser nulo.");
        }
    }
}
