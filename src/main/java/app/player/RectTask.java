/*
 * Carries the five numbers from `nvRect` to the UI thread and passes them to `setVideoRect`
 * unchanged, in the order the page sent them.
 */
package app.player;

public final class RectTask implements Runnable {
    public final double scaleFactor;
    public final double offsetX;
    public final double offsetY;
    public final double sizeX;
    public final double sizeY;
    public final JsBridge bridge;

    public RectTask(JsBridge bridge, double s, double x, double y, double w, double h) {
        this.bridge = bridge;
        this.scaleFactor = s;
        this.offsetX = x;
        this.offsetY = y;
        this.sizeX = w;
        this.sizeY = h;
    }

    @Override
    public void run() {
        this.bridge.activity.tvController.setVideoRect(this.scaleFactor, this.offsetX, this.offsetY, this.sizeX, this.sizeY);
    }
}
