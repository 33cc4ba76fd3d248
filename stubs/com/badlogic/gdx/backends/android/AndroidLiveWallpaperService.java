/*
 * Stand-in for libGDX's Android live wallpaper service (gdx-backend-android). The real back end
 * needs a GPU, EGL and Android's native libraries, which Robolectric lacks. This one draws nothing
 * on a screen: it loads libGDX's desktop natives, answers Gdx.app, graphics, input and gl itself,
 * keeps what GL was told (the clear colour, and the sprites and blend factor of each draw call of
 * the last frame) so that a run can read it, and drives the listener: create, resize, frames on
 * the main Handler while visible, touches to the input processor, offsets and dropped icons to
 * an AndroidWallpaperListener, dispose on destroy. Robolectric attaches no wallpaper connection,
 * so the preview state is unknown and not passed on.
 */
package com.badlogic.gdx.backends.android;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public abstract class AndroidLiveWallpaperService extends WallpaperService implements InvocationHandler {

    /** Milliseconds between frames; a delayed repost lets the looper go idle */
    static final int FRAME_DELAY = 16;

    /** The hosted listener */
    public ApplicationListener listener;

    /** Clear colour: red, green, blue, alpha */
    public final float[] clearColor = new float[4];

    /** Each draw call of the last frame: sprites, destination blend factor */
    public final List<int[]> draws = new ArrayList<>();

    int blendDst, width, height;

    float delta;

    long last = System.nanoTime();

    InputProcessor processor;

    /** Called when the service is created: the app hands its listener to initialize() here */
    public void onCreateApplication() {
    }

    /**
     * This stub only stores the listener; libGDX's initialize also creates the wallpaper
     * application and sets up graphics and input around it.
     */
    public void initialize(ApplicationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onCreateApplication();
    }

    @Override
    public Engine onCreateEngine() {
        return new AndroidWallpaperEngine();
    }

    <T> T proxy(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this));
    }

    /** Answers Gdx.app, graphics, input and gl; shaders compile and link, with no attributes */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals": return proxy == args[0];
            case "hashCode": return System.identityHashCode(proxy);
            case "getDeltaTime": return delta;
            case "getWidth": return width;
            case "getHeight": return height;
            case "setInputProcessor": processor = (InputProcessor) args[0]; return null;
            case "getInputProcessor": return processor;
            case "glClearColor":
                for (int i = 0; i < 4; i++) clearColor[i] = (Float) args[i];
                return null;
            case "glBlendFuncSeparate": blendDst = (Integer) args[1]; return null;
            case "glDrawElements": draws.add(new int[] {(Integer) args[1] / 6, blendDst}); return null;
            case "glCreateShader":
            // Every shader and program gets name 1 in this stub, while real GL hands out a new
            // name for each. The status queries below report every shader compiled and every
            // program linked.
            case "glCreateProgram": return 1;
            case "glGetShaderiv":
            case "glGetProgramiv":
                int name = (Integer) args[1];
                ((IntBuffer) args[2]).put(0, name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS ? 1 : 0);
                return null;
        }
        Class<?> type = method.getReturnType();
        // Any other call does nothing here and returns zero, false or null, unlike real GL, which
        // binds, uploads and draws.
        return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
    }

    class AndroidWallpaperEngine extends Engine implements Runnable {

        /**
         * This stub runs frames on the main looper every FRAME_DELAY ms; libGDX's back end renders
         * on a GL thread of its own.
         */
        final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void onCreate(SurfaceHolder holder) {
            setTouchEventsEnabled(true);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            GdxNativesLoader.load();
            Gdx.app = proxy(Application.class);
            Gdx.graphics = proxy(Graphics.class);
            Gdx.input = proxy(Input.class);
            Gdx.gl = Gdx.gl20 = proxy(GL20.class);
            listener.create();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            AndroidLiveWallpaperService.this.width = width;
            AndroidLiveWallpaperService.this.height = height;
            listener.resize(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            handler.removeCallbacks(this);
            if (visible) {
                listener.resume();
                handler.postDelayed(this, FRAME_DELAY);
            } else {
                listener.pause();
            }
        }

        /** One frame */
        @Override
        public void run() {
            long now = System.nanoTime();
            delta = (now - last) / 1e9f;
            last = now;
            draws.clear();
            listener.render();
            handler.postDelayed(this, FRAME_DELAY);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep,
                int xPixels, int yPixels) {
            if (listener instanceof AndroidWallpaperListener) {
                ((AndroidWallpaperListener) listener).offsetChange(xOffset, yOffset, xStep, yStep, xPixels, yPixels);
            }
        }

        @Override
        public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
            if (WallpaperManager.COMMAND_DROP.equals(action) && listener instanceof AndroidWallpaperListener) {
                ((AndroidWallpaperListener) listener).iconDropped(x, y);
            }
            return null;
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            // This stub hands touches to the processor at once, on the calling thread; libGDX
            // queues them and delivers them on the render thread before the next frame.
            if (processor == null) return;
            int index = event.getActionIndex();
            int x = (int) event.getX(index), y = (int) event.getY(index), pointer = event.getPointerId(index);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    processor.touchDown(x, y, pointer, Input.Buttons.LEFT);
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    processor.touchUp(x, y, pointer, Input.Buttons.LEFT);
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
            listener.dispose();
        }
    }
}
