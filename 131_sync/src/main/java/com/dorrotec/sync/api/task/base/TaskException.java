package com.dorrotec.sync.api.task.base;

/**
 * Falha ao catalogar, instanciar ou localizar uma tarefa da sincronizacao.
 */
public class TaskException extends Exception {

	private static final long serialVersionUID = 1L;

	public TaskException(String message) {
		super(message);
	}

	public TaskException(String message, Throwable cause) {
		super(message, cause);
	}
}
