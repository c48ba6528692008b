// A small stand-in for the androidx data-binding runtime, which no Maven registry serves.
package androidx.databinding;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** An Observable that tells its callbacks which property changed; field id 0 means all of them. */
public class BaseObservable implements Observable {
    private final Set<OnPropertyChangedCallback> mCallbacks = new CopyOnWriteArraySet<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : mCallbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
