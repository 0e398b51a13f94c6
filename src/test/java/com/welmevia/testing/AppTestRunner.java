package com.welmevia.testing;

import com.bumptech.glide.request.target.ViewTarget;
import org.greenrobot.eventbus.EventBus;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Robolectric, with one thing a real device gives each start of the app: a new process. Every test starts app.App
 * afresh, and App installs the default EventBus, which may exist only once a process: it is dropped before the
 * test's application is created, and so are the relation queries that Item and Tag cache in static fields, which
 * stay bound to the database they were first built on, and Glide's mark that its view tag has been used (App sets
 * Glide's tag id, which Glide refuses once a request has run in the process).
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Field defaultInstance = sandbox.bootstrappedClass(EventBus.class).getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        for (String[] cached : new String[][] {{"com.welmevia.data.model.item.Item", "item_TagsWithThisItemQuery"},
                {"com.welmevia.data.model.item.Tag", "tag_ItemsWithThisTagQuery"}}) {
            Field query = sandbox.bootstrappedClass(Class.forName(cached[0])).getDeclaredField(cached[1]);
            query.setAccessible(true);
            query.set(null, null);
        }
        Field glideTagUsed = sandbox.bootstrappedClass(ViewTarget.class).getDeclaredField("isTagUsedAtLeastOnce");
        glideTagUsed.setAccessible(true);
        glideTagUsed.setBoolean(null, false);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /**
     * Ends what the test's App still runs, as the end of its process would: its sockets close, its sync and the shared
     * worker pools finish before the next test's App is made, and what the sockets brought (feed events, chat messages)
     * is gone.
     */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
            Object app = loader.loadClass("com.welmevia.app.App").getMethod("get").invoke(null);
            Object sockets = app.getClass().getMethod("getWsManager").invoke(app);
            sockets.getClass().getMethod("disconnect").invoke(sockets);
            Object sync = loader.loadClass("com.welmevia.app.App").getMethod("getDataManager").invoke(null);
            long deadline = System.currentTimeMillis() + 10_000;
            while ((Boolean) sync.getClass().getMethod("isSyncing").invoke(sync) && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            Field workers = loader.loadClass("com.welmevia.app.DefaultExecutorsProvider").getDeclaredField("WORKERS");
            workers.setAccessible(true);
            Field anko = loader.loadClass("org.jetbrains.anko.AsyncKt").getDeclaredField("backgroundExecutor$delegate");
            anko.setAccessible(true);
            for (Object pool : new Object[] {workers.get(null),
                    loader.loadClass("kotlin.Lazy").getMethod("getValue").invoke(anko.get(null))}) {
                ThreadPoolExecutor executor = (ThreadPoolExecutor) pool;
                while ((executor.getActiveCount() > 0 || !executor.getQueue().isEmpty()) && System.currentTimeMillis() < deadline) {
                    Thread.sleep(20);
                }
            }
            for (String store : new String[] {"com.welmevia.data.socket.DefaultFeedStore", "com.welmevia.data.socket.DefaultChatStore"}) {
                Object instance = loader.loadClass(store).getField("INSTANCE").get(null);
                instance.getClass().getMethod("clear").invoke(instance);
            }
        } catch (ReflectiveOperationException | RuntimeException | InterruptedException e) {
            // No App in this test.
        }
        super.afterTest(method, bootstrappedMethod);
    }
}
