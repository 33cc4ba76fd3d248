/*
 * Stand-in for the game engine's Android live wallpaper service. It draws nothing on a screen: its
 * Engine hosts the one o0.b_2 that the app's service hands it in c(), fills o0.f_2 when the surface
 * is created, and drives the listener: create, resize, frames on the main Handler while visible,
 * touches to the input processor, offsets and visibility to a p0.x_2, dispose on destroy.
 */
package p0;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import o0.b_2;
import o0.f_2;

public abstract class a_2 extends WallpaperService {

    /** Milliseconds between frames; a delayed repost lets the looper go idle */
    static final int FRAME_DELAY = 16;

    /** The hosted listener */
    public b_2 b;

    /** Called when the service is created: the app hands its listener to c() here */
    public abstract void a();

    /** Hosts the listener */
    public void c(b_2 listener) {
        b = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        a();
    }

    @Override
    public Engine onCreateEngine() {
        return new d();
    }

    class d extends Engine implements Runnable {

        final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void onCreate(SurfaceHolder holder) {
            setTouchEventsEnabled(true);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            f_2.b = new o0.c_2();
            f_2.d = new o0.e_2();
            f_2.h = new o0.g_2();
            b.k();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            f_2.b.b = width;
            f_2.b.c = height;
            b.i(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            handler.removeCallbacks(this);
            if (visible) {
                b.j();
                handler.postDelayed(this, FRAME_DELAY);
            } else {
                b.f();
            }
            if (b instanceof x_2) ((x_2) b).h(visible);
        }

        /** One frame */
        @Override
        public void run() {
            f_2.b.d();
            b.q();
            handler.postDelayed(this, FRAME_DELAY);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep,
                int xPixels, int yPixels) {
            if (b instanceof x_2) ((x_2) b).b(xOffset, yOffset, xStep, yStep, xPixels, yPixels);
        }

        @Override
        public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
            if (WallpaperManager.COMMAND_DROP.equals(action) && b instanceof x_2) ((x_2) b).e(x, y);
            return null;
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            o0.i_2 processor = f_2.d.b;
            if (processor == null) return;
            int index = event.getActionIndex();
            int x = (int) event.getX(index), y = (int) event.getY(index), pointer = event.getPointerId(index);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    processor.a(x, y, pointer, 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        processor.l((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    processor.d(x, y, pointer, 0);
                    break;
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            handler.removeCallbacks(this);
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(this);
            b.n();
        }
    }
}
