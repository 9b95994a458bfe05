package com.peltelin.driver.eventbus;

/**
 * EventBus入口类（单例）。
 * <p>
 * 用法：
 * <pre>
 *   // 注册
 *   EventBus.getInstance().register(listener);
 *   // 取消注册
 *   EventBus.getInstance().unregister(listener);
 * </pre>
 *
 */
public final class EventBus {

    // ── 单例实现：Holder 方式保证线程安全，不依赖同步锁 ──────────────────────

    private static final class InstanceHolder {
        /**
         * Created on first getInstance call, when the holder class loads; class initialization
         * makes this happen once across threads.
         */
        static final EventBus INSTANCE = new EventBus();
    }

    /**
     * 获取单例实例。
     */
    public static EventBus getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // ── 构造方法：私有，防止外部直接 new ─────────────────────────────────────

    private EventBus() {
    }

    // ── 公开 API ──────────────────────────────────────────────────────────────

    /**
     * 注册一个事件监听器。
     *
     * @param listener 实现 {@link MessageListener} 的对象
     */
    public void register(MessageListener listener) {
        // Duplicates are not filtered, so registering the same listener twice makes it receive
        // each event twice.
        ListenerRegistry.addListener(listener);
    }

    /**
     * 取消注册事件监听器。
     *
     * @param listener 之前已注册的监听器
     */
    public void unregister(MessageListener listener) {
        // Pair each register with an unregister, as OrderPageActivity does in onStart and onStop,
        // so the listener stops receiving events.
        ListenerRegistry.removeListener(listener);
    }
}
