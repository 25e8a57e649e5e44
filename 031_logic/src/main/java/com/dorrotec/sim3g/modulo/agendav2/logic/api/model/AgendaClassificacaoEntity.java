/*
 * Read-only value holder for an agenda classification: key, description, abbreviation and two byte
 * flags. Values come only from the full constructor or from code in the same package, since the
 * fields are package-private and there are no setters.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * Model
 *
 */
public class AgendaClassificacaoEntity implements IEntity<AgendaClassificacaoEntity>
{
	/*
	 * Fields
	 */
    long pk;
    String descricao;
    String sglAgendaClassificacao;
    byte idnAtivo;
    byte idnPadrao;

    /**
     * Getter
     */
    public Identity<AgendaClassificacaoEntity> getId()
    {
        // A new Identity is built from pk on every call; an instance made with the no-argument
        // constructor yields key 0.
        return new Identity<AgendaClassificacaoEntity>(pk);
    }

    /**
     * Construtor simples
     */
    public AgendaClassificacaoEntity()
    {
    }

    /**
     * Construtor simples
     */
    public AgendaClassificacaoEntity(long pk, String descricao, String sglAgendaClassificacao, byte idnAtivo, byte idnPadrao)
    {
        this.pk = pk;
        this.descricao = descricao;
        this.sglAgendaClassificacao = sglAgendaClassificacao;
        this.idnAtivo = idnAtivo;
        this.idnPadrao = idnPadrao;
    }

    /**
     * Getter
     */
    public long getPk()
    {
        return pk;
    }


    /**
     * Getter
     */
    public String getDescricao()
    {
        return descricao;
    }

    /**
     * Getter
     */
    public String getSglAgendaClassificacao()
    {
        return sglAgendaClassificacao;
    }

    /**
     * Getter
     */
    public byte getIdnAtivo()
    {
        return idnAtivo;
    }

    /**
     * Getter
     */
    public byte getIdnPadrao()
    {
        return idnPadrao;
    }
}
