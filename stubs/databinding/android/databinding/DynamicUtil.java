// Stands in for the data binding runtime library (com.android.databinding:library), which is not
// served: only what this app's code calls.
package android.databinding;

/**
 * Helpers that generated binding code calls on values it reads.
 */
public class DynamicUtil {
    /** A null Boolean reads as false. */
    public static boolean safeUnbox(java.lang.Boolean boxed) {
        return boxed == null ? false : boxed;
    }
}
