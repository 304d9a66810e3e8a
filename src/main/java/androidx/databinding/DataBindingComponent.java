package androidx.databinding;

/** Written by the data binding compiler in the app module (one getter per instance BindingAdapter class). */
public interface DataBindingComponent {
}
