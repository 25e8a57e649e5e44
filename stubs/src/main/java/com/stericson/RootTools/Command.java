// Stand-in for RootTools (com.stericson.RootTools), not served by any registry here: a command line
// whose output lines are handed to output(); waitForFinish blocks until the shell has run it.
package com.stericson.RootTools;

public abstract class Command {

	final int id;
	final String[] commands;
	final StringBuilder saida = new StringBuilder();
	private boolean terminado;

	public Command(int id, String... commands) {
		this.id = id;
		this.commands = commands;
	}

	public abstract void output(int id, String line);

	synchronized void terminar() {
		terminado = true;
		notifyAll();
	}

	public synchronized void waitForFinish() throws InterruptedException {
		while (!terminado) {
			wait();
		}
	}
}
