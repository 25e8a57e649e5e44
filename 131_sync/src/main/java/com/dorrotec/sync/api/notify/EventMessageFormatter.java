/*
 * Builds EventMessageInfo notifications with fixed-layout text, always in the success state. Each
 * method assembles a line of bracketed labels, counts and times, passing pieces through
 * ReportUtils.fillText with a size and a fill string so columns line up across messages. The time
 * helpers turn millisecond counts into seconds or minutes before formatting.
 */
package com.dorrotec.sync.api.notify;

import com.dorrotec.util.api.ReportUtils;

public class EventMessageFormatter {
	
	public static class ImportInfo {
		public static final String IMPORTA_DADOS = "Importando dados";
		public static final String IMPORTA_REMOVIDO = "Importando removido";
		public static final String APAGA_ARQUIVO = "Apagando arquivo";
	}
		
	public static EventMessageInfo stepMessage(String passo, String elemento) {
		return new EventMessageInfo("[" + ReportUtils.fillText(passo + " ", 22, 0, "-") + "]: " + ReportUtils.fillText(elemento + " ", 40, 0, "."), EventMessageInfo.SUCESS_STATE);
	}
	
	public static EventMessageInfo dataMessage(String processName, Object elemento) {
		return new EventMessageInfo("[" + processName + "]: " + elemento, EventMessageInfo.SUCESS_STATE);
	}

	/**
	 * Integer division drops the remainder: registros 120, totalTime 2500 and partialTime 35 give
	 * "120 reg.", "2 seg." and "35 ms".
	 */
	public static EventMessageInfo timeMessageDefault(long registros, long totalTime, long partialTime) {
		String regs = registros + " reg.";
		String tempoTotal = totalTime / 1000 + " seg.";
		String tempoFiltro = partialTime + " ms";
		return timeMessage(regs, tempoTotal, tempoFiltro);
	}	
	
	public static EventMessageInfo timeMessage(String totalTime, String partialTime) {
		return timeMessage("", totalTime, partialTime);
	}
	
	/**
	 * A null registros prints as an empty prefix instead of "null".
	 */
	public static EventMessageInfo timeMessage(String registros, String totalTime, String partialTime) {
		String regs = (registros == null) ? "" : registros;
		return new EventMessageInfo(ReportUtils.fillText(regs + "(" + ReportUtils.fillText(totalTime, 11, 1, " ") + ")/(" + ReportUtils.fillText(partialTime, 10, 1, " ") + ")", 66, 1, " "), EventMessageInfo.SUCESS_STATE);
	}

	/**
	 * tempo is in milliseconds, e.g. 125000 gives "125 seg." and "2min. 5seg.".
	 */
	public static EventMessageInfo totalMessage(String descricao, String preenchimento, long tempo) {
		long tempoSeg = (tempo/1000);
		String tempoMin = (tempoSeg/60) + "min. " + (tempoSeg%60) + "seg.";
		return new EventMessageInfo("[" + ReportUtils.fillText(descricao + " ", 22, 0, preenchimento) + "]: (" + ReportUtils.fillText(tempoSeg + " seg." , 11, 1, " ") + " / " + ReportUtils.fillText(tempoMin, 14, 0, " ") + ")", EventMessageInfo.SUCESS_STATE);
	}

	public static EventMessageInfo importInfo(String importInfo, long pk, String className) {
		return importInfo(importInfo, pk, className, "");
	}

	/**
	 * Keeps only the simple class name after the last dot, e.g. "a.b.Cliente" becomes "Cliente"; a
	 * name without a dot stays whole because lastIndexOf returns -1. className must not be null.
	 */
	public static EventMessageInfo importInfo(String importInfo, long pk, String className, String extraInfo) {
		return new EventMessageInfo(
				ReportUtils.fillText(importInfo, 20, 0, " ") +
				ReportUtils.fillText(String.valueOf(pk), 10, 1, " ") + " " +
				className.substring((className.lastIndexOf('.') + 1), className.length()) + " " +
				extraInfo, EventMessageInfo.SUCESS_STATE);
	}
	
}
