/*
 * Defines a fixed catalogue of profiles. Each profile bundles a message key, a list of Module
 * constants and an optional list of AndroidModule constants. The enum constructor calls the
 * abstract init(), which every constant overrides to fill those fields, so a constant's data is
 * set before any caller can reach it. The getters return the lists as unmodifiable views, and
 * getAndroidModules substitutes a new empty list when a profile assigned none. Activity checks and
 * hashing are delegated to ProfilesUtil, whose shared instance, actives, the static block creates
 * only after every constant exists, and priority is a mutable per-constant value defaulting to 0.
 */
package com.dorrotec.osgi.api.util.profile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Every constant carries its own class body because init() is abstract, and the compiler rejects a
 * constant without one. The START, BUSINESS, ENTERPRISE and GLOBAL families each have a base form
 * plus _LEAD, _OPORTUNIDADE and _LEAD_OPORTUNIDADE variants built by the same additions, so each
 * of those variants' lists contains its base's lists. No list is derived from another, so a change
 * meant for a whole family must be repeated by hand in each of its constants.
 */
public enum Profiles {
    /**
     * Base of the START family, with 20 Module constants and 10 AndroidModule constants. The other
     * START_* constants below are described by how their lists differ from this one or from a
     * sibling.
     */
    START() {
        @Override
        protected void init() {
            // All seven START constants assign this same key, so getI18N returns an identical
            // value for each of them; telling them apart needs the constant itself or its name.
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.start";

            // Arrays.asList gives a fixed-size list backed by its argument array, and getModules
            // wraps it again as unmodifiable, so callers can neither resize it nor replace entries
            // through the getter.
            modulos = Arrays.asList(Module.ATENDIMENTO, Module.CADASTRO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO, Module.CONFIGURACAO,
                    Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA, Module.FRAMEWORK, Module.MENSAGEM,
                    Module.NOTIFICACAO, Module.PEDIDOCONFIG, Module.PRINCIPAL, Module.REGISTRAR_PONTO, Module.RELATORIO, Module.RESUMO_MENSAL,
                    Module.SINCRONIZACAO, Module.VENDA);

            // This list is assigned independently of modulos and is not derived from it; here it
            // holds 10 entries against the 20 above, so adding a feature to one list does not add
            // it to the other.
            androidModules = Arrays.asList(AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA, AndroidModule.MENSAGEM,
                    AndroidModule.NOTIFICACAO, AndroidModule.REGISTRAR_PONTO, AndroidModule.RELATORIO, AndroidModule.RESUMO_MENSAL, AndroidModule.SINCRONIZACAO);
        }
    },
    /**
     * START plus Module.LEAD and Module.LEAD_ETAPA on the module side, but only AndroidModule.LEAD
     * on the Android side. The _LEAD variants of BUSINESS, ENTERPRISE and GLOBAL repeat exactly
     * this addition against their own base.
     */
    START_LEAD() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.start";

            modulos = Arrays.asList(Module.ATENDIMENTO, Module.CADASTRO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO, Module.CONFIGURACAO,
                    Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA, Module.FRAMEWORK, Module.LEAD,
                    Module.LEAD_ETAPA, Module.MENSAGEM, Module.NOTIFICACAO, Module.PEDIDOCONFIG, Module.PRINCIPAL, Module.REGISTRAR_PONTO, Module.RELATORIO,
                    Module.RESUMO_MENSAL, Module.SINCRONIZACAO, Module.VENDA);

            androidModules = Arrays.asList(AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA, AndroidModule.LEAD,
                    AndroidModule.MENSAGEM, AndroidModule.NOTIFICACAO, AndroidModule.REGISTRAR_PONTO, AndroidModule.RELATORIO, AndroidModule.RESUMO_MENSAL, AndroidModule.SINCRONIZACAO);
        }
    },
    /**
     * START plus OPORTUNIDADE in both lists, appended as the last entry; every _OPORTUNIDADE
     * variant appends it to both lists in the same way.
     */
    START_OPORTUNIDADE() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.start";

            modulos = Arrays.asList(Module.ATENDIMENTO, Module.CADASTRO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO, Module.CONFIGURACAO,
                    Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA, Module.FRAMEWORK, Module.MENSAGEM,
                    Module.NOTIFICACAO, Module.PEDIDOCONFIG, Module.PRINCIPAL, Module.REGISTRAR_PONTO, Module.RELATORIO, Module.RESUMO_MENSAL,
                    Module.SINCRONIZACAO, Module.VENDA, Module.OPORTUNIDADE);

            androidModules = Arrays.asList(AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA, AndroidModule.MENSAGEM,
                    AndroidModule.NOTIFICACAO, AndroidModule.REGISTRAR_PONTO, AndroidModule.RELATORIO, AndroidModule.RESUMO_MENSAL, AndroidModule.SINCRONIZACAO, AndroidModule.OPORTUNIDADE);
        }
    },
    /**
     * Combines both additions: LEAD, LEAD_ETAPA and OPORTUNIDADE in modulos (23 entries), and LEAD
     * and OPORTUNIDADE in androidModules (12 entries).
     */
    START_LEAD_OPORTUNIDADE() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.start";

            modulos = Arrays.asList(Module.ATENDIMENTO, Module.CADASTRO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO, Module.CONFIGURACAO,
                    Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA, Module.FRAMEWORK, Module.LEAD,
                    Module.LEAD_ETAPA, Module.MENSAGEM, Module.NOTIFICACAO, Module.PEDIDOCONFIG, Module.PRINCIPAL, Module.REGISTRAR_PONTO, Module.RELATORIO,
                    Module.RESUMO_MENSAL, Module.SINCRONIZACAO, Module.VENDA, Module.OPORTUNIDADE);

            androidModules = Arrays.asList(AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA, AndroidModule.LEAD,
                    AndroidModule.MENSAGEM, AndroidModule.NOTIFICACAO, AndroidModule.REGISTRAR_PONTO, AndroidModule.RELATORIO, AndroidModule.RESUMO_MENSAL, AndroidModule.SINCRONIZACAO,
                    AndroidModule.OPORTUNIDADE);
        }
    },
    /**
     * Built from START_LEAD rather than START: REGISTRAR_PONTO is removed from both lists and
     * CATALOGO and AGENDA are added to both. That gives 22 - 1 + 2 = 23 modules and 11 - 1 + 2 =
     * 12 Android modules.
     */
    START_V2() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.start";

            modulos = Arrays.asList(Module.ATENDIMENTO, Module.CADASTRO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO, Module.CONFIGURACAO,
                    Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA, Module.FRAMEWORK, Module.LEAD,
                    Module.LEAD_ETAPA, Module.MENSAGEM, Module.NOTIFICACAO, Module.PEDIDOCONFIG, Module.PRINCIPAL, Module.RELATORIO,
                    Module.RESUMO_MENSAL, Module.SINCRONIZACAO, Module.VENDA, Module.CATALOGO, Module.AGENDA);

            androidModules = Arrays.asList(AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA, AndroidModule.LEAD,
                    AndroidModule.MENSAGEM, AndroidModule.NOTIFICACAO, AndroidModule.RELATORIO, AndroidModule.RESUMO_MENSAL, AndroidModule.SINCRONIZACAO, AndroidModule.CATALOGO,
                    AndroidModule.AGENDA);
        }
    },
    /**
     * Compared with START_V2, modulos gains AGRICOLA and loses LEAD_ETAPA and NOTIFICACAO (22
     * entries), while androidModules loses NOTIFICACAO (11 entries). LEAD stays on both sides.
     */
    START_8_0_7() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.start";

            modulos = Arrays.asList(Module.ATENDIMENTO, Module.AGRICOLA, Module.CADASTRO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO, Module.CONFIGURACAO,
                    Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA, Module.FRAMEWORK, Module.LEAD, Module.MENSAGEM,
                    Module.PEDIDOCONFIG, Module.PRINCIPAL, Module.RELATORIO,
                    Module.RESUMO_MENSAL, Module.SINCRONIZACAO, Module.VENDA, Module.CATALOGO, Module.AGENDA);

            androidModules = Arrays.asList(AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA, AndroidModule.LEAD,
                    AndroidModule.MENSAGEM, AndroidModule.RELATORIO, AndroidModule.RESUMO_MENSAL, AndroidModule.SINCRONIZACAO, AndroidModule.CATALOGO,
                    AndroidModule.AGENDA);
        }
    },
    /**
     * Same lists as START_8_0_7 with LEAD removed from both, leaving 21 modules and 10 Android
     * modules; nothing else differs.
     */
    START_8_3_0() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.start";

            modulos = Arrays.asList(Module.ATENDIMENTO, Module.AGRICOLA, Module.CADASTRO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO, Module.CONFIGURACAO,
                    Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA, Module.FRAMEWORK, Module.MENSAGEM,
                    Module.PEDIDOCONFIG, Module.PRINCIPAL, Module.RELATORIO,
                    Module.RESUMO_MENSAL, Module.SINCRONIZACAO, Module.VENDA, Module.CATALOGO, Module.AGENDA);

            androidModules = Arrays.asList(AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA,
                    AndroidModule.MENSAGEM, AndroidModule.RELATORIO, AndroidModule.RESUMO_MENSAL, AndroidModule.SINCRONIZACAO, AndroidModule.CATALOGO,
                    AndroidModule.AGENDA);
        }
    },
    /**
     * START plus AGENDA and CATALOGO on both sides, giving 22 modules and 12 Android modules. Its
     * three variants add LEAD/LEAD_ETAPA and OPORTUNIDADE exactly as the START variants do.
     */
    BUSINESS() {
        @Override
        protected void init() {
            // This key is shared by the four BUSINESS constants, so getI18N alone cannot tell them
            // apart.
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.business";

            modulos = Arrays.asList(Module.AGENDA, Module.ATENDIMENTO, Module.CADASTRO, Module.CATALOGO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO,
                    Module.CONFIGURACAO, Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA,
                    Module.FRAMEWORK, Module.MENSAGEM, Module.NOTIFICACAO, Module.PEDIDOCONFIG, Module.PRINCIPAL,
                    Module.REGISTRAR_PONTO, Module.RELATORIO, Module.RESUMO_MENSAL, Module.SINCRONIZACAO, Module.VENDA);

            androidModules = Arrays.asList(AndroidModule.AGENDA, AndroidModule.CATALOGO, AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA,
                    AndroidModule.MENSAGEM, AndroidModule.NOTIFICACAO, AndroidModule.REGISTRAR_PONTO, AndroidModule.RELATORIO,
                    AndroidModule.RESUMO_MENSAL, AndroidModule.SINCRONIZACAO);
        }
    },
    /**
     * BUSINESS plus LEAD and LEAD_ETAPA in modulos (24 entries) and LEAD in androidModules (13
     * entries).
     */
    BUSINESS_LEAD() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.business";

            modulos = Arrays.asList(Module.AGENDA, Module.ATENDIMENTO, Module.CADASTRO, Module.CATALOGO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO,
                    Module.CONFIGURACAO, Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA,
                    Module.FRAMEWORK, Module.LEAD, Module.LEAD_ETAPA, Module.MENSAGEM, Module.NOTIFICACAO, Module.PEDIDOCONFIG, Module.PRINCIPAL, Module.REGISTRAR_PONTO,
                    Module.RELATORIO, Module.RESUMO_MENSAL, Module.SINCRONIZACAO, Module.VENDA);

            androidModules = Arrays.asList(AndroidModule.AGENDA, AndroidModule.CATALOGO, AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA,
                    AndroidModule.LEAD, AndroidModule.MENSAGEM, AndroidModule.NOTIFICACAO, AndroidModule.REGISTRAR_PONTO,
                    AndroidModule.RELATORIO, AndroidModule.RESUMO_MENSAL, AndroidModule.SINCRONIZACAO);
        }
    },
    /**
     * BUSINESS plus OPORTUNIDADE appended to both lists, giving 23 modules and 13 Android modules.
     */
    BUSINESS_OPORTUNIDADE() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.business";

            modulos = Arrays.asList(Module.AGENDA, Module.ATENDIMENTO, Module.CADASTRO, Module.CATALOGO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO,
                    Module.CONFIGURACAO, Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA,
                    Module.FRAMEWORK, Module.MENSAGEM, Module.NOTIFICACAO, Module.PEDIDOCONFIG, Module.PRINCIPAL,
                    Module.REGISTRAR_PONTO, Module.RELATORIO, Module.RESUMO_MENSAL, Module.SINCRONIZACAO, Module.VENDA, Module.OPORTUNIDADE);

            androidModules = Arrays.asList(AndroidModule.AGENDA, AndroidModule.CATALOGO, AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA,
                    AndroidModule.MENSAGEM, AndroidModule.NOTIFICACAO, AndroidModule.REGISTRAR_PONTO, AndroidModule.RELATORIO,
                    AndroidModule.RESUMO_MENSAL, AndroidModule.SINCRONIZACAO, AndroidModule.OPORTUNIDADE);
        }
    },
    /**
     * BUSINESS with both additions: 22 + 3 = 25 modules and 12 + 2 = 14 Android modules.
     */
    BUSINESS_LEAD_OPORTUNIDADE() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.business";

            modulos = Arrays.asList(Module.AGENDA, Module.ATENDIMENTO, Module.CADASTRO, Module.CATALOGO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO,
                    Module.CONFIGURACAO, Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA,
                    Module.FRAMEWORK, Module.LEAD, Module.LEAD_ETAPA, Module.MENSAGEM, Module.NOTIFICACAO, Module.PEDIDOCONFIG, Module.PRINCIPAL, Module.REGISTRAR_PONTO,
                    Module.RELATORIO, Module.RESUMO_MENSAL, Module.SINCRONIZACAO, Module.VENDA, Module.OPORTUNIDADE);

            androidModules = Arrays.asList(AndroidModule.AGENDA, AndroidModule.CATALOGO, AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA,
                    AndroidModule.LEAD, AndroidModule.MENSAGEM, AndroidModule.NOTIFICACAO, AndroidModule.REGISTRAR_PONTO,
                    AndroidModule.RELATORIO, AndroidModule.RESUMO_MENSAL, AndroidModule.SINCRONIZACAO, AndroidModule.OPORTUNIDADE);
        }
    },
    /**
     * BUSINESS plus FORMULARIO, ROTA and VIAGEM in modulos (25 entries), and PESQUISA, ROTA and
     * VIAGEM in androidModules (15 entries). The two sets of additions differ by one name, so one
     * list cannot be produced by copying the other.
     */
    ENTERPRISE() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.enterprise";

            modulos = Arrays.asList(Module.AGENDA, Module.ATENDIMENTO, Module.CADASTRO, Module.CATALOGO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO,
                    Module.CONFIGURACAO, Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA,
                    Module.FORMULARIO, Module.FRAMEWORK, Module.MENSAGEM, Module.NOTIFICACAO, Module.PEDIDOCONFIG, Module.PRINCIPAL,
                    Module.REGISTRAR_PONTO, Module.RELATORIO, Module.RESUMO_MENSAL, Module.ROTA, Module.SINCRONIZACAO, Module.VENDA, Module.VIAGEM);

            androidModules = Arrays.asList(AndroidModule.AGENDA, AndroidModule.CATALOGO, AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA,
                    AndroidModule.MENSAGEM, AndroidModule.NOTIFICACAO, AndroidModule.PESQUISA, AndroidModule.REGISTRAR_PONTO, AndroidModule.RELATORIO,
                    AndroidModule.RESUMO_MENSAL, AndroidModule.ROTA, AndroidModule.SINCRONIZACAO, AndroidModule.VIAGEM);
        }
    },
    /**
     * ENTERPRISE plus LEAD and LEAD_ETAPA in modulos and LEAD in androidModules, following the
     * same pattern as START_LEAD.
     */
    ENTERPRISE_LEAD() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.enterprise";

            modulos = Arrays.asList(Module.AGENDA, Module.ATENDIMENTO, Module.CADASTRO, Module.CATALOGO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO,
                    Module.CONFIGURACAO, Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA, Module.FORMULARIO,
                    Module.FRAMEWORK, Module.LEAD, Module.LEAD_ETAPA, Module.MENSAGEM, Module.NOTIFICACAO, Module.PEDIDOCONFIG,
                    Module.PRINCIPAL, Module.REGISTRAR_PONTO, Module.RELATORIO, Module.RESUMO_MENSAL, Module.ROTA, Module.SINCRONIZACAO,
                    Module.VENDA, Module.VIAGEM);

            androidModules = Arrays.asList(AndroidModule.AGENDA, AndroidModule.CATALOGO, AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA,
                    AndroidModule.LEAD, AndroidModule.MENSAGEM, AndroidModule.NOTIFICACAO, AndroidModule.PESQUISA, AndroidModule.REGISTRAR_PONTO,
                    AndroidModule.RELATORIO, AndroidModule.RESUMO_MENSAL, AndroidModule.ROTA, AndroidModule.SINCRONIZACAO,
                    AndroidModule.VIAGEM);
        }
    },
    /**
     * ENTERPRISE plus OPORTUNIDADE appended to both lists, giving 26 modules and 16 Android
     * modules.
     */
    ENTERPRISE_OPORTUNIDADE() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.enterprise";

            modulos = Arrays.asList(Module.AGENDA, Module.ATENDIMENTO, Module.CADASTRO, Module.CATALOGO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO,
                    Module.CONFIGURACAO, Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA,
                    Module.FORMULARIO, Module.FRAMEWORK, Module.MENSAGEM, Module.NOTIFICACAO, Module.PEDIDOCONFIG, Module.PRINCIPAL,
                    Module.REGISTRAR_PONTO, Module.RELATORIO, Module.RESUMO_MENSAL, Module.ROTA, Module.SINCRONIZACAO, Module.VENDA,
                    Module.VIAGEM, Module.OPORTUNIDADE);

            androidModules = Arrays.asList(AndroidModule.AGENDA, AndroidModule.CATALOGO, AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA,
                    AndroidModule.MENSAGEM, AndroidModule.NOTIFICACAO, AndroidModule.PESQUISA, AndroidModule.REGISTRAR_PONTO, AndroidModule.RELATORIO,
                    AndroidModule.RESUMO_MENSAL, AndroidModule.ROTA, AndroidModule.SINCRONIZACAO, AndroidModule.VIAGEM, AndroidModule.OPORTUNIDADE);
        }
    },
    /**
     * ENTERPRISE with both additions: 25 + 3 = 28 modules and 15 + 2 = 17 Android modules.
     */
    ENTERPRISE_LEAD_OPORTUNIDADE() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.enterprise";
            modulos = Arrays.asList(Module.AGENDA, Module.ATENDIMENTO, Module.CADASTRO, Module.CATALOGO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO,
                    Module.CONFIGURACAO, Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA, Module.FORMULARIO,
                    Module.FRAMEWORK, Module.LEAD, Module.LEAD_ETAPA, Module.MENSAGEM, Module.NOTIFICACAO, Module.PEDIDOCONFIG,
                    Module.PRINCIPAL, Module.REGISTRAR_PONTO, Module.RELATORIO, Module.RESUMO_MENSAL, Module.ROTA, Module.SINCRONIZACAO,
                    Module.VENDA, Module.VIAGEM, Module.OPORTUNIDADE);

            androidModules = Arrays.asList(AndroidModule.AGENDA, AndroidModule.CATALOGO, AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA,
                    AndroidModule.LEAD, AndroidModule.MENSAGEM, AndroidModule.NOTIFICACAO, AndroidModule.PESQUISA, AndroidModule.REGISTRAR_PONTO,
                    AndroidModule.RELATORIO, AndroidModule.RESUMO_MENSAL, AndroidModule.ROTA, AndroidModule.SINCRONIZACAO,
                    AndroidModule.VIAGEM, AndroidModule.OPORTUNIDADE);
        }
    },
    /**
     * Built from ENTERPRISE_LEAD: REGISTRAR_PONTO is removed from both lists and PLANEJAMENTO is
     * added to modulos only. This is the same removal START_V2 makes against START_LEAD, and it
     * leaves 27 modules and 15 Android modules.
     */
    ENTERPRISE_V2() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.enterprise";

            modulos = Arrays.asList(Module.AGENDA, Module.ATENDIMENTO, Module.CADASTRO, Module.CATALOGO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO,
                    Module.CONFIGURACAO, Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA, Module.FORMULARIO,
                    Module.FRAMEWORK, Module.LEAD, Module.LEAD_ETAPA, Module.MENSAGEM, Module.NOTIFICACAO, Module.PEDIDOCONFIG, Module.PRINCIPAL,
                    Module.RELATORIO, Module.RESUMO_MENSAL, Module.ROTA, Module.SINCRONIZACAO, Module.VENDA, Module.VIAGEM, Module.PLANEJAMENTO);

            androidModules = Arrays.asList(AndroidModule.AGENDA, AndroidModule.CATALOGO, AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA,
                    AndroidModule.LEAD, AndroidModule.MENSAGEM, AndroidModule.NOTIFICACAO, AndroidModule.PESQUISA, AndroidModule.RELATORIO,
                    AndroidModule.RESUMO_MENSAL, AndroidModule.ROTA, AndroidModule.SINCRONIZACAO, AndroidModule.VIAGEM);
        }
    },
    /**
     * Compared with ENTERPRISE_V2, modulos gains AGRICOLA and DEMANDA and loses LEAD_ETAPA and
     * PLANEJAMENTO, and androidModules gains DEMANDA. LEAD remains on both sides.
     */
    ENTERPRISE_8_0_7() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.enterprise";

            modulos = Arrays.asList(Module.AGENDA, Module.AGRICOLA, Module.ATENDIMENTO, Module.CADASTRO, Module.CATALOGO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO,
                    Module.CONFIGURACAO, Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA, Module.FORMULARIO,
                    Module.FRAMEWORK, Module.LEAD, Module.MENSAGEM, Module.NOTIFICACAO, Module.PEDIDOCONFIG, Module.PRINCIPAL,
                    Module.RELATORIO, Module.RESUMO_MENSAL, Module.ROTA, Module.SINCRONIZACAO, Module.VENDA, Module.VIAGEM, Module.DEMANDA);

            androidModules = Arrays.asList(AndroidModule.AGENDA, AndroidModule.CATALOGO, AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA,
                    AndroidModule.LEAD, AndroidModule.MENSAGEM, AndroidModule.NOTIFICACAO, AndroidModule.PESQUISA, AndroidModule.RELATORIO,
                    AndroidModule.RESUMO_MENSAL, AndroidModule.ROTA, AndroidModule.SINCRONIZACAO, AndroidModule.VIAGEM, AndroidModule.DEMANDA);
        }
    },
    /**
     * ENTERPRISE_8_0_7 with LEAD removed from both lists, the same step that leads from
     * START_8_0_7 to START_8_3_0.
     */
    ENTERPRISE_8_3_0() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.enterprise";

            modulos = Arrays.asList(Module.AGENDA, Module.AGRICOLA, Module.ATENDIMENTO, Module.CADASTRO, Module.CATALOGO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO,
                    Module.CONFIGURACAO, Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA, Module.FORMULARIO,
                    Module.FRAMEWORK, Module.MENSAGEM, Module.NOTIFICACAO, Module.PEDIDOCONFIG, Module.PRINCIPAL,
                    Module.RELATORIO, Module.RESUMO_MENSAL, Module.ROTA, Module.SINCRONIZACAO, Module.VENDA, Module.VIAGEM, Module.DEMANDA);

            androidModules = Arrays.asList(AndroidModule.AGENDA, AndroidModule.CATALOGO, AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA,
                    AndroidModule.MENSAGEM, AndroidModule.NOTIFICACAO, AndroidModule.PESQUISA, AndroidModule.RELATORIO,
                    AndroidModule.RESUMO_MENSAL, AndroidModule.ROTA, AndroidModule.SINCRONIZACAO, AndroidModule.VIAGEM, AndroidModule.DEMANDA);
        }
    },
    /**
     * ENTERPRISE plus PLANEJAMENTO and RASTREAMENTO in modulos (27 entries). androidModules holds
     * the same 15 constants in the same order as ENTERPRISE, so getAndroidModules returns equal
     * lists for the two profiles.
     */
    GLOBAL() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.global";

            modulos = Arrays.asList(Module.AGENDA, Module.ATENDIMENTO, Module.CADASTRO, Module.CATALOGO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO,
                    Module.CONFIGURACAO, Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA, Module.FORMULARIO,
                    Module.FRAMEWORK, Module.MENSAGEM, Module.NOTIFICACAO, Module.PEDIDOCONFIG, Module.PLANEJAMENTO, Module.PRINCIPAL, Module.RASTREAMENTO,
                    Module.REGISTRAR_PONTO, Module.RELATORIO, Module.RESUMO_MENSAL, Module.ROTA, Module.SINCRONIZACAO, Module.VENDA, Module.VIAGEM);

            androidModules = Arrays.asList(AndroidModule.AGENDA, AndroidModule.CATALOGO, AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA,
                    AndroidModule.MENSAGEM, AndroidModule.NOTIFICACAO, AndroidModule.PESQUISA, AndroidModule.REGISTRAR_PONTO, AndroidModule.RELATORIO,
                    AndroidModule.RESUMO_MENSAL, AndroidModule.ROTA, AndroidModule.SINCRONIZACAO, AndroidModule.VIAGEM);
        }
    },
    /**
     * GLOBAL plus LEAD and LEAD_ETAPA in modulos and LEAD in androidModules.
     */
    GLOBAL_LEAD() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.global";

            modulos = Arrays.asList(Module.AGENDA, Module.ATENDIMENTO, Module.CADASTRO, Module.CATALOGO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO,
                    Module.CONFIGURACAO, Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA,
                    Module.FORMULARIO, Module.FRAMEWORK, Module.LEAD, Module.LEAD_ETAPA, Module.MENSAGEM, Module.NOTIFICACAO, Module.PEDIDOCONFIG,
                    Module.PLANEJAMENTO, Module.PRINCIPAL, Module.RASTREAMENTO, Module.REGISTRAR_PONTO, Module.RELATORIO, Module.RESUMO_MENSAL, Module.ROTA,
                    Module.SINCRONIZACAO, Module.VENDA, Module.VIAGEM);

            androidModules = Arrays.asList(AndroidModule.AGENDA, AndroidModule.CATALOGO, AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA,
                    AndroidModule.LEAD, AndroidModule.MENSAGEM, AndroidModule.NOTIFICACAO, AndroidModule.PESQUISA, AndroidModule.REGISTRAR_PONTO,
                    AndroidModule.RELATORIO, AndroidModule.RESUMO_MENSAL, AndroidModule.ROTA, AndroidModule.SINCRONIZACAO, AndroidModule.VIAGEM);
        }
    },
    /**
     * GLOBAL plus OPORTUNIDADE appended to both lists, giving 28 modules and 16 Android modules.
     */
    GLOBAL_OPORTUNIDADE() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.global";

            modulos = Arrays.asList(Module.AGENDA, Module.ATENDIMENTO, Module.CADASTRO, Module.CATALOGO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO,
                    Module.CONFIGURACAO, Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA,
                    Module.FORMULARIO, Module.FRAMEWORK, Module.MENSAGEM, Module.NOTIFICACAO, Module.PEDIDOCONFIG, Module.PLANEJAMENTO,
                    Module.PRINCIPAL, Module.RASTREAMENTO, Module.REGISTRAR_PONTO, Module.RELATORIO, Module.RESUMO_MENSAL, Module.ROTA,
                    Module.SINCRONIZACAO, Module.VENDA, Module.VIAGEM, Module.OPORTUNIDADE);

            androidModules = Arrays.asList(AndroidModule.AGENDA, AndroidModule.CATALOGO, AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA,
                    AndroidModule.MENSAGEM, AndroidModule.NOTIFICACAO, AndroidModule.PESQUISA, AndroidModule.REGISTRAR_PONTO, AndroidModule.RELATORIO,
                    AndroidModule.RESUMO_MENSAL, AndroidModule.ROTA, AndroidModule.SINCRONIZACAO, AndroidModule.VIAGEM, AndroidModule.OPORTUNIDADE);
        }
    },
    /**
     * GLOBAL with both additions: 27 + 3 = 30 modules and 15 + 2 = 17 Android modules.
     */
    GLOBAL_LEAD_OPORTUNIDADE() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.global";

            modulos = Arrays.asList(Module.AGENDA, Module.ATENDIMENTO, Module.CADASTRO, Module.CATALOGO, Module.CLIENTE, Module.CLIENTE_CUSTOMIZADO,
                    Module.CONFIGURACAO, Module.CONSULTA, Module.CORE, Module.DASHBOARD, Module.DESATIVAR_LICENCA, Module.DISTRIBUICAOCOTA,
                    Module.FORMULARIO, Module.FRAMEWORK, Module.LEAD, Module.LEAD_ETAPA, Module.MENSAGEM, Module.NOTIFICACAO, Module.PEDIDOCONFIG,
                    Module.PLANEJAMENTO, Module.PRINCIPAL, Module.RASTREAMENTO, Module.REGISTRAR_PONTO, Module.RELATORIO, Module.RESUMO_MENSAL,
                    Module.ROTA, Module.SINCRONIZACAO, Module.VENDA, Module.VIAGEM, Module.OPORTUNIDADE);

            androidModules = Arrays.asList(AndroidModule.AGENDA, AndroidModule.CATALOGO, AndroidModule.CLIENTE, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DESATIVAR_LICENCA,
                    AndroidModule.LEAD, AndroidModule.MENSAGEM, AndroidModule.NOTIFICACAO, AndroidModule.PESQUISA, AndroidModule.REGISTRAR_PONTO,
                    AndroidModule.RELATORIO, AndroidModule.RESUMO_MENSAL, AndroidModule.ROTA, AndroidModule.SINCRONIZACAO, AndroidModule.VIAGEM, AndroidModule.OPORTUNIDADE);
        }
    },
    /**
     * ALL takes its module list from the Module type itself rather than spelling it out, and it
     * has its own message key.
     */
    ALL() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.todos";

            // Module.values() returns a new array in declaration order on each call, so this list
            // holds every Module constant, including ones added later, without any edit here.
            modulos = Arrays.asList(Module.values());

            // Unlike modulos, the Android list is written out with 17 entries, so an AndroidModule
            // constant belongs to ALL only if it is named here; adding a constant to AndroidModule
            // does not extend this list.
            androidModules = Arrays.asList(AndroidModule.CLIENTE, AndroidModule.ROTA, AndroidModule.CATALOGO, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.DEMANDA,
                    AndroidModule.AGENDA, AndroidModule.VIAGEM, AndroidModule.LEAD, AndroidModule.MENSAGEM, AndroidModule.PESQUISA, AndroidModule.REGISTRAR_PONTO, AndroidModule.SINCRONIZACAO,
                    AndroidModule.RELATORIO, AndroidModule.OPORTUNIDADE, AndroidModule.NOTIFICACAO, AndroidModule.DESATIVAR_LICENCA);
        }
    },
    /**
     * Assigns only modulos, with four entries. i18N keeps its null default, so getI18N returns
     * null, and androidModules stays null, so getAndroidModules returns a new empty list.
     */
    GESTOR() {
        @Override
        protected void init() {
            modulos = Arrays.asList(Module.FRAMEWORK, Module.PRINCIPAL, Module.CORE, Module.DASHBOARD);
        }
    },
    /**
     * 11 modules and 5 Android modules. Profiles.CATALOGO, Module.CATALOGO and
     * AndroidModule.CATALOGO share a name but are constants of three distinct enum types, so none
     * of them equals another.
     */
    CATALOGO() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.catalogo";

            modulos = Arrays.asList(Module.FRAMEWORK, Module.PRINCIPAL, Module.CORE, Module.CONSULTA, Module.CLIENTE_CUSTOMIZADO, Module.CLIENTE,
                    Module.CONFIGURACAO, Module.SINCRONIZACAO, Module.CATALOGO, Module.RASTREAMENTO, Module.DESATIVAR_LICENCA);

            androidModules = Arrays.asList(AndroidModule.CLIENTE, AndroidModule.ROTA, AndroidModule.CATALOGO, AndroidModule.SINCRONIZACAO, AndroidModule.DESATIVAR_LICENCA);
        }
    },
    /**
     * 24 modules and 12 Android modules, listed in no particular grouping; compare membership
     * rather than position when checking it against VENDA_BI.
     */
    VENDA() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.vendas";

            modulos = Arrays.asList(Module.FRAMEWORK, Module.PRINCIPAL, Module.CORE, Module.CONSULTA, Module.CLIENTE_CUSTOMIZADO, Module.AGENDA,
                    Module.ATENDIMENTO, Module.CLIENTE, Module.MENSAGEM, Module.FORMULARIO, Module.PLANEJAMENTO, Module.ROTA, Module.VENDA, Module.VIAGEM,
                    Module.CADASTRO, Module.CONFIGURACAO, Module.SINCRONIZACAO, Module.CATALOGO, Module.RASTREAMENTO, Module.REGISTRAR_PONTO,
                    Module.RESUMO_MENSAL, Module.DESATIVAR_LICENCA, Module.PEDIDOCONFIG, Module.DISTRIBUICAOCOTA);

            androidModules = Arrays.asList(AndroidModule.CLIENTE, AndroidModule.ROTA, AndroidModule.CATALOGO, AndroidModule.CONSULTA, AndroidModule.AGENDA,
                    AndroidModule.VIAGEM, AndroidModule.MENSAGEM, AndroidModule.PESQUISA, AndroidModule.REGISTRAR_PONTO, AndroidModule.RESUMO_MENSAL,
                    AndroidModule.SINCRONIZACAO, AndroidModule.DESATIVAR_LICENCA);
        }
    },
    /**
     * VENDA plus DASHBOARD and RELATORIO in modulos (26 entries). androidModules adds DASHBOARD
     * and RELATORIO but drops RESUMO_MENSAL, leaving 12 + 2 - 1 = 13 entries, so its Android list
     * does not contain all of VENDA's.
     */
    VENDA_BI() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.vendas.bi";

            modulos = Arrays.asList(Module.FRAMEWORK, Module.PRINCIPAL, Module.CORE, Module.CONSULTA, Module.CLIENTE_CUSTOMIZADO, Module.AGENDA,
                    Module.ATENDIMENTO, Module.CLIENTE, Module.MENSAGEM, Module.FORMULARIO, Module.PLANEJAMENTO, Module.ROTA, Module.VENDA, Module.VIAGEM,
                    Module.CADASTRO, Module.CONFIGURACAO, Module.DASHBOARD, Module.SINCRONIZACAO, Module.CATALOGO, Module.RASTREAMENTO,
                    Module.REGISTRAR_PONTO, Module.DESATIVAR_LICENCA, Module.RELATORIO, Module.RESUMO_MENSAL, Module.PEDIDOCONFIG, Module.DISTRIBUICAOCOTA);

            androidModules = Arrays.asList(AndroidModule.CLIENTE, AndroidModule.ROTA, AndroidModule.CATALOGO, AndroidModule.CONSULTA, AndroidModule.DASHBOARD, AndroidModule.AGENDA,
                    AndroidModule.VIAGEM, AndroidModule.MENSAGEM, AndroidModule.REGISTRAR_PONTO, AndroidModule.PESQUISA, AndroidModule.SINCRONIZACAO, AndroidModule.RELATORIO,
                    AndroidModule.DESATIVAR_LICENCA);
        }
    },
    /**
     * 10 modules and 4 Android modules; its message key is also assigned by CUBO.
     */
    BI() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.bi";

            modulos = Arrays.asList(Module.CORE, Module.FRAMEWORK, Module.PRINCIPAL, Module.SINCRONIZACAO, Module.CADASTRO, Module.CONFIGURACAO,
                    Module.DASHBOARD, Module.RELATORIO, Module.CLIENTE_CUSTOMIZADO, Module.DESATIVAR_LICENCA);

            androidModules = Arrays.asList(AndroidModule.DASHBOARD, AndroidModule.SINCRONIZACAO, AndroidModule.RELATORIO, AndroidModule.DESATIVAR_LICENCA);
        }
    },
    /**
     * 17 modules and 8 Android modules. AGRICOLA_VENDA is this profile with additions on both
     * sides.
     */
    AGRICOLA_ATENDIMENTO() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.agricola";

            modulos = Arrays.asList(Module.FRAMEWORK, Module.PRINCIPAL, Module.CORE, Module.CLIENTE_CUSTOMIZADO, Module.AGENDA, Module.ATENDIMENTO,
                    Module.CLIENTE, Module.MENSAGEM, Module.FORMULARIO, Module.PLANEJAMENTO, Module.ROTA, Module.VIAGEM, Module.CADASTRO,
                    Module.CONFIGURACAO, Module.AGRICOLA, Module.SINCRONIZACAO, Module.NOTIFICACAO);

            androidModules = Arrays.asList(AndroidModule.CLIENTE, AndroidModule.ROTA, AndroidModule.CONSULTA, AndroidModule.AGENDA, AndroidModule.VIAGEM,
                    AndroidModule.MENSAGEM, AndroidModule.PESQUISA, AndroidModule.SINCRONIZACAO);
        }
    },
    /**
     * AGRICOLA_ATENDIMENTO plus VENDA and CATALOGO in modulos (19 entries), and plus CATALOGO,
     * DASHBOARD and RELATORIO in androidModules (8 + 3 = 11 entries).
     */
    AGRICOLA_VENDA() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.agricola.venda";

            modulos = Arrays.asList(Module.FRAMEWORK, Module.PRINCIPAL, Module.CORE, Module.CLIENTE_CUSTOMIZADO, Module.AGENDA, Module.ATENDIMENTO,
                    Module.CLIENTE, Module.MENSAGEM, Module.FORMULARIO, Module.PLANEJAMENTO, Module.ROTA, Module.VENDA, Module.VIAGEM, Module.CADASTRO,
                    Module.CONFIGURACAO, Module.AGRICOLA, Module.SINCRONIZACAO, Module.CATALOGO, Module.NOTIFICACAO);

            androidModules = Arrays.asList(AndroidModule.CLIENTE, AndroidModule.ROTA, AndroidModule.CATALOGO, AndroidModule.CONSULTA, AndroidModule.DASHBOARD,
                    AndroidModule.AGENDA, AndroidModule.VIAGEM, AndroidModule.MENSAGEM, AndroidModule.PESQUISA, AndroidModule.SINCRONIZACAO, AndroidModule.RELATORIO);
        }
    },
    /**
     * The only profile naming Module.PRODUTO or AndroidModule.ROTINA explicitly, though ALL still
     * reaches PRODUTO through Module.values(). It has 15 modules and 6 Android modules.
     */
    PROMOTORES() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.promotores";

            modulos = Arrays.asList(Module.FRAMEWORK, Module.PRINCIPAL, Module.CORE, Module.CLIENTE_CUSTOMIZADO, Module.AGENDA, Module.ATENDIMENTO,
                    Module.CLIENTE, Module.MENSAGEM, Module.FORMULARIO, Module.ROTA, Module.CADASTRO, Module.CONFIGURACAO,
                    Module.SINCRONIZACAO, Module.PRODUTO, Module.DASHBOARD);

            androidModules = Arrays.asList(AndroidModule.REGISTRAR_PONTO, AndroidModule.ROTINA, AndroidModule.RESUMO_MENSAL, AndroidModule.DASHBOARD, AndroidModule.MENSAGEM,
                    AndroidModule.SINCRONIZACAO);
        }
    },
    /**
     * No Android list is assigned, so androidModules stays null and getAndroidModules returns a
     * new empty list; modulos has 14 entries.
     */
    TRACK() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.track";

            modulos = Arrays.asList(Module.FRAMEWORK, Module.PRINCIPAL, Module.CORE, Module.CLIENTE_CUSTOMIZADO, Module.ATENDIMENTO,
                    Module.CLIENTE, Module.MENSAGEM, Module.ROTA, Module.VENDA, Module.VIAGEM, Module.CADASTRO, Module.CONFIGURACAO,
                    Module.SINCRONIZACAO, Module.CATALOGO);
        }
    },
    /**
     * 13 modules and only two Android modules, DASHBOARD and SINCRONIZACAO.
     */
    PLANEJAMENTO() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.planejamento";

            modulos = Arrays.asList(Module.FRAMEWORK, Module.PRINCIPAL, Module.CORE, Module.CLIENTE_CUSTOMIZADO, Module.AGENDA,
                    Module.CLIENTE, Module.MENSAGEM, Module.PLANEJAMENTO, Module.VENDA, Module.CADASTRO,
                    Module.CONFIGURACAO, Module.SINCRONIZACAO, Module.CATALOGO);

            androidModules = Arrays.asList(AndroidModule.DASHBOARD, AndroidModule.SINCRONIZACAO);
        }
    },
    /**
     * The only profile listing Module.SERVICO by name. It has 8 modules, and its Android list
     * holds SINCRONIZACAO alone.
     */
    SERVICO() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.servico";

            modulos = Arrays.asList(Module.FRAMEWORK, Module.PRINCIPAL, Module.CORE, Module.CLIENTE_CUSTOMIZADO, Module.CADASTRO, Module.CONFIGURACAO,
                    Module.SERVICO, Module.SINCRONIZACAO);

            androidModules = Arrays.asList(AndroidModule.SINCRONIZACAO);
        }
    },
    /**
     * The only profile listing Module.CUBO by name. It assigns the same message key as BI, so
     * getI18N returns equal strings for CUBO and BI.
     */
    CUBO() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.bi";

            modulos = Arrays.asList(Module.FRAMEWORK, Module.PRINCIPAL, Module.CORE, Module.CLIENTE_CUSTOMIZADO, Module.CADASTRO,
                    Module.CONFIGURACAO, Module.CUBO, Module.SINCRONIZACAO);

            androidModules = Arrays.asList(AndroidModule.SINCRONIZACAO, AndroidModule.RELATORIO);
        }
    },
    /**
     * Like TRACK, it assigns no Android list, so getAndroidModules yields an empty list; modulos
     * has 8 entries.
     */
    TRACKER() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.rastreamento";

            modulos = Arrays.asList(Module.CLIENTE_CUSTOMIZADO, Module.CORE, Module.FRAMEWORK, Module.PRINCIPAL, Module.SINCRONIZACAO,
                    Module.CADASTRO, Module.CONFIGURACAO, Module.RASTREAMENTO);
        }
    },
    /**
     * 8 modules, and DEMANDA is the only one outside the shared base entries. Its Android list
     * pairs SINCRONIZACAO with DEMANDA.
     */
    DEMANDA() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.demanda";

            modulos = Arrays.asList(Module.CLIENTE_CUSTOMIZADO, Module.CORE, Module.FRAMEWORK, Module.PRINCIPAL, Module.SINCRONIZACAO,
                    Module.CADASTRO, Module.CONFIGURACAO, Module.DEMANDA);

            androidModules = Arrays.asList(AndroidModule.SINCRONIZACAO, AndroidModule.DEMANDA);
        }
    },
    /**
     * The smallest profile, with one module and one Android module. Every other profile includes
     * FRAMEWORK, CORE and PRINCIPAL (ALL through Module.values()), and this one does not.
     */
    ROTA() {
        @Override
        protected void init() {
            i18N = "standard.configuracao.cadastro.menu.sistema.nome.demanda";

            modulos = Arrays.asList(Module.ROTA);

            androidModules = Arrays.asList(AndroidModule.ROTA);
        }
    }
    /**
     * The semicolon ends the constant list. A new constant goes before it, after a comma following
     * ROTA's body, and inserting one anywhere but the end shifts ordinal() and values() positions
     * for every constant after it.
     */
    ;

    /**
     * One ProfilesUtil instance shared by all constants; isActive is its only use in this enum.
     */
    public static final ProfilesUtil actives;

    static {
        // Enum constants are created before this static block runs, so actives is still null while
        // any constructor or init() executes, and calling isActive from inside init() would throw
        // NullPointerException.
        actives = new ProfilesUtil();
    }

    /**
     * Has no initializer, so every init() must assign it. getModules passes it to
     * Collections.unmodifiableList, which throws NullPointerException on null.
     */
    protected List<Module> modulos;
    /**
     * Null means the profile has no Android list; getAndroidModules turns that into an empty list
     * instead of returning null.
     */
    protected List<AndroidModule> androidModules = null;
    /**
     * One value per constant, and since each constant is a single shared instance, a setPriority
     * call is seen by every holder of that constant; no init() assigns it, so it starts at 0.
     */
    protected Integer priority = 0;
    /**
     * Remains null for any profile whose init() does not assign it, which among the constants here
     * is only GESTOR.
     */
    protected String i18N = null;

    // each constant fills its i18n key and module lists here
    Profiles() {
        // The field initializers for androidModules, priority and i18N run before this body, so
        // whatever init() assigns is the final value rather than being reset to the defaults. The
        // call reaches the constant's own override because each constant with a body is an
        // instance of its own anonymous subclass.
        init();
    }

    /**
     * An override must assign modulos. It may leave i18N or androidModules at null, as GESTOR,
     * TRACK and TRACKER do, and the getters handle those cases differently.
     */
    abstract protected void init();

    /**
     * Answers by asking the shared actives instance whether it contains this constant, so the
     * result depends entirely on ProfilesUtil and may change at runtime.
     */
    public boolean isActive() {
        return actives.contains(this);
    }

    /**
     * Returns a new read-only view on each call over the list init() built, so add or set through
     * it throws UnsupportedOperationException. For example, BI yields its 10 entries in
     * declaration order.
     */
    public List<Module> getModules() {
        return Collections.unmodifiableList(modulos);
    }

    /**
     * Returns the key as assigned, or null for GESTOR; callers that resolve it need a null check.
     */
    public String getI18N() {
        return this.i18N;
    }

    /**
     * A profile with a list gets a read-only view, while TRACK, TRACKER and GESTOR get a new,
     * modifiable, empty ArrayList; adding to that empty list changes nothing in the profile. For
     * example, BI returns [DASHBOARD, SINCRONIZACAO, RELATORIO, DESATIVAR_LICENCA], and GESTOR
     * returns [].
     */
    public List<AndroidModule> getAndroidModules() {
        return (androidModules != null) ? Collections.unmodifiableList(androidModules) : new ArrayList<>();
    }

    /**
     * The input is name(), the declared constant name, so renaming a constant changes what is
     * passed to ProfilesUtil.getHashFromName, and the same name always produces the same input.
     */
    public String getHash() {
        return ProfilesUtil.getHashFromName(this.name());
    }

    /**
     * Returns the current shared value, 0 unless setPriority has been called on this constant.
     */
    public Integer getPriority() {
        return this.priority;
    }

    /**
     * Accepts any Integer, including null, which getPriority then returns as is; nothing here
     * checks the range.
     */
    public void setPriority(Integer priority) {
        this.priority = priority;
    }
}
