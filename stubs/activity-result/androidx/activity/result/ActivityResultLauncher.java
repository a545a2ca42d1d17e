// Stands in for androidx.activity 1.2's ActivityResultLauncher. PictureSelector's
// PictureSelectionModel names it in one forResult overload, so javac needs the type to resolve
// forResult(int); the build keeps androidx.activity 1.1.0 (1.2 needs lifecycle 2.3). Nothing calls it.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
}
