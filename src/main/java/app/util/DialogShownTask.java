package app.util;

/**
 * Runs after the activation dialog is shown: records that the app is waiting for a key.
 */
class DialogShownTask implements Runnable {
    @Override
    public void run() {
        Logger.log("activation dialog shown", "waiting for an activation key");
    }
}
