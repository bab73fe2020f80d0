// Stands in for androidx.databinding.Observable (Data Binding library, not served to this build).
package androidx.databinding;

/** An object whose properties can be watched for changes. */
public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    /** Told when a property of an Observable changes; propertyId 0 means all properties. */
    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
