package com.dorrotec.util.tutorial;

/**
 * Each constant matches the prefix before "_" in the EWSTutorialFuncionalidade names.
 */
public enum EWSTutorialModulo {
	VEN, ///Venda
	AGR, //Agrupador
	CLI, //Cliente
	SYN, //Sincronizacao
	CON, //Consulta
	DSH, //Dashoard
	AGE, //Agenda
	ROT, //Rota
	MSG, //Mensagem
	VGM, //Viagem
	PSQ, //Pesquisas
	CDP, //Catalogo
	DMD, //Demanda
	REL, //Relatorios
	REM, //REsumo_Mensal
}
