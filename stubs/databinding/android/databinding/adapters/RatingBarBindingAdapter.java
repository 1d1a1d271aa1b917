// Stands in for the data binding adapters library (com.android.databinding:adapters), which is not
// served: only what this app's code calls.
package android.databinding.adapters;

import android.widget.RatingBar;

/**
 * The android:rating binding of a RatingBar.
 */
public class RatingBarBindingAdapter {
    /** Sets the rating only when it differs from the shown one. */
    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}
