// Stands in for the data binding runtime library (com.android.databinding:library), which is not
// served: only what this app's code calls.
package android.databinding;

/**
 * One observable value: set tells the callbacks (property id 0) when the value is replaced.
 */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
