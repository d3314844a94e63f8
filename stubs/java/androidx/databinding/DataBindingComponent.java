// Stand-in for the AndroidX databinding runtime, written for this project.
package androidx.databinding;

/**
 * Marker for the object that supplies instance binding adapters. This project has no instance
 * adapters, so the interface is empty and the component passed around is normally null.
 */
public interface DataBindingComponent {
}
