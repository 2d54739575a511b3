/*
 * Runnable whose run method does nothing.
 */
package app.devmode;

public class RunnableStub implements Runnable
{
    public RunnableStub() {
        super();
    }

    @Override
    public void run() {
    }
}
