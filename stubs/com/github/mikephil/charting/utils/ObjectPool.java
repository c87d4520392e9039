// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ObjectPool (library not served): a
// pool of reusable objects. It starts with capacity copies made by the template's instantiate();
// when empty, get() refills it with replenishPercentage of the capacity (at least one) first.
package com.github.mikephil.charting.utils;

import java.util.ArrayList;
import java.util.List;

public class ObjectPool<T extends ObjectPool.Poolable> {

    /** An object the pool can make more of. */
    public abstract static class Poolable {
        protected abstract Poolable instantiate();
    }

    private final int capacity;
    private final T template;
    private final List<T> free = new ArrayList<>();
    private float replenishPercentage = 1f;

    private ObjectPool(int capacity, T template) {
        this.capacity = capacity;
        this.template = template;
        refill(capacity);
    }

    public static synchronized <T extends Poolable> ObjectPool<T> create(int capacity, T template) {
        return new ObjectPool<>(capacity, template);
    }

    public void setReplenishPercentage(float percentage) {
        replenishPercentage = percentage;
    }

    public synchronized T get() {
        if (free.isEmpty()) {
            refill(Math.max(1, (int) (capacity * replenishPercentage)));
        }
        return free.remove(free.size() - 1);
    }

    public synchronized void recycle(T object) {
        free.add(object);
    }

    public synchronized void recycle(List<T> objects) {
        free.addAll(objects);
    }

    @SuppressWarnings("unchecked")
    private void refill(int count) {
        for (int i = 0; i < count; i++) {
            free.add((T) template.instantiate());
        }
    }
}
