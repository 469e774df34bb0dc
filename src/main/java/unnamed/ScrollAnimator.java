package unnamed;

import android.os.Handler;
import android.os.Message;

 /**
  * Drives a fixed-step scroll: each frame passes the signed step to onScroll until
  * shouldContinue() is false. Create it on a thread with a Looper, since the Handler binds to that
  * thread.
  */
 public class ScrollAnimator {

    // Identifies the message in the handler.
    private static int messageWhat = 0x100;

    /**
     * Default step of each frame.
     */
    private static int defaultSpeed = 7;

    /**
     * Current step of each frame.
     */
    private int speed = defaultSpeed;

    /**
     * The delay in milliseconds between frames.
     */
    private static int frameDelay = 16;

    private int startY;
    private int endY;

    private int velocity;

    private boolean running = false;

    private RunnableHandler handler = new RunnableHandler();

    private AnimateListener listener;

    public static ScrollAnimator newInstance() {
        return new ScrollAnimator();
    }

    private ScrollAnimator() {    }

    /**
     * @return This instance of ScrollAnimator.
     */
    public ScrollAnimator setListener(AnimateListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("onAnimateListener can not be null");
        }
        this.listener = listener;
        return this;
    }

    /**
     * Call setListener first, because this method uses listener. Equal start and end call onEnd
     * without onStart. A frame still queued from an earlier scroll is dropped, so only one chain
     * of frames runs.
     */
    public void startScroll(int startY, int endY) {
        handler.removeMessages(messageWhat);
        running = true;

        this.startY = startY;
        this.endY = endY;

        velocity = speed;
        // Direction only sets the sign: with speed 7, going from 100 to 40 gives -7 each frame.
        if (this.endY > this.startY) {
            velocity = Math.abs(speed);
        } else if (this.endY < this.startY) {
            velocity = -Math.abs(speed);
        } else {
            running = false;
            listener.onEnd();
            return;
        }

        listener.onStart();
        // The first frame runs synchronously on the caller's thread; later ones follow through the
        // handler every 16 ms.
        new ScrollRunnable().run();
    }

    /**
     * Clearing the flag makes an already posted frame return without calling the listener.
     */
    void stop() {
        running = false;
    }

    /**
     * Zero or negative falls back to 7; the new value applies from the next startScroll.
     */
    public void setSpeed(int speed) {
        if (speed <= 0)
            this.speed = defaultSpeed;
        else
            this.speed = speed;
    }

    static class RunnableHandler extends Handler {
        private RunnableHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == messageWhat) {
                if (msg.obj == null)
                    return;
                ((Runnable) msg.obj).run();
            }
        }
    }

    class ScrollRunnable implements Runnable {

        public void run() {
            if (!running)
                return;
            notifyFrame();
            listener.onScroll(velocity);

            if (listener.shouldContinue()) {
                postFrame();
            } else {
                stop();
                listener.onEnd();
            }
        }

        private void postFrame() {
            Message message = handler.obtainMessage();
            message.what = messageWhat;
            message.obj = this;
            handler.sendMessageDelayed(message, frameDelay);
        }

        private void notifyFrame() {
        }
    }

    public interface AnimateListener {
        /**
         * Called before the scroll starts.
         */
        public void onStart();

        /**
         * Called each frame from the runnable.
         */
        public void onScroll(int velocity);

        /**
         * @return Boolean that, if true, lets the animation go on with the next frame.
         */
        public boolean shouldContinue();

        /**
         * Called when the animation is finished.
         */
        public void onEnd();

    }

}
