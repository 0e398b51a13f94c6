/*
 * Base adapter for lists of entities with numeric ids. It guards its list with a lock and keeps a
 * map from id to list index. setData and remove rebuild that map from scratch, while updateEntity
 * uses it to replace an entity in place or to append a new one and record its index. Each change
 * ends with notifyDataSetChanged, and subclasses supply getView.
 */
package com.welmevia.ui.adapter;

import android.widget.BaseAdapter;

import com.welmevia.data.model.IEntityObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class EntityBaseAdapter<E extends IEntityObject> extends BaseAdapter {
    private final Object mLock = new Object();
    private List<E> mData;
    /**
     * Maps each entity id to its index in mData; it is null exactly when mData is null. When ids
     * repeat, the later index wins.
     */
    private Map<Long, Integer> mCache;

    public EntityBaseAdapter(List<E> data) {
        setData(data);
    }

    public EntityBaseAdapter() {
        this(null);
    }

    @Override
    public int getCount() {
        synchronized (mLock) {
            return mData == null ? 0 : mData.size();
        }
    }

    @Override
    public E getItem(int position) {
        synchronized (mLock) {
            return mData == null ? null : mData.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        synchronized (mLock) {
            if (mData == null)
                return -1;

            // A null entry in the list gives -1, as a null list does.
            IEntityObject entity = mData.get(position);
            if (entity == null)
                return -1;

            return entity.getId();
        }
    }

    public void remove(long id) {
        synchronized (mLock) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getId() == id) {
                    mData.remove(i);
                    // Rebuilt in full because the removal shifts every later index down by one.
                    // Only the first entity with a matching id is removed.
                    updateCache();
                    notifyDataSetChanged();

                    return;
                }
            }
        }
    }

    public void setData(List<E> data) {
        synchronized (mLock) {
            mData = data;
            updateCache();
            notifyDataSetChanged();
        }
    }

    /**
     * Called only while mLock is held, from setData and remove.
     */
    private void updateCache() {
        if (mData == null) {
            mCache = null;
        } else {
            mCache = new HashMap<>(mData.size());

            for (int i = 0; i < mData.size(); i++) {
                IEntityObject object = mData.get(i);

                mCache.put(object.getId(), i);
            }
        }
    }

    public void updateEntity(E entity) {
        synchronized (mLock) {
            if (mData == null)
                return;

            long id = entity.getId();
            // Example: ids [7, 9] are cached as {7→0, 9→1}. Updating id 9 replaces index 1, while
            // id 12 is appended at index 2 and cached as 12→2.
            Integer index = mCache.get(id);
            if (index != null) {
                mData.set(index, entity);
            } else {
                mData.add(entity);
                mCache.put(id, mData.size() - 1);
            }

            notifyDataSetChanged();
        }
    }
}
