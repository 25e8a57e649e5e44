package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

/**
 * Grade fixa da certificação do atendimento v3: a mesma do atendimento v2
 * (com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter.AtendimentoCertificacaoViewAdapterAbstract).
 */
public abstract class AtendimentoCertificacaoViewAdapterAbstract extends com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter.AtendimentoCertificacaoViewAdapterAbstract {
}
