package com.dorrotec.util.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs the tasks that the callback submits on a thread pool, then waits for all of them. The pool
 * is shut down afterwards, so each instance runs only once.
 */
public class ExecuteInThread<T> {

    /**
     * This unbounded pool is kept by the one-argument constructor. The sized constructor replaces
     * it.
     */
    private ExecutorService threadpool = Executors.newCachedThreadPool();
    private List<Future<T>> threadList = new ArrayList<>();
    private ExecuteInThreadCalback<T> executeInThreadCalback;
    private ExecuteInThread<T> instance;

    /**
     * Utiliza um pool de threads conforme maximo informado.<br>
     * Previne erros como "unable to create new native thread" <br>
     * Example:<br>
     * <br>
     * ExecuteInThread<Object> executeInThread = new ExecuteInThread<Object>(5,
     * new ExecuteInThreadCalback<Object>() {<br>
     * <br>
     *
     * @Override public void doWork(ExecuteInThread<Object> executeInThread) {
     * executeInThread.submit(new Callable<Object>() {<br>
     * <br>
     * @Override public Object call() throws Exception {<br>
     * <br>
     * return null; }<br>
     * <br>
     * });<br>
     * <br>
     * // .......<br>
     * <br>
     * }<br>
     * <br>
     * });<br>
     * <br>
     * executeInThread.execute();
     * @param nThreads
     * @param executeInThreadCalback
     */
    public ExecuteInThread(int nThreads, ExecuteInThreadCalback<T> executeInThreadCalback) {
        this.executeInThreadCalback = executeInThreadCalback;
        // The callback receives this instance so it can call submit.
        this.instance = this;
        threadpool = Executors.newFixedThreadPool(nThreads);
    }

    /**
     * Utiliza um pool de threads infinito.<br>
     *
     * @param executeInThreadCalback
     */
    public ExecuteInThread(ExecuteInThreadCalback<T> executeInThreadCalback) {
        this.executeInThreadCalback = executeInThreadCalback;
        this.instance = this;
    }

    public void submit(Callable<T> task) {
        threadList.add(threadpool.submit(task));
    }

    /**
     * doWork runs first on the calling thread and submits the tasks. Then every future is awaited
     * in submission order.
     */
    public void execute() throws InterruptedException, ExecutionException {
        // The results are not kept; a task's exception is rethrown here, as from getLista.
        getLista();
    }

    /**
     * Results come back in submission order, not completion order. A failed task surfaces as
     * ExecutionException from get.
     */
    public List<T> getLista() throws InterruptedException, ExecutionException {
        List<T> retorno = new ArrayList<>();

        executeInThreadCalback.doWork(instance);

        try {
            for (int i = 0; i < threadList.size(); i++) {
                Future<T> future = threadList.get(i);
                while (!future.isDone());
                retorno.add(future.get());
            }
        } finally {
            // A standard ExecutorService rejects any later submit with RejectedExecutionException.
            threadpool.shutdown();
        }
        return retorno;
    }

    /*
     * Chamado antes da espera pelas threads, para submeter as tarefas
     */
    public interface ExecuteInThreadCalback<T> {

        /**
         * Must submit every task before returning, because waiting starts right after this call.
         */
        public void doWork(ExecuteInThread<T> executeInThread);

    }

}
